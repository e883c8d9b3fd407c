/*
 * Product summary fields; price alone is numeric, the rest are strings.
 */
package app.model;

public class ProductSummary {
    public String name;
    public String id;
    public float price;
    public String spec;
    public String unit;
    public String barcode;
}

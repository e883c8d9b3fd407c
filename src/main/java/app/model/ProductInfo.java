package app.model;

/**
 * One product as the barcode scale stores it (a PLU record): the scale's PLU number, the product
 * code, the price per unit, the name, the scale's unit code and the barcode prefix.
 */
public class ProductInfo {
    public String plu;
    public String code;
    public float price;
    public String goodsName;
    public String unit;
    public String prefix;
}

/*
 * Parses a product reply whose list sits under the "msg" key rather than "data". Each entry
 * carries an id, name, unit, four prices and an image path, all as Strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse implements Serializable {
    /**
     * Mapped to "msg", so a reply that puts products under "data" leaves this list null.
     */
    @SerializedName("msg")
    public List<ProductItem> products;

    public static class ProductItem implements Serializable {
        @SerializedName("pro_id")
        public String productId;
        @SerializedName("pro_name")
        public String productName;
        @SerializedName("pro_unit")
        public String unit;
        @SerializedName("in_price")
        public String inPrice;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("vip_price")
        public String vipPrice;
        @SerializedName("pf_price")
        public String pfPrice;
        @SerializedName("pro_img_path")
        public String imagePath;
    }
}

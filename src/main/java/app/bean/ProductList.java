/*
 * Parses a data list of product items, each holding pro_id, pro_name, sale_price, chg_user_name
 * and chg_time as strings. Each item is Serializable.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {
    @SerializedName("data")
    public List<ProductItem> data;

    public static class ProductItem implements Serializable {
        @SerializedName("pro_name")
        public String proName;
        @SerializedName("pro_id")
        public String proId;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("TP")
        public String tp;
        /**
         * Starts false on every parsed item, since no reply key maps to it unless one is named
         * checked.
         */
        public boolean checked = false;
    }
}

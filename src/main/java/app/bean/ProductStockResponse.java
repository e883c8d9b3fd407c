/*
 * Gson binding for a stock list: data holds product stock rows, and total holds rows with count
 * and stock strings. Each stock row adds five unannotated client fields with defaults alongside
 * the fields mapped from the reply.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductStockResponse implements Serializable {
    @SerializedName("data")
    public List<ProductStock> items;

    @SerializedName("total")
    public List<ProductCount> totals;

    public static class ProductCount implements Serializable {
        @SerializedName("count")
        public String count;

        @SerializedName("stock")
        public String stock;
    }

    public static class ProductStock implements Serializable {
        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("sale_price")
        public String salePrice;

        @SerializedName("unit")
        public String unit;

        @SerializedName("stock")
        public String stock;

        @SerializedName("gys_name")
        public String gysName;

        @SerializedName("price_way")
        public String priceWay;

        @SerializedName("pro_type")
        public String proType;

        @SerializedName("pro_asc_desc")
        public String proAscDesc;

        @SerializedName("state")
        public String state;

        @SerializedName("chg_user_name")
        public String chgUserName;

        @SerializedName("chg_time")
        public String chgTime;

        @SerializedName("TP")
        public String tpValue;

        public String price = "0.00";

        public String note = "";

        public String tag = "";

        public String code = "";

        public boolean checked = false;
    }
}

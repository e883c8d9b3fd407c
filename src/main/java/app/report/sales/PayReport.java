/*
 * Maps the pay report response with Gson: "data" rows fill PayItem, "total" rows fill PayTotal,
 * and every value except rowType stays a String.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayReport implements Serializable {

    @SerializedName("data")
    public List<PayItem> items;

    @SerializedName("total")
    public List<PayTotal> totals;

    public static class PayItem implements Serializable {
        @SerializedName("yw_time")
        public String time;

        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("total_money")
        public String totalMoney;

        @SerializedName("pay_way_all")
        public String payWayAll;

        @SerializedName("chg_user_name")
        public String changeUserName;

        @SerializedName("dh_id")
        public String orderId;

        /**
         * The Java name type differs from the key t_type; Gson goes by the annotation, so renaming
         * the field leaves parsing unchanged.
         */
        @SerializedName("t_type")
        public String type;

        @SerializedName("TR")
        public String rowTag;

        @SerializedName("TP")
        public int rowType;

        public boolean checked = false;

    }

    /**
     * These keys carry no t_ prefix, unlike the totals of the other reports, and each field name
     * differs from its key.
     */
    public static class PayTotal implements Serializable {
        @SerializedName("pro_old_total_money")
        public String originalTotal;

        @SerializedName("yh_money")
        public String discountMoney;

        @SerializedName("yf_money")
        public String freightMoney;
    }
}

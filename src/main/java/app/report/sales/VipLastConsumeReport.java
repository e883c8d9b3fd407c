/*
 * Binds the vip last consume response with Gson: "data" rows fill VipItem and "total" rows fill
 * VipTotal, with values kept as Strings.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipLastConsumeReport implements Serializable {
    @SerializedName("data")
    public List<VipItem> items;

    @SerializedName("total")
    public List<VipTotal> totals;

    public static class VipItem implements Serializable {
        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("yf_now_money")
        public String yfNowMoney;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("last_xf_mall_name")
        public String lastXfMallName;

        @SerializedName("last_xf_time")
        public String lastXfTime;

        @SerializedName("ss_money")
        public String ssMoney;

        @SerializedName("TR")
        public String rowTag;

        /**
         * A row without TP keeps 0.
         */
        @SerializedName("TP")
        public int rowType;

        public boolean checked = false;
    }

    /**
     * Reads the plain ss_money key, the same one VipItem uses, so a total row and an item row
     * share that JSON name; no other item field has a total.
     */
    public static class VipTotal implements Serializable {
        @SerializedName("ss_money")
        public String ssMoney;
    }
}

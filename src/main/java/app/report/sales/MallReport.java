/*
 * Parses the mall report response with Gson into items from "data" and totals from "total",
 * keeping amounts and counts as Strings.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MallReport implements Serializable {
    @SerializedName("data")
    public List<MallItem> items;

    /**
     * Totals reuse MallItem, so a total row fills only the keys it carries and every other field
     * stays null.
     */
    @SerializedName("total")
    public List<MallItem> totals;

    public static class MallItem implements Serializable {
        @SerializedName("yw_time")
        public String time;

        @SerializedName("mall_id")
        public String mallId;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("dj_count")
        public String djCount;

        @SerializedName("ss_money")
        public String ssMoney;

        @SerializedName("pay_way")
        public String payWay;

        @SerializedName("pay_way_all")
        public String payWayAll;

        @SerializedName("total_money")
        public String totalMoney;

        /**
         * Bound to the camel-case key "tMoney", unlike the snake-case keys around it; the Java
         * name money differs from that key.
         */
        @SerializedName("tMoney")
        public String money;

        public boolean checked = false;

        @SerializedName("TR")
        public String rowTag;

        @SerializedName("TP")
        public int rowType;
    }
}

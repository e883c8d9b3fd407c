/*
 * Parses the vip consume response with Gson: "data" rows become VipConsumeItem, "total" rows
 * become VipConsumeTotal, and all figures stay as the JSON strings.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipConsumeReport implements Serializable {
    @SerializedName("data")
    public List<VipConsumeItem> items;

    @SerializedName("total")
    public List<VipConsumeTotal> totals;


    public static class VipConsumeItem implements Serializable {
        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("pro_unit")
        public String proUnit;

        @SerializedName("t_num")
        public String tNum;

        @SerializedName("t_zs_num")
        public String tZsNum;

        @SerializedName("t_money")
        public String tMoney;

        @SerializedName("t_old_money")
        public String tOldMoney;

        /**
         * Read from mlr_money, while the total reads its matching field from the different key
         * t_mlr_money.
         */
        @SerializedName("mlr_money")
        public String mlrMoney;

        @SerializedName("TR")
        public String rowTag;

        @SerializedName("TP")
        public int rowType;

        public boolean checked = false;
    }

    /**
     * Shares the t_zs_num, t_money and t_old_money keys with the item, so the same JSON names fill
     * both classes; t_count appears only here, and the item's t_num has no total.
     */
    public static class VipConsumeTotal implements Serializable {
        @SerializedName("t_count")
        public String tCount;

        @SerializedName("t_zs_num")
        public String tZsNum;

        @SerializedName("t_money")
        public String tMoney;

        @SerializedName("t_old_money")
        public String tOldMoney;

        @SerializedName("t_mlr_money")
        public String tMlrMoney;
    }
}

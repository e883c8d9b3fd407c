/*
 * Gson target for the pay record response: "data" elements become PayRecordItem rows and "total"
 * elements become PayRecordTotal, with money, points and ids all held as Strings. The row class
 * adds only the local checked flag.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayRecordReport implements Serializable {

    @SerializedName("data")
    public List<PayRecordItem> items;

    @SerializedName("total")
    public List<PayRecordTotal> totals;

    public static class PayRecordItem implements Serializable {

        @SerializedName("chg_time")
        public String changeTime;

        @SerializedName("dh_id")
        public String orderId;

        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        /**
         * ss_money and zs_money here are plain keys; the matching fields in PayRecordTotal are
         * read from the t_-prefixed keys instead.
         */
        @SerializedName("ss_money")
        public String ssMoney;

        @SerializedName("pay_way")
        public String payWay;

        @SerializedName("pay_memo")
        public String payMemo;

        @SerializedName("zs_money")
        public String zsMoney;

        @SerializedName("zs_jf_value")
        public String zsJfValue;

        @SerializedName("now_value")
        public String nowValue;

        @SerializedName("chg_value")
        public String changeValue;

        @SerializedName("chg_user_name")
        public String changeUserName;

        @SerializedName("t_memo")
        public String tMemo;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("t_from")
        public String sourceFrom;

        @SerializedName("TR")
        public String rowTag;

        @SerializedName("TP")
        public int rowType;

        public boolean checked = false;
    }

    /**
     * Field names drop the t_ prefix of their keys, and zsJf is read from t_zs_jf, not from the
     * item's zs_jf_value; czMoney has no counterpart among the item fields.
     */
    public static class PayRecordTotal implements Serializable {

        @SerializedName("t_ss_money")
        public String ssMoney;

        @SerializedName("t_zs_money")
        public String zsMoney;

        @SerializedName("t_zs_jf")
        public String zsJf;

        @SerializedName("t_cz_money")
        public String czMoney;
    }
}

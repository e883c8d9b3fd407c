/*
 * Holds one Gson-parsed account change response: the "data" array fills items and the "total"
 * array fills totals, with each field bound by its @SerializedName key. Amounts, ids and times
 * stay as the JSON strings, so callers parse them; rowType is the only int.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountChangeReport implements Serializable {
    /**
     * Gson matches keys exactly and case-sensitively; an absent "data" key leaves the list null,
     * not empty.
     */
    @SerializedName("data")
    public List<AccountChangeItem> items;

    @SerializedName("total")
    public List<ChangeTotal> totals;

    /**
     * Static nested, so Gson can build it without an outer instance; it is Serializable because
     * Java serialization of the report descends into these list elements and would otherwise throw
     * NotSerializableException.
     */
    public static class AccountChangeItem implements Serializable {

        @SerializedName("yw_time")
        public String time;

        @SerializedName("dh_id")
        public String orderId;

        @SerializedName("t_type")
        public String tType;

        @SerializedName("state")
        public String state;

        @SerializedName("kq_id")
        public String kqId;

        @SerializedName("kq_dk_money")
        public String kqDkMoney;

        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("qb_old_money")
        public String qbOldMoney;

        @SerializedName("yw_user_name")
        public String ywUserName;

        @SerializedName("user_memo")
        public String userMemo;

        @SerializedName("gl_dh_type")
        public String glDhType;

        @SerializedName("gl_dh_id")
        public String glDhId;

        @SerializedName("creat_time")
        public String creatTime;

        @SerializedName("check_time")
        public String checkTime;

        @SerializedName("creat_user_name")
        public String creatUserName;

        @SerializedName("check_user_name")
        public String checkUserName;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("yf_money")
        public String yfMoney;

        @SerializedName("yh_money")
        public String yhMoney;

        @SerializedName("in_money")
        public String inMoney;

        @SerializedName("pay_way")
        public String payWay;

        @SerializedName("t_ml_money")
        public String tMlMoney;

        @SerializedName("t_tc_money")
        public String tTcMoney;

        @SerializedName("t_jf_value")
        public String tJfValue;

        @SerializedName("TR")
        public String rowTag;

        /**
         * A JSON number fills the int; a row without TP keeps 0.
         */
        @SerializedName("TP")
        public int rowType;

        /**
         * Has no annotation, so Gson reads and writes it under the key "checked"; rows that lack
         * that key keep false.
         */
        public boolean checked = false;
    }

    /**
     * Every key here carries a t_ prefix, including t_ml_money and t_tc_money, which the item rows
     * also use.
     */
    public static class ChangeTotal implements Serializable {
        @SerializedName("t_money")
        public String tMoney;

        @SerializedName("t_yh_money")
        public String tYhMoney;

        @SerializedName("t_yf_money")
        public String tYfMoney;

        @SerializedName("t_ml_money")
        public String tMlMoney;

        @SerializedName("t_tc_money")
        public String tTcMoney;
    }
}

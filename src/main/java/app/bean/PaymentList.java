/*
 * Parses a reply whose data list holds payment records, each with ids, memos, amounts and user
 * names, filled by Gson through the SerializedName keys.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PaymentList implements Serializable {
    @SerializedName("data")
    public List<PaymentRecord> data;

    public static class PaymentRecord implements Serializable {
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("pay_memo")
        public String payMemo;
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("gys_id")
        public String gysId;
        @SerializedName("gys_name")
        public String gysName;
        @SerializedName("yh_money")
        public String yhMoney;
        @SerializedName("chg_value")
        public String chgValue;
        @SerializedName("pay_way")
        public String payWay;
        @SerializedName("t_memo")
        public String tMemo;
        @SerializedName("dj_user_memo")
        public String djUserMemo;
        @SerializedName("now_value")
        public String nowValue;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("TR")
        public String tr;
        /**
         * An int, so a reply without TP leaves 0 here.
         */
        @SerializedName("TP")
        public int tp;
        /**
         * Not mapped by SerializedName, so Gson reads it only from a key named checked; otherwise
         * it keeps the false set when the record is constructed.
         */
        public boolean checked = false;
    }
}

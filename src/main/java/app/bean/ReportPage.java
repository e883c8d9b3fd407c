/*
 * Models a report page with a total list of summary rows and a data list of order records. Gson
 * fills both by key, and every class is Serializable so the page can be passed on whole.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ReportPage implements Serializable {
    @SerializedName("total")
    public List<ReportTotal> total;
    @SerializedName("data")
    public List<ReportOrder> data;

    public static class ReportTotal implements Serializable {
        /**
         * Totals come as strings from the reply and are not derived from the data list here.
         */
        @SerializedName("t_count")
        public String tCount;
        @SerializedName("t_yh_money")
        public String tYhMoney;
        @SerializedName("t_money")
        public String tMoney;
        @SerializedName("t_yf_money")
        public String tYfMoney;
    }

    public static class ReportOrder implements Serializable {
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("gys_id")
        public String gysId;
        @SerializedName("gys_name")
        public String gysName;
        @SerializedName("qt_fy_money")
        public String qtFyMoney;
        @SerializedName("yf_money")
        public String yfMoney;
        @SerializedName("yh_money")
        public String yhMoney;
        @SerializedName("yw_user_name")
        public String ywUserName;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("creat_user_name")
        public String creatUserName;
        @SerializedName("creat_time")
        public String creatTime;
        @SerializedName("pay_money")
        public String payMoney;
        @SerializedName("pay_way")
        public String payWay;
        @SerializedName("t_type")
        public String tType;
        /**
         * pay_way1 and pay_way1_money are separate keys from pay_way and pay_money; nothing here
         * ties the two pairs together or checks their sum.
         */
        @SerializedName("pay_way1")
        public String payWay1;
        @SerializedName("pay_way1_money")
        public String payWay1Money;
        @SerializedName("t_from")
        public String tFrom;
        @SerializedName("chg_user")
        public String chgUser;
        @SerializedName("wl_money")
        public String wlMoney;
        @SerializedName("yw_time")
        public String ywTime;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("TR")
        public String tr;
        @SerializedName("state")
        public String state;
        /**
         * Parsed as int, so it is 0 when TP is missing.
         */
        @SerializedName("TP")
        public int tp;
        /**
         * Unannotated, so it keeps its false start value unless a reply has a checked key.
         */
        public boolean checked = false;
    }
}

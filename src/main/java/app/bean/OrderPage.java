/*
 * Models an order page reply: total holds summary rows with quantity and price totals, and data
 * holds one record per order line. Gson fills both through the SerializedName keys, and every
 * class is Serializable so a parsed page can travel as one object.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class OrderPage implements Serializable {
    @SerializedName("total")
    public List<OrderTotal> total;
    @SerializedName("data")
    public List<OrderRecord> data;

    public static class OrderTotal implements Serializable {
        /**
         * These totals use the same keys as the matching OrderRecord fields, pro_num, zs_num and
         * pro_zked_total_price, but they are parsed on their own and not computed from data.
         */
        @SerializedName("pro_num")
        public String proNum;
        @SerializedName("zs_num")
        public String zsNum;
        @SerializedName("pro_old_total_price")
        public String proOldTotalPrice;
        @SerializedName("pro_zked_total_price")
        public String proZkedTotalPrice;
    }

    public static class OrderRecord implements Serializable {
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("gys_id")
        public String gysId;
        @SerializedName("t_type")
        public String tType;
        @SerializedName("gys_name")
        public String gysName;
        @SerializedName("yw_user_name")
        public String ywUserName;
        @SerializedName("yw_time")
        public String ywTime;
        @SerializedName("creat_user_name")
        public String creatUserName;
        @SerializedName("creat_time")
        public String creatTime;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("t_from")
        public String tFrom;
        @SerializedName("chg_user")
        public String chgUser;
        @SerializedName("unit_name")
        public String unitName;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("TR")
        public String tr;
        @SerializedName("pro_id")
        public String proId;
        @SerializedName("pro_name")
        public String proName;
        @SerializedName("pro_num")
        public String proNum;
        @SerializedName("zs_num")
        public String zsNum;
        @SerializedName("pro_total_price")
        public String proTotalPrice;
        /**
         * Amounts are kept as the server's text, so any sum or comparison needs parsing first.
         */
        @SerializedName("pro_zked_price")
        public String proZkedPrice;
        @SerializedName("pro_zked_total_price")
        public String proZkedTotalPrice;
        @SerializedName("pro_memo")
        public String proMemo;
        @SerializedName("dj_state")
        public String djState;
        @SerializedName("TP")
        public int tp;
        /**
         * Has no SerializedName, so Gson matches it by the name checked; the field initializer
         * sets false when the record is built, and it stays false unless a reply carries that key.
         */
        public boolean checked = false;
    }
}

/*
 * Models a bill reply with three lists: gys holds SupplierSummary rows, data holds BillHeader rows
 * and detail holds BillDetail rows, each filled by Gson through the SerializedName keys. The outer
 * class does not implement Serializable while its nested types do, so the list entries can go
 * through Java serialization but a whole SupplierBill cannot. All values, amounts included, are
 * kept as strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SupplierBill {
    @SerializedName("gys")
    public List<SupplierSummary> gys;
    @SerializedName("data")
    public List<BillHeader> data;
    /**
     * BillDetail has no dh_id field, so a detail row carries no key back to a header here.
     */
    @SerializedName("detail")
    public List<BillDetail> detail;

    public static class SupplierSummary implements Serializable {
        @SerializedName("gys_id")
        public String gysId;
        @SerializedName("gys_name")
        public String gysName;
        @SerializedName("wl_money")
        public String wlMoney;
        @SerializedName("zq_day")
        public String zqDay;
        @SerializedName("sx_money")
        public String sxMoney;
        /**
         * The field name zk differs from its key zk_value, so search by both names to find every
         * use.
         */
        @SerializedName("zk_value")
        public String zk;
    }

    /**
     * Repeats gys_name, wl_money, zq_day, sx_money and zk_value from the gys rows. Each copy is
     * parsed on its own, so the two can differ if the reply sends different values.
     */
    public static class BillHeader implements Serializable {
        @SerializedName("yh_money")
        public String yhMoney;
        @SerializedName("pay_way1")
        public String payWay1;
        @SerializedName("yf_money")
        public String yfMoney;
        @SerializedName("pay_money")
        public String payMoney;
        @SerializedName("qt_fy_name")
        public String qtFyName;
        @SerializedName("t_type")
        public String tType;
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("qt_fy_money")
        public String qtFyMoney;
        @SerializedName("gys_name")
        public String gysName;
        @SerializedName("zq_day")
        public String zqDay;
        @SerializedName("pro_old_total_money")
        public String proOldTotalMoney;
        @SerializedName("gys_address")
        public String gysAddress;
        @SerializedName("kh_id")
        public String khId;
        @SerializedName("wl_money")
        public String wlMoney;
        /**
         * pay_way1 and pay_way1_money stand apart from pay_way and pay_money; no check here ties
         * them together.
         */
        @SerializedName("pay_way1_money")
        public String payWay1Money;
        @SerializedName("pay_way")
        public String payWay;
        @SerializedName("kh_name")
        public String khName;
        @SerializedName("sx_money")
        public String sxMoney;
        @SerializedName("zk_value")
        public String zk;
    }

    public static class BillDetail implements Serializable {
        @SerializedName("color_id")
        public String colorId;
        @SerializedName("pro_id")
        public String proId;
        @SerializedName("pro_memo")
        public String proMemo;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("pro_name")
        public String proName;
        /**
         * inout_mark is a plain string; no allowed values are defined in this type.
         */
        @SerializedName("inout_mark")
        public String inoutMark;
        @SerializedName("pro_total_price")
        public String proTotalPrice;
        @SerializedName("size_id")
        public String sizeId;
        @SerializedName("chg_user_id")
        public String chgUserId;
        @SerializedName("pro_num")
        public String proNum;
        @SerializedName("in_price")
        public String inPrice;
        @SerializedName("ck_id")
        public String ckId;
        @SerializedName("pro_unit")
        public String proUnit;
        @SerializedName("yh_money")
        public String yhMoney;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("unit_num")
        public String unitNum;
        @SerializedName("t_from")
        public String tFrom;
        @SerializedName("yh_memo")
        public String yhMemo;
        @SerializedName("pro_old_price")
        public String proOldPrice;
        @SerializedName("zs_num")
        public String zsNum;
        /**
         * Several prices sit side by side, pro_old_price, pro_price, in_price and sale_price, each
         * parsed independently with no relation enforced between them.
         */
        @SerializedName("pro_price")
        public String proPrice;
        @SerializedName("yw_user_id")
        public String ywUserId;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("stock")
        public String stock;
    }
}

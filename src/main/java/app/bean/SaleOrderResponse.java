/*
 * Gson binding for a sale reply split into three parallel arrays: data holds order headers, detail
 * holds line items and vip holds vip rows. dh_id is the only field shared by headers and line
 * items, so grouping lines under an order means matching that string. Every amount and quantity is
 * a string.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaleOrderResponse implements Serializable {
    @SerializedName("data")
    public List<SaleOrder> sales;

    @SerializedName("detail")
    public List<SaleOrderDetail> details;

    /**
     * vip rows hold no vip_id, so they cannot be tied to SaleOrder.vipId by key. A reply without a
     * vip array leaves vips null.
     */
    @SerializedName("vip")
    public List<VipInfo> vips;

    public static class VipInfo implements Serializable {
        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("yf_now_money")
        public String yfNowMoney;

        @SerializedName("now_jf")
        public String nowJf;
    }

    /**
     * One line item, whose dh_id names the header it belongs to.
     */
    public static class SaleOrderDetail implements Serializable {
        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("stock")
        public String stock;

        @SerializedName("pro_memo")
        public String proMemo;

        /**
         * pro_num and zs_num are separate count strings; any total of the two is computed by
         * callers after parsing.
         */
        @SerializedName("pro_num")
        public String proNum;

        @SerializedName("zs_num")
        public String zsNum;

        /**
         * Old, discounted and total prices arrive as separate strings. This type does not check
         * that, for example, pro_zked_total_price equals pro_zked_price times pro_num.
         */
        @SerializedName("pro_old_price")
        public String proOldPrice;

        @SerializedName("pro_total_price")
        public String proTotalPrice;

        @SerializedName("pro_unit")
        public String proUnit;

        @SerializedName("pro_zked_price")
        public String proZkedPrice;

        @SerializedName("pro_zked_total_price")
        public String proZkedTotalPrice;

        @SerializedName("yh_price")
        public String yhPrice;

        @SerializedName("yh_memo")
        public String yhMemo;

        @SerializedName("sale_price")
        public String salePrice;

        @SerializedName("pro_price")
        public String proPrice;

        @SerializedName("vip_price")
        public String vipPrice;

        @SerializedName("in_price")
        public String inPrice;

        @SerializedName("dh_id")
        public String dhId;

        @SerializedName("sale_zk_yn")
        public String saleZkYn;

        @SerializedName("inout_mark")
        public String inoutMark;

        @SerializedName("unit_num")
        public String unitNum;
    }

    /**
     * Order header. payWay and userMemo are free strings, and the money fields need parsing before
     * any sum.
     */
    public static class SaleOrder  implements Serializable{
        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("yh_money")
        public String yhMoney;

        @SerializedName("pro_old_total_money")
        public String proOldTotalMoney;

        @SerializedName("dh_id")
        public String dhId;

        @SerializedName("pay_way")
        public String payWay;

        @SerializedName("yf_money")
        public String yfMoney;

        @SerializedName("user_memo")
        public String userMemo;
    }

}

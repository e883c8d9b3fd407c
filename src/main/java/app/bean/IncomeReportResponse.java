/*
 * Parses an income report reply made of two arrays: "jb_master" rows of summary figures and
 * "sr_detail" rows pairing an amount with a payment way. Gson fills each field from the key in its
 * @SerializedName. The two lists are filled independently, and either is null when its key is
 * absent. Master figures are kept as Strings, while the detail amount is a float.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IncomeReportResponse implements Serializable {
    /**
     * Declared as a list because "jb_master" arrives as a JSON array. No code here ties its rows
     * to the entries of detailList.
     */
    @SerializedName("jb_master")
    public List<IncomeMaster> masterList;
    @SerializedName("sr_detail")
    public List<IncomeDetail> detailList;

    public static class IncomeDetail implements Serializable {
        /**
         * A float, unlike the String figures in IncomeMaster. A missing key gives 0.0 and a
         * non-numeric value makes Gson throw. A float keeps only about seven significant digits,
         * so an amount such as 123456.78 is stored as 123456.78125.
         */
        @SerializedName("ss_money")
        public float ssMoney;
        @SerializedName("pay_way")
        public String payWay;
    }

    /**
     * Every figure here, counts and amounts included, is a String, so arithmetic on them needs
     * parsing first, and an absent key yields null rather than 0.
     */
    public static class IncomeMaster implements Serializable {
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("over_time")
        public String endTime;
        @SerializedName("start_dh_time")
        public String startDeliveryTime;
        @SerializedName("over_dh_time")
        public String endDeliveryTime;
        @SerializedName("dj_total_money")
        public String orderTotalMoney;
        @SerializedName("dj_total_count")
        public String orderTotalCount;
        @SerializedName("kdj")
        public String kdjValue;
        @SerializedName("total_sr_money")
        public String totalIncome;
        @SerializedName("trade_sr_money")
        public String tradeIncome;
        @SerializedName("cz_sr_money")
        public String rechargeIncome;
        @SerializedName("pos_dj_count")
        public String posOrderCount;
        @SerializedName("pos_dj_money")
        public String posOrderMoney;
        @SerializedName("pot_dj_count")
        public String potOrderCount;
        @SerializedName("pot_dj_money")
        public String potOrderMoney;
        @SerializedName("cz_count")
        public String rechargeCount;
        @SerializedName("cz_money")
        public String rechargeMoney;
        @SerializedName("cz_ss_money")
        public String rechargeActualMoney;
        @SerializedName("cz_tk_count")
        public String refundCount;
        @SerializedName("cz_tk_money")
        public String refundMoney;
        @SerializedName("cz_st_money")
        public String rechargeSettleMoney;
        @SerializedName("vip_xf_count")
        public String vipConsumeCount;
        @SerializedName("vip_xf_money")
        public String vipConsumeMoney;
        @SerializedName("new_vip_count")
        public String newVipCount;
        @SerializedName("cash_money")
        public String cashMoney;
        @SerializedName("vip_id")
        public String vipId;
        @SerializedName("vip_name")
        public String vipName;
        @SerializedName("now_jf")
        public String nowPoints;
        @SerializedName("cz_jf")
        public String rechargePoints;
        @SerializedName("pay_way")
        public String payWay;
        @SerializedName("zs_money")
        public String giftMoney;
        @SerializedName("now_money")
        public String nowMoney;
    }
}

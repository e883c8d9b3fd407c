/*
 * Parses a voucher usage reply: a "data" array of VoucherUsage rows and a "total" array of
 * VoucherUsageTotal rows. Gson fills each String field from its @SerializedName key, leaving null
 * for absent keys.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VoucherUsageResponse implements Serializable {
    @SerializedName("data")
    public List<VoucherUsage> voucherUsages;
    /**
     * The total keys here are "t_count" and "tMoney", not the "count" used by the other total
     * types. Reading these rows as AccountResponse.AccountTotal would leave its recordCount null.
     */
    @SerializedName("total")
    public List<VoucherUsageTotal> totals;

    public static class VoucherUsage implements Serializable {
        @SerializedName("kq_id")
        public String voucherId;
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("kq_money")
        public String voucherMoney;
        @SerializedName("zk_value")
        public String discountValue;
        @SerializedName("rule_xf_money")
        public String ruleConsumeMoney;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("over_time")
        public String endTime;
        @SerializedName("use_fw")
        public String scope;
        @SerializedName("hx_time")
        public String writeOffTime;
        @SerializedName("vip_name")
        public String vipName;
        @SerializedName("vip_id")
        public String vipId;
        @SerializedName("fq_mall_name")
        public String issueMallName;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("hx_mall_name")
        public String writeOffMallName;
        /**
         * Holds the "psw" value from the reply; with no transient marker it goes through Java
         * serialization with the row.
         */
        @SerializedName("psw")
        public String password;
        @SerializedName("state")
        public String status;
        @SerializedName("asc_desc")
        public String sortOrder;
        @SerializedName("user_memo")
        public String memo;
        /**
         * A String, whereas StockResponse and SettlementResponse map "TP" to int, so here any JSON
         * value is accepted and absence gives null.
         */
        @SerializedName("TP")
        public String tp;
    }

    public static class VoucherUsageTotal implements Serializable {
        @SerializedName("t_count")
        public String totalCount;
        @SerializedName("tMoney")
        public String totalMoney;
    }
}

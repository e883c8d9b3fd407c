/*
 * Parses a reply with a "data" array of settlement rows and a "total" array of summary rows. Gson
 * fills each field from its @SerializedName key.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementResponse implements Serializable {
    @SerializedName("data")
    public List<SettlementItem> items;
    @SerializedName("total")
    public List<SettlementTotal> totals;

    public static class SettlementItem implements Serializable {
        /**
         * Each row has fields for both the "gys_id" and "kh_id" keys and their names, and
         * whichever the reply omits stays null.
         */
        @SerializedName("gys_id")
        public String supplierId;
        @SerializedName("kh_id")
        public String customerId;
        @SerializedName("kh_name")
        public String customerName;
        @SerializedName("gys_name")
        public String supplierName;
        @SerializedName("price_way")
        public String priceWay;
        @SerializedName("state")
        public String status;
        @SerializedName("chg_user_name")
        public String changeUserName;
        @SerializedName("chg_time")
        public String changeTime;
        @SerializedName("lnk_person")
        public String contactPerson;
        @SerializedName("phone")
        public String phone;
        @SerializedName("wl_money")
        public String logisticsMoney;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("mall_name")
        public String mallName;
        /**
         * The only non-String field here. A missing "TP" gives 0, and a value Gson cannot read as
         * an int, such as "1.5", makes the parse throw.
         */
        @SerializedName("TP")
        public int tp;
        @SerializedName("user_memo")
        public String memo;
        @SerializedName("last_xf_mall_name")
        public String lastConsumeMallName;
        @SerializedName("last_xf_time")
        public String lastConsumeTime;
    }

    public static class SettlementTotal implements Serializable {
        @SerializedName("count")
        public String recordCount;
        /**
         * A String, like the row field that uses the same "wl_money" key. No code here sums the
         * rows into it.
         */
        @SerializedName("wl_money")
        public String logisticsMoney;
    }
}

/*
 * Parses a member list reply with two arrays. "data" holds VipItem rows, and "total" holds
 * TotalSummary rows with a count and a "yf_now_money" value.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipListResponse implements Serializable {
    @SerializedName("data")
    public List<VipItem> vipRecords;
    @SerializedName("total")
    public List<TotalSummary> totals;

    public static class VipItem implements Serializable {
        @SerializedName("vip_id")
        public String vipId;
        @SerializedName("vip_name")
        public String vipName;
        @SerializedName("phone")
        public String phone;
        @SerializedName("now_jf")
        public String nowPoints;
        @SerializedName("state")
        public String status;
        @SerializedName("stop_time")
        public String stopTime;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("chg_user_name")
        public String changeUserName;
        @SerializedName("chg_time")
        public String changeTime;
        /**
         * A String, unlike the int "TP" fields in StockResponse and SettlementResponse. Numeric
         * and text values both parse, and a missing key gives null rather than 0.
         */
        @SerializedName("TP")
        public String tradeType;
    }

    public static class TotalSummary implements Serializable {
        @SerializedName("count")
        public String recordCount;
        @SerializedName("yf_now_money")
        public String nowMoney;
    }
}

/*
 * Parses a trade log reply with two arrays. "data" holds TradeLog rows with product, price and
 * time fields, and "vip_info" holds TradeTotal rows that carry only a total amount.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TradeLogResponse implements Serializable {
    @SerializedName("data")
    public List<TradeLog> dataList;
    /**
     * Although mapped to "vip_info", the rows are read as TradeTotal, so only their "tTotalMoney"
     * key is kept and Gson drops any other keys in those rows.
     */
    @SerializedName("vip_info")
    public List<TradeTotal> vipInfoList;

    public static class TradeLog implements Serializable {
        @SerializedName("t_from")
        public String fromSource;
        @SerializedName("t_type")
        public String type;
        @SerializedName("chg_user_name")
        public String changeUserName;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("pro_zked_total_price")
        public String discountedTotalPrice;
        @SerializedName("pro_zked_price")
        public String discountedPrice;
        @SerializedName("zs_num")
        public String giftNum;
        @SerializedName("pro_unit")
        public String unit;
        @SerializedName("pro_name")
        public String productName;
        @SerializedName("pro_id")
        public String productId;
        @SerializedName("yw_time")
        public String businessTime;
    }

    public static class TradeTotal implements Serializable {
        @SerializedName("tTotalMoney")
        public String totalMoney;
    }
}

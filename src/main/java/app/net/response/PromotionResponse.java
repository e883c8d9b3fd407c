/*
 * Parses a reply carrying two arrays of the same PromotionRule shape: "data" into items and
 * "cx_pro" into promItems. Every value arrives as a String, so any numeric, date or flag use needs
 * parsing or text comparison by the caller.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionResponse implements Serializable {
    @SerializedName("data")
    public List<PromotionRule> items;
    /**
     * Separate list from items even though both use PromotionRule; either may be null when its key
     * is missing.
     */
    @SerializedName("cx_pro")
    public List<PromotionRule> promItems;


    /**
     * One rule row; Gson fills only the fields whose keys appear, leaving the rest null.
     */
    public static class PromotionRule implements Serializable {
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("cf_num")
        public String cfNum;
        @SerializedName("tc_id")
        public String tcId;
        @SerializedName("tc_name")
        public String tcName;
        @SerializedName("cf_pro_id")
        public String cfProId;
        @SerializedName("pro_id")
        public String proId;
        @SerializedName("pro_name")
        public String proName;
        @SerializedName("title")
        public String title;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("over_time")
        public String overTime;
        @SerializedName("use_fw")
        public String useFw;
        @SerializedName("vip_only_yn")
        public String vipOnlyYn;
        @SerializedName("state")
        public String state;
        @SerializedName("zk_value")
        public String zkValue;
        @SerializedName("day")
        public String day;
        /**
         * Four start_sub_time keys and four over_sub_time keys map to separate fields, numbered 1
         * to 4 with the first lacking a suffix.
         */
        @SerializedName("start_sub_time")
        public String startSubTime;
        @SerializedName("start_sub_time2")
        public String startSubTime2;
        @SerializedName("start_sub_time3")
        public String startSubTime3;
        @SerializedName("start_sub_time4")
        public String startSubTime4;
        @SerializedName("over_sub_time")
        public String overSubTime;
        @SerializedName("over_sub_time2")
        public String overSubTime2;
        @SerializedName("over_sub_time3")
        public String overSubTime3;
        @SerializedName("over_sub_time4")
        public String overSubTime4;
        /**
         * Seven separate String fields, wk1_yn through wk7_yn, one per key, held as text rather
         * than booleans.
         */
        @SerializedName("wk1_yn")
        public String wk1Yn;
        @SerializedName("wk2_yn")
        public String wk2Yn;
        @SerializedName("wk3_yn")
        public String wk3Yn;
        @SerializedName("wk4_yn")
        public String wk4Yn;
        @SerializedName("wk5_yn")
        public String wk5Yn;
        @SerializedName("wk6_yn")
        public String wk6Yn;
        @SerializedName("wk7_yn")
        public String wk7Yn;
        /**
         * me_money, de_money, cx_price and sale_price are strings too, so arithmetic needs an
         * explicit parse.
         */
        @SerializedName("me_money")
        public String meMoney;
        @SerializedName("de_money")
        public String deMoney;
        @SerializedName("cx_price")
        public String cxPrice;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("unit_name")
        public String unitName;

    }
}

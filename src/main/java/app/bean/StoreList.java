/*
 * Parses a store reply whose data list holds one record per store. Each record has contact names
 * and phones, mall and area ids, an address and coordinates, and several online_ and sh_ values.
 * Each value is kept as the string the server sent and is filled by Gson through its
 * SerializedName key.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StoreList implements Serializable {
    @SerializedName("data")
    public List<StoreInfo> data;

    public static class StoreInfo implements Serializable {
        @SerializedName("store_memo")
        public String storeMemo;
        @SerializedName("bus_time")
        public String busTime;
        @SerializedName("user1_name")
        public String user1Name;
        @SerializedName("user1_phone")
        public String user1Phone;
        @SerializedName("user2_name")
        public String user2Name;
        @SerializedName("user2_phone")
        public String user2Phone;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("area_name")
        public String areaName;
        @SerializedName("area_id")
        public String areaId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("address")
        public String address;
        @SerializedName("tel")
        public String tel;
        @SerializedName("dr_price_zk_value")
        public String drPriceZkValue;
        @SerializedName("dc_price_way")
        public String dcPriceWay;
        @SerializedName("mj")
        public String mj;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("shen")
        public String shen;
        @SerializedName("shi")
        public String shi;
        @SerializedName("qu")
        public String qu;
        @SerializedName("dw_adr")
        public String dwAdr;
        /**
         * The key is spelled latiude in the reply. The field can be renamed, but the
         * SerializedName value must stay latiude or Gson will leave it null.
         */
        @SerializedName("latiude")
        public String latiude;
        /**
         * Coordinates stay strings, so any map or distance use must parse them and handle null or
         * blank values.
         */
        @SerializedName("longitude")
        public String longitude;
        /**
         * The online_ values are strings, not booleans, so any test of them compares text as sent.
         */
        @SerializedName("online_show")
        public String onlineShow;
        @SerializedName("online_sale_yn")
        public String onlineSaleYn;
        @SerializedName("online_gl_kc_yn")
        public String onlineGlKcYn;
        @SerializedName("qs_money")
        public String qsMoney;
        @SerializedName("sh_money")
        public String shMoney;
        /**
         * sh_money_to_zero_money is a separate string from sh_money; nothing here relates the two.
         */
        @SerializedName("sh_money_to_zero_money")
        public String shMoneyToZeroMoney;
        @SerializedName("sh_memo")
        public String shMemo;
        @SerializedName("sh_fw_km")
        public String shFwKm;
        @SerializedName("asc_desc")
        public String ascDesc;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("state")
        public String state;
    }
}

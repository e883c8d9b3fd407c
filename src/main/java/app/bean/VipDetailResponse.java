/*
 * Parses a member detail reply whose "data" array holds VipDetail rows with identity, contact,
 * balance, points, pricing and store fields. Gson fills each String field from its @SerializedName
 * key, leaving null for any key absent from a row.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipDetailResponse implements Serializable {
    @SerializedName("data")
    public List<VipDetail> records;

    public static class VipDetail implements Serializable {
        @SerializedName("vip_id")
        public String vipId;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("p_vip_id")
        public String parentVipId;
        @SerializedName("wx_open_id")
        public String wxOpenId;
        @SerializedName("al_open_id")
        public String alipayOpenId;
        @SerializedName("vip_name")
        public String vipName;
        /**
         * Holds whatever "psw" the reply sends. Because the class is Serializable and has no
         * transient fields, Java serialization of a row carries this value along with the rest.
         */
        @SerializedName("psw")
        public String password;
        @SerializedName("phone")
        public String phone;
        /**
         * Three phone keys map to separate fields: "phone", "phone1" and "phone2". None falls back
         * to another when empty.
         */
        @SerializedName("phone1")
        public String backupPhone;
        @SerializedName("phone2")
        public String otherPhone;
        @SerializedName("vip_bir")
        public String birthday;
        @SerializedName("sex")
        public String gender;
        @SerializedName("hj_adr")
        public String homeAddress;
        @SerializedName("now_adr")
        public String currentAddress;
        @SerializedName("height")
        public String height;
        @SerializedName("weight")
        public String weight;
        @SerializedName("email")
        public String email;
        @SerializedName("qq")
        public String qqNumber;
        @SerializedName("wx")
        public String wechat;
        /**
         * Balance and points arrive as Strings, so a value like "12.50" stays text and needs
         * parsing before any sum.
         */
        @SerializedName("yf_now_money")
        public String nowMoney;
        @SerializedName("now_jf")
        public String nowPoints;
        @SerializedName("can_used_cs")
        public String availableCs;
        @SerializedName("yw_user_id")
        public String salesUserId;
        @SerializedName("stop_time")
        public String stopTime;
        @SerializedName("create_date")
        public String createDate;
        @SerializedName("sx_money")
        public String feeMoney;
        @SerializedName("zq_day")
        public String creditDays;
        @SerializedName("state")
        public String status;
        @SerializedName("asc_desc")
        public String sortOrder;
        @SerializedName("img_url")
        public String imageUrl;
        @SerializedName("user_memo")
        public String memo;
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("price_way")
        public String priceWay;
        @SerializedName("zk_value")
        public String discountValue;
        @SerializedName("jf_to_money_value")
        public String pointsToMoneyValue;
        /**
         * A flag stored as a String rather than a boolean, so Gson keeps whatever text the reply
         * sends.
         */
        @SerializedName("cz_zkk_yn")
        public String rechargeDiscountFlag;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("yw_user_name")
        public String salesUserName;
        @SerializedName("cls_name")
        public String clsName;
    }
}

/*
 * Gson binding for a data array of user rows. Each row maps 26 JSON keys onto string fields
 * covering identity, contact, shop and class ids, the can_see_ and only_ keys, and login settings.
 * Nothing is converted, so every flag and limit reaches callers as raw text.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserListResponse implements Serializable {
    @SerializedName("data")
    public List<UserInfo> items;

    public static class UserInfo implements Serializable {
        @SerializedName("user_id")
        public String userId;

        @SerializedName("user_name")
        public String userName;

        @SerializedName("phone")
        public String phone;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("cls_name")
        public String clsName;

        /**
         * max_zk_value is a string, so any numeric limit check must parse it first; a missing key
         * gives null, not zero.
         */
        @SerializedName("max_zk_value")
        public String maxZkValue;

        @SerializedName("state")
        public String state;

        /**
         * can_see_gys, can_see_in_price and can_see_all_mall arrive as strings with no boolean
         * conversion, so callers compare the text the reply uses.
         */
        @SerializedName("can_see_gys")
        public String canSeeGys;

        @SerializedName("can_see_in_price")
        public String canSeeInPrice;

        @SerializedName("login_show_jm")
        public String loginShowJm;

        @SerializedName("sex")
        public String sex;

        @SerializedName("bir")
        public String bir;

        @SerializedName("user_psw")
        public String userPsw;

        @SerializedName("cls_id")
        public String clsId;

        @SerializedName("mall_id")
        public String mallId;

        @SerializedName("sfz_id")
        public String sfzId;

        @SerializedName("zw_name")
        public String zwName;

        @SerializedName("edu")
        public String edu;

        @SerializedName("hj_address")
        public String hjAddress;

        @SerializedName("now_address")
        public String nowAddress;

        /**
         * only_one_login, only_gys, only_kh and login_to_mall are likewise raw strings that
         * callers compare as text.
         */
        @SerializedName("only_one_login")
        public String onlyOneLogin;

        @SerializedName("can_see_all_mall")
        public String canSeeAllMall;

        @SerializedName("user_memo")
        public String userMemo;

        @SerializedName("only_gys")
        public String onlyGys;

        @SerializedName("only_kh")
        public String onlyKh;

        @SerializedName("login_to_mall")
        public String loginToMall;
    }
}

/*
 * Maps the login reply: a token string plus three lists, each parsed by Gson into its nested
 * Serializable record type through the keys in SerializedName.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LoginResponse implements Serializable {
    @SerializedName("token")
    public String token;
    /**
     * Each list field is null when its key is absent from the reply, so callers need a null check
     * before reading the first entry.
     */
    @SerializedName("user_reg_info")
    public List<AppConfig> userRegInfo;
    @SerializedName("user_info")
    public List<UserAccount> userInfo;
    @SerializedName("online_sk_zh_info")
    public List<OnlineAccount> onlineSkZhInfo;

    public static class AppConfig implements Serializable {
        /**
         * Only the main_url key is read from each user_reg_info entry; Gson ignores any other keys
         * in that object.
         */
        @SerializedName("main_url")
        public String mainUrl;
    }

    public static class UserAccount implements Serializable {
        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("login_show_jm")
        public String loginShowJm;
        @SerializedName("user_psw")
        public String userPsw;
    }

    public static class OnlineAccount implements Serializable {
        @SerializedName("zh_name")
        public String zhName;
        @SerializedName("zh_user_name")
        public String zhUserName;
        @SerializedName("chg_person_phone")
        public String chgPersonPhone;
        @SerializedName("chg_person")
        public String chgPerson;
        @SerializedName("zh_user_phone")
        public String zhUserPhone;
    }
}

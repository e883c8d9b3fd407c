/*
 * Parses a user list reply: msg plus a data list of entries holding user_name, user_phone,
 * partner_phone, user_ip and mall_name as strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class UserList implements Serializable {
    @SerializedName("msg")
    public String msg;
    /**
     * Null if the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    public List<UserInfo> data;

    public static class UserInfo implements Serializable {
        @SerializedName("user_name")
        public String userName;
        @SerializedName("user_phone")
        public String userPhone;
        @SerializedName("partner_phone")
        public String partnerPhone;
        @SerializedName("user_ip")
        public String userIp;
        @SerializedName("mall_name")
        public String mallName;
    }
}

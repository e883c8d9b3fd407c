/*
 * Carries a login request: Gson writes the user id, password and mall id under the upper-case keys
 * USER_ID, USER_PSW and MALL_ID, and all three are plain Strings.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBean implements Serializable {

    @SerializedName(value = "USER_ID")
    public String userId;
    @SerializedName(value = "USER_PSW")
    public String userPassword;
    @SerializedName(value = "MALL_ID")
    public String mallId;

    @Override
    public String toString() {
        return "LoginBean{" +
                "user_id='" + userId + '\'' +
                ", user_psw='" + userPassword + '\'' +
                ", mall_id='" + mallId + '\'' +
                '}';
    }
}

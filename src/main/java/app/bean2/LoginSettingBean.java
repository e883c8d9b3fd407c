/*
 * Carries a phone number and an operation value under the keys USER_PHONE and OPER; both fields
 * are private and can only be set through the two setters, as no getters exist.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class LoginSettingBean {

    @SerializedName(value = "USER_PHONE")
    private String userPhone;
    @SerializedName(value = "OPER")
    private String operation;

    @Override
    public String toString() {
        return "LogingSettingBean{" +
                "user_phone='" + userPhone + '\'' +
                ", oper='" + operation + '\'' +
                '}';
    }

    public void setUserPhone(String user_phone) {
        userPhone = user_phone;
    }

    public void setOperation(String oper) {
        operation = oper;
    }
}

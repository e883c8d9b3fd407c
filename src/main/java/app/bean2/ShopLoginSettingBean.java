/*
 * Carries a password change request for a mall user: operation, mall id, user id and the old and
 * new passwords, each mapped to an upper-case JSON key.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class ShopLoginSettingBean {
    @SerializedName(value = "OPER")
    public String operation;
    @SerializedName(value = "MALL_ID")
    public String mallId;

    @SerializedName(value = "USER_ID")
    public String userId;
    @SerializedName(value = "OLD_PSW")
    public String oldPassword;
    @SerializedName(value = "NEW_PSW")
    public String newPassword;

    /**
     * Masks each password: a set value prints as '****' and a null one as 'null', so an
     * oldPassword of abc shows as psOldPsw='****'.
     */
    @Override
    public String toString() {
        return "LogingShopSettingBean{" +
                "oper='" + operation + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", psUserId='" + userId + '\'' +
                ", psOldPsw='" + (oldPassword == null ? null : "****") + '\'' +
                ", psNewPsw='" + (newPassword == null ? null : "****") + '\'' +
                '}';
    }

}

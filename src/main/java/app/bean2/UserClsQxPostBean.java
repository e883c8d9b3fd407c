/*
 * Keeps eight private String fields that can only be set through the setters and read back through
 * toString, since the class has no getters. Gson still reaches the private fields by reflection,
 * using the lower-case keys in each @SerializedName, unlike the upper-case keys of the other
 * classes here. Unlike most of them it does not implement Serializable.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class UserClsQxPostBean{

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    public void setQxName(String qxName) {
        this.qxName = qxName;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setChgUserId(String chgUserId) {
        this.chgUserId = chgUserId;
    }

    public void setChgUserName(String chgUserName) {
        this.chgUserName = chgUserName;
    }

    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    /**
     * The setter is named setTFrom for the field tFrom; the JSON key stays t_from regardless of
     * the method name.
     */
    public void setTFrom(String tFrom) {
        this.tFrom = tFrom;
    }

    /**
     * The printed label is User_Cls_QxPostBean rather than the class name, so log searches for
     * these lines must use that label.
     */
    @Override
    public String toString() {
        return "User_Cls_QxPostBean{" +
                "cls_id='" + clsId + '\'' +
                ", qx_name='" + qxName + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", chg_user_name='" + chgUserName + '\'' +
                ", chg_time='" + chgTime + '\'' +
                ", t_from='" + tFrom + '\'' +
                '}';
    }

    @SerializedName("cls_id")
    private String clsId;
    @SerializedName("qx_name")
    private String qxName;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("chg_user_id")
    private String chgUserId;
    @SerializedName("chg_user_name")
    private String chgUserName;
    @SerializedName("chg_time")
    private String chgTime;
    @SerializedName("t_from")
    private String tFrom;
}

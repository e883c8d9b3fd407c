/*
 * Wraps nine String fields that Gson serializes under the upper-case keys from @SerializedName;
 * implementing Serializable also lets an instance pass through Java serialization, whose default
 * version id changes if the fields change.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KqBean implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("KQ_ID")
    public String kqId;
    @SerializedName("PSW")
    public String psw;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("IMG_URL")
    public String imgUrl;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;

    /**
     * Dumps every field, PSW included, as label='value' pairs separated by commas; a null field
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "KqBean{" +
                "oper='" + oper + '\'' +
                ", kq_id='" + kqId + '\'' +
                ", psw='" + psw + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                '}';
    }

}

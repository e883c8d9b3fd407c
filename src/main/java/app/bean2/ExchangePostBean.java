/*
 * A request payload that carries OPER, a shop id, type and name values, account details and
 * several use flags, all as Strings under upper-case Gson keys. With Gson's default settings,
 * fields left null are not sent. toString prints every field under the label GeneralPostBean.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization here relies on a computed serialVersionUID, so changing the fields
 * invalidates earlier serialized copies.
 */
public class ExchangePostBean implements Serializable {

    @SerializedName("OPER")
    public String oper;

    @SerializedName("MALL_ID")
    public String mallId;

    @SerializedName("EX_TYPE")
    public String exType;

    @SerializedName("EX_NAME")
    public String exName;

    @SerializedName("USER_MEMO")
    public String userMemo;

    @SerializedName("CHG_USER_ID")
    public String chgUserId;

    @SerializedName("ASC_DESC")
    public String ascDesc;

    @SerializedName("STATE")
    public String state;


    @SerializedName("ZH_NAME")
    public String zhName;

    @SerializedName("ZH_MEMO")
    public String zhMemo;

    @SerializedName("ZH_NO")
    public String zhNo;

    @SerializedName("USER_NAME")
    public String userName;

    @SerializedName("KJJ")
    public String kjj;

    @SerializedName("HT_USE_YN")
    public String htUseYn;

    /**
     * The three use flags, HT_USE_YN, POS_USE_YN and OTHER_USE_YN, are independent Strings with no
     * default.
     */
    @SerializedName("POS_USE_YN")
    public String posUseYn;//是否POS可用

    @SerializedName("OTHER_USE_YN")
    public String otherUseYn;


    @Override
    public String toString() {
        return "GeneralPostBean{" +
                "oper='" + oper + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", ex_type='" + exType + '\'' +
                ", ex_name='" + exName + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", state='" + state + '\'' +
                ", zh_name='" + zhName + '\'' +
                ", zh_memo='" + zhMemo + '\'' +
                ", zh_no='" + zhNo + '\'' +
                ", user_name='" + userName + '\'' +
                ", kjj='" + kjj + '\'' +
                ", ht_use_yn='" + htUseYn + '\'' +
                ", pos_use_yn='" + posUseYn + '\'' +
                ", other_use_yn='" + otherUseYn + '\'' +
                '}';
    }
}

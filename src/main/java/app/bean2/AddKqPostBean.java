/*
 * Carries seventeen String fields that Gson maps by their @SerializedName keys, so the JSON keys,
 * not the Java names, form the contract with whatever reads the body. START_TIME and OVER_TIME are
 * plain strings too, so no date format is checked or applied here; the text is sent as set.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddKqPostBean implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("CLS_NAME")
    public String clsName;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("IMG_URL")
    public String imgUrl;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("STATE")
    public String state;
    /**
     * KQ_MONEY, ZK_VALUE, RULE_XF_MONEY, JF_GET_VALUE and CAN_USE_CS hold numbers only as text; an
     * empty string and null differ, since Gson writes "" but by default drops null.
     */
    @SerializedName("KQ_MONEY")
    public String kqMoney;
    @SerializedName("ZK_VALUE")
    public String zkValue;
    @SerializedName("RULE_XF_MONEY")
    public String ruleXfMoney;
    @SerializedName("START_TIME")
    public String startTime;
    @SerializedName("OVER_TIME")
    public String overTime;
    @SerializedName("JF_GET_VALUE")
    public String jfGetValue;
    @SerializedName("CAN_USE_CS")
    public String canUseCs;
    @SerializedName("USE_FW")
    public String useFw;

    /**
     * Lists every field in declaration order with lower-case labels; a null value appears as
     * 'null', which looks the same as a field holding the text null.
     */
    @Override
    public String toString() {
        return "AddKqPostBean{" +
                "oper='" + oper + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", cls_name='" + clsName + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", state='" + state + '\'' +
                ", kq_money='" + kqMoney + '\'' +
                ", zk_value='" + zkValue + '\'' +
                ", rule_xf_money='" + ruleXfMoney + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", jf_get_value='" + jfGetValue + '\'' +
                ", can_use_cs='" + canUseCs + '\'' +
                ", use_fw='" + useFw + '\'' +
                '}';
    }
}

/*
 * Holds seventeen String fields that Gson maps to the upper-case keys in @SerializedName; the
 * class does not implement Serializable, so it can be turned into JSON but not passed through Java
 * object serialization.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class VipCZFanPostBean {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("RULE_ID")
    public String ruleId;
    @SerializedName("RULE_NAME")
    public String ruleName;
    @SerializedName("RULE_TYPE")
    public String ruleType;
    /**
     * CZ_MONEY, ZS_MONEY and ZS_JF_VALUE carry amounts only as text, so comparison or arithmetic
     * needs parsing first, e.g. "100" sorts before "20" as strings.
     */
    @SerializedName("CZ_MONEY")
    public String czMoney;
    @SerializedName("ZS_MONEY")
    public String zsMoney;
    @SerializedName("ZS_JF_VALUE")
    public String zsJfValue;
    @SerializedName("ZS_KQ_CLS_ID")
    public String zsKqClsId;
    @SerializedName("STATE")
    public String state;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("IMG_URL")
    public String imgUrl;
    /**
     * START_TIME and OVER_TIME are free text; nothing here checks their format or that the start
     * precedes the end.
     */
    @SerializedName("START_TIME")
    public String startTime;
    @SerializedName("OVER_TIME")
    public String overTime;
    @SerializedName("USE_FW")
    public String useFw;
    @SerializedName("CREAT_MALL_ID")
    public String creatMallId;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;

    /**
     * Lists every field in declaration order with lower-case labels; a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "VipCZFanPostBean{" +
                "oper='" + oper + '\'' +
                ", rule_id='" + ruleId + '\'' +
                ", rule_name='" + ruleName + '\'' +
                ", rule_type='" + ruleType + '\'' +
                ", cz_money='" + czMoney + '\'' +
                ", zs_money='" + zsMoney + '\'' +
                ", zs_jf_value='" + zsJfValue + '\'' +
                ", zs_kq_cls_id='" + zsKqClsId + '\'' +
                ", state='" + state + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", use_fw='" + useFw + '\'' +
                ", creat_mall_id='" + creatMallId + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                '}';
    }
}

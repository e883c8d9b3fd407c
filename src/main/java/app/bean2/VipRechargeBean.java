/*
 * Carries one request as public String fields that Gson reads and writes under upper-case keys,
 * with CZ_MONEY, ZS_MONEY and CZ_JF held as text the caller formats.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipRechargeBean implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("ZC_YN")
    public String zcYn;
    @SerializedName("VIP_ID")
    public String vipId;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("DH_ID")
    public String dhId;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("USE_FW")
    public String useFw;
    @SerializedName("PAY_WAY")
    public String payWay;
    /**
     * CZ_MONEY and ZS_MONEY are separate strings; nothing here adds them or checks them against
     * CZ_RULE_ID, so any amount derived from a rule has to be filled in by the caller.
     */
    @SerializedName("CZ_MONEY")
    public String czMoney;
    @SerializedName("ZS_MONEY")
    public String zsMoney;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("PAY_WAY_NO")
    public String payWayNo;
    @SerializedName("PAY_WAY_MEMO")
    public String payWayMemo;
    @SerializedName("CZ_RULE_ID")
    public String czRuleId;
    @SerializedName("CZ_JF")
    public String czJf;
    /**
     * Unset fields stay null and are left out by default Gson, so the same class can carry a
     * request with only SEARCH_STR and a few keys set.
     */
    @SerializedName("SEARCH_STR")
    public String searchStr;


    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order, starting with VipChongBean.
        return "VipChongBean{" +
                "oper='" + oper + '\'' +
                ", zc_yn='" + zcYn + '\'' +
                ", vip_id='" + vipId + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", use_fw='" + useFw + '\'' +
                ", pay_way='" + payWay + '\'' +
                ", cz_money='" + czMoney + '\'' +
                ", zs_money='" + zsMoney + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", pay_way_no='" + payWayNo + '\'' +
                ", pay_way_memo='" + payWayMemo + '\'' +
                ", cz_rule_id='" + czRuleId + '\'' +
                ", cz_jf='" + czJf + '\'' +
                ", search_str='" + searchStr + '\'' +
                '}';
    }
}

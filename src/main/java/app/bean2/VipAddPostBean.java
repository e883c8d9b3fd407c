/*
 * Carries thirty-two String fields, each written by Gson under the upper-case key from its
 * @SerializedName, so the keys rather than the Java names are what the receiving side sees. There
 * is no logic besides toString; callers assign the public fields directly, and those left null are
 * skipped by a default Gson instance. Because it is Serializable without an explicit
 * serialVersionUID, any change to its fields changes the computed id and stops older serialized
 * copies from being read.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipAddPostBean implements Serializable {

    /**
     * The first seven fields are declared before OPER but printed last by toString; declaration
     * order has no effect on which keys appear.
     */
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("PSW")
    public String psw;
    @SerializedName("YW_USER_ID")
    public String ywUserId;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("IMG_URL")
    public String imgUrl;
    @SerializedName("SX_MONEY")
    public String sxMoney;
    @SerializedName("ZQ_DAY")
    public String zqDay;
    @SerializedName("OPER")
    public String oper;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("VIP_MALL_ID")
    public String vipMallId;
    @SerializedName("VIP_ID")
    public String vipId;
    @SerializedName("PVIP_ID")
    public String pvipId;
    @SerializedName("WX_OPEN_ID")
    public String wxOpenId;
    @SerializedName("ALI_OPEN_ID")
    public String aliOpenId;
    @SerializedName("VIP_NAME")
    public String vipName;
    @SerializedName("CAN_USED_CS")
    public String canUsedCs;
    /**
     * VIP_BIR and STOP_TIME are plain strings, so no date parsing or format check happens here.
     */
    @SerializedName("VIP_BIR")
    public String vipBir;
    @SerializedName("STOP_TIME")
    public String stopTime;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("STATE")
    public String state;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    @SerializedName("SEX")
    public String sex;
    @SerializedName("PHONE")
    public String phone;
    @SerializedName("PHONE1")
    public String phone1;
    @SerializedName("PHONE2")
    public String phone2;
    @SerializedName("HJ_ADR")
    public String hjAdr;
    @SerializedName("NOW_ADR")
    public String nowAdr;
    /**
     * HEIGHT and WEIGHT are text as well, so a value such as "170" is sent as the JSON string
     * "170" rather than a number.
     */
    @SerializedName("HEIGHT")
    public String height;
    @SerializedName("WEIGHT")
    public String weight;
    @SerializedName("QQ")
    public String qq;
    @SerializedName("WX")
    public String wx;
    @SerializedName("EMAIL")
    public String email;

    /**
     * Prints the fields in a different grouping from their declaration, starting with OPER, and
     * keeps PHONE1 and PHONE2 in upper case while all other labels are lower case.
     */
    @Override
    public String toString() {
        return "VipAddPostBean{" +
                "oper='" + oper + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", vip_mall_id='" + vipMallId + '\'' +
                ", vip_id='" + vipId + '\'' +
                ", pvip_id='" + pvipId + '\'' +
                ", wx_open_id='" + wxOpenId + '\'' +
                ", ali_open_id='" + aliOpenId + '\'' +
                ", vip_name='" + vipName + '\'' +
                ", can_used_cs='" + canUsedCs + '\'' +
                ", vip_bir='" + vipBir + '\'' +
                ", stop_time='" + stopTime + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", state='" + state + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", PHONE1='" + phone1 + '\'' +
                ", PHONE2='" + phone2 + '\'' +
                ", hj_adr='" + hjAdr + '\'' +
                ", now_adr='" + nowAdr + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", qq='" + qq + '\'' +
                ", wx='" + wx + '\'' +
                ", email='" + email + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", psw='" + psw + '\'' +
                ", yw_user_id='" + ywUserId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", sx_money='" + sxMoney + '\'' +
                ", zq_day='" + zqDay + '\'' +
                '}';
    }


}

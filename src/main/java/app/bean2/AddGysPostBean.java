/*
 * Carries a flat set of String fields for one JSON body, each tied by @SerializedName to an
 * upper-case key that Gson uses when writing or reading the object. The fields are split into two
 * groups around toString, but Java and Gson treat them as one class, so where a field sits does
 * not change its key. Implementing Serializable without a serialVersionUID means the runtime
 * computes one from the class shape, so adding or removing a field makes earlier serialized copies
 * unreadable.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddGysPostBean implements Serializable {

    /**
     * OPER travels in the same object as every other field; with Gson's default settings a field
     * left null is omitted from the output rather than written as null.
     */
    @SerializedName("OPER")
    public String oper;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("GYS_MALL_ID")
    public String gysMallId;
    @SerializedName("GYS_ID")
    public String gysId;
    @SerializedName("GYS_NAME")
    public String gysName;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("STATE")
    public String state;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    @SerializedName("BG_ADDRESS")
    public String bgAddress;
    @SerializedName("PHONE")
    public String phone;
    /**
     * PHONE1 and PHONE2 are separate keys beside PHONE; toString prints these two with their
     * upper-case key names while the rest use lower-case labels.
     */
    @SerializedName("PHONE1")
    public String phone1;
    @SerializedName("PHONE2")
    public String phone2;
    @SerializedName("BUS")
    public String bus;
    @SerializedName("BANK_HM")
    public String bankHm;
    @SerializedName("BANK_NAME")
    public String bankName;
    @SerializedName("BANK_NO")
    public String bankNo;
    @SerializedName("UNIT_NAME")
    public String unitName;
    @SerializedName("ZZ_CODE")
    public String zzCode;
    @SerializedName("REG_TIME")
    public String regTime;
    @SerializedName("ZT_TYPE")
    public String ztType;
    @SerializedName("JJ_ADDRESS")
    public String jjAddress;
    @SerializedName("JJ_BUS")
    public String jjBus;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;

    /**
     * Builds a one-line dump of all thirty-eight fields in a fixed order, including those declared
     * after this method; a newly added field will not appear here unless it is appended to the
     * chain by hand.
     */
    @Override
    public String toString() {
        return "AddGysPostBean{" +
                "oper='" + oper + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", gys_mall_id='" + gysMallId + '\'' +
                ", gys_id='" + gysId + '\'' +
                ", gys_name='" + gysName + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", state='" + state + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", bg_address='" + bgAddress + '\'' +
                ", phone='" + phone + '\'' +
                ", PHONE1='" + phone1 + '\'' +
                ", PHONE2='" + phone2 + '\'' +
                ", bus='" + bus + '\'' +
                ", bank_hm='" + bankHm + '\'' +
                ", bank_name='" + bankName + '\'' +
                ", bank_no='" + bankNo + '\'' +
                ", unit_name='" + unitName + '\'' +
                ", zz_code='" + zzCode + '\'' +
                ", reg_time='" + regTime + '\'' +
                ", zt_type='" + ztType + '\'' +
                ", jj_address='" + jjAddress + '\'' +
                ", jj_bus='" + jjBus + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", psw='" + psw + '\'' +
                ", lnk_person='" + lnkPerson + '\'' +
                ", yw_user_id='" + ywUserId + '\'' +
                ", zz_person_name='" + zzPersonName + '\'' +
                ", zk_value='" + zkValue + '\'' +
                ", price_way='" + priceWay + '\'' +
                ", jf_way='" + jfWay + '\'' +
                ", jf_way_money='" + jfWayMoney + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", sx_money='" + sxMoney + '\'' +
                ", zq_day='" + zqDay + '\'' +
                ", kh_id='" + khId + '\'' +
                ", kh_name='" + khName + '\'' +
                ", kh_mall_id='" + khMallId + '\'' +
                '}';
    }

    /**
     * These fields compile even though the toString above reads them, because instance fields are
     * in scope throughout the class body regardless of declaration order.
     */
    @SerializedName("PSW")
    public String psw;
    @SerializedName("LNK_PERSON")
    public String lnkPerson;
    @SerializedName("YW_USER_ID")
    public String ywUserId;
    @SerializedName("ZZ_PERSON_NAME")
    public String zzPersonName;
    /**
     * ZK_VALUE, JF_WAY_MONEY and SX_MONEY are text like every other field, so a value goes out
     * exactly as stored, e.g. "0.95" is written as the JSON string "0.95", not a number.
     */
    @SerializedName("ZK_VALUE")
    public String zkValue;
    @SerializedName("PRICE_WAY")
    public String priceWay;
    @SerializedName("JF_WAY")
    public String jfWay;
    @SerializedName("JF_WAY_MONEY")
    public String jfWayMoney;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("IMG_URL")
    public String imgUrl;
    @SerializedName("SX_MONEY")
    public String sxMoney;
    @SerializedName("ZQ_DAY")
    public String zqDay;
    @SerializedName("KH_ID")
    public String khId;
    @SerializedName("KH_NAME")
    public String khName;
    @SerializedName("KH_MALL_ID")
    public String khMallId;
}

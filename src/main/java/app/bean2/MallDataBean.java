/*
 * Describes one mall as a flat set of Strings that Gson maps to upper-case JSON keys, covering
 * ids, contact details, location, online switches, money values and user fields. Every value,
 * coordinates and amounts included, stays text, so any arithmetic needs a parse first. toString
 * lists all fields under lower-case keys, in a different order from the declarations.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MallDataBean implements Serializable {

    /**
     * The fields from here down to busTime are declared ahead of the OPER group but printed last
     * by toString.
     */
    @SerializedName(value = "SH_FW_KM")
    public String shFwKm;
    @SerializedName(value = "TS_PHONE1")
    public String tsPhone1;
    @SerializedName(value = "TS_PHONE2")
    public String tsPhone2;
    @SerializedName(value = "ASC_DESC")
    public String ascDesc;
    @SerializedName(value = "USER_MEMO")
    public String userMemo;
    /**
     * USER1_ID and USER2_ID are two separate keys, and toString prints them in upper case, as it
     * does TS_PHONE1 and TS_PHONE2, unlike the other keys.
     */
    @SerializedName(value = "USER1_ID")
    public String user1Id;
    @SerializedName(value = "USER2_ID")
    public String user2Id;
    @SerializedName(value = "CHG_USER_ID")
    public String chgUserId;
    @SerializedName(value = "STATE")
    public String state;
    @SerializedName(value = "STORE_MEMO")
    public String storeMemo;
    @SerializedName(value = "BUS_TIME")
    public String busTime;

    /**
     * Several other beans in this package carry the same OPER key, each holding it as a String.
     */
    @SerializedName(value = "OPER")
    public String operation;
    @SerializedName(value = "AREA_ID")
    public String areaId;
    @SerializedName(value = "CLS_ID")
    public String clsId;
    @SerializedName(value = "MALL_ID")
    public String mallId;
    @SerializedName(value = "MALL_NAME")
    public String mallName;
    @SerializedName(value = "ADDRESS")
    public String address;
    @SerializedName(value = "TEL")
    public String tel;
    @SerializedName(value = "EMAIL")
    public String email;
    @SerializedName(value = "DR_PRICE_ZK_VALUE")
    public String drPriceZkValue;
    @SerializedName(value = "DC_PRICE_WAY")
    public String dcPriceWay;
    @SerializedName(value = "MJ")
    public String mj;
    @SerializedName(value = "IMG_URL")
    public String imgUrl;
    @SerializedName(value = "SHEN")
    public String shen;
    @SerializedName(value = "SHI")
    public String shi;
    @SerializedName(value = "QU")
    public String qu;
    @SerializedName(value = "DW_ADR")
    public String dwAdr;
    /**
     * The key is spelled LATIUDE and the field matches it; the annotation value, not the field
     * name, decides what is read from or written to JSON.
     */
    @SerializedName(value = "LATIUDE")
    public String latiude;
    @SerializedName(value = "LONGITUDE")
    public String longitude;
    /**
     * The ONLINE_ fields and the other keys ending in _YN are flags held as Strings; no value set
     * is enforced here.
     */
    @SerializedName(value = "ONLINE_SHOW")
    public String onlineShow;
    @SerializedName(value = "ONLINE_SALE_YN")
    public String onlineSaleYn;
    @SerializedName(value = "ONLINE_GL_KC_YN")
    public String onlineGlKcYn;
    /**
     * Money amounts are Strings, so a value such as 10.50 keeps its exact text and is never
     * rounded by a floating-point conversion.
     */
    @SerializedName(value = "QS_MONEY")
    public String qsMoney;
    @SerializedName(value = "SH_MONEY")
    public String shMoney;
    @SerializedName(value = "SH_MONEY_TO_ZERO_MONEY")
    public String shMoneyToZeroMoney;
    @SerializedName(value = "SH_MEMO")
    public String shMemo;

    /**
     * Builds a debug string labelled MallDataPostBean that names every field by its key; null
     * fields print as 'null'.
     */
    @Override
    public String toString() {
        return "MallDataPostBean{" +
                "oper='" + operation + '\'' +
                ", area_id='" + areaId + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", mall_name='" + mallName + '\'' +
                ", address='" + address + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                ", dr_price_zk_value='" + drPriceZkValue + '\'' +
                ", dc_price_way='" + dcPriceWay + '\'' +
                ", mj='" + mj + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", shen='" + shen + '\'' +
                ", shi='" + shi + '\'' +
                ", qu='" + qu + '\'' +
                ", dw_adr='" + dwAdr + '\'' +
                ", latiude='" + latiude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", online_show='" + onlineShow + '\'' +
                ", online_sale_yn='" + onlineSaleYn + '\'' +
                ", online_gl_kc_yn='" + onlineGlKcYn + '\'' +
                ", qs_money='" + qsMoney + '\'' +
                ", sh_money='" + shMoney + '\'' +
                ", sh_money_to_zero_money='" + shMoneyToZeroMoney + '\'' +
                ", sh_memo='" + shMemo + '\'' +
                ", sh_fw_km='" + shFwKm + '\'' +
                ", TS_PHONE1='" + tsPhone1 + '\'' +
                ", TS_PHONE2='" + tsPhone2 + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", USER1_ID='" + user1Id + '\'' +
                ", USER2_ID='" + user2Id + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", state='" + state + '\'' +
                ", store_memo='" + storeMemo + '\'' +
                ", bus_time='" + busTime + '\'' +
                '}';
    }

}

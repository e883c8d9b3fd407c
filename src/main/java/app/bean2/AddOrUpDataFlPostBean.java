/*
 * Holds twenty-five String fields that Gson turns into a JSON object keyed by the @SerializedName
 * values, and fills back in when parsing. There is no constructor logic or validation, so callers
 * set the public fields directly and whatever they leave null is absent from default Gson output.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddOrUpDataFlPostBean  implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("CLS_NAME")
    public String clsName;
    /**
     * PCLS_ID is its own key next to CLS_ID; nothing in this class links the two values or checks
     * them against each other.
     */
    @SerializedName("PCLS_ID")
    public String pclsId;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("DR_PRICE_ZK_VALUE")
    public String drPriceZkValue;
    @SerializedName("DC_PRICE_WAY")
    public String dcPriceWay;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("IMG_URL")
    public String imgUrl;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("STATE")
    public String state;
    @SerializedName("ZK_VALUE")
    public String zkValue;
    @SerializedName("PRICE_WAY")
    public String priceWay;
    @SerializedName("JF_WAY")
    public String jfWay;
    @SerializedName("JF_WAY_MONEY")
    public String jfWayMoney;
    @SerializedName("ONLINE_NAME")
    public String onlineName;
    /**
     * The fields ending in YN are free text like the rest, so no set of allowed values is enforced
     * here.
     */
    @SerializedName("ONLINE_SHOW_YN")
    public String onlineShowYn;
    @SerializedName("POS_SHOW_YN")
    public String posShowYn;
    @SerializedName("JF_TO_MONEY_VALUE")
    public String jfToMoneyValue;
    @SerializedName("TJ_JF_YN")
    public String tjJfYn;
    @SerializedName("JF_QZ_YN")
    public String jfQzYn;
    @SerializedName("AUTO_FK_YN")
    public String autoFkYn;
    @SerializedName("CZ_ZKK_YN")
    public String czZkkYn;
    @SerializedName("USE_FW")
    public String useFw;

    /**
     * Prints all twenty-five fields in declaration order; the label text is hand-written, so
     * renaming a field or its JSON key leaves this output unchanged unless it is edited too.
     */
    @Override
    public String toString() {
        return "AddOrUpDataFlPostBean{" +
                "oper='" + oper + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", cls_name='" + clsName + '\'' +
                ", pcls_id='" + pclsId + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", dr_price_zk_value='" + drPriceZkValue + '\'' +
                ", dc_price_way='" + dcPriceWay + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", state='" + state + '\'' +
                ", zk_value='" + zkValue + '\'' +
                ", price_way='" + priceWay + '\'' +
                ", jf_way='" + jfWay + '\'' +
                ", jf_way_money='" + jfWayMoney + '\'' +
                ", online_name='" + onlineName + '\'' +
                ", online_show_yn='" + onlineShowYn + '\'' +
                ", pos_show_yn='" + posShowYn + '\'' +
                ", jf_to_money_value='" + jfToMoneyValue + '\'' +
                ", tj_jf_yn='" + tjJfYn + '\'' +
                ", jf_qz_yn='" + jfQzYn + '\'' +
                ", auto_fk_yn='" + autoFkYn + '\'' +
                ", cz_zkk_yn='" + czZkkYn + '\'' +
                ", use_fw='" + useFw + '\'' +
                '}';
    }
}

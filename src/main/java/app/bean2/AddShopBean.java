/*
 * Holds one product record as flat text fields that Gson writes to and reads from JSON under the
 * upper-case keys given by each @SerializedName, so the Java field names never appear on the wire.
 * Every serialized field is a public String, stock counts and the *_PRICE keys included, so
 * callers format and parse numbers themselves and nothing here checks a value. A field left null
 * is dropped when a default Gson instance serializes the bean, so a partly filled bean sends only
 * the keys that were set. The class is also Serializable, so a filled instance can pass whole
 * through Java serialization, where only transientValue is lost.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddShopBean implements Serializable {

    /**
     * OPER is an ordinary text field with no default here; the caller chooses its value and it
     * travels in the same JSON object as the record fields.
     */
    @SerializedName("OPER")
    public String oper;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("PRO_ID")
    public String proId;
    @SerializedName("PRO_NAME")
    public String proName;
    @SerializedName("ONLINE_PRO_NAME")
    public String onlineProName;
    @SerializedName("UNIT")
    public String unit;
    @SerializedName("SIZE")
    public String size;
    /**
     * STOCK, LOW_STOCK and MAX_STOCK are text, so any comparison must parse them first: compared
     * as strings, "9" sorts after "10".
     */
    @SerializedName("STOCK")
    public String stock;
    /**
     * Price keys carry the text exactly as given, for example "12.50" or "12.5"; nothing here
     * rounds, trims or validates it.
     */
    @SerializedName("PF_PRICE")
    public String pfPrice;
    @SerializedName("SALE_PRICE")
    public String salePrice;
    @SerializedName("TJ_SALE_PRICE")
    public String tjSalePrice;
    @SerializedName("LOW_SALE_PRICE")
    public String lowSalePrice;
    @SerializedName("VIP_PRICE")
    public String vipPrice;
    /**
     * VIP_PRICE1 to VIP_PRICE3 are separate keys beside VIP_PRICE, not a list, so each one is set
     * and read through its own field.
     */
    @SerializedName("VIP_PRICE1")
    public String vipPrice1;
    @SerializedName("VIP_PRICE2")
    public String vipPrice2;
    @SerializedName("VIP_PRICE3")
    public String vipPrice3;
    @SerializedName("IN_PRICE")
    public String inPrice;
    @SerializedName("PS_PRICE")
    public String psPrice;
    @SerializedName("ONLINE_PRICE")
    public String onlinePrice;
    @SerializedName("CLS_ID")
    public String clsId;
    /**
     * SUB_CLS_ID1 and SUB_CLS_ID2 are independent of CLS_ID; setting CLS_ID fills neither of them.
     */
    @SerializedName("SUB_CLS_ID1")
    public String subClsId1;
    @SerializedName("SUB_CLS_ID2")
    public String subClsId2;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("ONLINE_MEMO")
    public String onlineMemo;
    @SerializedName("GYS_ID")
    public String gysId;
    @SerializedName("PP_ID")
    public String ppId;
    @SerializedName("STATE")
    public String state;
    @SerializedName("ASC_DESC")
    public String ascDesc;
    /**
     * IMG_URL is one String, so more than one image has to be packed into this text by the caller.
     */
    @SerializedName("IMG_URL")
    public String imgUrl;
    @SerializedName("LOW_STOCK")
    public String lowStock;
    @SerializedName("MAX_STOCK")
    public String maxStock;
    @SerializedName("PRICE_WAY")
    public String priceWay;
    @SerializedName("PRO_TYPE")
    public String proType;
    @SerializedName("PRO_ADDRESS")
    public String proAddress;
    @SerializedName("GL_KC_YN")
    public String glKcYn;           // 是否关联库存
    @SerializedName("SALE_SHOW_YN")
    public String saleShowYn;       // 是否商品库里可见
    @SerializedName("MALL_CHG_PRICE_YN")
    public String mallChgPriceYn;       // 可改价
    @SerializedName("SALE_CHG_PRICE_YN")
    public String saleChgPriceYn;
    @SerializedName("SALE_ZK_YN")
    public String saleZkYn;             // 促销打折信息
    @SerializedName("TC_WAY")
    public String tcWay;                // 提成方式
    @SerializedName("TC_VALUE")
    public String tcValue;              // 提成值
    @SerializedName("JF_YN")
    public String jfYn;                 // 使用积分
    @SerializedName("JF_VALUE")
    public String jfValue;                 // 积分值
    @SerializedName("ZBM")
    public String zbm;
    @SerializedName("BZQ")
    public String bzq;
    @SerializedName("MIAN_LIAO")
    public String mianLiao;
    @SerializedName("LI_LIAO")
    public String liLiao;
    @SerializedName("ONLINE_STATE")
    public String onlineState;
    public transient String transientValue;

    @Override
    public String toString() {
        // Builds a one-line log text from every serialized field and leaves transientValue out.
        // Each value is quoted, so a null prints as 'null', e.g. oper='null', the same as the text
        // "null". Labels are lower-case key names, except VIP_PRICE1-3 and SUB_CLS_ID1-2, which
        // keep their upper-case keys.
        return "AddShopBean{" +
                "oper='" + oper + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", pro_id='" + proId + '\'' +
                ", pro_name='" + proName + '\'' +
                ", online_pro_name='" + onlineProName + '\'' +
                ", unit='" + unit + '\'' +
                ", size='" + size + '\'' +
                ", stock='" + stock + '\'' +
                ", pf_price='" + pfPrice + '\'' +
                ", sale_price='" + salePrice + '\'' +
                ", tj_sale_price='" + tjSalePrice + '\'' +
                ", low_sale_price='" + lowSalePrice + '\'' +
                ", vip_price='" + vipPrice + '\'' +
                ", VIP_PRICE1='" + vipPrice1 + '\'' +
                ", VIP_PRICE2='" + vipPrice2 + '\'' +
                ", VIP_PRICE3='" + vipPrice3 + '\'' +
                ", in_price='" + inPrice + '\'' +
                ", ps_price='" + psPrice + '\'' +
                ", online_price='" + onlinePrice + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", SUB_CLS_ID1='" + subClsId1 + '\'' +
                ", SUB_CLS_ID2='" + subClsId2 + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", online_memo='" + onlineMemo + '\'' +
                ", gys_id='" + gysId + '\'' +
                ", pp_id='" + ppId + '\'' +
                ", state='" + state + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", low_stock='" + lowStock + '\'' +
                ", max_stock='" + maxStock + '\'' +
                ", price_way='" + priceWay + '\'' +
                ", pro_type='" + proType + '\'' +
                ", pro_address='" + proAddress + '\'' +
                ", gl_kc_yn='" + glKcYn + '\'' +
                ", sale_show_yn='" + saleShowYn + '\'' +
                ", mall_chg_price_yn='" + mallChgPriceYn + '\'' +
                ", sale_chg_price_yn='" + saleChgPriceYn + '\'' +
                ", sale_zk_yn='" + saleZkYn + '\'' +
                ", tc_way='" + tcWay + '\'' +
                ", tc_value='" + tcValue + '\'' +
                ", jf_yn='" + jfYn + '\'' +
                ", jf_value='" + jfValue + '\'' +
                ", zbm='" + zbm + '\'' +
                ", bzq='" + bzq + '\'' +
                ", mian_liao='" + mianLiao + '\'' +
                ", li_liao='" + liLiao + '\'' +
                ", online_state='" + onlineState + '\'' +
                '}';
    }
}

/*
 * A flat record with lower-case JSON keys that mixes promotion rule fields, product fields and
 * create/change audit fields, all as Strings. Every field starts as the empty string, so Gson
 * writes every key even when a caller set nothing, sending "" instead of dropping the key. When
 * Gson parses JSON, it builds the object through the implicit no-arg constructor, so keys missing
 * from the input stay "". Unlike most beans in this package it does not implement Serializable.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class CxTcPostBean2 {


    /**
     * "" stands for unset here, so code testing for a missing value checks isEmpty. A null test
     * alone misses "".
     */
    @SerializedName("dh_id")
    public String dhId = "";

    @SerializedName("tc_id")
    public String tcId = "";

    @SerializedName("tc_name")
    public String tcName = "";

    @SerializedName("cf_pro_id")
    public String cfProId = "";

    @SerializedName("pro_id")
    public String proId = "";

    @SerializedName("unit_id")
    public String unitId = "";

    @SerializedName("cf_num")
    public String cfNum = "";

    /**
     * Four price fields exist: this unsuffixed one and cx_price2 to cx_price4. Likewise the four
     * start/over sub-time pairs are the unsuffixed one plus pairs 2 to 4.
     */
    @SerializedName("cx_price")
    public String cxPrice = "";

    /**
     * wk1_yn to wk7_yn are seven independent flags that each default to "". Code comparing a flag
     * against a specific value sees "" as matching nothing.
     */
    @SerializedName("wk1_yn")
    public String wk1Yn = "";

    @SerializedName("wk2_yn")
    public String wk2Yn = "";

    @SerializedName("wk3_yn")
    public String wk3Yn = "";

    @SerializedName("wk4_yn")
    public String wk4Yn = "";

    @SerializedName("wk5_yn")
    public String wk5Yn = "";

    @SerializedName("wk6_yn")
    public String wk6Yn = "";

    @SerializedName("wk7_yn")
    public String wk7Yn = "";

    @SerializedName("start_sub_time")
    public String startSubTime = "";

    @SerializedName("over_sub_time")
    public String overSubTime = "";

    /**
     * Defaults to "" like the rest, so it is always present in serialised output even when a
     * caller never sets it.
     */
    @SerializedName("shop_index_show")
    public String shopIndexShow = "";

    @SerializedName("color_id")
    public String colorId = "";

    @SerializedName("size_id")
    public String sizeId = "";

    @SerializedName("start_sub_time2")
    public String startSubTime2 = "";

    @SerializedName("over_sub_time2")
    public String overSubTime2 = "";

    @SerializedName("start_sub_time3")
    public String startSubTime3 = "";

    @SerializedName("over_sub_time3")
    public String overSubTime3 = "";

    @SerializedName("start_sub_time4")
    public String startSubTime4 = "";

    @SerializedName("over_sub_time4")
    public String overSubTime4 = "";

    @SerializedName("cx_price2")
    public String cxPrice2 = "";

    @SerializedName("cx_price3")
    public String cxPrice3 = "";

    @SerializedName("cx_price4")
    public String cxPrice4 = "";

    @SerializedName("mall_id")
    public String mallId = "";

    @SerializedName("mall_name")
    public String mallName = "";

    @SerializedName("title")
    public String title = "";

    /**
     * Gson maps by the annotation, so the JSON key stays t_type whatever the Java field is called.
     */
    @SerializedName("t_type")
    public String tType = "";

    @SerializedName("use_fw")
    public String useFw = "";

    @SerializedName("vip_only_yn")
    public String vipOnlyYn = "";

    @SerializedName("img_url")
    public String imgUrl = "";

    @SerializedName("start_time")
    public String startTime = "";

    @SerializedName("over_time")
    public String overTime = "";

    @SerializedName("dh_time")
    public String dhTime = "";

    @SerializedName("user_memo")
    public String userMemo = "";

    @SerializedName("state")
    public String state = "";

    /**
     * The key and field keep the spelling creat. The string must stay as written to match the JSON
     * key.
     */
    @SerializedName("creat_user_id")
    public String creatUserId = "";

    @SerializedName("creat_user_name")
    public String creatUserName = "";

    @SerializedName("creat_time")
    public String creatTime = "";

    @SerializedName("chg_user_id")
    public String chgUserId = "";

    @SerializedName("chg_user_name")
    public String chgUserName = "";

    @SerializedName("chg_time")
    public String chgTime = "";

    @SerializedName("t_from")
    public String tFrom = "";

    @SerializedName("pro_name")
    public String proName = "";

    @SerializedName("pro_img_url")
    public String proImgUrl = "";

    @SerializedName("sale_price")
    public String salePrice = "";

    /**
     * Prices such as sale_price and vip_price are text. Parsing the default "" as a number throws,
     * so check isEmpty before converting.
     */
    @SerializedName("vip_price")
    public String vipPrice = "";

    @SerializedName("unit_name")
    public String unitName = "";


    @Override
    public String toString() {
        // Prints every field under the label CxTcPostBean. Unset fields show as empty quotes
        // rather than null because of the initializers; for example, a fresh instance prints
        // tc_id=''.
        return "CxTcPostBean{" +
                "dh_id='" + dhId + '\'' +
                ", tc_id='" + tcId + '\'' +
                ", tc_name='" + tcName + '\'' +
                ", cf_pro_id='" + cfProId + '\'' +
                ", pro_id='" + proId + '\'' +
                ", unit_id='" + unitId + '\'' +
                ", cf_num='" + cfNum + '\'' +
                ", cx_price='" + cxPrice + '\'' +
                ", wk1_yn='" + wk1Yn + '\'' +
                ", wk2_yn='" + wk2Yn + '\'' +
                ", wk3_yn='" + wk3Yn + '\'' +
                ", wk4_yn='" + wk4Yn + '\'' +
                ", wk5_yn='" + wk5Yn + '\'' +
                ", wk6_yn='" + wk6Yn + '\'' +
                ", wk7_yn='" + wk7Yn + '\'' +
                ", start_sub_time='" + startSubTime + '\'' +
                ", over_sub_time='" + overSubTime + '\'' +
                ", shop_index_show='" + shopIndexShow + '\'' +
                ", color_id='" + colorId + '\'' +
                ", size_id='" + sizeId + '\'' +
                ", start_sub_time2='" + startSubTime2 + '\'' +
                ", over_sub_time2='" + overSubTime2 + '\'' +
                ", start_sub_time3='" + startSubTime3 + '\'' +
                ", over_sub_time3='" + overSubTime3 + '\'' +
                ", start_sub_time4='" + startSubTime4 + '\'' +
                ", over_sub_time4='" + overSubTime4 + '\'' +
                ", cx_price2='" + cxPrice2 + '\'' +
                ", cx_price3='" + cxPrice3 + '\'' +
                ", cx_price4='" + cxPrice4 + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", mall_name='" + mallName + '\'' +
                ", title='" + title + '\'' +
                ", t_type='" + tType + '\'' +
                ", use_fw='" + useFw + '\'' +
                ", vip_only_yn='" + vipOnlyYn + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", dh_time='" + dhTime + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", state='" + state + '\'' +
                ", creat_user_id='" + creatUserId + '\'' +
                ", creat_user_name='" + creatUserName + '\'' +
                ", creat_time='" + creatTime + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", chg_user_name='" + chgUserName + '\'' +
                ", chg_time='" + chgTime + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", pro_name='" + proName + '\'' +
                ", pro_img_url='" + proImgUrl + '\'' +
                ", sale_price='" + salePrice + '\'' +
                ", vip_price='" + vipPrice + '\'' +
                ", unit_name='" + unitName + '\'' +
                '}';
    }
}

/*
 * A request payload whose OPER field chooses the operation. It carries an item id, shop id, title,
 * discount, scope, date range, amounts, seven indexed flags and four start/over sub-time pairs,
 * all as Strings under upper-case JSON keys. No field has a default, and with Gson's default
 * settings null fields are left out, so only what a caller fills in is sent. The class also
 * implements Serializable, and toString prints every field.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field makes earlier Java-serialized copies unreadable.
 */
public class CxAddOrUpdatePostBean implements Serializable {

    /**
     * Nothing here sets OPER. If a caller leaves it null, the key is dropped from Gson output
     * along with every other null field.
     */
    @SerializedName("OPER")
    public String oper;
    @SerializedName("DH_ID")
    public String dhId;//单号ID
    @SerializedName("MALL_ID")
    public String mallId;//店铺ID
    @SerializedName("TITLE")
    public String title;//活动名称
    @SerializedName("ZK_VALUE")
    public String zkValue;//折扣
    @SerializedName("USE_FW")
    public String useFw;//适用范围
    @SerializedName("VIP_ONLY_YN")
    public String vipOnlyYn;//是否仅限VIP
    @SerializedName("IMG_URL")
    public String imgUrl;//图片
    @SerializedName("START_TIME")
    public String startTime;//起始时间
    @SerializedName("OVER_TIME")
    public String overTime;//结束时间
    @SerializedName("TC_ID")
    public String tcId;//套餐ID
    @SerializedName("TC_NAME")
    public String tcName;//套餐名
    @SerializedName("DH_TIME")
    public String dhTime;//单号生成时间
    @SerializedName("USER_MEMO")
    public String userMemo;//备注
    @SerializedName("CHG_USER_ID")
    public String chgUserId;//修改用户ID
    @SerializedName("PRO_ID")
    public String proId;//产品ID
    @SerializedName("UNIT_ID")
    public String unitId;
    /**
     * Both amounts travel as text, and this class does no numeric check on them.
     */
    @SerializedName("ME_MONEY")
    public String meMoney;//满额
    @SerializedName("DE_MONEY")
    public String deMoney;//减额
    /**
     * WK1_YN through WK7_YN are seven independent String flags with the same pattern. Any flag
     * left null is not sent.
     */
    @SerializedName("WK1_YN")
    public String wk1Yn;
    @SerializedName("WK2_YN")
    public String wk2Yn;
    @SerializedName("WK3_YN")
    public String wk3Yn;
    @SerializedName("WK4_YN")
    public String wk4Yn;
    @SerializedName("WK5_YN")
    public String wk5Yn;
    @SerializedName("WK6_YN")
    public String wk6Yn;
    @SerializedName("WK7_YN")
    public String wk7Yn;
    /**
     * This unsuffixed pair is the first of four start/over pairs. The numbered pairs are declared
     * in the order 3, 2, 4, which does not change their JSON keys.
     */
    @SerializedName("START_SUB_TIME")
    public String startSubTime;//起始子时间1
    @SerializedName("OVER_SUB_TIME")
    public String overSubTime;//结束子时间1
    @SerializedName("DAY")
    public String day;
    /**
     * The list is carried as one String rather than a collection, so the caller encodes its
     * structure before setting it.
     */
    @SerializedName("PRO_LIST")
    public String proList;//产品列表
    @SerializedName("START_SUB_TIME3")
    public String startSubTime3;//起始子时间3
    @SerializedName("OVER_SUB_TIME3")
    public String overSubTime3;//结束子时间3
    @SerializedName("START_SUB_TIME2")
    public String startSubTime2;//起始子时间2
    @SerializedName("OVER_SUB_TIME2")
    public String overSubTime2;//结束子时间2
    @SerializedName("START_SUB_TIME4")
    public String startSubTime4;//起始子时间4
    @SerializedName("OVER_SUB_TIME4")
    public String overSubTime4;//结束子时间4

    @Override
    public String toString() {
        // The label reads CxAddOrUpDataPostBean. Keys print in lower case except the WK flags, and
        // for pairs 3, 2 and 4 the over time prints before the start time.
        return "CxAddOrUpDataPostBean{" +
                "oper='" + oper + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", title='" + title + '\'' +
                ", zk_value='" + zkValue + '\'' +
                ", use_fw='" + useFw + '\'' +
                ", vip_only_yn='" + vipOnlyYn + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", tc_id='" + tcId + '\'' +
                ", tc_name='" + tcName + '\'' +
                ", dh_time='" + dhTime + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", pro_id='" + proId + '\'' +
                ", unit_id='" + unitId + '\'' +
                ", me_money='" + meMoney + '\'' +
                ", de_money='" + deMoney + '\'' +
                ", WK1_YN='" + wk1Yn + '\'' +
                ", WK2_YN='" + wk2Yn + '\'' +
                ", WK3_YN='" + wk3Yn + '\'' +
                ", WK4_YN='" + wk4Yn + '\'' +
                ", WK5_YN='" + wk5Yn + '\'' +
                ", WK6_YN='" + wk6Yn + '\'' +
                ", WK7_YN='" + wk7Yn + '\'' +
                ", start_sub_time='" + startSubTime + '\'' +
                ", over_sub_time='" + overSubTime + '\'' +
                ", day='" + day + '\'' +
                ", pro_list='" + proList + '\'' +
                ", over_sub_time3='" + overSubTime3 + '\'' +
                ", start_sub_time3='" + startSubTime3 + '\'' +
                ", over_sub_time2='" + overSubTime2 + '\'' +
                ", start_sub_time2='" + startSubTime2 + '\'' +
                ", over_sub_time4='" + overSubTime4 + '\'' +
                ", start_sub_time4='" + startSubTime4 + '\'' +
                '}';
    }

}

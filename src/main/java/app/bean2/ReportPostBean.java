/*
 * Describes a query as public String fields that Gson writes under upper-case keys: PAGE_SIZE and
 * NOW_PAGE, START_TIME and OVER_TIME, SEARCH_STR and a set of ID filters. Nothing is defaulted or
 * checked, so an unset filter stays null and is left out of the JSON by default Gson.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportPostBean implements Serializable {
    @SerializedName("OPER")
    public String oper;
    @SerializedName("STATE")
    public String state;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("XM_ID")
    public String xmId;
    @SerializedName("XM_NUM")
    public String xmNum;
    @SerializedName("SEARCH_STR")
    public String searchStr;
    /**
     * Page values are text, e.g. "20"; the bean does no arithmetic, so moving to another page
     * means parsing nowPage, changing the number and writing it back as a string.
     */
    @SerializedName("PAGE_SIZE")
    public String pageSize;
    @SerializedName("NOW_PAGE")
    public String nowPage;
    @SerializedName("MH_YN")
    public String mhYn;
    /**
     * Both time values are free text; this class checks neither their format nor their order.
     */
    @SerializedName("START_TIME")
    public String startTime;
    @SerializedName("OVER_TIME")
    public String overTime;
    @SerializedName("DJ_TYPE")
    public String djType;
    @SerializedName("XF_TYPE")
    public String xfType;
    @SerializedName("ALL_VIP_YN")
    public String allVipYn;
    @SerializedName("VIP_ID")
    public String vipId;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("GYS_ID")
    public String gysId;
    @SerializedName("ZC_YN")
    public String zcYn;
    @SerializedName("CK_ID")
    public String ckId;
    @SerializedName("USER_ID")
    public String userId;
    /**
     * Serialized as IN_OUT_MARK, but toString labels this value int_out_mark, so log searches need
     * that spelling.
     */
    @SerializedName("IN_OUT_MARK")
    public String inOutMark;
    @SerializedName("DH_ID")
    public String dhId;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;

    @Override
    public String toString() {
        // Prints all fields in declaration order, starting with BaoBiaoPostBean rather than the
        // class name.
        return "BaoBiaoPostBean{" +
                "oper='" + oper + '\'' +
                ", state='" + state + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", xm_id='" + xmId + '\'' +
                ", xm_num='" + xmNum + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", page_size='" + pageSize + '\'' +
                ", now_page='" + nowPage + '\'' +
                ", mh_yn='" + mhYn + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", dj_type='" + djType + '\'' +
                ", xf_type='" + xfType + '\'' +
                ", all_vip_yn='" + allVipYn + '\'' +
                ", vip_id='" + vipId + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", gys_id='" + gysId + '\'' +
                ", zc_yn='" + zcYn + '\'' +
                ", ck_id='" + ckId + '\'' +
                ", user_id='" + userId + '\'' +
                ", int_out_mark='" + inOutMark + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                '}';
    }
}

/*
 * Groups thirty-three String fields in one flat object, each bound by @SerializedName to the
 * upper-case key Gson reads or writes, so one instance can fill in whichever subset a request
 * needs while unset fields stay null. Eight fields are declared after toString; their position has
 * no effect on the JSON keys or on the printed output, which names them explicitly.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetPostShop implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("CK_ID")
    public String ckId;
    @SerializedName("USER_ID")
    public String userId;
    @SerializedName("SEARCH_STR")
    public String searchStr;
    @SerializedName("MH_YN")
    public String mhYn;
    @SerializedName("ZC_YN")
    public String zcYn;
    /**
     * PAGE_SIZE and NOW_PAGE are text, so a caller formats the numbers itself; for example the
     * first page of 20 rows is pageSize "20" and nowPage "1".
     */
    @SerializedName("PAGE_SIZE")
    public String pageSize;
    @SerializedName("NOW_PAGE")
    public String nowPage;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("PAY_MEMO")
    public String payMemo;
    @SerializedName("PAY_WAY")
    public String payWay;
    /**
     * PAY_MONEY, DJ_YF_MONEY and the other money-named fields are strings, so no rounding or
     * decimal check happens in this class; the text passes through unchanged.
     */
    @SerializedName("PAY_MONEY")
    public String payMoney;
    @SerializedName("PAY_WAY_NO")
    public String payWayNo;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("VIP_ID")
    public String vipId;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("XM_NUM")
    public String xmNum;
    @SerializedName("XM_ID")
    public String xmId;
    @SerializedName("TC_YN")
    public String tcYn;
    @SerializedName("CLS_ID")
    public String clsId;
    @SerializedName("IN_OUT_MARK")
    public String inOutMark;
    @SerializedName("DH_ID")
    public String dhId;
    @SerializedName("DJ_YF_MONEY")
    public String djYfMoney;
    @SerializedName("GL_DH_TYPE")
    public String glDhType;
    @SerializedName("GL_DH_ID")
    public String glDhId;


    /**
     * Concatenates all thirty-three fields with lower-case labels, except PAY_WAY1 and
     * PAY_WAY1_MONEY, which keep the key spelling; a field added later is missing from this output
     * until the chain is extended.
     */
    @Override
    public String toString() {
        return "SetPostShop{" +
                "oper='" + oper + '\'' +
                ", ck_id='" + ckId + '\'' +
                ", user_id='" + userId + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", mh_yn='" + mhYn + '\'' +
                ", zc_yn='" + zcYn + '\'' +
                ", page_size='" + pageSize + '\'' +
                ", now_page='" + nowPage + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", pay_memo='" + payMemo + '\'' +
                ", pay_way='" + payWay + '\'' +
                ", pay_money='" + payMoney + '\'' +
                ", pay_way_no='" + payWayNo + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", vip_id='" + vipId + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", xm_num='" + xmNum + '\'' +
                ", xm_id='" + xmId + '\'' +
                ", tc_yn='" + tcYn + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", in_out_mark='" + inOutMark + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", dj_yf_money='" + djYfMoney + '\'' +
                ", gl_dh_type='" + glDhType + '\'' +
                ", gl_dh_id='" + glDhId + '\'' +
                ", dj_zkq_id='" + djZkqId + '\'' +
                ", dj_zkq_dk_money='" + djZkqDkMoney + '\'' +
                ", qt_fy_name='" + qtFyName + '\'' +
                ", qt_fy_money='" + qtFyMoney + '\'' +
                ", PAY_WAY1='" + payWay1 + '\'' +
                ", PAY_WAY1_MONEY='" + payWay1Money + '\'' +
                ", trade_detail='" + tradeDetail + '\'' +
                ", pay_detail='" + payDetail + '\'' +
                '}';
    }


    @SerializedName("DJ_ZKQ_ID")
    public String djZkqId;
    @SerializedName("DJ_ZKQ_DK_MONEY")
    public String djZkqDkMoney;
    @SerializedName("QT_FY_NAME")
    public String qtFyName;
    @SerializedName("QT_FY_MONEY")
    public String qtFyMoney;
    @SerializedName("PAY_WAY1")
    public String payWay1;
    @SerializedName("PAY_WAY1_MONEY")
    public String payWay1Money;
    /**
     * TRADE_DETAIL and PAY_DETAIL are single strings, so any nested structure must be encoded into
     * text before it is set; Gson then writes it as one escaped JSON string rather than a nested
     * object.
     */
    @SerializedName("TRADE_DETAIL")
    public String tradeDetail;
    @SerializedName("PAY_DETAIL")
    public String payDetail;
}

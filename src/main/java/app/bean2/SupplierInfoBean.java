/*
 * Carries a general request keyed by OPER and CMD. It holds user, mall, area, class and product
 * ids, search and paging values, TABLE_NAME, EX_TYPE, IMG_TYPE, QX_DETAIL, DH_ID and a memo, all
 * as Strings under upper-case JSON keys. toString prints every field in declaration order.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplierInfoBean implements Serializable {
    @SerializedName(value = "OPER")
    public String operation;
    /**
     * The field is changeUserId while the key is CHG_USER_ID, the same key other beans hold as
     * chgUserId.
     */
    @SerializedName(value = "CHG_USER_ID")
    public String changeUserId;
    @SerializedName(value = "USER_CLS_ID")
    public String userClsId;
    @SerializedName(value = "MENU")
    public String menu;
    /**
     * PAGE_NO here and NOW_PAGE with PAGE_SIZE below are separate keys; setting one does not fill
     * the other.
     */
    @SerializedName(value = "PAGE_NO")
    public String pageNo;
    @SerializedName(value = "MALL_ID")
    public String mallId;

    @SerializedName(value = "AREA_ID")
    public String areaId;
    @SerializedName(value = "SEARCH_STR")
    public String searchStr;
    @SerializedName(value = "CLS_ID")
    public String clsId;
    @SerializedName(value = "PRO_ID")
    public String proId;
    @SerializedName(value = "PAGE_SIZE")
    public String pageSize;
    @SerializedName(value = "NOW_PAGE")
    public String nowPage;
    @SerializedName(value = "ZC_YN")
    public String zcYn;
    /**
     * ZC_YN and MH_YN are flags held as Strings with no fixed value set.
     */
    @SerializedName(value = "MH_YN")
    public String mhYn;
    @SerializedName(value = "TABLE_NAME")
    public String tableName;
    @SerializedName(value = "EX_TYPE")
    public String exType;
    @SerializedName(value = "IMG_TYPE")
    public String imgType;

    /**
     * LAST_CHG_TIME is text; no date format is parsed or checked here.
     */
    @SerializedName(value = "LAST_CHG_TIME")
    public String lastChgTime;
    @SerializedName(value = "QX_DETAIL")
    public String qxDetail;
    @SerializedName(value = "CMD")
    public String cmd;
    @SerializedName(value = "DH_ID")
    public String dhId;
    @SerializedName(value = "USER_MEMO")
    public String userMemo;

    /**
     * Label is GysInfoBean and the change user prints as chg_user_id; null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "GysInfoBean{" +
                "oper='" + operation + '\'' +
                ", chg_user_id='" + changeUserId + '\'' +
                ", user_cls_id='" + userClsId + '\'' +
                ", menu='" + menu + '\'' +
                ", page_no='" + pageNo + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", area_id='" + areaId + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", pro_id='" + proId + '\'' +
                ", page_size='" + pageSize + '\'' +
                ", now_page='" + nowPage + '\'' +
                ", zc_yn='" + zcYn + '\'' +
                ", mh_yn='" + mhYn + '\'' +
                ", table_name='" + tableName + '\'' +
                ", ex_type='" + exType + '\'' +
                ", img_type='" + imgType + '\'' +
                ", last_chg_time='" + lastChgTime + '\'' +
                ", qx_detail='" + qxDetail + '\'' +
                ", cmd='" + cmd + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                '}';
    }
}

/*
 * Carries one stock-product request: an OPER value plus document, search, paging and product-line
 * fields, all mapped by Gson to upper-case JSON keys. The fields fall into a search group
 * (SEARCH_STR, CLS_ID, PAGE_SIZE, NOW_PAGE, MH_YN) and a product-line group (PRO_ID, COLOR_ID,
 * SIZE_ID, LR_NUM, PRO_MEMO, MORE_UNIT_PRO_ID). Fields a request leaves null are omitted under
 * Gson's default settings.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockProductPostBean implements Serializable {
    @SerializedName(value = "OPER")
    public String operation;
    @SerializedName(value = "DH_ID")
    public String dhId;
    @SerializedName(value = "CK_ID")
    public String ckId;
    @SerializedName(value = "CHG_USER_ID")
    public String chgUserId;
    @SerializedName(value = "CYCL_MEMO")
    public String cyclMemo;
    @SerializedName(value = "IMG_URL")
    public String imgUrl;
    @SerializedName(value = "CANCEL_MEMO")
    public String cancelMemo;
    @SerializedName(value = "CREAT_MEMO")
    public String creatMemo;
    /**
     * ZERO_YN is a flag held as a String; the bean does not limit it to any value set.
     */
    @SerializedName(value = "ZERO_YN")
    public String zeroYn;
    /**
     * Paging values are Strings, so a page size of 20 travels as the JSON string "20", not as a
     * number.
     */
    @SerializedName(value = "PAGE_SIZE")
    public String pageSize;
    @SerializedName(value = "SEARCH_STR")
    public String searchStr;
    @SerializedName(value = "CLS_ID")
    public String clsId;
    @SerializedName(value = "NOW_PAGE")
    public String nowPage;
    @SerializedName(value = "MH_YN")
    public String mhYn;
    @SerializedName(value = "PRO_ID")
    public String proId;
    @SerializedName(value = "COLOR_ID")
    public String colorId;
    /**
     * LR_NUM is a String quantity, kept as typed text with no numeric check.
     */
    @SerializedName(value = "LR_NUM")
    public String lrNum;
    @SerializedName(value = "PRO_MEMO")
    public String proMemo;
    @SerializedName(value = "MORE_UNIT_PRO_ID")
    public String moreUnitProId; //商品多单位
    @SerializedName(value = "SIZE_ID") //尺码
    public String sizeId;

    /**
     * Label is KcPdPostBean; fields print in declaration order under lower-case keys, with null
     * shown as 'null'.
     */
    @Override
    public String toString() {
        return "KcPdPostBean{" +
                "oper='" + operation + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", ck_id='" + ckId + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", cycl_memo='" + cyclMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", cancel_memo='" + cancelMemo + '\'' +
                ", creat_memo='" + creatMemo + '\'' +
                ", zero_yn='" + zeroYn + '\'' +
                ", page_size='" + pageSize + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", now_page='" + nowPage + '\'' +
                ", mh_yn='" + mhYn + '\'' +
                ", pro_id='" + proId + '\'' +
                ", color_id='" + colorId + '\'' +
                ", lr_num='" + lrNum + '\'' +
                ", pro_memo='" + proMemo + '\'' +
                ", more_unit_pro_id='" + moreUnitProId + '\'' +
                ", size_id='" + sizeId + '\'' +
                '}';
    }
}

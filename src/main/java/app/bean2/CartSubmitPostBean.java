/*
 * Builds the cart submission payload: a header of public String fields under upper-case keys plus
 * a list of line items under the lower-case key t_in_detial_tmp, each line an InDetailTmpBean with
 * lower-case keys of its own. Gson turns the whole object into one JSON object with the lines as a
 * nested array, so callers fill the header, build the list, then serialize once. Many header keys
 * reappear on each line, such as CK_ID and ck_id or MALL_ID and mall_id; the two levels are
 * independent fields, and nothing copies values between them. Both classes are Serializable, so
 * filled instances can also go through Java serialization.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车提交进销存
 */
public class CartSubmitPostBean implements Serializable {
    @SerializedName("OPER")
    public String oper;
    @SerializedName("CART_TYPE")
    public String cartType;
    @SerializedName("CK_ID")
    public String ckId;
    /**
     * USER_ID, CHG_USER_ID and CHG_USER further down are three separate keys; setting one leaves
     * the others null.
     */
    @SerializedName("USER_ID")
    public String userId;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("YW_USER_ID")
    public String ywUserId;
    @SerializedName("YW_TIME")
    public String ywTime;
    @SerializedName("DH_ID")
    public String dhId;
    @SerializedName("GYS_ID")
    public String gysId;
    @SerializedName("KH_ID")
    public String khId;
    /**
     * KH_ADR here and KH_ADDRESS further down are different keys carried side by side, each sent
     * only if set.
     */
    @SerializedName("KH_ADR")
    public String khAdr;
    @SerializedName("GYS_ADR")
    public String gysAdr;
    @SerializedName("USER_MEMO")
    public String userMemo;
    @SerializedName("GL_DH_TYPE")
    public String glDhType;
    @SerializedName("GL_DH_ID")
    public String glDhId;
    @SerializedName("DJ_ZKQ_ID")
    public String djZkqId;
    /**
     * Money fields are plain text; the bean adds nothing up, so any total built from them is the
     * caller's job, and text such as "abc" goes out unchanged.
     */
    @SerializedName("DJ_ZKQ_DK_MONEY")
    public String djZkqDkMoney;
    @SerializedName("DJ_YF_MONEY")
    public String djYfMoney;
    @SerializedName("QT_FY_NAME")
    public String qtFyName;
    @SerializedName("QT_FY_MONEY")
    public String qtFyMoney;
    /**
     * Unlike inDetailTmpList this is a single String, so whatever it holds is sent as one string
     * value and not as parsed JSON.
     */
    @SerializedName("TRADE_DETAIL")
    public String tradeDetail;
    /**
     * PAY_WAY with PAY_MONEY and PAY_WAY1 with PAY_WAY1_MONEY form two pairs, each with its own
     * *_NO field below; filling only the first pair leaves the second null, so default Gson omits
     * those keys.
     */
    @SerializedName("PAY_WAY")
    public String payWay;
    @SerializedName("PAY_MONEY")
    public String payMoney;
    @SerializedName("PAY_WAY1")
    public String payWay1;
    @SerializedName("PAY_WAY1_MONEY")
    public String payWay1Money;
    @SerializedName("OPER_TYPE")
    public String operType;
    @SerializedName("KQ_ID")
    public String kqId;
    @SerializedName("KQ_DK_MONEY")
    public String kqDkMoney;
    @SerializedName("YH_MONEY")
    public String yhMoney;
    @SerializedName("YH_MEMO")
    public String yhMemo;
    @SerializedName("PAY_WAY_NO")
    public String payWayNo;
    @SerializedName("PAY_WAY1_NO")
    public String payWay1No;
    /**
     * Despite the ARR in its key this is one String, so several values have to be joined into text
     * by the caller before sending.
     */
    @SerializedName("SUB_DH_ARR")
    public String subDhArr;
    @SerializedName("ADV_DJ_TYPE")
    public String advDjType;     // 入库明细类型
    @SerializedName("ADV_DH_ID")
    public String advDhId;

    /**
     * T_FROM, CHG_USER and TIMESTAMP also exist on each line item as t_from, chg_user and
     * timestamp; values set here are not copied to the lines.
     */
    @SerializedName("T_FROM")
    public String tFrom;
    @SerializedName("CHG_USER")
    public String chgUser;
    @SerializedName("TIMESTAMP")
    public String timestamp;
    @SerializedName("KH_ADDRESS")
    public String khAddress;

    @SerializedName("IMG_URL")
    public String imgUrl;

    /**
     * The key keeps the spelling t_in_detial_tmp, and incoming JSON must match it exactly for Gson
     * to fill this list. A null list is left out of the output, an empty one is written as []. The
     * field's type is the List interface, so Java serialization succeeds only if the list assigned
     * is itself serializable, as ArrayList is.
     */
    @SerializedName("t_in_detial_tmp")
    public List<InDetailTmpBean> inDetailTmpList;

    @Override
    public String toString() {
        // Prints every header field, but not in declaration order: trade_detail and dj_yf_money
        // come after the pay fields, and kh_address after kq_dk_money. The line items follow
        // through List.toString, which calls each item's own toString, and a null list prints as
        // null. The output starts with CgJtHPostBean, not the class name.
        return "CgJtHPostBean{" +
                "oper='" + oper + '\'' +
                ", cart_type='" + cartType + '\'' +
                ", ck_id='" + ckId + '\'' +
                ", user_id='" + userId + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", yw_user_id='" + ywUserId + '\'' +
                ", yw_time='" + ywTime + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", gys_id='" + gysId + '\'' +
                ", kh_id='" + khId + '\'' +
                ", kh_adr='" + khAdr + '\'' +
                ", gys_adr='" + gysAdr + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", gl_dh_type='" + glDhType + '\'' +
                ", gl_dh_id='" + glDhId + '\'' +
                ", dj_zkq_id='" + djZkqId + '\'' +
                ", dj_zkq_dk_money='" + djZkqDkMoney + '\'' +
                ", qt_fy_name='" + qtFyName + '\'' +
                ", qt_fy_money='" + qtFyMoney + '\'' +
                ", pay_way='" + payWay + '\'' +
                ", pay_money='" + payMoney + '\'' +
                ", pay_way1='" + payWay1 + '\'' +
                ", pay_way1_money='" + payWay1Money + '\'' +
                ", trade_detail='" + tradeDetail + '\'' +
                ", dj_yf_money='" + djYfMoney + '\'' +
                ", oper_type='" + operType + '\'' +
                ", kq_id='" + kqId + '\'' +
                ", kq_dk_money='" + kqDkMoney + '\'' +
                ", kh_address='" + khAddress + '\'' +
                ", yh_money='" + yhMoney + '\'' +
                ", yh_memo='" + yhMemo + '\'' +
                ", pay_way_no='" + payWayNo + '\'' +
                ", pay_way1_no='" + payWay1No + '\'' +
                ", sub_dh_arr='" + subDhArr + '\'' +
                ", adv_dj_type='" + advDjType + '\'' +
                ", adv_dh_id='" + advDhId + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", chg_user='" + chgUser + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", t_in_detial_tmp=" + inDetailTmpList +
                '}';
    }

    /**
     * Static nested class, so a line item holds no reference to an enclosing CartSubmitPostBean
     * and can be built, filled by Gson or Java-serialized on its own. Its keys are lower-case,
     * unlike the outer bean's.
     */
    public static class InDetailTmpBean implements Serializable {
        /**
         * The Java name differs from the JSON key: code uses recordId while the payload uses id.
         */
        @SerializedName("id")
        public String recordId;   // 记录号
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("rk_state")
        public String rkState;
        @SerializedName("more_unit_pro_id")
        public String moreUnitProId;
        @SerializedName("pro_name")
        public String proName;
        @SerializedName("pro_size")
        public String proSize;
        @SerializedName("color_name")
        public String colorName;
        @SerializedName("size_name")
        public String sizeName;
        @SerializedName("color_size_name")
        public String colorSizeName;
        /**
         * Each amount on the line is independent text; nothing here derives pro_total_price,
         * pro_zked_price or pro_zked_total_price from other fields, so the caller must keep them
         * consistent.
         */
        @SerializedName("in_price")
        public String inPrice;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("stock")
        public String stock;
        /**
         * The four *_zk_value keys are stored separately and never combined in this class.
         */
        @SerializedName("kh_zk_value")
        public String khZkValue;
        @SerializedName("pro_total_price")
        public String proTotalPrice;
        @SerializedName("ml_zk_value")
        public String mlZkValue;
        @SerializedName("zd_zk_value")
        public String zdZkValue;
        @SerializedName("kq_zk_value")
        public String kqZkValue;
        @SerializedName("pro_zked_price")
        public String proZkedPrice;
        @SerializedName("pro_zked_total_price")
        public String proZkedTotalPrice;
        @SerializedName("pro_old_price")
        public String proOldPrice;
        @SerializedName("pro_old_total_price")
        public String proOldTotalPrice;
        @SerializedName("sale_lrl")
        public String saleLrl;
        @SerializedName("sale_mll")
        public String saleMll;
        @SerializedName("kw")
        public String kw;
        @SerializedName("tc_way")
        public String tcWay;
        @SerializedName("tc_value")
        public String tcValue;
        @SerializedName("tc_money")
        public String tcMoney;
        /**
         * printed_num, th_num and th_printed_num are counts held as text, so they must be parsed
         * before any arithmetic.
         */
        @SerializedName("printed_num")
        public String printedNum;
        @SerializedName("th_num")
        public String thNum;
        @SerializedName("th_printed_num")
        public String thPrintedNum;
        @SerializedName("cx_dh_id")
        public String cxDhId;
        @SerializedName("t_from")
        public String tFrom;
        @SerializedName("chg_user")
        public String chgUser;
        @SerializedName("timestamp")
        public String timestamp;

        /**
         * The header also has OPER_TYPE; the two are set separately, and one does not fall back to
         * the other.
         */
        @SerializedName("oper_type")
        public String operType;

        /**
         * From cart_type on, the line repeats header keys in lower case, such as ck_id, gys_id,
         * kh_id, mall_id and yw_user_id. Gson fills them only from the line's own JSON object,
         * never from the header.
         */
        @SerializedName("cart_type")
        public String cartType;
        @SerializedName("cds_id")
        public String cdsId;
        @SerializedName("ck_id")
        public String ckId;
        @SerializedName("inout_mark")
        public String inoutMark;
        @SerializedName("gys_id")
        public String gysId;
        @SerializedName("kh_id")
        public String khId;
        @SerializedName("yw_user_id")
        public String ywUserId;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("chg_user_id")
        public String chgUserId;
        @SerializedName("yw_time")
        public String ywTime;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("pro_id")
        public String proId;
        /**
         * old_price and pro_old_price are distinct keys with separate fields.
         */
        @SerializedName("old_price")
        public String oldPrice;
        /**
         * pro_num and zs_num are separate text counts; nothing here adds them together.
         */
        @SerializedName("pro_num")
        public String proNum;
        @SerializedName("zs_num")
        public String zsNum;
        @SerializedName("pro_price")
        public String proPrice;
        @SerializedName("pro_unit")
        public String proUnit;
        @SerializedName("unit_num")
        public String unitNum;
        @SerializedName("color_id")
        public String colorId;
        @SerializedName("size_id")
        public String sizeId;
        @SerializedName("pro_memo")
        public String proMemo;
        @SerializedName("yh_memo")
        public String yhMemo;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("user_id")
        public String userId;

        @Override
        public String toString() {
            // Lists fields in an order unlike their declaration: the block from cart_type to
            // user_id first, then t_from, oper_type and id, so the record id appears mid-string.
            // The output starts with TInDetialTmpBean.
            return "TInDetialTmpBean{" +
                    "cart_type='" + cartType + '\'' +
                    ", cds_id='" + cdsId + '\'' +
                    ", ck_id='" + ckId + '\'' +
                    ", inout_mark='" + inoutMark + '\'' +
                    ", gys_id='" + gysId + '\'' +
                    ", kh_id='" + khId + '\'' +
                    ", yw_user_id='" + ywUserId + '\'' +
                    ", mall_id='" + mallId + '\'' +
                    ", chg_user_id='" + chgUserId + '\'' +
                    ", yw_time='" + ywTime + '\'' +
                    ", user_memo='" + userMemo + '\'' +
                    ", pro_id='" + proId + '\'' +
                    ", old_price='" + oldPrice + '\'' +
                    ", pro_num='" + proNum + '\'' +
                    ", zs_num='" + zsNum + '\'' +
                    ", pro_price='" + proPrice + '\'' +
                    ", pro_unit='" + proUnit + '\'' +
                    ", unit_num='" + unitNum + '\'' +
                    ", color_id='" + colorId + '\'' +
                    ", size_id='" + sizeId + '\'' +
                    ", pro_memo='" + proMemo + '\'' +
                    ", yh_memo='" + yhMemo + '\'' +
                    ", chg_time='" + chgTime + '\'' +
                    ", user_id='" + userId + '\'' +
                    ", t_from='" + tFrom + '\'' +
                    ", oper_type='" + operType + '\'' +
                    ", id='" + recordId + '\'' +
                    ", dh_id='" + dhId + '\'' +
                    ", rk_state='" + rkState + '\'' +
                    ", more_unit_pro_id='" + moreUnitProId + '\'' +
                    ", pro_name='" + proName + '\'' +
                    ", pro_size='" + proSize + '\'' +
                    ", color_name='" + colorName + '\'' +
                    ", size_name='" + sizeName + '\'' +
                    ", color_size_name='" + colorSizeName + '\'' +
                    ", in_price='" + inPrice + '\'' +
                    ", sale_price='" + salePrice + '\'' +
                    ", stock='" + stock + '\'' +
                    ", kh_zk_value='" + khZkValue + '\'' +
                    ", pro_total_price='" + proTotalPrice + '\'' +
                    ", ml_zk_value='" + mlZkValue + '\'' +
                    ", zd_zk_value='" + zdZkValue + '\'' +
                    ", kq_zk_value='" + kqZkValue + '\'' +
                    ", pro_zked_price='" + proZkedPrice + '\'' +
                    ", pro_zked_total_price='" + proZkedTotalPrice + '\'' +
                    ", pro_old_price='" + proOldPrice + '\'' +
                    ", pro_old_total_price='" + proOldTotalPrice + '\'' +
                    ", sale_lrl='" + saleLrl + '\'' +
                    ", sale_mll='" + saleMll + '\'' +
                    ", kw='" + kw + '\'' +
                    ", tc_way='" + tcWay + '\'' +
                    ", tc_value='" + tcValue + '\'' +
                    ", tc_money='" + tcMoney + '\'' +
                    ", printed_num='" + printedNum + '\'' +
                    ", th_num='" + thNum + '\'' +
                    ", th_printed_num='" + thPrintedNum + '\'' +
                    ", cx_dh_id='" + cxDhId + '\'' +
                    ", chg_user='" + chgUser + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }

}

/*
 * Gson target for the product report response: each "data" element becomes a ProductItem and each
 * "total" element becomes a ProductTotal. Every value stays a String exactly as the JSON gives it,
 * so any arithmetic or sorting needs parsing by the caller; rowType is the only numeric field.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductReport implements Serializable {
    @SerializedName("data")
    public List<ProductItem> items;

    @SerializedName("total")
    public List<ProductTotal> totals;

    /**
     * Holds both per-row keys such as pro_num and zs_num and t_-prefixed keys such as t_num and
     * t_zs_num; Gson fills whichever the JSON row carries and leaves the rest null.
     */
    public static class ProductItem implements Serializable {

        @SerializedName("yw_time")
        public String time;

        @SerializedName("dh_id")
        public String orderId;

        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("pro_unit")
        public String proUnit;

        @SerializedName("in_price")
        public String inPrice;

        @SerializedName("pro_num")
        public String proNum;

        @SerializedName("zs_num")
        public String zsNum;

        @SerializedName("pro_zked_price")
        public String proZkedPrice;

        @SerializedName("pro_zked_total_price")
        public String proZkedTotalPrice;

        @SerializedName("in_total_price")
        public String inTotalPrice;

        @SerializedName("pro_old_price")
        public String proOldPrice;

        @SerializedName("pro_old_total_price")
        public String proOldTotalPrice;

        @SerializedName("mlr_money")
        public String mlrMoney;

        @SerializedName("sale_mll")
        public String saleMll;

        /**
         * Java names here differ from their keys (yh_memo, t_type, t_from), so match server output
         * by the annotation string, not the field name.
         */
        @SerializedName("yh_memo")
        public String discountMemo;

        @SerializedName("pro_memo")
        public String proMemo;

        @SerializedName("tc_way")
        public String tcWay;

        @SerializedName("tc_value")
        public String tcValue;

        @SerializedName("tc_money")
        public String tcMoney;

        @SerializedName("jf_value")
        public String jfValue;

        @SerializedName("t_type")
        public String type;

        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("yw_user_name")
        public String ywUserName;

        @SerializedName("t_from")
        public String sourceFrom;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("cls_name")
        public String clsName;

        @SerializedName("creat_user_name")
        public String creatUserName;

        @SerializedName("creat_time")
        public String creatTime;

        @SerializedName("check_user_name")
        public String checkUserName;

        @SerializedName("state")
        public String state;

        @SerializedName("t_num")
        public String tNum;

        @SerializedName("t_zs_num")
        public String tZsNum;

        @SerializedName("t_money")
        public String tMoney;

        /**
         * TR is kept as a String while TP is an int, so a non-numeric TP value makes Gson throw
         * and fail the parse of the whole response.
         */
        @SerializedName("TR")
        public String rowTag;

        @SerializedName("TP")
        public int rowType;

        /**
         * Not bound by any annotation, so Gson reads and writes it as "checked"; parsed rows
         * default to false.
         */
        public boolean checked = false;

    }

    /**
     * Mirrors a subset of the ProductItem keys plus t_count, which no item field carries; a
     * missing key leaves its field null, not "0".
     */
    public static class ProductTotal implements Serializable {
        @SerializedName("pro_num")
        public String proNum;

        @SerializedName("zs_num")
        public String zsNum;

        @SerializedName("pro_zked_total_price")
        public String proZkedTotalPrice;

        @SerializedName("pro_old_total_price")
        public String proOldTotalPrice;

        @SerializedName("mlr_money")
        public String mlrMoney;

        @SerializedName("t_num")
        public String tNum;

        @SerializedName("t_zs_num")
        public String tZsNum;

        @SerializedName("t_money")
        public String tMoney;

        @SerializedName("t_count")
        public String tCount;
    }
}

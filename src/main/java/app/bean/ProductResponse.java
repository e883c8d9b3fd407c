/*
 * Gson binding for a product reply with two parallel arrays: data holds product rows, and
 * group_detail holds component lines with a sub product id, quantity, name, unit and stock. No
 * field ties a group_detail line back to a data row; only sub_pro_id identifies the component. All
 * values, including prices and stock counts, stay strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductResponse implements Serializable {
    @SerializedName("data")
    public List<Product> items;

    /**
     * Filled only when the reply includes group_detail, otherwise null, whether or not data is
     * present.
     */
    @SerializedName("group_detail")
    public List<ProductGroupDetail> groupDetails;

    /**
     * A component line. sub_pro_num is text, so any quantity arithmetic needs parsing first, and
     * stock here is separate from Product.stock.
     */
    public static  class ProductGroupDetail implements Serializable{
        @SerializedName("sub_pro_id")
        public String subProId;

        @SerializedName("sub_pro_num")
        public String subProNum;

        @SerializedName("chg_user_id")
        public String chgUserId;

        @SerializedName("chg_user_name")
        public String chgUserName;

        @SerializedName("asc_desc")
        public String ascDesc;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("unit")
        public String unit;

        @SerializedName("stock")
        public String stock;
    }

    /**
     * One product row. No toString is defined, so logging a row shows only the default Object
     * form.
     */
    public static class Product implements Serializable {
        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("cls_name")
        public String clsName;

        @SerializedName("cls_id")
        public String clsId;

        @SerializedName("gys_id")
        public String gysId;

        @SerializedName("gys_name")
        public String gysName;

        @SerializedName("stock")
        public String stock;

        /**
         * Each price key, in_price through ps_price plus online_price, is its own string, and none
         * is computed from another in this type.
         */
        @SerializedName("in_price")
        public String inPrice;

        @SerializedName("pf_price")
        public String pfPrice;

        @SerializedName("vip_price")
        public String vipPrice;

        /**
         * vip_price1 to vip_price3 map to three fields separate from vip_price; a reply may fill
         * any subset and leave the rest null.
         */
        @SerializedName("vip_price1")
        public String vipPrice1;

        @SerializedName("vip_price2")
        public String vipPrice2;

        @SerializedName("vip_price3")
        public String vipPrice3;

        @SerializedName("sale_price")
        public String salePrice;

        @SerializedName("tj_sale_price")
        public String tjSalePrice;

        @SerializedName("low_sale_price")
        public String lowSalePrice;

        @SerializedName("ps_price")
        public String psPrice;

        @SerializedName("state")
        public String state;

        @SerializedName("online_state")
        public String onlineState;

        @SerializedName("online_price")
        public String onlinePrice;

        @SerializedName("pp_name")
        public String ppName;
        @SerializedName("rank")
        public String rank;

        /**
         * Keys ending in _yn, here and in sale_show_yn, mall_chg_price_yn, gl_kc_yn and jf_yn,
         * stay raw strings with no boolean conversion.
         */
        @SerializedName("sale_chg_price_yn")
        public String saleChgPriceYn;

        @SerializedName("sale_zk_yn")
        public String saleZkYn;

        @SerializedName("bzq")
        public String bzq;

        @SerializedName("zbm")
        public String zbm;

        @SerializedName("unit")
        public String unit;

        @SerializedName("size")
        public String size;

        /**
         * low_stock, max_stock and stock are strings, so comparing them needs numeric parsing;
         * compared as text, "10" sorts before "9".
         */
        @SerializedName("low_stock")
        public String lowStock;

        @SerializedName("max_stock")
        public String maxStock;

        @SerializedName("price_way")
        public String priceWay;

        @SerializedName("sale_show_yn")
        public String saleShowYn;

        @SerializedName("mall_chg_price_yn")
        public String mallChgPriceYn;

        @SerializedName("gl_kc_yn")
        public String glKcYn;

        @SerializedName("tc_value")
        public String tcValue;

        @SerializedName("tc_way")
        public String tcWay;

        @SerializedName("li_liao")
        public String liLiao;

        @SerializedName("mian_liao")
        public String mianLiao;

        @SerializedName("online_memo")
        public String onlineMemo;

        @SerializedName("pro_type")
        public String proType;

        @SerializedName("chg_user_name")
        public String chgUserName;

        @SerializedName("chg_time")
        public String chgTime;

        @SerializedName("asc_desc")
        public String ascDesc;

        @SerializedName("user_memo")
        public String userMemo;

        @SerializedName("pro_img_url")
        public String proImgUrl;

        @SerializedName("pro_address")
        public String proAddress;

        @SerializedName("jf_value")
        public String jfValue;

        @SerializedName("jf_yn")
        public String jfYn;

        @SerializedName("mall_name")
        public String mallName;

        /**
         * print_count is also text, so incrementing it means parsing, adding and converting back.
         */
        @SerializedName("print_count")
        public String printCount;

        /**
         * sub_cls_id1 and sub_cls_id2 are separate from cls_id and from each other.
         */
        @SerializedName("sub_cls_id1")
        public String subClsId1;

        @SerializedName("sub_cls_id2")
        public String subClsId2;
    }
}

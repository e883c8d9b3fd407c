/*
 * Gson binding for a data array of rule rows. Each row maps 44 JSON keys one to one onto string
 * fields, covering class ids and names, price values, time windows, show flags and audit columns.
 * Its toString prints every field under its JSON key. Nothing is parsed beyond strings, so
 * amounts, times and flags reach callers as raw text.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PointsRuleResponse implements Serializable {

    /**
     * Bound to the reply key data; a reply without it leaves rules null, so check for null before
     * iterating.
     */
    @SerializedName("data")
    public List<PointsRule> rules;

    /**
     * One rule row; Gson sets only the fields whose keys appear in the row and leaves the rest
     * null.
     */
    public static class PointsRule implements Serializable {
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("pym")
        public String pym;
        /**
         * p_cls_id and pcls_id are two separate JSON keys, bound to pClsId and pclsId, whose names
         * differ only in case. Gson fills each on its own, so one may be null while the other is
         * set.
         */
        @SerializedName("p_cls_id")
        public String pClsId;
        @SerializedName("dr_price_zk_value")
        public String drPriceZkValue;
        /**
         * dc_price_way and price_way further down are separate keys, and each field is read only
         * from its own key.
         */
        @SerializedName("dc_price_way")
        public String dcPriceWay;
        @SerializedName("state")
        public String state;
        @SerializedName("asc_desc")
        public String ascDesc;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("creat_user_id")
        public String creatUserId;
        @SerializedName("creat_user_name")
        public String creatUserName;
        @SerializedName("creat_time")
        public String creatTime;
        @SerializedName("chg_user_id")
        public String chgUserId;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("can_del")
        public String canDel;
        @SerializedName("t_from")
        public String tFrom;
        @SerializedName("price_way")
        public String priceWay;
        /**
         * Distinct from pClsId above; confirm which key a reply actually sends before reading
         * either one.
         */
        @SerializedName("pcls_id")
        public String pclsId;
        /**
         * zk_value is a separate key from dr_price_zk_value above; neither field is filled from
         * the other.
         */
        @SerializedName("zk_value")
        public String zkValue;
        @SerializedName("jf_way")
        public String jfWay;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("jf_way_money")
        public String jfWayMoney;
        @SerializedName("online_name")
        public String onlineName;
        /**
         * online_show_yn and the other keys ending in _yn are kept as strings. Gson does no
         * boolean conversion, so callers compare the raw text.
         */
        @SerializedName("online_show_yn")
        public String onlineShowYn;
        @SerializedName("pos_show_yn")
        public String posShowYn;
        @SerializedName("area_id")
        public String areaId;
        @SerializedName("jf_to_money_value")
        public String jfToMoneyValue;
        @SerializedName("tj_jf_yn")
        public String tjJfYn;
        @SerializedName("jf_qz_yn")
        public String jfQzYn;
        @SerializedName("auto_fk_yn")
        public String autoFkYn;
        @SerializedName("cz_zkk_yn")
        public String czZkkYn;
        @SerializedName("use_fw")
        public String useFw;
        /**
         * Values such as kq_money and rule_xf_money arrive as strings, so parsing and rounding are
         * left to callers.
         */
        @SerializedName("kq_money")
        public String kqMoney;
        @SerializedName("rule_xf_money")
        public String ruleXfMoney;
        /**
         * start_time/over_time and the cx_ prefixed window below are separate pairs, each with its
         * own value key, jf_get_value and cx_jf_get_value. None of them is derived from another.
         */
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("over_time")
        public String overTime;
        @SerializedName("jf_get_value")
        public String jfGetValue;
        @SerializedName("cx_start_time")
        public String cxStartTime;
        @SerializedName("cx_over_time")
        public String cxOverTime;
        @SerializedName("cx_jf_get_value")
        public String cxJfGetValue;
        @SerializedName("can_use_cs")
        public String canUseCs;
        @SerializedName("web_mr")
        public String webMr;

        /**
         * Prints all 44 fields in declaration order under their JSON keys, with the prefix
         * DataBean{. A field added to the class shows in logs only if it is also appended here.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cls_id='" + clsId + '\'' +
                    ", cls_name='" + clsName + '\'' +
                    ", pym='" + pym + '\'' +
                    ", p_cls_id='" + pClsId + '\'' +
                    ", dr_price_zk_value='" + drPriceZkValue + '\'' +
                    ", dc_price_way='" + dcPriceWay + '\'' +
                    ", state='" + state + '\'' +
                    ", asc_desc='" + ascDesc + '\'' +
                    ", user_memo='" + userMemo + '\'' +
                    ", img_url='" + imgUrl + '\'' +
                    ", creat_user_id='" + creatUserId + '\'' +
                    ", creat_user_name='" + creatUserName + '\'' +
                    ", creat_time='" + creatTime + '\'' +
                    ", chg_user_id='" + chgUserId + '\'' +
                    ", chg_user_name='" + chgUserName + '\'' +
                    ", chg_time='" + chgTime + '\'' +
                    ", can_del='" + canDel + '\'' +
                    ", t_from='" + tFrom + '\'' +
                    ", price_way='" + priceWay + '\'' +
                    ", pcls_id='" + pclsId + '\'' +
                    ", zk_value='" + zkValue + '\'' +
                    ", jf_way='" + jfWay + '\'' +
                    ", mall_id='" + mallId + '\'' +
                    ", jf_way_money='" + jfWayMoney + '\'' +
                    ", online_name='" + onlineName + '\'' +
                    ", online_show_yn='" + onlineShowYn + '\'' +
                    ", pos_show_yn='" + posShowYn + '\'' +
                    ", area_id='" + areaId + '\'' +
                    ", jf_to_money_value='" + jfToMoneyValue + '\'' +
                    ", tj_jf_yn='" + tjJfYn + '\'' +
                    ", jf_qz_yn='" + jfQzYn + '\'' +
                    ", auto_fk_yn='" + autoFkYn + '\'' +
                    ", cz_zkk_yn='" + czZkkYn + '\'' +
                    ", use_fw='" + useFw + '\'' +
                    ", kq_money='" + kqMoney + '\'' +
                    ", rule_xf_money='" + ruleXfMoney + '\'' +
                    ", start_time='" + startTime + '\'' +
                    ", over_time='" + overTime + '\'' +
                    ", jf_get_value='" + jfGetValue + '\'' +
                    ", cx_start_time='" + cxStartTime + '\'' +
                    ", cx_over_time='" + cxOverTime + '\'' +
                    ", cx_jf_get_value='" + cxJfGetValue + '\'' +
                    ", can_use_cs='" + canUseCs + '\'' +
                    ", web_mr='" + webMr + '\'' +
                    '}';
        }
    }
}

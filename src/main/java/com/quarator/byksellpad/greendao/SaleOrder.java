/*
 * Holds one sales order as a flat set of strings, covering order identity, member balances,
 * totals, staff, audit times, payment, delivery and remarks. Gson fills it by matching each
 * @SerializedName key against the JSON, building the object with the no-argument constructor and
 * then writing the fields directly. Code can instead pass every value at once to the all-arguments
 * constructor. Getters hand back the stored strings unchanged, setters cover every private field,
 * and rc, tr and tp stay public. The class computes nothing from its values.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * Every field, including amounts, counts, points and times, is a String, so callers must parse
 * them. Gson stores a JSON number such as 12.5 as the text "12.5", and a key absent from the JSON
 * leaves its field null.
 */
public class SaleOrder {
    /**
     * The same oper_type key also appears on PayRecord, so both types read it from JSON under one
     * name.
     */
    @SerializedName("oper_type")
    private String operType;
    /**
     * PayRecord carries a field under the same dh_id key; nothing in this class links the two
     * records.
     */
    @SerializedName("dh_id")
    private String dhId;
    /**
     * Like dh_id, mall_id appears on PayRecord too, under the same key, and each object keeps its
     * own copy.
     */
    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("ck_id")
    private String ckId;
    @SerializedName("t_type")
    private String tType;
    @SerializedName("inout_mark")
    private String inoutMark;
    @SerializedName("state")
    private String state;
    @SerializedName("kq_id")
    private String kqId;
    /**
     * Stored apart from kq_id; no check here ties an amount in this field to the presence of an
     * id.
     */
    @SerializedName("kq_dk_money")
    private String kqDkMoney;
    @SerializedName("vip_id")
    private String vipId;
    @SerializedName("vip_name")
    private String vipName;
    @SerializedName("vip_address")
    private String vipAddress;
    /**
     * Each old and now value of a vip_ pair is kept side by side, as are qb_old_money and
     * qb_now_money below. The class never derives one from the other or works out their
     * difference, so the sender must set both.
     */
    @SerializedName("vip_old_wl_money")
    private String vipOldWlMoney;
    @SerializedName("vip_now_wl_money")
    private String vipNowWlMoney;
    @SerializedName("vip_old_jf")
    private String vipOldJf;
    @SerializedName("vip_now_jf")
    private String vipNowJf;
    /**
     * vip_zq_day is text too, so a day count like "30" must be parsed before any arithmetic.
     */
    @SerializedName("vip_zq_day")
    private String vipZqDay;
    @SerializedName("vip_sx_money")
    private String vipSxMoney;
    @SerializedName("vip_old_yf_money")
    private String vipOldYfMoney;
    @SerializedName("vip_now_yf_money")
    private String vipNowYfMoney;
    @SerializedName("qb_old_money")
    private String qbOldMoney;
    @SerializedName("qb_now_money")
    private String qbNowMoney;
    @SerializedName("qt_fy_name")
    private String qtFyName;
    @SerializedName("qt_fy_money")
    private String qtFyMoney;
    /**
     * pro_t_count, pro_t_num and pro_zs_num are text like the money fields. A count sent as the
     * JSON number 3 is stored as "3", or as "3.0" if sent as 3.0, so compare them as numbers
     * rather than as strings.
     */
    @SerializedName("pro_t_count")
    private String proTCount;
    @SerializedName("pro_t_num")
    private String proTNum;
    @SerializedName("pro_zs_num")
    private String proZsNum;
    /**
     * pro_old_total_money and pro_total_money arrive separately. For example "100.00" and "90.00"
     * are stored as given, and the gap between them is not worked out here or checked against
     * yh_money.
     */
    @SerializedName("pro_old_total_money")
    private String proOldTotalMoney;
    @SerializedName("pro_total_money")
    private String proTotalMoney;
    /**
     * yh_money and yh_memo are independent fields, so a memo may be set with no amount, or the
     * other way round.
     */
    @SerializedName("yh_money")
    private String yhMoney;
    @SerializedName("yh_memo")
    private String yhMemo;
    @SerializedName("yf_money")
    private String yfMoney;
    @SerializedName("in_money")
    private String inMoney;
    @SerializedName("yw_user_id")
    private String ywUserId;
    @SerializedName("yw_user_name")
    private String ywUserName;
    @SerializedName("t_ml_money")
    private String tMlMoney;
    @SerializedName("t_tc_money")
    private String tTcMoney;
    /**
     * t_jf_value sits apart from vip_old_jf and vip_now_jf, and the class does not add it to
     * either.
     */
    @SerializedName("t_jf_value")
    private String tJfValue;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("gl_dh_type")
    private String glDhType;
    @SerializedName("gl_dh_id")
    private String glDhId;
    /**
     * sub_dh_arr is declared as a String, so Gson can fill it only from a JSON string, number or
     * boolean. A JSON array under this key makes deserialization of the whole object fail.
     */
    @SerializedName("sub_dh_arr")
    private String subDhArr;
    @SerializedName("adv_dj_type")
    private String advDjType;
    @SerializedName("adv_dh_id")
    private String advDhId;
    /**
     * Time values such as yw_time, creat_time, check_time and chg_time are plain text in whatever
     * format the JSON carries; no date parsing or time zone handling happens here.
     */
    @SerializedName("yw_time")
    private String ywTime;
    @SerializedName("creat_user_id")
    private String creatUserId;
    @SerializedName("creat_user_name")
    private String creatUserName;
    @SerializedName("creat_time")
    private String creatTime;
    @SerializedName("check_user_id")
    private String checkUserId;
    @SerializedName("check_user_name")
    private String checkUserName;
    @SerializedName("check_time")
    private String checkTime;
    @SerializedName("chg_user_id")
    private String chgUserId;
    @SerializedName("chg_user_name")
    private String chgUserName;
    /**
     * chg_time, chg_user and timestamp are separate fields with no link between them in this
     * class, and setting one leaves the others untouched.
     */
    @SerializedName("chg_time")
    private String chgTime;
    /**
     * img_url is stored as received; nothing here checks or loads it.
     */
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("t_from")
    private String tFrom;
    @SerializedName("chg_user")
    private String chgUser;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("user_adr_id")
    private String userAdrId;
    /**
     * order_state and state above are two distinct keys stored in separate fields, and the class
     * does not derive one from the other.
     */
    @SerializedName("order_state")
    private String orderState;
    @SerializedName("pay_user_id")
    private String payUserId;
    @SerializedName("pay_user_name")
    private String payUserName;
    /**
     * Two payment groups are held: pay_way with pay_money and pay_way_no, and pay_way1 with
     * pay_way1_money and pay_way1_no. The class does not check that they add up to any total or to
     * no_pay_money.
     */
    @SerializedName("pay_money")
    private String payMoney;
    @SerializedName("pay_way")
    private String payWay;
    @SerializedName("pay_way_no")
    private String payWayNo;
    @SerializedName("pay_way1")
    private String payWay1;
    @SerializedName("pay_way1_money")
    private String payWay1Money;
    @SerializedName("pay_way1_no")
    private String payWay1No;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("pay_memo")
    private String payMemo;
    @SerializedName("no_pay_money")
    private String noPayMoney;
    @SerializedName("sh_type")
    private String shType;
    @SerializedName("can_sh_time")
    private String canShTime;
    @SerializedName("finish_person_name")
    private String finishPersonName;
    @SerializedName("finish_time")
    private String finishTime;
    /**
     * The key fish_person_type is matched exactly as written, while finish_person_name above uses
     * a different prefix. The JSON must use both spellings for both fields to be filled.
     */
    @SerializedName("fish_person_type")
    private String fishPersonType;
    @SerializedName("qh_code")
    private String qhCode;
    /**
     * wl_num, wl_no, wl_money and wl_memo form one group under the wl_ prefix, held apart from
     * vip_old_wl_money and vip_now_wl_money above.
     */
    @SerializedName("wl_num")
    private String wlNum;
    @SerializedName("wl_no")
    private String wlNo;
    @SerializedName("wl_money")
    private String wlMoney;
    @SerializedName("wl_memo")
    private String wlMemo;
    /**
     * other_money and other_memo are a pair alongside qt_fy_name and qt_fy_money above, and each
     * is stored without reference to the others.
     */
    @SerializedName("other_money")
    private String otherMoney;
    @SerializedName("other_memo")
    private String otherMemo;
    @SerializedName("zf_memo")
    private String zfMemo;
    /**
     * jd_yn is the last private field; the constructor, the getters and the setters all follow
     * this declaration order.
     */
    @SerializedName("jd_yn")
    private String jdYn;

    /**
     * rc, tr and tp are public and keyed in uppercase. Gson matches keys case-sensitively, so
     * lowercase rc, tr or tp in the JSON leave them null.
     */
    @SerializedName("RC")
    public String rc;
    @SerializedName("TR")
    public String tr;
    @SerializedName("TP")
    public String tp;

    /**
     * Takes 88 Strings in exactly field declaration order, each parameter named after its JSON
     * key. Because every parameter has the same type, two swapped arguments compile without error
     * and silently land in the wrong fields, so count positions carefully when adding or removing
     * a field.
     */
    public SaleOrder(String oper_type, String dh_id, String mall_id, String ck_id, String t_type, String inout_mark, String state, String kq_id, String kq_dk_money, String vip_id, String vip_name, String vip_address, String vip_old_wl_money, String vip_now_wl_money, String vip_old_jf, String vip_now_jf, String vip_zq_day, String vip_sx_money, String vip_old_yf_money, String vip_now_yf_money, String qb_old_money, String qb_now_money, String qt_fy_name, String qt_fy_money, String pro_t_count, String pro_t_num, String pro_zs_num, String pro_old_total_money, String pro_total_money, String yh_money, String yh_memo, String yf_money, String in_money, String yw_user_id, String yw_user_name, String t_ml_money, String t_tc_money, String t_jf_value, String user_memo, String gl_dh_type, String gl_dh_id, String sub_dh_arr, String adv_dj_type, String adv_dh_id, String yw_time, String creat_user_id, String creat_user_name, String creat_time, String check_user_id, String check_user_name, String check_time, String chg_user_id, String chg_user_name, String chg_time, String img_url, String t_from, String chg_user, String timestamp, String user_adr_id, String order_state, String pay_user_id, String pay_user_name, String pay_money, String pay_way, String pay_way_no, String pay_way1, String pay_way1_money, String pay_way1_no, String pay_time, String pay_memo, String no_pay_money, String sh_type, String can_sh_time, String finish_person_name, String finish_time, String fish_person_type, String qh_code, String wl_num, String wl_no, String wl_money, String wl_memo, String other_money, String other_memo, String zf_memo, String jd_yn, String rc, String tr, String tp) {
        this.operType = oper_type;
        this.dhId = dh_id;
        this.mallId = mall_id;
        this.ckId = ck_id;
        this.tType = t_type;
        this.inoutMark = inout_mark;
        this.state = state;
        this.kqId = kq_id;
        this.kqDkMoney = kq_dk_money;
        this.vipId = vip_id;
        this.vipName = vip_name;
        this.vipAddress = vip_address;
        this.vipOldWlMoney = vip_old_wl_money;
        this.vipNowWlMoney = vip_now_wl_money;
        this.vipOldJf = vip_old_jf;
        this.vipNowJf = vip_now_jf;
        this.vipZqDay = vip_zq_day;
        this.vipSxMoney = vip_sx_money;
        this.vipOldYfMoney = vip_old_yf_money;
        this.vipNowYfMoney = vip_now_yf_money;
        this.qbOldMoney = qb_old_money;
        this.qbNowMoney = qb_now_money;
        this.qtFyName = qt_fy_name;
        this.qtFyMoney = qt_fy_money;
        this.proTCount = pro_t_count;
        this.proTNum = pro_t_num;
        this.proZsNum = pro_zs_num;
        this.proOldTotalMoney = pro_old_total_money;
        this.proTotalMoney = pro_total_money;
        this.yhMoney = yh_money;
        this.yhMemo = yh_memo;
        this.yfMoney = yf_money;
        this.inMoney = in_money;
        this.ywUserId = yw_user_id;
        this.ywUserName = yw_user_name;
        this.tMlMoney = t_ml_money;
        this.tTcMoney = t_tc_money;
        this.tJfValue = t_jf_value;
        this.userMemo = user_memo;
        this.glDhType = gl_dh_type;
        this.glDhId = gl_dh_id;
        this.subDhArr = sub_dh_arr;
        this.advDjType = adv_dj_type;
        this.advDhId = adv_dh_id;
        this.ywTime = yw_time;
        this.creatUserId = creat_user_id;
        this.creatUserName = creat_user_name;
        this.creatTime = creat_time;
        this.checkUserId = check_user_id;
        this.checkUserName = check_user_name;
        this.checkTime = check_time;
        this.chgUserId = chg_user_id;
        this.chgUserName = chg_user_name;
        this.chgTime = chg_time;
        this.imgUrl = img_url;
        this.tFrom = t_from;
        this.chgUser = chg_user;
        this.timestamp = timestamp;
        this.userAdrId = user_adr_id;
        this.orderState = order_state;
        this.payUserId = pay_user_id;
        this.payUserName = pay_user_name;
        this.payMoney = pay_money;
        this.payWay = pay_way;
        this.payWayNo = pay_way_no;
        this.payWay1 = pay_way1;
        this.payWay1Money = pay_way1_money;
        this.payWay1No = pay_way1_no;
        this.payTime = pay_time;
        this.payMemo = pay_memo;
        this.noPayMoney = no_pay_money;
        this.shType = sh_type;
        this.canShTime = can_sh_time;
        this.finishPersonName = finish_person_name;
        this.finishTime = finish_time;
        this.fishPersonType = fish_person_type;
        this.qhCode = qh_code;
        this.wlNum = wl_num;
        this.wlNo = wl_no;
        this.wlMoney = wl_money;
        this.wlMemo = wl_memo;
        this.otherMoney = other_money;
        this.otherMemo = other_memo;
        this.zfMemo = zf_memo;
        this.jdYn = jd_yn;
        this.rc = rc;
        this.tr = tr;
        // The public fields are set last, matching their place after jd_yn in the parameter list.
        this.tp = tp;
    }

    /**
     * Gson builds instances here and then writes fields by reflection, bypassing the setters. A
     * field whose key is missing keeps its default of null.
     */
    public SaleOrder() {
    }

    /**
     * Getters return exactly what was stored, with no trimming, parsing or defaulting, so a value
     * never set comes back null.
     */
    public String getOperType() {
        return this.operType;
    }

    public String getDhId() {
        return this.dhId;
    }

    public String getMallId() {
        return this.mallId;
    }

    public String getCkId() {
        return this.ckId;
    }

    /**
     * The getter name capitalizes the field's leading t, giving getTType for tType. The same
     * pattern holds for getTMlMoney, getTTcMoney, getTJfValue and getTFrom.
     */
    public String getTType() {
        return this.tType;
    }

    public String getInoutMark() {
        return this.inoutMark;
    }

    public String getState() {
        return this.state;
    }

    public String getKqId() {
        return this.kqId;
    }

    public String getKqDkMoney() {
        return this.kqDkMoney;
    }

    public String getVipId() {
        return this.vipId;
    }

    public String getVipName() {
        return this.vipName;
    }

    public String getVipAddress() {
        return this.vipAddress;
    }

    public String getVipOldWlMoney() {
        return this.vipOldWlMoney;
    }

    public String getVipNowWlMoney() {
        return this.vipNowWlMoney;
    }

    public String getVipOldJf() {
        return this.vipOldJf;
    }

    public String getVipNowJf() {
        return this.vipNowJf;
    }

    public String getVipZqDay() {
        return this.vipZqDay;
    }

    public String getVipSxMoney() {
        return this.vipSxMoney;
    }

    public String getVipOldYfMoney() {
        return this.vipOldYfMoney;
    }

    public String getVipNowYfMoney() {
        return this.vipNowYfMoney;
    }

    public String getQbOldMoney() {
        return this.qbOldMoney;
    }

    public String getQbNowMoney() {
        return this.qbNowMoney;
    }

    public String getQtFyName() {
        return this.qtFyName;
    }

    public String getQtFyMoney() {
        return this.qtFyMoney;
    }

    public String getProTCount() {
        return this.proTCount;
    }

    public String getProTNum() {
        return this.proTNum;
    }

    public String getProZsNum() {
        return this.proZsNum;
    }

    public String getProOldTotalMoney() {
        return this.proOldTotalMoney;
    }

    public String getProTotalMoney() {
        return this.proTotalMoney;
    }

    public String getYhMoney() {
        return this.yhMoney;
    }

    public String getYhMemo() {
        return this.yhMemo;
    }

    /**
     * Returns the raw yf_money text. An empty or null value is passed straight through, so callers
     * working out a balance from it must handle both.
     */
    public String getYfMoney() {
        return this.yfMoney;
    }

    public String getInMoney() {
        return this.inMoney;
    }

    public String getYwUserId() {
        return this.ywUserId;
    }

    public String getYwUserName() {
        return this.ywUserName;
    }

    public String getTMlMoney() {
        return this.tMlMoney;
    }

    public String getTTcMoney() {
        return this.tTcMoney;
    }

    public String getTJfValue() {
        return this.tJfValue;
    }

    public String getUserMemo() {
        return this.userMemo;
    }

    public String getGlDhType() {
        return this.glDhType;
    }

    public String getGlDhId() {
        return this.glDhId;
    }

    /**
     * Returns sub_dh_arr as a single string; splitting it into separate ids is up to the caller.
     */
    public String getSubDhArr() {
        return this.subDhArr;
    }

    public String getAdvDjType() {
        return this.advDjType;
    }

    public String getAdvDhId() {
        return this.advDhId;
    }

    public String getYwTime() {
        return this.ywTime;
    }

    public String getCreatUserId() {
        return this.creatUserId;
    }

    public String getCreatUserName() {
        return this.creatUserName;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    public String getCheckUserId() {
        return this.checkUserId;
    }

    public String getCheckUserName() {
        return this.checkUserName;
    }

    public String getCheckTime() {
        return this.checkTime;
    }

    public String getChgUserId() {
        return this.chgUserId;
    }

    public String getChgUserName() {
        return this.chgUserName;
    }

    public String getChgTime() {
        return this.chgTime;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getTFrom() {
        return this.tFrom;
    }

    public String getChgUser() {
        return this.chgUser;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getUserAdrId() {
        return this.userAdrId;
    }

    public String getOrderState() {
        return this.orderState;
    }

    public String getPayUserId() {
        return this.payUserId;
    }

    public String getPayUserName() {
        return this.payUserName;
    }

    public String getPayMoney() {
        return this.payMoney;
    }

    public String getPayWay() {
        return this.payWay;
    }

    public String getPayWayNo() {
        return this.payWayNo;
    }

    public String getPayWay1() {
        return this.payWay1;
    }

    public String getPayWay1Money() {
        return this.payWay1Money;
    }

    public String getPayWay1No() {
        return this.payWay1No;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public String getPayMemo() {
        return this.payMemo;
    }

    /**
     * no_pay_money is returned as stored and is not recomputed from pay_money or pay_way1_money.
     */
    public String getNoPayMoney() {
        return this.noPayMoney;
    }

    public String getShType() {
        return this.shType;
    }

    public String getCanShTime() {
        return this.canShTime;
    }

    public String getFinishPersonName() {
        return this.finishPersonName;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public String getFishPersonType() {
        return this.fishPersonType;
    }

    public String getQhCode() {
        return this.qhCode;
    }

    public String getWlNum() {
        return this.wlNum;
    }

    public String getWlNo() {
        return this.wlNo;
    }

    public String getWlMoney() {
        return this.wlMoney;
    }

    public String getWlMemo() {
        return this.wlMemo;
    }

    public String getOtherMoney() {
        return this.otherMoney;
    }

    public String getOtherMemo() {
        return this.otherMemo;
    }

    public String getZfMemo() {
        return this.zfMemo;
    }

    public String getJdYn() {
        return this.jdYn;
    }

    /**
     * rc, tr and tp also have getters, even though the fields are public and can be read or
     * written directly.
     */
    public String getRc() {
        return this.rc;
    }

    public String getTr() {
        return this.tr;
    }

    public String getTp() {
        return this.tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setOperType(String operType) { this.operType = operType; }
    /**
     * Each setter writes its field with no check, so null or empty strings are accepted and later
     * returned by the getters as they are.
     */
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setCkId(String ckId) { this.ckId = ckId; }
    public void setTType(String tType) { this.tType = tType; }
    public void setInoutMark(String inoutMark) { this.inoutMark = inoutMark; }
    public void setState(String state) { this.state = state; }
    public void setKqId(String kqId) { this.kqId = kqId; }
    public void setKqDkMoney(String kqDkMoney) { this.kqDkMoney = kqDkMoney; }
    public void setVipId(String vipId) { this.vipId = vipId; }
    public void setVipName(String vipName) { this.vipName = vipName; }
    public void setVipAddress(String vipAddress) { this.vipAddress = vipAddress; }
    public void setVipOldWlMoney(String vipOldWlMoney) { this.vipOldWlMoney = vipOldWlMoney; }
    public void setVipNowWlMoney(String vipNowWlMoney) { this.vipNowWlMoney = vipNowWlMoney; }
    public void setVipOldJf(String vipOldJf) { this.vipOldJf = vipOldJf; }
    public void setVipNowJf(String vipNowJf) { this.vipNowJf = vipNowJf; }
    public void setVipZqDay(String vipZqDay) { this.vipZqDay = vipZqDay; }
    public void setVipSxMoney(String vipSxMoney) { this.vipSxMoney = vipSxMoney; }
    public void setVipOldYfMoney(String vipOldYfMoney) { this.vipOldYfMoney = vipOldYfMoney; }
    public void setVipNowYfMoney(String vipNowYfMoney) { this.vipNowYfMoney = vipNowYfMoney; }
    public void setQbOldMoney(String qbOldMoney) { this.qbOldMoney = qbOldMoney; }
    public void setQbNowMoney(String qbNowMoney) { this.qbNowMoney = qbNowMoney; }
    public void setQtFyName(String qtFyName) { this.qtFyName = qtFyName; }
    public void setQtFyMoney(String qtFyMoney) { this.qtFyMoney = qtFyMoney; }
    public void setProTCount(String proTCount) { this.proTCount = proTCount; }
    public void setProTNum(String proTNum) { this.proTNum = proTNum; }
    public void setProZsNum(String proZsNum) { this.proZsNum = proZsNum; }
    public void setProOldTotalMoney(String proOldTotalMoney) { this.proOldTotalMoney = proOldTotalMoney; }
    public void setProTotalMoney(String proTotalMoney) { this.proTotalMoney = proTotalMoney; }
    public void setYhMoney(String yhMoney) { this.yhMoney = yhMoney; }
    public void setYhMemo(String yhMemo) { this.yhMemo = yhMemo; }
    public void setYfMoney(String yfMoney) { this.yfMoney = yfMoney; }
    public void setInMoney(String inMoney) { this.inMoney = inMoney; }
    public void setYwUserId(String ywUserId) { this.ywUserId = ywUserId; }
    public void setYwUserName(String ywUserName) { this.ywUserName = ywUserName; }
    public void setTMlMoney(String tMlMoney) { this.tMlMoney = tMlMoney; }
    public void setTTcMoney(String tTcMoney) { this.tTcMoney = tTcMoney; }
    public void setTJfValue(String tJfValue) { this.tJfValue = tJfValue; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setGlDhType(String glDhType) { this.glDhType = glDhType; }
    public void setGlDhId(String glDhId) { this.glDhId = glDhId; }
    /**
     * Takes the whole sub_dh_arr value as one string and replaces what was there; it does not
     * append.
     */
    public void setSubDhArr(String subDhArr) { this.subDhArr = subDhArr; }
    public void setAdvDjType(String advDjType) { this.advDjType = advDjType; }
    public void setAdvDhId(String advDhId) { this.advDhId = advDhId; }
    public void setYwTime(String ywTime) { this.ywTime = ywTime; }
    public void setCreatUserId(String creatUserId) { this.creatUserId = creatUserId; }
    public void setCreatUserName(String creatUserName) { this.creatUserName = creatUserName; }
    public void setCreatTime(String creatTime) { this.creatTime = creatTime; }
    public void setCheckUserId(String checkUserId) { this.checkUserId = checkUserId; }
    public void setCheckUserName(String checkUserName) { this.checkUserName = checkUserName; }
    public void setCheckTime(String checkTime) { this.checkTime = checkTime; }
    public void setChgUserId(String chgUserId) { this.chgUserId = chgUserId; }
    public void setChgUserName(String chgUserName) { this.chgUserName = chgUserName; }
    /**
     * Changes only chg_time; timestamp and the chg_user fields keep their values.
     */
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    public void setChgUser(String chgUser) { this.chgUser = chgUser; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setUserAdrId(String userAdrId) { this.userAdrId = userAdrId; }
    public void setOrderState(String orderState) { this.orderState = orderState; }
    public void setPayUserId(String payUserId) { this.payUserId = payUserId; }
    public void setPayUserName(String payUserName) { this.payUserName = payUserName; }
    public void setPayMoney(String payMoney) { this.payMoney = payMoney; }
    public void setPayWay(String payWay) { this.payWay = payWay; }
    public void setPayWayNo(String payWayNo) { this.payWayNo = payWayNo; }
    /**
     * Sets only the second payment method. pay_way1_money and pay_way1_no need their own setters,
     * and nothing keeps the three consistent.
     */
    public void setPayWay1(String payWay1) { this.payWay1 = payWay1; }
    public void setPayWay1Money(String payWay1Money) { this.payWay1Money = payWay1Money; }
    public void setPayWay1No(String payWay1No) { this.payWay1No = payWay1No; }
    public void setPayTime(String payTime) { this.payTime = payTime; }
    public void setPayMemo(String payMemo) { this.payMemo = payMemo; }
    /**
     * Overwrites no_pay_money directly; changing pay_money or pay_way1_money does not update it.
     */
    public void setNoPayMoney(String noPayMoney) { this.noPayMoney = noPayMoney; }
    public void setShType(String shType) { this.shType = shType; }
    public void setCanShTime(String canShTime) { this.canShTime = canShTime; }
    public void setFinishPersonName(String finishPersonName) { this.finishPersonName = finishPersonName; }
    public void setFinishTime(String finishTime) { this.finishTime = finishTime; }
    public void setFishPersonType(String fishPersonType) { this.fishPersonType = fishPersonType; }
    public void setQhCode(String qhCode) { this.qhCode = qhCode; }
    public void setWlNum(String wlNum) { this.wlNum = wlNum; }
    public void setWlNo(String wlNo) { this.wlNo = wlNo; }
    public void setWlMoney(String wlMoney) { this.wlMoney = wlMoney; }
    public void setWlMemo(String wlMemo) { this.wlMemo = wlMemo; }
    public void setOtherMoney(String otherMoney) { this.otherMoney = otherMoney; }
    public void setOtherMemo(String otherMemo) { this.otherMemo = otherMemo; }
    public void setZfMemo(String zfMemo) { this.zfMemo = zfMemo; }
    /**
     * No setters follow for rc, tr or tp; assign those public fields directly.
     */
    public void setJdYn(String jdYn) { this.jdYn = jdYn; }
}

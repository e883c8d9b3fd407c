/*
 * Holds one store record as plain strings. Gson fills the fields from JSON using the keys in their
 * @SerializedName annotations, and the numbered constructor and the setters let code build or
 * refill an instance field by field. Every field, including money amounts, coordinates and flags,
 * is a String. The class does no parsing, checking or defaulting, so callers convert values and
 * handle null or empty text themselves.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * Without its own equals or hashCode, two MallInfo instances with identical fields compare unequal
 * unless they are the same object. Code that deduplicates stores has to compare getMallId values
 * instead.
 */
public class MallInfo {
    /**
     * All 49 parameters are Strings in a fixed order, so swapping two arguments still compiles and
     * silently stores values in the wrong fields. A call site has to follow this order exactly,
     * with rc, tr and tp last.
     */
    public MallInfo(String mall_id, String mall_name, String pym, String area_id, String cls_id, String dr_price_zk_value, String dc_price_way, String address, String mj, String tel, String email, String dw_address, String latitude, String longitude, String online_show, String online_sale_yn, String online_gl_kc_yn, String qs_money, String sh_money, String sh_money_to_zero_money, String sh_memo, String sh_fw_km, String ts_phone1, String ts_phone2, String user1_id, String user2_id, String fy_money, String stop_time, String zb_xf_yn, String state, String asc_desc, String user_memo, String img_url, String creat_user_id, String creat_user_name, String creat_time, String chg_user_id, String chg_user_name, String chg_time, String can_del, String t_from, String shen, String shi, String qu, String store_memo, String bus_time, String rc, String tr, String tp) {
        // Parameters use snake_case names and are copied into the camelCase fields. The this.
        // prefix appears where a parameter has the same name as its field; without it, such a line
        // would assign the parameter to itself.
        mallId = mall_id;
        mallName = mall_name;
        this.pym = pym;
        areaId = area_id;
        clsId = cls_id;
        drPriceZkValue = dr_price_zk_value;
        dcPriceWay = dc_price_way;
        this.address = address;
        this.mj = mj;
        this.tel = tel;
        this.email = email;
        dwAddress = dw_address;
        // Coordinates are stored exactly as given. A caller computing distances has to parse them
        // and treat null or non-numeric text as absent.
        this.latitude = latitude;
        this.longitude = longitude;
        onlineShow = online_show;
        onlineSaleYn = online_sale_yn;
        onlineGlKcYn = online_gl_kc_yn;
        // Money values are copied as text, so a value like 12.50 stays the string 12.50 and no
        // rounding happens here.
        qsMoney = qs_money;
        shMoney = sh_money;
        shMoneyToZeroMoney = sh_money_to_zero_money;
        shMemo = sh_memo;
        shFwKm = sh_fw_km;
        // Two phone slots are kept, and the constructor copies both even when one is null or
        // empty.
        tsPhone1 = ts_phone1;
        tsPhone2 = ts_phone2;
        user1Id = user1_id;
        user2Id = user2_id;
        fyMoney = fy_money;
        stopTime = stop_time;
        zbXfYn = zb_xf_yn;
        this.state = state;
        ascDesc = asc_desc;
        userMemo = user_memo;
        imgUrl = img_url;
        // Creation and change audit fields are copied verbatim; this class never fills them with
        // the current time.
        creatUserId = creat_user_id;
        creatUserName = creat_user_name;
        creatTime = creat_time;
        chgUserId = chg_user_id;
        chgUserName = chg_user_name;
        this.chgTime = chg_time;
        canDel = can_del;
        tFrom = t_from;
        this.shen = shen;
        this.shi = shi;
        this.qu = qu;
        storeMemo = store_memo;
        busTime = bus_time;
        // rc, tr and tp come last and are public fields, so other code can also read or write them
        // directly without the accessors.
        this.rc = rc;
        this.tr = tr;
        // The constructor ends without any validation, so an instance can be built with every
        // field null.
        this.tp = tp;
    }

    /**
     * mall_id
     */
    @SerializedName("mall_id")
    private String mallId;

    /**
     * mall_name
     */
    @SerializedName("mall_name")
    private String mallName;

    /**
     * pym
     */
    @SerializedName("pym")
    private String pym;

    /**
     * area_id
     */
    @SerializedName("area_id")
    private String areaId;

    /**
     * cls_id
     */
    @SerializedName("cls_id")
    private String clsId;

    /**
     * dr_price_zk_value
     */
    @SerializedName("dr_price_zk_value")
    private String drPriceZkValue;

    /**
     * dc_price_way
     */
    @SerializedName("dc_price_way")
    private String dcPriceWay;

    /**
     * address
     */
    @SerializedName("address")
    private String address;

    /**
     * mj
     */
    @SerializedName("mj")
    private String mj;

    /**
     * tel
     */
    @SerializedName("tel")
    private String tel;

    /**
     * email
     */
    @SerializedName("email")
    private String email;

    /**
     * dw_address
     */
    @SerializedName("dw_address")
    private String dwAddress;

    /**
     * latitude
     */
    @SerializedName("latitude")
    private String latitude;

    /**
     * longitude
     */
    @SerializedName("longitude")
    private String longitude;

    /**
     * online_show
     */
    @SerializedName("online_show")
    private String onlineShow;

    /**
     * online_sale_yn
     */
    @SerializedName("online_sale_yn")
    private String onlineSaleYn;

    /**
     * online_gl_kc_yn
     */
    @SerializedName("online_gl_kc_yn")
    private String onlineGlKcYn;

    /**
     * qs_money
     */
    @SerializedName("qs_money")
    private String qsMoney;

    /**
     * sh_money
     */
    @SerializedName("sh_money")
    private String shMoney;

    /**
     * sh_money_to_zero_money
     */
    @SerializedName("sh_money_to_zero_money")
    private String shMoneyToZeroMoney;

    /**
     * sh_memo
     */
    @SerializedName("sh_memo")
    private String shMemo;

    /**
     * sh_fw_km
     */
    @SerializedName("sh_fw_km")
    private String shFwKm;

    /**
     * ts_phone1
     */
    @SerializedName("ts_phone1")
    private String tsPhone1;

    /**
     * ts_phone2
     */
    @SerializedName("ts_phone2")
    private String tsPhone2;

    /**
     * user1_id
     */
    @SerializedName("user1_id")
    private String user1Id;

    /**
     * user2_id
     */
    @SerializedName("user2_id")
    private String user2Id;

    /**
     * fy_money
     */
    @SerializedName("fy_money")
    private String fyMoney;

    /**
     * stop_time
     */
    @SerializedName("stop_time")
    private String stopTime;

    /**
     * zb_xf_yn
     */
    @SerializedName("zb_xf_yn")
    private String zbXfYn;

    /**
     * state
     */
    @SerializedName("state")
    private String state;

    /**
     * asc_desc
     */
    @SerializedName("asc_desc")
    private String ascDesc;

    /**
     * user_memo
     */
    @SerializedName("user_memo")
    private String userMemo;

    /**
     * img_url
     */
    @SerializedName("img_url")
    private String imgUrl;

    /**
     * creat_user_id
     */
    @SerializedName("creat_user_id")
    private String creatUserId;

    /**
     * creat_user_name
     */
    @SerializedName("creat_user_name")
    private String creatUserName;

    /**
     * creat_time
     */
    @SerializedName("creat_time")
    private String creatTime;

    /**
     * chg_user_id
     */
    @SerializedName("chg_user_id")
    private String chgUserId;

    /**
     * chg_user_name
     */
    @SerializedName("chg_user_name")
    private String chgUserName;

    /**
     * chg_time
     */
    @SerializedName("chg_time")
    private String chgTime;

    /**
     * can_del
     */
    @SerializedName("can_del")
    private String canDel;

    /**
     * t_from
     */
    @SerializedName("t_from")
    private String tFrom;

    /**
     * shen
     */
    @SerializedName("shen")
    private String shen;

    /**
     * shi
     */
    @SerializedName("shi")
    private String shi;

    /**
     * qu
     */
    @SerializedName("qu")
    private String qu;

    /**
     * store_memo
     */
    @SerializedName("store_memo")
    private String storeMemo;

    /**
     * bus_time
     */
    @SerializedName("bus_time")
    private String busTime;

    /**
     * RC
     */
    @SerializedName("RC")
    public String rc;

    /**
     * TR
     */
    @SerializedName("TR")
    public String tr;

    /**
     * TP
     */
    @SerializedName("TP")
    public String tp;

    /**
     * Returns the value read from the mall_id key. An instance built with the no-argument
     * constructor returns null until something sets it.
     */
    public String getMallId() {
        return mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public String getPym() {
        return pym;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getClsId() {
        return clsId;
    }

    public String getDrPriceZkValue() {
        return drPriceZkValue;
    }

    public String getDcPriceWay() {
        return dcPriceWay;
    }

    public String getAddress() {
        return address;
    }

    public String getMj() {
        return mj;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getDwAddress() {
        return dwAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * onlineShow, onlineSaleYn and onlineGlKcYn are flags held as text, and callers compare the
     * strings themselves.
     */
    public String getOnlineShow() {
        return onlineShow;
    }

    public String getOnlineSaleYn() {
        return onlineSaleYn;
    }

    public String getOnlineGlKcYn() {
        return onlineGlKcYn;
    }

    /**
     * Returns the raw text, so comparisons, for example against shMoney, must be done numerically
     * by the caller: as strings, 100 sorts before 20.
     */
    public String getQsMoney() {
        return qsMoney;
    }

    public String getShMoney() {
        return shMoney;
    }

    public String getShMoneyToZeroMoney() {
        return shMoneyToZeroMoney;
    }

    public String getShMemo() {
        return shMemo;
    }

    public String getShFwKm() {
        return shFwKm;
    }

    public String getTsPhone1() {
        return tsPhone1;
    }

    public String getTsPhone2() {
        return tsPhone2;
    }

    /**
     * user1Id and user2Id are two separate id slots returned independently, and either may be
     * null.
     */
    public String getUser1Id() {
        return user1Id;
    }

    public String getUser2Id() {
        return user2Id;
    }

    public String getFyMoney() {
        return fyMoney;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getZbXfYn() {
        return zbXfYn;
    }

    /**
     * state is whatever text the source sent; this class checks it against no set of allowed
     * values.
     */
    public String getState() {
        return state;
    }

    public String getAscDesc() {
        return ascDesc;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreatUserId() {
        return creatUserId;
    }

    public String getCreatUserName() {
        return creatUserName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getChgUserId() {
        return chgUserId;
    }

    public String getChgUserName() {
        return chgUserName;
    }

    /**
     * chgTime and creatTime are timestamps held as text, so sorting records by them is
     * chronological only if every value shares one fixed-width format.
     */
    public String getChgTime() {
        return chgTime;
    }

    public String getCanDel() {
        return canDel;
    }

    /**
     * The getter and setter spell the field as TFrom, while serialization still uses the t_from
     * key from the annotation.
     */
    public String getTFrom() {
        return tFrom;
    }

    public String getShen() {
        return shen;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }

    public String getStoreMemo() {
        return storeMemo;
    }

    /**
     * Returns busTime unparsed; any open-hours logic lives with the caller.
     */
    public String getBusTime() {
        return busTime;
    }

    /**
     * rc is public, so this getter and a direct field read return the same value.
     */
    public String getRc() {
        return rc;
    }

    public String getTr() {
        return tr;
    }

    /**
     * Returns tp, the value Gson reads from the TP key, unchanged. The method name differs from
     * the field name, so look for getPageCount, not getTp.
     */
    public String getPageCount() {
        return tp;
    }

    /**
     * Gson uses this no-argument constructor when one exists and then writes each annotated field
     * by reflection, so every field absent from the JSON stays null.
     */
    public MallInfo(){}

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setMallId(String mallId) { this.mallId = mallId; }
    /**
     * Each setter stores the reference it is given, null included, with no trimming or validation.
     */
    public void setMallName(String mallName) { this.mallName = mallName; }
    public void setPym(String pym) { this.pym = pym; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setClsId(String clsId) { this.clsId = clsId; }
    public void setDrPriceZkValue(String drPriceZkValue) { this.drPriceZkValue = drPriceZkValue; }
    public void setDcPriceWay(String dcPriceWay) { this.dcPriceWay = dcPriceWay; }
    /**
     * No setter touches another field, so updating the address does not clear dwAddress or the
     * coordinates.
     */
    public void setAddress(String address) { this.address = address; }
    public void setMj(String mj) { this.mj = mj; }
    public void setTel(String tel) { this.tel = tel; }
    public void setEmail(String email) { this.email = email; }
    public void setDwAddress(String dwAddress) { this.dwAddress = dwAddress; }
    /**
     * Latitude and longitude are set independently, so updating one without the other leaves a
     * mixed pair.
     */
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public void setOnlineShow(String onlineShow) { this.onlineShow = onlineShow; }
    public void setOnlineSaleYn(String onlineSaleYn) { this.onlineSaleYn = onlineSaleYn; }
    public void setOnlineGlKcYn(String onlineGlKcYn) { this.onlineGlKcYn = onlineGlKcYn; }
    public void setQsMoney(String qsMoney) { this.qsMoney = qsMoney; }
    public void setShMoney(String shMoney) { this.shMoney = shMoney; }
    public void setShMoneyToZeroMoney(String shMoneyToZeroMoney) { this.shMoneyToZeroMoney = shMoneyToZeroMoney; }
    public void setShMemo(String shMemo) { this.shMemo = shMemo; }
    public void setShFwKm(String shFwKm) { this.shFwKm = shFwKm; }
    public void setTsPhone1(String tsPhone1) { this.tsPhone1 = tsPhone1; }
    public void setTsPhone2(String tsPhone2) { this.tsPhone2 = tsPhone2; }
    public void setUser1Id(String user1Id) { this.user1Id = user1Id; }
    public void setUser2Id(String user2Id) { this.user2Id = user2Id; }
    public void setFyMoney(String fyMoney) { this.fyMoney = fyMoney; }
    public void setStopTime(String stopTime) { this.stopTime = stopTime; }
    public void setZbXfYn(String zbXfYn) { this.zbXfYn = zbXfYn; }
    public void setState(String state) { this.state = state; }
    public void setAscDesc(String ascDesc) { this.ascDesc = ascDesc; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setCreatUserId(String creatUserId) { this.creatUserId = creatUserId; }
    public void setCreatUserName(String creatUserName) { this.creatUserName = creatUserName; }
    public void setCreatTime(String creatTime) { this.creatTime = creatTime; }
    public void setChgUserId(String chgUserId) { this.chgUserId = chgUserId; }
    public void setChgUserName(String chgUserName) { this.chgUserName = chgUserName; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    /**
     * canDel, like the other flag fields, is free text here. Whatever convention the source uses
     * for yes and no must be applied by the reader.
     */
    public void setCanDel(String canDel) { this.canDel = canDel; }
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    public void setShen(String shen) { this.shen = shen; }
    public void setShi(String shi) { this.shi = shi; }
    public void setQu(String qu) { this.qu = qu; }
    public void setStoreMemo(String storeMemo) { this.storeMemo = storeMemo; }
    /**
     * busTime is the last field with a setter. rc, tr and tp are assigned through the constructor
     * or directly as public fields.
     */
    public void setBusTime(String busTime) { this.busTime = busTime; }
}

/*
 * Carries one line of a sale document as flat text fields, decoded by Gson from snake_case JSON
 * keys through @SerializedName or assembled through a 60-argument positional constructor. Every
 * field is a String, including the ones named for prices, quantities, flags and times, so any
 * arithmetic or comparison needs parsing by the caller. The 57 private fields each have a getter
 * and a setter. rc, tr and tp are public, have getters but no setters, and use the same upper-case
 * JSON keys as ColorInfo.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class SellLineItem {

    @SerializedName("oper_type")
    private String operType;

    /**
     * This id is a String mapped from the JSON key "id". It is unlike ColorInfo's Long id, and it
     * plays no part as a database row key in this class.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("mall_id")
    private String mallId;

    @SerializedName("cds_id")
    private String cdsId;

    @SerializedName("inout_mark")
    private String inoutMark;

    @SerializedName("dh_id")
    private String dhId;

    @SerializedName("rk_state")
    private String rkState;

    @SerializedName("pro_id")
    private String proId;

    @SerializedName("more_unit_pro_id")
    private String moreUnitProId;

    @SerializedName("pro_name")
    private String proName;

    @SerializedName("pro_unit")
    private String proUnit;

    @SerializedName("pro_size")
    private String proSize;

    /**
     * color_id and color_name are the same JSON keys that ColorInfo maps. The same JSON pair
     * therefore decodes into either class under the same field names.
     */
    @SerializedName("color_id")
    private String colorId;

    @SerializedName("color_name")
    private String colorName;

    @SerializedName("size_id")
    private String sizeId;

    @SerializedName("size_name")
    private String sizeName;

    @SerializedName("color_size_name")
    private String colorSizeName;

    /**
     * Prices are held as text exactly as received. No parsing or range check happens here, and a
     * key absent from the JSON leaves the field null.
     */
    @SerializedName("in_price")
    private String inPrice;

    @SerializedName("sale_price")
    private String salePrice;

    @SerializedName("stock")
    private String stock;

    /**
     * Quantities such as this one are text too. Code that adds or compares them must convert them
     * first and must handle null.
     */
    @SerializedName("pro_num")
    private String proNum;

    @SerializedName("zs_num")
    private String zsNum;

    @SerializedName("pro_price")
    private String proPrice;

    /**
     * This flag is stored as text, not as a boolean. Its allowed values come from whatever the
     * server sends, and checks on it have to compare strings.
     */
    @SerializedName("sale_zk_yn")
    private String saleZkYn;

    @SerializedName("vip_zk_value")
    private String vipZkValue;

    @SerializedName("pro_total_price")
    private String proTotalPrice;

    @SerializedName("ml_zk_value")
    private String mlZkValue;

    @SerializedName("zd_zk_value")
    private String zdZkValue;

    @SerializedName("kq_zk_value")
    private String kqZkValue;

    @SerializedName("pro_zked_price")
    private String proZkedPrice;

    @SerializedName("pro_zked_total_price")
    private String proZkedTotalPrice;

    @SerializedName("pro_old_price")
    private String proOldPrice;

    @SerializedName("pro_old_total_price")
    private String proOldTotalPrice;

    @SerializedName("mlr_money")
    private String mlrMoney;

    @SerializedName("sale_lrl")
    private String saleLrl;

    @SerializedName("sale_mll")
    private String saleMll;

    @SerializedName("yh_memo")
    private String yhMemo;

    @SerializedName("pro_memo")
    private String proMemo;

    @SerializedName("kw")
    private String kw;

    @SerializedName("tc_way")
    private String tcWay;

    @SerializedName("tc_value")
    private String tcValue;

    @SerializedName("tc_money")
    private String tcMoney;

    /**
     * Like saleZkYn, this flag is plain text, not a boolean.
     */
    @SerializedName("jf_yn")
    private String jfYn;

    @SerializedName("jf_value")
    private String jfValue;

    @SerializedName("jf_way")
    private String jfWay;

    @SerializedName("jf_way_money")
    private String jfWayMoney;

    @SerializedName("pro_jf")
    private String proJf;

    @SerializedName("printed_num")
    private String printedNum;

    @SerializedName("th_num")
    private String thNum;

    @SerializedName("th_printed_num")
    private String thPrintedNum;

    @SerializedName("cx_dh_id")
    private String cxDhId;

    @SerializedName("chg_user")
    private String chgUser;

    /**
     * timestamp and chg_time are kept as raw strings. Nothing in this class parses or validates
     * their format.
     */
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("chg_time")
    private String chgTime;

    @SerializedName("t_from")
    private String tFrom;

    @SerializedName("vip_price")
    private String vipPrice;

    @SerializedName("unit_num")
    private String unitNum;

    /**
     * These three fields are public with no setters, so callers assign them directly. The same RC,
     * TR and TP keys appear in ColorInfo, and the same column names appear in T_Cx_Mall_ListDao.
     */
    @SerializedName("RC")
    public String rc;
    @SerializedName("TR")
    public String tr;
    @SerializedName("TP")
    public String tp;


    /**
     * The 60 parameters follow the field declaration order exactly, from oper_type through tp. All
     * of them are Strings, so an argument moved by one position still compiles and shifts every
     * later value into the wrong field.
     */
    public SellLineItem(String oper_type, String id, String mall_id, String cds_id, String inout_mark, String dh_id, String rk_state, String pro_id, String more_unit_pro_id, String pro_name, String pro_unit, String pro_size, String color_id, String color_name, String size_id, String size_name, String color_size_name, String in_price, String sale_price, String stock, String pro_num, String zs_num, String pro_price, String sale_zk_yn, String vip_zk_value, String pro_total_price, String ml_zk_value, String zd_zk_value, String kq_zk_value, String pro_zked_price, String pro_zked_total_price, String pro_old_price, String pro_old_total_price, String mlr_money, String sale_lrl, String sale_mll, String yh_memo, String pro_memo, String kw, String tc_way, String tc_value, String tc_money, String jf_yn, String jf_value, String jf_way, String jf_way_money, String pro_jf, String printed_num, String th_num, String th_printed_num, String cx_dh_id, String chg_user, String timestamp, String chg_time, String t_from, String vip_price, String unit_num, String rc, String tr, String tp) {
        this.operType = oper_type;
        this.id = id;
        this.mallId = mall_id;
        this.cdsId = cds_id;
        this.inoutMark = inout_mark;
        this.dhId = dh_id;
        this.rkState = rk_state;
        this.proId = pro_id;
        this.moreUnitProId = more_unit_pro_id;
        this.proName = pro_name;
        this.proUnit = pro_unit;
        this.proSize = pro_size;
        this.colorId = color_id;
        this.colorName = color_name;
        this.sizeId = size_id;
        this.sizeName = size_name;
        this.colorSizeName = color_size_name;
        this.inPrice = in_price;
        this.salePrice = sale_price;
        this.stock = stock;
        this.proNum = pro_num;
        this.zsNum = zs_num;
        this.proPrice = pro_price;
        this.saleZkYn = sale_zk_yn;
        this.vipZkValue = vip_zk_value;
        this.proTotalPrice = pro_total_price;
        this.mlZkValue = ml_zk_value;
        this.zdZkValue = zd_zk_value;
        this.kqZkValue = kq_zk_value;
        this.proZkedPrice = pro_zked_price;
        this.proZkedTotalPrice = pro_zked_total_price;
        this.proOldPrice = pro_old_price;
        this.proOldTotalPrice = pro_old_total_price;
        this.mlrMoney = mlr_money;
        this.saleLrl = sale_lrl;
        this.saleMll = sale_mll;
        this.yhMemo = yh_memo;
        this.proMemo = pro_memo;
        this.kw = kw;
        this.tcWay = tc_way;
        this.tcValue = tc_value;
        this.tcMoney = tc_money;
        this.jfYn = jf_yn;
        this.jfValue = jf_value;
        this.jfWay = jf_way;
        this.jfWayMoney = jf_way_money;
        this.proJf = pro_jf;
        this.printedNum = printed_num;
        this.thNum = th_num;
        this.thPrintedNum = th_printed_num;
        this.cxDhId = cx_dh_id;
        this.chgUser = chg_user;
        this.timestamp = timestamp;
        this.chgTime = chg_time;
        this.tFrom = t_from;
        this.vipPrice = vip_price;
        this.unitNum = unit_num;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * Gson uses this no-argument constructor when decoding, so every key absent from the JSON
     * stays null.
     */
    public SellLineItem() {

    }

    public String getOperType() {
        return operType;
    }

    public String getId() {
        return id;
    }

    public String getMallId() {
        return mallId;
    }

    public String getCdsId() {
        return cdsId;
    }

    public String getInoutMark() {
        return inoutMark;
    }

    public String getDhId() {
        return dhId;
    }

    public String getRkState() {
        return rkState;
    }

    public String getProId() {
        return proId;
    }

    public String getMoreUnitProId() {
        return moreUnitProId;
    }

    public String getProName() {
        return proName;
    }

    public String getProUnit() {
        return proUnit;
    }

    public String getProSize() {
        return proSize;
    }

    public String getColorId() {
        return colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getColorSizeName() {
        return colorSizeName;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getStock() {
        return stock;
    }

    public String getProNum() {
        return proNum;
    }

    public String getZsNum() {
        return zsNum;
    }

    public String getProPrice() {
        return proPrice;
    }

    public String getSaleZkYn() {
        return saleZkYn;
    }

    public String getVipZkValue() {
        return vipZkValue;
    }

    public String getProTotalPrice() {
        return proTotalPrice;
    }

    public String getMlZkValue() {
        return mlZkValue;
    }

    public String getZdZkValue() {
        return zdZkValue;
    }

    public String getKqZkValue() {
        return kqZkValue;
    }

    public String getProZkedPrice() {
        return proZkedPrice;
    }

    public String getProZkedTotalPrice() {
        return proZkedTotalPrice;
    }

    public String getProOldPrice() {
        return proOldPrice;
    }

    public String getProOldTotalPrice() {
        return proOldTotalPrice;
    }

    public String getMlrMoney() {
        return mlrMoney;
    }

    public String getSaleLrl() {
        return saleLrl;
    }

    public String getSaleMll() {
        return saleMll;
    }

    public String getYhMemo() {
        return yhMemo;
    }

    public String getProMemo() {
        return proMemo;
    }

    public String getKw() {
        return kw;
    }

    public String getTcWay() {
        return tcWay;
    }

    public String getTcValue() {
        return tcValue;
    }

    public String getTcMoney() {
        return tcMoney;
    }

    public String getJfYn() {
        return jfYn;
    }

    public String getJfValue() {
        return jfValue;
    }

    public String getJfWay() {
        return jfWay;
    }

    public String getJfWayMoney() {
        return jfWayMoney;
    }

    public String getProJf() {
        return proJf;
    }

    public String getPrintedNum() {
        return printedNum;
    }

    public String getThNum() {
        return thNum;
    }

    public String getThPrintedNum() {
        return thPrintedNum;
    }

    public String getCxDhId() {
        return cxDhId;
    }

    public String getChgUser() {
        return chgUser;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getChgTime() {
        return chgTime;
    }

    public String getTFrom() {
        return tFrom;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public String getRc() {
        return rc;
    }

    public String getTr() {
        return tr;
    }

    /**
     * Here tp is exposed as getTp. ColorInfo returns its tp through getPageCount instead.
     */
    public String getTp() {
        return tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setOperType(String operType) { this.operType = operType; }
    /**
     * The setter takes a String, matching the field. The value is stored as given, without
     * validation.
     */
    public void setId(String id) { this.id = id; }
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setCdsId(String cdsId) { this.cdsId = cdsId; }
    public void setInoutMark(String inoutMark) { this.inoutMark = inoutMark; }
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setRkState(String rkState) { this.rkState = rkState; }
    public void setProId(String proId) { this.proId = proId; }
    public void setMoreUnitProId(String moreUnitProId) { this.moreUnitProId = moreUnitProId; }
    public void setProName(String proName) { this.proName = proName; }
    public void setProUnit(String proUnit) { this.proUnit = proUnit; }
    public void setProSize(String proSize) { this.proSize = proSize; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setColorName(String colorName) { this.colorName = colorName; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    public void setSizeName(String sizeName) { this.sizeName = sizeName; }
    public void setColorSizeName(String colorSizeName) { this.colorSizeName = colorSizeName; }
    public void setInPrice(String inPrice) { this.inPrice = inPrice; }
    public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
    public void setStock(String stock) { this.stock = stock; }
    public void setProNum(String proNum) { this.proNum = proNum; }
    public void setZsNum(String zsNum) { this.zsNum = zsNum; }
    public void setProPrice(String proPrice) { this.proPrice = proPrice; }
    public void setSaleZkYn(String saleZkYn) { this.saleZkYn = saleZkYn; }
    public void setVipZkValue(String vipZkValue) { this.vipZkValue = vipZkValue; }
    public void setProTotalPrice(String proTotalPrice) { this.proTotalPrice = proTotalPrice; }
    public void setMlZkValue(String mlZkValue) { this.mlZkValue = mlZkValue; }
    public void setZdZkValue(String zdZkValue) { this.zdZkValue = zdZkValue; }
    public void setKqZkValue(String kqZkValue) { this.kqZkValue = kqZkValue; }
    public void setProZkedPrice(String proZkedPrice) { this.proZkedPrice = proZkedPrice; }
    public void setProZkedTotalPrice(String proZkedTotalPrice) { this.proZkedTotalPrice = proZkedTotalPrice; }
    public void setProOldPrice(String proOldPrice) { this.proOldPrice = proOldPrice; }
    public void setProOldTotalPrice(String proOldTotalPrice) { this.proOldTotalPrice = proOldTotalPrice; }
    public void setMlrMoney(String mlrMoney) { this.mlrMoney = mlrMoney; }
    public void setSaleLrl(String saleLrl) { this.saleLrl = saleLrl; }
    public void setSaleMll(String saleMll) { this.saleMll = saleMll; }
    public void setYhMemo(String yhMemo) { this.yhMemo = yhMemo; }
    public void setProMemo(String proMemo) { this.proMemo = proMemo; }
    public void setKw(String kw) { this.kw = kw; }
    public void setTcWay(String tcWay) { this.tcWay = tcWay; }
    public void setTcValue(String tcValue) { this.tcValue = tcValue; }
    public void setTcMoney(String tcMoney) { this.tcMoney = tcMoney; }
    public void setJfYn(String jfYn) { this.jfYn = jfYn; }
    public void setJfValue(String jfValue) { this.jfValue = jfValue; }
    public void setJfWay(String jfWay) { this.jfWay = jfWay; }
    public void setJfWayMoney(String jfWayMoney) { this.jfWayMoney = jfWayMoney; }
    public void setProJf(String proJf) { this.proJf = proJf; }
    public void setPrintedNum(String printedNum) { this.printedNum = printedNum; }
    public void setThNum(String thNum) { this.thNum = thNum; }
    public void setThPrintedNum(String thPrintedNum) { this.thPrintedNum = thPrintedNum; }
    public void setCxDhId(String cxDhId) { this.cxDhId = cxDhId; }
    public void setChgUser(String chgUser) { this.chgUser = chgUser; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    public void setVipPrice(String vipPrice) { this.vipPrice = vipPrice; }
    public void setUnitNum(String unitNum) { this.unitNum = unitNum; }
}

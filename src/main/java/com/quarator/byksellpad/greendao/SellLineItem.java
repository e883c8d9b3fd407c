package com.quarator.byksellpad.greendao;

import f.l.c.v.c_2;

/**
 * Plain holder for one line of data. Every value is a String, including prices, quantities,
 * discounts and yes/no marks, so callers must parse them and handle null.
 */
public class SellLineItem {

    @c_2("oper_type")
    private String operType;

    @c_2("id")
    private String id;

    @c_2("mall_id")
    private String mallId;

    @c_2("cds_id")
    private String cdsId;

    @c_2("inout_mark")
    private String inoutMark;

    @c_2("dh_id")
    private String dhId;

    @c_2("rk_state")
    private String rkState;

    @c_2("pro_id")
    private String proId;

    @c_2("more_unit_pro_id")
    private String moreUnitProId;

    @c_2("pro_name")
    private String proName;

    @c_2("pro_unit")
    private String proUnit;

    @c_2("pro_size")
    private String proSize;

    @c_2("color_id")
    private String colorId;

    @c_2("color_name")
    private String colorName;

    @c_2("size_id")
    private String sizeId;

    @c_2("size_name")
    private String sizeName;

    @c_2("color_size_name")
    private String colorSizeName;

    @c_2("in_price")
    private String inPrice;

    @c_2("sale_price")
    private String salePrice;

    @c_2("stock")
    private String stock;

    @c_2("pro_num")
    private String proNum;

    @c_2("zs_num")
    private String zsNum;

    @c_2("pro_price")
    private String proPrice;

    @c_2("sale_zk_yn")
    private String saleZkYn;

    @c_2("vip_zk_value")
    private String vipZkValue;

    @c_2("pro_total_price")
    private String proTotalPrice;

    @c_2("ml_zk_value")
    private String mlZkValue;

    @c_2("zd_zk_value")
    private String zdZkValue;

    @c_2("kq_zk_value")
    private String kqZkValue;

    @c_2("pro_zked_price")
    private String proZkedPrice;

    @c_2("pro_zked_total_price")
    private String proZkedTotalPrice;

    @c_2("pro_old_price")
    private String proOldPrice;

    @c_2("pro_old_total_price")
    private String proOldTotalPrice;

    @c_2("mlr_money")
    private String mlrMoney;

    @c_2("sale_lrl")
    private String saleLrl;

    @c_2("sale_mll")
    private String saleMll;

    @c_2("yh_memo")
    private String yhMemo;

    @c_2("pro_memo")
    private String proMemo;

    @c_2("kw")
    private String kw;

    @c_2("tc_way")
    private String tcWay;

    @c_2("tc_value")
    private String tcValue;

    @c_2("tc_money")
    private String tcMoney;

    @c_2("jf_yn")
    private String jfYn;

    @c_2("jf_value")
    private String jfValue;

    @c_2("jf_way")
    private String jfWay;

    @c_2("jf_way_money")
    private String jfWayMoney;

    @c_2("pro_jf")
    private String proJf;

    @c_2("printed_num")
    private String printedNum;

    @c_2("th_num")
    private String thNum;

    @c_2("th_printed_num")
    private String thPrintedNum;

    @c_2("cx_dh_id")
    private String cxDhId;

    @c_2("chg_user")
    private String chgUser;

    @c_2("timestamp")
    private String timestamp;

    @c_2("chg_time")
    private String chgTime;

    @c_2("t_from")
    private String tFrom;

    @c_2("vip_price")
    private String vipPrice;

    @c_2("unit_num")
    private String unitNum;

    /**
     * These three use upper-case key names, unlike the lower-case keys above. They are public and
     * have no setters, so they are the only fields that can change after construction.
     */
    @c_2("RC")
    public String rc;
    @c_2("TR")
    public String tr;
    @c_2("TP")
    public String tp;


    /**
     * Sixty positional String parameters assigned in declaration order. Swapping two still
     * compiles, so each argument must follow this order; for example, the 20th is stock and the
     * 21st is pro_num.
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
     * Leaves every field null.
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

    /**
     * Returns the field filled from the t_from parameter.
     */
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

    public String getTp() {
        return tp;
    }
}

/*
 * Holds one promotion row as Gson-mapped strings. It carries a promotion group id and name, the
 * promoted product, unit, quantity and price, and seven weekday flags. It also holds four start
 * and end time pairs, three further prices, a shop_index_show value, color and size ids, and a
 * change time. Gson fills it through the empty constructor by the @SerializedName keys, and the
 * 33-argument constructor and the setters create or refill it in code. rowId has no annotation, so
 * by default Gson maps it under its own name, and the RC, TR and TP keys ride on each row.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * 促销信息
 */

public class PromotionItem {
    public Long rowId;
    /**单号*/
    @SerializedName("dh_id")
    private String dhId;
    /**促销组的id*/
    @SerializedName("tc_id")
    private String tcId;
    /**促销编号名称*/
    @SerializedName("tc_name")
    private String tcName;
    /**促销商品*/
    @SerializedName("cf_pro_id")
    private String cfProId;
    /**单位id*/
    @SerializedName("unit_id")
    private String unitId;
    /**数量*/
    @SerializedName("cf_num")
    private String cfNum;
    /**促销价格*/
    @SerializedName("cx_price")
    private String cxPrice;
    /**周1默认是1启用，是0禁用*/
    @SerializedName("wk1_yn")
    private String wk1Yn;
    /**周2默认是1启用，是0禁用*/
    @SerializedName("wk2_yn")
    private String wk2Yn;
    /**周3默认是1启用，是0禁用*/
    @SerializedName("wk3_yn")
    private String wk3Yn;
    /**周4默认是1启用，是0禁用*/
    @SerializedName("wk4_yn")
    private String wk4Yn;
    /**周5默认是1启用，是0禁用*/
    @SerializedName("wk5_yn")
    private String wk5Yn;
    /**周6默认是1启用，是0禁用*/
    @SerializedName("wk6_yn")
    private String wk6Yn;
    /**周7默认是1启用，是0禁用*/
    @SerializedName("wk7_yn")
    private String wk7Yn;
    /**开始促销时间1*/
    @SerializedName("start_sub_time")
    private String startSubTime;
    /**结束促销时间1*/
    @SerializedName("over_sub_time")
    private String overSubTime;
    /**更新时间*/
    @SerializedName("chg_time")
    private String chgTime;
    /**多门店显隐，1是正常显示 0是不显示*/
    @SerializedName("shop_index_show")
    private String shopIndexShow;
    /**颜色id*/
    @SerializedName("color_id")
    private String colorId;
    /**尺码id*/
    @SerializedName("size_id")
    private String sizeId;
    /**开始促销时间2*/
    @SerializedName("start_sub_time2")
    private String startSubTime2;
    /**结束促销时间2*/
    @SerializedName("over_sub_time2")
    private String overSubTime2;
    /**开始促销时间3*/
    @SerializedName("start_sub_time3")
    private String startSubTime3;
    /**结束促销时间3*/
    @SerializedName("over_sub_time3")
    private String overSubTime3;
    /**开始促销时间4*/
    @SerializedName("start_sub_time4")
    private String startSubTime4;
    /**结束促销时间4*/
    @SerializedName("over_sub_time4")
    private String overSubTime4;
    /**促销价格2*/
    @SerializedName("cx_price2")
    private String cxPrice2;
    /**促销价格3*/
    @SerializedName("cx_price3")
    private String cxPrice3;
    /**促销价格4*/
    @SerializedName("cx_price4")
    private String cxPrice4;

    /**成功，失败*/
    @SerializedName("RC")
    public String rc;
    /**提示信息*/
    @SerializedName("TR")
    public String tr;
    /**
     * ” 日志印到记录档
     * “1” 日志印到记录档，并显示出来
     * "2" 日志印到记录档，并显示出来，关闭视窗
     */
    @SerializedName("TP")
    public String tp;

    /**
     * Takes 33 positional arguments. The order is rowId, the product and price fields, the seven
     * weekday flags, the first time pair and chgTime, then shopIndexShow, colorId and sizeId. Time
     * pairs 2 to 4 follow, then prices 2 to 4 and the three status strings. Every argument after
     * rowId is a String, so an argument shifted by one slot still compiles. For example, cxPrice2
     * passed in overSubTime4's slot stores a price as a time.
     */
    public PromotionItem(Long rowId, String dhId, String tcId, String tcName, String cfProId, String unitId, String cfNum, String cxPrice, String wk1Yn, String wk2Yn, String wk3Yn, String wk4Yn, String wk5Yn, String wk6Yn, String wk7Yn, String startSubTime, String overSubTime, String chgTime, String shopIndexShow, String colorId, String sizeId, String startSubTime2, String overSubTime2, String startSubTime3, String overSubTime3, String startSubTime4, String overSubTime4, String cxPrice2, String cxPrice3, String cxPrice4, String rc, String tr, String tp) {
        this.rowId = rowId;
        this.dhId = dhId;
        this.tcId = tcId;
        this.tcName = tcName;
        this.cfProId = cfProId;
        this.unitId = unitId;
        this.cfNum = cfNum;
        this.cxPrice = cxPrice;
        this.wk1Yn = wk1Yn;
        this.wk2Yn = wk2Yn;
        this.wk3Yn = wk3Yn;
        this.wk4Yn = wk4Yn;
        this.wk5Yn = wk5Yn;
        this.wk6Yn = wk6Yn;
        this.wk7Yn = wk7Yn;
        this.startSubTime = startSubTime;
        this.overSubTime = overSubTime;
        this.chgTime = chgTime;
        this.shopIndexShow = shopIndexShow;
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.startSubTime2 = startSubTime2;
        this.overSubTime2 = overSubTime2;
        this.startSubTime3 = startSubTime3;
        this.overSubTime3 = overSubTime3;
        this.startSubTime4 = startSubTime4;
        this.overSubTime4 = overSubTime4;
        this.cxPrice2 = cxPrice2;
        this.cxPrice3 = cxPrice3;
        this.cxPrice4 = cxPrice4;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * Leaves every field, rowId included, null for Gson to fill; keys missing from the JSON stay
     * null.
     */
    public PromotionItem() {
    }

    public String getDhId() {
        return dhId;
    }

    public String getTcId() {
        return tcId;
    }

    public String getTcName() {
        return tcName;
    }

    public String getCfProId() {
        return cfProId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getCfNum() {
        return cfNum;
    }

    /**
     * Returns the first price. Prices 2 to 4 have their own getters and are not derived from this
     * one; each is whatever string the JSON or the constructor supplied.
     */
    public String getCxPrice() {
        return cxPrice;
    }

    /**
     * Returns the raw flag string. The field comments give 1 as enabled and 0 as disabled, but
     * nothing here converts it to a boolean, so null or other text is passed through unchanged.
     */
    public String getWk1Yn() {
        return wk1Yn;
    }

    public String getWk2Yn() {
        return wk2Yn;
    }

    public String getWk3Yn() {
        return wk3Yn;
    }

    public String getWk4Yn() {
        return wk4Yn;
    }

    public String getWk5Yn() {
        return wk5Yn;
    }

    public String getWk6Yn() {
        return wk6Yn;
    }

    public String getWk7Yn() {
        return wk7Yn;
    }

    /**
     * Returns the first window's start. Windows 2 to 4 each have their own getter pair and are
     * null when the JSON leaves them out.
     */
    public String getStartSubTime() {
        return startSubTime;
    }

    public String getOverSubTime() {
        return overSubTime;
    }

    public String getChgTime() {
        return chgTime;
    }

    public String getShopIndexShow() {
        return shopIndexShow;
    }

    public String getColorId() {
        return colorId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getStartSubTime2() {
        return startSubTime2;
    }

    public String getOverSubTime2() {
        return overSubTime2;
    }

    public String getStartSubTime3() {
        return startSubTime3;
    }

    public String getOverSubTime3() {
        return overSubTime3;
    }

    public String getStartSubTime4() {
        return startSubTime4;
    }

    public String getOverSubTime4() {
        return overSubTime4;
    }

    public String getCxPrice2() {
        return cxPrice2;
    }

    public String getCxPrice3() {
        return cxPrice3;
    }

    public String getCxPrice4() {
        return cxPrice4;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getRc() {
        return rc;
    }

    public String getTr() {
        return tr;
    }

    /**
     * Returns tp, the same value as the public tp field.
     */
    public String getPageCount() {
        return tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setTcId(String tcId) { this.tcId = tcId; }
    public void setTcName(String tcName) { this.tcName = tcName; }
    public void setCfProId(String cfProId) { this.cfProId = cfProId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setCfNum(String cfNum) { this.cfNum = cfNum; }
    public void setCxPrice(String cxPrice) { this.cxPrice = cxPrice; }
    public void setWk1Yn(String wk1Yn) { this.wk1Yn = wk1Yn; }
    public void setWk2Yn(String wk2Yn) { this.wk2Yn = wk2Yn; }
    public void setWk3Yn(String wk3Yn) { this.wk3Yn = wk3Yn; }
    public void setWk4Yn(String wk4Yn) { this.wk4Yn = wk4Yn; }
    public void setWk5Yn(String wk5Yn) { this.wk5Yn = wk5Yn; }
    public void setWk6Yn(String wk6Yn) { this.wk6Yn = wk6Yn; }
    public void setWk7Yn(String wk7Yn) { this.wk7Yn = wk7Yn; }
    public void setStartSubTime(String startSubTime) { this.startSubTime = startSubTime; }
    public void setOverSubTime(String overSubTime) { this.overSubTime = overSubTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setShopIndexShow(String shopIndexShow) { this.shopIndexShow = shopIndexShow; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    /**
     * Each setter for time pairs 2 to 4 and prices 2 to 4 changes one field only. Moving a window
     * therefore takes both its start setter and its over setter.
     */
    public void setStartSubTime2(String startSubTime2) { this.startSubTime2 = startSubTime2; }
    public void setOverSubTime2(String overSubTime2) { this.overSubTime2 = overSubTime2; }
    public void setStartSubTime3(String startSubTime3) { this.startSubTime3 = startSubTime3; }
    public void setOverSubTime3(String overSubTime3) { this.overSubTime3 = overSubTime3; }
    public void setStartSubTime4(String startSubTime4) { this.startSubTime4 = startSubTime4; }
    public void setOverSubTime4(String overSubTime4) { this.overSubTime4 = overSubTime4; }
    public void setCxPrice2(String cxPrice2) { this.cxPrice2 = cxPrice2; }
    public void setCxPrice3(String cxPrice3) { this.cxPrice3 = cxPrice3; }
    public void setCxPrice4(String cxPrice4) { this.cxPrice4 = cxPrice4; }
}

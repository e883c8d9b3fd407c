/*
 * Holds one promotion row for a product, unit, colour and size as Gson binds it from JSON. It
 * carries a dh_id, seven weekday flags, and up to four time windows, each given by a
 * start_sub_time, over_sub_time and cx_price key. The first window's keys carry no suffix, while
 * the others end in 2, 3 and 4. Like the flags and prices, all of them are kept as Strings, so any
 * check of whether a promotion applies is done by callers that parse them. An unannotated Long
 * rowId leads the 30-argument constructor and has its own getter and setter.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class PromotionSchedule {
    @SerializedName("dh_id")
    private String dhId;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("unit_id")
    private String unitId;
    /**
     * cx_price is the price for the first window and has no suffix; the prices for the other
     * windows are cx_price2 to cx_price4, declared further down.
     */
    @SerializedName("cx_price")
    private String cxPrice;
    /**
     * wk1_yn to wk7_yn map in order onto weekday1Flag to weekday7Flag. Which calendar day each
     * number stands for is not fixed in this class, and each flag stays raw text rather than a
     * boolean.
     */
    @SerializedName("wk1_yn")
    private String weekday1Flag;
    @SerializedName("wk2_yn")
    private String weekday2Flag;
    @SerializedName("wk3_yn")
    private String weekday3Flag;
    @SerializedName("wk4_yn")
    private String weekday4Flag;
    @SerializedName("wk5_yn")
    private String weekday5Flag;
    @SerializedName("wk6_yn")
    private String weekday6Flag;
    @SerializedName("wk7_yn")
    private String weekday7Flag;
    /**
     * startSubTime, overSubTime and cxPrice form the first window. A row whose JSON lacks the keys
     * for windows two to four leaves those fields null, so callers must test each window before
     * using it.
     */
    @SerializedName("start_sub_time")
    private String startSubTime;
    @SerializedName("over_sub_time")
    private String overSubTime;
    @SerializedName("chg_time")
    private String chgTime;
    @SerializedName("shop_index_show")
    private String shopIndexShow;
    @SerializedName("color_id")
    private String colorId;
    @SerializedName("size_id")
    private String sizeId;
    /**
     * The second, third and fourth windows are declared after colorId and sizeId, each as a start,
     * over and price triple ending in its window number.
     */
    @SerializedName("start_sub_time2")
    private String startSubTime2;
    @SerializedName("over_sub_time2")
    private String overSubTime2;
    @SerializedName("cx_price2")
    private String cxPrice2;
    @SerializedName("start_sub_time3")
    private String startSubTime3;
    @SerializedName("over_sub_time3")
    private String overSubTime3;
    @SerializedName("cx_price3")
    private String cxPrice3;
    @SerializedName("start_sub_time4")
    private String startSubTime4;
    @SerializedName("over_sub_time4")
    private String overSubTime4;
    @SerializedName("cx_price4")
    private String cxPrice4;
    /**
     * Not annotated, so Gson fills it only from a key spelled rowId. Otherwise it stays null until
     * the constructor or setRowId sets it.
     */
    public Long rowId;
    @SerializedName("RC")
    public String rcValue;
    @SerializedName("TR")
    public String trValue;
    @SerializedName("TP")
    public String tpValue;

    /**
     * The positional order is not grouped by window. cxPrice is the fifth argument, before the
     * weekday flags, and chgTime, shopIndexShow, colorId and sizeId sit between the first window's
     * times and the second window. For windows two to four, each triple runs start, over, price.
     */
    public PromotionSchedule(Long rowId, String dhId, String proId, String unitId,
            String cxPrice, String weekday1Flag, String weekday2Flag,
            String weekday3Flag, String weekday4Flag, String weekday5Flag,
            String weekday6Flag, String weekday7Flag, String startSubTime,
            String overSubTime, String chgTime, String shopIndexShow,
            String colorId, String sizeId, String startSubTime2,
            String overSubTime2, String cxPrice2, String startSubTime3,
            String overSubTime3, String cxPrice3, String startSubTime4,
            String overSubTime4, String cxPrice4, String rcValue, String trValue,
            String tpValue) {
        this.rowId = rowId;
        this.dhId = dhId;
        this.proId = proId;
        this.unitId = unitId;
        this.cxPrice = cxPrice;
        this.weekday1Flag = weekday1Flag;
        this.weekday2Flag = weekday2Flag;
        this.weekday3Flag = weekday3Flag;
        this.weekday4Flag = weekday4Flag;
        this.weekday5Flag = weekday5Flag;
        this.weekday6Flag = weekday6Flag;
        this.weekday7Flag = weekday7Flag;
        this.startSubTime = startSubTime;
        this.overSubTime = overSubTime;
        this.chgTime = chgTime;
        this.shopIndexShow = shopIndexShow;
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.startSubTime2 = startSubTime2;
        this.overSubTime2 = overSubTime2;
        this.cxPrice2 = cxPrice2;
        this.startSubTime3 = startSubTime3;
        this.overSubTime3 = overSubTime3;
        this.cxPrice3 = cxPrice3;
        this.startSubTime4 = startSubTime4;
        this.overSubTime4 = overSubTime4;
        this.cxPrice4 = cxPrice4;
        this.rcValue = rcValue;
        this.trValue = trValue;
        this.tpValue = tpValue;
    }

    /**
     * All fields, rowId included, start as null.
     */
    public PromotionSchedule() {
    }

    public String getDhId() {
        return this.dhId;
    }

    public String getProId() {
        return this.proId;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public String getCxPrice() {
        return this.cxPrice;
    }

    public String getWeekday1Flag() {
        return this.weekday1Flag;
    }

    public String getWeekday2Flag() {
        return this.weekday2Flag;
    }

    public String getWeekday3Flag() {
        return this.weekday3Flag;
    }

    public String getWeekday4Flag() {
        return this.weekday4Flag;
    }

    public String getWeekday5Flag() {
        return this.weekday5Flag;
    }

    public String getWeekday6Flag() {
        return this.weekday6Flag;
    }

    public String getWeekday7Flag() {
        return this.weekday7Flag;
    }

    public String getStartSubTime() {
        return this.startSubTime;
    }

    public String getOverSubTime() {
        return this.overSubTime;
    }

    public String getChgTime() {
        return this.chgTime;
    }

    public String getShopIndexShow() {
        return this.shopIndexShow;
    }

    public String getColorId() {
        return this.colorId;
    }

    public String getSizeId() {
        return this.sizeId;
    }

    public String getStartSubTime2() {
        return this.startSubTime2;
    }

    public String getOverSubTime2() {
        return this.overSubTime2;
    }

    public String getCxPrice2() {
        return this.cxPrice2;
    }

    public String getStartSubTime3() {
        return this.startSubTime3;
    }

    public String getOverSubTime3() {
        return this.overSubTime3;
    }

    public String getCxPrice3() {
        return this.cxPrice3;
    }

    public String getStartSubTime4() {
        return this.startSubTime4;
    }

    public String getOverSubTime4() {
        return this.overSubTime4;
    }

    public String getCxPrice4() {
        return this.cxPrice4;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getRcValue() {
        return this.rcValue;
    }

    public String getTrValue() {
        return this.trValue;
    }

    /**
     * Returns tpValue, the unconverted text from the TP key; there is no getTpValue in this class.
     */
    public String getPageCount() {
        return this.tpValue;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setProId(String proId) { this.proId = proId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setCxPrice(String cxPrice) { this.cxPrice = cxPrice; }
    public void setWeekday1Flag(String weekday1Flag) { this.weekday1Flag = weekday1Flag; }
    public void setWeekday2Flag(String weekday2Flag) { this.weekday2Flag = weekday2Flag; }
    public void setWeekday3Flag(String weekday3Flag) { this.weekday3Flag = weekday3Flag; }
    public void setWeekday4Flag(String weekday4Flag) { this.weekday4Flag = weekday4Flag; }
    public void setWeekday5Flag(String weekday5Flag) { this.weekday5Flag = weekday5Flag; }
    public void setWeekday6Flag(String weekday6Flag) { this.weekday6Flag = weekday6Flag; }
    public void setWeekday7Flag(String weekday7Flag) { this.weekday7Flag = weekday7Flag; }
    public void setStartSubTime(String startSubTime) { this.startSubTime = startSubTime; }
    public void setOverSubTime(String overSubTime) { this.overSubTime = overSubTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setShopIndexShow(String shopIndexShow) { this.shopIndexShow = shopIndexShow; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    public void setStartSubTime2(String startSubTime2) { this.startSubTime2 = startSubTime2; }
    public void setOverSubTime2(String overSubTime2) { this.overSubTime2 = overSubTime2; }
    public void setCxPrice2(String cxPrice2) { this.cxPrice2 = cxPrice2; }
    public void setStartSubTime3(String startSubTime3) { this.startSubTime3 = startSubTime3; }
    public void setOverSubTime3(String overSubTime3) { this.overSubTime3 = overSubTime3; }
    public void setCxPrice3(String cxPrice3) { this.cxPrice3 = cxPrice3; }
    public void setStartSubTime4(String startSubTime4) { this.startSubTime4 = startSubTime4; }
    public void setOverSubTime4(String overSubTime4) { this.overSubTime4 = overSubTime4; }
    /**
     * Like the other setters, it stores its argument as given. The setters for windows two to four
     * keep the same start, over, price order as their fields.
     */
    public void setCxPrice4(String cxPrice4) { this.cxPrice4 = cxPrice4; }
}

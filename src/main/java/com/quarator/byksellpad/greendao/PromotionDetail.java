/*
 * Holds an amount-based promotion row as strings, tied to a product, unit, color and size within a
 * document id. It carries me_money and de_money amounts, seven weekday flags, a start and end
 * time, a change time and a shop_index_show value. Gson fills it through the empty constructor by
 * the @SerializedName keys, and code can build it with the 21-argument constructor. It combines
 * the amount keys of MoneyDiscountDetail with the product keys of DiscountDetail, and its toString
 * prints every field under its JSON key name.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class PromotionDetail {
    @SerializedName("dh_id")
    private String dhId;
    /**
     * pro_id and unit_id use the same keys as DiscountDetail, so the product-level part of the
     * JSON parses identically into both classes.
     */
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("unit_id")
    private String unitId;
    @SerializedName("me_money")
    private String meMoney;
    @SerializedName("de_money")
    private String deMoney;
    /**
     * Unlike most fields, the seven weekday flags are public, so code can read them through
     * getWk1Yn to getWk7Yn or as fields. The setter block at the end has no wk setters, so after
     * construction these flags change only by direct assignment.
     */
    @SerializedName("wk1_yn")
    public String wk1Yn;
    @SerializedName("wk2_yn")
    public String wk2Yn;
    @SerializedName("wk3_yn")
    public String wk3Yn;
    @SerializedName("wk4_yn")
    public String wk4Yn;
    @SerializedName("wk5_yn")
    public String wk5Yn;
    @SerializedName("wk6_yn")
    public String wk6Yn;
    @SerializedName("wk7_yn")
    public String wk7Yn;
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
     * Assigns 21 positional String arguments in field order. meMoney and deMoney sit next to each
     * other, so swapping them still compiles and stores each amount in the other's field.
     */
    public PromotionDetail(String dhId, String proId, String unitId, String meMoney, String deMoney, String wk1Yn, String wk2Yn, String wk3Yn, String wk4Yn, String wk5Yn, String wk6Yn, String wk7Yn, String startSubTime, String overSubTime, String chgTime, String shopIndexShow, String colorId, String sizeId, String rc, String tr, String tp) {
        this.dhId = dhId;
        this.proId = proId;
        this.unitId = unitId;
        this.meMoney = meMoney;
        this.deMoney = deMoney;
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
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * No-argument constructor for Gson; all fields start null.
     */
    public PromotionDetail() {
    }

    public String getDhId() {
        return dhId;
    }

    public String getProId() {
        return proId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getMeMoney() {
        return meMoney;
    }

    public String getDeMoney() {
        return deMoney;
    }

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

    /**
     * Builds one line of key='value' pairs named after the JSON keys. A null field prints as the
     * text null inside the quotes. A field added to the class does not appear here unless this
     * method is extended.
     */
    @Override
    public String toString() {
        return "T_Cx_Detial_Dp_Mj{" +
                "dh_id='" + dhId + '\'' +
                ", pro_id='" + proId + '\'' +
                ", unit_id='" + unitId + '\'' +
                ", me_money='" + meMoney + '\'' +
                ", de_money='" + deMoney + '\'' +
                ", wk1_yn='" + wk1Yn + '\'' +
                ", wk2_yn='" + wk2Yn + '\'' +
                ", wk3_yn='" + wk3Yn + '\'' +
                ", wk4_yn='" + wk4Yn + '\'' +
                ", wk5_yn='" + wk5Yn + '\'' +
                ", wk6_yn='" + wk6Yn + '\'' +
                ", wk7_yn='" + wk7Yn + '\'' +
                ", start_sub_time='" + startSubTime + '\'' +
                ", over_sub_time='" + overSubTime + '\'' +
                ", chg_time='" + chgTime + '\'' +
                ", shop_index_show='" + shopIndexShow + '\'' +
                ", color_id='" + colorId + '\'' +
                ", size_id='" + sizeId + '\'' +
                ", rc='" + rc + '\'' +
                ", tr='" + tr + '\'' +
                ", tp='" + tp + '\'' +
                '}';
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setDhId(String dhId) { this.dhId = dhId; }
    /**
     * Setters cover the private fields; the public wk and status fields are assigned directly
     * instead.
     */
    public void setProId(String proId) { this.proId = proId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setMeMoney(String meMoney) { this.meMoney = meMoney; }
    public void setDeMoney(String deMoney) { this.deMoney = deMoney; }
    public void setStartSubTime(String startSubTime) { this.startSubTime = startSubTime; }
    public void setOverSubTime(String overSubTime) { this.overSubTime = overSubTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setShopIndexShow(String shopIndexShow) { this.shopIndexShow = shopIndexShow; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
}

/*
 * Holds one product price row as Gson-mapped strings: document id, product name and id, sale
 * price, unit, price_way and change time. It also has a rowId that lacks @SerializedName, so by
 * default Gson maps it under its field name. Gson fills the object through the empty constructor,
 * and code uses the 11-argument constructor or the setters. Unlike the discount classes, it has no
 * weekday flags or time window keys.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductPrice2 {
    /**
     * Boxed Long that stays null until it is assigned directly, through setRowId, or by the
     * constructor's first argument.
     */
    public Long rowId;
    /**
     * 单号
     */
    @SerializedName("dh_id")
    private String dhId;
    /**
     * 款式名称
     */
    @SerializedName("pro_name")
    private String proName;
    /**
     * 款式代号
     */
    @SerializedName("pro_id")
    private String proId;
    /**
     * 售价
     */
    @SerializedName("sale_price")
    private String salePrice;
    /**
     * 单位
     */
    @SerializedName("unit")
    private String unit;
    /**
     * 零售符号 2
     */
    @SerializedName("price_way")
    private String priceWay;
    /**
     * 最后修改日期时间
     */
    @SerializedName("chg_time")
    private String chgTime;

    /**
     * 成功，失败
     */
    @SerializedName("RC")
    public String rc;
    /**
     * 提示信息
     */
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
     * Stores 11 arguments in declaration order. salePrice stays a String, so "12.50" and "12.5"
     * are kept exactly as given, and any price arithmetic must parse the value first.
     */
    public ProductPrice2(Long rowId, String dhId, String proName, String proId, String salePrice, String unit, String priceWay, String chgTime, String rc, String tr, String tp) {
        this.rowId = rowId;
        this.dhId = dhId;
        this.proName = proName;
        this.proId = proId;
        this.salePrice = salePrice;
        this.unit = unit;
        this.priceWay = priceWay;
        this.chgTime = chgTime;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * No-argument constructor for Gson; fields without a matching JSON key stay null.
     */
    public ProductPrice2() {
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getDhId() {
        return dhId;
    }

    public String getProName() {
        return proName;
    }

    public String getProId() {
        return proId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getPriceWay() {
        return priceWay;
    }

    public String getChgTime() {
        return chgTime;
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
    public void setProName(String proName) { this.proName = proName; }
    public void setProId(String proId) { this.proId = proId; }
    public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
    public void setUnit(String unit) { this.unit = unit; }
    public void setPriceWay(String priceWay) { this.priceWay = priceWay; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
}

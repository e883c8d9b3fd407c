package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * Last purchase price of a product from a supplier (table T_GYS_PRO_PRICE); the purchase screen
 * reads inPrice for the price mode "最近价格".
 */
public class SupplierProductPrice {
    public Long rowId;
    @SerializedName("gys_id")
    private String gysId;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("in_price")
    public String inPrice;
    @SerializedName("chg_time")
    private String chgTime;
    /** Page count of the sync reply */
    @SerializedName("TP")
    public String tp;

    public SupplierProductPrice(Long rowId, String gysId, String proId, String inPrice, String chgTime, String tp) {
        this.rowId = rowId;
        this.gysId = gysId;
        this.proId = proId;
        this.inPrice = inPrice;
        this.chgTime = chgTime;
        this.tp = tp;
    }

    public SupplierProductPrice() {
    }

    public Long getRowId() { return rowId; }
    public void setRowId(Long rowId) { this.rowId = rowId; }
    public String getGysId() { return gysId; }
    public void setGysId(String gysId) { this.gysId = gysId; }
    public String getProId() { return proId; }
    public void setProId(String proId) { this.proId = proId; }
    public String getChgTime() { return chgTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public String getPageCount() { return tp; }
}

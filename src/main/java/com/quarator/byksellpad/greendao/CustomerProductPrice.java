package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * Last wholesale price of a product for a customer (table T_KH_PRO_PRICE); the wholesale screen
 * reads pfPrice for the price mode "最近价格".
 */
public class CustomerProductPrice {
    public Long rowId;
    @SerializedName("kh_id")
    private String khId;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("pf_price")
    public String pfPrice;
    @SerializedName("chg_time")
    private String chgTime;
    /** Page count of the sync reply */
    @SerializedName("TP")
    public String tp;

    public CustomerProductPrice(Long rowId, String khId, String proId, String pfPrice, String chgTime, String tp) {
        this.rowId = rowId;
        this.khId = khId;
        this.proId = proId;
        this.pfPrice = pfPrice;
        this.chgTime = chgTime;
        this.tp = tp;
    }

    public CustomerProductPrice() {
    }

    public Long getRowId() { return rowId; }
    public void setRowId(Long rowId) { this.rowId = rowId; }
    public String getKhId() { return khId; }
    public void setKhId(String khId) { this.khId = khId; }
    public String getProId() { return proId; }
    public void setProId(String proId) { this.proId = proId; }
    public String getChgTime() { return chgTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public String getPageCount() { return tp; }
}

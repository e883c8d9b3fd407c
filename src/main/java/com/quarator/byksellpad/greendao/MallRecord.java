/*
 * Links a mall id to a document id with a change time, plus the RC, TR and TP status fields. It
 * also has a public rowId without @SerializedName, so by default Gson reads and writes it under
 * the key rowId.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class MallRecord {
    /**
     * Boxed Long, so it stays null until set by the constructor, setRowId or direct assignment.
     */
    public Long rowId;
    /** 门店id */
    @SerializedName("mall_id")
    private String mallId;
    /**单号*/
    @SerializedName("dh_id")
    private String dhId;
    /** 最后修改时间 */
    @SerializedName("chg_time")
    private String chgTime;
    /** 成功，失败 */
    @SerializedName("RC")
    public String rc;
    /** 提示信息 */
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
     * Takes rowId first, then the three data strings, then the three status strings, in field
     * order.
     */
    public MallRecord(Long rowId, String mallId, String dhId, String chgTime, String rc, String tr, String tp) {
        this.rowId = rowId;
        this.mallId = mallId;
        this.dhId = dhId;
        this.chgTime = chgTime;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * No-argument constructor for Gson; all fields start null.
     */
    public MallRecord() {
    }

    public String getMallId() {
        return mallId;
    }

    public String getDhId() {
        return dhId;
    }

    public String getChgTime() {
        return chgTime;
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

    public String getPageCount() {
        return tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
}

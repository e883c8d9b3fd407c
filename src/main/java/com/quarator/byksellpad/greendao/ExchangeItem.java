package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * Promotion master row (table T_CX_MASTER): one promotion with its kind, time window, scope and
 * member flag. The detail tables and the mall list refer to it by dh_id.
 */
public class ExchangeItem {
    public Long rowId;
    /** 单号 */
    @SerializedName("dh_id")
    private String dhId;
    /** 促销类型: 全场折扣, 全场满减, 单品折扣, 限时特价, 固定套餐 ... */
    @SerializedName("t_type")
    private String tType;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("over_time")
    private String overTime;
    /** 使用范围: 全部通用, 线下使用 ... */
    @SerializedName("use_fw")
    private String useFw;
    /** "是" when only members get the promotion */
    @SerializedName("vip_yn")
    private String vipYn;
    @SerializedName("creat_time")
    private String creatTime;
    @SerializedName("chg_time")
    private String chgTime;
    /** Page count of the sync reply */
    @SerializedName("TP")
    public String tp;

    public ExchangeItem(Long rowId, String dhId, String tType, String startTime, String overTime, String useFw,
            String vipYn, String creatTime, String chgTime, String tp) {
        this.rowId = rowId;
        this.dhId = dhId;
        this.tType = tType;
        this.startTime = startTime;
        this.overTime = overTime;
        this.useFw = useFw;
        this.vipYn = vipYn;
        this.creatTime = creatTime;
        this.chgTime = chgTime;
        this.tp = tp;
    }

    public ExchangeItem() {
    }

    public Long getRowId() { return rowId; }
    public void setRowId(Long rowId) { this.rowId = rowId; }
    public String getDhId() { return dhId; }
    public void setDhId(String dhId) { this.dhId = dhId; }
    public String getTType() { return tType; }
    public void setTType(String tType) { this.tType = tType; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getOverTime() { return overTime; }
    public void setOverTime(String overTime) { this.overTime = overTime; }
    public String getUseFw() { return useFw; }
    public void setUseFw(String useFw) { this.useFw = useFw; }
    public String getVipYn() { return vipYn; }
    public void setVipYn(String vipYn) { this.vipYn = vipYn; }
    public String getCreatTime() { return creatTime; }
    public void setCreatTime(String creatTime) { this.creatTime = creatTime; }
    public String getChgTime() { return chgTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public String getPageCount() { return tp; }
}

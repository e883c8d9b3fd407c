/*
 * Holds one payment record as plain strings. It is filled either through the all-arguments
 * constructor or by Gson via the no-argument one, with the @SerializedName keys matching the JSON
 * names. Getters return stored values unchanged; setters exist for the private fields, while rc,
 * tr and tp are public and written directly.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * No value is converted or checked. An amount such as pay_money arrives as text, and Gson turns a
 * JSON number like 12.5 into the string "12.5". A key missing from the JSON leaves its field null.
 */
public class PayRecord {
    @SerializedName("oper_type")
    private String operType;
    @SerializedName("id")
    private String recordId;
    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("dh_id")
    private String dhId;
    @SerializedName("pay_way")
    private String payWay;
    @SerializedName("pay_money")
    private String payMoney;
    @SerializedName("vip_id")
    private String vipId;
    @SerializedName("kq_id")
    private String kqId;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("chg_user")
    private String chgUser;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("chg_time")
    private String chgTime;
    @SerializedName("t_from")
    private String tFrom;

    /**
     * Gson matches these uppercase keys case-sensitively, so a JSON key written as rc would not
     * fill this field.
     */
    @SerializedName("RC")
    public String rc;
    @SerializedName("TR")
    public String tr;
    @SerializedName("TP")
    public String tp;

    /**
     * The arguments are all Strings taken in field declaration order, so two swapped arguments
     * still compile and land in the wrong fields.
     */
    public PayRecord(String oper_type, String id, String mall_id, String dh_id, String pay_way, String pay_money, String vip_id, String kq_id, String user_memo, String chg_user, String timestamp, String chg_time, String t_from, String rc, String tr, String tp) {
        this.operType = oper_type;
        this.recordId = id;
        this.mallId = mall_id;
        this.dhId = dh_id;
        this.payWay = pay_way;
        this.payMoney = pay_money;
        this.vipId = vip_id;
        this.kqId = kq_id;
        this.userMemo = user_memo;
        this.chgUser = chg_user;
        this.timestamp = timestamp;
        this.chgTime = chg_time;
        this.tFrom = t_from;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * Gson creates the object through this constructor and then sets fields by reflection,
     * bypassing the setters.
     */
    public PayRecord() {
    }

    public String getOperType() {
        return this.operType;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getMallId() {
        return this.mallId;
    }

    public String getDhId() {
        return this.dhId;
    }

    public String getPayWay() {
        return this.payWay;
    }

    public String getPayMoney() {
        return this.payMoney;
    }

    public String getVipId() {
        return this.vipId;
    }

    public String getKqId() {
        return this.kqId;
    }

    public String getUserMemo() {
        return this.userMemo;
    }

    public String getChgUser() {
        return this.chgUser;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getChgTime() {
        return this.chgTime;
    }

    public String getTFrom() {
        return this.tFrom;
    }

    public String getRc() {
        return this.rc;
    }

    public String getTr() {
        return this.tr;
    }

    public String getTp() {
        return this.tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setOperType(String operType) { this.operType = operType; }
    public void setRecordId(String recordId) { this.recordId = recordId; }
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setPayWay(String payWay) { this.payWay = payWay; }
    public void setPayMoney(String payMoney) { this.payMoney = payMoney; }
    public void setVipId(String vipId) { this.vipId = vipId; }
    public void setKqId(String kqId) { this.kqId = kqId; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setChgUser(String chgUser) { this.chgUser = chgUser; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    /**
     * No setters follow for rc, tr or tp; code changes those through the public fields.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

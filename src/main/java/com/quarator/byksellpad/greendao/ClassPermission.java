/*
 * Carries one record as text between JSON and Java through Gson: each private String is bound to
 * the key in its @SerializedName, the public rcCode, trCode and tpCode fields to the RC, TR and TP
 * keys, and rowId, which has no annotation, to its own field name under Gson's default naming.
 * Unlike the other classes in this package, it declares no can_del key. Instances come either
 * empty from the no-arg constructor, which Gson can fill reflectively, or complete from the
 * positional constructor.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ClassPermission {

    /**
     * Boxed Long, so it can stay null until the constructor or setRowId assigns it.
     */
    public Long rowId;

    @SerializedName("cls_id")
    private String clsId;
    @SerializedName("qx_name")
    private String qxName;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("chg_user_id")
    private String chgUserId;
    @SerializedName("chg_user_name")
    private String chgUserName;
    @SerializedName("chg_time")
    private String chgTime;
    @SerializedName("t_from")
    private String tFrom;

    @SerializedName("RC")
    public String rcCode;

    @SerializedName("TR")
    public String trCode;

    @SerializedName("TP")
    public String tpCode;

    /**
     * Assigns arguments in the same order as the field declarations. Every parameter after rowId
     * is a String, so swapping two of them, such as clsId and qxName, still compiles and stores
     * each value in the other field.
     */
    public ClassPermission(Long rowId, String clsId, String qxName,
            String userMemo, String imgUrl, String chgUserId,
            String chgUserName, String chgTime, String tFrom, String rcCode,
            String trCode, String tpCode) {
        this.rowId = rowId;
        this.clsId = clsId;
        this.qxName = qxName;
        this.userMemo = userMemo;
        this.imgUrl = imgUrl;
        this.chgUserId = chgUserId;
        this.chgUserName = chgUserName;
        this.chgTime = chgTime;
        this.tFrom = tFrom;
        this.rcCode = rcCode;
        this.trCode = trCode;
        this.tpCode = tpCode;
    }
    /**
     * Left empty so Gson can create the object and then set fields reflectively; any key absent
     * from the JSON leaves its field null.
     */
    public ClassPermission() {
    }

    public String getClsId() {
        return clsId;
    }

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    public String getQxName() {
        return qxName;
    }

    public void setQxName(String qxName) {
        this.qxName = qxName;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getChgUserId() {
        return chgUserId;
    }

    public void setChgUserId(String chgUserId) {
        this.chgUserId = chgUserId;
    }

    public String getChgUserName() {
        return chgUserName;
    }

    public void setChgUserName(String chgUserName) {
        this.chgUserName = chgUserName;
    }

    public String getChgTime() {
        return chgTime;
    }

    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    public String getTFrom() {
        return tFrom;
    }

    public void setTFrom(String tFrom) {
        this.tFrom = tFrom;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * getRc, getTr and getTp read the public rcCode, trCode and tpCode fields, which have no
     * setters and are assigned directly or by Gson.
     */
    public String getRc() {
        return rcCode;
    }

    public String getTr() {
        return trCode;
    }

    public String getTp() {
        return tpCode;
    }
}

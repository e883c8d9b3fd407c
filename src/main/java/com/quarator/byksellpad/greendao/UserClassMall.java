/*
 * Holds a user_id, a mall_id and a cls_id together as one Gson-bound row, along with memo, image,
 * chg_*, can_del and t_from keys, all kept as text. rowId has no annotation, so it uses its own
 * field name under Gson's default naming, and the public rcCode, trCode and tpCode fields map to
 * RC, TR and TP. Instances come empty from the no-arg constructor for Gson, with missing keys left
 * null, or filled through the positional constructor.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class UserClassMall {

    /**
     * Boxed Long, so it can stay null until the constructor or setRowId assigns it.
     */
    public Long rowId;

    @SerializedName("user_id")
    private String userId;
    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("cls_id")
    private String clsId;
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
    @SerializedName("can_del")
    private String canDel;
    @SerializedName("t_from")
    private String tFrom;

    @SerializedName("RC")
    public String rcCode;

    @SerializedName("TR")
    public String trCode;

    @SerializedName("TP")
    public String tpCode;

    /**
     * Parameters follow field order. userId, mallId and clsId are adjacent Strings, so passing
     * them in another order compiles and stores each in the wrong field.
     */
    public UserClassMall(Long rowId, String userId, String mallId, String clsId,
            String userMemo, String imgUrl, String chgUserId,
            String chgUserName, String chgTime, String canDel, String tFrom,
            String rcCode, String trCode, String tpCode) {
        this.rowId = rowId;
        this.userId = userId;
        this.mallId = mallId;
        this.clsId = clsId;
        this.userMemo = userMemo;
        this.imgUrl = imgUrl;
        this.chgUserId = chgUserId;
        this.chgUserName = chgUserName;
        this.chgTime = chgTime;
        this.canDel = canDel;
        this.tFrom = tFrom;
        this.rcCode = rcCode;
        this.trCode = trCode;
        this.tpCode = tpCode;
    }
    /**
     * Left empty so Gson can create the object and set fields reflectively; unsent keys stay null.
     */
    public UserClassMall() {
    }

    public String getUserId() {
        return userId;
    }

    public String getMallId() {
        return mallId;
    }

    public String getClsId() {
        return clsId;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getChgUserId() {
        return chgUserId;
    }

    public String getChgUserName() {
        return chgUserName;
    }

    public String getChgTime() {
        return chgTime;
    }

    public String getCanDel() {
        return canDel;
    }

    public String getTFrom() {
        return tFrom;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getRc() {
        return rcCode;
    }

    public String getTr() {
        return trCode;
    }

    /**
     * Returns tpCode from the TP key, using the same name as UserAccount rather than getTp.
     */
    public String getPageCount() {
        return tpCode;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setUserId(String userId) { this.userId = userId; }
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setClsId(String clsId) { this.clsId = clsId; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setChgUserId(String chgUserId) { this.chgUserId = chgUserId; }
    public void setChgUserName(String chgUserName) { this.chgUserName = chgUserName; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setCanDel(String canDel) { this.canDel = canDel; }
    /**
     * This is the last setter; the public rcCode, trCode and tpCode fields have none and are
     * assigned directly.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

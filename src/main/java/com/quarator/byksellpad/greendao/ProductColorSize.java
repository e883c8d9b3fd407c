/*
 * Holds one record carrying the pro_id, color_id, size_id and color_size_sub_id keys, decoded by
 * Gson into String fields that stay null when their key is absent. It shares the creat_*, chg_*,
 * can_del and t_from keys with ProductCategory, and RC, TR and TP sit on the same object. rowId
 * has no annotation, so default Gson settings map it under its own name. Unlike ProductCategory
 * and ProductDetail, it carries no checked flag.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductColorSize {
    @SerializedName("area_id")
    private String areaId ;

    @SerializedName("pro_id")
    private String proId ;
    /**
     * rowId is declared among the annotated fields but is not one of them. As a Long it stays null
     * until setRowId or the full constructor assigns it.
     */
    public Long rowId ;
    @SerializedName("color_id")
    private String colorId ;
    @SerializedName("size_id")
    private String sizeId ;
    @SerializedName("color_size_sub_id")
    private String colorSizeSubId ;
    @SerializedName("state")
    private String state ;
    @SerializedName("user_memo")
    private String userMemo ;
    @SerializedName("img_url")
    private String imgUrl ;

    @SerializedName("creat_user_id")
    private String creatUserId ;
    @SerializedName("creat_user_name")
    private String creatUserName ;
    @SerializedName("creat_time")
    private String creatTime ;
    @SerializedName("chg_user_id")
    private String chgUserId ;
    @SerializedName("chg_user_name")
    private String chgUserName ;
    @SerializedName("chg_time")
    private String chgTime ;
    @SerializedName("can_del")
    private String canDel ;
    @SerializedName("t_from")
    private String tFrom ;

    /**
     * RC, TR and TP are public with getters only, so outside the constructor they are written by
     * direct field access.
     */
    @SerializedName("RC")
    public String resultCode ;
    @SerializedName("TR")
    public String totalRecords ;
    @SerializedName("TP")
    public String totalPages ;

    /**
     * Arguments are assigned by position, and nearly all are Strings, so a swapped pair compiles
     * yet lands in the wrong fields. The order is rowId, then areaId through tFrom in declaration
     * order, then resultCode, totalRecords and totalPages.
     */
    public ProductColorSize(Long rowId, String areaId, String proId, String colorId, String sizeId, String colorSizeSubId,
                            String state, String userMemo, String imgUrl,String creatUserId, String creatUserName, String creatTime,
                            String chgUserId, String chgUserName, String chgTime, String canDel, String tFrom,
                            String resultCode, String totalRecords, String totalPages) {
        this.rowId = rowId;
        this.areaId=areaId;
        this.proId=proId;
        this.colorId=colorId;
        this.sizeId=sizeId;
        this.colorSizeSubId=colorSizeSubId;
        this.state=state;
        this.userMemo=userMemo;
        this.imgUrl=imgUrl;
        this.creatUserId=creatUserId;
        this.creatUserName=creatUserName;
        this.creatTime=creatTime;
        this.chgUserId = chgUserId;
        this.chgUserName = chgUserName;
        this.chgTime = chgTime;
        this.canDel=canDel;
        this.tFrom=tFrom;
        this.resultCode = resultCode;
        this.totalRecords = totalRecords;
        this.totalPages = totalPages;
    }

    /**
     * Gson goes through this constructor, so every field whose key is absent from the JSON remains
     * null.
     */
    public ProductColorSize() {
    }

    public String getAreaId() {
        return areaId;
    }

    public String getProId() {
        return proId;
    }

    public String getColorId() {
        return colorId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getColorSizeSubId() {
        return colorSizeSubId;
    }

    public String getState() {
        return state;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreatUserId() {
        return creatUserId;
    }

    public String getCreatUserName() {
        return creatUserName;
    }

    public String getCreatTime() {
        return creatTime;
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

    public String getResultCode() {
        return resultCode;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    /**
     * Returns the TP value held in totalPages; the getter name does not match the field.
     */
    public String getPageCount() {
        return totalPages;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setProId(String proId) { this.proId = proId; }
    /**
     * The colorId and sizeId setters store whatever text they are given; no lookup against any
     * other record happens here.
     */
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    public void setColorSizeSubId(String colorSizeSubId) { this.colorSizeSubId = colorSizeSubId; }
    public void setState(String state) { this.state = state; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setCreatUserId(String creatUserId) { this.creatUserId = creatUserId; }
    public void setCreatUserName(String creatUserName) { this.creatUserName = creatUserName; }
    public void setCreatTime(String creatTime) { this.creatTime = creatTime; }
    public void setChgUserId(String chgUserId) { this.chgUserId = chgUserId; }
    public void setChgUserName(String chgUserName) { this.chgUserName = chgUserName; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setCanDel(String canDel) { this.canDel = canDel; }
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

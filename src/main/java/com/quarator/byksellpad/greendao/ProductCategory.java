/*
 * Holds one category record decoded by Gson: each @SerializedName binds a JSON key to a String
 * field, so values stay text, and a key missing from the JSON leaves its field null. The RC, TR
 * and TP keys are held on the same object as the record, so one instance carries both a row and
 * those three values. rowId and checked have no annotation, so with default Gson settings they are
 * read and written under their own field names. Objects come either from Gson through the
 * no-argument constructor or from the positional constructor, and are read back through the
 * getters.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductCategory {
    @SerializedName("area_id")
    private String areaId ;

    @SerializedName("cls_id")
    private String clsId ;
    @SerializedName("cls_name")
    private String clsName ;
    /**
     * The key pym is stored in a field named pympym. Renaming the field keeps the key, but editing
     * the annotation string changes which key is read and leaves the old one ignored.
     */
    @SerializedName("pym")
    private String pympym ;
    @SerializedName("online_name")
    private String onlineName ;
    @SerializedName("online_show_yn")
    private String onlineShowYn ;
    /**
     * The key p_cls_id lands in parentClsId, so search by key, not by field name, when tracing
     * where this value comes from.
     */
    @SerializedName("p_cls_id")
    private String parentClsId ;
    @SerializedName("state")
    private String state ;
    @SerializedName("asc_desc")
    private String ascDesc ;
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
     * RC, TR and TP are public and have getters but no setters, so apart from the constructor they
     * are assigned by direct field access.
     */
    @SerializedName("RC")
    public String resultCode ;
    @SerializedName("TR")
    public String totalRecords ;
    @SerializedName("TP")
    public String totalPages ;

    public Long rowId ;
    /**
     * checked starts false and is not transient, so Gson also writes it out and reads it back
     * under the key checked.
     */
    public boolean checked = false ;

    /**
     * Gson builds objects through this constructor, which is why the false default of checked
     * holds for decoded records. Every other field stays null unless its key is present.
     */
    public ProductCategory() {
    }


    /**
     * Arguments are assigned by position, and nearly all are Strings, so swapping two compiles yet
     * fills the wrong fields. The order is rowId, then the annotated record fields in declaration
     * order from areaId to tFrom, then resultCode, totalRecords, totalPages and checked.
     */
    public ProductCategory(Long rowId, String areaId, String clsId, String clsName, String pympym, String onlineName, String onlineShowYn,
                           String parentClsId, String state, String ascDesc, String userMemo, String imgUrl,
                           String creatUserId, String creatUserName, String creatTime, String chgUserId, String chgUserName, String chgTime,
                           String canDel, String tFrom,
                           String resultCode, String totalRecords, String totalPages,boolean checked) {
        this.rowId = rowId;
        this.areaId=areaId;

        this.clsId=clsId;
        this.clsName=clsName;
        this.pympym=pympym;
        this.onlineName=onlineName;
        this.onlineShowYn = onlineShowYn;
        this.parentClsId = parentClsId;
        this.state = state;
        this.ascDesc=ascDesc;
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
        this.checked = checked ;
    }






    public String getAreaId() {
        return areaId;
    }

    public String getClsId() {
        return clsId;
    }

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public String getPympym() {
        return pympym;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public String getOnlineShowYn() {
        return onlineShowYn;
    }

    public String getParentClsId() {
        return parentClsId;
    }

    public String getState() {
        return state;
    }

    public String getAscDesc() {
        return ascDesc;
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

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    /**
     * Returns the TP value, kept in totalPages, under a getter whose name differs from the field.
     */
    public String getPageCount() {
        return totalPages;
    }

    /**
     * The class has no setter for checked, so it changes only through the constructor or by
     * assigning the public field.
     */
    public boolean isChecked() {
        return checked;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setPympym(String pympym) { this.pympym = pympym; }
    public void setOnlineName(String onlineName) { this.onlineName = onlineName; }
    public void setOnlineShowYn(String onlineShowYn) { this.onlineShowYn = onlineShowYn; }
    public void setParentClsId(String parentClsId) { this.parentClsId = parentClsId; }
    public void setState(String state) { this.state = state; }
    public void setAscDesc(String ascDesc) { this.ascDesc = ascDesc; }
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

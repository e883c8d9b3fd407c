/*
 * Holds one record carrying color_id, color_name and related keys, filled by Gson from JSON
 * through the @SerializedName mappings or built by hand through the positional constructor. Most
 * fields are private Strings, each read through a getter and written through a setter. id, rc, tr
 * and tp are public and can also be assigned directly. The TP value is read back through
 * getPageCount; there is no getter named after tp.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ColorInfo {

    public Long id;

    @SerializedName("area_id")
    private String areaId;

    @SerializedName("color_id")
    private String colorId;

    @SerializedName("cls_id")
    private String clsId;

    @SerializedName("color_name")
    private String colorName;

    @SerializedName("pym")
    private String pym;

    @SerializedName("state")
    private String state;

    @SerializedName("asc_desc")
    private String ascDesc;

    @SerializedName("user_memo")
    private String userMemo;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("creat_user_id")
    private String creatUserId;

    @SerializedName("creat_user_name")
    private String creatUserName;

    @SerializedName("creat_time")
    private String creatTime;

    @SerializedName("chg_user_id")
    private String chgUserId;

    @SerializedName("chg_user_name")
    private String chgUserName;

    @SerializedName("chg_time")
    private String chgTime;

    @SerializedName("can_del")
    private String canDel;

    /**
     * The accessors for this field are spelled getTFrom and setTFrom, with a capital T, while the
     * JSON key stays t_from.
     */
    @SerializedName("t_from")
    private String tFrom;

    /**
     * The JSON keys RC, TR and TP are upper case, unlike every other key here. These three fields
     * have no setters, so code outside the class writes them directly.
     */
    @SerializedName("RC")
    public String rc;
    @SerializedName("TR")
    public String tr;
    @SerializedName("TP")
    public String tp;

    /**
     * This constructor takes all 21 values by position, in field declaration order. Every
     * parameter after id is a String, so swapping two arguments still compiles and silently stores
     * each value in the wrong field.
     */
    public ColorInfo(Long id, String area_id, String color_id, String cls_id, String color_name, String pym, String state, String asc_desc, String user_memo, String img_url, String creat_user_id, String creat_user_name, String creat_time, String chg_user_id, String chg_user_name, String chg_time, String can_del, String t_from, String rc, String tr, String tp) {
        this.id = id;
        this.areaId = area_id;
        this.colorId = color_id;
        this.clsId = cls_id;
        this.colorName = color_name;
        this.pym = pym;
        this.state = state;
        this.ascDesc = asc_desc;
        this.userMemo = user_memo;
        this.imgUrl = img_url;
        this.creatUserId = creat_user_id;
        this.creatUserName = creat_user_name;
        this.creatTime = creat_time;
        this.chgUserId = chg_user_id;
        this.chgUserName = chg_user_name;
        this.chgTime = chg_time;
        this.canDel = can_del;
        this.tFrom = t_from;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * Gson calls a no-argument constructor when one exists. Any key missing from the JSON
     * therefore leaves its field at null.
     */
    public ColorInfo() {

    }

    public String getAreaId() {
        return areaId;
    }

    public String getColorId() {
        return colorId;
    }

    public String getClsId() {
        return clsId;
    }

    public String getColorName() {
        return colorName;
    }

    public String getPym() {
        return pym;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRc() {
        return rc;
    }

    /**
     * This getter returns tp, the field mapped from the JSON key TP. For example, decoding
     * {"TP":"5"} makes getPageCount() return "5".
     */
    public String getPageCount() {
        return tp;
    }

    public String getTr() {
        return tr;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setClsId(String clsId) { this.clsId = clsId; }
    public void setColorName(String colorName) { this.colorName = colorName; }
    public void setPym(String pym) { this.pym = pym; }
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

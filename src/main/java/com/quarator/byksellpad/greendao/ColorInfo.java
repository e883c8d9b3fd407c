package com.quarator.byksellpad.greendao;

import f.l.c.v.c_2;

/**
 * All values are Strings except id, so callers parse state, can_del and times themselves.
 */
public class ColorInfo {

    /**
     * Carries no key annotation, unlike every other field. It stays null until set, and it is the
     * only field with a setter.
     */
    public Long id;

    @c_2("area_id")
    private String areaId;

    @c_2("color_id")
    private String colorId;

    @c_2("cls_id")
    private String clsId;

    @c_2("color_name")
    private String colorName;

    @c_2("pym")
    private String pym;

    @c_2("state")
    private String state;

    @c_2("asc_desc")
    private String ascDesc;

    @c_2("user_memo")
    private String userMemo;

    @c_2("img_url")
    private String imgUrl;

    @c_2("creat_user_id")
    private String creatUserId;

    @c_2("creat_user_name")
    private String creatUserName;

    @c_2("creat_time")
    private String creatTime;

    @c_2("chg_user_id")
    private String chgUserId;

    @c_2("chg_user_name")
    private String chgUserName;

    @c_2("chg_time")
    private String chgTime;

    @c_2("can_del")
    private String canDel;

    @c_2("t_from")
    private String tFrom;

    /**
     * Upper-case key names, public like id, and with no setters; they use the same layout as the
     * last three fields of SellLineItem.
     */
    @c_2("RC")
    public String rc;
    @c_2("TR")
    public String tr;
    @c_2("TP")
    public String tp;

    /**
     * Parameters are assigned in declaration order, with id first, so arguments must follow that
     * order.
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
     * Leaves every field, including id, null.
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

    public String getTp() {
        return tp;
    }

    public String getTr() {
        return tr;
    }

}

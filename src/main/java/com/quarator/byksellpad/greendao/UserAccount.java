/*
 * Holds one user row as Gson-bound text: each private String maps to the JSON key in its
 * @SerializedName, and the public rcCode, trCode and tpCode fields map to RC, TR and TP. Unlike
 * the other classes in this package, it has no rowId, so its first field is user_id. Field names
 * mostly match their keys, but the bir key feeds the birthday field and the TP value is read back
 * through getPageCount. Instances are built empty for Gson, with absent keys left null, or through
 * the all-String positional constructor; the accessors neither validate nor transform.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class UserAccount {

    /**
     * Nothing in this class enforces that user_id is present or unique; it is null when the JSON
     * omits it.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("pym")
    private String pym;
    /**
     * Kept as the String read from user_psw, with no transformation in the getter or setter.
     */
    @SerializedName("user_psw")
    private String userPsw;
    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("cls_id")
    private String clsId;
    @SerializedName("zw_id")
    private String zwId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sfz_id")
    private String sfzId;
    @SerializedName("sex")
    private String sex;
    @SerializedName("ht_id")
    private String htId;
    /**
     * The JSON key is bir, while the field, getter, setter and constructor parameter all use
     * birthday. Renaming the field keeps the mapping only as long as this annotation stays.
     */
    @SerializedName("bir")
    private String birthday;
    @SerializedName("edu")
    private String edu;
    @SerializedName("email")
    private String email;
    @SerializedName("hj_address")
    private String hjAddress;
    @SerializedName("now_address")
    private String nowAddress;
    /**
     * max_zk_value is text, so any numeric use needs parsing by the caller.
     */
    @SerializedName("max_zk_value")
    private String maxZkValue;
    /**
     * pos_qx_yn and the can_see_* keys are plain strings. Their allowed values come from whatever
     * produces the JSON; this class does not check them.
     */
    @SerializedName("pos_qx_yn")
    private String posQxYn;
    @SerializedName("can_see_in_price")
    private String canSeeInPrice;
    @SerializedName("can_see_gys")
    private String canSeeGys;
    @SerializedName("can_see_all_mall")
    private String canSeeAllMall;
    @SerializedName("login_show_jm")
    private String loginShowJm;
    /**
     * last_login_time is stored as received, with no date parsing.
     */
    @SerializedName("last_login_time")
    private String lastLoginTime;
    @SerializedName("only_one_login")
    private String onlyOneLogin;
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
    @SerializedName("t_from")
    private String tFrom;
    /**
     * only_gys, only_kh and login_to_mall are declared after t_from. The constructor keeps that
     * order, so these three arguments fall between tFrom and rcCode.
     */
    @SerializedName("only_gys")
    private String onlyGys;
    @SerializedName("only_kh")
    private String onlyKh;
    @SerializedName("login_to_mall")
    private String loginToMall;

    @SerializedName("RC")
    public String rcCode;

    @SerializedName("TR")
    public String trCode;

    @SerializedName("TP")
    public String tpCode;

    /**
     * All parameters are Strings, including rcCode, trCode and tpCode, and they are assigned in
     * declaration order. For example, birthday is the twelfth argument, so passing arguments one
     * place out of order still compiles but fills the wrong fields.
     */
    public UserAccount(String userId, String userName, String pym, String userPsw,
            String mallId, String clsId, String zwId, String phone, String sfzId,
            String sex, String htId, String birthday, String edu, String email,
            String hjAddress, String nowAddress, String maxZkValue,
            String posQxYn, String canSeeInPrice, String canSeeGys,
            String canSeeAllMall, String loginShowJm, String lastLoginTime,
            String onlyOneLogin, String state, String ascDesc, String userMemo,
            String imgUrl, String creatUserId, String creatUserName,
            String creatTime, String chgUserId, String chgUserName,
            String chgTime, String canDel, String tFrom, String onlyGys,
            String onlyKh, String loginToMall, String rcCode, String trCode,
            String tpCode) {
        this.userId = userId;
        this.userName = userName;
        this.pym = pym;
        this.userPsw = userPsw;
        this.mallId = mallId;
        this.clsId = clsId;
        this.zwId = zwId;
        this.phone = phone;
        this.sfzId = sfzId;
        this.sex = sex;
        this.htId = htId;
        this.birthday = birthday;
        this.edu = edu;
        this.email = email;
        this.hjAddress = hjAddress;
        this.nowAddress = nowAddress;
        this.maxZkValue = maxZkValue;
        this.posQxYn = posQxYn;
        this.canSeeInPrice = canSeeInPrice;
        this.canSeeGys = canSeeGys;
        this.canSeeAllMall = canSeeAllMall;
        this.loginShowJm = loginShowJm;
        this.lastLoginTime = lastLoginTime;
        this.onlyOneLogin = onlyOneLogin;
        this.state = state;
        this.ascDesc = ascDesc;
        this.userMemo = userMemo;
        this.imgUrl = imgUrl;
        this.creatUserId = creatUserId;
        this.creatUserName = creatUserName;
        this.creatTime = creatTime;
        this.chgUserId = chgUserId;
        this.chgUserName = chgUserName;
        this.chgTime = chgTime;
        this.canDel = canDel;
        this.tFrom = tFrom;
        this.onlyGys = onlyGys;
        this.onlyKh = onlyKh;
        this.loginToMall = loginToMall;
        this.rcCode = rcCode;
        this.trCode = trCode;
        this.tpCode = tpCode;
    }
    /**
     * Left empty so Gson can instantiate the object and set fields reflectively; a key missing
     * from the JSON leaves its field null.
     */
    public UserAccount() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPym() {
        return pym;
    }

    public String getUserPsw() {
        return userPsw;
    }

    public String getMallId() {
        return mallId;
    }

    public String getClsId() {
        return clsId;
    }

    public String getZwId() {
        return zwId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSfzId() {
        return sfzId;
    }

    public String getSex() {
        return sex;
    }

    public String getHtId() {
        return htId;
    }

    /**
     * Returns the value Gson read from the bir key.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getEdu() {
        return edu;
    }

    public String getEmail() {
        return email;
    }

    public String getHjAddress() {
        return hjAddress;
    }

    public String getNowAddress() {
        return nowAddress;
    }

    public String getMaxZkValue() {
        return maxZkValue;
    }

    public String getPosQxYn() {
        return posQxYn;
    }

    public String getCanSeeInPrice() {
        return canSeeInPrice;
    }

    public String getCanSeeGys() {
        return canSeeGys;
    }

    public String getCanSeeAllMall() {
        return canSeeAllMall;
    }

    public String getLoginShowJm() {
        return loginShowJm;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getOnlyOneLogin() {
        return onlyOneLogin;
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

    public String getOnlyGys() {
        return onlyGys;
    }

    public String getOnlyKh() {
        return onlyKh;
    }

    public String getLoginToMall() {
        return loginToMall;
    }

    /**
     * getRc and getTr read the public rcCode and trCode fields, which have no setters.
     */
    public String getRc() {
        return rcCode;
    }

    public String getTr() {
        return trCode;
    }

    /**
     * Returns tpCode, the value from the TP key. ClassPermission, ProductPrice and ProductStock
     * name this getter getTp instead.
     */
    public String getPageCount() {
        return tpCode;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setUserId(String userId) { this.userId = userId; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setPym(String pym) { this.pym = pym; }
    public void setUserPsw(String userPsw) { this.userPsw = userPsw; }
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setClsId(String clsId) { this.clsId = clsId; }
    public void setZwId(String zwId) { this.zwId = zwId; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setSfzId(String sfzId) { this.sfzId = sfzId; }
    public void setSex(String sex) { this.sex = sex; }
    public void setHtId(String htId) { this.htId = htId; }
    /**
     * Writes the field that Gson binds to bir, so a serialized instance emits this value under
     * bir, not birthday.
     */
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public void setEdu(String edu) { this.edu = edu; }
    public void setEmail(String email) { this.email = email; }
    public void setHjAddress(String hjAddress) { this.hjAddress = hjAddress; }
    public void setNowAddress(String nowAddress) { this.nowAddress = nowAddress; }
    public void setMaxZkValue(String maxZkValue) { this.maxZkValue = maxZkValue; }
    public void setPosQxYn(String posQxYn) { this.posQxYn = posQxYn; }
    public void setCanSeeInPrice(String canSeeInPrice) { this.canSeeInPrice = canSeeInPrice; }
    public void setCanSeeGys(String canSeeGys) { this.canSeeGys = canSeeGys; }
    public void setCanSeeAllMall(String canSeeAllMall) { this.canSeeAllMall = canSeeAllMall; }
    public void setLoginShowJm(String loginShowJm) { this.loginShowJm = loginShowJm; }
    public void setLastLoginTime(String lastLoginTime) { this.lastLoginTime = lastLoginTime; }
    public void setOnlyOneLogin(String onlyOneLogin) { this.onlyOneLogin = onlyOneLogin; }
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
    /**
     * The accessor pair is spelled TFrom, while the field is tFrom and the key is t_from. Gson
     * binds through the field and its annotation only.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    public void setOnlyGys(String onlyGys) { this.onlyGys = onlyGys; }
    public void setOnlyKh(String onlyKh) { this.onlyKh = onlyKh; }
    /**
     * This is the last setter; rcCode, trCode and tpCode have none and are set through their
     * public fields.
     */
    public void setLoginToMall(String loginToMall) { this.loginToMall = loginToMall; }
}

/*
 * Describes one payment account as Gson binds it from JSON. Each @SerializedName maps a snake_case
 * key onto a private String field, and the upper-case keys RC, TR and TP map onto public fields. A
 * public Long rowId without any @SerializedName sits beside them; the full constructor takes it as
 * its first argument, and setRowId changes it afterwards. Flags ending in _yn, money amounts and
 * timestamps are all plain Strings, so callers compare or parse them themselves and must allow for
 * null when a key was absent. Instances come from the no-argument constructor with reflection,
 * from the 34-argument constructor, or from the setters.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class PaymentAccount {
    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("zh_name")
    private String accountName;
    @SerializedName("pym")
    private String pinyinCode;
    @SerializedName("zh_memo")
    private String accountMemo;
    @SerializedName("zh_no")
    private String accountNo;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("kjj")
    private String kjjCode;
    /**
     * The three _yn keys land in htEnabled, posEnabled and otherEnabled as raw text. Nothing here
     * turns them into booleans, so any check on them has to compare the string itself and treat
     * null as a separate case.
     */
    @SerializedName("ht_use_yn")
    private String htEnabled;
    @SerializedName("pos_use_yn")
    private String posEnabled;
    @SerializedName("other_use_yn")
    private String otherEnabled;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_secret")
    private String appSecret;
    @SerializedName("app_mall_id")
    private String appMallId;
    @SerializedName("ali_id")
    private String aliId;
    @SerializedName("ali_kb_id")
    private String aliKbId;
    @SerializedName("wx_sub_id")
    private String wxSubId;
    @SerializedName("state")
    private String state;
    /**
     * Money totals are Strings too. A JSON value of 100.00 is stored as "100.00", so adding
     * oldTotalMoney and nowMoney, or summing two accounts, needs parsing first; a missing key
     * gives null rather than zero.
     */
    @SerializedName("zh_old_total_money")
    private String oldTotalMoney;
    @SerializedName("zh_now_money")
    private String nowMoney;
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
    public Long rowId;
    @SerializedName("RC")
    public String rcValue;
    @SerializedName("TR")
    public String trValue;
    @SerializedName("TP")
    public String tpValue;

    /**
     * rowId comes first as a Long, followed by 33 Strings in field declaration order. Because the
     * Strings are positional, swapping two of them compiles and stores each in the wrong field.
     * For example, passing accountNo before accountName would put the number into accountName.
     */
    public PaymentAccount(Long rowId, String mallId, String accountName,
            String pinyinCode, String accountMemo, String accountNo,
            String userName, String kjjCode, String htEnabled, String posEnabled,
            String otherEnabled, String appId, String appSecret, String appMallId,
            String aliId, String aliKbId, String wxSubId, String state,
            String oldTotalMoney, String nowMoney, String ascDesc, String userMemo,
            String imgUrl, String creatUserId, String creatUserName,
            String creatTime, String chgUserId, String chgUserName, String chgTime,
            String canDel, String tFrom, String rcValue, String trValue,
            String tpValue) {
        this.rowId = rowId;
        this.mallId = mallId;
        this.accountName = accountName;
        this.pinyinCode = pinyinCode;
        this.accountMemo = accountMemo;
        this.accountNo = accountNo;
        this.userName = userName;
        this.kjjCode = kjjCode;
        this.htEnabled = htEnabled;
        this.posEnabled = posEnabled;
        this.otherEnabled = otherEnabled;
        this.appId = appId;
        this.appSecret = appSecret;
        this.appMallId = appMallId;
        this.aliId = aliId;
        this.aliKbId = aliKbId;
        this.wxSubId = wxSubId;
        this.state = state;
        this.oldTotalMoney = oldTotalMoney;
        this.nowMoney = nowMoney;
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
        this.rcValue = rcValue;
        this.trValue = trValue;
        this.tpValue = tpValue;
    }

    /**
     * Every field, rowId included, starts as null. Gson then assigns only the keys present in the
     * input.
     */
    public PaymentAccount() {
    }

    public String getMallId() {
        return this.mallId;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getPinyinCode() {
        return this.pinyinCode;
    }

    public String getAccountMemo() {
        return this.accountMemo;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getKjjCode() {
        return this.kjjCode;
    }

    public String getHtEnabled() {
        return this.htEnabled;
    }

    public String getPosEnabled() {
        return this.posEnabled;
    }

    public String getOtherEnabled() {
        return this.otherEnabled;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getAppMallId() {
        return this.appMallId;
    }

    public String getAliId() {
        return this.aliId;
    }

    public String getAliKbId() {
        return this.aliKbId;
    }

    public String getWxSubId() {
        return this.wxSubId;
    }

    public String getState() {
        return this.state;
    }

    public String getOldTotalMoney() {
        return this.oldTotalMoney;
    }

    public String getNowMoney() {
        return this.nowMoney;
    }

    public String getAscDesc() {
        return this.ascDesc;
    }

    public String getUserMemo() {
        return this.userMemo;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getCreatUserId() {
        return this.creatUserId;
    }

    public String getCreatUserName() {
        return this.creatUserName;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    public String getChgUserId() {
        return this.chgUserId;
    }

    public String getChgUserName() {
        return this.chgUserName;
    }

    public String getChgTime() {
        return this.chgTime;
    }

    public String getCanDel() {
        return this.canDel;
    }

    public String getTFrom() {
        return this.tFrom;
    }

    /**
     * Returns the text read from the RC key without any conversion to a number.
     */
    public String getRcValue() {
        return this.rcValue;
    }

    public String getTrValue() {
        return this.trValue;
    }

    /**
     * Returns tpValue, the text read from the TP key, without converting it. This class has no
     * getTpValue, so this is its only getter for that field.
     */
    public String getPageCount() {
        return this.tpValue;
    }

    /**
     * A null result means no row id has been assigned yet by the constructor, setRowId or a rowId
     * JSON key.
     */
    public Long getRowId() {
        return this.rowId;
    }

    /**
     * setRowId is the only setter that takes a Long. It is also the only one declared outside the
     * block of String setters below.
     */
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public void setPinyinCode(String pinyinCode) { this.pinyinCode = pinyinCode; }
    public void setAccountMemo(String accountMemo) { this.accountMemo = accountMemo; }
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setKjjCode(String kjjCode) { this.kjjCode = kjjCode; }
    public void setHtEnabled(String htEnabled) { this.htEnabled = htEnabled; }
    public void setPosEnabled(String posEnabled) { this.posEnabled = posEnabled; }
    public void setOtherEnabled(String otherEnabled) { this.otherEnabled = otherEnabled; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAppSecret(String appSecret) { this.appSecret = appSecret; }
    public void setAppMallId(String appMallId) { this.appMallId = appMallId; }
    public void setAliId(String aliId) { this.aliId = aliId; }
    public void setAliKbId(String aliKbId) { this.aliKbId = aliKbId; }
    public void setWxSubId(String wxSubId) { this.wxSubId = wxSubId; }
    public void setState(String state) { this.state = state; }
    public void setOldTotalMoney(String oldTotalMoney) { this.oldTotalMoney = oldTotalMoney; }
    public void setNowMoney(String nowMoney) { this.nowMoney = nowMoney; }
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
     * Like the other setters, it stores the argument as given; rcValue, trValue and tpValue have
     * no setters and change only by direct assignment.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

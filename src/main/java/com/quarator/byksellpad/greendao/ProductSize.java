/*
 * Holds one size record as Gson binds it from JSON. Snake_case keys such as size_name map onto
 * private String fields, and RC, TR and TP map onto public ones, next to an unannotated Long
 * rowId. The rowId comes first in the 21-argument constructor and has its own getter and setter.
 * The other columns are Strings with setters in the block at the end, except the three upper-case
 * values, which have none. Timestamps such as creat_time and chg_time stay raw text, so ordering
 * or comparing them depends on the string format the JSON supplies.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductSize {

    @SerializedName("area_id")
    private String areaId;

    @SerializedName("size_id")
    private String sizeId;

    @SerializedName("cls_id")
    private String clsId;

    @SerializedName("size_name")
    private String sizeName;

    @SerializedName("pym")
    private String pinyinCode;

    /**
     * The JSON key is state but the field is stateCode, so its accessors are getStateCode and
     * setStateCode. PaymentAccount and ProductUnit expose the same key through getState.
     */
    @SerializedName("state")
    private String stateCode;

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
     * rowId is the first argument and the other 20 are Strings in declaration order. A swapped
     * pair, such as sizeId and clsId, compiles and silently misfiles both values.
     */
    public ProductSize(Long rowId, String areaId, String sizeId, String clsId,
                       String sizeName, String pinyinCode, String stateCode, String ascDesc,
                       String userMemo, String imgUrl, String creatUserId,
                       String creatUserName, String creatTime, String chgUserId,
                       String chgUserName, String chgTime, String canDel, String tFrom,
                       String rcValue, String trValue, String tpValue) {
        this.rowId = rowId;
        this.areaId = areaId;
        this.sizeId = sizeId;
        this.clsId = clsId;
        this.sizeName = sizeName;
        this.pinyinCode = pinyinCode;
        this.stateCode = stateCode;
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
     * Every field, rowId included, starts as null.
     */
    public ProductSize() {
    }

    public String getAreaId() {
        return this.areaId;
    }

    public String getSizeId() {
        return this.sizeId;
    }

    public String getClsId() {
        return this.clsId;
    }

    public String getSizeName() {
        return this.sizeName;
    }

    public String getPinyinCode() {
        return this.pinyinCode;
    }

    public String getStateCode() {
        return this.stateCode;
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
     * A null result means no row id has been set yet.
     */
    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getRcValue() {
        return this.rcValue;
    }

    public String getTrValue() {
        return this.trValue;
    }

    /**
     * Returns tpValue, the unconverted text from the TP key; there is no getTpValue in this class.
     */
    public String getPageCount() {
        return this.tpValue;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    public void setClsId(String clsId) { this.clsId = clsId; }
    public void setSizeName(String sizeName) { this.sizeName = sizeName; }
    public void setPinyinCode(String pinyinCode) { this.pinyinCode = pinyinCode; }
    public void setStateCode(String stateCode) { this.stateCode = stateCode; }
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
     * As with every setter here, the value is stored as given, null included; rcValue, trValue and
     * tpValue can only be assigned directly.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

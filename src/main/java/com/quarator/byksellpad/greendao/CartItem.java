/*
 * Holds one cart line as Gson binds it from JSON. Each @SerializedName maps a snake_case key such
 * as pro_num onto a private String field, and the upper-case keys RC, TR and TP land in three
 * public fields. An instance is filled in one of three ways: by the no-argument constructor
 * followed by Gson's reflection, by the 25-argument constructor, or field by field through the
 * setters at the end. Every value, prices and quantities included, is kept as a String, so callers
 * parse it themselves and must allow for null. Unlike PaymentAccount or ProductUnit, it has no
 * rowId field.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class CartItem {
    /**
     * Bound from the JSON key id. Gson only assigns fields whose key appears in the input, so a
     * record without id keeps null here. An explicit JSON null also gives null.
     */
    @SerializedName("id")
    private String recordId;
    @SerializedName("cart_type")
    private String cartType;
    @SerializedName("cds_id")
    private String cdsId;
    @SerializedName("ck_id")
    private String ckId;
    @SerializedName("inout_mark")
    private String inoutMark;
    @SerializedName("vip_id")
    private String vipId;
    @SerializedName("yw_user_id")
    private String ywUserId;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("pro_id")
    private String proId;
    /**
     * Numbers in the JSON are not converted. A price written as 12.50 arrives through Gson's
     * String handling as the text "12.50", and nothing in this class checks that the text is
     * numeric.
     */
    @SerializedName("old_price")
    private String oldPrice;
    @SerializedName("pro_num")
    private String proNum;
    @SerializedName("pro_price")
    private String proPrice;
    @SerializedName("pro_unit")
    private String proUnit;
    @SerializedName("unit_num")
    private String unitNum;
    @SerializedName("color_id")
    private String colorId;
    @SerializedName("size_id")
    private String sizeId;
    @SerializedName("pro_memo")
    private String proMemo;
    @SerializedName("yh_memo")
    private String yhMemo;
    @SerializedName("chg_time")
    private String chgTime;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("t_from")
    private String tFrom;
    @SerializedName("zs_num")
    private String zsNum;
    /**
     * RC, TR and TP are public and have no setters, so apart from Gson and the full constructor
     * they change only through direct field assignment.
     */
    @SerializedName("RC")
    public String rcValue;
    @SerializedName("TR")
    public String trValue;
    @SerializedName("TP")
    public String tpValue;

    /**
     * All 25 arguments are Strings taken in field declaration order. Swapping two of them at a
     * call site therefore compiles without error and quietly stores each value in the other's
     * field.
     */
    public CartItem(String recordId, String cartType, String cdsId, String ckId,
            String inoutMark, String vipId, String ywUserId, String userMemo,
            String proId, String oldPrice, String proNum, String proPrice,
            String proUnit, String unitNum, String colorId, String sizeId,
            String proMemo, String yhMemo, String chgTime, String userId,
            String tFrom, String zsNum, String rcValue, String trValue,
            String tpValue) {
        this.recordId = recordId;
        this.cartType = cartType;
        this.cdsId = cdsId;
        this.ckId = ckId;
        this.inoutMark = inoutMark;
        this.vipId = vipId;
        this.ywUserId = ywUserId;
        this.userMemo = userMemo;
        this.proId = proId;
        this.oldPrice = oldPrice;
        this.proNum = proNum;
        this.proPrice = proPrice;
        this.proUnit = proUnit;
        this.unitNum = unitNum;
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.proMemo = proMemo;
        this.yhMemo = yhMemo;
        this.chgTime = chgTime;
        this.userId = userId;
        this.tFrom = tFrom;
        this.zsNum = zsNum;
        this.rcValue = rcValue;
        this.trValue = trValue;
        this.tpValue = tpValue;
    }

    /**
     * Leaves every field null. Gson uses a no-argument constructor when one exists and then writes
     * each key present in the input into its field.
     */
    public CartItem() {
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getCartType() {
        return this.cartType;
    }

    public String getCdsId() {
        return this.cdsId;
    }

    public String getCkId() {
        return this.ckId;
    }

    public String getInoutMark() {
        return this.inoutMark;
    }

    public String getVipId() {
        return this.vipId;
    }

    public String getYwUserId() {
        return this.ywUserId;
    }

    public String getUserMemo() {
        return this.userMemo;
    }

    public String getProId() {
        return this.proId;
    }

    public String getOldPrice() {
        return this.oldPrice;
    }

    public String getProNum() {
        return this.proNum;
    }

    public String getProPrice() {
        return this.proPrice;
    }

    public String getProUnit() {
        return this.proUnit;
    }

    public String getUnitNum() {
        return this.unitNum;
    }

    public String getColorId() {
        return this.colorId;
    }

    public String getSizeId() {
        return this.sizeId;
    }

    public String getProMemo() {
        return this.proMemo;
    }

    public String getYhMemo() {
        return this.yhMemo;
    }

    public String getChgTime() {
        return this.chgTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getTFrom() {
        return this.tFrom;
    }

    public String getZsNum() {
        return this.zsNum;
    }

    /**
     * Returns the text bound from the RC key; getTrValue and getTpValue do the same for TR and TP.
     */
    public String getRcValue() {
        return this.rcValue;
    }

    public String getTrValue() {
        return this.trValue;
    }

    public String getTpValue() {
        return this.tpValue;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setRecordId(String recordId) { this.recordId = recordId; }
    public void setCartType(String cartType) { this.cartType = cartType; }
    public void setCdsId(String cdsId) { this.cdsId = cdsId; }
    public void setCkId(String ckId) { this.ckId = ckId; }
    public void setInoutMark(String inoutMark) { this.inoutMark = inoutMark; }
    public void setVipId(String vipId) { this.vipId = vipId; }
    public void setYwUserId(String ywUserId) { this.ywUserId = ywUserId; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setProId(String proId) { this.proId = proId; }
    public void setOldPrice(String oldPrice) { this.oldPrice = oldPrice; }
    public void setProNum(String proNum) { this.proNum = proNum; }
    public void setProPrice(String proPrice) { this.proPrice = proPrice; }
    public void setProUnit(String proUnit) { this.proUnit = proUnit; }
    public void setUnitNum(String unitNum) { this.unitNum = unitNum; }
    public void setColorId(String colorId) { this.colorId = colorId; }
    public void setSizeId(String sizeId) { this.sizeId = sizeId; }
    public void setProMemo(String proMemo) { this.proMemo = proMemo; }
    public void setYhMemo(String yhMemo) { this.yhMemo = yhMemo; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * Like every setter in this class, it stores the argument as given, null included, with no
     * trimming or format check.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    public void setZsNum(String zsNum) { this.zsNum = zsNum; }
}

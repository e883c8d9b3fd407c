/*
 * Represents one payment entry bound by Gson from JSON. It pairs pay_way and pay_money with the
 * vip, ck, user and cart keys that also appear in CartItem, plus the upper-case RC, TR and TP
 * values. All fields are Strings, so pay_money arrives as text; for example, 25.80 becomes "25.80"
 * and must be parsed by whoever totals it. There is no rowId; fields are filled by the 14-argument
 * constructor, by the no-argument constructor with reflection, or by the setters.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class PaymentRecord {
    @SerializedName("id")
    private String recordId;
    @SerializedName("pay_way")
    private String payWay;
    @SerializedName("pay_money")
    private String payMoney;
    @SerializedName("vip_id")
    private String vipId;
    @SerializedName("kq_id")
    private String kqId;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("ck_id")
    private String ckId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("t_from")
    private String tFrom;
    @SerializedName("cart_type")
    private String cartType;
    @SerializedName("inout_mark")
    private String inoutMark;
    @SerializedName("RC")
    public String rcValue;
    @SerializedName("TR")
    public String trValue;
    @SerializedName("TP")
    public String tpValue;

    /**
     * Parameter order differs from CartItem's constructor. For example, cartType is the tenth
     * argument here but the second there, so code building both must not reuse one call pattern
     * for the other.
     */
    public PaymentRecord(String recordId, String payWay, String payMoney,
            String vipId, String kqId, String userMemo, String ckId, String userId,
            String tFrom, String cartType, String inoutMark, String rcValue,
            String trValue, String tpValue) {
        this.recordId = recordId;
        this.payWay = payWay;
        this.payMoney = payMoney;
        this.vipId = vipId;
        this.kqId = kqId;
        this.userMemo = userMemo;
        this.ckId = ckId;
        this.userId = userId;
        this.tFrom = tFrom;
        this.cartType = cartType;
        this.inoutMark = inoutMark;
        this.rcValue = rcValue;
        this.trValue = trValue;
        this.tpValue = tpValue;
    }

    /**
     * Leaves all fields null for Gson to fill from the keys present.
     */
    public PaymentRecord() {
    }

    /**
     * The getters are not in field order. rcValue, trValue and tpValue have getters here but no
     * setters.
     */
    public String getCartType() {
        return this.cartType;
    }

    public String getCkId() {
        return this.ckId;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getInoutMark() {
        return this.inoutMark;
    }

    public String getKqId() {
        return this.kqId;
    }

    public String getPayMoney() {
        return this.payMoney;
    }

    public String getPayWay() {
        return this.payWay;
    }

    public String getRcValue() {
        return this.rcValue;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getTFrom() {
        return this.tFrom;
    }

    public String getTpValue() {
        return this.tpValue;
    }

    public String getTrValue() {
        return this.trValue;
    }

    public String getUserMemo() {
        return this.userMemo;
    }

    public String getVipId() {
        return this.vipId;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setRecordId(String recordId) { this.recordId = recordId; }
    public void setPayWay(String payWay) { this.payWay = payWay; }
    public void setPayMoney(String payMoney) { this.payMoney = payMoney; }
    public void setVipId(String vipId) { this.vipId = vipId; }
    public void setKqId(String kqId) { this.kqId = kqId; }
    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }
    public void setCkId(String ckId) { this.ckId = ckId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    public void setCartType(String cartType) { this.cartType = cartType; }
    /**
     * Each setter stores its argument unchanged, null included, with no validation.
     */
    public void setInoutMark(String inoutMark) { this.inoutMark = inoutMark; }
}

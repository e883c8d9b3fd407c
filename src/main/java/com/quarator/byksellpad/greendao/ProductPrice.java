/*
 * Maps one price row between JSON and Java through Gson: each private String is bound to the
 * snake_case key in its @SerializedName, the public rcCode, trCode and tpCode fields to RC, TR and
 * TP, and rowId, having no annotation, to its field name under Gson's default naming. Every amount
 * is kept as the raw text received, so arithmetic and numeric comparison are left to callers that
 * parse it. An instance is built either empty through the no-arg constructor and then filled by
 * Gson or the setters, or complete through the 30-argument constructor; the accessors neither
 * validate nor convert.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductPrice {

    /**
     * Boxed Long, so it can stay null until the constructor or setRowId assigns it; with Gson's
     * default naming it reads and writes the key rowId.
     */
    public Long rowId;

    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("unit_id")
    private String unitId;
    /**
     * in_price through online_price are eleven separate price keys, each stored as received. None
     * is computed from another here, so a null in one says nothing about the others.
     */
    @SerializedName("in_price")
    private String inPrice;
    @SerializedName("pf_price")
    private String pfPrice;
    @SerializedName("sale_price")
    private String salePrice;
    @SerializedName("tj_sale_price")
    private String tjSalePrice;
    // 最低售价
    @SerializedName("low_sale_price")
    private String lowSalePrice;
    // 会员价
    @SerializedName("vip_price")
    private String vipPrice;
    /**
     * vip_price1, vip_price2 and vip_price3 are independent keys next to vip_price, each read and
     * written on its own.
     */
    @SerializedName("vip_price1")
    private String vipPrice1;
    @SerializedName("vip_price2")
    private String vipPrice2;
    @SerializedName("vip_price3")
    private String vipPrice3;
    @SerializedName("ps_price")
    private String psPrice;
    @SerializedName("online_price")
    private String onlinePrice;
    /**
     * state and can_del are kept as opaque strings; nothing in this class interprets or checks
     * their values.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("asc_desc")
    private String ascDesc;
    @SerializedName("user_memo")
    private String userMemo;
    @SerializedName("img_url")
    private String imgUrl;
    /**
     * The creat_* group and the chg_* group each carry a user id, a user name and a time, stored
     * separately with no link between the two groups.
     */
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

    @SerializedName("RC")
    public String rcCode;

    @SerializedName("TR")
    public String trCode;

    @SerializedName("TP")
    public String tpCode;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Every parameter
     * except the leading Long rowId is a String, so transposing two adjacent prices such as
     * inPrice and pfPrice compiles without error and has to be caught by the caller.
     */
    public ProductPrice(Long rowId, String mallId, String proId, String unitId,
            String inPrice, String pfPrice, String salePrice,
            String tjSalePrice, String lowSalePrice, String vipPrice,
            String vipPrice1, String vipPrice2, String vipPrice3,
            String psPrice, String onlinePrice, String state, String ascDesc,
            String userMemo, String imgUrl, String creatUserId,
            String creatUserName, String creatTime, String chgUserId,
            String chgUserName, String chgTime, String canDel, String tFrom,
            String rcCode, String trCode, String tpCode) {
        this.rowId = rowId;
        this.mallId = mallId;
        this.proId = proId;
        this.unitId = unitId;
        this.inPrice = inPrice;
        this.pfPrice = pfPrice;
        this.salePrice = salePrice;
        this.tjSalePrice = tjSalePrice;
        this.lowSalePrice = lowSalePrice;
        this.vipPrice = vipPrice;
        this.vipPrice1 = vipPrice1;
        this.vipPrice2 = vipPrice2;
        this.vipPrice3 = vipPrice3;
        this.psPrice = psPrice;
        this.onlinePrice = onlinePrice;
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
        this.rcCode = rcCode;
        this.trCode = trCode;
        this.tpCode = tpCode;
    }
    /**
     * Left empty so Gson can instantiate the class and set fields reflectively; any key missing
     * from the JSON leaves its field null. With Gson's default settings a null field is also left
     * out when serializing.
     */
    public ProductPrice() {
    }

    public String getMallId() {
        return mallId;
    }

    public String getProId() {
        return proId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getPfPrice() {
        return pfPrice;
    }

    /**
     * Returns the text exactly as stored, or null. Compared as strings, "9.5" sorts after "10"
     * because '9' follows '1', so ordering prices needs parsing first.
     */
    public String getSalePrice() {
        return salePrice;
    }

    public String getTjSalePrice() {
        return tjSalePrice;
    }

    public String getLowSalePrice() {
        return lowSalePrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getVipPrice1() {
        return vipPrice1;
    }

    public String getVipPrice2() {
        return vipPrice2;
    }

    public String getVipPrice3() {
        return vipPrice3;
    }

    public String getPsPrice() {
        return psPrice;
    }

    public String getOnlinePrice() {
        return onlinePrice;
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

    /**
     * The RC, TR and TP values are exposed through getRc, getTr and getTp; they have no setters
     * because the public fields are assigned directly.
     */
    public String getRc() {
        return rcCode;
    }

    public String getTr() {
        return trCode;
    }

    /**
     * Named getTp here, whereas UserAccount and UserClassMall expose the same TP field through
     * getPageCount.
     */
    public String getTp() {
        return tpCode;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setProId(String proId) { this.proId = proId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setInPrice(String inPrice) { this.inPrice = inPrice; }
    public void setPfPrice(String pfPrice) { this.pfPrice = pfPrice; }
    public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
    public void setTjSalePrice(String tjSalePrice) { this.tjSalePrice = tjSalePrice; }
    public void setLowSalePrice(String lowSalePrice) { this.lowSalePrice = lowSalePrice; }
    public void setVipPrice(String vipPrice) { this.vipPrice = vipPrice; }
    public void setVipPrice1(String vipPrice1) { this.vipPrice1 = vipPrice1; }
    public void setVipPrice2(String vipPrice2) { this.vipPrice2 = vipPrice2; }
    public void setVipPrice3(String vipPrice3) { this.vipPrice3 = vipPrice3; }
    public void setPsPrice(String psPrice) { this.psPrice = psPrice; }
    public void setOnlinePrice(String onlinePrice) { this.onlinePrice = onlinePrice; }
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
     * The accessor pair is spelled TFrom, while the field is tFrom and the JSON key is t_from.
     * Gson uses only the field and its annotation, never these accessors.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

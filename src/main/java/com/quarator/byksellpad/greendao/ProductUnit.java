/*
 * Holds one unit row for a product, keyed by pro_id and unit_id, with unit_num and a set of price
 * columns, as Gson binds them from JSON. Every price is its own String field, so choosing which
 * price applies and turning it into a number is left to callers. An unannotated Long rowId leads
 * the 32-argument constructor. The remaining columns can also be filled one by one through the
 * setters, while RC, TR and TP have only public field access and getters.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductUnit {
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("unit_id")
    private String unitId;
    @SerializedName("unit_name")
    private String unitName;
    /**
     * unit_num is a String as well. A JSON value of 12 is stored as "12", so multiplying by it
     * needs parsing and a null check first.
     */
    @SerializedName("unit_num")
    private String unitNum;
    /**
     * Eleven price keys follow, each in its own String field. A key missing from the JSON leaves
     * its field null rather than zero, so a missing price has to be handled apart from a price of
     * "0".
     */
    @SerializedName("in_price")
    private String inPrice;
    @SerializedName("pf_price")
    private String pfPrice;
    @SerializedName("sale_price")
    private String salePrice;
    @SerializedName("tj_sale_price")
    private String tjSalePrice;
    @SerializedName("low_sale_price")
    private String lowSalePrice;
    /**
     * vip_price and vip_price1 to vip_price3 are four separate fields, and no getter falls back
     * from one to another. If vip_price2 is absent, getVipPrice2 returns null even when vipPrice
     * holds a value.
     */
    @SerializedName("vip_price")
    private String vipPrice;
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
     * Not annotated, so Gson only fills it from a key spelled rowId. Otherwise it is null until
     * the constructor or setRowId sets it.
     */
    public Long rowId;
    @SerializedName("RC")
    public String rcValue;
    @SerializedName("TR")
    public String trValue;
    @SerializedName("TP")
    public String tpValue;

    /**
     * rowId comes first, then 31 Strings in declaration order; for example, salePrice is the ninth
     * argument and vipPrice the twelfth. Because the price arguments are adjacent Strings,
     * swapping two of them compiles and stores each price in the wrong field.
     */
    public ProductUnit(Long rowId, String areaId, String proId, String unitId,
            String unitName, String unitNum, String inPrice, String pfPrice,
            String salePrice, String tjSalePrice, String lowSalePrice,
            String vipPrice, String vipPrice1, String vipPrice2, String vipPrice3,
            String psPrice, String onlinePrice, String state, String ascDesc,
            String userMemo, String imgUrl, String creatUserId,
            String creatUserName, String creatTime, String chgUserId,
            String chgUserName, String chgTime, String canDel, String tFrom,
            String rcValue, String trValue, String tpValue) {
        this.rowId = rowId;
        this.areaId = areaId;
        this.proId = proId;
        this.unitId = unitId;
        this.unitName = unitName;
        this.unitNum = unitNum;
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
        this.rcValue = rcValue;
        this.trValue = trValue;
        this.tpValue = tpValue;
    }

    /**
     * All fields, rowId included, start as null.
     */
    public ProductUnit() {
    }

    public String getAreaId() {
        return this.areaId;
    }

    public String getProId() {
        return this.proId;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public String getUnitNum() {
        return this.unitNum;
    }

    public String getInPrice() {
        return this.inPrice;
    }

    public String getPfPrice() {
        return this.pfPrice;
    }

    public String getSalePrice() {
        return this.salePrice;
    }

    public String getTjSalePrice() {
        return this.tjSalePrice;
    }

    public String getLowSalePrice() {
        return this.lowSalePrice;
    }

    public String getVipPrice() {
        return this.vipPrice;
    }

    public String getVipPrice1() {
        return this.vipPrice1;
    }

    public String getVipPrice2() {
        return this.vipPrice2;
    }

    public String getVipPrice3() {
        return this.vipPrice3;
    }

    public String getPsPrice() {
        return this.psPrice;
    }

    public String getOnlinePrice() {
        return this.onlinePrice;
    }

    public String getState() {
        return this.state;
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
     * A null result means no row id has been assigned yet.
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
     * Here the TP value has a getTpValue getter, whereas ProductSize, PaymentAccount and
     * PromotionSchedule return their TP field through getPageCount.
     */
    public String getTpValue() {
        return this.tpValue;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setProId(String proId) { this.proId = proId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    public void setUnitNum(String unitNum) { this.unitNum = unitNum; }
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
     * Each setter stores its argument unchanged, null included. rcValue, trValue and tpValue have
     * no setters and change only by direct assignment.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

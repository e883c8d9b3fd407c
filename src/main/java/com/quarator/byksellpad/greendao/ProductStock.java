/*
 * Holds one stock row as Gson-bound text: each private String maps to the JSON key in its
 * @SerializedName, the public rcCode, trCode and tpCode fields to RC, TR and TP, and rowId to its
 * own field name under Gson's default naming. It carries the same eleven price keys as
 * ProductPrice but no unit_id, followed by online display values, max and low stock, grouped t_*
 * running figures, the last in and sale times, and the shared audit keys. Values arrive and leave
 * as strings exactly as in the JSON, and none is derived from another inside the class. Instances
 * come from the no-arg constructor for Gson, where unsent keys stay null, or from the long
 * positional constructor.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductStock {

    /**
     * Boxed Long, so it can stay null until the constructor or setRowId assigns it; no JSON key is
     * declared for it.
     */
    public Long rowId;

    @SerializedName("mall_id")
    private String mallId;
    @SerializedName("pro_id")
    private String proId;
    /**
     * The price keys from in_price to online_price match those in ProductPrice, so the same JSON
     * object can be deserialized into either class. Gson by default ignores a key such as unit_id
     * that has no field here.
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
     * online_show_sale_num and online_state are independent strings; the related online_show_stock
     * is declared much further down, after t_from.
     */
    @SerializedName("online_show_sale_num")
    private String onlineShowSaleNum;
    @SerializedName("online_state")
    private String onlineState;

    /**
     * max_stock and low_stock are stored as text, and nothing here checks one against the other.
     * Compared as strings, "20" sorts after "100", so any bound check needs parsing first.
     */
    @SerializedName("max_stock")
    private String maxStock;
    @SerializedName("low_stock")
    private String lowStock;

    /**
     * The t_in group is the only one with four keys: t_in_num, t_in_zs_num, t_user_in_num and
     * t_in_money.
     */
    @SerializedName("t_in_num")
    private String tInNum;
    @SerializedName("t_in_zs_num")
    private String tInZsNum;
    @SerializedName("t_user_in_num")
    private String tUserInNum;
    @SerializedName("t_in_money")
    private String tInMoney;

    /**
     * The t_it, t_sale, t_sale_th, t_pf and t_pt groups each follow the same three-key pattern of
     * num, zs_num and money, and the constructor takes them in that order within each group.
     */
    @SerializedName("t_it_num")
    private String tItNum;
    @SerializedName("t_it_zs_num")
    private String tItZsNum;
    @SerializedName("t_it_money")
    private String tItMoney;

    @SerializedName("t_sale_num")
    private String tSaleNum;
    @SerializedName("t_sale_zs_num")
    private String tSaleZsNum;
    @SerializedName("t_sale_money")
    private String tSaleMoney;

    /**
     * The t_sale_th keys are stored separately from the t_sale keys; this class never adds or
     * subtracts one group from the other.
     */
    @SerializedName("t_sale_th_num")
    private String tSaleThNum;
    @SerializedName("t_sale_th_zs_num")
    private String tSaleThZsNum;
    @SerializedName("t_sale_th_money")
    private String tSaleThMoney;

    @SerializedName("t_pf_num")
    private String tPfNum;
    @SerializedName("t_pf_zs_num")
    private String tPfZsNum;
    @SerializedName("t_pf_money")
    private String tPfMoney;

    @SerializedName("t_pt_num")
    private String tPtNum;
    @SerializedName("t_pt_zs_num")
    private String tPtZsNum;
    @SerializedName("t_pt_money")
    private String tPtMoney;

    /**
     * The t_lose and t_more groups differ from the others: each has a num plus an in_money and a
     * sale_money, with no zs_num.
     */
    @SerializedName("t_lose_num")
    private String tLoseNum;
    @SerializedName("t_lose_in_money")
    private String tLoseInMoney;
    @SerializedName("t_lose_sale_money")
    private String tLoseSaleMoney;

    @SerializedName("t_more_num")
    private String tMoreNum;
    @SerializedName("t_more_in_money")
    private String tMoreInMoney;
    @SerializedName("t_more_sale_money")
    private String tMoreSaleMoney;

    /**
     * last_in_time and last_sale_time are kept as received text, with no date parsing or format
     * check in this class.
     */
    @SerializedName("last_in_time")
    private String lastInTime;
    @SerializedName("last_sale_time")
    private String lastSaleTime;
    /**
     * state, asc_desc and can_del are opaque strings; their allowed values are set by whatever
     * produces the JSON, not by this class.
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
     * The creat_* group and the chg_* group each hold a user id, a user name and a time, written
     * independently.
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

    /**
     * Declared after t_from rather than beside the other online_* fields. Because the full
     * constructor follows declaration order, its onlineShowStock argument comes after tFrom and
     * just before rcCode.
     */
    @SerializedName("online_show_stock")
    private String onlineShowStock;

    @SerializedName("RC")
    public String rcCode;

    @SerializedName("TR")
    public String trCode;

    @SerializedName("TP")
    public String tpCode;

    /**
     * Takes every field positionally: rowId as a Long and all the rest as Strings. With this many
     * adjacent String parameters, an argument shifted by one place still compiles and silently
     * lands in the neighbouring field, so calls must follow the declaration order exactly.
     */
    public ProductStock(Long rowId, String mallId, String proId, String inPrice,
            String pfPrice, String salePrice, String tjSalePrice,
            String lowSalePrice, String vipPrice, String vipPrice1,
            String vipPrice2, String vipPrice3, String psPrice,
            String onlinePrice, String onlineShowSaleNum, String onlineState,
            String maxStock, String lowStock, String tInNum, String tInZsNum,
            String tUserInNum, String tInMoney, String tItNum, String tItZsNum,
            String tItMoney, String tSaleNum, String tSaleZsNum,
            String tSaleMoney, String tSaleThNum, String tSaleThZsNum,
            String tSaleThMoney, String tPfNum, String tPfZsNum,
            String tPfMoney, String tPtNum, String tPtZsNum, String tPtMoney,
            String tLoseNum, String tLoseInMoney, String tLoseSaleMoney,
            String tMoreNum, String tMoreInMoney, String tMoreSaleMoney,
            String lastInTime, String lastSaleTime, String state,
            String ascDesc, String userMemo, String imgUrl, String creatUserId,
            String creatUserName, String creatTime, String chgUserId,
            String chgUserName, String chgTime, String canDel, String tFrom,
            String onlineShowStock, String rcCode, String trCode,
            String tpCode) {
        this.rowId = rowId;
        this.mallId = mallId;
        this.proId = proId;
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
        this.onlineShowSaleNum = onlineShowSaleNum;
        this.onlineState = onlineState;
        this.maxStock = maxStock;
        this.lowStock = lowStock;
        this.tInNum = tInNum;
        this.tInZsNum = tInZsNum;
        this.tUserInNum = tUserInNum;
        this.tInMoney = tInMoney;
        this.tItNum = tItNum;
        this.tItZsNum = tItZsNum;
        this.tItMoney = tItMoney;
        this.tSaleNum = tSaleNum;
        this.tSaleZsNum = tSaleZsNum;
        this.tSaleMoney = tSaleMoney;
        this.tSaleThNum = tSaleThNum;
        this.tSaleThZsNum = tSaleThZsNum;
        this.tSaleThMoney = tSaleThMoney;
        this.tPfNum = tPfNum;
        this.tPfZsNum = tPfZsNum;
        this.tPfMoney = tPfMoney;
        this.tPtNum = tPtNum;
        this.tPtZsNum = tPtZsNum;
        this.tPtMoney = tPtMoney;
        this.tLoseNum = tLoseNum;
        this.tLoseInMoney = tLoseInMoney;
        this.tLoseSaleMoney = tLoseSaleMoney;
        this.tMoreNum = tMoreNum;
        this.tMoreInMoney = tMoreInMoney;
        this.tMoreSaleMoney = tMoreSaleMoney;
        this.lastInTime = lastInTime;
        this.lastSaleTime = lastSaleTime;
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
        this.onlineShowStock = onlineShowStock;
        this.rcCode = rcCode;
        this.trCode = trCode;
        this.tpCode = tpCode;
    }
    /**
     * Left empty so Gson can create the object and fill fields reflectively; every key missing
     * from the JSON leaves its field null.
     */
    public ProductStock() {
    }

    public String getMallId() {
        return mallId;
    }

    public String getProId() {
        return proId;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getPfPrice() {
        return pfPrice;
    }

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

    public String getOnlineShowSaleNum() {
        return onlineShowSaleNum;
    }

    public String getOnlineState() {
        return onlineState;
    }

    /**
     * Returns the stored text unchanged; a numeric limit check needs parsing, and a null here
     * means the key was absent or was never set.
     */
    public String getMaxStock() {
        return maxStock;
    }

    public String getLowStock() {
        return lowStock;
    }

    /**
     * The getters for the t_* groups return the stored text unchanged, or null when Gson found no
     * such key.
     */
    public String getTInNum() {
        return tInNum;
    }

    public String getTInZsNum() {
        return tInZsNum;
    }

    public String getTUserInNum() {
        return tUserInNum;
    }

    public String getTInMoney() {
        return tInMoney;
    }

    public String getTItNum() {
        return tItNum;
    }

    public String getTItZsNum() {
        return tItZsNum;
    }

    public String getTItMoney() {
        return tItMoney;
    }

    public String getTSaleNum() {
        return tSaleNum;
    }

    public String getTSaleZsNum() {
        return tSaleZsNum;
    }

    public String getTSaleMoney() {
        return tSaleMoney;
    }

    public String getTSaleThNum() {
        return tSaleThNum;
    }

    public String getTSaleThZsNum() {
        return tSaleThZsNum;
    }

    public String getTSaleThMoney() {
        return tSaleThMoney;
    }

    public String getTPfNum() {
        return tPfNum;
    }

    public String getTPfZsNum() {
        return tPfZsNum;
    }

    public String getTPfMoney() {
        return tPfMoney;
    }

    public String getTPtNum() {
        return tPtNum;
    }

    public String getTPtZsNum() {
        return tPtZsNum;
    }

    public String getTPtMoney() {
        return tPtMoney;
    }

    /**
     * Reads the num key of the t_lose group; its money amounts come separately from
     * getTLoseInMoney and getTLoseSaleMoney.
     */
    public String getTLoseNum() {
        return tLoseNum;
    }

    public String getTLoseInMoney() {
        return tLoseInMoney;
    }

    public String getTLoseSaleMoney() {
        return tLoseSaleMoney;
    }

    public String getTMoreNum() {
        return tMoreNum;
    }

    public String getTMoreInMoney() {
        return tMoreInMoney;
    }

    public String getTMoreSaleMoney() {
        return tMoreSaleMoney;
    }

    public String getLastInTime() {
        return lastInTime;
    }

    public String getLastSaleTime() {
        return lastSaleTime;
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

    /**
     * Returns the value of online_show_stock, which is unrelated in this class to maxStock or
     * lowStock.
     */
    public String getOnlineShowStock() {
        return onlineShowStock;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * The RC, TR and TP values are read through getRc, getTr and getTp; the public fields behind
     * them have no setters and are assigned directly or by Gson.
     */
    public String getRc() {
        return rcCode;
    }

    public String getTr() {
        return trCode;
    }

    public String getTp() {
        return tpCode;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setProId(String proId) { this.proId = proId; }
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
    public void setOnlineShowSaleNum(String onlineShowSaleNum) { this.onlineShowSaleNum = onlineShowSaleNum; }
    public void setOnlineState(String onlineState) { this.onlineState = onlineState; }
    public void setMaxStock(String maxStock) { this.maxStock = maxStock; }
    public void setLowStock(String lowStock) { this.lowStock = lowStock; }
    /**
     * Each setter writes a single field with no link to the rest of its group, so changing
     * t_in_num leaves t_in_money as it was.
     */
    public void setTInNum(String tInNum) { this.tInNum = tInNum; }
    public void setTInZsNum(String tInZsNum) { this.tInZsNum = tInZsNum; }
    public void setTUserInNum(String tUserInNum) { this.tUserInNum = tUserInNum; }
    public void setTInMoney(String tInMoney) { this.tInMoney = tInMoney; }
    public void setTItNum(String tItNum) { this.tItNum = tItNum; }
    public void setTItZsNum(String tItZsNum) { this.tItZsNum = tItZsNum; }
    public void setTItMoney(String tItMoney) { this.tItMoney = tItMoney; }
    public void setTSaleNum(String tSaleNum) { this.tSaleNum = tSaleNum; }
    public void setTSaleZsNum(String tSaleZsNum) { this.tSaleZsNum = tSaleZsNum; }
    public void setTSaleMoney(String tSaleMoney) { this.tSaleMoney = tSaleMoney; }
    public void setTSaleThNum(String tSaleThNum) { this.tSaleThNum = tSaleThNum; }
    public void setTSaleThZsNum(String tSaleThZsNum) { this.tSaleThZsNum = tSaleThZsNum; }
    public void setTSaleThMoney(String tSaleThMoney) { this.tSaleThMoney = tSaleThMoney; }
    public void setTPfNum(String tPfNum) { this.tPfNum = tPfNum; }
    public void setTPfZsNum(String tPfZsNum) { this.tPfZsNum = tPfZsNum; }
    public void setTPfMoney(String tPfMoney) { this.tPfMoney = tPfMoney; }
    public void setTPtNum(String tPtNum) { this.tPtNum = tPtNum; }
    public void setTPtZsNum(String tPtZsNum) { this.tPtZsNum = tPtZsNum; }
    public void setTPtMoney(String tPtMoney) { this.tPtMoney = tPtMoney; }
    public void setTLoseNum(String tLoseNum) { this.tLoseNum = tLoseNum; }
    public void setTLoseInMoney(String tLoseInMoney) { this.tLoseInMoney = tLoseInMoney; }
    public void setTLoseSaleMoney(String tLoseSaleMoney) { this.tLoseSaleMoney = tLoseSaleMoney; }
    public void setTMoreNum(String tMoreNum) { this.tMoreNum = tMoreNum; }
    public void setTMoreInMoney(String tMoreInMoney) { this.tMoreInMoney = tMoreInMoney; }
    public void setTMoreSaleMoney(String tMoreSaleMoney) { this.tMoreSaleMoney = tMoreSaleMoney; }
    public void setLastInTime(String lastInTime) { this.lastInTime = lastInTime; }
    public void setLastSaleTime(String lastSaleTime) { this.lastSaleTime = lastSaleTime; }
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
     * Gson binds through the field and its annotation only.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    /**
     * onlineShowStock is the last private field; rcCode, trCode and tpCode follow it but are
     * public and have no setters.
     */
    public void setOnlineShowStock(String onlineShowStock) { this.onlineShowStock = onlineShowStock; }
}

/*
 * Holds one product price and stock record: Gson fills the public annotated String fields from
 * keys such as mall_id, pro_id, stock and the price keys, and RC, TR and TP ride on the same
 * object. The transient fields (tag, enabledFlag, defaultPrice and selected) are skipped by Gson
 * in both directions, so they hold only in-memory state. They start from their initializers, which
 * run because Gson goes through the no-argument constructor. Every field is public, so code can
 * reach them either directly or through the getters and setters, and some fields, such as stock,
 * have a getter but no setter.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductInfo {
    /**
     * rowId has no annotation; with default Gson settings it maps under its own name, and it is
     * null until set.
     */
    public Long rowId ;
    @SerializedName("mall_id")
    public String  mallId ;
    @SerializedName("pro_id")
    public String  proId ;
    @SerializedName("in_price")
    public String  inPrice ;
    @SerializedName("pf_price")
    public String  pfPrice ;
    @SerializedName("sale_price")
    public String  salePrice ;
    /**
     * stock is text like the prices and has a getter but no setter; other code can still assign
     * the public field.
     */
    @SerializedName("stock")
    public String stock ;
    @SerializedName("tj_sale_price")
    public String tjSalePrice ;

    @SerializedName("low_sale_price")
    public String  lowSalePrice ;

    @SerializedName("vip_price")
    public String  vipPrice ;

    @SerializedName("ps_price")
    public String  psPrice ;

    @SerializedName("online_price")
    public String  onlinePrice ;
    @SerializedName("state")
    public String  state ;
    @SerializedName("asc_desc")
    public String  ascDesc ;

    @SerializedName("user_memo")
    public String  userMemo ;

    @SerializedName("price_way")
    public String  priceWay ;

    @SerializedName("cls_id")
    public String  clsId ;

    /**
     * The image URL arrives under pro_img_url here, not img_url as in ProductDetail.
     */
    @SerializedName("pro_img_url")
    public String  proImgUrl ;

    @SerializedName("pro_name")
    public String  proName ;

    @SerializedName("unit")
    public String  unit ;

    @SerializedName("zbm")
    public String  zbmCode ;


    @SerializedName("bzq")
    public String  shelfLife ;

    @SerializedName("size")
    public String  size ;

    @SerializedName("pym")
    public String  pym ;

    @SerializedName("sale_zk_yn")
    public String  saleZkYn ;

    @SerializedName("chg_time")
    public String  chgTime ;

    @SerializedName("RC")
    public String resultCode ;

    @SerializedName("TR")
    public String totalRecords ;
    @SerializedName("TP")
    public String totalPages ;

    /**
     * tag is transient, so Gson neither reads nor writes it. It starts null and is set only by
     * code that assigns the field.
     */
    public transient String tag ;
    /**
     * enabledFlag starts as the text "1" on every instance, whichever constructor is used, since
     * neither constructor assigns it and Gson skips transient fields.
     */
    public transient String enabledFlag = "1" ;

    /**
     * defaultPrice starts as the text "0.00" and, being transient, is never taken from JSON.
     */
    public transient String defaultPrice = "0.00";


    /**
     * checked is not transient while selected is, so only checked survives a Gson round trip;
     * selected starts false and lives only in memory.
     */
    public boolean checked = false ;
    public transient boolean selected ;


    public ProductInfo() {
    }

    /**
     * Arguments are assigned by position in declaration order, rowId through chgTime, then
     * resultCode, totalRecords, totalPages and checked. Because nearly all are Strings, a swapped
     * pair compiles but lands in the wrong fields. The transient fields are not parameters and
     * keep their initial values.
     */
    public ProductInfo(Long rowId, String mallId, String proId, String inPrice,
                       String pfPrice, String salePrice, String stock, String tjSalePrice, String lowSalePrice, String vipPrice, String psPrice,
                       String onlinePrice, String state, String ascDesc, String userMemo, String priceWay, String clsId,
                       String proImgUrl, String proName, String unit, String zbmCode,String shelfLife,
                       String size, String pym, String saleZkYn, String chgTime,
                       String resultCode, String totalRecords, String totalPages,boolean checked) {
        this.rowId = rowId;
        this.mallId = mallId;
        this.proId = proId;
        this.inPrice = inPrice;
        this.pfPrice = pfPrice;
        this.salePrice = salePrice;
        this.stock = stock;
        this.tjSalePrice=tjSalePrice;
        this.lowSalePrice=lowSalePrice;
        this.vipPrice=vipPrice;
        this.psPrice=psPrice;
        this.onlinePrice=onlinePrice;
        this.state=state;
        this.ascDesc=ascDesc;
        this.userMemo=userMemo;
        this.priceWay = priceWay;
        this.clsId=clsId;
        this.proImgUrl = proImgUrl;
        this.proName=proName;
        this.unit=unit;
        this.zbmCode=zbmCode;
        this.shelfLife=shelfLife;
        this.size=size;
        this.pym=pym;
        this.saleZkYn=saleZkYn;
        this.chgTime=chgTime;
        this.resultCode =resultCode;
        this.totalRecords = totalRecords;
        this.totalPages = totalPages;
        this.checked = checked ;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getInPrice() {
        return inPrice;
    }

    public void setInPrice(String inPrice) {
        this.inPrice = inPrice;
    }

    public String getPfPrice() {
        return pfPrice;
    }

    public void setPfPrice(String pfPrice) {
        this.pfPrice = pfPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getStock() {
        return stock;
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

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPsPrice() {
        return psPrice;
    }

    public void setPsPrice(String psPrice) {
        this.psPrice = psPrice;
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

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getPriceWay() {
        return priceWay;
    }

    public void setPriceWay(String priceWay) {
        this.priceWay = priceWay;
    }

    public String getClsId() {
        return clsId;
    }

    public String getProImgUrl() {
        return proImgUrl;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getZbmCode() {
        return zbmCode;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getSize() {
        return size;
    }

    public String getPym() {
        return pym;
    }

    public String getSaleZkYn() {
        return saleZkYn;
    }

    public void setSaleZkYn(String saleZkYn) {
        this.saleZkYn = saleZkYn;
    }

    public String getChgTime() {
        return chgTime;
    }

    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    /**
     * Returns the TP value held in totalPages under a getter named differently from the field.
     */
    public String getPageCount() {
        return totalPages;
    }

    public boolean isChecked() {
        return checked;
    }
}

/*
 * Holds one full product record decoded by Gson. Annotated String fields cover naming, unit and
 * size, keys ending in _yn, several price keys, cls_id and the sub_cls ids, the gys_id and pp_id
 * ids, and the creat_*, chg_*, can_del and t_from keys, all kept as raw text. Any key missing from
 * the JSON leaves its field null, because Gson fills the object after the no-argument constructor
 * runs. RC, TR and TP ride on the same object, and rowId and checked, which have no annotation,
 * are mapped under their own names with default Gson settings. The positional constructor and the
 * setters are the other ways to fill it.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

/**
 * 商品明細
 */
public class ProductDetail {
    @SerializedName("area_id")
    private String areaId ;

    @SerializedName("pro_id")
    private String proId ;

    @SerializedName("pro_name")
    private String proName ;

    /**
     * Here the pym key lands in a field also named pym, whereas ProductCategory stores the same
     * key in pympym, so copying between the two goes by key, not by field name.
     */
    @SerializedName("pym")
    private String pym ;

    @SerializedName("online_pro_name")
    private String onlineProName ;



    @SerializedName("unit")
    private String unit ;
    @SerializedName("size")
    private String size ;
    @SerializedName("price_way")
    private String priceWay ;
    @SerializedName("pro_type")
    private String proType ;
    @SerializedName("pro_address")
    private String proAddress ;
    /**
     * The _yn keys are kept as Strings, not booleans, so whatever text the JSON holds is stored
     * unchanged, and any test of them compares strings.
     */
    @SerializedName("gl_kc_yn")
    private String glKcYn ;
    @SerializedName("mall_chg_price_yn")
    private String mallChgPriceYn ;
    @SerializedName("sale_show_yn")
    private String saleShowYn ;
    @SerializedName("sale_chg_price_yn")
    private String saleChgPriceYn ;
    @SerializedName("sale_zk_yn")
    private String saleZkYn ;
    /**
     * tc_way with tc_value, and jf_yn with jf_value, arrive as separate strings; this class stores
     * each pair without relating one value to the other.
     */
    @SerializedName("tc_way")
    private String tcWay ;
    @SerializedName("tc_value")
    private String tcValue ;
    @SerializedName("jf_yn")
    private String jfYn ;
    @SerializedName("jf_value")
    private String jfValue ;
    /**
     * Every price key, from in_price through online_price, is held as text. Nothing here parses or
     * checks it, so callers that compute with a price must parse it and handle null when the key
     * was absent.
     */
    @SerializedName("in_price")
    private String inPrice ;
    @SerializedName("pf_price")
    private String pfPrice ;
    @SerializedName("sale_price")
    private String salePrice ;
    @SerializedName("tj_sale_price")
    private String tjSalePrice ;
    @SerializedName("low_sale_price")
    private String lowSalePrice ;
    @SerializedName("vip_price")
    private String vipPrice ;
    /**
     * vip_price1 to vip_price3 are separate keys, each bound to its own field, in addition to
     * vip_price.
     */
    @SerializedName("vip_price1")
    private String vipPrice1 ;
    @SerializedName("vip_price2")
    private String vipPrice2 ;
    @SerializedName("vip_price3")
    private String vipPrice3 ;
    @SerializedName("ps_price")
    private String psPrice ;
    @SerializedName("online_price")
    private String onlinePrice ;
    @SerializedName("cls_id")
    private String clsId ;
    /**
     * Alongside cls_id, three more ids arrive under sub_cls_id1 to sub_cls_id3, each in its own
     * field.
     */
    @SerializedName("sub_cls_id1")
    private String subClsId1 ;
    @SerializedName("sub_cls_id2")
    private String subClsId2 ;
    @SerializedName("sub_cls_id3")
    private String subClsId3 ;
    @SerializedName("online_memo")
    private String onlineMemo ;
    /**
     * From here the field names differ from their keys: gys_id fills supplierId, pp_id fills
     * brandId, mian_liao fills fabric and li_liao fills lining. Renaming these fields keeps the
     * mapping, while editing an annotation string changes which key is read.
     */
    @SerializedName("gys_id")
    private String supplierId ;
    @SerializedName("pp_id")
    private String brandId ;
    @SerializedName("mian_liao")
    private String fabric ;
    @SerializedName("li_liao")
    private String lining ;
    @SerializedName("state")
    private String state ;
    @SerializedName("asc_desc")
    private String ascDesc ;
    @SerializedName("user_memo")
    private String userMemo ;
    @SerializedName("img_url")
    private String imgUrl ;

    @SerializedName("creat_user_id")
    private String creatUserId ;
    @SerializedName("creat_user_name")
    private String creatUserName ;
    @SerializedName("creat_time")
    private String creatTime ;
    @SerializedName("chg_user_id")
    private String chgUserId ;
    @SerializedName("chg_user_name")
    private String chgUserName ;
    @SerializedName("chg_time")
    private String chgTime ;
    @SerializedName("can_del")
    private String canDel ;
    @SerializedName("t_from")
    private String tFrom ;
    /**
     * zbm and bzq likewise map to differently named fields, zbmCode and shelfLife; ProductInfo
     * binds the same two keys to fields of the same names.
     */
    @SerializedName("zbm")
    private String zbmCode ;
    @SerializedName("bzq")
    private String shelfLife ;

    /**
     * RC, TR and TP are public with no setters, so apart from the constructor they change only by
     * direct assignment.
     */
    @SerializedName("RC")
    public String resultCode ;
    @SerializedName("TR")
    public String totalRecords ;
    @SerializedName("TP")
    public String totalPages ;

    /**
     * rowId is a Long with no annotation; it stays null after the no-argument constructor until
     * setRowId assigns it.
     */
    public Long rowId ;
    /**
     * checked starts false. It is not transient, so Gson includes it when writing JSON and fills
     * it when the key checked is present.
     */
    public boolean checked = false ;

    /**
     * Gson uses this constructor, so checked keeps its false default and every other field stays
     * null until its key is read.
     */
    public ProductDetail() {
    }

    /**
     * Arguments are assigned by position: rowId, then the record fields in declaration order from
     * areaId to shelfLife, then resultCode, totalRecords, totalPages and checked. With 58
     * parameters, nearly all Strings, two swapped arguments compile without complaint and silently
     * land in each other's fields. A new field therefore has to be added at the matching position
     * in both the parameter list and the body.
     */
    public ProductDetail(Long rowId, String areaId, String proId, String proName, String pym, String onlineProName,
                         String unit, String size, String priceWay, String proType, String proAddress,
                         String glKcYn, String mallChgPriceYn, String saleShowYn, String saleChgPriceYn, String saleZkYn,
                         String tcWay, String tcValue, String jfYn, String jfValue,
                         String inPrice, String pfPrice, String salePrice, String tjSalePrice,
                         String lowSalePrice, String vipPrice, String vipPrice1, String vipPrice2,
                         String vipPrice3, String psPrice, String onlinePrice, String clsId,
                         String subClsId1, String subClsId2, String subClsId3, String onlineMemo,
                         String supplierId, String brandId, String fabric, String lining, String state, String ascDesc,
                         String userMemo, String imgUrl, String creatUserId, String creatUserName, String creatTime,
                         String chgUserId, String chgUserName, String chgTime, String canDel, String tFrom,
                         String zbmCode,String shelfLife,
                         String resultCode, String totalRecords, String totalPages,boolean checked) {
        this.rowId = rowId;
        this.areaId=areaId;

        this.proId=proId;
        this.proName=proName;
        this.pym=pym;
        this.onlineProName=onlineProName;

        this.unit=unit;
        this.size=size;
        this.priceWay=priceWay;
        this.proType=proType;
        this.proAddress=proAddress;
        this.glKcYn=glKcYn;
        this.mallChgPriceYn=mallChgPriceYn;
        this.saleShowYn=saleShowYn;
        this.saleChgPriceYn = saleChgPriceYn;
        this.saleZkYn = saleZkYn;
        this.tcWay = tcWay;
        this.tcValue=tcValue;
        this.jfYn=jfYn;
        this.jfValue=jfValue;
        this.inPrice=inPrice;
        this.pfPrice=pfPrice;
        this.salePrice=salePrice;
        this.tjSalePrice=tjSalePrice;
        this.lowSalePrice=lowSalePrice;
        this.vipPrice=vipPrice;
        this.vipPrice1=vipPrice1;
        this.vipPrice2=vipPrice2;
        this.vipPrice3=vipPrice3;
        this.psPrice=psPrice;
        this.onlinePrice=onlinePrice;
        this.clsId=clsId;
        this.subClsId1=subClsId1;
        this.subClsId2=subClsId2;
        this.subClsId3=subClsId3;
        this.onlineMemo=onlineMemo;
        this.supplierId=supplierId;
        this.brandId=brandId;
        this.fabric=fabric;
        this.lining=lining;
        this.state=state;
        this.ascDesc=ascDesc;
        this.userMemo=userMemo;
        this.imgUrl=imgUrl;
        this.creatUserId=creatUserId;
        this.creatUserName=creatUserName;
        this.creatTime=creatTime;
        this.chgUserId = chgUserId;
        this.chgUserName = chgUserName;
        this.chgTime = chgTime;
        this.canDel=canDel;
        this.tFrom=tFrom;
        this.zbmCode=zbmCode;
        this.shelfLife=shelfLife;
        this.resultCode = resultCode;
        this.totalRecords = totalRecords;
        this.totalPages = totalPages;
        this.checked = checked ;
    }



    /**
     * Getters return the stored references directly, so null comes back for any key the JSON
     * lacked.
     */
    public String getAreaId() {
        return areaId;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getPym() {
        return pym;
    }

    public String getOnlineProName() {
        return onlineProName;
    }

    public String getUnit() {
        return unit;
    }

    public String getSize() {
        return size;
    }

    public String getPriceWay() {
        return priceWay;
    }

    public String getProType() {
        return proType;
    }

    public String getProAddress() {
        return proAddress;
    }

    public String getGlKcYn() {
        return glKcYn;
    }

    public String getMallChgPriceYn() {
        return mallChgPriceYn;
    }

    public String getSaleShowYn() {
        return saleShowYn;
    }

    public String getSaleChgPriceYn() {
        return saleChgPriceYn;
    }

    public String getSaleZkYn() {
        return saleZkYn;
    }

    public String getTcWay() {
        return tcWay;
    }

    public String getTcValue() {
        return tcValue;
    }

    public String getJfYn() {
        return jfYn;
    }

    public String getJfValue() {
        return jfValue;
    }

    /**
     * Returns the raw in_price text, or null if the key was absent; no conversion to a number
     * happens here.
     */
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

    public String getClsId() {
        return clsId;
    }

    public String getSubClsId1() {
        return subClsId1;
    }

    public String getSubClsId2() {
        return subClsId2;
    }

    public String getSubClsId3() {
        return subClsId3;
    }

    public String getOnlineMemo() {
        return onlineMemo;
    }

    /**
     * Returns the value read from the gys_id key.
     */
    public String getSupplierId() {
        return supplierId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getFabric() {
        return fabric;
    }

    public String getLining() {
        return lining;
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
     * Returns the zbm value held in zbmCode.
     */
    public String getZbmCode() {
        return zbmCode;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    /**
     * This class names its TP getter getTotalPages, while the other four classes here name theirs
     * getPageCount, so a call written against one of those does not carry over.
     */
    public String getTotalPages() {
        return totalPages;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * There is no setter for checked; it changes through the constructor or by assigning the
     * public field.
     */
    public boolean isChecked() {
        return checked;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    /**
     * Setters assign the given value as is, including null, with no check against other fields
     * such as proId or clsId.
     */
    public void setProId(String proId) { this.proId = proId; }
    public void setProName(String proName) { this.proName = proName; }
    public void setPym(String pym) { this.pym = pym; }
    public void setOnlineProName(String onlineProName) { this.onlineProName = onlineProName; }
    public void setUnit(String unit) { this.unit = unit; }
    public void setSize(String size) { this.size = size; }
    public void setPriceWay(String priceWay) { this.priceWay = priceWay; }
    public void setProType(String proType) { this.proType = proType; }
    public void setProAddress(String proAddress) { this.proAddress = proAddress; }
    public void setGlKcYn(String glKcYn) { this.glKcYn = glKcYn; }
    public void setMallChgPriceYn(String mallChgPriceYn) { this.mallChgPriceYn = mallChgPriceYn; }
    public void setSaleShowYn(String saleShowYn) { this.saleShowYn = saleShowYn; }
    public void setSaleChgPriceYn(String saleChgPriceYn) { this.saleChgPriceYn = saleChgPriceYn; }
    public void setSaleZkYn(String saleZkYn) { this.saleZkYn = saleZkYn; }
    public void setTcWay(String tcWay) { this.tcWay = tcWay; }
    public void setTcValue(String tcValue) { this.tcValue = tcValue; }
    public void setJfYn(String jfYn) { this.jfYn = jfYn; }
    public void setJfValue(String jfValue) { this.jfValue = jfValue; }
    /**
     * Price setters store the given text without checking it, so a non-numeric or empty string is
     * kept as is and only shows up where a caller parses it.
     */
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
    public void setClsId(String clsId) { this.clsId = clsId; }
    public void setSubClsId1(String subClsId1) { this.subClsId1 = subClsId1; }
    public void setSubClsId2(String subClsId2) { this.subClsId2 = subClsId2; }
    public void setSubClsId3(String subClsId3) { this.subClsId3 = subClsId3; }
    public void setOnlineMemo(String onlineMemo) { this.onlineMemo = onlineMemo; }
    public void setSupplierId(String supplierId) { this.supplierId = supplierId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public void setFabric(String fabric) { this.fabric = fabric; }
    public void setLining(String lining) { this.lining = lining; }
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
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
    /**
     * These setters cover the record fields only. rowId has its own setRowId, while checked,
     * resultCode, totalRecords and totalPages have no setters and are changed through the
     * constructor or direct field access.
     */
    public void setZbmCode(String zbmCode) { this.zbmCode = zbmCode; }
    public void setShelfLife(String shelfLife) { this.shelfLife = shelfLife; }
}

/*
 * Holds one record carrying mall_id, pro_id and unit_id, the unit_name and unit_num keys, and the
 * same price keys that ProductInfo reads, plus a few descriptive keys. Gson binds each key to a
 * private String field, which stays null when its key is absent. Unlike the other classes here,
 * RC, TR and TP are private and come with setters, so they change only through those setters or
 * the constructor. There is no checked flag.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class ProductUnitPrice {
    /**
     * rowId is the only public field and has no annotation; with default Gson settings it maps
     * under its own name.
     */
    public Long rowId;
    @SerializedName("mall_id")
    private String  mallId ;

    @SerializedName("pro_id")
    private String  proId ;

    @SerializedName("unit_id")
    private String  unitId ;

    @SerializedName("in_price")
    private String  inPrice ;


    @SerializedName("pf_price")
    private String  pfPrice ;


    @SerializedName("sale_price")
    private String  salePrice ;


    @SerializedName("tj_sale_price")
    private String tjSalePrice ;

    @SerializedName("low_sale_price")
    private String  lowSalePrice ;


    @SerializedName("vip_price")
    private String  vipPrice ;


    @SerializedName("ps_price")
    private String  psPrice ;

    @SerializedName("online_price")
    private String  onlinePrice ;

    @SerializedName("state")
    private String  state ;
    @SerializedName("asc_desc")
    private String  ascDesc ;


    /**
     * unit_name and unit_num are stored next to unit_id as separate strings; nothing here checks
     * that they belong together.
     */
    @SerializedName("unit_name")
    private String  unitName ;

    /**
     * unitNum is text like the prices, so any numeric use needs a parse and a null check for when
     * unit_num was absent.
     */
    @SerializedName("unit_num")
    private String  unitNum ;

    @SerializedName("img_url")
    private String  imgUrl ;

    @SerializedName("pro_name")
    private String  proName ;

    @SerializedName("pym")
    private String  pym ;

    @SerializedName("size")
    private String  size ;

    @SerializedName("chg_time")
    private String  chgTime ;

    /**
     * Here RC, TR and TP are private and have setters at the end of the class, whereas the other
     * classes expose them as public fields.
     */
    @SerializedName("RC")
    private String resultCode ;

    @SerializedName("TR")
    private String totalRecords ;
    @SerializedName("TP")
    private String totalPages ;

    /**
     * Arguments go by position in declaration order, rowId through chgTime, then resultCode,
     * totalRecords and totalPages. Since nearly all are Strings, a swapped pair compiles yet fills
     * the wrong fields.
     */
    public ProductUnitPrice(Long rowId, String mallId, String proId, String unitId,  String inPrice,
                            String pfPrice, String salePrice, String tjSalePrice, String lowSalePrice, String vipPrice, String psPrice,
                            String onlinePrice, String state, String ascDesc, String unitName, String unitNum, String imgUrl,
                            String proName, String pym, String size, String chgTime, String resultCode, String totalRecords, String totalPages) {
        this.rowId = rowId;
        this.mallId=mallId;
        this.proId = proId;
        this.unitId = unitId;

        this.inPrice = inPrice;
        this.pfPrice = pfPrice;
        this.salePrice = salePrice;
        this.tjSalePrice = tjSalePrice;
        this.lowSalePrice = lowSalePrice;
        this.vipPrice = vipPrice;
        this.psPrice = psPrice;
        this.onlinePrice = onlinePrice;
        this.state = state;
        this.ascDesc = ascDesc;
        this.unitName = unitName;
        this.unitNum = unitNum;
        this.imgUrl = imgUrl;
        this.proName = proName;
        this.pym = pym;
        this.size = size;
        this.chgTime=chgTime;
        this.resultCode = resultCode;
        this.totalRecords = totalRecords;
        this.totalPages = totalPages;
    }

    /**
     * Gson uses this constructor, so any field whose key is absent from the JSON stays null.
     */
    public ProductUnitPrice() {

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

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProName() {
        return proName;
    }

    public String getPym() {
        return pym;
    }

    public String getSize() {
        return size;
    }

    public String getChgTime() {
        return chgTime;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    /**
     * Returns the TP value held in totalPages under a differently named getter.
     */
    public String getPageCount() {
        return totalPages;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setMallId(String mallId) { this.mallId = mallId; }
    public void setProId(String proId) { this.proId = proId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    /**
     * Price setters store the given text as is, with no parsing or format check.
     */
    public void setInPrice(String inPrice) { this.inPrice = inPrice; }
    public void setPfPrice(String pfPrice) { this.pfPrice = pfPrice; }
    public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
    public void setTjSalePrice(String tjSalePrice) { this.tjSalePrice = tjSalePrice; }
    public void setLowSalePrice(String lowSalePrice) { this.lowSalePrice = lowSalePrice; }
    public void setVipPrice(String vipPrice) { this.vipPrice = vipPrice; }
    public void setPsPrice(String psPrice) { this.psPrice = psPrice; }
    public void setOnlinePrice(String onlinePrice) { this.onlinePrice = onlinePrice; }
    public void setState(String state) { this.state = state; }
    public void setAscDesc(String ascDesc) { this.ascDesc = ascDesc; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    public void setUnitNum(String unitNum) { this.unitNum = unitNum; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setProName(String proName) { this.proName = proName; }
    public void setPym(String pym) { this.pym = pym; }
    public void setSize(String size) { this.size = size; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public void setTotalRecords(String totalRecords) { this.totalRecords = totalRecords; }
    public void setTotalPages(String totalPages) { this.totalPages = totalPages; }
}

/*
 * Holds one cart row as Gson maps it to and from JSON with snake_case keys, plus three transient
 * fields that only the screen uses. Every business value is kept as a String, including prices,
 * counts, discounts and stock, so callers parse before doing arithmetic and turn results back into
 * text before storing them. Gson reads and writes the public fields by reflection and does not go
 * through the accessors. The getters and setters cover only some fields and serve Java callers.
 * toString dumps most fields under their JSON key names for logging.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

//购物车单项实体
public class CartItemBean {

    // 以下为界面用字段,不参与序列化
    public transient boolean checked = false;

    /**
     * Gson skips transient fields. When Gson builds the object through the implicit no-arg
     * constructor, this initializer still runs, so a freshly parsed item starts enabled and
     * unchecked.
     */
    public transient boolean enabled = true;

    /**
     * A count held as text that starts at "0". Code that needs it as a number must parse it:
     * Integer.parseInt("0") gives 0, but a blank string or null would throw.
     */
    public transient String selectedCount = "0";

    /**
     * The wire key comes from the annotation, not the field name. Renaming a Java field is
     * harmless, but changing an annotation string changes the JSON key that must match the server.
     */
    @SerializedName("cart_type")
    public String cartType;

    /**
     * The JSON key is plain id while the field is cartId, so any JSON written by hand must use id.
     */
    @SerializedName("id")
    public String cartId;

    @SerializedName("mall_id")
    public String mallId;

    @SerializedName("cds_id")
    public String cdsId;

    @SerializedName("inout_mark")
    public String inoutMark;

    @SerializedName("dh_id")
    public String dhId;

    @SerializedName("rk_state")
    public String rkState;

    @SerializedName("pro_id")
    public String proId;

    @SerializedName("ck_id")
    public String ckId;

    /**
     * unitId, baseUnitId and ckId are parsed like the others but are left out of toString, so they
     * will not show in logged output.
     */
    @SerializedName("unit_id")
    public String unitId;

    @SerializedName("base_unit_id")
    public String baseUnitId;

    @SerializedName("more_unit_pro_id")
    public String moreUnitProId;

    @SerializedName("pro_name")
    public String proName;

    @SerializedName("pro_unit")
    public String proUnit;

    /**
     * The only accessor is setUnit, and toString does not print this field, so readers use the
     * public field directly.
     */
    @SerializedName("unit")
    public String unit;

    @SerializedName("pro_size")
    public String proSize;

    @SerializedName("color_id")
    public String colorId;

    @SerializedName("color_name")
    public String colorName;

    @SerializedName("size_id")
    public String sizeId;

    @SerializedName("size_name")
    public String sizeName;

    @SerializedName("color_size_name")
    public String colorSizeName;

    /**
     * Like every money field below, this is a String with no default. A missing JSON key leaves it
     * null, and it must be checked before Double.parseDouble or a similar call.
     */
    @SerializedName("in_price")
    public String inPrice;

    @SerializedName("sale_price")
    public String salePrice;

    /**
     * Stock has a setter but no getter.
     */
    @SerializedName("stock")
    public String stock;

    @SerializedName("pro_num")
    public String proNum;

    @SerializedName("zs_num")
    public String zsNum;

    @SerializedName("pro_price")
    public String proPrice;

    @SerializedName("sale_zk_yn")
    public String saleZkYn;

    @SerializedName("vip_zk_value")
    public String vipZkValue;

    /**
     * No method here derives this total from price and quantity. Whatever value arrives in JSON or
     * is set by a caller is kept as is.
     */
    @SerializedName("pro_total_price")
    public String proTotalPrice;

    @SerializedName("ml_zk_value")
    public String mlZkValue;

    @SerializedName("zd_zk_value")
    public String zdZkValue;

    @SerializedName("kq_zk_value")
    public String kqZkValue;

    @SerializedName("pro_zked_price")
    public String proZkedPrice;

    @SerializedName("pro_zked_total_price")
    public String proZkedTotalPrice;

    @SerializedName("pro_old_price")
    public String proOldPrice;

    @SerializedName("pro_old_total_price")
    public String proOldTotalPrice;

    @SerializedName("mlr_money")
    public String mlrMoney;

    @SerializedName("sale_lrl")
    public String saleLrl;

    @SerializedName("sale_mll")
    public String saleMll;

    @SerializedName("yh_memo")
    public String yhMemo;

    @SerializedName("pro_memo")
    public String proMemo;

    @SerializedName("kw")
    public String kw;

    @SerializedName("tc_way")
    public String tcWay;

    @SerializedName("tc_value")
    public String tcValue;

    @SerializedName("tc_money")
    public String tcMoney;

    @SerializedName("jf_yn")
    public String jfYn;

    @SerializedName("jf_value")
    public String jfValue;

    @SerializedName("jf_way")
    public String jfWay;

    @SerializedName("jf_way_money")
    public String jfWayMoney;

    @SerializedName("pro_jf")
    public String proJf;

    @SerializedName("printed_num")
    public String printedNum;

    @SerializedName("th_num")
    public String thNum;

    @SerializedName("th_printed_num")
    public String thPrintedNum;

    @SerializedName("cx_dh_id")
    public String cxDhId;

    @SerializedName("chg_user")
    public String chgUser;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("chg_time")
    public String chgTime;

    /**
     * The accessors for this field are named getTFrom and setTFrom.
     */
    @SerializedName("t_from")
    public String tFrom;

    @SerializedName("vip_price")
    public String vipPrice;

    @SerializedName("unit_num")
    public String unitNum;

    @Override
    public String toString() {
        // Each field is joined with its JSON key for logging, and a null field prints as the text
        // null. For example, an unset cartType gives cart_type='null'. The label reads GwcBean and
        // checked prints as check, while enabled, selectedCount, ckId, unitId, baseUnitId and unit
        // are not printed.
        return "GwcBean{" +
                "check=" + checked +
                ", cart_type='" + cartType + '\'' +
                ", id='" + cartId + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", cds_id='" + cdsId + '\'' +
                ", inout_mark='" + inoutMark + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", rk_state='" + rkState + '\'' +
                ", pro_id='" + proId + '\'' +
                ", more_unit_pro_id='" + moreUnitProId + '\'' +
                ", pro_name='" + proName + '\'' +
                ", pro_unit='" + proUnit + '\'' +
                ", pro_size='" + proSize + '\'' +
                ", color_id='" + colorId + '\'' +
                ", color_name='" + colorName + '\'' +
                ", size_id='" + sizeId + '\'' +
                ", size_name='" + sizeName + '\'' +
                ", color_size_name='" + colorSizeName + '\'' +
                ", in_price='" + inPrice + '\'' +
                ", sale_price='" + salePrice + '\'' +
                ", stock='" + stock + '\'' +
                ", pro_num='" + proNum + '\'' +
                ", zs_num='" + zsNum + '\'' +
                ", pro_price='" + proPrice + '\'' +
                ", sale_zk_yn='" + saleZkYn + '\'' +
                ", vip_zk_value='" + vipZkValue + '\'' +
                ", pro_total_price='" + proTotalPrice + '\'' +
                ", ml_zk_value='" + mlZkValue + '\'' +
                ", zd_zk_value='" + zdZkValue + '\'' +
                ", kq_zk_value='" + kqZkValue + '\'' +
                ", pro_zked_price='" + proZkedPrice + '\'' +
                ", pro_zked_total_price='" + proZkedTotalPrice + '\'' +
                ", pro_old_price='" + proOldPrice + '\'' +
                ", pro_old_total_price='" + proOldTotalPrice + '\'' +
                ", mlr_money='" + mlrMoney + '\'' +
                ", sale_lrl='" + saleLrl + '\'' +
                ", sale_mll='" + saleMll + '\'' +
                ", yh_memo='" + yhMemo + '\'' +
                ", pro_memo='" + proMemo + '\'' +
                ", kw='" + kw + '\'' +
                ", tc_way='" + tcWay + '\'' +
                ", tc_value='" + tcValue + '\'' +
                ", tc_money='" + tcMoney + '\'' +
                ", jf_yn='" + jfYn + '\'' +
                ", jf_value='" + jfValue + '\'' +
                ", jf_way='" + jfWay + '\'' +
                ", jf_way_money='" + jfWayMoney + '\'' +
                ", pro_jf='" + proJf + '\'' +
                ", printed_num='" + printedNum + '\'' +
                ", th_num='" + thNum + '\'' +
                ", th_printed_num='" + thPrintedNum + '\'' +
                ", cx_dh_id='" + cxDhId + '\'' +
                ", chg_user='" + chgUser + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", chg_time='" + chgTime + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", vip_price='" + vipPrice + '\'' +
                ", unit_num='" + unitNum + '\'' +
                '}';
    }


    /**
     * The accessors read and write the same public fields that Gson serialises, so a value set
     * through them is exactly what Gson writes out next.
     */
    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProUnit() {
        return proUnit;
    }

    /**
     * Write-only: no getUnit exists.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setProUnit(String proUnit) {
        this.proUnit = proUnit;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Write-only: no getStock exists.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getProNum() {
        return proNum;
    }

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }

    public String getZsNum() {
        return zsNum;
    }

    public void setZsNum(String zsNum) {
        this.zsNum = zsNum;
    }

    public String getProPrice() {
        return proPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public String getProTotalPrice() {
        return proTotalPrice;
    }

    public void setProTotalPrice(String proTotalPrice) {
        this.proTotalPrice = proTotalPrice;
    }

    public String getProOldPrice() {
        return proOldPrice;
    }

    public void setProOldPrice(String proOldPrice) {
        this.proOldPrice = proOldPrice;
    }

    public String getProOldTotalPrice() {
        return proOldTotalPrice;
    }

    public void setProOldTotalPrice(String proOldTotalPrice) {
        this.proOldTotalPrice = proOldTotalPrice;
    }

    public String getYhMemo() {
        return yhMemo;
    }

    public void setYhMemo(String yhMemo) {
        this.yhMemo = yhMemo;
    }

    public String getProMemo() {
        return proMemo;
    }

    public void setProMemo(String proMemo) {
        this.proMemo = proMemo;
    }

    /**
     * Write-only: no getChgTime exists.
     */
    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    public String getTFrom() {
        return tFrom;
    }

    public void setTFrom(String tFrom) {
        this.tFrom = tFrom;
    }

    /**
     * unitNum is a String like the other quantities and must be parsed before any calculation.
     */
    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }
}

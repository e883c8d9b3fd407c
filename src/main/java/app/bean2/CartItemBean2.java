/*
 * Holds one shopping-cart line. The fields tagged with @SerializedName travel as snake_case JSON
 * keys such as pro_id and pro_num, while every transient field holds display or print data that
 * lives only in memory. Gson by default and Java serialization both skip transient fields. After
 * such a round trip, proName, the supplier and label fields and localText1 to localText11 come
 * back null, and the int fields come back 0. The getters expose the three JSON-backed product
 * values under names without the 2 suffix, plus two transient display values.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance be passed whole, but only the non-transient String fields survive
 * that copy.
 */
public class CartItemBean2 implements Serializable {

    // 商品名称
    public transient String proName;
    // 商品总价
    public transient String proTotalPrice;
    // 商品券数
    public transient int proTicketNum;
    // 打印用: 采购单据的供应商 (ReceiptPrinter), 标签的商品信息 (LabelFragment, LabelPrinter)
    public transient String supplierName, supplierAddress;
    public transient String salePrice, vipPrice, unit, address, brand, mallName, packageData, packageDataText;
    /**
     * An int, so it starts at 0 rather than null until a caller sets it.
     */
    public transient int printCount;

    // 仅在本地使用、不参与序列化的字段
    public transient String localText1;
    public transient String localText2;
    public transient String localText3;
    public transient String localText4;
    public transient String localText5;
    public transient String localText6;
    public transient String localText7;
    public transient String localText8;
    public transient String localText9;
    public transient String localText10;
    public transient String localText11;


    //购物车出单时会用到的属性

    @SerializedName(value = "cart_type")
    public String cartType;
    /**
     * Every JSON-backed field is a String, numbers included; with Gson's default settings a field
     * left null is omitted from the output rather than sent as null.
     */
    @SerializedName(value = "cds_id")
    public String cdsId;
    @SerializedName(value = "ck_id")
    public String ckId;
    @SerializedName(value = "inout_mark")
    public String inoutMark;
    @SerializedName(value = "vip_id")
    public String vipId;
    @SerializedName(value = "yw_user_id")
    public String ywUserId;
    @SerializedName(value = "user_memo")
    public String userMemo;

    /**
     * The field name differs from the key pro_id: renaming the field keeps the JSON the same, but
     * changing the annotation value changes the key that is read and written.
     */
    @SerializedName(value = "pro_id")
    public String  proId2;
    @SerializedName(value = "old_price")
    public String oldPrice;
    @SerializedName(value = "pro_num")
    public String proNum; //购物车中购物数量

    @SerializedName(value = "zs_num")
    public String zsNum;

    @SerializedName(value = "pro_price")
    public String proPrice2;

    @SerializedName(value = "pro_unit")
    public String proUnit2; //商品单位
    @SerializedName(value = "color_id")
    public String colorId; //颜色
    @SerializedName(value = "size_id")
    public String sizeId; //尺码
    @SerializedName(value = "pro_memo")
    public String proMemo;
    @SerializedName(value = "yh_memo")
    public String yhMemo; //优惠备注
    @SerializedName(value = "chg_time")
    public String chgTime;
    @SerializedName(value = "user_id")
    public String userId;
    @SerializedName(value = "t_from")
    public String tFrom;
    @SerializedName(value = "vip_now_jf")
    public String vipNowJf;
    @SerializedName(value = "vip_yf_now_money")
    public String vipYfNowMoney;
    @SerializedName(value = "vip_name")
    public String vipName;

    public String getProId() {
        return proId2;
    }

    public String getProNum() {
        return proNum;
    }

    public String getProPrice() {
        return proPrice2;
    }

    /**
     * Prints the three transient product fields and every JSON-backed field under its JSON key,
     * leaving out the print, label and localText fields; a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "JzBean{" +
                "pro_name='" + proName + '\'' +
                ", pro_total_price='" + proTotalPrice + '\'' +
                ", pro_ticketNum=" + proTicketNum +

                ", cart_type='" + cartType + '\'' +
                ", cds_id='" + cdsId + '\'' +
                ", ck_id='" + ckId + '\'' +
                ", inout_mark='" + inoutMark + '\'' +
                ", vip_id='" + vipId + '\'' +
                ", yw_user_id='" + ywUserId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", pro_id='" + proId2 + '\'' +
                ", old_price='" + oldPrice + '\'' +
                ", pro_num='" + proNum + '\'' +
                ", zs_num='" + zsNum + '\'' +
                ", pro_price='" + proPrice2 + '\'' +
                ", pro_unit='" + proUnit2 + '\'' +
                ", color_id='" + colorId + '\'' +
                ", size_id='" + sizeId + '\'' +
                ", pro_memo='" + proMemo + '\'' +
                ", yh_memo='" + yhMemo + '\'' +
                ", chg_time='" + chgTime + '\'' +
                ", user_id='" + userId + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", vip_now_jf='" + vipNowJf + '\'' +
                ", vip_yf_now_money='" + vipYfNowMoney + '\'' +
                ", vip_name='" + vipName + '\'' +
                '}';
    }

    /**
     * Returns the transient name, which is null on any copy made by serialization unless set
     * again.
     */
    public String getProName() {
        return proName;
    }

    public String getProTotalPrice() {
        return proTotalPrice;
    }
}

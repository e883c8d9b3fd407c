/*
 * Carries one request as eleven public String fields that Gson maps to upper-case keys; the bean
 * holds no logic, so amounts such as PAY_MONEY and YH_MONEY go out as whatever text the caller
 * set, and unset fields are dropped by default Gson.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountSettlePostBean implements Serializable {
    @SerializedName("OPER")
    public String oper;
    @SerializedName("MALL_ID")
    public String mallId;
    /**
     * GYS_ID and KH_ID are both present; nothing here requires exactly one of them to be set.
     */
    @SerializedName("GYS_ID")
    public String gysId;
    @SerializedName("KH_ID")
    public String khId;
    @SerializedName("PAY_WAY")
    public String payWay;
    @SerializedName("PAY_TIME")
    public String payTime;
    @SerializedName("PAY_MONEY")
    public String payMoney;
    @SerializedName("YH_MONEY")
    public String yhMoney;
    @SerializedName("PAY_WAY_NO")
    public String payWayNo;
    @SerializedName("PAY_MEMO")
    public String payMemo;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @Override
    public String toString() {
        // Prints all eleven fields in declaration order, starting with ZkJsPostBean.
        return "ZkJsPostBean{" +
                "oper='" + oper + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", gys_id='" + gysId + '\'' +
                ", kh_id='" + khId + '\'' +
                ", pay_way='" + payWay + '\'' +
                ", pay_time='" + payTime + '\'' +
                ", pay_money='" + payMoney + '\'' +
                ", yh_money='" + yhMoney + '\'' +
                ", pay_way_no='" + payWayNo + '\'' +
                ", pay_memo='" + payMemo + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                '}';
    }
}

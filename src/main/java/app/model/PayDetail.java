/*
 * Describes one payment line for JSON exchange through Gson: each field is bound to a snake_case
 * key by its SerializedName annotation, so renaming a Java field leaves the JSON unchanged but
 * changing an annotation value changes the wire format.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PayDetail {
    @SerializedName("pay_way")
    public String payWay;
    @SerializedName("pay_money")
    public String payMoney;
    @SerializedName("vip_id")
    public String vipId;
    @SerializedName("kq_id")
    public String kqId;
    @SerializedName("user_memo")
    public String userMemo;
    @SerializedName("ck_id")
    public String ckId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("t_from")
    public String tFrom;
    @SerializedName("cart_type")
    public String cartType;
    @SerializedName("inout_mark")
    public String inoutMark;

    /**
     * Prints the JSON key names rather than the Java field names, so log output matches the wire
     * payload; every value is shown in its String form.
     */
    @Override
    public String toString() {
        return "PayDetallBean{" +
                "pay_way='" + payWay + '\'' +
                ", pay_money='" + payMoney + '\'' +
                ", vip_id='" + vipId + '\'' +
                ", kq_id='" + kqId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", ck_id='" + ckId + '\'' +
                ", user_id='" + userId + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", cart_type='" + cartType + '\'' +
                ", inout_mark='" + inoutMark + '\'' +
                '}';
    }
}

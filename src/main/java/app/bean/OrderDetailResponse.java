/*
 * Parses an order reply: an order id, the "zl_money" amount and a "vip_info" array of member rows.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse implements Serializable {
    @SerializedName("dh_id")
    public String orderId;
    @SerializedName("zl_money")
    public String sumMoney;
    @SerializedName("vip_info")
    public List<OrderVip> vipList;

    /**
     * An inner class rather than a static one, so code creating one with new needs an enclosing
     * OrderDetailResponse instance.
     */
    public class OrderVip implements Serializable {
        @SerializedName("vip_id")
        public String vipId;
        @SerializedName("vip_name")
        public String vipName;
        @SerializedName("vip_now_jf")
        public String nowPoints;
        @SerializedName("vip_yf_now_money")
        public String nowMoney;
    }
}

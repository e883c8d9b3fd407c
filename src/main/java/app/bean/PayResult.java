/*
 * Reads a payment reply: the result and msg fields plus the pay_dh_id and pay_way values, all
 * parsed by Gson as strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PayResult implements Serializable {
    @SerializedName("result")
    public String result;
    // 返回信息
    @SerializedName("msg")
    public String msg;
    @SerializedName("pay_dh_id")
    public String payDhId;
    @SerializedName("pay_way")
    public String payWay;
}

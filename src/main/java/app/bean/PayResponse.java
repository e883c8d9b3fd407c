/*
 * Gson binding for a flat payment reply carrying a result code, message, payment order id and pay
 * way, all as strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResponse implements Serializable {
    @SerializedName("result")
    public String result;

    @SerializedName("msg")
    public String msg;

    @SerializedName("pay_dh_id")
    public String payDhId;

    @SerializedName("pay_way")
    public String payWay;
}

/*
 * Parses a single member's name, points and "yf_now_money" value from a JSON object, all as
 * Strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipSummary implements Serializable {
    @SerializedName("vip_name")
    public String vipName;
    @SerializedName("now_jf")
    public String nowPoints;
    @SerializedName("yf_now_money")
    public String nowMoney;
}

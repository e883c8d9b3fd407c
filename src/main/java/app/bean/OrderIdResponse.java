/*
 * Parses only the "dh_id" key of a reply into orderId; Gson ignores any other keys.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderIdResponse implements Serializable {
    @SerializedName("dh_id")
    public String orderId;
}

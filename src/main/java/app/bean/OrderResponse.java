/*
 * Gson binding for a data array of order rows whose fields are strings, except the TP value.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderResponse implements Serializable {
    @SerializedName("data")
    public List<OrderRecord> items;

    public static class OrderRecord implements Serializable {
        @SerializedName("dh_id")
        public String dhId;

        @SerializedName("kh_name")
        public String khName;

        @SerializedName("yw_time")
        public String ywTime;

        @SerializedName("t_type")
        public String tType;

        @SerializedName("state")
        public String state;

        /**
         * Primitive int, so a missing TP key leaves 0; Gson accepts a number or a numeric string
         * but throws on other text.
         */
        @SerializedName("TP")
        public int tpValue;
    }
}

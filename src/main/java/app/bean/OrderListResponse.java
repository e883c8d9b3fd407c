/*
 * Gson binding for a data array of order summary rows. Each row has an id, shop name, creation
 * time, state and TP value, all held as strings exactly as the reply sends them.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse implements Serializable {
    @SerializedName("data")
    public List<OrderListItem> orders;

    public static class OrderListItem implements Serializable {
        @SerializedName("dh_id")
        public String dhId;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("creat_time")
        public String creatTime;

        @SerializedName("state")
        public String state;

        @SerializedName("TP")
        public String tpValue;
    }
}

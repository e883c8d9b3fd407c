/*
 * Parses a JSON reply whose "data" array lists items, each with an id, a name and a count. The
 * count is a String, so it needs parsing before arithmetic and is null when absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemListResponse implements Serializable {
    @SerializedName("data")
    public List<ItemInfo> items;

    public static class ItemInfo implements Serializable {
        @SerializedName("xm_id")
        public String itemId;
        @SerializedName("xm_name")
        public String itemName;
        @SerializedName("xm_count")
        public String itemCount;
    }
}

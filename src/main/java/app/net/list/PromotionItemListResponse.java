/*
 * Gson target whose single field, items, takes the PromotionItem objects of the "data" array.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.PromotionItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionItemListResponse implements Serializable {
    @SerializedName("data")
    public List<PromotionItem> items;
}

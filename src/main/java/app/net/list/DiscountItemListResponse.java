/*
 * Server reply holder whose items list is filled from the "data" key with DiscountItem entries.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.DiscountItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscountItemListResponse implements Serializable {
    @SerializedName("data")
    public List<DiscountItem> items;
}

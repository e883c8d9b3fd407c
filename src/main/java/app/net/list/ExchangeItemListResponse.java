/*
 * The "data" array of the reply is read by Gson into items as ExchangeItem records.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ExchangeItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExchangeItemListResponse implements Serializable {
    @SerializedName("data")
    public List<ExchangeItem> items;
}

/*
 * Carries a downloaded list: each element of the JSON "data" array becomes one
 * CustomerProductPrice in items.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.CustomerProductPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerProductPriceListResponse implements Serializable {
    @SerializedName("data")
    public List<CustomerProductPrice> items;
}

/*
 * Holds SupplierProductPrice rows that Gson reads from the reply's "data" array into the public
 * items list.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.SupplierProductPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SupplierProductPriceListResponse implements Serializable {
    @SerializedName("data")
    public List<SupplierProductPrice> items;
}

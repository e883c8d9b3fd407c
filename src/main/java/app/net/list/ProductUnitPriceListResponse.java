/*
 * Reply holder mapping the "data" JSON array to items, one ProductUnitPrice for each array
 * element.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductUnitPriceListResponse implements Serializable {
    @SerializedName("data")
    public List<ProductUnitPrice> items;
}

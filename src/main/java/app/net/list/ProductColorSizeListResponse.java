/*
 * Receives ProductColorSize rows: each object in the reply's "data" array becomes one element of
 * items.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ProductColorSize;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductColorSizeListResponse implements Serializable {
    @SerializedName("data")
    public List<ProductColorSize> items;
}

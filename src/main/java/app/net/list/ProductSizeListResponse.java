/*
 * Items holds ProductSize records read from the "data" key; null when the reply lacks it.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ProductSize;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductSizeListResponse implements Serializable {
    @SerializedName("data")
    public List<ProductSize> items;
}

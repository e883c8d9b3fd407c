/*
 * Container for ProductCategory entries that Gson reads from the "data" array; an empty array
 * gives an empty list.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ProductCategory;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryListResponse implements Serializable {
    @SerializedName("data")
    public List<ProductCategory> items;
}

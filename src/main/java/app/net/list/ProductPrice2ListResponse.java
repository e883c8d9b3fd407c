/*
 * Wrapper for a reply whose "data" array Gson turns into a list of ProductPrice2.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ProductPrice2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductPrice2ListResponse implements Serializable {
    @SerializedName("data")
    public List<ProductPrice2> items;
}

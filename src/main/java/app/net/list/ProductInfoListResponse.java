/*
 * Gson binds the "data" array of the reply to items as ProductInfo records.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ProductInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductInfoListResponse implements Serializable {
    @SerializedName("data")
    public List<ProductInfo> items;
}

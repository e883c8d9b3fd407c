/*
 * Parses a data list of selectable entries, each with xm_id, xm_name and a sale_price string, plus
 * a checked flag that starts false because no annotated key sets it.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductPage implements Serializable {
    @SerializedName("data")
    public List<ProductSelect> data;

    public static class ProductSelect implements Serializable {
        @SerializedName("xm_id")
        public String xmId;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("xm_name")
        public String xmName;
        public boolean checked = false;
    }
}

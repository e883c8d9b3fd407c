/*
 * Wrapper that lets Gson read the "data" array straight into a list of DiscountDetail.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.DiscountDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscountDetailListResponse implements Serializable {
    @SerializedName("data")
    public List<DiscountDetail> items;
}

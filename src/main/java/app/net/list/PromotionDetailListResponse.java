/*
 * PromotionDetail entries arrive under "data" and Gson stores them in items, keeping the array's
 * order.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.PromotionDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionDetailListResponse implements Serializable {
    @SerializedName("data")
    public List<PromotionDetail> items;
}

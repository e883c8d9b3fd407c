/*
 * Wraps the reply carrying MoneyDiscountDetail rows; Gson reads them from "data" into items in
 * array order.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.MoneyDiscountDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoneyDiscountDetailListResponse implements Serializable {
    @SerializedName("data")
    public List<MoneyDiscountDetail> items;
}

/*
 * Parsed reply: the "data" array becomes items, a list of PromotionSchedule records, empty for
 * empty arrays.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.PromotionSchedule;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionScheduleListResponse implements Serializable {
    @SerializedName("data")
    public List<PromotionSchedule> items;
}

/*
 * Receives the "data" array of a reply as DiscountDay objects; items stays null without that key.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.DiscountDay;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscountDayListResponse implements Serializable {
    @SerializedName("data")
    public List<DiscountDay> items;
}

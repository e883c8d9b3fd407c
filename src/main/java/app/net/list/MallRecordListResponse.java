/*
 * Gson target for a MallRecord download: the JSON "data" array lands in items, order preserved.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.MallRecord;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MallRecordListResponse implements Serializable {
    @SerializedName("data")
    public List<MallRecord> items;
}

/*
 * The reply's "data" array is bound to items, giving one SystemParam per JSON element.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.SystemParam;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemParamListResponse implements Serializable {
    @SerializedName("data")
    public List<SystemParam> items;
}

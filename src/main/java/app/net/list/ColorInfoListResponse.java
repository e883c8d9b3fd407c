/*
 * Gson maps the reply's "data" array onto items, one ColorInfo per array element.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ColorInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ColorInfoListResponse implements Serializable {
    @SerializedName("data")
    public List<ColorInfo> items;
}

/*
 * Holds MallInfo rows parsed from a reply's "data" array, and implements Serializable alongside.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.MallInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MallInfoListResponse implements Serializable {
    @SerializedName("data")
    public List<MallInfo> items;
}

/*
 * Response wrapper: Gson fills items from the "data" array with ClassPermission records, null if
 * absent.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.ClassPermission;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassPermissionListResponse implements Serializable {
    @SerializedName("data")
    public List<ClassPermission> items;
}

/*
 * Gson reads UserClassMall records from the "data" array into items; an absent key leaves it null.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.UserClassMall;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserClassMallListResponse implements Serializable {
    @SerializedName("data")
    public List<UserClassMall> items;
}

/*
 * Reads a reply's "data" array into MallItem rows, each holding mall_id and mall_name plus
 * chg_user_name and chg_time, all as strings.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MallListResponse implements Serializable {

    @SerializedName("data")
    public List<MallItem> items;

    public static class MallItem implements Serializable{
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("chg_time")
        public String chgTime;
    }
}

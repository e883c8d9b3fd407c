/*
 * Gson target for a list reply: the "data" array becomes items, and every CouponItem field is
 * bound to its snake_case or upper-case key and kept as a string, including start_time and
 * over_time.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse implements Serializable {

    @SerializedName("data")
    public List<CouponItem> items;

    public static class CouponItem implements Serializable {
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("title")
        public String title;
        @SerializedName("t_type")
        public String tType;
        @SerializedName("use_fw")
        public String useFw;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("over_time")
        public String overTime;
        @SerializedName("user_memo")
        public String userMemo;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("state")
        public String state;
        @SerializedName("creat_user_name")
        public String creatUserName;
        @SerializedName("creat_time")
        public String creatTime;
        @SerializedName("TP")
        public String tp;
        @SerializedName("TR")
        public String tr;

        /**
         * Has no SerializedName, so Gson uses the key "selected"; when the reply lacks that key it
         * stays false.
         */
        public boolean selected;
    }
}

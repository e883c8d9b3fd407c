/*
 * Binds the "data" array of a member change response to MemberChangeItem objects through Gson;
 * there is no "total" list, so Gson skips any totals the JSON carries.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemberChangeReport implements Serializable {

    @SerializedName("data")
    public List<MemberChangeItem> items;

    public static class MemberChangeItem implements Serializable {
        @SerializedName("chg_time")
        public String changeTime;

        @SerializedName("vip_id")
        public String vipId;

        @SerializedName("vip_name")
        public String vipName;

        @SerializedName("dh_id")
        public String orderId;

        @SerializedName("t_memo")
        public String tMemo;

        @SerializedName("user_memo")
        public String userMemo;

        /**
         * nowValue and changeValue keep the JSON text, so comparing or summing them needs parsing
         * first.
         */
        @SerializedName("now_value")
        public String nowValue;

        @SerializedName("chg_value")
        public String changeValue;

        @SerializedName("chg_user_name")
        public String changeUserName;

        @SerializedName("TR")
        public String rowTag;

        @SerializedName("TP")
        public int rowType;

        public boolean checked = false;
    }
}

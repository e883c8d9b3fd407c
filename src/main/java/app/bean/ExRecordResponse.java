/*
 * Gson binding for a reply whose data array holds record rows. Each row keeps its six fields as
 * strings named by the JSON keys, so a key absent from a row leaves that field null.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExRecordResponse implements Serializable {
    @SerializedName("data")
    public List<ExRecord> items;

    public static class ExRecord implements Serializable {
        @SerializedName("ex_name")
        public String exName;

        @SerializedName("user_memo")
        public String userMemo;

        @SerializedName("chg_user_name")
        public String chgUserName;

        @SerializedName("chg_time")
        public String chgTime;

        @SerializedName("state")
        public String state;

        @SerializedName("asc_desc")
        public String ascDesc;
    }
}

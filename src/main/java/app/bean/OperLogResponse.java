/*
 * Gson binding for a data array of operation log rows. Each of the ten fields, including the TP
 * value, is a string mapped by its JSON key, and keys missing from a row leave the field null. All
 * types are Serializable, so a parsed list can pass through Java serialization.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OperLogResponse implements Serializable {
    @SerializedName("data")
    public List<OperLog> items;

    public static class OperLog implements Serializable {
        @SerializedName("mall_id")
        public String mallId;

        @SerializedName("oper_type")
        public String operType;

        @SerializedName("oper")
        public String oper;

        @SerializedName("user_memo")
        public String userMemo;

        @SerializedName("ip_address")
        public String ipAddress;

        @SerializedName("chg_user_name")
        public String chgUserName;

        @SerializedName("chg_time")
        public String chgTime;

        @SerializedName("t_from")
        public String tFrom;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("TP")
        public String tpValue;
    }
}

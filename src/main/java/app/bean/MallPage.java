/*
 * Models a paged mall reply: Gson fills total with count entries and data with mall records. Both
 * types are Serializable, so the page can be handed on whole.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MallPage implements Serializable {
    @SerializedName("total")
    public List<MallTotal> total;
    @SerializedName("data")
    public List<MallRecord> data;

    public static class MallTotal implements Serializable {
        /**
         * The count arrives as a string, so numeric use needs parsing and handling of a null or
         * non-numeric value.
         */
        @SerializedName("count")
        public String count;
    }

    public static class MallRecord implements Serializable {
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("tel")
        public String tel;
        @SerializedName("user1_name")
        public String user1Name;
        @SerializedName("user1_phone")
        public String user1Phone;
        @SerializedName("user2_name")
        public String user2Name;
        @SerializedName("state")
        public String state;
        @SerializedName("address")
        public String address;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("mj")
        public String mj;
        /**
         * Held as a String here, while several other records map TP to int.
         */
        @SerializedName("TP")
        public String tp;
    }
}

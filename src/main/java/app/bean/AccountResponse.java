/*
 * Parses a JSON reply with a "data" array of account records and a "total" array of summary rows.
 * Gson fills each field from the key in its @SerializedName and leaves null for absent keys.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountResponse implements Serializable {
    @SerializedName("data")
    public List<AccountRecord> accounts;
    /**
     * Typed as a list because "total" arrives as a JSON array. It is null when the key is absent
     * and empty when the array is empty.
     */
    @SerializedName("total")
    public List<AccountTotal> totals;

    public static class AccountRecord implements Serializable {
        @SerializedName("zh_name")
        public String accountName;
        @SerializedName("ht_use_yn")
        public String htUseFlag;
        @SerializedName("pos_use_yn")
        public String posUseFlag;
        @SerializedName("other_use_yn")
        public String otherUseFlag;
        @SerializedName("ali_kb_id")
        public String alipayKbId;
        @SerializedName("state")
        public String status;
        @SerializedName("chg_user_name")
        public String changeUserName;
        @SerializedName("chg_time")
        public String changeTime;
    }

    public static class AccountTotal implements Serializable {
        @SerializedName("count")
        public String recordCount;
    }
}

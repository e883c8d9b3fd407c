/*
 * Parses a JSON reply whose "data" array lists accounts. Gson maps each key named in a
 * @SerializedName annotation onto the public field below it, and a key missing from the reply
 * leaves that field null.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountListResponse implements Serializable {
    @SerializedName("data")
    public List<AccountItem> accounts;

    /**
     * One element of the "data" array. Every field is a String, so any numeric JSON value is held
     * as its text form.
     */
    public static class AccountItem implements Serializable {
        @SerializedName("zh_name")
        public String accountName;
        @SerializedName("zh_no")
        public String accountNo;
        @SerializedName("zh_memo")
        public String accountMemo;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("kjj")
        public String kjjValue;
        @SerializedName("ht_use_yn")
        public String htUseFlag;
        @SerializedName("pos_use_yn")
        public String posUseFlag;
        @SerializedName("state")
        public String status;
        @SerializedName("asc_desc")
        public String sortOrder;
        @SerializedName("user_memo")
        public String memo;
    }
}

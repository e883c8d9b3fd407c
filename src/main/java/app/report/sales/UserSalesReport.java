/*
 * Gson target for the user sales response, binding "data" to UserSalesItem and "total" to
 * SalesTotal.
 */
package app.report.sales;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserSalesReport implements Serializable {

    @SerializedName("data")
    public List<UserSalesItem> items;

    @SerializedName("total")
    public List<SalesTotal> totals;

    /**
     * Unlike the other row classes, it reads no TR key, only TP.
     */
    public static class UserSalesItem implements Serializable {
        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("mall_id")
        public String mallId;

        @SerializedName("user_name")
        public String userName;

        @SerializedName("user_id")
        public String userId;

        @SerializedName("sr_money")
        public String srMoney;

        @SerializedName("TP")
        public int rowType;

        public boolean checked = false;
    }

    /**
     * Both keys are camel case (tSr, tCount) and the field names match them, with values kept as
     * Strings.
     */
    public static class SalesTotal implements Serializable {
        @SerializedName("tSr")
        public String tSr;

        @SerializedName("tCount")
        public String tCount;
    }
}

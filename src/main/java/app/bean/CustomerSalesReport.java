/*
 * Models a customer sales reply whose JSON has a total list and a data list, and Gson fills each
 * list with the nested record types. Every class is Serializable, so a parsed report can be passed
 * on as one object.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CustomerSalesReport implements Serializable {
    /**
     * Kept as a list even though it carries totals; a reply without the key leaves it null, so
     * check null and size before reading it.
     */
    @SerializedName("total")
    public List<SalesTotal> total;
    @SerializedName("data")
    public List<CustomerSale> data;

    public static class SalesTotal implements Serializable {
        @SerializedName("count")
        public String count;
        @SerializedName("wl_money")
        public String walletMoney;
    }

    public static class CustomerSale implements Serializable {
        @SerializedName("kh_name")
        public String khName;
        @SerializedName("lnk_person")
        public String lnkPerson;
        @SerializedName("phone")
        public String phone;
        @SerializedName("kh_id")
        public String khId;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("price_way")
        public String priceWay;
        @SerializedName("state")
        public String state;
        @SerializedName("wl_money")
        public String walletMoney;
        @SerializedName("chg_user_name")
        public String chgUserName;
        /**
         * Unlike the other fields this is an int, so a missing TP key leaves it at 0.
         */
        @SerializedName("TP")
        public int tp;
    }
}

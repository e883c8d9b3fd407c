/*
 * Parses a JSON reply whose "data" array lists suppliers, each with ids, names, pricing fields,
 * contact fields and a category. Gson fills each String field from its @SerializedName key and
 * leaves null for absent keys.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SupplierListResponse implements Serializable {
    @SerializedName("data")
    public List<SupplierItem> suppliers;

    /**
     * Shares its id, name, "price_way" and "wl_money" keys with SettlementResponse.SettlementItem.
     * The two are separate types, so a row of one cannot be passed where the other is expected.
     */
    public static class SupplierItem implements Serializable {
        @SerializedName("gys_id")
        public String supplierId;
        @SerializedName("kh_id")
        public String customerId;
        @SerializedName("kh_name")
        public String customerName;
        @SerializedName("gys_name")
        public String supplierName;
        @SerializedName("price_way")
        public String priceWay;
        @SerializedName("jf_way")
        public String pointsWay;
        @SerializedName("jf_way_money")
        public String pointsWayMoney;
        @SerializedName("wl_money")
        public String logisticsMoney;
        @SerializedName("sx_money")
        public String feeMoney;
        /**
         * Kept as a String, so a day count such as "30" needs parsing before date arithmetic and
         * is null when absent.
         */
        @SerializedName("zq_day")
        public String creditDays;
        @SerializedName("state")
        public String status;
        @SerializedName("asc_desc")
        public String sortOrder;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("user_memo")
        public String memo;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("lnk_person")
        public String contactPerson;
        @SerializedName("phone")
        public String phone;
        @SerializedName("bus")
        public String business;
        @SerializedName("zk_value")
        public String discountValue;
        @SerializedName("bg_address")
        public String address;
    }
}

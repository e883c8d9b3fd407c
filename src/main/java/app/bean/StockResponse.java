/*
 * Parses a stock reply: a "data" array of StockItem rows and a "total" array of StockTotal sums.
 * Gson fills each field from its @SerializedName key. Almost every figure is a String and is null
 * when its key is absent. StockItem also holds a transient selected flag that JSON never touches.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StockResponse implements Serializable {
    @SerializedName("data")
    public List<StockItem> stockItems;
    /**
     * Typed as a list because "total" arrives as a JSON array, even though it holds summary
     * figures; it is null when the key is absent.
     */
    @SerializedName("total")
    public List<StockTotal> totals;

    /**
     * Gathers stock, price, loss, surplus and change-record fields in one type, and any key a
     * reply lacks stays null.
     */
    public static class StockItem implements Serializable {
        @SerializedName("pro_id")
        public String productId;
        @SerializedName("pro_unit")
        public String unit;
        @SerializedName("pro_name")
        public String productName;
        @SerializedName("stock")
        public String stock;
        @SerializedName("last_in_to_now_day")
        public String lastInToNowDay;
        @SerializedName("unit_stock_name")
        public String unitStockName;
        @SerializedName("sale_price")
        public String salePrice;
        @SerializedName("in_price")
        public String inPrice;
        @SerializedName("unit")
        public String stockUnit;
        @SerializedName("max_stock")
        public String maxStock;
        @SerializedName("low_stock")
        public String lowStock;
        @SerializedName("gys_name")
        public String supplierName;
        @SerializedName("TR")
        public String tr;
        /**
         * An int, unlike the neighbouring String "TR". A missing key yields 0 and a non-numeric
         * value makes Gson throw.
         */
        @SerializedName("TP")
        public int tp;
        /**
         * The JSON key is spelled "creat_time", so changing the annotation value would stop the
         * field from being filled.
         */
        @SerializedName("creat_time")
        public String createTime;
        @SerializedName("creat_user_name")
        public String createUserName;
        @SerializedName("user_memo")
        public String memo;
        @SerializedName("chg_time")
        public String changeTime;
        @SerializedName("cy_money")
        public String cyMoney;
        @SerializedName("lose_in_money")
        public String loseInMoney;
        @SerializedName("lose_count")
        public String loseCount;
        @SerializedName("more_in_money")
        public String moreInMoney;
        @SerializedName("more_num")
        public String moreNum;
        @SerializedName("total_in_money")
        public String totalInMoney;
        @SerializedName("total_sale_money")
        public String totalSaleMoney;
        @SerializedName("cancel_memo")
        public String cancelMemo;
        @SerializedName("t_type")
        public String type;
        @SerializedName("last_sale_time")
        public String lastSaleTime;
        @SerializedName("last_in_time")
        public String lastInTime;
        @SerializedName("chg_value")
        public String changeValue;
        @SerializedName("chg_user_name")
        public String changeUserName;
        @SerializedName("oper_memo")
        public String operMemo;
        @SerializedName("dh_id")
        public String orderId;
        @SerializedName("creat_memo")
        public String createMemo;
        @SerializedName("time_len")
        public String timeLen;
        @SerializedName("t_from")
        public String fromSource;
        @SerializedName("now_value")
        public String nowValue;
        @SerializedName("mall_name")
        public String mallName;
        /**
         * Marked transient, so Gson neither reads nor writes it and Java serialization drops it.
         * Each new instance starts false, and a deserialized copy comes back false too.
         */
        public transient boolean selected = false;
    }

    public static class StockTotal implements Serializable {
        @SerializedName("stock")
        public String stock;
        @SerializedName("total_in_money")
        public String totalInMoney;
        @SerializedName("total_sale_money")
        public String totalSaleMoney;
        /**
         * JSON keys in this class mix styles, such as "tCyMoney" next to "total_in_money", so each
         * must match the reply exactly.
         */
        @SerializedName("tCyMoney")
        public String totalCyMoney;
        @SerializedName("tLoseNum")
        public String totalLoseNum;
        @SerializedName("tLoseMoney")
        public String totalLoseMoney;
    }
}

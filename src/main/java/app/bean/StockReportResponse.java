/*
 * Gson binding for a stock count report with four arrays: data holds failure rows, master holds
 * header rows, cart_total holds summary rows and detail holds per product rows. Each row type maps
 * its keys to strings. Only the pro_id values shared by detail and data rows relate one array to
 * another.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StockReportResponse implements Serializable {
    /**
     * The data key holds StockFail rows, not the line items; those come from detail.
     */
    @SerializedName("data")
    public List<StockFail> stockFails;

    @SerializedName("master")
    public List<StockMaster> masters;

    @SerializedName("cart_total")
    public List<StockTotal> cartTotals;

    @SerializedName("detail")
    public List<StockDetail> details;

    /**
     * The field names drop the t_ prefix of their keys, so lrNum here reads t_lr_num, while
     * StockDetail.lrNum reads lr_num.
     */
    public static class StockTotal implements Serializable {
        @SerializedName("t_lr_num")
        public String lrNum;

        @SerializedName("t_count")
        public String count;

        @SerializedName("t_cy_sale_money")
        public String cySaleMoney;
    }

    public static class StockDetail implements Serializable {
        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("stock")
        public String stock;

        @SerializedName("lr_num")
        public String lrNum;

        @SerializedName("cy_num")
        public String cyNum;

        @SerializedName("cy_sale_money")
        public String cySaleMoney;
    }

    public static class StockMaster implements Serializable {
        @SerializedName("dh_id")
        public String dhId;

        @SerializedName("mall_id")
        public String mallId;

        @SerializedName("mall_name")
        public String mallName;

        @SerializedName("chg_user_id")
        public String chgUserId;

        @SerializedName("chg_user_name")
        public String chgUserName;
    }

    /**
     * Carries the same product columns as StockDetail plus three fail_ values, so a row can be
     * shown without joining it to detail.
     */
    public static class StockFail implements Serializable {
        @SerializedName("fail_count")
        public String failCount;

        @SerializedName("fail_num")
        public String failNum;

        @SerializedName("fail_sale_money")
        public String failSaleMoney;

        @SerializedName("pro_id")
        public String proId;

        @SerializedName("pro_name")
        public String proName;

        @SerializedName("unit")
        public String unit;

        @SerializedName("stock")
        public String stock;

        @SerializedName("lr_num")
        public String lrNum;

        @SerializedName("cy_num")
        public String cyNum;

        @SerializedName("cy_sale_money")
        public String cySaleMoney;
    }
}

package app.model;

import java.util.List;

/**
 * The shift product summary that the 商品汇总 print (receipt type 5) lays out: who and where, the
 * shift's times, one row per product, and the totals.
 */
public class ShopReportBean {
    public String cashierName;
    public String shopName;
    public String startTime;
    public String firstOrderTime;
    public String lastOrderTime;
    public List<ShopItem> items;
    /** Number of product rows. */
    public String totalCount;
    public String totalQuantity;
    public String totalGift;
    public String totalAmount;
    public String printTime;

    public static class ShopItem {
        public String proId;
        public String proName;
        public String quantity;
        public String unit;
        public String subtotal;
    }
}

package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.grid;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.item;
import static com.quarator.byksellpad.AppSession.tapProduct;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.till;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The selling jobs of the till (MainActivity), each from the start: login as 1001, the till
 * syncs its local tables from the server stand-in, then the real controls are worked.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySaleTest {

    /** The stock of the product named name among the rows. */
    private static double stock(Iterable<? extends JsonElement> rows, String name) {
        // Returns the stock of the first row whose pro_name matches, parsed from its string form;
        // the AssertionError fails the test and names the product that was missing.
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("pro_name").getAsString().equals(name)) {
                return Double.parseDouble(e.getAsJsonObject().get("stock").getAsString());
            }
        }
        throw new AssertionError(name + " not found");
    }

    @Test
    public void startUpSyncFillsLocalTablesAndGrid() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            DaoSession db = BaseApp.getInstance().getDaoSession();
            // every table of the chain, from the payment accounts to the units and rights
            assertEquals(s.tables.getAsJsonArray("SK_ZH_INFO").size(), db.getSkZhInfoDao().count());
            assertEquals(s.tables.getAsJsonArray("PRO_CLS_INFO").size(), db.getProClsInfoDao().count());
            assertEquals(s.tables.getAsJsonArray("V_MALL_PRO_INFO").size(), db.getVMallProInfoDao().count());
            assertEquals(s.tables.getAsJsonArray("V_PRO_UNIT").size(), db.getVProUnitDao().count());
            assertEquals(s.tables.getAsJsonArray("MALL_INFO").size(), db.getMallInfoDao().count());
            assertEquals(s.tables.getAsJsonArray("USER_CLS_QX_INFO").size(), db.getUserClsQxInfoDao().count());
            assertNotNull(item(m, R.id.home_end_list3_rec, "洗洁精500g"));
        }
    }

    @Test
    public void categoryBarsChooseTheGrid() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            // Picking the first-level class 饮料食品 fills the second bar with its subclasses; idle
            // runs the queued UI work before the check.
            item(m, R.id.home_end_list1_rec, "饮料食品").performClick();
            idle();
            assertNotNull(item(m, R.id.home_end_list2_rec, "方便食品"));
            // Picking the subclass 饮料 narrows the grid to its products, so 洗洁精500g must drop out.
            item(m, R.id.home_end_list2_rec, "饮料").performClick();
            idle();
            assertNotNull(item(m, R.id.home_end_list3_rec, "可乐330ml"));
            assertNotNull(item(m, R.id.home_end_list3_rec, "矿泉水550ml"));
            assertNull(item(m, R.id.home_end_list3_rec, "洗洁精500g"));
        }
    }

    @Test
    public void searchByKeysAndBarcode() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            EditText search = m.findViewById(R.id.ed_query_shop);
            // the on-screen key grid types into the search field, which searches as it changes
            for (String key : new String[]{"K", "L"}) {
                // Each key cell's top_english view types its letter; idle lets the search
                // triggered by the text change run before the next key.
                item(m, R.id.key_bord, key).findViewById(R.id.top_english).performClick();
                idle();
            }
            assertEquals("KL", search.getText().toString());
            // The typed search KL keeps 可乐330ml in the grid and drops 洗洁精500g.
            assertNotNull(item(m, R.id.home_end_list3_rec, "可乐330ml"));
            assertNull(item(m, R.id.home_end_list3_rec, "洗洁精500g"));
            // A full barcode followed by Enter down and up adds that product to the cart: one 方便面
            // at 4.50.
            search.setText("6901000000035");
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle();
            assertNotNull(item(m, R.id.home_rec_order, "方便面"));
            assertEquals("4.50", text(m, R.id.rece_price));
        }
    }

    @Test
    public void addToCartAndChangeQuantity() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            tapProduct(m, "洗洁精500g");
            View line = item(m, R.id.home_rec_order, "洗洁精500g");
            assertNotNull(line);
            // Tapping added one 洗洁精500g at 9.90, and shop_add raises it to 2, so the total is 2 ×
            // 9.90 = 19.80.
            line.findViewById(R.id.shop_add).performClick();
            idle();
            assertEquals("19.80", text(m, R.id.rece_price));
        }
    }

    @Test
    public void hangOrderThenRecallIt() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            tapProduct(m, "洗洁精500g");
            // 挂单 on a cart with one line stores one LS_TRADE row in state 挂单中 with one detail row,
            // and sets the total back to 0.00.
            AppSession.click(m, R.id.but_singe);
            waitUntil("the order hung", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the cart emptied", () -> text(m, R.id.rece_price).equals("0.00"));
            JsonObject hung = s.server.rowsOf("LS_TRADE").get(0);
            assertEquals("挂单中", hung.get("state").getAsString());
            assertEquals(1, s.server.rowsOf("LS_TRADE_DETAIL").size());

            // the empty cart's 挂单 lists today's hung orders; 取单 puts the order back in the cart
            AppSession.click(m, R.id.but_singe);
            waitUntil("the hung orders", () -> AppSession.dialogWith(m, R.id.rec_leftdatalist) != null);
            RecyclerView list = AppSession.dialogWith(m, R.id.rec_leftdatalist).findViewById(R.id.rec_leftdatalist);
            // The hung order is matched by its dh_id; 取单 on it restores the cart to the single
            // 9.90 item.
            waitUntil("the hung order listed", () -> item(list, hung.get("dh_id").getAsString()) != null);
            item(list, hung.get("dh_id").getAsString()).findViewById(R.id.gh_qdan).performClick();
            waitUntil("the order back in the cart", () -> text(m, R.id.rece_price).equals("9.90"));
            assertNotNull(item(m, R.id.home_rec_order, "洗洁精500g"));
        }
    }

    @Test
    public void checkoutWithCash() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            tapProduct(m, "洗洁精500g");
            tapProduct(m, "洗洁精500g");
            AppSession.click(m, R.id.money_jz);
            View pay = AppSession.dialogWith(m, R.id.but_xianjin);
            assertNotNull("the checkout dialog", pay);
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("50");
            // Two taps make 2 × 9.90 = 19.80, so tendering 50 leaves 30.2 in change, which
            // tx_jz_zhaolin shows without padding, unlike the 0.00 total.
            pay.findViewById(R.id.but_xianjin).performClick();
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            assertEquals("30.2", text(m, R.id.tx_jz_zhaolin));
            assertEquals("0.00", text(m, R.id.rece_price));
            JsonObject sale = s.server.rowsOf("LS_TRADE").get(0);
            assertEquals("已结账", sale.get("state").getAsString());

            // 查询, tab 交易: today's settled trades list the sale
            AppSession.click(m, R.id.but_query);
            // 查询 opens a dialog; but_Jydata switches it to the trades tab, where the sale is found
            // by its dh_id.
            waitUntil("the trade query", () -> AppSession.dialogWith(m, R.id.but_Jydata) != null);
            View query = AppSession.dialogWith(m, R.id.but_Jydata);
            query.findViewById(R.id.but_Jydata).performClick();
            RecyclerView trades = query.findViewById(R.id.rec_leftdatalist1);
            waitUntil("the sale listed", () -> item(trades, sale.get("dh_id").getAsString()) != null);
            // The server's stock of 洗洁精500g must equal the seeded value less the two units sold.
            assertEquals(stock(s.tables.getAsJsonArray("V_MALL_PRO_INFO"), "洗洁精500g") - 2,
                    stock(s.server.rowsOf("V_MALL_PRO_INFO"), "洗洁精500g"), 0.001);
        }
    }

    @Test
    public void checkoutWithScanPay() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            tapProduct(m, "洗洁精500g");
            AppSession.click(m, R.id.money_jz);
            // The scan-pay button opens a second dialog holding the code field.
            AppSession.dialogWith(m, R.id.but_saom).findViewById(R.id.but_saom).performClick();
            idle();
            View scan = AppSession.dialogWith(m, R.id.ed_sm_code);
            assertNotNull("the scan-pay dialog", scan);
            String code = "134567890123456789";
            s.server.markPaid(code);
            EditText codeField = scan.findViewById(R.id.ed_sm_code);
            codeField.setText(code);
            // Enter down and up on the code field submits it, as a scanner would.
            codeField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            codeField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            // Both the result screen and the stored payment row name 微信支付, and the row carries the
            // full 9.9.
            assertEquals("微信支付", text(m, R.id.tx_jz_fangshi));
            JsonObject pay = s.server.rowsOf("LS_PAY_DETAIL").get(0);
            assertEquals("微信支付", pay.get("pay_way").getAsString());
            assertEquals(9.9, Double.parseDouble(pay.get("pay_money").getAsString()), 0.001);
            assertEquals("0.00", text(m, R.id.rece_price));
        }
    }

    @Test
    public void refundModeTakesGoodsBack() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            // but_retgoods switches the till to return mode: the label reads 应退 and the pay button
            // becomes money_tk.
            AppSession.click(m, R.id.but_retgoods);
            assertEquals("应退", text(m, R.id.tx_tkAndSk));
            tapProduct(m, "洗洁精500g");
            AppSession.click(m, R.id.money_tk);
            View pay = AppSession.dialogWith(m, R.id.but_xianjin);
            pay.findViewById(R.id.but_xianjin).performClick();
            waitUntil("the return stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("退款成功"));
            // The stored trade has inout_mark -1, and the server's stock rises by the one unit
            // taken back.
            assertEquals("-1", s.server.rowsOf("LS_TRADE").get(0).get("inout_mark").getAsString());
            assertEquals(stock(s.tables.getAsJsonArray("V_MALL_PRO_INFO"), "洗洁精500g") + 1,
                    stock(s.server.rowsOf("V_MALL_PRO_INFO"), "洗洁精500g"), 0.001);
        }
    }

    /**
     * Builds a row from alternating key and value strings, so kv needs an even length, since an
     * odd count reads past the end and throws; every row also gets the same fixed chg_time, which
     * replaces any chg_time passed in.
     */
    private static JsonObject row(String... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            r.addProperty(kv[i], kv[i + 1]);
        }
        r.addProperty("chg_time", "2022-01-18 09:00:00");
        return r;
    }

    @Test
    public void storeWideDiscountPricesTheCart() throws Exception {
        try (AppSession s = new AppSession(t -> {
            com.google.gson.JsonArray master = new com.google.gson.JsonArray();
            // One 全场折扣 promotion valid for all products and not limited to VIPs; the mall list
            // ties it to mall 00010001, and the detail gives zk_value 80 for the whole day on all
            // seven weekdays.
            master.add(row("dh_id", "CX0001", "t_type", "全场折扣", "use_fw", "全部通用", "vip_yn", "否",
                    "start_time", "2022-01-01 00:00:00", "creat_time", "2022-01-01 00:00:00", "over_time", "2099-12-31 23:59:59"));
            t.add("T_CX_MASTER", master);
            com.google.gson.JsonArray malls = new com.google.gson.JsonArray();
            malls.add(row("dh_id", "CX0001", "mall_id", "00010001"));
            t.add("T_CX_MALL_LIST", malls);
            com.google.gson.JsonArray detail = new com.google.gson.JsonArray();
            detail.add(row("dh_id", "CX0001", "zk_value", "80", "start_sub_time", "00:00:00", "over_sub_time", "23:59:59",
                    "wk1_yn", "是", "wk2_yn", "是", "wk3_yn", "是", "wk4_yn", "是", "wk5_yn", "是", "wk6_yn", "是", "wk7_yn", "是"));
            t.add("T_CX_DETIAL_QC_ZK", detail);
        })) {
            MainActivity m = till(s);
            tapProduct(m, "洗洁精500g");
            // zk_value 80 gives 9.90 × 0.80 = 7.92 to pay and 9.90 - 7.92 = 1.98 shown as the
            // discount.
            assertEquals("7.92", text(m, R.id.rece_price));
            assertEquals("1.98", text(m, R.id.tx_dis_price));
        }
    }

    @Test
    public void fixedPackageClassShownWhenALaterPackageRuns() throws Exception {
        try (AppSession s = new AppSession(t -> {
            com.google.gson.JsonArray master = new com.google.gson.JsonArray();
            com.google.gson.JsonArray malls = new com.google.gson.JsonArray();
            com.google.gson.JsonArray packs = new com.google.gson.JsonArray();
            // CX0001 ended in 2020, CX0002 runs now
            for (String[] cx : new String[][] {{"CX0001", "2020-12-31 23:59:59"}, {"CX0002", "2099-12-31 23:59:59"}}) {
                master.add(row("dh_id", cx[0], "t_type", "固定套餐", "start_time", "2020-01-01 00:00:00",
                        "creat_time", "2020-01-01 00:00:00", "over_time", cx[1]));
                malls.add(row("dh_id", cx[0], "mall_id", "00010001"));
                packs.add(row("dh_id", cx[0], "tc_id", "TC01", "tc_name", "早餐套餐", "start_sub_time", "00:00:00", "over_sub_time", "23:59:59",
                        "wk1_yn", "是", "wk2_yn", "是", "wk3_yn", "是", "wk4_yn", "是", "wk5_yn", "是", "wk6_yn", "是", "wk7_yn", "是"));
            }
            t.add("T_CX_MASTER", master);
            t.add("T_CX_MALL_LIST", malls);
            t.add("T_CX_DETIAL_GD_TC", packs);
            com.google.gson.JsonArray pros = new com.google.gson.JsonArray();
            pros.add(row("dh_id", "CX0002", "pro_id", "TC01", "pro_name", "早餐套餐", "sale_price", "7.00", "unit", "份"));
            t.add("T_CX_DETIAL_GD_TC_PRO", pros);
        })) {
            MainActivity m = till(s);
            assertNotNull(item(m, R.id.home_end_list1_rec, "固定套餐"));
        }
    }

    @Test
    public void receiptPrintedAfterSale() throws Exception {
        try (AppSession s = new AppSession(t -> { }); server.NetPrinterServer printer = new server.NetPrinterServer(0)) {
            com.orhanobut.hawk.Hawk.put("equip", 0);
            com.orhanobut.hawk.Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            com.orhanobut.hawk.Hawk.put("prints", 0);
            com.orhanobut.hawk.Hawk.put("ticketCopies", "1");
            com.orhanobut.hawk.Hawk.put("print_xp", false);
            MainActivity m = till(s);
            // lin_check_xpiao turns ticket printing on, and the switch confirms it before the sale
            // is made.
            AppSession.click(m, R.id.lin_check_xpiao);
            assertTrue("printing switched on", ((com.suke.widget.SwitchButton) m.findViewById(R.id.swi_check)).isChecked());
            tapProduct(m, "洗洁精500g");
            AppSession.click(m, R.id.money_jz);
            View pay = AppSession.dialogWith(m, R.id.but_xianjin);
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("10");
            // 10 is tendered for the single 9.90 item.
            pay.findViewById(R.id.but_xianjin).performClick();
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            String dh = s.server.rowsOf("LS_TRADE").get(0).get("dh_id").getAsString();
            // The receipt is gathered in chunks: each pass idles the UI, reads the next bytes with
            // awaitBytes, decodes them as GBK and appends them, until the product name appears or
            // 10 seconds pass.
            String receipt = "";
            long end = System.currentTimeMillis() + 10000;
            while (!receipt.contains("洗洁精500g") && System.currentTimeMillis() < end) {
                idle();
                receipt += new String(printer.awaitBytes(1, 200), java.nio.charset.Charset.forName("GBK"));
            }
            assertTrue(receipt, receipt.contains("洗洁精500g"));
            // The receipt must name the product and carry the sale's dh_id from the server row.
            assertTrue(receipt, receipt.contains(dh));
        }
    }

    @Test
    public void moreMenuLogsOut() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            AppSession.click(m, R.id.but_more);
            View more = AppSession.dialogWith(m, R.id.lin_tcdl);
            assertNotNull("the more-menu", more);
            // The four menu rows are matched to their labels by index, so both arrays must stay in
            // the same order.
            int[] items = {R.id.lin_jbdz, R.id.lin_dowlend, R.id.lin_sysetting, R.id.lin_tcdl};
            String[] words = {"交班", "下载数据", "收银设置", "退出登录"};
            for (int i = 0; i < items.length; i++) {
                assertNotNull(words[i], AppSession.findText(more.findViewById(items[i]), words[i]));
            }
            // wordless must print as an empty list both for the till window and for the menu.
            assertEquals("[]", AppSession.wordless(m.getWindow().getDecorView()).toString());
            assertEquals("[]", AppSession.wordless(more).toString());
            // 退出登录 starts the next activity, which open drives as LoginActivity, and the till
            // finishes.
            AppSession.tap(more, "退出登录");
            AppSession.open(LoginActivity.class, org.robolectric.Shadows.shadowOf(m).getNextStartedActivity());
            assertTrue(m.isFinishing());
        }
    }

    @Test
    public void backOfficeButtonOpensBackStage() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            // ht starts BackStageActivity and finishes the till.
            AppSession.click(m, R.id.ht);
            assertEquals(BackStageActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(m).getNextStartedActivity().getComponent().getClassName());
            assertTrue(m.isFinishing());
        }
    }
}

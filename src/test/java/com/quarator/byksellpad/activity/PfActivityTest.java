/*
 * Runs PfActivity, the wholesale screen, end to end under Robolectric. Each test builds an
 * AppSession whose server tables session(...) seeds, reaches the screen through openWholesale,
 * acts on its views, and checks widget text, the local greenDAO tables or the rows s.server holds.
 * The helpers build on one another: row forces a layout so a list position has a view holder, and
 * pickCustomer, column, tapProduct, padAction and sellTwoWaters all click through it. Asynchronous
 * replies are waited for with AppSession.idle or waitUntil. Nothing is shared between tests, since
 * try-with-resources closes each session.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.size;
import static com.quarator.byksellpad.AppSession.stockOf;
import static com.quarator.byksellpad.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.WholesaleFragment;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The wholesale screen's jobs, each from the app's start: login as a back-office user, the
 * 批发管理 menu, the 批发销售 tile, then PfActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PfActivityTest {

    private static AppSession session() throws Exception {
        // Delegates with a consumer that changes nothing, so the tables are the defaults plus the
        // customer, supplier and price rows below.
        return session(t -> { });
    }

    /** The example data with customer K001 (its price list: 1.10 for 矿泉水), supplier G001, and more's changes. */
    private static AppSession session(java.util.function.Consumer<JsonObject> more) throws Exception {
        // The consumer t edits the server's tables as one JsonObject keyed by table name, before
        // the session starts.
        return new AppSession(t -> {
            // Gives the first USER_INFO row the login_show_jm value that openWholesale's login to
            // BackStageActivity runs with.
            t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
            JsonObject price = new JsonObject();
            price.addProperty("kh_id", "K001");
            price.addProperty("pro_id", "6901000000011");
            price.addProperty("pf_price", "1.10");
            price.addProperty("chg_time", "2022-01-18 09:00:00");
            // Gson's add replaces any array already under this name, so T_KH_PRO_PRICE ends up
            // with just this one row. KH_INFO and GYS_INFO are replaced the same way below.
            t.add("T_KH_PRO_PRICE", new com.google.gson.JsonArray());
            t.getAsJsonArray("T_KH_PRO_PRICE").add(price);
            JsonObject kh = new JsonObject();
            kh.addProperty("mall_id", "00010001");
            kh.addProperty("kh_id", "K001");
            kh.addProperty("kh_name", "城东超市");
            kh.addProperty("phone", "13800000001");
            kh.addProperty("price_way", "最近价格");
            kh.addProperty("zk_value", "95");
            // zq_day 30 is what pickCustomer waits to see as "30天" in tx_zq, and sx_money 5000 is
            // what the customer test reads back from tx_sx.
            kh.addProperty("zq_day", "30");
            kh.addProperty("sx_money", "5000");
            kh.addProperty("bg_address", "城东路1号");
            kh.addProperty("state", "正常");
            t.add("KH_INFO", new com.google.gson.JsonArray());
            t.getAsJsonArray("KH_INFO").add(kh);
            JsonObject gys = new JsonObject();
            gys.addProperty("mall_id", "00010001");
            gys.addProperty("gys_id", "G001");
            gys.addProperty("gys_name", "饮品供应商");
            gys.addProperty("state", "正常");
            t.add("GYS_INFO", new com.google.gson.JsonArray());
            t.getAsJsonArray("GYS_INFO").add(gys);
            // more runs after the fixed rows, so a caller's changes can override them or add
            // tables, as sessionWithBills does with PF_TRADE.
            more.accept(t);
        });
    }

    /** Logs in as the back-office admin and opens the wholesale screen from its tile; waits for its sync. */
    private static PfActivity openWholesale(AppSession s) throws Exception {
        BackStageActivity back = s.logInTo(BackStageActivity.class, "1001", "123456");
        RecyclerView menu = back.findViewById(R.id.rec_view);
        // Menu position 3 is the entry that brings up WholesaleFragment. The fragment swap only
        // happens once the main looper runs, so idle must come before the fragment search.
        row(menu, 3).performClick();
        AppSession.idle();
        View tile = null;
        // Scans every attached fragment and keeps the tile of a WholesaleFragment that has a view.
        // If none qualifies, tile stays null and the assertion below fails with its label.
        for (Fragment f : back.getSupportFragmentManager().getFragments()) {
            if (f instanceof WholesaleFragment && f.getView() != null) {
                tile = f.getView().findViewById(R.id.lin_cg_gys);
            }
        }
        assertNotNull("the 批发导航 page", tile);
        tile.performClick();
        AppSession.idle();
        // The tile's click only records an Intent. getNextStartedActivity takes that Intent, and
        // AppSession.open builds and starts PfActivity from it.
        PfActivity pf = AppSession.open(PfActivity.class, shadowOf(back).getNextStartedActivity());
        // Afterwards the grid shows 矿泉水550ml and 可乐330ml, which browsingAClassShowsItsProducts
        // checks as the screen's opening state.
        AppSession.pickDrinks(pf);
        return pf;
    }

    /** The item view at position of a list, laid out as on a large screen. */
    private static View row(RecyclerView list, int position) {
        // Makes at most two layout passes and stops as soon as the position has a holder. The
        // second pass first scrolls to the position so that a row beyond the 2000-pixel square
        // gets bound. If both passes fail, the return below throws a NullPointerException.
        for (int tries = 0; tries < 2 && list.findViewHolderForAdapterPosition(position) == null; tries++) {
            if (tries > 0) {
                list.scrollToPosition(position);
            }
            AppSession.idle(); // before, not after: a looper layout pass (one follows each picture loaded) undoes this one
            list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 2000, 2000);
        }
        // Returns the bound item view; callers click it or search it for child views.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the customer K001 through the 选择客户 button and its picker; waits for the customer's terms. */
    private static void pickCustomer(PfActivity pf) throws Exception {
        AppSession.click(pf, R.id.but_gys_sel);
        // dialogWith yields null until a showing dialog contains the id, so this waits for the
        // picker to open.
        AppSession.waitUntil("the customer picker", () -> AppSession.dialogWith(pf, R.id.rec_count) != null);
        RecyclerView rows = AppSession.dialogWith(pf, R.id.rec_count).findViewById(R.id.rec_count);
        // Row 0 is customer K001, the only row session() puts in KH_INFO.
        row(rows, 0).performClick();
        // The customer's terms arrive asynchronously; "30天" built from zq_day 30 is the sign they
        // are on screen.
        AppSession.waitUntil("the customer's terms", () -> text(pf, R.id.tx_zq).equals("30天"));
    }

    /** The texts of one text view (by id) in each row of a list. */
    private static List<String> column(PfActivity pf, int listId, int textId) {
        RecyclerView list = pf.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Walks every adapter position through row so that off-screen items are bound too. Rows
        // without textId are skipped, so the list can be shorter than the item count.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View t = row(list, i).findViewById(textId);
            if (t != null) {
                out.add(((TextView) t).getText().toString());
            }
        }
        return out;
    }

    /**
     * After openWholesale's sync the local tables hold the default example data: one account, five
     * classes and five products. The price row is the one session() seeded for K001.
     */
    @Test
    public void baseDataSyncFillsTheLocalTables() throws Exception {
        try (AppSession s = session()) {
            openWholesale(s);
            DaoSession db = BaseApp.getInstance().getDaoSession();
            assertEquals(1, db.getSkZhInfoDao().count());
            assertEquals(5, db.getProClsInfoDao().count());
            assertEquals(5, db.getVMallProInfoDao().count());
            assertEquals("1.10", db.getKhProPriceDao().loadAll().get(0).pfPrice);
        }
    }

    @Test
    public void browsingAClassShowsItsProducts() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            assertEquals(List.of("矿泉水550ml", "可乐330ml"), column(pf, R.id.home_end_list3_rec, R.id.shop_end_name_list));
            // Selecting a class replaces the grid's contents; the looper must run before the grid
            // is read.
            row(pf.findViewById(R.id.home_end_list2_rec), 2).performClick(); // 方便食品
            AppSession.idle();
            assertEquals(List.of("方便面"), column(pf, R.id.home_end_list3_rec, R.id.shop_end_name_list));
        }
    }

    /**
     * "FBM" are the pinyin initials that find 方便面. A barcode plus Enter (sent as a key-up event on
     * the search field) adds that product straight to the cart, after a customer has been picked.
     */
    @Test
    public void searchByPinyinAndScanByCode() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            AppSession.typeInto(pf, R.id.ed_query_shop, "FBM");
            AppSession.idle();
            assertEquals(List.of("方便面"), column(pf, R.id.home_end_list3_rec, R.id.shop_end_name_list));
            pickCustomer(pf);
            AppSession.typeInto(pf, R.id.ed_query_shop, "6901000000028");
            pf.findViewById(R.id.ed_query_shop).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            AppSession.idle();
            assertEquals(List.of("可乐330ml"), column(pf, R.id.home_rec_order, R.id.shop_name));
        }
    }

    /**
     * The name is shown with the 客户名: prefix, and the credit limit is the raw sx_money value.
     */
    @Test
    public void pickingACustomerShowsTheTermsAndPricesByThem() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            pickCustomer(pf);
            assertEquals("客户名:城东超市", text(pf, R.id.tx_gys_name));
            assertEquals("5000", text(pf, R.id.tx_sx));
        }
    }

    /** Taps product row position in the grid, choosing the first unit when it has several. */
    private static void tapProduct(PfActivity pf, int position) throws Exception {
        // The tap target is lin_ping inside the grid row. A product with several units opens a
        // rv_select dialog, whose first row is chosen; otherwise no dialog shows and the line is
        // added directly.
        row(pf.findViewById(R.id.home_end_list3_rec), position).findViewById(R.id.lin_ping).performClick();
        AppSession.idle();
        View units = AppSession.dialogWith(pf, R.id.rv_select);
        if (units != null) {
            row(units.findViewById(R.id.rv_select), 0).performClick();
            AppSession.idle();
        }
    }

    /**
     * Worked trace: the line starts at K001's price of 1.10. shop_add makes 2 × 1.10 = 2.20. On
     * the pad, "5" typed into ed_shop_price with the quantity button gives 5 × 1.10 = 5.50. The
     * price field therefore carries a quantity in this mode.
     */
    @Test
    public void addALineAtTheCustomersPriceAndEditIt() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            pickCustomer(pf);
            tapProduct(pf, 0);
            RecyclerView cart = pf.findViewById(R.id.home_rec_order);
            assertEquals(List.of("矿泉水550ml"), column(pf, R.id.home_rec_order, R.id.shop_name));
            assertEquals("￥1.10", ((TextView) row(cart, 0).findViewById(R.id.shop_money)).getText().toString());
            row(cart, 0).findViewById(R.id.shop_add).performClick();
            AppSession.idle();
            assertEquals("2.20", text(pf, R.id.tx_total_pro));

            row(cart, 0).findViewById(R.id.lin_shopclick).performClick();
            AppSession.idle();
            View pad = AppSession.dialogWith(pf, R.id.but_updateNum);
            ((TextView) pad.findViewById(R.id.ed_shop_price)).setText("5");
            pad.findViewById(R.id.but_updateNum).performClick();
            AppSession.idle();
            assertEquals("5", ((TextView) row(cart, 0).findViewById(R.id.shop_num)).getText().toString());
            assertEquals("5.50", text(pf, R.id.tx_total_pro));
        }
    }

    /** Opens the pad of cart line position, types value and presses the pad's mode button. */
    private static void padAction(PfActivity pf, int position, String value, int button) throws Exception {
        row(pf.findViewById(R.id.home_rec_order), position).findViewById(R.id.lin_shopclick).performClick();
        AppSession.idle();
        View pad = AppSession.dialogWith(pf, button);
        ((TextView) pad.findViewById(R.id.ed_shop_price)).setText(value);
        pad.findViewById(button).performClick();
        AppSession.idle();
    }

    @Test
    public void theLinePadDiscountsRepricesGiftsAndDeletes() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            pickCustomer(pf);
            tapProduct(pf, 0);
            padAction(pf, 0, "2", R.id.but_updateNum);
            assertEquals("2.20", text(pf, R.id.tx_total_pro));
            padAction(pf, 0, "50", R.id.but_zk);
            assertEquals("1.10", text(pf, R.id.tx_total_pro));
            padAction(pf, 0, "3", R.id.but_updatePrice);
            assertEquals("6.00", text(pf, R.id.tx_total_pro));
            padAction(pf, 0, "5", R.id.but_xiaoji);
            assertEquals("5.00", text(pf, R.id.tx_total_pro));
            tapProduct(pf, 1);
            assertEquals(List.of("矿泉水550ml", "可乐330ml"), column(pf, R.id.home_rec_order, R.id.shop_name));
            padAction(pf, 1, "1", R.id.but_zengson);
            assertEquals("5.00", text(pf, R.id.tx_total_pro));
            padAction(pf, 0, "0", R.id.but_delaee);
            assertEquals(List.of("可乐330ml"), column(pf, R.id.home_rec_order, R.id.shop_name));
            assertEquals("0.00", text(pf, R.id.tx_total_pro));
        }
    }

    /** A cart of two 矿泉水 for customer K001, then 批发出库 (or 退货入库 on the return form) and a button of the settle dialog. */
    private static void sellTwoWaters(PfActivity pf, AppSession s, int checkoutButton, int dialogButton) throws Exception {
        pickCustomer(pf);
        tapProduct(pf, 0);
        row(pf.findViewById(R.id.home_rec_order), 0).findViewById(R.id.shop_add).performClick();
        AppSession.idle();
        AppSession.click(pf, checkoutButton);
        AppSession.waitUntil("the settle dialog", () -> AppSession.dialogWith(pf, dialogButton) != null);
        AppSession.dialogWith(pf, dialogButton).findViewById(dialogButton).performClick();
        AppSession.waitUntil("the stored bill", () -> s.server.rowsOf("PF_TRADE").size() == 1);
    }

    /**
     * Booking the sale stores the header as 已出库 with yf_money 2 × 1.10 = 2.20, and moves the
     * product's stock from 120 to 118. The draft test confirms the start of 120. The cart then
     * empties and its count label resets.
     */
    @Test
    public void settleAndSubmitStoresTheBillAndMovesStock() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            sellTwoWaters(pf, s, R.id.money_jzshrk, R.id.but_shrk);
            JsonObject bill = s.server.rowsOf("PF_TRADE").get(0);
            assertEquals("已出库", bill.get("state").getAsString());
            assertEquals("K001", bill.get("kh_id").getAsString());
            assertEquals("2.20", bill.get("yf_money").getAsString());
            assertEquals("118", stockOf(s, "6901000000011"));
            AppSession.waitUntil("the emptied cart", () -> size(pf, R.id.home_rec_order) == 0);
            assertEquals("合计:0条", text(pf, R.id.tx_num_size));
        }
    }

    /**
     * but_bccg stores the bill as 草稿单 and leaves stock at its starting 120.
     */
    @Test
    public void aDraftIsSavedWithoutMovingStock() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            sellTwoWaters(pf, s, R.id.money_jzshrk, R.id.but_bccg);
            assertEquals("草稿单", s.server.rowsOf("PF_TRADE").get(0).get("state").getAsString());
            assertEquals("120", stockOf(s, "6901000000011"));
        }
    }

    /**
     * imt_jin_th switches to the return form, which shows the money_tk button. The same two waters
     * are booked as 已入库 of type 批发退货, and stock rises from 120 to 122.
     */
    @Test
    public void theReturnToggleBooksAReturnThatBringsStockBack() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            AppSession.click(pf, R.id.imt_jin_th);
            assertEquals(View.VISIBLE, pf.findViewById(R.id.money_tk).getVisibility());
            sellTwoWaters(pf, s, R.id.money_tk, R.id.but_shrk);
            JsonObject bill = s.server.rowsOf("PF_TRADE").get(0);
            assertEquals("已入库", bill.get("state").getAsString());
            assertEquals("批发退货", bill.get("t_type").getAsString());
            assertEquals("122", stockOf(s, "6901000000011"));
        }
    }

    /**
     * A PF_TRADE header for K001 of type 批发销售. Its yf_money is fixed at 6.60 whatever lines go
     * with it.
     */
    private static JsonObject bill(String dhId, String state, String time) {
        JsonObject b = new JsonObject();
        b.addProperty("dh_id", dhId);
        b.addProperty("mall_id", "00010001");
        b.addProperty("kh_id", "K001");
        b.addProperty("kh_name", "城东超市");
        b.addProperty("t_type", "批发销售");
        b.addProperty("state", state);
        b.addProperty("inout_mark", "1");
        b.addProperty("yf_money", "6.60");
        b.addProperty("yw_time", time);
        return b;
    }

    /**
     * One PF_TRADE_DETAIL line at a unit price of 2.20, with a 3.00 sale price and no gift
     * quantity.
     */
    private static JsonObject billLine(String dhId, String proId, String name, String num) {
        JsonObject l = new JsonObject();
        l.addProperty("dh_id", dhId);
        l.addProperty("pro_id", proId);
        l.addProperty("pro_name", name);
        l.addProperty("pro_unit", "罐");
        l.addProperty("unit_num", "1");
        l.addProperty("pro_num", num);
        l.addProperty("zs_num", "0");
        l.addProperty("pro_price", "2.20");
        l.addProperty("pro_old_price", "2.20");
        l.addProperty("old_price", "2.20");
        l.addProperty("sale_price", "3.00");
        // The line total is the double product 2.2 × num written out by String.valueOf.
        l.addProperty("pro_total_price", String.valueOf(2.2 * Integer.parseInt(num)));
        l.addProperty("inout_mark", "1");
        return l;
    }

    /** The session with three bills of K001: PF001 a draft and PF002 booked today, PF003 booked last year. */
    private static AppSession sessionWithBills() throws Exception {
        // Today's date in yyyy-MM-dd puts PF001 and PF002 in the bill list that openBills expects
        // to hold 2 rows; PF003 falls outside it. In that list PF001 is position 0 and PF002
        // position 1, the positions the tests below use. Each bill has one 可乐 line: 3 for PF001, 2
        // for PF002 and 1 for PF003.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        return session(t -> {
            com.google.gson.JsonArray bills = new com.google.gson.JsonArray();
            bills.add(bill("PF002", "已出库", today + " 09:00:00"));
            bills.add(bill("PF001", "草稿单", today + " 10:00:00"));
            bills.add(bill("PF003", "已出库", "2020-01-02 09:00:00"));
            com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
            lines.add(billLine("PF001", "6901000000028", "可乐330ml", "3"));
            lines.add(billLine("PF002", "6901000000028", "可乐330ml", "2"));
            lines.add(billLine("PF003", "6901000000028", "可乐330ml", "1"));
            t.add("PF_TRADE", bills);
            t.add("PF_TRADE_DETAIL", lines);
        });
    }

    /** Opens 单据查询 and waits for its list to hold n bills. */
    private static void openBills(PfActivity pf, int n) throws Exception {
        // shop_djcx opens 单据查询; its list fills asynchronously, so this waits for the row count.
        AppSession.click(pf, R.id.shop_djcx);
        AppSession.waitUntil(n + " bills", () -> size(pf, R.id.home_end_list_djcx) == n);
    }

    /**
     * The list first shows both of today's bills, the draft first. The rad_caog filter then leaves
     * the draft alone.
     */
    @Test
    public void billQueryListsTodaysBillsByState() throws Exception {
        try (AppSession s = sessionWithBills()) {
            PfActivity pf = openWholesale(s);
            openBills(pf, 2);
            assertEquals(List.of("草稿单", "已出库"), column(pf, R.id.home_end_list_djcx, R.id.top2));
            AppSession.click(pf, R.id.rad_caog);
            AppSession.waitUntil("the drafts", () -> size(pf, R.id.home_end_list_djcx) == 1);
            assertEquals(List.of("草稿单"), column(pf, R.id.home_end_list_djcx, R.id.top2));
        }
    }

    /** Taps a row button of bill row position in the bill list. */
    private static void billAction(PfActivity pf, int position, int button) {
        row(pf.findViewById(R.id.home_end_list_djcx), position).findViewById(button).performClick();
        AppSession.idle();
    }

    /**
     * Linear search of the server's PF_TRADE rows by dh_id; returns null when the bill is gone, as
     * the delete test relies on.
     */
    private static JsonObject storedBill(AppSession s, String dhId) {
        for (JsonObject b : s.server.rowsOf("PF_TRADE")) {
            if (b.get("dh_id").getAsString().equals(dhId)) {
                return b;
            }
        }
        return null;
    }

    /**
     * 修改 on the draft PF001 loads it into the cart under its own number. The total of 6.60 matches
     * its 3 × 2.20 line. Booking it updates the row in place, so there are still 3 bills. 可乐 stock
     * falls by 3 to 93: the void test's 98 = 96 + 2 shows a start of 96.
     */
    @Test
    public void aDraftIsReopenedAndBooked() throws Exception {
        try (AppSession s = sessionWithBills()) {
            PfActivity pf = openWholesale(s);
            openBills(pf, 2);
            billAction(pf, 0, R.id.but_xiu_gai);
            AppSession.waitUntil("the draft in the cart", () -> size(pf, R.id.home_rec_order) == 1);
            assertEquals("PF001", text(pf, R.id.tx_bd_dh));
            assertEquals("客户名:城东超市", text(pf, R.id.tx_gys_name));
            assertEquals("6.60", text(pf, R.id.tx_total_pro));
            AppSession.click(pf, R.id.money_jzshrk);
            AppSession.waitUntil("the settle dialog", () -> AppSession.dialogWith(pf, R.id.but_shrk) != null);
            AppSession.dialogWith(pf, R.id.but_shrk).findViewById(R.id.but_shrk).performClick();
            AppSession.waitUntil("the booked draft", () -> storedBill(s, "PF001").get("state").getAsString().equals("已出库"));
            assertEquals(3, s.server.rowsOf("PF_TRADE").size());
            assertEquals("93", stockOf(s, "6901000000028"));
        }
    }

    @Test
    public void editingABookedBillPrintsIt() throws Exception {
        // NetPrinterServer collects the bytes sent to it, and printer.received() returns them.
        try (AppSession s = sessionWithBills(); server.NetPrinterServer printer = new server.NetPrinterServer(0)) {
            PfActivity pf = openWholesale(s);
            com.orhanobut.hawk.Hawk.put("equip", 0);
            // The Hawk settings are written after the screen opens and before the bill action.
            // "ment" names the local printer's port as the print target.
            com.orhanobut.hawk.Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            com.orhanobut.hawk.Hawk.put("prints", 0);
            com.orhanobut.hawk.Hawk.put("ticketUp", "便民小店");
            com.orhanobut.hawk.Hawk.put("ticketCopies", "1");
            openBills(pf, 2);
            // 修改 on the booked PF002 prints it instead of loading it, so the cart stays empty. The
            // output is decoded as GBK and waited on until the product name appears.
            billAction(pf, 1, R.id.but_xiu_gai);
            AppSession.waitUntil("the printed bill", () -> new String(printer.received(), java.nio.charset.Charset.forName("GBK")).contains("可乐330ml"));
            String text = new String(printer.received(), java.nio.charset.Charset.forName("GBK"));
            org.junit.Assert.assertTrue(text, text.contains("批发单据"));
            org.junit.Assert.assertTrue(text, text.contains("PF002"));
            assertEquals(0, size(pf, R.id.home_rec_order));
        }
    }

    /**
     * Copying PF002 loads its line into a cart with no bill number: 2 × 2.20 = 4.40.
     */
    @Test
    public void aBillIsCopiedIntoANewOne() throws Exception {
        try (AppSession s = sessionWithBills()) {
            PfActivity pf = openWholesale(s);
            openBills(pf, 2);
            billAction(pf, 1, R.id.but_fuzi);
            AppSession.waitUntil("the copy in the cart", () -> size(pf, R.id.home_rec_order) == 1);
            assertEquals("", text(pf, R.id.tx_bd_dh));
            assertEquals("4.40", text(pf, R.id.tx_total_pro));
        }
    }

    /**
     * Position 1 is the booked PF002, so delete asks to void it. Voiding keeps the row as 已作废 and
     * returns its 2 可乐, 96 + 2 = 98. Position 0 is the draft PF001; deleting it asks for deletion
     * and removes the row from the server.
     */
    @Test
    public void aBookedBillIsVoidedAndADraftDeleted() throws Exception {
        try (AppSession s = sessionWithBills()) {
            PfActivity pf = openWholesale(s);
            openBills(pf, 2);
            billAction(pf, 1, R.id.but_delete);
            View ask = AppSession.dialogWith(pf, R.id.del_tx);
            assertEquals("是否确认作废？", ((TextView) ask.findViewById(R.id.del_tx)).getText().toString());
            ask.findViewById(R.id.tx_yes).performClick();
            AppSession.waitUntil("the voided bill listed", () -> column(pf, R.id.home_end_list_djcx, R.id.top2).contains("已作废"));
            assertEquals("已作废", storedBill(s, "PF002").get("state").getAsString());
            assertEquals("98", stockOf(s, "6901000000028"));
            // A second del_tx dialog may follow the void; it is confirmed only if it shows, so the
            // next row action is not blocked.
            View done = AppSession.dialogWith(pf, R.id.del_tx);
            if (done != null) {
                done.findViewById(R.id.tx_yes).performClick();
                AppSession.idle();
            }
            billAction(pf, 0, R.id.but_delete);
            ask = AppSession.dialogWith(pf, R.id.tx_quxiao);
            assertEquals("是否确认删除？", ((TextView) ask.findViewById(R.id.del_tx)).getText().toString());
            ask.findViewById(R.id.tx_yes).performClick();
            AppSession.waitUntil("the list without the draft", () -> size(pf, R.id.home_end_list_djcx) == 1);
            assertEquals(null, storedBill(s, "PF001"));
        }
    }

    /** The view with this id in the dialog now showing that holds it. */
    private static View inDialog(PfActivity pf, int id) throws Exception {
        // Waits until some showing dialog holds the id, naming the wait after the id's resource
        // entry name, then returns the view from that dialog.
        AppSession.waitUntil("a dialog with " + pf.getResources().getResourceEntryName(id),
                () -> AppSession.dialogWith(pf, id) != null);
        return AppSession.dialogWith(pf, id).findViewById(id);
    }

    /**
     * The new product is built from the add dialog. The class tree needs two taps: row 0 opens
     * 饮料食品, and its child 饮料 is then at row 1. tx_scbianma generates the code into ed_binama. The
     * supplier picker's row 0 is G001, the only GYS_INFO row. The two unit wheels keep the entry
     * they open on.
     */
    @Test
    public void aNewProductIsSavedAndListedInItsClass() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            AppSession.click(pf, R.id.tx_add_shop);
            ((TextView) inDialog(pf, R.id.ed_add_shopname)).setText("绿茶500ml");
            inDialog(pf, R.id.ed_ssfenlei).performClick();
            row((RecyclerView) inDialog(pf, R.id.rec_tree_dloag), 0).performClick(); // 饮料食品 opens
            AppSession.idle();
            row((RecyclerView) inDialog(pf, R.id.rec_tree_dloag), 1).performClick();
            AppSession.idle();
            assertEquals("饮料", ((TextView) inDialog(pf, R.id.ed_ssfenlei)).getText().toString());
            inDialog(pf, R.id.tx_scbianma).performClick();
            TextView code = (TextView) inDialog(pf, R.id.ed_binama);
            AppSession.waitUntil("the new code", () -> code.getText().length() > 0);
            inDialog(pf, R.id.ed_zgys).performClick();
            row((RecyclerView) inDialog(pf, R.id.rec_count), 0).performClick();
            AppSession.idle();
            assertEquals("饮品供应商", ((TextView) inDialog(pf, R.id.ed_zgys)).getText().toString());
            inDialog(pf, R.id.ed_jbdw).performClick();
            inDialog(pf, R.id.wheel_view);
            AppSession.dialogWith(pf, R.id.wheel_view).findViewById(R.id.but_add_gys).performClick();
            AppSession.idle();
            inDialog(pf, R.id.ed_jjfs).performClick();
            inDialog(pf, R.id.wheel_view);
            AppSession.dialogWith(pf, R.id.wheel_view).findViewById(R.id.but_add_gys).performClick();
            AppSession.idle();
            ((TextView) inDialog(pf, R.id.ed_lsjg)).setText("3.50");
            inDialog(pf, R.id.but_addxz).performClick();
            String proId = code.getText().toString();
            // Also ends once V_MALL_PRO_INFO holds six rows, the five defaults plus this one; the
            // new product is at index 5. cls_id 000101 is the class chosen as 饮料.
            AppSession.waitUntil("the stored product", () -> stockOf(s, proId) != null || s.server.rowsOf("V_MALL_PRO_INFO").size() == 6);
            JsonObject saved = s.server.rowsOf("V_MALL_PRO_INFO").get(5);
            assertEquals(proId, saved.get("pro_id").getAsString());
            assertEquals("绿茶500ml", saved.get("pro_name").getAsString());
            assertEquals("000101", saved.get("cls_id").getAsString());
            assertEquals("3.50", saved.get("sale_price").getAsString());
            AppSession.waitUntil("the new product in the grid", () -> size(pf, R.id.home_end_list3_rec) == 3);
            assertEquals(List.of("矿泉水550ml", "可乐330ml", "绿茶500ml"), column(pf, R.id.home_end_list3_rec, R.id.shop_end_name_list));
        }
    }

    /**
     * A second PfActivity built from the same Intent shows the toggled switch, so the choice
     * outlives the activity instance.
     */
    @Test
    public void theReceiptSwitchIsKeptForTheNextVisit() throws Exception {
        try (AppSession s = session()) {
            PfActivity pf = openWholesale(s);
            boolean was = ((SwitchButton) pf.findViewById(R.id.swi_check)).isChecked();
            AppSession.click(pf, R.id.lin_check_xpiao);
            PfActivity again = AppSession.open(PfActivity.class, pf.getIntent());
            assertEquals(!was, ((SwitchButton) again.findViewById(R.id.swi_check)).isChecked());
        }
    }
}

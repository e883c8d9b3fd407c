/*
 * Drives the purchase screen end to end under Robolectric. Each test starts an AppSession over the
 * example data as altered by DATA, reaches PurchaseActivity through openPurchase, and then acts
 * through taps, scans and dialogs. It checks the screen, the local tables and the rows the
 * session's server stored. The helpers saveDraft, billRow and addFromGrid hold the shared steps,
 * and each expects openPurchase to have run first. The water's stock reads 120 while nothing is
 * booked and moves by one per booked, returned or voided bottle, so every test opens its own
 * session to start from the same data.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.expectMessage;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.pickSupplier;
import static com.quarator.byksellpad.AppSession.scan;
import static com.quarator.byksellpad.AppSession.stockOf;
import static com.quarator.byksellpad.AppSession.tap;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.SupplierProductPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

/** PurchaseActivity's jobs, from login through the back office's 采购管理 tiles. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /** The example data plus a supplier with its own price for the water. */
    private static final Consumer<JsonObject> DATA = t -> {
        // Every example user gets the same login_show_jm value before the session loads the data.
        for (JsonElement u : t.getAsJsonArray("USER_INFO")) {
            u.getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
        }
        // t.add replaces any GYS_INFO array in the example data, so G001 is the only supplier the
        // screen can list.
        JsonArray gys = new JsonArray();
        JsonObject g = new JsonObject();
        g.addProperty("mall_id", "00010001");
        g.addProperty("gys_id", "G001");
        g.addProperty("gys_name", "示例供应商");
        g.addProperty("cls_id", "01");
        // 最近价格 pairs with the T_GYS_PRO_PRICE rows below: after picking G001, the water is priced
        // 0.75 and the noodles 1.90, as pickingASupplierShowsItsTermsAndAppliesItsLastPrices
        // checks.
        g.addProperty("price_way", "最近价格");
        g.addProperty("zk_value", "95");
        g.addProperty("zq_day", "30");
        g.addProperty("state", "正常");
        g.addProperty("chg_time", "2022-01-18 09:00:00");
        gys.add(g);
        t.add("GYS_INFO", gys);
        JsonArray prices = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("gys_id", "G001");
        p.addProperty("pro_id", "6901000000011");
        p.addProperty("in_price", "0.75");
        p.addProperty("chg_time", "2022-01-18 09:00:00");
        prices.add(p);
        // The noodles row is a deep copy of the water row, so it keeps gys_id G001 and the same
        // chg_time, and only its pro_id and in_price change. Adding the same object twice would
        // instead overwrite the water's values.
        JsonObject noodles = p.deepCopy();
        noodles.addProperty("pro_id", "6901000000035");
        noodles.addProperty("in_price", "1.90");
        prices.add(noodles);
        t.add("T_GYS_PRO_PRICE", prices);
    };

    /** Logs in as the back-office admin, opens 采购管理 and taps its 采购进货 tile. */
    private static PurchaseActivity openPurchase(AppSession s) throws Exception {
        BackStageActivity back = s.logInTo(BackStageActivity.class, "1001", "123456");
        tap(back.getWindow().getDecorView(), "采购管理");
        AppSession.click(back, R.id.lin_cg_jh);
        // peekNextStartedActivity only checks that an intent was started without taking it;
        // getNextStartedActivity then takes that intent so AppSession.open can build
        // PurchaseActivity from it.
        waitUntil("the purchase screen", () -> shadowOf(back).peekNextStartedActivity() != null);
        PurchaseActivity a = AppSession.open(PurchaseActivity.class, shadowOf(back).getNextStartedActivity());
        AppSession.pickDrinks(a);
        // The wait holds the return until the supplier price table has rows. Callers read prices
        // and the grid straight away, and DATA supplies two price rows, so an empty table means
        // the sync has not written them yet.
        waitUntil("the sync", () -> !BaseApp.getInstance().getDaoSession().getGysProPriceDao().loadAll().isEmpty());
        return a;
    }

    /**
     * The product grid, which findText searches for product names and whose direct children
     * addFromGrid climbs to.
     */
    private static RecyclerView grid(PurchaseActivity a) {
        return a.findViewById(R.id.home_end_list3_rec);
    }

    @Test
    public void syncFillsTheLocalTablesAndTheProductGrid() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            List<SupplierProductPrice> prices = BaseApp.getInstance().getDaoSession().getGysProPriceDao().loadAll();
            // The assertion expects the water's 0.75 row first among the synced prices.
            assertEquals("0.75", prices.get(0).inPrice);
            // 饮料 (000101) is listed from the synced products
            assertNotNull(AppSession.findText(grid(a), "矿泉水550ml"));
        }
    }

    @Test
    public void searchShowsMatchingProductsAndAScanPutsTheProductOnTheBill() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            // Typing KL into the search box filters the grid: the cola stays listed and the water
            // drops out.
            AppSession.typeInto(a, R.id.ed_query_shop, "KL");
            idle();
            assertNotNull(AppSession.findText(grid(a), "可乐330ml"));
            assertNull(AppSession.findText(grid(a), "矿泉水550ml"));

            // No supplier is picked here, so the scanned noodles total 2.10, not the 1.90 that
            // G001's last price gives in the supplier test.
            scan(a, "6901000000035");
            assertNotNull(AppSession.findText(a.findViewById(R.id.home_rec_order), "方便面"));
            assertEquals("2.10", text(a, R.id.tx_total_pro));
        }
    }

    @Test
    public void anUnknownBarcodeIsLookedUpInTheCloudAndPutOnTheBillAtItsInPrice() throws Exception {
        // andThen runs after DATA. It clones the first CLOUD_PRO_INFO entry into a tea with its
        // own barcode, name and in price 1.10.
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            JsonObject tea = t.getAsJsonArray("CLOUD_PRO_INFO").get(0).getAsJsonObject().deepCopy();
            tea.addProperty("pro_id", "6923450000013");
            tea.addProperty("pro_name", "绿茶500ml");
            tea.addProperty("in_price", "1.10");
            t.getAsJsonArray("CLOUD_PRO_INFO").add(tea);
        }))) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            scan(a, "6923450000013");
            // The add dialog is recognised by its quantity field ed_xs_num and appears once the
            // cloud lookup has answered. Quantity 2 at the in price 1.10 totals 2 × 1.10 = 2.20.
            waitUntil("the cloud product", () -> AppSession.dialogWith(a, R.id.ed_xs_num) != null);
            View add = AppSession.dialogWith(a, R.id.ed_xs_num);
            ((EditText) add.findViewById(R.id.ed_xs_num)).setText("2");
            AppSession.click(add, R.id.but_queren);
            waitUntil("the line", () -> AppSession.findText(a.findViewById(R.id.home_rec_order), "绿茶500ml") != null);
            assertEquals("2.20", text(a, R.id.tx_total_pro));
        }
    }

    @Test
    public void pickingASupplierShowsItsTermsAndAppliesItsLastPrices() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            assertEquals("供应商名:示例供应商", text(a, R.id.tx_gys_name));
            assertEquals("30天", text(a, R.id.tx_zq));
            // After picking G001, the grid's first item is the water, and its defaultPrice carries
            // the supplier's last price 0.75.
            ProductInfo water = (ProductInfo) ((BaseQuickAdapter<?, ?>) grid(a).getAdapter()).getData().get(0);
            assertEquals("6901000000011", water.getProId());
            assertEquals("0.75", water.defaultPrice);
            // the supplier's last prices price the lines, tapped or scanned (the noodles are not on the grid's page)
            addFromGrid(a, "矿泉水550ml");
            assertEquals("0.75", text(a, R.id.tx_total_pro));
            scan(a, "6901000000035");
            // Running total: the water's 0.75 plus the noodles' 1.90 gives 2.65.
            assertEquals("2.65", text(a, R.id.tx_total_pro));
            // without a last price a line takes the product's in price, tapped (1.60) or scanned (5.50)
            addFromGrid(a, "可乐330ml");
            scan(a, "6901000000059");
            // 2.65 + 1.60 for the tapped cola + 5.50 for the scanned 6901000000059 gives 9.75.
            assertEquals("9.75", text(a, R.id.tx_total_pro));
        }
    }

    @Test
    public void tappedProductsBecomeLinesWhoseQuantityTheKeypadChanges() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            addFromGrid(a, "矿泉水550ml");
            RecyclerView lines = a.findViewById(R.id.home_rec_order);
            assertNotNull(AppSession.findText(lines, "矿泉水550ml"));

            // Tapping the line's lin_shopclick opens the keypad dialog, which is found by its
            // but_updateNum button.
            lines.getChildAt(0).findViewById(R.id.lin_shopclick).performClick();
            idle();
            View keypad = AppSession.dialogWith(a, R.id.but_updateNum);
            tap(keypad, "3");
            tap(keypad, "改数量");
            // Quantity 3 at 0.75 gives 3 × 0.75 = 2.25.
            assertEquals("数量:3", text(a, R.id.tx_num_pro));
            assertEquals("2.25", text(a, R.id.tx_total_pro));
        }
    }

    @Test
    public void settlingBooksThePurchaseAndRaisesTheStock() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            addFromGrid(a, "矿泉水550ml");
            // money_jzshrk opens the settle dialog, whose 采购入库 button books the bill; saveDraft
            // uses the 保存草稿 button in the same dialog instead.
            AppSession.click(a, R.id.money_jzshrk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            waitUntil("the bill stored", () -> s.server.rowsOf("IN_TRADE").size() == 1);

            JsonObject bill = s.server.rowsOf("IN_TRADE").get(0);
            assertEquals("已入库", bill.get("state").getAsString());
            assertEquals("G001", bill.get("gys_id").getAsString());
            assertEquals("1", s.server.rowsOf("IN_TRADE_DETAIL").get(0).get("pro_num").getAsString());
            // The one booked bottle takes the water's stock from 120 to 121.
            assertEquals("121", stockOf(s, "6901000000011"));
            // After booking, the screen bill is emptied, the total shows 0.00 and the settle
            // dialog is gone.
            waitUntil("the bill cleared", () -> text(a, R.id.tx_total_pro).equals("0.00"));
            assertNull(AppSession.dialogWith(a, R.id.but_shrk));
        }
    }

    @Test
    public void theReturnModeSendsTheGoodsBack() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            // imt_jin_th switches to return mode, which swaps the booking button money_jzshrk for
            // money_tk.
            AppSession.click(a, R.id.imt_jin_th);
            assertEquals(View.VISIBLE, a.findViewById(R.id.money_tk).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.money_jzshrk).getVisibility());
            pickSupplier(a);
            addFromGrid(a, "矿泉水550ml");
            AppSession.click(a, R.id.money_tk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "退货出库");
            waitUntil("the return stored", () -> s.server.rowsOf("IN_TRADE").size() == 1);

            assertEquals("采购退货", s.server.rowsOf("IN_TRADE").get(0).get("t_type").getAsString());
            // The stored bill is typed 采购退货, and the one returned bottle takes the water's stock
            // from 120 to 119.
            assertEquals("119", stockOf(s, "6901000000011"));
        }
    }

    @Test
    public void aSavedDraftIsListedByTheBillQuery() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            saveDraft(s, a);
            // Saving a draft leaves the stock at 120; only booking moves it.
            assertEquals("120", stockOf(s, "6901000000011"));

            AppSession.click(a, R.id.shop_djcx);
            View row = billRow(a, "草稿单");
            assertNotNull(AppSession.findText(row, "示例供应商"));
            assertNotNull(AppSession.findText(row, "采购进货"));
        }
    }

    @Test
    public void aBillRowIsEditedIntoTheBillAndVoided() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            saveDraft(s, a);
            // Keeps the draft's bill number to check that editing reuses it.
            String dhId = s.server.rowsOf("IN_TRADE").get(0).get("dh_id").getAsString();
            AppSession.click(a, R.id.shop_djcx);
            // but_xiu_gai loads the draft back onto the screen, with its number in tx_bd_dh and
            // its supplier.
            billRow(a, "草稿单").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the draft loaded", () -> AppSession.findText(a.findViewById(R.id.home_rec_order), "矿泉水550ml") != null);
            assertEquals(dhId, text(a, R.id.tx_bd_dh));
            assertEquals("供应商名:示例供应商", text(a, R.id.tx_gys_name));

            AppSession.click(a, R.id.money_jzshrk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            // Booking the edited draft updates the same IN_TRADE row to 已入库 rather than adding a
            // row. The count therefore stays 1, and the stock rises to 121.
            waitUntil("the draft booked", () -> s.server.rowsOf("IN_TRADE").get(0).get("state").getAsString().equals("已入库"));
            expectMessage(a, "操作成功");
            assertEquals(1, s.server.rowsOf("IN_TRADE").size());
            assertEquals("121", stockOf(s, "6901000000011"));

            AppSession.click(a, R.id.but_djcx);
            // but_delete on the booked row asks 是否确认作废？. Confirming with tx_yes marks the bill 已作废
            // and takes the bottle back out of stock, from 121 to 120.
            billRow(a, "已入库").findViewById(R.id.but_delete).performClick();
            idle();
            View ask = AppSession.dialogWith(a, R.id.del_tx);
            assertEquals("是否确认作废？", ((TextView) ask.findViewById(R.id.del_tx)).getText().toString());
            AppSession.click(ask, R.id.tx_yes);
            waitUntil("the bill voided", () -> s.server.rowsOf("IN_TRADE").get(0).get("state").getAsString().equals("已作废"));
            assertEquals("120", stockOf(s, "6901000000011"));
            // billRow waits for a row showing 已作废, so the test fails here if the list never shows
            // the voided state.
            billRow(a, "已作废");
        }
    }

    @Test
    public void aBookedBillIsCopiedIntoANewBill() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            addFromGrid(a, "矿泉水550ml");
            AppSession.click(a, R.id.money_jzshrk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            waitUntil("the bill stored", () -> s.server.rowsOf("IN_TRADE").size() == 1);
            expectMessage(a, "操作成功");

            AppSession.click(a, R.id.shop_djcx);
            // but_fuzi copies the booked bill's lines onto the screen (total 0.75) but leaves
            // tx_bd_dh empty. The next booking therefore stores a second IN_TRADE row, and the
            // stock goes from 121 to 122.
            billRow(a, "已入库").findViewById(R.id.but_fuzi).performClick();
            waitUntil("the copy loaded", () -> text(a, R.id.tx_total_pro).equals("0.75"));
            assertNotNull(AppSession.findText(a.findViewById(R.id.home_rec_order), "矿泉水550ml"));
            assertEquals("", text(a, R.id.tx_bd_dh));

            AppSession.click(a, R.id.money_jzshrk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            waitUntil("the copy stored as a new bill", () -> s.server.rowsOf("IN_TRADE").size() == 2);
            assertEquals("122", stockOf(s, "6901000000011"));
        }
    }

    /** Picks the supplier, adds the water and keeps the bill as a draft. */
    private static void saveDraft(AppSession s, PurchaseActivity a) throws Exception {
        // Leaves one IN_TRADE row in state 草稿单 and an empty screen bill for the caller to check,
        // list or edit.
        pickSupplier(a);
        addFromGrid(a, "矿泉水550ml");
        AppSession.click(a, R.id.money_jzshrk);
        tap(AppSession.dialogWith(a, R.id.but_bccg), "保存草稿");
        // The wait expects exactly one IN_TRADE row, so this helper fits only a session with no
        // bill stored yet.
        waitUntil("the draft stored", () -> s.server.rowsOf("IN_TRADE").size() == 1);
        assertEquals("草稿单", s.server.rowsOf("IN_TRADE").get(0).get("state").getAsString());
        waitUntil("the bill cleared", () -> text(a, R.id.tx_total_pro).equals("0.00"));
        expectMessage(a, "操作成功");
    }

    /** The row of the bill query list in this state, once listed. */
    private static View billRow(PurchaseActivity a, String state) throws Exception {
        // The wait guarantees findText has a match before the climb.
        RecyclerView list = a.findViewById(R.id.home_end_list_djcx);
        waitUntil("a " + state + " bill listed", () -> AppSession.findText(list, state) != null);
        View row = AppSession.findText(list, state);
        // Climbs from the matched text view to the list's direct child, so callers can reach the
        // row's buttons: but_xiu_gai, but_delete and but_fuzi.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps a product in the grid. */
    private static void addFromGrid(PurchaseActivity a, String name) {
        // There is no wait here, so the product must already be on the grid's current page; the
        // noodles are scanned for that reason.
        View row = AppSession.findText(grid(a), name);
        while (row.getParent() != grid(a)) {
            row = (View) row.getParent();
        }
        // Climbing to the grid's direct child gives the cell whose lin_ping takes the tap. idle
        // lets the line and the total update before the caller reads them.
        row.findViewById(R.id.lin_ping).performClick();
        idle();
    }
}

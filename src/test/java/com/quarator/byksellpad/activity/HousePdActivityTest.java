/*
 * Drives the stocktake screen HousePdActivity under Robolectric, each test logging in as admin and
 * going through the back office's 仓库连锁 menu. It then checks the screen's labels against the
 * server's PD_MASTER and PD_DETAIL rows and the products' stock. withBills seeds a count bill
 * PD001 in a chosen state, plus a cancelled PD002, for the resume, list and edit tests.
 * openStocktake returns only once the open-count query has set but_fq_qx: 发起盘点 when no count is
 * open, 取消盘点 when one is. startCount and countTenWater are chained within a test, and
 * countTenWater is told the running total it should reach.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.tap;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.function.Consumer;

/** HousePdActivity's jobs (stocktake), from login through the back office's 仓库连锁 menu. */
@RunWith(RobolectricTestRunner.class)
public class HousePdActivityTest {

    private static final Consumer<JsonObject> DATA = t -> {
        for (JsonElement u : t.getAsJsonArray("USER_INFO")) {
            u.getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
        }
    };

    /** The example data plus count bills of today: PD001 in the given state, counted 100 water, and a cancelled PD002. */
    private static Consumer<JsonObject> withBills(String state) {
        // PD_MASTER and PD_DETAIL are replaced outright, so these two bills and one line are all
        // the counts the server holds.
        return DATA.andThen(t -> {
            JsonArray bills = new JsonArray();
            bills.add(bill("PD001", state));
            bills.add(bill("PD002", "已取消"));
            t.add("PD_MASTER", bills);
            // The line's numbers agree with one another: counted 100 against 120 in stock gives
            // cy_num −20, and −20 × 2.00 gives −40.00. The resume and report tests expect exactly
            // these.
            JsonObject line = new JsonObject();
            line.addProperty("dh_id", "PD001");
            line.addProperty("pro_id", "6901000000011");
            line.addProperty("pro_name", "矿泉水550ml");
            line.addProperty("unit", "瓶");
            line.addProperty("sale_price", "2.00");
            line.addProperty("stock", "120");
            line.addProperty("lr_num", "100");
            line.addProperty("cy_num", "-20");
            line.addProperty("cy_sale_money", "-40.00");
            JsonArray lines = new JsonArray();
            lines.add(line);
            t.add("PD_DETAIL", lines);
        });
    }

    private static JsonObject bill(String dhId, String state) {
        JsonObject b = new JsonObject();
        b.addProperty("dh_id", dhId);
        b.addProperty("mall_id", "00010001");
        b.addProperty("mall_name", "示例便利店");
        b.addProperty("chg_user_id", "1001");
        b.addProperty("chg_user_name", "管理员");
        // creat_time is built from the current day, so the bills count as today's whenever the
        // test runs.
        b.addProperty("creat_time", LocalDate.now() + " 10:00:00");
        b.addProperty("state", state);
        return b;
    }

    /**
     * Logs in as the back-office admin, opens 仓库连锁 and taps its 库存盘点 tile; the screen syncs and
     * then asks for the open count, whose answer sets but_fq_qx to button.
     */
    private static HousePdActivity openStocktake(AppSession s, String button) throws Exception {
        BackStageActivity back = s.logInTo(BackStageActivity.class, "1001", "123456");
        RecyclerView menu = back.findViewById(R.id.rec_view);
        // Scrolling to the end lays out the last menu rows, since a RecyclerView binds only the
        // rows in view and the tap finds its row by text.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        idle();
        tap(menu, "仓库连锁");
        AppSession.click(back, R.id.lin_kcpd);
        // peekNextStartedActivity only checks for the started intent. getNextStartedActivity below
        // takes it, and AppSession.open starts the screen from it.
        waitUntil("the stocktake screen", () -> shadowOf(back).peekNextStartedActivity() != null);
        HousePdActivity a = AppSession.open(HousePdActivity.class, shadowOf(back).getNextStartedActivity());
        waitUntil("the pending-count query at open", () -> text(a, R.id.but_fq_qx).equals(button));
        return a;
    }

    /** Starts a count with but_fq_qx; returns its bill number. */
    private static String startCount(HousePdActivity a) throws Exception {
        AppSession.click(a, R.id.but_fq_qx);
        waitUntil("the new count", () -> text(a, R.id.tx_bd_dh).length() > 0);
        // A started count turns the same button into its cancel button.
        assertEquals("取消盘点", text(a, R.id.but_fq_qx));
        return text(a, R.id.tx_bd_dh);
    }

    /** Scans the water and counts 10 more of it on the keypad dialog; the screen then shows counted in all. */
    private static void countTenWater(HousePdActivity a, int counted) throws Exception {
        EditText search = a.findViewById(R.id.ed_query_shop);
        search.setText("6901000000011");
        // Only a key-up ENTER is sent, and it runs the barcode search for the typed text.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil("the count dialog", () -> AppSession.dialogWith(a, R.id.but_addNum) != null);
        View d = AppSession.dialogWith(a, R.id.but_addNum);
        assertEquals("矿泉水550ml", ((TextView) d.findViewById(R.id.tx_shopnamess)).getText().toString());
        assertEquals("120瓶", ((TextView) d.findViewById(R.id.tx_shop_stock)).getText().toString());
        // These taps add 10 to the counted quantity. tx_num_pro must then equal counted, so
        // callers pass the running total: 10 from none, 15 after an edit to 5.
        AppSession.click(d, R.id.money_1);
        AppSession.click(d, R.id.but_saom);
        AppSession.click(d, R.id.but_addNum);
        waitUntil("the stored line", () -> text(a, R.id.tx_num_pro).equals("录入数:" + counted));
        // a new line comes with the reloaded count
        RecyclerView cart = a.findViewById(R.id.home_rec_order);
        // The helper expects water to be the only line in the cart.
        waitUntil("the line in the cart", () -> ((BaseQuickAdapter<?, ?>) cart.getAdapter()).getData().size() == 1);
    }

    private static JsonObject water(AppSession s) {
        for (JsonObject p : s.server.rowsOf("V_MALL_PRO_INFO")) {
            if (p.get("pro_id").getAsString().equals("6901000000011")) {
                return p;
            }
        }
        // Fails the test, rather than returning null, when the example data has no product with
        // the water's barcode.
        throw new AssertionError("no water");
    }

    @Test
    public void aStartedCountTakesAScannedQuantityAndItsDifference() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            HousePdActivity a = openStocktake(s, "发起盘点");
            String dhId = startCount(a);
            countTenWater(a, 10);
            assertEquals("品数:1", text(a, R.id.tx_num_size));
            // 10 counted against 120 in stock, at 2.00 each
            assertEquals("-220.00", text(a, R.id.tx_total_pro));
            JsonObject line = s.server.rowsOf("PD_DETAIL").get(0);
            assertEquals(dhId, line.get("dh_id").getAsString());
            // cy_num is counted minus stock: 10 − 120 = −110. At 2.00 each that is the −220.00
            // shown above.
            assertEquals("-110", line.get("cy_num").getAsString());
        }
    }

    @Test
    public void postingTheCountSetsTheStockToTheCountedQuantity() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            HousePdActivity a = openStocktake(s, "发起盘点");
            startCount(a);
            countTenWater(a, 10);
            // but_cycl opens the check dialog, and its tx_chuli button posts the count.
            AppSession.click(a, R.id.but_cycl);
            waitUntil("the check dialog", () -> AppSession.dialogWith(a, R.id.tx_chuli) != null);
            AppSession.click(AppSession.dialogWith(a, R.id.tx_chuli), R.id.tx_chuli);
            waitUntil("the posted count", () -> text(a, R.id.but_fq_qx).equals("发起盘点"));
            // Posting sets the stock to the counted 10, rather than adjusting the old 120.
            assertEquals("10", water(s).get("stock").getAsString());
            assertEquals("已处理", s.server.rowsOf("PD_MASTER").get(0).get("state").getAsString());
        }
    }

    @Test
    public void cancellingACountLeavesTheStockAsItWas() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            HousePdActivity a = openStocktake(s, "发起盘点");
            startCount(a);
            countTenWater(a, 10);
            AppSession.click(a, R.id.but_fq_qx);
            waitUntil("the cancel dialog", () -> AppSession.dialogWith(a, R.id.tx_yes) != null);
            AppSession.click(AppSession.dialogWith(a, R.id.tx_yes), R.id.tx_yes);
            waitUntil("the cancelled count", () -> text(a, R.id.but_fq_qx).equals("发起盘点"));
            // A cancelled count leaves no bill number on screen.
            assertEquals("", text(a, R.id.tx_bd_dh));
            assertEquals("已取消", s.server.rowsOf("PD_MASTER").get(0).get("state").getAsString());
            // The stock keeps its 120, so none of the counted 10 was applied.
            assertEquals("120", water(s).get("stock").getAsString());
        }
    }

    @Test
    public void savingADraftKeepsTheCountOpenAsDraft() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            HousePdActivity a = openStocktake(s, "发起盘点");
            String dhId = startCount(a);
            countTenWater(a, 10);
            AppSession.click(a, R.id.but_bccg);
            // The server state is polled first. The screen's reload is then awaited separately,
            // since it arrives after the save.
            waitUntil("the saved draft", () -> "草稿单".equals(s.server.rowsOf("PD_MASTER").get(0).get("state").getAsString()));
            waitUntil("the reloaded draft", () -> text(a, R.id.tx_num_pro).equals("录入数:10"));
            assertEquals(dhId, text(a, R.id.tx_bd_dh));
            assertEquals("取消盘点", text(a, R.id.but_fq_qx));
        }
    }

    @Test
    public void anOpenDraftIsResumedAtOpen() throws Exception {
        try (AppSession s = new AppSession(withBills("草稿单"))) {
            HousePdActivity a = openStocktake(s, "取消盘点");
            // These values come from withBills: PD001, one line counted 100, and a difference of
            // −40.00.
            assertEquals("PD001", text(a, R.id.tx_bd_dh));
            assertEquals("品数:1", text(a, R.id.tx_num_size));
            assertEquals("录入数:100", text(a, R.id.tx_num_pro));
            assertEquals("-40.00", text(a, R.id.tx_total_pro));
            // A cart row shows the name and the barcode joined by "/".
            assertNotNull(AppSession.findText(a.findViewById(R.id.home_rec_order), "矿泉水550ml/6901000000011"));
        }
    }

    @Test
    public void countsAreListedByStateAndOneShowsItsDifferences() throws Exception {
        try (AppSession s = new AppSession(withBills("已处理"))) {
            HousePdActivity a = openStocktake(s, "发起盘点");
            AppSession.click(a, R.id.shop_djcx);
            RecyclerView list = a.findViewById(R.id.home_end_list_djcx);
            // Both seeded bills are listed at first, PD001 and the cancelled PD002.
            waitUntil("all counts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            // rad_chuku filters the list to posted counts, which leaves only PD001 in state 已处理.
            AppSession.click(a, R.id.rad_chuku);
            waitUntil("the posted counts", () -> list.getAdapter().getItemCount() == 1);
            assertNotNull(AppSession.findText(list, "PD001"));
            assertNotNull(AppSession.findText(list, "已处理"));

            AppSession.click(list.getChildAt(0), R.id.but_ckxq);
            waitUntil("the difference report", () -> text(a, R.id.tx_num_pro_detail).equals("录入数:100"));
            assertEquals("-40.00", text(a, R.id.tx_total_pro_detail));
            // The report row holds the label and the value in one text, split by a line break.
            assertNotNull(AppSession.findText(a.findViewById(R.id.home_rec_order_detial), "差异数量\n-20"));
        }
    }

    @Test
    public void aCountStartedAfterPickingAnotherStoreIsThatStoresCount() throws Exception {
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            // The second store is a deep copy of the first with only its id and name changed.
            JsonObject second = t.getAsJsonArray("MALL_INFO").get(0).getAsJsonObject().deepCopy();
            second.addProperty("mall_id", "00010002");
            second.addProperty("mall_name", "第二分店");
            t.getAsJsonArray("MALL_INFO").add(second);
        }))) {
            HousePdActivity a = openStocktake(s, "发起盘点");
            AppSession.click(a, R.id.but_gys_sel);
            waitUntil("the store picker", () -> AppSession.dialogWith(a, R.id.rec_count) != null
                    && ((RecyclerView) AppSession.dialogWith(a, R.id.rec_count).findViewById(R.id.rec_count))
                            .getAdapter().getItemCount() == 2);
            // The tap searches the RecyclerView inside the picker dialog, where 第二分店 is one of the
            // two rows.
            tap(AppSession.dialogWith(a, R.id.rec_count).findViewById(R.id.rec_count), "第二分店");
            assertEquals("盘点门店:第二分店", text(a, R.id.tx_mall_name));

            String dhId = startCount(a);
            JsonObject bill = s.server.rowsOf("PD_MASTER").get(0);
            assertEquals(dhId, bill.get("dh_id").getAsString());
            assertEquals("00010002", bill.get("mall_id").getAsString());
            assertEquals("第二分店", bill.get("mall_name").getAsString());
        }
    }

    @Test
    public void aCountedLineIsEditedDeletedAndTheCountCleared() throws Exception {
        try (AppSession s = new AppSession(withBills("盘点中"))) {
            HousePdActivity a = openStocktake(s, "取消盘点");
            RecyclerView cart = a.findViewById(R.id.home_rec_order);
            // The cart's first row is PD001's seeded water line. Clicking it opens the edit
            // dialog, which has but_updateNum.
            cart.getChildAt(0).performClick();
            waitUntil("the count dialog", () -> AppSession.dialogWith(a, R.id.but_updateNum) != null);
            View d = AppSession.dialogWith(a, R.id.but_updateNum);
            // Updating with 5 replaces the counted 100 rather than adding to it: 录入数 becomes 5,
            // and cy_num becomes 5 − 120 = −115.
            AppSession.click(d, R.id.money_5);
            AppSession.click(d, R.id.but_updateNum);
            waitUntil("the edited line", () -> text(a, R.id.tx_num_pro).equals("录入数:5"));
            assertEquals("-115", s.server.rowsOf("PD_DETAIL").get(0).get("cy_num").getAsString());

            // Counting again adds to the edited 5, so the total expected is 15.
            countTenWater(a, 15);
            cart.getChildAt(0).performClick();
            waitUntil("the count dialog", () -> AppSession.dialogWith(a, R.id.but_sc) != null);
            // but_sc deletes the line, which leaves the cart and 品数 at 0.
            AppSession.click(AppSession.dialogWith(a, R.id.but_sc), R.id.but_sc);
            waitUntil("the deleted line", () -> text(a, R.id.tx_num_size).equals("品数:0"));
            assertEquals(0, ((BaseQuickAdapter<?, ?>) cart.getAdapter()).getData().size());

            countTenWater(a, 10);
            // A line is counted first so that but_deleteAll has something to clear. The clear also
            // removes every PD_DETAIL row on the server.
            AppSession.click(a, R.id.but_deleteAll);
            waitUntil("the cleared count", () -> text(a, R.id.tx_num_pro).equals("录入数:0"));
            assertEquals(0, s.server.rowsOf("PD_DETAIL").size());
        }
    }

    @Test
    public void reopeningTheStocktakeKeepsThePaymentAccounts() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            HousePdActivity first = openStocktake(s, "发起盘点");
            // The second screen is started from the first one's intent, so it runs the same sync
            // again.
            HousePdActivity again = AppSession.open(HousePdActivity.class, first.getIntent());
            waitUntil("the sync of the reopened screen", () -> text(again, R.id.but_fq_qx).equals("发起盘点"));
            // After two syncs, SkZhInfo must still hold exactly one payment account row.
            assertEquals(1, BaseApp.getInstance().getDaoSession().getSkZhInfoDao().loadAll().size());
        }
    }
}

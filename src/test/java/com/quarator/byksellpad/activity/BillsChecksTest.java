/*
 * Robolectric tests of the purchase, wholesale and stocktake screens, run with the admin at home
 * in the back office and supplier G001 added. They cover the purchase line pad's reprice,
 * discount, gift and delete buttons and the bill these book, switching product classes in the
 * grid, and widening the wholesale bill query by picking an earlier start date on the date
 * picker's wheels. A last test counts a stocktake against a second store's stock. DATA is the base
 * each test starts from, extended with andThen where a test needs more rows. The helpers read the
 * grid's adapter, drive the line pad, and find and turn NumberPicker wheels.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.openFromMenu;
import static com.quarator.byksellpad.AppSession.openPurchase;
import static com.quarator.byksellpad.AppSession.pickSupplier;
import static com.quarator.byksellpad.AppSession.rowWith;
import static com.quarator.byksellpad.AppSession.size;
import static com.quarator.byksellpad.AppSession.stored;
import static com.quarator.byksellpad.AppSession.tap;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.WarehouseFragment;
import com.quarator.byksellpad.activity.navigation.WholesaleFragment;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** More checks of the purchase, wholesale and stocktake screens: the line pad, browsing, the bill query range, counting. */
@RunWith(RobolectricTestRunner.class)
public class BillsChecksTest {

    /** The example data with the back office open to the admin and supplier G001, who is priced at the products' in prices. */
    private static final Consumer<JsonObject> DATA = t -> {
        // Every user row gets the back office as home, not only the admin's.
        for (JsonElement u : t.getAsJsonArray("USER_INFO")) {
            u.getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
        }
        JsonObject gys = new JsonObject();
        gys.addProperty("mall_id", "00010001");
        gys.addProperty("gys_id", "G001");
        gys.addProperty("gys_name", "示例供应商");
        gys.addProperty("cls_id", "01");
        gys.addProperty("price_way", "档案进价");
        gys.addProperty("zk_value", "100");
        gys.addProperty("zq_day", "30");
        gys.addProperty("state", "正常");
        gys.addProperty("chg_time", "2022-01-18 09:00:00");
        // Replaces GYS_INFO with a one-row array, whatever the example data held before.
        t.add("GYS_INFO", new JsonArray());
        t.getAsJsonArray("GYS_INFO").add(gys);
    };

    /** The product names the grid holds. */
    private static List<String> gridNames(Activity a) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = a.findViewById(R.id.home_end_list3_rec);
        // Reads the adapter's data rather than the views, so products outside the laid-out area
        // still count, in the grid's order.
        for (Object p : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((com.quarator.byksellpad.greendao.ProductInfo) p).getProName());
        }
        return names;
    }

    /** Opens the line pad of the bill line showing name, types value and presses button. */
    private static void padAction(PurchaseActivity a, String name, String value, int button) throws Exception {
        // The line's lin_shopclick area opens the pad, which is then found by the button the
        // caller presses.
        rowWith(a.findViewById(R.id.home_rec_order), name).findViewById(R.id.lin_shopclick).performClick();
        idle();
        View pad = AppSession.dialogWith(a, button);
        assertNotNull("the line pad", pad);
        ((TextView) pad.findViewById(R.id.ed_shop_price)).setText(value);
        pad.findViewById(button).performClick();
        idle();
        // Waits for the pad to close so that the next padAction does not find this dialog.
        waitUntil("the line pad closed", () -> AppSession.dialogWith(a, button) == null);
    }

    // ---- 2. the purchase line pad ----

    @Test
    public void thePurchaseLinePadRepricesDiscountsGiftsAndDeletes() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            // Each tap on lin_ping adds one unit of the product to the bill.
            for (String name : new String[] {"矿泉水550ml", "可乐330ml"}) {
                rowWith(a.findViewById(R.id.home_end_list3_rec), name).findViewById(R.id.lin_ping).performClick();
                idle();
            }
            EditText box = a.findViewById(R.id.ed_query_shop);
            // The barcode is typed and Enter sent as a down and up pair, as a scanner would.
            box.setText("6901000000042");
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle();
            // 0.80 + 1.60 + 6.00
            assertEquals("8.40", text(a, R.id.tx_total_pro));

            // Repricing water from 0.80 to 1 gives 8.40 - 0.80 + 1.00 = 8.60.
            padAction(a, "矿泉水550ml", "1", R.id.but_updatePrice);
            assertEquals("8.60", text(a, R.id.tx_total_pro));
            // A 50 discount halves water's 1.00: 8.60 - 1.00 + 0.50 = 8.10.
            padAction(a, "矿泉水550ml", "50", R.id.but_zk);
            assertEquals("8.10", text(a, R.id.tx_total_pro));
            // The cola becomes a gift and leaves the total: 8.10 - 1.60 = 6.50.
            padAction(a, "可乐330ml", "1", R.id.but_zengson);
            assertEquals("6.50", text(a, R.id.tx_total_pro));
            // Deleting the 6.00 line leaves 0.50; the pad's value is typed but not used by delete.
            padAction(a, "苹果", "0", R.id.but_delaee);
            assertEquals("0.50", text(a, R.id.tx_total_pro));
            assertNull(AppSession.findText(a.findViewById(R.id.home_rec_order), "苹果"));

            // money_jzshrk opens the booking dialog, whose 采购入库 button books the bill.
            AppSession.click(a, R.id.money_jzshrk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            // The totals read 0.00 only after the booked bill is cleared from the screen.
            waitUntil("the bill booked and cleared", () -> text(a, R.id.tx_total_pro).equals("0.00"));
            assertEquals("已入库", s.server.rowsOf("IN_TRADE").get(0).get("state").getAsString());
            List<JsonObject> lines = s.server.rowsOf("IN_TRADE_DETAIL");
            // The deleted line is not stored, leaving water and cola.
            assertEquals(2, lines.size());
            JsonObject water = stored(s, "IN_TRADE_DETAIL", "pro_id", "6901000000011");
            assertEquals("1", water.get("pro_num").getAsString());
            // The discount is kept as a memo while the stored price stays at 1.00.
            assertEquals("1.00", water.get("pro_price").getAsString());
            assertEquals("当前折扣", water.get("yh_memo").getAsString());
            JsonObject cola = stored(s, "IN_TRADE_DETAIL", "pro_id", "6901000000028");
            // The gift moves the unit from pro_num to zs_num.
            assertEquals("0", cola.get("pro_num").getAsString());
            assertEquals("1", cola.get("zs_num").getAsString());
        }
    }

    // ---- 3. purchase browsing ----

    @Test
    public void tappingAnotherClassShowsItsProducts() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            // The class open at start shows water and cola, in this order.
            assertEquals(List.of("矿泉水550ml", "可乐330ml"), gridNames(a));
            AppSession.item(a, R.id.home_end_list2_rec, "方便食品").performClick(); // the other class under 饮料食品
            idle();
            // The grid reloads after the tap, so this polls until only the other class's product
            // is listed.
            waitUntil("the class's products", () -> gridNames(a).equals(List.of("方便面")));
        }
    }

    // ---- 4. the wholesale bill query range ----

    private static JsonObject pfBill(String dhId, String time) {
        // Booked bills of the same customer and total, differing only in number and time.
        JsonObject b = new JsonObject();
        b.addProperty("dh_id", dhId);
        b.addProperty("mall_id", "00010001");
        b.addProperty("kh_id", "K001");
        b.addProperty("kh_name", "城东超市");
        b.addProperty("t_type", "批发销售");
        b.addProperty("state", "已出库");
        b.addProperty("inout_mark", "1");
        b.addProperty("yf_money", "6.60");
        b.addProperty("yw_time", time);
        return b;
    }

    /** Turns a wheel of the picker to value, as a swipe ending there does (the wheel tells its listener). */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // Reflection on the private setter with notify true makes the wheel tell its change
        // listener, as a swipe does; the public setValue does not notify.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
        idle();
    }

    /**
     * Depth-first, so wheels are collected in layout order; the test takes them as year, month and
     * day.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void anEarlierStartDateListsAnOlderWholesaleBill() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            JsonArray bills = new JsonArray();
            // PF002 is dated today and PF003 lies far in the past, so only PF002 is listed before
            // the start date changes.
            bills.add(pfBill("PF002", today + " 09:00:00"));
            bills.add(pfBill("PF003", "2020-01-02 09:00:00"));
            t.add("PF_TRADE", bills);
        }))) {
            PfActivity pf = openFromMenu(s, PfActivity.class, "批发管理", WholesaleFragment.class, R.id.lin_cg_gys, () -> { });
            AppSession.pickDrinks(pf);
            AppSession.click(pf, R.id.shop_djcx);
            waitUntil("today's bill", () -> size(pf, R.id.home_end_list_djcx) == 1);

            AppSession.click(pf, R.id.ed_start_time);
            Dialog picker = ShadowDialog.getLatestDialog();
            List<NumberPicker> w = new ArrayList<>();
            wheels(picker.getWindow().getDecorView(), w);
            // Sets the start to 2020-01-01, one day before PF003.
            turn(w.get(0), 2020);
            turn(w.get(1), 1);
            turn(w.get(2), 1);
            tap(picker.getWindow().getDecorView(), "确定");
            // Only the first ten characters are compared, leaving out any time part after the
            // date.
            assertEquals("2020-01-01", text(pf, R.id.ed_start_time).substring(0, 10));
            waitUntil("the older bill listed", () -> size(pf, R.id.home_end_list_djcx) == 2);
            RecyclerView list = pf.findViewById(R.id.home_end_list_djcx);
            // The listed bills are serialised to JSON and searched for the id; the whole listing
            // becomes the failure message.
            String listed = new com.google.gson.Gson().toJson(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
            assertTrue(listed, listed.contains("PF003"));
        }
    }

    // ---- 5. the stocktake ----

    @Test
    public void aTileCountIsCountedAgainstThePickedStoresStock() throws Exception {
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            // The second store copies the first with a new id and name, so the store picker lists
            // two.
            JsonObject second = t.getAsJsonArray("MALL_INFO").get(0).getAsJsonObject().deepCopy();
            second.addProperty("mall_id", "00010002");
            second.addProperty("mall_name", "第二分店");
            t.getAsJsonArray("MALL_INFO").add(second);
            JsonObject water = null;
            // Keeps the last water row found; the asserts below depend on one being present.
            for (JsonElement p : t.getAsJsonArray("V_MALL_PRO_INFO")) {
                if (p.getAsJsonObject().get("pro_id").getAsString().equals("6901000000011")) {
                    water = p.getAsJsonObject().deepCopy();
                }
            }
            // The copy gives water a stock of 50 in the second store only.
            water.addProperty("mall_id", "00010002");
            water.addProperty("stock", "50");
            t.getAsJsonArray("V_MALL_PRO_INFO").add(water);
        }))) {
            // A one-element array lets the lambda hand the session back to the test.
            DaoSession[] db = new DaoSession[1];
            HousePdActivity a = openFromMenu(s, HousePdActivity.class, "仓库连锁", WarehouseFragment.class, R.id.lin_kcpd, () -> {
                // what the screen syncs at open must come from the server, not from an earlier screen
                db[0] = BaseApp.getInstance().getDaoSession();
                db[0].getSkZhInfoDao().deleteAll();
                db[0].getProClsInfoDao().deleteAll();
                db[0].getVMallProInfoDao().deleteAll();
                db[0].getVProUnitDao().deleteAll();
            });
            waitUntil("the open-count query", () -> text(a, R.id.but_fq_qx).equals("发起盘点"));
            // These counts hold only if the rows came from the screen's own sync, since the tables
            // were emptied just before it opened.
            assertEquals(1, db[0].getSkZhInfoDao().count());
            assertEquals(5, db[0].getProClsInfoDao().count());
            assertEquals(5, db[0].getVMallProInfoDao().count());
            assertEquals(6, db[0].getVProUnitDao().count());

            AppSession.click(a, R.id.but_gys_sel);
            // Waits until the picker's adapter holds both stores before tapping one.
            waitUntil("the store picker", () -> AppSession.dialogWith(a, R.id.rec_count) != null
                    && ((BaseQuickAdapter<?, ?>) ((RecyclerView) AppSession.dialogWith(a, R.id.rec_count)
                            .findViewById(R.id.rec_count)).getAdapter()).getData().size() == 2);
            tap(AppSession.dialogWith(a, R.id.rec_count).findViewById(R.id.rec_count), "第二分店");
            AppSession.click(a, R.id.but_fq_qx);
            // The bill number appears once the server answers the new count.
            waitUntil("the new count", () -> text(a, R.id.tx_bd_dh).length() > 0);
            String dhId = text(a, R.id.tx_bd_dh);

            AppSession.pickDrinks(a);
            rowWith(a.findViewById(R.id.home_end_list3_rec), "矿泉水550ml").findViewById(R.id.lin_ping).performClick();
            idle();
            waitUntil("the count pad", () -> AppSession.dialogWith(a, R.id.but_addNum) != null);
            View pad = AppSession.dialogWith(a, R.id.but_addNum);
            // money_7 types 7 on the count pad and but_addNum records it against the line.
            AppSession.click(pad, R.id.money_7);
            AppSession.click(pad, R.id.but_addNum);
            waitUntil("the counted line", () -> text(a, R.id.tx_num_pro).equals("录入数:7"));
            // The server's first PD_DETAIL row is the line just counted: cy_num is lr_num less the
            // picked store's stock, 7 - 50 = -43.
            JsonObject line = s.server.rowsOf("PD_DETAIL").get(0);
            assertEquals(dhId, line.get("dh_id").getAsString());
            assertEquals("7", line.get("lr_num").getAsString());
            // counted against the second store's 50
            assertEquals("-43", line.get("cy_num").getAsString());
        }
    }
}

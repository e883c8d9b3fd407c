/*
 * Robolectric tests that build a server data set with two extra clerks, 1002 in group 0001 and
 * 1003 in group 0002, each granted its own list of rights. Each test logs the clerks in one after
 * the other and walks from the back-office menu to the purchase, wholesale or stocktake screen. It
 * then checks which bill actions are refused with a message and which go through. clerks shapes
 * the data handed to AppSession; openAs, tap, billAction, message and confirm drive the screens as
 * a clerk would, idling the looper after clicks so results show before the next assertion. Both
 * clerks share one AppSession, so the second clerk meets whatever the first one stored.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.right;
import static com.quarator.byksellpad.AppSession.size;
import static com.quarator.byksellpad.AppSession.stored;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.ProcurementFragment;
import com.quarator.byksellpad.activity.navigation.WholesaleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

/**
 * The rights the wholesale and purchase screens ask for, as a clerk meets them: the rights the
 * clerk's group holds on the server reach the till at login (USER_CLS_QX_INFO), and a step the
 * group lacks is refused with 无此权限 while the same step goes through for a group that has it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillRightsTest {

    /**
     * Computed once when the class loads, so every bill stamped with it counts as today's while
     * the tests run; the fixed locale keeps the digits and format stable.
     */
    static final String TODAY = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
            .format(new java.util.Date());

    /**
     * The example data with the back office as everyone's home, clerk 1002 (password 222222) in
     * group 0001 holding rights first, clerk 1003 (password 333333) in group 0002 holding rights
     * second, and more's changes.
     */
    private static Consumer<JsonObject> clerks(List<String> first, List<String> second, Consumer<JsonObject> more) {
        // The returned consumer edits the example data in place, so more sees every row added
        // above it.
        return t -> {
            JsonArray users = t.getAsJsonArray("USER_INFO");
            // The first USER_INFO row is the template: giving it login_show_jm here makes the back
            // office its home, and the deep copies in clerk inherit that value.
            JsonObject admin = users.get(0).getAsJsonObject();
            admin.addProperty("login_show_jm", "管理后台基础资料");
            // Both clerks share the template's fields and differ only in id, name, password and
            // group, so any difference in behaviour comes from the group's rights.
            users.add(clerk(admin, "1002", "222222", "0001"));
            users.add(clerk(admin, "1003", "333333", "0002"));
            // Each right becomes one USER_CLS_QX_INFO row keyed by group id; an empty list leaves
            // the group with no rights at all.
            for (String r : first) {
                t.getAsJsonArray("USER_CLS_QX_INFO").add(right("0001", r));
            }
            for (String r : second) {
                t.getAsJsonArray("USER_CLS_QX_INFO").add(right("0002", r));
            }
            // Runs last, so the test's own bills can rely on the clerks and rights being in place.
            more.accept(t);
        };
    }

    private static JsonObject clerk(JsonObject admin, String id, String password, String group) {
        // The deep copy keeps the admin row unchanged while the four fields below are overwritten
        // on the copy.
        JsonObject c = admin.deepCopy();
        c.addProperty("user_id", id);
        c.addProperty("user_name", "店员" + id);
        c.addProperty("user_psw", password);
        c.addProperty("cls_id", group);
        return c;
    }

    /** Logs in, opens the back-office menu caption and taps the tile of its first page; returns the screen started. */
    private static <T extends Activity> T openAs(AppSession s, String user, String password, Class<T> screen,
                                                 String caption, Class<? extends Fragment> pageClass, int tile)
            throws Exception {
        BackStageActivity back = s.logInTo(BackStageActivity.class, user, password);
        tap(back.findViewById(R.id.rec_view), caption);
        View page = null;
        // Keeps the last fragment of pageClass that has a view, so a page left in the manager
        // without a view is passed over; if none matches, the assert below names the caption.
        for (Fragment f : back.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(f) && f.getView() != null) {
                page = f.getView();
            }
        }
        assertNotNull("the " + caption + " page", page);
        AppSession.click(page, tile);
        // The tile starts the screen by intent rather than showing it, so the test polls with peek
        // (which leaves the intent queued) and then takes it with getNext to build the activity.
        waitUntil("the screen", () -> shadowOf(back).peekNextStartedActivity() != null);
        T a = AppSession.open(screen, shadowOf(back).getNextStartedActivity());
        AppSession.pickDrinks(a);
        AppSession.waitForReplies("the screen's sync");
        return a;
    }

    /** Clicks the view (or its nearest clickable parent) that shows text. */
    private static void tap(View root, String text) {
        if (root instanceof RecyclerView) {
            idle(); // before, not after: a looper layout pass (one follows each picture loaded) undoes this one
            // An exact 2000 by 2000 layout binds enough menu rows for findText to reach a caption
            // that a smaller default layout would leave unbound.
            root.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 2000, 2000);
        }
        View v = AppSession.findText(root, text);
        assertNotNull("no " + text + " on screen", v);
        // Climbs from the text view to the first ancestor with a click listener; it stops at the
        // top of the view tree if none has one.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The message box the screen shows now, closed with 确认; returns its text. */
    private static String message(FragmentActivity a) throws Exception {
        // A confirm prompt also carries del_tx, so this returns whichever dialog with that id is
        // showing; the tests call it right after an action that is refused.
        waitUntil("a message", () -> AppSession.dialogWith(a, R.id.del_tx) != null);
        View box = AppSession.dialogWith(a, R.id.del_tx);
        String text = ((TextView) box.findViewById(R.id.del_tx)).getText().toString();
        // Pressing tx_yes closes the box, so a later lookup does not find this same dialog again.
        AppSession.click(box, R.id.tx_yes);
        return text;
    }

    /** Taps button on the bill query row that shows text, once listed. */
    private static void billAction(Activity a, String text, int button) throws Exception {
        RecyclerView list = a.findViewById(R.id.home_end_list_djcx);
        // The list fills only after the sync reply arrives, so this polls; listed lays the list
        // out again on each try.
        waitUntil("the bill " + text + " listed", () -> listed(list, text));
        View row = AppSession.findText(list, text);
        // Climbs to the list's direct child so that findViewById searches the whole row for the
        // button, not just the text view.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(button).performClick();
        idle();
    }

    /** Whether a row of the list, laid out as on a large screen, shows text. */
    private static boolean listed(RecyclerView list, String text) {
        // RecyclerView creates child views only for rows inside its bounds, so a fresh adapter
        // needs a layout before its rows can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return AppSession.findText(list, text) != null;
    }

    /**
     * Returns the raw visibility constant, compared in the tests with VISIBLE or GONE.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    // ---- purchase ----

    private static PurchaseActivity openPurchase(AppSession s, String user, String password) throws Exception {
        // Purchase is reached through the 采购管理 menu caption and the lin_cg_jh tile of the
        // ProcurementFragment page.
        return openAs(s, user, password, PurchaseActivity.class, "采购管理", ProcurementFragment.class, R.id.lin_cg_jh);
    }

    @Test
    public void purchaseReturnsAndCopiesNeedTheGroupsRights() throws Exception {
        // Group 0001 may open purchases and buy in; group 0002 may also send goods back and copy a
        // bill into a new one.
        try (AppSession s = new AppSession(clerks(
                List.of("采购管理", "采购进货"),
                List.of("采购管理", "采购进货", "采购退货", "采购进货复制新开"),
                t -> {
                    BackOfficeMoreTest.purchaseBill(t, "CG0001", "采购进货", TODAY + " 10:00:00",
                            new String[]{"6901000000011", "矿泉水550ml", "10", "0.80", "0.75", "120"});
                    // the line as the screen stores it
                    JsonObject line = t.getAsJsonArray("IN_TRADE_DETAIL").get(0).getAsJsonObject();
                    // These make the line match the shape the screen writes: 7.50 is 10 times
                    // 0.75.
                    line.addProperty("pro_old_price", "0.80");
                    line.addProperty("pro_total_price", "7.50");
                }))) {
            // 1002 may buy in but not send goods back, nor copy a bill
            PurchaseActivity a = openPurchase(s, "1002", "222222");
            // For 1002 the returns toggle is refused, so the buy-in button stays visible and the
            // refund button stays hidden.
            AppSession.click(a, R.id.imt_jin_th);
            assertEquals("无此权限,请联系管理员", message(a));
            assertEquals(View.VISIBLE, shown(a, R.id.money_jzshrk));
            assertEquals(View.GONE, shown(a, R.id.money_tk));
            // shop_djcx switches to the bill query list, where the booked bill CG0001 appears as
            // 已入库.
            AppSession.click(a, R.id.shop_djcx);
            billAction(a, "已入库", R.id.but_fuzi);
            assertEquals("无此权限,请联系管理员", message(a));
            // The refused copy leaves the cart empty.
            assertEquals(0, size(a, R.id.home_rec_order));

            // 1003 switches to returns and back, and copies the bill
            PurchaseActivity b = openPurchase(s, "1003", "333333");
            AppSession.click(b, R.id.imt_jin_th);
            assertEquals(View.VISIBLE, shown(b, R.id.money_tk));
            assertEquals(View.GONE, shown(b, R.id.money_jzshrk));
            // A second press of the same toggle switches back to buying in.
            AppSession.click(b, R.id.imt_jin_th);
            assertEquals(View.VISIBLE, shown(b, R.id.money_jzshrk));
            AppSession.click(b, R.id.shop_djcx);
            billAction(b, "已入库", R.id.but_fuzi);
            waitUntil("the copy on the bill", () -> size(b, R.id.home_rec_order) == 1);
            // The copied lines carry an empty bill number, so they form a new bill rather than an
            // edit of CG0001.
            assertEquals("", ((TextView) b.findViewById(R.id.tx_bd_dh)).getText().toString());
        }
    }

    // ---- wholesale ----

    private static PfActivity openWholesale(AppSession s, String user, String password) throws Exception {
        // Wholesale is reached through 批发管理 and the lin_cg_gys tile of the WholesaleFragment page.
        return openAs(s, user, password, PfActivity.class, "批发管理", WholesaleFragment.class, R.id.lin_cg_gys);
    }

    /** Wholesale bill dhId of today for customer K001 in state: num colas at 2.20. */
    private static void wholesaleBill(JsonObject t, String dhId, String state, String num) {
        // Both arrays are created on the first call only, so later calls append to them.
        if (!t.has("PF_TRADE")) {
            t.add("PF_TRADE", new JsonArray());
            t.add("PF_TRADE_DETAIL", new JsonArray());
        }
        // BigDecimal keeps two decimal places: 2.20 times 3 gives 6.60 and 2.20 times 2 gives
        // 4.40, written without exponent.
        String total = new java.math.BigDecimal("2.20").multiply(new java.math.BigDecimal(num)).toPlainString();
        JsonObject b = new JsonObject();
        b.addProperty("dh_id", dhId);
        b.addProperty("mall_id", "00010001");
        b.addProperty("kh_id", "K001");
        b.addProperty("kh_name", "城东超市");
        b.addProperty("t_type", "批发销售");
        b.addProperty("state", state);
        b.addProperty("inout_mark", "1");
        b.addProperty("yf_money", total);
        b.addProperty("yw_time", TODAY + " 10:00:00");
        t.getAsJsonArray("PF_TRADE").add(b);
        JsonObject l = new JsonObject();
        l.addProperty("dh_id", dhId);
        l.addProperty("pro_id", "6901000000028");
        l.addProperty("pro_name", "可乐330ml");
        l.addProperty("pro_unit", "罐");
        l.addProperty("unit_num", "1");
        l.addProperty("pro_num", num);
        l.addProperty("zs_num", "0");
        l.addProperty("pro_price", "2.20");
        l.addProperty("pro_old_price", "2.20");
        l.addProperty("sale_price", "3.00");
        l.addProperty("pro_total_price", total);
        l.addProperty("inout_mark", "1");
        t.getAsJsonArray("PF_TRADE_DETAIL").add(l);
    }

    /** The confirm prompt now showing; answered 确认; returns its text. */
    private static String confirm(FragmentActivity a) throws Exception {
        // The prompt is recognised by its tx_quxiao button; its text is still read from del_tx.
        waitUntil("the prompt", () -> AppSession.dialogWith(a, R.id.tx_quxiao) != null);
        View ask = AppSession.dialogWith(a, R.id.tx_quxiao);
        String text = ((TextView) ask.findViewById(R.id.del_tx)).getText().toString();
        AppSession.click(ask, R.id.tx_yes);
        return text;
    }

    @Test
    public void wholesaleBillActionsNeedTheGroupsRights() throws Exception {
        // Both groups may void or delete, but only 0002 also holds the print and copy rights.
        try (AppSession s = new AppSession(clerks(
                List.of("批发管理", "批发销售", "批发销售删除作废"),
                List.of("批发管理", "批发销售", "批发销售删除作废", "批发销售打印单据", "批发销售复制新开"),
                t -> {
                    // PF001 is a draft of 3 colas and PF002 a booked bill of 2, both dated today
                    // so the default query lists them.
                    wholesaleBill(t, "PF001", "草稿单", "3");
                    wholesaleBill(t, "PF002", "已出库", "2");
                }))) {
            // 1002 may void the booked bill (作废, its stock comes back), but neither copy a bill
            // nor delete the draft, which also takes the print right
            PfActivity a = openWholesale(s, "1002", "222222");
            AppSession.click(a, R.id.shop_djcx);
            billAction(a, "已出库", R.id.but_fuzi);
            assertEquals("无此权限,请联系管理员", message(a));
            assertEquals(0, size(a, R.id.home_rec_order));
            // Per the test's own note, deleting a draft also takes the print right, which group
            // 0001 lacks.
            billAction(a, "草稿单", R.id.but_delete);
            assertEquals("无此权限,请联系管理员", message(a));
            // The draft's stored row keeps its state, so the refusal ends before anything is
            // written.
            assertEquals("草稿单", stored(s, "PF_TRADE", "dh_id", "PF001").get("state").getAsString());
            billAction(a, "已出库", R.id.but_delete);
            assertEquals("是否确认作废？", confirm(a));
            // Waits on the list first, because the stored state and stock are only checked once
            // the screen shows the void.
            waitUntil("the voided bill listed", () -> listed(a.findViewById(R.id.home_end_list_djcx), "已作废"));
            assertEquals("已作废", stored(s, "PF_TRADE", "dh_id", "PF002").get("state").getAsString());
            assertEquals("98", stored(s, "V_MALL_PRO_INFO", "pro_id", "6901000000028").get("stock").getAsString());

            // 1003 copies the draft into a new bill and deletes the draft
            PfActivity b = openWholesale(s, "1003", "333333");
            AppSession.click(b, R.id.shop_djcx);
            billAction(b, "草稿单", R.id.but_fuzi);
            // The copy arrives in the cart with an empty bill number, the same as in the purchase
            // test.
            waitUntil("the copy in the cart", () -> size(b, R.id.home_rec_order) == 1);
            assertEquals("", ((TextView) b.findViewById(R.id.tx_bd_dh)).getText().toString());
            billAction(b, "草稿单", R.id.but_delete);
            assertEquals("是否确认删除？", confirm(b));
            waitUntil("the draft gone from the list", () -> !listed(b.findViewById(R.id.home_end_list_djcx), "草稿单"));
            // stored returns null here because the draft's row is gone from PF_TRADE.
            assertEquals(null, stored(s, "PF_TRADE", "dh_id", "PF001"));
        }
    }

    // ---- stocktake ----

    @Test
    public void theStocktakeOpensOnlyWithItsRight() throws Exception {
        // Group 0001 may open the warehouse page only; group 0002 also holds the stocktake right.
        try (AppSession s = new AppSession(clerks(List.of("仓库连锁"), List.of("仓库连锁", "库存盘点"), t -> { }))) {
            // Clerk 1002 goes first, so its refusal is checked before any stocktake screen has
            // been started.
            for (String[] clerk : new String[][]{{"1002", "222222"}, {"1003", "333333"}}) {
                BackStageActivity back = s.logInTo(BackStageActivity.class, clerk[0], clerk[1]);
                tap(back.findViewById(R.id.rec_view), "仓库连锁");
                View page = null;
                for (Fragment f : back.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.quarator.byksellpad.activity.navigation.WarehouseFragment && f.getView() != null) {
                        page = f.getView();
                    }
                }
                AppSession.click(page, R.id.lin_kcpd);
                if (clerk[0].equals("1002")) {
                    // The refusal here comes as a toast, not a message box, and no activity is
                    // started.
                    assertEquals("无此权限,请联系管理员", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    assertEquals(null, shadowOf(back).getNextStartedActivity());
                } else {
                    HousePdActivity a = AppSession.open(HousePdActivity.class, shadowOf(back).getNextStartedActivity());
                    AppSession.waitForReplies("the stocktake's sync");
                    assertEquals("发起盘点", ((TextView) a.findViewById(R.id.but_fq_qx)).getText().toString());
                }
            }
        }
    }
}

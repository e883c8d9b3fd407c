/*
 * Drives the wholesale (PfActivity), purchase and stocktake screens under Robolectric, then checks
 * what the session's server stored or what a local network printer received. DATA edits the
 * example tables before each session starts, and single tests chain further edits onto it with
 * andThen. The helpers open a screen through the back-office menu, pick the salesman, customer or
 * supplier, and book the bill. Their waits hold each step until the screen or the server has
 * answered. Each test owns its session, and its printer where it uses one, through
 * try-with-resources, so both are closed when the test ends, including on failure.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.openFromMenu;
import static com.quarator.byksellpad.AppSession.openPurchase;
import static com.quarator.byksellpad.AppSession.pickSupplier;
import static com.quarator.byksellpad.AppSession.rowWith;
import static com.quarator.byksellpad.AppSession.size;
import static com.quarator.byksellpad.AppSession.tap;
import static com.quarator.byksellpad.AppSession.tapProduct;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.WarehouseFragment;
import com.quarator.byksellpad.activity.navigation.WholesaleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.function.Consumer;

/**
 * More jobs of the wholesale, purchase and stocktake screens, each from login through the back
 * office: the salesman picked on each screen, the printed wholesale and purchase bills, the
 * purchase screen's new product and fee items, and wholesale units and price-0 lines.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsMoreTest {

    /** The example data as the back office sees it, with a second user 1002 张三, a customer K001 and a supplier G001. */
    private static final Consumer<JsonObject> DATA = t -> {
        // Runs before the clerk is copied below, so the copy inherits the same login_show_jm as
        // every other user.
        for (JsonElement u : t.getAsJsonArray("USER_INFO")) {
            u.getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
        }
        // deepCopy keeps the copy's id and name changes off user 0, while the clerk keeps every
        // other field of the first user.
        JsonObject clerk = t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().deepCopy();
        clerk.addProperty("user_id", "1002");
        clerk.addProperty("user_name", "张三");
        clerk.addProperty("chg_time", "2022-01-19 09:00:00");
        t.getAsJsonArray("USER_INFO").add(clerk);
        JsonObject kh = new JsonObject();
        kh.addProperty("mall_id", "00010001");
        kh.addProperty("kh_id", "K001");
        kh.addProperty("kh_name", "城东超市");
        kh.addProperty("price_way", "批发价格");
        kh.addProperty("zk_value", "100");
        // The 30 here is what pickCustomer waits to see as "30天" on the wholesale screen.
        kh.addProperty("zq_day", "30");
        kh.addProperty("sx_money", "5000");
        kh.addProperty("state", "正常");
        // JsonObject.add replaces any KH_INFO already in the example data, so K001 is the only
        // customer the picker can show.
        t.add("KH_INFO", new JsonArray());
        t.getAsJsonArray("KH_INFO").add(kh);
        JsonObject gys = new JsonObject();
        gys.addProperty("mall_id", "00010001");
        gys.addProperty("gys_id", "G001");
        gys.addProperty("gys_name", "示例供应商");
        gys.addProperty("cls_id", "01");
        gys.addProperty("price_way", "最近价格");
        gys.addProperty("zk_value", "100");
        gys.addProperty("zq_day", "30");
        gys.addProperty("state", "正常");
        gys.addProperty("chg_time", "2022-01-18 09:00:00");
        // This also replaces GYS_INFO, so G001 is the only supplier. Its id is the gys_id the
        // new-product test expects.
        t.add("GYS_INFO", new JsonArray());
        t.getAsJsonArray("GYS_INFO").add(gys);
    };

    // ---- the way in ----

    private static PfActivity openWholesale(AppSession s) throws Exception {
        PfActivity pf = openFromMenu(s, PfActivity.class, "批发管理", WholesaleFragment.class, R.id.lin_cg_gys, () -> { });
        AppSession.pickDrinks(pf);
        return pf;
    }

    private static HousePdActivity openStocktake(AppSession s) throws Exception {
        HousePdActivity a = openFromMenu(s, HousePdActivity.class, "仓库连锁", WarehouseFragment.class, R.id.lin_kcpd, () -> { });
        // 发起盘点 shows that the open-count query has answered with no open count. Touching the
        // screen before then would race that answer.
        waitUntil("the open-count query", () -> text(a, R.id.but_fq_qx).equals("发起盘点"));
        return a;
    }

    // ---- small steps ----

    /** Opens the screen's 业务员 picker and picks 张三. */
    private static void pickSalesman(FragmentActivity a) throws Exception {
        // Works on any screen with a but_ywy button. The wholesale, purchase and stocktake screens
        // all use it.
        AppSession.click(a, R.id.but_ywy);
        waitUntil("the salesman picker", () -> AppSession.dialogWith(a, R.id.rec_sel_user) != null);
        // The dialog is looked up again because the wait only checked that one exists.
        RecyclerView users = AppSession.dialogWith(a, R.id.rec_sel_user).findViewById(R.id.rec_sel_user);
        // The row is found by its shown text "姓名:张三", not by position, so the order of the user
        // list does not matter.
        rowWith(users, "姓名:张三").performClick();
        // idle lets the pick reach the screen's label before the caller asserts on it.
        idle();
    }

    /** Picks customer K001 on the wholesale screen. */
    private static void pickCustomer(PfActivity pf) throws Exception {
        AppSession.click(pf, R.id.but_gys_sel);
        // The wait also needs the 城东超市 row, so a dialog whose list has not filled yet is not
        // tapped.
        waitUntil("the customer picker", () -> AppSession.dialogWith(pf, R.id.rec_count) != null
                && AppSession.findText(AppSession.dialogWith(pf, R.id.rec_count), "城东超市") != null);
        tap(AppSession.dialogWith(pf, R.id.rec_count), "城东超市");
        // "30天" comes from K001's zq_day of 30. Seeing it proves the customer's terms were
        // applied, not just that the dialog closed.
        waitUntil("the customer's terms", () -> text(pf, R.id.tx_zq).equals("30天"));
    }

    // ---- 1. the salesman ----

    @Test
    public void theWholesaleBillCarriesThePickedSalesman() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PfActivity pf = openWholesale(s);
            pickSalesman(pf);
            // The label changes as soon as the pick is made, before any bill exists.
            assertEquals("业务员工:张三", text(pf, R.id.tx_userywyg));
            pickCustomer(pf);
            tapProduct(pf, "可乐330ml");
            AppSession.click(pf, R.id.money_jzshrk);
            waitUntil("the settle dialog", () -> AppSession.dialogWith(pf, R.id.but_shrk) != null);
            AppSession.click(AppSession.dialogWith(pf, R.id.but_shrk), R.id.but_shrk);
            waitUntil("the stored bill", () -> s.server.rowsOf("PF_TRADE").size() == 1);
            // 1002 is the id given to the copied clerk 张三 in DATA, so the bill records the picked
            // salesman rather than the logged-in user.
            assertEquals("1002", s.server.rowsOf("PF_TRADE").get(0).get("yw_user_id").getAsString());
        }
    }

    @Test
    public void thePurchaseBillCarriesThePickedSalesman() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            pickSalesman(a);
            pickSupplier(a);
            tapProduct(a, "矿泉水550ml");
            AppSession.click(a, R.id.money_jzshrk);
            // The purchase settle button is tapped by its 采购入库 text rather than clicked by id.
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            waitUntil("the stored bill", () -> s.server.rowsOf("IN_TRADE").size() == 1);
            // The purchase bill is checked by yw_user_name, while the wholesale test checks
            // yw_user_id.
            assertEquals("张三", s.server.rowsOf("IN_TRADE").get(0).get("yw_user_name").getAsString());
        }
    }

    @Test
    public void theCountIsOpenedUnderThePickedClerk() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            HousePdActivity a = openStocktake(s);
            pickSalesman(a);
            assertEquals("建单员工:张三", text(a, R.id.tx_userywyg));
            AppSession.click(a, R.id.but_fq_qx);
            waitUntil("the new count", () -> s.server.rowsOf("PD_MASTER").size() == 1);
            // A stocktake records the picked clerk in chg_user_name on PD_MASTER.
            assertEquals("张三", s.server.rowsOf("PD_MASTER").get(0).get("chg_user_name").getAsString());
        }
    }

    // ---- 3. the printed wholesale bill, 4. the printed purchase bill ----

    /** Points the receipt printer settings at printer (a network printer, narrow layout, one copy). */
    private static void usePrinter(server.NetPrinterServer printer) {
        // These Hawk settings are the values the print path reads. They are written straight into
        // storage rather than set through any settings screen.
        Hawk.put("equip", 0);
        // The loopback host plus the port that printer reports sends the receipt to the test's own
        // socket.
        Hawk.put("ment", "127.0.0.1:" + printer.getPort());
        Hawk.put("prints", 0);
        Hawk.put("ticketUp", "便民小店");
        Hawk.put("ticketCopies", "1");
    }

    /** What the printer received once it holds text, as GBK text. */
    private static String printed(server.NetPrinterServer printer, String text) throws Exception {
        // Each poll decodes all bytes received so far. The wait ends once the marker text has
        // arrived, so the slip is complete at least up to it.
        waitUntil("the printed " + text, () -> new String(printer.received(), GBK).contains(text));
        return new String(printer.received(), GBK);
    }

    /**
     * Both decodes in printed use this charset, so the Chinese labels in the assertions only match
     * GBK bytes.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Test
    public void aBookedWholesaleBillPrintsAsAWholesaleDocument() throws Exception {
        // Both resources are closed in reverse order when the test ends.
        try (AppSession s = new AppSession(DATA); server.NetPrinterServer printer = new server.NetPrinterServer(0)) {
            PfActivity pf = openWholesale(s);
            pickCustomer(pf);
            tapProduct(pf, "可乐330ml");
            AppSession.click(pf, R.id.money_jzshrk);
            waitUntil("the settle dialog", () -> AppSession.dialogWith(pf, R.id.but_shrk) != null);
            AppSession.click(AppSession.dialogWith(pf, R.id.but_shrk), R.id.but_shrk);
            waitUntil("the stored bill", () -> s.server.rowsOf("PF_TRADE").size() == 1);
            String dhId = s.server.rowsOf("PF_TRADE").get(0).get("dh_id").getAsString();
            AppSession.waitForReplies("the booking's reply"); // stored is not yet handled on screen
            // The printer is set only after booking, so what printer receives comes from the bill
            // query's print button, not from anything the booking did.
            usePrinter(printer);
            AppSession.click(pf, R.id.shop_djcx);
            waitUntil("the bill listed", () -> size(pf, R.id.home_end_list_djcx) == 1);
            // The row is found by its 已出库 state. Its but_xiu_gai button is the one that sends the
            // slip to the printer.
            rowWith(pf.findViewById(R.id.home_end_list_djcx), "已出库").findViewById(R.id.but_xiu_gai).performClick();
            String slip = printed(printer, "合计金额");
            assertTrue(slip, slip.contains("批发单据"));
            assertTrue(slip, slip.contains("单号:" + dhId));
            assertTrue(slip, slip.contains("可乐330ml"));
            // (?s) lets .* cross line breaks, and " *" allows any padding. One 可乐330ml gives 合计金额
            // 2.2 and 合计数量 1.
            assertTrue(slip, slip.matches("(?s).*合计金额: *2\\.2 *合计数量: *1.*"));
            // A wholesale slip carries no 找零 line.
            assertFalse(slip, slip.contains("找零"));
        }
    }

    @Test
    public void aBookedPurchaseBillPrintsFromTheBillQuery() throws Exception {
        try (AppSession s = new AppSession(DATA); server.NetPrinterServer printer = new server.NetPrinterServer(0)) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            tapProduct(a, "矿泉水550ml");
            AppSession.click(a, R.id.money_jzshrk);
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            waitUntil("the stored bill", () -> s.server.rowsOf("IN_TRADE").size() == 1);
            String dhId = s.server.rowsOf("IN_TRADE").get(0).get("dh_id").getAsString();
            // After booking, the purchase screen shows a message dialog. It is closed with tx_yes
            // before the bill query is opened.
            waitUntil("the message", () -> AppSession.dialogWith(a, R.id.del_tx) != null);
            AppSession.click(AppSession.dialogWith(a, R.id.del_tx), R.id.tx_yes);
            usePrinter(printer);
            AppSession.click(a, R.id.shop_djcx);
            waitUntil("the bill listed", () -> size(a, R.id.home_end_list_djcx) == 1);
            rowWith(a.findViewById(R.id.home_end_list_djcx), "已入库").findViewById(R.id.but_xiu_gai).performClick();
            String slip = printed(printer, "合计金额");
            assertTrue(slip, slip.contains("采购进货单据"));
            assertTrue(slip, slip.contains("单号:" + dhId));
            assertTrue(slip, slip.contains("供应商名:示例供应商"));
            assertTrue(slip, slip.contains("矿泉水550ml"));
        }
    }

    // ---- 4. purchase: a new product, fee items ----

    /** The view with this id in the dialog now showing that holds it. */
    private static View inDialog(FragmentActivity a, int id) throws Exception {
        // The resource entry name only labels the wait. It does not affect which dialog is found.
        waitUntil("a dialog with " + a.getResources().getResourceEntryName(id), () -> AppSession.dialogWith(a, id) != null);
        // The dialog is looked up again after the wait, then the view is taken from it by the same
        // id.
        return AppSession.dialogWith(a, id).findViewById(id);
    }

    @Test
    public void aNewProductIsAddedFromThePurchaseScreen() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openPurchase(s);
            AppSession.click(a, R.id.tx_add_shop);
            ((TextView) inDialog(a, R.id.ed_add_shopname)).setText("绿茶500ml");
            // Clicking the class field opens the class tree dialog that rec_tree_dloag belongs to.
            inDialog(a, R.id.ed_ssfenlei).performClick();
            RecyclerView tree = (RecyclerView) inDialog(a, R.id.rec_tree_dloag);
            waitUntil("the class tree", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);
            rowWith(tree, "饮料食品").performClick(); // opens its branch
            idle();
            // 饮料 is in the branch just opened. Its cls_id is the "000101" the stored product is
            // checked for.
            rowWith(tree, "饮料").performClick();
            idle();
            assertEquals("饮料", ((TextView) inDialog(a, R.id.ed_ssfenlei)).getText().toString());
            // tx_scbianma fills ed_binama with a new code, and the code is read once that field is
            // no longer empty.
            inDialog(a, R.id.tx_scbianma).performClick();
            TextView code = (TextView) inDialog(a, R.id.ed_binama);
            // The code arrives later than the click, so its length is polled rather than read at
            // once.
            waitUntil("the new code", () -> code.getText().length() > 0);
            inDialog(a, R.id.ed_zgys).performClick();
            waitUntil("the supplier list", () -> AppSession.dialogWith(a, R.id.rec_count) != null
                    && AppSession.findText(AppSession.dialogWith(a, R.id.rec_count), "示例供应商") != null);
            tap(AppSession.dialogWith(a, R.id.rec_count), "示例供应商");
            assertEquals("示例供应商", ((TextView) inDialog(a, R.id.ed_zgys)).getText().toString());
            inDialog(a, R.id.ed_jbdw).performClick();
            // inDialog is used here only to wait for the wheel dialog.
            inDialog(a, R.id.wheel_view);
            // but_add_gys confirms the wheel's current choice without turning it, so the default
            // unit is taken. The same happens for ed_jjfs below.
            AppSession.dialogWith(a, R.id.wheel_view).findViewById(R.id.but_add_gys).performClick();
            idle();
            inDialog(a, R.id.ed_jjfs).performClick();
            inDialog(a, R.id.wheel_view);
            AppSession.dialogWith(a, R.id.wheel_view).findViewById(R.id.but_add_gys).performClick();
            idle();
            ((TextView) inDialog(a, R.id.ed_lsjg)).setText("3.50");
            inDialog(a, R.id.but_addxz).performClick();
            // The code is read after submitting, and the stored pro_id must equal it.
            String proId = code.getText().toString();
            // Waiting for six rows and reading index 5 expects the new product to be appended
            // after the example data's five.
            waitUntil("the stored product", () -> s.server.rowsOf("V_MALL_PRO_INFO").size() == 6);
            JsonObject saved = s.server.rowsOf("V_MALL_PRO_INFO").get(5);
            assertEquals(proId, saved.get("pro_id").getAsString());
            assertEquals("绿茶500ml", saved.get("pro_name").getAsString());
            assertEquals("000101", saved.get("cls_id").getAsString());
            assertEquals("G001", saved.get("gys_id").getAsString());
            // The sale price is stored as the string typed, "3.50", with no reformatting.
            assertEquals("3.50", saved.get("sale_price").getAsString());
        }
    }

    @Test
    public void aFeeItemIsChargedOnThePurchaseBill() throws Exception {
        // The extra step runs after DATA and adds one fee item, 运费, as the only EX_INFO row.
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            JsonObject fee = new JsonObject();
            fee.addProperty("mall_id", "00010001");
            fee.addProperty("ex_id", "01");
            fee.addProperty("ex_name", "运费");
            fee.addProperty("ex_type", "费用项目");
            fee.addProperty("state", "正常");
            t.add("EX_INFO", new JsonArray());
            t.getAsJsonArray("EX_INFO").add(fee);
        }))) {
            PurchaseActivity a = openPurchase(s);
            pickSupplier(a);
            tapProduct(a, "矿泉水550ml");
            AppSession.click(a, R.id.money_jzshrk);
            TextView fee = (TextView) inDialog(a, R.id.tx_qtfy);
            // the fee items arrive after the dialog opens and an open list keeps what it had: reopen it
            waitUntil("the fee items", () -> {
                fee.performClick();
                idle();
                // Robolectric keeps track of the popup opened last. Clicking the fee field shows
                // its list there.
                PopupWindow open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (AppSession.findText(open.getContentView(), "运费") != null) {
                    return true;
                }
                // Dismissing an incomplete list makes the next click open a fresh one, which is
                // built from the fee items known by then.
                open.dismiss();
                return false;
            });
            PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The list's rows live in rec_pop inside the popup's content view, not in the settle
            // dialog.
            rowWith(list.getContentView().findViewById(R.id.rec_pop), "运费").performClick();
            idle();
            assertEquals("运费", fee.getText().toString());
            ((TextView) inDialog(a, R.id.tx_qtfyMoney)).setText("5");
            // The bill is booked through the settle dialog, which still holds the picked fee and
            // its money.
            tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
            waitUntil("the stored bill", () -> s.server.rowsOf("IN_TRADE").size() == 1);
            JsonObject bill = s.server.rowsOf("IN_TRADE").get(0);
            assertEquals("运费", bill.get("qt_fy_name").getAsString());
            // The fee money is stored as typed, "5".
            assertEquals("5", bill.get("qt_fy_money").getAsString());
        }
    }

    // ---- 2. wholesale: units and price-0 lines ----

    /** Books the wholesale bill now on screen (批发出库, 确认) and returns its stored lines. */
    private static java.util.List<JsonObject> bookWholesale(AppSession s, PfActivity pf) throws Exception {
        // This expects a bill already on screen and no PF_TRADE row yet, because the wait needs
        // exactly one.
        AppSession.click(pf, R.id.money_jzshrk);
        waitUntil("the settle dialog", () -> AppSession.dialogWith(pf, R.id.but_shrk) != null);
        AppSession.click(AppSession.dialogWith(pf, R.id.but_shrk), R.id.but_shrk);
        waitUntil("the stored bill", () -> s.server.rowsOf("PF_TRADE").size() == 1);
        // Returns every PF_TRADE_DETAIL row on the server. With a single bill booked, these are
        // that bill's lines.
        return s.server.rowsOf("PF_TRADE_DETAIL");
    }

    @Test
    public void aMultiUnitProductIsSoldInThePickedUnit() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PfActivity pf = openWholesale(s);
            pickCustomer(pf);
            tapProduct(pf, "矿泉水550ml");
            // Tapping a product that has more than one unit opens the rv_select unit dialog
            // instead of adding a line. Water shows two units here.
            RecyclerView units = (RecyclerView) inDialog(pf, R.id.rv_select);
            assertEquals(2, units.getAdapter().getItemCount());
            // Picking 箱 adds the line in that unit, and the unit is carried to the stored
            // pro_unit.
            rowWith(units, "箱").performClick();
            idle();
            java.util.List<JsonObject> lines = bookWholesale(s, pf);
            assertEquals(1, lines.size());
            assertEquals("箱", lines.get(0).get("pro_unit").getAsString());
        }
    }

    @Test
    public void aProductWithoutPriceIsPricedOnThePad() throws Exception {
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            // Only the product with this id gets pf_price "0". Per the test, a wholesale price of
            // 0 makes tapping the product open the price pad instead of adding a line.
            for (JsonElement p : t.getAsJsonArray("V_MALL_PRO_INFO")) {
                if (p.getAsJsonObject().get("pro_id").getAsString().equals("6901000000028")) {
                    p.getAsJsonObject().addProperty("pf_price", "0");
                }
            }
        }))) {
            PfActivity pf = openWholesale(s);
            pickCustomer(pf);
            tapProduct(pf, "可乐330ml");
            // The pad is expected right after the tap, with no wait, and is asserted to exist
            // first.
            View pad = AppSession.dialogWith(pf, R.id.but_queren);
            assertNotNull("the price pad", pad);
            // The first digit typed is the price, 6. lin_spsl then moves entry to the quantity, so
            // 3 becomes the number, as the stored pro_price "6" and pro_num "3" show.
            AppSession.click(pad, R.id.money_6);
            // Without this tap the 3 would not be entered as the quantity, and the stored pro_num
            // "3" below would not hold.
            AppSession.click(pad, R.id.lin_spsl);
            AppSession.click(pad, R.id.money_3);
            AppSession.click(pad, R.id.but_queren);
            tapProduct(pf, "矿泉水550ml");
            rowWith((RecyclerView) inDialog(pf, R.id.rv_select), "瓶").performClick();
            idle();
            // The pad line gives 6 × 3 = 18.00, and the total includes the water line picked in 瓶.
            assertEquals("19.20", text(pf, R.id.tx_total_pro));
            java.util.List<JsonObject> lines = bookWholesale(s, pf);
            assertEquals("6", lines.get(0).get("pro_price").getAsString());
            assertEquals("3", lines.get(0).get("pro_num").getAsString());
        }
    }
}

/*
 * Checks two unit rules on the purchase screen under Robolectric. openWithSupplier logs in, opens
 * the screen, picks supplier G001 and waits for its terms. The tests then add products by tap,
 * scan or the price/quantity pad. book stores the bill and returns its stored lines for the
 * assertions. book waits for exactly one IN_TRADE row, so each test books once in its own session.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.scan;
import static com.quarator.byksellpad.AppSession.tap;
import static com.quarator.byksellpad.AppSession.tapProduct;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

/**
 * Units on the purchase screen: the sync's multi-unit step and the line a price-0 product gets
 * from the price/quantity pad.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseUnitsTest {

    /** The example data (water sold by 瓶 and by 箱) plus supplier G001, priced from the product's in price. */
    private static final Consumer<JsonObject> DATA = t -> {
        for (JsonElement u : t.getAsJsonArray("USER_INFO")) {
            u.getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
        }
        JsonObject g = new JsonObject();
        g.addProperty("mall_id", "00010001");
        g.addProperty("gys_id", "G001");
        g.addProperty("gys_name", "示例供应商");
        g.addProperty("cls_id", "01");
        // With 档案进价 and no supplier price rows, lines take the product's in price. In the pad
        // test, the scanned water adds 0.80 on top of the pad's 18.00.
        g.addProperty("price_way", "档案进价");
        g.addProperty("zk_value", "100");
        g.addProperty("zq_day", "30");
        g.addProperty("state", "正常");
        g.addProperty("chg_time", "2022-01-18 09:00:00");
        // A new array replaces any GYS_INFO in the example data, leaving G001 as the only supplier
        // listed.
        t.add("GYS_INFO", new JsonArray());
        t.getAsJsonArray("GYS_INFO").add(g);
    };

    /** Logs in as the back-office admin, opens 采购管理 → 采购进货, waits for the sync and picks G001. */
    private static PurchaseActivity openWithSupplier(AppSession s) throws Exception {
        BackStageActivity back = s.logInTo(BackStageActivity.class, "1001", "123456");
        tap(back.getWindow().getDecorView(), "采购管理");
        AppSession.click(back, R.id.lin_cg_jh);
        waitUntil("the purchase screen", () -> shadowOf(back).peekNextStartedActivity() != null);
        PurchaseActivity a = AppSession.open(PurchaseActivity.class, shadowOf(back).getNextStartedActivity());
        AppSession.pickDrinks(a);
        // but_gys_sel opens the supplier dialog, which is recognised by its rec_count list. The
        // wait requires both the dialog and the supplier's name inside it before tapping.
        AppSession.click(a, R.id.but_gys_sel);
        waitUntil("the supplier list", () -> AppSession.dialogWith(a, R.id.rec_count) != null
                && AppSession.findText(AppSession.dialogWith(a, R.id.rec_count), "示例供应商") != null);
        tap(AppSession.dialogWith(a, R.id.rec_count), "示例供应商");
        // tx_zq reading 30天 is the sign that the pick has taken effect on the screen.
        waitUntil("the supplier's terms", () -> text(a, R.id.tx_zq).equals("30天"));
        return a;
    }

    /** Books the bill on screen (采购入库) and returns its stored lines. */
    private static List<JsonObject> book(AppSession s, PurchaseActivity a) throws Exception {
        AppSession.click(a, R.id.money_jzshrk);
        tap(AppSession.dialogWith(a, R.id.but_shrk), "采购入库");
        // The detail rows are read only after the bill row appears.
        waitUntil("the stored bill", () -> s.server.rowsOf("IN_TRADE").size() == 1);
        return s.server.rowsOf("IN_TRADE_DETAIL");
    }

    @Test
    public void aMultiUnitProductTappedAgainIsBoughtInItsFirstUnit() throws Exception {
        try (AppSession s = new AppSession(DATA)) {
            PurchaseActivity a = openWithSupplier(s);
            // Tapping the water twice adds to one line rather than opening a second. The line is
            // kept in 瓶, not 箱, with quantity 2.
            tapProduct(a, "矿泉水550ml");
            tapProduct(a, "矿泉水550ml");
            List<JsonObject> lines = book(s, a);
            assertEquals(1, lines.size());
            assertEquals("瓶", lines.get(0).get("pro_unit").getAsString());
            assertEquals("2", lines.get(0).get("pro_num").getAsString());
        }
    }

    @Test
    public void aProductWithoutPriceIsPricedOnThePad() throws Exception {
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            // Setting the cola's in price to 0 makes tapping it open the price/quantity pad, found
            // by but_queren, instead of adding a line.
            for (JsonElement p : t.getAsJsonArray("V_MALL_PRO_INFO")) {
                if (p.getAsJsonObject().get("pro_id").getAsString().equals("6901000000028")) {
                    p.getAsJsonObject().addProperty("in_price", "0");
                }
            }
        }))) {
            PurchaseActivity a = openWithSupplier(s);
            tapProduct(a, "可乐330ml");
            View pad = AppSession.dialogWith(a, R.id.but_queren);
            assertNotNull("the price pad", pad);
            // The keys enter 6, then lin_spsl moves to the quantity, then 3 and confirm. That
            // gives a cola line of 6 × 3 = 18.00, and the scanned water adds 0.80 for 18.80. The
            // stored cola line comes first, with pro_price 6 and pro_num 3.
            AppSession.click(pad, R.id.money_6);
            AppSession.click(pad, R.id.lin_spsl);
            AppSession.click(pad, R.id.money_3);
            AppSession.click(pad, R.id.but_queren);
            idle();
            scan(a, "6901000000011");
            assertEquals("18.80", text(a, R.id.tx_total_pro));
            List<JsonObject> lines = book(s, a);
            assertEquals(2, lines.size());
            assertEquals("6", lines.get(0).get("pro_price").getAsString());
            assertEquals("3", lines.get(0).get("pro_num").getAsString());
        }
    }

    @Test
    public void aFractionalQuantityOnThePadIsRefused() throws Exception {
        try (AppSession s = new AppSession(DATA.andThen(t -> {
            for (JsonElement p : t.getAsJsonArray("V_MALL_PRO_INFO")) {
                if (p.getAsJsonObject().get("pro_id").getAsString().equals("6901000000028")) {
                    p.getAsJsonObject().addProperty("in_price", "0");
                }
            }
        }))) {
            PurchaseActivity a = openWithSupplier(s);
            tapProduct(a, "可乐330ml");
            View pad = AppSession.dialogWith(a, R.id.but_queren);
            // The same sequence with quantity keys 1, money_dd, 5 is refused with 数量只能为整数, and the
            // pad stays open for a corrected entry.
            AppSession.keys(pad, R.id.money_6, R.id.lin_spsl, R.id.money_1, R.id.money_dd, R.id.money_5, R.id.but_queren);
            AppSession.expectMessage(a, "数量只能为整数");
            assertNotNull("the pad stays open", AppSession.dialogWith(a, R.id.but_queren));
        }
    }
}

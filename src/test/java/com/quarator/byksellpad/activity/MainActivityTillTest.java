/*
 * Drives the till screen end to end through its own views under Robolectric. Each test first
 * builds an AppSession whose consumer edits the server's starting tables, then logs in through
 * till(), presses buttons, scans barcodes and works the dialogs. It checks both the totals on
 * screen and the rows the session's server stored. member and cashierWithout return those table
 * edits, and till, pickMember, editLine, cartLine and clickRow do the UI steps the tests share.
 * Hawk settings a test needs are put before till(), so the login already sees them.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.expectMessage;
import static com.quarator.byksellpad.AppSession.findText;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.keys;
import static com.quarator.byksellpad.AppSession.num;
import static com.quarator.byksellpad.AppSession.printed;
import static com.quarator.byksellpad.AppSession.scan;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.orhanobut.hawk.Hawk;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.Consumer;

import app.cloud.ApiConstants;
import server.NetPrinterServer;

/**
 * The till's (MainActivity) jobs besides plain selling, each from login as the user goes, against
 * the server stand-in: member prices, the other payment ways at checkout, line edits, reprint and
 * cash drawer, the offline start, weighed barcodes and the cloud lookup, void.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTillTest {

    /** A member class with its pricing (price way, discount %) and member 张三 of it with a balance. */
    private static Consumer<JsonObject> member(String priceWay, String zk, String money) {
        // The edit replaces VIP_CLS_INFO and VIP_INFO outright, because JsonObject.add overwrites
        // a member of the same name, so the store has one class "02" and one member tied to it by
        // cls_id. pickMember searches on phone 13800000001, and the 50 starting points are what
        // the points tests count from. priceWay, zk and money pass unchanged into price_way,
        // zk_value and yf_now_money.
        return t -> {
            JsonArray classes = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("cls_id", "02");
            c.addProperty("cls_name", "金卡会员");
            c.addProperty("p_cls_id", "");
            c.addProperty("price_way", priceWay);
            c.addProperty("zk_value", zk);
            c.addProperty("cz_zkk_yn", "否");
            c.addProperty("state", "正常");
            classes.add(c);
            t.add("VIP_CLS_INFO", classes);
            JsonArray vips = new JsonArray();
            JsonObject v = new JsonObject();
            v.addProperty("vip_id", "80000001");
            v.addProperty("mall_id", "00010001");
            v.addProperty("vip_name", "张三");
            v.addProperty("phone", "13800000001");
            v.addProperty("psw", "");
            v.addProperty("yf_now_money", money);
            v.addProperty("now_jf", "50");
            v.addProperty("cls_id", "02");
            v.addProperty("stop_time", "2099-12-31");
            v.addProperty("state", "正常");
            vips.add(v);
            t.add("VIP_INFO", vips);
        };
    }

    /** Logs in as user and waits until the start-up sync has filled the product grid. */
    private static MainActivity till(AppSession s, String user) throws InterruptedException {
        // Every test logs in with password 123456; user picks the USER_INFO row, so "1002" only
        // exists after cashierWithout adds it.
        MainActivity m = s.logInTo(MainActivity.class, user, "123456");
        RecyclerView grid = m.findViewById(R.id.home_end_list3_rec);
        // The adapter stays null until the sync sets it, so the null check guards the cast; a
        // non-empty grid is taken as the sign that start-up loading is done, so later scans find
        // products.
        waitUntil("the product grid", () -> grid.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() > 0);
        return m;
    }

    /** The cart line showing name, laid out. */
    private static View cartLine(MainActivity m, String name) {
        RecyclerView rv = m.findViewById(R.id.home_rec_order);
        // Robolectric runs no layout pass of its own, so the list is measured and laid out at a
        // fixed 1000×2000 to make the RecyclerView bind its rows as child views; only bound
        // children are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), name) != null) {
                return rv.getChildAt(i);
            }
        }
        // Null means no bound row shows the name, which the tests use to assert that a line left
        // the cart.
        return null;
    }

    /** Clicks the list row under root that shows text (laying the list out first). */
    private static void clickRow(View root, String text) {
        // Same fixed layout as in cartLine, here 1000 square, so the rows of a list inside a
        // dialog exist as views before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 1000);
        View row = findText(root, text);
        assertNotNull(text + " in the list", row);
        // findText returns the view holding the text, which can be a child of the row; climbing
        // parents reaches the first clickable ancestor, the row's click target.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // idle lets the work the click posted run before the caller goes on.
        idle();
    }

    /** Looks the member up by phone in the member picker and makes them the sale's member. */
    private static void pickMember(MainActivity m, String phone, String name) throws InterruptedException {
        click(m, R.id.but_selVip);
        View picker = dialogWith(m, R.id.ed_vip_search);
        ((EditText) picker.findViewById(R.id.ed_vip_search)).setText(phone);
        click(picker, R.id.but_vip_query);
        // The lookup answers asynchronously; waiting for the name ensures that but_yes confirms
        // this member and not an empty picker.
        waitUntil(name + "'s details", () -> text(picker, R.id.tx_sv_name).equals(name));
        click(picker, R.id.but_yes);
    }

    /**
     * Asserts exactly one row before returning it, so each use also checks that no extra row was
     * stored.
     */
    private static JsonObject only(AppSession s, String table) {
        assertEquals(table, 1, s.server.rowsOf(table).size());
        return s.server.rowsOf(table).get(0);
    }

    @Test
    public void memberPriceAppliesWhenTheMemberIsChosen() throws Exception {
        try (AppSession s = new AppSession(member("会员价格", "90", "100.00"))) {
            MainActivity m = till(s, "1001");
            scan(m, "6901000000059");
            // 9.90 is the retail price of 6901000000059 with no member chosen.
            assertEquals("9.90", text(m, R.id.rece_price));
            // the class prices at the member price (9.00) less 10%
            pickMember(m, "13800000001", "张三");
            // Worked: 9.00 × 90% = 8.10, and 9.90 − 8.10 = 1.80 shows as the discount.
            assertEquals("8.10", text(m, R.id.rece_price));
            assertEquals("1.80", text(m, R.id.tx_dis_price));
            // 非会员购 drops the member and the price goes back
            click(m, R.id.no_m_shop);
            // Back at 9.90, so dropping the member also drops the member pricing.
            assertEquals("9.90", text(m, R.id.rece_price));
        }
    }

    @Test
    public void memberCardPaysFromTheBalance() throws Exception {
        // andThen runs after member()'s edit, so the class row changed here already exists as
        // element 0.
        try (AppSession s = new AppSession(member("档案售价", "100", "100.00").andThen(t -> {
            JsonObject rule = t.getAsJsonArray("VIP_CLS_INFO").get(0).getAsJsonObject(); // the level's points rule
            rule.addProperty("jf_way", "按总金额");
            rule.addProperty("jf_way_money", "2");
            rule.addProperty("jf_qz_yn", "是");
        }))) {
            MainActivity m = till(s, "1001");
            pickMember(m, "13800000001", "张三");
            scan(m, "6901000000059");
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_huiyuan);
            assertEquals("张三", text(pay, R.id.tx_huiyuan));
            click(pay, R.id.but_huiyuan);
            // The stored row and the result title are awaited separately, since the row reaching
            // the server does not mean the screen has switched to its result yet.
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            assertEquals("会员卡", text(m, R.id.tx_jz_fangshi));
            JsonObject p = only(s, "LS_PAY_DETAIL");
            assertEquals("会员卡", p.get("pay_way").getAsString());
            assertEquals("80000001", p.get("vip_id").getAsString());
            // The card alone covers the whole 9.90, in one pay row that carries the member id.
            assertEquals(9.9, num(p, "pay_money"), 0.001);
            // 100.00 − 9.90 = 90.10 left on the card.
            assertEquals("90.10", only(s, "VIP_INFO").get("yf_now_money").getAsString());
            assertEquals("54", only(s, "VIP_INFO").get("now_jf").getAsString()); // 9.90: a point per 2.00, whole
            // After the sale the till resets, with the total at 0.00 and the member name cleared,
            // which is why the return below picks the member again.
            assertEquals("0.00", text(m, R.id.rece_price));
            assertEquals("", text(m, R.id.tx_vip_name));

            // the member's return takes the points back
            click(m, R.id.but_retgoods);
            pickMember(m, "13800000001", "张三");
            scan(m, "6901000000059");
            // money_tk settles the return, and cash is chosen in its dialog.
            click(m, R.id.money_tk);
            click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
            waitUntil("the return stored", () -> s.server.rowsOf("LS_TRADE").size() == 2);
            // 54 − 4 = 50: the return takes back the 4 points the sale added.
            assertEquals("50", only(s, "VIP_INFO").get("now_jf").getAsString());
        }
    }

    @Test
    public void memberCardWithPasswordPaysItsBalanceAndCashTheRest() throws Exception {
        try (AppSession s = new AppSession(member("档案售价", "100", "5.00").andThen(t ->
                t.getAsJsonArray("VIP_INFO").get(0).getAsJsonObject().addProperty("psw", "123")))) {
            MainActivity m = till(s, "1001");
            pickMember(m, "13800000001", "张三");
            scan(m, "6901000000059");
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_huiyuan);
            click(pay, R.id.but_huiyuan);
            View password = dialogWith(m, R.id.que_ren);
            assertNotNull("the member password", password);
            // "12" is a wrong password; the refusal message is checked before "123" is tried.
            keys(password, R.id.money_1, R.id.money_2);
            click(password, R.id.que_ren);
            expectMessage(m, "密码不正确");
            keys(password, R.id.money_1, R.id.money_2, R.id.money_3);
            click(password, R.id.que_ren);
            // the card pays its 5.00, 4.90 stay unpaid
            assertEquals(4.9, Double.parseDouble(text(pay, R.id.tx_weishou)), 0.001);
            assertEquals(5.0, Double.parseDouble(text(pay, R.id.tx_yishou)), 0.001);
            // Cash covers the 4.90 left. That gives two pay rows, shown as 组合支付, and spends the
            // balance down to 0.00.
            click(pay, R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            assertEquals("组合支付", text(m, R.id.tx_jz_fangshi));
            assertEquals(2, s.server.rowsOf("LS_PAY_DETAIL").size());
            assertEquals("0.00", only(s, "VIP_INFO").get("yf_now_money").getAsString());
        }
    }

    @Test
    public void memberCardWithoutBalanceIsRefused() throws Exception {
        try (AppSession s = new AppSession(member("档案售价", "100", "0"))) {
            MainActivity m = till(s, "1001");
            pickMember(m, "13800000001", "张三");
            scan(m, "6901000000059");
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_huiyuan);
            click(pay, R.id.but_huiyuan);
            expectMessage(m, "余额不足");
            // The refusal leaves the full 9.90 unpaid and nothing stored, so the pay dialog stays
            // open for another way.
            assertEquals("9.90", text(pay, R.id.tx_weishou));
            assertEquals(0, s.server.rowsOf("LS_TRADE").size());
            // cash still settles the sale
            click(pay, R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            assertEquals("现金", only(s, "LS_PAY_DETAIL").get("pay_way").getAsString());
        }
    }

    @Test
    public void payCodeScannedAtCheckoutPaysTheSale() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s, "1001");
            // 6901000000035 sells for 4.50, the amount asserted on the pay row.
            scan(m, "6901000000035");
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.ed_smzfs);
            String code = "284567890123456789";
            // The code is registered with the session's server before it is typed, so the till's
            // payment query finds it paid.
            s.server.markPaid(code);
            EditText field = pay.findViewById(R.id.ed_smzfs);
            field.setText(code);
            // Entry of the code is finished by an Enter press, sent as a down event and then an up
            // event.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            JsonObject p = only(s, "LS_PAY_DETAIL");
            assertEquals("支付宝", p.get("pay_way").getAsString());
            assertEquals(4.5, num(p, "pay_money"), 0.001);
            assertEquals("0.00", text(m, R.id.rece_price));
        }
    }

    @Test
    public void discountActualAndRoundOffThenAnotherAccountSettles() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // deepCopy leaves the first account row untouched; the copy, renamed 银行卡 with number
            // 002, gives the 更多 list a second account to pick.
            JsonObject card = t.getAsJsonArray("SK_ZH_INFO").get(0).getAsJsonObject().deepCopy();
            card.addProperty("zh_name", "银行卡");
            card.addProperty("zh_no", "002");
            t.getAsJsonArray("SK_ZH_INFO").add(card);
        })) {
            MainActivity m = till(s, "1001");
            scan(m, "6901000000059");
            scan(m, "6901000000059");
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_zhekou);
            // Two scans at 9.90 each.
            assertEquals("19.80", text(pay, R.id.tx_yingshou));
            // 折扣 90 (%): 1.98 off
            keys(pay, R.id.money_9, R.id.money_0);
            click(pay, R.id.but_zhekou);
            // 19.80 × 90% = 17.82, so 1.98 off.
            assertEquals("17.82", text(pay, R.id.tx_yingshou));
            assertEquals("1.98", text(pay, R.id.tx_youhui));
            // 实收 17.5: the receivable is what the customer is charged
            keys(pay, R.id.money_1, R.id.money_7, R.id.money_dd, R.id.money_5);
            click(pay, R.id.but_shis);
            // 19.80 − 17.50 = 2.30: 实收 replaces the receivable, and the discount grows to match.
            assertEquals("17.50", text(pay, R.id.tx_yingshou));
            assertEquals("2.30", text(pay, R.id.tx_youhui));
            // 抹零 0.5
            keys(pay, R.id.money_0, R.id.money_dd, R.id.money_5);
            click(pay, R.id.but_moling);
            // 17.50 − 0.50 = 17.00 and 2.30 + 0.50 = 2.80; each step works on the receivable the
            // step before left.
            assertEquals("17.00", text(pay, R.id.tx_yingshou));
            assertEquals("2.80", text(pay, R.id.tx_youhui));
            // 更多: the rest by the bank card account
            click(pay, R.id.but_gengd);
            View more = dialogWith(m, R.id.rec_jz_gengd);
            assertEquals("17.00", text(more, R.id.tx_gd_money));
            clickRow(more, "银行卡");
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            JsonObject sale = only(s, "LS_TRADE");
            // The stored sale matches the final screen, with 17.00 due and 2.80 off.
            assertEquals(17.0, num(sale, "yf_money"), 0.001);
            assertEquals(2.8, num(sale, "yh_money"), 0.001);
            JsonObject p = only(s, "LS_PAY_DETAIL");
            assertEquals("银行卡", p.get("pay_way").getAsString());
            assertEquals(17.0, num(p, "pay_money"), 0.001);
            assertEquals("0.00", text(m, R.id.rece_price));
        }
    }

    /** Opens the line editor of the cart line showing name, types keys and presses action. */
    private static void editLine(MainActivity m, String name, int action, int... keys) {
        View line = cartLine(m, name);
        assertNotNull(name + " in the cart", line);
        // lin_shopclick inside the line opens the editor; idle runs that click before the dialog
        // is looked up.
        line.findViewById(R.id.lin_shopclick).performClick();
        idle();
        // The editor is found as the dialog holding but_updatePrice; keys may be empty, as for
        // delete, which only presses the action.
        View editor = dialogWith(m, R.id.but_updatePrice);
        assertNotNull("the line editor", editor);
        keys(editor, keys);
        click(editor, action);
    }

    @Test
    public void lineEditsRepriceTheCart() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s, "1001");
            scan(m, "6901000000059");
            scan(m, "6901000000059");
            scan(m, "6901000000035");
            scan(m, "6901000000011");
            // 2 × 9.90 + 4.50 + 2.00 = 26.30.
            assertEquals("26.30", text(m, R.id.rece_price));
            // 改价: 洗洁精 at 8.00 each
            editLine(m, "洗洁精500g", R.id.but_updatePrice, R.id.money_8);
            // 2 × 8.00 + 4.50 + 2.00 = 22.50, and 2 × (9.90 − 8.00) = 3.80 shows as the discount.
            assertEquals("22.50", text(m, R.id.rece_price));
            assertEquals("3.80", text(m, R.id.tx_dis_price));
            // 折扣 50 (%) of the line
            editLine(m, "洗洁精500g", R.id.but_zk, R.id.money_5, R.id.but_saom);
            // Half of the repriced 16.00 leaves 8.00, and 8.00 + 6.50 = 14.50, so the line
            // discount works on the edited price.
            assertEquals("14.50", text(m, R.id.rece_price));
            // 核定金额: the line's subtotal set to 10
            editLine(m, "洗洁精500g", R.id.but_xiaoji, R.id.money_1, R.id.but_saom);
            // 10.00 + 6.50 = 16.50: the set subtotal replaces the discounted 8.00.
            assertEquals("16.50", text(m, R.id.rece_price));
            // 赠送: one 方便面 given on top of the one bought
            editLine(m, "方便面", R.id.but_zengson, R.id.money_1);
            // Unchanged, because the gift adds a free unit without charging for it.
            assertEquals("16.50", text(m, R.id.rece_price));
            assertEquals(true, text(cartLine(m, "方便面"), R.id.money_zhe).startsWith("赠:1"));
            // 删除: 矿泉水 leaves the cart
            editLine(m, "矿泉水550ml", R.id.but_delaee);
            assertNull(cartLine(m, "矿泉水550ml"));
            // 16.50 − 2.00 for the removed 矿泉水.
            assertEquals("14.50", text(m, R.id.rece_price));

            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            // With 矿泉水 deleted, only two detail rows are stored.
            assertEquals(2, s.server.rowsOf("LS_TRADE_DETAIL").size());
            for (JsonObject line : s.server.rowsOf("LS_TRADE_DETAIL")) {
                if (line.get("pro_name").getAsString().equals("洗洁精500g")) {
                    assertEquals(10, num(line, "pro_total_price"), 0.001);
                    // The unit price is derived from the set subtotal: 10 / 2 = 5.
                    assertEquals(5, num(line, "pro_price"), 0.001);
                } else {
                    assertEquals("方便面", line.get("pro_name").getAsString());
                    assertEquals(1, num(line, "pro_num"), 0.001);
                    // The bought unit and the gifted unit are stored apart, as pro_num and zs_num.
                    assertEquals(1, num(line, "zs_num"), 0.001);
                }
            }
            assertEquals(14.5, num(only(s, "LS_TRADE"), "yf_money"), 0.001);
        }
    }

    @Test
    public void giftButtonGivesTheLastLineAndClearEmptiesTheCart() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s, "1001");
            scan(m, "6901000000059");
            scan(m, "6901000000035");
            // 赠送 gives the line just added (the checked one)
            click(m, R.id.but_gives);
            // 9.90 alone: the 4.50 方便面 line became a gift.
            assertEquals("9.90", text(m, R.id.rece_price));
            assertEquals(true, text(cartLine(m, "方便面"), R.id.money_zhe).startsWith("赠:1"));
            // An empty marker shows that the gift touched only the last line.
            assertEquals("", text(cartLine(m, "洗洁精500g"), R.id.money_zhe));
            // 清空
            click(m, R.id.but_deleteAll);
            assertEquals("0.00", text(m, R.id.rece_price));
            assertNull(cartLine(m, "洗洁精500g"));
            assertNull(cartLine(m, "方便面"));
        }
    }

    @Test
    public void giftedLineTakesAPriceEdit() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s, "1001");
            scan(m, "6901000000059");
            scan(m, "6901000000035");
            click(m, R.id.but_gives);
            editLine(m, "方便面", R.id.but_updatePrice, R.id.money_8);
            // The total stays 9.90 and the gift mark holds, so a price edit on a gifted line
            // charges nothing.
            assertEquals("9.90", text(m, R.id.rece_price));
            assertEquals(true, text(cartLine(m, "方便面"), R.id.money_zhe).startsWith("赠:1"));
        }
    }

    /** A cashier 1002 of group 02, in a store whose groups lack the rights named. */
    private static Consumer<JsonObject> cashierWithout(String... rights) {
        return t -> {
            // The new user is a copy of the first user's row, so every other field matches it.
            JsonObject user = t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().deepCopy();
            user.addProperty("user_id", "1002");
            user.addProperty("user_name", "收银员");
            user.addProperty("cls_id", "02");
            t.getAsJsonArray("USER_INFO").add(user);
            // Links 1002 to group 02 in USER_MALL_CLS_INFO, copied from the first user's row.
            JsonObject mallCls = t.getAsJsonArray("USER_MALL_CLS_INFO").get(0).getAsJsonObject().deepCopy();
            mallCls.addProperty("user_id", "1002");
            mallCls.addProperty("cls_id", "02");
            t.getAsJsonArray("USER_MALL_CLS_INFO").add(mallCls);
            // The rights table is rebuilt: each right not named is copied with cls_id 02, and
            // named ones are dropped. Only copies are kept, so every row left belongs to group 02.
            JsonArray kept = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("USER_CLS_QX_INFO")) {
                if (!Arrays.asList(rights).contains(e.getAsJsonObject().get("qx_name").getAsString())) {
                    JsonObject right = e.getAsJsonObject().deepCopy();
                    right.addProperty("cls_id", "02");
                    kept.add(right);
                }
            }
            t.add("USER_CLS_QX_INFO", kept);
        };
    }

    @Test
    public void lineEditAndVoidAreRefusedWithoutTheRight() throws Exception {
        try (AppSession s = new AppSession(cashierWithout("零售修单价", "零售整单作废"))) {
            MainActivity m = till(s, "1002");
            scan(m, "6901000000059");
            editLine(m, "洗洁精500g", R.id.but_updatePrice, R.id.money_8);
            expectMessage(m, "无此权限,请联系管理员");
            // The refused price edit leaves the total at 9.90.
            assertEquals("9.90", text(m, R.id.rece_price));
            // The editor stays open after a refusal, and finis_dload closes it before the next
            // edit.
            click(dialogWith(m, R.id.but_updatePrice), R.id.finis_dload);
            // the rights the group has still work
            editLine(m, "洗洁精500g", R.id.but_updateNum, R.id.money_3);
            // 3 × 9.90 = 29.70.
            assertEquals("29.70", text(m, R.id.rece_price));
            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_zuofei), R.id.but_zuofei);
            expectMessage(m, "无此权限,请联系管理员");
            // A refused void leaves the cart and total as they were.
            assertEquals("29.70", text(m, R.id.rece_price));
        }
    }

    @Test
    public void voidDropsTheWholeSale() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s, "1001");
            scan(m, "6901000000059");
            scan(m, "6901000000035");
            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_zuofei), R.id.but_zuofei);
            // The void closes the pay dialog, empties the cart and stores no sale.
            assertNull(dialogWith(m, R.id.but_zuofei));
            assertEquals("0.00", text(m, R.id.rece_price));
            assertNull(cartLine(m, "洗洁精500g"));
            assertEquals(0, s.server.rowsOf("LS_TRADE").size());
            // the next sale starts empty
            scan(m, "6901000000011");
            // 2.00 alone shows that no earlier line carried over.
            assertEquals("2.00", text(m, R.id.rece_price));
        }
    }

    @Test
    public void reprintLastReceiptAndOpenTheDrawer() throws Exception {
        // NetPrinterServer(0) binds a free port, read back by getPort for the "ment" setting; the
        // session and the printer both close when the try ends.
        try (AppSession s = new AppSession(t -> { }); NetPrinterServer printer = new NetPrinterServer(0)) {
            // These settings must be in place before till(), so the login that follows reads them.
            Hawk.put("equip", 0);
            Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            Hawk.put("prints", 0);
            Hawk.put("ticketCopies", "1");
            Hawk.put("print_xp", false);
            MainActivity m = till(s, "1001");
            // no sale yet: nothing to reprint
            click(m, R.id.but_thump);
            expectMessage(m, "暂无上一单");
            // a sale with receipts off, then 重打 prints it
            scan(m, "6901000000059");
            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            // 重打 reprints the bill the sale's reply named, so that reply must be in
            waitUntil("the result", () -> text(m, R.id.title_bt).equals("收款成功"));
            // The reprint must hold this stored sale's dh_id and its product name.
            String dh = only(s, "LS_TRADE").get("dh_id").getAsString();
            click(m, R.id.but_thump);
            String receipt = printed(printer, dh);
            assertEquals(receipt, true, receipt.contains(dh) && receipt.contains("洗洁精500g"));
            // 钱箱: the drawer kick (ESC p)
            click(m, R.id.but_cashBox);
            String kick = printed(printer, "\u001bp");
            assertEquals(true, kick.contains("\u001bp"));
        }
    }

    @Test
    public void weighedBarcodesPriceTheLine() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // The fourth product row (index 3) serves as a template; pro_id 10001 matches the code
            // inside the barcodes, at 6.00 each.
            JsonObject banana = t.getAsJsonArray("V_MALL_PRO_INFO").get(3).getAsJsonObject().deepCopy();
            banana.addProperty("pro_id", "10001");
            banana.addProperty("pro_name", "香蕉");
            banana.addProperty("sale_price", "6.00");
            t.getAsJsonArray("V_MALL_PRO_INFO").add(banana);
        })) {
            MainActivity m = till(s, "1001");
            // 13 characters: prefix 20, code 10001, amount 008.50
            scan(m, "2010001008505");
            // The amount in the barcode becomes the line price.
            assertEquals("8.50", text(m, R.id.rece_price));
            // The quantity is derived: 8.50 / 6.00 = 1.41666…, shown as 1.416, so it is cut to
            // three decimals, not rounded to 1.417.
            assertEquals("1.416", text(cartLine(m, "香蕉"), R.id.shop_num));
            // 18 characters: prefix 20, code 10001, weight 1.25, amount 0007.50
            scan(m, "201000101250007505");
            // 8.50 + 7.50 = 16.00.
            assertEquals("16.00", text(m, R.id.rece_price));
            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            double weight = 0;
            for (JsonObject line : s.server.rowsOf("LS_TRADE_DETAIL")) {
                weight += num(line, "pro_num");
            }
            // 1.416 + 1.25 = 2.666: the stored quantity keeps the three-decimal weight, not
            // 1.41666.
            assertEquals(2.666, weight, 0.0001);
        }
    }

    @Test
    public void unknownBarcodeIsLookedUpInTheCloudAndSold() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // The first cloud row is copied under barcode 6923450000013, with sale price 3.50 and
            // vip price 3.20.
            JsonObject tea = t.getAsJsonArray("CLOUD_PRO_INFO").get(0).getAsJsonObject().deepCopy();
            tea.addProperty("pro_id", "6923450000013");
            tea.addProperty("pro_name", "绿茶500ml");
            tea.addProperty("sale_price", "3.50");
            tea.addProperty("vip_price", "3.20");
            t.getAsJsonArray("CLOUD_PRO_INFO").add(tea);
        })) {
            // Put before till() so the login reads it; a code then missing from both local and
            // cloud tables gives 云端无此商品.
            Hawk.put("gvPos_spBcz", true);
            MainActivity m = till(s, "1001");
            scan(m, "6923450000099");
            expectMessage(m, "云端无此商品");
            scan(m, "6923450000013");
            waitUntil("the cloud product", () -> dialogWith(m, R.id.but_queren) != null);
            View add = dialogWith(m, R.id.but_queren);
            assertEquals("绿茶500ml", text(add, R.id.ed_add_shopname));
            // The form fills in the sale price 3.50, not the vip price 3.20.
            assertEquals("3.50", text(add, R.id.ed_lsjg));
            ((EditText) add.findViewById(R.id.ed_xs_num)).setText("1");
            click(add, R.id.but_queren);
            expectMessage(m, "操作成功!");
            JsonObject stored = null;
            // The store's product table is searched by pro_id, and the loop keeps the last match.
            for (JsonObject p : s.server.rowsOf("V_MALL_PRO_INFO")) {
                if (p.get("pro_id").getAsString().equals("6923450000013")) {
                    stored = p;
                }
            }
            assertNotNull("stored by the store", stored);
            assertEquals("绿茶500ml", stored.get("pro_name").getAsString());
            assertNotNull(cartLine(m, "绿茶500ml"));
            assertEquals("3.50", text(m, R.id.rece_price));
        } finally {
            // the setting is read into a static at login; later logins without it must not inherit it
            BaseApp.retryFlag = false;
        }
    }

    @Test
    public void tillStartsFromLocalTablesWhenTheServerIsGone() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity first = till(s, "1001");
            // The first login fills the local tables; finishing it lets a second login run from
            // the login screen.
            first.finish();
            // 收银设置: no data update at start; then the store server goes away after login
            Hawk.put("gvPos_lsSjGx", false);
            ActivityController<LoginActivity> login =
                    Robolectric.buildActivity(LoginActivity.class).setup();
            idle();
            AppSession.typeInto(login.get(), R.id.login_user, "1001");
            AppSession.typeInto(login.get(), R.id.login_password, "123456");
            ((CheckBox) login.get().findViewById(R.id.ck_box)).setChecked(true);
            click(login.get(), R.id.log_den);
            // Waits until login has queued the MainActivity intent, so the API can be redirected
            // before that activity starts.
            waitUntil("the till started", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
            // Binding port 0 yields a free port; closing it leaves nothing listening there, so
            // calls to it cannot connect.
            ServerSocket gone = new ServerSocket(0);
            int deadPort = gone.getLocalPort();
            gone.close();
            ApiConstants.pointAt(null, deadPort);
            // open starts MainActivity from the queued intent, so its start-up runs while the
            // server is unreachable.
            MainActivity m = AppSession.open(MainActivity.class,
                    shadowOf(login.get()).getNextStartedActivity());
            RecyclerView grid = m.findViewById(R.id.home_end_list3_rec);
            // The grid has rows at once with no wait, taken from the local tables.
            assertEquals(true, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() > 0);
            scan(m, "6901000000059");
            assertEquals("9.90", text(m, R.id.rece_price));
        }
    }
}

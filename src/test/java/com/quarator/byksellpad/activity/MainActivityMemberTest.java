/*
 * Drives the member features of the selling screen and supplies the helpers that
 * MainActivityMemberHistoryTest reuses. A test passes AppSession a lambda that adds JSON tables,
 * usually starting with members. It logs in through till, which returns only after products and
 * users have synced. It then clicks through dialogs, found by a view id they hold, and waits on
 * text that arrives asynchronously. Tests end by checking the screen and, where a write matters,
 * the rows the server holds.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.expectMessage;
import static com.quarator.byksellpad.AppSession.findText;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member jobs of the selling screen, from login as 1001 against the server stand-in: member
 * lookup and the member panel, adding a member, recharge and points, coupons, count cards, a new
 * product registered at the till.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMemberTest {

    /**
     * Builds one VIP_INFO row for shop 00010001 with an empty psw, class 01 普通会员, zk_value 100 and
     * pricing 档案售价. Money and points are passed as strings, such as "100.00" and "50". Tests that
     * need another pricing overwrite price_way afterwards.
     */
    static JsonObject vip(String id, String name, String phone, String money, String points) {
        JsonObject v = new JsonObject();
        v.addProperty("vip_id", id);
        v.addProperty("mall_id", "00010001");
        v.addProperty("vip_name", name);
        v.addProperty("phone", phone);
        v.addProperty("psw", "");
        v.addProperty("yf_now_money", money);
        v.addProperty("now_jf", points);
        v.addProperty("cls_id", "01");
        v.addProperty("cls_name", "普通会员");
        v.addProperty("zk_value", "100");
        v.addProperty("price_way", "档案售价");
        v.addProperty("stop_time", "2099-12-31");
        v.addProperty("vip_bir", "1990-05-01");
        v.addProperty("state", "正常");
        return v;
    }

    static void members(JsonObject t) {
        JsonArray vips = new JsonArray();
        // 李四 and 李小四 share 李, which gives lookup several hits, while the phone numbers tell all
        // three apart.
        vips.add(vip("80000001", "张三", "13800000001", "100.00", "50"));
        vips.add(vip("80000002", "李四", "13800000002", "20.00", "0"));
        vips.add(vip("80000003", "李小四", "13900000003", "0", "0"));
        t.add("VIP_INFO", vips);
        // the tables the start-up sync asks for that the example data leaves out
        for (String name : new String[]{"COLOR_INFO", "SIZE_INFO", "PRO_COLOR_SIZE_INFO", "T_SYSTEM_OPTION", "T_CX_MASTER",
                "T_CX_MALL_LIST", "T_CX_DETIAL_QC_ZK", "T_CX_DETIAL_QC_MJ", "T_CX_DETIAL_DQ_ZK", "T_CX_DETIAL_DP_CX",
                "T_CX_DETIAL_DP_ZK", "T_CX_DETIAL_DP_MJ", "T_CX_DETIAL_GD_TC", "T_CX_DETIAL_GD_TC_PRO"}) {
            // Only absent tables get an empty array, so a table the seed already filled keeps its
            // rows.
            if (!t.has(name)) {
                t.add(name, new JsonArray());
            }
        }
    }

    /**
     * Builds one VIP_CLS_INFO row; an empty parent makes a top-level class.
     */
    static JsonObject cls(String id, String name, String parent) {
        JsonObject c = new JsonObject();
        c.addProperty("cls_id", id);
        c.addProperty("cls_name", name);
        c.addProperty("p_cls_id", parent);
        c.addProperty("mall_id", "00010001");
        c.addProperty("state", "正常");
        return c;
    }

    /** Clicks the list row under root that shows text (laying the list out first if needed). */
    static void clickRow(View root, String text) {
        // Tries first without layout. A list not yet laid out has no row views, so the 1000 by
        // 1000 layout runs only when the text is missing.
        View row = findText(root, text);
        if (row == null) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1000, 1000);
            row = findText(root, text);
        }
        assertNotNull(text + " in the list", row);
        // Climbs from the text view to its nearest clickable ancestor, the row that takes the
        // click.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Runs the work the click posted before returning.
        AppSession.idle();
    }

    /** Logs in as 1001 and waits for the start-up sync to fill the product grid. */
    static MainActivity till(AppSession s) throws InterruptedException {
        MainActivity m = s.logInTo(MainActivity.class, "1001", "123456");
        RecyclerView grid = m.findViewById(R.id.home_end_list3_rec);
        // The grid's BaseQuickAdapter gains data only after the product sync, and the user table
        // fills during start-up. Both waits finish before any test step that needs products or
        // staff.
        waitUntil("the product grid", () -> grid.getAdapter() != null
                && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().isEmpty());
        waitUntil("the users synced", () -> BaseApp.getInstance().getDaoSession().getUserInfoDao().count() > 0);
        return m;
    }

    private static View openPicker(MainActivity m) throws InterruptedException {
        click(m, R.id.but_selVip);
        // The picker is the dialog holding ed_vip_search.
        View d = dialogWith(m, R.id.ed_vip_search);
        assertNotNull("member picker", d);
        return d;
    }

    private static void search(View picker, String key) {
        ((EditText) picker.findViewById(R.id.ed_vip_search)).setText(key);
        click(picker, R.id.but_vip_query);
    }

    /** Looks the member up by key and makes them the sale's member. */
    static void pickMember(MainActivity m, String key, String name) throws InterruptedException {
        View picker = openPicker(m);
        search(picker, key);
        // but_yes is pressed only once the looked-up name shows, so the confirmed member is this
        // one.
        waitUntil(name + "'s details", () -> text(picker, R.id.tx_sv_name).equals(name));
        click(picker, R.id.but_yes);
    }

    @Test
    public void memberLookupFillsThePanel() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members)) {
            MainActivity m = till(s);
            View picker = openPicker(m);

            // none: the user is told
            search(picker, "13700000000");
            // The not-found message is a dialog holding del_tx and must be closed with tx_yes
            // before the next search.
            waitUntil("no member message", () -> dialogWith(m, R.id.del_tx) != null);
            View msg = dialogWith(m, R.id.del_tx);
            assertEquals("查无此会员!", text(msg, R.id.del_tx));
            click(msg, R.id.tx_yes);

            // several: a list under the search box to pick from
            search(picker, "李");
            // With 李 matching two members, the results come in a popup, found through
            // Robolectric's latest popup window once it shows.
            waitUntil("the popup list", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "姓名:李小四");
            // Picking 李小四 fills the picker with that member's phone.
            assertEquals("13900000003", text(picker, R.id.tx_sv_phone));

            // one: its details, then confirmed into the member panel
            search(picker, "13800000001");
            waitUntil("张三's details", () -> text(picker, R.id.tx_sv_name).equals("张三"));
            // Balance 100.00 and points 50 come from the members seed.
            assertEquals("100.00", text(picker, R.id.tx_sv_balance));
            click(picker, R.id.but_yes);
            assertEquals("80000001", ((TextView) m.findViewById(R.id.tx_vipZxId)).getText().toString());
            assertEquals("张三", ((TextView) m.findViewById(R.id.tx_vipZxName)).getText().toString());
            assertEquals("50", ((TextView) m.findViewById(R.id.tx_vipZxJf)).getText().toString());
        }
    }

    @Test
    public void addedMemberIsFoundByLookup() throws Exception {
        try (AppSession s = new AppSession(t -> {
            members(t);
            JsonArray classes = new JsonArray();
            // Two top-level classes: 0101 普通会员 and 0102 金卡会员.
            classes.add(cls("0101", "普通会员", ""));
            classes.add(cls("0102", "金卡会员", ""));
            t.add("VIP_CLS_INFO", classes);
        })) {
            MainActivity m = till(s);
            View picker = openPicker(m);
            click(picker, R.id.but_vip_add);
            View add = dialogWith(m, R.id.tx_vipname);
            assertNotNull("add-member dialog", add);
            // the store's default class first, then 金卡会员 picked from the class tree
            waitUntil("the default class", () -> text(add, R.id.tx_ssfl).equals("普通会员"));
            click(add, R.id.tx_ssfl);
            waitUntil("the class tree", () -> dialogWith(m, R.id.rec_tree_dloag) != null);
            clickRow(dialogWith(m, R.id.rec_tree_dloag), "金卡会员");
            assertEquals("金卡会员", text(add, R.id.tx_ssfl));
            // the card id the store hands out next
            click(add, R.id.img_main_vipid);
            // Seeded ids end at 80000003; the id handed out is 80000004.
            waitUntil("the new card id", () -> text(add, R.id.tx_vipid).equals("80000004"));
            ((EditText) add.findViewById(R.id.tx_vipname)).setText("王五");
            ((EditText) add.findViewById(R.id.tx_vip_phone)).setText("13600000005");
            click(add, R.id.but_add);
            waitUntil("saved", () -> dialogWith(m, R.id.del_tx) != null);
            View msg = dialogWith(m, R.id.del_tx);
            assertEquals("操作成功!", text(msg, R.id.del_tx));
            click(msg, R.id.tx_yes);

            View again = openPicker(m);
            search(again, "13600000005");
            // The new member is found by phone, with the card id and the class picked in the tree.
            waitUntil("王五 found", () -> text(again, R.id.tx_sv_name).equals("王五"));
            assertEquals("80000004", text(again, R.id.tx_sv_card));
            assertEquals("金卡会员", text(again, R.id.tx_sv_level));
        }
    }

    @Test
    public void rechargeByRuleAndPointsMoveTheMember() throws Exception {
        try (AppSession s = new AppSession(t -> {
            members(t);
            JsonArray rules = new JsonArray();
            JsonObject r = new JsonObject();
            // Rule R01: a recharge of 100 gives 20 more and 10 points.
            r.addProperty("rule_id", "R01");
            r.addProperty("rule_name", "充100送20");
            r.addProperty("cz_money", "100");
            r.addProperty("zs_money", "20");
            r.addProperty("zs_jf_value", "10");
            r.addProperty("mall_id", "00010001");
            r.addProperty("state", "正常");
            rules.add(r);
            t.add("VIP_CZ_RULE", rules);
        })) {
            MainActivity m = till(s);
            pickMember(m, "13800000001", "张三");

            // recharge: the rule fills amount and gift, paid in cash
            click(m, R.id.tx_vipZXChongPrce);
            waitUntil("the recharge dialog", () -> dialogWith(m, R.id.rec_czfa) != null);
            View cz = dialogWith(m, R.id.rec_czfa);
            // Before recharging, tx_cardPrice shows 张三's 100.00.
            assertEquals("100.00", text(cz, R.id.tx_cardPrice));
            // Picking the rule row fills amount 100 and gift 20.
            clickRow(cz, "充值100");
            assertEquals("100", text(cz, R.id.ed_cz_money));
            assertEquals("20", text(cz, R.id.tx_zs_money));
            click(cz, R.id.but_cz_cash);
            expectMessage(m, "操作成功");
            // 100.00 + 100 + 20 gift = 220.00; points 50 + the rule's 10 = 60.
            assertEquals("220.00", ((TextView) m.findViewById(R.id.tx_vipMoney)).getText().toString());
            assertEquals("60", ((TextView) m.findViewById(R.id.tx_vip_Jf)).getText().toString());

            // points: 30 added, then 20 taken
            click(m, R.id.tx_vipZXChongJf);
            waitUntil("the points dialog", () -> dialogWith(m, R.id.but_zj) != null);
            View jf = dialogWith(m, R.id.but_zj);
            // Keypad 3 then 0 types 30; but_zj adds it: 60 + 30 = 90.
            click(jf, R.id.money_3);
            click(jf, R.id.money_0);
            click(jf, R.id.but_zj);
            expectMessage(m, "操作成功");
            assertEquals("90", text(jf, R.id.tx_cardJifen));
            click(m, R.id.tx_vipZXChongJf);
            // A fresh points dialog is opened for the deduction.
            waitUntil("the points dialog", () -> dialogWith(m, R.id.but_kj) != null);
            View jf2 = dialogWith(m, R.id.but_kj);
            // 2 then 0 types 20; but_kj takes it off: 90 - 20 = 70.
            click(jf2, R.id.money_2);
            click(jf2, R.id.money_0);
            click(jf2, R.id.but_kj);
            expectMessage(m, "操作成功");
            assertEquals("70", text(jf2, R.id.tx_cardJifen));

            // and the member's stored balance and points are what lookup now finds
            View picker = openPicker(m);
            search(picker, "13800000001");
            // Waits on the points because the picker fills asynchronously; both values must have
            // been stored, not just shown.
            waitUntil("张三 again", () -> text(picker, R.id.tx_sv_points).equals("70"));
            assertEquals("220.00", text(picker, R.id.tx_sv_balance));
        }
    }

    @Test
    public void countCardIsUsedOnce() throws Exception {
        try (AppSession s = new AppSession(t -> {
            members(t);
            JsonArray cards = new JsonArray();
            JsonObject c = new JsonObject();
            // 张三 owns 3 uses of 洗车 (XM01).
            c.addProperty("vip_id", "80000001");
            c.addProperty("mall_id", "00010001");
            c.addProperty("xm_id", "XM01");
            c.addProperty("xm_name", "洗车");
            c.addProperty("xm_count", "3");
            cards.add(c);
            t.add("VIP_CK_INFO", cards);
        })) {
            MainActivity m = till(s);
            pickMember(m, "13800000001", "张三");
            click(m, R.id.shop_huiyuan);
            View list = m.findViewById(R.id.rec_yyxmlist);
            // Lays the list out inside the wait, because rows are bound only at layout and the
            // data arrives asynchronously.
            waitUntil("the member's count cards", () -> {
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 1000);
                return findText(list, "3次") != null;
            });
            View row = findText(list, "洗车");
            // Climbs to the list's direct child, the whole row, so tx_cksy is found in this row.
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            click(row, R.id.tx_cksy);
            View confirm = dialogWith(m, R.id.del_tx);
            assertEquals("确认使用一次 洗车 ?", text(confirm, R.id.del_tx));
            click(confirm, R.id.tx_yes);
            expectMessage(m, "使用成功!");

            // Lays out again so the row shows the new count.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 1000);
            assertNotNull(findText(list, "2次"));
            // The server's row drops from 3 to 2.
            assertEquals("2", s.server.rowsOf("VIP_CK_INFO").get(0).get("xm_count").getAsString());
        }
    }

    @Test
    public void productRegisteredAtTheTillIsFoundAndSold() throws Exception {
        try (AppSession s = new AppSession(t -> {
            members(t);
            JsonArray gys = new JsonArray();
            JsonObject g = new JsonObject();
            // Supplier G001, which the supplier list offers as 示例供应商.
            g.addProperty("gys_id", "G001");
            g.addProperty("gys_name", "示例供应商");
            g.addProperty("cls_id", "01");
            g.addProperty("mall_id", "00010001");
            g.addProperty("state", "正常");
            gys.add(g);
            t.add("GYS_INFO", gys);
        })) {
            MainActivity m = till(s);
            click(m, R.id.tx_add_shop);
            View add = dialogWith(m, R.id.but_addxz);
            assertNotNull("add-product dialog", add);
            ((EditText) add.findViewById(R.id.ed_add_shopname)).setText("绿茶500ml");
            // class from the tree, then the code the store hands out next under it
            click(add, R.id.ed_ssfenlei);
            waitUntil("the class tree", () -> dialogWith(m, R.id.rec_tree_dloag) != null);
            clickRow(dialogWith(m, R.id.rec_tree_dloag), "饮料食品"); // opens its branch
            clickRow(dialogWith(m, R.id.rec_tree_dloag), "饮料");
            assertEquals("饮料", text(add, R.id.ed_ssfenlei));
            // Asks for a new code under the chosen class. The code, 6901000000060, is then used to
            // find the stored row and to scan.
            click(add, R.id.tx_scbianma);
            waitUntil("the new code", () -> text(add, R.id.ed_binama).equals("6901000000060"));
            // supplier from the list, unit and pricing from the wheels
            click(add, R.id.ed_zgys);
            waitUntil("the supplier list", () -> dialogWith(m, R.id.rec_count) != null);
            clickRow(dialogWith(m, R.id.rec_count), "示例供应商");
            assertEquals("示例供应商", text(add, R.id.ed_zgys));
            click(add, R.id.ed_jbdw);
            // but_add_gys confirms the wheel's current choice untouched: 个 for the unit here, and
            // 普通 for pricing below.
            click(dialogWith(m, R.id.wheel_view), R.id.but_add_gys);
            assertEquals("个", text(add, R.id.ed_jbdw));
            click(add, R.id.ed_jjfs);
            click(dialogWith(m, R.id.wheel_view), R.id.but_add_gys);
            assertEquals("普通", text(add, R.id.ed_jjfs));
            ((EditText) add.findViewById(R.id.ed_lsjg)).setText("3.50");
            // Saving must close the dialog and write a V_MALL_PRO_INFO row.
            click(add, R.id.but_addxz);
            expectMessage(m, "操作成功!");
            assertEquals(null, dialogWith(m, R.id.but_addxz));
            JsonObject stored = null;
            // Scans every stored product for the new code; if several match, the last one wins.
            for (JsonObject p : s.server.rowsOf("V_MALL_PRO_INFO")) {
                if (p.get("pro_id").getAsString().equals("6901000000060")) {
                    stored = p;
                }
            }
            assertNotNull("stored by the store", stored);
            assertEquals("G001", stored.get("gys_id").getAsString());
            // The stored row carries supplier G001 and class id 000101.
            assertEquals("000101", stored.get("cls_id").getAsString());

            // scanned at the till, it goes into the cart at its price
            EditText search = m.findViewById(R.id.ed_query_shop);
            search.setText("6901000000060");
            // Enter is sent as a key down then a key up on the search box; idle then runs the
            // lookup that adds the code to the cart.
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            AppSession.idle();
            // The cart total equals the entered 3.50.
            assertEquals("3.50", ((TextView) m.findViewById(R.id.rece_price)).getText().toString());
        }
    }

    /**
     * Builds one KQ_INFO coupon in shop 00010001 for vipId, marked 全部通用 and 已领取, with
     * rule_xf_money 0.
     */
    static JsonObject coupon(String id, String vipId, String clsName, String money) {
        JsonObject k = new JsonObject();
        k.addProperty("kq_id", id);
        k.addProperty("vip_id", vipId);
        k.addProperty("mall_id", "00010001");
        k.addProperty("cls_name", clsName);
        k.addProperty("kq_money", money);
        k.addProperty("rule_xf_money", "0");
        k.addProperty("use_fw", "全部通用");
        k.addProperty("state", "已领取");
        return k;
    }

    @Test
    public void memberCouponPaysPartOfTheSale() throws Exception {
        try (AppSession s = new AppSession(t -> {
            members(t);
            JsonArray kq = new JsonArray();
            // Only KQ001 belongs to 张三; KQ002 is 李四's.
            kq.add(coupon("KQ001", "80000001", "一元券", "1"));
            kq.add(coupon("KQ002", "80000002", "五元券", "5"));
            t.add("KQ_INFO", kq);
        })) {
            MainActivity m = till(s);
            pickMember(m, "13800000001", "张三");
            EditText search = m.findViewById(R.id.ed_query_shop);
            search.setText("6901000000059");
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            AppSession.idle();
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_xianjin);
            assertNotNull("the checkout dialog", pay);
            // The unpaid amount before any coupon, the baseline for both checks below.
            double unpaid = Double.parseDouble(text(pay, R.id.tx_weishou));

            // 更多 → 代金券: the member's own coupons only; one picked and applied
            click(pay, R.id.but_gengd);
            // 更多 opens a dialog whose but_gd_kq entry opens the coupon dialog.
            click(dialogWith(m, R.id.but_gd_kq), R.id.but_gd_kq);
            waitUntil("the member's coupons", () -> dialogWith(m, R.id.rec_kq) != null);
            View kq = dialogWith(m, R.id.rec_kq);
            // 确认 with no number looks up no coupon: nothing comes off the bill
            click(kq, R.id.que_ren);
            expectMessage(m, "请输入卡券号码");
            // Lets the replies to the empty 确认 settle before checking that unpaid is unchanged.
            AppSession.waitForReplies("the empty lookup");
            assertEquals(unpaid, Double.parseDouble(text(pay, R.id.tx_weishou)), 0.001);
            // Picking the row fills ed_kqId with KQ001; 李四's 五元券 is not listed.
            clickRow(kq, "一元券");
            assertEquals(null, findText(kq, "五元券"));
            assertEquals("KQ001", text(kq, R.id.ed_kqId));
            // the number can as well be typed in
            EditText kqId = kq.findViewById(R.id.ed_kqId);
            // Clears the field, then appends KQ001, entering the id as text rather than through
            // the row.
            kqId.setText("");
            kqId.append("KQ001");
            click(kq, R.id.que_ren);
            waitUntil("the coupon applied", () -> dialogWith(m, R.id.rec_kq) == null);
            // The 1-yuan coupon lowers unpaid by exactly 1.
            assertEquals(unpaid - 1, Double.parseDouble(text(pay, R.id.tx_weishou)), 0.001);

            // the rest in cash; the sale's payments hold the coupon
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("50");
            pay.findViewById(R.id.but_xianjin).performClick();
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            boolean couponPaid = false;
            // Checks every payment row for a 代金券 of 1, compared as doubles within 0.001.
            for (JsonObject p : s.server.rowsOf("LS_PAY_DETAIL")) {
                couponPaid |= p.get("pay_way").getAsString().equals("代金券")
                        && Math.abs(Double.parseDouble(p.get("pay_money").getAsString()) - 1) < 0.001;
            }
            assertEquals(true, couponPaid);
        }
    }

    @Test
    public void salespersonPickedGoesWithTheSale() throws Exception {
        try (AppSession s = new AppSession(t -> {
            members(t);
            // Clones the first seeded user as 1098 李店员, so two staff exist.
            JsonObject clerk = t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().deepCopy();
            clerk.addProperty("user_id", "1098");
            clerk.addProperty("user_name", "李店员");
            t.getAsJsonArray("USER_INFO").add(clerk);
        })) {
            MainActivity m = till(s);
            // till waits only for some user to be stored, while this picker needs both.
            waitUntil("the users synced", () -> BaseApp.getInstance().getDaoSession().getUserInfoDao().count() == 2);
            click(m, R.id.but_sel_usr);
            View pick = dialogWith(m, R.id.rec_sel_user);
            assertNotNull("the salesperson picker", pick);
            // the id keypad: 9 then 8 narrows the staff list to ids holding "98"
            AppSession.keys(pick, R.id.money_9, R.id.money_8);
            assertEquals("98", text(pick, R.id.ed_card_id));
            // Of 1001 and 1098, only 1098 contains 98, so one row remains.
            assertEquals(1, ((RecyclerView) pick.findViewById(R.id.rec_sel_user)).getAdapter().getItemCount());
            clickRow(pick, "姓名:李店员");
            assertEquals("营业员:李店员", ((TextView) m.findViewById(R.id.but_sel_usr)).getText().toString());

            EditText search = m.findViewById(R.id.ed_query_shop);
            search.setText("6901000000059");
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            AppSession.idle();
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_xianjin);
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("50");
            pay.findViewById(R.id.but_xianjin).performClick();
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            // The stored trade names the picked salesperson rather than the login 1001.
            assertEquals("1098", s.server.rowsOf("LS_TRADE").get(0).get("yw_user_id").getAsString());
            assertEquals("李店员", s.server.rowsOf("LS_TRADE").get(0).get("yw_user_name").getAsString());
        }
    }

    @Test
    public void handoverShowsTheShiftIncomeByPaymentWay() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members)) {
            MainActivity m = till(s);
            // a sale paid in cash (50 tendered) and a cash recharge of 100
            EditText search = m.findViewById(R.id.ed_query_shop);
            search.setText("6901000000059");
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            AppSession.idle();
            String due = ((TextView) m.findViewById(R.id.rece_price)).getText().toString();
            // The one 洗洁精500g makes the bill 9.90.
            assertEquals("9.90", due);
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_xianjin);
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("50");
            pay.findViewById(R.id.but_xianjin).performClick();
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the result shown", () -> dialogWith(m, R.id.but_xianjin) == null);
            // A 100 cash recharge to 张三 follows the sale.
            pickMember(m, "13800000001", "张三");
            click(m, R.id.tx_vipZXChongPrce);
            waitUntil("the recharge dialog", () -> dialogWith(m, R.id.rec_czfa) != null);
            View cz = dialogWith(m, R.id.rec_czfa);
            ((EditText) cz.findViewById(R.id.ed_cz_money)).setText("100");
            click(cz, R.id.but_cz_cash);
            expectMessage(m, "操作成功");

            // 更多 → 交班
            click(m, R.id.but_more);
            click(dialogWith(m, R.id.lin_jbdz), R.id.lin_jbdz);
            waitUntil("the handover", () -> dialogWith(m, R.id.tx_xssr) != null);
            View jb = dialogWith(m, R.id.tx_xssr);
            double sale = Double.parseDouble(due);
            // Sales income equals the sale, 9.90, and recharge income the 100.00.
            assertEquals(sale, Double.parseDouble(text(jb, R.id.tx_xssr)), 0.001);
            assertEquals("100.00", text(jb, R.id.tx_czsr));
            // Cash expected: 9.90 + 100 = 109.90; the payment-way row must show 现金 at the same
            // total.
            assertEquals(sale + 100, Double.parseDouble(text(jb, R.id.tx_yjxj)), 0.001);
            assertEquals("现金", text(jb, R.id.pay_left).trim());
            assertEquals(sale + 100, Double.parseDouble(text(jb, R.id.pay_right).trim()), 0.001);
        }
    }

    @Test
    public void orderAndPayButtonsOpenTheirNotices() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members)) {
            MainActivity m = till(s);
            // 订单: the store-order dialog, closed by its close icon
            click(m, R.id.but_order);
            // The order dialog holds finis_dload, and clicking that icon closes it.
            View order = dialogWith(m, R.id.finis_dload);
            assertNotNull("the order dialog", order);
            click(order, R.id.finis_dload);
            assertEquals(null, dialogWith(m, R.id.finis_dload));
            // 支付: the "not enabled" notice, closed by its button
            click(m, R.id.home_zf);
            // The notice holds but_zbkt, which also closes it.
            View notice = dialogWith(m, R.id.but_zbkt);
            assertNotNull("the payment notice", notice);
            click(notice, R.id.but_zbkt);
            assertEquals(null, dialogWith(m, R.id.but_zbkt));
        }
    }
}

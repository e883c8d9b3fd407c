/*
 * Drives member work on the selling screen from start to finish. Each test opens an AppSession
 * whose lambda fills the server's tables, then logs in through MainActivityMemberTest.till. It
 * acts on the screen and its dialogs with the AppSession helpers, then checks view text and the
 * rows the server stored. List text is searched only after shown lays the list out, and printed
 * receipts are read back from a NetPrinterServer as GBK text. The seed data (members) and the
 * pickMember and clickRow helpers come from MainActivityMemberTest, so member 80000001 (张三,
 * balance 100.00, 50 points) underlies every test here.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.expectMessage;
import static com.quarator.byksellpad.AppSession.findText;
import static com.quarator.byksellpad.AppSession.scan;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.charset.Charset;

import server.NetPrinterServer;

/**
 * More member jobs of the selling screen, from login as 1001 against the server stand-in: selling a
 * count card, the member's balance and purchase history with their date range, the printed
 * recharge receipt, the product sales list of the handover, and a sale without the member.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMemberHistoryTest {

    /**
     * Builds one table row from alternating key and value arguments, each stored as a JSON string.
     * An odd argument count throws ArrayIndexOutOfBoundsException at the last key, because its
     * value index runs past the array.
     */
    private static JsonObject row(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Lays the view out (so its lists bind their rows) and looks for text under it. */
    private static View shown(View root, String text) {
        for (int pass = 0; pass < 2; pass++) { // the second pass lays out the lists bound in the first
            // Marks the whole tree as needing layout, so the measure and layout below are redone
            // rather than skipped as unchanged, which would leave newly bound list rows without
            // views.
            forceLayout(root);
            // An exact 3000 by 1000 frame gives the lists room to bind many rows at once.
            root.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 3000, 1000);
        }
        return findText(root, text);
    }

    /**
     * View.forceLayout marks only the one view, so this repeats it depth first on every
     * descendant.
     */
    private static void forceLayout(View v) {
        v.forceLayout();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                forceLayout(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Checks out the cart in cash, tendering 50, and waits for the trade to be stored. */
    private static void payCash(AppSession s, MainActivity m, int tradesBefore) throws InterruptedException {
        // Opens checkout and tenders 50 in cash, which covers both carts these tests build (9.90
        // and 21.80).
        click(m, R.id.money_jz);
        View pay = dialogWith(m, R.id.but_xianjin);
        ((EditText) pay.findViewById(R.id.ed_Money)).setText("50");
        pay.findViewById(R.id.but_xianjin).performClick();
        // The sale counts as stored once LS_TRADE holds one row more than tradesBefore. Callers
        // must pass the trades already seeded or made; for example, 1 where one 2021 trade is
        // seeded.
        waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == tradesBefore + 1);
        // Waits for the checkout dialog to close, so later dialogWith lookups do not find it.
        waitUntil("the result shown", () -> dialogWith(m, R.id.but_xianjin) == null);
    }

    /** Recharges the picked member by amount in cash, printing the receipt when print is set. */
    private static void recharge(MainActivity m, String amount, boolean print) throws InterruptedException {
        // A member must already be picked, since the recharge entry is on the member panel.
        click(m, R.id.tx_vipZXChongPrce);
        waitUntil("the recharge dialog", () -> dialogWith(m, R.id.rec_czfa) != null);
        View cz = dialogWith(m, R.id.rec_czfa);
        ((EditText) cz.findViewById(R.id.ed_cz_money)).setText(amount);
        ((CheckBox) cz.findViewById(R.id.ch_dyxp)).setChecked(print);
        // print drives the ch_dyxp box, which the receipt tests turn on before paying in cash.
        click(cz, R.id.but_cz_cash);
        // Returns only after the success message, so balance checks that follow see the recharge.
        expectMessage(m, "操作成功");
    }

    /**
     * Collects printer output, decoded as GBK, until it contains wanted or 10 seconds pass. It
     * returns whatever arrived either way, so a failing assertion can show the partial receipt.
     */
    private static String bytesUntil(NetPrinterServer printer, String wanted) throws InterruptedException {
        String got = "";
        long end = System.currentTimeMillis() + 10000;
        while (!got.contains(wanted) && System.currentTimeMillis() < end) {
            // Idles the app each round so its queued print work can run and send more bytes.
            AppSession.idle();
            got += new String(printer.awaitBytes(1, 200), Charset.forName("GBK"));
        }
        return got;
    }

    @Test
    public void countCardSoldToTheMemberIsThenUsed() throws Exception {
        // Seeds two items besides the members: XM01 at 30 with tc_yn N, and TC01 at 250 with tc_yn
        // Y.
        try (AppSession s = new AppSession(t -> {
            MainActivityMemberTest.members(t);
            JsonArray items = new JsonArray();
            items.add(row("xm_id", "XM01", "xm_name", "洗车", "sale_price", "30", "tc_yn", "N", "mall_id", "00010001"));
            items.add(row("xm_id", "TC01", "xm_name", "洗车套餐", "sale_price", "250", "tc_yn", "Y", "mall_id", "00010001"));
            t.add("CK_XM_INFO", items);
        })) {
            MainActivity m = MainActivityMemberTest.till(s);
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");

            // the single items on sale; 洗车 picked from the list, then once more by its code,
            // makes two uses for twice the price
            click(m, R.id.tx_vipZXCkXs);
            // The dialog's rows are bound only by layout, so the wait goes through shown until 洗车
            // appears.
            waitUntil("the card items", () -> dialogWith(m, R.id.rec_ckCount) != null
                    && shown(dialogWith(m, R.id.rec_ckCount), "洗车") != null);
            View xs = dialogWith(m, R.id.rec_ckCount);
            // Only the tc_yn N item is offered: 洗车套餐 is absent.
            assertNull(shown(xs, "洗车套餐"));
            MainActivityMemberTest.clickRow(xs, "洗车");
            ((EditText) xs.findViewById(R.id.ed_quCkcard)).setText("XM01");
            click(xs, R.id.but_ckQuery);
            // The row click adds one use and the XM01 code lookup another, so the count reads 2.
            waitUntil("the code looked up", () -> text(xs, R.id.tx_ckNum).equals("2"));
            // The price follows the count: 2 uses × 30 = 60.
            assertEquals(60, Double.parseDouble(text(xs, R.id.tx_wsPrice)), 0.001);
            click(xs, R.id.but_xianjin);
            expectMessage(m, "购买成功!");
            assertNull("the sale dialog closed", dialogWith(m, R.id.rec_ckCount));
            // The stored VIP_CK_XS row ties the sale to card 80000001 and to cash.
            JsonObject sale = s.server.rowsOf("VIP_CK_XS").get(0);
            assertEquals("80000001", sale.get("vip_id").getAsString());
            assertEquals("现金", sale.get("pay_way").getAsString());

            // the member now owns two uses and spends one
            click(m, R.id.shop_huiyuan);
            View list = m.findViewById(R.id.rec_yyxmlist);
            // The member tab's card list shows the 2 uses just bought.
            waitUntil("the member's card", () -> shown(list, "2次") != null);
            View owned = findText(list, "洗车");
            // Climbs from the text to the list's direct child, the whole row, so tx_cksy is looked
            // up in that row alone.
            while (owned.getParent() != list) {
                owned = (View) owned.getParent();
            }
            click(owned, R.id.tx_cksy);
            click(dialogWith(m, R.id.del_tx), R.id.tx_yes);
            expectMessage(m, "使用成功!");
            // 2 uses - 1 leaves 1.
            waitUntil("one use left", () -> shown(list, "1次") != null);
        }
    }

    @Test
    public void balanceAndPurchaseHistoryFollowTheDateRange() throws Exception {
        try (AppSession s = new AppSession(t -> {
            MainActivityMemberTest.members(t);
            // an earlier recharge of 50 and a purchase of 3.00 paid by member card, in 2021
            JsonArray cz = new JsonArray();
            // Seeds 张三's 2021 history: a cash recharge of 50, then trade LS20210615100500 for one
            // 可乐330ml at 3.00, paid by member card.
            cz.add(row("vip_id", "80000001", "mall_id", "00010001", "oper", "ADD", "cz_money", "50", "zs_money", "0",
                    "pay_way", "现金", "chg_user_id", "1001", "chg_time", "2021-06-15 10:00:00"));
            t.add("VIP_CZ_INFO", cz);
            JsonArray trades = new JsonArray();
            trades.add(row("dh_id", "LS20210615100500", "mall_id", "00010001", "mall_name", "", "vip_id", "80000001",
                    "inout_mark", "1", "yf_money", "3.00", "state", "已结账", "chg_user_name", "管理员",
                    "yw_time", "2021-06-15 10:05:00"));
            t.add("LS_TRADE", trades);
            JsonArray lines = new JsonArray();
            lines.add(row("dh_id", "LS20210615100500", "pro_id", "6901000000028", "pro_name", "可乐330ml", "pro_num", "1",
                    "zs_num", "0", "pro_price", "3.00", "pro_total_price", "3.00"));
            t.add("LS_TRADE_DETAIL", lines);
            JsonArray pays = new JsonArray();
            pays.add(row("dh_id", "LS20210615100500", "pay_way", "会员卡", "pay_money", "3.00", "vip_id", "80000001"));
            t.add("LS_PAY_DETAIL", pays);
        })) {
            MainActivity m = MainActivityMemberTest.till(s);
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");
            // Today's 洗洁精500g at 9.90 in cash. One trade is already seeded, so payCash waits for a
            // second.
            scan(m, "6901000000059");
            payCash(s, m, 1);
            // the sale let the member go: picked again for a recharge of 100
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");
            // Balance 100.00 + 100 = 200.00.
            recharge(m, "100", false);

            // purchases today only: today's sale
            View history = m.findViewById(R.id.rec_vipYeMx);
            click(m, R.id.rad_lsxf);
            waitUntil("today's purchase", () -> shown(history, "洗洁精500g") != null);
            assertNull(shown(history, "可乐330ml"));
            // Only today's cash sale counts toward the total: 9.90.
            assertEquals("汇总:  消费总额:9.90", text(m.getWindow().getDecorView(), R.id.tx_vip_buttom));

            // the range opened back to 2020 on the date picker: the 2021 purchase too
            click(m, R.id.lin_Kssj);
            // The start-date dialog is the latest one shown; its first NumberPicker serves as the
            // year wheel.
            Dialog picker = ShadowDialog.getLatestDialog();
            NumberPicker year = firstWheel(picker.getWindow().getDecorView());
            // setValueInternal is private, so it is called by reflection with notify true. That
            // makes the picker's change listener run, which a plain setValue would not do.
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, year, "setValueInternal",
                    ClassParameter.from(int.class, 2020), ClassParameter.from(boolean.class, true));
            findText(picker.getWindow().getDecorView(), "确定").performClick();
            // The start date must begin with 2020 before the query reruns.
            assertTrue(text(m.getWindow().getDecorView(), R.id.tx_vipKssj).startsWith("2020-"));
            click(m, R.id.but_vipChaXun);
            waitUntil("the 2021 purchase", () -> shown(history, "可乐330ml") != null);
            assertNotNull(shown(history, "洗洁精500g"));
            // 9.90 today plus 3.00 in 2021 gives 12.90.
            assertEquals("汇总:  消费总额:12.90", text(m.getWindow().getDecorView(), R.id.tx_vip_buttom));

            // balance movements in that range, each with the balance it left
            click(m, R.id.rad_yemx);
            // The balance list holds the 2021 card payment, shown as 会员消费, and the 2021 recharge
            // time.
            waitUntil("the 2021 payment", () -> shown(history, "会员消费") != null);
            assertNotNull(shown(history, "2021-06-15 10:00:00"));
            // The asserted balances match the seeds: 103.00 before the 3.00 card payment, 100.00
            // after it, and 200.00 after today's 100 recharge.
            assertNotNull(shown(history, "103.00"));
            assertNotNull(shown(history, "100.00"));
            assertNotNull(shown(history, "200.00"));
        }
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when the tree
     * has none.
     */
    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rechargeReceiptIsPrinted() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members);
             NetPrinterServer printer = new NetPrinterServer(0)) {
            Hawk.put("equip", 0);
            Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            MainActivity m = MainActivityMemberTest.till(s);
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");
            recharge(m, "100", true);
            // Reads until 谢谢光临 arrives, then checks the receipt's lines.
            String receipt = bytesUntil(printer, "谢谢光临");
            assertTrue(receipt, receipt.contains("会员充值凭据"));
            assertTrue(receipt, receipt.contains("会员卡号:80000001"));
            assertTrue(receipt, receipt.contains("本次充值:100.00"));
            // 100.00 seeded + 100 recharged = 200.00.
            assertTrue(receipt, receipt.contains("卡内余额:200.00"));
        }
    }

    @Test
    public void wholeRechargeTypedWithDecimalsIsAnnouncedAndPrinted() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members);
             NetPrinterServer printer = new NetPrinterServer(0)) {
            Hawk.put("equip", 0);
            Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            Hawk.put("gvPos_yybb", true); // 语音播报
            MainActivity m = MainActivityMemberTest.till(s);
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");
            // The amount is typed as 100.00 rather than 100, with voice announcement on; the
            // receipt must still show 100.00.
            recharge(m, "100.00", true);
            String receipt = bytesUntil(printer, "谢谢光临");
            assertTrue(receipt, receipt.contains("本次充值:100.00"));
        } finally {
            // the setting is read into a static at login; later logins must not inherit it
            BaseApp.autoConnectFlag = false;
        }
    }

    @Test
    public void handoverListsTheProductsSold() throws Exception {
        try (AppSession s = new AppSession(MainActivityMemberTest::members)) {
            MainActivity m = MainActivityMemberTest.till(s);
            // Cart: two 洗洁精500g at 9.90 and one 矿泉水550ml, all paid with 50 in cash.
            scan(m, "6901000000059");
            scan(m, "6901000000059");
            scan(m, "6901000000011");
            payCash(s, m, 0);

            click(m, R.id.but_more);
            click(dialogWith(m, R.id.lin_jbdz), R.id.lin_jbdz);
            waitUntil("the handover", () -> dialogWith(m, R.id.tx_xssr) != null);
            View jb = dialogWith(m, R.id.tx_xssr);
            waitUntil("the products sold", () -> shown(jb, "洗洁精500g") != null);
            // 2条 counts product lines, not units: three scans make two lines.
            assertEquals("2条", text(jb, R.id.tx_numtiao));
            // 21.80 = 2 × 9.90 + 2.00 for the water.
            assertEquals("21.80", text(jb, R.id.tx_pricenums));
            View top = findText(jb, "洗洁精500g");
            // Climbs until the parent holds top_4, so that parent is the product line of 洗洁精500g.
            while (((View) top.getParent()).findViewById(R.id.top_4) == null) {
                top = (View) top.getParent();
            }
            View line = (View) top.getParent();
            assertEquals("2", text(line, R.id.top_2));
            // Quantity 2 at 9.90 gives 19.80.
            assertEquals("19.80", text(line, R.id.top_4));
            assertNotNull(shown(jb, "矿泉水550ml"));
        }
    }

    @Test
    public void nonMemberPurchaseDropsTheMember() throws Exception {
        try (AppSession s = new AppSession(t -> {
            MainActivityMemberTest.members(t);
            // Switches 张三 from 档案售价 to 会员价格 pricing.
            t.getAsJsonArray("VIP_INFO").get(0).getAsJsonObject().addProperty("price_way", "会员价格");
        })) {
            MainActivity m = MainActivityMemberTest.till(s);
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");
            scan(m, "6901000000059");
            // The member price of 9.00 applies instead of the usual 9.90.
            assertEquals("9.00", text(m.getWindow().getDecorView(), R.id.rece_price));

            // no_m_shop drops the member: the panel falls back to its 卡号 label and the price back
            // to 9.90.
            click(m, R.id.no_m_shop);
            assertEquals("卡号", text(m.getWindow().getDecorView(), R.id.tx_vipZxId));
            assertEquals("9.90", text(m.getWindow().getDecorView(), R.id.rece_price));
            payCash(s, m, 0);
            // The stored trade carries an empty vip_id.
            assertEquals("", s.server.rowsOf("LS_TRADE").get(0).get("vip_id").getAsString());
        }
    }
}

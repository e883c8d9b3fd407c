/*
 * Exercises the till's other ways of putting goods into the cart, each in an AppSession whose
 * example data a test may extend. It covers a zero-price product priced on the pad, a weighed
 * product, a searched product sold in two units, a product without units, shelf-label printing to
 * a local network printer, and a member's count card bought by 微信 account or pay code. Sale tests
 * pay in cash through payCashOneLine and then read the rows the server stored. The label test
 * reads the bytes the printer received, and the card test reads VIP_CK_XS and VIP_CK_INFO.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.expectMessage;
import static com.quarator.byksellpad.AppSession.findText;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.item;
import static com.quarator.byksellpad.AppSession.keys;
import static com.quarator.byksellpad.AppSession.num;
import static com.quarator.byksellpad.AppSession.tapProduct;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.till;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;

import app.model.TagPrintSetting;
import server.NetPrinterServer;

/**
 * The till's (MainActivity) other ways into the cart, each from login as 1001 against the server
 * stand-in: a product without a price (the price pad), a product sold by weight (the weighing
 * dialog), a product found by search and sold in several units (the unit picker), the shelf label
 * printed from the till instead of selling, and a member's count card paid by a 微信 account or by
 * the customer's pay code.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityCartPathsTest {

    /**
     * Returns null when no cart line has this name, which the label test relies on.
     */
    private static View cartLine(MainActivity m, String name) {
        return item(m.findViewById(R.id.home_rec_order), name);
    }

    /** Pays the cart in cash and returns the one stored sale line. */
    private static JsonObject payCashOneLine(AppSession s, MainActivity m) throws InterruptedException {
        // Before paying, AppSession.wordless must find no control without text, on the till and on
        // the checkout dialog alike.
        click(m, R.id.money_jz);
        // the till with its cart line and the checkout: each control shows its word
        assertEquals("[]", AppSession.wordless(m.getWindow().getDecorView()).toString());
        assertEquals("[]", AppSession.wordless(dialogWith(m, R.id.but_xianjin)).toString());
        click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
        // The sale is stored asynchronously; waiting for the LS_TRADE row first means the detail
        // rows are already in when counted, and exactly one detail row is allowed.
        waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
        assertEquals(1, s.server.rowsOf("LS_TRADE_DETAIL").size());
        return s.server.rowsOf("LS_TRADE_DETAIL").get(0);
    }

    @Test
    public void productWithoutPriceIsPricedOnThePad() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // A copy of the first product with a new id, its own category and a zero price, which
            // is what brings up the price pad.
            JsonObject bulk = t.getAsJsonArray("V_MALL_PRO_INFO").get(0).getAsJsonObject().deepCopy();
            bulk.addProperty("pro_id", "6901000000066");
            bulk.addProperty("pro_name", "散装糖果");
            bulk.addProperty("sale_price", "0.00");
            bulk.addProperty("cls_id", "0003");
            t.getAsJsonArray("V_MALL_PRO_INFO").add(bulk);
        })) {
            MainActivity m = till(s);
            tapProduct(m, "散装糖果");
            View pad = dialogWith(m, R.id.tx_shopNum);
            assertNotNull("the price pad", pad);
            assertEquals("编辑单价", text(pad, R.id.tx_tit));
            // the keys type the price first; the quantity row takes them once chosen
            keys(pad, R.id.money_3, R.id.money_dd, R.id.money_5);
            click(pad, R.id.but_queren);
            View ask = dialogWith(m, R.id.del_tx);
            assertEquals("请输入数量", text(ask, R.id.del_tx));
            click(ask, R.id.tx_yes);
            click(pad, R.id.lin_spsl);
            keys(pad, R.id.money_2);
            assertEquals("7.0", text(pad, R.id.tx_shopNumPrice));
            click(pad, R.id.but_queren);
            assertNull(dialogWith(m, R.id.tx_shopNum));
            assertEquals("7.00", text(m, R.id.rece_price));
            assertNotNull(cartLine(m, "散装糖果"));

            // The stored line keeps the parts apart: price 3.5, quantity 2, total 7.
            JsonObject line = payCashOneLine(s, m);
            assertEquals("6901000000066", line.get("pro_id").getAsString());
            assertEquals(3.5, num(line, "pro_price"), 0.001);
            assertEquals(2, num(line, "pro_num"), 0.001);
            assertEquals(7, num(line, "pro_total_price"), 0.001);
        }
    }

    @Test
    public void productSoldByWeightIsWeighedInItsDialog() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            // 苹果 (生鲜水果) is priced 计重 at 9.80 a 千克
            item(m.findViewById(R.id.home_end_list1_rec), "生鲜水果").performClick();
            idle();
            tapProduct(m, "苹果");
            View weigh = dialogWith(m, R.id.ed_shop_weight);
            assertNotNull("the weighing dialog", weigh);
            assertEquals("9.80/千克", text(weigh, R.id.tx_shop_price));
            ((EditText) weigh.findViewById(R.id.ed_shop_weight)).setText("1.5");
            assertEquals("14.70", text(weigh, R.id.tx_shop_total));
            click(weigh, R.id.but_queren);
            assertNull(dialogWith(m, R.id.ed_shop_weight));
            assertEquals("14.70", text(m, R.id.rece_price));
            assertEquals("1.5", text(cartLine(m, "苹果"), R.id.shop_num));

            JsonObject line = payCashOneLine(s, m);
            assertEquals("6901000000042", line.get("pro_id").getAsString());
            assertEquals(1.5, num(line, "pro_num"), 0.0001);
            assertEquals(14.7, num(line, "pro_total_price"), 0.001);
        }
    }

    @Test
    public void productFoundBySearchIsAddedInTheUnitPicked() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // a product with no unit rows of its own
            JsonObject tea = t.getAsJsonArray("V_MALL_PRO_INFO").get(1).getAsJsonObject().deepCopy();
            tea.addProperty("pro_id", "6901000000073");
            tea.addProperty("pro_name", "红茶");
            tea.addProperty("pym", "HC");
            t.getAsJsonArray("V_MALL_PRO_INFO").add(tea);
        })) {
            MainActivity m = till(s);
            // 矿泉水 is sold by the 瓶 and by the 箱 of 24
            ((EditText) m.findViewById(R.id.ed_query_shop)).setText("KQS");
            idle();
            assertNull(item(m.findViewById(R.id.home_end_list3_rec), "洗洁精500g"));
            // Each pass taps the product, finds exactly two units and picks 瓶; the picker must
            // close after each pick.
            for (int pick = 1; pick <= 2; pick++) {
                tapProduct(m, "矿泉水550ml");
                View picker = dialogWith(m, R.id.rv_select);
                assertNotNull("the unit picker", picker);
                RecyclerView units = picker.findViewById(R.id.rv_select);
                assertEquals(2, units.getAdapter().getItemCount());
                assertNotNull(item(units, "箱"));
                item(units, "瓶").performClick();
                idle();
                assertNull("the picker closed", dialogWith(m, R.id.rv_select));
            }
            // the second pick in the same unit counts on the same line
            assertEquals(1, ((RecyclerView) m.findViewById(R.id.home_rec_order)).getAdapter().getItemCount());
            assertEquals("4.00", text(m, R.id.rece_price));

            // a product without unit rows goes in in its own unit
            ((EditText) m.findViewById(R.id.ed_query_shop)).setText("HC");
            idle();
            tapProduct(m, "红茶");
            assertNull(dialogWith(m, R.id.rv_select));
            assertEquals("7.00", text(m, R.id.rece_price));

            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            // Water must be stored as quantity 2 for 4 and tea as quantity 1 for 3, in two detail
            // rows.
            for (JsonObject line : s.server.rowsOf("LS_TRADE_DETAIL")) {
                boolean water = line.get("pro_name").getAsString().equals("矿泉水550ml");
                assertEquals(water ? 2 : 1, num(line, "pro_num"), 0.001);
                assertEquals(water ? 4 : 3, num(line, "pro_total_price"), 0.001);
            }
            assertEquals(2, s.server.rowsOf("LS_TRADE_DETAIL").size());
        }
    }

    @Test
    public void shelfLabelIsPrintedFromTheTillInsteadOfSelling() throws Exception {
        // Both the session and the printer server close when the test ends; the printer listens on
        // a free port.
        try (AppSession s = new AppSession(t -> { }); NetPrinterServer printer = new NetPrinterServer(0)) {
            // the 货架标签 template names the label printer
            TagPrintSetting tag = new TagPrintSetting();
            tag.port = 0;
            // The label template sends to the printer server's loopback address; its name, code
            // and price fields are made visible so each shows on the label.
            tag.portAddress = "127.0.0.1:" + printer.getPort();
            tag.proName.visible = true;
            tag.proCode.visible = true;
            tag.proPrice.visible = true;
            Hawk.put("tagHjjson", new Gson().toJson(tag));
            MainActivity m = till(s);
            // This switch turns a product tap into a label print instead of a sale.
            click(m, R.id.lin_check_ybz);
            tapProduct(m, "洗洁精500g");
            String label = "";
            // Reads printed bytes as GBK text for up to 10 seconds, idling between reads, until
            // "PRINT " shows up in what was collected.
            long end = System.currentTimeMillis() + 10000;
            while (!label.contains("PRINT ") && System.currentTimeMillis() < end) {
                idle();
                label += new String(printer.awaitBytes(1, 200), Charset.forName("GBK"));
            }
            // The label must carry the quoted name, code and price and end with "PRINT 1,1" and
            // CRLF, and nothing may have gone into the cart.
            assertTrue(label, label.contains("\"洗洁精500g\""));
            assertTrue(label, label.contains("\"6901000000059\""));
            assertTrue(label, label.contains("\"9.90\""));
            assertTrue(label, label.endsWith("PRINT 1,1\r\n"));
            assertNull("nothing sold", cartLine(m, "洗洁精500g"));
            // switched off again, the tap sells
            click(m, R.id.lin_check_ybz);
            tapProduct(m, "洗洁精500g");
            assertEquals("9.90", text(m, R.id.rece_price));
        }
    }

    /** Opens the count-card sale for the picked member and picks 洗车 (30 a use). */
    private static View cardSale(MainActivity m) throws InterruptedException {
        // The card items load asynchronously, so this waits until the list shows 洗车 before
        // clicking it; 30 is the item's price.
        click(m, R.id.tx_vipZXCkXs);
        waitUntil("the card items", () -> dialogWith(m, R.id.rec_ckCount) != null
                && findText(dialogWith(m, R.id.rec_ckCount), "洗车") != null);
        View xs = dialogWith(m, R.id.rec_ckCount);
        MainActivityMemberTest.clickRow(xs, "洗车");
        assertEquals(30, Double.parseDouble(text(xs, R.id.tx_wsPrice)), 0.001);
        return xs;
    }

    @Test
    public void countCardPaidByWeChatOrByPayCode() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // Adds the members, one count-card item XM01 at 30, and a second payment account
            // copied from the first but named 微信 with number 002.
            MainActivityMemberTest.members(t);
            JsonArray items = new JsonArray();
            JsonObject wash = new JsonObject();
            wash.addProperty("xm_id", "XM01");
            wash.addProperty("xm_name", "洗车");
            wash.addProperty("sale_price", "30");
            wash.addProperty("tc_yn", "N");
            wash.addProperty("mall_id", "00010001");
            items.add(wash);
            t.add("CK_XM_INFO", items);
            JsonObject weChat = t.getAsJsonArray("SK_ZH_INFO").get(0).getAsJsonObject().deepCopy();
            weChat.addProperty("zh_name", "微信");
            weChat.addProperty("zh_no", "002");
            t.getAsJsonArray("SK_ZH_INFO").add(weChat);
        })) {
            MainActivity m = MainActivityMemberTest.till(s);
            MainActivityMemberTest.pickMember(m, "13800000001", "张三");

            // the 微信 account: the till asks whether the money came in that way
            View xs = cardSale(m);
            // Choosing the 微信 account asks for confirmation first; only after "yes" is the
            // purchase made and the sale dialog closed.
            MainActivityMemberTest.clickRow(xs.findViewById(R.id.rec_jz_ckzf), "微信");
            View ask = dialogWith(m, R.id.tx_quxiao);
            assertEquals("确认已通过微信收款?", text(ask, R.id.del_tx));
            click(ask, R.id.tx_yes);
            expectMessage(m, "购买成功!");
            assertNull("the sale dialog closed", dialogWith(m, R.id.rec_ckCount));
            // The first stored card sale records the account name as the pay way, the item id and
            // the 30 paid.
            JsonObject first = s.server.rowsOf("VIP_CK_XS").get(0);
            assertEquals("微信", first.get("pay_way").getAsString());
            assertEquals("XM01", first.get("xm_id").getAsString());
            assertEquals(30, num(first, "pay_money"), 0.001);

            // 扫码: the customer's pay code, paid, buys the next use
            xs = cardSale(m);
            click(xs, R.id.but_saoma);
            View scan = dialogWith(m, R.id.ed_sm_code);
            // The pay-code dialog shows the amount to collect, 30.00.
            assertEquals("30.00", text(scan, R.id.tx_sm_money));
            String code = "134567890123456789";
            // The code is marked paid on the server before it is entered, so the payment succeeds.
            s.server.markPaid(code);
            EditText field = scan.findViewById(R.id.ed_sm_code);
            field.setText(code);
            // Enter is sent as a down and an up event, as a scanner ends a code.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            waitUntil("the second card sale", () -> s.server.rowsOf("VIP_CK_XS").size() == 2);
            expectMessage(m, "购买成功!");
            assertNull("the pay dialog closed", dialogWith(m, R.id.ed_sm_code));
            assertNull("the sale dialog closed", dialogWith(m, R.id.rec_ckCount));
            JsonObject second = s.server.rowsOf("VIP_CK_XS").get(1);
            // A pay-code sale is recorded as "微信支付" for member 80000001; after the two purchases,
            // the member's card row holds an item count of 2.
            assertEquals("微信支付", second.get("pay_way").getAsString());
            assertEquals(30, num(second, "pay_money"), 0.001);
            assertEquals("80000001", second.get("vip_id").getAsString());
            assertEquals("2", s.server.rowsOf("VIP_CK_INFO").get(0).get("xm_count").getAsString());
        }
    }
}

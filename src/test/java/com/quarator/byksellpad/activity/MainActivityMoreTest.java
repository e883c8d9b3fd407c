package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.grid;
import static com.quarator.byksellpad.AppSession.item;
import static com.quarator.byksellpad.AppSession.printed;
import static com.quarator.byksellpad.AppSession.scan;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.greendao.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cloud.ApiConstants;
import app.cloud.HttpHelper;

import server.NetPrinterServer;

/**
 * More jobs of the till (MainActivity), each from login against the server stand-in: deleting a
 * hung order, the handover slip, the rounding setting at checkout, 下载数据 and the grid's next page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMoreTest {

    /** Logs in as 1001 and waits until the start-up sync has filled the product grid. */
    private static MainActivity till(AppSession s) throws InterruptedException {
        MainActivity m = s.logInTo(MainActivity.class, "1001", "123456");
        // Login and the start-up sync finish asynchronously, so the grid may not exist yet or may
        // still be empty when logInTo returns; polling both conditions keeps every test from
        // reading a half-loaded grid.
        waitUntil("the product grid", () -> grid(m) != null && grid(m).getData().size() > 0);
        return m;
    }

    @Test
    public void deleteOfAHungOrderDropsIt() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            // Scanning this barcode puts one 洗洁精500g at 9.90 in the cart, so 挂单 has something to
            // hang.
            scan(m, "6901000000059");
            // With a non-empty cart, 挂单 stores the order as one LS_TRADE row and clears the cart;
            // the two waits below check both effects.
            click(m, R.id.but_singe);
            waitUntil("the order hung", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            waitUntil("the cart emptied", () -> text(m.getWindow().getDecorView(), R.id.rece_price).equals("0.00"));
            // The order number is taken from the server row so that the list item can be found by
            // it.
            String dh = s.server.rowsOf("LS_TRADE").get(0).get("dh_id").getAsString();
            // The same button pressed on the now empty cart lists the hung orders instead of
            // hanging another one.
            click(m, R.id.but_singe);
            waitUntil("the hung orders", () -> dialogWith(m, R.id.rec_leftdatalist) != null);
            RecyclerView list = dialogWith(m, R.id.rec_leftdatalist).findViewById(R.id.rec_leftdatalist);
            waitUntil("the hung order listed", () -> item(list, dh) != null);
            item(list, dh).findViewById(R.id.gh_delete).performClick();
            waitUntil("the list emptied", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
            // The list empties locally first; outstanding replies are waited on so the counts
            // below see the server after the delete, when both the trade and its detail rows must
            // be gone.
            AppSession.waitForReplies("the list requeried");
            assertEquals(0, s.server.rowsOf("LS_TRADE").size());
            assertEquals(0, s.server.rowsOf("LS_TRADE_DETAIL").size());
        }
    }

    @Test
    public void handoverSlipPrintsIncomeByPaymentWay() throws Exception {
        // The 50 recharge is paid in 现金 and the 20 refund in 微信, so only the 50 reaches the cash
        // line, while both count toward the recharge subtotal.
        String recharges = "[{'oper':'ADD','cz_money':'50','pay_way':'现金'},{'oper':'DESC','cz_money':'20','pay_way':'微信'}]";
        try (AppSession s = new AppSession(t -> {
                t.add("VIP_CZ_INFO", JsonParser.parseString(recharges));        // today's recharge and refund by 1001
                // Each recharge row is stamped with the till's mall, user 1001, zs_money 0 and a
                // time of today, which ties it to 1001's current shift.
                for (JsonElement c : t.getAsJsonArray("VIP_CZ_INFO")) {
                    c.getAsJsonObject().addProperty("mall_id", "00010001");
                    c.getAsJsonObject().addProperty("chg_user_id", "1001");
                    c.getAsJsonObject().addProperty("zs_money", "0");
                    c.getAsJsonObject().addProperty("chg_time", DateUtil.currentDate() + " 08:00:00");
                }
            }); NetPrinterServer printer = new NetPrinterServer(0)) {
            Hawk.put("equip", 0);
            Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            Hawk.put("prints", 0);
            Hawk.put("ticketCopies", "1");
            Hawk.put("print_xp", false);
            MainActivity m = till(s);
            scan(m, "6901000000059");
            // The sale is checked out in cash for the exact amount, and the result title 收款成功
            // shows it is done before 交班 is opened.
            click(m, R.id.money_jz);
            click(dialogWith(m, R.id.but_xianjin), R.id.but_xianjin);
            waitUntil("the result", () -> text(m.getWindow().getDecorView(), R.id.title_bt).equals("收款成功"));
            click(m, R.id.but_more);
            // 更多 then 交班 opens the handover dialog, which is found by its tx_xssr view.
            click(dialogWith(m, R.id.lin_jbdz), R.id.lin_jbdz);
            waitUntil("the handover", () -> dialogWith(m, R.id.tx_xssr) != null);
            View jb = dialogWith(m, R.id.tx_xssr);
            click(jb, R.id.jiaoban);
            String slip = printed(printer, "新增会员");
            assertTrue(slip, slip.contains("现金:59.90"));
            // sale 9.90 + recharge 50 - refund 20; cash 9.90 + 50; recharge 50 - refund 20
            assertTrue(slip, slip.contains("总收款额:39.90") && slip.contains("应缴现金:59.90") && slip.contains("充值小计:30.00"));
            // Pressing 交班 prints the slip and also dismisses the dialog.
            assertNull("the handover closed", dialogWith(m, R.id.tx_xssr));
        }
    }

    @Test
    public void roundingSettingRoundsTheTotalAndStoresTheRest() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            // 收银设置: 抹零到元, rounded half up, at checkout
            Hawk.put("gvPos_mLSz", "抹零到元");
            Hawk.put("gvPos_wSCl", "四舍五入");
            Hawk.put("gvPos_wSMlFw", "仅结账时执行");
            MainActivity m = till(s);
            scan(m, "6901000000059");
            scan(m, "6901000000035");
            // Rounding is set to run only at checkout, so the cart still shows the exact 9.90 +
            // 4.50 = 14.40.
            assertEquals("14.40", text(m.getWindow().getDecorView(), R.id.rece_price));
            click(m, R.id.money_jz);
            View pay = dialogWith(m, R.id.but_xianjin);
            // 抹零到元 with 四舍五入 turns 14.40 into 14.00 in the payment dialog.
            assertEquals("14.00", text(pay, R.id.tx_yingshou));
            click(pay, R.id.but_xianjin);
            waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            JsonObject sale = s.server.rowsOf("LS_TRADE").get(0);
            // The stored sale keeps the rounded 14.00 in yf_money and the 0.40 taken off in
            // yh_money.
            assertEquals(14.0, Double.parseDouble(sale.get("yf_money").getAsString()), 0.001);
            assertEquals(0.4, Double.parseDouble(sale.get("yh_money").getAsString()), 0.001);
        } finally {
            // the settings are read into statics at login; later logins must not inherit them
            BaseApp.noRoundingLabel = "不抹零";
        }
    }

    @Test
    public void downloadDataFetchesWhatChangedSinceStart() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            // the back office renames a product after the till started
            JsonObject edit = new JsonObject();
            // The edit goes through the sell manager API with an encrypted body, as the back
            // office would send it, and its change time is later than the till's start so that 更新
            // picks it up.
            edit.addProperty("OPER", "EDIT");
            edit.addProperty("MALL_ID", "00010001");
            edit.addProperty("PRO_ID", "6901000000059");
            edit.addProperty("PRO_NAME", "洗洁精1kg");
            edit.addProperty("CHG_TIME", "2030-01-01 09:00:00");
            boolean[] done = {false};
            HttpHelper.postJson(ApiConstants.httpPrefix + Hawk.get("user_ip") + ApiConstants.portSuffix
                            + ApiConstants.sellManagerApi, BaseApp.encryptPostBody(edit.toString(), ApiConstants.proInfoManager),
                    m, false, body -> done[0] = true);
            // The callback only flags that a reply came; the grid must still show the old name
            // because nothing has refreshed it yet.
            waitUntil("the product renamed", () -> done[0]);
            assertEquals(Arrays.asList("洗洁精500g"), names(m));
            // 更新: the changed row replaces the stored one
            click(m, R.id.but_updata);
            waitUntil("the renamed product in the grid", () -> names(m).contains("洗洁精1kg"));
            AppSession.waitForReplies("the update");
            // Once all replies are in, the grid shows only the new name and the local table still
            // holds 5 rows, so the edit replaced its row rather than adding a second one.
            assertEquals(Arrays.asList("洗洁精1kg"), names(m));
            assertEquals(5, BaseApp.getInstance().getDaoSession().getVMallProInfoDao().count());
            // 更多 → 下载数据: the local tables emptied (a row the server never sent is gone) and filled again
            BaseApp.getInstance().getDaoSession().getSkZhInfoDao().insert(new PaymentAccount());
            click(m, R.id.but_more);
            click(dialogWith(m, R.id.lin_dowlend), R.id.lin_dowlend);
            AppSession.waitForReplies("the download");
            assertEquals(s.server.rowsOf("SK_ZH_INFO").size(), BaseApp.getInstance().getDaoSession().getSkZhInfoDao().count());
            // The fresh download still carries the renamed product.
            assertEquals(Arrays.asList("洗洁精1kg"), names(m));
        }
    }

    @Test
    public void updateListsEachClassOnce() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = till(s);
            RecyclerView bar = m.findViewById(R.id.home_end_list1_rec);
            // The class count is taken after the start-up sync; 更新 must leave it unchanged, so the
            // classes are not appended a second time.
            int classes = ((BaseQuickAdapter<?, ?>) bar.getAdapter()).getData().size();
            click(m, R.id.but_updata);
            AppSession.waitForReplies("the update");
            assertEquals(classes, ((BaseQuickAdapter<?, ?>) bar.getAdapter()).getData().size());
        }
    }

    @Test
    public void loadMoreShowsTheNextPageOfTheClass() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // 35 more products in the class of 洗洁精500g (a page holds 30), ranked below it
            JsonArray pros = t.getAsJsonArray("V_MALL_PRO_INFO");
            // The fifth seeded row is the template; each copy keeps its class and other fields and
            // gets a new id, a new name and asc_desc 0.
            JsonObject soap = pros.get(4).getAsJsonObject();
            for (int i = 1; i <= 35; i++) {
                JsonObject p = soap.deepCopy();
                // %05d pads i to five digits, so i = 1 gives the id 6902000000001.
                p.addProperty("pro_id", String.format("69020000%05d", i));
                p.addProperty("pro_name", "面" + i);
                p.addProperty("asc_desc", "0");
                pros.add(p);
            }
        })) {
            MainActivity m = till(s);
            // Only one page of the class is shown after login.
            assertEquals(30, grid(m).getData().size());
            assertTrue(names(m).contains("洗洁精500g"));
            SmartRefreshLayout refresh = m.findViewById(R.id.refuts);
            // autoLoadMore asks for the next page; the main looper is idled a second at a time
            // inside the wait so that the load callback can run.
            refresh.autoLoadMore();
            waitUntil("page 2", () -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // 36 is 洗洁精500g plus the 35 copies: the 30 of page one and the remaining 6 of page
                // two, appended.
                return grid(m).getData().size() == 36;
            });
            List<String> all = names(m);
            for (int i = 1; i <= 35; i++) {
                assertTrue("面" + i, all.contains("面" + i));
            }
        }
    }

    /** The names of the products the grid holds. */
    private static List<String> names(MainActivity m) {
        List<String> out = new ArrayList<>();
        // Each grid item is cast to ProductInfo; an item of another type would throw
        // ClassCastException.
        for (Object p : grid(m).getData()) {
            out.add(((ProductInfo) p).getProName());
        }
        return out;
    }
}

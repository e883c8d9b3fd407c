/*
 * Drives the back office through whole user jobs under Robolectric. Each test seeds server tables
 * through the AppSession builder, logs in as 1001 and opens a page from the menu. It then checks
 * both the rows the page's RecyclerViews show and the rows the server stores. Helpers borrowed
 * from the other back office tests find fragments, dialogs and rows, and tests wait on idle,
 * waitUntil or waitForReplies before reading anything that a tap changes. The settle and search
 * helpers here serve several tests, and the label test adds a local printer server whose received
 * bytes are checked.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.backOfficeUser;
import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.type;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.customer;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.customerBalances;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.openSection;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.owedSupplier;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.owingCustomer;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.supplierBalances;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.category;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.dialogOn;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.fragment;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.rowWith;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.stored;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.textOf;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.waitUntil;
import static com.quarator.byksellpad.activity.BackOfficeMoreTest.at;
import static com.quarator.byksellpad.activity.BackOfficeMoreTest.shown;
import static com.quarator.byksellpad.activity.MemberCardReportTest.cells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.customer.SettlementFragment;
import com.quarator.byksellpad.activity.dialog.EmployFragment;
import com.quarator.byksellpad.activity.dialog.StoreFragment;
import com.quarator.byksellpad.activity.purchase.SupplierPayableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The back office's list jobs, each from login with the user's menu set to
 * 管理后台基础资料: details, searches, staff groups, store add, log filters and shelf labels.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeListsTest {

    /** Settles pay off the row's balance through the settlement dialog, as the user does. */
    static void settle(FragmentManager fm, RecyclerView list, String name, String pay) throws InterruptedException {
        // The amount goes through the shared pay helper, with but_zk_js as the button that
        // confirms it.
        BackOfficeAccountsTest.pay(fm, list, name, pay, R.id.but_zk_js);
        // The dialog holding but_add_zk must be gone before going on, so a following settle or
        // lookup does not land on the closing dialog.
        waitUntil("the dialog to close", () -> dialogOn(fm, R.id.but_add_zk) == null);
        // Waits for the replies the reload brings, so the list the caller reads next shows the new
        // balance.
        AppSession.waitForReplies("the balances reloaded");
    }

    @Test
    public void customerSettlementDetailListsTheCustomersMoves() throws Exception {
        // The customer owes 500 and the supplier is owed 800, so each balance list has one row to
        // settle.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            owingCustomer(t, "500");
            owedSupplier(t, "800");
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            // a supplier paid first: its move is no customer's
            settle(fm, supplierBalances(b), "示例供应商", "300");

            // customerBalances switches to the customer page, so the SettlementFragment is looked
            // up after it.
            RecyclerView list = customerBalances(b);
            View v = fragment(fm, SettlementFragment.class).getView();
            settle(fm, list, "示例客户", "200");
            // 500 owed less the 200 paid leaves 300 in wl_money for customer 0001.
            assertEquals("300", stored(s, "KH_INFO", "kh_id", "0001").get("wl_money").getAsString());

            // The 客户账款明细 entry in rec_tree turns the same RecyclerView into movement rows, which
            // is why list is read again below.
            rowWith(v.findViewById(R.id.rec_tree), "客户账款明细").performClick();
            idle();
            AppSession.waitForReplies("the detail");
            // Only one row is expected: the supplier's 300 pay made earlier must not show among
            // the customer's moves.
            waitUntil("the customer's move", () -> shown(list).size() == 1);
            List<JsonObject> rows = shown(list);
            assertEquals("示例客户", at(rows, 0, "gys_name"));
            // chg_value holds the signed change and now_value the balance after it: 500 - 200 =
            // 300.
            assertEquals("-200", at(rows, 0, "chg_value"));
            assertEquals("300", at(rows, 0, "now_value"));
            assertEquals("管理员", cells(list, 0).get(8)); // 操作员工
        }
    }

    @Test
    public void supplierPayableDetailListsTheSuppliersMoves() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            owedSupplier(t, "800");
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            RecyclerView list = supplierBalances(b);
            View v = fragment(fm, SupplierPayableFragment.class).getView();
            // Two pays on an 800 balance: 800 - 300 = 500, then 500 - 100 = 400, giving two moves.
            settle(fm, list, "示例供应商", "300");
            settle(fm, list, "示例供应商", "100");

            rowWith(v.findViewById(R.id.rec_tree), "供应商账款明细").performClick();
            idle();
            AppSession.waitForReplies("the detail");
            waitUntil("the supplier's moves", () -> shown(list).size() == 2);
            // Rows come in pay order, so row 0 is the 300 pay and row 1 the 100 pay.
            List<JsonObject> rows = shown(list);
            assertEquals("示例供应商", at(rows, 0, "gys_name"));
            assertEquals("-300", at(rows, 0, "chg_value"));
            assertEquals("500", at(rows, 0, "now_value"));
            assertEquals("-100", at(rows, 1, "chg_value"));
            assertEquals("400", at(rows, 1, "now_value"));
            assertEquals("管理员", cells(list, 1).get(8)); // 操作员工
        }
    }

    @Test
    public void staffGroupAddedRenamedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The root 00 and the group 0001 under it are seeded, so the tree shows 收银组(0001)
            // before any change.
            t.getAsJsonArray("USER_CLS_INFO").add(category("00", "全部员工", ""));
            t.getAsJsonArray("USER_CLS_INFO").add(category("0001", "收银组", "00"));
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_yg_da);
            View v = fragment(fm, EmployFragment.class).getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            // Tree rows read name(id), so the wait matches the full label of the seeded group.
            waitUntil("the groups", () -> rowWith(tree, "收银组(0001)") != null);
            BackOfficeBasicTest.settle();

            // a group under the root
            click(v, R.id.tx_xgfl);
            // tx_xgfl opens the group dialog; its but_add then opens a second dialog where the new
            // name is typed.
            waitUntil("the group dialog", () -> dialogOn(fm, R.id.but_sanchu) != null);
            click(dialogOn(fm, R.id.but_sanchu), R.id.but_add);
            View add = dialogOn(fm, R.id.but_add, R.id.but_sanchu);
            type(add, R.id.tx_xjfl, "理货组");
            click(add, R.id.but_add);
            // The app assigns the new id, so only the 理货组( prefix is matched and the id is read
            // back from the stored row.
            waitUntil("the new group in the tree", () -> rowWith(tree, "理货组(") != null);
            JsonObject added = stored(s, "USER_CLS_INFO", "cls_name", "理货组");
            String id = added.get("cls_id").getAsString();
            // The new group's parent is the root 00.
            assertEquals("00", added.get("p_cls_id").getAsString());

            // renamed
            rowWith(tree, "理货组(").performClick();
            // Picking the row first makes tx_xgfl open the dialog for that group, which the wait
            // confirms by the name shown in tx_xjfl.
            idle();
            click(v, R.id.tx_xgfl);
            waitUntil("its dialog", () -> dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("理货组"));
            View edit = dialogOn(fm, R.id.but_sanchu);
            type(edit, R.id.tx_xjfl, "仓管组");
            click(edit, R.id.but_xugai);
            // The same id with the new name shows the group was renamed in place, not added again.
            waitUntil("the renamed group in the tree", () -> rowWith(tree, "仓管组(" + id + ")") != null);
            assertEquals("仓管组", stored(s, "USER_CLS_INFO", "cls_id", id).get("cls_name").getAsString());

            // deleted
            rowWith(tree, "仓管组(").performClick();
            idle();
            click(v, R.id.tx_xgfl);
            waitUntil("its dialog", () -> dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("仓管组"));
            click(dialogOn(fm, R.id.but_sanchu), R.id.but_sanchu);
            // A tx_yes confirmation is accepted if one appears; otherwise the delete is expected
            // to go through on its own.
            if (dialogOn(fm, R.id.tx_yes) != null) {
                click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            }
            // Both the stored row and the tree row of the group must disappear.
            waitUntil("the group's delete", () -> stored(s, "USER_CLS_INFO", "cls_id", id) == null);
            waitUntil("the group gone from the tree", () -> rowWith(tree, "仓管组(") == null);
            // The seeded 0001 group survives, so only the picked group was deleted.
            assertNotNull(stored(s, "USER_CLS_INFO", "cls_id", "0001"));
        }
    }

    @Test
    public void storeAddTellsTheUserToAskTheDealer() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_md_da);
            View v = fragment(fm, StoreFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the stores", () -> rowWith(list, "示例便利店") != null);
            // The row count is taken before the tap, so the last check shows that no store was
            // added.
            int stores = s.server.rowsOf("MALL_INFO").size();
            click(v, R.id.but_zjgys);
            View d = dialogOn(fm, R.id.del_tx);
            assertEquals("请联系经销商增加门店!", textOf(d, R.id.del_tx));
            click(d, R.id.tx_yes);
            // tx_yes closes the message dialog.
            assertEquals(null, dialogOn(fm, R.id.del_tx));
            assertEquals(stores, s.server.rowsOf("MALL_INFO").size());
        }
    }

    /** Types text in a list page's search box (fuzzy) and taps the search icon. */
    static void search(View page, String text) {
        ((android.widget.CheckBox) page.findViewById(R.id.mh)).setChecked(true);
        // Fuzzy matching is switched on through the mh box before the text goes in, so part of a
        // name such as 水果 finds 水果批发行.
        type(page, R.id.ed_query, text);
        click(page, R.id.ic_query);
    }

    @Test
    public void suppliersProductsAndCustomersSearched() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // Two suppliers and two customers are seeded so that each search has one row to drop.
            backOfficeUser(t);
            JsonArray g = new JsonArray();
            g.add(BackOfficeBasicTest.supplier("0001", "示例供应商", "0001"));
            g.add(BackOfficeBasicTest.supplier("0002", "水果批发行", "0001"));
            t.add("GYS_INFO", g);
            JsonArray k = new JsonArray();
            k.add(customer("0001", "示例客户", "0001"));
            k.add(customer("0002", "学校食堂", "0001"));
            t.add("KH_INFO", k);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();

            click(b, R.id.lin_check_jc);
            View gys = fragment(fm, com.quarator.byksellpad.activity.dialog.SupplierFragment.class).getView();
            RecyclerView gysList = gys.findViewById(R.id.rec_count);
            waitUntil("the suppliers", () -> rowWith(gysList, "示例供应商") != null && rowWith(gysList, "水果批发行") != null);
            BackOfficeBasicTest.settle();
            search(gys, "水果");
            // The non-matching row disappearing shows the filter ran; the matching one must still
            // be there.
            waitUntil("only the matching supplier", () -> rowWith(gysList, "示例供应商") == null);
            assertNotNull(rowWith(gysList, "水果批发行"));

            click(b, R.id.lin_shop_da);
            View pro = fragment(fm, com.quarator.byksellpad.activity.dialog.ProductManageFragment.class).getView();
            RecyclerView proList = pro.findViewById(R.id.rec_count);
            // Product rows come from the backOfficeUser seed and are not awaited first; the wait
            // below checks both the match and the missing 矿泉水550ml.
            BackOfficeBasicTest.settle();
            search(pro, "可乐");
            waitUntil("only the matching product", () -> rowWith(proList, "可乐330ml") != null
                    && rowWith(proList, "矿泉水550ml") == null);
            assertEquals(null, rowWith(proList, "方便面"));

            // Customers sit under 批发管理: the section's PurchaseMenuFragment holds the lin_cg_jh
            // entry that opens CustomerFragment.
            openSection(b, "批发管理");
            fragment(fm, com.quarator.byksellpad.activity.customer.PurchaseMenuFragment.class).getView()
                    .findViewById(R.id.lin_cg_jh).performClick();
            idle();
            View kh = fragment(fm, com.quarator.byksellpad.activity.customer.CustomerFragment.class).getView();
            RecyclerView khList = kh.findViewById(R.id.rec_count);
            waitUntil("the customers", () -> rowWith(khList, "示例客户") != null && rowWith(khList, "学校食堂") != null);
            BackOfficeBasicTest.settle();
            search(kh, "食堂");
            waitUntil("only the matching customer", () -> rowWith(khList, "示例客户") == null);
            assertNotNull(rowWith(khList, "学校食堂"));
        }
    }

    /**
     * Builds one OPER_LOG row for a store and an operation type, with EDIT as oper and 管理员 as the
     * user; chg_time is a date followed by a time.
     */
    static JsonObject logRow(String mall, String oper, String time) {
        JsonObject r = new JsonObject();
        r.addProperty("mall_id", mall);
        r.addProperty("oper_type", oper);
        r.addProperty("oper", "EDIT");
        r.addProperty("chg_user_name", "管理员");
        r.addProperty("chg_time", time);
        return r;
    }

    @Test
    public void operationLogFollowsTheDateRangeAndTheStore() throws Exception {
        // Five days back: 5 × 24 × 3600 × 1000 = 432,000,000 ms before now, formatted as
        // yyyy-MM-dd, so the row is outside today but inside the wider range picked later.
        String weekAgo = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 5L * 24 * 3600 * 1000));
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The second store is a deepCopy of the first store's row, so changing its id and name
            // leaves the first row as it was.
            JsonObject other = t.getAsJsonArray("MALL_INFO").get(0).getAsJsonObject().deepCopy();
            other.addProperty("mall_id", "00010002");
            other.addProperty("mall_name", "第二分店");
            t.getAsJsonArray("MALL_INFO").add(other);
            JsonArray log = new JsonArray();
            // Three rows: two for 00010001 (today and five days back) and one for 00010002 today,
            // so the date range and the store each drop a different row.
            log.add(logRow("00010001", "khInfoManager", BackOfficeMoreTest.TODAY + " 09:00:00"));
            log.add(logRow("00010001", "gysInfoManager", weekAgo + " 09:00:00"));
            log.add(logRow("00010002", "proInfoManager", BackOfficeMoreTest.TODAY + " 10:00:00"));
            t.add("OPER_LOG", log);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            openSection(b, "系统设置");
            fragment(fm, com.quarator.byksellpad.activity.oplog.SettingsFragment.class).getView()
                    .findViewById(R.id.lin_czrz).performClick();
            idle();
            View v = fragment(fm, com.quarator.byksellpad.activity.oplog.OperLogFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_setting_count);
            // At first only today's row of store 00010001 shows; the older row and the other
            // store's row are left out.
            waitUntil("today's log of the store", () -> shown(list).size() == 1);
            assertNotNull(rowWith(list, "khInfoManager"));

            // radio_jqitian widens the range enough to bring in the five-day-old row, making two
            // rows.
            click(v, R.id.radio_jqitian);
            AppSession.waitForReplies("the week's log");
            waitUntil("the week's log of the store", () -> shown(list).size() == 2);
            assertNotNull(rowWith(list, "gysInfoManager"));

            // ed_dqmd opens a store picker; picking 第二分店 fills the field, and ic_query reloads the
            // log for that store, whose only row is proInfoManager.
            click(v, R.id.ed_dqmd);
            waitUntil("the store picker", () -> dialogOn(fm, R.id.refreshlayoutspp) != null);
            RecyclerView stores = dialogOn(fm, R.id.refreshlayoutspp).findViewById(R.id.rec_count);
            waitUntil("the stores", () -> rowWith(stores, "第二分店") != null);
            rowWith(stores, "第二分店").performClick();
            idle();
            assertEquals("第二分店", textOf(v, R.id.ed_dqmd));
            click(v, R.id.ic_query);
            AppSession.waitForReplies("the other store's log");
            waitUntil("the other store's log", () -> shown(list).size() == 1 && rowWith(list, "proInfoManager") != null);
        }
    }

    @Test
    public void shelfLabelsOfThePickedProductsReachTheLabelPrinter() throws Exception {
        // Resources close in reverse order, so the session closes before the printer server, and
        // the finally block runs after both.
        try (server.NetPrinterServer printer = new server.NetPrinterServer(0);
             AppSession s = new AppSession(t -> {
                 backOfficeUser(t);
                 // Every seeded product is given a print_count of 1.
                 for (com.google.gson.JsonElement p : t.getAsJsonArray("V_MALL_PRO_INFO")) {
                     p.getAsJsonObject().addProperty("print_count", "1");
                 }
             })) {
            // the shelf-label template (货架标签) names the label printer stand-in
            app.model.TagPrintSetting tag = new app.model.TagPrintSetting();
            // The template's portAddress points at the local printer server, and proName and
            // proPrice are made visible so the name and price reach the output checked below; it
            // is saved to Hawk as JSON before login.
            tag.port = 0;
            tag.portAddress = "127.0.0.1:" + printer.getPort();
            tag.proName.visible = true;
            tag.proPrice.visible = true;
            com.orhanobut.hawk.Hawk.put("tagHjjson", new com.google.gson.Gson().toJson(tag));
            com.orhanobut.hawk.Hawk.put("bq_tickfs", "1");
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_bq_dy);
            View labels = fragment(fm, com.quarator.byksellpad.activity.dialog.LabelFragment.class).getView();
            RecyclerView products = labels.findViewById(R.id.rec_list_bg);
            RecyclerView picked = labels.findViewById(R.id.rec_count);
            // Five products are expected from the seed; the first shown row's name and price are
            // kept for the checks on the printed text.
            waitUntil("the label screen's products", () -> shown(products).size() == 5);
            JsonObject first = shown(products).get(0);
            rowWith(products, "");
            // Tapping the first list child moves that product into the picked list, rec_count.
            products.getChildAt(0).performClick();
            waitUntil("the pick", () -> shown(picked).size() == 1);

            // but_hjbq asks for confirmation before printing.
            click(labels, R.id.but_hjbq);
            View ask = dialogOn(fm, R.id.tx_yes);
            assertEquals("是否打印为货架标签？", textOf(ask, R.id.del_tx));
            click(ask, R.id.tx_yes);

            String text = "";
            // Polls for up to 10 s: each pass idles the main looper so the app can send, then
            // decodes what the printer server got as GBK, stopping once PRINT appears.
            long end = System.currentTimeMillis() + 10000;
            while (!text.contains("PRINT ") && System.currentTimeMillis() < end) {
                idle();
                text = new String(printer.awaitBytes(1, 200), java.nio.charset.Charset.forName("GBK"));
            }
            // Name and sale price must appear as quoted strings, and the output must end with
            // PRINT 1,1 followed by CRLF.
            assertTrue(text, text.contains("\"" + first.get("pro_name").getAsString() + "\""));
            assertTrue(text, text.contains("\"" + first.get("sale_price").getAsString() + "\""));
            assertTrue(text, text.endsWith("PRINT 1,1\r\n"));
        } finally {
            // The template is removed even when the test fails, so later tests do not pick up this
            // printer address.
            com.orhanobut.hawk.Hawk.delete("tagHjjson");
        }
    }
}

/*
 * Drives the back office's accounts screens under Robolectric against a server seeded separately
 * for each test. Each test gives AppSession a lambda that adds tables such as KH_INFO, GYS_INFO,
 * KH_CLS_INFO, OPER_LOG or IN_TRADE to the seed object, logs in as 1001/123456 to
 * BackStageActivity, opens a section from the left menu, then opens a screen through that
 * section's menu fragment. Steps are taps and typed text, and results are checked both in the
 * server's stored rows and in what the lists show. Replies arrive later on the main looper, so
 * each step after a request waits with waitUntil or waitForReplies before reading a view.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.backOfficeUser;
import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.type;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.category;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.dialogOn;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.fragment;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.rowWith;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.stored;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.textOf;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.customer.CustomerFragment;
import com.quarator.byksellpad.activity.customer.SettlementFragment;
import com.quarator.byksellpad.activity.oplog.OperLogFragment;
import com.quarator.byksellpad.activity.purchase.PurchaseReportFragment;
import com.quarator.byksellpad.activity.purchase.SupplierPayableFragment;
import com.quarator.byksellpad.activity.stock.StockQueryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The back office's accounts jobs, each from the start: login with the
 * user's menu set to 管理后台基础资料 opens BackStageActivity, then the user goes to the section.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeAccountsTest {

    /** Opens a section from the back office's left menu, as the user taps it. */
    static void openSection(BackStageActivity b, String title) {
        // The left menu is the activity's rec_view list. If no row shows the title, rowWith
        // returns null (the waits below test for that), and the click fails with a
        // NullPointerException.
        RecyclerView menu = b.findViewById(R.id.rec_view);
        rowWith(menu, title).performClick();
        // Running the main looper attaches the section's fragment, so callers can look it up right
        // after this returns.
        idle();
    }

    /**
     * Builds one customer row in the seed tables' shape: shop 00010001, the given id, name and
     * category id, and state 正常. Callers add wl_money themselves when the balance matters.
     */
    static JsonObject customer(String id, String name, String cls) {
        JsonObject k = new JsonObject();
        k.addProperty("mall_id", "00010001");
        k.addProperty("kh_id", id);
        k.addProperty("kh_name", name);
        k.addProperty("cls_id", cls);
        k.addProperty("state", "正常");
        return k;
    }

    /** 示例客户, who owes the shop this much. */
    static void owingCustomer(JsonObject t, String owes) {
        // The seed gets a KH_INFO table with the single customer 0001 in category 0001, whose
        // wl_money is the string passed in, e.g. "500".
        JsonArray k = new JsonArray();
        JsonObject c = customer("0001", "示例客户", "0001");
        c.addProperty("wl_money", owes);
        k.add(c);
        t.add("KH_INFO", k);
    }

    /** 示例供应商, whom the shop owes this much. */
    static void owedSupplier(JsonObject t, String owed) {
        // Same for suppliers: GYS_INFO holds only supplier 0001, built by
        // BackOfficeBasicTest.supplier, with wl_money set to the given string.
        JsonArray g = new JsonArray();
        JsonObject gys = BackOfficeBasicTest.supplier("0001", "示例供应商", "0001");
        gys.addProperty("wl_money", owed);
        g.add(gys);
        t.add("GYS_INFO", g);
    }

    /** Opens 批发管理's 账款结算 and waits for 示例客户's balance; returns the screen's list. */
    static RecyclerView customerBalances(BackStageActivity b) throws InterruptedException {
        // Two menu fragments are both named PurchaseMenuFragment, so the customer package's class
        // is named in full. Its lin_cg_zkjs button opens SettlementFragment.
        openSection(b, "批发管理");
        FragmentManager fm = b.getSupportFragmentManager();
        fragment(fm, com.quarator.byksellpad.activity.customer.PurchaseMenuFragment.class).getView()
                .findViewById(R.id.lin_cg_zkjs).performClick();
        idle();
        RecyclerView list = fragment(fm, SettlementFragment.class).getView().findViewById(R.id.rec_count);
        // The list is bound only after the balances reply arrives, so this polls until 示例客户's row
        // shows.
        waitUntil("the customers' balances", () -> rowWith(list, "示例客户") != null);
        return list;
    }

    /** Opens 采购管理's 账款结算 and waits for 示例供应商's balance; returns the screen's list. */
    static RecyclerView supplierBalances(BackStageActivity b) throws InterruptedException {
        openSection(b, "采购管理");
        FragmentManager fm = b.getSupportFragmentManager();
        // The purchase package's PurchaseMenuFragment uses the same button id, lin_cg_zkjs, but
        // here it opens SupplierPayableFragment.
        fragment(fm, com.quarator.byksellpad.activity.purchase.PurchaseMenuFragment.class).getView()
                .findViewById(R.id.lin_cg_zkjs).performClick();
        idle();
        RecyclerView list = fragment(fm, SupplierPayableFragment.class).getView().findViewById(R.id.rec_count);
        waitUntil("the suppliers' balances", () -> rowWith(list, "示例供应商") != null);
        return list;
    }

    /** Opens 仓库连锁's 库存查询 and waits for its five products; returns the screen's view. */
    static View stockQuery(BackStageActivity b) throws InterruptedException {
        openSection(b, "仓库连锁");
        FragmentManager fm = b.getSupportFragmentManager();
        fragment(fm, com.quarator.byksellpad.activity.stock.HouseMenuFragment.class).getView()
                .findViewById(R.id.lin_kccx).performClick();
        idle();
        View v = fragment(fm, StockQueryFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.rec_count);
        // Waits until the adapter reports exactly five items; with any other count of products the
        // condition never holds.
        waitUntil("the stock", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        return v;
    }

    /** Picks the first product of the stock list and opens 库存调整 for it; returns the dialog. */
    static View adjustFirst(FragmentManager fm, View v) {
        RecyclerView list = v.findViewById(R.id.rec_count);
        rowWith(list, "");
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.rec_yyxm)).getChildAt(0).performClick();
        // Lets the product's selection take effect before but_kctz asks to adjust it.
        idle();
        click(v, R.id.but_kctz);
        // Returns the showing dialog view that holds the 确认 button but_queren; tests then read and
        // fill its fields.
        return dialogOn(fm, R.id.but_queren);
    }

    /** Types an amount into the row's settlement dialog and presses button (结算 or 增加). */
    static void pay(FragmentManager fm, RecyclerView list, String name, String amount, int button) {
        // The row's but_zk_js opens the settlement dialog. Inside that dialog the same id is the
        // 结算 button, which is why tests pass R.id.but_zk_js as button.
        rowWith(list, name).findViewById(R.id.but_zk_js).performClick();
        idle();
        // The dialog is found by its 增加 button, but_add_zk, which every settlement dialog holds.
        View d = dialogOn(fm, R.id.but_add_zk);
        ((TextView) d.findViewById(R.id.tx_bc_fk)).setText(amount);
        ((TextView) d.findViewById(R.id.tx_yh_je)).setText("0");
        // With a balance of 500, an amount of 200 and 结算, the stored balance becomes 300; 增加 with
        // 50 then brings it to 350.
        click(d, button);
    }

    /** Each page of the back office shows a word on every control the user can tap. */
    @Test
    public void everyPageShowsItsControlsWords() throws Exception {
        // The session is closed when the try block ends, whether the test passes or fails.
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            // Seven pages are visited in one login, so a page is checked after the earlier pages
            // were shown.
            for (String page : new String[] {"系统首页", "基础档案", "采购管理", "批发管理", "零售管理", "仓库连锁", "系统设置"}) {
                openSection(b, page);
                // The page's own requests must return before its controls are inspected, or rows
                // added later would escape the check.
                AppSession.waitForReplies(page);
                // wordless gives the tappable controls without a word; an empty result prints as
                // "[]". The page name is the failure message, so a failure names the page.
                assertEquals(page, "[]", AppSession.wordless(b.getWindow().getDecorView()).toString());
            }
        }
    }

    @Test
    public void customersAndTheirCategories() throws Exception {
        // Seeds the root category 00 全部分类 with 0001 批发客户 under it, and customer 0001 owing 500.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray c = new JsonArray();
            c.add(category("00", "全部分类", ""));
            c.add(category("0001", "批发客户", "00"));
            t.add("KH_CLS_INFO", c);
            JsonArray k = new JsonArray();
            k.add(customer("0001", "示例客户", "0001"));
            k.get(0).getAsJsonObject().addProperty("wl_money", "500");
            t.add("KH_INFO", k);
        })) {
            Hawk.put("shop_name", "示例便利店");
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            openSection(b, "批发管理");
            fragment(fm, com.quarator.byksellpad.activity.customer.PurchaseMenuFragment.class).getView()
                    .findViewById(R.id.lin_cg_jh).performClick();
            idle();
            View v = fragment(fm, CustomerFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the customers", () -> rowWith(list, "示例客户") != null);

            // a category under the root, renamed, then deleted
            waitUntil("the category tree", () -> rowWith(tree, "批发客户(0001)") != null);
            // Opens the category dialog for the selected tree node; its but_add leads to a second
            // dialog for a new category's name.
            click(v, R.id.tx_upadtecls_fl);
            waitUntil("the category dialog", () -> dialogOn(fm, R.id.but_sanchu) != null);
            click(dialogOn(fm, R.id.but_sanchu), R.id.but_add);
            View add = dialogOn(fm, R.id.but_add, R.id.but_sanchu);
            type(add, R.id.tx_xjfl, "零售客户");
            click(add, R.id.but_add);
            waitUntil("the new category", () -> stored(s, "KH_CLS_INFO", "cls_name", "零售客户") != null);
            // The new category gets the next id after the existing 0001, that is 0002.
            assertEquals("0002", stored(s, "KH_CLS_INFO", "cls_name", "零售客户").get("cls_id").getAsString());
            // Tree rows read name(id), so the new node shows as 零售客户(0002).
            waitUntil("the new category in the tree", () -> rowWith(tree, "零售客户(0002)") != null);
            rowWith(tree, "零售客户(0002)").performClick();
            idle();
            click(v, R.id.tx_upadtecls_fl);
            // Waiting also for the name field ensures the dialog shows the node just picked, not
            // an earlier one.
            waitUntil("its dialog", () -> dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("零售客户"));
            View edit = dialogOn(fm, R.id.but_sanchu);
            type(edit, R.id.tx_xjfl, "零售");
            click(edit, R.id.but_xugai);
            waitUntil("the rename", () -> stored(s, "KH_CLS_INFO", "cls_name", "零售") != null);
            waitUntil("the tree again", () -> rowWith(tree, "零售(0002)") != null);
            rowWith(tree, "零售(0002)").performClick();
            idle();
            click(v, R.id.tx_upadtecls_fl);
            waitUntil("its dialog", () -> dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("零售"));
            click(dialogOn(fm, R.id.but_sanchu), R.id.but_sanchu);
            // Presses the confirmation's 是 only if such a dialog shows, so the test passes whether
            // or not deletion asks first.
            if (dialogOn(fm, R.id.tx_yes) != null) {
                click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            }
            // stored returns null once no row of the table matches, so this waits for the row to
            // be gone.
            waitUntil("the category's delete", () -> stored(s, "KH_CLS_INFO", "cls_id", "0002") == null);

            // a customer in 批发客户: add, edit, delete
            waitUntil("the tree again", () -> rowWith(tree, "零售(0002)") == null);
            BackOfficeBasicTest.settle();
            // Selecting 批发客户 first makes it the category the new customer is filed under, as the
            // check below shows.
            rowWith(tree, "批发客户(0001)").performClick();
            idle();
            // but_zjgys clears the form in the fragment's own view; the fields are then typed on
            // v, not on a dialog.
            click(v, R.id.but_zjgys);
            type(v, R.id.ed_add_gys, "0002");
            type(v, R.id.ed_add_gysm, "新客户");
            type(v, R.id.ed_cgjg, "批发价");
            type(v, R.id.ed_add_cgzk, "100");
            type(v, R.id.ed_mdxf, "0");
            type(v, R.id.ed_sxed, "1000");
            type(v, R.id.ed_wlzq, "30");
            click(v, R.id.but_baocun);
            waitUntil("the new customer", () -> stored(s, "KH_INFO", "kh_id", "0002") != null);
            assertEquals("新客户", stored(s, "KH_INFO", "kh_id", "0002").get("kh_name").getAsString());
            // The customer takes the selected tree node's category, 0001.
            assertEquals("0001", stored(s, "KH_INFO", "kh_id", "0002").get("cls_id").getAsString());

            waitUntil("the list again", () -> rowWith(list, "新客户") != null);
            // Two customers and a receivable of 500: the seeded customer's 500 plus nothing from
            // the new one. The spacing must match exactly.
            assertEquals("共  2  条  应收款:  500", textOf(v, R.id.tx_pager_number));
            rowWith(list, "新客户").findViewById(R.id.but_xiu_gai).performClick();
            // The form fills only after the edit button's reply, so typing waits until it shows
            // the stored name.
            waitUntil("the customer's form", () -> textOf(v, R.id.ed_add_gysm).equals("新客户"));
            type(v, R.id.ed_add_gysm, "新客户二");
            click(v, R.id.but_baocun);
            waitUntil("the edit", () -> "新客户二".equals(stored(s, "KH_INFO", "kh_id", "0002").get("kh_name").getAsString()));

            waitUntil("the list again", () -> rowWith(list, "新客户二") != null);
            rowWith(list, "新客户二").findViewById(R.id.but_delete).performClick();
            idle();
            // Deleting a customer asks for confirmation through a dialog with tx_yes.
            click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            waitUntil("the delete", () -> stored(s, "KH_INFO", "kh_id", "0002") == null);
            // Only the new customer is removed; the seeded 0001 remains.
            assertNotNull(stored(s, "KH_INFO", "kh_id", "0001"));
        }
    }

    /** Opens 批发管理's 客户档案 and waits for 示例客户; returns the screen's view. */
    static View customerArchive(BackStageActivity b) throws InterruptedException {
        openSection(b, "批发管理");
        FragmentManager fm = b.getSupportFragmentManager();
        fragment(fm, com.quarator.byksellpad.activity.customer.PurchaseMenuFragment.class).getView()
                .findViewById(R.id.lin_cg_jh).performClick();
        idle();
        View v = fragment(fm, CustomerFragment.class).getView();
        waitUntil("the customers", () -> rowWith(v.findViewById(R.id.rec_count), "示例客户") != null);
        return v;
    }

    @Test
    public void allCustomersBeforeAnyCategory() throws Exception {
        // No KH_CLS_INFO table is seeded, so the category tree loads empty.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            owingCustomer(t, "500");
        })) {
            View v = customerArchive(s.logInTo(BackStageActivity.class, "1001", "123456"));
            AppSession.waitForReplies("the (empty) categories");
            // tx_allshop reloads every customer, which must still list 示例客户 with no category to
            // pick.
            click(v, R.id.tx_allshop);
            AppSession.waitForReplies("the customers again");
            assertNotNull(rowWith(v.findViewById(R.id.rec_count), "示例客户"));
        }
    }

    @Test
    public void customerListCountAfterTheStorePicker() throws Exception {
        // The same seed as customersAndTheirCategories, to compare the count line after a store is
        // picked.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray c = new JsonArray();
            c.add(category("00", "全部分类", ""));
            c.add(category("0001", "批发客户", "00"));
            t.add("KH_CLS_INFO", c);
            owingCustomer(t, "500");
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            View v = customerArchive(b);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the category tree", () -> rowWith(tree, "批发客户(0001)") != null);
            BackOfficeBasicTest.settle();
            rowWith(tree, "批发客户(0001)").performClick();
            idle();
            click(v, R.id.but_zjgys);
            // ed_ssmd opens a store picker dialog, found by its dlo_add_finsh view, whose list
            // holds 示例便利店.
            click(v, R.id.ed_ssmd);
            waitUntil("the store picker", () -> dialogOn(fm, R.id.dlo_add_finsh) != null);
            rowWith(dialogOn(fm, R.id.dlo_add_finsh).findViewById(R.id.rec_count), "示例便利店").performClick();
            idle();
            type(v, R.id.ed_add_gys, "0002");
            type(v, R.id.ed_add_gysm, "新客户");
            type(v, R.id.ed_cgjg, "批发价");
            type(v, R.id.ed_add_cgzk, "100");
            type(v, R.id.ed_mdxf, "0");
            type(v, R.id.ed_sxed, "1000");
            type(v, R.id.ed_wlzq, "30");
            click(v, R.id.but_baocun);
            waitUntil("the list again", () -> rowWith(v.findViewById(R.id.rec_count), "新客户") != null);
            // Picking a store before saving must not change the footer: still two customers and
            // 500 receivable.
            assertEquals("共  2  条  应收款:  500", textOf(v, R.id.tx_pager_number));
        }
    }

    @Test
    public void customerSettlementMovesTheBalance() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The customer starts owing 500, so 200 settled leaves 300 and 50 added makes 350.
            owingCustomer(t, "500");
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            RecyclerView list = customerBalances(b);

            pay(fm, list, "示例客户", "200", R.id.but_zk_js);
            waitUntil("the settlement", () -> "300".equals(stored(s, "KH_INFO", "kh_id", "0001").get("wl_money").getAsString()));

            // The second payment waits for the first dialog to close and the list to reload, so
            // pay finds the refreshed row and a new dialog.
            waitUntil("the dialog to close", () -> dialogOn(fm, R.id.but_add_zk) == null);
            AppSession.waitForReplies("the balances reloaded");
            pay(fm, list, "示例客户", "50", R.id.but_add_zk);
            waitUntil("the added money", () -> "350".equals(stored(s, "KH_INFO", "kh_id", "0001").get("wl_money").getAsString()));
        }
    }

    @Test
    public void supplierPayablesSettleAndAddMoney() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The shop starts owing 800: 300 settled leaves 500, and 100 added makes 600.
            owedSupplier(t, "800");
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            RecyclerView list = supplierBalances(b);

            pay(fm, list, "示例供应商", "300", R.id.but_zk_js);
            waitUntil("the settlement", () -> "500".equals(stored(s, "GYS_INFO", "gys_id", "0001").get("wl_money").getAsString()));

            waitUntil("the dialog to close", () -> dialogOn(fm, R.id.but_add_zk) == null);
            AppSession.waitForReplies("the balances reloaded");
            pay(fm, list, "示例供应商", "100", R.id.but_add_zk);
            waitUntil("the added money", () -> "600".equals(stored(s, "GYS_INFO", "gys_id", "0001").get("wl_money").getAsString()));
        }
    }

    @Test
    public void stockQueryAndAdjust() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            View d = adjustFirst(b.getSupportFragmentManager(), stockQuery(b));
            // The first stock row is product 6901000000011, 矿泉水550ml, with 120 in stock.
            assertEquals("6901000000011", textOf(d, R.id.tx_pro_id));
            assertEquals("矿泉水550ml", textOf(d, R.id.tx_shopname));
            assertEquals("120", textOf(d, R.id.tx_shopNumkc));
            ((TextView) d.findViewById(R.id.tx_tzkc)).setText("100");
            ((TextView) d.findViewById(R.id.tx_tzbz)).setText("盘亏");
            click(d, R.id.but_queren);
            // The typed value replaces the stock rather than being subtracted: 120 becomes 100,
            // not 20.
            waitUntil("the adjustment", () -> "100".equals(
                    stored(s, "V_MALL_PRO_INFO", "pro_id", "6901000000011").get("stock").getAsString()));
            // The adjustment's note is kept as user_memo in the first STOCK_CHG_INFO row.
            assertEquals("盘亏", s.server.rowsOf("STOCK_CHG_INFO").get(0).get("user_memo").getAsString());
        }
    }

    @Test
    public void operationLogListsTodaysWritesOfTheStore() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // Seeds one proInfoManager entry from an earlier day, which today's log must leave
            // out.
            backOfficeUser(t);
            JsonArray log = new JsonArray();
            JsonObject old = new JsonObject();
            old.addProperty("mall_id", "00010001");
            old.addProperty("oper_type", "proInfoManager");
            old.addProperty("oper", "ADD");
            old.addProperty("chg_user_name", "管理员");
            old.addProperty("chg_time", "2022-01-18 09:00:00");
            log.add(old);
            t.add("OPER_LOG", log);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            // a write today: a store edited
            click(b, R.id.lin_md_da);
            View stores = fragment(fm, com.quarator.byksellpad.activity.dialog.StoreFragment.class).getView();
            RecyclerView storeList = stores.findViewById(R.id.rec_count);
            waitUntil("the stores", () -> rowWith(storeList, "示例便利店") != null);
            rowWith(storeList, "示例便利店").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the store's form", () -> textOf(stores, R.id.ed_mdmc).equals("示例便利店"));
            type(stores, R.id.ed_mddz, "示例路2号");
            click(stores, R.id.but_baocun);
            waitUntil("the edit", () -> stored(s, "MALL_INFO", "address", "示例路2号") != null);

            openSection(b, "系统设置");
            fragment(fm, com.quarator.byksellpad.activity.oplog.SettingsFragment.class).getView()
                    .findViewById(R.id.lin_czrz).performClick();
            idle();
            View v = fragment(fm, OperLogFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_setting_count);
            // the adapter counts its empty view as an item: wait for the row itself
            waitUntil("today's log", () -> list.getAdapter() != null
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
            assertNotNull(rowWith(list, "mallManager"));
            // The older proInfoManager entry must not appear.
            assertEquals(null, rowWith(list, "proInfoManager"));
        }
    }

    @Test
    public void purchaseReportListsTodaysBills() throws Exception {
        // yyyy-MM-dd matches the date part of the bills' yw_time, so the first bill falls on the
        // day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray bills = new JsonArray();
            // Two bills: CG0001 dated today and CG0000 from an earlier day. Only the first should
            // be listed.
            for (String[] b : new String[][]{{"CG0001", today + " 10:00:00", "30.00", "2.00", "28.00"},
                    {"CG0000", "2022-01-18 10:00:00", "99.00", "0.00", "99.00"}}) {
                JsonObject bill = new JsonObject();
                bill.addProperty("mall_id", "00010001");
                bill.addProperty("dh_id", b[0]);
                bill.addProperty("gys_id", "0001");
                bill.addProperty("gys_name", "示例供应商");
                bill.addProperty("t_type", "采购进货");
                bill.addProperty("state", "已入库");
                bill.addProperty("yw_time", b[1]);
                bill.addProperty("creat_time", b[1]);
                bill.addProperty("pro_old_total_money", b[2]);
                bill.addProperty("yh_money", b[3]);
                bill.addProperty("yf_money", b[4]);
                bills.add(bill);
            }
            t.add("IN_TRADE", bills);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            openSection(b, "采购管理");
            fragment(fm, com.quarator.byksellpad.activity.purchase.PurchaseMenuFragment.class).getView()
                    .findViewById(R.id.lin_cg_cgbiaob).performClick();
            idle();
            View v = fragment(fm, PurchaseReportFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            // the adapter counts its empty view as an item: wait for the row itself
            waitUntil("today's bills", () -> list.getAdapter() != null
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
            // The shown item is serialized with Gson and searched for its bill id, CG0001.
            Object shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
            assertTrue(new com.google.gson.Gson().toJson(shown).contains("CG0001"));
            // The footer sums only today's bill: 30.00 total, 2.00 off, 28.00 payable, i.e. 30.00
            // − 2.00.
            assertEquals("共  1  条  金额:  30.00  优惠  2.00  应付  28.00", textOf(v, R.id.tx_pager_number));
        }
    }
}

/*
 * Robolectric end-to-end tests that drive real screens against the data seeded through AppSession.
 * The first test logs an admin into the back office and creates a store-wide 80% promotion. It
 * joins the store to that promotion, logs out, logs in as the cashier that backOfficeAndCashier
 * adds, and scans a barcode to check the till's discounted price. The second test seeds member
 * classes and three members, then checks the member list after an exact search, a fuzzy search, a
 * search with no match and a class filter. Each step waits with waitUntil or waitForReplies before
 * the next one acts, so the order of steps is required.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.MemberFragment;
import com.quarator.byksellpad.activity.promotion.PromotionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotions and members the whole way through the screens: a promotion made in the
 * back office and joined by the store prices the till's cart after a new login; the member list's
 * search and class filters.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionFlowTest {

    /** The admin 1001 goes to the back office; a cashier 1002 (the admin's group and rights) to the till. */
    private static void backOfficeAndCashier(JsonObject t) {
        // The admin record at index 0 is deep-copied so that changing the id, name and password
        // makes a second user and leaves the admin untouched. get(0) throws if USER_INFO is empty.
        JsonObject cashier = t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().deepCopy();
        cashier.addProperty("user_id", "1002");
        cashier.addProperty("user_name", "收银员");
        cashier.addProperty("user_psw", "222222");
        t.getAsJsonArray("USER_INFO").add(cashier);
        AppSession.backOfficeUser(t);
    }

    private static RetailFragment retailTile(BackStageActivity b, int tile) {
        // Opens the fifth entry (index 4) of the back office menu. The loop then keeps the last
        // RetailFragment that the fragment manager holds.
        PromotionJobsTest.clickRow(b.findViewById(R.id.rec_view), 4);
        RetailFragment retail = null;
        for (androidx.fragment.app.Fragment f : b.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetailFragment) {
                retail = (RetailFragment) f;
            }
        }
        // Fails here if the menu entry did not show a RetailFragment, before the tile click can
        // hit a null view.
        assertNotNull(retail);
        click(retail.getView(), tile);
        return retail;
    }

    @Test
    public void promotionMadeInTheBackOfficePricesTheTillsCart() throws Exception {
        try (AppSession s = new AppSession(PromotionFlowTest::backOfficeAndCashier)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            PromotionFragment pf = PromotionJobsTest.page(retailTile(b, R.id.lin_cx_gl), PromotionFragment.class);
            View v = pf.getView();
            // 全场折扣, every weekday, 80%
            PromotionJobsTest.clickRow(v.findViewById(R.id.rec_tree), 0);
            click(v, R.id.but_zjcx);
            View form = PromotionJobsTest.dialogIn(pf, R.id.tx_qczk);
            assertNotNull("the 全场折扣 form", form);
            AppSession.type(form, R.id.tx_cxbt, "全场八折");
            AppSession.type(form, R.id.tx_cxfw, "全部通用"); // what the scope wheel puts in
            // All seven day boxes are checked, so no day of the week is left out of the promotion.
            for (int box : new int[]{R.id.ch_xq1, R.id.ch_xq2, R.id.ch_xq3, R.id.ch_xq4, R.id.ch_xq5, R.id.ch_xq6, R.id.ch_xq7}) {
                ((CheckBox) form.findViewById(box)).setChecked(true);
            }
            AppSession.type(form, R.id.tx_qczk, "80");
            click(form, R.id.but_add);
            View list = v.findViewById(R.id.rec_count);
            // The promotion is listed only when the form is gone and exactly one row is bound. row
            // may be null while the RecyclerView has not laid out its item yet.
            waitUntil("the promotion listed", () -> PromotionJobsTest.dialogIn(pf, R.id.tx_qczk) == null
                    && PromotionJobsTest.rows(list) == 1 && PromotionJobsTest.row(list, 0) != null);

            // 参与门店: this store joins it through 添加门店
            click(PromotionJobsTest.row(list, 0), R.id.jo_Bg);
            // 参与门店 acts on the promotion row selected on the line above, so the row click must
            // come first.
            click(v, R.id.but_cymd);
            waitUntil("the store dialog", () -> PromotionJobsTest.dialogIn(pf, R.id.but_addMall) != null);
            View stores = PromotionJobsTest.dialogIn(pf, R.id.but_addMall);
            // Lets the dialog's initial store load answer before 添加门店 is clicked.
            AppSession.waitForReplies("the promotion's stores");
            click(stores, R.id.but_addMall);
            // The picker is the dialog holding refreshlayoutspp. It must list exactly one store,
            // the only one seeded.
            waitUntil("the store list", () -> PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp) != null
                    && PromotionJobsTest.rows(PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count)) == 1);
            PromotionJobsTest.clickRow(PromotionJobsTest.dialogIn(pf, R.id.refreshlayoutspp).findViewById(R.id.rec_count), 0);
            waitUntil("the store joined", () -> PromotionJobsTest.rows(stores.findViewById(R.id.rec_count)) == 1
                    && PromotionJobsTest.row(stores.findViewById(R.id.rec_count), 0) != null);
            assertEquals("00010001", AppSession.text(PromotionJobsTest.row(stores.findViewById(R.id.rec_count), 0), R.id.top_1));
            // Lets the reload after joining finish before the test leaves the screen.
            AppSession.waitForReplies("the store list's reload");

            // log out, then the cashier logs in to the till
            click(b, R.id.tx_tccx);
            Intent next = shadowOf(b).getNextStartedActivity();
            LoginActivity login = AppSession.open(LoginActivity.class, next);
            AppSession.typeInto(login, R.id.login_user, "1002");
            AppSession.typeInto(login, R.id.login_password, "222222");
            ((CheckBox) login.findViewById(R.id.ck_box)).setChecked(true);
            click(login, R.id.log_den);
            // peekNextStartedActivity only looks, so the intent is still there for
            // getNextStartedActivity on the next line.
            waitUntil("the till", () -> shadowOf(login).peekNextStartedActivity() != null);
            MainActivity m = AppSession.open(MainActivity.class, shadowOf(login).getNextStartedActivity());
            RecyclerView grid = m.findViewById(R.id.home_end_list3_rec);
            // The barcode lookup runs only after the product grid has data.
            waitUntil("the product grid", () -> grid.getAdapter() != null
                    && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() > 0);

            // 洗洁精500g (9.90) goes into the cart at 80%
            EditText search = m.findViewById(R.id.ed_query_shop);
            search.setText("6901000000059");
            // Enter is sent as a down and up pair to submit the barcode typed into the search box.
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            // Runs the queued main-thread work so the cart totals are updated before they are
            // read.
            idle();
            View till = m.getWindow().getDecorView();
            assertEquals("7.92", AppSession.text(till, R.id.rece_price));
            // The discount is 9.90 − 7.92 = 1.98.
            assertEquals("1.98", AppSession.text(till, R.id.tx_dis_price));
        }
    }

    private static JsonObject member(String id, String name, String phone, String cls, String money) {
        // The JSON is built by joining strings, so the arguments must not contain quotes or
        // backslashes. Every member gets mall_id 00010001 and state 已发卡.
        return JsonParser.parseString("{\"vip_id\":\"" + id + "\",\"vip_name\":\"" + name + "\",\"phone\":\"" + phone
                + "\",\"cls_id\":\"" + cls + "\",\"mall_id\":\"00010001\",\"state\":\"已发卡\",\"yf_now_money\":\"" + money + "\"}")
                .getAsJsonObject();
    }

    /** The members' "name\nid" the list shows. */
    private static List<String> shown(View list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < PromotionJobsTest.rows(list); i++) {
            // Reads count2 of each row in list order, so the equals checks in the test compare
            // order as well as content.
            names.add(AppSession.text(PromotionJobsTest.row(list, i), R.id.count2));
        }
        return names;
    }

    @Test
    public void memberListShowsOnlyTheMembersOfItsSearchAndClass() throws Exception {
        try (AppSession s = new AppSession(t -> {
            AppSession.backOfficeUser(t);
            JsonArray classes = new JsonArray();
            // Class 00 is the root. Classes 0101 and 0102 point to it through p_cls_id.
            classes.add(JsonParser.parseString("{\"cls_id\":\"00\",\"cls_name\":\"全部会员\"}"));
            classes.add(JsonParser.parseString("{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"普通会员\",\"state\":\"正常\"}"));
            classes.add(JsonParser.parseString("{\"cls_id\":\"0102\",\"p_cls_id\":\"00\",\"cls_name\":\"金卡会员\",\"state\":\"正常\"}"));
            t.add("VIP_CLS_INFO", classes);
            JsonArray vips = new JsonArray();
            // 张三 is in class 0101. 张四 and 李五 are in 0102, with balances 12.50 and 30.00.
            vips.add(member("V0001", "张三", "13800000001", "0101", "100.00"));
            vips.add(member("V0002", "张四", "13800000002", "0102", "12.50"));
            vips.add(member("V0003", "李五", "13800000003", "0102", "30.00"));
            t.add("VIP_INFO", vips);
        })) {
            MemberFragment mf = PromotionJobsTest.memberLevels(s, 2);
            View v = mf.getView();
            View list = v.findViewById(R.id.rec_count);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            // The list starts with all three members, before any search is run.
            waitUntil("every member", () -> PromotionJobsTest.rows(list) == 3);

            // an exact search (模糊 off) by phone
            AppSession.type(v, R.id.ed_query, "13800000002");
            click(v, R.id.ic_query);
            // With 模糊 off, only an exact phone match is returned: 张四 alone.
            waitUntil("the member of that phone", () -> shown(list).equals(List.of("张四\nV0002")));

            // 模糊 on: every member whose name holds 张
            ((CheckBox) v.findViewById(R.id.mh)).setChecked(true);
            AppSession.type(v, R.id.ed_query, "张");
            click(v, R.id.ic_query);
            // 张 matches 张三 and 张四 but not 李五.
            waitUntil("the members named 张", () -> shown(list).equals(List.of("张三\nV0001", "张四\nV0002")));

            // a search nobody matches empties the list
            AppSession.type(v, R.id.ed_query, "王");
            click(v, R.id.ic_query);
            waitUntil("no member", () -> PromotionJobsTest.rows(list) == 0);

            // the class 金卡会员 in the tree: only its members
            PromotionJobsTest.clickRow(tree, 1);
            waitUntil("the 金卡 members", () -> shown(list).equals(List.of("张四\nV0002", "李五\nV0003")));
            // Two members: 12.50 + 30.00 = 42.50.
            assertEquals("共:  2  条  余额:  42.50", AppSession.text(v, R.id.tx_pager_number));
            // Picking a class clears the search box. The class filter shows both 0102 members even
            // though the last search, 王, matched nobody.
            assertTrue(AppSession.text(v, R.id.ed_query).isEmpty());
        }
    }
}

/*
 * Drives the retail back office end to end under Robolectric. Each test builds an AppSession whose
 * seed data its lambda adjusts, logs in, and reaches a job screen through retailTile and page. It
 * then works that screen's forms and lists through the fragment's dialogs and RecyclerViews. The
 * static helpers are also called by the other promotion tests. Lists go through a measure and
 * layout pass before their rows are read. After each step that sends a request, the test waits
 * with waitUntil before asserting on the screen or on what the session's server stored.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.backOfficeUser;
import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.text;
import static com.quarator.byksellpad.AppSession.type;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.promotion.CardFragment;
import com.quarator.byksellpad.activity.promotion.MemberFragment;
import com.quarator.byksellpad.activity.promotion.PromotionFragment;
import com.quarator.byksellpad.activity.promotion.ReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The retail back office's jobs (promotions, members, cards and coupons, reports, VIP
 * settings), each from the start: login with the user's menu set to the back office, 零售管理,
 * then the 零售导航 tile of the job.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    /** Logs in to the back office, opens 零售管理 and taps the tile; returns the retail section. */
    static RetailFragment retailTile(AppSession s, int tile) throws Exception {
        // Logs in as 1001; the seed must give that user the back-office menu, which is why every
        // test in these files that reaches the back office seeds with backOfficeUser.
        BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
        // Position 4 of the menu list is the entry that opens 零售管理; clickRow lays the list out
        // first, so that row has a holder to click.
        clickRow(b.findViewById(R.id.rec_view), 4);
        RetailFragment retail = null;
        // The loop keeps the last RetailFragment held by the activity's manager; the assertion
        // below fails at once if the menu tap did not add one.
        for (Fragment f : b.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetailFragment) {
                retail = (RetailFragment) f;
            }
        }
        assertNotNull(retail);
        // The tile is clicked inside the retail fragment's own view, so the id must belong to that
        // grid; the job page is then one of retail's child fragments, where page looks for it.
        click(retail.getView(), tile);
        return retail;
    }

    /** Opens 会员管理 and waits for its class tree's rows and for the tree's second load as the screen opens. */
    static MemberFragment memberLevels(AppSession s, int rows) throws Exception {
        // page returns null if the tile added no MemberFragment, and the getView call then throws.
        MemberFragment mf = page(retailTile(s, R.id.lin_hy_gl), MemberFragment.class);
        RecyclerView tree = mf.getView().findViewById(R.id.rec_tree);
        // Compares getItemCount, the number of tree items shown, not the number of seeded class
        // rows; a tree that settles at any other count never satisfies this wait.
        waitUntil("the member classes", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == rows);
        BackOfficeBasicTest.settle();
        return mf;
    }

    /** Picks the row of the screen's class tree, presses 修改 and waits for the edit form; returns the form. */
    static View editForm(Fragment screen, int row) throws InterruptedException {
        // The tree row is picked before 修改 so the form edits that class; the form is looked up
        // again after the wait because the lambda only reports whether it is there.
        View v = screen.getView();
        clickRow(v.findViewById(R.id.rec_tree), row);
        click(v, R.id.tx_xgdj);
        waitUntil("the edit form", () -> dialogIn(screen, R.id.but_xugai) != null);
        return dialogIn(screen, R.id.but_xugai);
    }

    /**
     * Returns the first fragment among retail's added children that is an instance of type, or
     * null when there is none, so it must be called after the tile click has added the page.
     */
    static <T extends Fragment> T page(RetailFragment retail, Class<T> type) {
        for (Fragment f : retail.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * A RecyclerView only creates and binds view holders during a layout pass, so measuring it at
     * exactly 1200 by 2000 pixels and laying it out at that size binds the rows that fit before
     * they are looked up.
     */
    static RecyclerView laidOut(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1200, 2000);
        return rv;
    }

    static View row(View list, int position) {
        // Null when the position is outside the adapter or falls below the 2000-pixel area, which
        // is why waits in the other tests also check a row for null.
        RecyclerView.ViewHolder h = laidOut(list).findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static void clickRow(View list, int position) {
        // The row must be bound, or row returns null and the click throws.
        row(list, position).performClick();
        idle();
    }

    /** The rows the list holds (an empty list shows one empty-view item). */
    static int rows(View list) {
        // Counts the adapter's data list rather than getItemCount, so a list showing only its
        // empty view reports 0, as does a list with no adapter yet; the cast requires a
        // BaseQuickAdapter.
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a == null ? 0 : ((BaseQuickAdapter<?, ?>) a).getData().size();
    }

    /** The root view of a dialog shown by the fragment that holds a view with this id, or null. */
    static View dialogIn(Fragment owner, int id) {
        // Only dialogs held by this fragment's child manager are searched, and only those that are
        // added and currently showing.
        for (Fragment f : owner.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    // The first matching dialog wins; its decor view is returned so later lookups
                    // search the whole dialog window.
                    return d.getWindow().getDecorView();
                }
            }
        }
        return null;
    }

    @Test
    public void singleItemDiscountIsCreatedListedEditedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            RetailFragment retail = retailTile(s, R.id.lin_cx_gl);
            PromotionFragment pf = page(retail, PromotionFragment.class);
            View v = pf.getView();
            clickRow(v.findViewById(R.id.rec_tree), 4); // 单品折扣促销
            // but_zjcx opens the form of the type picked in the tree; the form is read right after
            // the click without a wait, so it must show at once.
            click(v, R.id.but_zjcx);
            View form = dialogIn(pf, R.id.tx_sptm);
            assertNotNull("the 单品折扣 form opens", form);
            // the product comes from the product picker
            click(form, R.id.tx_sptm);
            // The picker is a second dialog of the same fragment, told apart from the form by its
            // refresh layout.
            waitUntil("the product list", () -> dialogIn(pf, R.id.refreshlayoutspp) != null);
            View picker = dialogIn(pf, R.id.refreshlayoutspp);
            waitUntil("the products", () -> rows(picker.findViewById(R.id.rec_count)) > 0);
            clickRow(picker.findViewById(R.id.rec_count), 0);
            // The first row of the product picker fills both the barcode and the name of the form.
            assertEquals("6901000000011", text(form, R.id.tx_sptm));
            assertEquals("矿泉水550ml", text(form, R.id.tx_spmc));
            type(form, R.id.tx_cxbt, "水八五折");
            type(form, R.id.tx_qczk, "85");
            click(form, R.id.but_add);

            View list = v.findViewById(R.id.rec_count);
            // Waits for both the new row and the form's closing, so the save's reply has been
            // handled before rows are read.
            waitUntil("the new promotion in the list", () -> rows(list) == 1 && dialogIn(pf, R.id.tx_sptm) == null);
            // count3 holds the title, a line break and a value beginning with CX, of which only
            // the prefix is checked; count2 holds the type code.
            assertTrue(text(row(list, 0), R.id.count3).startsWith("水八五折\nCX"));
            assertEquals("DP_ZK", text(row(list, 0), R.id.count2));

            // edit: the form comes back filled with the stored promotion
            click(row(list, 0), R.id.but_xiu_gai);
            waitUntil("the edit form", () -> dialogIn(pf, R.id.tx_sptm) != null);
            View edit = dialogIn(pf, R.id.tx_sptm);
            assertEquals("6901000000011", text(edit, R.id.tx_sptm));
            assertEquals("85", text(edit, R.id.tx_qczk));
            type(edit, R.id.tx_cxbt, "水八折");
            type(edit, R.id.tx_qczk, "80");
            click(edit, R.id.but_add);
            // The title must also change, because the row count stays 1 through the whole edit.
            waitUntil("the edited promotion", () -> dialogIn(pf, R.id.tx_sptm) == null
                    && text(row(list, 0), R.id.count3).startsWith("水八折\n"));
            assertEquals(1, rows(list));

            // delete sends the promotion's own type (cxDpZk); the list is empty after it
            click(row(list, 0), R.id.but_delete);
            View confirm = dialogIn(pf, R.id.tx_yes);
            assertNotNull(confirm);
            click(confirm, R.id.tx_yes);
            // The pager label is only checked for a 0 somewhere in it; the empty data list is what
            // shows the delete reached the list.
            waitUntil("the empty list", () -> text(v, R.id.tx_pager_number).contains("0") && rows(list) == 0);
        }
    }

    @Test
    public void memberIsAddedListedEditedAndDeleted() throws Exception {
        // The seed adds a member class tree, a root 00 with one class 0101 under it, which the new
        // member takes as its class.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray classes = new JsonArray();
            classes.add(com.google.gson.JsonParser.parseString("{\"cls_id\":\"00\",\"cls_name\":\"全部会员\"}"));
            classes.add(com.google.gson.JsonParser.parseString(
                    "{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"普通会员\",\"state\":\"正常\"}"));
            t.add("VIP_CLS_INFO", classes);
        })) {
            // For this seed the tree shows a single item, as the count passed here expects.
            MemberFragment mf = memberLevels(s, 1);
            View v = mf.getView();
            View list = v.findViewById(R.id.rec_count);
            // the new member goes to the class picked in the tree
            View tree = v.findViewById(R.id.rec_tree);
            // Tree row 0 is the 0101 class, as the prefilled ed_ssfenvip shows in name(id) form.
            clickRow(tree, 0);
            click(v, R.id.but_zjgys);
            // The add form is an inline panel of the fragment, not a dialog, so its fields are
            // found from v.
            assertEquals(View.VISIBLE, v.findViewById(R.id.add_vip).getVisibility());
            assertEquals("普通会员(0101)", text(v, R.id.ed_ssfenvip));
            // the member's store from the store picker
            click(v, R.id.ed_ssmd);
            waitUntil("the store list", () -> dialogIn(mf, R.id.refreshlayoutspp) != null
                    && rows(dialogIn(mf, R.id.refreshlayoutspp).findViewById(R.id.rec_count)) > 0);
            // The first row of the store picker is the seeded store 示例便利店.
            clickRow(dialogIn(mf, R.id.refreshlayoutspp).findViewById(R.id.rec_count), 0);
            assertEquals("示例便利店", text(v, R.id.ed_ssmd));
            type(v, R.id.ed_vipname, "张三");
            type(v, R.id.ed_vip_cardid, "V0001");
            type(v, R.id.ed_sjhm, "13800000001");
            type(v, R.id.ed_xjzd, "人民路1号");
            type(v, R.id.ed_xycs, "99999");
            type(v, R.id.ed_dqzt, "已发卡"); // what the status wheel puts in
            type(v, R.id.ed_ksje, "0.00");
            click(v, R.id.but_baocun);
            waitUntil("the new member in the list", () -> rows(list) == 1);
            // Saving hides the panel again; count2 joins name and card id on two lines, and count1
            // shows the status.
            assertEquals(View.GONE, v.findViewById(R.id.add_vip).getVisibility());
            assertEquals("张三\nV0001", text(row(list, 0), R.id.count2));
            assertEquals("13800000001", text(row(list, 0), R.id.count3));
            assertEquals("已发卡", text(row(list, 0), R.id.count1));

            // edit: the form comes back filled from the stored member
            click(row(list, 0), R.id.but_xiu_gai);
            // The panel shows for both adding and editing, so the filled name is what marks the
            // edit form.
            waitUntil("the edit form", () -> v.findViewById(R.id.add_vip).getVisibility() == View.VISIBLE
                    && text(v, R.id.ed_vipname).equals("张三"));
            assertEquals("人民路1号", text(v, R.id.ed_xjzd));
            assertEquals("已发卡", text(v, R.id.ed_dqzt));
            type(v, R.id.ed_vipname, "张三丰");
            click(v, R.id.but_baocun);
            waitUntil("the edited member", () -> rows(list) == 1
                    && text(row(list, 0), R.id.count2).equals("张三丰\nV0001"));

            // delete, then the reloaded list is empty
            click(row(list, 0), R.id.but_delete);
            View confirm = dialogIn(mf, R.id.tx_yes);
            assertNotNull(confirm);
            click(confirm, R.id.tx_yes);
            waitUntil("the member gone", () -> rows(list) == 0);
            // The adapter is captured before refreshing because rows is already 0 after the
            // delete; only a replaced adapter shows that the refresh's reply arrived.
            RecyclerView.Adapter<?> shown = ((RecyclerView) list).getAdapter();
            click(v, R.id.img_refresh);
            // an empty reply puts a new adapter with the empty view in place
            waitUntil("the reloaded empty list", () -> ((RecyclerView) list).getAdapter() != shown);
        }
    }

    @Test
    public void memberAddedAfterCancelledEditKeepsNoneOfTheOthersDetails() throws Exception {
        // This seed also stores the member 李四 with a phone, a qq and a zq_day of 60, so any values
        // carried over from editing 李四 would appear in the new member.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray classes = new JsonArray();
            classes.add(com.google.gson.JsonParser.parseString("{\"cls_id\":\"00\",\"cls_name\":\"全部会员\"}"));
            classes.add(com.google.gson.JsonParser.parseString(
                    "{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"普通会员\",\"state\":\"正常\"}"));
            t.add("VIP_CLS_INFO", classes);
            t.add("VIP_INFO", MemberCardReportTest.array("{\"vip_id\":\"V1\",\"vip_name\":\"李四\",\"mall_id\":\"00010001\","
                    + "\"phone1\":\"13900000009\",\"qq\":\"10001\",\"zq_day\":\"60\"}"));
        })) {
            MemberFragment mf = memberLevels(s, 1);
            View v = mf.getView();
            View list = v.findViewById(R.id.rec_count);
            waitUntil("the stored member", () -> rows(list) == 1);
            click(row(list, 0), R.id.but_xiu_gai);
            waitUntil("the edit form", () -> text(v, R.id.ed_vipname).equals("李四"));
            // Cancel leaves the edit without saving; the add that follows must start from an empty
            // form.
            click(v, R.id.but_quxiao);
            clickRow(v.findViewById(R.id.rec_tree), 0);
            click(v, R.id.but_zjgys);
            click(v, R.id.ed_ssmd);
            waitUntil("the store list", () -> dialogIn(mf, R.id.refreshlayoutspp) != null
                    && rows(dialogIn(mf, R.id.refreshlayoutspp).findViewById(R.id.rec_count)) > 0);
            clickRow(dialogIn(mf, R.id.refreshlayoutspp).findViewById(R.id.rec_count), 0);
            type(v, R.id.ed_vipname, "张三");
            type(v, R.id.ed_vip_cardid, "V0001");
            type(v, R.id.ed_sjhm, "13800000001");
            type(v, R.id.ed_dqzt, "已发卡");
            click(v, R.id.but_baocun);
            // Reads the row the server stored rather than the list, so fields the list does not
            // show can be checked.
            waitUntil("the new member", () -> AppSession.stored(s, "VIP_INFO", "vip_id", "V0001") != null);
            JsonObject added = AppSession.stored(s, "VIP_INFO", "vip_id", "V0001");
            // Empty phone1 and qq, and zq_day 30 rather than 李四's 60, show that none of the
            // cancelled edit's values were kept.
            assertEquals("", added.get("phone1").getAsString());
            assertEquals("", added.get("qq").getAsString());
            assertEquals("30", added.get("zq_day").getAsString());
        }
    }

    @Test
    public void cardIsAddedToItsClassListedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray classes = new JsonArray();
            // A single card class 0101 with a face value (kq_money) of 10 and no root row, so the
            // tree shows one item.
            classes.add(com.google.gson.JsonParser.parseString(
                    "{\"cls_id\":\"0101\",\"p_cls_id\":\"00\",\"cls_name\":\"十元券\",\"kq_money\":\"10\",\"state\":\"正常\"}"));
            t.add("KQ_CLS_INFO", classes);
        })) {
            RetailFragment retail = retailTile(s, R.id.lin_kj_gl);
            CardFragment cf = page(retail, CardFragment.class);
            View v = cf.getView();
            View tree = v.findViewById(R.id.rec_tree);
            waitUntil("the card classes", () -> ((RecyclerView) tree).getAdapter() != null
                    && ((RecyclerView) tree).getAdapter().getItemCount() == 1);
            clickRow(tree, 0);
            click(v, R.id.but_zjgys);
            // Looked up without a wait, so the card form must open right after the click once a
            // class is picked.
            View form = dialogIn(cf, R.id.tx_kqhm);
            assertNotNull("the card form opens once a class is picked", form);
            assertEquals("十元券(0101)", text(form, R.id.tx_ssql));
            type(form, R.id.tx_kqhm, "K0001");
            type(form, R.id.tx_kqmm, "8888");
            click(form, R.id.but_add);
            View list = v.findViewById(R.id.rec_count);
            waitUntil("the new card in the list", () -> rows(list) == 1 && dialogIn(cf, R.id.tx_kqhm) == null);
            assertTrue(text(row(list, 0), R.id.count2).endsWith("\nK0001"));
            // The pager sums the face values of the listed cards; one card of class 0101 gives 10.
            assertEquals("共:  1  条  面额合计:  10", text(v, R.id.tx_pager_number));

            click(row(list, 0), R.id.but_delete);
            View confirm = dialogIn(cf, R.id.tx_yes);
            assertNotNull(confirm);
            click(confirm, R.id.tx_yes);
            waitUntil("the card gone", () -> rows(list) == 0);
            RecyclerView.Adapter<?> shown = ((RecyclerView) list).getAdapter();
            click(v, R.id.img_refresh);
            // an empty reply puts a new adapter with the empty view in place
            waitUntil("the reloaded empty list", () -> ((RecyclerView) list).getAdapter() != shown);
        }
    }

    /**
     * Builds an LS_TRADE head at the seeded store, paid in cash with 2.00 of yh_money, where
     * in_money equals due and old is pro_old_total_money; inout_mark 1 is a sale, and the caller
     * marks a return with -1.
     */
    static JsonObject trade(String dhId, String time, String state, String due, String old, String vipId) {
        return com.google.gson.JsonParser.parseString("{\"dh_id\":\"" + dhId + "\",\"mall_id\":\"00010001\","
                + "\"mall_name\":\"示例便利店\",\"inout_mark\":\"1\",\"vip_id\":\"" + vipId + "\",\"yf_money\":\"" + due + "\","
                + "\"pro_old_total_money\":\"" + old + "\",\"yh_money\":\"2.00\",\"in_money\":\"" + due + "\","
                + "\"pay_way\":\"现金\",\"state\":\"" + state + "\",\"yw_user_id\":\"1001\",\"yw_user_name\":\"管理员\","
                + "\"yw_time\":\"" + time + "\"}").getAsJsonObject();
    }

    @Test
    public void reportsSumTheStoredTradesOfTheirFilters() throws Exception {
        // Today's date puts three trades inside the report's today filter and leaves LS3, dated
        // 2020, outside it.
        String today = com.quarator.byksellpad.util.DateUtil.currentDate();
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray heads = new JsonArray();
            heads.add(trade("LS1", today + " 09:00:00", "已结账", "18.00", "20.00", "V1"));
            heads.add(trade("LS2", today + " 10:00:00", "挂单中", "5.00", "7.00", "V1"));
            heads.add(trade("LS3", "2020-01-01 10:00:00", "已结账", "100.00", "102.00", "V1"));
            // LS4 has no vip_id, so it counts toward no member's spending.
            JsonObject back = trade("LS4", today + " 11:00:00", "已结账", "3.50", "5.50", "");
            back.addProperty("inout_mark", "-1"); // a return counts against the totals
            heads.add(back);
            t.add("LS_TRADE", heads);
            JsonArray lines = new JsonArray();
            // Only LS1 and LS4 have detail lines; LS2 has none and adds nothing to the margin.
            lines.add(com.google.gson.JsonParser.parseString("{\"dh_id\":\"LS1\",\"pro_id\":\"6901000000011\","
                    + "\"pro_num\":\"10\",\"pro_total_price\":\"18.00\",\"in_price\":\"0.80\"}"));
            lines.add(com.google.gson.JsonParser.parseString("{\"dh_id\":\"LS4\",\"pro_id\":\"6901000000011\","
                    + "\"pro_num\":\"1\",\"pro_total_price\":\"3.50\",\"in_price\":\"0.80\"}"));
            t.add("LS_TRADE_DETAIL", lines);
            JsonArray pays = new JsonArray();
            pays.add(com.google.gson.JsonParser.parseString("{\"dh_id\":\"LS1\",\"pay_way\":\"会员卡\",\"pay_money\":\"10.00\"}")); // as the till records a balance payment
            pays.add(com.google.gson.JsonParser.parseString("{\"dh_id\":\"LS1\",\"pay_way\":\"现金\",\"pay_money\":\"8.00\"}"));
            t.add("LS_PAY_DETAIL", pays);
            JsonArray vips = new JsonArray();
            vips.add(com.google.gson.JsonParser.parseString(
                    "{\"vip_id\":\"V1\",\"vip_name\":\"张三\",\"mall_id\":\"00010001\",\"yf_now_money\":\"50.00\"}"));
            vips.add(com.google.gson.JsonParser.parseString(
                    "{\"vip_id\":\"V2\",\"vip_name\":\"李四\",\"mall_id\":\"00010001\",\"yf_now_money\":\"0.00\"}"));
            t.add("VIP_INFO", vips);
        })) {
            RetailFragment retail = retailTile(s, R.id.lin_ls_bbiao);
            ReportFragment rf = page(retail, ReportFragment.class);
            View v = rf.getView();
            clickRow(v.findViewById(R.id.rec_tree), 1); // 零售单据明细, today
            waitUntil("today's trades", () -> rows(v.findViewById(R.id.rec_count)) == 3);
            AppSession.waitForReplies("the opening report's loads"); // a late one would land over the query below
            // LS1, LS2 and the return LS4 give 金额 20.00 + 7.00 − 5.50 = 21.50, 优惠 2.00 + 2.00 −
            // 2.00 = 2.00 and 应收 18.00 + 5.00 − 3.50 = 19.50. 毛利 is (18.00 − 10 × 0.80) − (3.50 −
            // 1 × 0.80) = 10.00 − 2.70 = 7.30.
            assertEquals("共:  1  页  3  条    金额:  21.50  优惠:  2.00  应收:  19.50  毛利:  7.30  提成:  0.00",
                    text(v, R.id.tx_pager_number));

            type(v, R.id.ed_xzzt, "已结账"); // what the status wheel puts in
            click(v, R.id.ic_query);
            waitUntil("the settled trades", () -> rows(v.findViewById(R.id.rec_count)) == 2);
            // Only LS1 and LS4 are 已结账, giving 金额 20.00 − 5.50 = 14.50, 优惠 2.00 − 2.00 = 0.00 and
            // 应收 18.00 − 3.50 = 14.50; 毛利 stays 7.30 because LS2 had no lines.
            assertEquals("共:  1  页  2  条    金额:  14.50  优惠:  0.00  应收:  14.50  毛利:  7.30  提成:  0.00",
                    text(v, R.id.tx_pager_number));

            // 会员消费排行: today's settled spending per member, first paid from the balance, then
            // all of it, with every member (全部会员)
            clickRow(v.findViewById(R.id.rec_tree), 8);
            waitUntil("the members who spent", () -> rows(v.findViewById(R.id.rec_count)) == 1);
            AppSession.waitForReplies("the ranking's loads");
            // 10.00 is LS1's 会员卡 payment; its 8.00 in cash and the unsettled LS2 are left out, and
            // V2 is not listed.
            assertEquals("共:  1  页  1  条   消费合计:  10.00", text(v, R.id.tx_pager_number));
            type(v, R.id.ed_elssel, "按消费金额"); // what the wheel puts in
            ((android.widget.CheckBox) v.findViewById(R.id.ck_all_vip)).setChecked(true);
            click(v, R.id.ic_query);
            waitUntil("every member", () -> rows(v.findViewById(R.id.rec_count)) == 2);
            // With every member, V1's settled 18.00 and V2 at zero make two rows totalling 18.00.
            assertEquals("共:  1  页  2  条   消费合计:  18.00", text(v, R.id.tx_pager_number));
        }
    }
}

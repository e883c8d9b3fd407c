/*
 * Robolectric tests of back-office checks and filters. One test shows that a group's rights saved
 * on the staff rights page apply in the same session. Others show that a money account keeps its
 * holder and bank, that a store can be deleted from its list, and that the purchase report lists
 * only the bills matching its date preset, bill type and store. Each test seeds its tables in the
 * AppSession setup lambda before logging in. It reuses BackOfficeBasicTest's helpers and adds
 * helpers for the tall permission tree, the wheel picker and the report's bill numbers.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.backOfficeUser;
import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.right;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.openSection;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.dialogOn;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.fragment;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.rowWith;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.settle;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.textOf;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.textStarting;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.waitUntil;
import static com.quarator.byksellpad.activity.BackOfficeMoreTest.TODAY;
import static com.quarator.byksellpad.activity.BackOfficeMoreTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.customer.CustomerFragment;
import com.quarator.byksellpad.activity.dialog.StaffPermissionFragment;
import com.quarator.byksellpad.activity.navigation.HomeTabFragment;
import com.quarator.byksellpad.activity.purchase.PurchaseReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The back office's checks and filters the jobs rest on: the rights a group is
 * given (the wholesale ones included) apply at once after a save, and the purchase report's date
 * presets and store picker choose the bills it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeChecksTest {

    /** The row of a tall list (the permission tree) with a text starting with text, or null. */
    static View rowIn(RecyclerView list, String text) {
        // Works like BackOfficeBasicTest.rowWith, but lays the list out 40000 pixels tall so rows
        // far down the permission tree are created and found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textStarting(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The box of the second-level permission sub in the first-level group on the rights page. */
    static CheckBox box(View staffRights, String group, String sub) {
        // Finds the first-level row by its start text, then searches that row's nested rec_permin2
        // list for sub. If either row is not found, the call throws NullPointerException.
        View groupRow = rowIn(staffRights.findViewById(R.id.rec_qx_list), group);
        return rowIn(groupRow.findViewById(R.id.rec_permin2), sub).findViewById(R.id.sho_qx1);
    }

    @Test
    public void aClerksRightsSaveAppliesAtOnceAndCanGrantWholesale() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            t.getAsJsonArray("USER_CLS_INFO").add(BackOfficeBasicTest.category("0001", "收银组", "00"));
            // deepCopy leaves the seeded first user unchanged while the clerk reuses its other
            // fields under id 1002.
            JsonObject clerk = t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().deepCopy();
            clerk.addProperty("user_id", "1002");
            clerk.addProperty("user_name", "店长");
            clerk.addProperty("user_psw", "222222");
            clerk.addProperty("cls_id", "0001");
            t.getAsJsonArray("USER_INFO").add(clerk);
            // Group 0001 gets exactly these four rights and none named 批发管理, which the first check
            // below relies on.
            for (String name : new String[]{"基础档案", "供应商档案", "员工权限", "保存权限"}) {
                t.getAsJsonArray("USER_CLS_QX_INFO").add(right("0001", name));
            }
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1002", "222222");
            FragmentManager fm = b.getSupportFragmentManager();
            ViewPager menuPages = b.findViewById(R.id.no_pager);
            ViewPager basicPages = fragment(fm, HomeTabFragment.class).getView().findViewById(R.id.scorr);
            openSection(b, "批发管理");
            // Without the 批发管理 right, opening it shows the refusal dialog and the menu pager stays
            // on page 1.
            assertEquals("无此权限,请联系管理员", textOf(dialogOn(fm, R.id.del_tx), R.id.del_tx));
            assertEquals(1, menuPages.getCurrentItem());
            click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);

            // the clerk's own group: the suppliers' file taken away; the customer file (批发管理), the
            // bulk scale tab and the stocktake (names the rights page could not give before) given
            click(b, R.id.lin_yg_qx);
            View v = fragment(fm, StaffPermissionFragment.class).getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the staff groups", () -> rowWith(tree, "收银组(0001)") != null);
            // The tree may still reload, so the group row is clicked only after settle.
            settle();
            rowWith(tree, "收银组(0001)").performClick();
            // The box is checked once the group's seeded rights are bound, which marks the page as
            // loaded for this group.
            waitUntil("the group's rights", () -> box(v, "基础档案", "供应商档案").isChecked());
            AppSession.waitForReplies("the group's rights");
            // performClick toggles each box: 供应商档案 goes off and the other three go on.
            box(v, "基础档案", "供应商档案").performClick();
            box(v, "批发管理", "客户档案").performClick();
            box(v, "基础档案", "散装称重").performClick();
            box(v, "仓库连锁", "库存盘点").performClick();
            idle();
            // Clearing the toasts makes the wait succeed only on a toast raised by this save.
            ShadowToast.reset();
            click(v, R.id.but_bcqx);
            waitUntil("the rights synced again", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

            // obeyed at once, without logging in again
            RecyclerView basicTabs = fragment(fm, HomeTabFragment.class).getView().findViewById(R.id.rec_jichu_top);
            basicTabs.scrollToPosition(1); // a tab is as wide as the strip
            rowWith(basicTabs, "供应商档案").performClick();
            idle();
            // The revoked tab is refused with a toast, and the basic pager is then expected at
            // page 7.
            assertEquals("无此权限,请联系管理员", ShadowToast.getTextOfLatestToast());
            assertEquals(7, basicPages.getCurrentItem());
            basicTabs.scrollToPosition(4);
            rowWith(basicTabs, "散装称重").performClick();
            idle();
            // The newly granted 散装称重 tab moves the basic pager to page 4.
            assertEquals(4, basicPages.getCurrentItem());
            openSection(b, "仓库连锁");
            assertEquals(5, menuPages.getCurrentItem());
            fragment(fm, com.quarator.byksellpad.activity.stock.HouseMenuFragment.class).getView()
                    .findViewById(R.id.lin_kcpd).performClick();
            idle();
            // The granted stocktake entry starts HousePdActivity, read from the activity's started
            // intents.
            assertEquals(HousePdActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(b).getNextStartedActivity().getComponent().getClassName());
            openSection(b, "批发管理");
            assertEquals(3, menuPages.getCurrentItem());
            fragment(fm, com.quarator.byksellpad.activity.customer.PurchaseMenuFragment.class).getView()
                    .findViewById(R.id.lin_cg_jh).performClick();
            idle();
            ViewPager wholesalePages = fragment(fm, com.quarator.byksellpad.activity.navigation.WholesaleFragment.class)
                    .getView().findViewById(R.id.retaic_scroll);
            // The granted 批发管理 now opens on page 3; lin_cg_jh moves the wholesale pager to page 1,
            // where CustomerFragment has a view.
            assertEquals(1, wholesalePages.getCurrentItem());
            assertNotNull(fragment(fm, CustomerFragment.class).getView());
        }
    }

    @Test
    public void aMoneyAccountKeepsItsHolderAndBank() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            click(b, R.id.lin_ty_xx);
            View v = fragment(b.getSupportFragmentManager(),
                    com.quarator.byksellpad.activity.dialog.AccountExpenseFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the accounts", () -> rowWith(list, "现金") != null);
            click(v, R.id.but_addzh);
            AppSession.type(v, R.id.ed_zhmc, "银行卡");
            AppSession.type(v, R.id.ed_cyr, "示例商户");
            AppSession.type(v, R.id.ed_zhhm, "6222000000000001");
            AppSession.type(v, R.id.ed_kjj, "示例银行");
            click(v, R.id.but_baocun);
            waitUntil("the new account", () -> BackOfficeBasicTest.stored(s, "SK_ZH_INFO", "zh_name", "银行卡") != null);
            JsonObject added = BackOfficeBasicTest.stored(s, "SK_ZH_INFO", "zh_name", "银行卡");
            // The holder typed into ed_cyr is stored as user_name and the bank as kjj.
            assertEquals("示例商户", added.get("user_name").getAsString());
            assertEquals("示例银行", added.get("kjj").getAsString());

            waitUntil("the list again", () -> rowWith(list, "银行卡") != null);
            rowWith(list, "银行卡").findViewById(R.id.but_xiu_gai).performClick();
            // Reopening the row must put both fields back into the form.
            waitUntil("the account's form", () -> textOf(v, R.id.ed_zhmc).equals("银行卡"));
            assertEquals("示例商户", textOf(v, R.id.ed_cyr));
            assertEquals("示例银行", textOf(v, R.id.ed_kjj));
        }
    }

    @Test
    public void aStoreDeletedFromItsList() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The second store is a copy of the seeded one with only id and name changed, so it
            // lists the same way.
            JsonObject other = t.getAsJsonArray("MALL_INFO").get(0).getAsJsonObject().deepCopy();
            other.addProperty("mall_id", "00010002");
            other.addProperty("mall_name", "示例二店");
            t.getAsJsonArray("MALL_INFO").add(other);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_md_da);
            View v = fragment(fm, com.quarator.byksellpad.activity.dialog.StoreFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the stores", () -> rowWith(list, "示例二店") != null);
            rowWith(list, "示例二店").findViewById(R.id.but_delete).performClick();
            idle();
            // The confirmation names the store being deleted.
            assertEquals("确定删除门店示例二店?", textOf(dialogOn(fm, R.id.del_tx), R.id.del_tx));
            click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            waitUntil("the store gone from the list", () -> rowWith(list, "示例二店") == null);
            // The row is gone from the list and from MALL_INFO, while the other store stays
            // listed.
            assertEquals(null, BackOfficeBasicTest.stored(s, "MALL_INFO", "mall_id", "00010002"));
            assertNotNull(rowWith(list, "示例便利店"));
        }
    }

    /** Turns a wheel picker showing in dialog to its item index and lets it settle, as a swipe does. */
    static void turnWheel(View dialog, int index) {
        // Scrolls the wheel index rows down, then sends ACTION_UP so it handles the position like
        // the end of a swipe.
        com.quarator.byksellpad.util.view.GonWheelView wheel = dialog.findViewById(R.id.wheel_view);
        // Views have no height before layout; with 0 here every index would scroll to the top.
        idle();
        // One row's height is taken from the first item of the wheel's first child; index 2
        // scrolls twice that height.
        int rowHeight = ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, index * rowHeight);
        // A bare event with time, position and meta state all 0; only the action matters here.
        wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs the main looper 500 ms ahead so the wheel's settling and selection finish.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** The bill numbers a purchase report list shows, sorted. */
    static List<String> billsShown(RecyclerView list) {
        // Sorting makes the comparison independent of the order the list shows its rows in.
        List<String> ids = new ArrayList<>();
        for (JsonObject row : shown(list)) {
            ids.add(row.get("dh_id").getAsString());
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    /** A booked purchase bill (or return, when type says so) of store mall made at time. */
    static JsonObject bill(String mall, String dhId, String time, String type) {
        // state follows type: 采购进货 gets 已入库 and any other type 已出库. Every bill has supplier 0001,
        // and yw_time and creat_time both take time.
        JsonObject bill = new JsonObject();
        bill.addProperty("mall_id", mall);
        bill.addProperty("dh_id", dhId);
        bill.addProperty("gys_id", "0001");
        bill.addProperty("gys_name", "示例供应商");
        bill.addProperty("t_type", type);
        bill.addProperty("state", type.equals("采购进货") ? "已入库" : "已出库");
        bill.addProperty("yw_time", time);
        bill.addProperty("creat_time", time);
        return bill;
    }

    @Test
    public void purchaseReportFollowsTheDatePresetsAndThePickedStore() throws Exception {
        // Yesterday is now minus 24 hours, formatted in the default time zone.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonObject other = t.getAsJsonArray("MALL_INFO").get(0).getAsJsonObject().deepCopy();
            other.addProperty("mall_id", "00010002");
            other.addProperty("mall_name", "示例二店");
            t.getAsJsonArray("MALL_INFO").add(other);
            com.google.gson.JsonArray bills = new com.google.gson.JsonArray();
            // Store 00010001 has CG0001 (purchase) and CG0004 (return) today and CG0002 yesterday;
            // store 00010002 has CG0003 (purchase) and CG0005 (return) today.
            bills.add(bill("00010001", "CG0001", TODAY + " 10:00:00", "采购进货"));
            bills.add(bill("00010001", "CG0002", yesterday + " 10:00:00", "采购进货"));
            bills.add(bill("00010001", "CG0004", TODAY + " 10:30:00", "采购退货"));
            bills.add(bill("00010002", "CG0003", TODAY + " 11:00:00", "采购进货"));
            bills.add(bill("00010002", "CG0005", TODAY + " 11:30:00", "采购退货"));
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
            // The default view is today at the first store: CG0001 and CG0004, two rows.
            waitUntil("today's bills", () -> shown(list).size() == 2);
            // The page loads twice, so the list is compared only after the second reply.
            AppSession.waitForReplies("the page's second load");
            assertEquals(List.of("CG0001", "CG0004"), billsShown(list));

            click(v, R.id.radio_zuotian);
            waitUntil("yesterday's bills", () -> billsShown(list).equals(List.of("CG0002")));
            // The yesterday preset starts at one second past midnight.
            assertEquals(yesterday + " 00:00:01", textOf(v, R.id.ed_start_time));

            // today's returns only
            click(v, R.id.radio_jintian);
            waitUntil("today's bills again", () -> billsShown(list).equals(List.of("CG0001", "CG0004")));
            click(v, R.id.ed_elssel);
            // Index 2 on the type wheel gives 采购退货; but_add_gys confirms it.
            turnWheel(dialogOn(fm, R.id.wheel_view), 2);
            click(dialogOn(fm, R.id.wheel_view), R.id.but_add_gys);
            assertEquals("采购退货", textOf(v, R.id.ed_elssel));
            // With the type filter on, only today's return at the first store is left: CG0004.
            waitUntil("today's returns", () -> billsShown(list).equals(List.of("CG0004")));

            click(v, R.id.ed_dqmd);
            waitUntil("the stores", () -> dialogOn(fm, R.id.refreshlayoutspp) != null
                    && rowWith(dialogOn(fm, R.id.refreshlayoutspp).findViewById(R.id.rec_count), "示例二店") != null);
            // Picking 示例二店 fills the store field; the list reloads only when a date preset is
            // clicked again.
            rowWith(dialogOn(fm, R.id.refreshlayoutspp).findViewById(R.id.rec_count), "示例二店").performClick();
            idle();
            assertEquals("示例二店", textOf(v, R.id.ed_dqmd));
            click(v, R.id.radio_jintian);
            // The type filter stays on across the store change, so CG0003, a purchase, is excluded
            // and only CG0005 is listed.
            waitUntil("the other store's returns of today", () -> billsShown(list).equals(List.of("CG0005")));
        }
    }
}

/*
 * Robolectric tests that drive the back office through its real screens: each test seeds the
 * session's server tables in the AppSession lambda, logs in, and clicks tiles, tree rows and
 * dialogs the way a user would. Results are checked in two places: the rows the server ends up
 * holding (s.server.rowsOf and BackOfficeBasicTest.stored) and the items a list's adapter holds
 * (shown and at). Replies arrive asynchronously, so each step waits with waitUntil or
 * AppSession.waitForReplies before reading, and calls idle after a click so that posted work runs.
 * The static helpers here seed bills, tick rights, rename categories, open tree branches and read
 * stored rows; several tests share them, and they build on helpers from BackOfficeBasicTest and
 * BackOfficeAccountsTest.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.backOfficeUser;
import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.activity.BackOfficeAccountsTest.openSection;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.fragment;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.rowWith;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.textOf;
import static com.quarator.byksellpad.activity.BackOfficeBasicTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.purchase.PurchaseReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The back office's remaining jobs, each from the start: login with the user's
 * menu set to 管理后台基础资料 opens BackStageActivity, then the user goes to the section.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeMoreTest {

    /**
     * Computed once, when the class loads, from the default time zone. Bills stamped with it count
     * as today's, which the report assertions below rely on when they show these bills and leave
     * the older one out.
     */
    static final String TODAY = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
            .format(new java.util.Date());

    /** The rows a table list shows now (its adapter's items, as JSON with the reply's keys). */
    static List<JsonObject> shown(RecyclerView list) {
        // Gson turns each adapter item into a JSON tree, so the keys are the item's field names.
        // An adapter that is not a BaseQuickAdapter, or no adapter at all, yields an empty list,
        // so size conditions in waitUntil simply keep waiting until the list is filled.
        List<JsonObject> out = new ArrayList<>();
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                out.add(new com.google.gson.Gson().toJsonTree(o).getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * Gson's get returns null for an absent key, so this throws when row i lacks the key. For that
     * reason the wait conditions check has(...) before any caller reads a key that only some row
     * kinds carry.
     */
    static String at(List<JsonObject> rows, int i, String key) {
        return rows.get(i).get(key).getAsString();
    }

    /** A booked purchase bill of the example store (IN_TRADE) with one line per {pro_id, pro_name, num, old price, price, stock before}. */
    static void purchaseBill(JsonObject t, String dhId, String type, String time, String[]... lines) {
        // Both tables are created together on the first call and appended to on later calls, so
        // one session can be seeded with several bills.
        if (!t.has("IN_TRADE")) {
            t.add("IN_TRADE", new JsonArray());
            t.add("IN_TRADE_DETAIL", new JsonArray());
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("mall_id", "00010001");
        bill.addProperty("mall_name", "示例便利店");
        bill.addProperty("dh_id", dhId);
        bill.addProperty("gys_id", "0001");
        bill.addProperty("gys_name", "示例供应商");
        bill.addProperty("t_type", type);
        // Only the type 采购进货 counts as stock coming in (已入库). Any other type, such as 采购退货, is
        // stored as 已出库, and inout_mark below follows the same split with 1 or -1.
        bill.addProperty("state", type.equals("采购进货") ? "已入库" : "已出库");
        bill.addProperty("yw_user_name", "管理员");
        bill.addProperty("yw_time", time);
        bill.addProperty("creat_time", time);
        t.getAsJsonArray("IN_TRADE").add(bill);
        // Each l is read by index as {pro_id, pro_name, num, old price, price, stock before}; an
        // array with fewer than six entries throws.
        for (String[] l : lines) {
            JsonObject line = new JsonObject();
            line.addProperty("dh_id", dhId);
            line.addProperty("pro_id", l[0]);
            line.addProperty("pro_name", l[1]);
            line.addProperty("pro_unit", "瓶");
            line.addProperty("pro_num", l[2]);
            line.addProperty("zs_num", "0");
            line.addProperty("unit_num", "1");
            line.addProperty("old_price", l[3]);
            line.addProperty("pro_price", l[4]);
            // This is the stock before the bill. For example, 115 before a purchase of 10 shows up
            // as 125 after it in the stock detail test.
            line.addProperty("stock", l[5]);
            line.addProperty("inout_mark", type.equals("采购进货") ? "1" : "-1");
            t.getAsJsonArray("IN_TRADE_DETAIL").add(line);
        }
    }

    /**
     * The bill report must list only today's bill. The line detail must then list that bill's two
     * lines, with the amounts, category and state worked out from the seeded lines.
     */
    @Test
    public void purchaseProductDetailListsTheLinesOfTodaysBills() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The water line is bought at 0.80 and discounted to 0.75, while the cola line keeps
            // its price of 1.50, so only one line adds a discount to the totals.
            purchaseBill(t, "CG0001", "采购进货", TODAY + " 10:00:00",
                    new String[]{"6901000000011", "矿泉水550ml", "10", "0.80", "0.75", "120"},
                    new String[]{"6901000000028", "可乐330ml", "4", "1.50", "1.50", "60"});
            // The older bill carries 99 waters. Either a third row or totals above 14 would show
            // that this bill leaked into today's report.
            purchaseBill(t, "CG0000", "采购进货", "2022-01-18 10:00:00",
                    new String[]{"6901000000011", "矿泉水550ml", "99", "0.80", "0.80", "21"});
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            openSection(b, "采购管理");
            fragment(fm, com.quarator.byksellpad.activity.purchase.PurchaseMenuFragment.class).getView()
                    .findViewById(R.id.lin_cg_cgbiaob).performClick();
            idle();
            View v = fragment(fm, PurchaseReportFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            // A single row means the bill report shows CG0001 and not CG0000.
            waitUntil("today's bills", () -> shown(list).size() == 1);
            // the page loads its report twice as it opens: a late reply would fill the next report
            AppSession.waitForReplies("the page's second load");

            // The same list is reloaded with line rows. Waiting for pro_name tells these line rows
            // apart from the bill rows the list held before.
            rowWith(v.findViewById(R.id.rec_tree), "采购商品明细").performClick();
            waitUntil("today's lines", () -> shown(list).size() == 2 && shown(list).get(0).has("pro_name"));
            List<JsonObject> rows = shown(list);
            assertEquals("可乐330ml", at(rows, 0, "pro_name"));
            assertEquals("矿泉水550ml", at(rows, 1, "pro_name"));
            assertEquals("8", at(rows, 1, "pro_total_price")); // 10 x 0.80
            assertEquals("0.75", at(rows, 1, "pro_zked_price"));
            // 10 waters x 0.75 = 7.5.
            assertEquals("7.5", at(rows, 1, "pro_zked_total_price"));
            assertEquals("已入库", at(rows, 1, "dj_state"));
            // The seeded line has no cls_name field, so this category comes from the product's own
            // data in the session.
            assertEquals("饮料", at(rows, 1, "cls_name"));
            assertEquals("CG0001", at(rows, 1, "dh_id"));
            // Worked totals: amount 8 + 6 = 14, quantity 10 + 4 = 14, free items 0, and after
            // discount 7.5 + 6 = 13.5.
            assertEquals("共: 1 页 2 条 金额: 14数量:14赠送:0折后:13.5", textOf(v, R.id.tx_pager_number));
        }
    }

    /** Ticks the box of the second-level permission sub in the first-level group of the permission list. */
    static void tick(View staffRights, String group, String sub) {
        // The sub row is looked up inside the group row's nested list, so the group must be shown
        // on screen first.
        RecyclerView groups = staffRights.findViewById(R.id.rec_qx_list);
        View groupRow = rowWith(groups, group);
        View subRow = rowWith(groupRow.findViewById(R.id.rec_permin2), sub);
        // A CheckBox click flips its state, so calling tick twice on the same sub leaves the box
        // as it started.
        subRow.findViewById(R.id.sho_qx1).performClick();
        idle();
    }

    /** Whether the second-level permission sub of group shows ticked. */
    static boolean ticked(View staffRights, String group, String sub) {
        // Reads the box's state only; it does not say whether that state has been saved.
        RecyclerView groups = staffRights.findViewById(R.id.rec_qx_list);
        View subRow = rowWith(rowWith(groups, group).findViewById(R.id.rec_permin2), sub);
        return ((android.widget.CheckBox) subRow.findViewById(R.id.sho_qx1)).isChecked();
    }

    /** Picks the tree row, opens its 修改分类 dialog once it reads old and renames it to name, as table then stores. */
    private static void renameCategory(AppSession s, FragmentManager fm, View v, RecyclerView tree, String row, String old,
                                       String name, String table) throws InterruptedException {
        // The row is picked first because the 修改分类 dialog opens for whichever row is selected.
        rowWith(tree, row).performClick();
        idle();
        click(v, R.id.tx_xgfl);
        // Waiting until the field reads old makes sure the dialog belongs to the picked row before
        // its text is replaced.
        waitUntil("its dialog", () -> BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu) != null
                && textOf(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals(old));
        View edit = BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu);
        AppSession.type(edit, R.id.tx_xjfl, name);
        click(edit, R.id.but_xugai);
        // The rename counts as done only once the server holds a row in table with the new name,
        // not when the screen changes.
        waitUntil("the rename", () -> BackOfficeBasicTest.stored(s, table, "cls_name", name) != null);
    }

    /**
     * Rights ticked for one group are saved to the server, reappear when that group is picked
     * again, and then decide which tiles the group's clerk may open.
     */
    @Test
    public void staffGroupRightsAreSavedReadBackAndGateTheGroupsStaff() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // Two sibling groups under parent 00, so switching between them can show whether ticks
            // carry over from one group to the other.
            t.getAsJsonArray("USER_CLS_INFO").add(BackOfficeBasicTest.category("0001", "收银组", "00"));
            t.getAsJsonArray("USER_CLS_INFO").add(BackOfficeBasicTest.category("0002", "仓管组", "00"));
            // The clerk is a deep copy of the first user, so the admin row stays as it is. The
            // copy gets its own id, password and group 0001.
            JsonObject clerk = t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().deepCopy();
            clerk.addProperty("user_id", "1002");
            clerk.addProperty("user_name", "收银员");
            clerk.addProperty("user_psw", "222222");
            clerk.addProperty("cls_id", "0001");
            t.getAsJsonArray("USER_INFO").add(clerk);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_yg_qx);
            View v = fragment(fm, com.quarator.byksellpad.activity.dialog.StaffPermissionFragment.class).getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the staff groups", () -> rowWith(tree, "收银组(0001)") != null);
            // Settling lets any late updates to the tree finish, so the row clicked next is not
            // replaced right after the click.
            BackOfficeBasicTest.settle();
            rowWith(tree, "收银组(0001)").performClick();
            BackOfficeBasicTest.settle();
            // The label shows the picked group, which confirms that the later tick and save apply
            // to 收银组.
            assertEquals("收银组(0001)", textOf(v, R.id.tx_dqxzygz));

            // 收银组 may keep the product file, not the suppliers'
            tick(v, "基础档案", "商品档案");
            assertTrue(ticked(v, "基础档案", "商品档案"));
            click(v, R.id.but_bcqx);
            // rights reads the server rows of group 0001; waiting on them confirms the save
            // reached the server.
            waitUntil("the saved rights", () -> rights(s, "0001").contains("商品档案"));
            List<String> saved = rights(s, "0001");
            // Ticking the single sub saves more than that one name: the group 基础档案 and rights such
            // as 增加商品 and 删除商品分类 are stored along with it.
            assertTrue(saved.toString(), saved.containsAll(List.of("基础档案", "商品档案", "增加商品", "删除商品分类")));
            assertTrue(saved.toString(), !saved.contains("供应商档案"));
            // The toast marks the end of the sync that follows the save. Waiting for it keeps that
            // sync from interfering with the group switches below.
            waitUntil("the admin's own rights synced again", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                    && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().equals("操作成功"));

            // read back: another group ticked on screen (not saved), then 收银组 again shows what was saved
            rowWith(tree, "仓管组(0002)").performClick();
            // 仓管组 is ticked on screen only. No save follows, so none of this may reach 收银组's view.
            BackOfficeBasicTest.settle();
            tick(v, "基础档案", "供应商档案");
            rowWith(tree, "收银组(0001)").performClick();
            BackOfficeBasicTest.settle();
            // Both checks together show that the view reloads from the saved rights and not from
            // the last on-screen ticks.
            assertTrue(ticked(v, "基础档案", "商品档案"));
            assertTrue(!ticked(v, "基础档案", "供应商档案"));

            // the group's clerk: the product file opens, the suppliers' is refused
            BackStageActivity clerk = s.logInTo(BackStageActivity.class, "1002", "222222");
            // Page 0 of the home tab pager is its start page, so a refused tile leaves the pager
            // there.
            androidx.viewpager.widget.ViewPager pages = fragment(clerk.getSupportFragmentManager(),
                    com.quarator.byksellpad.activity.navigation.HomeTabFragment.class).getView().findViewById(R.id.scorr);
            // The supplier tile is refused with the toast and the pager does not move; the product
            // tile, which the group holds, moves to page 2.
            click(clerk, R.id.lin_check_jc);
            assertEquals("无此权限,请联系管理员", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(0, pages.getCurrentItem());
            click(clerk, R.id.lin_shop_da);
            assertEquals(2, pages.getCurrentItem());
        }
    }

    /**
     * The admin's group 01 is given 600 extra rights. After a save, the local table must hold as
     * many rights as the server has for 01.
     */
    @Test
    public void savingRightsSyncsBackEveryPageOfTheUsersOwnRights() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            t.getAsJsonArray("USER_CLS_INFO").add(BackOfficeBasicTest.category("0001", "收银组", "00"));
            for (int i = 0; i < 600; i++) {
                // AppSession.right builds one right row for group 01 with a numbered name, so all
                // 600 names differ.
                t.getAsJsonArray("USER_CLS_QX_INFO").add(AppSession.right("01", "权限" + i));
            }
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            click(b, R.id.lin_yg_qx);
            View v = fragment(b.getSupportFragmentManager(), com.quarator.byksellpad.activity.dialog.StaffPermissionFragment.class).getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the staff groups", () -> rowWith(tree, "收银组(0001)") != null);
            BackOfficeBasicTest.settle();
            rowWith(tree, "收银组(0001)").performClick();
            BackOfficeBasicTest.settle();
            click(v, R.id.but_bcqx);
            // There is no toast to wait on here, so the test waits for every pending reply to
            // arrive before comparing counts.
            AppSession.waitForReplies("the admin's own rights synced again");
            // The local count matches only if every row of group 01 on the server, the 600 seeded
            // ones included, came back into the local table.
            assertEquals(rights(s, "01").size(),
                    com.quarator.byksellpad.base.BaseApp.getInstance().getDaoSession().getUserClsQxInfoDao().count());
        }
    }

    /**
     * The permission list must clear ticks left over from the previous group when the next group
     * has no rights at all.
     */
    @Test
    public void aGroupWithoutRightsShowsNoneAfterAGroupWithRights() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            t.getAsJsonArray("USER_CLS_INFO").add(BackOfficeBasicTest.category("0001", "收银组", "00"));
            t.getAsJsonArray("USER_CLS_INFO").add(BackOfficeBasicTest.category("0002", "仓管组", "00"));
            // Only 收银组 holds 商品档案, so any tick shown for 仓管组 must be left over from the earlier
            // group.
            t.getAsJsonArray("USER_CLS_QX_INFO").add(AppSession.right("0001", "商品档案"));
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            click(b, R.id.lin_yg_qx);
            View v = fragment(b.getSupportFragmentManager(), com.quarator.byksellpad.activity.dialog.StaffPermissionFragment.class).getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the staff groups", () -> rowWith(tree, "收银组(0001)") != null);
            BackOfficeBasicTest.settle();
            rowWith(tree, "收银组(0001)").performClick();
            BackOfficeBasicTest.settle();
            assertTrue(ticked(v, "基础档案", "商品档案"));

            rowWith(tree, "仓管组(0002)").performClick();
            BackOfficeBasicTest.settle();
            assertTrue(!ticked(v, "基础档案", "商品档案"));
        }
    }

    /**
     * An expense item is added, edited and deleted through the account and expense screen, and
     * every step is checked against the EX_INFO rows on the server.
     */
    @Test
    public void expenseItemsAddedEditedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_ty_xx);
            View v = fragment(fm, com.quarator.byksellpad.activity.dialog.AccountExpenseFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            // Waiting for the accounts list makes sure the screen has loaded before the tree
            // switches it to 费用项目.
            waitUntil("the accounts", () -> rowWith(list, "现金") != null);
            rowWith(v.findViewById(R.id.rec_tree), "费用项目").performClick();
            idle();
            click(v, R.id.but_addmoney);
            AppSession.type(v, R.id.ed_xmmc_fy, "房租");
            AppSession.type(v, R.id.ed_bzxixm, "每月");
            click(v, R.id.but_baocun_xm);
            waitUntil("the new item", () -> BackOfficeBasicTest.stored(s, "EX_INFO", "ex_name", "房租") != null);
            JsonObject item = BackOfficeBasicTest.stored(s, "EX_INFO", "ex_name", "房租");
            // The item's type comes from the picked tree row and its store from the logged-in
            // store.
            assertEquals("费用项目", item.get("ex_type").getAsString());
            assertEquals("00010001", item.get("mall_id").getAsString());
            // Saving a 费用项目 writes no VIP_CZ_RULE row; the item goes to EX_INFO only.
            assertTrue(s.server.rowsOf("VIP_CZ_RULE").isEmpty());
            waitUntil("the list again", () -> rowWith(list, "房租") != null);

            rowWith(list, "房租").findViewById(R.id.but_xiu_gai).performClick();
            // The edit button fills the form from the row. Waiting for the name confirms this
            // before the memo is changed.
            waitUntil("the item's form", () -> textOf(v, R.id.ed_xmmc_fy).equals("房租"));
            assertEquals("每月", textOf(v, R.id.ed_bzxixm));
            AppSession.type(v, R.id.ed_bzxixm, "每季");
            click(v, R.id.but_baocun_xm);
            // The edit is matched by its memo on the same EX_INFO row, so the item must keep its
            // name and not be stored again as a second row.
            waitUntil("the edit", () -> "每季".equals(
                    BackOfficeBasicTest.stored(s, "EX_INFO", "ex_name", "房租").get("user_memo").getAsString()));

            waitUntil("the list again", () -> rowWith(list, "房租") != null);
            rowWith(list, "房租").findViewById(R.id.but_delete).performClick();
            idle();
            // Delete asks for confirmation; the dialog is found by its tx_yes button, which is
            // then clicked.
            click(BackOfficeBasicTest.dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            waitUntil("the delete", () -> BackOfficeBasicTest.stored(s, "EX_INFO", "ex_name", "房租") == null);
        }
    }

    /**
     * Store categories are added under the root, renamed, and then deleted, with the server's
     * MALL_CLS_INFO rows and the tree checked after each step.
     */
    @Test
    public void storeCategoriesAddedRenamedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray c = new JsonArray();
            // The root 00 has an empty parent, and 直营店 hangs under it, so the next child id is
            // worked out from 0001.
            c.add(BackOfficeBasicTest.category("00", "全部门店", ""));
            c.add(BackOfficeBasicTest.category("0001", "直营店", "00"));
            t.add("MALL_CLS_INFO", c);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_md_da);
            View v = fragment(fm, com.quarator.byksellpad.activity.dialog.StoreFragment.class).getView();
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the store categories", () -> rowWith(tree, "直营店(0001)") != null);
            // Settling after the tree fills keeps the dialog from opening against a tree that is
            // still being rebuilt.
            BackOfficeBasicTest.settle();

            // 修改分类 on the root, then 新增 under it
            click(v, R.id.tx_xgfl);
            waitUntil("the category dialog", () -> BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu) != null);
            // but_add in the edit dialog opens a second dialog, in which the new name is typed.
            click(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.but_add);
            View add = BackOfficeBasicTest.dialogOn(fm, R.id.but_add, R.id.but_sanchu);
            AppSession.type(add, R.id.tx_xjfl, "加盟店");
            click(add, R.id.but_add);
            waitUntil("the new category", () -> BackOfficeBasicTest.stored(s, "MALL_CLS_INFO", "cls_name", "加盟店") != null);
            JsonObject added = BackOfficeBasicTest.stored(s, "MALL_CLS_INFO", "cls_name", "加盟店");
            // Worked id: 0001 is the only child of 00, so the new child gets 0002 and keeps parent
            // 00.
            assertEquals("0002", added.get("cls_id").getAsString());
            assertEquals("00", added.get("p_cls_id").getAsString());
            // Adding a store category writes nothing that mentions it into the cloud product
            // table.
            assertTrue(s.server.rowsOf("CLOUD_PRO_INFO").stream().noneMatch(r -> r.toString().contains("加盟店")));
            waitUntil("the new category in the tree", () -> rowWith(tree, "加盟店(0002)") != null);

            // rename it, then delete it
            renameCategory(s, fm, v, tree, "加盟店(0002)", "加盟店", "加盟", "MALL_CLS_INFO");
            // After the rename the tree reloads; the same id under the new label confirms that the
            // row was renamed and not re-created.
            waitUntil("the tree again", () -> rowWith(tree, "加盟(0002)") != null);
            rowWith(tree, "加盟(0002)").performClick();
            idle();
            click(v, R.id.tx_xgfl);
            waitUntil("its dialog", () -> BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("加盟"));
            // but_sanchu in the category dialog deletes the category; success is judged by its id
            // vanishing from the server.
            click(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.but_sanchu);
            waitUntil("the delete", () -> BackOfficeBasicTest.stored(s, "MALL_CLS_INFO", "cls_id", "0002") == null);
            // The sibling 0001 must remain, so the delete removed only the renamed category.
            waitUntil("the tree again", () -> rowWith(tree, "加盟(0002)") == null && rowWith(tree, "直营店(0001)") != null);
        }
    }

    /** Opens the reloaded tree's branches down to 饮料 (under 饮料食品) where child is not shown. */
    private static void openDrinks(RecyclerView tree, String child) {
        // Each branch is clicked only while its child is missing from view, so the helper works
        // whether the reloaded tree comes back open or closed. Every click is followed by idle so
        // that the rows appear.
        if (rowWith(tree, "饮料(000101)") == null) {
            rowWith(tree, "饮料食品(0001)").performClick();
            idle();
        }
        if (rowWith(tree, child) == null) {
            rowWith(tree, "饮料(000101)").performClick();
            idle();
        }
    }

    /**
     * A product class is added under 饮料, renamed, and then deleted, with the new class's id and
     * parent checked on the server.
     */
    @Test
    public void productCategoryAddedRenamedAndDeleted() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            View v = BackOfficeBasicTest.productArchive(b);
            RecyclerView tree = v.findViewById(R.id.rec_tree);

            // 饮料 picked, 修改分类, then 新增 a class under it
            rowWith(tree, "饮料(000101)").performClick();
            idle();
            click(v, R.id.tx_xgfl);
            waitUntil("the category dialog", () -> BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("饮料"));
            click(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.but_add);
            View add = BackOfficeBasicTest.dialogOn(fm, R.id.but_add, R.id.but_sanchu);
            AppSession.type(add, R.id.tx_xjfl, "果汁");
            click(add, R.id.but_add);
            waitUntil("the new class", () -> BackOfficeBasicTest.stored(s, "PRO_CLS_INFO", "cls_name", "果汁") != null);
            // Worked id: the parent 000101 plus 01 gives 00010101.
            assertEquals("00010101", BackOfficeBasicTest.stored(s, "PRO_CLS_INFO", "cls_name", "果汁").get("cls_id").getAsString());
            assertEquals("000101", BackOfficeBasicTest.stored(s, "PRO_CLS_INFO", "cls_name", "果汁").get("p_cls_id").getAsString());
            // Adding reloads the tree; it is waited for and settled before openDrinks looks for
            // rows in it.
            waitUntil("the tree again", () -> rowWith(tree, "饮料食品(0001)") != null);
            BackOfficeBasicTest.settle();
            openDrinks(tree, "果汁(00010101)");
            waitUntil("the new class in the tree", () -> rowWith(tree, "果汁(00010101)") != null);

            // rename it, then delete it
            renameCategory(s, fm, v, tree, "果汁(00010101)", "果汁", "果蔬汁", "PRO_CLS_INFO");
            BackOfficeBasicTest.settle();
            openDrinks(tree, "果蔬汁(00010101)");
            waitUntil("the tree again", () -> rowWith(tree, "果蔬汁(00010101)") != null);
            rowWith(tree, "果蔬汁(00010101)").performClick();
            idle();
            click(v, R.id.tx_xgfl);
            waitUntil("its dialog", () -> BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("果蔬汁"));
            click(BackOfficeBasicTest.dialogOn(fm, R.id.but_sanchu), R.id.but_sanchu);
            // Deleting may or may not ask for confirmation; a tx_yes dialog is clicked only when
            // one has appeared.
            if (BackOfficeBasicTest.dialogOn(fm, R.id.tx_yes) != null) {
                click(BackOfficeBasicTest.dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            }
            waitUntil("the delete", () -> BackOfficeBasicTest.stored(s, "PRO_CLS_INFO", "cls_id", "00010101") == null);
        }
    }

    /**
     * A new product's form is filled from the cloud catalogue by its barcode. It is then saved
     * together with a picture picked from a file, and the picture is uploaded as the product's
     * main image.
     */
    @Test
    public void newProductFilledFromTheCloudByBarcodeAndSavedWithAPickedPicture() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A real 40 x 20 PNG file is written to the cache directory so that the picker result
        // below points to a file that can be read.
        java.io.File picture = new java.io.File(app.getCacheDir(), "tea.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonObject tea = new JsonObject();
            tea.addProperty("pro_id", "6901000000097");
            tea.addProperty("pro_name", "绿茶500ml");
            tea.addProperty("pro_unit", "瓶");
            tea.addProperty("in_price", "2.00");
            tea.addProperty("sale_price", "3.50");
            tea.addProperty("vip_price", "3.20");
            tea.addProperty("pf_price", "2.80");
            // The cloud product has no image path of its own, so any image url saved with the
            // product comes from the picked file.
            tea.addProperty("pro_img_path", "");
            t.getAsJsonArray("CLOUD_PRO_INFO").add(tea);
            JsonArray g = new JsonArray();
            g.add(BackOfficeBasicTest.supplier("0001", "示例供应商", "01"));
            t.add("GYS_INFO", g);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            View v = BackOfficeBasicTest.productArchive(b);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            rowWith(tree, "饮料(000101)").performClick();
            idle();
            // This opens the add form. Picking 饮料 first gives the new product its category, and
            // the form fills in the only seeded supplier by default.
            click(v, R.id.but_zjgys);
            waitUntil("the default supplier", () -> textOf(v, R.id.ed_zgys).equals("示例供应商"));

            // the barcode scanned (Enter) fills the form from the cloud's catalogue
            android.widget.EditText barcode = v.findViewById(R.id.ed_binama);
            barcode.setText("6901000000097");
            // Only the Enter key-up is sent; that is the event the barcode field acts on.
            barcode.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
            waitUntil("the cloud's product", () -> textOf(v, R.id.ed_add_shopname).equals("绿茶500ml"));
            assertEquals("3.50", textOf(v, R.id.ed_lsjg));

            // a picture picked for it, uploaded to the cloud as the product is saved
            click(v, R.id.img_addMall);
            // The picker's intent is taken from the activity's started intents, and receiveResult
            // answers it with the file's URI as if the user had chosen it.
            android.content.Intent picker = org.robolectric.Shadows.shadowOf(b).getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.getAction());
            org.robolectric.Shadows.shadowOf(b).receiveResult(picker, android.app.Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
            idle();
            click(v, R.id.but_baocun);
            waitUntil("the new product", () -> BackOfficeBasicTest.stored(s, "V_MALL_PRO_INFO", "pro_id", "6901000000097") != null);
            JsonObject saved = BackOfficeBasicTest.stored(s, "V_MALL_PRO_INFO", "pro_id", "6901000000097");
            assertEquals("绿茶500ml", saved.get("pro_name").getAsString());
            // The category is the tree row picked before the form opened, not anything taken from
            // the cloud product.
            assertEquals("000101", saved.get("cls_id").getAsString());
            List<JsonObject> images = s.server.rowsOf("CLOUD_IMG_INFO");
            // Exactly one image row per save, marked PRO_MAIN; its url must be the one the product
            // row points to.
            assertEquals(1, images.size());
            assertEquals("PRO_MAIN", images.get(0).get("img_type").getAsString());
            assertEquals(images.get(0).get("img_url").getAsString(), saved.get("pro_img_url").getAsString());
        }
    }

    /** The URL the web view under v (the X5 view hands on to a system one) was last told to load. */
    static String loadedUrl(View v) {
        // Walks the views depth-first and returns the first web view's last loaded URL, or null
        // when no web view under v has loaded one.
        if (v instanceof android.webkit.WebView) {
            return org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String url = loadedUrl(((ViewGroup) v).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    /**
     * A user whose login screen is 管理后台统计首页 lands on the statistics web page. In the settings
     * menu, only 关于我们 opens a page, and that page loads the address from the shop's registration.
     */
    @Test
    public void homePageShowsTheStoresStatisticsAndTheSettingsMenuOpensTheAboutPage() throws Exception {
        try (AppSession s = new AppSession(t -> {
            // This session does not call backOfficeUser; it only changes the first user's login
            // screen and the registration's main_url.
            t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().addProperty("login_show_jm", "管理后台统计首页");
            t.getAsJsonArray("USER_REG_INFO").get(0).getAsJsonObject().addProperty("main_url", "https://www.shop.example/about");
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            View home = fragment(fm, com.quarator.byksellpad.activity.navigation.WebFragment.class).getView();
            String address = "http://s.store.example/app/index.html?s=127.0.0.1&m=00010001&f=pc&p=4000000000&u=1001";
            assertEquals(address, loadedUrl(home));

            openSection(b, "系统设置");
            View menu = fragment(fm, com.quarator.byksellpad.activity.oplog.SettingsFragment.class).getView();
            androidx.viewpager.widget.ViewPager pages = fragment(fm, com.quarator.byksellpad.activity.navigation.SettingsFragment.class)
                    .getView().findViewById(R.id.scorr_setting);
            // 系统设置 and 数据管理 only check the permission: nothing opens
            click(menu, R.id.lin_xtsz);
            // Both tiles are clicked before the checks, so the checks cover both: the pager stays
            // on page 0 and no activity starts.
            click(menu, R.id.lin_sjgl);
            assertEquals(0, pages.getCurrentItem());
            assertEquals(null, org.robolectric.Shadows.shadowOf(b).getNextStartedActivity());
            // 关于我们 shows the page the shop's registration names
            click(menu, R.id.lin_gywm);
            // 关于我们 is page 2 of the settings pager.
            assertEquals(2, pages.getCurrentItem());
            View about = fragment(fm, com.quarator.byksellpad.activity.oplog.SystemFragment.class).getView();
            assertEquals("https://www.shop.example/about", loadedUrl(about));

            openSection(b, "系统首页");                                       // the pager builds the home page again
            // The fragment is looked up again because the pager has built a new home page; the
            // earlier view is no longer the one shown.
            assertEquals(address, loadedUrl(fragment(fm, com.quarator.byksellpad.activity.navigation.WebFragment.class).getView()));
        }
    }

    /**
     * The 标签打印 tile and the 散装称重 tab each open their screen on the home tab pager, and each screen
     * lists the store's products.
     */
    @Test
    public void basicInfoOpensTheLabelAndTheBulkScaleScreens() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            com.quarator.byksellpad.activity.navigation.HomeTabFragment home =
                    fragment(fm, com.quarator.byksellpad.activity.navigation.HomeTabFragment.class);
            androidx.viewpager.widget.ViewPager pages = home.getView().findViewById(R.id.scorr);

            // the 标签打印 tile: the label screen with the store's products, its 打印设置 opens the label settings
            click(b, R.id.lin_bq_dy);
            // The label screen is page 3 of the home tab pager.
            assertEquals(3, pages.getCurrentItem());
            View labels = fragment(fm, com.quarator.byksellpad.activity.dialog.LabelFragment.class).getView();
            RecyclerView labelProducts = labels.findViewById(R.id.rec_list_bg);
            // Five products are expected on the label screen, the store's product count in this
            // session's data.
            waitUntil("the label screen's products", () -> shown(labelProducts).size() == 5);
            click(labels, R.id.but_setting_dy);
            assertEquals(com.quarator.byksellpad.activity.TagSettingActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(b).getNextStartedActivity().getComponent().getClassName());

            // the 散装称重 tab: the bulk (barcode scale) screen with the store's products
            RecyclerView tabs = home.getView().findViewById(R.id.rec_jichu_top);
            // Measuring and laying the tab list out by hand gives it a size, so it binds a view
            // holder for position 4 that the test can read and click.
            tabs.scrollToPosition(4);
            tabs.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            tabs.layout(0, 0, 2000, 200);
            assertEquals("散装称重", textOf(tabs.findViewHolderForAdapterPosition(4).itemView, R.id.top_bais_tx));
            tabs.findViewHolderForAdapterPosition(4).itemView.performClick();
            idle();
            assertEquals(4, pages.getCurrentItem());
            View bulk = fragment(fm, com.quarator.byksellpad.activity.dialog.BulkFragment.class).getView();
            RecyclerView bulkProducts = bulk.findViewById(R.id.rec_list_bg);
            waitUntil("the bulk screen's products", () -> !shown(bulkProducts).isEmpty());
        }
    }

    /**
     * The 散装称重 tile reaches the same page 4 as the tab does in the test above.
     */
    @Test
    public void basicInfoBulkScaleTileOpensTheBulkScaleTab() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            com.quarator.byksellpad.activity.navigation.HomeTabFragment home = fragment(b.getSupportFragmentManager(),
                    com.quarator.byksellpad.activity.navigation.HomeTabFragment.class);
            androidx.viewpager.widget.ViewPager pages = home.getView().findViewById(R.id.scorr);
            click(b, R.id.lin_szcz);
            assertEquals(4, pages.getCurrentItem());
        }
    }

    /**
     * A combo product's form shows that it has components and lists them in a dialog. Adding cola
     * x2 and removing the water must leave cola x2 as the only stored component.
     */
    @Test
    public void comboProductShowsItsComponentsAndTakesAnotherAndLosesOne() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // The combo is a deep copy of the first product, so the original row stays unchanged;
            // it differs only in id, name and 组合商品 type.
            JsonObject box = t.getAsJsonArray("V_MALL_PRO_INFO").get(0).getAsJsonObject().deepCopy();
            box.addProperty("pro_id", "6901000000103");
            box.addProperty("pro_name", "饮料礼盒");
            box.addProperty("pro_type", "组合商品");
            t.getAsJsonArray("V_MALL_PRO_INFO").add(box);
            JsonArray group = new JsonArray();
            JsonObject water = new JsonObject();
            water.addProperty("pro_id", "6901000000103");
            water.addProperty("sub_pro_id", "6901000000011");
            // The combo starts with exactly one component: six waters.
            water.addProperty("sub_pro_num", "6");
            group.add(water);
            t.add("PRO_GROUP_INFO", group);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            View v = BackOfficeBasicTest.productArchive(b);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            rowWith(tree, "饮料(000101)").performClick();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the drinks", () -> rowWith(list, "饮料礼盒") != null);

            // the combo's form tells it has components; its dialog lists them
            rowWith(list, "饮料礼盒").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the combo's form", () -> textOf(v, R.id.ed_add_shopname).equals("饮料礼盒"));
            // The component section is shown only for this combo product, with the prompt that
            // opens its dialog.
            assertEquals(View.VISIBLE, v.findViewById(R.id.lin_cfsp).getVisibility());
            assertEquals("点此查看已添加成分商品", textOf(v, R.id.tx_cfsp));
            click(v, R.id.tx_cfsp);
            View combo = BackOfficeBasicTest.dialogOn(fm, R.id.but_jiarugdtc);
            RecyclerView parts = combo.findViewById(R.id.rec_xstj);
            waitUntil("the water in the combo", () -> rowWith(parts, "矿泉水550ml") != null);

            // 可乐 x2 added: picked from the product search
            click(combo, R.id.tx_tjsp);
            // The search dialog is found by its ed_qucard field. The wait also requires cola in
            // its list, so the click below finds the row.
            waitUntil("the product search", () -> BackOfficeBasicTest.dialogOn(fm, R.id.ed_qucard) != null
                    && rowWith(BackOfficeBasicTest.dialogOn(fm, R.id.ed_qucard).findViewById(R.id.rec_count), "可乐330ml") != null);
            rowWith(BackOfficeBasicTest.dialogOn(fm, R.id.ed_qucard).findViewById(R.id.rec_count), "可乐330ml").performClick();
            idle();
            // Picking a search result writes the product's name into the combo dialog's tx_tjsp
            // field.
            assertEquals("可乐330ml", textOf(combo, R.id.tx_tjsp));
            AppSession.type(combo, R.id.tx_cxj, "2");
            click(combo, R.id.but_jiarugdtc);
            // The quantity typed into tx_cxj becomes sub_pro_num, which is why the stored form
            // reads 6901000000028x2.
            waitUntil("the cola in the combo", () -> components(s).contains("6901000000028x2"));
            waitUntil("the cola in the dialog", () -> rowWith(parts, "可乐330ml") != null);

            // the water taken out
            rowWith(parts, "矿泉水550ml").findViewById(R.id.but_delete).performClick();
            // Equality with a one-item list means the water row was removed and the cola row is
            // still stored.
            waitUntil("the water out of the combo", () -> components(s).equals(List.of("6901000000028x2")));
        }
    }

    /** The components of the gift box as stored: sub_pro_id x sub_pro_num. */
    static List<String> components(AppSession s) {
        // Only rows of the gift box 6901000000103 are read, in the server's row order, as
        // sub_pro_id + "x" + sub_pro_num, for example 6901000000028x2.
        List<String> out = new ArrayList<>();
        for (JsonObject r : s.server.rowsOf("PRO_GROUP_INFO")) {
            if (r.get("pro_id").getAsString().equals("6901000000103")) {
                out.add(r.get("sub_pro_id").getAsString() + "x" + r.get("sub_pro_num").getAsString());
            }
        }
        return out;
    }

    /**
     * Collects the qx_name of every server right row whose cls_id equals group, in row order; a
     * group with no rows gives an empty list.
     */
    static List<String> rights(AppSession s, String group) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : s.server.rowsOf("USER_CLS_QX_INFO")) {
            if (r.get("cls_id").getAsString().equals(group)) {
                out.add(r.get("qx_name").getAsString());
            }
        }
        return out;
    }

    /**
     * The stock detail lists the water's three movements, newest first: the adjustment made on
     * screen, then the seeded return, then the seeded purchase, each with its change and the stock
     * after it.
     */
    @Test
    public void stockDetailListsAdjustmentsAndBookedPurchases() throws Exception {
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            // Both bills are stamped in the first seconds of today, so they are older than the
            // adjustment made during the test and sort below it.
            purchaseBill(t, "CG0001", "采购进货", TODAY + " 00:00:02",
                    new String[]{"6901000000011", "矿泉水550ml", "10", "0.80", "0.80", "115"});
            purchaseBill(t, "CT0001", "采购退货", TODAY + " 00:00:03",
                    new String[]{"6901000000011", "矿泉水550ml", "5", "0.80", "0.80", "125"});
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            // stockQuery opens the stock list, which this test reloads and then switches to the
            // detail view.
            View v = BackOfficeAccountsTest.stockQuery(b);
            RecyclerView list = v.findViewById(R.id.rec_count);

            // the stock of the water is set to 100 on the screen, then the detail shows three movements
            View d = BackOfficeAccountsTest.adjustFirst(b.getSupportFragmentManager(), v);
            ((TextView) d.findViewById(R.id.tx_tzkc)).setText("100");
            ((TextView) d.findViewById(R.id.tx_tzbz)).setText("盘亏");
            // Confirming sets the water's stock to 100 with the memo 盘亏; the adjustment row on the
            // server shows it was stored.
            click(d, R.id.but_queren);
            waitUntil("the adjustment", () -> !s.server.rowsOf("STOCK_CHG_INFO").isEmpty());
            // the stock list reloads after the adjustment (a reply landing after the switch below would fill the detail)
            waitUntil("the stock reloaded", () -> !shown(list).isEmpty() && at(shown(list), 0, "stock").equals("100"));

            rowWith(v.findViewById(R.id.rec_tree), "商品库存明细").performClick();
            // Three rows with chg_value mean the list now holds movements and no longer the stock
            // rows it held before.
            waitUntil("the movements", () -> shown(list).size() == 3 && shown(list).get(0).has("chg_value"));
            List<JsonObject> rows = shown(list);
            assertEquals("6901000000011", at(rows, 0, "pro_id"));
            // Worked changes: the purchase takes the water from 115 to 125 (+10), the return to
            // 120 (-5), and the adjustment to 100 gives 100 - 120 = -20.
            assertEquals("-20", at(rows, 0, "chg_value"));
            assertEquals("100", at(rows, 0, "now_value"));
            assertEquals("库存调整", at(rows, 0, "t_type"));
            assertEquals("盘亏", at(rows, 0, "user_memo"));
            assertEquals("管理员", at(rows, 0, "chg_user_name"));
            assertEquals("CT0001", at(rows, 1, "dh_id"));
            assertEquals("-5", at(rows, 1, "chg_value"));
            assertEquals("120", at(rows, 1, "now_value"));
            assertEquals("CG0001", at(rows, 2, "dh_id"));
            assertEquals("10", at(rows, 2, "chg_value"));
            assertEquals("125", at(rows, 2, "now_value"));
            assertEquals("瓶", at(rows, 2, "pro_unit"));
        }
    }
}

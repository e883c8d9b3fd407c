/*
 * Robolectric tests that drive the back office's basic record screens from login to the server's
 * stored rows. Each test seeds tables in an AppSession setup lambda, logs in to BackStageActivity,
 * opens one screen, and types and clicks as a user would. It then checks both the rows the
 * session's server holds and the rows the lists show. The static helpers are shared with
 * BackOfficeChecksTest: fragment and dialogOn walk the fragment managers recursively to reach
 * nested screens and showing dialogs, rowWith and textStarting find list rows by the start of
 * their text, and stored reads a table row back. Steps that depend on a reply wait through
 * waitUntil or settle before going on.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.backOfficeUser;
import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.dialog.AccountExpenseFragment;
import com.quarator.byksellpad.activity.dialog.EmployFragment;
import com.quarator.byksellpad.activity.dialog.ProductManageFragment;
import com.quarator.byksellpad.activity.dialog.StoreFragment;
import com.quarator.byksellpad.activity.dialog.SupplierFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The back office's basic jobs, each from the start: login with the
 * user's menu set to 管理后台基础资料 opens BackStageActivity, then the user works the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeBasicTest {

    /** AppSession.waitUntil, telling the last toast the user saw when it times out. */
    static void waitUntil(String what, java.util.function.BooleanSupplier cond) throws InterruptedException {
        // Only an AssertionError is caught and rethrown with the latest toast appended; any other
        // exception passes through unchanged.
        try {
            AppSession.waitUntil(what, cond);
        } catch (AssertionError e) {
            // Only the message is carried into the new error, not the original as its cause.
            throw new AssertionError(e.getMessage() + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** Lets the replies still on their way arrive (a screen may load its tree more than once as it opens). */
    static void settle() throws InterruptedException {
        // Fifty rounds of idle() with a 20 ms sleep between them give replies still in flight
        // about one second (50 × 20 ms) to arrive and be handled.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        // on a loaded machine a reply may take longer than the pause: wait until none is pending
        AppSession.waitForReplies("the replies on their way");
    }

    /**
     * A missing id throws NullPointerException, and a view that is not a TextView (EditText is
     * one) throws ClassCastException.
     */
    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens 商品档案 and waits until its category tree has loaded; returns the screen's view. */
    static View productArchive(BackStageActivity b) throws InterruptedException {
        click(b, R.id.lin_shop_da);
        View v = fragment(b.getSupportFragmentManager(), ProductManageFragment.class).getView();
        // Tree rows show name and id together, so a prefix match on "饮料食品(0001)" finds the top
        // category once the tree reply is bound.
        waitUntil("the category tree", () -> rowWith(v.findViewById(R.id.rec_tree), "饮料食品(0001)") != null);
        // The tree may load more than once while the screen opens, so the clicks happen only after
        // settle. The row is looked up afresh, because one found before the last load may have
        // been replaced.
        settle();
        rowWith(v.findViewById(R.id.rec_tree), "饮料食品(0001)").performClick(); // opens its branch
        // Returns only when the child 饮料(000101) is shown, so callers can click it straight away.
        waitUntil("the branch", () -> rowWith(v.findViewById(R.id.rec_tree), "饮料(000101)") != null);
        return v;
    }

    /** The screen's fragment of this type, at any depth, or null. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth first in getFragments order: each fragment is tested itself, then its children,
        // before its next sibling, and the first match in that order wins.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Child managers are searched only for added fragments, so a removed fragment's
            // children are skipped.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The root view of a dialog now showing anywhere on the screen (any fragment's) with a view of this id, or null. */
    static View dialogOn(FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                // A dialog counts only while it is showing and its own views contain id. A
                // dismissed dialog, or one without id, is passed over, and its fragment's children
                // are still searched.
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    // The decor view is the dialog window's root, so click(view, id) and
                    // findViewById can reach any of its views from it.
                    return d.getWindow().getDecorView();
                }
            }
            View inner = f.isAdded() ? dialogOn(f.getChildFragmentManager(), id) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The root view of a showing dialog with a view of id and none of without, or null. */
    static View dialogOn(FragmentManager fm, int id, int without) {
        // Same walk as the two-argument dialogOn, plus the rule that the dialog must not contain
        // without. Two stacked dialogs can both hold id: the category dialog has but_add and
        // but_sanchu, while the add dialog it opens has but_add alone.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && d.findViewById(id) != null && d.findViewById(without) == null) {
                    return d.getWindow().getDecorView();
                }
            }
            View inner = f.isAdded() ? dialogOn(f.getChildFragmentManager(), id, without) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A category row (cls_id, cls_name, parent) of a *_CLS_INFO table. */
    static JsonObject category(String id, String name, String parent) {
        // p_cls_id points at the parent's cls_id. Seeding ("00", root, "") and then ("0001",
        // child, "00") places the child under the root. state and asc_desc are the same for every
        // row built here.
        JsonObject c = new JsonObject();
        c.addProperty("cls_id", id);
        c.addProperty("cls_name", name);
        c.addProperty("p_cls_id", parent);
        c.addProperty("state", "正常");
        c.addProperty("asc_desc", "1");
        return c;
    }

    /** A text view under v whose text starts with text, or null. */
    static View textStarting(View v, String text) {
        // The view itself is tested before its children, in child order, and the first match wins.
        // Matching the start lets "苏打水\n" select the row whose name line is exactly 苏打水 and skip
        // "苏打水500ml".
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textStarting(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list with a text starting with text (at any depth in its item view), or null. */
    static View rowWith(RecyclerView list, String text) {
        // RecyclerView adds item views during layout, so an explicit measure and layout at 1200 ×
        // 4000 pixels binds the current adapter data before the search. Rows that fall below 4000
        // pixels are not laid out and so cannot be found; BackOfficeChecksTest.rowIn lays out
        // taller.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textStarting(list.getChildAt(i), text) != null) {
                // Returns the item view rather than the matching text, so callers can find the
                // row's own buttons in it.
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first row of table whose column, read as a string, equals value. A missing
     * column or no match gives null, which is what the delete checks wait for. value must not be
     * null.
     */
    static JsonObject stored(AppSession s, String table, String column, String value) {
        for (JsonObject r : s.server.rowsOf(table)) {
            if (r.has(column) && value.equals(r.get(column).getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** A supplier row for the example store. */
    static JsonObject supplier(String id, String name, String cls) {
        // Builds a GYS_INFO seed row for store 00010001; cls_id ties the supplier to a supplier
        // category.
        JsonObject g = new JsonObject();
        g.addProperty("mall_id", "00010001");
        g.addProperty("gys_id", id);
        g.addProperty("gys_name", name);
        g.addProperty("cls_id", cls);
        g.addProperty("state", "正常");
        return g;
    }

    @Test
    public void productsListAddWithAutoBarcodeEditAndDelete() throws Exception {
        // The setup adds a single supplier in GYS_INFO before login. try-with-resources closes the
        // session even when an assertion fails.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray g = new JsonArray();
            g.add(supplier("0001", "示例供应商", "01"));
            t.add("GYS_INFO", g);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            View v = productArchive(b);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            // Selecting 饮料(000101) loads that category's products into rec_count.
            rowWith(tree, "饮料(000101)").performClick();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the drinks", () -> rowWith(list, "矿泉水550ml") != null);
            // Waiting until no reply is pending makes the pager text come from the finished load
            // rather than an earlier partial one.
            AppSession.waitForReplies("the drinks' reply");
            assertEquals("当前页码:  1/1  页  共:  2  条  实时库存:  216", textOf(v, R.id.tx_pager_number));

            click(v, R.id.but_zjgys);
            // The save uses the supplier shown here, and its gys_id is later checked to be 0001,
            // so the test waits until the field shows the seeded supplier.
            waitUntil("the default supplier", () -> textOf(v, R.id.ed_zgys).equals("示例供应商"));
            click(v, R.id.tx_scbianma);
            // The barcode arrives after the click, so it is read only once the field is no longer
            // empty. The product is then looked up by this value rather than by an assumed one.
            waitUntil("the next barcode", () -> !textOf(v, R.id.ed_binama).isEmpty());
            String code = textOf(v, R.id.ed_binama);
            ((EditText) v.findViewById(R.id.ed_add_shopname)).setText("苏打水");
            ((EditText) v.findViewById(R.id.ed_lsjg)).setText("3.50");
            click(v, R.id.but_baocun);
            // pro_id on the server must equal the barcode generated on screen.
            waitUntil("the new product", () -> stored(s, "V_MALL_PRO_INFO", "pro_id", code) != null);
            JsonObject added = stored(s, "V_MALL_PRO_INFO", "pro_id", code);
            assertEquals("苏打水", added.get("pro_name").getAsString());
            // 000101 is the category selected in the tree before adding, not one typed in the
            // form.
            assertEquals("000101", added.get("cls_id").getAsString());
            assertEquals("0001", added.get("gys_id").getAsString());
            // The trailing line break requires the name line to be exactly 苏打水.
            waitUntil("the list again", () -> rowWith(list, "苏打水\n") != null);

            rowWith(list, "苏打水\n").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the product's form", () -> textOf(v, R.id.ed_add_shopname).equals("苏打水"));
            ((EditText) v.findViewById(R.id.ed_add_shopname)).setText("苏打水500ml");
            click(v, R.id.but_baocun);
            // stored is called again on each poll; if the row vanished, get on null would throw
            // inside the condition.
            waitUntil("the edit", () -> "苏打水500ml".equals(
                    stored(s, "V_MALL_PRO_INFO", "pro_id", code).get("pro_name").getAsString()));

            waitUntil("the list again", () -> rowWith(list, "苏打水500ml") != null);
            rowWith(list, "苏打水500ml").findViewById(R.id.but_delete).performClick();
            // Lets the confirmation dialog come up before it is searched for.
            idle();
            click(dialogOn(b.getSupportFragmentManager(), R.id.tx_yes), R.id.tx_yes);
            // The delete counts as done only when no row in V_MALL_PRO_INFO has this pro_id.
            waitUntil("the delete", () -> stored(s, "V_MALL_PRO_INFO", "pro_id", code) == null);
        }
    }

    @Test
    public void shellShowsTheStoreChangesThePasswordAndLogsOut() throws Exception {
        // The Hawk values below are written after the session exists but before login, so the
        // activity finds them when it opens.
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            // what the store settings dialog leaves behind with the cloud's answer
            Hawk.put("shop_name", "示例便利店");
            Hawk.put("user_shop_id", "00010001");
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            // The banner shows shop_name and user_shop_id run together, with no separator.
            assertEquals("当前门店:示例便利店00010001", textOf(b.getWindow().getDecorView(), R.id.tx_dqmd));

            click(b, R.id.img_user);
            // dialogWith finds the dialog holding but_tc; assertNotNull fails at once if clicking
            // img_user did not open it.
            View d = dialogWith(b, R.id.but_tc);
            assertNotNull(d);
            ((EditText) d.findViewById(R.id.tx_userId)).setText("123456");
            ((EditText) d.findViewById(R.id.tx_mallName)).setText("654321");
            ((EditText) d.findViewById(R.id.tx_mallId)).setText("654321");
            // Before this click the fields hold the login password 123456 and, twice, 654321,
            // which is the password the later login uses.
            click(d, R.id.but_tc);
            // The result comes back as a dialog with del_tx, so the test waits for that dialog.
            waitUntil("the answer", () -> dialogWith(b, R.id.del_tx) != null);
            assertEquals("更改成功!请从新登录", textOf(dialogWith(b, R.id.del_tx), R.id.del_tx));
            // Closes the result dialog so that tx_tccx on the activity can be clicked.
            click(dialogWith(b, R.id.tx_yes), R.id.tx_yes);

            click(b, R.id.tx_tccx);
            // getNextStartedActivity consumes the intent, so the later login starts from it.
            Intent next = shadowOf(b).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(b.isFinishing());
            // Opening LoginActivity with the very intent the logout started covers that screen as
            // the user reaches it.
            LoginActivity again = AppSession.open(LoginActivity.class, next);
            AppSession.typeInto(again, R.id.login_user, "1001");
            AppSession.typeInto(again, R.id.login_password, "654321");
            ((android.widget.CheckBox) again.findViewById(R.id.ck_box)).setChecked(true);
            // Both fields are filled and ck_box is checked before the login button is clicked.
            click(again, R.id.log_den);
            // peekNextStartedActivity only looks and leaves the intent in place. Any started
            // activity shows the server accepted 1001 with 654321.
            waitUntil("login with the new password", () -> shadowOf(again).peekNextStartedActivity() != null);
        }
    }

    @Test
    public void suppliersAndTheirCategories() throws Exception {
        // Seeds a root 00 with one child 0001, and one supplier in 0001 whose wl_money is 800.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray c = new JsonArray();
            c.add(category("00", "全部分类", ""));
            c.add(category("0001", "饮料供应商", "00"));
            t.add("GYS_CLS_INFO", c);
            JsonArray g = new JsonArray();
            g.add(supplier("0001", "示例供应商", "0001"));
            g.get(0).getAsJsonObject().addProperty("wl_money", "800");
            t.add("GYS_INFO", g);
        })) {
            Hawk.put("shop_name", "示例便利店");
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            // Opens the supplier screen; its list and its category tree are both found in the
            // SupplierFragment's view.
            click(b, R.id.lin_check_jc);
            SupplierFragment sf = fragment(fm, SupplierFragment.class);
            View v = sf.getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the suppliers", () -> rowWith(list, "示例供应商") != null);

            // a category under the root: 修改分类 on the root, then 新增 in its dialog
            waitUntil("the category tree", () -> rowWith(tree, "饮料供应商(0001)") != null);
            click(v, R.id.tx_upadtecls_fl);
            waitUntil("the category dialog", () -> dialogOn(fm, R.id.but_sanchu) != null);
            // but_add in the category dialog opens a second dialog. That dialog also has but_add
            // but lacks but_sanchu, so the three-argument dialogOn picks it.
            click(dialogOn(fm, R.id.but_sanchu), R.id.but_add);
            View add = dialogOn(fm, R.id.but_add, R.id.but_sanchu);
            type(add, R.id.tx_xjfl, "日化供应商");
            click(add, R.id.but_add);
            waitUntil("the new category", () -> stored(s, "GYS_CLS_INFO", "cls_name", "日化供应商") != null);
            // The new category takes 0002, the id after the seeded child 0001.
            assertEquals("0002", stored(s, "GYS_CLS_INFO", "cls_name", "日化供应商").get("cls_id").getAsString());
            waitUntil("the new category in the tree", () -> rowWith(tree, "日化供应商(0002)") != null);

            // rename it, then delete it
            rowWith(tree, "日化供应商(0002)").performClick();
            // Lets the row selection be handled before the category dialog opens for it.
            idle();
            click(v, R.id.tx_upadtecls_fl);
            // The wait also requires the name field to show 日化供应商, so the dialog is for the
            // selected category and not for the root.
            waitUntil("its dialog", () -> dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("日化供应商"));
            View edit = dialogOn(fm, R.id.but_sanchu);
            type(edit, R.id.tx_xjfl, "日化");
            click(edit, R.id.but_xugai);
            waitUntil("the rename", () -> stored(s, "GYS_CLS_INFO", "cls_name", "日化") != null);
            waitUntil("the tree again", () -> rowWith(tree, "日化(0002)") != null);
            rowWith(tree, "日化(0002)").performClick();
            idle();
            click(v, R.id.tx_upadtecls_fl);
            waitUntil("its dialog", () -> dialogOn(fm, R.id.but_sanchu) != null
                    && textOf(dialogOn(fm, R.id.but_sanchu), R.id.tx_xjfl).equals("日化"));
            click(dialogOn(fm, R.id.but_sanchu), R.id.but_sanchu);
            // The confirmation is answered only if it appears, so the test does not depend on
            // whether deleting a category asks first.
            if (dialogOn(fm, R.id.tx_yes) != null) {
                click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            }
            waitUntil("the category's delete", () -> stored(s, "GYS_CLS_INFO", "cls_id", "0002") == null);

            // a supplier in 饮料供应商
            waitUntil("the tree again", () -> rowWith(tree, "日化(0002)") == null);
            settle();
            rowWith(tree, "饮料供应商(0001)").performClick();
            idle();
            click(v, R.id.but_zjgys);
            type(v, R.id.ed_add_gys, "0002");
            type(v, R.id.ed_add_gysm, "新供应商");
            type(v, R.id.ed_cgjg, "档案进价");
            type(v, R.id.ed_add_cgzk, "100");
            click(v, R.id.but_baocun);
            waitUntil("the new supplier", () -> stored(s, "GYS_INFO", "gys_id", "0002") != null);
            assertEquals("新供应商", stored(s, "GYS_INFO", "gys_id", "0002").get("gys_name").getAsString());
            // cls_id 0001 comes from the tree row selected before adding, not from the form.
            assertEquals("0001", stored(s, "GYS_INFO", "gys_id", "0002").get("cls_id").getAsString());

            waitUntil("the list again", () -> rowWith(list, "新供应商") != null);
            // The pager counts both suppliers, and the total shown still equals the seeded
            // supplier's wl_money of 800.
            assertEquals("共  2  条  应付款:  800", textOf(v, R.id.tx_pager_number));
            rowWith(list, "新供应商").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the supplier's form", () -> textOf(v, R.id.ed_add_gysm).equals("新供应商"));
            type(v, R.id.ed_add_gysm, "新供应商二");
            click(v, R.id.but_baocun);
            waitUntil("the edit", () -> "新供应商二".equals(
                    stored(s, "GYS_INFO", "gys_id", "0002").get("gys_name").getAsString()));

            waitUntil("the list again", () -> rowWith(list, "新供应商二") != null);
            rowWith(list, "新供应商二").findViewById(R.id.but_delete).performClick();
            idle();
            click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            waitUntil("the delete", () -> stored(s, "GYS_INFO", "gys_id", "0002") == null);
            // Only the supplier whose row was deleted is gone; the seeded 0001 remains.
            assertNotNull(stored(s, "GYS_INFO", "gys_id", "0001"));
        }
    }

    @Test
    public void allSuppliersBeforeAnyCategory() throws Exception {
        // Only GYS_INFO is seeded here. No supplier category is added, although the supplier names
        // 0001 as its cls_id.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            JsonArray g = new JsonArray();
            g.add(supplier("0001", "示例供应商", "0001"));
            t.add("GYS_INFO", g);
        })) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            click(b, R.id.lin_check_jc);
            View v = fragment(b.getSupportFragmentManager(), SupplierFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the suppliers", () -> rowWith(list, "示例供应商") != null);
            // Waits for the category reply before clicking, so tx_allshop's reload is the last one
            // handled.
            AppSession.waitForReplies("the (empty) categories");
            click(v, R.id.tx_allshop);
            AppSession.waitForReplies("the suppliers again");
            // The supplier still lists after the reload with no category selected.
            assertNotNull(rowWith(list, "示例供应商"));
        }
    }

    @Test
    public void storesListAndEdit() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            click(b, R.id.lin_md_da);
            View v = fragment(b.getSupportFragmentManager(), StoreFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            waitUntil("the stores", () -> rowWith(list, "示例便利店") != null);
            rowWith(list, "示例便利店").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the store's form", () -> textOf(v, R.id.ed_mdmc).equals("示例便利店"));
            // The store id is shown in the form alongside the name being edited.
            assertEquals("00010001", textOf(v, R.id.ed_mdbh));
            type(v, R.id.ed_mddz, "示例路2号");
            click(v, R.id.but_baocun);
            // The edited row is found by its new address, and its mall_name must be unchanged.
            waitUntil("the edit", () -> stored(s, "MALL_INFO", "address", "示例路2号") != null);
            assertEquals("示例便利店", stored(s, "MALL_INFO", "address", "示例路2号").get("mall_name").getAsString());
        }
    }

    @Test
    public void staffListAddWithAutoIdEditAndDelete() throws Exception {
        // The two groups are appended to the USER_CLS_INFO array that backOfficeUser leaves;
        // getAsJsonArray returns null if that array is absent.
        try (AppSession s = new AppSession(t -> {
            backOfficeUser(t);
            t.getAsJsonArray("USER_CLS_INFO").add(category("00", "全部员工", ""));
            t.getAsJsonArray("USER_CLS_INFO").add(category("0001", "收银组", "00"));
        })) {
            Hawk.put("shop_name", "示例便利店");
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            FragmentManager fm = b.getSupportFragmentManager();
            click(b, R.id.lin_yg_da);
            View v = fragment(fm, EmployFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            RecyclerView tree = v.findViewById(R.id.rec_tree);
            waitUntil("the staff", () -> rowWith(list, "管理员") != null);
            waitUntil("the groups", () -> rowWith(tree, "收银组(0001)") != null);
            settle();
            rowWith(tree, "收银组(0001)").performClick();
            idle();
            click(v, R.id.but_zjgys);
            // The but_finish_g dialog is closed only if it shows, so the form is reachable either
            // way.
            if (dialogOn(fm, R.id.but_finish_g) != null) {
                click(dialogOn(fm, R.id.but_finish_g), R.id.but_finish_g);
            }
            click(v, R.id.tx_yggh);
            // The staff id is generated after tx_yggh is clicked, so it is read once the field
            // fills, then used to find the row.
            waitUntil("the next staff id", () -> !textOf(v, R.id.ed_yggh).isEmpty());
            String id = textOf(v, R.id.ed_yggh);
            type(v, R.id.ed_ygxm, "收银员甲");
            type(v, R.id.ed_dlmm, "8888");
            click(v, R.id.but_baocun);
            waitUntil("the new staff", () -> stored(s, "USER_INFO", "user_id", id) != null);
            assertEquals("收银员甲", stored(s, "USER_INFO", "user_id", id).get("user_name").getAsString());
            // The group is the tree row 收银组(0001) selected before adding.
            assertEquals("0001", stored(s, "USER_INFO", "user_id", id).get("cls_id").getAsString());

            waitUntil("the list again", () -> rowWith(list, "收银员甲") != null);
            rowWith(list, "收银员甲").findViewById(R.id.but_xiu_gai).performClick();
            waitUntil("the staff form", () -> textOf(v, R.id.ed_ygxm).equals("收银员甲"));
            type(v, R.id.ed_ygxm, "收银员乙");
            click(v, R.id.but_baocun);
            waitUntil("the edit", () -> "收银员乙".equals(stored(s, "USER_INFO", "user_id", id).get("user_name").getAsString()));

            waitUntil("the list again", () -> rowWith(list, "收银员乙") != null);
            rowWith(list, "收银员乙").findViewById(R.id.but_delete).performClick();
            idle();
            click(dialogOn(fm, R.id.tx_yes), R.id.tx_yes);
            waitUntil("the delete", () -> stored(s, "USER_INFO", "user_id", id) == null);
        }
    }

    @Test
    public void moneyAccountAdded() throws Exception {
        try (AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            click(b, R.id.lin_ty_xx);
            View v = fragment(b.getSupportFragmentManager(), AccountExpenseFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.rec_count);
            // The seeded 现金 account is shown once the list has loaded, which makes it safe to add
            // another.
            waitUntil("the accounts", () -> rowWith(list, "现金") != null);
            click(v, R.id.but_addzh);
            type(v, R.id.ed_zhmc, "银行卡");
            type(v, R.id.ed_cyr, "示例商户");
            type(v, R.id.ed_zhhm, "6222000000000001");
            click(v, R.id.but_baocun);
            waitUntil("the new account", () -> stored(s, "SK_ZH_INFO", "zh_name", "银行卡") != null);
            // The account number typed into ed_zhhm is stored as zh_no.
            assertEquals("6222000000000001", stored(s, "SK_ZH_INFO", "zh_name", "银行卡").get("zh_no").getAsString());
            waitUntil("the list again", () -> rowWith(list, "银行卡") != null);
        }
    }
}

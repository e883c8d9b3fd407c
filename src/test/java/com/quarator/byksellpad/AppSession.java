package com.quarator.byksellpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.BackStageActivity;
import com.quarator.byksellpad.activity.LoginActivity;
import com.quarator.byksellpad.activity.MainActivity;
import com.quarator.byksellpad.activity.PurchaseActivity;
import com.quarator.byksellpad.activity.navigation.ProcurementFragment;
import com.quarator.byksellpad.base.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import server.NetPrinterServer;
import server.StoreServer;

/**
 * For the screens' tests: the server stand-in with the example data (changed as a test needs), the
 * way in through LoginActivity as the user goes, and the small steps a user takes on a screen.
 */
public class AppSession implements AutoCloseable {

    public final JsonObject tables;
    public final StoreServer server = new StoreServer();
    private final Path dataFile;

    /** Starts the stand-in with the example data, changed by edit, and points the app at it. */
    public AppSession(Consumer<JsonObject> edit) throws Exception {
        tables = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/example-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(tables);
        dataFile = Files.createTempFile("app-data", ".json");
        Files.write(dataFile, tables.toString().getBytes(StandardCharsets.UTF_8));
        ApiConstants.pointAt(null, server.start(dataFile.toString(), 0));
        // what the phone/store settings dialog leaves behind once the shop is set up
        Hawk.put("user_phone", "4000000000");
        Hawk.put("user_ip", "127.0.0.1");
        Hawk.put("mall_id", "00010001");
        Hawk.put("mall_name", "示例便利店");
    }

    @Override
    public void close() throws Exception {
        // a reply still on its way would be handled in the next test (its database, printer, toasts)
        try {
            waitForReplies("the replies still on their way");
        } catch (AssertionError e) {
            // a loading dialog the test left up: nothing more to wait for
        }
        server.stop();
        Files.deleteIfExists(dataFile);
        // Glide is one per process: the next test gets one bound to its own application, not this one's images
        Glide.tearDown();
    }

    /** Logs in from LoginActivity as user/password and opens the screen login hands on to. */
    public <T extends Activity> T logInTo(Class<T> home, String user, String password) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        typeInto(login, R.id.login_user, user);
        typeInto(login, R.id.login_password, password);
        ((CheckBox) login.findViewById(R.id.ck_box)).setChecked(true);
        click(login, R.id.log_den);
        waitUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return open(home, shadowOf(login).getNextStartedActivity());
    }

    /** Opens the screen an intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + screen.getName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (the replies arrive on it) until cond holds. */
    public static void waitUntil(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until no loading dialog shows: the app shows one for each request it
     * waits on, so then every such reply has been handled (what the screen shows is final).
     */
    public static void waitForReplies(String what) throws InterruptedException {
        waitUntil(what, () -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.loading_title) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static void typeInto(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The root view of a dialog now showing over the activity that holds a view with this id, or null. */
    public static View dialogWith(FragmentActivity a, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    return d.getWindow().getDecorView();
                }
            }
        }
        return null;
    }

    /** The first text view under v that reads text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view (or its nearest clickable parent) that shows text. */
    public static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no " + text + " on screen", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The views under root that the user can tap but that show no word (text, hint or picture) or have no size. */
    public static List<String> wordless(View root) {
        List<String> found = new ArrayList<>();
        if (root.isShown() && root.hasOnClickListeners()
                && (!showsWord(root) || root.getWidth() == 0 || root.getHeight() == 0)) {
            found.add(root.getId() == View.NO_ID ? root.toString() : root.getResources().getResourceEntryName(root.getId()));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            // of a pager's pages, only the one showing
            if (!(root instanceof androidx.viewpager.widget.ViewPager) || child.getLeft() == root.getScrollX()) {
                found.addAll(wordless(child));
            }
        }
        return found;
    }

    private static boolean showsWord(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null;
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).isShown() && showsWord(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The row of a list that shows text, laid out as on a large screen. */
    public static View rowWith(RecyclerView list, String text) {
        idle(); // before, not after: a looper layout pass (one follows each picture loaded) undoes this one
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        View row = findText(list, text);
        assertNotNull("no row " + text, row);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The row of list rv that shows text, scrolling through the list as the user does, or null. */
    public static View item(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 2000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (findText(rv.getChildAt(i), text) != null) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    public static View item(Activity a, int list, String text) {
        return item((RecyclerView) a.findViewById(list), text);
    }

    /** Taps a product of the screen's grid by name. */
    public static void tapProduct(Activity a, String name) {
        View it = item(a, R.id.home_end_list3_rec, name);
        assertNotNull(name + " in the grid", it);
        it.findViewById(R.id.lin_ping).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int size(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Scans code into the search field (the scanner types it and presses Enter). */
    public static void scan(Activity a, String code) {
        EditText search = a.findViewById(R.id.ed_query_shop);
        search.setText(code);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Logs in as the back-office admin, opens the menu page caption and taps its tile; returns the screen started. */
    public static <T extends Activity> T openFromMenu(AppSession s, Class<T> screen, String caption,
                                                      Class<? extends Fragment> pageClass, int tile,
                                                      Runnable beforeTile) throws Exception {
        BackStageActivity back = s.logInTo(BackStageActivity.class, "1001", "123456");
        beforeTile.run();
        RecyclerView menu = back.findViewById(R.id.rec_view);
        tap(rowWith(menu, caption), caption);
        View page = back.getWindow().getDecorView();
        for (Fragment f : back.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(f) && f.getView() != null) {
                page = f.getView();
            }
        }
        click(page, tile);
        waitUntil("the screen", () -> shadowOf(back).peekNextStartedActivity() != null);
        return open(screen, shadowOf(back).getNextStartedActivity());
    }

    /** Picks supplier G001 on the purchase screen. */
    public static void pickSupplier(PurchaseActivity a) throws Exception {
        click(a, R.id.but_gys_sel);
        waitUntil("the supplier list", () -> dialogWith(a, R.id.rec_count) != null
                && findText(dialogWith(a, R.id.rec_count), "示例供应商") != null);
        tap(dialogWith(a, R.id.rec_count), "示例供应商");
        waitUntil("the supplier's terms", () -> text(a, R.id.tx_zq).equals("30天"));
    }

    public static String stockOf(AppSession s, String proId) {
        for (JsonObject p : s.server.rowsOf("V_MALL_PRO_INFO")) {
            if (p.get("pro_id").getAsString().equals(proId)) {
                return p.get("stock").getAsString();
            }
        }
        return null;
    }

    /** Waits for the message dialog, checks it reads message, and closes it. */
    public static void expectMessage(FragmentActivity m, String message) throws InterruptedException {
        waitUntil("the message " + message, () -> dialogWith(m, R.id.del_tx) != null);
        View msg = dialogWith(m, R.id.del_tx);
        assertEquals(message, text(msg, R.id.del_tx));
        click(msg, R.id.tx_yes);
    }

    public static BaseQuickAdapter<?, ?> grid(Activity m) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) m.findViewById(R.id.home_end_list3_rec)).getAdapter();
    }

    /** Types keys on a dialog's keypad, each key by its id. */
    public static void keys(View pad, int... ids) {
        for (int id : ids) {
            click(pad, id);
        }
    }

    public static double num(JsonObject row, String key) {
        return Double.parseDouble(row.get(key).getAsString());
    }

    /** What the network printer received until it holds want (or 10 s passed), as GBK text. */
    public static String printed(NetPrinterServer printer, String want) throws Exception {
        String got = "";
        long end = System.currentTimeMillis() + 10000;
        while (!got.contains(want) && System.currentTimeMillis() < end) {
            idle();
            got += new String(printer.awaitBytes(1, 200), Charset.forName("GBK"));
        }
        return got;
    }

    public static void post(String key, Object bean) throws Exception {
        String[] reply = {null};
        HttpHelper.postJson(ApiConstants.httpPrefix + Hawk.get("user_ip") + ApiConstants.portSuffix + ApiConstants.sellManagerApi,
                BaseApp.encryptPostBody(new Gson().toJson(bean), key), RuntimeEnvironment.getApplication(), false,
                new HttpHelper.ResultCallback() {
                    @Override public void onSuccess(String body) {
                        reply[0] = "ok";
                    }

                    @Override public void onFailure(String msg) {
                        reply[0] = msg;
                    }

                    @Override public void onError(String err) {
                        reply[0] = err;
                    }
                });
        waitUntil(key, () -> reply[0] != null);
        assertEquals(key, "ok", reply[0]);
    }

    /** The example data with the admin's login menu set to the back office. */
    public static void backOfficeUser(JsonObject t) {
        t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static JsonObject right(String cls, String name) {
        JsonObject r = new JsonObject();
        r.addProperty("cls_id", cls);
        r.addProperty("qx_name", name);
        r.addProperty("chg_time", "2022-01-18 09:00:00");
        return r;
    }

    /** Finds the row of a stored table whose key column holds id. */
    public static JsonObject stored(AppSession s, String table, String key, String id) {
        for (JsonObject r : s.server.rowsOf(table)) {
            if (r.get(key).getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    public static PurchaseActivity openPurchase(AppSession s) throws Exception {
        PurchaseActivity a = openFromMenu(s, PurchaseActivity.class, "采购管理", ProcurementFragment.class, R.id.lin_cg_jh, () -> { });
        pickDrinks(a);
        return a;
    }

    /** Picks 饮料 under the first class 饮料食品 (no products of its own) in a bill screen's synced class bar; waits for its products. */
    public static void pickDrinks(Activity a) throws InterruptedException {
        waitUntil("the synced classes", () -> size(a, R.id.home_end_list2_rec) > 1);
        item(a, R.id.home_end_list2_rec, "饮料").performClick();
        idle();
        waitUntil("the drinks", () -> size(a, R.id.home_end_list3_rec) > 0);
    }

    /** Logs in and waits until the start-up sync has filled the product grid. */
    public static MainActivity till(AppSession s) throws InterruptedException {
        MainActivity m = s.logInTo(MainActivity.class, "1001", "123456");
        waitUntil("the product grid", () -> grid(m).getData().size() > 0);
        return m;
    }

    /** Title, 适用范围 (as its wheel puts it in) and every weekday, which each form asks. */
    public static void fill(View form, String title) {
        type(form, R.id.tx_cxbt, title);
        type(form, R.id.tx_cxfw, "全部通用");
        for (int box : new int[]{R.id.ch_xq1, R.id.ch_xq2, R.id.ch_xq3, R.id.ch_xq4, R.id.ch_xq5, R.id.ch_xq6, R.id.ch_xq7}) {
            if (form.findViewById(box) != null) {
                ((CheckBox) form.findViewById(box)).setChecked(true);
            }
        }
    }
}

/*
 * Drives LoginActivity through each of its jobs: logging in, refusing bad input, saving the shop
 * in the settings dialog, checking and downloading an app update, changing a first-time password,
 * opening the policy page and remembering a password. Most tests start a local StoreServer on a
 * free port from stubs/server/example-data.json, edited per test through a callback. They seed the
 * Hawk keys a set-up shop has and launch the activity with storage permissions granted. They then
 * type into and click the real views and wait for asynchronous replies. Dialog helpers search the
 * showing DialogFragments; checks read the next started intent, Hawk, the greenDAO tables or the
 * server's data. An @After hook stops the server and deletes the temporary data file.
 */
package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.findText;
import static com.quarator.byksellpad.AppSession.idle;
import static com.quarator.byksellpad.AppSession.typeInto;
import static com.quarator.byksellpad.AppSession.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.suke.widget.SwitchButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import app.cloud.ApiConstants;
import server.StoreServer;

/**
 * The login screen's jobs, each started where the user starts it: LoginActivity built by
 * Robolectric, the server stand-in started here on a free loopback port with the example data (as
 * a test changes it), the real controls worked, and what the user then sees or what was stored
 * checked.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Null until startServer runs; some tests never start it, so stopServer must check for null.
     */
    private StoreServer server;
    private Path dataFile;
    /**
     * The parsed and edited example data, kept so tests can compare the app's results against the
     * rows it was served.
     */
    private JsonObject tables;

    /** Starts the stand-in with the example data, changed by edit, and points the app at it. */
    private void startServer(Consumer<JsonObject> edit) throws Exception {
        // The path is relative to the working directory; the edit runs on the parsed tree before
        // it is written, so the server only ever sees the edited data.
        tables = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/example-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(tables);
        dataFile = Files.createTempFile("login-data", ".json");
        Files.write(dataFile, tables.toString().getBytes(StandardCharsets.UTF_8));
        server = new StoreServer();
        // Port 0 lets the system pick a free port; whatever start returns is passed to
        // ApiConstants.pointAt so the app's requests reach this server.
        ApiConstants.pointAt(null, server.start(dataFile.toString(), 0));
    }

    @After
    public void stopServer() throws Exception {
        // Both checks cover tests that never called startServer, such as the policy-link test.
        if (server != null) {
            server.stop();
        }
        if (dataFile != null) {
            Files.deleteIfExists(dataFile);
        }
    }

    /** What the phone/store settings dialog leaves behind once the shop is set up. */
    private static void shopIsSetUp() {
        // Shop phone, server address and shop id as Hawk keys; without them login has no shop to
        // log into. Hawk persists for the whole test, so one call covers several launches.
        Hawk.put("user_phone", "4000000000");
        Hawk.put("user_ip", "127.0.0.1");
        Hawk.put("mall_id", "00010001");
    }

    /**
     * Builds a USER_INFO row for the same shop, in the state "正常"; login_show_jm is the menu that
     * decides which screen follows login.
     */
    private static JsonObject user(String id, String password, String menu) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("user_name", "员工" + id);
        u.addProperty("user_psw", password);
        u.addProperty("mall_id", "00010001");
        u.addProperty("login_show_jm", menu);
        u.addProperty("state", "正常");
        return u;
    }

    /** Opens the login screen, with the storage permissions it asks for already granted. */
    private static LoginActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup() runs create, start and resume; idle() then runs the work they posted.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Idles after each click so handlers and posted dialog work finish before the test looks
     * again.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String textOf(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The view with this id in a dialog now showing over the activity, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T inDialog(LoginActivity a, int id) {
        // Returns the first match among added DialogFragments whose dialog is showing and holds
        // the id. The generic return is an unchecked cast, so the caller's declared type must fit
        // the view or the assignment throws ClassCastException.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    return (T) d.findViewById(id);
                }
            }
        }
        return null;
    }

    /** The root of a showing dialog that holds a text view reading text, or null. */
    private static View dialogWithText(LoginActivity a, String text) {
        // Same walk as inDialog but matches visible text anywhere in the dialog's decor view, for
        // dialogs whose ids the test does not use.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) {
                    return d.getWindow().getDecorView();
                }
            }
        }
        return null;
    }

    /** The message of the confirm dialog now showing, or null. */
    private static String message(LoginActivity a) {
        // Confirm dialogs are recognised by their del_tx message view.
        TextView t = inDialog(a, R.id.del_tx);
        return t == null ? null : t.getText().toString();
    }

    /** Waits for the confirm dialog to say text, then closes it with its OK button. */
    private static void expectMessage(LoginActivity a, String text) throws InterruptedException {
        // Replies arrive asynchronously, so this waits for any message first and then asserts its
        // exact text. Checking afterwards that no message remains ensures the next expectMessage
        // reads a new dialog, not this one.
        waitUntil("the message " + text, () -> message(a) != null);
        assertEquals(text, message(a));
        inDialog(a, R.id.tx_yes).performClick();
        idle();
        assertNull(message(a));
    }

    private static Intent waitForNextScreen(LoginActivity a) throws InterruptedException {
        // peek does not consume the intent, so the wait leaves it for getNextStartedActivity,
        // which consumes it; later calls then see only screens started afterwards.
        waitUntil("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Ticks the agreement box every time, because login without it is refused with a message.
     */
    private static void logIn(LoginActivity a, String user, String password) {
        typeInto(a, R.id.login_user, user);
        typeInto(a, R.id.login_password, password);
        ((CheckBox) a.findViewById(R.id.ck_box)).setChecked(true);
        click(a, R.id.log_den);
    }

    @Test
    public void loginSyncsThePermissionsAndOpensTheHomeScreenTheMenuNames() throws Exception {
        startServer(t -> { });
        shopIsSetUp();
        LoginActivity a = launch();

        logIn(a, "1001", "123456");

        // The login screen must open MainActivity and finish itself; the local permissions table
        // must hold as many rows as USER_CLS_QX_INFO served, and the user name, account name and a
        // non-empty token must be in Hawk.
        Intent next = waitForNextScreen(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(tables.getAsJsonArray("USER_CLS_QX_INFO").size(),
                BaseApp.getInstance().getDaoSession().getUserClsQxInfoDao().count());
        assertEquals("管理员", Hawk.get("user_name"));
        assertEquals("贝友Pay", Hawk.get("zh_name"));
        assertFalse(((String) Hawk.get("token")).isEmpty());
    }

    @Test
    public void loginWithoutARegistrationRowStillOpensTheHomeScreen() throws Exception {
        // Removing the first USER_REG_INFO row checks that login does not depend on that row.
        startServer(t -> t.getAsJsonArray("USER_REG_INFO").remove(0));
        shopIsSetUp();
        LoginActivity a = launch();

        logIn(a, "1001", "123456");

        assertEquals(MainActivity.class.getName(), waitForNextScreen(a).getComponent().getClassName());
    }

    @Test
    public void backOfficeMenusOpenTheBackOfficeOnTheirPage() throws Exception {
        startServer(t -> {
            t.getAsJsonArray("USER_INFO").add(user("1002", "222222", "管理后台统计首页"));
            t.getAsJsonArray("USER_INFO").add(user("1003", "333333", "管理后台基础资料"));
        });
        shopIsSetUp();
        // Each case is user id, password and the expected "selHt" extra; the two menu names map to
        // pages 0 and 1, and -1 as the default exposes a missing extra.
        String[][] cases = {{"1002", "222222", "0"}, {"1003", "333333", "1"}};
        for (String[] c : cases) {
            // A fresh activity per case; the Hawk shop keys set once carry over between them.
            LoginActivity a = launch();
            logIn(a, c[0], c[1]);
            Intent next = waitForNextScreen(a);
            assertEquals(BackStageActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Integer.parseInt(c[2]), next.getIntExtra("selHt", -1));
        }
    }

    @Test
    public void emptyUserOrPasswordTheUntickedAgreementAndAWrongPasswordAreRefused() throws Exception {
        startServer(t -> { });
        shopIsSetUp();
        LoginActivity a = launch();

        // The agreement box is still unticked here, so the first refusal is about the agreement
        // even though both fields are filled.
        typeInto(a, R.id.login_user, "1001");
        typeInto(a, R.id.login_password, "123456");
        click(a, R.id.log_den);
        expectMessage(a, "请先同意用户协议!");

        ((CheckBox) a.findViewById(R.id.ck_box)).setChecked(true);
        typeInto(a, R.id.login_user, "");
        click(a, R.id.log_den);
        expectMessage(a, "登录账号或密码不能为空!");

        typeInto(a, R.id.login_user, "1001");
        typeInto(a, R.id.login_password, "");
        click(a, R.id.log_den);
        expectMessage(a, "登录账号或密码不能为空!");

        // the store server's refusal is shown as it gave it
        typeInto(a, R.id.login_password, "wrong");
        click(a, R.id.log_den);
        expectMessage(a, "用户名或密码错误");

        // After all four refusals, no screen has started and no token was stored.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(Hawk.contains("token"));
    }

    @Test
    public void settingsDialogSavesTheShopAndResetsTheLocalTables() throws Exception {
        startServer(t -> { });
        // A row left from the shop this device served before.
        BaseApp.getInstance().getDaoSession().getSkZhInfoDao().insert(new PaymentAccount());
        LoginActivity a = launch();

        click(a, R.id.login_sz);
        waitUntil("the settings dialog", () -> inDialog(a, R.id.but_sz) != null);
        EditText phone = inDialog(a, R.id.user_phone);
        EditText shop = inDialog(a, R.id.user_shop_id);
        // No shopIsSetUp here, yet both fields must come up filled with these values.
        assertEquals("4000000000", phone.getText().toString());
        assertEquals("00010001", shop.getText().toString());

        phone.setText("");
        inDialog(a, R.id.but_sz).performClick();
        expectMessage(a, "手机号码不能为空!");
        phone.setText("4000000000");
        shop.setText("");
        inDialog(a, R.id.but_sz).performClick();
        expectMessage(a, "门店编码不能为空!");
        // A refused save must not store the server address.
        assertFalse(Hawk.contains("user_ip"));

        shop.setText("00010001");
        inDialog(a, R.id.but_sz).performClick();
        expectMessage(a, "保存成功");

        // A successful save closes the dialog and leaves the shop's address, name, id, area and
        // class in Hawk.
        assertNull(inDialog(a, R.id.but_sz));
        assertEquals("127.0.0.1", Hawk.get("user_ip"));
        assertEquals("示例便利店", Hawk.get("mall_name"));
        assertEquals("00010001", Hawk.get("mall_id"));
        assertEquals("默认地区", Hawk.get("area_name"));
        assertEquals("直营店", Hawk.get("cls_name"));
        assertEquals(0, BaseApp.getInstance().getDaoSession().getSkZhInfoDao().count());
    }

    @Test
    public void versionCheckSaysTheVersionIsCurrent() throws Exception {
        startServer(t -> { });
        LoginActivity a = launch();

        click(a, R.id.login_sz);
        waitUntil("the settings dialog", () -> inDialog(a, R.id.but_bbshengji) != null);
        // With no newer row in CLOUD_FILE_INFO, the dialog shows the running version and says it
        // is current; the upgrade button then only reports that and closes the dialog.
        assertEquals("当前版本: 22011800035", textOf(inDialog(a, R.id.dq_apk)));
        assertEquals("已是最新版本!", textOf(inDialog(a, R.id.qx_qpk)));

        inDialog(a, R.id.but_bbshengji).performClick();
        expectMessage(a, "已经是最新版本");
        assertNull(inDialog(a, R.id.but_bbshengji));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The cloud's file host: serves the new package.
        byte[] apk = "new package".getBytes(StandardCharsets.UTF_8);
        // Binds to loopback on port 0; the handler sends the fixed-length body and closes, so the
        // download ends after exactly these bytes.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/bykSellPad.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        try {
            // The added CLOUD_FILE_INFO row names a higher version whose url points at the file
            // host above.
            startServer(t -> {
                JsonObject newer = new JsonObject();
                newer.addProperty("file_name", "bykSellPad.apk");
                newer.addProperty("ver", "22020100001");
                newer.addProperty("url", "http://127.0.0.1:" + files.getAddress().getPort() + "/bykSellPad.apk");
                t.getAsJsonArray("CLOUD_FILE_INFO").add(newer);
            });
            LoginActivity a = launch();

            click(a, R.id.login_sz);
            waitUntil("the settings dialog", () -> inDialog(a, R.id.but_bbshengji) != null);
            assertEquals("全新版本: 22020100001", textOf(inDialog(a, R.id.qx_qpk)));

            inDialog(a, R.id.but_bbshengji).performClick();
            idle();
            // The update dialog is found by its title text, then checked for the new version and
            // both choices before "立即更新" is pressed.
            View update = dialogWithText(a, "版本更新");
            assertNotNull("the update dialog", update);
            assertNotNull(findText(update, "22020100001"));
            assertNotNull(findText(update, "下次再说"));
            findText(update, "立即更新").performClick();

            // The install is an ACTION_VIEW intent with the APK MIME type and a content Uri from
            // the app's FileProvider authority; the downloaded file must match the served bytes
            // exactly.
            Intent install = waitForNextScreen(a);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.quarator.bykSellPad.fileProvider", install.getData().getAuthority());
            File saved = new File(Environment.getExternalStorageDirectory(), "Download/bykSellPad.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        } finally {
            // Stops the file host even when an assertion fails, so its port and thread do not
            // outlive the test.
            files.stop(0);
        }
    }

    @Test
    public void firstLoginWithThePhoneDigitsAsPasswordChangesThePassword() throws Exception {
        startServer(t -> {
            // The shop's first password: the last four digits of its phone 4000000000.
            t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().addProperty("user_psw", "0000");
        });
        shopIsSetUp();
        LoginActivity a = launch();

        logIn(a, "1001", "0000");
        // A first login with this password opens the password dialog instead of the home screen;
        // it shows the user id and the old password.
        waitUntil("the password dialog", () -> inDialog(a, R.id.but_tc) != null);
        assertEquals("1001", textOf(inDialog(a, R.id.tx_userName)));
        assertEquals("0000", textOf(inDialog(a, R.id.tx_userId)));
        // The new-password and repeat fields, under the ids the layout gives them.
        EditText newPsw = inDialog(a, R.id.tx_mallName);
        EditText repeat = inDialog(a, R.id.tx_mallId);

        // Refusal order checked: differing entries first, then a new password equal to the old
        // one.
        newPsw.setText("654321");
        repeat.setText("654320");
        inDialog(a, R.id.but_tc).performClick();
        expectMessage(a, "两次输入密码不等");
        newPsw.setText("0000");
        repeat.setText("0000");
        inDialog(a, R.id.but_tc).performClick();
        expectMessage(a, "密码不能为原登录密码");

        newPsw.setText("654321");
        repeat.setText("654321");
        inDialog(a, R.id.but_tc).performClick();
        // Success closes the dialog, clears the login password field and starts no screen, so the
        // user must log in again.
        expectMessage(a, "更改成功!");
        assertNull(inDialog(a, R.id.but_tc));
        assertEquals("", ((EditText) a.findViewById(R.id.login_password)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The store server now takes the new password.
        logIn(a, "1001", "654321");
        assertEquals(MainActivity.class.getName(), waitForNextScreen(a).getComponent().getClassName());
    }

    @Test
    public void policyLinkOpensThePolicyPage() throws Exception {
        // No server is started; opening the policy page needs none.
        LoginActivity a = launch();

        click(a, R.id.tv_policy);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTimeAndCloseEndsTheScreen() throws Exception {
        startServer(t -> { });
        shopIsSetUp();
        LoginActivity a = launch();
        SwitchButton remember = a.findViewById(R.id.ck_jzmm);
        // Off at first; clicking the tx_jzmm label must switch it on.
        assertFalse(remember.isChecked());

        click(a, R.id.tx_jzmm);
        assertTrue(remember.isChecked());
        logIn(a, "1001", "123456");
        waitForNextScreen(a);

        // A second launch in the same test shares Hawk, so the switch and both credentials must
        // come back filled.
        LoginActivity again = launch();
        assertTrue(((SwitchButton) again.findViewById(R.id.ck_jzmm)).isChecked());
        assertEquals("1001", ((EditText) again.findViewById(R.id.login_user)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.login_password)).getText().toString());

        // The close control must finish the activity.
        click(again, R.id.login_finish);
        assertTrue(again.isFinishing());
    }
}

package com.quarator.byksellpad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.cloud.ApiConstants;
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
}

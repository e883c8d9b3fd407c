package com.quarator.byksellpad;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import app.cloud.ApiConstants;
import server.StoreServer;

/**
 * Starts the app the way a shop starts it, without a device: the server stand-in (stubs/server) on
 * 127.0.0.1 with a data file, then the app under Robolectric from its launcher screen, LoginActivity.
 * On this fresh install the login button first opens the phone/store settings dialog; the run saves
 * the settings the dialog proposes, logs in, and opens the home screen the user's menu names. It
 * prints what each screen shows.
 *
 * Run: mvn -q test-compile exec:exec@start   (main arguments: [data file [port]]; port 0 = any free
 * port; the user and password are the system properties start.user and start.password, by default
 * the example data's 1001 / 123456)
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        String data = args.length > 0 ? args[0] : "stubs/server/example-data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StoreServer server = new StoreServer();
        int bound = server.start(data, port);
        System.out.println("StoreServer: " + data + " on 127.0.0.1:" + bound);
        // Read by ApiConstants inside the Robolectric sandbox (it loads the app's classes afresh).
        System.setProperty("byksellpad.server.port", String.valueOf(bound));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app's run under Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void startAtLogin() throws Exception {
            ApiConstants.pointAt(System.getProperty("byksellpad.cloud.url"), Integer.getInteger("byksellpad.server.port"));
            // The storage permissions the login screen asks for (the upgrade's download), allowed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            idle();
            EditText user = login.findViewById(R.id.login_user);
            EditText password = login.findViewById(R.id.login_password);
            say("LoginActivity: user [" + user.getText() + "], password [" + password.getText() + "]");

            say("press 登录 (no shop set up yet)");
            login.findViewById(R.id.log_den).performClick();
            View save = await("the settings dialog", () -> inDialog(login, R.id.but_sz));
            say("settings dialog: phone [" + text(inDialog(login, R.id.user_phone)) + "], store ["
                    + text(inDialog(login, R.id.user_shop_id)) + "], " + text(inDialog(login, R.id.dq_apk)) + ", "
                    + text(inDialog(login, R.id.qx_qpk)));
            say("press 保存");
            save.performClick();
            say("message: " + closeMessage(login));

            user.setText(System.getProperty("start.user", "1001"));
            password.setText(System.getProperty("start.password", "123456"));
            ((CheckBox) login.findViewById(R.id.ck_box)).setChecked(true);
            say("log in as " + user.getText() + ", agreement ticked, press 登录");
            login.findViewById(R.id.log_den).performClick();
            Intent next = await("the next screen", () -> {
                Intent i = shadowOf(login).getNextStartedActivity();
                String message = message(login);
                if (i == null && message != null) {
                    throw new AssertionError("login refused: " + message);
                }
                return i;
            });
            say("next screen: " + next.getComponent().getClassName()
                    + (next.hasExtra("selHt") ? " (selHt " + next.getIntExtra("selHt", -1) + ")" : ""));
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Robolectric.buildActivity(home, next).setup();
                idle();
                say(home.getSimpleName() + " opened");
            } catch (Throwable e) {
                say("the next screen did not open: " + e);
            }
        }

        private static void say(String line) {
            System.out.println("[app] " + line);
        }

        private static void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Runs the main looper (replies arrive on it) until what gives a value; 15 s at most. */
        private static <T> T await(String what, Supplier<T> value) throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                idle();
                T v = value.get();
                if (v != null) {
                    return v;
                }
                Thread.sleep(10);
            }
            throw new AssertionError("timed out waiting for " + what);
        }

        private static String text(View v) {
            return v == null ? "" : ((TextView) v).getText().toString();
        }

        /** The view with this id in a dialog now showing over the activity, or null. */
        private static View inDialog(FragmentActivity a, int id) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.isAdded()) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d != null && d.isShowing() && d.findViewById(id) != null) {
                        return d.findViewById(id);
                    }
                }
            }
            return null;
        }

        private static String message(FragmentActivity a) {
            View t = inDialog(a, R.id.del_tx);
            return t == null ? null : text(t);
        }

        /** Waits for the message dialog, presses its OK button and returns what it said. */
        private static String closeMessage(FragmentActivity a) throws InterruptedException {
            String said = await("a message", () -> message(a));
            inDialog(a, R.id.tx_yes).performClick();
            idle();
            return said;
        }
    }
}

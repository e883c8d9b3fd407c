/*
 * Drives the selling screen under Robolectric against device ports that are plain temporary files.
 * Hawk settings point the customer display and the pricing scale at those files before an
 * AppSession starts, so the app opens them as its serial ports. One test reads the scale value
 * from its file, applies it to a scanned line with 全重, and waits for the display file to end with
 * the expected total frame. The other two drive the till's lifecycle through till() and count this
 * process's open handles on each file through /proc/self/fd. waitFor polls while idling the main
 * looper, since the device I/O finishes on other threads and posts back to it.
 */
package com.quarator.byksellpad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * The devices of the selling screen, logged in from the start (矿泉水550ml sells at 2.00): the
 * pricing scale's weight appears beside the cart and 全重 makes it the quantity of the
 * chosen line; the LED customer display (客显) then shows the new total. Each device's serial port is
 * a file standing for it: the display's file receives what the screen sends, the scale's file holds
 * what it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailDevicesTest {

    /**
     * A fresh folder per test, so each test's port files hold only what that test or the app
     * writes into them.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void weighedLineTotalReachesTheDisplay() throws Exception {
        File display = tmp.newFile("ttyS3");
        File scale = tmp.newFile("ttyS1");
        // Five ASCII digits that the screen is expected to show as 1.25: 01250 read as grams and
        // divided by 1000.
        Files.write(scale.toPath(), "01250".getBytes(StandardCharsets.US_ASCII));
        // All six settings are written before the session starts, so they are already in place
        // when the selling screen opens its ports.
        Hawk.put("kx_type", "通用客显");
        Hawk.put("kx_ljdk", display.getAbsolutePath());
        Hawk.put("kx_btl", "2400");
        Hawk.put("jjc_name", "大华计价秤");
        Hawk.put("dzc_id", scale.getAbsolutePath());
        Hawk.put("dzc_btlv", "9600");
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity activity = s.logInTo(MainActivity.class, "1001", "123456");
            // The scan below can only find the product once the start-up sync has filled the
            // product table; five rows is the count this test takes as the sync being done.
            AppSession.waitUntil("the start-up sync",
                    () -> BaseApp.getInstance().getDaoSession().getVMallProInfoDao().count() == 5);
            TextView weight = activity.findViewById(R.id.tx_zhonl);
            // The weight arrives from the scale reader asynchronously, so the test polls for it;
            // waitFor returns quietly on timeout, which is why the assert follows.
            waitFor(() -> weight.getText().toString().equals("1.25"));
            assertEquals("1.25", weight.getText().toString());

            // scan the product, then 全重 takes the scale's weight as its quantity
            EditText search = activity.findViewById(R.id.ed_query_shop);
            search.setText("6901000000011");
            // An Enter key down and up pair submits the typed barcode, as a keyboard scanner
            // would.
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            // Idling the main looper runs the work the search posted, so the line exists before 全重
            // is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.but_qzong).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // 1.25 kg × 2.00 = 2.50, the line total once 全重 has set the quantity.
            assertEquals("2.50", ((TextView) activity.findViewById(R.id.rece_price)).getText().toString());

            // The frame the display file should end with: the total in ASCII between fixed control
            // bytes, in exactly the order the test expects the screen to write them.
            ByteArrayOutputStream total = new ByteArrayOutputStream();
            total.write(new byte[]{0x1B, 0x51, 0x41});
            total.write("2.50".getBytes(StandardCharsets.US_ASCII));
            total.write(new byte[]{0x0D, 0x1B, 0x73, '2', 0x1B, 0x6C, '2'});
            // ISO-8859-1 maps each byte to one char, so the control bytes survive in the string
            // compared against the frame.
            waitFor(() -> new String(read(display), StandardCharsets.ISO_8859_1).endsWith(total.toString()));
            String sent = new String(read(display), StandardCharsets.ISO_8859_1);
            assertTrue(sent, sent.endsWith(total.toString()));
        }
    }

    @Test
    public void scalePortIsOpenOnceHoweverOftenTheTillResumes() throws Exception {
        File scale = tmp.newFile("ttyS1");
        Hawk.put("jjc_name", "大华计价秤");
        Hawk.put("dzc_id", scale.getAbsolutePath());
        Hawk.put("dzc_btlv", "9600");
        try (AppSession s = new AppSession(t -> { })) {
            ActivityController<MainActivity> till = till();
            // Two pause and resume cycles; if each resume opened the port again, the count below
            // would be above 2.
            till.pause().resume().pause().resume();
            assertEquals(2, handlesOpenOn(scale)); // one port: its input and output
            till.pause().stop().destroy();
        }
    }

    @Test
    public void displayPortIsClosedWhenTheTillCloses() throws Exception {
        File display = tmp.newFile("ttyS3");
        Hawk.put("kx_type", "通用客显");
        Hawk.put("kx_ljdk", display.getAbsolutePath());
        Hawk.put("kx_btl", "2400");
        try (AppSession s = new AppSession(t -> { })) {
            ActivityController<MainActivity> till = till();
            // Seeing the first bytes in the display file shows the port was opened and written to
            // before the till is closed.
            waitFor(() -> read(display).length > 0);
            till.pause().stop().destroy();
            // After destroy, no handle of this process may still point at the display file.
            assertEquals(0, handlesOpenOn(display));
        }
    }

    /** Logs in as 1001 and starts the selling screen, whose lifecycle the test then drives. */
    private static ActivityController<MainActivity> till() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppSession.idle();
        AppSession.typeInto(login, R.id.login_user, "1001");
        AppSession.typeInto(login, R.id.login_password, "123456");
        ((CheckBox) login.findViewById(R.id.ck_box)).setChecked(true);
        AppSession.click(login, R.id.log_den);
        // The login only records the start of MainActivity; building the activity from that
        // recorded intent hands the test a controller for its lifecycle.
        AppSession.waitUntil("the till started", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** How many file handles of this process are open on f. */
    private static long handlesOpenOn(File f) throws IOException {
        // toRealPath resolves links in the temp folder's path, so it can equal the targets the fd
        // links point at.
        Path target = f.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    // Each entry of /proc/self/fd is a symbolic link to the file that descriptor
                    // has open, which makes this count Linux-only.
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (IOException e) {
                    // A descriptor can close between listing and reading its link, so a failed
                    // read counts as not open on f.
                    return false;
                }
            }).count();
        }
    }

    private static byte[] read(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            // A missing or unreadable file reads as empty, so polling conditions simply stay
            // false.
            return new byte[0];
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds, idling the main looper so posted UI updates run;
        // it does not fail on timeout.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

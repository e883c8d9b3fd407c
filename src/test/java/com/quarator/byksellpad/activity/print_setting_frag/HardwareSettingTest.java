package com.quarator.byksellpad.activity.print_setting_frag;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.MainActivity;
import com.quarator.byksellpad.activity.PrintSettingActivityTest;
import com.quarator.byksellpad.util.ClickGuard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The hardware tab of the settings screen (opened from the till's more-menu): the customer
 * display's test button and the pricing scale's test button. Each device's serial port is a file
 * standing for it: the display's file receives what the code sends, the scale's file holds what
 * the scale sent.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareSettingTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void displayTestShowsTheTestAmountAndScaleTestTheWeightInKilograms() throws Exception {
        // ClickGuard keeps the last tap time across screens (and tests, whose clocks restart); a new
        // user starts with none
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        File display = tmp.newFile("ttyS3");
        File scale = tmp.newFile("ttyS1");
        Files.write(scale.toPath(), "01250".getBytes(StandardCharsets.US_ASCII));
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity m = s.logInTo(MainActivity.class, "1001", "123456");
            // the ports as the tab's pickers save them
            Hawk.put("kx_type", "通用客显");
            Hawk.put("kx_ljdk", display.getAbsolutePath());
            Hawk.put("kx_btl", "2400");
            Hawk.put("jjc_name", "大华计价秤");
            Hawk.put("dzc_id", scale.getAbsolutePath());
            Hawk.put("dzc_btlv", "9600");
            View tab = PrintSettingActivityTest.tab(PrintSettingActivityTest.openSettings(m), 1);

            tab.findViewById(R.id.but_kxCs).performClick();

            byte[] expected = {0x1B, 0x73, '2', 0x1B, 0x51, 0x41, '1', '2', '.', '3', '4', 0x0D};
            byte[] got = new byte[0];
            long end = System.currentTimeMillis() + 15000;
            while (got.length < expected.length && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                got = Files.readAllBytes(display.toPath());
            }
            assertArrayEquals(expected, got);

            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);   // the user's next tap
            TextView weight = tab.findViewById(R.id.cs_zhi);
            String before = weight.getText().toString();
            tab.findViewById(R.id.but_dycs).performClick();

            end = System.currentTimeMillis() + 15000;
            while (weight.getText().toString().equals(before) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("1.25", weight.getText().toString());
        }
    }
}

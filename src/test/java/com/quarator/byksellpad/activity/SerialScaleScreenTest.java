package com.quarator.byksellpad.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The serial scale test screen (MyX5Activity): it opens the scale's serial port and shows each
 * reading, sent by the scale in grams as ASCII digits, in kilograms. The port is a file standing
 * for the scale's serial device, holding what the scale sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialScaleScreenTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readingIsShownInKilograms() throws Exception {
        File port = tmp.newFile("ttyUSB0");
        Files.write(port.toPath(), "01250".getBytes(StandardCharsets.US_ASCII));
        ActivityController<MyX5Activity> controller = Robolectric.buildActivity(MyX5Activity.class);
        controller.get().devicePath = port.getAbsolutePath();
        MyX5Activity activity = controller.setup().get();
        TextView shown = activity.findViewById(R.id.logView1);

        long end = System.currentTimeMillis() + 15000;
        while (shown.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1.25", shown.getText().toString());
        controller.pause().stop().destroy();
    }
}

package app.device;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The LED customer display on a serial port that is not there: the retail screen then gets the
 * open failure and sees the display as not connected, so it keeps trying to connect instead of
 * sending. (The total reaching the display is covered by RetailDevicesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void missingPortIsReported() {
        LedApi display = new LedApi(RuntimeEnvironment.getApplication());

        assertEquals(-2, display.open(new File(tmp.getRoot(), "ttyS9").getAbsolutePath(), 2400, 0));
        assertEquals(false, display.isConnected());
    }
}

package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The LED customer display on a serial port: the retail screen opens LedApi on the kx_ljdk port and,
 * for a total, sends the amount, then lamp 2 and mode 2 (MainActivity.printText). The port here is a
 * file standing for the display's serial device; what it receives is the bytes the code sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void saleTotalReachesTheDisplay() throws Exception {
        File port = tmp.newFile("ttyS3");
        LedApi display = new LedApi(RuntimeEnvironment.getApplication());

        assertEquals(0, display.open(port.getAbsolutePath(), 2400, 0));
        assertTrue(display.isConnected());
        assertTrue(display.sendText("36.50", "ASCII"));
        assertTrue(display.setLedStyle(2));
        assertTrue(display.setLedMode(2));
        assertEquals(0, display.close());

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[]{0x1B, 0x51, 0x41});
        expected.write("36.50".getBytes("US-ASCII"));
        expected.write(new byte[]{0x0D, 0x1B, 0x73, '2', 0x1B, 0x6C, '2'});
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(port.toPath()));
    }

    @Test
    public void missingPortIsReported() {
        LedApi display = new LedApi(RuntimeEnvironment.getApplication());

        assertEquals(-2, display.open(new File(tmp.getRoot(), "ttyS9").getAbsolutePath(), 2400, 0));
        assertEquals(false, display.isConnected());
    }
}

package app.plu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The PLU text file's supplier column reaches the 顶尖 barcode scale as a note (type C9) of its PLU:
 * PluSyncManager.startSync asks the scale who it is (a current firmware, so notes are sent) and opens
 * the SDK's UDP channel; once connected the file is parsed and uploaded. (The bulk screen's own
 * send is covered by BulkScaleSendTest.) The scale is a UDP peer on 127.0.0.1 in this test that answers as the SDK expects
 * and keeps every packet it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class PluScaleSyncTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DatagramSocket scale;
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startScale() throws Exception {
        scale = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (!scale.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    scale.receive(p);
                    byte[] b = Arrays.copyOf(p.getData(), p.getLength());
                    received.add(b);
                    byte[] reply;
                    if (new String(b, StandardCharsets.US_ASCII).equals("ACLASINFO")) {
                        reply = "LS2X;0;7400;0".getBytes(StandardCharsets.UTF_8);
                    } else if (b[0] == (byte) 0xCF) {
                        reply = Arrays.copyOf(b, 5);
                    } else if ((b[0] & 0xFF) >= 0xC5 && (b[0] & 0xFF) <= 0xCB) {
                        reply = new byte[]{b[0], b[1], b[2], (byte) 0x80, 0x0E};
                    } else {
                        reply = b;
                    }
                    scale.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                } catch (Exception e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @After
    public void stopScale() {
        scale.close();
    }

    @Test
    public void supplierTextGoesAsANoteOfItsPlu() throws Exception {
        File plu = tmp.newFile("plu.txt");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(plu), PluSyncManager.fileEncoding)) {
            w.write("ID\tItemCode\tDepartmentID\tName1\tPrice\tUnitID\tstrSupplier\r\n");
            w.write("12\t1234567\t0\t苹果\t5.5\t0\t本地农场\r\n");
        }
        final CountDownLatch connected = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        final boolean[] result = new boolean[2];
        final PluSyncManager manager = new PluSyncManager();
        manager.startSync("127.0.0.1," + scale.getLocalPort(), new PluSyncManager.SyncCallback() {
            @Override
            public void onComplete(boolean ok, String info) {
                result[0] = ok;
                connected.countDown();
            }

            @Override
            public void onResult(boolean clean, boolean ok, String info) {
                result[1] = ok;
                done.countDown();
            }
        });
        assertTrue(connected.await(20, TimeUnit.SECONDS));
        assertTrue("connected", result[0]);
        manager.parsePluFileInBackground(plu.getAbsolutePath());
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertTrue("uploaded", result[1]);

        byte[] note = find((byte) 0xC9);
        assertNotNull("supplier note sent", note);
        byte[] supplier = "本地农场".getBytes(Charset.forName("GB18030"));
        assertArrayEquals(new byte[]{0, 0, 0, 0x12, 0, (byte) supplier.length}, Arrays.copyOfRange(note, 1, 7));
        assertArrayEquals(supplier, Arrays.copyOfRange(note, 7, note.length));
        assertEquals(null, find((byte) 0xCA));
    }

    private byte[] find(byte type) {
        synchronized (received) {
            for (byte[] b : received) if (b[0] == type) return b;
        }
        return null;
    }
}

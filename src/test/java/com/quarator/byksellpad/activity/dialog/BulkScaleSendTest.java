/*
 * Checks that a product picked on the bulk-weighing page goes out to two kinds of barcode scale,
 * each played by a local peer. setUp starts a UDP peer on a free port that records every datagram
 * and answers by its first byte; each test that targets the TCP scale binds its own server on port
 * 4001. openBulk logs in and clicks the fifth entry of the home tab's nav list, pickFirstProduct
 * moves the first listed product into the picked list, and send sets the scale type in Hawk, opens
 * the scale dialog, fills address and prefix and presses send. The app reports the outcome as a
 * toast, which waitFor polls for while idling the main looper.
 */
package com.quarator.byksellpad.activity.dialog;

import static com.quarator.byksellpad.AppSession.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.BackStageActivity;
import com.quarator.byksellpad.activity.navigation.HomeTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Sending products from the bulk (散装称重) screen of the back office, where login takes a user whose
 * menu is 管理后台基础资料, to the barcode scales: the user picks a product
 * from the list, opens 条码秤, gives the scale's address and sends. The store server stand-in serves
 * the products; each scale is a peer on 127.0.0.1 in this test that answers as the scale expects
 * and keeps what it receives: the 顶尖 scale over UDP (the scale SDK), the 大华 scale over TCP.
 */
@RunWith(RobolectricTestRunner.class)
public class BulkScaleSendTest {

    /**
     * The UDP peer; its reader thread ends once tearDown closes it.
     */
    private DatagramSocket scale;
    /**
     * Synchronized because the reader thread adds while the test reads; iterating still needs the
     * list's own lock.
     */
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the test then passes in the scale
        // address.
        scale = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            // One buffer is reused for every packet, so each payload is copied out at its exact
            // length before being kept.
            byte[] buf = new byte[2048];
            while (!scale.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    scale.receive(p);
                    byte[] b = Arrays.copyOf(p.getData(), p.getLength());
                    received.add(b);
                    byte[] reply;
                    // The reply depends on the request: a fixed text for the ACLASINFO query, the
                    // first five bytes echoed back for a record starting 0xCF, a five-byte reply
                    // for first bytes 0xC5 through 0xCB, and the request itself for anything else.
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
                    // Any failure ends the thread, including the one receive throws once the
                    // socket is closed.
                    return;
                }
            }
        });
        // A daemon thread, so a peer still blocked in receive cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    @After
    public void tearDown() {
        scale.close();
    }

    /** Opens 散装称重 in the back office's basic data (基础资料), where login takes the user. */
    private static BulkFragment openBulk(AppSession s) throws Exception {
        BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
        HomeTabFragment home = null;
        for (Fragment f : b.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) home = (HomeTabFragment) f;
        }
        RecyclerView nav = home.getView().findViewById(R.id.rec_jichu_top);
        // Scrolling to position 4 and laying the list out at a fixed size makes the view holder
        // for that position exist; without layout findViewHolderForAdapterPosition would return
        // null.
        nav.scrollToPosition(4);
        nav.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        nav.layout(0, 0, 2000, 200);
        nav.findViewHolderForAdapterPosition(4).itemView.performClick();   // 散装称重
        idle();
        BulkFragment bulk = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof BulkFragment) bulk = (BulkFragment) f;
        }
        assertNotNull("the bulk screen", bulk);
        return bulk;
    }

    /** Picks the first product of the list. */
    private static void pickFirstProduct(BulkFragment bulk) throws Exception {
        RecyclerView products = bulk.getView().findViewById(R.id.rec_list_bg);
        RecyclerView picked = bulk.getView().findViewById(R.id.rec_count);
        // The product list fills asynchronously from the server; clicking before then would find
        // no child to click.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) products.getAdapter()).getData().size() > 0);
        layout(products);
        products.getChildAt(0).performClick();
        // Waiting for the picked list shows the click took effect before the scale dialog is
        // opened.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) picked.getAdapter()).getData().size() > 0);
    }

    /** Opens 条码秤 and sends the picked products to the given scale type and address. */
    private static void send(BulkFragment bulk, String type, String address) throws Exception {
        // The scale type is put in Hawk before the dialog opens, and changing it between calls is
        // how one test reaches both scales.
        Hawk.put("tmc_type", type);
        bulk.getView().findViewById(R.id.but_tmbq).performClick();
        idle();
        View dialog = dialog(bulk).getView();
        ((EditText) dialog.findViewById(R.id.ed_ip_addres)).setText(address);
        ((EditText) dialog.findViewById(R.id.ed_qian_zui)).setText("20");
        dialog.findViewById(R.id.but_xiachuan).performClick();
    }

    @Test
    public void pickedProductReachesTheDahuaAndTheAclasScale() throws Exception {
        // the 大华 scale listens on TCP port 4001; this one answers each frame (ending in 03) with a line
        final List<String> frames = Collections.synchronizedList(new ArrayList<>());
        // Bound to loopback with a backlog of 5; the address the test types is only the IP, so the
        // port is fixed at 4001.
        ServerSocket dahua = new ServerSocket(4001, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            try (Socket s = dahua.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                int c;
                while ((c = in.read()) != -1) {
                    // Bytes before 0x03 build up in frame; trim strips leading and trailing chars
                    // at or below space, such as line breaks between frames.
                    if (c == 0x03) {
                        frames.add(frame.toString("US-ASCII").trim());
                        frame.reset();
                        out.write("0\r\n".getBytes(StandardCharsets.US_ASCII));
                        out.flush();
                    } else {
                        frame.write(c);
                    }
                }
            } catch (Exception e) {
                // connection closed
            }
        });
        t.setDaemon(true);
        t.start();
        // The server socket joins the try so it closes even if an assert fails; the session's data
        // hook gives the first user the menu 管理后台基础资料.
        try (ServerSocket closing = dahua; AppSession s = new AppSession(d -> d.getAsJsonArray("USER_INFO").get(0)
                .getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料"))) {
            BulkFragment bulk = openBulk(s);
            pickFirstProduct(bulk);
            send(bulk, "大华条码秤", "127.0.0.1");
            // String.valueOf turns a missing toast into "null", so the comparison never throws.
            waitFor(() -> "下传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // The first frame must be exactly !0IA and the second carries the product; any later
            // frames are not checked.
            assertEquals("!0IA", frames.get(0));
            // PLU 0011, code 0000011, price 000200, unit 0, prefix 20 twice, then the name as GB2312 digits
            assertTrue(frames.get(1), frames.get(1).startsWith("!0V0011A00000110002000000000999" + "2020"));
            assertTrue(frames.get(1), frames.get(1).endsWith("CDE"));

            // Reset so the second wait sees only the toast of the second send and not the first
            // one's.
            ShadowToast.reset();
            // For this scale type the address carries the UDP peer's port after a comma.
            send(bulk, "顶尖条码秤", "127.0.0.1," + scale.getLocalPort());
            waitFor(() -> "下传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            byte[] plu = null;
            // Locked while iterating, since the reader thread may still add; the last record
            // starting 0xCF is the one kept.
            synchronized (received) {
                for (byte[] b : received) if (b[0] == (byte) 0xCF) plu = b;
            }
            assertNotNull("PLU record sent", plu);
            // the first product, 6901000000011 矿泉水550ml at 2.00: PLU no. 11, item code 0000011
            assertArrayEquals(new byte[]{0, 0, 0, 0x11, 0, 0, 0x02, 0x00}, Arrays.copyOfRange(plu, 1, 9));
            assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 0x11}, Arrays.copyOfRange(plu, 12, 20));
            // The name is compared as its GB18030 bytes.
            byte[] name = "矿泉水550ml".getBytes(Charset.forName("GB18030"));
            assertArrayEquals(name, Arrays.copyOfRange(plu, 23, 23 + name.length));
            // The address used for the send is saved in Hawk under tmc_ip.
            assertEquals("127.0.0.1," + scale.getLocalPort(), Hawk.get("tmc_ip"));
        }
    }

    @Test
    public void dahuaScaleThatDropsTheLineGetsAFailureNotice() throws Exception {
        // this 大华 scale takes the connection and resets it without answering
        ServerSocket dahua = new ServerSocket(4001, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            try (Socket s = dahua.accept()) {
                // SO_LINGER with a timeout of 0 makes the close at the end of the try reset the
                // connection instead of ending it normally.
                s.setSoLinger(true, 0);
            } catch (Exception e) {
                // connection closed
            }
        });
        t.setDaemon(true);
        t.start();
        try (ServerSocket closing = dahua; AppSession s = new AppSession(AppSession::backOfficeUser)) {
            BulkFragment bulk = openBulk(s);
            pickFirstProduct(bulk);
            send(bulk, "大华条码秤", "127.0.0.1");
            // startsWith accepts any detail the toast adds after 下传失败.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下传失败"));
        }
    }

    /**
     * Keeps the last added BaseCircleDialog among the fragment's children and fails the test if
     * none is open.
     */
    private static BaseCircleDialog dialog(Fragment fragment) {
        BaseCircleDialog shown = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof BaseCircleDialog && f.isAdded()) shown = (BaseCircleDialog) f;
        }
        assertNotNull("the scale dialog is open", shown);
        return shown;
    }

    /**
     * A fixed 800×1600 size gets the rows bound, so getChildAt(0) returns the first product.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 1600);
    }

    /**
     * Polls every 20 ms for up to 30 seconds and, unlike the other polls, fails the test itself on
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("in time", done.getAsBoolean());
    }
}

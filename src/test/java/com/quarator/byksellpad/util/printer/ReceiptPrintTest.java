package com.quarator.byksellpad.util.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.print_setting_frag.Print3_TicketFragment;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bean2.CartItemBean2;
import app.model.TextElement;
import core.device.printer.escpos.usb.UsbPrinterManager;
import server.NetPrinterServer;

/**
 * Receipts as the till prints them: BaseApp.printSalesReceipt builds the receipt with ReceiptPrinter
 * from the receipt printer settings (Hawk, as Print3_TicketFragment saves them) and sends the ESC/POS
 * bytes to the printer; here a network printer stand-in on a free loopback port, or the USB
 * stand-in's file.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {

    private static final Charset GBK = Charset.forName("GBK");
    /** GS V 66 0: the partial cut that ends every receipt. */
    private static final byte[] CUT = {0x1D, 0x56, 0x42, 0x00};

    private NetPrinterServer printer;

    @Before
    public void setUp() throws Exception {
        printer = new NetPrinterServer(0);
        Hawk.put("equip", 0);
        Hawk.put("ment", "127.0.0.1:" + printer.getPort());
        Hawk.put("prints", 0);
        Hawk.put("ticketUp", "便民小店");
        Hawk.put("ticketTall1", "谢谢惠顾");
        Hawk.put("ticketTall2", "电话 0000");
        Hawk.put("ticketTall3", "");
        Hawk.put("ticketCopies", "1");
        Hawk.put("ticketPwKh", "2");
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    private static CartItemBean2 item(String id, String name, String price, String num, String total) {
        CartItemBean2 b = new CartItemBean2();
        b.inoutMark = "1";
        b.proId2 = id;
        b.proName = name;
        b.proPrice2 = price;
        b.proNum = num;
        b.proTotalPrice = total;
        return b;
    }

    /** Waits until count receipts (cuts) have come in and returns the bytes. */
    private byte[] awaitReceipts(int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        byte[] got;
        do {
            got = printer.awaitBytes(1, 200);
            if (cuts(got) >= count) return got;
        } while (System.currentTimeMillis() < end);
        return got;
    }

    private static int cuts(byte[] b) {
        int n = 0;
        for (int i = 0; i + CUT.length <= b.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(b, i, i + CUT.length), CUT)) n++;
        }
        return n;
    }

    @Test
    public void saleReceiptPrintsHeaderLinesTotalsAndFooterOnTheNetworkPrinter() throws Exception {
        List<CartItemBean2> items = new ArrayList<>();
        items.add(item("6901", "矿泉水", "2.00", "3", "6.00"));
        items.add(item("6902", "面包", "4.50", "1", "4.50"));
        List<TextElement> pays = new ArrayList<>();
        TextElement pay = new TextElement();
        pay.text = "微信";
        pay.width = 10.5f;   // original price
        pay.height = 0.5f;   // discount
        pay.y = 10f;         // due
        pay.x = 10f;         // paid
        pays.add(pay);

        BaseApp.printSalesReceipt(false, items, null, "LS20260001", pays, "0", 0, null);

        byte[] bytes = awaitReceipts(1);
        assertEquals(1, cuts(bytes));
        String text = new String(bytes, GBK);
        assertTrue("starts with ESC @", bytes[0] == 0x1B && bytes[1] == 0x40);
        assertTrue(text, text.contains("便民小店"));
        assertTrue(text, text.contains("单号:LS20260001"));
        assertTrue(text, text.contains("矿泉水"));
        assertTrue(text, text.contains("面包"));
        assertTrue(text, text.contains("6901"));
        assertTrue(text, text.contains("6.00"));
        String packed = text.replace(" ", "");
        assertTrue(text, packed.contains("原价:10.5优惠:0.5"));
        assertTrue(text, packed.contains("应收:10.0"));
        assertTrue(text, packed.contains("微信:10.0"));
        assertTrue(text, text.contains("谢谢惠顾"));
        assertTrue(text, text.contains("电话 0000"));
        assertTrue("footer after the payment", packed.indexOf("谢谢惠顾") > packed.indexOf("微信:10.0"));
    }

    @Test
    public void copiesSettingPrintsTheReceiptThatManyTimes() throws Exception {
        Hawk.put("ticketCopies", "2");
        List<CartItemBean2> items = new ArrayList<>();
        items.add(item("6901", "矿泉水", "2.00", "1", "2.00"));

        BaseApp.printSalesReceipt(false, items, null, "LS20260002", new ArrayList<TextElement>(), "0", 0, null);

        byte[] bytes = awaitReceipts(2);
        assertEquals(2, cuts(bytes));
    }

    @Test
    public void testPrintFromTheReceiptSettingsTabUsesTheSavedHeaderOnTheUsbPrinter() throws Exception {
        Hawk.put("equip", 1);
        Hawk.put("ment", "/dev/bus/usb/001/002");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Print3_TicketFragment fragment = new Print3_TicketFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The saved header and footers are shown back in the tab.
        assertEquals("便民小店", ((android.widget.EditText) fragment.getView().findViewById(R.id.ed_hav)).getText().toString());
        assertEquals("谢谢惠顾", ((android.widget.EditText) fragment.getView().findViewById(R.id.ed_kqy)).getText().toString());
        View button = fragment.getView().findViewById(R.id.but_dycs);
        button.performClick();

        java.io.File out = UsbPrinterManager.outputFile(RuntimeEnvironment.getApplication(), "/dev/bus/usb/001/002");
        long end = System.currentTimeMillis() + 10000;
        byte[] bytes = new byte[0];
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (out.exists()) {
                bytes = java.nio.file.Files.readAllBytes(out.toPath());
                if (cuts(bytes) >= 1) break;
            }
            Thread.sleep(50);
        }
        String text = new String(bytes, GBK);
        assertEquals(1, cuts(bytes));
        assertTrue(text, text.contains("便民小店"));
        assertTrue(text, text.contains("单号:0000000000000000"));
        assertTrue(text, text.contains("谢谢惠顾"));
    }
}

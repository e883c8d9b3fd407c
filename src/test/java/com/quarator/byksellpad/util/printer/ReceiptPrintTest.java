package com.quarator.byksellpad.util.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.MainActivity;
import com.quarator.byksellpad.activity.PrintSettingActivityTest;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.Arrays;

import core.device.printer.escpos.usb.UsbPrinterManager;
import server.NetPrinterServer;

/**
 * Receipts as the till prints them, from the start: the receipt printer tab (小票打印, from the
 * till's more-menu) shows the saved settings and test-prints; then a sale at the till prints its
 * receipt (BaseApp.printSalesReceipt through ReceiptPrinter) with those settings (Hawk, as
 * Print3_TicketFragment saves them). The printers are the USB stand-in's file and a network printer
 * stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {

    /**
     * The bytes are decoded as GBK to search for the Chinese header, footers and product name.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /** GS V 66 0: the partial cut that ends every receipt. */
    private static final byte[] CUT = {0x1D, 0x56, 0x42, 0x00};

    private NetPrinterServer printer;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; "ment" below is built from the actual one.
        printer = new NetPrinterServer(0);
        // equip 0 goes with an ip:port in ment; the USB tests use equip 1 with a /dev/bus/usb
        // path.
        Hawk.put("equip", 0);
        Hawk.put("ment", "127.0.0.1:" + printer.getPort());
        Hawk.put("prints", 0);
        Hawk.put("ticketUp", "便民小店");
        Hawk.put("ticketTall1", "谢谢惠顾");
        Hawk.put("ticketTall2", "电话 0000");
        // The third footer is empty.
        Hawk.put("ticketTall3", "");
        // One copy here; the sale in the first test switches to "2" and expects two cuts.
        Hawk.put("ticketCopies", "1");
        Hawk.put("ticketPwKh", "2");
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    /** Waits until count receipts (cuts) have come in and returns the bytes. */
    private byte[] awaitReceipts(int count) throws Exception {
        // This follows the same polling as the label test: it returns as soon as enough cuts are
        // present, otherwise the last bytes after 10 s.
        long end = System.currentTimeMillis() + 10000;
        byte[] got;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            got = printer.awaitBytes(1, 200);
            if (cuts(got) >= count) return got;
        } while (System.currentTimeMillis() < end);
        return got;
    }

    private static int cuts(byte[] b) {
        int n = 0;
        // The i + 4 <= length bound keeps copyOfRange inside the array. For example, 8 bytes
        // holding two cuts back to back count 2.
        for (int i = 0; i + CUT.length <= b.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(b, i, i + CUT.length), CUT)) n++;
        }
        return n;
    }

    @Test
    public void testPrintOnTheUsbPrinterThenTheSaleReceiptWithHeaderTotalsFooterAndCopies() throws Exception {
        Hawk.put("equip", 1);
        Hawk.put("ment", "/dev/bus/usb/001/002");
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity till = s.logInTo(MainActivity.class, "1001", "123456");
            // The five seeded products must be stored locally before the barcode is scanned later.
            AppSession.waitUntil("the start-up sync",
                    () -> BaseApp.getInstance().getDaoSession().getVMallProInfoDao().count() == 5);
            View tab = PrintSettingActivityTest.tab(PrintSettingActivityTest.openSettings(till), 2);   // 小票打印

            // The saved header and footers are shown back in the tab.
            assertEquals("便民小店", ((EditText) tab.findViewById(R.id.ed_hav)).getText().toString());
            assertEquals("谢谢惠顾", ((EditText) tab.findViewById(R.id.ed_kqy)).getText().toString());
            tab.findViewById(R.id.but_dycs).performClick();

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
            // Exactly one cut means the test page is a single receipt.
            assertEquals(1, cuts(bytes));
            assertTrue(text, text.contains("便民小店"));
            // The test page's order number is all zeros, not a sale's.
            assertTrue(text, text.contains("单号:0000000000000000"));
            assertTrue(text, text.contains("谢谢惠顾"));

            // the network printer, two copies, as the tab saves them; then a sale of 3 矿泉水550ml at the till
            Hawk.put("equip", 0);
            Hawk.put("ment", "127.0.0.1:" + printer.getPort());
            Hawk.put("ticketCopies", "2");
            // The switch is tapped only when it is off, because tapping toggles it.
            if (!((SwitchButton) till.findViewById(R.id.swi_check)).isChecked()) {
                AppSession.click(till, R.id.lin_check_xpiao);   // 打印小票 on
            }
            EditText search = till.findViewById(R.id.ed_query_shop);
            // Each scan is the barcode plus Enter down and up; three scans make the 6.00 total
            // checked below.
            for (int i = 0; i < 3; i++) {
                search.setText("6901000000011");
                search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                AppSession.idle();
            }
            AppSession.click(till, R.id.money_jz);
            View pay = AppSession.dialogWith(till, R.id.but_xianjin);
            ((EditText) pay.findViewById(R.id.ed_Money)).setText("10");
            pay.findViewById(R.id.but_xianjin).performClick();
            // The stored trade row gives dh_id, the order number the receipt must print.
            AppSession.waitUntil("the sale stored", () -> s.server.rowsOf("LS_TRADE").size() == 1);
            String dh = s.server.rowsOf("LS_TRADE").get(0).get("dh_id").getAsString();

            // ticketCopies "2" means two receipts, so two cuts are waited for.
            bytes = awaitReceipts(2);
            assertEquals(2, cuts(bytes));
            text = new String(bytes, GBK);
            // Every receipt must begin with ESC @.
            assertTrue("starts with ESC @", bytes[0] == 0x1B && bytes[1] == 0x40);
            assertTrue(text, text.contains("便民小店"));
            assertTrue(text, text.contains("单号:" + dh));
            assertTrue(text, text.contains("矿泉水550ml"));
            assertTrue(text, text.contains("6901000"));   // the id's column
            assertTrue(text, text.contains("6.00"));
            // Columns are padded with spaces, so spaces are dropped before matching label:value
            // pairs.
            String packed = text.replace(" ", "");
            assertTrue(text, packed.contains("原价:6.0优惠:0.0"));
            assertTrue(text, packed.contains("应收:6.0"));
            assertTrue(text, packed.contains("现金:10.0"));
            assertTrue(text, text.contains("谢谢惠顾"));
            assertTrue(text, text.contains("电话 0000"));
            // The footer must come after the payment lines.
            assertTrue("footer after the payment", packed.indexOf("谢谢惠顾") > packed.indexOf("现金:10.0"));
        }
    }

    /** Waits up to 10 s for a receipt (a cut) in the USB stand-in's file for device; returns the cuts there. */
    private static int usbCuts(String device) throws Exception {
        // Each device path has its own file, so a new path starts at zero cuts.
        java.io.File out = UsbPrinterManager.outputFile(RuntimeEnvironment.getApplication(), device);
        long end = System.currentTimeMillis() + 10000;
        int n = 0;
        // The loop stops at the first cut seen, so a returned 1 means the page arrived.
        while (n < 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (out.exists()) n = cuts(java.nio.file.Files.readAllBytes(out.toPath()));
            Thread.sleep(50);
        }
        return n;
    }

    @Test
    public void aNewlySavedUsbPrinterGetsTheNextTestPage() throws Exception {
        Hawk.put("equip", 1);
        Hawk.put("ment", "/dev/bus/usb/001/004");
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity till = s.logInTo(MainActivity.class, "1001", "123456");
            View tab = PrintSettingActivityTest.tab(PrintSettingActivityTest.openSettings(till), 2);   // 小票打印
            tab.findViewById(R.id.but_dycs).performClick();
            // The first test page goes to the saved 004 device.
            assertEquals(1, usbCuts("/dev/bus/usb/001/004"));

            // another USB printer picked and saved, then a test page
            ((android.widget.TextView) tab.findViewById(R.id.tx_usbsel)).setText("/dev/bus/usb/001/005");
            // Saving with tx_usbsel set to 005 must redirect the next test page to that device's
            // file.
            tab.findViewById(R.id.but_baocunsetting).performClick();
            tab.findViewById(R.id.but_dycs).performClick();
            assertEquals(1, usbCuts("/dev/bus/usb/001/005"));
        }
    }
}

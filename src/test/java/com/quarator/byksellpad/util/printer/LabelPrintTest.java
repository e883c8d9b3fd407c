package com.quarator.byksellpad.util.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.PrintSettingActivity;
import com.quarator.byksellpad.activity.PrintSettingActivityTest;
import com.quarator.byksellpad.activity.TagSettingActivity;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.bean2.CartItemBean2;
import app.model.TagPrintSetting;
import server.NetPrinterServer;

/**
 * Labels: a template designed and saved in TagSettingActivity (opened from 标签设置 on the settings
 * screen, reached from the till's more-menu), printed (TSPL) by BaseApp.printTag on
 * the label printer the template names; here a network printer stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintTest {

    private static final Charset GBK = Charset.forName("GBK");
    private NetPrinterServer printer;

    @Before
    public void setUp() throws Exception {
        printer = new NetPrinterServer(0);
        Hawk.delete("tagjson");
        Hawk.put("bq_tickfs", "1");
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    /** Waits until count labels (PRINT commands) have come in and returns the text. */
    private String awaitLabels(int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String text;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            text = new String(printer.awaitBytes(1, 200), GBK);
            if (text.split("PRINT ", -1).length - 1 >= count) break;
        } while (System.currentTimeMillis() < end);
        return text;
    }

    @Test
    public void designerSavesTheTemplateAndItsTestPrintReachesTheLabelPrinter() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity settings = PrintSettingActivityTest.openSettings(s);
            TagSettingActivity activity = designer(settings);
            ((TextView) activity.findViewById(R.id.tx_wlip)).setText("127.0.0.1:" + printer.getPort());
            activity.findViewById(R.id.tx_proName).performClick();   // tick 商品名称
            activity.findViewById(R.id.tx_proCode).performClick();   // tick 商品条码

            activity.findViewById(R.id.but_baocun_cs).performClick();   // 保存并打印

            TagPrintSetting saved = new Gson().fromJson((String) Hawk.get("tagjson"), TagPrintSetting.class);
            assertEquals(40, saved.tagWidth);
            assertEquals(0, saved.port);
            assertEquals("127.0.0.1:" + printer.getPort(), saved.portAddress);
            assertTrue(saved.proName.visible);
            assertTrue(saved.proCode.visible);

            String text = awaitLabels(1);
            assertTrue(text, text.startsWith("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\n"));
            assertTrue(text, text.contains("\"商品名称\""));
            assertTrue(text, text.contains("BARCODE "));
            assertTrue(text, text.contains("PRINT 1,1\r\n"));
            assertTrue("unticked elements stay off the label", !text.contains("零售价:"));

            // Reopened, the designer shows the saved template again.
            TagSettingActivity reopened = designer(settings);
            assertTrue(((android.widget.CheckBox) reopened.findViewById(R.id.ch_proName)).isChecked());
            assertTrue(((android.widget.CheckBox) reopened.findViewById(R.id.ch_proCode)).isChecked());
            assertEquals("127.0.0.1:" + printer.getPort(), ((TextView) reopened.findViewById(R.id.tx_wlip)).getText().toString());
        }
    }

    /** Taps 标签设置 on the settings screen and opens the label designer it starts. */
    private static TagSettingActivity designer(PrintSettingActivity settings) throws Exception {
        PrintSettingActivityTest.tab(settings, 3);
        return AppSession.open(TagSettingActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void productLabelsCarryEachProductAndItsCopies() throws Exception {
        TagPrintSetting tag = new TagPrintSetting();
        tag.port = 0;
        tag.portAddress = "127.0.0.1:" + printer.getPort();
        tag.proName.visible = true;
        tag.proCode.visible = true;
        tag.proPrice.visible = true;
        Hawk.put("tagjson", new Gson().toJson(tag));
        List<CartItemBean2> items = new ArrayList<>();
        CartItemBean2 a = new CartItemBean2();
        a.proName = "矿泉水";
        a.proId2 = "6901";
        a.salePrice = "2.00";
        a.printCount = 3;
        items.add(a);
        CartItemBean2 b = new CartItemBean2();
        b.proName = "面包";
        b.proId2 = "6902";
        b.salePrice = "4.50";
        items.add(b);

        BaseApp.printTag("条码标签", false, items, 0);

        String text = awaitLabels(2);
        assertTrue(text, text.contains("\"矿泉水\""));
        assertTrue(text, text.contains("\"6901\""));
        assertTrue(text, text.contains("\"2.00\""));
        assertTrue(text, text.contains("PRINT 1,3\r\n"));
        assertTrue(text, text.contains("\"面包\""));
        assertTrue(text, text.contains("\"4.50\""));
        assertTrue("a product without its own count takes the copies setting", text.endsWith("PRINT 1,1\r\n"));
    }
}

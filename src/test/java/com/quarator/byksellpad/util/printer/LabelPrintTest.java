package com.quarator.byksellpad.util.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.activity.BackStageActivity;
import com.quarator.byksellpad.activity.PrintSettingActivity;
import com.quarator.byksellpad.activity.PrintSettingActivityTest;
import com.quarator.byksellpad.activity.TagSettingActivity;
import com.quarator.byksellpad.activity.dialog.LabelFragment;
import com.quarator.byksellpad.activity.navigation.HomeTabFragment;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.List;

import app.bean.ProductList;
import app.model.TagPrintSetting;
import server.NetPrinterServer;

/**
 * Labels: a template designed and saved in TagSettingActivity (opened from 标签设置 on the settings
 * screen, reached from the till's more-menu), printed (TSPL) by BaseApp.printTag on
 * the label printer the template names; here a network printer stand-in on a free loopback port.
 * Product labels are picked on the back office's 标签打印 page (基础资料), each tap one more copy.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintTest {

    /**
     * Received bytes are decoded as GBK so that Chinese element names, such as "商品名称", can be
     * searched for in the text.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * A new server is made for each test in setUp and closed in tearDown, so no test sees
     * another's bytes.
     */
    private NetPrinterServer printer;

    @Before
    public void setUp() throws Exception {
        printer = new NetPrinterServer(0);
        // Both saved template keys are removed, so the designer opens on its own defaults; the
        // shelf-label test relies on nothing being saved.
        Hawk.delete("tagjson");
        Hawk.delete("tagHjjson");
        Hawk.put("bq_tickfs", "1");
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    /** Waits until count labels (PRINT commands) have come in and returns the text. */
    private String awaitLabels(int count) throws Exception {
        // There is a 10 s overall deadline. Each round idles the main looper so that work posted
        // by a click, such as starting a print, can run.
        long end = System.currentTimeMillis() + 10000;
        String text;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The whole text so far is re-decoded each round, because the PRINT count below is
            // taken over everything received.
            text = new String(printer.awaitBytes(1, 200), GBK);
            // The limit -1 keeps trailing empty pieces, so pieces minus one always equals the
            // number of "PRINT " occurrences. For example, text ending "...PRINT " splits into 2
            // pieces and counts 1, where the default split would count 0.
            if (text.split("PRINT ", -1).length - 1 >= count) break;
        } while (System.currentTimeMillis() < end);
        // On timeout the partial text is still returned, so the failing assertion shows what did
        // arrive.
        return text;
    }

    @Test
    public void designerSavesTheTemplateAndItsTestPrintReachesTheLabelPrinter() throws Exception {
        // The empty lambda leaves the session's seed JSON unchanged.
        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity settings = PrintSettingActivityTest.openSettings(s);
            TagSettingActivity activity = designer(settings);
            ((TextView) activity.findViewById(R.id.tx_wlip)).setText("127.0.0.1:" + printer.getPort());
            activity.findViewById(R.id.tx_proName).performClick();   // tick 商品名称
            activity.findViewById(R.id.tx_proCode).performClick();   // tick 商品条码

            activity.findViewById(R.id.but_baocun_cs).performClick();   // 保存并打印

            // tagWidth 40 was never typed, so it is the designer's starting width with no saved
            // template.
            TagPrintSetting saved = new Gson().fromJson((String) Hawk.get("tagjson"), TagPrintSetting.class);
            assertEquals(40, saved.tagWidth);
            // port stays 0 alongside the typed network address.
            assertEquals(0, saved.port);
            assertEquals("127.0.0.1:" + printer.getPort(), saved.portAddress);
            assertTrue(saved.proName.visible);
            assertTrue(saved.proCode.visible);

            String text = awaitLabels(1);
            // The label must open with SIZE and GAP matching the saved 40 mm width.
            assertTrue(text, text.startsWith("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\n"));
            assertTrue(text, text.contains("\"商品名称\""));
            assertTrue(text, text.contains("BARCODE "));
            // In TSPL, PRINT m,n prints m sets of n copies; 1,1 is one label.
            assertTrue(text, text.contains("PRINT 1,1\r\n"));
            // 零售价 (the price element) was not ticked, so it must be absent.
            assertTrue("unticked elements stay off the label", !text.contains("零售价:"));

            // Reopened, the designer shows the saved template again.
            TagSettingActivity reopened = designer(settings);
            // The ch_ check boxes show which elements are ticked, restored from the saved JSON.
            assertTrue(((android.widget.CheckBox) reopened.findViewById(R.id.ch_proName)).isChecked());
            assertTrue(((android.widget.CheckBox) reopened.findViewById(R.id.ch_proCode)).isChecked());
            assertEquals("127.0.0.1:" + printer.getPort(), ((TextView) reopened.findViewById(R.id.tx_wlip)).getText().toString());
        }
    }

    @Test
    public void arrowsAndCustomTextBeforeAnyElementIsPickedChangeNothing() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            TagSettingActivity activity = designer(PrintSettingActivityTest.openSettings(s));
            // img_xRight is tapped with no element picked; the x field must stay empty.
            activity.findViewById(R.id.img_xRight).performClick();
            ((TextView) activity.findViewById(R.id.ed_wenben)).setText("自定义文本");

            // An empty ed_xCoor and an empty pro_zdy1 show that neither the arrow nor the typed
            // text went anywhere.
            assertEquals("", ((TextView) activity.findViewById(R.id.ed_xCoor)).getText().toString());
            assertEquals("", ((TextView) activity.findViewById(R.id.pro_zdy1)).getText().toString());
        }
    }

    @Test
    public void switchingToAShelfLabelWithNothingSavedAndTheWidthClearedKeepsTheDesignerOpen() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            TagSettingActivity activity = designer(PrintSettingActivityTest.openSettings(s));
            ((TextView) activity.findViewById(R.id.ed_with)).setText("");

            AppSession.click(activity, R.id.ed_bqyt);   // 标签用途 -> 货架标签
            // The row is picked by its text in the dialog holding rec_views.
            AppSession.tap(AppSession.dialogWith(activity, R.id.rec_views), "货架标签");

            // The chosen purpose is shown and the cleared width is left empty. The activity must
            // still be usable even with no shelf template saved.
            assertEquals("货架标签", ((TextView) activity.findViewById(R.id.ed_bqyt)).getText().toString());
            assertEquals("", ((TextView) activity.findViewById(R.id.ed_with)).getText().toString());
        }
    }

    @Test
    public void anElementMovedRightAndDownLoadsBackWhereAndAsLargeAsItWasSaved() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity settings = PrintSettingActivityTest.openSettings(s);
            TagSettingActivity activity = designer(settings);
            activity.findViewById(R.id.tx_proZdy1).performClick();   // tick 自定义1
            View custom = activity.findViewById(R.id.pro_zdy1);
            // Idling first lets the newly ticked element be laid out before the touch events reach
            // it.
            AppSession.idle();
            // ACTION_DOWN at 0,0 picks the element, so the text typed next is applied to it.
            custom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));   // pick it
            ((TextView) activity.findViewById(R.id.ed_wenben)).setText("自定义文本自定义文本");
            AppSession.idle();
            // The move to 150,100 after the down at 0,0 is what the saved x 150 and y 100 below
            // reflect.
            custom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 100, 0));   // drag it right and down
            AppSession.idle();
            activity.findViewById(R.id.but_baocun).performClick();   // 保存

            TagPrintSetting saved = new Gson().fromJson((String) Hawk.get("tagjson"), TagPrintSetting.class);
            assertEquals(150, saved.proZdy1.x);
            assertEquals(100, saved.proZdy1.y);
            View reopened = designer(settings).findViewById(R.id.pro_zdy1);
            // The reopened view must be placed at the saved x and y.
            assertEquals(150, reopened.getLeft());
            assertEquals(100, reopened.getTop());
            // Size is compared with the saved width and height rather than fixed numbers, since
            // the longer text may set them.
            assertEquals(saved.proZdy1.width, reopened.getWidth());
            assertEquals(saved.proZdy1.height, reopened.getHeight());
        }
    }

    @Test
    public void customTextSurvivesReopeningAndSavingTheDesignerAgain() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity settings = PrintSettingActivityTest.openSettings(s);
            TagSettingActivity activity = designer(settings);
            activity.findViewById(R.id.tx_proZdy1).performClick();   // tick 自定义1
            // ACTION_DOWN picks the custom element so that "特价" is typed into it.
            activity.findViewById(R.id.pro_zdy1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            ((TextView) activity.findViewById(R.id.ed_wenben)).setText("特价");
            activity.findViewById(R.id.but_baocun).performClick();   // 保存

            // Saving the reopened designer untouched must not blank the text. Its element has to
            // be filled back from "tagjson" first.
            designer(settings).findViewById(R.id.but_baocun).performClick();   // reopened and saved as it is

            TagPrintSetting saved = new Gson().fromJson((String) Hawk.get("tagjson"), TagPrintSetting.class);
            assertEquals("特价", saved.proZdy1.text);
        }
    }

    /** Taps 标签设置 on the settings screen and opens the label designer it starts. */
    private static TagSettingActivity designer(PrintSettingActivity settings) throws Exception {
        // Tab index 3 is selected through the shared helper.
        PrintSettingActivityTest.tab(settings, 3);
        // getNextStartedActivity removes the intent from Robolectric's queue. Each call to
        // designer therefore opens a new instance from a new tap.
        return AppSession.open(TagSettingActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void productLabelsPickedInTheBackOfficeCarryEachProductAndItsCopies() throws Exception {
        // The template is written straight into "tagjson" before login, so the label page prints
        // with the name, code and price elements and never uses the designer.
        TagPrintSetting tag = new TagPrintSetting();
        tag.port = 0;
        tag.portAddress = "127.0.0.1:" + printer.getPort();
        tag.proName.visible = true;
        tag.proCode.visible = true;
        tag.proPrice.visible = true;
        Hawk.put("tagjson", new Gson().toJson(tag));
        try (AppSession s = new AppSession(t -> {
            // The seeded first user gets this login_show_jm value before logging in.
            t.getAsJsonArray("USER_INFO").get(0).getAsJsonObject().addProperty("login_show_jm", "管理后台基础资料");
            for (com.google.gson.JsonElement p : t.getAsJsonArray("V_MALL_PRO_INFO")) {
                // Every seeded product gets print_count "1" before login.
                p.getAsJsonObject().addProperty("print_count", "1");
            }
        })) {
            // 基础资料 -> 标签打印
            BackStageActivity b = s.logInTo(BackStageActivity.class, "1001", "123456");
            HomeTabFragment home = null;
            // If several HomeTabFragments were present, the last one found would be used.
            for (Fragment f : b.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeTabFragment) home = (HomeTabFragment) f;
            }
            // Without a measured size the RecyclerView has no bound rows, and
            // findViewHolderForAdapterPosition(3) would give null. Hence the scroll and then
            // layout at 2000 × 200.
            RecyclerView nav = home.getView().findViewById(R.id.rec_jichu_top);
            nav.scrollToPosition(3);
            layout(nav, 2000, 200);
            nav.findViewHolderForAdapterPosition(3).itemView.performClick();
            AppSession.idle();
            LabelFragment labels = null;
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof LabelFragment) labels = (LabelFragment) f;
            }
            assertNotNull("the label screen", labels);

            // Pick the first product twice (two copies) and the second once.
            RecyclerView products = labels.getView().findViewById(R.id.rec_list_bg);
            // rec_count holds the picked products, one row per product. Repeat taps add copies
            // rather than rows, so three taps end at 2 rows.
            BaseQuickAdapter<?, ?> picked = (BaseQuickAdapter<?, ?>) ((RecyclerView) labels.getView().findViewById(R.id.rec_count)).getAdapter();
            // The product list loads asynchronously; at least two rows are needed for the two
            // picks.
            AppSession.waitUntil("the product list", () -> ((BaseQuickAdapter<?, ?>) products.getAdapter()).getData().size() > 1);
            List<?> rows = ((BaseQuickAdapter<?, ?>) products.getAdapter()).getData();
            ProductList.ProductItem first = (ProductList.ProductItem) rows.get(0);
            ProductList.ProductItem second = (ProductList.ProductItem) rows.get(1);
            // The list is measured and laid out before each tap, so getChildAt returns rows laid
            // out for that tap.
            layout(products, 800, 1600);
            products.getChildAt(0).performClick();
            // The tool waits for the first pick to land before tapping the same row again. That
            // way the second tap counts as a second copy.
            AppSession.waitUntil("the first pick", () -> picked.getData().size() == 1);
            layout(products, 800, 1600);
            products.getChildAt(0).performClick();
            layout(products, 800, 1600);
            products.getChildAt(1).performClick();
            AppSession.waitUntil("the second pick", () -> picked.getData().size() == 2);

            // 条码标签 -> 是
            labels.getView().findViewById(R.id.but_tmbq).performClick();
            AppSession.idle();
            View ask = null;
            for (Fragment f : labels.getChildFragmentManager().getFragments()) {
                // The tap goes to tx_yes in the dialog that is currently added under the label
                // fragment; if more than one is added, the last one found is used.
                if (f instanceof DialogFragment && f.isAdded()) ask = ((DialogFragment) f).getDialog().findViewById(R.id.tx_yes);
            }
            assertNotNull("the print question", ask);
            ask.performClick();

            // Two products give two PRINT commands.
            String text = awaitLabels(2);
            // Piece 0 is the first label up to its PRINT. Piece 1 starts with that PRINT's
            // arguments, "1,2" (two copies of the first product), followed by the second label's
            // commands. The text then ends with "PRINT 1,1" for the second product's single copy.
            String[] labelsText = text.split("PRINT ");
            assertTrue(text, labelsText[0].contains("\"" + first.proName + "\""));
            // proId is quoted in the label, which carries the product code.
            assertTrue(text, labelsText[0].contains("\"" + first.proId + "\""));
            assertTrue(text, labelsText[0].contains("\"" + first.salePrice + "\""));
            assertTrue(text, labelsText[1].startsWith("1,2\r\n"));
            assertTrue(text, labelsText[1].contains("\"" + second.proName + "\""));
            assertTrue(text, labelsText[1].contains("\"" + second.salePrice + "\""));
            assertTrue(text, text.endsWith("PRINT 1,1\r\n"));
        }
    }

    /**
     * EXACTLY specs force the given size, and layout at 0,0 makes the RecyclerView bind the rows
     * that fit.
     */
    private static void layout(RecyclerView rv, int width, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, height);
    }
}

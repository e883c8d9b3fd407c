/*
 * Checks the last settings tab end to end: a picture chosen through the system content picker for
 * the first banner slot is saved, and switching on the second screen shows that saved picture on
 * an attached presentation display. Before the session starts, the test grants the overlay
 * permission, writes a real PNG to pick, adds an external presentation display and installs a
 * global Glide listener. That listener records, per view, the model Glide was asked to load. Once
 * the banner shows, a scan on the till must reappear on the customer display: its price, member
 * line and a one-line cart.
 */
package com.quarator.byksellpad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.util.BannerPresentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 界面设置 (the last tab of the settings screen, opened from the till's more-menu): a banner picture picked through the picture picker
 * is saved for the second screen, and the second-screen switch shows it on an attached customer display, which
 * then mirrors the till's member and cart.
 */
@RunWith(RobolectricTestRunner.class)
public class InterfaceSettingTest {

    @Test
    public void pickedBannerAndSecondScreenSwitchAreSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the overlay permission both in app ops and in Settings.canDrawOverlays, so it reads
        // as allowed whichever of the two Android reports is consulted.
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);   // 悬浮窗 allowed
        // A real 40×20 PNG is written so the picked Uri points at a file that can be copied and
        // decoded; the later drawable check depends on it decoding.
        File picture = new File(app.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The qualifier string gives the new display its size; the returned id is used to look the
        // display up.
        int second = ShadowDisplayManager.addDisplay("w640dp-h480dp", Display.TYPE_EXTERNAL);
        DisplayManager dm = (DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE);
        // Presentation displays are the ones carrying FLAG_PRESENTATION, so without it the display
        // would not be offered as a second screen.
        shadowOf(dm.getDisplay(second)).setFlags(Display.FLAG_PRESENTATION);   // a customer screen attached
        Map<View, Object> pictures = new HashMap<>();                          // what Glide is asked to show where
        // Both callbacks record the same thing, so a view's last requested model is known even if
        // decoding fails; returning false leaves Glide to set the target as usual. The cast
        // expects every request to target a view.
        Glide.init(app, new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                pictures.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }

            @Override
            public boolean onResourceReady(Object r, Object model, Target<Object> target, DataSource d, boolean first) {
                pictures.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }
        }));

        // A no-op edit keeps the example data as is; try-with-resources closes the session even
        // when an assertion fails.
        try (AppSession s = new AppSession(t -> { })) {
            MainActivity till = AppSession.till(s);
            PrintSettingActivity activity = PrintSettingActivityTest.openSettings(till);
            // Tab index 5 is the interface-settings page; null would mean the settings screen has
            // fewer tabs.
            View tab = PrintSettingActivityTest.tab(activity, 5);                 // 界面设置
            assertNotNull(tab);

            tab.findViewById(R.id.img_had1).performClick();                      // first banner slot
            // Clicking the slot must start an ACTION_GET_CONTENT picker; the picker's own intent
            // is reused to deliver the result back to the activity.
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The result is handled through posted main-thread work, so the looper is drained
            // before checking the slot.
            shadowOf(Looper.getMainLooper()).idle();
            // The slot's delete mark turning visible shows the slot accepted the picture.
            assertEquals(View.VISIBLE, tab.findViewById(R.id.img_sc1).getVisibility());   // the slot's delete mark

            // Saving stores a file path under "imgurl1"; the path must name a non-empty file, and
            // the path itself is the failure message.
            tab.findViewById(R.id.but_baocunsetting).performClick();
            String saved = Hawk.get("imgurl1");
            assertNotNull(saved);
            assertTrue(saved, new File(saved).length() > 0);

            // Turning the switch on must both store TRUE under "fpxs" and open a
            // BannerPresentation that is showing.
            tab.findViewById(R.id.ch_fp).performClick();                         // 副屏显示 on
            assertEquals(Boolean.TRUE, Hawk.get("fpxs"));
            Dialog screen = ShadowDialog.getLatestDialog();
            assertTrue(screen instanceof BannerPresentation && screen.isShowing());
            View shown = screen.getWindow().getDecorView();
            // The banner page is the first child of the Xbander container.
            ImageView page = (ImageView) ((ViewGroup) screen.findViewById(R.id.Xbander)).getChildAt(0);
            // Glide loads off the main thread, so this polls until the model requested for that
            // page equals the saved path string, meaning the display loads from the saved copy.
            AppSession.waitUntil("the saved banner", () -> saved.equals(pictures.get(page)));
            // A non-null drawable shows the saved file actually decoded.
            assertNotNull("the banner decoded", page.getDrawable());

            // After one scan, the customer display must show the till's amount due, the till's
            // member name prefixed with "会员:", and exactly one cart line.
            AppSession.scan(till, "6901000000028");                              // the till mirrors its cart
            assertEquals(AppSession.text(till, R.id.rece_price), AppSession.text(shown, R.id.tx_yf_price));
            assertEquals("会员:" + AppSession.text(till, R.id.tx_vip_name), AppSession.text(shown, R.id.tx_vip_name));
            assertEquals(1, ((RecyclerView) screen.findViewById(R.id.shop_list)).getAdapter().getItemCount());
        }
    }
}

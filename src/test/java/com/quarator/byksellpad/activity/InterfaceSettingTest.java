package com.quarator.byksellpad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 界面设置 (the last tab of the settings screen, opened from the till's more-menu): a banner picture picked through the picture picker
 * is saved for the second screen, and the second-screen switch is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class InterfaceSettingTest {

    @Test
    public void pickedBannerAndSecondScreenSwitchAreSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);   // 悬浮窗 allowed
        File picture = new File(app.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity activity = PrintSettingActivityTest.openSettings(s);
            View tab = PrintSettingActivityTest.tab(activity, 5);                 // 界面设置
            assertNotNull(tab);

            tab.findViewById(R.id.img_had1).performClick();                      // first banner slot
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, tab.findViewById(R.id.img_sc1).getVisibility());   // the slot's delete mark

            tab.findViewById(R.id.but_baocunsetting).performClick();
            String saved = Hawk.get("imgurl1");
            assertNotNull(saved);
            assertTrue(saved, new File(saved).length() > 0);

            tab.findViewById(R.id.ch_fp).performClick();                         // 副屏显示 on
            assertEquals(Boolean.TRUE, Hawk.get("fpxs"));
        }
    }
}

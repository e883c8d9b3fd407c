package com.quarator.byksellpad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 收银设置 (the first tab of the settings screen): the option fields and switches are saved to the
 * gvPos_* settings, the screen asks for a re-login to apply them and starts the login screen, and the
 * saved values are shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {

    private static View cashierTab(PrintSettingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.fragments.get(0).getView();
    }

    @Test
    public void cashierSettingsAreSavedAndTheScreenAsksToLogInAgain() {
        PrintSettingActivity activity = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        View tab = cashierTab(activity);
        ((TextView) tab.findViewById(R.id.ed_mlsz)).setText("抹零到角");   // what the option wheel writes
        ((TextView) tab.findViewById(R.id.ed_jgxs)).setText("会员价");
        boolean points = ((CheckBox) tab.findViewById(R.id.ch_jfxg)).isChecked();
        tab.findViewById(R.id.tx_jfxg).performClick();                       // the 积分 switch

        tab.findViewById(R.id.but_baocunsetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("抹零到角", Hawk.get("gvPos_mLSz"));
        assertEquals("会员价", Hawk.get("gvPos_jgXs"));
        assertEquals(!points, Hawk.get("gvPos_jfCZ"));

        // 保存成功!重新登录后生效 -> 是: the login screen starts.
        Fragment cashier = activity.fragments.get(0);
        DialogFragment ask = null;
        for (Fragment f : cashier.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ask = (DialogFragment) f;
        }
        assertNotNull(ask);
        ask.getDialog().findViewById(R.id.tx_yes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        View again = cashierTab(Robolectric.buildActivity(PrintSettingActivity.class).setup().get());
        assertEquals("抹零到角", ((TextView) again.findViewById(R.id.ed_mlsz)).getText().toString());
        assertEquals("会员价", ((TextView) again.findViewById(R.id.ed_jgxs)).getText().toString());
        assertEquals(!points, ((CheckBox) again.findViewById(R.id.ch_jfxg)).isChecked());
    }
}

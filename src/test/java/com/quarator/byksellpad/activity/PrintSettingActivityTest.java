package com.quarator.byksellpad.activity;

import static com.quarator.byksellpad.AppSession.click;
import static com.quarator.byksellpad.AppSession.dialogWith;
import static com.quarator.byksellpad.AppSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 收银设置 (the first tab of the settings screen, opened from the till's more-menu): the option
 * fields and switches are saved to the gvPos_* settings, the screen asks for a re-login to apply
 * them and starts the login screen, and after logging in again the saved values are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {

    /** Logs in to the till and opens 收银设置 from its more-menu, as the user does. */
    public static PrintSettingActivity openSettings(AppSession s) throws Exception {
        return openSettings(s.logInTo(MainActivity.class, "1001", "123456"));
    }

    /** Opens 收银设置 from the till's more-menu. */
    public static PrintSettingActivity openSettings(MainActivity m) throws Exception {
        click(m, R.id.but_more);
        View more = dialogWith(m, R.id.lin_sysetting);
        assertNotNull("the more-menu", more);
        click(more, R.id.lin_sysetting);
        return AppSession.open(PrintSettingActivity.class, shadowOf(m).getNextStartedActivity());
    }

    /** Taps the settings screen's tab at position and returns its page. */
    public static View tab(PrintSettingActivity a, int position) {
        RecyclerView tabs = a.findViewById(R.id.rec_view_hav);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 200, 2000);
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return a.fragments.get(position).getView();
    }

    @Test
    public void cashierSettingsAreSavedAndTheScreenAsksToLogInAgain() throws Exception {
        try (AppSession s = new AppSession(t -> { })) {
            PrintSettingActivity activity = openSettings(s);
            View tab = tab(activity, 0);
            ((TextView) tab.findViewById(R.id.ed_mlsz)).setText("抹零到角");   // what the option wheel writes
            ((TextView) tab.findViewById(R.id.ed_jgxs)).setText("会员价");
            boolean points = ((CheckBox) tab.findViewById(R.id.ch_jfxg)).isChecked();
            tab.findViewById(R.id.tx_jfxg).performClick();                       // the 积分 switch

            click(tab, R.id.but_baocunsetting);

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

            View again = tab(openSettings(s), 0);
            assertEquals("抹零到角", ((TextView) again.findViewById(R.id.ed_mlsz)).getText().toString());
            assertEquals("会员价", ((TextView) again.findViewById(R.id.ed_jgxs)).getText().toString());
            assertEquals(!points, ((CheckBox) again.findViewById(R.id.ch_jfxg)).isChecked());
        }
    }

    /** 支付账户: the online payment account the login reply names is shown on the fifth tab. */
    @Test
    public void paymentAccountPageShowsTheAccountLoginReceived() throws Exception {
        try (AppSession s = new AppSession(t -> {
            com.google.gson.JsonObject zh = t.getAsJsonArray("ONLINE_SK_ZH_INFO").get(0).getAsJsonObject();
            zh.addProperty("zh_name", "测试支付");
            zh.addProperty("zh_user_name", "测试商户");
            zh.addProperty("zh_user_phone", "13800000002");
            zh.addProperty("chg_person", "张三");
            zh.addProperty("chg_person_phone", "13800000003");
        })) {
            View page = tab(openSettings(s), 4);
            assertEquals("测试支付", ((TextView) page.findViewById(R.id.tx_zhlx)).getText().toString());
            assertEquals("00010001", ((TextView) page.findViewById(R.id.tx_mdbm)).getText().toString());
            assertEquals("测试商户", ((TextView) page.findViewById(R.id.tx_zhmc)).getText().toString());
            assertEquals("13800000002", ((TextView) page.findViewById(R.id.tx_lxdh)).getText().toString());
            assertEquals("张三", ((TextView) page.findViewById(R.id.tx_shzc)).getText().toString());
            assertEquals("13800000003", ((TextView) page.findViewById(R.id.tx_zcdh)).getText().toString());
        }
    }
}

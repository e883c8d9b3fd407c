package com.quarator.byksellpad.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.AppSession;
import com.quarator.byksellpad.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.ApiConstants;

/**
 * Rules of the shared core and the devices that the jobs rest on, each from where the user starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreChecksTest {

    /**
     * A staff group with more permissions than one sync page holds: login fetches every page of
     * them (each page asked for with the same change time) before it opens the home screen.
     */
    @Test
    public void loginKeepsEveryPageOfTheGroupsPermissions() throws Exception {
        int[] rows = new int[1];
        try (AppSession s = new AppSession(t -> {
            JsonArray qx = t.getAsJsonArray("USER_CLS_QX_INFO");
            JsonObject first = qx.get(0).getAsJsonObject();
            while (qx.size() <= ApiConstants.maxRows + 10) {
                JsonObject row = first.deepCopy();
                row.addProperty("qx_name", "权限" + qx.size());
                qx.add(row);
            }
            rows[0] = qx.size();
        })) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            AppSession.typeInto(login, R.id.login_user, "1001");
            AppSession.typeInto(login, R.id.login_password, "123456");
            ((CheckBox) login.findViewById(R.id.ck_box)).setChecked(true);
            AppSession.click(login, R.id.log_den);

            AppSession.waitUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(rows[0], BaseApp.getInstance().getDaoSession().getUserClsQxInfoDao().count());
        }
    }
}

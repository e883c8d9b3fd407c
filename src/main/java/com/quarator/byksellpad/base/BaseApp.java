package com.quarator.byksellpad.base;

import android.app.Application;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.util.DatabaseManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.bean2.BasePostBean;
import app.cloud.ApiConstants;

/**
 * The application: opens the settings store (Hawk) and the local database, and wraps request
 * bodies in the envelope the store server and the cloud service read.
 */
public class BaseApp extends Application {

    // Checkout settings, copied from Hawk "gvPos_*" at login (written by PrintSettingFragment).
    /** gvPos_sPLj: split products into units. */
    public static String yesLabel = "是";
    /** gvPos_mLSz: how the total is rounded off. */
    public static String noRoundingLabel = "不抹零";
    /** gvPos_wSCl: how the rounding is done. */
    public static String halfUpRoundingLabel = "四舍五入";
    /** gvPos_wSMlFw: when the rounding applies. */
    public static String checkoutOnlyLabel = "仅结账时执行";
    /** gvPos_jgXs: which price the cart shows. */
    public static String actualPriceLabel = "实际售价";
    /** gvPos_jmXz: product buttons with or without pictures. */
    public static String touchGraphicLabel = "触摸图文";
    /** gvPos_gjLrGjbz: ask for a note when an order is put on hold. */
    public static boolean debugFlag;
    /** gvPos_yybb: announce amounts by voice. */
    public static boolean autoConnectFlag;
    /** gvPos_czCzFa. */
    public static boolean offlineFlag;
    /** gvPos_jfCZ. */
    public static boolean printerBusy;
    /** gvPos_spBcz: what to do with a scanned code that matches no product. */
    public static boolean retryFlag;

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }

    /**
     * The session over the local database (DatabaseManager's one open helper over bykSellPad.db,
     * the connection the screens that reset the tables use too), opened on first use.
     */
    public DaoSession getDaoSession() {
        return DatabaseManager.openSession(this);
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps a request body (the request bean's JSON) for operation op, as the signed-in user: phone,
     * user and token come from Hawk user_phone, user_id and token.
     */
    public static String encryptPostBody(String json, String op) {
        return buildSignedPostJson((String) Hawk.get("user_phone"), (String) Hawk.get("user_id"), json, op);
    }

    public static String buildPostJson(String json, String op) {
        return encryptPostBody(json, op);
    }

    public static String buildPostString(String json, String op) {
        return encryptPostBody(json, op);
    }

    /** Wraps a request body for operation op on behalf of the given phone and user. */
    public static String buildSignedPostJson(String phone, String userId, String json, String op) {
        BasePostBean bean = new BasePostBean();
        bean.setMethodName(op);
        bean.setJsonStr(json);
        bean.setPhoneNo(phone);
        bean.setUserId(userId);
        bean.setUserToken((String) Hawk.get("token"));
        bean.setTFrom(ApiConstants.appName);
        bean.setPostTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        bean.setRandomStr(UUID.randomUUID().toString().replace("-", ""));
        bean.setUserSign("");
        return new Gson().toJson(bean);
    }
}

/*
 * Drives the tablet's sign-in screen, storing every setting and session value in Hawk and the
 * staff permission table in a local greenDAO database. The login button first requires a stored
 * phone and mall id; if either is missing it opens the settings dialog instead. Otherwise login()
 * posts encrypted credentials to the store server at the stored user_ip and saves the returned
 * token and user fields. It then either forces a password change or starts syncClsQxInfo, which
 * pages the permission table in and finally opens the screen named by the response. The settings
 * dialog chains fetchUserInfo (cloud lookup of the server address) into saveMallInfo (store
 * lookup) and resetDatabase. The upgrade path runs checkVersion, the permission request,
 * showUpdateDialog, downloadApk and installApk, and shares the single mainDialog field with the
 * settings dialog.
 */
package com.quarator.byksellpad.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.DatabaseMaster;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.User_Mall_Cls_InfoDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.DatabaseManager;
import com.quarator.byksellpad.util.PermissionHelper;
import com.quarator.byksellpad.util.view.DownloadProgressDialog;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import app.bean.FileListResponse;
import app.bean.LoginResponse;
import app.bean.MallList;
import app.bean.UserList;
import app.bean2.LoginBean;
import app.bean2.LoginSettingBean;
import app.bean2.ShopLoginSettingBean;
import app.bean2.SupplierInfoBean;
import app.bean2.VersionQueryBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.net.list.ClassPermissionListResponse;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import me.jessyan.autosize.utils.LogUtils;
import net.download.DownloadListener;
import net.download.FileDownloader;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.log_den)
    Button logDen;
    @BindView(R.id.ck_jzmm)
    SwitchButton ck_jzmm;
    @BindView(R.id.loginUser)
    EditText loginUser;
    @BindView(R.id.loginPassword)
    EditText loginPassword;
    @BindView(R.id.zxin)
    ImageView zxin;
    @BindView(R.id.login_sz)
    LinearLayout loginSz;
    @BindView(R.id.tx_jzmm)
    TextView tx_jzmm;
    @BindView(R.id.Login_finish)
    ImageView login_finish;
    @BindView(R.id.img_log)
    ImageView imgLog;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.checkbox)
    CheckBox ckBox;
    @BindView(R.id.lin_ystx)
    LinearLayout lin_ystx;
    /**
     * Holds either the settings dialog or the update dialog. Both show methods return early while
     * it is still added, so at most one of them is on screen at a time. Whoever dismisses it also
     * clears it so the next show is not blocked.
     */
    private BaseCircleDialog mainDialog;
    /**
     * Filled by checkVersion and read by the settings dialog and the upgrade path, which treat
     * files.get(0) as the newest build. It stays null until a version query succeeds, and the
     * readers check for null and for an empty file list.
     */
    private FileListResponse versionInfo;
    /**
     * Kept from the last successful login so that handleSyncResult, which runs after the last
     * permission page arrives, can choose which screen to open.
     */
    private LoginResponse loginResponse;
    private BaseCircleDialog passwordDialog; ////密码修改
    /**
     * Created once by requestSyncTable on the first page and then reused for every later page.
     * Only its title text changes from page to page.
     */
    private Dialog loadingDialog; ////数据加载
    private KeyboardPanel loadingPanel;
    private DownloadProgressDialog downloadDialog;
    /**
     * The same array is requested at start-up and again before a download, and
     * onRequestPermissionsResult hands it to PermissionHelper.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Page counter for the permission sync. syncClsQxInfo resets it, handleSyncResult advances it,
     * and it is compared against the total page count the server returns.
     */
    int pageNo = ApiConstants.initialPage;
    int pageSize = ApiConstants.maxRows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Prefills the login fields in three passes, and each later pass overwrites the earlier one.
     * First the last logged-in user_id, or fixed defaults when there is none. Then a check on the
     * stored phone. Last, the remembered account and password when the remember switch was on. For
     * example, with remember on and loginUser stored as "abc", the field ends as "abc" whatever
     * the first two passes wrote.
     */
    @Override
    protected void initView() {
         // Any exception in this block is swallowed, for example a ClassCastException when a Hawk
         // value is not a String. The screen still opens, with the fields left as far as they got.
         try {
        tvPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPolicy.getPaint().setAntiAlias(true); // 抗锯齿
            if (Hawk.contains("user_id")&&!TextUtils.isEmpty((String) Hawk.get("user_id"))){
                String phone = (String) Hawk.get("user_id");
                loginUser.setText(phone);
            }else {
                loginUser.setText("1001");
                loginPassword.setText("1001");
            }
              if (Hawk.contains("user_phone")&&!TextUtils.isEmpty((String) Hawk.get("user_phone"))){
                  String phon = (String) Hawk.get("user_phone");
                  // A stored phone equal to this one fixed value restores the fixed default
                  // credentials. Any other stored phone clears both fields, so the user must type
                  // them or rely on the remembered values applied next.
                  if (phon.equals("4000000000")){
                      loginUser.setText("1001");
                      loginPassword.setText("1001");
                  }else {
                      loginUser.setText("");
                      loginPassword.setText("");
                  }
            }
            // The remembered values are only applied when the stored flag is true. The flag itself
            // is still shown on the switch when it is false.
            if (Hawk.contains("userAndPas")) {
                boolean check = (Boolean) Hawk.get("userAndPas");
                ck_jzmm.setChecked(check);
                if (check == true) {
                    if (Hawk.contains("loginUser") && !TextUtils.isEmpty((String) Hawk.get("loginUser")))
                        loginUser.setText("" + Hawk.get("loginUser"));
                }
                if (check == true) {
                    if (Hawk.contains("loginPas") && !TextUtils.isEmpty((String) Hawk.get("loginPas")))
                        loginPassword.setText("" + Hawk.get("loginPas"));
                }
            }

             // Permission request at start-up whose result is ignored. requestStoragePermission
             // asks again before a download and acts on the answer there.
             PermissionHelper.getInstance().requestPermissions(LoginActivity.this, permissions, new PermissionHelper.PermissionCallback() {
                 @Override
                 public void onDenied() {

                 }

                 @Override
                 public void onGranted() {

                 }
             });

        }catch (Exception e){}
    }

    @Override
    protected void initData() {
        // Tapping the text label flips the switch and saves the new state at once, so the next
        // initView restores or skips the saved credentials even if no login is attempted.
        tx_jzmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_jzmm.setChecked(ck_jzmm.isChecked() ? false : true);
                Hawk.put("userAndPas", ck_jzmm.isChecked());
            }
        });

        login_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Dispatches the three clickable views. The login case runs a fixed chain of guards, and each
     * guard that fails shows a dialog and returns before anything is sent.
     */
    @OnClick({R.id.log_den, R.id.login_sz, R.id.tv_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.log_den:
                // Without a stored phone there is no server address yet, so the version query
                // runs. Its success always opens the settings dialog where the phone is entered.
                if(!Hawk.contains("user_phone")||TextUtils.isEmpty((String) Hawk.get("user_phone"))){
                    checkVersion("13800000000");
                    return;
                }
                // mall_id is only written by saveMallInfo after a successful store lookup. Until
                // that has happened, login always leads back to the settings dialog.
                if (!Hawk.contains("mall_id")||TextUtils.isEmpty((String) Hawk.get("mall_id"))){
                    showSettingDialog();
                    return;
                }
                if(!ckBox.isChecked()){
                    showConfirmDialog("请先同意用户协议!");
                    return;
                }
                // Copies each non-empty stored label into a BaseApp static field before logging
                // in, so later screens read the latest values. A missing or empty key leaves the
                // current static value as it was.
                if(Hawk.contains("gvPos_sPLj")&&!TextUtils.isEmpty((String) Hawk.get("gvPos_sPLj"))){
                    BaseApp.yesLabel=(String) Hawk.get("gvPos_sPLj");
                }
                if(Hawk.contains("gvPos_mLSz")&&!TextUtils.isEmpty((String) Hawk.get("gvPos_mLSz"))){
                    BaseApp.noRoundingLabel=(String) Hawk.get("gvPos_mLSz");
                }
                if(Hawk.contains("gvPos_wSCl")&&!TextUtils.isEmpty((String) Hawk.get("gvPos_wSCl"))){
                    BaseApp.halfUpRoundingLabel=(String) Hawk.get("gvPos_wSCl");
                }
                if(Hawk.contains("gvPos_wSMlFw")&&!TextUtils.isEmpty((String) Hawk.get("gvPos_wSMlFw"))){
                    BaseApp.checkoutOnlyLabel=(String) Hawk.get("gvPos_wSMlFw");
                }
                if(Hawk.contains("gvPos_jgXs")&&!TextUtils.isEmpty((String) Hawk.get("gvPos_jgXs"))){
                    BaseApp.actualPriceLabel=(String) Hawk.get("gvPos_jgXs");
                }
                if(Hawk.contains("gvPos_jmXz")&&!TextUtils.isEmpty((String) Hawk.get("gvPos_jmXz"))){
                    BaseApp.touchGraphicLabel=(String) Hawk.get("gvPos_jmXz");
                }
                // These boolean flags are copied whenever the key exists, with no empty check. A
                // stored value that is not a Boolean throws a ClassCastException here.
                if(Hawk.contains("gvPos_gjLrGjbz")){
                    BaseApp.debugFlag = (Boolean) Hawk.get("gvPos_gjLrGjbz");
                }
                if(Hawk.contains("gvPos_yybb")){
                    BaseApp.autoConnectFlag = (Boolean) Hawk.get("gvPos_yybb");
                }
                if(Hawk.contains("gvPos_czCzFa")){
                    BaseApp.offlineFlag = (Boolean) Hawk.get("gvPos_czCzFa");
                }
                if(Hawk.contains("gvPos_jfCZ")){
                    BaseApp.printerBusy = (Boolean) Hawk.get("gvPos_jfCZ");
                }
                if(Hawk.contains("gvPos_spBcz")){
                    BaseApp.retryFlag = (Boolean) Hawk.get("gvPos_spBcz");
                }

              // The empty-field check runs only after the labels and flags have been copied, so
              // those copies happen even when the login is refused.
              if(TextUtils.isEmpty(loginUser.getText().toString())||TextUtils.isEmpty(loginPassword.getText().toString())) {
                    showConfirmDialog("登录账号或密码不能为空!");
                  return;
              }
                // Account and password are saved on every attempt, whatever the switch says.
                // initView reads the switch flag to decide whether to put them back.
                Hawk.put("userAndPas", ck_jzmm.isChecked());
                Hawk.put("loginUser", loginUser.getText().toString());
                Hawk.put("loginPas", loginPassword.getText().toString());
                login(loginUser.getText().toString(),loginPassword.getText().toString());
                break;
            case R.id.login_sz:  //手机号设置
                checkVersion("13800000000");
                break;

            case R.id.tv_policy:  //用户协议和隐私政策
                startActivity(new Intent(LoginActivity.this, WebActivity.class));
                break;
        }
    }

    /**
     * Builds the settings dialog, where the phone and store code are entered and the upgrade
     * starts. It shows current and available versions, prefills saved values or fixed defaults,
     * and returns early while mainDialog is still on screen.
     */
    private void showSettingDialog() {
        if (mainDialog != null && mainDialog.isAdded()) {
            return;
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_login_sz, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                ImageView finis_dload_sz = view.findViewById(R.id.finis_dload_sz);
                EditText user_phone = view.findViewById(R.id.user_phone);
                EditText user_shop_id = view.findViewById(R.id.user_shop_id);
                TextView tx_mdName = view.findViewById(R.id.tx_mdName);
                TextView tx_mdid = view.findViewById(R.id.tx_mdid);
                TextView dq_apk = view.findViewById(R.id.dq_apk);
                TextView qx_qpk = view.findViewById(R.id.qx_qpk);

                Button but_bbshengji = view.findViewById(R.id.but_bbshengji);
                Button but_sz = view.findViewById(R.id.but_sz);
                 // Version text appears only after checkVersion has filled versionInfo with at
                 // least one file. The first entry's ver is compared with the fixed current build
                 // text, and a match replaces the "new version" line with the up-to-date message.
                 if(versionInfo!=null&&versionInfo.files.size()>0){
                     dq_apk.setText("当前版本: 22011800035");
                     qx_qpk.setText("全新版本: " + versionInfo.files.get(0).ver);
                     if("22011800035".equals(versionInfo.files.get(0).ver)){
                         qx_qpk.setText("已是最新版本!");
                     }
                 }

                // A saved phone and store code are shown when present, otherwise fixed defaults.
                // The store and shop names are only shown when a lookup has saved them.
                if (Hawk.contains("user_phone")&&!TextUtils.isEmpty((String) Hawk.get("user_phone"))){
                    String phone = (String) Hawk.get("user_phone");
                    user_phone.setText(phone);
                }else {
                    user_phone.setText("4000000000");
                }
                if (Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id"))){
                    String shopId = (String) Hawk.get("mall_id");
                    user_shop_id.setText(shopId);
                }else {
                    user_shop_id.setText("00010001");
                }
                if (Hawk.contains("mall_name")&&!TextUtils.isEmpty((String) Hawk.get("mall_name"))){
                    String mallName = (String) Hawk.get("mall_name");
                    tx_mdName.setText(mallName);
                }
                  if (Hawk.contains("shop_name")&&!TextUtils.isEmpty((String) Hawk.get("shop_name"))){
                    String shypName = (String) Hawk.get("shop_name");
                    tx_mdid.setText(shypName);
                }
                finis_dload_sz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mainDialog != null) {
                            mainDialog.dismiss();
                            mainDialog = null;
                        }
                    }
                });
                // Refuses empty input, saves the phone and store code, then starts the lookup
                // chain: fetchUserInfo stores user_ip, and then saveMallInfo uses it.
                but_sz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      if(TextUtils.isEmpty(user_phone.getText().toString())){
                          showConfirmDialog("手机号码不能为空!");
                          return;
                      }
                      if(TextUtils.isEmpty(user_shop_id.getText().toString())){
                          showConfirmDialog("门店编码不能为空!");
                          return;
                      }
                        Hawk.put("user_phone",user_phone.getText().toString());
                        Hawk.put("user_shop_id",user_shop_id.getText().toString());

                        fetchUserInfo(user_phone.getText().toString(),user_shop_id.getText().toString());
                    }
                });

                // mainDialog is dismissed and cleared before anything else. Otherwise
                // showUpdateDialog, which shares the field, would find it still added and return
                // without showing. An empty or missing file list simply closes the dialog.
                but_bbshengji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainDialog.dismiss();
                        mainDialog = null;
                        if (versionInfo == null || versionInfo.files.size() == 0) {
                            return;
                        }
                        // Only a first-entry version different from the fixed current text leads
                        // to the permission request and the update dialog. A match shows a message
                        // instead.
                        if(!"22011800035".equals(versionInfo.files.get(0).ver)){
                            requestStoragePermission();
                        }else{
                            showConfirmDialog("已经是最新版本");
                        }
                    }
                });


                // Dims the activity behind the dialog to half brightness.
                Window window = mainDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        mainDialog = builder.show(getSupportFragmentManager());
    }


    /**
     * Asks the cloud service for the account behind the phone. The request body is signed through
     * BaseApp.buildSignedPostJson with fixed values and the cloudUserManager operation. On a reply
     * with at least one record, only the non-empty fields of the first record are stored, user_ip
     * among them, and then saveMallInfo continues with the store code. An empty data list stops
     * the chain without any message.
     */
    private void fetchUserInfo(String user_phone,String user_shop_id) {
        // 调用云端接口获取业务源服务器数据库地址、用户名、密码等信息
        String url = ApiConstants.zmCloudApiUrl;
        LoginSettingBean logingSettingBean = new LoginSettingBean();
        logingSettingBean.setUserPhone(user_phone);
        logingSettingBean.setOperation("GET_USER_INFO");
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.buildSignedPostJson("13800000000", "1001",str, ApiConstants.cloudUserManager);
        HttpHelper.postJson(url, postJson, this, true, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                UserList loginBean =gson.fromJson(json, UserList.class);
                if(loginBean.data.size()>0){

                    if(!TextUtils.isEmpty(loginBean.data.get(0).userPhone))
                        Hawk.put("user_phone", loginBean.data.get(0).userPhone);
                    if(!TextUtils.isEmpty(loginBean.data.get(0).userIp))
                        Hawk.put("user_ip", loginBean.data.get(0).userIp);
                    if(!TextUtils.isEmpty(loginBean.data.get(0).mallName))
                        Hawk.put("mall_name", loginBean.data.get(0).mallName);
                    if(!TextUtils.isEmpty(loginBean.data.get(0).userName))
                       Hawk.put("user_name", loginBean.data.get(0).userName);
                    if(!TextUtils.isEmpty(loginBean.data.get(0).partnerPhone)) //业务源所属渠道商
                        Hawk.put("partner_phone", loginBean.data.get(0).partnerPhone);

                        saveMallInfo(user_shop_id);
                }
            }
            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }
            @Override
            public void onError(String error) {
                showConfirmDialog(error);

            }
        });

    }

    /**
     * Drops and recreates every table through DatabaseMaster on the DatabaseManager database. It
     * then calls deleteAll on eleven DAOs of the app's DaoSession, so the local product, user and
     * store data are empty before the next sync. The permission table is not among them;
     * syncClsQxInfo clears that one.
     */
    private void resetDatabase() {
        // 1. 获取数据库
        SQLiteDatabase db = DatabaseManager.getInstance(LoginActivity.this).getDatabase();
        // 2. 获取 DaoMaster
        DatabaseMaster daoMaster = new DatabaseMaster(db);
        // 3. 删除所有表
        DatabaseMaster.dropAllTables(daoMaster.getDatabase(), true);
        // 4. 创建所有表
        DatabaseMaster.createAllTables(daoMaster.getDatabase(), true);

        // 清空业务数据
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
        V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
        Mall_InfoDao mall_infoDao = daoSession.getMallInfoDao();
        T_System_OptionDao t_system_optionDao = daoSession.getSystemOptionDao();
        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
        User_Mall_Cls_InfoDao user_mall_cls_infoDao = daoSession.getUserMallClsInfoDao();
        Pro_Color_Size_InfoDao pro_color_size_infoDao = daoSession.getProColorSizeInfoDao();
        Size_InfoDao size_infoDao = daoSession.getSizeInfoDao();
        Color_InfoDao color_infoDao = daoSession.getColorInfoDao();

        sk_zh_infoDao.deleteAll();
        color_infoDao.deleteAll();
        size_infoDao.deleteAll();
        pro_color_size_infoDao.deleteAll();
        user_mall_cls_infoDao.deleteAll();
        user_infoDao.deleteAll();
        t_system_optionDao.deleteAll();
        mall_infoDao.deleteAll();
        v_pro_unitDao.deleteAll();
        v_mall_pro_infoDao.deleteAll();
        pro_cls_infoDao.deleteAll();
    }

    /**
     * Password-change dialog opened by login() when the password equals the last four digits of
     * the stored phone. The user id is fixed and the old-password field is prefilled from the
     * login field.
     */
    private void showPasswordDialog() {


        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_finish, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                ImageView finis_dload_sz = view.findViewById(R.id.finis_dload_sz);
                TextView psUserId = view.findViewById(R.id.tx_userName);
                EditText psOldPsw = view.findViewById(R.id.tx_userId);
                EditText psNewPsw = view.findViewById(R.id.tx_mallName);
                EditText tx_mallId = view.findViewById(R.id.tx_mallId);
                Button but_tc = view.findViewById(R.id.but_tc);
                psUserId.setText("1001");
                psOldPsw.setText(loginPassword.getText().toString());
                finis_dload_sz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                            passwordDialog = null;
                        }
                    }
                });

                // Two checks run before the request: the new password and its confirmation field
                // (tx_mallId) must match, and the new password must differ from the old one.
                // Either failure shows a message and sends nothing.
                but_tc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!psNewPsw.getText().toString().equals(tx_mallId.getText().toString())){
                            showConfirmDialog("两次输入密码不等");
                            return;
                        }
                        if(psNewPsw.getText().toString().equals(psOldPsw.getText().toString())){
                            showConfirmDialog("密码不能为原登录密码");
                            return;
                        }

                        changePassword(psOldPsw.getText().toString(),psNewPsw.getText().toString(),psUserId.getText().toString());

                    }
                });

                Window window = passwordDialog.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        passwordDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Sends the encrypted change request, using the userChgPsw operation, to the sellMinApi path
     * on the stored user_ip. Without a stored user_ip nothing is sent and no message is shown.
     */
    private void changePassword(String oldPsw,String newPsw,String userid) {
        // 调用门店接口修改登录密码
        ShopLoginSettingBean logingSettingBean = new ShopLoginSettingBean();
        logingSettingBean.oldPassword = oldPsw;
        logingSettingBean.newPassword = newPsw;
        logingSettingBean.userId = userid;
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.encryptPostBody(str, ApiConstants.userChgPsw);
        if(Hawk.contains("user_ip")) {
            String user_ip = (String)Hawk.get( "user_ip");
            String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellMinApi;
            HttpHelper.postJson(Http, postJson, this, true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    // On success the login password field is cleared and the dialog closed. The
                    // login flow does not continue from here, so the user has to log in again with
                    // the new password.
                    showConfirmDialog("更改成功!");
                    loginPassword.setText("");
                    if(passwordDialog!=null&&passwordDialog.isAdded()) {
                        passwordDialog.dismiss();
                        passwordDialog=null;
                    }
                }
                @Override
                public void onFailure(String error) {
                    showConfirmDialog(error);
                }
                @Override
                public void onError(String error) {
                    showConfirmDialog(error);

                }
            });
        }


    }


    /**
     * Looks up the store by its code, using the MALL_ID operation, on the server at user_ip. Only
     * non-empty fields of the first record are stored. mall_id written here is what later lets the
     * login button get past its store check.
     */
    private void saveMallInfo(String user_shop_id) { ////  获取地区  保存门店  信息
        // 调用门店接口保存地址和编码等信息
        ShopLoginSettingBean logingSettingBean = new ShopLoginSettingBean();
        logingSettingBean.mallId = user_shop_id;
        logingSettingBean.operation = "MALL_ID";
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.encryptPostBody(str, ApiConstants.getMallInfo);
        if(Hawk.contains("user_ip")) {
            String user_ip = (String)Hawk.get( "user_ip");
            String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
            HttpHelper.postJson(Http, postJson, this, true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    MallList loginBean =gson.fromJson(json, MallList.class);
                    if(loginBean.data.size()>0){
                         if(!TextUtils.isEmpty(loginBean.data.get(0).areaId))
                           Hawk.put("area_id", loginBean.data.get(0).areaId);
                        if(!TextUtils.isEmpty(loginBean.data.get(0).areaName))
                           Hawk.put("area_name", loginBean.data.get(0).areaName);
                        if(!TextUtils.isEmpty(loginBean.data.get(0).clsId))
                           Hawk.put("cls_id", loginBean.data.get(0).clsId);
                        if(!TextUtils.isEmpty(loginBean.data.get(0).clsName))
                          Hawk.put("cls_name", loginBean.data.get(0).clsName);
                        if(!TextUtils.isEmpty(loginBean.data.get(0).mallId))
                         Hawk.put("mall_id", loginBean.data.get(0).mallId);
                        if(!TextUtils.isEmpty(loginBean.data.get(0).mallName))
                            Hawk.put("shop_name", loginBean.data.get(0).mallName);
                          // Only after a non-empty reply does this close the settings dialog, wipe
                          // the local database for the newly chosen store, and confirm. An empty
                          // reply leaves the dialog open and the data untouched.
                          if (mainDialog!=null){
                            mainDialog.dismiss();
                            mainDialog=null;
                        }

                     resetDatabase();
                     showConfirmDialog("保存成功");
                    }
                }
                @Override
                public void onFailure(String error) {
                    showConfirmDialog(error);
                }
                @Override
                public void onError(String error) {
                    showConfirmDialog(error);

                }
            });
        }


    }


    /**
     * Queries the cloud file service for the app package entry, signing the body with the given
     * phone and the fileUrlManager operation. Every success stores the reply and opens the
     * settings dialog, whether or not a newer version exists.
     */
    private void checkVersion(String phone) {

        // 调用云端接口获取版本信息
        String url = ApiConstants.zmCloudApiUrl;
        VersionQueryBean logingSettingBean = new VersionQueryBean();
        logingSettingBean.fileName = "bykSellPad.apk";
        logingSettingBean.oper = "GET";
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.buildSignedPostJson(phone, "1001",str, ApiConstants.fileUrlManager);
        HttpHelper.postJson(url, postJson, this, true, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                versionInfo=gson.fromJson(json, FileListResponse.class);
                showSettingDialog();
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }
            @Override
            public void onError(String error) {
                showConfirmDialog(error);

            }
        });

    }


    /**
     * Posts the encrypted credentials and the stored mall id (empty when none is stored), using
     * the userLogin operation, to the sellManagerApi path on the stored user_ip. On success it
     * saves the session values and then chooses between the password dialog and the permission
     * sync.
     */
    private void login(String username, String password) {
        // 调用登录业务数据库接口
        LoginBean logingSettingBean = new LoginBean();
        if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id"))){
            logingSettingBean.mallId = (String) Hawk.get("mall_id");
        }else  {
            logingSettingBean.mallId = "";
        }
        logingSettingBean.userId = username;
        logingSettingBean.userPassword = password;
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.encryptPostBody(str, ApiConstants.userLogin);

            String user_ip = (String)Hawk.get( "user_ip");
            String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
            HttpHelper.postJson(Http, postJson, this, true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String json) {
                   loginResponse = gson.fromJson(json, LoginResponse.class);
                    // Token, user id, name, password and main_url are each stored only when
                    // non-empty. An empty field therefore leaves the value from an earlier login
                    // in place.
                    if(loginResponse.userInfo.size()>0){
                        if(!TextUtils.isEmpty(loginResponse.token))
                        Hawk.put("token", loginResponse.token);
                        if(!TextUtils.isEmpty(loginResponse.userInfo.get(0).userId))
                        Hawk.put("user_id", loginResponse.userInfo.get(0).userId);
                        if(!TextUtils.isEmpty(loginResponse.userInfo.get(0).userName))
                        Hawk.put("user_name", loginResponse.userInfo.get(0).userName);
                        if(!TextUtils.isEmpty(loginResponse.userInfo.get(0).userPsw))
                        Hawk.put("user_psw", loginResponse.userInfo.get(0).userPsw);
                        if(loginResponse.userRegInfo.size()>0&&!TextUtils.isEmpty(loginResponse.userRegInfo.get(0).mainUrl))
                        Hawk.put("main_url", loginResponse.userRegInfo.get(0).mainUrl);

                    }
                    // When the reply has no channel record, the five channel keys are deleted so
                    // values from an earlier account do not linger.
                    if(loginResponse.onlineSkZhInfo.size()>0){  ////渠道商信息
                        if(!TextUtils.isEmpty(loginResponse.onlineSkZhInfo.get(0).zhName))
                            Hawk.put("zh_name",loginResponse.onlineSkZhInfo.get(0).zhName);
                        if(!TextUtils.isEmpty(loginResponse.onlineSkZhInfo.get(0).zhUserPhone))
                            Hawk.put("zh_user_phone",loginResponse.onlineSkZhInfo.get(0).zhUserPhone);
                        if(!TextUtils.isEmpty(loginResponse.onlineSkZhInfo.get(0).zhUserName))
                            Hawk.put("zh_user_name",loginResponse.onlineSkZhInfo.get(0).zhUserName);
                        if(!TextUtils.isEmpty(loginResponse.onlineSkZhInfo.get(0).chgPersonPhone))
                            Hawk.put("chg_person_phone",loginResponse.onlineSkZhInfo.get(0).chgPersonPhone);
                        if(!TextUtils.isEmpty(loginResponse.onlineSkZhInfo.get(0).chgPerson))
                            Hawk.put("chg_person",loginResponse.onlineSkZhInfo.get(0).chgPerson);
                    }else {
                        Hawk.delete("zh_name");
                        Hawk.delete("zh_user_phone");
                        Hawk.delete("zh_user_name");
                        Hawk.delete("chg_person_phone");
                        Hawk.delete("chg_person");
                    }
                    // Forces a password change only for the fixed default account whose password
                    // equals the last four characters of the stored phone. For example, phone
                    // "12345678901" gives "8901", and password "8901" opens the dialog. Every
                    // other case goes straight to the permission sync. The stored phone must be at
                    // least four characters long, or substring throws.
                    if (loginUser.getText().toString().equals("1001")){ ////密码为用户手机号后四位时要求修改密码
                      if (  Hawk.contains("user_phone") &&!TextUtils.isEmpty((String) Hawk.get("user_phone"))){
                          String mTestPhon = (String) Hawk.get("user_phone");
                          String loginPhone=mTestPhon.substring(mTestPhon.length() - 4, mTestPhon.length());
                          if (loginPassword.getText().toString().equals(loginPhone)){
                              showPasswordDialog();
                          }else {
                              syncClsQxInfo();
                          }
                      }else {
                          syncClsQxInfo();
                      }
                    }else {
                        syncClsQxInfo();
                    }
                }

                @Override
                public void onFailure(String error) {
                    showConfirmDialog(error);
                }
                @Override
                public void onError(String error) {
                    showConfirmDialog(error);

                }
            });

    }

    ///同步员工权限///////////////////////////////////////////////////////////////
    private void syncClsQxInfo(){ //同步查询员工权限
        // Empties the local permission table before the first page so the sync replaces its
        // contents instead of merging them. It then starts at the initial page with a fixed
        // lastChgTime constant.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        User_Cls_Qx_InfoDao  user_cls_qx_infoDao =daoSession.getUserClsQxInfoDao();

        user_cls_qx_infoDao.deleteAll();
        pageNo = ApiConstants.initialPage;
        String  chgTime ="1995-02-03 04:05:21";
        requestSyncTable("USER_CLS_QX_INFO",""+pageSize, "" + pageNo, true,""+chgTime,"正在获取员工权限");
    }

    /**
     * Fetches one page of the named table. The request body holds the table name, the stored mall
     * id when present, the page size, the page number and lastChgTime, and is encrypted with the
     * getBaseData operation. It goes to the sellQueryApi path on user_ip. Each page reuses the
     * loading dialog and only changes its title.
     */
    private void requestSyncTable(String table_name,String page_size, String no_page, boolean showloading,String tim, String title) {
        if (loadingDialog!=null) {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
        }else{
            loadingPanel = new KeyboardPanel();
            loadingDialog = loadingPanel.createLoadingDialog(this, title);
            loadingDialog.show();
        }
        if(loadingPanel!=null)
            KeyboardPanel.setLoadingTitle(title);
        String url = ApiConstants.sellQueryApi;
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id")))
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        gysInfoBean.pageSize = page_size;
        gysInfoBean.pageNo = no_page;
        gysInfoBean.lastChgTime = tim;
        Gson gson=new Gson();
        String str=gson.toJson(gysInfoBean);
        String postJson = BaseApp.encryptPostBody(str,ApiConstants.getBaseData);
        String user_ip = (String)Hawk.get( "user_ip");
        String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + url;
        HttpHelper.postWithTitle(Http, postJson, this, showloading,title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String json) {
                // The loading dialog is handed over so that handleSyncResult can close it once the
                // last page is in.
                handleSyncResult(json, table_name, loadingDialog);
            }

            @Override
            public void onFailure(String error) {
                // A failed page closes the loading dialog and ends the sync. pageNo keeps the page
                // that failed, and no navigation happens.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                showConfirmDialog(error);

            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                showConfirmDialog(error);

            }
        });
    }


    /**
     * Writes each page with insertOrReplaceInTx, so a repeated key overwrites the row instead of
     * failing. The first item's getTp value, parsed as an int, is the total page count, and the
     * sync ends when it equals pageNo. For example, with pageNo at 1 and tp "3", pages 2 and 3 are
     * requested next; when page 3 arrives the counts match and the next screen opens. A
     * non-numeric tp throws NumberFormatException.
     */
    private void handleSyncResult(String json, String Table_name, Dialog dialog) {
        Gson gson=new Gson();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String chgTime = "1995-02-03 04:05:21";
        ClassPermissionListResponse tableBody=gson.fromJson(json, ClassPermissionListResponse.class);
       User_Cls_Qx_InfoDao  user_cls_qx_infoDao =daoSession.getUserClsQxInfoDao();
        user_cls_qx_infoDao.insertOrReplaceInTx(tableBody.items);

        if (tableBody.items.size()>0)
            // 已到最后一页时结束同步，否则继续请求下一页
            if (Integer.parseInt(tableBody.items.get(0).getTp() )==pageNo) {
                pageNo = 1;
                T_Cx_MasterDao cxMasterDao = daoSession.getCxMasterDao();
                QueryBuilder<ExchangeItem> qb = cxMasterDao.queryBuilder();
                List<ExchangeItem> cxes = qb.list();
                if(cxes.size()>0){
                    cxes.get(cxes.size()-1).getChgTime();
                }

                // The loading dialog is closed before the next activity starts. pageNo was set
                // back to 1 just above, so a later sync starts fresh.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
             ////////////成功登录转到主页////////////////////////////////////////////////////////////////
              if (loginResponse!= null&&loginResponse.userInfo.size()>0){
                  // The first user's loginShowJm picks the destination. "零售收银" opens MainActivity.
                  // "管理后台统计首页" and "管理后台基础资料" open BackStageActivity with selHt 0 and 1. Any other
                  // value opens MainActivity. Without a stored response or user record the screen
                  // stays, with the dialog already closed.
                  if (loginResponse.userInfo.get(0).loginShowJm.equals("零售收银")) {
                      startActivity(new Intent(LoginActivity.this, MainActivity.class));
                      finish();
                  }else if (loginResponse.userInfo.get(0).loginShowJm.equals("管理后台统计首页")){
                      Intent intent = new Intent(LoginActivity.this, BackStageActivity.class);
                      intent.putExtra("selHt", 0);
                      startActivity(intent);
                      finish();
                  }else if (loginResponse.userInfo.get(0).loginShowJm.equals("管理后台基础资料")){
                      Intent intent = new Intent(LoginActivity.this, BackStageActivity.class);
                      intent.putExtra("selHt", 1);
                      startActivity(intent);
                      finish();
                  }else{
                      startActivity(new Intent(this, MainActivity.class));
                      finish();
                  }
            }
            }else {
                // Requests the next page of the same table with the same constant time. The title
                // shows progress as page number over total, for example "2/3".
                pageNo = pageNo + 1;
                requestSyncTable("USER_CLS_QX_INFO",  "" + pageSize, "" + pageNo, true,chgTime,"正在下载员工权限"+""+pageNo+"/"+Integer.parseInt(tableBody.items.get(0).getTp() ));
            }

        else {  //没有数据
            //////隐藏进度条
            if (dialog != null && dialog.isShowing()) {
                // An empty page also ends the sync and uses the same navigation rules as the
                // last-page case above.
                dialog.dismiss();
            }
            if (loginResponse!= null&&loginResponse.userInfo.size()>0){
                if (loginResponse.userInfo.get(0).loginShowJm.equals("零售收银")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }else if (loginResponse.userInfo.get(0).loginShowJm.equals("管理后台统计首页")){
                    Intent intent = new Intent(LoginActivity.this, BackStageActivity.class);
                    intent.putExtra("selHt", 0);
                    startActivity(intent);
                    finish();
                }else if (loginResponse.userInfo.get(0).loginShowJm.equals("管理后台基础资料")){
                    Intent intent = new Intent(LoginActivity.this, BackStageActivity.class);
                    intent.putExtra("selHt", 1);
                    startActivity(intent);
                    finish();
                }else{
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Drops the mainDialog reference when the activity is destroyed; the dialog itself is not
     * dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainDialog != null) {
            mainDialog = null;
        }

    }


    /**
     * Asks for the storage permissions before downloading. A refusal shows a message and closes
     * the login screen. A grant opens the update dialog with the first file's url and version when
     * versionInfo has one.
     */
    private void requestStoragePermission(){

        Map<Integer, Boolean> mapPremission = new HashMap<>();
        PermissionHelper.getInstance().requestPermissions(LoginActivity.this, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied() {
                showConfirmDialog("权限被拒绝，无法下载");

                finish();
            }

            @Override
            public void onGranted() {
                if (versionInfo!=null&&versionInfo.files.size()>0) {
                    showUpdateDialog(versionInfo.files.get(0).url, versionInfo.files.get(0).ver);
                }
            }
        });
    }


    /**
     * Update prompt, shown in mainDialog, that only its buttons can close because cancelable is
     * false. The text is the new version string.
     */
    @SuppressLint("Range")
    private void showUpdateDialog(String link,String var) {
        if (mainDialog != null && mainDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.setGravity(Gravity.CENTER);
        builder.setRadius(8);
        builder.setWidth(400);
        builder.setMaxHeight(300);
        builder.setTitle("版本更新");
        builder.setCancelable(false);
        builder.setTitleColor(Color.parseColor("#03A9F4"));

        builder.configTitle(new ConfigTitle() {
            @Override
            public void onConfig(@NonNull TitleParams params) {
                params.textSize = 12;
                params.styleText = 1;
            }
        });
        builder.setText(var);
        builder.setTextColor(Color.parseColor("#656668"));
        builder.configText(new ConfigText() {
            @Override
            public void onConfig(@NonNull TextParams params) {
                params.textSize = 12;
                params.height = 30;
            }
        });

        // Order on accepting: drop and recreate all tables, close the prompt, show the progress
        // dialog, start the download, and finally clear the DAOs through resetDatabase.
        builder.setPositive("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1. 获取数据库
                SQLiteDatabase db = DatabaseManager.getInstance(LoginActivity.this).getDatabase();
                // 2. 获取 DaoMaster
                DatabaseMaster daoMaster = new DatabaseMaster(db);
                // 3. 删除所有表
                DatabaseMaster.dropAllTables(daoMaster.getDatabase(), true);
                // 4. 创建所有表
                DatabaseMaster.createAllTables(daoMaster.getDatabase(), true);
                mainDialog.dismiss();
                showDownloadDialog();
                downloadApk(link,"bykSellPad.apk");
                resetDatabase();
            }
        });
        builder.configPositive(new ConfigButton() {
            @Override
            public void onConfig(@NonNull ButtonParams params) {
                params.textColor = Color.parseColor("#FFFA5570");
                params.textSize = 12;
                params.height = 50;
            }
        });
        builder.setNegative("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        builder.configNegative(new ConfigButton() {
            @Override
            public void onConfig(@NonNull ButtonParams params) {
                params.textColor = Color.parseColor("#111111");
                params.textSize = 12;
                params.height = 50;
            }
        });
        mainDialog = builder.show(getSupportFragmentManager());

    }

    /**
     * 显示下载弹窗
     */
    private void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new DownloadProgressDialog(this);
        }
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    /**
     * 关闭下载弹窗
     */
    private void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

     /* 下载apk文件
     */
    private void downloadApk(String Url,String collection) {

         // The saved file name comes from getApkSavePath applied to the passed name, and the same
         // path is later handed to installApk.
         String saveFilePath = getApkSavePath(collection);

         FileDownloader.getInstance().download(Url, saveFilePath, null, new DownloadListener() {
            @Override
            public void onStart(long fullLength) {

            }

            @Override
            public void onProgress(long byteWritten, long contentLength, float progress, float netSpeed) {

                // Float division keeps the fraction before scaling. For example, 2,500,000 of
                // 10,000,000 bytes gives 0.25 × 100 = 25. A zero contentLength makes the float
                // quotient infinite or NaN, which casts to Integer.MAX_VALUE or 0.
                int int1 = (int) ((float) byteWritten / contentLength * 100);

                downloadDialog.setProgress(int1);
            }

            @Override
            public void onFinish() {
                // The progress dialog is closed, and the installer is launched on the same saved
                // path.
                dismissDownloadDialog();
                LogUtils.d("下载存储路径" + saveFilePath);
                installApk(saveFilePath);  //启动安装
            }
        });
    }
    /**
     * 根据url获取apk存储路径
     */
    public static String getApkSavePath(String fileUrl) {
        // Keeps the text after the last slash, for example "a/b/x.apk" gives "x.apk". With no
        // slash, lastIndexOf returns -1 and the whole string is kept. The file goes into the
        // Download folder of external storage.
        String fileNam = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
        String newFilePath =  Environment.getExternalStorageDirectory() + "/Download/" + fileNam;


        return newFilePath;
    }

    public void installApk(String apkPath) {
        File apkfile = new File(apkPath);
        Intent installApp = new Intent(Intent.ACTION_VIEW);
        installApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // authority 需与清单中声明的 FileProvider 一致
            Uri contentUri = FileProvider.getUriForFile(context, "com.quarator.bykSellPad.fileProvider", apkfile);

            installApp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installApp.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installApp.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        context.startActivity(installApp);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,grantResults);
        // The parameter named permissions hides the field, so this.permissions is needed to hand
        // PermissionHelper the activity's own request array together with the grant results.
        PermissionHelper.getInstance().handlePermissionResult(LoginActivity.this, requestCode, this.permissions, grantResults);
    }


}

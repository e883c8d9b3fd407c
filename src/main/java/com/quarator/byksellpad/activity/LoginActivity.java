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
import com.quarator.byksellpad.greendao.ClassPermission;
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
import app.net.list.EntityListResponseV;

import f.n.a.d_2;
import f.n.a.m.k_2;
import f.n.a.m.l_2;
import f.o.a.g_2;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private f.n.a.b_2 mainDialog;
    private FileListResponse versionInfo;
    private LoginResponse loginResponse;
    private f.n.a.b_2 passwordDialog; ////密码修改
    private Dialog loadingDialog; ////数据加载
    private KeyboardPanel loadingPanel;
    private DownloadProgressDialog downloadDialog;
    protected String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    int pageNo = ApiConstants.initialPage;
    int pageSize = ApiConstants.maxRows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
         try {
        tvPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPolicy.getPaint().setAntiAlias(true); // 抗锯齿
            if (g_2.b("user_id")&&!TextUtils.isEmpty((String) g_2.d("user_id"))){
                String phone = (String) g_2.d("user_id");
                loginUser.setText(phone);
            }else {
                loginUser.setText("1001");
                loginPassword.setText("1001");
            }
              if (g_2.b("user_phone")&&!TextUtils.isEmpty((String) g_2.d("user_phone"))){
                  String phon = (String) g_2.d("user_phone");
                  if (phon.equals("4000000000")){
                      loginUser.setText("1001");
                      loginPassword.setText("1001");
                  }else {
                      loginUser.setText("");
                      loginPassword.setText("");
                  }
            }
            if (g_2.b("userAndPas")) {
                boolean check = (Boolean) g_2.d("userAndPas");
                ck_jzmm.setChecked(check);
                if (check == true) {
                    if (g_2.b("loginUser") && !TextUtils.isEmpty((String) g_2.d("loginUser")))
                        loginUser.setText("" + g_2.d("loginUser"));
                }
                if (check == true) {
                    if (g_2.b("loginPas") && !TextUtils.isEmpty((String) g_2.d("loginPas")))
                        loginPassword.setText("" + g_2.d("loginPas"));
                }
            }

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
        tx_jzmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_jzmm.setChecked(ck_jzmm.isChecked() ? false : true);
                g_2.g("userAndPas", ck_jzmm.isChecked());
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
    public boolean useImmersiveBar() {
        return true;
    }

    @Override
    public float getBarAlpha() {
        return 0;
    }

    @OnClick({R.id.log_den, R.id.login_sz, R.id.tv_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.log_den:
                if(!g_2.b("user_phone")||TextUtils.isEmpty((String) g_2.d("user_phone"))){
                    checkVersion("13800000000");
                    return;
                }
                if (!g_2.b("mall_id")||TextUtils.isEmpty((String) g_2.d("mall_id"))){
                    showSettingDialog();
                    return;
                }
                if(!ckBox.isChecked()){
                    showConfirmDialog("请先同意用户协议!");
                    return;
                }
                if(g_2.b("gvPos_sPLj")&&!TextUtils.isEmpty((String) g_2.d("gvPos_sPLj"))){
                    BaseApp.yesLabel=(String) g_2.d("gvPos_sPLj");
                }
                if(g_2.b("gvPos_mLSz")&&!TextUtils.isEmpty((String) g_2.d("gvPos_mLSz"))){
                    BaseApp.noRoundingLabel=(String) g_2.d("gvPos_mLSz");
                }
                if(g_2.b("gvPos_wSCl")&&!TextUtils.isEmpty((String) g_2.d("gvPos_wSCl"))){
                    BaseApp.halfUpRoundingLabel=(String) g_2.d("gvPos_wSCl");
                }
                if(g_2.b("gvPos_wSMlFw")&&!TextUtils.isEmpty((String) g_2.d("gvPos_wSMlFw"))){
                    BaseApp.checkoutOnlyLabel=(String) g_2.d("gvPos_wSMlFw");
                }
                if(g_2.b("gvPos_jgXs")&&!TextUtils.isEmpty((String) g_2.d("gvPos_jgXs"))){
                    BaseApp.actualPriceLabel=(String) g_2.d("gvPos_jgXs");
                }
                if(g_2.b("gvPos_jmXz")&&!TextUtils.isEmpty((String) g_2.d("gvPos_jmXz"))){
                    BaseApp.touchGraphicLabel=(String) g_2.d("gvPos_jmXz");
                }
                if(g_2.b("gvPos_gjLrGjbz")){
                    BaseApp.debugFlag = (Boolean) g_2.d("gvPos_gjLrGjbz");
                }
                if(g_2.b("gvPos_yybb")){
                    BaseApp.autoConnectFlag = (Boolean) g_2.d("gvPos_yybb");
                }
                if(g_2.b("gvPos_czCzFa")){
                    BaseApp.offlineFlag = (Boolean) g_2.d("gvPos_czCzFa");
                }
                if(g_2.b("gvPos_jfCZ")){
                    BaseApp.printerBusy = (Boolean) g_2.d("gvPos_jfCZ");
                }
                if(g_2.b("gvPos_spBcz")){
                    BaseApp.retryFlag = (Boolean) g_2.d("gvPos_spBcz");
                }

              if(TextUtils.isEmpty(loginUser.getText().toString())||TextUtils.isEmpty(loginPassword.getText().toString())) {
                    showConfirmDialog("登录账号或密码不能为空!");
                  return;
              }
                g_2.g("userAndPas", ck_jzmm.isChecked());
                g_2.g("loginUser", loginUser.getText().toString());
                g_2.g("loginPas", loginPassword.getText().toString());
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

    private void showSettingDialog() {
        if (mainDialog != null && mainDialog.Z()) {
            return;
        }

        d_2.b_2 builder = new d_2.b_2();
        builder.j(R.layout.dloag_login_sz, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                ImageView finis_dload_sz = (ImageView) view.findViewById(R.id.finis_dload_sz);
                EditText user_phone = (EditText) view.findViewById(R.id.user_phone);
                EditText user_shop_id = (EditText) view.findViewById(R.id.user_shop_id);
                TextView tx_mdName = (TextView) view.findViewById(R.id.tx_mdName);
                TextView tx_mdid = (TextView) view.findViewById(R.id.tx_mdid);
                TextView dq_apk = (TextView) view.findViewById(R.id.dq_apk);
                TextView qx_qpk = (TextView) view.findViewById(R.id.qx_qpk);

                Button but_bbshengji = (Button) view.findViewById(R.id.but_bbshengji);
                Button but_sz = (Button) view.findViewById(R.id.but_sz);
                 if(versionInfo!=null&&versionInfo.files.size()>0){
                     dq_apk.setText("当前版本: 22011800035");
                     qx_qpk.setText("全新版本: " + versionInfo.files.get(0).version);
                     if("22011800035".equals(versionInfo.files.get(0).version)){
                         qx_qpk.setText("已是最新版本!");
                     }
                 }

                if (g_2.b("user_phone")&&!TextUtils.isEmpty((String) g_2.d("user_phone"))){
                    String phone = (String) g_2.d("user_phone");
                    user_phone.setText(phone);
                }else {
                    user_phone.setText("4000000000");
                }
                if (g_2.b("mall_id")&&!TextUtils.isEmpty((String) g_2.d("mall_id"))){
                    String shopId = (String) g_2.d("mall_id");
                    user_shop_id.setText(shopId);
                }else {
                    user_shop_id.setText("00010001");
                }
                if (g_2.b("mall_name")&&!TextUtils.isEmpty((String) g_2.d("mall_name"))){
                    String mallName = (String) g_2.d("mall_name");
                    tx_mdName.setText(mallName);
                }
                  if (g_2.b("shop_name")&&!TextUtils.isEmpty((String) g_2.d("shop_name"))){
                    String shypName = (String) g_2.d("shop_name");
                    tx_mdid.setText(shypName);
                }
                finis_dload_sz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mainDialog != null) {
                            mainDialog.b();
                            mainDialog = null;
                        }
                    }
                });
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
                        g_2.g("user_phone",user_phone.getText().toString());
                        g_2.g("user_shop_id",user_shop_id.getText().toString());

                        fetchUserInfo(user_phone.getText().toString(),user_shop_id.getText().toString());
                    }
                });

                but_bbshengji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainDialog.b();
                        if (versionInfo == null || versionInfo.files.size() == 0) {
                            return;
                        }
                        if(!"22011800035".equals(versionInfo.files.get(0).version)){
                            requestStoragePermission();
                        }else{
                            showConfirmDialog("已经是最新版本");
                        }
                    }
                });


                Window window = mainDialog.C1().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        mainDialog = builder.v(getSupportFragmentManager());
    }


    private void fetchUserInfo(String user_phone,String user_shop_id) {
        // 调用云端接口获取业务源服务器数据库地址、用户名、密码等信息
        String url = ApiConstants.zmCloudApiUrl;
        LoginSettingBean logingSettingBean = new LoginSettingBean();
        logingSettingBean.setPhone(user_phone);
        logingSettingBean.setType("GET_USER_INFO");
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.buildSignedPostJson("13800000000", "1001",str, ApiConstants.cloudUserManager);
        HttpHelper.postJson(url, postJson, this, true, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                UserList loginBean =gson.fromJson(json, UserList.class);
                if(loginBean.users.size()>0){

                    if(!TextUtils.isEmpty(loginBean.users.get(0).phone))
                        g_2.g("user_phone", loginBean.users.get(0).phone);
                    if(!TextUtils.isEmpty(loginBean.users.get(0).ip))
                        g_2.g("user_ip", loginBean.users.get(0).ip);
                    if(!TextUtils.isEmpty(loginBean.users.get(0).mallName))
                        g_2.g("mall_name", loginBean.users.get(0).mallName);
                    if(!TextUtils.isEmpty(loginBean.users.get(0).userName))
                       g_2.g("user_name", loginBean.users.get(0).userName);
                    if(!TextUtils.isEmpty(loginBean.users.get(0).partnerPhone)) //业务源所属渠道商
                        g_2.g("partner_phone", loginBean.users.get(0).partnerPhone);

                        saveMallInfo(user_shop_id);
                        resetDatabase();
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

    private void showPasswordDialog() {


        d_2.b_2 builder = new d_2.b_2();
        builder.j(R.layout.dloag_finish, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                ImageView finis_dload_sz = (ImageView) view.findViewById(R.id.finis_dload_sz);
                TextView psUserId = (TextView) view.findViewById(R.id.tx_userName);
                EditText psOldPsw = (EditText) view.findViewById(R.id.tx_userId);
                EditText psNewPsw = (EditText) view.findViewById(R.id.tx_mallName);
                EditText tx_mallId = (EditText) view.findViewById(R.id.tx_mallId);
                Button but_tc = (Button) view.findViewById(R.id.but_tc);
                psUserId.setText("1001");
                psOldPsw.setText(loginPassword.getText().toString());
                finis_dload_sz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passwordDialog != null) {
                            passwordDialog.b();
                            passwordDialog = null;
                        }
                    }
                });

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

                Window window = passwordDialog.C1().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        passwordDialog = builder.v(getSupportFragmentManager());
    }

    private void changePassword(String oldPsw,String newPsw,String userid) {
        // 调用门店接口修改登录密码
        ShopLoginSettingBean logingSettingBean = new ShopLoginSettingBean();
        logingSettingBean.oldPsw = oldPsw;
        logingSettingBean.newPsw = newPsw;
        logingSettingBean.userId = userid;
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.encryptPostBody(str, ApiConstants.userChgPsw);
        if(g_2.b("user_ip")) {
            String user_ip = (String)g_2.d( "user_ip");
            String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellMinApi;
            HttpHelper.postJson(Http, postJson, this, true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    showConfirmDialog("更改成功!");
                    loginPassword.setText("");
                    if(passwordDialog!=null&&passwordDialog.Z()) {
                        passwordDialog.b();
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


    private void saveMallInfo(String user_shop_id) { ////  获取地区  保存门店  信息
        // 调用门店接口保存地址和编码等信息
        ShopLoginSettingBean logingSettingBean = new ShopLoginSettingBean();
        logingSettingBean.mallId = user_shop_id;
        logingSettingBean.type = "MALL_ID";
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.encryptPostBody(str, ApiConstants.getMallInfo);
        if(g_2.b("user_ip")) {
            String user_ip = (String)g_2.d( "user_ip");
            String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
            HttpHelper.postJson(Http, postJson, this, true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String json) {
                    MallList loginBean =gson.fromJson(json, MallList.class);
                    if(loginBean.malls.size()>0){
                         if(!TextUtils.isEmpty(loginBean.malls.get(0).areaId))
                           g_2.g("area_id", loginBean.malls.get(0).areaId);
                        if(!TextUtils.isEmpty(loginBean.malls.get(0).areaName))
                           g_2.g("area_name", loginBean.malls.get(0).areaName);
                        if(!TextUtils.isEmpty(loginBean.malls.get(0).clsId))
                           g_2.g("cls_id", loginBean.malls.get(0).clsId);
                        if(!TextUtils.isEmpty(loginBean.malls.get(0).clsName))
                          g_2.g("cls_name", loginBean.malls.get(0).clsName);
                        if(!TextUtils.isEmpty(loginBean.malls.get(0).mallId))
                         g_2.g("mall_id", loginBean.malls.get(0).mallId);
                        if(!TextUtils.isEmpty(loginBean.malls.get(0).shopName))
                            g_2.g("shop_name", loginBean.malls.get(0).shopName);
                          if (mainDialog!=null){
                            mainDialog.b();
                            mainDialog=null;
                        }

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


    private void checkVersion(String phone) {

        // 调用云端接口获取版本信息
        String url = ApiConstants.zmCloudApiUrl;
        VersionQueryBean logingSettingBean = new VersionQueryBean();
        logingSettingBean.fileName = "bykSellPad.apk";
        logingSettingBean.type = "GET";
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


    private void login(String username, String password) {
        // 调用登录业务数据库接口
        LoginBean logingSettingBean = new LoginBean();
        if(g_2.b("mall_id")&&!TextUtils.isEmpty((String) g_2.d("mall_id"))){
            logingSettingBean.mallId = (String) g_2.d("mall_id");
        }else  {
            logingSettingBean.mallId = "";
        }
        logingSettingBean.userId = username;
        logingSettingBean.password = password;
        Gson gson=new Gson();
        String str=gson.toJson(logingSettingBean);
        String postJson = BaseApp.encryptPostBody(str, ApiConstants.userLogin);

            String user_ip = (String)g_2.d( "user_ip");
            String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
            HttpHelper.postJson(Http, postJson, this, true, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String json) {
                   loginResponse = gson.fromJson(json, LoginResponse.class);
                    if(loginResponse.users.size()>0){
                        if(!TextUtils.isEmpty(loginResponse.token))
                        g_2.g("token", loginResponse.token);
                        if(!TextUtils.isEmpty(loginResponse.users.get(0).userId))
                        g_2.g("user_id", loginResponse.users.get(0).userId);
                        if(!TextUtils.isEmpty(loginResponse.users.get(0).userName))
                        g_2.g("user_name", loginResponse.users.get(0).userName);
                        if(!TextUtils.isEmpty(loginResponse.users.get(0).password))
                        g_2.g("user_psw", loginResponse.users.get(0).password);
                        if(!TextUtils.isEmpty(loginResponse.urls.get(0).url))
                        g_2.g("main_url", loginResponse.urls.get(0).url);

                    }
                    if(loginResponse.partners.size()>0){  ////渠道商信息
                        if(!TextUtils.isEmpty(loginResponse.partners.get(0).zhName))
                            g_2.g("zh_name",loginResponse.partners.get(0).zhName);
                        if(!TextUtils.isEmpty(loginResponse.partners.get(0).zhUserPhone))
                            g_2.g("zh_user_phone",loginResponse.partners.get(0).zhUserPhone);
                        if(!TextUtils.isEmpty(loginResponse.partners.get(0).zhUserName))
                            g_2.g("zh_user_name",loginResponse.partners.get(0).zhUserName);
                        if(!TextUtils.isEmpty(loginResponse.partners.get(0).chgPersonPhone))
                            g_2.g("chg_person_phone",loginResponse.partners.get(0).chgPersonPhone);
                        if(!TextUtils.isEmpty(loginResponse.partners.get(0).chgPerson))
                            g_2.g("chg_person",loginResponse.partners.get(0).chgPerson);
                    }else {
                        g_2.c("zh_name");
                        g_2.c("zh_user_phone");
                        g_2.c("zh_user_name");
                        g_2.c("chg_person_phone");
                        g_2.c("chg_person");
                    }
                    if (loginUser.getText().toString().equals("1001")){ ////密码为用户手机号后四位时要求修改密码
                      if (  g_2.b("user_phone") &&!TextUtils.isEmpty((String) g_2.d("user_phone"))){
                          String mTestPhon = (String) g_2.d("user_phone");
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
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        User_Cls_Qx_InfoDao  user_cls_qx_infoDao =daoSession.getUserClsQxInfoDao();

        user_cls_qx_infoDao.deleteAll();
        String  chgTime ="1995-02-03 04:05:21";
        requestSyncTable("USER_CLS_QX_INFO",""+pageSize, "" + pageNo, true,""+chgTime,"正在获取员工权限");
    }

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
        if(g_2.b("mall_id")&&!TextUtils.isEmpty((String) g_2.d("mall_id")))
            gysInfoBean.mallId = (String) g_2.d("mall_id");
        gysInfoBean.pageSize = page_size;
        gysInfoBean.pageNo = no_page;
        gysInfoBean.chgTime = tim;
        Gson gson=new Gson();
        String str=gson.toJson(gysInfoBean);
        String postJson = BaseApp.encryptPostBody(str,ApiConstants.getBaseData);
        String user_ip = (String)g_2.d( "user_ip");
        String Http= ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + url;
        HttpHelper.postWithTitle(Http, postJson, this, showloading,title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String json) {
                handleSyncResult(json, table_name, loadingDialog);
            }

            @Override
            public void onFailure(String error) {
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


    private void handleSyncResult(String json, String Table_name, Dialog dialog) {
        Gson gson=new Gson();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String chgTime = "1995-02-03 04:05:21";
        EntityListResponseV tableBody=gson.fromJson(json, EntityListResponseV.class);
       User_Cls_Qx_InfoDao  user_cls_qx_infoDao =daoSession.getUserClsQxInfoDao();
        user_cls_qx_infoDao.insertOrReplaceInTx(tableBody.items);

        QueryBuilder<ClassPermission> tableQueryBuilder = user_cls_qx_infoDao.queryBuilder();
        List<ClassPermission> qxes = tableQueryBuilder.list();
        if(qxes.size()>0)
        chgTime=qxes.get(qxes.size()-1).getChgTime();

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

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
             ////////////成功登录转到主页////////////////////////////////////////////////////////////////
              if (loginResponse!= null&&loginResponse.users.size()>0){
                  if (loginResponse.users.get(0).menu.equals("零售收银")) {
                      startActivity(new Intent(LoginActivity.this, MainActivity.class));
                      finish();
                  }else if (loginResponse.users.get(0).menu.equals("管理后台统计首页")){
                      Intent intent = new Intent(LoginActivity.this, BackStageActivity.class);
                      intent.putExtra("selHt", 0);
                      startActivity(intent);
                      finish();
                  }else if (loginResponse.users.get(0).menu.equals("管理后台基础资料")){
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
                pageNo = pageNo + 1;
                requestSyncTable("USER_CLS_QX_INFO",  "" + pageSize, "" + pageNo, true,chgTime,"正在下载员工权限"+""+pageNo+"/"+Integer.parseInt(tableBody.items.get(0).getTp() ));
            }

        else {  //没有数据
            //////隐藏进度条
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (loginResponse!= null&&loginResponse.users.size()>0){
                if (loginResponse.users.get(0).menu.equals("零售收银")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }else if (loginResponse.users.get(0).menu.equals("管理后台统计首页")){
                    Intent intent = new Intent(LoginActivity.this, BackStageActivity.class);
                    intent.putExtra("selHt", 0);
                    startActivity(intent);
                    finish();
                }else if (loginResponse.users.get(0).menu.equals("管理后台基础资料")){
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainDialog != null) {
            mainDialog = null;
        }

    }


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
                    showUpdateDialog(versionInfo.files.get(0).fileName, versionInfo.files.get(0).version);
                }
            }
        });
    }


    @SuppressLint("Range")
    private void showUpdateDialog(String link,String var) {
        if (mainDialog != null && mainDialog.Z()) {
            return;
        }
        d_2.b_2 builder = new d_2.b_2();

        builder.l(Gravity.CENTER);
        builder.p(8);
        builder.u(400);
        builder.m(300);
        builder.s("版本更新");
        builder.k(false);
        builder.t(Color.parseColor("#03A9F4"));

        builder.d(new f.n.a.k.e_2() {
            @Override
            public void a(@NonNull l_2 params) {
                params.e = 12;
                params.i = 1;
            }
        });
        builder.q(var);
        builder.r(Color.parseColor("#656668"));
        builder.c(new f.n.a.k.d_2() {
            @Override
            public void a(@NonNull k_2 params) {
                params.g = 12;
                params.d = 30;
            }
        });

        builder.o("立即更新", new View.OnClickListener() {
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
                mainDialog.b();
                showDownloadDialog();
                downloadApk(link,"bykSellPad.apk");
                resetDatabase();
            }
        });
        builder.b(new f.n.a.k.c_2() {
            @Override
            public void a(@NonNull f.n.a.m.b_2 params) {
                params.c = Color.parseColor("#FFFA5570");
                params.d = 12;
                params.e = 50;
            }
        });
        builder.n("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        builder.a(new f.n.a.k.c_2() {
            @Override
            public void a(@NonNull f.n.a.m.b_2 params) {
                params.c = Color.parseColor("#111111");
                params.d = 12;
                params.e = 50;
            }
        });
        mainDialog = builder.v(getSupportFragmentManager());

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

         String saveFilePath = getApkSavePath(collection);

         f.c.a.b.a_2.k().g(Url, saveFilePath, null, new g.a.a.a.f_2() {
            @Override
            public void h(long fullLength) {

            }

            @Override
            public void f(long byteWritten, long contentLength, float progress, float netSpeed) {

                int int1 = (int) ((float) byteWritten / contentLength * 100);

                downloadDialog.setProgress(int1);
            }

            @Override
            public void g() {
                dismissDownloadDialog();
                me.jessyan.autosize.k.a_2.b("下载存储路径" + saveFilePath);
                installApk(saveFilePath);  //启动安装
            }
        });
    }
    /**
     * 根据url获取apk存储路径
     */
    public static String getApkSavePath(String fileUrl) {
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
        PermissionHelper.getInstance().handlePermissionResult(LoginActivity.this, requestCode, this.permissions, grantResults);
    }


}

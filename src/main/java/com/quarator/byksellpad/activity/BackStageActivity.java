/*
 * Hosts the back-office screen: a vertical menu on the left whose row i selects page i of a pager,
 * so the menuItems and fragments lists must keep the same order and length. initView fills the
 * header from values stored in Hawk, applies the selHt intent extra to both the menu check state
 * and the pager page, and wires the logout and password controls. initData then adds the menu tap
 * handler, which opens a page only when a permission looked up by the menu label is granted. The
 * password dialog collects old and new passwords and posts an encrypted JSON body to a server
 * address built from the stored user_ip.
 */
package com.quarator.byksellpad.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.navigation.ProcurementFragment;
import com.quarator.byksellpad.activity.navigation.WholesaleFragment;
import com.quarator.byksellpad.activity.navigation.RetailFragment;
import com.quarator.byksellpad.activity.navigation.WarehouseFragment;
import com.quarator.byksellpad.activity.navigation.SettingsFragment;
import com.quarator.byksellpad.activity.navigation.WebFragment;
import com.quarator.byksellpad.activity.navigation.HomeTabFragment;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.NoScrollViewPager;

import app.bean2.ShopLoginSettingBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.CheckableImageItem;
import app.ui.adapter.TabItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public class BackStageActivity extends BaseActivity {
    @BindView(R.id.image_log)
    ImageView imageLog;
    @BindView(R.id.rec_view)
    RecyclerView recView;
    @BindView(R.id.me_log)
    ImageView meLog;
    @BindView(R.id.no_pager)
    NoScrollViewPager no_pager;
    @BindView(R.id.tx_dqmd)
    TextView tx_dqmd;
    @BindView(R.id.tx_user)
    TextView tx_user;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_tccx)
    ImageView img_tccx;
    @BindView(R.id.tx_tccx)
    TextView tx_tccx;
    private TabItemAdapter menuAdapter;
    private ContentPagerAdapter pagerAdapter;
    /**
     * Menu entries in display order; index i here pairs with index i of fragments. The true flag
     * on the second entry is replaced in initView, where selHt decides which row is checked.
     */
    List<CheckableImageItem> menuItems = new ArrayList<CheckableImageItem>() {
        {
            add(new CheckableImageItem(R.mipmap.shouye, "系统首页", false));
            add(new CheckableImageItem(R.mipmap.guanl, "基础档案", true));
            add(new CheckableImageItem(R.mipmap.caigou, "采购管理", false));
            add(new CheckableImageItem(R.mipmap.pifa, "批发管理", false));
            add(new CheckableImageItem(R.mipmap.gouwu, "零售管理", false));
            add(new CheckableImageItem(R.mipmap.cangku, "仓库连锁", false));
            add(new CheckableImageItem(R.mipmap.icon, "系统设置", false));
        }
    };
    /**
     * Holds the currently shown password dialog, or null; assigned from show() and set back to
     * null wherever this class dismisses it.
     */
    private BaseCircleDialog dialog2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_stage;
    }

    @Override
    protected void initView() {
        // The store header is filled only when both user_shop_id and shop_name are non-empty; the
        // text is the prefix, then the name, then the id with no separator, so name A and id 7
        // give the prefix followed by A7.
        if (Hawk.contains("user_shop_id")&&!TextUtils.isEmpty((String) Hawk.get("user_shop_id"))){
            if (Hawk.contains("shop_name")&&!TextUtils.isEmpty((String) Hawk.get("shop_name"))){
                String mall_name = (String) Hawk.get("shop_name");
                String user_shop_id = (String) Hawk.get("user_shop_id");
                tx_dqmd.setText("当前门店:"+mall_name+user_shop_id);
            }
        }
        if (Hawk.contains("mall_name")&&!TextUtils.isEmpty((String) Hawk.get("mall_name"))){
            String mall_name = (String) Hawk.get("mall_name");
            tx_user.setText(mall_name);
        }
        // Both logout controls start LoginActivity and finish this activity, so it is not left on
        // the back stack behind the login screen.
        tx_tccx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(BackStageActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        img_tccx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BackStageActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordDialog();
            }
        });

        recView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        menuAdapter = new TabItemAdapter(this);
        // selHt defaults to 0 when the extra is absent; the same value picks the checked menu row
        // and the pager page, and a value outside 0 to 6 leaves every row unchecked.
        int selHt = getIntent().getIntExtra("selHt", 0);
        for (int i = 0; i < menuItems.size(); i++) {
            if (i == selHt){
                menuItems.get(i).setChecked(true);
            }else {
                menuItems.get(i).setChecked(false);
            }
        }
        menuAdapter.setNewData(menuItems);
        recView.setAdapter(menuAdapter);//为主页面添加对应的左侧栏

        no_pager.setNoScroll(true);
        pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        //为ViewPager设置适配器
        no_pager.setAdapter(pagerAdapter);
        // Pages change only through setCurrentItem calls, here and in the menu tap handler of
        // initData.
        no_pager.setCurrentItem(selHt);
        tx_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordDialog();
            }
        });
    }

    private void showPasswordDialog() {
        // A dialog still attached from an earlier call is dismissed first, so dialog2 tracks just
        // one password dialog at a time.
        if (dialog2 != null) {
            if (dialog2.isAdded()) {
                dialog2.dismiss();
                dialog2 = null;
            }
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setBodyView(R.layout.dloag_finish, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // dialog2 is assigned only when show() returns at the end of showPasswordDialog. This
                // callback depends on that assignment having happened before it runs.
                setDialogWindow(dialog2);
                ImageView imgUser = view.findViewById(R.id.finis_dload_sz);
                TextView tx_none = view.findViewById(R.id.tx_none);
                EditText tx_userId = view.findViewById(R.id.tx_userId);
                TextView tx_userName = view.findViewById(R.id.tx_userName);
                EditText tx_mallName = view.findViewById(R.id.tx_mallName);
                EditText tx_mallId = view.findViewById(R.id.tx_mallId);
                Button but_tc = view.findViewById(R.id.but_tc);
                // The user name field is filled from user_id; that text is later passed to
                // changePassword as the user id of the request.
                if (Hawk.contains("user_id")&&!TextUtils.isEmpty((String) Hawk.get("user_id"))){
                    String user_id = (String) Hawk.get("user_id");
                    tx_userName.setText(user_id);
                }
                tx_none.setVisibility(View.GONE);
                imgUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog2 != null) {
                            dialog2.dismiss();
                            dialog2 = null;
                        }
                    }
                });
                but_tc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: the new password in tx_mallName must equal its
                        // repeat in tx_mallId, then must differ from the old password in
                        // tx_userId; for example new abc, repeat abc, old abc passes the first
                        // check and stops at the second.
                        if (!tx_mallName.getText().toString().equals(tx_mallId.getText().toString())){
                            showConfirmDialog("两次输入密码不等");
                            return;
                        }
                        if (tx_mallName.getText().toString().equals(tx_userId.getText().toString())) {
                            showConfirmDialog("密码不能为原登录密码");
                            return;
                        }
                        // Argument order maps old password, new password and user id onto
                        // changePassword's three parameters.
                        changePassword(tx_userId.getText().toString(),tx_mallName.getText().toString(),tx_userName.getText().toString());
                    }
                });
                Window window = dialog2.getDialog().getWindow();
                window.setDimAmount(0.5f);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        dialog2 = dialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * Builds a ShopLoginSettingBean, serialises it with Gson and passes the JSON with
     * ApiConstants.userChgPsw to BaseApp.encryptPostBody to get the body that is posted.
     */
    private void changePassword(String psOldPsw, String psNewPsw, String psUserId) {
        ShopLoginSettingBean changePsw = new ShopLoginSettingBean();
        changePsw.oldPassword = psOldPsw;
        changePsw.newPassword = psNewPsw;
        changePsw.userId = psUserId;
        Gson gsonChangePsw = new Gson();
        String toJson = gsonChangePsw.toJson(changePsw);
        String postBody = BaseApp.encryptPostBody(toJson, ApiConstants.userChgPsw);
        // The request is sent only when user_ip is stored; the URL is httpPrefix, that address,
        // portSuffix and sellMinApi joined in that order.
        if (Hawk.contains("user_ip")) {
            String user_ip = (String)Hawk.get("user_ip");
            String url = ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellMinApi;
            HttpHelper.postJson(url, postBody, BackStageActivity.this, true, new HttpHelper.ResultCallback(){
                @Override
                public void onSuccess(String model) {
                    // On success a message asks the user to sign in again and the password dialog
                    // is closed; failures and errors show the returned text instead and leave the
                    // dialog open.
                    showConfirmDialog("更改成功!请从新登录");
                    if (dialog2 != null) {
                        if (dialog2.isAdded()) {
                            dialog2.dismiss();
                            dialog2 = null;
                        }
                    }
                }

                @Override
                public void onFailure(String model) {
                    showConfirmDialog(model);
                }

                @Override
                public void onError(String error) {
                    showConfirmDialog(error);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // menuAdapter is created in initView, so this needs initView to have run first.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<CheckableImageItem> backStageBeans = baseQuickAdapter.getData();
                // Permission is looked up by the tapped item's label text, not by its position.
                boolean b = QxPermissionUtil.hasQxPermission(((CheckableImageItem) baseQuickAdapter.getData().get(i)).getText());
                if (b){
                    CheckableImageItem item = ( CheckableImageItem)baseQuickAdapter.getData().get(i);
                    // Rows are matched by label, so the tapped row becomes the only checked one
                    // while labels stay unique; for example tapping index 3 checks row 3, unchecks
                    // the other six and shows page 3.
                    for (int j = 0; j < backStageBeans.size(); j++) {
                        if ((( CheckableImageItem) backStageBeans.get(j)).getText().equals(item.getText())){
                            (( CheckableImageItem) backStageBeans.get(j)).setChecked(true);
                        }else {
                            (( CheckableImageItem) backStageBeans.get(j)).setChecked(false);
                        }
                    }
                    baseQuickAdapter.notifyDataSetChanged();
                    no_pager.setCurrentItem(i);
                }else {
                    showConfirmDialog("无此权限,请联系管理员");
                }
            }
        });
    }


    /**
     * Serves pages straight from the fragments list by position, with the list size, seven
     * entries, as the page count.
     */
    public class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Fragment instances created once with the activity; their order must match menuItems, so
     * index 2 is shown when the third menu row is tapped.
     */
    List<Fragment> fragments = new ArrayList<Fragment>() {
        {
            add(new WebFragment());
            add(new HomeTabFragment());
            add(new ProcurementFragment());
            add(new WholesaleFragment());
            add(new RetailFragment());
            add(new WarehouseFragment());
            add(new SettingsFragment());
        }
    };

    /**
     * Dims what lies behind the dialog to half strength; the dialog passed in must already have
     * its inner Dialog and window.
     */
    private void setDialogWindow(BaseCircleDialog dialog) {
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Fixed answers to base-class hooks: width is reported as the basis and 0 as the size value.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}

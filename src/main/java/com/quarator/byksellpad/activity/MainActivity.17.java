package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_Info;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_ZkDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.QxPermissionUtil;

import app.ui.adapter.ProjectListAdapter;
import app.ui.adapter.ProjectPickAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.VipGengdAdapter;
import app.bean.ProductPage;
import app.cloud.ApiConstants;
import app.bean2.CartItemBean;
import app.bean2.VipAddPostBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The main sales screen. It holds the cart lines and builds the add-member, card-use and card
 * checkout dialogs.
 */
public class MainActivity extends BaseActivity {

    private String shopCode = "001";

    private String cashierCode = "001";

    private ProjectListAdapter floorAdapter;

    private TopNameEndAdapter cardAdapter;

    private TopNameAdapter orderAdapter;

    private f.n.a.b_2 addDialog;

    private f.n.a.b_2 addVipDialog;

    private ShopListAdapter adapter;

    private Pro_Cls_InfoDao proClsInfoDao;

    private f.n.a.b_2 dialogConfirm;

    private f.n.a.b_2 cardDialog;

    private String selectedClassId;

    private ProjectPickAdapter ckCountAdapter;

    private ProductPage ckListBean;

    private String userId;

    private int selectedIndex = 0;

    private String searchKeyword = "";


    TextView summaryView;
    private T_System_OptionDao systemOptionDao;
    private T_Cx_Detial_Qc_ZkDao tCxDetialQcZkDao;
    /**
     * The page length starts from ApiConstants.initialPage.
     */
    int defaultLength = ApiConstants.initialPage;


    private f.n.a.b_2 bottomDialog;


    private TextView ckNumView;
    private TextView itemPriceText;
    private TextView countText;
    private TextView itemNameText;


    private V_Pro_UnitDao vProUnitDao;

    private f.n.a.b_2 payDialog2;

    f.n.a.b_2 detailDialog;

    String extraText = "";
    private String searchKey = "";
    /**
     * Starts as an empty list, so recalcCartPrices can loop without a null check.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();

    /**
     * 新增会员
     */
    final void showAddVipDialog() {
        // Returns without building anything when a dialog is already held and Z() holds for it, so
        // repeated taps do not stack dialogs.
        if (addVipDialog != null && addVipDialog.Z()) return;
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_addmainvip, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(addVipDialog);
                Button but_add = view.findViewById(R.id.but_add);
                Button but_qx = view.findViewById(R.id.but_qx);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                ImageView img_main_vipid = view.findViewById(R.id.img_main_vipid);

                EditText tx_ssfl = view.findViewById(R.id.tx_ssfl);//所属分类
                EditText tx_vipid = view.findViewById(R.id.tx_vipid);//会员编号
                EditText tx_vipname = view.findViewById(R.id.tx_vipname);//会员姓名
                EditText tx_vip_phone = view.findViewById(R.id.tx_vip_phone);//手机号码
                EditText tx_vip_pasword = view.findViewById(R.id.tx_vip_pasword);//会员密码
                EditText tx_vip_sex = view.findViewById(R.id.tx_vip_sex);//性别
                EditText tx_vip_birday = view.findViewById(R.id.tx_vip_birday);//出生日期
                EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);//备注信息
                {
                    finis_dload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addVipDialog.Z()) {
                                // The field is nulled after closing, so the guard in
                                // showAddVipDialog lets the next call build a fresh dialog.
                                if (addVipDialog != null) {
                                    addVipDialog.b();
                                    addVipDialog = null;
                                }
                            }
                        }
                    });
                    but_qx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addVipDialog.Z()) {
                                if (addVipDialog != null) {
                                    addVipDialog.b();
                                    addVipDialog = null;
                                }
                            }
                        }
                    });
                    loadClsName(tx_ssfl);
                    // The birthday field starts at today's date until the date picker changes it.
                    tx_vip_birday.setText(DateUtil.currentDate());
                    tx_ssfl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadSupplierClasses("00", true, tx_ssfl);
                        }
                    });
                    img_main_vipid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A member id can only be fetched once a category has been chosen,
                            // because the request uses selectedClassId.
                            if (TextUtils.isEmpty(selectedClassId)) {
                                showConfirmDialog("请选择分类");
                            } else {
                                fetchVipCardId(true, selectedClassId, tx_vipid);
                            }
                        }
                    });
                    tx_vip_sex.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showWheelPicker(DictLists.genders, tx_vip_sex, "性别");
                        }
                    });
                    tx_vip_birday.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPastDatePicker(tx_vip_birday);
                        }
                    });
                    but_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //先判断是否有权限
                            boolean hasQx = QxPermissionUtil.hasQxPermission("零售新增会员");
                            if (!hasQx) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                            VipAddPostBean vipAddPostBean = new VipAddPostBean();
                            vipAddPostBean.oper = "ADD";
                            // mallId and vipMallId are both filled from the stored mall_id only
                            // when it exists and is non-empty. Otherwise they keep the bean's
                            // defaults.
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                vipAddPostBean.mallId = (String) f.o.a.g_2.d("mall_id");
                                vipAddPostBean.vipMallId = (String) f.o.a.g_2.d("mall_id");
                            }
                            // chgUserId comes from the stored user_id, while ywUserId below comes
                            // from the activity field userId.
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                                vipAddPostBean.chgUserId = (String) f.o.a.g_2.d("user_id");
                            }
                            vipAddPostBean.vipId = tx_vipid.getText().toString();
                            // Fields that have no input on this form are sent as empty strings.
                            vipAddPostBean.pvipId = "";//推荐会员编号
                            vipAddPostBean.wxOpenId = "";
                            vipAddPostBean.aliOpenId = "";
                            vipAddPostBean.vipName = tx_vipname.getText().toString();
                            // The usage count is fixed at 999999 and is not taken from the form.
                            vipAddPostBean.canUsedCs = "999999";//可以使用次数
                            vipAddPostBean.vipBir = tx_vip_birday.getText().toString();
                            // The expiry date comes from dateTimeAfterDays(365), so it is 365 days
                            // out and not the current time.
                            String currentTime = DateUtil.dateTimeAfterDays(365);
                            vipAddPostBean.stopTime = currentTime;
                            vipAddPostBean.clsId = selectedClassId;
                            vipAddPostBean.state = "已发卡";
                            vipAddPostBean.ascDesc = "99";//默认99
                            vipAddPostBean.phone = tx_vip_phone.getText().toString();
                            vipAddPostBean.phone1 = "";//附加手机号码
                            vipAddPostBean.phone2 = "";//第三手机号码
                            vipAddPostBean.hjAdr = "";//户籍地址
                            vipAddPostBean.nowAdr = "";//现居地址
                            vipAddPostBean.height = "";//身高
                            vipAddPostBean.weight = "";//体重
                            vipAddPostBean.qq = "";
                            vipAddPostBean.wx = "";
                            vipAddPostBean.email = "";
                            vipAddPostBean.psw = tx_vip_pasword.getText().toString();
                            vipAddPostBean.ywUserId = userId;
                            vipAddPostBean.userMemo = tx_bzxx.getText().toString();//备注
                            vipAddPostBean.imgUrl = "";
                            vipAddPostBean.zqDay = "30";
                            vipAddPostBean.sxMoney = "0.00";
                            vipAddPostBean.sex = tx_vip_sex.getText().toString();
                            addVip(true, vipAddPostBean);

                        }
                    });

                }
            }
        });
        addVipDialog = builder.v(x());
    }

    /**
     * Backs the stored discount out of each cart line before discounts are applied again.
     * selectedCount holds that line's discount amount and is added back to the line total, and the
     * unit price is then the total divided by saleNum. For example, a total of "90", a discount of
     * "10" and a saleNum of "2" give a total of 100.0 and a price of 50.0. Both values are written
     * back as Float strings, such as "50.0".
     */
    final void recalcCartPrices() {
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                float pro_Totalprices = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                float saleNum = Float.parseFloat(cartItems.get(i).getSaleNum());
                float yh_price = Float.parseFloat(cartItems.get(i).selectedCount);
                pro_Totalprices = pro_Totalprices + yh_price;
                float pro_price = pro_Totalprices / saleNum;
                cartItems.get(i).setProPrice(pro_price + "");
                cartItems.get(i).setProTotalPrice(pro_Totalprices + "");
                //清空优惠信息
                cartItems.get(i).setYhMemo("");
                cartItems.get(i).selectedCount = "";
            }
        }
        //再次计算优惠的金额
        applyDiscounts("");
    }

    f.n.a.b_2 cardSelectDialog;

    private void showCardSelectDialog(String xm_name, String xm_id, int position) {
        // Uses the same single-instance guard as the other dialogs, keyed on cardSelectDialog.
        if (cardSelectDialog != null && cardSelectDialog.Z()) return;
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        // The project name, id and list position are passed in, so the binder works on the row
        // that was tapped.
        builder.j(R.layout.dloag_cksy, new CardUseViewBinder(this, xm_name, xm_id, position));
        cardSelectDialog = builder.v(x());
    }

    f.n.a.b_2 cardDialog2;
    TextView dialogTitle;

    @BindView(R.id.txVipZxName)
    TextView txVipZxName;
    @BindView(R.id.txVipZxId)
    TextView txVipZxId;

    /**
     * Builds the card checkout dialog. It lets the user query or pick card projects, count repeat
     * picks of one project, and pay by cash, by scan or through one of the filtered accounts.
     */
    private void showSalesCheckoutDialog() {
        // Uses the same single-instance guard, keyed on dialogConfirm.
        if (dialogConfirm != null && dialogConfirm.Z()) return;
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);

        builder.j(R.layout.dloag_xsck, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(dialogConfirm);
                // 找到 TextView

                TextView tx_vipDet = view.findViewById(R.id.tx_vipDet);
                // Member name and id are copied from the main screen once, when the dialog is
                // built. Later changes there are not reflected in the dialog.
                tx_vipDet.setText("会员信息: " + txVipZxName.getText().toString() + "  " + txVipZxId.getText().toString());
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                // These views are stored in activity fields, so each build of this dialog points
                // them at the newest layout. Code that reads them later sees only the latest
                // dialog.
                ckNumView = view.findViewById(R.id.tx_ckNum);
                itemPriceText = view.findViewById(R.id.tx_wsPrice);
                RadioGroup rad_grop = view.findViewById(R.id.rad_grop);
                RadioButton rad_dcxm = view.findViewById(R.id.rad_dcxm);
                RadioButton rad_tcxm = view.findViewById(R.id.rad_tcxm);
                RecyclerView rec_ckCount = view.findViewById(R.id.rec_ckCount);
                //按次卡查询
                EditText ed_quCkcard = view.findViewById(R.id.ed_quCkcard);
                Button but_ckQuery = view.findViewById(R.id.but_ckQuery);
                CheckBox ch_cktk = view.findViewById(R.id.ch_cktk);
                TextView tx_cktk = view.findViewById(R.id.tx_cktk);
                Button but_xianjin = view.findViewById(R.id.but_xianjin);
                Button but_saoma = view.findViewById(R.id.but_saoma);
                RecyclerView rec_jz_ckzf = view.findViewById(R.id.rec_jz_ckzf);
                countText = view.findViewById(R.id.tx_selCk);
                itemNameText = view.findViewById(R.id.tx_selCkId);
                {
                    tx_cktk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ch_cktk.setChecked(!ch_cktk.isChecked());
                        }
                    });
                    //查询按次卡
                    but_ckQuery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(ed_quCkcard.getText().toString())) {
                                showConfirmDialog("请输入编码");
                            } else {
                                // The query box is cleared after the search is started, so the
                                // next scan starts empty.
                                searchCk(ed_quCkcard.getText().toString(), true);
                                ed_quCkcard.setText("");
                            }
                        }
                    });
                    dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The field is nulled after closing, so the guard at the top of
                            // showSalesCheckoutDialog lets the next call rebuild it.
                            if (dialogConfirm != null && dialogConfirm.Z()) {
                                dialogConfirm.b();
                                dialogConfirm = null;
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.D2(RecyclerView.VERTICAL);
                    rec_ckCount.setLayoutManager(linearLayoutManager);
                    // A new adapter replaces the field on every build, so selection state from an
                    // earlier dialog is not carried over.
                    ckCountAdapter = new ProjectPickAdapter(MainActivity.this);

                    View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.cgnull, getString(R.string.this_no_gysfl));
                    ckCountAdapter.j0(adpnull);
                    // Only a non-empty earlier card query result is handed to the new adapter.
                    if (ckListBean != null && ckListBean.data != null) {
                        if (ckListBean.data.size() > 0) {
                            ckCountAdapter.l0(ckListBean.data);
                        }
                    }

                    rec_ckCount.setAdapter(ckCountAdapter);
                    ckCountAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                        @Override
                        public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                            ProductPage.ProductSelect bean = (ProductPage.ProductSelect) adapter.K().get(position);
                            countText.setText(bean.xmName + "" + 1 + "次");
                            //判断选中的项目，如果相同就累加
                            if (bean.xmId.equals(itemNameText.getText().toString())) {//累加
                                int ckNum = Integer.parseInt(ckNumView.getText().toString());
                                float price = Float.parseFloat(bean.salePrice);
                                ckNum++;
                                price = price * ckNum;
                                ckNumView.setText(ckNum + "");
                                itemPriceText.setText(price + "");
                            } else {
                                ckNumView.setText("1");
                                itemPriceText.setText(bean.salePrice + "");
                            }
                            itemNameText.setText(bean.xmId + "");
                        }
                    });
                    //单次/套餐项目切换
                    rad_grop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Both branches reset the count, price, name and id, so a project
                            // picked in one mode is never added onto by a tap in the other mode.
                            if (checkedId == R.id.rad_dcxm) {
                                ckCountAdapter.setDcOrTc(0);//单次项目
                                loadCkDetail(true, 0, "");
                                ckNumView.setText("0");
                                itemPriceText.setText("0");
                                countText.setText("");
                                itemNameText.setText("");
                            } else if (checkedId == R.id.rad_tcxm) {
                                ckCountAdapter.setDcOrTc(1);//套餐项目
                                loadCkDetail(true, 1, "");
                                ckNumView.setText("0");
                                itemPriceText.setText("0");
                                countText.setText("");
                                itemNameText.setText("");
                            }


                        }
                    });

                    //记载金账支付
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSk_Zh_InfoDao();
                    List<Sk_Zh_Info> list = (List<Sk_Zh_Info>) (List) sk_zh_infoDao.v().k();
                    List<Sk_Zh_Info> list1 = new ArrayList<>();
                    // Only accounts whose trimmed name is 微信, 支付宝, 快递费 or 银联 are offered here, in
                    // the order the DAO returns them. All other accounts are left out.
                    if (list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (((PaymentAccount) list.get(j)).getAccountName().trim().equals("微信")) {
                                list1.add(list.get(j));
                            } else if (((PaymentAccount) list.get(j)).getAccountName().trim().equals("支付宝")) {
                                list1.add(list.get(j));
                            } else if (((PaymentAccount) list.get(j)).getAccountName().trim().equals("快递费")) {
                                list1.add(list.get(j));
                            } else if (((PaymentAccount) list.get(j)).getAccountName().trim().equals("银联")) {
                                list1.add(list.get(j));
                            }
                        }
                    }
                    // The payment accounts are laid out as a two-column grid.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this.context.getApplicationContext(), 2) {
                        @Override
                        public boolean l() {
                            return true;
                        }
                    };
                    rec_jz_ckzf.setLayoutManager(gridLayoutManager);
                    VipGengdAdapter jzGenAdapter = new VipGengdAdapter(MainActivity.this);
                    rec_jz_ckzf.setAdapter(jzGenAdapter);
                    jzGenAdapter.l0((List<PaymentAccount>) (List) list1);
                    jzGenAdapter.h();
                    jzGenAdapter.o0(new f.g.a.c.a.a_2.g_2() {

                        @Override
                        public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                            // WeChat, Alipay and UnionPay open showDeleteDialog with type 4. Given
                            // the filter above, only 快递费 reaches the direct submitSale branch.
                            PaymentAccount zh_info = (PaymentAccount) adapter.K().get(position);
                            if (zh_info.getAccountName().equals("微信")) {
                                showDeleteDialog("微信", 4);
                            } else if (zh_info.getAccountName().equals("支付宝")) {
                                showDeleteDialog("支付宝", 4);
                            } else if (zh_info.getAccountName().equals("银联")) {
                                showDeleteDialog("银联", 4);
                            } else {
                                //其余走提交
                                submitSale(zh_info.getAccountName(), true);
                            }
                        }
                    });
                    //扫码支付
                    but_saoma.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The amount must be present and above zero. If the refund box is
                            // ticked, the payment is refused instead of started.
                            String s = itemPriceText.getText().toString();
                            if (TextUtils.isEmpty(s)) {
                                showConfirmDialog("金额不正确");
                            } else if (Float.parseFloat(itemPriceText.getText().toString()) <= 0) {
                                showConfirmDialog("金额不正确");
                            } else {
                                if (ch_cktk.isChecked()) {
                                    //退款
                                    showConfirmDialog("暂不支持扫码退款");
                                } else {
                                    String payMoneySm = itemPriceText.getText().toString();
                                    showScanPayDialog(payMoneySm, 4);
                                }
                            }
                        }
                    });
                    //现金支付
                    but_xianjin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same amount and refund checks as scan payment. A valid sale
                            // is submitted under the account name 现金.
                            String s = itemPriceText.getText().toString();
                            if (TextUtils.isEmpty(s)) {
                                showConfirmDialog("金额不正确");
                            } else if (Float.parseFloat(itemPriceText.getText().toString()) <= 0) {
                                showConfirmDialog("金额不正确");
                            } else {
                                if (ch_cktk.isChecked()) {
                                    //退款
                                    showConfirmDialog("暂不支持扫码退款");
                                } else {
                                    submitSale("现金", true);
                                }
                            }

                        }
                    });

                }
            }
        });
        dialogConfirm = builder.v(x());
    }


}

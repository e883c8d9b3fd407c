package com.quarator.byksellpad.activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_CxDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_TcDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc_ProDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dq_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_MjDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Qc_ZkDao;
import com.quarator.byksellpad.greendao.T_Cx_Mall_ListDao;
import com.quarator.byksellpad.greendao.T_Cx_MasterDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.DateUtil;
import com.suke.widget.SwitchButton;
import app.ui.adapter.ShopListAdapter;
import app.pos.core.config.PageConstants;
import app.bean2.CartItemBean;
import org.greenrobot.greendao.query.QueryBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * Main sales screen. It keeps the cart, the sale/refund mode and the selected member in fields, so
 * all of these are lost when the activity finishes.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tx_zhonl)
    TextView tx_zhonl;
    @BindView(R.id.home_cy_shop)
    Button homeCyShop;
    @BindView(R.id.shop_All)
    Button shopAll;
    @BindView(R.id.shop_huiyuan)
    Button shopHuiyuan;
    @BindView(R.id.txJssj)
    TextView txJssj;
    @BindView(R.id.edQueryShop)
    EditText edQueryShop;
    @BindView(R.id.keyBord)
    RecyclerView keyBord;
    @BindView(R.id.money_jz)
    Button money_jz;
    @BindView(R.id.money_tk)
    Button money_tk;
    @BindView(R.id.rece_price)
    TextView rece_price;
    @BindView(R.id.shopAllLin)
    LinearLayout shopAllLin;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.swi_ybz)
    SwitchButton swi_ybz;
    @BindView(R.id.txVipKssj)
    TextView txVipKssj;
    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;
    @BindView(R.id.tx_tkAndSk)
    TextView tx_tkAndSk;
    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;
    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;
    @BindView(R.id.vipAllLin)
    LinearLayout vipAllLin;
    private ShopListAdapter adapter;

    private Color_InfoDao colorInfoDao;

    private f.r.a.a_2 pageLoader;
    private T_System_OptionDao systemOptionDao;

    private f.n.a.b_2 dialog;
    private f.n.a.b_2 sideDialog;
    private f.n.a.b_2 detailDialog;
    private f.n.a.b_2 listDialog;
    /**
     * 0 means keyBord is visible and 1 means it is hidden. key_button toggles between the two, and
     * the member tab forces 1.
     */
    private int selectedIndex = 0;
    int pageSize = PageConstants.PAGE_SIZE;
    /**
     * Fixed row count used for the hung and today's order queries, separate from pageSize.
     */
    int pageSize2 = 100;
    int pageNum = 1;
    int defaultLength = PageConstants.START_PAGE;
    int defaultCategory = PageConstants.FIRST_PAGE;
    /**
     * Empty means there is no previous bill, and reprint is refused.
     */
    String lastBillId = "";
    /**
     * Empty means no member is selected. Member actions then open the member picker instead of
     * running.
     */
    String cardId = "";
    private List<ProductCategory> addedShops = new ArrayList<>();
    private List<ProductCategory> gifts = new ArrayList<>();
    private List<ProductCategory> allItems = new ArrayList<>();
    private List<ProductInfo> productList = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    /**
     * 0 is a normal sale, with "应收" shown and money_jz visible. 1 is a refund, with "应退" shown and
     * money_tk visible. It only flips while the cart is empty.
     */
    private int refundMode = 0;
    /**
     * Picks which member list but_vipChaXun reloads: 1 reloads the detail list, 2 reloads the bill
     * list, and any other value does nothing.
     */
    private int retryCount = 0;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both keys must exist and hold non-empty text before the port is opened. The baud value
        // is parsed as an int, so text that is not numeric throws here. This runs on every resume.
        if (f.o.a.g_2.b("dzc_id") && f.o.a.g_2.b("dzc_btlv")) {
            if (!TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("dzc_id")) && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("dzc_btlv"))) {
                openSerialPort((String) f.o.a.g_2.d("dzc_id"), Integer.parseInt((String) f.o.a.g_2.d("dzc_btlv")));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        // h() is only called when i() returns true. The field is cleared either way, so a repeated
        // destroy skips this block.
        f.r.a.c.c_2 loader = this.pageLoader;
        if (loader != null) {
            if (loader.i()) {
                this.pageLoader.h();
            }
            this.pageLoader = null;
        }
    }

    /**
     * Permission-gated cases show the refusal message and return before doing anything.
     */
    @OnClick({R.id.home_zf, R.id.ht, R.id.lin_vipJssj, R.id.lin_Kssj, R.id.tx_add_shop, R.id.home_cy_shop, R.id.shop_All, R.id.key_button, R.id.qel_query,
            R.id.lin_check_ybz, R.id.no_m_shop, R.id.shop_huiyuan, R.id.but_updata, R.id.but_sel_usr, R.id.tx_chongzhi
            , R.id.lin_check_xpiao, R.id.swi_check, R.id.img_vipImg, R.id.tx_vipZXChongJf, R.id.tx_vipZXCkXs, R.id.tx_vipZXChongPrce
            , R.id.money_jz, R.id.money_tk, R.id.but_singe, R.id.but_vipChaXun, R.id.but_order,
            R.id.but_thump, R.id.but_retgoods, R.id.but_qzong, R.id.but_selVip, R.id.but_deleteAll, R.id.but_gives, R.id.but_more, R.id.but_cashBox, R.id.but_query})
    public void onClick(View view) {
        boolean hasPermission;
        switch (view.getId()) {
            case R.id.tx_add_shop:
                showAddShopDialog();
                break;
            case R.id.but_more:
                hasPermission = QxPermissionUtil.hasQxPermission("零售更多功能");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                showMoreFunDialog();
                break;
            case R.id.no_m_shop://非会员购
                showNoMemberShop();
                break;
            case R.id.but_order://订单 零售订单
                hasPermission = QxPermissionUtil.hasQxPermission("零售订单");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                showMallDialog();
                break;
            case R.id.but_query://查询
                hasPermission = QxPermissionUtil.hasQxPermission("零售查询");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                // The query covers today only, from 00:00:01 to 23:59:59, and asks for up to
                // pageSize2 rows starting at pageNum.
                String yearInMillsi = DateUtil.currentDate();

                String start_timei = yearInMillsi + " 00:00:01";
                String over_timei = yearInMillsi + " 23:59:59";
                queryTradeList(0, start_timei, over_timei, "" + pageSize2, "" + pageNum, "N", true, false, null, null);
                break;
            case R.id.but_cashBox://钱箱
                hasPermission = QxPermissionUtil.hasQxPermission("零售钱箱");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                BaseApp.printSalesReceipt(false, null, null, "", null, "", 4, null);
                break;
            case R.id.ht://后台
                hasPermission = QxPermissionUtil.hasQxPermission("零售进入后台");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                Intent intent = new Intent(MainActivity.this, BackStageActivity.class);
                startActivity(intent);
                // The main screen closes on entering the back office, so coming back starts a new
                // instance with an empty cart.
                finish();
                break;
            case R.id.but_updata://更新
                // Cached product lists are emptied and both counters are reset to 1, so the
                // download starts over from the first page.
                addedShops.clear();
                gifts.clear();
                allItems.clear();
                productList.clear();
                defaultCategory = 1;
                defaultLength = 1;
                downloadData();
                break;
            case R.id.home_zf://支付
                showKtzfDialog();
                break;
            case R.id.home_cy_shop://常用商品
                homeCyShop.setTextColor(Color.parseColor("#E7A562"));
                shopAll.setTextColor(Color.parseColor("#FFFFFF"));
                shopHuiyuan.setTextColor(Color.parseColor("#FFFFFF"));
                keyBord.setVisibility(View.VISIBLE);
                selectedIndex = 0;
                break;
            case R.id.lin_vipJssj://vip 有效结束时间
                showDatePicker(txJssj);
                break;
            case R.id.lin_Kssj://vip 有效开始时间
                showDatePicker(txVipKssj);
                break;
            case R.id.money_jz:
                // Checkout needs at least one cart line.
                if (cartItems.size() > 0) {
                    applyFullReductionPromotions();
                } else {
                    showConfirmDialog("请先销售商品");
                }
                break;
            case R.id.money_tk:
                // Refund checkout also needs at least one cart line. It passes the receivable and
                // discount texts exactly as displayed.
                if (cartItems.size() > 0) {
                    showCheckoutDialog(rece_price.getText().toString(), tx_dis_price.getText().toString());
                } else {
                    showConfirmDialog("请先销售商品");
                }
                break;
            case R.id.shop_All://商品    全部
                homeCyShop.setTextColor(Color.parseColor("#FFFFFF"));
                shopAll.setTextColor(Color.parseColor("#E7A562"));
                shopHuiyuan.setTextColor(Color.parseColor("#FFFFFF"));
                shopAllLin.setVisibility(View.VISIBLE);
                vipAllLin.setVisibility(View.GONE);
                keyBord.setVisibility(View.VISIBLE);
                selectedIndex = 0;
                break;
            case R.id.shop_huiyuan://会员
                keyBord.setVisibility(View.GONE);
                selectedIndex = 1;
                homeCyShop.setTextColor(Color.parseColor("#FFFFFF"));
                shopAll.setTextColor(Color.parseColor("#FFFFFF"));
                shopHuiyuan.setTextColor(Color.parseColor("#E7A562"));
                shopAllLin.setVisibility(View.GONE);
                vipAllLin.setVisibility(View.VISIBLE);
                // The member list is only loaded once a member has been chosen.
                if (!TextUtils.isEmpty(cardId))
                    loadCkList(false);
                break;
            case R.id.key_button:
                if (selectedIndex == 0) {
                    keyBord.setVisibility(View.GONE);
                    selectedIndex = 1;
                } else {
                    keyBord.setVisibility(View.VISIBLE);
                    selectedIndex = 0;
                }
                break;

            case R.id.lin_check_ybz://原包装
                if (swi_ybz.isChecked()) {
                    swi_ybz.setChecked(false);
                } else {
                    swi_ybz.setChecked(true);
                }
                break;

            case R.id.swi_check:
            // The row and the switch share this handler. Each toggle also stores the new state
            // under "print_xp".
            case R.id.lin_check_xpiao:
                if (swi_check.isChecked()) {
                    swi_check.setChecked(false);
                    f.o.a.g_2.g("print_xp", false);
                } else {
                    swi_check.setChecked(true);
                    f.o.a.g_2.g("print_xp", true);
                }
                break;

            case R.id.but_sel_usr://营业员 店员
                showUserSelectDialog();
                break;
            case R.id.img_vipImg:
            case R.id.but_selVip:
                showSelectVipDialog(0);//选择vip
                break;

            case R.id.tx_chongzhi://vip 充值
                if (TextUtils.isEmpty(cardId)) {
                    showSelectVipDialog(0);//选择vip
                    return;
                }
                loadVipRules(true, tx_vipMoney, tx_vip_Jf);
                break;
            case R.id.tx_vipZXChongJf://vip 充值积分
                if (TextUtils.isEmpty(cardId)) {
                    showSelectVipDialog(0);//选择vip
                    return;
                }
                showIntegralDialog();
                break;
            case R.id.tx_vipZXChongPrce://vip 余额充值
                if (TextUtils.isEmpty(cardId)) {
                    showSelectVipDialog(0);//选择vip
                    return;
                }
                loadVipRules(true, tx_vipMoney, tx_vip_Jf);
                break;
            case R.id.tx_vipZXCkXs:
                if (TextUtils.isEmpty(cardId)) {
                    showSelectVipDialog(0);//选择vip
                    return;
                }
                loadCkDetail(true, 0, "");
                break;
            case R.id.qel_query:
                String edt_query = edQueryShop.getText().toString();
                if (edt_query.length() > 0) {
                    // Removes the single character before the cursor. At position 0 nothing is
                    // removed, and a selected range is not deleted as a whole.
                    int index = edQueryShop.getSelectionStart();//获取光标所在位置
                    Editable editable = edQueryShop.getText();
                    if (index > 0) {
                        editable.delete(index - 1, index);//删除光标前一位的字符
                    }
                }
                break;
            case R.id.but_singe://挂单
                hasPermission = QxPermissionUtil.hasQxPermission("零售挂单");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                // Orders cannot be hung while in refund mode.
                if (refundMode == 1) {
                    showConfirmDialog("零售退货中不允许挂单!");
                    return;
                }
                // The same button has two jobs. With items in the cart it hangs the order. With an
                // empty cart it lists today's orders instead.
                if (cartItems.size() > 0) {
                    saveHangOrder(rece_price.getText().toString(), "", tx_dis_price.getText().toString(), "0", "", "", true);
                } else {
                    //查询挂单
                    String yearInMills = DateUtil.currentDate();
                    String start_time = yearInMills + " 00:00:01";
                    String over_time = yearInMills + " 23:59:59";
                    queryTradeList(0, start_time, over_time, "" + pageSize2, "" + pageNum, "N", true, false, null, null);
                }
                break;
            case R.id.but_vipChaXun://查询
                if (retryCount == 1) {
                    loadVipDetailList(false);
                } else if (retryCount == 2) {
                    loadVipBillList(false);
                }
                break;
            case R.id.but_thump:
                hasPermission = QxPermissionUtil.hasQxPermission("零售重打");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                // Reprint needs a previous bill id.
                if (TextUtils.isEmpty(lastBillId)) {
                    showConfirmDialog("暂无上一单");
                    return;
                }
                printOrderReceipt(lastBillId, true);
                break;
            case R.id.but_retgoods://退货
                hasPermission = QxPermissionUtil.hasQxPermission("零售退货");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                // Switching between sale and refund is refused while items remain, so cart lines
                // never carry over between the two modes.
                if (cartItems.size() > 0) {
                    showConfirmDialog("有未清空的订单!");
                } else {
                    if (refundMode == 0) {
                        refundMode = 1;
                        tx_tkAndSk.setText("应退");
                        money_tk.setVisibility(View.VISIBLE);
                        money_jz.setVisibility(View.GONE);
                    } else {
                        refundMode = 0;
                        tx_tkAndSk.setText("应收");
                        money_tk.setVisibility(View.GONE);
                        money_jz.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.but_qzong://全重
                if (cartItems.size() > 0) {
                    //选中的商品数量取当前称重
                    for (int i = 0; i < cartItems.size(); i++) {
                        if (cartItems.get(i).checked) {
                            float pro_num = Float.parseFloat(tx_zhonl.getText().toString());
                            cartItems.get(i).setProNum("" + pro_num);
                            double pro_price = Double.parseDouble(cartItems.get(i).getProPrice());
                            double numppres = pro_num * pro_price;
                            cartItems.get(i).setProTotalPrice("" + numppres);
                        }
                    }
                    if (adapter != null) {
                        adapter.h();
                    }
                    // Discounts are reapplied after quantities change, so promotion prices follow
                    // the new totals.
                    applyDiscounts(cardId);
                }
                break;
            case R.id.but_gives://赠送
                hasPermission = QxPermissionUtil.hasQxPermission("零售赠送");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                applyDiscount();
                break;
            case R.id.but_deleteAll://清空
                hasPermission = QxPermissionUtil.hasQxPermission("零售清空");
                if (!hasPermission) {
                    showConfirmDialog("无此权限,请联系管理员");
                    return;
                }
                // The order matters here. The cart is emptied before the list refresh and the
                // total recalculation, so both see an empty cart, and resetSale runs last.
                cartItems.clear();
                adapter.h();
                updateTotals();
                resetSale();
                break;
        }
    }

    /**
     * Downloads sale data again from scratch. The promotion DAOs below are all processed before
     * the first request is sent.
     */
    private void downloadData() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
        QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = sk_zh_infoDao.v();
        skZhInfoQueryBuilder.k();

        //清空本地促销数据后重新下载
        T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
        T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
        T_Cx_Detial_Qc_ZkDao t_cx_detial_qc_zkDao = daoSession.getCxDetialQcZkDao();
        T_Cx_Detial_Qc_MjDao t_cx_detial_qc_mjDao = daoSession.getCxDetialQcMjDao();
        T_Cx_Detial_Dq_ZkDao t_cx_detial_dq_zkDao = daoSession.getCxDetialDqZkDao();
        T_Cx_Detial_Dp_CxDao t_cx_detial_dp_cxDao = daoSession.getCxDetialDpCxDao();
        T_Cx_Detial_Dp_ZkDao t_cx_detial_dp_zkDao = daoSession.getCxDetialDpZkDao();
        T_Cx_Detial_Dp_MjDao t_cx_detial_dp_mjDao = daoSession.getCxDetialDpMjDao();
        T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_dp_gd_tcDao = daoSession.getCxDetialDpGdTcDao();
        T_Cx_Detial_Dp_Gd_Tc_ProDao t_cx_detial_dp_gd_tc_proDao = daoSession.getCxDetialDpGdTcProDao();
        t_cx_masterDao.e();
        t_cx_mall_listDao.e();
        t_cx_detial_qc_zkDao.e();
        t_cx_detial_qc_mjDao.e();
        t_cx_detial_dq_zkDao.e();
        t_cx_detial_dp_cxDao.e();
        t_cx_detial_dp_zkDao.e();
        t_cx_detial_dp_mjDao.e();
        t_cx_detial_dp_gd_tcDao.e();
        t_cx_detial_dp_gd_tc_proDao.e();
        // A fixed change time is sent, so every update passes the same value whatever was
        // downloaded before.
        String chg_time = "1900-02-03 04:05:21";
        // The payment accounts table is requested first, using pageSize and the page counter that
        // was reset to 1 by the update button.
        requestSaleData("SK_ZH_INFO", pageSize + "", defaultLength + "", true, chg_time + "", "正在下载收款账户");
    }

}

package com.quarator.byksellpad.activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.ColorItem;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Gys_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.SupplierProductPrice;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.suke.widget.SwitchButton;
import app.cloud.ApiConstants;
import app.ui.adapter2.ShopListAdapter;
import app.model.CategoryItem;
import app.bean2.CartItemBean;
import app.bean2.ReportPostBean;
import common.dialog.Dialog2;
import common.storage.SpUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase screen. It has two tabs: product entry through an on-screen keypad, and a bill query.
 * An icon switches between purchase-in and return mode, and the update button re-downloads the
 * local tables.
 */
public class PurchaseActivity extends BaseActivity{
    @BindView(R.id.edQueryShop)
    EditText edQueryShop;
    @BindView(R.id.key_GridView)
    RecyclerView keyBord;

    @BindView(R.id.shop_All)
    Button shopAll;
    @BindView(R.id.shop_djcx)
    Button shop_djcx;
    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.shopAll_Lin)
    LinearLayout shopAllLin;
    @BindView(R.id.cgDjCx_Lin)
    LinearLayout cgDjCxLin;

    @BindView(R.id.rad_all)
    RadioButton rad_all;
    @BindView(R.id.rad_caog)
    RadioButton rad_caog;
    @BindView(R.id.rad_rk)
    RadioButton rad_rk;
    @BindView(R.id.rad_chuku)
    RadioButton rad_chuku;
    @BindView(R.id.rad_zuofei)
    RadioButton rad_zuofei;
    @BindView(R.id.tx_all)
    TextView tx_all;
    @BindView(R.id.tx_caog)
    TextView tx_caog;
    @BindView(R.id.tx_rk)
    TextView tx_rk;
    @BindView(R.id.tx_chuku)
    TextView tx_chuku;
    @BindView(R.id.tx_zuofei)
    TextView tx_zuofei;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;
    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;
    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.imt_jin_th)
    ImageView imt_jin_th;

    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;
    @BindView(R.id.money_tk)
    Button money_tk;

    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;
    @BindView(R.id.tx_yh_prices)
    TextView tx_yh_prices;

    /**
     * pageNo and colorDisabled both start from ApiConstants and are reset to 1 by but_updata
     * before each sync. colorDisabled is sent with every table request.
     */
    int pageNo = ApiConstants.defaultPage;
    int keyColumnsA = ApiConstants.maxRows;
    int colorDisabled = ApiConstants.initialPage;

    private List<ProductCategory> cartGoods = new ArrayList<>();
    private List<ProductCategory> cachedGoods = new ArrayList<>();
    private List<ProductCategory> tempGoods = new ArrayList<>();
    private List<ProductInfo> detailList = new ArrayList<>();
    private ShopListAdapter adapter;
    private Dialog2 editDialog;


    /**
     * keyBoardHidden is 0 while the keypad is shown and 1 while it is hidden.
     */
    private boolean isRefreshing;
    private List<CartItemBean> cartItems = new ArrayList<>();// 存储购物车数据
    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>(){};

    private int keyBoardHidden = 0;
    int cartTotalCount = 0;
    private boolean isFirstLoad = false;
    /**
     * inOutType is 0 for purchase-in and 1 for return. It decides which of money_jzshrk or
     * money_tk is visible.
     */
    private int inOutType = 0;

    private T_Gys_Pro_PriceDao priceDao;
    private V_mall_pro_infoDao  mallProInfoDao;
    private Color_InfoDao  colorInfoDao;
    private Size_InfoDao  sizeInfoDao;
    private Pro_Color_Size_InfoDao  proColorSizeInfoDao;
    private Pro_Cls_InfoDao  proClsInfoDao;
    private Sk_Zh_InfoDao skZhInfoDao;
    private V_Pro_UnitDao proUnitDao;
    private String dateRange = "";
    int currentPage = ApiConstants.defaultPage;
    /**
     * pageSize2 is the page size for bill and supplier queries. It is forced to 30 whenever the
     * bill query tab or button is used.
     */
    int pageSize2 = ApiConstants.requestTimeout;
    String billNo = "";

    @Override
    protected void initData() {

        ed_start_time.setOnClickListener(view -> showDatePicker(ed_start_time));
        ed_over_time.setOnClickListener(view -> showDatePicker(ed_over_time));


        // Tapping the row flips the switch and stores the new state under "print_xp", so the row
        // and the switch stay in step.
        lin_check_xpiao.setOnClickListener((v) -> {
            if (swi_check.isChecked()) {
                swi_check.setChecked(false);
                SpUtil.put("print_xp", false);
            } else {
                swi_check.setChecked(true);
                SpUtil.put("print_xp", true);
            }
        });
        // By the time this listener runs the switch has already toggled, so its current state is
        // what gets stored.
        swi_check.setOnClickListener((v) -> {
            SpUtil.put("print_xp", swi_check.isChecked());
        });

        //虚拟键盘，但是屏蔽掉系统默认键盘
        disableSoftInput(edQueryShop);
        edQueryShop.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            edQueryShop.setInputType(InputType.TYPE_NULL);
        }

        // 监听回车事件
        edQueryShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // ENTER fires both DOWN and UP, so reacting only to UP adds the scanned or typed
                // id once. The text is passed on as is, even when empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    addProductById(edQueryShop.getText().toString());
                    return true; // 消费事件，不再继续传播
                }
                return false; // 未处理事件，继续分发
            }
        });

        // Each status filter restarts at page 1, so a new filter never opens on a page number left
        // over from an earlier query.
        rad_all.setOnClickListener((v) -> {
            currentPage = 1;
            queryTradeList("全部");
        });

        rad_caog.setOnClickListener((v) -> {
            currentPage = 1;
            queryTradeList("草稿单");
        });

        rad_rk.setOnClickListener((v) -> {
            currentPage = 1;
            queryTradeList("已入库");
        });

        rad_chuku.setOnClickListener((v) -> {
            currentPage = 1;
            queryTradeList("已出库");
        });

        rad_zuofei.setOnClickListener((v) -> {
            currentPage = 1;
            queryTradeList("已作废");
        });

        // The labels call performClick, so tapping the text checks the radio button and runs the
        // same query.
        tx_all.setOnClickListener((v) -> {
            rad_all.performClick();
        });

        tx_caog.setOnClickListener((v) -> {
            rad_caog.performClick();
        });

        tx_rk.setOnClickListener((v) -> {
            rad_rk.performClick();
        });

        tx_chuku.setOnClickListener((v) -> {
            rad_chuku.performClick();
        });

        tx_zuofei.setOnClickListener((v) -> {
            rad_zuofei.performClick();
        });

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public float getDimAmount() {
        return 0.0F;
    }


    @OnClick({R.id.key_button, R.id.imt_jin_th, R.id.but_djcx,
            R.id.shop_All, R.id.shop_djcx,
            R.id.tx_fh, R.id.img_fh, R.id.but_ywy,
            R.id.but_gys_sel, R.id.but_deleteAll,
            R.id.but_updata, R.id.money_tk, R.id.but_gives,
            R.id.money_jzshrk,R.id.tx_add_shop})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.key_button:
                if (keyBoardHidden == 0) {
                    keyBord.setVisibility(View.GONE);
                    keyBoardHidden = 1;
                } else {
                    keyBord.setVisibility(View.VISIBLE);
                    keyBoardHidden = 0;
                }
                break;
            // The cart list is emptied first, then the adapter and totals are refreshed, and
            // clearCart runs last.
            case R.id.but_deleteAll:
                cartItems.clear();
                adapter.refresh();
                refreshTotals();
                clearCart();
                break;
            case R.id.but_ywy:
                showSalesmanDialog();
                break;
            // Cached lists are emptied and paging is reset to 1 before syncing. The sync always
            // starts with the payment-account table.
            case R.id.but_updata:
                cartGoods.clear();
                cachedGoods.clear();
                tempGoods.clear();
                detailList.clear();
                colorDisabled = 1;
                pageNo = 1;
                syncSkZhInfo();
                break;
            case R.id.but_gys_sel:
                // Supplier list request with an empty search string. The current page size and
                // page number are sent as strings.
                loadSupplierList(true, false, "", "" + pageSize2, "" + currentPage, false, false, 0);
                break;
            // Checkout needs both dateRange and billNo to be non-empty; either missing gives the
            // same supplier prompt. An empty cart gives a product prompt instead. The payment
            // dialog receives the totals exactly as displayed.
            case R.id.money_jzshrk:
                if (TextUtils.isEmpty(dateRange)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(billNo)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (cartItems.size() > 0) {
                    showPaymentDialog(tx_total_pro.getText().toString(), tx_yh_prices.getText().toString());
                } else {
                    showConfirmDialog("请先选择商品");
                }
                break;
            // Same checks and dialog as purchase checkout. This button is the one visible in
            // return mode.
            case R.id.money_tk:
                if (TextUtils.isEmpty(dateRange)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(billNo)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (cartItems.size() > 0) {
                    showPaymentDialog(tx_total_pro.getText().toString(), tx_yh_prices.getText().toString());
                } else {
                    showConfirmDialog("请先选择商品");
                }
                break;

            case R.id.but_gives:
                recalcCheckedItems();
                break;

            case R.id.shop_All:
                lin_dj_type.setVisibility(View.GONE);
                edQueryShop.setEnabled(true);
                // 请求焦点
                edQueryShop.setFocusable(true);
                edQueryShop.setFocusableInTouchMode(true);
                edQueryShop.requestFocus();
                edQueryShop.findFocus();
                ed_djcx.setEnabled(false);
                shopAll.setTextColor(Color.parseColor("#FF6700"));
                shop_djcx.setTextColor(Color.parseColor("#333333"));
                shopAllLin.setVisibility(View.VISIBLE);
                cgDjCxLin.setVisibility(View.GONE);
                break;

            case R.id.shop_djcx:
                lin_dj_type.setVisibility(View.VISIBLE);
                ed_djcx.setEnabled(true);
                shopAll.setTextColor(Color.parseColor("#333333"));
                shop_djcx.setTextColor(Color.parseColor("#FF6700"));
                cgDjCxLin.setVisibility(View.VISIBLE);
                shopAllLin.setVisibility(View.GONE);
                pageSize2 = 30;
                currentPage = 1;
                // Each checked radio sends its own query. If none is checked, nothing is
                // requested.
                if (rad_all.isChecked()) {
                    queryTradeList("全部");
                }
                if (rad_caog.isChecked()) {
                    queryTradeList("草稿单");
                }
                if (rad_rk.isChecked()) {
                    queryTradeList("已入库");
                }
                if (rad_chuku.isChecked()) {
                    queryTradeList("已出库");
                }
                if (rad_zuofei.isChecked()) {
                    queryTradeList("已作废");
                }

                break;
            case R.id.but_djcx:
                pageSize2 = 30;
                currentPage = 1;
                if (rad_all.isChecked()) {
                    queryTradeList("全部");
                }
                if (rad_caog.isChecked()) {
                    queryTradeList("草稿单");
                }
                if (rad_rk.isChecked()) {
                    queryTradeList("已入库");
                }
                if (rad_chuku.isChecked()) {
                    queryTradeList("已出库");
                }
                if (rad_zuofei.isChecked()) {
                    queryTradeList("已作废");
                }

                break;
            case R.id.imt_jin_th:
                // Switching needs the permission of the target mode. When it is denied, mode, icon
                // and buttons all stay unchanged.
                if (inOutType == 0) {
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货");
                    if (!hasPermission) {
                        showConfirmDialog("无此权限,请联系管理员");
                        return;
                    }
                    inOutType = 1;
                    imt_jin_th.setImageResource(R.mipmap.return_th);
                    money_tk.setVisibility(View.VISIBLE);
                    money_jzshrk.setVisibility(View.GONE);
                } else {
                    boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货");
                    if (!hasPermission) {
                        showConfirmDialog("无此权限,请联系管理员");
                        return;
                    }
                    inOutType = 0;
                    imt_jin_th.setImageResource(R.mipmap.purchase);
                    money_tk.setVisibility(View.GONE);
                    money_jzshrk.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_fh:
            case R.id.tx_fh:
                finish();
                break;

            case R.id.tx_add_shop:
                showAddShopDialog();
                break;
        }
    }



    /**
     * Builds the bill-list request. Page size, page number and dates are all sent as strings, and
     * the status label is sent verbatim. mallId is set only when a non-empty value is stored.
     */
    private void queryTradeList(String type) {
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
        baoBiaoPostBean.pageSize = pageSize2 + "";
        baoBiaoPostBean.nowPage = currentPage + "";
        baoBiaoPostBean.startTime = ed_start_time.getText().toString() + "";
        baoBiaoPostBean.overTime = ed_over_time.getText().toString() + "";
        if (SpUtil.contains("mall_id") && !TextUtils.isEmpty((CharSequence) SpUtil.get("mall_id"))) {
            baoBiaoPostBean.mallId = (String) SpUtil.get("mall_id");
        }
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.state = type;
        baoBiaoPostBean.oper = "TRADE_LIST_ALL";

        loadBillList(baoBiaoPostBean, ApiConstants.getInTradeData, false, false);
    }


    /**
     * Stops the soft keyboard from showing for the given field. On API 10 and below this is done
     * by clearing the input type. On API 11+ it is done by calling the focus methods by name via
     * reflection. If neither method exists, the exception is swallowed and the field keeps its
     * default behaviour.
     */
    public void disableSoftInput(EditText edQueryShops) {
        Boolean showSoftInput = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            //API 11之前
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                edQueryShops.setInputType(InputType.TYPE_NULL);
            }
        } else {
            //API 11+
            final Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(edQueryShops, showSoftInput);
            } catch (Exception ignored) {
            }
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(edQueryShops, showSoftInput);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 请求收款账户数据
     */

    private void syncSkZhInfo() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
        sk_zh_infoDao.queryBuilder();
        // A fixed early change time is used here instead of a locally stored one, so the request
        // is not narrowed by rows already on the device.
        String chg_time = "1900-02-03 04:05:21";

        requestTableData("SK_ZH_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载收款账户");

    }

    /**
     * 按表名取本地记录的变更时间，再从服务器请求该表的数据。
     *
     * @param table_name 当前正在处理的库表名。
     */
    private void syncTableData(String table_name, Dialog dialog) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        // Default change time, used when the local table has no rows.
        String chg_time = "1995-02-03 04:05:21";

        switch (table_name) {
            case "SK_ZH_INFO":
                // Each DAO is fetched from the session on first use and then kept in its field.
                if (skZhInfoDao == null) {
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }

                // Only element 0 is read, and the query has no ordering. So the change time comes
                // from whichever row the database returns first.
                QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhInfoDao.queryBuilder();
                skZhInfoQueryBuilder.limit(5);
                List<PaymentAccount> list = skZhInfoQueryBuilder.list();
                if (list.size() > 0) {
                    chg_time = list.get(0).getChgTime();
                }
                requestTableData("SK_ZH_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载收款账户");

                break;
            case "PRO_CLS_INFO":
                if (proClsInfoDao == null) {
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }

                QueryBuilder<ProductCategory> pro_cls_infoQueryBuilder = proClsInfoDao.queryBuilder();
                pro_cls_infoQueryBuilder.limit(5);
                List<ProductCategory> clsList = pro_cls_infoQueryBuilder.list();
                if (clsList.size() > 0) {
                    chg_time = clsList.get(0).getChgTime();
                }
                requestTableData("PRO_CLS_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载商品分类");

                break;
            case "V_MALL_PRO_INFO":

                if (mallProInfoDao == null) {
                    mallProInfoDao = daoSession.getVMallProInfoDao();
                }

                QueryBuilder<ProductInfo> pro_infoQueryBuilder = mallProInfoDao.queryBuilder();
                pro_infoQueryBuilder.limit(5);
                List<ProductInfo> shopList = pro_infoQueryBuilder.list();
                if (shopList.size() > 0) {
                    chg_time = shopList.get(0).getChgTime();
                }
                requestTableData("V_MALL_PRO_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载商品信息");

                break;
            case "COLOR_INFO":
                if (colorInfoDao == null) {
                    colorInfoDao = daoSession.getColorInfoDao();
                }

                QueryBuilder<ColorItem> color_infoQueryBuilder = colorInfoDao.queryBuilder();
                color_infoQueryBuilder.limit(5);
                List<ColorItem> colorList = color_infoQueryBuilder.list();
                if (colorList.size() > 0) {
                    chg_time = colorList.get(0).getChgTime();
                }
                requestTableData("COLOR_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载门颜色信息");

                break;
            case "SIZE_INFO":
                if (sizeInfoDao == null) {
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }

                QueryBuilder<ProductSize> size_infoQueryBuilder = sizeInfoDao.queryBuilder();
                size_infoQueryBuilder.limit(5);
                List<ProductSize> sizeList = size_infoQueryBuilder.list();
                if (sizeList.size() > 0) {
                    chg_time = sizeList.get(0).getChgTime();
                }
                requestTableData("SIZE_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载尺码信息");

                break;

            case "PRO_COLOR_SIZE_INFO":
                if (proColorSizeInfoDao == null) {
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                QueryBuilder<ProductColorSize> pro_color_size_infoQueryBuilder = proColorSizeInfoDao.queryBuilder();
                pro_color_size_infoQueryBuilder.limit(5);
                List<ProductColorSize> colorSizeList = pro_color_size_infoQueryBuilder.list();
                if (colorSizeList.size() > 0) {
                    chg_time = colorSizeList.get(0).getChgTime();
                }
                requestTableData("PRO_COLOR_SIZE_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载颜色尺码信息");

                break;

            case "T_GYS_PRO_PRICE":
                if (priceDao == null) {
                    priceDao = daoSession.getGysProPriceDao();
                }
                QueryBuilder<SupplierProductPrice> t_Gys_pro_priceQueryBuilder = priceDao.queryBuilder();
                t_Gys_pro_priceQueryBuilder.limit(5);
                List<SupplierProductPrice> priceList = t_Gys_pro_priceQueryBuilder.list();
                if (priceList.size() > 0) {
                    chg_time = priceList.get(0).getChgTime();
                }
                requestTableData("T_GYS_PRO_PRICE", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载供应商商品信息");

                break;

            case "V_PRO_UNIT":
                if (proUnitDao == null) {
                    proUnitDao = daoSession.getVProUnitDao();
                }
                QueryBuilder<ProductUnitPrice> pro_more_unitQueryBuilder = proUnitDao.queryBuilder();

                pro_more_unitQueryBuilder.limit(5);
                List<ProductUnitPrice> unitList = pro_more_unitQueryBuilder.list();
                if (unitList.size() > 0) {
                    chg_time = unitList.get(0).getChgTime();
                }
                requestTableData("V_PRO_UNIT", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载多单位信息");

                break;
        }
    }

}

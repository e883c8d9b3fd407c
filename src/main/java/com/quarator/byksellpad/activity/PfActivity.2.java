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
import com.quarator.byksellpad.greendao.ColorInfo;
import com.quarator.byksellpad.greendao.Color_Info;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.CustomerProductPrice;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.Pro_Cls_Info;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_Info;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.Size_Info;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_Info;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Kh_Pro_Price;
import com.quarator.byksellpad.greendao.T_Kh_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_Pro_Unit;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_info;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;

import app.bean2.CartItemBean;
import app.bean2.ReportPostBean;
import app.cloud.ApiConstants;
import app.model.CategoryItem;
import app.ui.adapter.UnitSelAdapter;
import app.ui.adapter2.ShopListAdapter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 批发商城
 */

public class PfActivity extends BaseActivity {

    private String defaultCode = "001";
    int downloadPageSize = ApiConstants.maxRows;
    /**
     * Every table download request starts from this page with downloadPageSize rows per page.
     */
    int boxValue = ApiConstants.initialPage; //下载的起始页码
    /**
     * These three lists are emptied together by but_updata before the account download starts.
     */
    private List<ProductCategory> cachedProducts = new ArrayList<>();
    private List<ProductCategory> draftOrders = new ArrayList<>();
    private List<ProductCategory> savedProducts = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    private ShopListAdapter cartAdapter;
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    private boolean isLoading;
    f.n.a.b_2 pickerDialog;
    UnitSelAdapter unitSelAdapter;

    @BindView(R.id.shop_All)
    Button shopAll;

    @BindView(R.id.shop_djcx)
    Button shop_djcx;

    @BindView(R.id.et_query_shop)
    EditText edQueryShop;

    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;

    @BindView(R.id.shop_all_lin)
    LinearLayout shopAllLin;

    @BindView(R.id.cg_djcx_lin)
    LinearLayout cgDjCxLin;

    @BindView(R.id.swi_check)
    SwitchButton swi_check;

    @BindView(R.id.keyBord)
    RecyclerView keyBord;//自定义数字键盘

    /**
     * Two-state toggle for the number pad: on key_button, 0 hides keyBord and sets 1, and 1 shows
     * it and sets 0.
     */
    private int totalPages = 0;//是否显示自定义键盘

    private Pro_Cls_InfoDao proClsDao;//商品分类
    private V_mall_pro_infoDao mallProDao;//商品信息
    private Size_InfoDao sizeDao;//尺码信息
    private Pro_Color_Size_InfoDao proColorSizeDao;//商品颜色尺码
    private Color_InfoDao colorDao;//颜色
    private Sk_Zh_InfoDao skZhDao;//收款账户
    private V_Pro_UnitDao proUnitDao;//多单位

    int selectedIndex = 0;
    /**
     * 0 shows the purchase icon with the checkout button, 1 shows the return icon with the refund
     * button; imt_jin_th flips between them.
     */
    private int currentPage = 0;//是否是采购，销售还是退货

    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;

    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;

    @BindView(R.id.ed_djcx)//查询
            EditText ed_djcx;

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

    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;//结账收银入口

    @BindView(R.id.money_tk)
    Button money_tk;//退款收银入口

    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;//合计

    @BindView(R.id.tx_yh_prices)
    TextView tx_yh_prices;//优惠

    @BindView(R.id.imt_jin_th)
    ImageView imt_jin_th;//采购销售退货

    private String customerName = "";
    int djcxPageNo = ApiConstants.defaultPageNo; //单据查询页码
    /**
     * Used as the page size of the bill query; it is set to 30 before each bill search is started
     * from the tabs.
     */
    int channelType = ApiConstants.defaultPageSize; //单据查询每页的条数
    String billNo = "";

    @Override
    protected void initData() {
        ed_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(ed_start_time);
            }
        });
        ed_over_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(ed_over_time);
            }
        });
        // Tapping the row flips the switch and saves the new state under "print_xp", so the
        // setting persists across screens.
        lin_check_xpiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前复选框状态
                if (swi_check.isChecked()) {
                    swi_check.setChecked(false);
                    Hawk.put("print_xp", false);
                } else {
                    swi_check.setChecked(true);
                    Hawk.put("print_xp", true);
                }
            }
        });
        swi_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direct tap on the switch has already changed its state, so the current value
                // is saved as is.
                Hawk.put("print_xp", swi_check.isChecked());
            }
        });
        // The field is meant for barcode input, so the soft keyboard is kept from opening and
        // TYPE_NULL is set once more below.
        disableSoftInput(edQueryShop);//禁用输入法，条码
        edQueryShop.requestFocus();
        if (Build.VERSION.SDK_INT >= 3) {
            edQueryShop.setInputType(InputType.TYPE_NULL);
        }

        edQueryShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP runs the query, so one Enter press gives one query even though
                // DOWN and UP both arrive; returning true consumes the key so the field does not
                // handle it as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 处理键盘回车事件
                    queryProduct(edQueryShop.getText().toString());
                    return true;
                }
                return false;
            }
        });
        rad_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部
                djcxPageNo = 1;
                loadTradeListByState("全部");
            }
        });
        rad_caog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //草稿单
                djcxPageNo = 1;
                loadTradeListByState("草稿单");
            }
        });
        rad_rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已入库
                djcxPageNo = 1;
                loadTradeListByState("已入库");
            }
        });
        rad_chuku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已出库
                djcxPageNo = 1;
                loadTradeListByState("已出库");
            }
        });
        rad_zuofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已作废
                djcxPageNo = 1;
                loadTradeListByState("已作废");
            }
        });
        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label forwards to its radio button so a tap on the text runs the same
                // listener and query.
                rad_all.performClick();
            }
        });
        tx_caog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_caog.performClick();

            }
        });
        tx_rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_rk.performClick();

            }
        });
        tx_chuku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_chuku.performClick();
            }
        });
        tx_zuofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rad_zuofei.performClick();
            }
        });
    }


    private void loadTradeListByState(String type) {
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.searchStr = ed_djcx.getText().toString();//关键字
        // Page size and page number are sent as strings.
        baoBiaoPostBean.pageSize = "" + channelType;  //每页的条数
        baoBiaoPostBean.nowPage = "" + djcxPageNo;//页码
        baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();//开始时间
        baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();//结束时间
        // mallId is only sent when a non-empty value is stored; otherwise the field keeps its
        // default.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");//商场ID
        }
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.state = type;
        baoBiaoPostBean.oper = "TRADE_LIST_ALL";
        loadBillList(baoBiaoPostBean, ApiConstants.getPfTradeData, false, false);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public float getDimAmount() {
        return 0.0F;
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_fh:
            case R.id.tx_fh:
                finish();
                break;
            case R.id.key_button:
                if (totalPages == 0) {
                    keyBord.setVisibility(View.GONE);
                    totalPages = 1;
                } else {
                    keyBord.setVisibility(View.VISIBLE);
                    totalPages = 0;
                }
                break;
            case R.id.tx_add_shop:
                showAddShopDialog();
                break;
            case R.id.shop_All: //全部商品
                lin_dj_type.setVisibility(View.GONE);
                // Focus settings are restored before requestFocus so the scan field can take input
                // again after the bill tab.
                edQueryShop.setEnabled(true);
                // 设置 在获得点击焦点的时候获取焦点
                edQueryShop.setFocusable(true);
                // 设置 当 有触摸操作的时候，获取焦点
                edQueryShop.setFocusableInTouchMode(true);
                edQueryShop.requestFocus();
                edQueryShop.findFocus();
                // The bill keyword field is disabled while the product view is shown.
                ed_djcx.setEnabled(false);
                shopAll.setTextColor(Color.parseColor("#FF6700"));
                shop_djcx.setTextColor(Color.parseColor("#333333"));
                shopAllLin.setVisibility(View.VISIBLE);
                cgDjCxLin.setVisibility(View.GONE);
                break;
            case R.id.shop_djcx: //单据查询
                lin_dj_type.setVisibility(View.VISIBLE);
                ed_djcx.setEnabled(true);
                shopAll.setTextColor(Color.parseColor("#333333"));
                shop_djcx.setTextColor(Color.parseColor("#FF6700"));
                cgDjCxLin.setVisibility(View.VISIBLE);
                shopAllLin.setVisibility(View.GONE);
                //请求数据
                channelType = 30;
                djcxPageNo = 1;
                if (rad_all.isChecked()) {
                    loadTradeListByState("全部");
                }
                if (rad_caog.isChecked()) {
                    loadTradeListByState("草稿单");
                }
                if (rad_rk.isChecked()) {
                    loadTradeListByState("已入库");
                }
                if (rad_chuku.isChecked()) {
                    loadTradeListByState("已出库");
                }
                if (rad_zuofei.isChecked()) {
                    loadTradeListByState("已作废");
                }
                break;
            case R.id.but_deleteAll://清空商品
                // The list is cleared before the adapter refresh and the totals update so both
                // read the empty cart.
                cartItems.clear();
                cartAdapter.refreshData();
                refreshTotals();
                resetCart();
                break;
            case R.id.but_gives: //赠品操作
                applyGiftItems();
                break;
            case R.id.imt_jin_th://采购，销售，退货
                if (currentPage == 0) {
                    currentPage = 1;
                    imt_jin_th.setImageResource(R.mipmap.return_th);
                    money_tk.setVisibility(View.VISIBLE);
                    money_jzshrk.setVisibility(View.GONE);
                } else {
                    currentPage = 0;
                    imt_jin_th.setImageResource(R.mipmap.purchase);
                    money_tk.setVisibility(View.GONE);
                    money_jzshrk.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.but_ywy://业务员
                showSalesmanDialog();
                break;
            case R.id.but_gys_sel: //选择供应商
                // The customer list also starts at page 1 and uses the current page size.
                djcxPageNo = 1;
                loadCustomerList(true, false, "", "" + channelType, "" + djcxPageNo, false, false, 0);// 加载数据
                break;
            case R.id.but_updata://初始化数据
                // The cached lists are emptied first so nothing left from before mixes with the
                // fresh download.
                cachedProducts.clear();
                draftOrders.clear();
                savedProducts.clear();
                downloadAccounts();//收款账户
                break;
            case R.id.but_djcx: //手动查询单据
                // Same request as opening the bill tab, so a changed keyword or date range takes
                // effect from page 1.
                channelType = 30;
                djcxPageNo = 1;
                if (rad_all.isChecked()) {
                    loadTradeListByState("全部");
                }
                if (rad_caog.isChecked()) {
                    loadTradeListByState("草稿单");
                }
                if (rad_rk.isChecked()) {
                    loadTradeListByState("已入库");
                }
                if (rad_chuku.isChecked()) {
                    loadTradeListByState("已出库");
                }
                if (rad_zuofei.isChecked()) {
                    loadTradeListByState("已作废");
                }
                break;
            case R.id.money_jzshrk: //结束收银入库
                // Checkout needs both a customer name and a bill number; either one missing shows
                // the same prompt, and an empty cart stops it after that.
                if (TextUtils.isEmpty(customerName)) {
                    showConfirmDialog("请选择客户");
                    break;
                }
                if (TextUtils.isEmpty(billNo)) {
                    showConfirmDialog("请选择客户");
                    break;
                }
                if (cartItems.size() > 0) {
                    // The total and discount are passed as the text shown on screen, not
                    // recomputed from cartItems.
                    showPaymentDialog(tx_total_pro.getText().toString(), tx_yh_prices.getText().toString());
                } else {
                    showConfirmDialog("请先选择商品");
                }
                break;
            case R.id.money_tk: //退款入库
                // Refund uses the same checks and payment dialog as checkout.
                if (TextUtils.isEmpty(customerName)) {
                    showConfirmDialog("请选择客户");
                    break;
                }
                if (TextUtils.isEmpty(billNo)) {
                    showConfirmDialog("请选择客户");
                    break;
                }
                if (cartItems.size() > 0) {
                    showPaymentDialog(tx_total_pro.getText().toString(), tx_yh_prices.getText().toString());
                } else {
                    showConfirmDialog("请先选择商品");
                }
                break;
        }
    }

    // 禁用系统键盘
    public void disableSoftInput(EditText edQueryShops) {
        // API 10 and below only get TYPE_NULL; newer APIs keep the normal input type so the field
        // still shows a cursor and takes scanner keystrokes, and the soft keyboard is suppressed
        // by reflection instead.
        if (Build.VERSION.SDK_INT <= 10) {
            if (Build.VERSION.SDK_INT >= 3) {
                edQueryShops.setInputType(InputType.TYPE_NULL);
            }
        } else {
            Class<EditText> cls = EditText.class;
            Boolean noShowSoftInput = false;
            Method method = null;
            // Each reflective call has its own try so that a missing method in the first still
            // lets the second run; getMethod throws rather than returning null, and any failure is
            // ignored, leaving the keyboard behaviour unchanged.
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(edQueryShops, noShowSoftInput);
                }
            } catch (Exception e) {
            }
            try {
                Method method2 = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                if (method2 != null) {
                    method2.setAccessible(true);
                    method2.invoke(edQueryShops, noShowSoftInput);
                }
            } catch (Exception e) {
            }
        }
    }


    //下载收款账户
    private void downloadAccounts() {
        // Unlike downloadTableData, this reads every account row and takes the change time of the
        // last one, with a 1900 fallback when the table is empty.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
        QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = sk_zh_infoDao.queryBuilder();
        // The list is loaded before e() is called on the DAO, so chg_time comes from the rows as
        // they were at that point.
        List<Sk_Zh_Info> list = (List<Sk_Zh_Info>) (List) skZhInfoQueryBuilder.list();
        sk_zh_infoDao.e();
        String chg_time = "1900-02-03 04:05:21";
        if (list.size() > 0) {
            chg_time = ((PaymentAccount) list.get(list.size() - 1)).getChgTime();
        }
        requestTableData("SK_ZH_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载收款账户");
    }


    /**
     * Each table is read with a limit of 5 and the change time of the first row is sent, falling
     * back to the fixed 1995 timestamp when the table is empty. A table name not listed here sends
     * no request, and dialog is not read.
     */
    private void downloadTableData(String table_name, Dialog dialog) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String chg_time = "1995-02-03 04:05:21";
        switch (table_name) {
            case "SK_ZH_INFO": //结算账户
                if (skZhDao == null) {
                    skZhDao = daoSession.getSkZhInfoDao();
                }
                QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhDao.queryBuilder();
                skZhInfoQueryBuilder.limit(5);
                List<Sk_Zh_Info> list = (List<Sk_Zh_Info>) (List) skZhInfoQueryBuilder.list();
                if (list.size() > 0) {
                    chg_time = ((PaymentAccount) list.get(0)).getChgTime();
                }
                requestTableData("SK_ZH_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载收款账户");
                break;
            case "PRO_CLS_INFO": //下载商品分类
                if (proClsDao == null) {
                    proClsDao = daoSession.getProClsInfoDao();
                }
                QueryBuilder<ProductCategory> pro_cls_infoQueryBuilder = proClsDao.queryBuilder();
                pro_cls_infoQueryBuilder.limit(5);
                List<Pro_Cls_Info> list1 = (List<Pro_Cls_Info>) (List) pro_cls_infoQueryBuilder.list();
                if (list1.size() > 0) {
                    chg_time = ((ProductCategory) list1.get(0)).getChgTime();
                }
                requestTableData("PRO_CLS_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载商品分类");
                break;
            case "V_MALL_PRO_INFO": //下载商品信息
                if (mallProDao == null) {
                    mallProDao = daoSession.getVMallProInfoDao();
                }
                QueryBuilder<ProductInfo> pro_infoQueryBuilder = mallProDao.queryBuilder();
                pro_infoQueryBuilder.limit(5);
                List<V_mall_pro_info> list2 = (List<V_mall_pro_info>) (List) pro_infoQueryBuilder.list();
                if (list2.size() > 0) {
                    chg_time = ((ProductInfo) list2.get(0)).getChgTime();
                }
                requestTableData("V_MALL_PRO_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载商品信息");
                break;
            case "COLOR_INFO": //下载颜色信息
                if (colorDao == null) {
                    colorDao = daoSession.getColorInfoDao();
                }
                QueryBuilder<ColorInfo> color_infoQueryBuilder = colorDao.queryBuilder();
                color_infoQueryBuilder.limit(5);
                List<Color_Info> list4 = (List<Color_Info>) (List) color_infoQueryBuilder.list();
                if (list4.size() > 0) {
                    chg_time = ((ColorInfo) list4.get(0)).getChgTime();
                }
                requestTableData("COLOR_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载门颜色信息");
                break;
            case "SIZE_INFO": //下载尺码信息
                if (sizeDao == null) {
                    sizeDao = daoSession.getSizeInfoDao();
                }
                QueryBuilder<ProductSize> size_infoQueryBuilder = sizeDao.queryBuilder();
                size_infoQueryBuilder.limit(5);
                List<Size_Info> list5 = (List<Size_Info>) (List) size_infoQueryBuilder.list();
                if (list5.size() > 0) {
                    chg_time = ((ProductSize) list5.get(0)).getChgTime();
                }
                requestTableData("SIZE_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载尺码信息");
                break;
            case "PRO_COLOR_SIZE_INFO": //下载颜色尺码
                if (proColorSizeDao == null) {
                    proColorSizeDao = daoSession.getProColorSizeInfoDao();
                }
                QueryBuilder<ProductColorSize> pro_color_size_infoQueryBuilder = proColorSizeDao.queryBuilder();
                pro_color_size_infoQueryBuilder.limit(5);
                List<Pro_Color_Size_Info> list6 = (List<Pro_Color_Size_Info>) (List) pro_color_size_infoQueryBuilder.list();
                if (list6.size() > 0) {
                    chg_time = ((ProductColorSize) list6.get(0)).getChgTime();
                }
                requestTableData("PRO_COLOR_SIZE_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载颜色尺码信息");
                break;
            case "T_KH_PRO_PRICE":  //客户商品价格
                // This DAO is fetched from the session on every call, unlike the other tables
                // whose DAOs are cached in fields on first use.
                T_Kh_Pro_PriceDao t_kh_pro_priceDao = daoSession.getKhProPriceDao();
                QueryBuilder<CustomerProductPrice> t_kh_pro_priceQueryBuilder = t_kh_pro_priceDao.queryBuilder();
                t_kh_pro_priceQueryBuilder.limit(5);
                List<T_Kh_Pro_Price> list3 = (List<T_Kh_Pro_Price>) (List) t_kh_pro_priceQueryBuilder.list();
                if (list3.size() > 0) {
                    chg_time = ((CustomerProductPrice) list3.get(0)).getChgTime();
                }
                requestTableData("T_KH_PRO_PRICE", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载客户商品信息");
                break;
            case "V_PRO_UNIT": //多单位
                if (proUnitDao == null) {
                    proUnitDao = daoSession.getVProUnitDao();
                }
                QueryBuilder<ProductUnitPrice> pro_more_unitQueryBuilder = proUnitDao.queryBuilder();
                pro_more_unitQueryBuilder.limit(5);
                List<V_Pro_Unit> list7 = (List<V_Pro_Unit>) (List) pro_more_unitQueryBuilder.list();
                if (list7.size() > 0) {
                    chg_time = ((ProductUnitPrice) list7.get(0)).getChgTime();
                }
                requestTableData("V_PRO_UNIT", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载多单位信息");
                break;
        }
    }
}

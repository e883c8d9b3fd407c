package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Kh_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.suke.widget.SwitchButton;

import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.shop.pad.adapter.TabSelTopAdapter;
import app.ui.adapter.UnitSelAdapter;
import f.f.a.a.reports.PurchaseDetailAdapter;
import f.f.a.a.reports.ShopEndAdapter;
import app.ui.adapter2.KeyPreviewAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.CustomerSalesReport;
import app.bean.OrderResponse;
import app.bean.ProductListResponse;
import app.bean.SettlementResponse;
import app.bean.SupplierBill;
import app.cloud.ApiConstants;
import app.bean2.CartItemBean;
import app.bean2.ReportPostBean;
import app.model.CategoryItem;
import java.util.ArrayList;
import java.util.List;

public class PfActivity extends BaseActivity {

    @BindView(R.id.keyBord)
    RecyclerView keyBord;
    private EditText barcodeEdit;
    @BindView(R.id.homeRecOrder)
    RecyclerView homeRecOrder;
    LinearLayoutManager layoutManager;
    private ShopListAdapter cartAdapter;
    private UnitSelAdapter unitAdapter;
    private TabSelCountAdapter tabCountAdapter;
    private TabSelStockAdapter tabStockAdapter;
    private TabSelTopAdapter tabTopAdapter;

    @BindView(R.id.home_end_list_1_rec)
    RecyclerView homeEndList1Rec;

    @BindView(R.id.home_end_list_2_rec)
    RecyclerView homeEndList2Rec;

    @BindView(R.id.home_end_list_3_rec)
    RecyclerView homeEndList3Rec;

    private KeypadPopup adapterHelper;
    private TopNameAdapter categoryAdapter;
    private TopNameEndAdapter listAdapter2;
    private ShopEndAdapter categoryAdapter2;

    @BindView(R.id.clssretop)
    ClassicsHeader clssretop;
    @BindView(R.id.clsfooter)
    ClassicsFooter clsfooter;
    @BindView(R.id.clter_djcx)
    ClassicsFooter clter_djcx;
    @BindView(R.id.edQueryShop)
    EditText edQueryShop;
    @BindView(R.id.tx_add_shop)
    TextView tx_add_shop;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView colorRecycler;
    private RecyclerView sizeRecycler;
    @BindView(R.id.shopAll)
    Button shopAll;
    @BindView(R.id.shopAllLin)
    LinearLayout shopAllLin;
    private int totalPages = 0;
    private CustomerSalesReport customerBody;
    private List<CustomerSalesReport.CustomerSale> customerRows = new ArrayList<>();

    @BindView(R.id.tx_typeState)
    TextView tx_typeState;
    private TextView pageNumberText;
    private TextView tvTotalAmount;
    private TextView tvCustomerName;
    private TextView tvCustomerPhone;
    private TextView tvBalance;
    private TextView tvDiscount;
    private TextView tvPayAmount;

    String selectedClsNo = "00";
    private String defaultTypeCode = "001";
    private List<ProductCategory> categoryList;
    private String defaultCode = "001";
    int pageSize = ApiConstants.pageSize, pageNo = ApiConstants.defaultPage;

    /**
     * All four key lists hold exactly 30 entries, with "a/A", "切换", "清除" and "确认" in the last four
     * places. The keyboard handler tells which list is showing only by entries 0 and 11: Q/S is
     * upper letters, q/s is lower letters, 1/S is upper with digits, and 1/s is lower with digits.
     * Changing either of those entries in any list breaks case and layout switching.
     */
    List<String> upperKeys = new ArrayList<String>() {{
        add("Q");
        add("W");
        add("E");
        add("R");
        add("T");
        add("Y");
        add("U");
        add("I");
        add("O");
        add("P");
        add("A");
        add("S");
        add("D");
        add("F");
        add("G");
        add("H");
        add("J");
        add("K");
        add("L");
        add("Z");
        add("X");
        add("C");
        add("V");
        add("B");
        add("N");
        add("M");
        add("a/A");
        add("切换");
        add("清除");
        add("确认");
    }};

    /**
     * Upper-case layout with Q to P replaced by the digits 1 to 0 and A replaced by "."; entries 0
     * and 11 read "1" and "S".
     */
    List<String> numericKeys = new ArrayList<String>() {{
        add("1");
        add("2");
        add("3");
        add("4");
        add("5");
        add("6");
        add("7");
        add("8");
        add("9");
        add("0");
        add(".");
        add("S");
        add("D");
        add("F");
        add("G");
        add("H");
        add("J");
        add("K");
        add("L");
        add("Z");
        add("X");
        add("C");
        add("V");
        add("B");
        add("N");
        add("M");
        add("a/A");
        add("切换");
        add("清除");
        add("确认");
    }};

    /**
     * Lower-case twin of numericKeys; entries 0 and 11 read "1" and "s".
     */
    List<String> lowerNumKeys = new ArrayList<String>() {{
        add("1");
        add("2");
        add("3");
        add("4");
        add("5");
        add("6");
        add("7");
        add("8");
        add("9");
        add("0");
        add(".");
        add("s");
        add("d");
        add("f");
        add("g");
        add("h");
        add("j");
        add("k");
        add("l");
        add("z");
        add("x");
        add("c");
        add("v");
        add("b");
        add("n");
        add("m");
        add("a/A");
        add("切换");
        add("清除");
        add("确认");
    }};

    /**
     * Lower-case twin of upperKeys; entries 0 and 11 read "q" and "s".
     */
    List<String> lowerKeys = new ArrayList<String>() {{
        add("q");
        add("w");
        add("e");
        add("r");
        add("t");
        add("y");
        add("u");
        add("i");
        add("o");
        add("p");
        add("a");
        add("s");
        add("d");
        add("f");
        add("g");
        add("h");
        add("j");
        add("k");
        add("l");
        add("z");
        add("x");
        add("c");
        add("v");
        add("b");
        add("n");
        add("m");
        add("a/A");
        add("切换");
        add("清除");
        add("确认");
    }};

    int downloadPageSize = ApiConstants.maxRows;
    int boxValue = ApiConstants.initialPage;

    private List<ProductCategory> cachedProducts = new ArrayList<>();
    private List<ProductCategory> draftOrders = new ArrayList<>();
    private List<ProductCategory> clsChoices = new ArrayList<>();

    private String searchKeyword = "";
    private String currentClsId = "";
    f.n.a.b_2 dialogFragment, shopDialog, confirmDialog;
    private f.n.a.b_2 dateDialog;

    private Dialog loadingDialog;

    private List<ProductInfo> productInfos;
    private List<ProductInfo> colorSizeList = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    private Pro_Cls_InfoDao proClsDao;
    private Color_InfoDao colorDao;
    private Size_InfoDao sizeDao;
    private Pro_Color_Size_InfoDao proColorSizeDao;
    private T_Kh_Pro_PriceDao customerPriceDao;
    private V_mall_pro_infoDao mallProDao;
    private V_Pro_UnitDao proUnitDao;
    private Sk_Zh_InfoDao skZhDao;
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> cartColors = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> backupItemList = new ArrayList<CategoryItem>() {
    };

    int selectedIndex = 0;
    private f.n.a.b_2 filterDialog;
    private boolean isEditMode = false;
    private int orderType = 0;
    private SettlementResponse salesOrderInfo;
    private String userId = "";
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
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;
    ArrayList<String> nameList = new ArrayList<>();
    @BindView(R.id.tx_fh)
    TextView tx_fh;
    @BindView(R.id.img_fh)
    ImageView img_fh;
    @BindView(R.id.imt_jin_th)
    ImageView imt_jin_th;
    @BindView(R.id.money_tk)
    Button money_tk;
    private String clsFilter = "";
    private String queryText = "";
    int djcxPageNo = ApiConstants.defaultPage;
    @BindView(R.id.qel_query)
    ImageView qelQuery;
    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.home_end_list_djcx)
    RecyclerView home_end_list_djcx;
    int channelType = ApiConstants.requestTimeout;
    private String boxType;
    private List<SettlementResponse.SettlementItem> paymentItems = new ArrayList<>();

    @BindView(R.id.img_dqzt)
    ImageView img_dqzt;
    @BindView(R.id.tx_dqzt)
    TextView tx_dqzt;
    String enterType;
    String billNo = "";
    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;

    @BindView(R.id.tx_zq)
    TextView tx_zq;
    @BindView(R.id.tx_sx)
    TextView tx_sx;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.cg_djCx_lin)
    LinearLayout cgDjCxLin;
    @BindView(R.id.tx_usersyy)
    TextView tx_usersyy;
    @BindView(R.id.tx_userywyg)
    TextView tx_userywyg;
    @BindView(R.id.tx_shopaddress)
    TextView tx_shopaddress;
    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;
    @BindView(R.id.tx_yh_prices)
    TextView tx_yh_prices;
    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;
    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;
    private List<OrderResponse.OrderRecord> checkoutItems = new ArrayList<>();

    private String selectedCode = "";
    private f.n.a.b_2 memberDialog;
    private f.n.a.b_2 popupDialog;
    private KeyboardPanel customDialogHelper;
    private EditText edDiscountRate;
    private EditText edTaxRate;
    private EditText edFreight;
    private EditText edAddress;
    private EditText edMemo;
    private EditText edDeposit;
    private EditText edCode, edCustomerName, edCustomerPhone;
    private SupplierBill currentMember;
    private PurchaseDetailAdapter adapter;
    private ProductListResponse productInfoBean;
    private f.n.a.b_2 dialogHolder;
    private EditText edUnitPrice;
    private TextView tvUnitPrice;
    private EditText edPayAmount;
    private f.n.a.b_2 editDialog;
    private f.n.a.b_2 priceDialog;
    private EditText edRemarkInput;
    private f.n.a.b_2 noteDialog;
    private EditText edNoteInput;
    private EditText edQuantity;

    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;
    @BindView(R.id.but_deleteAll)
    Button but_deleteAll;
    @BindView(R.id.but_gys_sel)
    Button but_gys_sel;

    @BindView(R.id.but_gives)
    Button but_gives;
    @BindView(R.id.but_ywy)
    Button but_ywy;
    @BindView(R.id.but_retgoods)
    Button but_retgoods;

    @BindView(R.id.but_updata)
    Button but_updata;
    @BindView(R.id.but_djcx)
    Button but_djcx;
    @BindView(R.id.refuts_djcx)
    SmartRefreshLayout refuts_djcx;
    @BindView(R.id.refreshlayouts)
    SmartRefreshLayout refreshlayouts;
    @BindView(R.id.shop_djcx)
    Button shop_djcx;
    @BindView(R.id.keyButton)
    ImageView keyButton;
    private boolean isLoading;
    private String priceTypeLabel = "档案进价";


    /**
     * Dims whatever lies behind the dialog to half strength. The dim amount is only applied while
     * FLAG_DIM_BEHIND is set on the window.
     */
    final void applyDimWindow(f.n.a.b_2 dialog) {
        Window window = dialog.C1().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pf;
    }

    /**
     * Fills the header and restores stored settings. It then wires the two refresh layouts, the
     * lists and the on-screen keyboard, and only after that loads data, so every adapter exists
     * before the first result arrives. The launching intent must carry the "pfOrTh" extra: without
     * it, equals throws NullPointerException.
     */
    @Override
    protected void initView() {
        // The default query range covers the whole current day, from "<date> 00:00:01" to "<date>
        // 23:59:59".
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        ed_start_time.setText(start_time);
        ed_over_time.setText(over_time);

        // "0" 为批发销售，其他为批发退货
        if (getIntent().getStringExtra("pfOrTh").equals("0")) {
            // Only "0" selects a wholesale sale; any other value, such as "1", opens the return
            // form.
            orderType = 0;
            tx_typeState.setText("批发销售单");
            money_jzshrk.setText("批发出库");
        } else {
            orderType = 1;
            tx_typeState.setText("批发退货单");
            money_jzshrk.setText("退货入库");
        }

        // 小票样式
        if (f.o.a.g_2.b("print_xp")) {
            // The receipt switch defaults to checked when nothing is stored under "print_xp". A
            // stored value must be a Boolean, or the cast throws.
            boolean print_xp = (Boolean) f.o.a.g_2.d("print_xp");
            swi_check.setChecked(print_xp);
        } else {
            swi_check.setChecked(true);
        }

        // Each label keeps its layout text unless a non-empty value is stored. The same holds for
        // userId, which stays "" in that case.
        if (f.o.a.g_2.b("shop_name")) {
            if (!TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("shop_name"))) {
                String shop_name = (String) f.o.a.g_2.d("shop_name");
                tx_shopaddress.setText("门店:" + shop_name);
            }
        }
        if (f.o.a.g_2.b("user_name")) {
            if (!TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_name"))) {
                String area_name = (String) f.o.a.g_2.d("user_name");
                tx_usersyy.setText("建单员工:" + area_name);
                tx_userywyg.setText("业务员工:" + area_name);
            }
        }
        if (f.o.a.g_2.b("user_id")) {
            if (!TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                userId = (String) f.o.a.g_2.d("user_id");
            }
        }
        refreshlayouts.S(false);
        clsfooter.z(9.0f);
        clter_djcx.z(9.0f);
        clssretop.y(9.0f);
        clssretop.z(9.0f);
        // Load-more advances pageNo before requesting, so it asks for the page after the last one
        // shown. pageNo is shared with the search path, which sets it back to 1.
        refreshlayouts.U(new com.scwang.smartrefresh.layout.g.a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                pageNo++;
                loadProducts(currentClsId, pageSize, pageNo, true);
                refreshlayouts.z(true);
            }
        });

        // 单据查询刷新
        refuts_djcx.U(new d_2() {
            // Pull-to-refresh restarts the bill query at page 1 with the status of the checked
            // radio button. Each checked button issues its own load, so exactly one should be
            // checked at a time.
            @Override
            public void b(j_2 refreshLayout) {
                new ReportPostBean();

                djcxPageNo = 1;
                if (rad_all.isChecked()) {
                    loadDjcxByType("全部");
                }
                if (rad_caog.isChecked()) {
                    loadDjcxByType("草稿单");
                }
                if (rad_rk.isChecked()) {
                    loadDjcxByType("已入库");
                }
                if (rad_chuku.isChecked()) {
                    loadDjcxByType("已出库");
                }
                if (rad_zuofei.isChecked()) {
                    loadDjcxByType("已作废");
                }

                refuts_djcx.E(true);
            }

            @Override
            public void g(j_2 refreshLayout) {
                new ReportPostBean();

                // Load-more keeps the same status filter but advances djcxPageNo, where refresh
                // resets it to 1.
                djcxPageNo++;
                if (rad_all.isChecked()) {
                    loadDjcxByType("全部");
                }
                if (rad_caog.isChecked()) {
                    loadDjcxByType("草稿单");
                }
                if (rad_rk.isChecked()) {
                    loadDjcxByType("已入库");
                }
                if (rad_chuku.isChecked()) {
                    loadDjcxByType("已出库");
                }
                if (rad_zuofei.isChecked()) {
                    loadDjcxByType("已作废");
                }

                refuts_djcx.z(true);
            }
        });


        // Cart list, showing an empty-state view while it holds no items.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.layoutManager = manager;
        manager.D2(1);
        homeRecOrder.setLayoutManager(manager);
        cartAdapter = new ShopListAdapter(this);
        homeRecOrder.setAdapter(cartAdapter);
        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "无销售商品~");
        cartAdapter.j0(adpnull);


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.D2(0);
        homeEndList1Rec.setLayoutManager(manager2);
        categoryAdapter = new TopNameAdapter(this);
        homeEndList1Rec.setAdapter(categoryAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.D2(0);
        homeEndList2Rec.setLayoutManager(manager3);
        listAdapter2 = new TopNameEndAdapter(this);
        homeEndList2Rec.setAdapter(listAdapter2);

        // Products are laid out four per row, with their own empty-state view.
        GridLayoutManager managers = new GridLayoutManager(this, 4);
        managers.D2(1);
        homeEndList3Rec.setLayoutManager(managers);
        categoryAdapter2 = new ShopEndAdapter(this);
        homeEndList3Rec.setAdapter(categoryAdapter2);
        View adpnulls = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
        categoryAdapter2.j0(adpnulls);

        // 单据查询列表
        LinearLayoutManager managers2 = new LinearLayoutManager(this);
        managers2.D2(1);
        home_end_list_djcx.setLayoutManager(managers2);
        adapter = new PurchaseDetailAdapter(this);
        home_end_list_djcx.setAdapter(adapter);

        //  键盘布局
        LinearLayoutManager keyBorrd = new LinearLayoutManager(this);
        keyBorrd.D2(0);
        homeEndList2Rec.setLayoutManager(keyBorrd);

        // Ten columns lay each 30-key list out as three rows of ten.
        GridLayoutManager keyBordlayout = new GridLayoutManager(this, 10);
        keyBordlayout.D2(1);
        keyBord.setLayoutManager(keyBordlayout);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(this);
        shop_listAdapter2.l0(upperKeys);
        keyBord.setAdapter(shop_listAdapter2);
        shop_listAdapter2.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                // The list still showing decides the next layout, through its entries 0 and 11. A
                // list that matches none of the four pairs leaves the keyboard unchanged.
                List data = adapter.K();
                if (view.getId() == R.id.top_english) {
                    TextView item_names = (TextView) view.findViewById(R.id.top_english);
                    String item_name = item_names.getText().toString();
                    // "a/A" flips case and keeps the row kind: upperKeys and lowerKeys swap, and
                    // so do numericKeys and lowerNumKeys.
                    if (item_name.equals("a/A")) {
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.l0(lowerKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.l0(upperKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(numericKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(lowerNumKeys);
                            shop_listAdapter2.h();
                        }
                    } else if (item_name.equals("切换")) {
                        // "切换" swaps letters and digits but keeps case: upper letters go to
                        // numericKeys, lower letters go to lowerNumKeys, and each digit layout
                        // goes back to its letter layout of the same case.
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.l0(numericKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.l0(lowerNumKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(lowerKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(upperKeys);
                            shop_listAdapter2.h();
                        }
                    } else if (item_name.equals("清除")) {
                        // Clearing fires the text watcher with empty text, which reloads the
                        // current category.
                        edQueryShop.setText("");
                    } else if (item_name.equals("确认")) {
                        // Confirm repeats the same rules the text watcher applies on every change,
                        // so it resends the search for text already typed.
                        String value = edQueryShop.getText().toString();
                        if (value != null && value.length() > 0) {
                            String num = value.substring(0, 1);
                            if (num.equals(".")) {
                                String value_end = value.substring(1, value.length());
                                pageNo = 1;
                                searchProducts(value_end, pageSize, 1, false, 0);
                            } else if (!NumberFormatUtil.isDigits(value)) {
                                pageNo = 1;
                                searchProducts(value, pageSize, 1, false, 1);
                            }
                        } else {
                            loadProducts(currentClsId, pageSize, pageNo, false);
                        }
                    } else {
                        // The cursor is moved to the end after each append. The change also fires
                        // the watcher, so every key press can start a search.
                        edQueryShop.setText(edQueryShop.getText().toString() + item_name);
                        edQueryShop.setSelected(true);
                        String value = edQueryShop.getText().toString();
                        edQueryShop.setSelection(value.length());
                    }
                }
            }

        });


        edQueryShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Text starting with "." searches the rest with mode 0, so ".123" searches "123"
                // and a lone "." searches an empty string. Other text is searched as typed with
                // mode 1, unless NumberFormatUtil.isDigits accepts it; then nothing is requested,
                // so plain digits need a leading ".". Empty text reloads currentClsId at the
                // current pageNo, which is not reset to 1 on this path.
                if (value != null && value.length() > 0) {
                    String num = value.substring(0, 1);
                    if (num.equals(".")) {
                        String value_end = value.substring(1, value.length());
                        pageNo = 1;
                        searchProducts(value_end, pageSize, 1, false, 0);
                    } else if (!NumberFormatUtil.isDigits(value)) {
                        pageNo = 1;
                        searchProducts(value, pageSize, 1, false, 1);
                    }
                } else {
                    loadProducts(currentClsId, pageSize, pageNo, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qelQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edQueryShop.getText().toString();
                if (text.length() > 0) { //判断长度 是否可以删除
                    // Deletes the one character just before the cursor. With the cursor at
                    // position 0, nothing is deleted even when text exists.
                    int index = edQueryShop.getSelectionStart();
                    Editable editable = edQueryShop.getText();
                    if (index > 0) {
                        editable.delete(index - 1, index);
                    }
                }
            }
        });


        loadInitialData();
    }


}

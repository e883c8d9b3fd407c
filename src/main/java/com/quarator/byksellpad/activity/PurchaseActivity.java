package com.quarator.byksellpad.activity;
import android.annotation.SuppressLint;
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
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.T_Gys_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.suke.widget.SwitchButton;

import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.ui.adapter2.OrderRowAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.KeyPreviewAdapter;
import app.bean.SupplierBill;
import app.bean.SettlementResponse;
import app.bean.ProductListResponse;
import app.bean.ReportPage;
import app.model.CategoryItem;
import app.bean2.CartItemBean;
import app.bean2.ReportPostBean;
import app.cloud.ApiConstants;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购
 */
public class PurchaseActivity extends BaseActivity {

    private Dialog loadingDialog;
    private EditText editTwelfth;
    private KeyboardPanel keyboardPanel;
    private EditText remarkEdit;
    private ShopListAdapter adapter;
    private TopNameAdapter adapterHolder;
    private f.n.a.b_2 cancelDialog;
    private TopNameEndAdapter brandAdapter;
    private SupplierBill supplierBill;
    private ShopEndAdapter productAdapter;
    private RecyclerView listRecycler;
    private RecyclerView countRecycler;
    private SmartRefreshLayout refreshLayout;
    f.n.a.b_2 selectDialog;
    String selectedValue;
    private EditText searchEdit;
    private TextView numText;
    private TabSelCountAdapter menuAdapter;
    private TabSelStockAdapter countAdapter;
    private List<ProductCategory> allClasses;
    private f.n.a.b_2 deleteDialog;
    private List<ProductInfo> productInfos;
    private f.n.a.b_2 editDialog;
    private f.n.a.b_2 confirmDialog;
    private LinearLayoutManager layoutManager;
    private TextView priceText;
    private KeypadPopup keypadPopup;
    private TextView yhPriceText;
    private TextView zkText;
    private TextView brandText;
    private TextView totalText;
    @BindView(R.id.but_deleteAll)
    Button but_deleteAll;
    @BindView(R.id.but_djcx)
    Button but_djcx;
    @BindView(R.id.but_gives)
    Button but_gives;
    @BindView(R.id.but_gys_sel)
    Button but_gys_sel;
    @BindView(R.id.but_retgoods)
    Button but_retgoods;
    @BindView(R.id.but_updata)
    Button but_updata;
    @BindView(R.id.but_ywy)
    Button but_ywy;
    private boolean swichbutton_change;
    @BindView(R.id.cg_djcx_lin)
    LinearLayout cgDjCxLin;
    @BindView(R.id.clsfooter)
    ClassicsFooter clsfooter;
    @BindView(R.id.clssretop)
    ClassicsHeader clssretop;
    @BindView(R.id.clter_djcx)
    ClassicsFooter clter_djcx;
    private OrderRowAdapter djAdapter;
    private EditText priceEdit;
    @BindView(R.id.ed_query_shop)
    EditText edQueryShop;
    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    private f.n.a.b_2 addShopDialog;
    private TextView productCodeText;
    f.n.a.b_2 supplierDialog;
    private f.n.a.b_2 shopOrderFormDialog;
    private ProductListResponse productListResponse;
    @BindView(R.id.home_end_list1_rec)
    RecyclerView homeEndList1Rec;
    @BindView(R.id.home_end_list2_rec)
    RecyclerView homeEndList2Rec;
    @BindView(R.id.home_end_list3_rec)
    RecyclerView homeEndList3Rec;
    @BindView(R.id.home_rec_order)
    RecyclerView homeRecOrder;
    @BindView(R.id.home_end_list_djcx)
    RecyclerView home_end_list_djcx;
    private String billId;
    @BindView(R.id.img_dqzt)
    ImageView img_dqzt;
    @BindView(R.id.img_fh)
    ImageView img_fh;
    @BindView(R.id.imt_jin_th)
    ImageView imt_jin_th;
    private T_Gys_Pro_PriceDao gysProPriceDao;
    @BindView(R.id.key_bord)
    RecyclerView keyBord;
    @BindView(R.id.key_button)
    ImageView keyButton;
    private SettlementResponse settlementResponse;
    private Sk_Zh_InfoDao skZhInfoDao;
    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;
    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;
    private f.n.a.b_2 priceDialog;
    private Pro_Cls_InfoDao proClsInfoDao;
    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;
    @BindView(R.id.money_tk)
    Button money_tk;
    private EditText shopNameEdit;
    private V_mall_pro_infoDao mallProInfoDao;
    private EditText barcodeEdit;
    private Color_InfoDao colorInfoDao;
    private EditText categoryEdit;
    private Size_InfoDao sizeInfoDao;
    private TextView sizeText;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    @BindView(R.id.qel_query)
    ImageView qelQuery;
    private EditText retailPriceEdit;
    private V_Pro_UnitDao proUnitDao;
    @BindView(R.id.rad_all)
    RadioButton rad_all;
    @BindView(R.id.rad_caog)
    RadioButton rad_caog;
    @BindView(R.id.rad_chuku)
    RadioButton rad_chuku;
    @BindView(R.id.rad_rk)
    RadioButton rad_rk;
    @BindView(R.id.rad_zuofei)
    RadioButton rad_zuofei;
    @BindView(R.id.refreshlayouts)
    SmartRefreshLayout refreshlayouts;
    @BindView(R.id.refuts_djcx)
    SmartRefreshLayout refuts_djcx;
    private EditText unitEdit;
    @BindView(R.id.shop_all)
    Button shopAll;
    @BindView(R.id.shop_all_lin)
    LinearLayout shopAllLin;
    @BindView(R.id.shop_djcx)
    Button shop_djcx;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    private EditText supplierEdit;
    @BindView(R.id.tx_add_shop)
    TextView tx_add_shop;
    @BindView(R.id.tx_all)
    TextView tx_all;
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;
    @BindView(R.id.tx_caog)
    TextView tx_caog;
    @BindView(R.id.tx_chuku)
    TextView tx_chuku;
    @BindView(R.id.tx_dqzt)
    TextView tx_dqzt;
    @BindView(R.id.tx_fh)
    TextView tx_fh;
    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;
    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.tx_rk)
    TextView tx_rk;
    @BindView(R.id.tx_shopaddress)
    TextView tx_shopaddress;
    @BindView(R.id.tx_sx)
    TextView tx_sx;
    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;
    @BindView(R.id.tx_typeState)
    TextView tx_typeState;
    @BindView(R.id.tx_usersyy)
    TextView tx_usersyy;
    @BindView(R.id.tx_userywyg)
    TextView tx_userywyg;
    @BindView(R.id.tx_yh_prices)
    TextView tx_yh_prices;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.tx_zq)
    TextView tx_zq;
    @BindView(R.id.tx_zuofei)
    TextView tx_zuofei;
    private EditText editFirst;
    private EditText editSecond;
    private EditText editNinth;
    private EditText domainEdit;
    private EditText editEleventh;
    private f.n.a.b_2 numberDialog;
    private String defaultCode = "001";
    private String defaultCode2 = "001";
    int pageSize = ApiConstants.pageSize;
    /**
     * pageNo is shared by the plain product list and the keyword searches. Keyword searches reset
     * it to 1.
     */
    int pageNo = ApiConstants.startPage;
    /**
     * Each of the four key lists has exactly 30 entries, which fills three rows of the 10-column
     * key grid. The last four entries must stay "a/A", "切换", "清除" and "确认", because the click
     * handler matches them by their text. Index 0 and index 11 must keep their distinct values,
     * since the layout switching reads those two slots to tell which list is showing.
     */
    List<String> upperKeys = new ArrayList<String>() {
        {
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
        }
    };
    /**
     * These are digits and ".", followed by the upper-case letters from S onward. Index 11 is "S",
     * which the switch logic reads as "digit layout, upper case". That is how it tells this list
     * apart from symbolKeys.
     */
    List<String> numpadKeys = new ArrayList<String>() {
        {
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
        }
    };
    /**
     * These are digits and ".", followed by the lower-case letters from s onward. Index 11 is "s",
     * which marks this as the lower-case digit layout for the switch logic.
     */
    List<String> symbolKeys = new ArrayList<String>() {
        {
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

        }
    };
    List<String> lowerKeys = new ArrayList<String>() {
        {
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
        }
    };
    int keyColumnsA = ApiConstants.maxRows;
    int colorDisabled = ApiConstants.initialPage;
    private List<ProductCategory> cartGoods = new ArrayList<>();
    private List<ProductCategory> cachedGoods = new ArrayList<>();
    private List<ProductCategory> goodsBuffer = new ArrayList<>();
    private String keyword = "";
    private String supplierId = "";
    private List<ProductInfo> detailList = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {
        {

        }
    };
    List<CategoryItem> levelTwoList = new ArrayList<CategoryItem>() {
        {

        }
    };
    List<CategoryItem> levelThreeList = new ArrayList<CategoryItem>() {
        {

        }
    };
    /**
     * This starts at 0.
     */
    private int keyBoardHidden = 0;
    int cartTotalCount = 0;
    private boolean isPos = false;
    // 0 采购进货, 1 采购退货
    private int inOutType = 0;
    private String userId = "";
    String stateCode = "00";
    private String billCodes = "";
    private String supplierIds = "";
    int currentPage = ApiConstants.startPage;
    int billPageSize = ApiConstants.billPageSize;
    private List<SupplierBill.Item> supplierItems = new ArrayList<>();
    String searchKey = "";
    private List<ReportPage.Item> reportItems = new ArrayList<>();
    private String billNo = "";
    ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * FLAG_DIM_BEHIND must be set for the 0.5 dim amount to darken the screen behind the dialog.
     */
    final void dimDialog(f.n.a.b_2 dialog2) {
        Window window = dialog2.C1().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    protected void initView() {
        // The bill query range defaults to the whole current day, from 00:00:01 to 23:59:59.
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        ed_start_time.setText(start_time);
        ed_over_time.setText(over_time);
        // The "cgOrTh" extra selects the mode. Only "0" gives purchase-in (inOutType 0), and any
        // other value gives purchase return (inOutType 1). The title and the stock button text
        // follow that choice.
        if (getIntent().getStringExtra("cgOrTh").equals("0")) {
            inOutType = 0;
            tx_typeState.setText("采购进货单");
            money_jzshrk.setText("采购入库");
        } else {
            inOutType = 1;
            tx_typeState.setText("采购退货单");
            money_jzshrk.setText("退货出库");
        }
        if (f.o.a.g_2.b("print_xp")) { // 小票打印开关, 默认开启
            boolean print_xp = (Boolean) f.o.a.g_2.d("print_xp");
            swi_check.setChecked(print_xp);
        } else {
            swi_check.setChecked(true);
        }

        // The shop name is shown only when the stored value exists and is non-empty. Otherwise the
        // layout's default text stays.
        if (f.o.a.g_2.b("shop_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("shop_name"))) {
            String shop_name = (String) f.o.a.g_2.d("shop_name");
            tx_shopaddress.setText("门店:" + shop_name);// 当前门店名字
        }
        // One stored user name fills both the creator and the salesperson labels.
        if (f.o.a.g_2.b("user_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_name"))) {
            String area_name = (String) f.o.a.g_2.d("user_name");
            tx_usersyy.setText("建单员工:" + area_name);// 当前编辑人名字
            tx_userywyg.setText("业务员工:" + area_name);
        }
        // userId stays "" when no stored user id is present.
        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
            userId = (String) f.o.a.g_2.d("user_id");// 当前编辑人ID
        }

        refreshlayouts.S(false);
        clsfooter.z(9.0F);
        clter_djcx.z(9.0F);
        clssretop.y(9.0F);
        clssretop.z(9.0F);
        refreshlayouts.U(new com.scwang.smartrefresh.layout.g.a_2() {
            @Override
            public void g(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                // Loading more advances pageNo before the request. The last argument true passes
                // the append mode to loadProducts, while the search and clear paths pass false.
                pageNo += 1;
                loadProducts(supplierId, pageSize, pageNo, true);
                refreshlayouts.z(true);
            }
        });
        refuts_djcx.U(new com.scwang.smartrefresh.layout.g.d_2() {
            @Override
            public void b(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                new ReportPostBean();
                // Pull-to-refresh restarts the bill query at page 1. Loading more below advances
                // currentPage instead.
                currentPage = 1;
                // Each checked status radio sends one query with its status label. "全部" means no
                // status filter.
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
                refuts_djcx.E(true);
            }

            @Override
            public void g(com.scwang.smartrefresh.layout.c.j_2 refreshLayout) {
                new ReportPostBean();
                currentPage += 1;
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
                refuts_djcx.z(true);
            }
        }); // 单据查询
        // 订单列表
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        homeRecOrder.setLayoutManager(layoutManager);
        adapter = new ShopListAdapter(this);
        homeRecOrder.setAdapter(adapter);

        // This empty view shows while the order list has no rows.
        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "无进货商品~");
        adapter.j0(adpnull);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        homeEndList1Rec.setLayoutManager(linearLayoutManager2);
        adapterHolder = new TopNameAdapter(this);
        homeEndList1Rec.setAdapter(adapterHolder);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(linearLayoutManager3);
        brandAdapter = new TopNameEndAdapter(this);
        homeEndList2Rec.setAdapter(brandAdapter);
        // Products are shown in a four-column grid.
        GridLayoutManager linearLayoutManager4 = new GridLayoutManager(this, 4);
        linearLayoutManager4.setOrientation(RecyclerView.VERTICAL);
        homeEndList3Rec.setLayoutManager(linearLayoutManager4);
        productAdapter = new ShopEndAdapter(this);
        homeEndList3Rec.setAdapter(productAdapter);
        View adpnulls = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
        productAdapter.j0(adpnulls);

        LinearLayoutManager linearLayoutManagerkey2 = new LinearLayoutManager(this);
        linearLayoutManagerkey2.setOrientation(RecyclerView.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(linearLayoutManagerkey2);

        // 搜索用的屏幕键盘
        GridLayoutManager linearLayoutManagerkey = new GridLayoutManager(this, 10);
        // Ten columns make each 30-key list show as three rows of ten.
        linearLayoutManagerkey.setOrientation(RecyclerView.VERTICAL);
        keyBord.setLayoutManager(linearLayoutManagerkey);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(this);
        shop_listAdapter2.l0(upperKeys);
        keyBord.setAdapter(shop_listAdapter2);
        shop_listAdapter2.m0(new f.g.a.c.a.a_2.f_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int i) {
                List data = adapter.K();
                if (view.getId() == R.id.top_english) {
                    TextView category_name = (TextView) view.findViewById(R.id.top_english);
                    String english_v = category_name.getText().toString();
                    if (english_v.equals("a/A")) { // 切换大小写
                        // The current layout is identified only by its entries at index 0 and
                        // index 11: upperKeys has "Q"/"S", lowerKeys "q"/"s", numpadKeys "1"/"S"
                        // and symbolKeys "1"/"s". "a/A" therefore maps upper to lower, lower to
                        // upper, symbolKeys to numpadKeys and numpadKeys to symbolKeys. If neither
                        // position matches any branch, nothing changes.
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.l0(lowerKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.l0(upperKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(numpadKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(symbolKeys);
                            shop_listAdapter2.h();
                        }
                    } else if (english_v.equals("切换")) { // 切换字母/数字键盘
                        // "切换" keeps the case. Upper letters go to numpadKeys and lower letters to
                        // symbolKeys. From numpadKeys ("1"/"S") it returns to upper, and from
                        // symbolKeys ("1"/"s") it returns to lower.
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.l0(numpadKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.l0(symbolKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(lowerKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(upperKeys);
                            shop_listAdapter2.h();
                        }
                    } else if (english_v.equals("清除")) {
                        // Clearing the text also fires the TextWatcher. The empty-text branch
                        // there then reloads the supplier's list.
                        edQueryShop.setText("");
                    } else if (english_v.equals("确认")) {
                        // The same rules as onTextChanged are applied here. An all-digit query
                        // without a leading dot starts no load.
                        String queryText = edQueryShop.getText().toString();
                        if (queryText != null && queryText.length() > 0) {
                            //判断第一个是点的话 直接跳过
                            if (queryText.substring(0, 1).equals(".")) {
                                String subg = queryText.substring(1, queryText.length());
                                pageNo = 1;
                                loadProductsByKeyword(subg, pageSize, 1, false, 0);
                            } else {
                                //判断是数字的id
                                if (!NumberFormatUtil.isDigits(queryText)) {
                                    pageNo = 1;
                                    loadProductsByKeyword(queryText, pageSize, 1, false, 1);
                                }
                            }
                        } else {
                            loadProducts(supplierId, pageSize, pageNo, false);
                        }
                    } else {
                        // setText fires the TextWatcher on edQueryShop. So every typed key already
                        // runs the search rules below, and "确认" only repeats them.
                        edQueryShop.setText(
                                edQueryShop.getText().toString() + english_v
                        );
                        edQueryShop.setSelected(true);
                        String s = edQueryShop.getText().toString();
                        // The cursor is kept at the end, so the next key appends and the delete
                        // button removes the last typed character.
                        edQueryShop.setSelection(s.length());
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
                // Search rules. A leading "." is dropped and the rest is searched with mode 0, so
                // ".ab12" searches "ab12", and a lone "." searches an empty string. Any other text
                // that is not all digits is searched with mode 1. All-digit text without a leading
                // dot starts no query. Both searches restart at page 1.
                String q = s.toString();
                if (q != null && q.length() > 0) {
                    if (q.substring(0, 1).equals(".")) {
                        String subg = q.substring(1, q.length());
                        pageNo = 1;
                        loadProductsByKeyword(subg, pageSize, 1, false, 0);
                    } else {
                        //判断是数字的id
                        if (!NumberFormatUtil.isDigits(q)) {
                            pageNo = 1;
                            loadProductsByKeyword(q, pageSize, 1, false, 1);
                        }
                    }
                } else {
                    // Empty text reloads the supplier's product list. It uses the current pageNo
                    // and does not reset it.
                    loadProducts(supplierId, pageSize, pageNo, false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        qelQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得编辑框文字，如果长度大于0，则删除光标前一个字符
                String s = edQueryShop.getText().toString();
                if (s.length() > 0) {
                    // Deletion happens at the cursor, not at the end of the text. At position 0
                    // there is nothing before the cursor, so nothing is removed.
                    int index = edQueryShop.getSelectionStart();
                    Editable editable = edQueryShop.getText();
                    if (index > 0) { //如果光标在开始位置，则不能删除文字了
                        editable.delete(index - 1, index);
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManagerDj = new LinearLayoutManager(this);
        linearLayoutManagerDj.setOrientation(RecyclerView.VERTICAL);
        home_end_list_djcx.setLayoutManager(linearLayoutManagerDj);
        djAdapter = new OrderRowAdapter(this);
        home_end_list_djcx.setAdapter(djAdapter);
        syncSkZhInfo();
    }
}

/*
 * Runs a wholesale sale and return screen: at start it downloads server tables page by page into
 * the local greenDAO database, then builds two category rows and a product grid from that local
 * copy. Products reach the cart by a grid tap, by the on-screen letter keyboard search, or by a
 * scanned code ending in Enter. cartItems is the shared list that every keypad edit changes and
 * that refreshTotals turns into the count, amount and discount labels. A customer must be chosen
 * first; choosing one sets billNo, customerName and the price type, and the grid is repriced from
 * that price type. Checkout opens a settlement dialog whose buttons call submitOrder. The bill tab
 * pages server bills through loadBillList and can reload a bill into the cart, void or delete it,
 * copy it, or print it.
 */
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
import com.quarator.byksellpad.util.view.GonWheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.suke.widget.SwitchButton;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter.TabSelTopAdapter;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.orhanobut.hawk.Hawk;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.view.KeyEvent;
import butterknife.OnClick;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.ColorInfo;
import com.quarator.byksellpad.greendao.CustomerProductPrice;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import org.greenrobot.greendao.query.QueryBuilder;
import java.lang.reflect.Method;
import app.net.list.ColorInfoListResponse;
import app.net.list.CustomerProductPriceListResponse;
import app.net.list.ProductCategoryListResponse;
import app.net.list.ProductColorSizeListResponse;
import app.net.list.ProductInfoListResponse;
import app.net.list.ProductUnitPriceListResponse;
import app.net.list.ProductSizeListResponse;
import app.net.list.PaymentAccountListResponse;
import app.net.list.UserAccountListResponse;
import com.google.gson.Gson;
import me.jessyan.autosize.utils.LogUtils;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import com.quarator.byksellpad.util.RoundingOptions;
import java.math.BigDecimal;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.util.DictionaryLists;
import app.ui.adapter.VipCardAdapter;
import app.bean2.AddShopBean;
import app.model.TableRow;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.quarator.byksellpad.util.QxPermissionUtil;
import app.bean.BaseResponse;
import app.bean.CategoryListResponse;
import app.bean.ResultBean;
import app.bean.UserList;
import app.cloud.HttpHelper;
import app.bean2.SupplierInfoBean;
import app.ui.adapter.TabSelTopAdapter2;
import app.bean.SupplierListResponse;
import app.model.TextElement;
import app.bean2.CartItemBean2;
import app.bean2.CartSubmitPostBean;
import app.bean.ExRecordResponse;

/**
 * @description: 批发商城
 *
 * Sales pad screen that syncs server tables into the local greenDAO store page by page, then shows
 * a category tree and a product list from the local copy. Tapping a product adds it to the cart
 * for the chosen customer and bill.
 *
 * Point-of-sale screen that builds a cart of CartItemBean lines, keeps the item count, amount and
 * discount labels up to date, and opens a keypad dialog for entering a price and quantity.
 *
 * Cart screen for a sale: rows live in cartItems and are edited by index through the keypad
 * dialog, and every change to the rows ends with refreshTotals.
 *
 * Screen holding the add-product form, option pickers and staff selection. Each dialog is kept in
 * a field and checked before a new one is built, so repeated taps do not stack copies.
 *
 * 批发
 *
 * Activity holding the category tree picker, a date picker that reloads the trade list, and a
 * paged customer picker.
 *
 * Handles wholesale bill rows (delete, void, modify, copy) and the lookup dialogs and network
 * loads behind them. A bill whose tType is not "批发销售" is treated as a return for every permission
 * check.
 *
 * Screen that picks a customer or supplier from paged server lists, fills the account fields from
 * the chosen record, and saves products both on the server and in the local product table.
 *
 * Wholesale sales and returns screen. It prices products, submits the cart as an order, pages
 * through bills, and reloads a bill into the cart or prints it.
 */
public class PfActivity extends BaseActivity {

    /**
     * On-screen keyboard grid under the search field; the key_button case in onClick shows and
     * hides it, using totalPages as the flag.
     */
    @BindView(R.id.keyBord)
    RecyclerView keyBord;
    /**
     * Barcode field of whichever add-product dialog was built last. Both showAddShopDialog
     * variants reassign it, and loadProductId writes the server's new id into it.
     */
    private EditText barcodeEdit;
    @BindView(R.id.homeRecOrder)
    RecyclerView homeRecOrder;
    LinearLayoutManager layoutManager;
    /**
     * Shows cartItems. addNewCartItem and loadBillDetail hand it that list through setNewData, and
     * later edits to cartItems are followed by notifyDataSetChanged.
     */
    private ShopListAdapter cartAdapter;
    private UnitSelAdapter unitAdapter;
    private TabSelCountAdapter tabCountAdapter;
    private TabSelStockAdapter tabStockAdapter;
    private TabSelTopAdapter tabTopAdapter;

    /**
     * First-level categories, laid out horizontally above the grid.
     */
    @BindView(R.id.home_end_list_1_rec)
    RecyclerView homeEndList1Rec;

    /**
     * Second category row: the chosen top category followed by its subcategories.
     */
    @BindView(R.id.home_end_list_2_rec)
    RecyclerView homeEndList2Rec;

    /**
     * Product grid with four columns; a tap on a product goes through bindProductClick.
     */
    @BindView(R.id.home_end_list_3_rec)
    RecyclerView homeEndList3Rec;

    /**
     * KeypadPopup used by the settlement dialog; each tap on an amount field there builds a new
     * one.
     */
    private KeypadPopup adapterHelper;
    private TopNameAdapter categoryAdapter;
    private TopNameEndAdapter listAdapter2;
    /**
     * Grid adapter. loadProducts and searchProducts replace it with a fresh empty adapter when a
     * query finds nothing, so the tap handler is set again after every load.
     */
    private ShopEndAdapter categoryAdapter2;

    @BindView(R.id.clssretop)
    ClassicsHeader clssretop;
    @BindView(R.id.clsfooter)
    ClassicsFooter clsfooter;
    @BindView(R.id.clter_djcx)
    ClassicsFooter clter_djcx;
    /**
     * Search and barcode field. Its soft keyboard is disabled, so text comes from the on-screen
     * keys or from a scanner, and its text watcher filters the grid on each change.
     */
    @BindView(R.id.edQueryShop)
    EditText edQueryShop;
    @BindView(R.id.tx_add_shop)
    TextView tx_add_shop;

    /**
     * Pull layout inside the customer or supplier picker; each picker reassigns it when it is
     * built.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView colorRecycler;
    private RecyclerView sizeRecycler;
    @BindView(R.id.shopAll)
    Button shopAll;
    @BindView(R.id.shopAllLin)
    LinearLayout shopAllLin;
    /**
     * Used only as a 0/1 flag for showing or hiding the on-screen keyboard.
     */
    private int totalPages = 0;
    /**
     * Last customer-list reply decoded by loadCustomerList.
     */
    private CustomerSalesReport customerBody;
    /**
     * Rows of the customer picker; refreshCustomerList appends to it on load-more or replaces it.
     */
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
    /**
     * Written into every new cart line as its colour id (defaultCode is the size id), since this
     * screen offers no colour or size choice.
     */
    private String defaultTypeCode = "001";
    private List<ProductCategory> categoryList;
    private String defaultCode = "001";
    /**
     * Paging of the local product grid. pageNo goes up on load-more and is set back to 1 when a
     * category is tapped or a search runs.
     */
    int pageSize = ApiConstants.pageSize, pageNo = ApiConstants.defaultPage;

    /**
     * Upper-case letter layout. All four layouts hold 30 keys, and the last four keys of each are
     * the case key, the switch key, clear and confirm. Position 0 together with position 11 tells
     * the layouts apart: Q/S here, q/s lower letters, 1/S numbers with upper letters, 1/s numbers
     * with lower letters.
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
     * Number row with upper-case letters: position 0 is "1" and position 11 is "S".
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
     * Number row with lower-case letters: position 0 is "1" and position 11 is "s".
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
     * Lower-case letter layout: position 0 is "q" and position 11 is "s".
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

    /**
     * Page size and first page of every sync request that syncTable and downloadAccounts start.
     * boxValue is also compared with tpValue in loadBillList.
     */
    int downloadPageSize = ApiConstants.maxRows;
    int boxValue = ApiConstants.initialPage;

    /**
     * First-level categories: rows in state 正常 whose id has exactly four characters. loadClassTree
     * only appends to this list, and the but_updata case empties it before a new sync.
     */
    private List<ProductCategory> cachedProducts = new ArrayList<>();
    /**
     * Subcategories: rows in state 正常 whose trimmed id is longer than four characters. Each one
     * belongs to the top category that matches its first four characters.
     */
    private List<ProductCategory> draftOrders = new ArrayList<>();
    private List<ProductCategory> clsChoices = new ArrayList<>();

    /**
     * Id of the top category tapped last; products are loaded for it.
     */
    private String searchKeyword = "";
    /**
     * Category whose products the grid shows. Load-more pages through it, and the quick-add dialog
     * saves new products into it.
     */
    private String currentClsId = "";
    /**
     * dialogFragment is shared by the customer and supplier pickers, so only one of them can be
     * open at a time. shopDialog holds the wheel option picker and confirmDialog holds the unit
     * selector.
     */
    BaseCircleDialog dialogFragment, shopDialog, confirmDialog;
    /**
     * Holds the salesperson dialog built by showSelectUserDialog.
     */
    private BaseCircleDialog dateDialog;

    /**
     * Loading dialog of the sync. requestTableData builds it on the first request and reuses it
     * for every later page and table.
     */
    private Dialog loadingDialog;

    private List<ProductInfo> productInfos;
    /**
     * Products currently in the grid. Loads for page 1 clear it and load-more appends to it, and
     * refreshProductPrices rewrites defaultPrice on these objects.
     */
    private List<ProductInfo> colorSizeList = new ArrayList<>();
    /**
     * Cart lines. Quantities and prices are kept as text and parsed on every recount, and proNum
     * and zsNum go through Integer.parseInt, so they must hold whole numbers.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();
    /**
     * DAOs that syncTable fetches from the session on first use and then keeps.
     */
    private Pro_Cls_InfoDao proClsDao;
    private Color_InfoDao colorDao;
    private Size_InfoDao sizeDao;
    private Pro_Color_Size_InfoDao proColorSizeDao;
    private T_Kh_Pro_PriceDao customerPriceDao;
    private V_mall_pro_infoDao mallProDao;
    private V_Pro_UnitDao proUnitDao;
    private Sk_Zh_InfoDao skZhDao;
    /**
     * The three levels of the category tree (ids of length 4, 6 and 8), refilled by
     * buildClassTree.
     */
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> cartColors = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> backupItemList = new ArrayList<CategoryItem>() {
    };

    /**
     * Total quantity of all cart lines, recomputed by refreshTotals.
     */
    int selectedIndex = 0;
    /**
     * Line editor dialog of showPriceEditDialog.
     */
    private BaseCircleDialog filterDialog;
    private boolean isEditMode = false;
    private int orderType = 0;
    /**
     * Last supplier-list reply decoded by loadSupplierList.
     */
    private SettlementResponse salesOrderInfo;
    /**
     * Salesperson id sent with orders. It starts as the stored user id, a pick in
     * showSelectUserDialog replaces it, and resetCart sets it back.
     */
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
    /**
     * Id of the loaded customer, set by loadCustomerDetail. It filters the customer price table in
     * refreshProductPrices, and loadProducts reprices the grid only while it is non-empty.
     */
    private String clsFilter = "";
    /**
     * Supplier code picked in showEmployDialog and sent as gysId by the add-product form.
     */
    private String gysFilter = "";
    private String queryText = "";
    /**
     * Page counter shared by the bill list and the three picker dialogs, so paging one of them
     * also moves it for the others.
     */
    int djcxPageNo = ApiConstants.defaultPage;
    @BindView(R.id.qel_query)
    ImageView qelQuery;
    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.home_end_list_djcx)
    RecyclerView home_end_list_djcx;
    /**
     * Sent as pageSize in every request. It starts at ApiConstants.pageSize and becomes 30
     * once a date is picked.
     */
    int queryPageSize = ApiConstants.pageSize;
    private String boxType;
    /**
     * Rows of the supplier picker; updateEmployList fills it.
     */
    private List<SettlementResponse.SettlementItem> paymentItems = new ArrayList<>();

    @BindView(R.id.img_dqzt)
    ImageView img_dqzt;
    @BindView(R.id.tx_dqzt)
    TextView tx_dqzt;
    String enterType;
    /**
     * Id (khId) of the chosen customer. Product taps and both checkout buttons stop with a prompt
     * while it is empty, and submitOrder sends it as khId.
     */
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
    /**
     * Bills shown in the bill tab. When a query returns no rows, loadBillList keeps showing these
     * if there are any.
     */
    private List<OrderResponse.OrderRecord> checkoutItems = new ArrayList<>();

    private String selectedCode = "";
    private BaseCircleDialog memberDialog;
    private BaseCircleDialog popupDialog;
    /**
     * Builds the sync loading dialog and holds its title.
     */
    private KeyboardPanel customDialogHelper;
    /**
     * Inputs of the add-product forms, bound when a form is built; the inline comments where they
     * are bound tell which input each one is.
     */
    private EditText edDiscountRate;
    private EditText edTaxRate;
    private EditText edFreight;
    private EditText edAddress;
    private EditText edMemo;
    private EditText edDeposit;
    private EditText edCode, edCustomerName, edCustomerPhone;
    /**
     * Bill last loaded by loadBillDetail. The settlement dialog takes its header amounts when it
     * is set, and resetCart clears it.
     */
    private SupplierBill currentMember;
    /**
     * Adapter of the bill list; loadBillList can replace it with a fresh empty one.
     */
    private PurchaseDetailAdapter adapter;
    /**
     * Last cloud product lookup. Saving the full add form copies pfPrice, inPrice and the image
     * path from its first product.
     */
    private ProductListResponse productInfoBean;
    /**
     * Quick-add dialog built by the one-argument showAddShopDialog.
     */
    private BaseCircleDialog dialogHolder;
    private EditText edUnitPrice;
    private TextView tvUnitPrice;
    private EditText edPayAmount;
    private BaseCircleDialog editDialog;
    /**
     * Full add-product dialog built by showAddShopDialog without arguments.
     */
    private BaseCircleDialog priceDialog;
    private EditText edRemarkInput;
    private BaseCircleDialog noteDialog;
    /**
     * Remark field of the settlement dialog; submitOrder sends its text as the bill memo and as
     * each line's memo.
     */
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
     * Dims the activity behind a dialog to half strength. Each dialog body callback passes the
     * field that the result of the matching show() is stored in.
     */
    final void applyDimWindow(BaseCircleDialog dialog) {
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pf;
    }

    /**
     * Sets up the screen once the layout is bound: the default query window, sale or return mode
     * from the intent, the stored print and user settings, the list adapters, the on-screen
     * keyboard and the search listeners. It ends by starting the table sync.
     */
    @Override
    protected void initView() {
        // The default bill query window covers the whole current day: the DateUtil date gets a
        // fixed start time and a fixed end time, and both fields feed every bill request.
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        ed_start_time.setText(start_time);
        ed_over_time.setText(over_time);

        // "0" 为批发销售，其他为批发退货
        if (getIntent().getStringExtra("pfOrTh").equals("0")) {
            // Sale mode, chosen when the extra pfOrTh is "0". The extra must be present, since
            // equals is called on it. In this mode submitted lines carry inoutMark 1.
            currentPage = 0;
            tx_typeState.setText("批发销售单");
            money_jzshrk.setText("批发出库");
        } else {
            // Any other pfOrTh value selects return mode, and submitted lines carry inoutMark -1.
            currentPage = 1;
            tx_typeState.setText("批发退货单");
            money_jzshrk.setText("退货入库");
        }

        // 小票样式
        if (Hawk.contains("print_xp")) {
            // A stored print_xp value decides the switch. With nothing stored the switch starts
            // on, and both click handlers in initData write the new state back.
            boolean print_xp = (Boolean) Hawk.get("print_xp");
            swi_check.setChecked(print_xp);
        } else {
            swi_check.setChecked(true);
        }

        // Shop and user names are shown only when they are stored and non-empty. The same user
        // name fills both the creator label and the salesperson label until a salesperson is
        // picked.
        if (Hawk.contains("shop_name")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
                String shop_name = (String) Hawk.get("shop_name");
                tx_shopaddress.setText("门店:" + shop_name);
            }
        }
        if (Hawk.contains("user_name")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
                String area_name = (String) Hawk.get("user_name");
                tx_usersyy.setText("建单员工:" + area_name);
                tx_userywyg.setText("业务员工:" + area_name);
            }
        }
        // Until a salesperson is picked, orders go out under the logged-in user's id.
        if (Hawk.contains("user_id")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                userId = (String) Hawk.get("user_id");
            }
        }
        // The product grid only loads more. Pull-to-refresh is off, and a category change or a
        // search reloads from page 1 instead.
        refreshlayouts.setEnableRefresh(false);
        clsfooter.setTextSizeTitle(9.0f);
        clter_djcx.setTextSizeTitle(9.0f);
        clssretop.setTextSizeTime(9.0f);
        clssretop.setTextSizeTitle(9.0f);
        refreshlayouts.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadProducts runs a local greenDAO query in the same call, so the next page is
                // already in the grid when finishLoadMore runs. Paging follows currentClsId.
                pageNo++;
                loadProducts(currentClsId, pageSize, pageNo, true);
                refreshlayouts.finishLoadMore(true);
            }
        });

        // 单据查询刷新
        refuts_djcx.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new ReportPostBean();

                // Back to page 1 of the bill list for whichever state radio is checked; each
                // checked radio sends its own request.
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

                refuts_djcx.finishRefresh(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new ReportPostBean();

                // Moves the shared bill page counter forward before asking for the next page of
                // the checked state.
                djcxPageNo++;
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

                refuts_djcx.finishLoadMore(true);
            }
        });


        // The cart list is vertical. layoutManager is kept for the smooth scroll that follows each
        // added line.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.layoutManager = manager;
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecOrder.setLayoutManager(manager);
        cartAdapter = new ShopListAdapter(this);
        homeRecOrder.setAdapter(cartAdapter);
        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "无销售商品~");
        cartAdapter.setEmptyView(adpnull);


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // First-level categories scroll horizontally.
        homeEndList1Rec.setLayoutManager(manager2);
        categoryAdapter = new TopNameAdapter(this);
        homeEndList1Rec.setAdapter(categoryAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(manager3);
        // listAdapter shows the selected top category and its subcategories.
        listAdapter = new TopNameEndAdapter(this);
        homeEndList2Rec.setAdapter(listAdapter);

        // Four-column product grid. The empty view is set here and again whenever the adapter is
        // replaced.
        GridLayoutManager managers = new GridLayoutManager(this, 4);
        managers.setOrientation(LinearLayoutManager.VERTICAL);
        homeEndList3Rec.setLayoutManager(managers);
        categoryAdapter2 = new ShopEndAdapter(this);
        homeEndList3Rec.setAdapter(categoryAdapter2);
        View adpnulls = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
        categoryAdapter2.setEmptyView(adpnulls);

        // 单据查询列表
        LinearLayoutManager managers2 = new LinearLayoutManager(this);
        // Bill query results. bindItemClicks attaches the delete, modify and copy handlers after
        // each request.
        managers2.setOrientation(LinearLayoutManager.VERTICAL);
        home_end_list_djcx.setLayoutManager(managers2);
        adapter = new PurchaseDetailAdapter(this);
        home_end_list_djcx.setAdapter(adapter);

        //  键盘布局
        LinearLayoutManager keyBorrd = new LinearLayoutManager(this);
        keyBorrd.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(keyBorrd);

        // Ten columns, so each 30-key layout fills three rows of ten.
        GridLayoutManager keyBordlayout = new GridLayoutManager(this, 10);
        keyBordlayout.setOrientation(LinearLayoutManager.VERTICAL);
        keyBord.setLayoutManager(keyBordlayout);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(this);
        // The keyboard starts in the upper-case letter layout.
        shop_listAdapter2.setNewData(upperKeys);
        keyBord.setAdapter(shop_listAdapter2);
        shop_listAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The active layout is recognised from its entries at positions 0 and 11, because
                // that pair differs between all four lists.
                List data = adapter.getData();
                if (view.getId() == R.id.top_english) {
                    TextView item_names = view.findViewById(R.id.top_english);
                    String item_name = item_names.getText().toString();
                    // a/A flips case and keeps the row type: the two letter layouts swap with each
                    // other, and the two number layouts swap with each other. Example: on the
                    // upper layout, a/A shows lowerKeys; on numericKeys it shows lowerNumKeys.
                    if (item_name.equals("a/A")) {
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.setNewData(lowerKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.setNewData(upperKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(numericKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(lowerNumKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        }
                    } else if (item_name.equals("切换")) {
                        // 切换 swaps letters for the number row and keeps case: upper letters go to
                        // numericKeys (both have S at position 11), lower letters go to
                        // lowerNumKeys, and each comes back the same way. Example: on
                        // lowerNumKeys, 切换 shows lowerKeys.
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.setNewData(numericKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.setNewData(lowerNumKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(lowerKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(upperKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        }
                    } else if (item_name.equals("清除")) {
                        // Clearing fires the text watcher below, which reloads the current
                        // category.
                        edQueryShop.setText("");
                    } else if (item_name.equals("确认")) {
                        // Same rules as the text watcher. A leading dot searches product ids with
                        // the rest of the text, and other text that isDigits rejects searches
                        // pinyin codes. Digit-only text starts no search here, and empty text
                        // reloads the category.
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
                        // Any other key is appended and the cursor moves to the end, so the next
                        // key lands after it; the append also fires the text watcher.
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
                // Filters the grid on every edit. Example: ".1203" searches product ids containing
                // "1203", "bx" searches pinyin codes containing "bx", and "6901" starts no search
                // here. Whole barcodes are handled by the Enter key handler set in initData.
                String value = s.toString();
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
                // Backspace for edQueryShop: removes the character before the cursor. With the
                // cursor at the start, or with empty text, nothing changes.
                String text = edQueryShop.getText().toString();
                if (text.length() > 0) { //判断长度 是否可以删除
                    int index = edQueryShop.getSelectionStart();
                    Editable editable = edQueryShop.getText();
                    if (index > 0) {
                        editable.delete(index - 1, index);
                    }
                }
            }
        });


        // Starts the table sync. Each finished table starts the next one, and the last one builds
        // the category tree.
        downloadAccounts();
    }

    private List<ProductCategory> savedProducts = new ArrayList<>();
    BaseCircleDialog pickerDialog;
    UnitSelAdapter unitSelAdapter;
    /**
     * 0 is sale and 1 is return. The intent sets it, imt_jin_th flips it, and loading a bill
     * overwrites it from the bill's tType; submitOrder turns it into inoutMark and
     * showPaymentDialog into its titles.
     */
    private int currentPage = 0;//是否是采购，销售还是退货

    /**
     * Name of the chosen customer. While it is empty, product taps and checkout only show a
     * prompt.
     */
    private String customerName = "";

    /**
     * Wires the controls that only need listeners: the two date fields, the print switch and its
     * row, the barcode Enter handler, and the five bill-state radios with their labels.
     */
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
        // The row around the switch flips it by hand and saves the new state under print_xp.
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
        // A direct tap has already flipped the switch, so its current state is what gets saved.
        swi_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("print_xp", swi_check.isChecked());
            }
        });
        // The soft keyboard stays hidden on the search field, so input comes from the on-screen
        // keys or from a hardware scanner; TYPE_NULL is set as well.
        disableSoftInput(edQueryShop);//禁用输入法，条码
        edQueryShop.requestFocus();
        if (Build.VERSION.SDK_INT >= 3) {
            edQueryShop.setInputType(InputType.TYPE_NULL);
        }

        edQueryShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter runs the lookup, so one press queries once, and
                // returning true consumes the key. A scanner that ends its code with Enter adds
                // the scanned product this way.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 处理键盘回车事件
                    queryProduct(edQueryShop.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Each state radio restarts the bill list at page 1 with its own state. The text labels
        // next to the radios forward their taps through performClick.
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


    /**
     * Builds one bill-list request from the query fields: search text, page size and page, the
     * time window, the mall id when one is stored, fuzzy flag Y, and the given state. The page
     * comes from djcxPageNo, which callers set before calling.
     */
    private void loadTradeListByState(String type) {
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.searchStr = ed_djcx.getText().toString();//关键字
        baoBiaoPostBean.pageSize = "" + queryPageSize;  //每页的条数
        baoBiaoPostBean.nowPage = "" + djcxPageNo;//页码
        baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();//开始时间
        baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();//结束时间
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");//商场ID
        }
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.state = type;
        baoBiaoPostBean.oper = "TRADE_LIST_ALL";
        // isRefirsh is false, so loadBillList replaces the rows shown with the result.
        loadBillList(baoBiaoPostBean, ApiConstants.getPfTradeData, false, false);
    }


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0.0F;
    }

    /**
     * Dispatches taps by view id; each case below handles one toolbar or bottom-bar button.
     */
    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_fh:
            case R.id.tx_fh:
                finish();
                break;
            // totalPages 0 hides the keyboard and becomes 1; 1 shows it again and becomes 0.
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
            // Product tab: hides the bill-state row, gives the search field focus again and
            // disables the bill search field.
            case R.id.shop_All: //全部商品
                lin_dj_type.setVisibility(View.GONE);
                edQueryShop.setEnabled(true);
                // 设置 在获得点击焦点的时候获取焦点
                edQueryShop.setFocusable(true);
                // 设置 当 有触摸操作的时候，获取焦点
                edQueryShop.setFocusableInTouchMode(true);
                edQueryShop.requestFocus();
                edQueryShop.findFocus();
                ed_djcx.setEnabled(false);
                shopAll.setTextColor(Color.parseColor("#FF6700"));
                shop_djcx.setTextColor(Color.parseColor("#333333"));
                shopAllLin.setVisibility(View.VISIBLE);
                cgDjCxLin.setVisibility(View.GONE);
                break;
            // Bill tab: shows the state row and reloads page 1, 30 rows at a time, for the checked
            // state.
            case R.id.shop_djcx: //单据查询
                lin_dj_type.setVisibility(View.VISIBLE);
                ed_djcx.setEnabled(true);
                shopAll.setTextColor(Color.parseColor("#333333"));
                shop_djcx.setTextColor(Color.parseColor("#FF6700"));
                cgDjCxLin.setVisibility(View.VISIBLE);
                shopAllLin.setVisibility(View.GONE);
                //请求数据
                queryPageSize = 30;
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
            // Empties the cart. resetCart then also resets the labels, the bill number and the
            // loaded bill.
            case R.id.but_deleteAll://清空商品
                cartItems.clear();
                cartAdapter.notifyDataSetChanged();
                refreshTotals();
                resetCart();
                break;
            // Turns the sold quantity of every checked line into gift quantity. After a grid tap,
            // the checked line is the one last added or merged.
            case R.id.but_gives: //赠品操作
                applyGiftItems();
                break;
            // Flips between sale and return, swapping the icon and which submit button is visible;
            // the cart itself is kept.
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
            // Picks the salesperson from the local user table.
            case R.id.but_ywy://业务员
                showSelectUserDialog();
                break;
            // Opens the customer picker. loadCustomerList asks for page 1 of KH_LIST and opens
            // showCustomerDialog when rows come back; the page size sent is queryPageSize as it
            // stands.
            case R.id.but_gys_sel: //选择供应商
                djcxPageNo = 1;
                loadCustomerList(true, false, "", "" + queryPageSize, "" + djcxPageNo, false, false, 0);// 加载数据
                break;
            // Runs the whole sync again. The category lists are emptied first because
            // loadClassTree only appends to them.
            case R.id.but_updata://初始化数据
                cachedProducts.clear();
                draftOrders.clear();
                savedProducts.clear();
                downloadAccounts();//收款账户
                break;
            case R.id.but_djcx: //手动查询单据
                queryPageSize = 30;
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
            // Checkout needs a customer (name and id) and at least one line. The total and
            // discount passed on are the label texts written by refreshTotals.
            case R.id.money_jzshrk: //结束收银入库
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
            // Return button: same checks and same dialog. submitOrder marks the lines -1 because
            // currentPage is 1.
            case R.id.money_tk: //退款入库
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
        // Hides the soft keyboard on focus for the given field. API 10 and below use TYPE_NULL;
        // newer platforms call setShowSoftInputOnFocus(false) and then
        // setSoftInputShownOnFocus(false) by reflection. Each lookup has its own try, so a method
        // the device lacks is skipped without stopping the other call.
        if (Build.VERSION.SDK_INT <= 10) {
            if (Build.VERSION.SDK_INT >= 3) {
                edQueryShops.setInputType(InputType.TYPE_NULL);
            }
        } else {
            Class<EditText> cls = EditText.class;
            Boolean noShowSoftInput = false;
            Method method = null;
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
        // Unlike syncTable, this reads every account row and takes the change time of the
        // last one, with a 1900 fallback when the table is empty.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
        QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = sk_zh_infoDao.queryBuilder();
        List<PaymentAccount> list = (List<PaymentAccount>) (List) skZhInfoQueryBuilder.list();
        // The rows are read before deleteAll, so the last change time is kept while the table is
        // emptied and then refilled page by page from boxValue.
        sk_zh_infoDao.deleteAll();
        String chg_time = "1900-02-03 04:05:21";
        if (list.size() > 0) {
            chg_time = ((PaymentAccount) list.get(list.size() - 1)).getChgTime();
        }
        // The payment-account download is the first step of the sync chain; when its last page is
        // saved, saveTableData moves on to PRO_CLS_INFO.
        requestTableData("SK_ZH_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载收款账户");
    }


    /**
     * Starts the first page of one table. Most cases read up to five local rows and send the first
     * row's change time as lastChgTime, with a fixed fallback time when the table is empty.
     * USER_INFO empties its table and always sends the fallback. A name with no matching case,
     * such as T_GYS_PRO_PRICE, requests nothing.
     */
    private void syncTable(String table_name, Dialog dialog) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String chg_time = "1995-02-03 04:05:21";
        switch (table_name) {
            case "SK_ZH_INFO": //结算账户
                // The DAOs are fetched once and kept in fields. saveTableData keeps its own set of
                // DAO fields; proUnitDao is the only one both methods use.
                if (skZhDao == null) {
                    skZhDao = daoSession.getSkZhInfoDao();
                }
                QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhDao.queryBuilder();
                // Only the first row is read. No order is set, so it is whichever row the query
                // returns first.
                skZhInfoQueryBuilder.limit(5);
                List<PaymentAccount> list = (List<PaymentAccount>) (List) skZhInfoQueryBuilder.list();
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
                List<ProductCategory> list1 = (List<ProductCategory>) (List) pro_cls_infoQueryBuilder.list();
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
                List<ProductInfo> list2 = (List<ProductInfo>) (List) pro_infoQueryBuilder.list();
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
                List<ColorInfo> list4 = (List<ColorInfo>) (List) color_infoQueryBuilder.list();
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
                List<ProductSize> list5 = (List<ProductSize>) (List) size_infoQueryBuilder.list();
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
                List<ProductColorSize> list6 = (List<ProductColorSize>) (List) pro_color_size_infoQueryBuilder.list();
                if (list6.size() > 0) {
                    chg_time = ((ProductColorSize) list6.get(0)).getChgTime();
                }
                requestTableData("PRO_COLOR_SIZE_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载颜色尺码信息");
                break;
            case "T_KH_PRO_PRICE":  //客户商品价格
                // This case fetches the DAO on every call instead of keeping it in a field.
                T_Kh_Pro_PriceDao t_kh_pro_priceDao = daoSession.getKhProPriceDao();
                QueryBuilder<CustomerProductPrice> t_kh_pro_priceQueryBuilder = t_kh_pro_priceDao.queryBuilder();
                t_kh_pro_priceQueryBuilder.limit(5);
                List<CustomerProductPrice> list3 = (List<CustomerProductPrice>) (List) t_kh_pro_priceQueryBuilder.list();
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
                List<ProductUnitPrice> list7 = (List<ProductUnitPrice>) (List) pro_more_unitQueryBuilder.list();
                if (list7.size() > 0) {
                    chg_time = ((ProductUnitPrice) list7.get(0)).getChgTime();
                }
                requestTableData("V_PRO_UNIT", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载多单位信息");
                break;
            case "USER_INFO": //业务员
                // The user table is emptied before its download, so its rows are replaced in full
                // rather than merged.
                daoSession.getUserInfoDao().deleteAll();
                requestTableData("USER_INFO", "" + downloadPageSize, boxValue + "", true, chg_time + "", "正在下载用户信息");
                break;
        }
    }

    /**
     * Second category row: the selected top category plus its subcategories.
     */
    private TopNameEndAdapter listAdapter;//已选分类及其子分类
    BaseCircleDialog dialogH;

    /**
     * DAO fields used by saveTableData; resetDaos clears them when the sync chain ends.
     */
    private T_Kh_Pro_PriceDao tKhProPriceDao;//客户价格表
    private Sk_Zh_InfoDao skDao;//收款账户表
    private Pro_Cls_InfoDao proDao;//商品分类表
    private V_mall_pro_infoDao iDao;   //商品表
    private Color_InfoDao color_infoDao;//颜色
    private Size_InfoDao size_infoDao;  //尺码
    private Pro_Color_Size_InfoDao pt_color_sizeDao;//商品颜色尺码
    /**
     * mx is the page size of follow-up requests. t is the page counter of the table being synced;
     * all tables share it and set it back to 1 when they finish, which works because tables are
     * synced one after another.
     */
    int mx = ApiConstants.maxRows;//同步分页大小
    int t = ApiConstants.initialPage;//同步当前页
    /**
     * The top category comes first, followed by its subcategories; listAdapter shows this list.
     */
    private List<ProductCategory> selectedClasses = new ArrayList<>();  //已选分类表数据
    /**
     * Last raw query result before the state filter; colorSizeList holds the rows that pass it.
     */
    private List<ProductInfo> proInfoList;//商品查询结果
    /**
     * All local categories in display order; loadClassTree reads it again on every call.
     */
    private List<ProductCategory> allClsInfos;//分类数据

    //保存下载的表数据，并继续请求下一页或下一张表
    private void saveTableData(String body, String chg_time, String table_name, Dialog dialog) {
        // Each case saves one page of one table and then asks for the next page or moves on. Two
        // chains are handled here: SK_ZH_INFO to PRO_CLS_INFO to V_MALL_PRO_INFO to USER_INFO to
        // T_KH_PRO_PRICE to V_PRO_UNIT, which ends the sync by closing the dialog and building the
        // category tree; and COLOR_INFO to SIZE_INFO to PRO_COLOR_SIZE_INFO to T_GYS_PRO_PRICE.
        switch (table_name) {
            // Each case parses the body into the table's list response and saves the page with
            // insertOrReplaceInTx, so rows with the same key are overwritten. It then reads the
            // total page count from the first item of the page.
            case "SK_ZH_INFO":
                Gson gson = new Gson();
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                if (skDao == null)
                    skDao = daoSession.getSkZhInfoDao();
                PaymentAccountListResponse sk_zhBody = gson.fromJson(body, PaymentAccountListResponse.class);
                skDao.insertOrReplaceInTx(sk_zhBody.items);
                if (sk_zhBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(sk_zhBody.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        // Worked example for three pages: t is 1 when page 1 arrives, so t becomes
                        // 2 and page 2 is requested; page 2 raises t to 3; when page 3 arrives t
                        // equals roCou, so t goes back to 1 here and the next table starts.
                        // getPageCount must be numeric, or parseInt throws.
                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("PRO_CLS_INFO", dialog);

                    } else {
                        // chg_time is passed on unchanged, so every page of one table uses the
                        // same cut-off. The title shows progress such as 2/3.
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("SK_ZH_INFO", mx + "", t + "", true, chg_time + "", "正在下载收款账户" + t + "/" + roCou);
                    }

                } else {
                    // An empty page means nothing changed since chg_time, so the table counts as
                    // done.
                    t = 1;
                    // 返回数据为空，开始下一张表
                    syncTable("PRO_CLS_INFO", dialog);
                }

                break;
            case "PRO_CLS_INFO":
                Gson gsonPRO_CLS = new Gson();
                DaoSession daoSessionPRO_CLS = BaseApp.getInstance().getDaoSession();
                if (proDao == null)
                    proDao = daoSessionPRO_CLS.getProClsInfoDao();
                // 插入或替换数据到本地数据库
                ProductCategoryListResponse proClsInfoBody = gsonPRO_CLS.fromJson(body, ProductCategoryListResponse.class);
                proDao.insertOrReplaceInTx(proClsInfoBody.items);
                if (proClsInfoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(proClsInfoBody.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("V_MALL_PRO_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("PRO_CLS_INFO", mx + "", t + "", true, chg_time + "", "正在下载商品分类" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("V_MALL_PRO_INFO", dialog);
                }
                 break;
              case "V_MALL_PRO_INFO":
                Gson gsonmV = new Gson();
                DaoSession daoSessionmV = BaseApp.getInstance().getDaoSession();
                if (iDao == null)
                    iDao = daoSessionmV.getVMallProInfoDao();

                ProductInfoListResponse pro_infoBody = gsonmV.fromJson(body, ProductInfoListResponse.class);
                iDao.insertOrReplaceInTx(pro_infoBody.items);
                if (pro_infoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(pro_infoBody.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {
                        // Products are followed by USER_INFO. The colour tables form a separate
                        // chain that starts only when COLOR_INFO is requested.
                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("USER_INFO", dialog);


                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("V_MALL_PRO_INFO", mx + "", t + "", true, chg_time + "", "正在下载商品信息" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("USER_INFO", dialog);
                }
                 break;
            case "USER_INFO":
                // Same paging rule written as one condition: another page is requested while the
                // page just saved is non-empty and t has not reached its page count. Example: page
                // count 2 with t 1 asks for page 2; when that reply comes, t is 2, so t resets and
                // customer prices start.
                UserAccountListResponse userBody = new Gson().fromJson(body, UserAccountListResponse.class);
                BaseApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplaceInTx(userBody.items);
                if (userBody.items.size() > 0 && t != Integer.parseInt(userBody.items.get(0).getPageCount())) {
                    t = t + 1;
                    // Unlike the other tables, the title here shows only the page number, not the
                    // total.
                    requestTableData("USER_INFO", mx + "", t + "", true, chg_time + "", "正在下载用户信息" + t);
                } else {
                    t = 1;
                    syncTable("T_KH_PRO_PRICE", dialog);
                }
                break;
            case "COLOR_INFO":
                Gson gsonColor = new Gson();
                DaoSession daoSessionColor = BaseApp.getInstance().getDaoSession();
                if (color_infoDao == null)
                    color_infoDao = daoSessionColor.getColorInfoDao();


                // 插入或替换数据到本地数据库
                ColorInfoListResponse color_info = gsonColor.fromJson(body, ColorInfoListResponse.class);
                color_infoDao.insertOrReplaceInTx(color_info.items);
                if (color_info.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(color_info.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("SIZE_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                         requestTableData("COLOR_INFO", mx + "", t + "", true, chg_time + "", "正在下载门颜色信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("SIZE_INFO", dialog);
                }
                 break;
            case "SIZE_INFO":
                Gson gsonSize = new Gson();
                DaoSession daoSessionSize = BaseApp.getInstance().getDaoSession();
                if (size_infoDao == null)
                    size_infoDao = daoSessionSize.getSizeInfoDao();

                // 插入或替换数据到本地数据库
                ProductSizeListResponse size_infoBody = gsonSize.fromJson(body, ProductSizeListResponse.class);
                size_infoDao.insertOrReplaceInTx(size_infoBody.items);
                if (size_infoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(size_infoBody.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("PRO_COLOR_SIZE_INFO", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("SIZE_INFO", mx + "", t + "", true, chg_time + "", "正在下载尺码信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("PRO_COLOR_SIZE_INFO", dialog);
                }
                 break;
            case "PRO_COLOR_SIZE_INFO":
                Gson gsonColorSize = new Gson();
                DaoSession daoSessionColorSize = BaseApp.getInstance().getDaoSession();
                if (pt_color_sizeDao == null)
                    pt_color_sizeDao = daoSessionColorSize.getProColorSizeInfoDao();

                // 插入或替换数据到本地数据库
                ProductColorSizeListResponse pro_color_size_infoBody = gsonColorSize.fromJson(body, ProductColorSizeListResponse.class);
                pt_color_sizeDao.insertOrReplaceInTx(pro_color_size_infoBody.items);
                if (pro_color_size_infoBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(pro_color_size_infoBody.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        // syncTable has no case for T_GYS_PRO_PRICE, so the colour chain makes no
                        // further request after this table.
                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("T_GYS_PRO_PRICE", dialog);

                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("PRO_COLOR_SIZE_INFO", mx + "", t + "", true, chg_time + "", "正在下载颜色尺码信息" + t + "/" + roCou);

                    }

                } else {
                    t = 1;
                    // 当前表同步完成，开始下一张表
                    syncTable("T_GYS_PRO_PRICE", dialog);

                }
                 break;
            case "T_KH_PRO_PRICE":
                Gson gsonSKH = new Gson();
                DaoSession daoSessionSKH = BaseApp.getInstance().getDaoSession();

                // 插入或替换数据到本地数据库
                CustomerProductPriceListResponse t_kh_pro_priceBody = gsonSKH.fromJson(body, CustomerProductPriceListResponse.class);
                // The DAO is taken from the session on every page instead of being kept in a
                // field.
                tKhProPriceDao = daoSessionSKH.getKhProPriceDao();
                tKhProPriceDao.insertOrReplaceInTx(t_kh_pro_priceBody.items);
                if (t_kh_pro_priceBody.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(t_kh_pro_priceBody.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {
                        t = 1;
                        // 当前表同步完成，开始下一张表
                        syncTable("V_PRO_UNIT", dialog);
                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("T_KH_PRO_PRICE", mx + "", t + "", true, chg_time + "", "正在下载客户商品信息" + t + "/" + roCou);
                    }

                } else {
                    t = 1;
                    syncTable("V_PRO_UNIT", dialog);
                }
                 break;
            case "V_PRO_UNIT":
                Gson gsonPRO_UNIT = new Gson();
                DaoSession daoSessionPRO_UNIT = BaseApp.getInstance().getDaoSession();
                if (proUnitDao == null)
                    proUnitDao = daoSessionPRO_UNIT.getVProUnitDao();

                // 解析JSON响应为实体对象
                ProductUnitPriceListResponse pro_more_unit = gsonPRO_UNIT.fromJson(body, ProductUnitPriceListResponse.class);

                // 插入或替换多单位商品数据到本地数据库
                proUnitDao.insertOrReplaceInTx(pro_more_unit.items);
                // Units are the last table of the main chain.
                if (pro_more_unit.items.size() > 0) {
                    // 获取服务器返回的总页数
                    int roCou = Integer.parseInt(pro_more_unit.items.get(0).getPageCount());
                    // 判断是否还需要请求下一页
                    if (t == roCou) {

                        // End of the sync: reset the page counter, drop the cached DAOs, close the
                        // loading dialog if it is showing, and build the category tree from the
                        // refreshed tables.
                        t = 1;
                        resetDaos();
                        if (dialog!=null){
                            if (dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                        loadClassTree();
                    } else {
                        t = t + 1;
                        // 请求下一页数据
                        requestTableData("V_PRO_UNIT", mx + "", t + "", true, chg_time + "", "正在下载多单位信息" + t + "/" + roCou);

                    }

                } else {
                    // An empty last page ends the sync the same way.
                    t = 1;
                    resetDaos();
                    if (dialog!=null){
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }
                    loadClassTree();
                }
                break;
            default:
                break;
        }

    }
    /**
     * Forgets the DAOs kept by saveTableData, so the next sync fetches them from the session
     * again. proUnitDao is also used by syncTable, which fetches it again when it is null.
     */
    private void resetDaos() {
        skDao = null;
        proDao = null;
        iDao = null;
        color_infoDao = null;
        size_infoDao = null;
        pt_color_sizeDao = null;
        proUnitDao = null;
        tKhProPriceDao = null;
    }
    /**
     * Builds the two category rows from the local table and shows the products of the first top
     * category. Only rows in state 正常 count. An id of exactly four characters is a top category,
     * and a trimmed id longer than four is a subcategory of the top category with the same first
     * four characters; for example "0102" is a top category and "010205" lands under it. The lists
     * are appended to, and the click handlers on both rows are set again on every call. It also
     * runs when a sync request fails, so the data saved earlier still shows.
     */
    private void loadClassTree() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao categoryDao = daoSession.getProClsInfoDao();

        QueryBuilder<ProductCategory> qb = categoryDao.queryBuilder();
            // Rows are sorted by Asc_desc descending and then by id, and that order is the display
            // order of both rows.
            qb.orderDesc(Pro_Cls_InfoDao.Properties.Asc_desc);
            qb.orderAsc(Pro_Cls_InfoDao.Properties.Cls_id);
            allClsInfos = qb.list();

            if (allClsInfos.size() > 0) {
                for (int a = 0; a < allClsInfos.size(); a++) {
                    if (allClsInfos.get(a).getState().equals("正常")) {
                        if (allClsInfos.get(a).getClsId().length() == 4) {
                            cachedProducts.add(allClsInfos.get(a));
                        } else if (allClsInfos.get(a).getClsId().trim().length() > 4) {
                            draftOrders.add(allClsInfos.get(a));
                        }
                    }
                }
            }
        // The first top category starts selected: searchKeyword and currentClsId point to it, and
        // selectedClasses gets it followed by its subcategories.
        if (cachedProducts.size() > 0) {
            cachedProducts.get(0).checked = true;
            searchKeyword = cachedProducts.get(0).getClsId();

            selectedClasses = new ArrayList<>();
            selectedClasses.add(cachedProducts.get(0));
            currentClsId = cachedProducts.get(0).getClsId().trim();
            if (draftOrders.size() > 0) {
                for (int b = 0; b < draftOrders.size(); b++) {
                    if (draftOrders.get(b).getClsId().trim().length() > 4) {
                        // Every entry in draftOrders has a trimmed id longer than four characters,
                        // so substring(0, 4) is in range.
                        String name = draftOrders.get(b).getClsId().substring(0, 4);
                        if (name.equals(cachedProducts.get(0).getClsId())) {
                            selectedClasses.add(draftOrders.get(b));
                        }
                    }
                }
            }

        }

        categoryAdapter.setNewData(cachedProducts);
        categoryAdapter.notifyDataSetChanged();

        listAdapter.setNewData(selectedClasses);
        listAdapter.notifyDataSetChanged();
        // Loads with the current pageNo; the tap handlers below set it to 1 before loading.
        loadProducts(currentClsId, pageSize, pageNo, false);

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                //得到点击的对象
                ProductCategory shop_info = (ProductCategory) adapter.getData().get(postion);

                // A tap on a top category rebuilds the second row: the tapped category first, then
                // every subcategory whose id starts with its id, each shown unchecked.
                selectedClasses.clear();

                selectedClasses.add(shop_info);
                searchKeyword = shop_info.getClsId();
                currentClsId = shop_info.getClsId();
                if (cachedProducts.size() > 0) {
                    for (int a = 0; a < cachedProducts.size(); a++) {
                        // Both id and name must match for the check mark, so only the tapped entry
                        // is checked.
                        if (shop_info.getClsId().equals(cachedProducts.get(a).getClsId()) && shop_info.getClsName().equals(cachedProducts.get(a).getClsName())) {

                            cachedProducts.get(a).checked = true;
                        } else {
                            cachedProducts.get(a).checked = false;
                        }
                    }
                }

                if (draftOrders.size() > 0) {
                    for (int b = 0; b < draftOrders.size(); b++) {
                        String name = draftOrders.get(b).getClsId().substring(0, 4);
                        if (name.equals(shop_info.getClsId())) {

                            draftOrders.get(b).checked = false;
                            selectedClasses.add(draftOrders.get(b));

                        }
                    }
                }
                //更新已选分类列表
                listAdapter.setNewData(selectedClasses);

                listAdapter.notifyDataSetChanged();

                //加载商品列表
                pageNo = 1;
                loadProducts(searchKeyword, pageSize, pageNo, false);
                // adapter is the top-row adapter passed to this handler; refreshing it shows the
                // new check marks.
                adapter.notifyDataSetChanged();

            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // A tap in the second row checks only that entry and shows its products from page
                // 1. Tapping the first entry shows the top category's own products.
                ProductCategory shop_info = (ProductCategory) adapter.getData().get(postion);
                currentClsId = shop_info.getClsId();
                if (selectedClasses.size() > 0) {
                    for (int a = 0; a < selectedClasses.size(); a++) {
                        if (shop_info.getClsId().equals(selectedClasses.get(a).getClsId()) && shop_info.getClsName().equals(selectedClasses.get(a).getClsName())) {
                            selectedClasses.get(a).checked = true;
                        } else {
                            selectedClasses.get(a).checked = false;
                        }
                    }

                }
                //加载商品列表
                pageNo = 1;
                loadProducts(currentClsId, pageSize, pageNo, false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载商品列表
     */
    private void loadProducts(String clsid, int page_size, int no_page, boolean isrefireh) {
        // Fills the grid from the local table for one exact category id, highest sort value first.
        // With isrefireh true it appends page no_page at offset (no_page - 1) × page_size, so page
        // 3 with a size of 20 reads rows 41 to 60. With false it clears the grid and reads the
        // first page_size rows, and no_page is not used. Rows not in state 正常 are skipped, and
        // each kept row gets its salePrice as defaultPrice, the price used when it is added to the
        // cart.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao ptDao = daoSession.getVMallProInfoDao();
        //加载商品列表
        if (isrefireh) {
            QueryBuilder<ProductInfo> qb = ptDao.queryBuilder();
            qb.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            qb.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            qb.offset(((no_page - 1) * page_size));
            qb.limit(page_size);

            proInfoList = qb.list();
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")) {
                        proInfoList.get(i).defaultPrice=proInfoList.get(i).salePrice;
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        } else {
            QueryBuilder<ProductInfo> qb = ptDao.queryBuilder();
            qb.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            qb.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            qb.limit(page_size);
            proInfoList = qb.list();
            colorSizeList.clear();
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")){
                        //设默认商品单价
                        proInfoList.get(i).defaultPrice=proInfoList.get(i).salePrice;
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        }
        // When a customer has been loaded (clsFilter is set), the customer's price type replaces
        // the salePrice default just set.
        if (colorSizeList.size() > 0) {
            if (!TextUtils.isEmpty(clsFilter)){//是否需要重载价格
                refreshProductPrices();
            }
            categoryAdapter2.setNewData(colorSizeList);
            categoryAdapter2.notifyDataSetChanged();
        } else {
            // No rows: a fresh adapter with an empty view replaces the grid adapter. The old tap
            // handler goes with it, which is why bindProductClick runs after every load.
            View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
            categoryAdapter2 = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(categoryAdapter2);
            categoryAdapter2.setEmptyView(adpnull);

        }
        bindProductClick();
    }


    /**
     * Sets the tap handler on the current grid adapter. A tap only shows a prompt until a customer
     * is chosen (customerName and billNo both set). After that it looks up the product's local
     * units and takes one of the paths below. The try covers setting the listener only; an
     * exception thrown inside a later tap is not caught here.
     */
    private void bindProductClick() {
        try {
            categoryAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    if (TextUtils.isEmpty(customerName)) {
                        showConfirmDialog("请选择客户");
                        return;
                    }
                    if (TextUtils.isEmpty(billNo)) {
                        showConfirmDialog("请选择客户");
                        return;
                    }
                    if (view.getId() == R.id.lin_ping) {
                        ProductInfo pro_info = (ProductInfo) adapter.getData().get(i);
                        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                        // Units come from the local unit table by product id, and their count
                        // decides between the unit selector and a direct add.
                        V_Pro_UnitDao unitDao = daoSession.getVProUnitDao();
                        QueryBuilder<ProductUnitPrice> qb = unitDao.queryBuilder();
                        qb.where(V_Pro_UnitDao.Properties.Pro_id.eq(pro_info.getProId()));
                        List<ProductUnitPrice> v_pro_units = qb.list();

                        //判断是否设置了客户专享价
                        if (cartItems.size()>0){
                            // If the product is already in the cart at a positive line price, it
                            // is added again with its first unit (merged by addProductToCart when
                            // merging is on), without asking for a price.
                            for (int in=0;in< cartItems.size();in++){
                                if (!TextUtils.isEmpty(cartItems.get(in).proId)){
                                    if (cartItems.get(in).proId.equals(pro_info.getProId())){
                                        float pro_price = Float.valueOf(cartItems.get(in).proPrice);
                                        if (pro_price>0){//判断是否存在客户专享价
                                            if (v_pro_units.size() > 0) {
                                                addProductToCart(pro_info,v_pro_units.get(0).getUnitName(),0);
                                            } else {
                                                addProductToCart(pro_info,"",0);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        // defaultPrice must parse as a float. Zero means there is no usable price,
                        // so the keypad dialog asks for a price and a quantity instead.
                        float in_price = Float.valueOf(pro_info.defaultPrice);
                        if (in_price == 0) {
                            // 显示数字键盘弹框录入价格和数量
                            showNumpadDialog(pro_info);
                            return;
                        }

                        //多个单位时弹出单位选择框
                        if (v_pro_units.size() > 1) {
                            // Two or more units open the selector. One unit is used directly, and
                            // no unit adds the line with a blank unit.
                            showUnitSelector(pro_info, v_pro_units);
                        } else if (v_pro_units.size() > 0) {
                            addProductToCart(pro_info,v_pro_units.get(0).getUnitName(),0);
                        } else {
                            addProductToCart(pro_info,"",0);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.d("发生了错误:" + e.toString());
        }

    }
    /**
     * Searches local products by substring: pymOrpid 1 matches the pinyin code and any other value
     * matches the product id, each as LIKE '%ke%'. With isrefireh false it replaces the grid with
     * the first page_size matches in state 正常; every caller shown passes false. Unlike
     * loadProducts, it neither sets defaultPrice nor calls refreshProductPrices.
     */
    private void searchProducts(String ke, int page_size, int no_page, boolean isrefireh,int pymOrpid) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao ptDao = daoSession.getVMallProInfoDao();

        //搜索商品列表
        if (isrefireh) {

            //  加载新数据（分页）
            if (pymOrpid == 1) {
                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pym.like("%" + ke + "%"));
                qb.offset(page_size * no_page);
                qb.limit(no_page);
                proInfoList = qb.list();
            } else {
                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pro_id.like("%" + ke + "%"));
                qb.offset(page_size * no_page);
                qb.limit(no_page);
                proInfoList = qb.list();
            }
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")) {
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        } else {
            //按拼音码查询
            if (pymOrpid == 1) {

                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pym.like("%" + ke + "%"));
                qb.limit(page_size);
                proInfoList = qb.list();
            } else {
                QueryBuilder qb = ptDao.queryBuilder();
                qb.where(V_mall_pro_infoDao.Properties.Pro_id.like("%" + ke + "%"));
                qb.limit(page_size);
                proInfoList = qb.list();
            }
            colorSizeList.clear();
            if (proInfoList.size() > 0) {
                for (int i = 0; i < proInfoList.size(); i++) {
                    if (proInfoList.get(i).getState().equals("正常")) {
                        colorSizeList.add(proInfoList.get(i));
                    }

                }
            }
        }
        // An empty result gets the same fresh empty adapter as in loadProducts, and the tap
        // handler is set again.
        if (colorSizeList.size() > 0) {
            categoryAdapter2.setNewData(colorSizeList);
            categoryAdapter2.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
            categoryAdapter2 = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(categoryAdapter2);
            categoryAdapter2.setEmptyView(adpnull);

        }
        bindProductClick();
    }

    private List<ProductCategory> extraCategories = new ArrayList<>();

    private TextView priceText;

    /**
     * Adds one product to the cart. Every line is unchecked first, so only the added or merged
     * line ends up checked, and that is the line applyGiftItems acts on. When BaseApp.yesLabel is
     * "是", a line with the same product id and the same unit gets one more unit instead of a new
     * line; otherwise addNewCartItem appends a line. Example: a merged line at quantity 2 and
     * price 12.5 becomes quantity 3 with total 37.5 passed through formatAmount. cxtc is only
     * passed on.
     */
    final void addProductToCart(ProductInfo pro_info, String dwname, int cxtc) {

        homeRecOrder.setVisibility(View.VISIBLE);
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).checked = false;
            }
        }
        if (BaseApp.yesLabel.equals("是")) {
            if (cartItems.size() > 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    // The same product in another unit does not merge; it gets its own line.
                    if (cartItems.get(i).proUnit.equals(dwname) &&
                            !TextUtils.isEmpty(pro_info.getProId()) &&
                            pro_info.getProId().equals(cartItems.get(i).getProId())) {
                        int pro_num = Integer.parseInt(cartItems.get(i).getProNum()) + 1;
                        cartItems.get(i).setProNum(pro_num + "");
                        double pro_price = Double.parseDouble(cartItems.get(i).getProPrice());
                        double numppres = ((pro_num * pro_price));
                        cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(numppres + ""));
                        cartItems.get(i).checked = true;
                        cartAdapter.notifyDataSetChanged();
                        // Scrolls the cart with the layout manager class from MainActivity; the
                        // target position is fixed.
                        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(this);
                        mScroller.setTargetPosition(80);
                        layoutManager.startSmoothScroll(mScroller);
                        refreshTotals();
                        return;
                    }
                }
            }
        }
        addNewCartItem(pro_info, dwname, cxtc);
        return;
    }


    /**
     * Builds a new cart line from a product. The old price and the sale price take pfPrice, and
     * the line price takes defaultPrice, which comes from the price type or from the keypad
     * dialog. The quantity comes from enabledFlag, which the keypad and quick-add paths fill with
     * the typed quantity. The warehouse id is the stored mall id plus "01", colour and size get
     * the default codes, the gift quantity starts at 0, and the new line is the checked one.
     * Example: quantity 2 at price 15.5 gives a total of 31.0 before formatAmount.
     */
    private void addNewCartItem(ProductInfo pro_info, String dwname, int cxtc) {
        CartItemBean t_cart_ls = new CartItemBean();
        t_cart_ls.setProName(pro_info.getProName());
        t_cart_ls.cartType = "pos_ls";
        t_cart_ls.setChgTime(pro_info.getChgTime());
        t_cart_ls.setStock("0");
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String user_shop_id = (String) Hawk.get("mall_id");
            t_cart_ls.ckId = user_shop_id + "01";
        }

        t_cart_ls.setColorId(defaultTypeCode);
        t_cart_ls.proUnit = dwname;
        t_cart_ls.setProOldPrice(pro_info.getPfPrice());
        t_cart_ls.setProPrice(pro_info.defaultPrice);
        t_cart_ls.setSalePrice(pro_info.getPfPrice());
        t_cart_ls.inPrice = pro_info.getInPrice();
        t_cart_ls.vipPrice = pro_info.getVipPrice();
        String retailPriceVal = pro_info.getPfPrice();
        String p2 = pro_info.getPsPrice();
        t_cart_ls.saleZkYn = pro_info.getSaleZkYn();
        t_cart_ls.setProId(pro_info.getProId());
        t_cart_ls.setProMemo(pro_info.getUserMemo());
        t_cart_ls.setProNum(pro_info.enabledFlag);
        t_cart_ls.setUnit(pro_info.getUnit());
        t_cart_ls.setSizeId(defaultCode);
        t_cart_ls.setTFrom(ApiConstants.appName);
        t_cart_ls.setUnitNum("1");
        // Quantity and price must both parse as floats here, and refreshTotals later reads the
        // quantity as a whole number.
        float pro_num = Float.parseFloat(t_cart_ls.proNum);
        float pric = Float.parseFloat(t_cart_ls.getProPrice());
        pric = pro_num * pric;
        t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(pric + ""));
        String userIdValue = "";
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            userIdValue = (String) Hawk.get("user_id");
        }
        t_cart_ls.setZsNum("0");
        t_cart_ls.checked = true;
        cartItems.add(t_cart_ls);
        // The adapter is given cartItems itself. Later code edits cartItems and then calls
        // notifyDataSetChanged.
        cartAdapter.setNewData(cartItems);
        cartAdapter.notifyDataSetChanged();
        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(this);
        mScroller.setTargetPosition(80);
        layoutManager.startSmoothScroll(mScroller);
        // The row handler is set again every time a line is added; it finds the row by adapter
        // position.
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CartItemBean data =
                        (CartItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // A tap on a line opens the keypad editor for that row index.
                    case R.id.lin_shopclick:
                        showPriceEditDialog(data.proName, data.proId, data.proPrice, position);
                        break;
                    // Plus raises the quantity by one. The total is stored as the double's own
                    // text without formatAmount, so 4 × 2.5 gives "10.0".
                    case R.id.shop_add:
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                pro_num++;

                                cartItems.get(i).setProNum(pro_num + "");
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = ((pro_num * pro_price));
                                cartItems.get(i).setProTotalPrice(numppres + "");
                            }
                        }
                        break;
                    // Minus at quantity 1 or 0 removes the line and returns after refreshing the
                    // labels; above that it lowers the quantity by one and recomputes the total.
                    case R.id.shop_del:
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                if (pro_num == 1) {
                                    cartItems.remove(i);
                                    refreshTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    if (pro_num == 0) {
                                        cartItems.remove(i);
                                        refreshTotals();
                                        adapter.notifyDataSetChanged();
                                        return;
                                    }
                                    pro_num--;
                                    cartItems.get(i).setProNum(pro_num + "");
                                    double pro_price = Double.parseDouble(data.getProPrice());
                                    double numppres = ((pro_num * pro_price));
                                    cartItems.get(i).setProTotalPrice(numppres + "");
                                }
                            }
                        }
                        break;
                }
                // After any child tap the header labels are recomputed and the list is redrawn.
                refreshTotals();
                adapter.notifyDataSetChanged();
            }
        });
        refreshTotals();
    }

    /**
     * Recomputes the cart labels from cartItems: line count, total quantity (kept in
     * selectedIndex), amount (the sum of line totals) and discount. A gift line (zsNum above 0)
     * adds zsNum × old price to the discount, and any other line adds its selectedCount. Example:
     * line A with total 50.00 and selectedCount 10.0, plus line B with zsNum 1 and old price 8,
     * give amount 50.00 and discount 18.00 before rounding. Every quantity and price must be
     * numeric text.
     */
    public void refreshTotals() {
        tx_num_size.setText("合计:" + cartItems.size() + "条");
        selectedIndex = 0;
        double numprice = 0;
        double disPrice = 0;
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                selectedIndex = selectedIndex + pro_num;
                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                float pro_totalprice = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                numprice = numprice + pro_totalprice;
                int zs_num = Integer.parseInt((cartItems.get(i).getZsNum()));
                if (zs_num > 0) {
                    // v1 − v2 equals zsNum × old price, so 3 gifts at 8.00 add 24.00.
                    float v1 = (pro_num + zs_num) * old_price;
                    float v2 = pro_num * old_price;
                    disPrice = disPrice + (v1 - v2);
                } else {
                    if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)) {
                        float yhprice = Float.parseFloat(cartItems.get(i).selectedCount);
                        disPrice = disPrice + yhprice;
                    }
                    // When BaseApp's rounding labels match the RoundingOptions entries, the
                    // running discount is rounded after each non-gift line: half-up to 2, 1 or 0
                    // decimals, or to 0 decimals under the other rounding mode. The result goes
                    // back into a double through floatValue.
                    if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) ||
                            BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))) {
                        if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                            if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                                disPrice = new BigDecimal(disPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                                disPrice = new BigDecimal(disPrice).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                                disPrice = new BigDecimal(disPrice).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                        } else if (BaseApp.yesLabel.equals(RoundingOptions.roundingModes.get(1))) {
                            disPrice = new BigDecimal(disPrice).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                    }
                }
            }
            tx_num_pro.setText("数量:" + selectedIndex);
        } else {
            tx_num_pro.setText("数量:" + 0);
        }
        String str_price = NumberFormatUtil.formatAmount(numprice + "");
        tx_total_pro.setText(str_price);
        // A zero or negative discount shows as 0.00.
        if (disPrice > 0) {
            tx_yh_prices.setText("" + NumberFormatUtil.formatAmount(disPrice + ""));
        } else {
            tx_yh_prices.setText("0.00");
        }

    }

    /**
     * Asks for a price and a quantity for a product that has no usable price. editMode decides
     * which field the digit keys, the point key and the delete key write to, and the delete key
     * clears the whole field. Confirm builds a new ProductInfo carrying the typed price as
     * pfPrice, psPrice, vipPrice and defaultPrice and the typed quantity in enabledFlag, and adds
     * it with a blank unit. Because addNewCartItem copies pfPrice into the old price, such a line
     * starts with no discount.
     */
    private void showNumpadDialog(ProductInfo v_mall_pro_info) {
        Fragment f01 = popupDialog;
        // Returns without building a second dialog while popupDialog is held and isAdded() reports true.
        if (f01 != null && f01.isAdded()) {
            return;
        }
        adapterHelper = new KeypadPopup(this);
        CircleDialog.Builder b_ = new CircleDialog.Builder();
        b_.setBodyView(R.layout.dloag_no_mall_id, new OnCreateBodyViewListener() {
            private int editMode = 0; // 0表示编辑单价，1表示编辑数量

            @Override
            public void onCreateBodyView(View view) {
                applyDimWindow(popupDialog);
                // 初始化键盘按钮
                Button money_1 = view.findViewById(R.id.money_1), money_2 = view.findViewById(R.id.money_2),
                        money_3 = view.findViewById(R.id.money_3), money_4 = view.findViewById(R.id.money_4),
                        money_5 = view.findViewById(R.id.money_5), money_6 = view.findViewById(R.id.money_6),
                        money_7 = view.findViewById(R.id.money_7), money_8 = view.findViewById(R.id.money_8),
                        money_9 = view.findViewById(R.id.money_9), money_0 = view.findViewById(R.id.money_0),
                        money_dd = view.findViewById(R.id.money_dd), money_delete = view.findViewById(R.id.money_delete);
                // priceText is a field, so the confirm handler and the watchers read the dialog
                // built last.
                priceText = view.findViewById(R.id.tx_shopPrice);
                TextView tx_shopNum = view.findViewById(R.id.tx_shopNum);
                TextView tx_tit = view.findViewById(R.id.tx_tit);
                LinearLayout lin_spdj = view.findViewById(R.id.lin_spdj);
                LinearLayout lin_spsl = view.findViewById(R.id.lin_spsl);
                tx_tit.setText("编辑单价");
                TextView tx_shopNumPrice = view.findViewById(R.id.tx_shopNumPrice);
                EditText tx_shopBz = view.findViewById(R.id.tx_shopBz);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button but_queren = view.findViewById(R.id.but_queren);
                CheckBox ch_lxczin = view.findViewById(R.id.ch_lxcz);
                TextView tx_xs_zl = view.findViewById(R.id.tx_xs_zl);

                // 确定
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A separate ProductInfo is built so the stored product stays as it is.
                        // Name, id, pricing method, memo, discount flag and unit are copied, and
                        // the change time is now.
                        ProductInfo t_cart_ls = new ProductInfo();
                        t_cart_ls.setProName("" + v_mall_pro_info.getProName());
                        t_cart_ls.setChgTime(DateUtil.currentDateTime());
                        t_cart_ls.setProId(v_mall_pro_info.getProId());
                        t_cart_ls.setPriceWay(v_mall_pro_info.getPriceWay());
                        t_cart_ls.setUserMemo(tx_shopBz.getText().toString());
                        t_cart_ls.setSaleZkYn(v_mall_pro_info.saleZkYn);
                        t_cart_ls.setUnit(v_mall_pro_info.getUnit() + "");
                        // 校验单价是否为空
                        if (TextUtils.isEmpty(priceText.getText().toString())) {
                            showConfirmDialog("请输入单价");
                            return;
                        }
                        // 校验数量是否为空
                        if (TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                            showConfirmDialog("请输入数量");
                            return;
                        }
                        // The decimal-point key also appends to the quantity, and the cart
                        // reads quantities as whole numbers, so any other quantity is refused.
                        if (!NumberFormatUtil.isDigits(tx_shopNum.getText().toString())) {
                            showConfirmDialog("数量只能为整数");
                            return;
                        }
                        // 校验数量是否大于0
                        if (Float.parseFloat(tx_shopNum.getText().toString()) > 0) {
                            // A positive quantity fills the prices; zero closes the dialog without
                            // adding anything. Example: price 12 and quantity 3 become a new line
                            // with total 36 after formatAmount, unless merging adds to an existing
                            // line instead.
                            t_cart_ls.enabledFlag = tx_shopNum.getText().toString();
                            t_cart_ls.setPfPrice(priceText.getText().toString());
                            t_cart_ls.setPsPrice(priceText.getText().toString());
                            t_cart_ls.setVipPrice(priceText.getText().toString());
                        } else { // 数量≤0，直接关闭弹窗
                            popupDialog.dismiss();
                            popupDialog = null;
                            return;
                        }
                        t_cart_ls.defaultPrice = priceText.getText().toString();
                        addProductToCart(t_cart_ls, "", 0); // 将商品添加到购物车
                        popupDialog.dismiss();
                        popupDialog = null;
                    }
                });
                tx_xs_zl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ch_lxczin.setChecked(!ch_lxczin.isChecked());
                    }
                });
                // 点击单价区域，切换到编辑单价模式
                lin_spdj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editMode = 0;
                        lin_spdj.setBackgroundResource(R.drawable.bg_blue_bk); // 选中背景
                        lin_spsl.setBackground(null); // 取消数量区域背景
                    }
                });
                // 单价变化时自动计算总价
                priceText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // 数量×单价
                        if (!TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                            // Live total while typing: price × quantity shown as float text, so 12
                            // and 3 show "36.0".
                            float pro_price = Float.parseFloat(priceText.getText().toString());
                            float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                            float pro_total_price = pro_price * pro_num;
                            tx_shopNumPrice.setText(pro_total_price + "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // 数量变化时自动计算总价
                tx_shopNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // 数量×单价
                        if (!TextUtils.isEmpty(priceText.getText().toString())) {
                            float pro_price = Float.parseFloat(priceText.getText().toString());
                            float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                            float pro_total_price = pro_price * pro_num;
                            tx_shopNumPrice.setText(pro_total_price + "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // 点击数量区域，切换到编辑数量模式
                lin_spsl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editMode = 1;
                        lin_spdj.setBackground(null);
                        lin_spsl.setBackgroundResource(R.drawable.bg_blue_bk);
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                        popupDialog = null;
                    }
                });
                money_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText("");
                        } else {
                            tx_shopNum.setText("");
                        }
                    }
                });
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_1.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_1.getText().toString());
                        }
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_2.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_2.getText().toString());
                        }
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_3.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_3.getText().toString());
                        }
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_4.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_4.getText().toString());
                        }
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_5.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_5.getText().toString());
                        }
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_6.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_6.getText().toString());
                        }
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_7.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_7.getText().toString());
                        }
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_8.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_8.getText().toString());
                        }
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_9.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_9.getText().toString());
                        }
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_0.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_0.getText().toString());
                        }
                    }
                });
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_dd.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_dd.getText().toString());
                        }
                    }
                });
            }
        });
        popupDialog = b_.show(getSupportFragmentManager());
    }


    private List<ProductCategory> categoryPages = new ArrayList<>();
    /**
     * True while the editor's amount shows a placeholder that the next digit key replaces.
     */
    private boolean dialogOpen = false;

    /**
     * Unit list adapter of the unit selector dialog.
     */
    UnitSelAdapter cartAdapter2;

    /**
     * 显示商品单位选择对话框
     */
    public void showUnitSelector(ProductInfo proInfo, List<ProductUnitPrice> vProUnits) {
        // Returns without building a second selector while confirmDialog is set and isAdded() reports
        // true.
        if (confirmDialog != null && confirmDialog.isAdded()) {
            return;
        }
        // 弹窗

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder
                .setBodyView(R.layout.dloag_dwsel, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        // 加载对话框文本视图
                        applyDimWindow(confirmDialog);
                        //初始化recyclerview
                        RecyclerView recyclerView = view.findViewById(R.id.rv_select);
                        // Lists the product's units. Tapping one adds the product with that unit
                        // name and closes the selector. Merging in addProductToCart compares
                        // units, so one product in two units becomes two lines.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(PfActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        cartAdapter2 = new UnitSelAdapter(PfActivity.this);
                        cartAdapter2.setNewData(vProUnits);
                        cartAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String name = ((ProductUnitPrice) adapter.getData().get(position)).getUnitName();
                                int cxtc = 0;
                                addProductToCart(proInfo, name, cxtc);
                                confirmDialog.dismiss();
                                confirmDialog = null;
                            }
                        });
                        recyclerView.setAdapter(cartAdapter2);
                    }
                });
        // 显示弹窗（传入FragmentManager）
        confirmDialog = dialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * 弹出商品操作数字键盘（折扣、改价、改数量、删除、小计、赠送）
     */
    private void showPriceEditDialog(String shopName, String shopId, String price, final int potion) {
        // Opens the editor for cart row potion. The amount starts at "0" with dialogOpen true, so
        // the first digit replaces it: "0", then 8 and 5, gives "85". Clear, and backspace on a
        // single character, put "0" back and set the flag again. Each action button passes the
        // amount and a mode to applyPriceAction: 0 discount percent, 1 unit price, 2 quantity, 3
        // delete, 4 subtotal, 5 gift.
        if (filterDialog != null && filterDialog.isAdded()) {
            return;
        }
        dialogOpen = true;
        // 弹窗

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder
                .setBodyView(R.layout.dloag_editcom, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        // 加载对话框文本视图
                        applyDimWindow(filterDialog);
                        Button money_1 = view.findViewById(R.id.money_1);
                        Button money_2 = view.findViewById(R.id.money_2);
                        Button money_3 = view.findViewById(R.id.money_3);
                        Button money_4 = view.findViewById(R.id.money_4);
                        Button money_5 = view.findViewById(R.id.money_5);
                        Button money_6 = view.findViewById(R.id.money_6);
                        Button money_7 = view.findViewById(R.id.money_7);
                        Button money_8 = view.findViewById(R.id.money_8);
                        Button money_9 = view.findViewById(R.id.money_9);
                        Button money_0 = view.findViewById(R.id.but_saom);
                        Button money_dd = view.findViewById(R.id.but_xianjin);
                        TextView but_zk = view.findViewById(R.id.but_zk);
                        TextView but_updatePrice = view.findViewById(R.id.but_updatePrice);
                        TextView but_updateNum = view.findViewById(R.id.but_updateNum);
                        TextView but_delaee = view.findViewById(R.id.but_delaee);
                        TextView but_xiaoji = view.findViewById(R.id.but_xiaoji);
                        TextView but_zengson = view.findViewById(R.id.but_zengson);


                        EditText ed_Money = view.findViewById(R.id.ed_shop_price);
                        TextView tx_shopidd = view.findViewById(R.id.tx_shopidd);
                        TextView tx_shopnamess = view.findViewById(R.id.tx_shopnamess);
                        TextView tx_shopmemo = view.findViewById(R.id.tx_shopmemo);
                        ImageView finis_dload = view.findViewById(R.id.finis_dload);//退出
                        Button qel_query_del = view.findViewById(R.id.but_kongg);//清空
                        ImageView qelcard = view.findViewById(R.id.qel_tui_card);//回退

                        tx_shopnamess.setText(shopName);
                        tx_shopidd.setText(shopId);
                        // The field cannot take focus; all input comes from the dialog's own keys.
                        ed_Money.setText("0");
                        ed_Money.setFocusable(false);


                        // The memo is written to the row on every keystroke, using the row index
                        // captured when the dialog opened.
                        tx_shopmemo.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                cartItems.get(potion).setProMemo(s.toString());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        but_zk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 0, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_updatePrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 1, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_updateNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 2, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_delaee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 3, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_xiaoji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Subtotal and gift close the editor before applying; the other
                                // actions apply first and then close it.
                                filterDialog.dismiss();
                                filterDialog = null;
                                applyPriceAction(ed_Money.getText().toString(), 4, potion);

                            }
                        });
                        but_zengson.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                filterDialog.dismiss();
                                filterDialog = null;
                                applyPriceAction(ed_Money.getText().toString(), 5, potion);

                            }
                        });


                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });

                        //清空内容
                        qel_query_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ed_Money.setText("0");
                                dialogOpen = true;
                            }
                        });
                        //回退
                        qelcard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Backspace on a single character leaves "0" and makes the next
                                // digit replace it.
                                if (ed_Money.getText().toString().length() == 1) {
                                    ed_Money.setText("0");
                                    dialogOpen = true;
                                } else {
                                    String ed_yicang = ed_Money.getText().toString();
                                    ed_yicang = ed_yicang.substring(0, ed_Money.getText().toString().length() - 1);
                                    ed_Money.setText(ed_yicang);
                                }
                            }
                        });
                        money_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_1.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_2.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_3.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_4.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_5.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_6.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_7.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_8.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_9.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_0.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_dd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_dd.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                    }
                });
        // 显示弹窗（传入FragmentManager）
        filterDialog = dialogBuilder.show(getSupportFragmentManager());
    }

    //应用商品操作
    private void applyPriceAction(String shop, int potion, int shopPotion) {
        // Applies an editor action to row shopPotion. shop is the typed amount and potion picks
        // the action: 5 gift, 4 subtotal, 3 delete, 0 discount percent, 1 unit price, 2 quantity.
        // After the switch the cart is redrawn and the labels are recomputed, except where a case
        // returns early.
        switch (potion) {
            case 5://赠送商品
                // Gift: the typed number becomes the row's quantity and is then moved into the
                // gift quantity, which leaves quantity 0 and total 0.00. Example: no earlier
                // gifts, 3 typed at price 10 gives zsNum 3 and a memo of 30.00, since (3 + 3) × 10
                // − 3 × 10 = 30. The typed text must be a whole number, because it is read back
                // with Integer.parseInt.
                if (Float.parseFloat(shop) > 0) {
                    cartItems.get(shopPotion).setProNum(shop);
                    if (cartItems.size() > 0) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (i == shopPotion) {
                                int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());//赠送数量
                                float pro_price = Float.parseFloat(cartItems.get(i).getProPrice());//原始单价
                                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());//最高售价
                                int pro_num1 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                                float priceAll1 = pro_num1 * pro_price;//修改前金额
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                                //赠送数量赋值
                                zs_num = zs_num + pro_num;
                                cartItems.get(i).setZsNum(zs_num + "");
                                //销售数量置零
                                cartItems.get(i).setProNum("0");
                                float priceAll = (pro_num1 + zs_num) * pro_price;//修改赠送数量后总金额
                                float yuan = priceAll - priceAll1;//优惠金额
                                cartItems.get(i).setYhMemo("优惠金额:" + NumberFormatUtil.formatAmount(yuan + ""));

                                //按销售数量重算小计
                                int pro_num2 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                                double pov = pro_num2 * pro_price;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(pov + ""));

                                cartAdapter.notifyDataSetChanged();
                                refreshTotals();
                                return;
                            }
                        }
                        cartAdapter.notifyDataSetChanged();
                        refreshTotals();
                    }
                } else {
                    showConfirmDialog("赠送数量不正确!");
                }
                break;
            case 4://修改小计金额
                // Subtotal on a row that already has gifts turns the checked lines into gifts
                // instead and returns. Otherwise the typed amount becomes the total and the unit
                // price becomes amount ÷ quantity, so 45 over 3 units gives 15.0; the total keeps
                // the typed text.
                if (cartItems.size() > 0) {
                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                        return;
                    }
                    float proice = Float.parseFloat(shop);
                    int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());
                    float old_price = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                    float old_proice = Float.parseFloat(cartItems.get(shopPotion).getProTotalPrice());
                    float pro_price = Float.parseFloat(cartItems.get(shopPotion).getProPrice());
                    float old_priceall = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());

                    // A discount is recorded only when the new subtotal is below the old one. An
                    // old total of 60 with 45 typed gives selectedCount 15.0. A higher subtotal leaves
                    // selectedCount as it was.
                    if (old_proice > proice) {
                        float yh = old_proice - proice;
                        pro_price = (proice / pro_num);

                        cartItems.get(shopPotion).proPrice = pro_price + "";
                        cartItems.get(shopPotion).proTotalPrice = shop + "";
                        cartItems.get(shopPotion).selectedCount = yh + "";
                        cartItems.get(shopPotion).yhMemo = "改价优惠";
                    } else {
                        pro_price = (proice / pro_num);
                        cartItems.get(shopPotion).proPrice = pro_price + "";
                        cartItems.get(shopPotion).proTotalPrice = shop + "";
                        cartItems.get(shopPotion).yhMemo = "改价优惠";
                    }
                }
                break;
            case 3://删除
                // Delete removes the row, and the refresh after the switch redraws the cart.
                if (cartItems.size() > 0) {
                    cartItems.remove(shopPotion);
                }
                break;
            case 0://设置折扣
                if (cartItems.size() > 0) {
                    float zhekouPrice = Float.valueOf(shop);
                    // Only values strictly between 1 and 100 are accepted, so 1 and 100 are
                    // refused. The unit price stays as it is; only the total and the discount
                    // change.
                    if (1 < zhekouPrice && zhekouPrice < 100) {
                        float pro_price = Float.valueOf(cartItems.get(shopPotion).getProPrice());
                        float old_price = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                        int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());
                        float zk = zhekouPrice / 100;
                        double sum = pro_num * pro_price;
                        double oldPirce = pro_num * old_price;
                        // Example: quantity 2, price 50, old price 60 and discount 85. zk is 0.85,
                        // the new total is 85.0 against 120.0, and selectedCount is 35.0. Unlike the
                        // other cases, the total is stored without formatting.
                        double shopPri = zk * sum;
                        cartItems.get(shopPotion).setProTotalPrice(shopPri + "");
                        double yuan = oldPirce - shopPri;//原价和现价差价 优惠金额
                        cartItems.get(shopPotion).selectedCount = yuan + "";//存入优惠金额
                        cartItems.get(shopPotion).yhMemo = "当前折扣";//存入修改优惠标示
                    } else {
                        showConfirmDialog("折扣值只能在1-100之间");
                    }
                    // The gift check below runs whether or not the discount was accepted.
                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                    }
                }
                break;
            case 1://修改单价
                // The typed text must parse as a double. The new price is stored, the total is
                // recomputed and formatted, and the price is formatted too.
                double danjia = Double.valueOf(shop);
                if (cartItems.size() > 0) {
                    cartItems.get(shopPotion).setProPrice(shop);
                    Double pro_price = Double.valueOf(cartItems.get(shopPotion).getProPrice());//现价
                    Double old_price = Double.valueOf(cartItems.get(shopPotion).getProOldPrice());//原价
                    int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());//数量
                    double sum = pro_price * pro_num;
                    double oldpirce = old_price * pro_num;
                    double youhui = (oldpirce - sum);
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(sum + ""));
                    // A price above the old price raises the old price to it, so later discounts
                    // are measured from the new price. Example: old price 20.00 with 25 typed
                    // gives an old price of 25.00.
                    if (old_price < pro_price) {
                        cartItems.get(shopPotion).setProOldPrice(NumberFormatUtil.formatAmount(pro_price + ""));
                    }
                    cartItems.get(shopPotion).setProPrice(NumberFormatUtil.formatAmount(danjia + ""));
                    // The discount is written only when the new total is below the old-price
                    // total. Example: old price 20, new price 15, quantity 2 gives a total of
                    // 30.00 and selectedCount 10.0. At or above the old price, selectedCount keeps its
                    // previous value.
                    if (sum < oldpirce) {
                        cartItems.get(shopPotion).selectedCount = youhui + "";
                    }
                    cartItems.get(shopPotion).yhMemo = "改价优惠";
                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                    }
                }
                break;
            case 2://修改销售数量
                // The quantity must be a whole number (Integer.valueOf). The total becomes price ×
                // new quantity, so 4 × 12.5 gives 50.00.
                int saleNum = Integer.valueOf(shop);
                if (cartItems.size() > 0) {
                    cartItems.get(shopPotion).setProNum(shop);

                    Double pro_price = Double.valueOf(cartItems.get(shopPotion).getProPrice());
                    int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());
                    double v = pro_price * pro_num;
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(v + ""));

                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                    }
                }
                break;
            default:
                break;
        }
        cartAdapter.notifyDataSetChanged();

        refreshTotals();
    }

    //赠送商品设置
    private void applyGiftItems() {
        // Moves the whole sold quantity of each checked line into its gift quantity. Example:
        // quantity 2, earlier gifts 1, price 8 give gifts 3, quantity 0, total 0.00 and a memo of
        // 24.00, worked out as (2 + 3) × 8 − 2 × 8. refreshTotals then counts 3 × old price as
        // discount. Lines without the check flag are left alone.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).checked) {

                    int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());//赠送数量
                    float pro_price = Float.parseFloat(cartItems.get(i).getProPrice());//原始单价
                    float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());//最高售价
                    int pro_num1 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                    float priceAll1 = pro_num1 * pro_price;//修改前金额
                    int pro_num = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                    //赠送数量赋值
                    zs_num = zs_num + pro_num;
                    cartItems.get(i).setZsNum(zs_num + "");
                    //销售数量置零
                    cartItems.get(i).setProNum("0");
                    float priceAll = (pro_num1 + zs_num) * pro_price;//修改赠送数量后总金额
                    float yuan = priceAll - priceAll1;//优惠金额
                    cartItems.get(i).setYhMemo("优惠金额:" + NumberFormatUtil.formatAmount(yuan + ""));

                    //按销售数量重算小计
                    int pro_num2 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                    double pov = pro_num2 * pro_price;
                    cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(pov + ""));
                }
            }
            cartAdapter.notifyDataSetChanged();
            refreshTotals();
        }
    }

    /**
     * Starts a new bill. userId goes back to the logged-in user, the labels go to zero, the bill
     * number and the loaded bill are cleared, the search text is emptied and the cart is cleared.
     * Emptying edQueryShop fires its text watcher, which reloads the current category.
     * customerName and billNo are kept, so the same customer stays chosen for the next bill.
     */
    private void resetCart() {
        if (Hawk.contains("user_id") && !TextUtils.isEmpty(Hawk.get("user_id"))) {
            userId = Hawk.get("user_id");
        }

        if (Hawk.contains("user_name") && !TextUtils.isEmpty(Hawk.get("user_name"))) {
            String user_name = Hawk.get("user_name");

        }

        tx_num_size.setText("合计:0条");
        tx_num_pro.setText("数量:0");

        tx_total_pro.setText("0.00");
        tx_yh_prices.setText("0.00");
        tx_bd_dh.setText("");

        currentMember = null;

        edQueryShop.setText("");
        cartItems.clear();
        cartAdapter.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * 根据商品编码查询商品信息
     */
    private void queryProduct(String proId) {
        // Barcode path behind the Enter key: exact match on the trimmed product id in the local
        // table. A product in state 正常 is added with its own unit; any other state gets a
        // not-found prompt. With no local row, the cloud lookup runs with addOrsm 1, which opens
        // the quick-add dialog. The field is cleared in both branches, which also reloads the
        // current category.
        DaoSession daoSessionr = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao pro_infoDao = daoSessionr.getVMallProInfoDao();
        QueryBuilder<ProductInfo> pro_infoQueryBuilder = pro_infoDao.queryBuilder().where(V_mall_pro_infoDao.Properties.Pro_id.eq(proId.trim()));
        List<ProductInfo> pro_infoList = pro_infoQueryBuilder.list();
        if (pro_infoList.size() > 0) {
            if (pro_infoList.get(0).getState().equals("正常")) {
                addProductToCart(pro_infoList.get(0), "" + pro_infoList.get(0).getUnit(),0);
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            //请求数据
            loadProductInfo(proId,true,1);
        }

    }

    private BaseCircleDialog categoryDialog;
    private List<ProductCategory> clsInfoBuffer = new ArrayList<>();
    /**
     * Current wheel choice of the option picker, shared with OptionPickerCallback.
     */
    String pageCodeText;
    /**
     * Category picked in the category tree. "00" or empty means none has been picked, and the add
     * form refuses to save then.
     */
    String selectedClsId = "00";
    /**
     * Customer address from loadCustomerDetail; it is shown in the settlement dialog and sent as
     * khAdr.
     */
    private String customerAddress = "";

    /**
     * Opens the add-product form. It returns at once if the dialog from an earlier call is still
     * held and its isAdded() is true.
     */
    private void showAddShopDialog() {
        if (priceDialog != null && priceDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_main_add_shop, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View mView) {
                applyDimWindow(priceDialog);
                ImageView finis_dload = mView.findViewById(R.id.finis_dload_sz);
                Button but_addxz = mView.findViewById(R.id.but_addxz);
                edDiscountRate = mView.findViewById(R.id.ed_add_shopname);//商品名称输入框
                edUnitPrice = mView.findViewById(R.id.ed_zgys);//主客户输入框
                barcodeEdit = mView.findViewById(R.id.ed_binama);//商品条码
                tvUnitPrice = mView.findViewById(R.id.tx_scbianma);
                edPayAmount = mView.findViewById(R.id.ed_ssfenlei);//所属分类
                edTaxRate = mView.findViewById(R.id.ed_jbdw);//基本单位
                edDeposit = mView.findViewById(R.id.ed_lsjg);//零售价格
                edMemo = mView.findViewById(R.id.ed_zdym);//自定义码
                edAddress = mView.findViewById(R.id.ed_jhjg);//成本进货价
                edCode = mView.findViewById(R.id.ed_dqkc);//当前库存
                edRemarkInput = mView.findViewById(R.id.ed_vipprice);//VIP价格
                edCustomerPhone = mView.findViewById(R.id.ed_xspx);//销售排序
                edCustomerName = mView.findViewById(R.id.ed_spcd);//商品产地
                edFreight = mView.findViewById(R.id.ed_jjfs);//计价方式
                // Asks the server for a new product id in the chosen category; loadProductId
                // writes it into the barcode field.
                tvUnitPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedClsId.equals("00") || selectedClsId.equals("")) {
                            showConfirmDialog("\u8bf7\u5148\u9009\u62e9\u6240\u5c5e\u5206\u7c7b");
                        } else {
                            loadProductId(true, selectedClsId);
                        }
                    }
                });
                // Opens the supplier picker. selOrShop 1 routes the reply to showEmployDialog,
                // which fills gysFilter and this field.
                edUnitPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // queryPageSize and djcxPageNo go out as text. queryPageSize is taken from
                        // ApiConstants.pageSize when the activity is created.
                        loadSupplierList(true, false, "", "" + queryPageSize, "" + djcxPageNo, false, false, 1);
                    }
                });
                // Unit and pricing method come from fixed lists in DictionaryLists through the
                // wheel picker.
                edTaxRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOptionPicker(DictionaryLists.unitNames, edTaxRate, "\u57fa\u672c\u5355\u4f4d");
                    }
                });
                edFreight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOptionPicker(DictionaryLists.measureTypes, edFreight, "\u8ba1\u4ef7\u65b9\u5f0f");
                    }
                });
                // Loads the category list from the server and opens the tree. A tap in the tree
                // writes the name into this field and the id into selectedClsId.
                edPayAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadClassInfo(selectedClsId, true);
                    }
                });
                barcodeEdit.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Enter in the barcode field fills the form from the cloud product record
                        // (addOrsm 0).
                        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                            loadProductInfo(barcodeEdit.getText().toString(), true, 0);
                            return true;
                        }
                        return false;
                    }
                });
                barcodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Leaving the field with at least ten characters runs the same lookup, so
                        // a scanned code fills the form without Enter.
                        if (!hasFocus && !TextUtils.isEmpty(barcodeEdit.getText().toString())
                                && barcodeEdit.getText().length() >= 10) {
                            loadProductInfo(barcodeEdit.getText().toString(), true, 0);
                        }
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                        priceDialog = null;
                    }
                });
                but_addxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order and stop at the first empty required field: name,
                        // supplier, barcode, chosen category id, category text, unit, retail
                        // price, pricing method. Cost, VIP price, stock and the other inputs may
                        // stay empty.
                        if (TextUtils.isEmpty(edDiscountRate.getText().toString())) {
                            showConfirmDialog("\u5546\u54c1\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                        } else if (TextUtils.isEmpty(edUnitPrice.getText().toString())) {
                            showConfirmDialog("\u4e3b\u5ba2\u6237\u4e0d\u80fd\u4e3a\u7a7a");
                        } else if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
                            showConfirmDialog("\u5546\u54c1\u6761\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                        } else if (selectedClsId.equals("00")) {
                            showConfirmDialog("\u8bf7\u9009\u62e9\u6240\u5c5e\u5206\u7c7b");
                        } else if (TextUtils.isEmpty(edPayAmount.getText().toString())) {
                            showConfirmDialog("\u6240\u5c5e\u5206\u7c7b\u4e0d\u80fd\u4e3a\u7a7a");
                        } else if (TextUtils.isEmpty(edTaxRate.getText().toString())) {
                            showConfirmDialog("\u8bf7\u9009\u62e9\u57fa\u672c\u5355\u4f4d");
                        } else if (TextUtils.isEmpty(edDeposit.getText().toString())) {
                            showConfirmDialog("\u96f6\u552e\u4ef7\u683c\u4e0d\u80fd\u4e3a\u7a7a");
                        } else if (TextUtils.isEmpty(edFreight.getText().toString())) {
                            showConfirmDialog("\u8ba1\u4ef7\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a");
                        } else {
                            // Fixed defaults for every new product, with the typed fields filled
                            // in below. xs 0 means the saved product is not added to the cart.
                            AddShopBean bean = new AddShopBean();
                            bean.oper = "ADD";
                            bean.vipPrice1 = "0";
                            bean.vipPrice2 = "0";
                            bean.vipPrice3 = "0";
                            bean.subClsId1 = "";
                            bean.subClsId2 = "";
                            bean.onlineProName = "";
                            bean.onlinePrice = "0";
                            bean.onlineMemo = "";
                            bean.mianLiao = "";
                            bean.liLiao = "";
                            bean.onlineState = "\u672a\u4e0a\u67b6";
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                bean.mallId = (String) Hawk.get("mall_id");
                            }
                            bean.proId = barcodeEdit.getText().toString();//商品编码
                            bean.proName = edDiscountRate.getText().toString();//商品名称
                            bean.unit = edTaxRate.getText().toString();//基本单位
                            bean.size = "0";
                            bean.stock = edCode.getText().toString();//当前库存
                            bean.pfPrice = "0";//批发价格
                            bean.salePrice = edDeposit.getText().toString();//零售价格
                            bean.tjSalePrice = "0";//推荐零售价格
                            bean.lowSalePrice = "0";
                            bean.vipPrice = edRemarkInput.getText().toString();//VIP价格
                            bean.inPrice = edAddress.getText().toString();//进货价格
                            bean.psPrice = "0.00";
                            // Takes the category id picked in the tree, not the text shown in the
                            // field.
                            bean.clsId = selectedClsId;//商品分类
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                bean.chgUserId = (String) Hawk.get("user_id");
                            }
                            bean.userMemo = "";
                            // The supplier code comes from gysFilter, not from the text in
                            // edUnitPrice. That text only has to be non-empty to pass validation.
                            bean.gysId = gysFilter;//供应商编码
                            bean.ppId = "";
                            bean.state = "\u6b63\u5e38";
                            bean.ascDesc = edCustomerPhone.getText().toString();//销售排序
                            bean.imgUrl = "";
                            bean.lowStock = "0";
                            bean.maxStock = "0";
                            bean.priceWay = edFreight.getText().toString();//计价方式
                            bean.proType = "\u666e\u901a\u5546\u54c1";
                            bean.proAddress = edCustomerName.getText().toString();//商品产地
                            bean.bzq = "365";
                            bean.glKcYn = "\u662f";
                            bean.saleShowYn = "\u662f";
                            bean.mallChgPriceYn = "\u662f";
                            bean.saleChgPriceYn = "\u662f";
                            bean.saleZkYn = "\u662f";
                            bean.tcWay = "\u6309\u91d1\u989d";
                            bean.tcValue = "0";
                            bean.jfYn = "Y";
                            bean.jfValue = "0";
                            bean.zbm = edMemo.getText().toString();//自定义码
                            //已查到的商品资料覆盖批发价、进货价和图片
                            if (productInfoBean != null && productInfoBean.products.size() > 0) {
                                ProductListResponse.ProductItem msgBean = productInfoBean.products.get(0);
                                bean.pfPrice = msgBean.pfPrice;
                                bean.inPrice = msgBean.inPrice;
                                bean.imgUrl = msgBean.imagePath;//商品图片
                            }

                            saveProduct(true, bean, 0);
                        }
                    }
                });
            }
        });
        priceDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Opens a one-column wheel for dataList and writes the confirmed item into edtx. pageCodeText
     * starts at the first item, so confirming without turning the wheel picks that item; an empty
     * or null list leaves it empty and the field unchanged. The dialog closes only through its own
     * buttons.
     */
    private void showOptionPicker(List<String> dataList, EditText edtx, String title) {
        if (shopDialog != null && shopDialog.isAdded()) {
            return;
        }
        pageCodeText = "";
        if (dataList != null && dataList.size() >= 1) {
            pageCodeText = dataList.get(0);
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview, new OptionPickerCallback(this, title, dataList, edtx));
        shopDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Binds dloag_wheeview for showOptionPicker: each wheel change goes to pageCodeText, and only
     * the add button copies it into edtx. Finish and the close icon just close the picker.
     */
    class OptionPickerCallback implements OnCreateBodyViewListener {
        final String title;
        final List<String> dataList;
        final EditText edtx;

        OptionPickerCallback(PfActivity activity, String title, List<String> dataList, EditText edtx) {
            this.title = title;
            this.dataList = dataList;
            this.edtx = edtx;
        }

        @Override
        public void onCreateBodyView(View view) {
            applyDimWindow(shopDialog);
            GonWheelView wheelView = view.findViewById(R.id.wheel_view);
            TextView title_add = view.findViewById(R.id.title_add);
            title_add.setText(title);
            wheelView.setOffset(2);
            wheelView.setItems(dataList);
            wheelView.setSeletion(0);
            wheelView.setOnWheelViewListener(new GonWheelView.WheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    pageCodeText = item;
                }
            });
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopDialog != null && shopDialog.isAdded()) {
                        shopDialog.dismiss();
                    }
                    if (v.getId() == R.id.but_add_gys && !TextUtils.isEmpty(pageCodeText)) {
                        edtx.setText(pageCodeText);
                    }
                }
            };
            view.findViewById(R.id.dlo_add_finsh).setOnClickListener(close);
            view.findViewById(R.id.but_finish_g).setOnClickListener(close);
            view.findViewById(R.id.but_add_gys).setOnClickListener(close);
        }
    }

    /**
     * Picks the salesperson from the local user table filled by the USER_INFO sync. The digit keys
     * append to a filter, and each non-empty change lists users whose user_id contains it;
     * clearing keeps the last list. The confirm button runs the same query with the current text,
     * so empty text lists every user. Tapping a user updates the salesperson label and userId,
     * which submitOrder sends.
     */
    private void showSelectUserDialog() {
        if (dateDialog != null && dateDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_sel_user, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDimWindow(dateDialog);
                Button money_1 = view.findViewById(R.id.money_1);
                Button money_2 = view.findViewById(R.id.money_2);
                Button money_3 = view.findViewById(R.id.money_3);
                Button money_4 = view.findViewById(R.id.money_4);
                Button money_5 = view.findViewById(R.id.money_5);
                Button money_6 = view.findViewById(R.id.money_6);
                Button money_7 = view.findViewById(R.id.money_7);
                Button money_8 = view.findViewById(R.id.money_8);
                Button money_9 = view.findViewById(R.id.money_9);
                Button money_0 = view.findViewById(R.id.money_0);
                Button money_dd = view.findViewById(R.id.money_dd);
                EditText ed_Money = view.findViewById(R.id.ed_card_id);
                RecyclerView rec_sel_user = view.findViewById(R.id.rec_sel_user);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_qincu);
                Button but_yes = view.findViewById(R.id.but_yes);
                ed_Money.setFocusable(false);
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PfActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rec_sel_user.setLayoutManager(linearLayoutManager);
                final VipCardAdapter table_userSelAdapter = new VipCardAdapter(PfActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                QueryBuilder<UserAccount> queryBuilder = user_infoDao.queryBuilder();
                List<UserAccount> list = (List<UserAccount>) (List) queryBuilder.list();
                if (list.size() > 0) {
                    table_userSelAdapter.setNewData((List<UserAccount>) (List) list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(PfActivity.this, R.mipmap.kong, "\u7a7a\u7a7a\u5982\u4e5f~");
                    table_userSelAdapter.setEmptyView(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateDialog.dismiss();
                        dateDialog = null;
                    }
                });
                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText("");
                    }
                });
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                    }
                });
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                    }
                });
                ed_Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.toString().length() > 0) {
                            User_InfoDao user_infoDao1 = daoSession.getUserInfoDao();
                            QueryBuilder<UserAccount> queryBuilder1 = user_infoDao1.queryBuilder().where(User_InfoDao.Properties.User_id.like("%" + s.toString() + "%"));
                            List<UserAccount> list1 = (List<UserAccount>) (List) queryBuilder1.list();
                            table_userSelAdapter.setNewData(list1);
                            table_userSelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                but_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        User_InfoDao user_infoDao1 = daoSession.getUserInfoDao();
                        QueryBuilder<UserAccount> queryBuilder1 = user_infoDao1.queryBuilder().where(User_InfoDao.Properties.User_id.like("%" + ed_Money.getText().toString() + "%"));
                        List<UserAccount> list1 = (List<UserAccount>) (List) queryBuilder1.list();
                        table_userSelAdapter.setNewData(list1);
                        table_userSelAdapter.notifyDataSetChanged();
                    }
                });
                table_userSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                        final UserAccount userInfo = (UserAccount) baseQuickAdapter.getData().get(pos);
                        tx_userywyg.setText("\u4e1a\u52a1\u5458\u5de5:" + userInfo.getUserName());
                        userId = "" + userInfo.getUserId();
                        dateDialog.dismiss();
                        dateDialog = null;
                    }
                });
            }
        });
        dateDialog = builder.show(getSupportFragmentManager());
    }
    private EditText edSearchCode;
    private List<ProductCategory> draftCategories = new ArrayList<>();

    /**
     * Quick-add dialog opened when a scanned code is not in the local table. Its fields are filled
     * from the first cloud product, and a sale quantity is required. The product is saved in the
     * current category with supplier "00", and xs 1 makes saveProduct add it to the cart with the
     * typed quantity.
     */
    private void showAddShopDialog(ProductListResponse caBodyBean) {
        // Does nothing while a dialog is held and isAdded() reports true; both close buttons reset
        // dialogHolder to null so the next call can build a new one.
        if (null != dialogHolder && dialogHolder.isAdded()){
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_sm_add_shop, new OnCreateBodyViewListener() {

            @Override
            public void onCreateBodyView(final View mView) {
                applyDimWindow(dialogHolder);

                ImageView finis_dload = mView.findViewById(R.id.finis_dload_sz);
                Button but_queren = mView.findViewById(R.id.but_queren);
                Button but_quxiao = mView.findViewById(R.id.but_quxiao);

                edDiscountRate = mView.findViewById(R.id.ed_add_shopname);
                barcodeEdit = mView.findViewById(R.id.ed_binama);
                edTaxRate = mView.findViewById(R.id.ed_jbdw);
                edDeposit = mView.findViewById(R.id.ed_lsjg);
                edRemarkInput = mView.findViewById(R.id.ed_vipprice);
                edSearchCode = mView.findViewById(R.id.ed_xs_num);
                // caBodyBean.products must not be null; an empty list leaves the fields blank.
                if (caBodyBean.products.size() > 0) {
                    edDiscountRate.setText(caBodyBean.products.get(0).productName);
                    barcodeEdit.setText(caBodyBean.products.get(0).productId);
                    edTaxRate.setText(caBodyBean.products.get(0).unit);

                    edDeposit.setText(caBodyBean.products.get(0).salePrice);
                    edRemarkInput.setText(caBodyBean.products.get(0).vipPrice);
                }

                edTaxRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOptionPicker(DictionaryLists.unitNames, edTaxRate, "基本单位");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHolder.dismiss();
                        dialogHolder = null;
                    }
                });
                but_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHolder.dismiss();
                        dialogHolder = null;
                    }
                });
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(edDiscountRate.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                        } else if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                        } else if (TextUtils.isEmpty(edTaxRate.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                        } else if (TextUtils.isEmpty(edDeposit.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                        } else if (TextUtils.isEmpty(edSearchCode.getText().toString())) {
                            showConfirmDialog("销售数量不能为空");
                        } else {
                            AddShopBean addShopBean = new AddShopBean();
                            addShopBean.oper = "ADD";
                            addShopBean.vipPrice1 = "0";
                            addShopBean.vipPrice2 = "0";
                            addShopBean.vipPrice3 = "0";
                            addShopBean.subClsId1 = "";
                            addShopBean.subClsId2 = "";
                            addShopBean.onlineProName = "";
                            addShopBean.onlinePrice = "0";
                            addShopBean.onlineMemo = "";
                            addShopBean.mianLiao = "";
                            addShopBean.liLiao = "";
                            addShopBean.onlineState = "未上架";
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                addShopBean.mallId = (String) Hawk.get("mall_id");
                            }
                            addShopBean.proId = barcodeEdit.getText().toString();
                            addShopBean.proName = edDiscountRate.getText().toString();
                            addShopBean.unit = edTaxRate.getText().toString();
                            addShopBean.size = "0";
                            addShopBean.stock = "0";
                            addShopBean.pfPrice = "0";
                            addShopBean.inPrice = "0.00";

                            addShopBean.salePrice = edDeposit.getText().toString();
                            addShopBean.tjSalePrice = "0";
                            addShopBean.lowSalePrice = "0";
                            addShopBean.vipPrice = edRemarkInput.getText().toString();
                            addShopBean.psPrice = "0.00";
                            addShopBean.clsId = currentClsId;
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id")))
                                addShopBean.chgUserId = (String) Hawk.get("user_id");
                            addShopBean.userMemo = "";
                            addShopBean.gysId = "00";
                            addShopBean.ppId = "";
                            addShopBean.state = "正常";
                            addShopBean.ascDesc = "99";
                            addShopBean.imgUrl = "";
                            addShopBean.lowStock = "0";
                            addShopBean.maxStock = "0";
                            addShopBean.priceWay = "普通";
                            addShopBean.proType = "普通商品";
                            addShopBean.proAddress = "";
                            addShopBean.bzq = "365";
                            addShopBean.glKcYn = "是";
                            addShopBean.saleShowYn = "是";
                            addShopBean.mallChgPriceYn = "是";
                            addShopBean.saleChgPriceYn = "是";
                            addShopBean.saleZkYn = "是";
                            addShopBean.tcWay = "按金额";
                            addShopBean.tcValue = "0";
                            addShopBean.jfYn = "Y";
                            addShopBean.jfValue = "0";
                            addShopBean.zbm = "";
                            // Carries the typed quantity to saveProduct, which copies it into
                            // enabledFlag before adding the product to the cart.
                            addShopBean.transientValue =edSearchCode.getText().toString();
                            // take prices and image from the first product of the response
                            if(caBodyBean!=null){
                                if(caBodyBean.products.size()>0){
                                    ProductListResponse.ProductItem msgBean = caBodyBean.products.get(0);
                                    addShopBean.pfPrice =msgBean.pfPrice;
                                    addShopBean.inPrice= msgBean.inPrice ;
                                    addShopBean.imgUrl= msgBean.imagePath ;
                                }
                            }
                            saveProduct(true, addShopBean,1);
                        }

                    }
                });
            }
        });
        dialogHolder = builder.show(getSupportFragmentManager());
    }

    private BaseCircleDialog dialog3;

    private List<ProductCategory> productCategories = new ArrayList<>();
    private TextView tvDiscountLabel;
    private TextView pagerLabel;
    private TextView tvOriginalPrice;
    private TextView remarkText;

    // 费用支出
    ArrayList<String> qtfyList = new ArrayList<>();

    /**
     * Builds and shows the wholesale settlement dialog. price is the amount due and yh_price the
     * discount, both parsed with Double.parseDouble, so a non-numeric string throws
     * NumberFormatException. Nothing new is built while dialog3 reports isAdded().
     */
    private void showPaymentDialog(final String price, final String yh_price) {

        // Expense names are requested on every call, even while the dialog is already open; the
        // reply fills expenseNames when it arrives.
        loadExpenseItems(false);

        if (dialog3 != null && dialog3.isAdded()) {
            return;
        }

        dialogOpen = true;
        CircleDialog.Builder dialogBuilder3 = new CircleDialog.Builder();
        dialogBuilder3.setBodyView(R.layout.dloag_pf_jz, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                applyDimWindow(dialog3);

                ImageView finis_dload;
                Button but_bccg, but_shrk;
                TextView tx_ysAndYt, tx_wsAndWt;

                // 绑定控件
                finis_dload = view.findViewById(R.id.finis_dload);
                but_bccg = view.findViewById(R.id.but_bccg);
                but_shrk = view.findViewById(R.id.but_shrk);
                tx_ysAndYt = view.findViewById(R.id.tx_ysAndYt);
                tx_wsAndWt = view.findViewById(R.id.tx_wsAndWt);
                TextView tx_ytOrWtText = view.findViewById(R.id.tx_ytOrWtText);
                // Labels the watchers below work on: tvOriginalPrice shows the original amount,
                // pagerLabel the discount, remarkText the amount due, tvDiscountLabel the unpaid
                // amount and tvBalance the paid amount.
                tvBalance = view.findViewById(R.id.tx_yishou);
                remarkText = view.findViewById(R.id.tx_yingshou);
                tvDiscountLabel = view.findViewById(R.id.tx_weishou);
                tvOriginalPrice = view.findViewById(R.id.tx_yuanjia);
                TextView title_cg = view.findViewById(R.id.title_cg);
                TextView tx_khName = view.findViewById(R.id.tx_khName);
                TextView tx_kh_zq = view.findViewById(R.id.tx_kh_zq);
                TextView tx_kh_zk = view.findViewById(R.id.tx_kh_zk);
                TextView tx_kh_sx = view.findViewById(R.id.tx_kh_sx);
                TextView tx_khAddress = view.findViewById(R.id.tx_khAddress);
                TextView tx_qtfy = view.findViewById(R.id.tx_qtfy);
                TextView tx_qtfyMoney = view.findViewById(R.id.tx_qtfyMoney);
                TextView tx_yhMoney = view.findViewById(R.id.tx_yhMoney);
                TextView tx_pay1 = view.findViewById(R.id.tx_pay1);
                TextView tx_pay1Money = view.findViewById(R.id.tx_pay1Money);
                TextView tx_pay2 = view.findViewById(R.id.tx_pay2);
                TextView tx_pay2Money = view.findViewById(R.id.tx_pay2Money);

                edNoteInput = view.findViewById(R.id.ed_beizhu);
                tvDiscountLabel = view.findViewById(R.id.tx_weishou);
                pagerLabel = view.findViewById(R.id.tx_youhui);
                remarkText = view.findViewById(R.id.tx_yingshou);
                tvOriginalPrice = view.findViewById(R.id.tx_yuanjia);

                // 客户信息
                tx_khName.setText(customerName);
                tx_kh_zq.setText(tx_zq.getText().toString());
                tx_kh_zk.setText(tx_zk.getText().toString());
                tx_kh_sx.setText(tx_sx.getText().toString());
                tx_khAddress.setText("" + customerAddress);

                // 标题：按页签切换
                double ytje = 0.00;
                // Titles follow currentPage: 0 gets the sale wording and 1 the return wording.
                // submitOrder marks the lines from the same value.
                if (currentPage == 0) {
                    tx_wsAndWt.setText("未付款");
                    title_cg.setText("批发出库");
                    but_shrk.setText("批发出库");
                    tx_ysAndYt.setText("应收");
                    tx_ytOrWtText.setText("已收");
                } else {
                    tx_wsAndWt.setText("未付款");
                    tx_ysAndYt.setText("应退");
                    tx_ytOrWtText.setText("已退");
                    title_cg.setText("退货入库");
                    but_shrk.setText("退货入库");
                }

                // ======= 付款方式 =======
                final ArrayList<String> zf_list = new ArrayList<>();
                // Payment choices: the "不付款" entry first, then every account in state 正常 except
                // the account names listed in the condition.
                zf_list.add("不付款");
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
                QueryBuilder<PaymentAccount> zh_infoQueryBuilders = sk_zh_infoDao.queryBuilder();
                zh_infoQueryBuilders.where(Sk_Zh_InfoDao.Properties.State.eq("正常"));
                List<PaymentAccount> zhmx_infoList = zh_infoQueryBuilders.list();
                if (zhmx_infoList.size() > 0) {
                    for (int i = 0; i < zhmx_infoList.size(); i++) {
                        if (!zhmx_infoList.get(i).getAccountName().equals("微信") && !zhmx_infoList.get(i).getAccountName().equals("银联") && !zhmx_infoList.get(i).getAccountName().equals("卡券") && !zhmx_infoList.get(i).getAccountName().equals("代金券") && !zhmx_infoList.get(i).getAccountName().equals("支付宝") && !zhmx_infoList.get(i).getAccountName().equals("会员") && !zhmx_infoList.get(i).getAccountName().equals("积分")) {
                            zf_list.add(zhmx_infoList.get(i).getAccountName());
                        }
                    }
                }

                TextView finalTx_yhMoney = tx_yhMoney;
                // Starting figures, with original = discount + due. Example: price "90.00" and
                // yh_price "10.00" show original 100.00, discount 10.00, due 90.00, unpaid 90.00
                // and paid 0.00.
                double youhui = Double.parseDouble(yh_price);
                double yingshou = Double.parseDouble(price);
                double yuanjia = youhui + yingshou;

                tvDiscountLabel.setText(NumberFormatUtil.formatAmount("" + price));
                tvOriginalPrice.setText(NumberFormatUtil.formatAmount("" + yuanjia));
                pagerLabel.setText(NumberFormatUtil.formatAmount("" + youhui));
                tx_yhMoney.setText(NumberFormatUtil.formatAmount("" + youhui));
                remarkText.setText(NumberFormatUtil.formatAmount("" + price));
                tvBalance.setText(NumberFormatUtil.formatAmount("" + ytje));

                // A loaded bill replaces those figures with its header values: original, discount,
                // due, the two recorded payments and the fee. Unpaid is due minus both payments,
                // so due 200 with payments of 50 and 30 shows unpaid 120 and paid 80.
                if (currentMember != null && currentMember.data.size() > 0) {
// 原价
                    tvOriginalPrice.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).proOldTotalMoney));
// 优惠
                    pagerLabel.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).yhMoney));
// 折扣合计
                    finalTx_yhMoney.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).yhMoney));
// 应收应付
                    remarkText.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).yfMoney));


                    SupplierBill.BillHeader value = currentMember.data.get(0);
                    float payMoney = 0.00f;
                    float payMoney1 = 0.00f;
                    float qtfyMoney = 0.00f;
                    float proOldTotalMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.proOldTotalMoney));
                    float yhMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.yhMoney));
                    float yfMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.yfMoney));


                    if (!TextUtils.isEmpty(value.payWay)) {
                        tx_pay1.setText("" + value.payWay);
                        if (!TextUtils.isEmpty(value.payMoney)) {
                            payMoney= Float.parseFloat(NumberFormatUtil.formatAmount(value.payMoney));
                        }
                    }
                    if (!TextUtils.isEmpty(value.payWay1)) {
                        tx_pay2.setText("" + value.payWay1);
                        if (!TextUtils.isEmpty(value.payWay1Money)) {
                            payMoney1= Float.parseFloat(NumberFormatUtil.formatAmount(value.payWay1Money));
                        }
                    }
// 付款金额
                    tx_pay1Money.setText("" + payMoney);
                    tx_pay2Money.setText("" + payMoney1);

                    if (!TextUtils.isEmpty(value.qtFyName)) {
                        tx_qtfy.setText(value.qtFyName);
                        if (!TextUtils.isEmpty(value.qtFyMoney)) {
                            qtfyMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.qtFyMoney));
                        }
                    }
                    tx_qtfyMoney.setText("" + qtfyMoney);

// 未付款金额
                    float all = payMoney + payMoney1;
                    float y = yfMoney - all;
                    tvDiscountLabel.setText(NumberFormatUtil.formatAmount("" + y));

// 已付款金额
                    tvBalance.setText(NumberFormatUtil.formatAmount("" + all));
                }

// 费用支出
                TextView finalTx_qtfy = tx_qtfy;

                //费用支出点击事件弹窗
                tx_qtfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qtfyList.size() < 0) {
                            qtfyList.add("无费用");
                        }
                        // Shows expenseNames as loadExpenseItems last left it; a tap before the
                        // reply arrives shows the earlier list.
                        showPopupList(finalTx_qtfy, expenseNames);
                    }
                });

//付款方式1
                tx_pay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupList(tx_pay1, zf_list);
                    }
                });

//付款方式2
                TextView finalTx_pay2 = tx_pay2;
                tx_pay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupList(finalTx_pay2, zf_list);

                    }
                });

                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog3.dismiss();
                        dialog3 = null;
                    }
                });

                final TextView finalTx_qtfyMoney = tx_qtfyMoney;
                tx_qtfyMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each amount field opens its own KeypadPopup next to the tapped field.
                        adapterHelper = new KeypadPopup(PfActivity.this, 0);
                        adapterHelper.toggleDropDown(finalTx_qtfyMoney);
                    }
                });
                tx_yhMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterHelper = new KeypadPopup(PfActivity.this, 0);
                        adapterHelper.toggleDropDown(finalTx_yhMoney);
                    }
                });
                final TextView finalTx_pay1Money = tx_pay1Money;
                tx_pay1Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterHelper = new KeypadPopup(PfActivity.this, 1);
                        adapterHelper.toggleAtLocation(finalTx_pay1Money, 0);
                    }
                });
                final TextView finalTx_pay2Money = tx_pay2Money;
                tx_pay2Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterHelper = new KeypadPopup(PfActivity.this, 1);
                        adapterHelper.toggleAtLocation(finalTx_pay2Money, 70);

                    }
                });

                tx_qtfy.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Picking "无费用" zeroes the fee and then clears the name, and clearing the
                        // name empties the fee field again. Any other name resets the fee to 0.00.
                        // Every fee change fires the fee-amount watcher below.
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().equals("无费用")) {
                                finalTx_qtfyMoney.setText("0.00");
                                finalTx_qtfy.setText("");
                            } else {
                                finalTx_qtfyMoney.setText("0.00");
                            }
                        } else {
                            finalTx_qtfyMoney.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                //付款方式1
                tx_pay1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any change of method 1 resets its amount to 0.00, and picking "不付款" also
                        // clears the method text.
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().equals("不付款")) {
                                finalTx_pay1Money.setText("0.00");
                                tx_pay1.setText("");
                            } else {
                                finalTx_pay1Money.setText("0.00");
                            }
                        } else {
                            finalTx_pay1Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                //付款方式2
                tx_pay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().equals("不付款")) {
                                finalTx_pay2Money.setText("0.00");
                                finalTx_pay2.setText("");
                            } else {
                                finalTx_pay2Money.setText("0.00");
                            }
                        } else {
                            finalTx_pay2Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                //优惠事件监听
                tx_yhMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // A new discount d replaces the old one: due becomes due + old discount −
                        // d, and unpaid is set to the same value. Example: due 90, old discount 10
                        // and a new discount of 15 give due 85. Payment method 1 is cleared each
                        // time, which resets its amount.
                        if (TextUtils.isEmpty(s)) {
                            tx_pay1.setText("");
                        } else {
                            //优惠金额
                            tx_pay1.setText("");
                            float yhPrcie = Float.parseFloat(s.toString());
                            //原优惠金额
                            float xjPrice = Float.parseFloat(pagerLabel.getText().toString());
                            // 应收金额
                            float wkPrice = Float.parseFloat(remarkText.getText().toString());

                            float all = wkPrice + xjPrice - yhPrcie;

                            pagerLabel.setText("" + yhPrcie);
                            tvDiscountLabel.setText("" + all);
                            remarkText.setText("" + all);


                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                //其他费用金额事件监听
                tx_qtfyMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Fee change: due = original − discount + fee, unpaid is the same, and
                        // both payments and the paid amount are reset. Example: 100 − 10 + 5 = 95.
                        // With the fee emptied, the fee is left out and the payment fields are
                        // emptied instead.
                        if (TextUtils.isEmpty(s.toString())) {
                            float order_all = Float.parseFloat(tvOriginalPrice.getText().toString().trim());
                            float youhui = Float.parseFloat(pagerLabel.getText().toString().trim());
                            order_all = order_all - youhui;
                            remarkText.setText("" + order_all);//应收的钱数
                            tvDiscountLabel.setText("" + order_all);//未收的钱数
                            tvBalance.setText("0.00");//已收的钱数
                            tx_pay1Money.setText("");//付款方式1
                            tx_pay2Money.setText("");//付款方式2
                        } else {
                            float txfYxm = Float.parseFloat(finalTx_qtfyMoney.getText().toString());
                            float order_all = Float.parseFloat(tvOriginalPrice.getText().toString());
                            float youhui = Float.parseFloat(pagerLabel.getText().toString());
                            order_all = order_all - youhui;
                            order_all = order_all + txfYxm;
                            remarkText.setText("" + order_all);//应收的钱数
                            tvDiscountLabel.setText("" + order_all);//未收的钱数
                            tx_pay1Money.setText("0.00");//付款方式1
                            tx_pay2Money.setText("0.00");//付款方式2
                            tvBalance.setText("0.00");//已收的钱数
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                //付款方式1事件监听
                tx_pay1Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Payment 1 is capped at the amount due. Typing more writes the due amount
                        // back, which runs this watcher again. Example: with due 95, typing 100
                        // gives 95, paid 95 and unpaid 0; typing 40 gives paid 40 and unpaid 55.
                        if (TextUtils.isEmpty(s.toString())) {
                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            tvDiscountLabel.setText("" + yinshou);
                            tvBalance.setText("0.00");
                        } else {
                            float edPrice = Float.parseFloat(finalTx_pay1Money.getText().toString());
                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            if (edPrice > yinshou) {
                                finalTx_pay1Money.setText("" + yinshou);
                            } else {
                                float weishou = yinshou - edPrice;
                                tvBalance.setText("" + edPrice);
                                tvDiscountLabel.setText("" + weishou);
                            }

                        }


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                //付款方式2事件监听
                tx_pay2Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Payment 2 can cover at most what payment 1 leaves. Example: due 95 and
                        // payment 1 of 50 turn a typed 60 into 45, with paid 95 and unpaid 0.
                        // Within the limit, unpaid becomes due − payment 1 − payment 2. Emptying
                        // it sets unpaid to due − payment 1.
                        if (TextUtils.isEmpty(s.toString())) {
                            float edPrice = 0;
                            if (!TextUtils.isEmpty(finalTx_pay1Money.getText().toString())) {
                                edPrice = Float.parseFloat(finalTx_pay1Money.getText().toString());
                            } else {
                                edPrice = 0;
                            }
                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            float weishou1 = yinshou - edPrice;
                            tvDiscountLabel.setText("" + weishou1);
                            tvBalance.setText("" + edPrice);
                        } else {
                            float edPrice2 = 0;
                            if (!TextUtils.isEmpty(finalTx_pay2Money.getText().toString())) {
                                edPrice2 = Float.parseFloat(finalTx_pay2Money.getText().toString());
                            } else {
                                edPrice2 = 0;
                            }
                            float edPrice = 0;
                            if (!TextUtils.isEmpty(finalTx_pay1Money.getText().toString())) {
                                edPrice = Float.parseFloat(finalTx_pay1Money.getText().toString());
                            }

                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            float edPrice_ = Float.parseFloat(tvBalance.getText().toString());
                            float weiPrice = yinshou - edPrice;
                            if (edPrice2 > weiPrice) {
                                finalTx_pay2Money.setText("" + weiPrice);
                                float yiishou = yinshou;
                                tvBalance.setText("" + yiishou);
                                float weifu = yinshou - yiishou;
                                tvDiscountLabel.setText("" + weifu);
                            } else {
                                float yiishou = yinshou - (edPrice2 + edPrice);
                                tvDiscountLabel.setText("" + yiishou);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                final TextView pay1Metho = tx_pay1;
                final TextView payMonegtho = tx_pay1Money;
                final TextView pay2Meth = tx_pay2;
                final TextView pay2Monegth = tx_pay2Money;
                final TextView qtfyMet = tx_qtfy;
                final TextView qtfymoneyine = tx_qtfyMoney;

                // Both buttons refuse a negative unpaid amount, then turn the "不付款" and "无费用"
                // placeholders into empty strings before submitting. This button sends caog_jh 0,
                // which submitOrder turns into oper pf_check.
                but_shrk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 不允许出现负数
                        float prie1 = Float.parseFloat(tvDiscountLabel.getText().toString());
                        if (prie1 < 0) {
                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        // 付款方式1
                        String pay1Method = pay1Metho.getText().toString();
                        // 付款方式2
                        String pay2Method = pay2Meth.getText().toString();
                        // 费用支出名称
                        String fyName = qtfyMet.getText().toString();
                        //不付款
                        if (pay1Method.equals("不付款")) {
                            pay1Method = "";
                        }
                        //不付款
                        if (pay2Method.equals("不付款")) {
                            pay2Method = "";
                        }
                        //无费用
                        if (fyName.equals("无费用")) {
                            fyName = "";
                        }
                        submitOrder(true, pay1Method, pay2Method, payMonegtho.getText().toString(), pay2Monegth.getText().toString(), fyName, qtfymoneyine.getText().toString(), 0);
                    }
                });


                // Same steps as the main button, except that caog_jh 1 makes submitOrder send oper
                // pf_save.
                but_bccg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 不允许出现负数
                        float prie1 = Float.parseFloat(tvDiscountLabel.getText().toString());
                        if (prie1 < 0) {
                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        String typeIDs = "" + userId;
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty(Hawk.get("mall_id"))) {
                            typeIDs = Hawk.get("mall_id");
                        }
                        if (TextUtils.isEmpty(userId)) {
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty(Hawk.get("user_id"))) {
                                typeIDs = Hawk.get("user_id");
                            }
                        }
                        // 付款方式1
                        String pay1Method = pay1Metho.getText().toString();
                        // 付款方式2
                        String pay2Method = pay2Meth.getText().toString();
                        // 费用支出名称
                        String fyName = qtfyMet.getText().toString();
                        // 不付款
                        if (pay1Method.equals("不付款")) {
                            pay1Method = "";
                        }
                        // 不付款
                        if (pay2Method.equals("不付款")) {
                            pay2Method = "";
                        }
                        // 无费用
                        if (fyName.equals("无费用")) {
                            fyName = "";
                        }

                        submitOrder(true, pay1Method, pay2Method, payMonegtho.getText().toString(), pay2Monegth.getText().toString(), fyName, qtfymoneyine.getText().toString(), 1);

                    }

                });


            }

        });

        dialog3 = dialogBuilder3.show(getSupportFragmentManager());


    }

    /**
     * Header and row lists of whichever picker dialog was built last; all three pickers reassign
     * these fields.
     */
    private RecyclerView topRecycler;
    private TabSelCountAdapter topAdapter;
    private RecyclerView countRecycler;
    private TabSelStockAdapter countAdapter;

    private boolean stateFlag;
    private TextView extraTextView;
    private String extraText;

    private void showSupplierTreeDialog(List<TreeNode2> nodess) {
        // Same single-instance guard for the tree dialog. memberDialog is never cleared in this
        // class, so after the first call only isAdded() decides.
        if (memberDialog != null && memberDialog.isAdded()) {
            return;
        }

        CircleDialog.Builder b_ = new CircleDialog.Builder();
        b_.setCancelable(false);
        b_.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDimWindow(memberDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberDialog.isAdded() && memberDialog != null) {
                            memberDialog.dismiss();
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberDialog.isAdded() && memberDialog != null) {
                            memberDialog.dismiss();
                        }
                    }
                });
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(PfActivity.this, RecyclerView.VERTICAL, false));

                // Tree with a root provider and a directory provider. Tapping a non-leaf node
                // expands or collapses it and turns its arrow by 90 degrees. Picking a second- or
                // third-level node writes its name into the add form's category field and its id
                // into selectedClsId, then closes the tree.
                TreeAdapter adaptertectt = new TreeAdapter(nodess, Arrays.asList(
                        new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}
                ));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {

                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        return false;
                    }

                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();
                        // 只保留被点击的一级或二级节点为选中状态
                        for (int i = 0; i < nodess.size(); i++) {
                            // Marks are matched by name: the node with the tapped name is selected
                            // and every other node, children included, is cleared, so two
                            // categories sharing a name would both be marked.
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // A second-level pick sets the add form's category; the same name matching
                        // decides the marks.
                        selectedClsId = clsId;
                        edPayAmount.setText(nameDetv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = app.getChildList().get(j);
                                        if (dirTreeNode.getChildList().size() > 0) {

                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                        TreeNode2 fileTreeNode = dirTreeNode.getChildList().get(s);
                                                        fileTreeNode.setSelected(false);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();

                        if (memberDialog.isAdded() && memberDialog != null) {
                            memberDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // A third-level pick clears every first- and second-level mark and selects
                        // the leaf whose name matches.
                        selectedClsId = clsId;
                        edPayAmount.setText(nameFitv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            app.setSelected(false);
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = dirTreeNode.getChildList().get(k);
                                    if ((((FileNodeData) threeNode.getContent()).name).equals(nameFitv)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();

                        if (memberDialog.isAdded() && memberDialog != null) {
                            memberDialog.dismiss();
                        }
                    }
                });

                rec_tree_dloag.setAdapter(adaptertectt);

                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberDialog.isAdded() && memberDialog != null) {
                            memberDialog.dismiss();
                        }
                    }
                });
            }
        });
        memberDialog = b_.show(getSupportFragmentManager());
    }

    /**
     * Opens a date-time wheel for one of the two query fields. The default selection is today, the
     * wheels wrap round, and a tap outside does not close it. Confirming writes the formatted time
     * into the tapped field and reloads page 1 of the bill list with 30 rows; unlike
     * loadTradeListByState, this request sets no state filter.
     */
    public void showDatePicker(TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1); //注意：月份从 0 起
        Calendar endDate = Calendar.getInstance();
        Calendar endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);
        TimePickerBuilder a_ = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long l = date.getTime();
                String day = DateUtil.formatDateTime(l);

                timein.setText(day);
                queryPageSize = 30;
                djcxPageNo = 1;
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
                baoBiaoPostBean.pageSize = "" + queryPageSize;
                baoBiaoPostBean.nowPage = "" + djcxPageNo;
                baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();
                baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");
                }
                baoBiaoPostBean.mhYn = "Y";

                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                loadBillList(baoBiaoPostBean, ApiConstants.getPfTradeData, true, false);
            }
        });

        //年月日时分秒 的显示与否
        a_.setType(new boolean[]{true, true, true, true, true, true});
        a_.setCancelText("取消");
        a_.setCancelColor(Color.parseColor("#333333"));
        a_.setSubCalSize(12);

        a_.setSubmitText("确定");
        a_.setSubmitColor(Color.parseColor("#D51B1B"));
        a_.setContentTextSize(14);

        a_.setTitleSize(12);
        a_.setTitleBgColor(Color.parseColor("#D2D9EB"));
        a_.setTitleText("请选择日期");

        a_.isCyclic(true);

        a_.setOutSideCancelable(false);

        //设置默认选中日期时间
        a_.setDate(endDate);

        //设置最大范围
        a_.setRangDate(startDate, endDate2);

        //单位
        a_.setLabel("年", "月", "日", "时", "分", "秒");

        a_.isCenterLabel(false);

        a_.build().show();
    }

    private void showEmployeeDialog(SettlementResponse employBodyBean) {

        // Only one customer dialog at a time: when the previous holder is still set and isAdded()
        // returns true, the call does nothing.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }

        // 客户列表表头
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                // Header row built as one TableRow: four column titles and four empty slots.
                String pcount = "状态";
                String pfPrice = "客户名";
                String scPrice = "客户编码";
                String wxPrice = "手机号码";
                String vipPrice = "";
                String miniPrice = "";
                String dlPrice = "";
                String mdjPrice = "";
                add(new TableRow(0L, pcount, pfPrice, scPrice, wxPrice, vipPrice, miniPrice, dlPrice,
                        mdjPrice));

            }
        };

        // Picker filled from a supplier-list reply (SettlementResponse). Search, refresh and
        // load-more call loadSupplierList with selOrShop 0, so later pages reach updateEmployList
        // while this dialog is open.
        CircleDialog.Builder b_ = new CircleDialog.Builder();
        b_.setCancelable(false);
        b_.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                applyDimWindow(dialogFragment);
                topRecycler =
                        view.findViewById(R.id.rec_top);
                countRecycler =
                        view.findViewById(R.id.rec_count);
                refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayoutspp);
                pageNumberText =
                        view.findViewById(R.id.tx_pager_number);

                EditText ed_qucard =
                        view.findViewById(R.id.ed_qucard);
                Button but_queryy =
                        view.findViewById(R.id.but_queryy);
                CheckBox mh =
                        view.findViewById(R.id.mh);
                TextView tx_mh =
                        view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh =
                        view.findViewById(R.id.dlo_add_finsh);

                topRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this,
                        RecyclerView.VERTICAL,
                        false));
                topAdapter = new TabSelCountAdapter(PfActivity.this);

                topAdapter.setNewData(beanListywyg);
                topRecycler.setAdapter(topAdapter);

                countRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this,
                        RecyclerView.VERTICAL,
                        false));
                countAdapter = new TabSelStockAdapter(PfActivity.this);
                countRecycler.setAdapter(countAdapter);

                // Rows are shown only when the reply has some; otherwise the list stays empty.
                if (employBodyBean.items.size() > 0) {
                    updateEmployList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                });

                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // The page counter is shared with the bill list, so paging here also moves
                        // djcxPageNo.
                        djcxPageNo++;
                        loadSupplierList(mh.isChecked(),false, "" + ed_qucard.getText().toString(),
                                "" + queryPageSize, "" + djcxPageNo, false, true, 0);
                        PfActivity.this.refreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(),false, "" + ed_qucard.getText().toString(),
                                "" + queryPageSize, "" + djcxPageNo, false, false, 0);
                        PfActivity.this.refreshLayout.finishRefresh(true);
                    }
                });
                tx_mh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mh.setChecked(!mh.isChecked());
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(),false, "" + ed_qucard.getText().toString(),
                                "" + queryPageSize, "" + djcxPageNo, false, false, 0);
                    }
                });

                countAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CustomerSalesReport.CustomerSale employBodyBean = (CustomerSalesReport.CustomerSale) adapter.getData().get(position);
                        tx_gys_name.setText("客户名:" + employBodyBean.khName);
                        billNo = employBodyBean.khId;
                        customerName = employBodyBean.khName;
                        loadSupplierDetail(billNo,true);
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                });
            }
        });
        dialogFragment = b_.show(getSupportFragmentManager());
    }

    private List<ProductCategory> clsList = new ArrayList<>();
    private String currentSearchText;
    BaseCircleDialog confirmDialog2;

    private List<OrderResponse.OrderRecord> orderRecords = new ArrayList<>();

    /**
     * Supplier picker for the add-product form. It uses the same layout and paging as
     * showEmployeeDialog, but every request passes selOrShop 1 so replies come back to this
     * dialog, and a tap stores the supplier.
     */
    private void showEmployDialog(SettlementResponse employBodyBean) {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }
        // This is a single header row. The cast goes through raw List because a List<TableRow>
        // cannot be cast straight to List<TableRow>. Generics are erased, so the elements stay
        // TableRow objects.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "客户名", "客户编码", "手机号码", "", "", "", ""));
        }};
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                topRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(R.id.tx_pager_number);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                topRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                topAdapter = new TabSelCountAdapter(PfActivity.this);
                topAdapter.setNewData(beanListywyg);
                topRecycler.setAdapter(topAdapter);
                countRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                countAdapter = new TabSelStockAdapter(PfActivity.this);
                countRecycler.setAdapter(countAdapter);
                if (employBodyBean.items.size() > 0) {
                    updateEmployList(employBodyBean, false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                });
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        djcxPageNo++;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + queryPageSize, "" + djcxPageNo, false, true, 1);
                        PfActivity.this.refreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + queryPageSize, "" + djcxPageNo, false, false, 1);
                        PfActivity.this.refreshLayout.finishRefresh(true);
                    }
                });
                tx_mh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mh.setChecked(!mh.isChecked());
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cardStr = ed_qucard.getText().toString();
                        djcxPageNo = 1;
                        loadSupplierList(mh.isChecked(), false, "" + cardStr, "" + queryPageSize, "" + djcxPageNo, false, false, 1);
                    }
                });
                countAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen supplier's code goes to gysFilter and its name goes into
                        // edUnitPrice. The picker then closes.
                        SettlementResponse.SettlementItem bodyBean = (SettlementResponse.SettlementItem) adapter.getData().get(position);
                        gysFilter = bodyBean.supplierId;
                        edUnitPrice.setText(bodyBean.supplierName);
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                });
            }
        });
        dialogFragment = builder.show(getSupportFragmentManager());
    }

    /**
     * Fills the supplier rows: isRefsload true appends the new page to paymentItems, and false
     * replaces paymentItems with the reply's list. countAdapter must belong to the open picker.
     */
    private void updateEmployList(SettlementResponse dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                paymentItems.add(dataBean.items.get(i));
            }
        } else {
            paymentItems = new ArrayList<>();
            paymentItems = dataBean.items;
        }
        countAdapter.setNewData(paymentItems);
        countAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a flat category reply into a three-level tree and opens it. Ids of length 4, 6 and 8
     * are levels one to three, and ids of any other length are dropped. A child is attached where
     * its parentId equals the parent's id. Example: "0101" is a root, "010102" with parent "0101"
     * goes under it, and "01010203" with parent "010102" goes under that. Roots keep the order of
     * the reply.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean) {
        List<TreeNode2> nodes = new ArrayList<>();
        addShopList.clear();
        cartColors.clear();
        backupItemList.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            //类别分三级，按编码长度 4、6、8 区分
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                addShopList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                cartColors.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                backupItemList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }
        if (addShopList.size() > 0) {
            for (int ai = 0; ai < addShopList.size(); ai++) {
                com.quarator.byksellpad.util.view.tree.TreeNode2 firstNode = new com.quarator.byksellpad.util.view.tree.TreeNode2<com.quarator.byksellpad.util.view.tree.NodeData>(new com.quarator.byksellpad.util.view.tree.NodeData("" + addShopList.get(ai).name, addShopList.get(ai).id));
                if (cartColors.size() > 0) {
                    for (int aj = 0; aj < cartColors.size(); aj++) {
                        if (addShopList.get(ai).id.equals(cartColors.get(aj).parentId)) {
                            com.quarator.byksellpad.util.view.tree.TreeNode2 twoNode = new com.quarator.byksellpad.util.view.tree.TreeNode2<com.quarator.byksellpad.util.view.tree.NodeData>(new com.quarator.byksellpad.util.view.tree.NodeData("" + cartColors.get(aj).name, cartColors.get(aj).id));
                            //第三层
                            if (backupItemList.size() > 0) {
                                for (int al = 0; al < backupItemList.size(); al++) {
                                    if (cartColors.get(aj).id.equals(backupItemList.get(al).parentId)) {
                                        // Third-level nodes carry FileNodeData, which
                                        // onFileSelected reads; the upper levels carry NodeData.
                                        com.quarator.byksellpad.util.view.tree.TreeNode2 threeNode = new com.quarator.byksellpad.util.view.tree.TreeNode2<com.quarator.byksellpad.util.view.tree.FileNodeData>(new com.quarator.byksellpad.util.view.tree.FileNodeData("" + backupItemList.get(al).name, backupItemList.get(al).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }
                }
                ((List) nodes).add(firstNode);
            }
        }
        showSupplierTreeDialog((List) nodes);

    }

    /**
     * sc_zf is handed unchanged to DeleteDialogCallback: bindItemClicks passes 0 to void a booked
     * bill and 1 to delete a draft. Nothing opens while confirmDialog2 is still showing.
     */
    private void showDeleteDialog(String dh_id, int sc_zf) {
        if (confirmDialog2 != null && confirmDialog2.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new DeleteDialogCallback(this, sc_zf, dh_id));
        confirmDialog2 = builder.show(getSupportFragmentManager());
    }

    /**
     * Binds dloag_delete for showDeleteDialog: sc_zf 0 asks to void, 1 to delete. 确认 sends the
     * bill to deletePayment; both buttons close confirmDialog2.
     */
    class DeleteDialogCallback implements OnCreateBodyViewListener {
        final int scZf;
        final String dhId;

        DeleteDialogCallback(PfActivity activity, int scZf, String dhId) {
            this.scZf = scZf;
            this.dhId = dhId;
        }

        @Override
        public void onCreateBodyView(View view) {
            applyDimWindow(confirmDialog2);
            TextView del_tx = view.findViewById(R.id.del_tx);
            del_tx.setText(scZf == 0 ? "是否确认作废？" : "是否确认删除？");
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tx_yes) {
                        deletePayment(dhId, true);
                    }
                    if (confirmDialog2 != null && confirmDialog2.isAdded()) {
                        confirmDialog2.dismiss();
                        confirmDialog2 = null;
                    }
                }
            };
            view.findViewById(R.id.tx_quxiao).setOnClickListener(close);
            view.findViewById(R.id.tx_yes).setOnClickListener(close);
        }
    }

    /**
     * Sets the bill-row handler on the bill adapter in place; loadBillList calls this after each
     * request. Delete and copy first check the permission named for the bill's type.
     */
    private void bindItemClicks() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderResponse.OrderRecord dataBean = (OrderResponse.OrderRecord) adapter.getData().get(position);
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                switch (view.getId()) {
                    case R.id.but_delete: //删除
                        if (dataBean.tType.equals("批发销售")) {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发销售删除作废");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        } else {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发退货删除作废");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        }
                        // Bills already in stock or shipped ("已入库", "已出库") are voided, as their
                        // row's 作废 button says. All other states are deleted.
                        if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                            //作废
                            showDeleteDialog(dataBean.dhId, 0);
                        } else {
                            // Deleting also needs the print permission of the same bill type.
                            if (dataBean.tType.equals("批发销售")) {
                                boolean flag = QxPermissionUtil.hasQxPermission("批发销售打印单据");
                                if (!flag) {
                                    showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                            } else {
                                boolean flag = QxPermissionUtil.hasQxPermission("批发退货打印单据");
                                if (!flag) {
                                    showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                            }
                            //删除
                            showDeleteDialog(dataBean.dhId, 1);
                        }
                        break;
                    case R.id.but_xiu_gai: //修改
                        // Modify on a booked bill (已入库 or 已出库) loads it with dy_quc 1, which
                        // prints it. Any other bill is loaded into the cart with fz 0, which keeps
                        // its number in tx_bd_dh so submitOrder sends it as dhId.
                        if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                            baoBiaoPostBean.searchStr = "" + dataBean.dhId;
                            baoBiaoPostBean.oper = "DH_ID";
                            loadBillDetail(baoBiaoPostBean, ApiConstants.getPfTradeData, true, 1, 0);
                            return;
                        } else {
                            baoBiaoPostBean.searchStr = "" + dataBean.dhId;
                            baoBiaoPostBean.oper = "DH_ID";
                            loadBillDetail(baoBiaoPostBean, ApiConstants.getPfTradeData, true, 0, 0);
                        }
                        break;
                    case R.id.but_fuzi: //复制新开
                        if (dataBean.tType.equals("批发销售")) {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发销售复制新开");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        } else {
                            boolean flag = QxPermissionUtil.hasQxPermission("批发退货复制新开");
                            if (!flag) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        }
                        // Copy loads the bill into the cart with fz 1 and an empty bill number, so
                        // submitOrder sends it without a dhId.
                        baoBiaoPostBean.searchStr = "" + dataBean.dhId;
                        baoBiaoPostBean.oper = "DH_ID";
                        tx_bd_dh.setText("");
                        loadBillDetail(baoBiaoPostBean, ApiConstants.getPfTradeData, true, 0, 1);
                        break;
                }
            }
        });
    }

    /**
     * Requests one page of one table for the sync. The loading dialog is built once and reused,
     * and its title is updated for every page. The request carries the table name, mall id, page
     * size, page and lastChgTime, is encrypted with BaseApp.encryptPostBody and goes to the server
     * address stored as user_ip. A reply goes to saveTableData with the same table and change
     * time, which continues the chain. A failure or an error closes the dialog, builds the
     * category tree from what is stored and shows the message, so the chain stops at that table.
     */
    private void requestTableData(String table_name, String page_size, String no_page, boolean isShow, String tim, String title) {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            customDialogHelper = new KeyboardPanel();
            loadingDialog = customDialogHelper.createLoadingDialog(this, title);
            loadingDialog.show();
        }
        if (customDialogHelper != null) {
            KeyboardPanel.setLoadingTitle(title);
        }
        //联网
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = no_page;
        gysInfoBean.lastChgTime = tim;
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseData);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.serverPrefix + user_ip + ApiConstants.serverSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, postString, PfActivity.this, isShow, title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String body) {
                saveTableData(body, tim, table_name, loadingDialog);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog.cancel();
                    }
                }
                isLoading = true;
                loadClassTree();
                showConfirmDialog(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog.cancel();
                    }
                }
                isLoading = true;
                loadClassTree();
                showConfirmDialog(errorMsg);
            }
        });
    }

    /**
     * Looks up a product in the cloud by id. A result field equal to "sucess" counts as found:
     * addOrsm 0 fills the add form from the first product, 1 opens the quick-add dialog, and any
     * other value only keeps the reply in productInfoBean. Any other result shows the message from
     * the reply. For addOrsm 0 the form fields must already be bound by showAddShopDialog.
     */
    private void loadProductInfo(String pro_id, boolean isShow, int addOrsm) {
        //联网
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.proId = pro_id;
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cloudProManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
               final ResultBean beBean = gson.fromJson(body, ResultBean.class);
                if (beBean.result.equals("sucess")) {
                    productInfoBean = gson.fromJson(body, ProductListResponse.class);
                    if (addOrsm == 0) {
                        if (productInfoBean.products.size() > 0) {
                            edDiscountRate.setText(productInfoBean.products.get(0).productName);
                            edTaxRate.setText(productInfoBean.products.get(0).unit);
                            edDeposit.setText(productInfoBean.products.get(0).salePrice);
                            edAddress.setText(productInfoBean.products.get(0).inPrice);
                            edRemarkInput.setText(productInfoBean.products.get(0).vipPrice);
                        }
                    } else if (addOrsm == 1) {
                        showAddShopDialog(productInfoBean);
                    }
                } else {
                    BaseResponse beUseBean = gson.fromJson(body, BaseResponse.class);
                    showConfirmDialog(beUseBean.msg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showConfirmDialog(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);
            }
        });
    }

    /**
     * Asks the server for the next product id in a category (GET_PRO_ID, with the area id when one
     * is stored). The id comes back in msg and replaces the barcode text only when it is
     * non-empty.
     */
    private void loadProductId(boolean isShow, String cls_id) {
        //联网
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_PRO_ID";
        gysInfoBean.clsId = cls_id;
        if (Hawk.contains("area_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("area_id"))) {
            gysInfoBean.areaId = (String) Hawk.get("area_id");
        }
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.serverPrefix + user_ip + ApiConstants.serverSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                UserList baseBean = gson.fromJson(body, UserList.class);
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    barcodeEdit.setText(baseBean.msg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showConfirmDialog(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);
            }
        });
    }

    private TabSelTopAdapter2 customerAdapter;

    /**
     * Requests one page of the supplier list (GYS_LIST, all categories). mh_yn sends mhYn Y or N;
     * mhyn sends zcYn N when true and Y when false, and every caller shown passes false. When rows
     * come back, an open picker gets them through updateEmployList (appended when isResLoad is
     * true); otherwise selOrShop picks the dialog, 0 for showEmployeeDialog and 1 for
     * showEmployDialog. An empty reply shows a message, including on a load-more past the last
     * page.
     */
    private void loadSupplierList(boolean mh_yn, boolean mhyn, String search, String page_size, String now_page,
                                  boolean isShow, boolean isResLoad, int selOrShop) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "" + search;
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        if (mhyn) {
            gysInfoBean.zcYn = "N";
        } else {
            gysInfoBean.zcYn = "Y";
        }
        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getGysInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                salesOrderInfo = gson.fromJson(response, SettlementResponse.class);
                if (salesOrderInfo.items.size() > 0) {
                    if (selOrShop == 0) {
                        if (dialogFragment != null && dialogFragment.isAdded()) {
                            updateEmployList(salesOrderInfo, isResLoad);
                        } else {
                            showEmployeeDialog(salesOrderInfo);
                        }
                    } else {
                        if (dialogFragment != null && dialogFragment.isAdded()) {
                            updateEmployList(salesOrderInfo, isResLoad);
                        } else {
                            showEmployDialog(salesOrderInfo);
                        }
                    }
                } else {
                    showConfirmDialog("客户返回为空");
                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog( error);
            }
        });
    }

    /**
     * Loads the chosen customer's terms and price rule. The first record sets the discount
     * (formatted), the credit days with "天", the credit limit and the address. Its trimmed
     * priceWay becomes priceType and its customerId becomes clsFilter, and refreshProductPrices
     * then reprices the grid. Example: a priceWay of "批发价格" makes every grid item use its pfPrice.
     */
    private void loadCustomerDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "Kh_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;
        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getKhInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(response, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {
                    tx_zk.setText(NumberFormatUtil.formatAmount("" + gysDetailBodyBean.suppliers.get(0).discountValue));
                    tx_zq.setText(gysDetailBodyBean.suppliers.get(0).creditDays + "天");
                    tx_sx.setText(gysDetailBodyBean.suppliers.get(0).feeMoney);
                    customerAddress = "" + gysDetailBodyBean.suppliers.get(0).address;
                    priceType = gysDetailBodyBean.suppliers.get(0).priceWay.trim();
                    clsFilter = gysDetailBodyBean.suppliers.get(0).customerId;
                    refreshProductPrices();
                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog( error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }

    /**
     * Supplier counterpart of loadCustomerDetail: it fills the discount, credit days and credit
     * limit and keeps the address in currentSearchText, but leaves prices alone.
     */
    private void loadSupplierDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = search;

        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getGysInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(response, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {
                    tx_zk.setText(gysDetailBodyBean.suppliers.get(0).discountValue);
                    tx_zq.setText(gysDetailBodyBean.suppliers.get(0).creditDays + "天");
                    tx_sx.setText(gysDetailBodyBean.suppliers.get(0).feeMoney);
                    currentSearchText = "" + gysDetailBodyBean.suppliers.get(0).address;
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
     * Customer-list request (KH_LIST) with the same fields as loadSupplierList. Rows go to
     * refreshCustomerList when a picker is open; otherwise showCustomerDialog opens. An empty
     * reply shows a message.
     */
    private void loadCustomerList(boolean mh_yn, boolean mhyn, String search, String page_size, String now_page,
                                  boolean isShow, boolean isResLoad, int selOrShop) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "KH_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "" + search;
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = now_page;
        if (mh_yn) {
            gysInfoBean.mhYn = "Y";
        } else {
            gysInfoBean.mhYn = "N";
        }
        if (mhyn) {
            gysInfoBean.zcYn = "N";
        } else {
            gysInfoBean.zcYn = "Y";
        }
        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getKhInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                customerBody = gson.fromJson(response, CustomerSalesReport.class);
                if (customerBody.data.size() > 0) {
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        refreshCustomerList(customerBody, isResLoad);
                    } else {
                        showCustomerDialog(customerBody);
                    }
                } else {
                    showConfirmDialog( "未查询到客户信息!");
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
     * Customer picker. Rows come from CustomerSalesReport.data through TabSelTopAdapter2, and
     * search, refresh and load-more call loadCustomerList. Tapping a customer sets the label,
     * billNo (the customer id) and customerName, which unlock product taps and checkout, and
     * loadCustomerDetail then sets the price type.
     */
    private void showCustomerDialog(CustomerSalesReport employBodyBean) {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }

        // header row of the customer table, handed to the header adapter as TableRow
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "客户名", "客户编码", "手机号码", "", "", "", ""));

        }};

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg,
                new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        applyDimWindow(dialogFragment);
                        topRecycler = view.findViewById(R.id.rec_top);
                        countRecycler = view.findViewById(R.id.rec_count);
                        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayoutspp);
                        pageNumberText = view.findViewById(R.id.tx_pager_number);
                        EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                        Button but_queryy = view.findViewById(R.id.but_queryy);
                        CheckBox mh = view.findViewById(R.id.mh);
                        TextView tx_mh = view.findViewById(R.id.tx_mh);
                        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                        topRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                        topAdapter = new TabSelCountAdapter(PfActivity.this);
                        topAdapter.setNewData(beanListywyg);
                        topRecycler.setAdapter(topAdapter);

                        countRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                        customerAdapter = new TabSelTopAdapter2(PfActivity.this);
                        countRecycler.setAdapter(customerAdapter);

                        if (employBodyBean.data.size() > 0) {
                            refreshCustomerList(employBodyBean, false);
                        }

                        dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFragment.dismiss();
                                dialogFragment = null;
                            }
                        });

                        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                            @Override
                            public void onLoadMore(RefreshLayout refreshLayout) {
                                // The page number goes up before the request. queryPageSize is what
                                // is sent as the page size, so with size 20 the second load asks
                                // for rows 21–40.
                                djcxPageNo++;
                                loadCustomerList(mh.isChecked(), false,
                                        "" + ed_qucard.getText().toString(), "" + queryPageSize, "" + djcxPageNo,
                                        false, true, 0);
                                PfActivity.this.refreshLayout.finishLoadMore(true);
                            }

                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                djcxPageNo = 1;
                                loadCustomerList(mh.isChecked(), false,
                                        "" + ed_qucard.getText().toString(), "" + queryPageSize, "" + djcxPageNo,
                                        false, false, 0);
                                PfActivity.this.refreshLayout.finishRefresh(true);
                            }
                        });


                        tx_mh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mh.setChecked(!mh.isChecked());
                            }
                        });

                        but_queryy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                djcxPageNo = 1;
                                loadCustomerList(mh.isChecked(), false,
                                        "" + ed_qucard.getText().toString(), "" + queryPageSize, "" + djcxPageNo,
                                        false, false, 0);
                            }
                        });

                        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CustomerSalesReport.CustomerSale employBodyBean1 =
                                        (CustomerSalesReport.CustomerSale) adapter.getData().get(position);
                                tx_gys_name.setText("客户名:" + employBodyBean1.khName);
                                billNo = employBodyBean1.khId;
                                customerName = employBodyBean1.khName;
                                loadCustomerDetail( billNo, true);
                                dialogFragment.dismiss();
                                dialogFragment = null;
                            }
                        });
                    }
                });

        dialogFragment = builder.show(getSupportFragmentManager());

    }

    /**
     * Appends the page when isRefsload is true, otherwise replaces customerRows with the reply's
     * list. customerAdapter must belong to the open picker.
     */
    private void refreshCustomerList(CustomerSalesReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                customerRows.add(dataBean.data.get(i));
            }
        } else {
            customerRows = new ArrayList<>();
            customerRows = dataBean.data;
        }

        customerAdapter.setNewData(customerRows);
        customerAdapter.notifyDataSetChanged();
    }

    private Dialog dialog;
    /**
     * Price rule used by refreshProductPrices; loadCustomerDetail replaces it with the customer's
     * priceWay.
     */
    private String priceType = "档案进价";

    /**
     * Saves a new product on the server and mirrors it in the local product table. On success the
     * local row copies the saved fields, gets the current time and a blank pinyin code, so pinyin
     * search does not match it while id search does. The grid is then reloaded, xs 1 adds the
     * product to the cart with the quantity from transientValue, and both add dialogs are closed.
     * A failure only shows the message and keeps the form open.
     */
    private void saveProduct(boolean isShow, AddShopBean addShopBean, int xs) {
        Gson gson = new Gson();
        String jsonInfo = gson.toJson(addShopBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.proInfoManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                showConfirmDialog("操作成功!");
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                V_mall_pro_infoDao mallProDao = daoSession.getVMallProInfoDao();
                ProductInfo v_mall_pro_info = new ProductInfo();
                v_mall_pro_info.setMallId(addShopBean.mallId);
                v_mall_pro_info.setProId(addShopBean.proId.trim());
                v_mall_pro_info.setInPrice(addShopBean.inPrice);
                v_mall_pro_info.pfPrice = addShopBean.pfPrice;
                v_mall_pro_info.salePrice = addShopBean.salePrice;
                v_mall_pro_info.tjSalePrice = addShopBean.tjSalePrice;
                v_mall_pro_info.lowSalePrice = addShopBean.lowSalePrice;
                v_mall_pro_info.vipPrice = addShopBean.vipPrice;
                v_mall_pro_info.psPrice = addShopBean.psPrice;
                v_mall_pro_info.onlinePrice = addShopBean.onlinePrice;
                v_mall_pro_info.state = addShopBean.state;
                v_mall_pro_info.ascDesc = addShopBean.ascDesc;
                v_mall_pro_info.userMemo = addShopBean.userMemo;
                v_mall_pro_info.priceWay = addShopBean.priceWay;
                v_mall_pro_info.clsId = addShopBean.clsId;
                v_mall_pro_info.proImgUrl = addShopBean.imgUrl;
                v_mall_pro_info.proName = addShopBean.proName;
                v_mall_pro_info.unit = addShopBean.unit;
                v_mall_pro_info.zbmCode = addShopBean.zbm;
                v_mall_pro_info.shelfLife = addShopBean.bzq;
                v_mall_pro_info.pym = "";
                v_mall_pro_info.saleZkYn = addShopBean.saleZkYn;
                v_mall_pro_info.chgTime = DateUtil.currentDateTime();
                mallProDao.insertOrReplaceInTx(new ProductInfo[]{v_mall_pro_info});
                loadProducts(currentClsId, pageSize, pageNo, false);
                if (xs == 1) {
                    QueryBuilder<ProductInfo> queryBuilder = mallProDao.queryBuilder();
                    queryBuilder.where(V_mall_pro_infoDao.Properties.Pro_id.eq(addShopBean.proId));
                    queryBuilder.list();
                    v_mall_pro_info.enabledFlag = addShopBean.transientValue;
                    addProductToCart(v_mall_pro_info, "", 0);
                }
                if (dialogHolder != null && dialogHolder.isAdded()) {
                    dialogHolder.dismiss();
                    dialogHolder = null;
                }
                if (priceDialog != null && priceDialog.isAdded()) {
                    priceDialog.dismiss();
                    priceDialog = null;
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

    private void loadClassInfo(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getProClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(response, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildClassTree(gysClsInfoBean);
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

    private KeyboardPanel keyboardPanel;
    private List<ProductCategory> allCategoryList;
    private boolean editMode;
    private BaseCircleDialog editPopup;
    private Pro_Color_Size_InfoDao colorSizeInfoDao;
    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>() {};

    /**
     * Sets defaultPrice on every product in the grid from priceType. "最近价格" takes pfPrice from the
     * first customer-price row for the customer in clsFilter and that product, and leaves the
     * price as it is when no row exists. The other names each pick a fixed field of the product,
     * and an unknown name falls back to pfPrice. Example: "档案进价" makes inPrice the price used when
     * the product is added to the cart. The grid is redrawn afterwards.
     */
    public void refreshProductPrices() {
        if (colorSizeList.size() > 0) {
            LogUtils.d("查询到了1:" + colorSizeList.toString());
            DaoSession daoSession = BaseApp.getInstance().getDaoSession();
            T_Kh_Pro_PriceDao t_kh_pro_priceDao = daoSession.getKhProPriceDao();
            // 按所选价格类型给货品取价
            for (int i = 0; i < colorSizeList.size(); i++) {
                switch (priceType) {
                    case "最近价格":{
                        QueryBuilder<CustomerProductPrice> queryBuilder = t_kh_pro_priceDao.queryBuilder();
                        queryBuilder.where(T_Kh_Pro_PriceDao.Properties.Kh_id.eq(clsFilter), T_Kh_Pro_PriceDao.Properties.Pro_id.eq(colorSizeList.get(i).proId));
                        List<CustomerProductPrice> list = queryBuilder.list();
                        LogUtils.d("查询到了:" + list.toString());
                        if (list.size()>0) {
                            colorSizeList.get(i).defaultPrice = list.get(0).pfPrice;
                        }
                    }
                    break;
                    case "档案进价":
                        colorSizeList.get(i).defaultPrice = colorSizeList.get(i).inPrice;
                        break;
                    case "档案售价":
                        colorSizeList.get(i).defaultPrice = colorSizeList.get(i).salePrice;
                        break;
                    case "批发价格":
                        colorSizeList.get(i).defaultPrice = colorSizeList.get(i).pfPrice;
                        break;
                    case "会员价格":
                        colorSizeList.get(i).defaultPrice = colorSizeList.get(i).vipPrice;
                        break;
                    case "配送价格":
                        colorSizeList.get(i).defaultPrice = colorSizeList.get(i).psPrice;
                        break;
                    default:
                        colorSizeList.get(i).defaultPrice = colorSizeList.get(i).pfPrice;
                        break;
                }
            }
        }
        categoryAdapter2.notifyDataSetChanged();
    }

    /**
     * Submits the cart as one wholesale bill. caog_jh 0 sends oper pf_check and 1 sends pf_save in
     * both modes; the mode only sets each line's inoutMark, 1 for a sale and -1 for a return. The
     * header carries the customer id (billNo), address, memo, salesperson, the bill number from
     * tx_bd_dh (empty for a new bill), the amount due, the payments and the fee. The lines are
     * turned into JSON and sent as the tradeDetail string. On success the cart is reset and the
     * dialog closed; a failure also closes the dialog, while an error leaves it open.
     */
    private void submitOrder(boolean isShow, String pay, String pay1, String pay_money, String pay_money1, String qtfy, String qtfymoney, int caog_jh) {
        Gson gson = new Gson();
        CartSubmitPostBean setPostShop = new CartSubmitPostBean();
        if (currentPage == 0) {
            if (caog_jh == 0) {
                setPostShop.oper = "pf_check";
            } else {
                setPostShop.oper = "pf_save";
            }
        } else {
            if (caog_jh == 0) {
                setPostShop.oper = "pf_check";
            } else {
                setPostShop.oper = "pf_save";
            }
        }
        setPostShop.cartType = "PC_PF";
        String user_shop_id = "";
        // The salesperson is userId, or the stored user id when userId is empty.
        String user_id = "" + userId;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
            user_shop_id = (String) Hawk.get("mall_id");
        }
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.khAdr = "" + customerAddress;
        setPostShop.userMemo = "" + edNoteInput.getText().toString();
        if (TextUtils.isEmpty(userId)) {
            if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                user_id = (String) Hawk.get("user_id");
            }
        }
        setPostShop.chgUserId = user_id;
        setPostShop.ywUserId = user_id;
        setPostShop.ywTime = DateUtil.currentDateTime();
        setPostShop.dhId = tx_bd_dh.getText().toString();
        setPostShop.djYfMoney = "" + remarkText.getText().toString();
        setPostShop.glDhType = "";
        setPostShop.glDhId = "";
        setPostShop.djZkqId = "";

        setPostShop.djZkqDkMoney = "0";
        setPostShop.dhId = tx_bd_dh.getText().toString();
        setPostShop.khId = billNo;
        setPostShop.qtFyName = "" + qtfy;
        setPostShop.qtFyMoney = "" + qtfymoney;
        setPostShop.payWay = "" + pay;
        setPostShop.payMoney = "" + pay_money;
        setPostShop.payWay1 = "" + pay1;
        setPostShop.payWay1Money = "" + pay_money1;
        setPostShop.ywUserId = "" + user_id;

        ArrayList<CartSubmitPostBean.InDetailTmpBean> jzBeans = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartSubmitPostBean.InDetailTmpBean jzBean = new CartSubmitPostBean.InDetailTmpBean();
            if (currentPage == 0) {
                jzBean.inoutMark = "1";
            } else {
                jzBean.inoutMark = "-1";
            }
            jzBean.cartType = "pc_pf";
            // Line numbers start at 1, so two lines send cdsId "1" and "2".
            jzBean.cdsId = "" + (i + 1);
            jzBean.ckId = user_shop_id + "01";
            jzBean.khId = billNo;
            jzBean.ywUserId = "" + user_id;
            jzBean.mallId = "" + user_id;
            jzBean.chgUserId = "" + user_id;
            jzBean.userMemo = "" + edNoteInput.getText().toString();
            jzBean.proId = "" + cartItems.get(i).getProId();
            jzBean.oldPrice = "" + cartItems.get(i).getProOldPrice();
            jzBean.proUnit = cartItems.get(i).getProUnit();
            jzBean.colorId = "" + cartItems.get(i).getColorId();
            jzBean.sizeId = "" + cartItems.get(i).getSizeId();
            jzBean.proNum = "" + cartItems.get(i).getProNum();
            jzBean.zsNum = "" + cartItems.get(i).zsNum;
            jzBean.unitNum = "" + cartItems.get(i).getUnitNum();
            jzBean.proPrice = "" + cartItems.get(i).getProPrice();
            jzBean.yhMemo = "" + cartItems.get(i).getYhMemo();
            jzBean.proMemo = "" + cartItems.get(i).getProMemo();
            String currentTime = DateUtil.currentDateTime();
            jzBean.chgTime = "" + currentTime;
            setPostShop.chgUserId = user_id;
            jzBean.tFrom = "" + cartItems.get(i).getTFrom();
            jzBean.unitNum = "" + cartItems.get(i).getUnitNum();
            jzBean.ywTime = DateUtil.currentDateTime();
            ((ArrayList) jzBeans).add(jzBean);
        }
        String jzShopjson = gson.toJson(jzBeans);
        setPostShop.tradeDetail = "" + jzShopjson;
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.PF_SAVE_URL);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.HTTP_PREFIX + user_ip + ApiConstants.PORT_PATH + ApiConstants.SAVE_PATH;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showConfirmDialog("操作成功");
                resetCart();
                if (dialog3 != null && dialog3.isAdded()) {
                    dialog3.dismiss();
                    dialog3 = null;
                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
                if (dialog3 != null && dialog3.isAdded()) {
                    dialog3.dismiss();
                    dialog3 = null;
                }
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }

    /**
     * Posts a bill-list request. With rows, refreshData shows them, appended when isRefirsh is
     * true; in that append mode, load-more stops once boxValue is at least the first row's
     * tpValue, and boxValue is lowered to that value. With no rows, rows already shown stay;
     * otherwise append mode stops load-more, and a fresh adapter shows the empty view.
     * bindItemClicks runs right after the request is sent.
     */
    private void loadBillList(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, boolean isRefirsh) {
        Gson gson = new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, postUrl);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.HTTP_PREFIX + user_ip + ApiConstants.PORT_PATH + ApiConstants.REPORT_PATH;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                OrderResponse banListBodyBean = gson.fromJson(body, OrderResponse.class);
                List<OrderResponse.OrderRecord> b = banListBodyBean.items;
                if (b != null) {
                    if (b.size() > 0) {
                        refreshData(banListBodyBean, isRefirsh);
                        //停止刷新
                        if (isRefirsh) {
                            int tp = banListBodyBean.items.get(0).tpValue;
                            if (boxValue >= tp) {
                                boxValue = tp;
                                refuts_djcx.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        //空数据
                        if (checkoutItems.size() > 0) {
                            // 已有待结算数据时保留当前列表
                            return;
                        }
                        if (isRefirsh) {
                            refuts_djcx.finishLoadMoreWithNoMoreData();
                        } else {
                            View adpnull = EmptyViewFactory.createEmptyView(PfActivity.this, R.mipmap.kong, getString(R.string.this_no_gysfl));
                            adapter = new PurchaseDetailAdapter(PfActivity.this);
                            home_end_list_djcx.setAdapter(adapter);
                            adapter.setEmptyView(adpnull);
                        }
                    }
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
        bindItemClicks();
    }

    /**
     * Loads one bill by id. dy_quc 0 rebuilds the cart from it and sets the mode from tType; any
     * other value prints it. fz 0 also puts the bill number into tx_bd_dh so submitOrder sends it,
     * while fz 1 leaves the number empty.
     */
    private void loadBillDetail(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, int dy_quc, int fz) {
        Gson gson = new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, postUrl);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.HTTP_PREFIX + user_ip + ApiConstants.PORT_PATH + ApiConstants.REPORT_PATH;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                currentMember = gson.fromJson(body, SupplierBill.class);
                if (currentMember.data != null) {
                    if (currentMember.data.size() > 0) {
                        if (dy_quc == 0) {
                            //清空购物车
                            cartItems.clear();
                            // Any tType other than "批发销售" is handled as a return. tType must be
                            // non-null, or equals throws.
                            if (currentMember.data.get(0).tType.equals("批发销售")) {
                                //批发
                                currentPage = 0;
                                if (fz == 0) {
                                    tx_bd_dh.setText(currentMember.data.get(0).dhId);
                                }
                                imt_jin_th.setImageResource(R.mipmap.purchase);
                                money_tk.setVisibility(View.GONE);
                                money_jzshrk.setVisibility(View.VISIBLE);
                            } else {
                                //退货
                                currentPage = 1;
                                if (fz == 0) {
                                    tx_bd_dh.setText(currentMember.data.get(0).dhId);
                                }
                                imt_jin_th.setImageResource(R.mipmap.return_th);
                                money_tk.setVisibility(View.VISIBLE);
                                money_jzshrk.setVisibility(View.GONE);
                            }
                            // Each detail row becomes a "pos_pf" cart line with its price, old
                            // price, quantity, unit, gift quantity and formatted total. Only the
                            // first line is checked, so applyGiftItems acts on it.
                            if (currentMember.detail.size() > 0) {
                                for (int itemIndex = 0; itemIndex < currentMember.detail.size(); itemIndex++) {
                                    CartItemBean t_cart_ls = new CartItemBean();
                                    if (itemIndex == 0) {
                                        t_cart_ls.checked = true;
                                    } else {
                                        t_cart_ls.checked = false;
                                    }
                                    t_cart_ls.setProName(currentMember.detail.get(itemIndex).proName);
                                    t_cart_ls.cartType = "pos_pf";
                                    t_cart_ls.setChgTime(DateUtil.currentDateTime());
                                    t_cart_ls.setStock(currentMember.detail.get(itemIndex).stock);
                                    if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                                        String user_shop_id = (String) Hawk.get("mall_id");
                                        t_cart_ls.ckId = user_shop_id + "01";
                                    }
                                    t_cart_ls.setColorId(defaultTypeCode);
                                    t_cart_ls.proUnit = currentMember.detail.get(itemIndex).proUnit;
                                    t_cart_ls.setProPrice(currentMember.detail.get(itemIndex).proPrice);
                                    t_cart_ls.setProOldPrice(currentMember.detail.get(itemIndex).proOldPrice);
                                    t_cart_ls.setSalePrice(currentMember.detail.get(itemIndex).salePrice);
                                    t_cart_ls.inPrice = currentMember.detail.get(itemIndex).inPrice;
                                    t_cart_ls.setProId(currentMember.detail.get(itemIndex).proId);
                                    t_cart_ls.setProMemo(currentMember.detail.get(itemIndex).proMemo);
                                    t_cart_ls.setProNum(currentMember.detail.get(itemIndex).proNum);
                                    t_cart_ls.setProUnit(currentMember.detail.get(itemIndex).proUnit);
                                    t_cart_ls.setSizeId(defaultCode);
                                    t_cart_ls.setTFrom(ApiConstants.DEFAULT_T_FROM);
                                    t_cart_ls.setUnitNum(currentMember.detail.get(itemIndex).unitNum);
                                    t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(currentMember.detail.get(itemIndex).proTotalPrice));
                                    t_cart_ls.setZsNum("" + currentMember.detail.get(itemIndex).zsNum);
                                    // Discount fields are copied only when yhMoney is non-empty.
                                    // Otherwise the line keeps whatever values a new CartItemBean
                                    // has.
                                    if (!TextUtils.isEmpty(currentMember.detail.get(itemIndex).yhMoney)) {
                                        t_cart_ls.selectedCount = currentMember.detail.get(itemIndex).yhMoney;
                                        t_cart_ls.yhMemo = currentMember.detail.get(itemIndex).yhMemo;
                                    }
                                    cartItems.add(t_cart_ls);
                                }
                            }
                            cartAdapter.setNewData(cartItems);
                            cartAdapter.notifyDataSetChanged();
                            MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(PfActivity.this);
                            mScroller.setTargetPosition(80);
                            layoutManager.startSmoothScroll(mScroller);
                            //总价
                            refreshTotals();
                            // The customer in the bill header becomes the current customer, so
                            // product taps and checkout are open right away; the price rule is not
                            // reloaded here.
                            if (currentMember.data.size() > 0) {
                                billNo = "" + currentMember.data.get(0).khId;
                                customerName = "" + currentMember.data.get(0).khName;
                                tx_zk.setText(currentMember.data.get(0).zk);
                                tx_gys_name.setText("客户名:" + currentMember.data.get(0).khName);
                                // The terms are shown in days, so zqDay "30" appears as "30天".
                                tx_zq.setText(currentMember.data.get(0).zqDay + "天");
                                tx_sx.setText(currentMember.data.get(0).sxMoney);
                            }
                        } else {
                            List<TextElement> recZfmxBean = new ArrayList<>();
                            TextElement recZfmxBean1 = new TextElement();
                            // yfMoney must parse as a float. A non-numeric value throws
                            // NumberFormatException and a null throws NullPointerException, so
                            // nothing is printed.
                            recZfmxBean1.x = Float.parseFloat(currentMember.data.get(0).yfMoney);
                            ((List) recZfmxBean).add(recZfmxBean1);
                            //添加打印数据
                            ArrayList<CartItemBean2> jzBeanshop = new ArrayList<>();
                            // Print data: one row per bill line, numbered from 1 and copied as the
                            // server sent it, printed together with the bill number and the amount
                            // due.
                            if (currentMember.detail.size() > 0) {
                                for (int itemIndex = 0; itemIndex < currentMember.detail.size(); itemIndex++) {
                                    CartItemBean2 jzBean1 = new CartItemBean2();
                                    jzBean1.inoutMark = currentMember.detail.get(itemIndex).inoutMark;
                                    jzBean1.cartType = "pc_pf";
                                    jzBean1.cdsId = "" + (itemIndex + 1);
                                    jzBean1.ckId = currentMember.detail.get(itemIndex).ckId;
                                    jzBean1.userMemo = "" + currentMember.detail.get(itemIndex).userMemo;
                                    jzBean1.proId2 = "" + currentMember.detail.get(itemIndex).proId;
                                    jzBean1.oldPrice = "" + currentMember.detail.get(itemIndex).proOldPrice;
                                    jzBean1.proUnit2 = currentMember.detail.get(itemIndex).proUnit;
                                    jzBean1.colorId = currentMember.detail.get(itemIndex).colorId;
                                    jzBean1.sizeId = currentMember.detail.get(itemIndex).sizeId;
                                    jzBean1.proNum = currentMember.detail.get(itemIndex).proNum;
                                    jzBean1.zsNum = currentMember.detail.get(itemIndex).zsNum;
                                    jzBean1.proName = currentMember.detail.get(itemIndex).proName;
                                    jzBean1.proTotalPrice = currentMember.detail.get(itemIndex).proTotalPrice;
                                    jzBean1.proPrice2 = currentMember.detail.get(itemIndex).proPrice;
                                    jzBean1.yhMemo = currentMember.detail.get(itemIndex).yhMemo;
                                    jzBean1.proMemo = currentMember.detail.get(itemIndex).proMemo;
                                    String currentTime = DateUtil.currentDateTime();
                                    jzBean1.chgTime = currentMember.detail.get(itemIndex).chgTime;
                                    jzBean1.userId = currentMember.detail.get(itemIndex).chgUserId;
                                    jzBean1.tFrom = currentMember.detail.get(itemIndex).tFrom;
                                    ((ArrayList) jzBeanshop).add(jzBean1);
                                }
                            }
                            //批发单据
                            BaseApp.printSalesReceipt(false, (List) jzBeanshop, null, currentMember.data.get(0).dhId, (List) recZfmxBean, "批发单据", 6, null);
                        }
                    }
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

    private TabSelCountAdapter tabSelCountAdapter;

    ArrayList<String> expenseNames = new ArrayList<>();
    /**
     * Fetches up to 100 expense items of one type (page 1, with mhYn and zcYn both Y) and rebuilds
     * expenseNames. The list always starts with the same placeholder entry, followed by each
     * exName. expenseNames is the list object handed to showPopupList, so a reply that arrives
     * while the dialog is open changes what the next tap shows.
     */
    private void loadExpenseItems(boolean isShow) {
        final SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "EX_LIST";
        if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id"))){
            gysInfoBean.mallId= (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "";
        gysInfoBean.pageSize = "100";
        gysInfoBean.nowPage = "1";
        gysInfoBean.exType = "\u8d39\u7528\u9879\u76ee";
        gysInfoBean.mhYn = "Y";
        gysInfoBean.zcYn = "Y";
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getExInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http , postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                expenseNames.clear();
                ExRecordResponse fyxmBodyBean = gson.fromJson(body, ExRecordResponse.class);
                if (fyxmBodyBean.items.size() > 0) {
                    expenseNames.add("\u65e0\u8d39\u7528");
                    for (int i = 0; i < fyxmBodyBean.items.size(); i++) {
                        expenseNames.add(fyxmBodyBean.items.get(i).exName);
                    }
                } else {
                    expenseNames.add("\u65e0\u8d39\u7528");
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
     * 作废批发单据，成功后刷新单据列表
     */
    final void deletePayment(String dh_id, boolean isShow) {
        final SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        if(Hawk.contains("user_id")&&!TextUtils.isEmpty((String) Hawk.get("user_id"))){
            gysInfoBean.changeUserId= (String) Hawk.get("user_id");
        }
        // The delete-or-void command takes the bill id in both dhId and userMemo, with the stored
        // user id as the changer. On success the bill list reloads at the current page without a
        // state filter.
        gysInfoBean.cmd = "p_pf_del_zf";
        gysInfoBean.dhId = dh_id+"";
        gysInfoBean.userMemo = dh_id+"";
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.djDelZf);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http , postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showConfirmDialog("\u64cd\u4f5c\u6210\u529f");
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString() + "";
                baoBiaoPostBean.pageSize = queryPageSize + "";
                baoBiaoPostBean.nowPage = djcxPageNo +"";
                baoBiaoPostBean.startTime = ed_start_time.getText().toString() +"";
                baoBiaoPostBean.overTime = ed_over_time.getText().toString() +"";
                if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id"))){
                    baoBiaoPostBean.mallId= (String) Hawk.get("mall_id");
                }
                baoBiaoPostBean.mhYn = "Y";
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                loadBillList(baoBiaoPostBean, ApiConstants.getPfTradeData,true, false);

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
     * 数据刷新
     */
    private void refreshData(OrderResponse dataBean, boolean isRefsload) {
        // isRefsload true appends the page to checkoutItems; false replaces checkoutItems with the
        // reply's list.
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                checkoutItems.add(dataBean.items.get(i));
            }
        } else {
            checkoutItems = new ArrayList<>();
            checkoutItems = dataBean.items;
        }
        adapter.setNewData(checkoutItems);
        adapter.notifyDataSetChanged();
    }
}

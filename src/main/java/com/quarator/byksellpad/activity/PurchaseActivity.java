/*
 * Runs the purchase-in and purchase-return bill screen. It keeps local greenDAO copies of several
 * server tables, lets the user move products from a category grid or a typed code into cartItems,
 * prices them by the chosen supplier, and posts the bill. When the screen opens, initView starts a
 * chain of paged table downloads (requestTableData to handleSyncPage to syncTableData) that ends
 * in loadClassTree, which fills the two category strips and the first product page. Products can
 * be added or settled only after a supplier is picked, because those paths check billNo and
 * dateRange; a supplier pick and a reopened bill both set these. refreshTotals rebuilds the count,
 * total and discount labels from cartItems after each cart change, showSettlementDialog reads
 * those labels and collects payments, and submitPurchaseBill sends one header with the rows
 * serialized inside it, while a second tab pages the server bill list, where a row can be reopened
 * into the cart, copied, printed or deleted.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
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
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.SupplierProductPrice;
import com.quarator.byksellpad.util.QxPermissionUtil;
import org.greenrobot.greendao.query.QueryBuilder;
import java.lang.reflect.Method;
import app.net.list.ColorInfoListResponse;
import app.net.list.UserAccountListResponse;
import app.net.list.SupplierProductPriceListResponse;
import app.net.list.ProductInfoListResponse;
import app.net.list.ProductCategoryListResponse;
import app.net.list.ProductColorSizeListResponse;
import app.net.list.ProductUnitPriceListResponse;
import app.net.list.ProductSizeListResponse;
import app.net.list.PaymentAccountListResponse;
import com.google.gson.Gson;
import android.widget.CheckBox;
import com.quarator.byksellpad.util.RoundingOptions;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import java.math.BigDecimal;
import app.ui.adapter.VipCardAdapter;
import app.bean2.AddShopBean;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.util.DictionaryLists;
import androidx.fragment.app.Fragment;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import app.model.TableRow;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.ui.adapter2.OrderDetailAdapter;
import app.bean.BaseResponse;
import app.bean.CategoryListResponse;
import app.bean.ResultBean;
import app.bean.UserList;
import app.cloud.HttpHelper;
import app.bean2.SupplierInfoBean;
import com.quarator.byksellpad.util.view.CustomPopup;
import app.bean2.CartSubmitPostBean;
import app.bean.SupplierListResponse;
import app.bean.ExRecordResponse;
import app.model.TextElement;
import app.bean2.CartItemBean2;

/**
 * 采购
 */
public class PurchaseActivity extends BaseActivity {

    /**
     * Created once by requestTableData and reused for every page of every table in a sync.
     * handleSyncPage dismisses it after V_PRO_UNIT, and the failure and error callbacks dismiss
     * and cancel it. The field stays set in every case, so the next sync shows this same dialog
     * again instead of building another.
     */
    private Dialog loadingDialog;
    private EditText editTwelfth;
    private KeyboardPanel keyboardPanel;
    /**
     * Remark field of the settlement dialog. submitPurchaseBill copies its text onto the header
     * and onto every detail row, so it holds a usable reference only once that dialog has been
     * built.
     */
    private EditText remarkEdit;
    /**
     * Cart list adapter on homeRecOrder. addNewCartItem and postReportBean hand it the cartItems
     * list itself, so later changes to cartItems appear after a notifyDataSetChanged call without
     * setting the data again.
     */
    private ShopListAdapter adapter;
    /**
     * Top category strip. loadClassTree fills it with cartGoods, the class rows whose id is
     * exactly four characters long.
     */
    private TopNameAdapter adapterHolder;
    private BaseCircleDialog cancelDialog;
    /**
     * Second category strip, fed with selectedSubClasses: the picked top class first, then each
     * sub-class whose id starts with that top class id.
     */
    private TopNameEndAdapter brandAdapter;
    private SupplierBill supplierBill;
    /**
     * Four-column product grid showing detailList. loadProducts and loadProductsByKeyword replace
     * it with a new instance when a query finds nothing, which is why both call
     * setProductClickListener again at their end.
     */
    private ShopEndAdapter productAdapter;
    private RecyclerView listRecycler;
    private RecyclerView countRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * Handle of the wheel picker. showWheelPicker opens nothing while this is non-null and its
     * isAdded() check holds.
     */
    BaseCircleDialog selectDialog;
    /**
     * showWheelPicker presets this to the first entry of the list it shows, or to the empty string
     * when the list is null or empty.
     */
    String selectedValue;
    private EditText searchEdit;
    /**
     * Settlement dialog view holding the amount due, which both payments are checked against.
     * submitPurchaseBill sends its text as djYfMoney.
     */
    private TextView numText;
    /**
     * Header adapter of both supplier pickers. It holds a single TableRow carrying the column
     * titles.
     */
    private TabSelCountAdapter menuAdapter;
    /**
     * Body adapter of both supplier pickers, holding SettlementResponse.SettlementItem rows.
     * refreshSupplierList fills it, and the pickers' item clicks read the tapped row from it.
     */
    private TabSelStockAdapter countAdapter;
    /**
     * Every class row of the local class table, ordered by Asc_desc descending and then by Cls_id
     * ascending. loadClassTree refills it on each call and sorts its rows in state "正常" into
     * cartGoods and cachedGoods.
     */
    private List<ProductCategory> allClasses;
    /***
     * 删除弹窗
     */
    BaseCircleDialog deleteDialog;
    private List<ProductInfo> productInfos;
    /**
     * Row edit keypad, opened by tapping a cart row. Each of its buttons dismisses it and sets
     * this back to null, which lets showPriceEditDialog open the next one.
     */
    private BaseCircleDialog editDialog;
    /**
     * Salesman picker handle. Its close button and a user pick both dismiss it and set it back to
     * null.
     */
    private BaseCircleDialog confirmDialog;
    /**
     * Vertical layout manager of the cart list. The add and reopen paths start a smooth scroll on
     * it after the list changes.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Settlement dialog view holding the price before discount, first set to discount plus amount
     * due. The fee amount watcher starts its sums from it.
     */
    private TextView priceText;
    private KeypadPopup keypadPopup;
    /**
     * Settlement dialog view holding the amount paid so far: the first payment, or the whole due
     * once the second payment has been clamped.
     */
    private TextView yhPriceText;
    /**
     * Settlement dialog view holding the discount. The discount watcher reads the old value from
     * it before writing the new one.
     */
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
    private BaseCircleDialog addShopDialog;
    private TextView productCodeText;
    BaseCircleDialog supplierDialog;
    private BaseCircleDialog shopOrderFormDialog;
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
    /**
     * Cached DAO for the payment account table. syncTableData and handleSyncPage fetch it from the
     * session on first use, and clearDaoCaches drops it when a sync ends, so each sync starts from
     * the session again. The other table DAO fields below follow the same cycle.
     */
    private Sk_Zh_InfoDao skZhInfoDao;
    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;
    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;
    private BaseCircleDialog priceDialog;
    private Pro_Cls_InfoDao proClsInfoDao;
    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;
    @BindView(R.id.money_tk)
    Button money_tk;
    /**
     * Name field of whichever add-product dialog was built last. Both add dialogs and
     * loadProductDetail write into this same field reference.
     */
    private EditText shopNameEdit;
    /**
     * Product DAO cached only for the sync. The grid and code lookup paths fetch their own DAO
     * from the session instead of reading this field.
     */
    private V_mall_pro_infoDao mallProInfoDao;
    /**
     * Barcode field of the add dialog built last. requestProductId writes the generated product
     * code into it, and both dialogs send its text as proId.
     */
    private EditText barcodeEdit;
    private Color_InfoDao colorInfoDao;
    /**
     * Shows the name of the class picked in the category tree. The full add dialog requires it to
     * be non-empty in addition to checking classId.
     */
    private EditText categoryEdit;
    private Size_InfoDao sizeInfoDao;
    /**
     * Settlement dialog view holding what is still unpaid after both payments. Both submit buttons
     * refuse to send while it parses below zero.
     */
    private TextView sizeText;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    @BindView(R.id.qel_query)
    ImageView qelQuery;
    /**
     * Retail price field, sent as salePrice. loadProductDetail prefills it from a lookup.
     */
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
    /**
     * Unit field, filled either by the wheel picker from DictionaryLists.unitNames or by a lookup.
     * Both add dialogs require it.
     */
    private EditText unitEdit;
    @BindView(R.id.shop_all)
    Button shopAll;
    @BindView(R.id.shop_all_lin)
    LinearLayout shopAllLin;
    @BindView(R.id.shop_djcx)
    Button shop_djcx;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    /**
     * Main supplier field of the full add dialog. showSupplierDialog(SettlementResponse) writes
     * the picked supplier's name into it and the supplier's id into gysId.
     */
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
    /**
     * Sent as proAddress on a full add.
     */
    private EditText editFirst;
    /**
     * Sent as ascDesc, the column the product grid orders by (Asc_desc descending).
     */
    private EditText editSecond;
    /**
     * Filled by the wheel picker from DictionaryLists.measureTypes and sent as priceWay.
     */
    private EditText editNinth;
    /**
     * Sent as zbm on a full add, and copied to zbmCode in the local product record.
     */
    private EditText domainEdit;
    /**
     * In-price field of the full add dialog. It is sent as inPrice unless a lookup result
     * overrides it.
     */
    private EditText editEleventh;
    private BaseCircleDialog numberDialog;
    /**
     * Color id put on every cart row built here, both new rows and rows rebuilt from a reopened
     * bill.
     */
    private String defaultCode = "001";
    /**
     * Size id put on the same rows as defaultCode.
     */
    private String defaultCode2 = "001";
    /**
     * Row count of each local product page, used both for the first page and for load-more
     * offsets.
     */
    int pageSize = ApiConstants.pageSize;
    /**
     * pageNo is shared by the plain product list and the keyword searches. Keyword searches reset
     * it to 1.
     *
     * pageNo and colorDisabled both start from ApiConstants and are reset to 1 by but_updata
     * before each sync. colorDisabled is sent with every table request.
     *
     * pageNo is set back to 1 on every class pick, so paging always restarts with the new class.
     */
    int pageNo = ApiConstants.startPage;
    /**
     * Uppercase layout of the 30-key search pad: 26 letters, then the case, layout, clear and
     * confirm keys. The key handler tells the four layouts apart by the entries at index 0 and
     * index 11, which here are Q and S.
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
     * Digit layout with uppercase letters: ten digits and a point, then the letters from S to M,
     * then the four control keys. Index 0 is therefore 1 and index 11 is S.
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
     * Digit layout with lowercase letters. It has the same slots as numpadKeys, so index 0 is 1
     * and index 11 is s.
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
    /**
     * Lowercase letter layout, with q at index 0 and s at index 11.
     */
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
    /**
     * Page size sent with the first request for each table. Every page after the first uses
     * syncPageSize instead.
     */
    int keyColumnsA = ApiConstants.maxRows;
    int colorDisabled = ApiConstants.initialPage;
    /**
     * Holds top-level class rows, not cart lines: loadClassTree appends each class in state "正常"
     * whose id is four characters long. but_updata clears it before a resync so the strip does not
     * list the classes twice.
     */
    private List<ProductCategory> cartGoods = new ArrayList<>();
    /**
     * Class rows in state "正常" whose trimmed id is longer than four characters. loadClassTree and
     * the top-strip click match them to a top class by the first four characters of the id.
     */
    private List<ProductCategory> cachedGoods = new ArrayList<>();
    private List<ProductCategory> goodsBuffer = new ArrayList<>();
    /**
     * Class id of the current top-level pick. The top-strip click loads products by it.
     */
    private String keyword = "";
    /**
     * Holds a class id, not a supplier: the class whose products the grid shows. Load-more and
     * saveProduct reload by it, and the quick-add dialog sends it as clsId.
     */
    private String supplierId = "";
    /**
     * Products currently in the grid. A first-page load clears and refills it, load-more appends
     * to it, and refreshProductPrices rewrites each entry's defaultPrice in place.
     */
    private List<ProductInfo> detailList = new ArrayList<>();
    /**
     * The bill lines. refreshTotals, the settle buttons, submitPurchaseBill and the row edit paths
     * all work on this one list, and the cart adapter shows it directly.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();
    /**
     * Category items whose id has four characters. buildCategoryTree refills it on each call.
     */
    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {
        {

        }
    };
    /**
     * Category items whose id has six characters.
     */
    List<CategoryItem> levelTwoList = new ArrayList<CategoryItem>() {
        {

        }
    };
    /**
     * Category items whose id has eight characters.
     */
    List<CategoryItem> levelThreeList = new ArrayList<CategoryItem>() {
        {

        }
    };
    /**
     * 0 while the on-screen search keys are visible and 1 while they are hidden. key_button flips
     * it.
     */
    private int keyBoardHidden = 0;
    /**
     * Sum of proNum over all cart rows. Each refreshTotals call rebuilds it from zero.
     */
    int cartTotalCount = 0;
    private boolean isPos = false;
    // 0 采购进货, 1 采购退货
    /**
     * inOutType is 0 for purchase-in and 1 for return. It decides which of money_jzshrk or
     * money_tk is visible.
     *
     * 0 selects the purchase-into-stock wording, and any other value selects the
     * return-out-of-stock wording. The fields and arithmetic are the same for both.
     *
     * 0 means an inbound bill, which uses the in_* actions and direction "1". Any other value uses
     * the it_* actions and direction "-1".
     */
    private int inOutType = 0;
    /**
     * Id of the salesman sent with the bill. It starts as the stored user_id, is replaced by a
     * pick in showSalesmanDialog, and clearCart sets it back to the stored user_id.
     */
    private String userId = "";
    String stateCode = "00";
    private String billCodes = "";
    private String supplierIds = "";
    /**
     * Page counter shared by the bill list and both supplier pickers. Each query that starts over
     * sets it to 1, and each load-more adds 1.
     */
    int currentPage = ApiConstants.startPage;
    int billPageSize = ApiConstants.billPageSize;
    private List<SupplierBill.BillDetail> supplierItems = new ArrayList<>();
    String searchKey = "";
    private List<ReportPage.ReportOrder> reportItems = new ArrayList<>();
    /**
     * Empty until a supplier row is picked, when it receives that supplier's id.
     *
     * The same bill number is sent on the header and on every detail row.
     */
    String billNo = "";
    ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * Dims what lies behind the dialog at half strength. It goes through getDialog(), so it works
     * only once the dialog fragment has created its Dialog, which is why each dialog calls it from
     * onCreateBodyView.
     */
    final void dimDialog(BaseCircleDialog dialog2) {
        Window window = dialog2.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }

    /**
     * Sets up the screen once the layout is bound: the default query dates, the bill kind from the
     * intent, the stored shop and user labels, the refresh layouts, the three product lists, the
     * on-screen search keys and the bill list. It ends by starting the table sync.
     */
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    protected void initView() {
        // The bill query range defaults to today, from 00:00:01 to 23:59:59, and the query sends
        // these label texts unchanged.
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        ed_start_time.setText(start_time);
        ed_over_time.setText(over_time);
        // getStringExtra returns null when cgOrTh is absent, and equals on null throws, so the
        // caller must always pass this extra. Any value other than "0" opens a return bill.
        if (getIntent().getStringExtra("cgOrTh").equals("0")) {
            inOutType = 0;
            tx_typeState.setText("采购进货单");
            money_jzshrk.setText("采购入库");
        } else {
            inOutType = 1;
            tx_typeState.setText("采购退货单");
            money_jzshrk.setText("退货出库");
        }
        // The print switch starts on when no print_xp value has been stored yet.
        if (Hawk.contains("print_xp")) { // 小票打印开关, 默认开启
            boolean print_xp = (Boolean) Hawk.get("print_xp");
            swi_check.setChecked(print_xp);
        } else {
            swi_check.setChecked(true);
        }

        // Each label is written only when its stored value exists and is not empty; otherwise the
        // layout's own text stays.
        if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
            String shop_name = (String) Hawk.get("shop_name");
            tx_shopaddress.setText("门店:" + shop_name);// 当前门店名字
        }
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
            String area_name = (String) Hawk.get("user_name");
            tx_usersyy.setText("建单员工:" + area_name);// 当前编辑人名字
            tx_userywyg.setText("业务员工:" + area_name);
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            userId = (String) Hawk.get("user_id");// 当前编辑人ID
        }

        // The product grid only pages forward; pull-to-refresh is turned off.
        refreshlayouts.setEnableRefresh(false);
        clsfooter.setTextSizeTitle(9.0F);
        clter_djcx.setTextSizeTitle(9.0F);
        clssretop.setTextSizeTime(9.0F);
        clssretop.setTextSizeTitle(9.0F);
        // Each load-more adds one to pageNo and appends that page of the class held in supplierId.
        // finishLoadMore is called right away because the query reads the local database
        // synchronously. With a page size of 20, pageNo 3 reads from offset 40, which is rows 41
        // to 60.
        refreshlayouts.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageNo += 1;
                loadProducts(supplierId, pageSize, pageNo, true);
                refreshlayouts.finishLoadMore(true);
            }
        });
        // Bill list paging: a pull sets currentPage to 1 and a load-more adds 1. Then
        // queryTradeList runs once for each checked state radio, using that radio's label.
        // queryTradeList appends when currentPage is above 1 and replaces the rows otherwise.
        refuts_djcx.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                new ReportPostBean();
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
                refuts_djcx.finishRefresh(true);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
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
                refuts_djcx.finishLoadMore(true);
            }
        }); // 单据查询
        // 订单列表
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        homeRecOrder.setLayoutManager(layoutManager);
        // The cart adapter starts without data; addNewCartItem and postReportBean later hand it
        // cartItems.
        adapter = new ShopListAdapter(this);
        homeRecOrder.setAdapter(adapter);

        // Empty view shown while the cart has no rows.
        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "无进货商品~");
        adapter.setEmptyView(adpnull);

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
        // Products are shown four to a row.
        GridLayoutManager linearLayoutManager4 = new GridLayoutManager(this, 4);
        linearLayoutManager4.setOrientation(RecyclerView.VERTICAL);
        homeEndList3Rec.setLayoutManager(linearLayoutManager4);
        productAdapter = new ShopEndAdapter(this);
        homeEndList3Rec.setAdapter(productAdapter);
        View adpnulls = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.cgnull, "暂无商品~");
        productAdapter.setEmptyView(adpnulls);

        LinearLayoutManager linearLayoutManagerkey2 = new LinearLayoutManager(this);
        linearLayoutManagerkey2.setOrientation(RecyclerView.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(linearLayoutManagerkey2);

        // 搜索用的屏幕键盘
        GridLayoutManager linearLayoutManagerkey = new GridLayoutManager(this, 10);
        // Ten columns, so each 30-key layout fills three rows.
        linearLayoutManagerkey.setOrientation(RecyclerView.VERTICAL);
        keyBord.setLayoutManager(linearLayoutManagerkey);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(this);
        // The pad opens on the uppercase layout.
        shop_listAdapter2.setNewData(upperKeys);
        keyBord.setAdapter(shop_listAdapter2);
        shop_listAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                List data = adapter.getData();
                // Only taps on a key's top_english view are handled, and the key's own label
                // decides the action.
                if (view.getId() == R.id.top_english) {
                    TextView category_name = view.findViewById(R.id.top_english);
                    String english_v = category_name.getText().toString();
                    if (english_v.equals("a/A")) { // 切换大小写
                        // The case key keeps the letters-or-digits choice and flips only the case.
                        // Uppercase letters go to lowercase and back, symbolKeys goes to
                        // numpadKeys, and numpadKeys goes to symbolKeys.
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.setNewData(lowerKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.setNewData(upperKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(numpadKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(symbolKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        }
                    } else if (english_v.equals("切换")) { // 切换字母/数字键盘
                        // The layout key keeps the case and swaps letters for digits. upperKeys
                        // goes to numpadKeys, lowerKeys to symbolKeys, symbolKeys back to
                        // lowerKeys, and numpadKeys back to upperKeys.
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.setNewData(numpadKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.setNewData(symbolKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(lowerKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(upperKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        }
                    } else if (english_v.equals("清除")) {
                        // Clearing the field fires the TextWatcher below, which reloads the first
                        // page of the current class.
                        edQueryShop.setText("");
                    } else if (english_v.equals("确认")) {
                        // A leading point searches product ids that contain the rest of the text,
                        // so ".123" matches Pro_id like %123%. Other text that is not all digits
                        // searches Pym, so "abc" matches Pym like %abc%. An all-digit code is not
                        // searched here, and empty text reloads the current class.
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
                        // Any other key appends its label and moves the cursor to the end, so the
                        // next key also lands at the end.
                        edQueryShop.setText(
                                edQueryShop.getText().toString() + english_v
                        );
                        edQueryShop.setSelected(true);
                        String s = edQueryShop.getText().toString();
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
                // Repeats the confirm key's search on every change, so the grid follows the text
                // as it is typed. All-digit text leaves the grid as it was.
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
                    // pageNo is passed as it stands, but a non-append load ignores it and always
                    // reads the first page.
                    loadProducts(supplierId, pageSize, pageNo, false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Deletes the character before the cursor. At position 0 nothing is deleted.
        qelQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得编辑框文字，如果长度大于0，则删除光标前一个字符
                String s = edQueryShop.getText().toString();
                if (s.length() > 0) {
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
        // Bill rows list. bindOrderButtons attaches its button handlers after each list request.
        djAdapter = new OrderRowAdapter(this);
        home_end_list_djcx.setAdapter(djAdapter);
        // Every time the screen opens, the sync chain starts again at the payment account table.
        syncSkZhInfo();
    }
    private List<ProductCategory> tempGoods = new ArrayList<>();


    private boolean isRefreshing;
    /**
     * True means the next digit on the row edit keypad replaces the shown number instead of
     * extending it. Opening that keypad, clearing it, or deleting down to its last digit sets it.
     */
    private boolean isFirstLoad = false;

    private T_Gys_Pro_PriceDao priceDao;
    /**
     * Name of the bill's supplier. The settle buttons require it to be non-empty, and the
     * settlement dialog shows it.
     */
    private String dateRange = "";
    /**
     * Page size for the supplier list and bill list requests. The bill query entry points set it
     * to 30.
     */
    int pageSize2 = ApiConstants.pageSize;

    /**
     * Wires the date labels, the print switch, the hardware-key path of the search field and the
     * bill state radios. It relies on the views that are already bound for initView.
     */
    @Override
    protected void initData() {

        ed_start_time.setOnClickListener(view -> showDatePicker(ed_start_time));
        ed_over_time.setOnClickListener(view -> showDatePicker(ed_over_time));


        // Tapping the row flips the switch and stores the new state, so print_xp always matches
        // what is shown.
        lin_check_xpiao.setOnClickListener((v) -> {
            if (swi_check.isChecked()) {
                swi_check.setChecked(false);
                Hawk.put("print_xp", false);
            } else {
                swi_check.setChecked(true);
                Hawk.put("print_xp", true);
            }
        });
        swi_check.setOnClickListener((v) -> {
            Hawk.put("print_xp", swi_check.isChecked());
        });

        //虚拟键盘，但是屏蔽掉系统默认键盘
        disableSoftInput(edQueryShop);
        // Focus stays on the search field so hardware key events reach the onKey listener below,
        // and TYPE_NULL keeps the system keyboard closed.
        edQueryShop.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            edQueryShop.setInputType(InputType.TYPE_NULL);
        }

        // 监听回车事件
        edQueryShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter triggers a lookup, and the whole field text goes to
                // addProductById. The key press and every other key return false, so the field
                // still handles them.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    addProductById(edQueryShop.getText().toString());
                    return true; // 消费事件，不再继续传播
                }
                return false; // 未处理事件，继续分发
            }
        });

        // Each state radio restarts at page 1 and queries with its own label, which is sent as the
        // state filter exactly as written.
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

        // The labels beside the radios forward taps to them, so a label and its radio run the same
        // query.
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
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0.0F;
    }


    /**
     * One handler for all the bound buttons, dispatched by view id.
     */
    @OnClick({R.id.key_button, R.id.imt_jin_th, R.id.but_djcx,
            R.id.shop_All, R.id.shop_djcx,
            R.id.tx_fh, R.id.img_fh, R.id.but_ywy,
            R.id.but_gys_sel, R.id.but_deleteAll,
            R.id.but_updata, R.id.money_tk, R.id.but_gives,
            R.id.money_jzshrk,R.id.tx_add_shop})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.key_button:
                // Hides or shows the on-screen search keys; keyBoardHidden remembers which state
                // is current.
                if (keyBoardHidden == 0) {
                    keyBord.setVisibility(View.GONE);
                    keyBoardHidden = 1;
                } else {
                    keyBord.setVisibility(View.VISIBLE);
                    keyBoardHidden = 0;
                }
                break;
            case R.id.but_deleteAll:
                // Empties the cart. clearCart then also resets the labels, drops currentBill and
                // clears the bill number, so a reopened bill is no longer linked.
                cartItems.clear();
                adapter.notifyDataSetChanged();
                refreshTotals();
                clearCart();
                break;
            case R.id.but_ywy:
                showSalesmanDialog();
                break;
            case R.id.but_updata:
                // A resync rebuilds the class strips from scratch, so the class lists and the grid
                // are emptied first and both page counters go back to 1.
                cartGoods.clear();
                cachedGoods.clear();
                tempGoods.clear();
                detailList.clear();
                colorDisabled = 1;
                pageNo = 1;
                syncSkZhInfo();
                break;
            case R.id.but_gys_sel:
                // Opens the bill supplier picker with mh_yn true, empty search text and selOrShop
                // 0, so a pick sets billNo and dateRange.
                loadSupplierList(true, false, "", "" + pageSize2, "" + currentPage, false, false, 0);
                break;
            case R.id.money_jzshrk:
                // A supplier pick or a reopened bill sets the supplier name and id together, so
                // either being empty means no supplier has been chosen. The totals are passed as
                // the label texts that refreshTotals wrote.
                if (TextUtils.isEmpty(dateRange)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(billNo)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (cartItems.size() > 0) {
                    showSettlementDialog(tx_total_pro.getText().toString(), tx_yh_prices.getText().toString());
                } else {
                    showConfirmDialog("请先选择商品");
                }
                break;
            case R.id.money_tk:
                // Same checks as the stock-in button. Which of the two buttons is visible depends
                // on inOutType.
                if (TextUtils.isEmpty(dateRange)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(billNo)) {
                    showConfirmDialog("请选择供应商");
                    return;
                }
                if (cartItems.size() > 0) {
                    showSettlementDialog(tx_total_pro.getText().toString(), tx_yh_prices.getText().toString());
                } else {
                    showConfirmDialog("请先选择商品");
                }
                break;

            case R.id.but_gives:
                // Turns the quantity of each checked row into gift count. addToCart leaves only
                // the last touched row checked.
                recalcCheckedItems();
                break;

            case R.id.shop_All:
                // Switches to the product tab: the search field takes focus again and the bill
                // query field is disabled.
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
                // Switches to the bill tab and loads page 1, 30 rows, for the checked state.
                lin_dj_type.setVisibility(View.VISIBLE);
                ed_djcx.setEnabled(true);
                shopAll.setTextColor(Color.parseColor("#333333"));
                shop_djcx.setTextColor(Color.parseColor("#FF6700"));
                cgDjCxLin.setVisibility(View.VISIBLE);
                shopAllLin.setVisibility(View.GONE);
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
            case R.id.but_djcx:
                // Reruns the bill query from page 1 with 30 rows.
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
                // Toggling asks for the permission of the kind being switched to; without it the
                // bill kind and buttons stay as they were. Going from purchase-in (0) needs the
                // return permission, and going from return (1) needs the purchase-in permission.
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
                // Both the back arrow and its label close the screen; nothing in the cart is
                // saved.
                finish();
                break;

            case R.id.tx_add_shop:
                // Opens the full new-product form.
                showAddShopDialog();
                break;
        }
    }



    /**
     * Builds a bill list request from the query text, the two date labels and the paging counters,
     * with state set to the radio label. Page 1 replaces the shown rows and any later page
     * appends, because isRefirsh is currentPage > 1.
     */
    private void queryTradeList(String type) {
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
        baoBiaoPostBean.pageSize = pageSize2 + "";
        baoBiaoPostBean.nowPage = currentPage + "";
        baoBiaoPostBean.startTime = ed_start_time.getText().toString() + "";
        baoBiaoPostBean.overTime = ed_over_time.getText().toString() + "";
        // mallId is left unset when no shop id is stored.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");
        }
        // mhYn is always Y and oper is always TRADE_LIST_ALL for the bill list.
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.state = type;
        baoBiaoPostBean.oper = "TRADE_LIST_ALL";

        loadBillList(baoBiaoPostBean, ApiConstants.getInTradeData, false, currentPage > 1);
    }


    /**
     * Keeps the system keyboard from opening on focus. On API 11 and later it calls
     * setShowSoftInputOnFocus(false) through reflection and then tries the name
     * setSoftInputShownOnFocus. A name that getMethod cannot find is skipped silently, so the
     * field keeps its default behaviour when neither exists. On older versions it sets TYPE_NULL
     * instead.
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
        // Starts the sync chain. Unlike syncTableData, the first payment account request always
        // sends a fixed early change time instead of reading one from the local rows.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
        sk_zh_infoDao.queryBuilder();
        String chg_time = "1900-02-03 04:05:21";

        // Requests the first page of the table, keyColumnsA rows at page number colorDisabled. The
        // reply goes to handleSyncPage, which continues the chain.
        requestTableData("SK_ZH_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载收款账户");

    }

    /**
     * 按表名取本地记录的变更时间，再从服务器请求该表的数据。
     *
     * @param table_name 当前正在处理的库表名。
     */
    private void syncTableData(String table_name, Dialog dialog) {
        // Sends the first request for one table. The change time sent is the chgTime of the first
        // row returned by an unordered query capped at five rows, or the fixed default when the
        // local table is empty. The dialog argument is not used here.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String chg_time = "1995-02-03 04:05:21";

        switch (table_name) {
            case "SK_ZH_INFO":
                if (skZhInfoDao == null) {
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }

                // limit(5) only caps the read; only the first row's chgTime is used.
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

                QueryBuilder<ColorInfo> color_infoQueryBuilder = colorInfoDao.queryBuilder();
                color_infoQueryBuilder.limit(5);
                List<ColorInfo> colorList = color_infoQueryBuilder.list();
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
            case "USER_INFO": //业务员
                // Users are not matched by change time. The local table is emptied and reloaded in
                // full, with the default time, on every sync.
                daoSession.getUserInfoDao().deleteAll();
                requestTableData("USER_INFO", keyColumnsA + "", colorDisabled + "", true, chg_time + "", "正在下载用户信息");
                break;
        }
    }
    /**
     * Last product lookup result from loadProductDetail. The full add dialog copies pfPrice,
     * inPrice and imagePath from its first product when it saves.
     */
    private ProductListResponse cartSwipeHelper;
    private BaseCircleDialog popupView;
    private BaseCircleDialog extraPopupView;
    private String selectedText;
    private EditText inputEdit;
    /**
     * Page size for every page after a table's first.
     */
    int syncPageSize = ApiConstants.syncPageSize;
    /**
     * Rows of the second strip: the picked top class first, then its sub-classes.
     */
    private List<ProductCategory> selectedSubClasses = new ArrayList<>();
    // 购物车
    private List<ProductInfo> pendingItems;
    /**
     * Supplier id used for price lookups. loadSupplierDetail sets it for the bill's supplier, and
     * the new-product supplier picker sets it too. While it is non-empty, each product load
     * reprices the grid through refreshProductPrices.
     */
    private String gysId = "";


    // Stores one downloaded page of a table, then asks for its next page or moves on to the next table
    private void handleSyncPage(String body,String ref_time, final String tbName,final Dialog loadingDialog) {
        // colorDisabled is one page counter shared by every table, so each table resets it to 1
        // before handing over; otherwise the next table would start mid-way. Tables run in two
        // chains: SK_ZH_INFO, PRO_CLS_INFO, V_MALL_PRO_INFO, USER_INFO, T_GYS_PRO_PRICE, and COLOR_INFO,
        // SIZE_INFO, PRO_COLOR_SIZE_INFO, T_GYS_PRO_PRICE. Both go on from T_GYS_PRO_PRICE to
        // V_PRO_UNIT, which ends the sync.
        Gson gson = new Gson();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        // Each reply is decoded into the table's response type and written with
        // insertOrReplaceInTx before the page check, so the last page is stored too. The total
        // page count is read from the first item. Starting from page 1 with a count of 3, pages 1
        // and 2 each add one and request the next, and page 3 matches, resets colorDisabled and
        // starts the next table. An empty page also ends the table.
        switch (tbName) {
            case "PRO_CLS_INFO":
                if (proClsInfoDao == null) {
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }
                ProductCategoryListResponse proClsInfoBody = gson.fromJson(body,ProductCategoryListResponse.class);
                proClsInfoDao.insertOrReplaceInTx(proClsInfoBody.items);
                if (proClsInfoBody.items.size() >0){
                    // getPageCount must be numeric text, or parseInt throws and the chain stops on
                    // this page.
                    int isAll = Integer.parseInt(proClsInfoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("V_MALL_PRO_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        // Later pages use syncPageSize and the same change time as the first
                        // request, and the title shows progress as page/total.
                        requestTableData("PRO_CLS_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载商品分类"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("V_MALL_PRO_INFO", loadingDialog);
                }

                break;
            case "V_MALL_PRO_INFO":
                if (mallProInfoDao == null) {
                    mallProInfoDao = daoSession.getVMallProInfoDao();
                }
                ProductInfoListResponse pro_infoBody = gson.fromJson(body,ProductInfoListResponse.class);
                mallProInfoDao.insertOrReplaceInTx(pro_infoBody.items);
                if (pro_infoBody.items.size() >0){
                    int isAll = Integer.parseInt(pro_infoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("USER_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("V_MALL_PRO_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载商品信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("USER_INFO", loadingDialog);
                }

                break;
            case "USER_INFO":
                // USER_INFO shows no page total in its title. It keeps asking while the current
                // page differs from the reported count, and an empty page also ends it.
                UserAccountListResponse userBody = gson.fromJson(body, UserAccountListResponse.class);
                daoSession.getUserInfoDao().insertOrReplaceInTx(userBody.items);
                if (userBody.items.size() > 0 && colorDisabled != Integer.parseInt(userBody.items.get(0).getPageCount())) {
                    colorDisabled++;
                    requestTableData("USER_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载用户信息"+colorDisabled);
                } else {
                    colorDisabled = 1;
                    syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                }
                break;
            case "T_GYS_PRO_PRICE":
                // Supplier prices lead on to V_PRO_UNIT in either chain.
                if (priceDao == null) {
                    priceDao = daoSession.getGysProPriceDao();
                }
                SupplierProductPriceListResponse t_Gys_pro_priceBody = gson.fromJson(body,SupplierProductPriceListResponse.class);
                priceDao.insertOrReplaceInTx(t_Gys_pro_priceBody.items);
                if (t_Gys_pro_priceBody.items.size() >0){
                    int isAll = Integer.parseInt(t_Gys_pro_priceBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("V_PRO_UNIT", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("T_GYS_PRO_PRICE", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载供应商商品信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("V_PRO_UNIT", loadingDialog);
                }

                break;
            case "SK_ZH_INFO":
                // Payment accounts are the first table and lead on to the class table.
                if (skZhInfoDao == null) {
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }
                PaymentAccountListResponse sk_zhBody = gson.fromJson(body,PaymentAccountListResponse.class);
                skZhInfoDao.insertOrReplaceInTx(sk_zhBody.items);
                if (sk_zhBody.items.size() >0){
                    int isAll = Integer.parseInt(sk_zhBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("PRO_CLS_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("SK_ZH_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载收款账户"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("PRO_CLS_INFO", loadingDialog);
                }
                break;
            case "COLOR_INFO":
                // Colors lead on to sizes.
                if (colorInfoDao == null) {
                    colorInfoDao = daoSession.getColorInfoDao();
                }
                ColorInfoListResponse color_info = gson.fromJson(body,ColorInfoListResponse.class);
                colorInfoDao.insertOrReplaceInTx(color_info.items);
                if (color_info.items.size() >0){
                    int isAll = Integer.parseInt(color_info.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("SIZE_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("COLOR_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载门颜色信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("SIZE_INFO", loadingDialog);
                }
                break;
            case "SIZE_INFO":
                // Sizes lead on to color-size pairs.
                if (sizeInfoDao == null) {
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }
                ProductSizeListResponse size_infoBody = gson.fromJson(body,ProductSizeListResponse.class);
                sizeInfoDao.insertOrReplaceInTx(size_infoBody.items);
                if (size_infoBody.items.size() >0){
                    int isAll = Integer.parseInt(size_infoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("PRO_COLOR_SIZE_INFO", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("SIZE_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载尺码信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("PRO_COLOR_SIZE_INFO", loadingDialog);
                }
                break;
            case "PRO_COLOR_SIZE_INFO":
                // Color-size pairs lead on to supplier prices.
                if (proColorSizeInfoDao == null) {
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                ProductColorSizeListResponse pro_color_size_infoBody = gson.fromJson(body,ProductColorSizeListResponse.class);
                proColorSizeInfoDao.insertOrReplaceInTx(pro_color_size_infoBody.items);
                if (pro_color_size_infoBody.items.size() >0){
                    int isAll = Integer.parseInt(pro_color_size_infoBody.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                    }else {
                        colorDisabled++;
                        requestTableData("PRO_COLOR_SIZE_INFO", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载颜色尺码信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    syncTableData("T_GYS_PRO_PRICE", loadingDialog);
                }
                break;
            case "V_PRO_UNIT":
                // Multi-unit rows are the last table. Its final page, or an empty page, resets the
                // counter, drops the cached DAOs, closes the loading dialog and builds the class
                // strips, which also loads the first product page.
                if (proUnitDao == null) {
                    proUnitDao = daoSession.getVProUnitDao();
                }
                ProductUnitPriceListResponse pro_more_unit = gson.fromJson(body,ProductUnitPriceListResponse.class);
                proUnitDao.insertOrReplaceInTx(pro_more_unit.items);
                if (pro_more_unit.items.size() >0){
                    int isAll = Integer.parseInt(pro_more_unit.items.get(0).getPageCount());
                    if (colorDisabled == isAll) {//说明数据已经全部同步完毕
                        colorDisabled = 1;
                        clearDaoCaches();
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        loadClassTree();

                    }else {
                        colorDisabled++;
                        requestTableData("V_PRO_UNIT", syncPageSize+"", colorDisabled+"", true, ref_time+"","正在下载多单位信息"+colorDisabled+"/"+isAll);
                    }
                }else {
                    colorDisabled = 1;
                    clearDaoCaches();
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    loadClassTree();

                }

                break;
            default:
                break;
        }
    }

    /**
     * Drops the cached DAO references so the next sync fetches them from the session again;
     * priceDao is cleared along with them.
     */
    private void clearDaoCaches() {
        skZhInfoDao = null;
        proClsInfoDao = null;
        mallProInfoDao = null;
        colorInfoDao = null;
        sizeInfoDao = null;
        proColorSizeInfoDao = null;
        proUnitDao = null;
        priceDao = null;
    }
    /**
     * Builds the two category strips from the local class table and loads the first product page
     * of the first top class. Only rows in state "正常" are kept. An id exactly four characters long
     * is top level, and an id whose trimmed length exceeds four is a sub-class. The click
     * listeners of both strips are set again on every call.
     */
    private void loadClassTree() {

        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
        QueryBuilder<ProductCategory> queryBuilder = pro_cls_infoDao.queryBuilder();
        queryBuilder.orderDesc(Pro_Cls_InfoDao.Properties.Asc_desc);
        queryBuilder.orderAsc(Pro_Cls_InfoDao.Properties.Cls_id);
        allClasses = queryBuilder.list();
        if (allClasses.size() >0){
            for (int i =0;i < allClasses.size(); i++ ){
                if (allClasses.get(i).getState().equals("正常")){
                    // The two length checks differ: an untrimmed length of exactly four makes a
                    // top class, and a trimmed length above four makes a sub-class. So "0101" is
                    // top level and "010102" belongs under it.
                    if (allClasses.get(i).getClsId().length() == 4){
                        cartGoods.add(allClasses.get(i));
                    }else if (allClasses.get(i).getClsId().trim().length() > 4){
                        cachedGoods.add(allClasses.get(i));
                    }
                }
            }
        }
        // The first top class starts selected, together with every sub-class whose first four id
        // characters equal its id. With no top classes nothing is preselected and supplierId keeps
        // its old value.
        if (cartGoods.size() >0){
            cartGoods.get(0).checked = true;
            keyword = cartGoods.get(0).getClsId();
            selectedSubClasses = new ArrayList<>();
            selectedSubClasses.add(cartGoods.get(0));
            supplierId =  cartGoods.get(0).getClsId().trim();
            if (cachedGoods.size() >0){
                String cls_id;
                for (int i=0;i<cachedGoods.size();i++){
                    if (cachedGoods.get(i).getClsId().trim().length() >4){
                        cls_id = cachedGoods.get(i).getClsId().substring(0,4);
                        if (cls_id.equals(cartGoods.get(0).getClsId())){
                            selectedSubClasses.add(cachedGoods.get(i));
                        }
                    }

                }
            }
        }
        adapterHolder.setNewData(cartGoods);
        adapterHolder.notifyDataSetChanged();
        brandAdapter.setNewData(selectedSubClasses);
        brandAdapter.notifyDataSetChanged();
        // Loads the first page for the preselected class; a non-append load ignores pageNo.
        loadProducts(supplierId,pageSize,pageNo,false);
        adapterHolder.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a top class rebuilds the second strip from that class and its
                // sub-classes, marks only the matching top class, restarts paging and loads that
                // class's own products.
                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                selectedSubClasses.clear();
                selectedSubClasses.add(cls_info);
                keyword = cls_info.getClsId();
                supplierId = cls_info.getClsId();
                String cls_id;
                if (cartGoods.size() >0){
                    for (int i=0;i<cartGoods.size();i++){
                        // A class counts as picked only when both id and name match, so two rows
                        // that share an id are told apart by name.
                        if (cls_info.getClsId().equals(cartGoods.get(i).getClsId()) && cls_info.getClsName().equals(cartGoods.get(i).getClsName())){
                            cartGoods.get(i).checked = true;
                        }else {
                            cartGoods.get(i).checked = false;
                        }
                    }
                }
                if (cachedGoods.size() >0){
                    for (int i=0;i<cachedGoods.size();i++){
                        cls_id = cachedGoods.get(i).getClsId().substring(0,4);
                        if (cls_id.equals(cls_info.getClsId())){
                            // Sub-classes of the new pick start unmarked.
                            cachedGoods.get(i).checked = false;
                            selectedSubClasses.add(cachedGoods.get(i));
                        }
                    }
                }
                brandAdapter.setNewData(selectedSubClasses);
                brandAdapter.notifyDataSetChanged();
                pageNo = 1;
                loadProducts(keyword,pageSize,pageNo,false);
                adapter.notifyDataSetChanged();
            }
        });

        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking in the second strip loads that class from page 1 and marks only the
                // matching row. The picked class may be the top class itself, which sits at the
                // front of the list.
                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                supplierId = cls_info.getClsId();
                if (selectedSubClasses.size()>0){
                    for (int i=0;i<selectedSubClasses.size();i++){
                        if (cls_info.getClsId().equals(selectedSubClasses.get(i).getClsId()) && cls_info.getClsName().equals(selectedSubClasses.get(i).getClsName())){
                            selectedSubClasses.get(i).checked = true;
                        }else {
                            selectedSubClasses.get(i).checked = false;
                        }
                    }
                }

                pageNo = 1;
                loadProducts(supplierId,pageSize,pageNo,false);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Reads products of one class from the local table, Asc_desc descending. With isrefireh it
     * appends page no_page at offset page_size*(no_page-1), so page 3 of 20 starts at row 41;
     * otherwise the first page_size rows replace detailList. Only rows in state "正常" are kept, so
     * a page can show fewer than page_size, and each kept row's defaultPrice starts at its in
     * price.
     */
    private void loadProducts(final String clsid, final int page_size, final int no_page, final boolean isrefireh) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao pro_infoDao = daoSession.getVMallProInfoDao();
        if (isrefireh){
            QueryBuilder<ProductInfo> builder = pro_infoDao.queryBuilder();
            builder.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            builder.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            builder.offset(page_size * (no_page - 1));
            builder.limit(page_size);
            pendingItems = builder.list();
            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        pendingItems.get(i).defaultPrice = pendingItems.get(i).getInPrice();
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }else {
            QueryBuilder<ProductInfo> builder = pro_infoDao.queryBuilder();
            builder.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            builder.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            // No offset is applied here, so no_page has no effect on a first-page load.
            builder.limit(page_size);
            pendingItems = builder.list();
            // detailList is cleared only after the new query has run, so the grid list is emptied
            // and refilled in one step.
            detailList.clear();
            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        // A line's price starts at the in price (the picked supplier's price
                        // replaces it where one applies); the item click parses it.
                        pendingItems.get(i).defaultPrice = pendingItems.get(i).getInPrice();
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }

        if (detailList.size() >0){
            // Repricing runs only once a supplier is known; until then defaultPrice stays at the
            // in price.
            if (!TextUtils.isEmpty(gysId)) refreshProductPrices();
            productAdapter.setNewData(detailList);
            productAdapter.notifyDataSetChanged();
        }else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(this,R.mipmap.cgnull,"暂无商品~");
            // An empty result swaps in a fresh adapter with the empty view, so the listener is
            // attached again below.
            productAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(productAdapter);
            productAdapter.setEmptyView(adpnull);
        }

        setProductClickListener();
    }

    /**
     * Handles taps on a product tile, and a supplier must be picked first. If the cart already has
     * a row for this product with a price above zero, the product is added with the first unit
     * name from the multi-unit table, or with none. Otherwise a product whose defaultPrice is zero
     * opens the price and quantity dialog, and any other product is added with no unit name, which
     * always makes a new row.
     */
    private void setProductClickListener() {
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_ping){
                    if (TextUtils.isEmpty(tx_gys_name.getText().toString())){
                        showConfirmDialog("请选择供应商");
                        return;
                    }
                    if (TextUtils.isEmpty(billNo)){
                        showConfirmDialog("请选择供应商");
                        return;
                    }
                    ProductInfo pro_info = (ProductInfo) adapter.getData().get(position);
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                    QueryBuilder<ProductUnitPrice> builder = v_pro_unitDao.queryBuilder();
                    builder.where(V_Pro_UnitDao.Properties.Pro_id.eq(pro_info.getProId()));
                    // Unit rows of the product; only the first unit's name is used.
                    List<ProductUnitPrice> list = builder.list();
                    if (cartItems.size() >0 ){
                        for (int i=0;i<cartItems.size();i++){
                            if (!TextUtils.isEmpty(cartItems.get(i).proId) && cartItems.get(i).proId.equals(pro_info.getProId())){
                                // proPrice must be numeric text, or valueOf throws.
                                float pro_price = Float.valueOf(cartItems.get(i).proPrice);
                                if (pro_price > 0f){
                                    if (list.size()>0){
                                        addToCart(pro_info,list.get(0).getUnitName(),0);
                                    }else {
                                        addToCart(pro_info,"",0);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // defaultPrice must hold numeric text. The product loaders set it from the in
                    // price, and refreshProductPrices may replace it.
                    float in_price = Float.valueOf(pro_info.defaultPrice);
                    if (in_price == 0f) {
                        showAddProductDialog(pro_info);
                    }else {
                        addToCart(pro_info,"",0);
                    }

                }
            }
        });
    }

    /**
     * Searches all local products regardless of class: pymOrpid 1 matches Pym containing the text,
     * and 0 matches Pro_id containing it. The callers shown pass isrefireh false, which reads the
     * first page_size matches, unordered, and replaces detailList with those in state "正常".
     */
    private void loadProductsByKeyword(final String clsid, final int page_size, final int no_page, final boolean isrefireh,final int pymOrpid) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao pro_infoDao = daoSession.getVMallProInfoDao();
        if (isrefireh){
            if (pymOrpid == 1){
                QueryBuilder builder = pro_infoDao.queryBuilder();
                builder.where(V_mall_pro_infoDao.Properties.Pym.like("%"+clsid+"%"));
                builder.offset(page_size * no_page);
                builder.limit(no_page);
                pendingItems = builder.list();
            }else {
                QueryBuilder builder = pro_infoDao.queryBuilder();
                builder.where(V_mall_pro_infoDao.Properties.Pro_id.like("%"+clsid+"%"));
                builder.offset(page_size * no_page);
                builder.limit(no_page);
                pendingItems = builder.list();
            }

            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }else {
            if (pymOrpid == 1){
                QueryBuilder builder = pro_infoDao.queryBuilder();
                builder.where(V_mall_pro_infoDao.Properties.Pym.like("%"+clsid+"%"));
                builder.limit(page_size);
                pendingItems = builder.list();
            }else {
                QueryBuilder builder = pro_infoDao.queryBuilder();
                builder.where(V_mall_pro_infoDao.Properties.Pro_id.like("%"+clsid+"%"));
                builder.limit(page_size);
                pendingItems = builder.list();
            }
            detailList.clear();
            if (pendingItems.size()>0){
                for (int i=0;i<pendingItems.size();i++){
                    if (pendingItems.get(i).getState().equals("正常")){
                        detailList.add(pendingItems.get(i));
                    }
                }
            }
        }

        if (detailList.size() >0){
            // Priced as loadProducts prices its pages.
            for (ProductInfo p : detailList) p.defaultPrice = p.getInPrice();
            if (!TextUtils.isEmpty(gysId)) refreshProductPrices();
            productAdapter.setNewData(detailList);
            productAdapter.notifyDataSetChanged();
        }else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(this,R.mipmap.cgnull,"暂无商品~");
            productAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(productAdapter);
            productAdapter.setEmptyView(adpnull);
        }
        setProductClickListener();
    }
    // Purchase screen: the cart list, the price and quantity entry dialog, and the totals shown below the list.

    private List<ProductCategory> supplierGoods = new ArrayList<>();
    /**
     * Panel that builds the sync loading dialog. Once it exists, requestTableData also updates the
     * dialog title through KeyboardPanel.setLoadingTitle.
     */
    private KeyboardPanel commonDialogView;
    /**
     * The keypad popup opened last. Each tap on a settlement amount field creates a new one.
     */
    private KeypadPopup cacheHelper;

    /**
     * Price and quantity dialog of showAddProductDialog; every close path sets it back to null.
     */
    private BaseCircleDialog confirmDialog2;
    private BaseCircleDialog extraDialog;
    private BaseCircleDialog popupDialog;
    private boolean isBusy = false;

    /**
     * Adds a product to the cart. Every row is unchecked first, so afterwards only the touched row
     * is checked, and that is the row the gift button and recalcCheckedItems act on. When
     * BaseApp.yesLabel is "是" and a unit name is given, an existing row with the same unit and
     * product id gets one more unit; in every other case a new row is appended.
     */
    private void addToCart(final ProductInfo pro_info, String dwname, int cxtc) {
        homeRecOrder.setVisibility(View.VISIBLE);
        //已勾选的默认全部不勾选
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).checked = false;
            }
        }
        if (BaseApp.yesLabel.equals("是")) {//整合商品
            if (cartItems.size() > 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    if (!TextUtils.isEmpty(dwname)) {
                        if (cartItems.get(i).proUnit.equals(dwname)) {
                            if (!TextUtils.isEmpty(pro_info.getProId()) && pro_info.getProId().equals(cartItems.get(i).getProId())) {
                                // A merge adds one and recomputes the total: a row of 2 at 5.00
                                // becomes 3, with total formatAmount of 15.0. proNum must be
                                // integer text, or parseInt throws.
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum()) + 1;
                                cartItems.get(i).setProNum("" + pro_num);
                                double pro_price = Double.parseDouble(cartItems.get(i).getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + numppres));
                                cartItems.get(i).checked = true;
                                adapter.notifyDataSetChanged();
                                MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(PurchaseActivity.this);
                                mScroller.setTargetPosition(80);
                                layoutManager.startSmoothScroll(mScroller);
                                refreshTotals();
                                // Returns after the merge so no second row is added.
                                return;
                            }
                        }
                    }
                }
            }
            addNewCartItem(pro_info, dwname, cxtc);
        } else {//单独商品
            addNewCartItem(pro_info, dwname, cxtc);
        }

    }

    /**
     * Builds a new checked row from the product and appends it to cartItems. The unit price comes
     * from defaultPrice (the picked supplier's price, else the in price), the old and sale prices from sale price, and the quantity from enabledFlag.
     * Stock and gift count start at "0", so refreshTotals handles the row without the gift
     * formula.
     */
    private void addNewCartItem(final ProductInfo pro_info, String dwname, int cxtc) {
        // The new row is built field by field from the product; nothing is copied from an existing
        // row.
        CartItemBean t_cart_ls = new CartItemBean();
        t_cart_ls.setProName(pro_info.getProName());
        // New rows carry cart type pos_pf; rows rebuilt from a reopened bill carry pos_ls.
        t_cart_ls.cartType = "pos_pf";
        t_cart_ls.setChgTime(pro_info.getChgTime());
        t_cart_ls.setStock("0");
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String user_shop_id = (String) Hawk.get("mall_id");
            // ckId is the shop id with 01 appended, the same value submitPurchaseBill puts on the
            // header. Without a stored shop id it stays unset.
            t_cart_ls.ckId = user_shop_id + "01";
        }
        t_cart_ls.setColorId(defaultCode);
        t_cart_ls.proUnit = dwname;

        t_cart_ls.setProPrice(pro_info.defaultPrice);
        t_cart_ls.setProOldPrice(pro_info.getSalePrice());
        t_cart_ls.setSalePrice(pro_info.getSalePrice());
        t_cart_ls.inPrice = pro_info.getInPrice();
        t_cart_ls.vipPrice = pro_info.getVipPrice();
        String pfpr = pro_info.getPfPrice();
        String psprice = pro_info.getPsPrice();
        t_cart_ls.saleZkYn = pro_info.getSaleZkYn();

        t_cart_ls.setProId(pro_info.getProId());

        t_cart_ls.setProMemo(pro_info.getUserMemo());
        // The quantity text comes from enabledFlag, which the price dialog and the quick-add save
        // path fill with the entered count.
        t_cart_ls.setProNum(pro_info.enabledFlag);
        t_cart_ls.setProUnit(pro_info.getUnit());
        t_cart_ls.setSizeId(defaultCode2);
        t_cart_ls.setTFrom(ApiConstants.appName);
        t_cart_ls.setUnitNum("1");
        // The line total is quantity times unit price in float, then formatted: 3 at 2.5 gives
        // formatAmount of 7.5.
        float pro_num = Float.parseFloat(t_cart_ls.proNum);
        float pric = Float.parseFloat(t_cart_ls.getProPrice());
        pric = pric * pro_num;
        t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount("" + pric));

        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            String userId = (String) Hawk.get("user_id");
        }
        t_cart_ls.setZsNum("0");
        t_cart_ls.checked = true;
        cartItems.add(t_cart_ls);
        // The adapter receives cartItems itself, not a copy.
        adapter.setNewData(cartItems);
        adapter.notifyDataSetChanged();
        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(this);
        mScroller.setTargetPosition(80);
        layoutManager.startSmoothScroll(mScroller);

        // The row listener is set again with each new row. It serves every row, reading the tapped
        // row by position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CartItemBean data = (CartItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.lin_shopclick:
                        // Tapping a row opens the row edit keypad for that position.
                        showPriceEditDialog(data.proName, data.proId, data.proPrice, position);
                        break;
                    case R.id.shop_add:
                        // Plus adds one and writes the total as plain, unformatted double text: 3
                        // at 2.5 becomes "7.5".
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                pro_num = pro_num + 1;
                                cartItems.get(i).setProNum(pro_num + "");
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice(numppres + "");
                            }
                        }
                        break;
                    case R.id.shop_del:
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                // Minus on a row of 1 or 0 removes the row, refreshes and returns.
                                // Otherwise it takes one away and recomputes the total the same
                                // way plus does.
                                if (pro_num == 1) {
                                    cartItems.remove(i);
                                    refreshTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                } else if (pro_num == 0) {
                                    cartItems.remove(i);
                                    refreshTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                pro_num = pro_num - 1;
                                cartItems.get(i).setProNum(pro_num + "");
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice(numppres + "");
                            }
                        }

                        break;

                }
                // Both plus and a minus that keeps the row end here with one redraw and a totals
                // refresh.
                adapter.notifyDataSetChanged();
                refreshTotals();
            }
        });
        refreshTotals();
    }

    /**
     * Rebuilds the three footer labels from cartItems. The total adds each row's proTotalPrice.
     * The discount adds zsNum times old price for a row with gifts, and for any other row adds its
     * selectedCount and then applies the rounding step, so rows with gifts skip rounding.
     */
    public void refreshTotals() {
        tx_num_size.setText("合计:" + cartItems.size() + "条");
        double numprice = 0;
        cartTotalCount = 0;
        double disPrice = 0;
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                // proNum and zsNum must be integer text and the price fields numeric text.
                // Otherwise parsing throws and the labels are left only partly written.
                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                cartTotalCount += pro_num;
                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                float pro_totalprice = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                numprice = numprice + pro_totalprice;
                int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());
                if (zs_num > 0) {
                    // With gifts, (quantity+gifts)*old minus quantity*old leaves gifts times old
                    // price, so 2 gifts at 5 add 10 to the discount.
                    float v1 = (pro_num + zs_num) * old_price;
                    float v2 = pro_num * old_price;
                    double yhspf = v1 - v2;
                    disPrice = yhspf + disPrice;
                } else {
                    if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)) {
                        float yhprice = Float.parseFloat(cartItems.get(i).selectedCount);
                        disPrice = yhprice + disPrice;
                    }
                    // Rounding runs only when BaseApp.checkoutOnlyLabel equals entry 1 or 2 of
                    // RoundingOptions.executeTimings, and it rounds the running discount so far,
                    // not this row alone. When BaseApp.halfUpRoundingLabel equals roundingModes
                    // entry 0, the number of places (2, 1 or 0) depends on which zeroRounding
                    // entry BaseApp.yesLabel equals, and none is applied if it equals none. Entry
                    // 1 rounds to a whole number. For example, 3.456 at two places becomes 3.46.
                    if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) ||
                            BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))) {
                        if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                            if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(0))) {//精确到 2位 ，
                                BigDecimal b = new BigDecimal(disPrice);
                                // floatValue passes the rounded value through float precision
                                // before it is stored back in the double.
                                disPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(1))) {//精确到1位 ，
                                BigDecimal b = new BigDecimal(disPrice);
                                disPrice = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(2))) {//精确到0位 ，
                                BigDecimal b = new BigDecimal(disPrice);
                                disPrice = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                        } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                            BigDecimal b = new BigDecimal(disPrice);
                            disPrice = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                    }
                }
            }
            tx_num_pro.setText("数量:" + cartTotalCount);
        } else {
            tx_num_pro.setText("数量:0");
        }
        String str_price = NumberFormatUtil.formatAmount("" + numprice);

        tx_total_pro.setText(str_price);
        // A discount of zero or below shows as 0.00.
        if (disPrice > 0) {
            tx_yh_prices.setText("" + NumberFormatUtil.formatAmount("" + disPrice));
        } else {
            tx_yh_prices.setText("0.00");
        }
    }

    /**
     * Price field of the add-product dialog, held as a field so the key listeners and watchers
     * share one reference.
     */
    private TextView shopPriceView;

    /**
     * Opens the keypad dialog for entering a price and quantity for one product. Every close path
     * below sets confirmDialog2 back to null, so a non-null value here can only come from an
     * earlier call, and this call returns without opening a second dialog when that earlier dialog
     * passes the isAdded() check.
     */
    private void showAddProductDialog(final ProductInfo v_mall_pro_info) {
        if (confirmDialog2 != null && confirmDialog2.isAdded()) {
            return;
        }
        cacheHelper = new KeypadPopup(this);
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder
                .setBodyView(R.layout.dloag_no_mall_id, new OnCreateBodyViewListener() {
                    // 0: the keypad edits the unit price, 1: the keypad edits the quantity
                    private int editTarget = 0;

                    @Override
                    public void onCreateBodyView(View root) {
                        dimDialog(confirmDialog2);
                        Button money_1 = root.findViewById(R.id.money_1);
                        Button money_2 = root.findViewById(R.id.money_2);
                        Button money_3 = root.findViewById(R.id.money_3);
                        Button money_4 = root.findViewById(R.id.money_4);
                        Button money_5 = root.findViewById(R.id.money_5);
                        Button money_6 = root.findViewById(R.id.money_6);
                        Button money_7 = root.findViewById(R.id.money_7);
                        Button money_8 = root.findViewById(R.id.money_8);
                        Button money_9 = root.findViewById(R.id.money_9);
                        Button money_0 = root.findViewById(R.id.money_0);
                        Button money_dd = root.findViewById(R.id.money_dd);
                        Button money_delete = root.findViewById(R.id.money_delete);
                        shopPriceView = root.findViewById(R.id.tx_shopPrice);
                        TextView tx_shopNum = root.findViewById(R.id.tx_shopNum);
                        TextView tx_tit = root.findViewById(R.id.tx_tit);
                        LinearLayout lin_spdj = root.findViewById(R.id.lin_spdj);
                        LinearLayout lin_spsl = root.findViewById(R.id.lin_spsl);
                        // The dialog opens with the price field as the keypad target.
                        tx_tit.setText("编辑单价");
                        TextView tx_shopNumPrice = root.findViewById(R.id.tx_shopNumPrice);
                        EditText tx_shopBz = root.findViewById(R.id.tx_shopBz);
                        ImageView finis_dload = root.findViewById(R.id.finis_dload);

                        Button but_queren = root.findViewById(R.id.but_queren);
                        CheckBox ch_lxczin = root.findViewById(R.id.ch_lxcz);
                        TextView tx_xs_zl = root.findViewById(R.id.tx_xs_zl);
                        // Confirm needs a price and a whole-number quantity. It builds a product
                        // that is never stored, carrying the name, id, priceWay, memo, saleZkYn
                        // and unit, and adds it with a null unit name, so it always becomes a new
                        // row. Price 8 and quantity 3 give a row at 8 with total formatAmount of
                        // 24.0.
                        but_queren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ProductInfo t_cart_ls = new ProductInfo();

                                t_cart_ls.setProName("" + v_mall_pro_info.getProName());
                                // The change time is the moment of confirming, not the source
                                // product's change time.
                                t_cart_ls.setChgTime(DateUtil.currentDateTime());

                                t_cart_ls.setProId(v_mall_pro_info.getProId());
                                t_cart_ls.setPriceWay(v_mall_pro_info.getPriceWay());
                                t_cart_ls.setUserMemo(tx_shopBz.getText().toString());
                                t_cart_ls.setSaleZkYn(v_mall_pro_info.saleZkYn);
                                t_cart_ls.setUnit("" + v_mall_pro_info.getUnit());
                                if (TextUtils.isEmpty(shopPriceView.getText().toString())) {
                                    showConfirmDialog("请输入单价");
                                    return;
                                }
                                if (TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                                    showConfirmDialog("请输入数量");
                                    return;
                                }
                                // Quantity must be above zero to add a row. Zero closes the dialog
                                // and adds nothing. The quantity text may hold a decimal point
                                // because the money_dd key also appends to this field, so a
                                // quantity that is not a whole number is refused first.
                                if (!NumberFormatUtil.isDigits(tx_shopNum.getText().toString())) {
                                    showConfirmDialog("数量只能为整数");
                                    return;
                                }
                                if (Float.parseFloat(tx_shopNum.getText().toString()) > 0) {
                                    // The entered price is copied into sale, vip, pf, in and default
                                    // price. The new cart row takes its unit price from default price
                                    // and its old price from sale price, so both equal the entered price.
                                    t_cart_ls.enabledFlag = tx_shopNum.getText().toString();
                                    t_cart_ls.setSalePrice(shopPriceView.getText().toString());
                                    t_cart_ls.setVipPrice(shopPriceView.getText().toString());
                                    t_cart_ls.setPfPrice(shopPriceView.getText().toString());
                                    t_cart_ls.setInPrice(shopPriceView.getText().toString());
                                    t_cart_ls.defaultPrice = shopPriceView.getText().toString();

                                    // 添加到购物车
                                    addToCart(t_cart_ls, null, 0);
                                    confirmDialog2.dismiss();
                                    confirmDialog2 = null;
                                } else {
                                    confirmDialog2.dismiss();
                                    confirmDialog2 = null;
                                }

                            }
                        });
                        tx_xs_zl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ch_lxczin.setChecked(!ch_lxczin.isChecked());
                            }
                        });
                        // Tapping the price box makes it the keypad target and moves the highlight
                        // to it.
                        lin_spdj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editTarget = 0;
                                lin_spdj.setBackgroundResource(R.drawable.bg_blue_bk);
                                lin_spsl.setBackground(null);
                            }
                        });
                        // Both watchers show price times quantity as raw float text once both
                        // fields have text, so 2.5 and 4 show 10.0.
                        shopPriceView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                                    float pro_price = Float.parseFloat(shopPriceView.getText().toString());
                                    float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                                    float pro_total_price = pro_price * pro_num;
                                    tx_shopNumPrice.setText("" + pro_total_price);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        tx_shopNum.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(shopPriceView.getText().toString())) {
                                    float pro_price = Float.parseFloat(shopPriceView.getText().toString());
                                    float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                                    float pro_total_price = pro_price * pro_num;
                                    tx_shopNumPrice.setText("" + pro_total_price);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });


                        // Tapping the quantity box makes it the keypad target.
                        lin_spsl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editTarget = 1;
                                lin_spdj.setBackground(null);
                                lin_spsl.setBackgroundResource(R.drawable.bg_blue_bk);
                            }
                        });

                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                confirmDialog2.dismiss();
                                confirmDialog2 = null;
                            }
                        });

                        // The delete key clears the whole target field, not only its last
                        // character.
                        money_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText("");
                                } else {
                                    tx_shopNum.setText("");
                                }
                            }
                        });
                        // Each key appends its own label to the target field. The dot key does the
                        // same, so either field can take a point.
                        money_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_1.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_1.getText().toString());

                                }
                            }
                        });
                        money_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_2.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_2.getText().toString());

                                }
                            }
                        });
                        money_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_3.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_3.getText().toString());

                                }
                            }
                        });
                        money_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_4.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_4.getText().toString());

                                }
                            }
                        });
                        money_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_5.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_5.getText().toString());

                                }
                            }
                        });
                        money_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_6.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_6.getText().toString());

                                }
                            }
                        });
                        money_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_7.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_7.getText().toString());

                                }
                            }
                        });
                        money_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_8.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_8.getText().toString());

                                }
                            }
                        });
                        money_9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_9.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_9.getText().toString());

                                }
                            }
                        });
                        money_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_0.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_0.getText().toString());

                                }
                            }
                        });
                        money_dd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_dd.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_dd.getText().toString());

                                }
                            }
                        });
                    }
                });

        // show() returns the dialog fragment. The handlers above read confirmDialog2 only when
        // clicked, which is after this assignment.
        confirmDialog2 = builder.show(this.getSupportFragmentManager());
    }
    private boolean stateFlag;
    /**
     * When set and holding a header, showSettlementDialog takes its amounts from that header's
     * totals and payments instead of the cart labels. clearCart sets it to null.
     */
    private SupplierBill currentBill;
    private List<ProductCategory> productCategories = new ArrayList<>();
    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>() {};

    /**
     * 编辑弹出框
     */

    private void showPriceEditDialog(String shopName, String shopId, String price, int position) {
        // Returns early while a dialog is held and its isAdded() check holds. This prevents a second
        // keypad from opening over the first.
        if (editDialog != null && editDialog.isAdded()) return;
        // Opens the row edit keypad. ed_Money starts at 0, and the first digit replaces it. The
        // action buttons send its text to applyEdit as type 0 discount percent, 1 unit price, 2
        // quantity, 3 delete, 4 line total and 5 gift count. The row position is fixed when the
        // dialog opens.
        isFirstLoad = true;
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_editcom, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialog(editDialog);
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
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_kongg);
                ImageView qelcard = view.findViewById(R.id.qel_tui_card);
                tx_shopnamess.setText(shopName);
                tx_shopidd.setText(shopId);
                ed_Money.setText("0");
                // Not focusable, so only the keypad changes the number.
                ed_Money.setFocusable(false);
                /***商品备注**/
                tx_shopmemo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The memo is written into the row on every change, not on a button press.
                        cartItems.get(position).setProMemo(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                /****商品折扣按钮********/
                but_zk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 0, position);
                        editDialog.dismiss();
                        editDialog = null;
                    }
                });
                /**
                 * 商品改价按钮
                 */
                but_updatePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 1, position);
                        editDialog.dismiss();
                        editDialog = null;
                    }
                });
                /***改数量****/
                but_updateNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 2, position);
                        editDialog.dismiss();
                        editDialog = null;
                    }
                });
                /***删除****/
                but_delaee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 3, position);
                        editDialog.dismiss();
                        editDialog = null;
                    }
                });

                /***核定金额******/
                but_xiaoji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The total and gift buttons dismiss the dialog before applying the value,
                        // and the others after; either way editDialog ends as null.
                        editDialog.dismiss();
                        editDialog = null;
                        applyEdit(ed_Money.getText().toString(), 4, position);
                    }
                });
                but_zengson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                        editDialog = null;
                        applyEdit(ed_Money.getText().toString(), 5, position);
                    }
                });
                /***关闭****/
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                        editDialog = null;
                    }
                });
                /****清空***/
                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear puts the number back to 0 and arms the replace-on-next-digit rule.
                        ed_Money.setText("0");
                        isFirstLoad = true;
                    }
                });
                /***删除一位****/
                qelcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Backspace on a single character shows 0 again and arms replacement.
                        // Otherwise it drops the last character, so 125 becomes 12.
                        if (ed_Money.getText().toString().length() == 1) {
                            ed_Money.setText("0");
                            isFirstLoad = true;
                        } else {
                            String last_Num = ed_Money.getText().toString().substring(0, ed_Money.getText().toString().length() - 1);
                            ed_Money.setText(last_Num);
                        }
                    }
                });
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After opening or clearing, the first digit replaces the 0: pressing 7
                        // then 5 shows 75, not 075.
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                    }
                });
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                    }
                });
            }
        });
        editDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Applies one keypad value to the row at position, and type picks which field changes. Each
     * case parses value, so non-numeric text, or non-integer text for a quantity, throws before
     * the row changes. Discount, price, quantity, total and delete fall through to the final
     * redraw and totals refresh; gift returns early after its own refresh.
     */
    private void applyEdit(String value, int type, int position) {
        switch (type) {
            case 0:
                if (cartItems.size() > 0) {
                    // A discount is a percent strictly between 1 and 100 that scales unit price
                    // times quantity, and the unit price itself stays. For example, 50 on 2 units
                    // at 10 with old price 12 gives total 10.0 and discount 24 minus 10, which is
                    // 14.0. Outside the range only the message is shown.
                    float proice = Float.valueOf(value);
                    if (1 < proice && proice < 100) {
                        float proPrice = Float.valueOf(cartItems.get(position).getProPrice());
                        float proOldPrice = Float.parseFloat(cartItems.get(position).getProOldPrice());
                        int proNum = Integer.valueOf(cartItems.get(position).getProNum());
                        float danzhe=proice / 100;
                        double allPrice = proPrice *proNum;
                        double yhprice = proOldPrice * proNum;
                        double total2 = danzhe*allPrice; //合计
                        cartItems.get(position).setProTotalPrice("" + total2);
                        double yh = yhprice - total2;
                        cartItems.get(position).selectedCount = "" + yh;
                        cartItems.get(position).yhMemo = "当前折扣";
                    } else {
                        showConfirmDialog("折扣值只能在1-100之间");
                    }
                    // When the row already has gifts, every checked row is converted again by
                    // recalcCheckedItems.
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        recalcCheckedItems();
                    }
                }
                break;
            case 1:
                // The new unit price is parsed before the cart check, so bad text throws even when
                // the cart is empty.
                double proin = Double.valueOf(value);
                if (cartItems.size() > 0) {
                    cartItems.get(position).setProPrice(value);
                    Double proPrice = Double.valueOf(cartItems.get(position).getProPrice());
                    Double proOldPrice = Double.valueOf(cartItems.get(position).getProOldPrice());
                    int proNum = Integer.valueOf(cartItems.get(position).getProNum());
                    // The total is taken at the new price and the old total at the stored old
                    // price: 3 units dropping from 12 to 10 give total 30 and discount 6.0. A new
                    // price above the old price raises the old price to match, and selectedCount
                    // changes only when the total fell.
                    double total = proPrice * proNum;
                    double oldtotal = proOldPrice * proNum;
                    double youhui = oldtotal - total;
                    cartItems.get(position).setProTotalPrice(NumberFormatUtil.formatAmount("" + total));
                    if (proOldPrice < proPrice) {
                        cartItems.get(position).setProOldPrice(NumberFormatUtil.formatAmount("" + proPrice));
                    }
                    cartItems.get(position).setProPrice(NumberFormatUtil.formatAmount("" + proin));
                    if (total < oldtotal) {
                        cartItems.get(position).selectedCount = youhui + "";
                    }
                    cartItems.get(position).yhMemo = "改价优惠";
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        recalcCheckedItems();
                    }
                }
                break;
            case 2:
                // The quantity must be integer text. The total becomes price times the new
                // quantity, and the discount stays as it was.
                int rko_num = Integer.valueOf(value);
                if (cartItems.size() > 0) {
                    cartItems.get(position).setProNum(value);
                    Double proPrice = Double.valueOf(cartItems.get(position).getProPrice());
                    int proNum = Integer.valueOf(cartItems.get(position).getProNum());
                    double total = proPrice * proNum;
                    cartItems.get(position).setProTotalPrice(NumberFormatUtil.formatAmount("" + total));
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        recalcCheckedItems();
                    }
                }
                break;
            case 3:
                // Delete removes the row; the dialog then closes in its own handler.
                if (cartItems.size() > 0) {
                    cartItems.remove(position);
                }
                break;
            case 4:   //核价
                // Type 4 sets the line total. With gifts it only reruns recalcCheckedItems and
                // returns. Otherwise the unit price becomes total divided by quantity and the
                // total is stored as typed: a drop from 30 to 27 on 3 units gives unit price 9.0
                // and discount 3.0, while a rise leaves the discount unchanged.
                if (cartItems.size() > 0) {
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        // 赠送数量>0，核价后重新计算
                        recalcCheckedItems();
                        return;
                    }
                    float hj = Float.parseFloat(value);
                    int num = Integer.valueOf(cartItems.get(position).getProNum());
                    float oldPrice = Float.parseFloat(cartItems.get(position).getProOldPrice());
                    float newTotalPrice = Float.parseFloat(cartItems.get(position).getProTotalPrice());
                    float price = Float.parseFloat(cartItems.get(position).getProPrice());
                    float oldTotalPrice = Float.parseFloat(cartItems.get(position).getProOldPrice());
                    if (newTotalPrice > hj) {  //改价后总价大于改价后核价
                        float yh = newTotalPrice - hj;
                        float newPrice = hj / num;
                        cartItems.get(position).proPrice = newPrice + "";
                        cartItems.get(position).proTotalPrice = value + "";
                        cartItems.get(position).selectedCount = yh + "";
                        cartItems.get(position).yhMemo = "改价优惠";
                    } else {  //改价后总价不大于核价
                        float newPrice = hj / num;
                        cartItems.get(position).proPrice = newPrice + "";
                        cartItems.get(position).proTotalPrice = value + "";
                        cartItems.get(position).yhMemo = "改价优惠";
                    }
                }
                break;
            case 5: //赠送
                // Gift count: the typed count first replaces the row's quantity and is then moved
                // whole into zsNum, leaving quantity and total at zero. Typing 2 on a row at 5
                // with no gifts gives zsNum 2, quantity 0 and a memo showing formatAmount of 10.0.
                // A count of zero or less shows an error.
                float no_num = Float.parseFloat(value);
                if (no_num > 0) {
                    cartItems.get(position).setProNum(value);
                    if (cartItems.size() > 0) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (i == position) {
                                int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());
                                float oldPrice = Float.parseFloat(cartItems.get(i).getProPrice());
                                float oldTotalPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                int nums = Integer.parseInt(cartItems.get(i).getProNum());
                                float oldTotal1 = oldPrice * nums;
                                int nums2 = Integer.parseInt(cartItems.get(i).getProNum());
                                zs_num = zs_num + nums2;
                                cartItems.get(i).setZsNum("" + zs_num);
                                cartItems.get(i).setProNum("0");
                                nums2 = nums + zs_num;
                                float price = nums2 * oldPrice;
                                float yh = price - oldTotal1;
                                cartItems.get(i).setYhMemo("优惠金额:"+NumberFormatUtil.formatAmount("" + yh));
                                double toT = Integer.parseInt(cartItems.get(i).getProNum()) * oldPrice;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + toT));
                                adapter.notifyDataSetChanged();
                                refreshTotals();
                                // Returns here after its own refresh, so the lines below the
                                // switch do not run for a gift.
                                return;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        refreshTotals();
                    }
                } else {
                    showConfirmDialog("赠送数量不正确!");
                }
                break;
        }
        // Discount, price, quantity, delete and a line total without gifts redraw and recompute
        // totals here.
        adapter.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * 赠送数量>0时，重新计算选中项
     */
    private void recalcCheckedItems() {
        // Moves the whole quantity of each checked row into its gift count, sets quantity and line
        // total to zero, and records the gift value in yhMemo. A row with 1 gift and quantity 2 at
        // 5 ends with 3 gifts and a memo of formatAmount of 15.0, while a row already at quantity
        // 0 keeps its gifts. With an empty cart nothing is redrawn.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).checked) {
                    int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());
                    float oldPrice = Float.parseFloat(cartItems.get(i).getProPrice());
                    float oldTotalPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                    int nums = Integer.parseInt(cartItems.get(i).getProNum());
                    float oldTotal1 = oldPrice * nums;
                    int nums2 = Integer.parseInt(cartItems.get(i).getProNum());
                    zs_num = zs_num + nums2;
                    cartItems.get(i).setZsNum("" + zs_num);
                    cartItems.get(i).setProNum("0");
                    nums2 = nums + zs_num;
                    float price = nums2 * oldPrice;
                    float yh = price - oldTotal1;
                    cartItems.get(i).setYhMemo("优惠金额:"+NumberFormatUtil.formatAmount("" + yh));
                    double toT = Integer.parseInt(cartItems.get(i).getProNum()) * oldPrice;
                    cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + toT));
                }
            }
            adapter.notifyDataSetChanged();
            refreshTotals();
        }
    }

    /**
     * 清空购物车并重置
     */
    private void clearCart() {
        // Resets the bill. userId goes back to the stored user_id when there is one, the labels
        // show zero, the bill number and currentBill are cleared, and the cart is emptied.
        // Clearing the search field fires its watcher, which reloads the first page of the current
        // class.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            userId = (String) Hawk.get("user_id");
        }
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
            String selectUsername = (String) Hawk.get("user_name");
        }
        tx_num_size.setText("合计:0条");
        tx_num_pro.setText("数量:0");

        tx_total_pro.setText("0.00");
        tx_yh_prices.setText("0.00");
        tx_bd_dh.setText("");
        currentBill = null;
        edQueryShop.setText("");
        cartItems.clear();
        adapter.notifyDataSetChanged();
        refreshTotals();
    }

    /**
     * 按商品编码查询本地商品：状态正常则加入购物车，查不到则按编码加载
     */
    private void addProductById(String id) {
        // Looks up a code typed or scanned into the search field by exact trimmed product id. A
        // product in state "正常" is priced like the grid, repriced by the current pricing method,
        // and added with its own unit as the unit name, so merging can apply; a product in any
        // other state shows an error. The field is cleared in both cases. An unknown code is sent
        // to the cloud product service, which opens the quick-add dialog when its reply reports
        // success.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao infoDao = daoSession.getVMallProInfoDao();
        QueryBuilder<ProductInfo> qBuilder = infoDao.queryBuilder().where(V_mall_pro_infoDao.Properties.Pro_id.eq(id.trim()));
        List<ProductInfo> priceBean = qBuilder.list();
        if (priceBean.size() > 0) {
            if (priceBean.get(0).getState().equals("正常")) {
                // The scanned product is priced the way the grid's products are.
                priceBean.get(0).defaultPrice = priceBean.get(0).getInPrice();
                refreshProductPrices(priceBean);
                addToCart(priceBean.get(0), "" + priceBean.get(0).getUnit(), 0);
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            loadProductDetail(id, true, 1);
        }
    }
    private ShopListAdapter shopListAdapter;
    /**
     * "00" stands for no category selected; the add-product checks reject it.
     *
     * Category id sent with queries; stays "00" until a node is picked in the category tree.
     */
    String classId = "00";
    int largePageSize = ApiConstants.largePageSize;
    int firstPageIndex = ApiConstants.firstPageIndex;

    /**
     * Opens the full new-product form. Its fields are stored in activity fields so lookups, the id
     * request, the class tree and the supplier picker can fill them while it is open. Save checks
     * the required fields in order and shows the first one that fails. A successful save writes
     * the product on the server and locally but does not add it to the cart.
     */
    private void showAddShopDialog() {
        // Returns early while addShopDialog is set and isAdded() holds, so repeated taps do not stack
        // more dialogs.
        if (addShopDialog != null && addShopDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dbuild = new CircleDialog.Builder();
        dbuild.setBodyView(R.layout.dloag_main_add_shop, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View v) {
                dimDialog( addShopDialog);
                ImageView finis_dload=v.findViewById(R.id.finis_dload_sz);
                Button but_addxz=v.findViewById(R.id.but_addxz);
                shopNameEdit=v.findViewById(R.id.ed_add_shopname);
                supplierEdit=v.findViewById(R.id.ed_zgys);
                barcodeEdit=v.findViewById(R.id.ed_binama);
                productCodeText=v.findViewById(R.id.tx_scbianma);
                categoryEdit=v.findViewById(R.id.ed_ssfenlei);
                unitEdit=v.findViewById(R.id.ed_jbdw);
                retailPriceEdit=v.findViewById(R.id.ed_lsjg);
                domainEdit=v.findViewById(R.id.ed_zdym);
                editEleventh=v.findViewById(R.id.ed_jhjg);
                editTwelfth=v.findViewById(R.id.ed_dqkc);
                vipPriceEdit=v.findViewById(R.id.ed_vipprice);
                editSecond=v.findViewById(R.id.ed_xspx);
                editFirst=v.findViewById(R.id.ed_spcd);
                editNinth=v.findViewById(R.id.ed_jjfs);
                // A product code can be requested only after a class is picked; the generated code
                // goes into the barcode field.
                productCodeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!classId.equals("00") && !classId.equals("")) {
                            requestProductId( true, classId);
                        } else {
                            showConfirmDialog( "请先选择所属分类");
                        }
                    }
                });
                // Opens the main-supplier picker with selOrShop 1. A pick there fills this field
                // and gysId.
                supplierEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            loadSupplierList( true, false, "","" + pageSize2,"" + currentPage,  false, false, 1);
                    }
                });
                unitEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker( DictionaryLists.unitNames, unitEdit, "基本单位");
                    }
                });
                editNinth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker( DictionaryLists.measureTypes, editNinth, "计价方式");
                    }
                });
                // Loads the class list for the tree dialog, which writes classId and the class
                // name back into this form.
                categoryEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadSupplierClasses( classId, true);
                    }
                });
                barcodeEdit.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Enter in the barcode field looks the code up in the cloud and fills
                        // name, unit and prices into this form (addOrsm 0).
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            loadProductDetail( barcodeEdit.getText().toString(), true, 0);
                            return true;
                        }
                        return false;
                    }
                });
                barcodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // When the field loses focus, the code is looked up only if it has at
                        // least ten characters and is not all digits.
                        if (!hasFocus) {
                            if (!NumberFormatUtil.isDigits(barcodeEdit.getText().toString()) && barcodeEdit.getText().length() >= 10) {
                                loadProductDetail( barcodeEdit.getText().toString(), true, 0);
                                return;
                            }
                        }
                        }
                    });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addShopDialog.dismiss();
                        addShopDialog=null;
                    }
                });
                but_addxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in the order shown and stop at the first failure. classId
                        // must differ from "00", its value before any tree pick.
                        if(TextUtils.isEmpty(shopNameEdit.getText().toString())){
                            showConfirmDialog( "商品名称不能为空");
                        }else if(TextUtils.isEmpty(supplierEdit.getText().toString())){
                            showConfirmDialog( "主供应商不能为空");
                        }else if(TextUtils.isEmpty(barcodeEdit.getText().toString())){
                            showConfirmDialog( "商品条码不能为空");
                        }else if(classId.equals("00")){
                            showConfirmDialog( "请选择所属分类");
                        }else if(TextUtils.isEmpty(categoryEdit.getText().toString())){
                            showConfirmDialog( "所属分类不能为空");
                        }else if(TextUtils.isEmpty(unitEdit.getText().toString())){
                            showConfirmDialog( "请选择基本单位");
                        }else if(TextUtils.isEmpty(retailPriceEdit.getText().toString())){
                            showConfirmDialog( "零售价格不能为空");
                        }else if(TextUtils.isEmpty(editNinth.getText().toString())){
                            showConfirmDialog( "计价方式不能为空");
                        }else{
                            // Fields the form does not ask for are sent with fixed defaults.
                            AddShopBean addShopBean=new AddShopBean();
                            addShopBean.oper="ADD";
                            addShopBean.vipPrice1="0";
                            addShopBean.vipPrice2="0";
                            addShopBean.vipPrice3="0";
                            addShopBean.subClsId1="";
                            addShopBean.subClsId2="";
                            addShopBean.onlineProName="";
                            addShopBean.onlinePrice="0";
                            addShopBean.onlineMemo="";
                            addShopBean.mianLiao="";
                            addShopBean.liLiao="";
                            addShopBean.onlineState="未上架";
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                addShopBean.mallId = (String) Hawk.get("mall_id");
                            }
                            // The barcode text becomes the product id.
                            addShopBean.proId=barcodeEdit.getText().toString();//条码
                            addShopBean.proName=shopNameEdit.getText().toString();//名称
                            addShopBean.unit=unitEdit.getText().toString();//单位
                            addShopBean.size="0";//尺寸
                            // The stock field's text goes in stock, whereas the quick-add dialog
                            // always sends 0.
                            addShopBean.stock=editTwelfth.getText().toString();//数量
                            addShopBean.pfPrice="0";//批发价
                            addShopBean.salePrice=retailPriceEdit.getText().toString();//零售价
                            addShopBean.tjSalePrice="0";//特价
                            addShopBean.lowSalePrice="0";//最底限价
                            addShopBean.vipPrice=vipPriceEdit.getText().toString();//会员价
                            addShopBean.inPrice=editEleventh.getText().toString();//进货价
                            addShopBean.psPrice="0.00";//配送价
                            addShopBean.clsId=classId;//分类id
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                addShopBean.chgUserId =(String) Hawk.get("user_id");//用户id
                            }
                            addShopBean.userMemo="";//备注
                            addShopBean.gysId=gysId;//供应商id
                            addShopBean.ppId="";
                            addShopBean.state="正常";
                            addShopBean.ascDesc=editSecond.getText().toString();
                            addShopBean.imgUrl="";//图片
                            addShopBean.lowStock="0";//保底数量
                            addShopBean.maxStock="0";//最大数量
                            addShopBean.priceWay=editNinth.getText().toString();//计价方式
                            addShopBean.proType="普通商品";//商品类型
                            addShopBean.proAddress=editFirst.getText().toString();//商品产地
                            addShopBean.bzq="365";
                            addShopBean.glKcYn="是";
                            addShopBean.saleShowYn="是";
                            addShopBean.mallChgPriceYn="是";
                            addShopBean.saleChgPriceYn="是";
                            addShopBean.saleZkYn="是";
                            addShopBean.tcWay="按金额";
                            addShopBean.jfYn="Y";
                            addShopBean.jfValue="0";
                            addShopBean.tcValue="0";
                            addShopBean.zbm=domainEdit.getText().toString();
                            // Values from the most recent loadProductDetail result replace the
                            // typed in price and the fixed wholesale price of 0, and set the
                            // image.
                            if(cartSwipeHelper!=null){
                                if(cartSwipeHelper.products.size()>0)
                                {
                                    ProductListResponse.ProductItem msgBean=cartSwipeHelper.products.get(0);
                                    addShopBean.pfPrice=msgBean.pfPrice;//批发价
                                    addShopBean.inPrice=msgBean.inPrice;//进货价
                                    addShopBean.imgUrl= msgBean.imagePath;//图片
                                }
                            }
                            // xs 0: after saving, the product is not added to the cart.
                            saveProduct( true,addShopBean,0);
                        }
                    }
                });
            }
        });
        addShopDialog = dbuild.show(getSupportFragmentManager());
    }

    /**
     * Opens a wheel dialog for dataList that cannot be cancelled. WheelPickerCallback builds its
     * body from the title, the list and the target field.
     */
    private void showWheelPicker(List<String> dataList, EditText edtx, String title) {
        if (selectDialog != null && selectDialog.isAdded()) {
            return;
        }
        selectedValue = "";
        if (dataList != null && dataList.size() >= 1) {
            selectedValue = dataList.get(0);
        }
        CircleDialog.Builder dbuild = new CircleDialog.Builder();
        dbuild.setCancelable(false);
        dbuild.setBodyView(R.layout.dloag_wheeview, new WheelPickerCallback(this, title, dataList, edtx));
        selectDialog = dbuild.show(getSupportFragmentManager());

    }

    /**
     * Opens the salesman picker over the local user table. Keypad digits filter the list to users
     * whose User_id contains the typed text, and the confirm button repeats the filter. Picking a
     * user shows the name and sets userId, which the bill sends as the salesman.
     */
    private void showSalesmanDialog() {
        if (confirmDialog != null && confirmDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dbuild = new CircleDialog.Builder();
        dbuild.setBodyView(R.layout.dloag_sel_user, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View v) {
                dimDialog(confirmDialog);
                Button money_1 = v.findViewById(R.id.money_1);
                Button money_2 = v.findViewById(R.id.money_2);
                Button money_3 = v.findViewById(R.id.money_3);
                Button money_4 = v.findViewById(R.id.money_4);
                Button money_5 = v.findViewById(R.id.money_5);
                Button money_6 = v.findViewById(R.id.money_6);
                Button money_7 = v.findViewById(R.id.money_7);
                Button money_8 = v.findViewById(R.id.money_8);
                Button money_9 = v.findViewById(R.id.money_9);
                Button money_0 = v.findViewById(R.id.money_0);
                Button money_dd = v.findViewById(R.id.money_dd);
                EditText ed_Money = v.findViewById(R.id.ed_card_id);
                RecyclerView rec_sel_user = v.findViewById(R.id.rec_sel_user);
                ImageView finis_dload = v.findViewById(R.id.finis_dload);
                Button qel_query_del = v.findViewById(R.id.but_qincu);
                Button but_yes = v.findViewById(R.id.but_yes);


                // Only the keypad edits the filter field.
                ed_Money.setFocusable(false);

                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager layou = new LinearLayoutManager(PurchaseActivity.this);
                layou.setOrientation(LinearLayoutManager.VERTICAL);
                rec_sel_user.setLayoutManager(layou);
                final VipCardAdapter table_userSelAdapter = new VipCardAdapter(PurchaseActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                QueryBuilder<UserAccount> querybuilder = user_infoDao.queryBuilder();
                List<UserAccount> list = (List<UserAccount>) (List) querybuilder.list();

                if (list.size() > 0) {
                    table_userSelAdapter.setNewData((List<UserAccount>) (List) list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(PurchaseActivity.this, R.mipmap.kong, "空空如也~");
                    table_userSelAdapter.setEmptyView(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                });

                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText("");
                    }
                });
                // 键盘输入监听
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
                        // The filter runs only for non-empty text, so clearing the field leaves
                        // the last filtered list in place instead of bringing back the full list.
                        if (s.toString().length() > 0) {
                            User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                            QueryBuilder<UserAccount> querybuilder = user_infoDao.queryBuilder().where(User_InfoDao.Properties.User_id.like("%" + s.toString() + "%"));
                            List<UserAccount> list = (List<UserAccount>) (List) querybuilder.list();
                            table_userSelAdapter.setNewData((List<UserAccount>) (List) list);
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
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        QueryBuilder<UserAccount> querybuilder = user_infoDao.queryBuilder().where(User_InfoDao.Properties.User_id.like("%" + ed_Money.getText().toString() + "%"));
                        List<UserAccount> list = (List<UserAccount>) (List) querybuilder.list();
                        table_userSelAdapter.setNewData((List<UserAccount>) (List) list);
                        table_userSelAdapter.notifyDataSetChanged();
                    }
                });
                table_userSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UserAccount user = (UserAccount) adapter.getData().get(position);
                        tx_userywyg.setText("业务员工:" + user.getUserName());
                        userId = "" + user.getUserId();
                        confirmDialog.dismiss();
                        confirmDialog = null;


                    }
                });
            }
        });
        confirmDialog = dbuild.show(getSupportFragmentManager());
    }
    private List<ProductCategory> selectedGoods = new ArrayList<>();

    private EditText vipPriceEdit;//会员价
    private String initialClsCode = "001";
    private List<CartItemBean> pendingTax = new ArrayList<>();
    private boolean isResLoad;
    private String batchOperation = "";
    /**
     * Quantity field of the quick-add dialog; its text travels to the cart as transientValue.
     */
    private EditText editDjcx;
    /**
     * Quick-add dialog handle. Its close and cancel buttons, and a successful save, clear it.
     */
    private BaseCircleDialog addPopup;
    private List<ProductCategory> extraGoods = new ArrayList<>();

    // Shows the dialog for adding a new product, prefilled from the first looked-up product if any.
    private void showAddShopDialog(ProductListResponse caBodyBean) {
        // Returns early while an earlier addPopup is kept and its isAdded() check holds, so a second tap
        // does not build a second dialog over the first.
        if (addPopup != null && addPopup.isAdded()) {
            return;
        }
        // Builds the quick-add dialog from a cloud lookup, prefilled from the first product when
        // there is one. Name, barcode, unit, retail price and quantity are required. The product
        // is filed under the class shown in the grid, with supplier "00", ascDesc 99 and priceWay
        // 普通, and saveProduct adds it to the cart after saving.
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setBodyView(R.layout.dloag_sm_add_shop, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View mView) {
                dimDialog(addPopup);
                ImageView finis_dload = mView.findViewById(R.id.finis_dload_sz);
                Button but_queren = mView.findViewById(R.id.but_queren);
                Button but_quxiao = mView.findViewById(R.id.but_quxiao);
                shopNameEdit = mView.findViewById(R.id.ed_add_shopname);
                barcodeEdit = mView.findViewById(R.id.ed_binama);
                unitEdit = mView.findViewById(R.id.ed_jbdw);
                retailPriceEdit = mView.findViewById(R.id.ed_lsjg);
                vipPriceEdit= mView.findViewById(R.id.ed_vipprice);
                editDjcx=mView.findViewById(R.id.ed_xs_num);
                // The lookup response must not be null here; only its product list may be empty.
                if (caBodyBean.products.size() > 0) {
                    shopNameEdit.setText(caBodyBean.products.get(0).productName);
                    barcodeEdit.setText(caBodyBean.products.get(0).productId);
                    unitEdit.setText(caBodyBean.products.get(0).unit);
                    retailPriceEdit.setText(caBodyBean.products.get(0).salePrice);
                    vipPriceEdit.setText(caBodyBean.products.get(0).vipPrice);
                }
                unitEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictionaryLists.unitNames, unitEdit, "基本单位");
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPopup.dismiss();
                        addPopup = null;
                    }
                });
                but_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPopup.dismiss();
                        addPopup = null;
                    }
                });
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(shopNameEdit.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(unitEdit.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                            return;
                        }
                        if (TextUtils.isEmpty(retailPriceEdit.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(editDjcx.getText().toString())) {
                            showConfirmDialog("销售数量不能为空");
                            return;
                        }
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
                        addShopBean.proName = shopNameEdit.getText().toString();
                        addShopBean.unit = unitEdit.getText().toString();
                        addShopBean.size = "0";
                        addShopBean.stock = "0";
                        addShopBean.pfPrice = "0";
                        // In price defaults to 0.00 and is overwritten below when the lookup has a
                        // product.
                        addShopBean.inPrice = "0.00";
                        addShopBean.salePrice = retailPriceEdit.getText().toString();
                        addShopBean.tjSalePrice = "0";
                        addShopBean.lowSalePrice = "0";
                        addShopBean.vipPrice = vipPriceEdit.getText().toString();
                        addShopBean.psPrice = "0.00";
                        // The class is the one whose products the grid shows, since supplierId
                        // holds a class id.
                        addShopBean.clsId = supplierId;
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            addShopBean.chgUserId = (String) Hawk.get("user_id");
                        }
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
                        // The quantity rides along in transientValue. saveProduct copies it to
                        // enabledFlag, which addNewCartItem reads.
                        addShopBean.transientValue=editDjcx.getText().toString();
                        if (null != caBodyBean && caBodyBean.products.size() > 0) {
                            ProductListResponse.ProductItem msgBean = caBodyBean.products.get(0);
                            addShopBean.pfPrice = msgBean.pfPrice;
                            addShopBean.inPrice = msgBean.inPrice;
                            addShopBean.imgUrl = msgBean.imagePath;
                        }
                        // xs 1 adds the saved product to the cart.
                        saveProduct(true, addShopBean, 1);
                    }
                });
            }
        });
        // addPopup is assigned only once show() returns, and the button handlers read it later when
        // clicked.
        addPopup = dialogBuilder.show(getSupportFragmentManager());
    }
    private String cachedId;

    private List<ProductCategory> categoryList = new ArrayList<>();
    /**
     * Address of the bill's supplier, from loadSupplierDetail. The settlement dialog shows it, and
     * the header sends it as gysAdr.
     */
    private String discountRate = "";
    ArrayList<String> keyOrder = new ArrayList<>();


    /**
     * Opens the payment dialog for the current cart. loadFeeItems runs first, so fylist may fill
     * in after the dialog appears, and that request goes out even when the dialog is already open.
     * The amounts start from the passed labels: due is price, discount is yhPrice, the original
     * price is their sum, nothing is paid yet, and unpaid equals due. A total of 90 with discount
     * 10 shows original 100, due 90 and unpaid 90.
     */
    private void showSettlementDialog(final String price, final String yhPrice) {
        loadFeeItems(false);
        Fragment fragment = cancelDialog;
        // Returns without building a second dialog when one is still held and passes isAdded(). Only the
        // close button clears cancelDialog, which lets the next call build a fresh dialog.
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        isFirstLoad = true;
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_cg_jz, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View v) {
                dimDialog(cancelDialog);
                ImageView finis_dload = v.findViewById(R.id.finis_dload);
                Button but_bccg = v.findViewById(R.id.but_bccg);
                Button but_shrk = v.findViewById(R.id.but_shrk);
                TextView tx_ysAndYt = v.findViewById(R.id.tx_ysAndYt);
                TextView tx_wsAndWt = v.findViewById(R.id.tx_wsAndWt);
                TextView tx_ytOrWtText = v.findViewById(R.id.tx_ytOrWtText);
                yhPriceText = v.findViewById(R.id.tx_yishou);
                numText = v.findViewById(R.id.tx_yingshou);
                sizeText = v.findViewById(R.id.tx_weishou);
                priceText = v.findViewById(R.id.tx_yuanjia);

                TextView title_cg = v.findViewById(R.id.title_cg);
                TextView tx_khName = v.findViewById(R.id.tx_khName);
                TextView tx_kh_zq = v.findViewById(R.id.tx_kh_zq);
                TextView tx_kh_zk = v.findViewById(R.id.tx_kh_zk);
                TextView tx_kh_sx = v.findViewById(R.id.tx_kh_sx);
                TextView tx_khAddress = v.findViewById(R.id.tx_khAddress);

                final TextView tx_qtfy = v.findViewById(R.id.tx_qtfy);
                final TextView tx_qtfyMoney = v.findViewById(R.id.tx_qtfyMoney);
                final TextView tx_yhMoney = v.findViewById(R.id.tx_yhMoney);

                final TextView tx_pay1 = v.findViewById(R.id.tx_pay1);
                final TextView tx_pay1Money = v.findViewById(R.id.tx_pay1Money);
                final TextView tx_pay2 = v.findViewById(R.id.tx_pay2);
                final TextView tx_pay2Money = v.findViewById(R.id.tx_pay2Money);
                remarkEdit = v.findViewById(R.id.ed_beizhu);
                sizeText = v.findViewById(R.id.tx_weishou);
                zkText = v.findViewById(R.id.tx_youhui);
                numText = v.findViewById(R.id.tx_yingshou);
                priceText = v.findViewById(R.id.tx_yuanjia);

                // The supplier name comes from dateRange, the address from discountRate, and the
                // other texts from the main screen labels that the supplier pick filled.
                tx_khName.setText(dateRange);
                tx_kh_zq.setText(tx_zq.getText().toString());
                tx_kh_zk.setText(tx_zk.getText().toString());
                tx_kh_sx.setText(tx_sx.getText().toString());
                tx_khAddress.setText(discountRate + "");
                // Only the wording depends on inOutType; both kinds use the same arithmetic.
                if (inOutType == 0) {
                    tx_wsAndWt.setText("未付款");
                    title_cg.setText("采购入库");
                    tx_ysAndYt.setText("应付");
                    tx_ytOrWtText.setText("已付");
                    but_shrk.setText("采购入库");

                } else {
                    tx_wsAndWt.setText("未退款");
                    tx_ysAndYt.setText("应退");
                    tx_ytOrWtText.setText("已退");
                    title_cg.setText("退货出库");
                    but_shrk.setText("退货出库");
                }
                // active payment accounts offered for this bill, except the excluded channels
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                Sk_Zh_InfoDao skZhInfoDao = daoSession.getSkZhInfoDao();
                QueryBuilder<PaymentAccount> queryBuilder1 = skZhInfoDao.queryBuilder();
                queryBuilder1.where(Sk_Zh_InfoDao.Properties.State.eq("正常"));
                List<PaymentAccount> list = (List<PaymentAccount>) (List) queryBuilder1.list();
                final ArrayList<String> zf_list = new ArrayList<>();
                // "不付款" heads the account list, and choosing it empties that payment.
                zf_list.add("不付款");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!((PaymentAccount) list.get(i)).getAccountName().equals("微信") && !((PaymentAccount) list.get(i)).getAccountName().equals("银联") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("卡券") && !((PaymentAccount) list.get(i)).getAccountName().equals("代金券") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("支付宝") && !((PaymentAccount) list.get(i)).getAccountName().equals("会员") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("积分")) {
                            zf_list.add(((PaymentAccount) list.get(i)).getAccountName());
                        }
                    }
                }


                double yiShou = 0;
                double youHui = Double.parseDouble(yhPrice);
                double yingShou = Double.parseDouble(price);
                double yuanJia = youHui + yingShou;

                sizeText.setText(NumberFormatUtil.formatAmount("" + price));
                priceText.setText(NumberFormatUtil.formatAmount("" + yuanJia));
                zkText.setText(NumberFormatUtil.formatAmount("" + youHui));
                tx_yhMoney.setText(NumberFormatUtil.formatAmount("" + youHui));
                numText.setText(NumberFormatUtil.formatAmount("" + price));
                yhPriceText.setText(NumberFormatUtil.formatAmount("" + yiShou));

                // With a held bill, its totals replace the cart-based ones, and its stored
                // payments and fee are shown. Paid is the sum of both payments and unpaid is due
                // minus paid: due 90 with payments 50 and 20 shows paid 70 and unpaid 20.
                if (currentBill != null && currentBill.data.size() > 0) {

                    priceText.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).proOldTotalMoney));
                    zkText.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).yhMoney));
                    tx_yhMoney.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).yhMoney));
                    numText.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).yfMoney));

                    SupplierBill.BillHeader dataBean = currentBill.data.get(0);
                    //支付方式1
                    float pay_way1_money = Float.parseFloat("0.00");
                    //支付方式2
                    float pay_way2_money = Float.parseFloat("0.00");
                    //其他费用
                    float qtfyMoney = Float.parseFloat("0.00");
                    Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.proOldTotalMoney));
                    Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.yhMoney));
                    float yf_money = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.yfMoney));

                    if (!TextUtils.isEmpty(dataBean.payWay)) {

                        tx_pay1.setText("" + dataBean.payWay);
                        if (!TextUtils.isEmpty(dataBean.payMoney)) {
                            pay_way1_money = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.payMoney));
                        }
                    }
                    if (!TextUtils.isEmpty(dataBean.payWay1)) {
                        tx_pay2.setText("" + dataBean.payWay1);
                        if (!TextUtils.isEmpty(dataBean.payWay1Money)) {
                            pay_way2_money = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.payWay1Money));
                        }
                    }
                    //最后赋值
                    tx_pay1Money.setText("" + pay_way1_money);
                    tx_pay2Money.setText("" + pay_way2_money);


                    if (!TextUtils.isEmpty(dataBean.qtFyName)) {
                        tx_qtfy.setText(dataBean.qtFyName);
                        if (!TextUtils.isEmpty(dataBean.qtFyMoney)) {
                            qtfyMoney = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.qtFyMoney));
                        }
                    }

                    tx_qtfyMoney.setText("" + qtfyMoney);
                    //已付款
                    float ys_money = pay_way1_money + pay_way2_money;
                    //未付款
                    float weifu_money = yf_money - ys_money;
                    sizeText.setText(NumberFormatUtil.formatAmount("" + weifu_money));
                    yhPriceText.setText(NumberFormatUtil.formatAmount("" + ys_money));
                }

                tx_qtfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (keyOrder.size() < 0) {
                            keyOrder.add("无费用");
                        }

                        showPopupList(tx_qtfy, fylist);
                    }

                });
                // Both payment slots offer the same account list.
                tx_pay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopupList(tx_pay1, zf_list);
                    }
                });
                tx_pay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopupList(tx_pay2, zf_list);
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        cancelDialog = null;

                    }
                });
                tx_qtfyMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap creates a new keypad popup for its amount field.
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 0);
                        cacheHelper.toggleDropDown(tx_qtfyMoney);
                    }
                });

                tx_yhMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 0);
                        cacheHelper.toggleDropDown(tx_yhMoney);
                    }
                });
                tx_pay1Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 1);
                        cacheHelper.toggleAtLocation(tx_pay1Money, 0);
                    }
                });
                tx_pay2Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 1);
                        cacheHelper.toggleAtLocation(tx_pay2Money, 70);
                    }
                });
                // Choosing "无费用" sets the fee to 0.00 and then clears the name. That runs this
                // watcher again with empty text, which blanks the fee amount. Choosing any other
                // fee starts its amount at 0.00.
                tx_qtfy.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            if (charSequence.toString().equals("无费用")) {
                                tx_qtfyMoney.setText("0.00");
                                tx_qtfy.setText("");
                            } else {
                                tx_qtfyMoney.setText("0.00");
                            }
                        } else {
                            tx_qtfyMoney.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                // Changing the first account resets its amount to 0.00, and "不付款" also clears the
                // name. The second account behaves the same way.
                tx_pay1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            if (charSequence.toString().equals("不付款")) {
                                tx_pay1Money.setText("0.00");
                                tx_pay1.setText("");
                            } else {
                                tx_pay1Money.setText("0.00");
                            }
                        } else {
                            tx_pay1Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                tx_pay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            if (charSequence.toString().equals("不付款")) {
                                tx_pay2Money.setText("0.00");
                                tx_pay2.setText("");
                            } else {
                                tx_pay2Money.setText("0.00");
                            }
                        } else {
                            tx_pay2Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                tx_yhMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // A new discount moves due and unpaid by the size of the change: due 90
                        // with the discount changed from 10 to 15 gives 85. It also clears the
                        // first account.
                        if (!TextUtils.isEmpty(charSequence)) {
                            tx_pay1.setText("");
                            float yhMoney = Float.parseFloat(charSequence.toString());
                            float youhui = Float.parseFloat(zkText.getText().toString());
                            float yinshou = Float.parseFloat(numText.getText().toString());
                            float weishou = yinshou + youhui - yhMoney;
                            zkText.setText("" + yhMoney);
                            sizeText.setText("" + weishou);
                            numText.setText("" + weishou);


                        } else {
                            tx_pay1.setText("");

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                tx_qtfyMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The fee is added to the original price minus the discount: 100, 10 and a
                        // fee of 5 give due 95. Any fee change resets both payments and the paid
                        // total, and an empty fee recomputes due without it.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            float yinshou = Float.parseFloat(priceText.getText().toString().trim());
                            float youhui = Float.parseFloat(zkText.getText().toString().trim());
                            yinshou = yinshou - youhui;
                            numText.setText("" + (yinshou));
                            sizeText.setText("" + (yinshou));
                            yhPriceText.setText("0.00");
                            tx_pay1Money.setText("");
                            tx_pay2Money.setText("");
                        } else {
                            float qtfyYxm = Float.parseFloat(tx_qtfyMoney.getText().toString());
                            float yinshou = Float.parseFloat(priceText.getText().toString());
                            float youhui = Float.parseFloat(zkText.getText().toString());
                            float v = yinshou - youhui + qtfyYxm;
                            numText.setText("" + v);
                            sizeText.setText("" + v);
                            tx_pay1Money.setText("0.00");
                            tx_pay2Money.setText("0.00");
                            yhPriceText.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
                tx_pay1Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        float yinshou;
                        // The first payment is capped at the amount due. Typing 100 against 95
                        // replaces the text with 95.0, which runs this watcher again and leaves
                        // paid 95.0 and unpaid 0.0.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            yinshou = Float.parseFloat(numText.getText().toString());
                            sizeText.setText("" + (yinshou));
                            yhPriceText.setText("0.00");

                        } else {
                            float qtfyYxm = Float.parseFloat(tx_pay1Money.getText().toString());
                            yinshou = Float.parseFloat(numText.getText().toString());

                            // the first payment may not exceed the amount due
                            if (qtfyYxm > yinshou) {
                                tx_pay1Money.setText("" + yinshou);
                                return;

                            } else {
                                float v = yinshou - qtfyYxm;
                                yhPriceText.setText("" + qtfyYxm);
                                sizeText.setText("" + v);

                            }


                        }

                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
                tx_pay2Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        float yinshou2;
                        // An emptied second payment leaves only the first payment counted.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            float edPrice1 = 0;
                            if (!TextUtils.isEmpty(tx_pay1Money.getText().toString())) {
                                edPrice1 = Float.parseFloat(tx_pay1Money.getText().toString());
                            }
                            float yinshou = Float.parseFloat(numText.getText().toString());
                            yinshou2 = yinshou - edPrice1;
                            sizeText.setText("" + yinshou2);
                            yhPriceText.setText("" + edPrice1);
                        } else {
                            float edPrice1 = 0;
                            float edPrice11 = 0;
                            if (!TextUtils.isEmpty(tx_pay2Money.getText().toString())) {
                                edPrice1 = Float.parseFloat(tx_pay2Money.getText().toString());
                            }
                            if (!TextUtils.isEmpty(tx_pay1Money.getText().toString())) {
                                edPrice11 = Float.parseFloat(tx_pay1Money.getText().toString());
                            }
                            float yinshou = Float.parseFloat(numText.getText().toString());
                            Float.parseFloat(yhPriceText.getText().toString());
                            // what is left to pay after the first payment
                            float aa = yinshou - edPrice11;
                            // A second payment above what the first leaves is cut to that
                            // remainder: with due 95 and a first payment of 50, a second of 60
                            // becomes 45.0, and the rerun with 45 leaves unpaid 0.
                            if (edPrice1 > aa) {
                                tx_pay2Money.setText("" + (aa));
                                float yis = yinshou;
                                yhPriceText.setText("" + yis);
                                float v = yinshou - yis;
                                sizeText.setText("" + v);
                                return;
                            } else {
                                float v = yinshou - (edPrice1 + edPrice11);
                                sizeText.setText("" + v);
                            }

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
                but_shrk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refuses to send while unpaid is below zero. The placeholder names are
                        // sent as empty text, and 0 selects the check operation.
                        float qrsk = Float.parseFloat(sizeText.getText().toString());
                        if (qrsk < 0) {

                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        String pay1 = tx_pay1.getText().toString();
                        String pay2 = tx_pay2.getText().toString();
                        String qtfy = tx_qtfy.getText().toString();
                        if (pay1.equals("不付款")) {
                            pay1 = "";
                        }
                        if (pay2.equals("不付款")) {
                            pay2 = "";
                        }
                        if (qtfy.equals("无费用")) {
                            qtfy = "";
                        }

                        submitPurchaseBill(true, pay1, pay2, tx_pay1Money.getText().toString(), tx_pay2Money.getText().toString(), qtfy, tx_qtfyMoney.getText().toString(), 0);
                    }
                });
                but_bccg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same checks as the stock-in button; 1 selects the save operation.
                        float qrsk = Float.parseFloat(sizeText.getText().toString());
                        if (qrsk < 0) {

                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        String qdTel = "" + userId;
                        if (Hawk.contains("mall_id")
                                && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            String mallId = (String) Hawk.get("mall_id");
                        }
                        if (TextUtils.isEmpty(userId)
                                && Hawk.contains("user_id")
                                && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            String userId = (String) Hawk.get("user_id");

                        }
                        String pay1 = tx_pay1.getText().toString();
                        String pay2 = tx_pay2.getText().toString();
                        String qtfy = tx_qtfy.getText().toString();
                        if (pay1.equals("不付款")) {
                            pay1 = "";
                        }
                        if (pay2.equals("不付款")) {
                            pay2 = "";
                        }
                        if (qtfy.equals("无费用")) {
                            qtfy = "";
                        }
                        submitPurchaseBill(true, pay1, pay2, tx_pay1Money.getText().toString(), tx_pay2Money.getText().toString(), qtfy, tx_qtfyMoney.getText().toString(), 1);
                    }
                });

            }
        });
        // The close button is the only handler here that clears cancelDialog; submitPurchaseBill
        // also clears it on success and on failure.
        cancelDialog = builder.show(getSupportFragmentManager());
    }
    /**
     * Category tree dialog handle. Its buttons only dismiss it without setting the field to null,
     * and the early-return check then reads isAdded() instead.
     */
    private BaseCircleDialog sheetDialog;
    private TextView pageNumberText;
    /**
     * 展示供应商选择弹窗 列表结构
     */
    private BaseCircleDialog employeeDialog;

    /**
     * Builds the category tree dialog from nodess. Picking a second- or third-level node stores
     * its clsId in classId, shows its name in categoryEdit and closes the dialog. Returns early,
     * building nothing, while sheetDialog is set and its isAdded() check passes.
     */
    private void showSupplierDialog(List<TreeNode2> nodess) {
        if (sheetDialog != null && sheetDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialog(sheetDialog);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                RecyclerView rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                Button but_finish_g = view.findViewById(R.id.but_finish_g);
                Button but_add_gys = view.findViewById(R.id.but_add_gys);
                // The finish and add buttons both just close the tree.
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetDialog.isAdded() && sheetDialog != null) {
                            sheetDialog.dismiss();
                        }
                    }
                });
                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetDialog.isAdded() && sheetDialog != null) {
                            sheetDialog.dismiss();
                        }
                    }
                });

                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                // Top-level and second-level nodes are drawn by the root and dir providers.
                TreeAdapter treeAdapter = new TreeAdapter(nodess, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));

                treeAdapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // 非叶子节点 触发展开
                        if (!node.isLeaf()) {
                            // isNodeExpand()为当前控制的节点因为事件绑定在旋转图标  所以该字段为相反值
                            onToggle(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        // 返回false 让adapter继续执行选中事件
                        return false;
                    }

                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        ImageView ivArrow = dirViewHolder.getArrowView();
                        // The arrow turns 90 degrees relative to its current angle, one way to
                        // expand and back again to collapse.
                        int rotateDegree = isExpand ? 90 : -90;
                        ivArrow.animate().rotationBy(rotateDegree).start();// RotationBy 在原角度基础上 在度数上偏移指定度数
                        // Selection is matched by display name. A matching top node is selected
                        // and everything under it is cleared; otherwise a matching second-level
                        // node is selected and its children cleared, and every other node is
                        // cleared.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                        treeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // A second-level pick becomes the new product's class: its name goes into
                        // the form and the tree closes.
                        classId = clsId;
                        categoryEdit.setText(nameDetv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                fileTreeNode.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        // Unlike onToggle, second-level nodes with no
                                        // children are skipped here and keep their previous
                                        // expanded state.
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    fileTreeNode.setSelected(false);
                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                        TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
                                                        fileTreeNode.setSelected(false);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        treeAdapter.notifyDataSetChanged();
                        if (sheetDialog.isAdded() && sheetDialog != null) {
                            sheetDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {
                        // A third-level pick does the same with the leaf's id and name, and only
                        // leaves with a matching name stay selected.
                        classId = clsId;
                        categoryEdit.setText(nameFitv);
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            app.setSelected(false);
                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                    if (((FileNodeData) threeNode.getContent()).name.equals(nameFitv)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        treeAdapter.notifyDataSetChanged();
                        if (sheetDialog.isAdded() && sheetDialog != null) {
                            sheetDialog.dismiss();
                        }
                    }
                });
                rec_tree_dloag.setAdapter(treeAdapter);
                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetDialog.isAdded() && sheetDialog != null) {
                            sheetDialog.dismiss();
                        }
                    }
                });

            }
        });
        sheetDialog = dialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * Opens a date-time picker for one of the query labels. The chosen time replaces the label
     * text and reloads the bill list from page 1 with 30 rows.
     */
    public void showDatePicker(final TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar endDate2 = Calendar.getInstance();
        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12, 30);
        TimePickerBuilder datePicker = new TimePickerBuilder(PurchaseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long times = date.getTime();
                String day = DateUtil.formatDateTime(times);
                timein.setText(day);

                // This reload sets no state filter, unlike the radios, and it replaces the shown
                // rows.
                pageSize2 = 30;
                currentPage = 1;
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
                baoBiaoPostBean.pageSize = pageSize2 + "";
                baoBiaoPostBean.nowPage = currentPage + "";
                baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();
                baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();
                if (Hawk.contains("mall_id")
                        && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");
                }
                baoBiaoPostBean.mhYn = "Y";
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                loadBillList(baoBiaoPostBean, ApiConstants.getInTradeData, true, false);

            }
        });
        // Year, month, day, hour, minute and second are all shown.
        datePicker.setType(new boolean[]{true, true, true, true, true, true});
        datePicker.setCancelText("取消");
        datePicker.setCancelColor(Color.parseColor("#333333"));
        datePicker.setSubCalSize(12);
        datePicker.setSubmitText("确定");
        datePicker.setSubmitColor(Color.parseColor("#D51B1B"));
        datePicker.setContentTextSize(14);
        datePicker.setTitleSize(12);
        datePicker.setTitleBgColor(Color.parseColor("#D2D9EB"));
        datePicker.setTitleText("请选择日期");
        datePicker.isCyclic(true);
        datePicker.setOutSideCancelable(false);
        datePicker.setDate(endDate);
        datePicker.setRangDate(startDate, endDate2);
        datePicker.setLabel("年", "月", "日", "时", "分", "秒");
        datePicker.isCenterLabel(false);
        datePicker.build().show();
    }

    /**
     * Supplier picker: a one-row header table above a paged supplier list. Picking a row stores
     * the supplier, loads its detail and closes the dialog. Returns early while employeeDialog is
     * set and its isAdded() check passes.
     */
    private void showEmployeeDialog(SettlementResponse employBodyBean) {
        if (employeeDialog != null && employeeDialog.isAdded()) {
            return;
        }
        // The raw List cast is unchecked and erased at runtime. The elements stay TableRow, and
        // nothing checks them against TableRow at this point.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                // A single header row carrying the column titles.
                add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
            }
        };
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialog(employeeDialog);
                listRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(R.id.tx_pager_number);
                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                listRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                menuAdapter = new TabSelCountAdapter(PurchaseActivity.this);
                menuAdapter.setNewData(beanListywyg);
                listRecycler.setAdapter(menuAdapter);

                countRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                countAdapter = new TabSelStockAdapter(PurchaseActivity.this);
                countRecycler.setAdapter(countAdapter);


                // When the first response is empty, only the header row is shown.
                if (employBodyBean.items.size() > 0) {
                    refreshSupplierList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });

                refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        // Load-more appends the next page (isResLoad true), while refresh and
                        // search start again at page 1 and replace the rows. The mh checkbox sets
                        // mhYn on each request.
                        ++currentPage;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, true, 0);
                        PurchaseActivity.this.refreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 0);
                        PurchaseActivity.this.refreshLayout.finishRefresh(true);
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
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 0);
                    }
                });
                countAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SettlementResponse.SettlementItem employBodyBean = (SettlementResponse.SettlementItem)
                                adapter.getData().get(position);

                        tx_gys_name.setText("供应商名:" + employBodyBean.supplierName);
                        // billNo and dateRange are both set here; the add and settle paths need
                        // both of them.
                        billNo = employBodyBean.supplierId;
                        dateRange = employBodyBean.supplierName;

                        // Fetches the supplier's details. These set the discountValue, creditDays
                        // and feeMoney labels, the address, priceType and gysId, and then reprice
                        // the grid.
                        loadSupplierDetail(billNo, true);

                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });
            }
        });
        employeeDialog = dialogBuilder.show(getSupportFragmentManager());
    }

    int startPage = ApiConstants.initialPage;
    private BaseCircleDialog productDialog;
    private OrderDetailAdapter orderDetailAdapter;

    /**
     * Supplier picker for the new-product form, with the same layout and paging as the bill
     * supplier picker but selOrShop 1. A pick sets only gysId and the form's supplier field;
     * billNo and dateRange stay. Because refreshProductPrices also reads gysId, this pick changes
     * which supplier's recorded prices later product loads use.
     */
    private void showSupplierDialog(SettlementResponse employBodyBean) {
        Fragment fragment = employeeDialog;
        // A second call returns early while the previous dialog still exists and isAdded() is true.
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        // 创建表头数据
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "", "", "", ""));
            }
        };
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                // 初始化 RecyclerView
                listRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                pageNumberText = view.findViewById(R.id.tx_pager_number);

                EditText ed_qucard = view.findViewById(R.id.ed_qucard);
                Button but_queryy = view.findViewById(R.id.but_queryy);
                CheckBox mh = view.findViewById(R.id.mh);
                TextView tx_mh = view.findViewById(R.id.tx_mh);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

                // 表头
                listRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                menuAdapter = new TabSelCountAdapter(PurchaseActivity.this);
                menuAdapter.setNewData(beanListywyg);
                listRecycler.setAdapter(menuAdapter);

                // 明细
                countRecycler.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this, RecyclerView.VERTICAL, false));
                countAdapter = new TabSelStockAdapter(PurchaseActivity.this);
                countRecycler.setAdapter(countAdapter);

                // 判断列表是否有数据、如果有就显示
                if (employBodyBean.items.size() > 0) {
                    refreshSupplierList(employBodyBean, false);
                }

                //关闭按钮
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });

                refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        currentPage++;
                        // Paging passes selOrShop 1 so that any fresh dialog it needs is this
                        // kind.
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, true, 1);
                        PurchaseActivity.this.refreshLayout.finishLoadMore(true);

                    }

                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 1);

                        PurchaseActivity.this.refreshLayout.finishRefresh(true);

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
                        currentPage = 1;
                        loadSupplierList(mh.isChecked(), false, "" + ed_qucard.getText().toString(), "" + pageSize2, "" + currentPage, false, false, 1);
                    }
                });

                countAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中后对供应商赋值

                        SettlementResponse.SettlementItem employBodyBean = (SettlementResponse.SettlementItem) adapter.getData().get(position);
                        gysId = employBodyBean.supplierId;
                        if (supplierEdit != null) {
                            supplierEdit.setText(employBodyBean.supplierName);
                        }

                        // 关闭弹窗
                        employeeDialog.dismiss();
                        employeeDialog = null;
                    }
                });
            }
        });
        employeeDialog = builder.show(getSupportFragmentManager());
    }

    private List<SettlementResponse.SettlementItem> paymentItems = new ArrayList<>();

    /**
     * Appends the new page when isRefsload is true; otherwise the response's own list becomes the
     * shown list.
     */
    private void refreshSupplierList(SettlementResponse dataBean, boolean isRefsload) {
        if (isRefsload
        ) {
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
     * 构建商品分类的树形结构，一共3级
     */
    private void buildCategoryTree(CategoryListResponse gysClsInfoBean) {
        // Builds the tree for the category picker. Items are sorted by id length into 4, 6 or 8,
        // and other lengths are dropped. A child joins a parent when its parentId equals the
        // parent's id: "0101" is a root, "010101" with parent "0101" is its child, and "01010101"
        // with parent "010101" is a grandchild. Leaves use FileNodeData, which onFileSelected
        // casts to.
        List<TreeNode2> nodes = new ArrayList<>();
        addShopBeanList.clear();
        levelTwoList.clear();
        levelThreeList.clear();
        // 按分类编码长度（4/6/8位）区分一、二、三级分类
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                addShopBeanList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                levelTwoList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                levelThreeList.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }


        if (addShopBeanList.size() > 0) {
            // 创建根节点
            for (int i = 0; i < addShopBeanList.size(); i++) {
                TreeNode2 firstNode = new TreeNode2<>(new NodeData(addShopBeanList.get(i).name + "", addShopBeanList.get(i).id));
                if (levelTwoList.size() > 0) {
                    // 创建层级的子节点
                    for (int j = 0; j < levelTwoList.size(); j++) {
                        if (addShopBeanList.get(i).id.equals(levelTwoList.get(j).parentId)) {
                            TreeNode2 twoNode = new TreeNode2<>(new NodeData(levelTwoList.get(j).name + "", levelTwoList.get(j).id));
                            if (levelThreeList.size() > 0) {
                                for (int k = 0; k < levelThreeList.size(); k++) {
                                    if (levelTwoList.get(j).id.equals(levelThreeList.get(k).parentId)) {
                                        TreeNode2 threeNode = new TreeNode2<>(new FileNodeData(levelThreeList.get(k).name + "", levelThreeList.get(k).id));
                                        twoNode.addChild(threeNode);
                                    }
                                }
                            }
                            firstNode.addChild(twoNode);
                        }
                    }

                }
                ((List) nodes).add((Object) firstNode);
            }
        }
        // An empty or unmatched category list still reaches showSupplierDialog, as an empty node
        // list.
        showSupplierDialog((List) nodes);
    }

    /**
     * Opens the confirmation dialog, which cannot be cancelled and whose body
     * DeleteConfirmCallback builds from the bill number and sc_zf. bindOrderButtons passes 0 for
     * stocked bills and 1 for all others.
     */
    private void showDeleteDialog(String dh_id, int sc_zf) {
        Fragment deleteDialog = this.deleteDialog;
        if (deleteDialog != null && deleteDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_delete, new DeleteConfirmCallback(this, sc_zf, dh_id));
        this.deleteDialog = builder.show(getSupportFragmentManager());

    }

    /**
     * 添加单据中的 删除、编辑、复制
     */
    private void bindOrderButtons() {
        // 添加单击事件来操作按钮
        djAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Handles the edit, copy and delete buttons of a bill row. Edit on a stocked bill
                // (已入库 or 已出库) prints it (source 1); on any other bill it reopens the bill into
                // the cart with its number (source 0). Copy checks the copy permission for the
                // row's kind, then clears the bill number and reopens the rows without it. Delete
                // checks the delete permission; a stocked bill opens the dialog with 0, and any
                // other bill also needs the print permission and opens it with 1.
                ReportPage.ReportOrder dataBean = (ReportPage.ReportOrder) adapter.getData().get(position);
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                // 获取按钮的 id 来执行不同的操作
                int viewId = view.getId();
                if (viewId == R.id.but_xiu_gai) {
                    // 编辑操作
                    if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                        baoBiaoPostBean.searchStr = dataBean.dhId + "";
                        baoBiaoPostBean.oper = "DH_ID";
                        postReportBean(baoBiaoPostBean, ApiConstants.getInTradeDataAlt, true, 1, 0);
                    } else {
                        baoBiaoPostBean.searchStr = dataBean.dhId + "";
                        baoBiaoPostBean.oper = "DH_ID";
                        postReportBean(baoBiaoPostBean, ApiConstants.getInTradeDataAlt, true, 0, 0);
                    }
                } else if (viewId == R.id.but_fuzi) {
                    // 副本操作
                    if (dataBean.tType.equals("采购进货")) {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货复制新开");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                    } else {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货复制新开");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }

                    }
                    baoBiaoPostBean.searchStr = dataBean.dhId + "";
                    baoBiaoPostBean.oper = "DH_ID";
                    // With the number cleared and operationType 1, the reopened rows go out under
                    // an empty dhId when they are submitted.
                    tx_bd_dh.setText("");
                    postReportBean(baoBiaoPostBean, ApiConstants.getInTradeDataAlt, true, 0, 1);

                } else if (viewId == R.id.but_delete) {

                    // 删除操作
                    if (dataBean.tType.equals("采购进货")) {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货删除作废");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                    } else {
                        boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货删除作废");
                        if (!hasPermission) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                    }
                    if (dataBean.state.equals("已入库") || dataBean.state.equals("已出库")) {
                        showDeleteDialog(dataBean.dhId, 0);
                    } else {
                        if (dataBean.tType.equals("采购进货")) {
                            boolean hasPermission = QxPermissionUtil.hasQxPermission("采购进货打印单据");
                            if (!hasPermission) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        } else {
                            boolean hasPermission = QxPermissionUtil.hasQxPermission("采购退货打印单据");
                            if (!hasPermission) {
                                showConfirmDialog("无此权限,请联系管理员");
                                return;
                            }
                        }

                        showDeleteDialog(dataBean.dhId, 1);
                    }

                }

            }
        });

    }

    /**
     * Requests one page of one table. The loading dialog is created once and shown again for later
     * pages, and its title names the current table and page. The reply goes to handleSyncPage with
     * the same change time and table name. On failure or error the dialog closes, the class strips
     * are built from whatever the local tables hold, and the message is shown.
     */
    private void requestTableData(String table_name, String page_size, String no_page, boolean isShow, String tim, String title) {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            commonDialogView = new KeyboardPanel();
            loadingDialog = commonDialogView.createLoadingDialog(PurchaseActivity.this, title);
            loadingDialog.show();
        }

        if (commonDialogView != null) {
            KeyboardPanel.setLoadingTitle(title);
        }

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }

        gysInfoBean.pageSize = page_size;
        gysInfoBean.nowPage = no_page;
        gysInfoBean.lastChgTime = tim;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        // The JSON is passed through BaseApp.encryptPostBody with the action constant before it is
        // posted.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseData);
        String user_ip = (String) Hawk.get("user_ip");

        // The server address is built from the stored user_ip, placed between the prefix and port
        // constants.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, postString, this, isShow, title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String body) {
                handleSyncPage(body, tim, table_name, loadingDialog);
            }

            @Override
            public void onFailure(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                // After a failed request loadClassTree still appends to the class lists, so the
                // screen shows the local data.
                isRefreshing = true;
                loadClassTree();
                showConfirmDialog(error);


            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                isRefreshing = true;
                loadClassTree();

                showConfirmDialog(error);
            }
        });
    }


    /**
     * Looks a product code up in the cloud product service. Success is recognised only when result
     * equals the literal in the code; any other reply is read as BaseResponse and its msg is
     * shown. addOrsm 0 fills the open full add form, so that form must already be built, and 1
     * opens the quick-add dialog with the result.
     */
    private void loadProductDetail(String pro_id, boolean isShow, int addOrsm) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.proId = pro_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.cloudProManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                ResultBean beBean = gson.fromJson(body, ResultBean.class);
                if (beBean.result.equals("sucess")) {
                    cartSwipeHelper = gson.fromJson(body, ProductListResponse.class);
                    if (addOrsm == 0) {
                        if (cartSwipeHelper.products.size() > 0) {
                            shopNameEdit.setText(cartSwipeHelper.products.get(0).productName);
                            unitEdit.setText(cartSwipeHelper.products.get(0).unit);
                            retailPriceEdit.setText(cartSwipeHelper.products.get(0).salePrice);
                            editEleventh.setText(cartSwipeHelper.products.get(0).inPrice);
                            vipPriceEdit.setText(cartSwipeHelper.products.get(0).vipPrice);
                        }
                    } else if (addOrsm == 1) {
                        showAddShopDialog(cartSwipeHelper);
                    }
                } else {
                    BaseResponse beUseBean = gson.fromJson(body, BaseResponse.class);
                    showConfirmDialog(beUseBean.msg);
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
     * Asks the server for a new product code in class cls_id, sending the stored area id when
     * there is one. The code arrives in msg and replaces the barcode text; an empty msg leaves the
     * field as it was.
     */
    private void requestProductId(boolean isShow, String cls_id) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_PRO_ID";
        gysInfoBean.clsId = cls_id;
        if (Hawk.contains("area_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("area_id"))) {
            gysInfoBean.areaId = (String) Hawk.get("area_id");
        }

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getAutoCode);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                UserList baseBean = gson.fromJson(body, UserList.class);
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    barcodeEdit.setText(baseBean.msg);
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

    private Dialog dialog1;
    private CustomPopup customPopup;
    private TopNameAdapter topNameAdapter;
    /**
     * Last supplier list response, used to open or refresh a picker.
     */
    private SettlementResponse sellInfo;
    private BaseCircleDialog submitDialog;
    private String priceType = "档案进价";
    private List<ProductCategory> otherGoods = new ArrayList<>();
    private String selectedClassId = "";
    private List<ReportPage.ReportOrder> reportRows = new ArrayList<>();

    /**
     * 商品保存/更新接口
     * @param isShow       是否显示加载动画
     * @param addShopBean  商品实体
     * @param xs           xs==1 时保存后自动加入购物车
     */
    private void saveProduct(boolean isShow, AddShopBean addShopBean, int xs) {
        // Posts the product to the server. On success it also writes a local copy, reloads the
        // grid, adds the product to the cart when xs is 1, and closes whichever add dialog is
        // open. On failure or error only the message is shown and the dialog stays open.
        Gson gson = new Gson();
        String json = gson.toJson(addShopBean);
        String body = BaseApp.encryptPostBody(json, ApiConstants.proInfoManager);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.post(url, body, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The success message shows before the local write and the cart add.
                showConfirmDialog("操作成功!");

                // 本地同步：写入商品信息
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                V_mall_pro_infoDao productInfo = daoSession.getVMallProInfoDao();
                ProductInfo info = new ProductInfo();
                info.setMallId(addShopBean.mallId);
                info.setProId(addShopBean.proId.trim());
                info.setProName(addShopBean.proName);
                info.pfPrice = addShopBean.pfPrice;
                info.salePrice = addShopBean.salePrice;
                info.lowSalePrice = addShopBean.lowSalePrice;
                info.inPrice = addShopBean.inPrice;
                info.vipPrice = addShopBean.vipPrice;
                info.psPrice = addShopBean.psPrice;
                info.unit = addShopBean.unit;
                info.size = addShopBean.size;
                info.priceWay = addShopBean.priceWay;
                info.clsId = addShopBean.clsId;
                info.ascDesc = addShopBean.ascDesc;
                info.onlinePrice = addShopBean.onlinePrice;
                info.state = addShopBean.state;
                info.pym = "";
                info.zbmCode = addShopBean.zbm;
                info.shelfLife = addShopBean.bzq;
                info.saleZkYn = addShopBean.saleZkYn;
                info.userMemo = addShopBean.userMemo;
                info.proImgUrl = addShopBean.imgUrl;
                info.tjSalePrice = addShopBean.tjSalePrice;
                info.chgTime = DateUtil.currentDateTime();
                productInfo.insertOrReplaceInTx(new ProductInfo[]{info});

                // 重新拉取当前分类的商品列表刷新 UI
                loadProducts(supplierId, pageSize, pageNo, false);

                // xs==1 时额外加入购物车
                if (xs == 1) {
                    QueryBuilder<ProductInfo> b = productInfo.queryBuilder();
                    b.where(V_mall_pro_infoDao.Properties.Pro_id.eq(addShopBean.proId));
                    b.list();
                    // enabledFlag is set only on the cart path, after the record has already been written
                    // locally above.
                    info.enabledFlag = addShopBean.transientValue;
                    // The cart row is priced like a grid product: from the in price first, then
                    // repriced by the current pricing method.
                    info.defaultPrice = info.inPrice;
                    refreshProductPrices(Arrays.asList(info));
                    // No unit name is given, so this always adds a new row.
                    addToCart(info, "", 0);
                }

                if (addPopup != null && addPopup.isAdded()) {
                    addPopup.dismiss();
                    addPopup = null;
                }
                if (addShopDialog != null && addShopDialog.isAdded()) {
                    addShopDialog.dismiss();
                    addShopDialog = null;
                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
            }

            @Override
            public void onError(String message) {
                showConfirmDialog(message);
            }
        });
    }

    /**
     * Fetches one page of suppliers. mh_yn sets mhYn to Y or N; mhyn true sends zcYn N, and false
     * sends Y. An empty reply shows a message. Otherwise selOrShop 0 opens or refreshes the bill
     * supplier picker, and any other value opens or refreshes the new-product supplier picker.
     */
    private void loadSupplierList(boolean mh_yn, boolean mhyn, String search, String page_size, String now_page, boolean isShow, boolean isResLoad, int selOrShop) {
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
        String SecGetBrandJson = gson.toJson(gysInfoBean);
        String secgetProinfo = BaseApp.encryptPostBody(SecGetBrandJson, ApiConstants.getGysInfo);
        String ip = (String) Hawk.get("user_ip");
        String getSecProInfoUrl = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(getSecProInfoUrl, secgetProinfo, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {

                sellInfo = gson.fromJson(result, SettlementResponse.class);

                if (sellInfo.items.size() > 0) {
                    if (selOrShop == 0) {

                        // If employeeDialog is non-null and isAdded() returns true, the list is
                        // refreshed in place and isResLoad is passed on. Otherwise a new dialog is
                        // opened, chosen by selOrShop.
                        if (employeeDialog != null && employeeDialog.isAdded()) {
                            refreshSupplierList(sellInfo, isResLoad);
                        } else {
                            showEmployeeDialog(sellInfo);
                        }

                    } else {

                        if (employeeDialog != null && employeeDialog.isAdded()) {
                            refreshSupplierList(sellInfo, isResLoad);
                        } else {
                            showSupplierDialog(sellInfo);
                        }

                    }
                } else {
                    showConfirmDialog("供应商返回为空");
                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
            }

            @Override
            public void onError(String message) {
                showConfirmDialog(message);
            }
        });


    }

    /**
     * Fetches all classes under cls_id for the tree picker; an empty reply opens nothing.
     */
    private void loadSupplierClasses(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }

        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String SecGetBrandJson = gson.toJson(gysInfoBean);
        String requestBody = BaseApp.encryptPostBody(SecGetBrandJson, ApiConstants.getProClsInfo);
        String ip = (String) Hawk.get("user_ip");
        String getSecProInfoUrl = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(getSecProInfoUrl, requestBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                CategoryListResponse gysClsInfoBean = gson.fromJson(result, CategoryListResponse.class);
                if (gysClsInfoBean.categories.size() > 0) {
                    buildCategoryTree(gysClsInfoBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
            }

            @Override
            public void onError(String message) {
                showConfirmDialog(message);
            }
        });


    }

    /**
     * Fetches one supplier by id. The first match sets the discountValue, creditDays and feeMoney
     * labels, the address, priceType and gysId, then reprices the grid. An empty reply leaves the
     * previous supplier's values in place.
     */
    private void loadSupplierDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_ID";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }

        gysInfoBean.searchStr = search;

        Gson gson = new Gson();
        String SecGetBrandJson = gson.toJson(gysInfoBean);
        String requestBody = BaseApp.encryptPostBody(SecGetBrandJson, ApiConstants.getGysInfo);
        String ip = (String) Hawk.get("user_ip");
        String getSecProInfoUrl = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(getSecProInfoUrl, requestBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(result, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {

                    tx_zk.setText(gysDetailBodyBean.suppliers.get(0).discountValue);
                    tx_zq.setText(gysDetailBodyBean.suppliers.get(0).creditDays + "天");
                    tx_sx.setText(gysDetailBodyBean.suppliers.get(0).feeMoney);
                    discountRate = "" + gysDetailBodyBean.suppliers.get(0).address;
                    priceType = "" + gysDetailBodyBean.suppliers.get(0).priceWay;
                    gysId = "" + gysDetailBodyBean.suppliers.get(0).supplierId;
                    refreshProductPrices();


                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
            }

            @Override
            public void onError(String message) {

                showConfirmDialog(message);
            }
        });


    }

    /**
     * Reprices the products in the grid.
     */
    public void refreshProductPrices() {
        refreshProductPrices(detailList);
    }

    /** Prices the given products (the grid's, or a scanned one) the way the picked supplier is priced. */
    public void refreshProductPrices(List<ProductInfo> detailList) {
        // 按供应商的取价方式设置每个商品的进货价
        if (detailList.size() > 0) {
            DaoSession daoSession = BaseApp.getInstance().getDaoSession();
            T_Gys_Pro_PriceDao t_Pos_Pro_SaveDao = daoSession.getGysProPriceDao();
            for (int i = 0; i < detailList.size(); i++) {
                // priceType is 档案进价 until a bill supplier is picked. Any unlisted value falls
                // back to the wholesale price.
                switch (priceType) {
                    // Under "最近价格" the first supplier price row for gysId and the product sets
                    // defaultPrice, and a product with no such row keeps its current price. Each
                    // other name copies one price field; "会员价格", for example, copies vipPrice.
                    case "最近价格":
                        QueryBuilder<SupplierProductPrice> b = t_Pos_Pro_SaveDao.queryBuilder();
                        b.where(T_Gys_Pro_PriceDao.Properties.Gys_id.eq(gysId), T_Gys_Pro_PriceDao.Properties.Pro_id.eq(detailList.get(i).proId));
                        List<SupplierProductPrice> info = b.list();
                        if (info.size() > 0) {
                            detailList.get(i).defaultPrice = info.get(0).inPrice;
                        }
                        break;
                    case "档案进价":
                        detailList.get(i).defaultPrice = detailList.get(i).inPrice;
                        break;
                    case "档案售价":
                        detailList.get(i).defaultPrice = detailList.get(i).salePrice;
                        break;
                    case "批发价格":
                        detailList.get(i).defaultPrice = detailList.get(i).pfPrice;
                        break;
                    case "会员价格":
                        detailList.get(i).defaultPrice = detailList.get(i).vipPrice;
                        break;
                    case "配送价格":
                        detailList.get(i).defaultPrice = detailList.get(i).psPrice;
                        break;
                    default:
                        detailList.get(i).defaultPrice = detailList.get(i).pfPrice;
                }
            }
        }
        // The grid is redrawn even when only a scanned product was repriced.
        productAdapter.notifyDataSetChanged();

    }

    /**
     * 提交进货单（审核或保存）
     * @param caog_jh  0 时审核，否则保存
     */
    private void submitPurchaseBill(boolean isShow, String pay, String pay1, String pay_money, String pay_money1, String qtfy,
            String qtfymoney, int caog_jh) {
        // Sends the cart as one bill: a header with supplier, salesman, payments and fee, and one
        // detail row per cart line. The operation comes from inOutType and caog_jh: in_check,
        // in_save, it_check or it_save.
        Gson gson = new Gson();
        CartSubmitPostBean setPostShop = new CartSubmitPostBean();
        if (inOutType == 0) {
            if (caog_jh == 0) {
                setPostShop.oper = "in_check";
            } else {
                setPostShop.oper = "in_save";
            }
        } else if (caog_jh == 0) {
            setPostShop.oper = "it_check";
        } else {
            setPostShop.oper = "it_save";
        }
        setPostShop.cartType = "PC_IN";
        String user_shop_id = "";
        String user_id = "" + userId;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            user_shop_id = (String) Hawk.get("mall_id");
        }
        // userId takes priority; the stored user_id is used only when no salesman is set.
        if (TextUtils.isEmpty(userId) && Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            user_id = (String) Hawk.get("user_id");
        }
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.chgUserId = user_id;
        // dhId is the bill number label: empty for a new or copied bill, and the reopened bill's
        // number otherwise.
        setPostShop.dhId = tx_bd_dh.getText().toString();
        setPostShop.gysId = billNo;
        setPostShop.gysAdr = "" + discountRate;
        setPostShop.dhId = tx_bd_dh.getText().toString();
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.gysId = billNo;
        setPostShop.userMemo = "" + remarkEdit.getText().toString();
        setPostShop.glDhType = "";
        setPostShop.glDhId = "";
        setPostShop.djZkqId = "";
        setPostShop.djZkqDkMoney = "0";
        // The due amount from the settlement dialog, after its discount and fee edits, is sent as
        // the bill amount.
        setPostShop.djYfMoney = "" + numText.getText().toString();
        setPostShop.qtFyName = "" + qtfy;
        setPostShop.qtFyMoney = "" + qtfymoney;
        setPostShop.payWay = "" + pay;
        setPostShop.payMoney = "" + pay_money;
        setPostShop.payWay1 = "" + pay1;
        setPostShop.payWay1Money = "" + pay_money1;
        setPostShop.ywUserId = "" + user_id;

        // 购物车中的每一项转为一条单据明细
        ArrayList<CartSubmitPostBean.InDetailTmpBean> jzBeans = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartSubmitPostBean.InDetailTmpBean jzBean = new CartSubmitPostBean.InDetailTmpBean();
            // Detail direction follows inOutType: 1 for purchase-in and -1 for return.
            if (inOutType == 0) {
                jzBean.inoutMark = "1";
            } else {
                jzBean.inoutMark = "-1";
            }
            jzBean.cartType = "pc_in";
            // Rows are numbered from 1 in cart order.
            jzBean.cdsId = "" + (i + 1);
            jzBean.ckId = user_shop_id + "01";
            jzBean.gysId = billNo;
            jzBean.ywUserId = "" + user_id;
            jzBean.userMemo = "" + remarkEdit.getText().toString();
            jzBean.proId = "" + cartItems.get(i).getProId();
            jzBean.oldPrice = "" + cartItems.get(i).getProOldPrice();
            jzBean.proPrice = cartItems.get(i).getProPrice();
            jzBean.proNum = "" + cartItems.get(i).getProNum();
            jzBean.salePrice = "" + cartItems.get(i).getSalePrice();
            jzBean.proName = "" + cartItems.get(i).getProName();
            jzBean.proUnit = "" + cartItems.get(i).proUnit;
            jzBean.unitNum = "" + cartItems.get(i).getUnitNum();
            jzBean.proSize = "" + cartItems.get(i).proSize;
            jzBean.zsNum = "" + cartItems.get(i).getZsNum();
            jzBean.yhMemo = "" + cartItems.get(i).getYhMemo();
            // Each row's change time is taken at the moment the row is built.
            String currentTime = DateUtil.currentDateTime();
            jzBean.chgTime = "" + currentTime;
            jzBean.chgUserId = "" + user_id;
            jzBean.proMemo = "" + cartItems.get(i).getProMemo();
            jzBean.unitNum = "" + cartItems.get(i).getUnitNum();
            ((ArrayList) jzBeans).add(jzBean);
        }
        // The detail rows are serialized on their own and stored as a JSON string in tradeDetail.
        // When the header is serialized, that list therefore travels as escaped text inside the
        // header, not as a nested array.
        String jzShopjson = gson.toJson(jzBeans);
        setPostShop.tradeDetail = "" + jzShopjson;
        String toJson = gson.toJson(setPostShop);
        // The header, carrying the detail rows as text, is passed through encryptPostBody with the
        // bill action constant.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.inBillInfo);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.billManagerApi;

        HttpHelper.post(url, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showConfirmDialog("操作成功");
                // Only a successful submit clears the bill. After a failure the cart is kept so it
                // can be resubmitted, and cancelDialog is still closed.
                clearCart();
                if (cancelDialog != null && cancelDialog.isAdded()) {
                    cancelDialog.dismiss();
                    cancelDialog = null;
                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
                if (cancelDialog != null && cancelDialog.isAdded()) {
                    cancelDialog.dismiss();
                    cancelDialog = null;
                }
            }

            // On error, unlike failure, cancelDialog is left as it is.
            @Override
            public void onError(String message) {
                showConfirmDialog(message);
            }
        });
    }

    /**
     * Posts a bill list request and shows the rows. A non-empty page is shown, and it is appended
     * when isRefirsh is true. While reportRows is empty, an empty later page ends load-more and an
     * empty first page installs a fresh adapter with the empty view. A null row list changes
     * nothing. The row buttons are bound right after the request is posted.
     */
    private void loadBillList(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, boolean isRefirsh) {
        Gson gson = new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.encryptPostBody(toJson, postUrl);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(url, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ReportPage banListBodyBean = gson.fromJson(result, ReportPage.class);
                List<ReportPage.ReportOrder> rows = banListBodyBean.data;
                if (rows != null) {
                    if (rows.size() > 0) {
                        showResults(banListBodyBean, isRefirsh);
                        if (isRefirsh) {
                            // 已到最后一页时不再加载更多
                            int tp = banListBodyBean.data.get(0).tp;
                            // The page counter is clamped to the total page count reported in the
                            // first row. For example, with totalPage 3 and currentPage 4, the
                            // counter drops to 3.
                            if (currentPage >= tp) {
                                currentPage = tp;
                                refuts_djcx.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                    } else {
                        if (reportRows.size() > 0) {
                            return;
                        }
                        if (isRefirsh) {
                            refuts_djcx.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        View nullView = EmptyViewFactory.createEmptyView(PurchaseActivity.this, R.mipmap.kong, getString(R.string.this_no_gysfl));
                        djAdapter = new OrderRowAdapter(PurchaseActivity.this);
                        home_end_list_djcx.setAdapter(djAdapter);
                        djAdapter.setEmptyView(nullView);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
            }

            @Override
            public void onError(String message) {
                showConfirmDialog(message);
            }
        });
        // Binds the buttons to the adapter that is current when the request is posted.
        bindOrderButtons();
    }
    private Dialog dialog;
    private List<ProductCategory> spname_list;
    int currentColor = ApiConstants.initialPage;
    private List<ProductCategory> proList = new ArrayList<>();
    private LinearLayoutManager t_lm_list_wxg;

    private String gsIs = "";
    private String dateTime = "";
    String billNumber = "";
    /**
     * Bill rows shown in the list; showResults appends to it or replaces it.
     */
    private List<ReportPage.ReportOrder> djdata = new ArrayList<>();
    /**
     * Last bill detail response loaded by postReportBean.
     */
    private SupplierBill gsBodyBean;
    /**
     * Fee item names for the settlement dialog, headed by "无费用" after each successful load.
     */
    ArrayList<String> fylist = new ArrayList<>();

    /**
     * 加载数据行
     */
    private void postReportBean(ReportPostBean baoBiaoPostBean, String orderId, boolean isRefresh, int source, int operationType) {
        // Loads one bill by number; an empty data list changes nothing. Source 0 rebuilds the cart
        // from the bill's detail rows, sets the bill kind from tType, fills in the bill number
        // when operationType is 0, and copies the supplier fields. Any other source prints the
        // bill instead.
        Gson gson = new Gson();
        String jsonString = gson.toJson(baoBiaoPostBean);
        String encryptedBody9 = BaseApp.encryptPostBody(jsonString, orderId);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, encryptedBody9, this, isRefresh, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                gsBodyBean = gson.fromJson(response, SupplierBill.class);
                if (gsBodyBean.data != null && gsBodyBean.data.size() > 0) {
                    if (source == 0) {
                        // The current cart is discarded before the bill's rows are added.
                        cartItems.clear();
                        // Any tType other than "采购进货" is shown as a return, with the refund
                        // button instead of the stock-in button.
                        if (gsBodyBean.data.get(0).tType.equals("采购进货")) {
                            //采购入库
                            inOutType = 0;
                            if (operationType == 0) {
                                tx_bd_dh.setText(gsBodyBean.data.get(0).dhId);
                            }
                            imt_jin_th.setImageResource(R.mipmap.purchase);
                            money_tk.setVisibility(View.GONE);
                            money_jzshrk.setVisibility(View.VISIBLE);


                        } else {
                            inOutType = 1;
                            if (operationType == 0) {
                                tx_bd_dh.setText(gsBodyBean.data.get(0).dhId);
                            }
                            imt_jin_th.setImageResource(R.mipmap.return_th);
                            money_tk.setVisibility(View.VISIBLE);
                            money_jzshrk.setVisibility(View.GONE);
                        }


                        // 判断是否存在采购明细
                        if (gsBodyBean.detail.size() > 0) {
                            // 填充采购明细
                            for (int b = 0; b < gsBodyBean.detail.size(); b++) {
                                CartItemBean t_cart_ls = new CartItemBean();
                                // Only the first rebuilt row starts checked.
                                if (b == 0) {
                                    t_cart_ls.checked = true;
                                } else {
                                    t_cart_ls.checked = false;
                                }
                                t_cart_ls.setProName(gsBodyBean.detail.get(b).proName);
                                t_cart_ls.cartType = "pos_ls";
                                t_cart_ls.setChgTime(DateUtil.currentDateTime());
                                // Stock comes from the bill detail, unlike new rows, which start
                                // at 0.
                                t_cart_ls.setStock(gsBodyBean.detail.get(b).stock);

                                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                    String ck = (String) Hawk.get("mall_id");
                                    t_cart_ls.ckId = ck + "01";
                                }

                                t_cart_ls.setColorId(defaultCode);
                                t_cart_ls.proUnit = gsBodyBean.detail.get(b).proUnit;
                                t_cart_ls.setProPrice(gsBodyBean.detail.get(b).proPrice);
                                t_cart_ls.setProOldPrice(gsBodyBean.detail.get(b).proOldPrice);
                                t_cart_ls.setSalePrice(gsBodyBean.detail.get(b).salePrice);
                                t_cart_ls.inPrice = gsBodyBean.detail.get(b).inPrice;
                                t_cart_ls.setProId(gsBodyBean.detail.get(b).proId);
                                t_cart_ls.setProMemo(gsBodyBean.detail.get(b).proMemo);
                                t_cart_ls.setProNum(gsBodyBean.detail.get(b).proNum);
                                t_cart_ls.setProUnit(gsBodyBean.detail.get(b).proUnit);
                                t_cart_ls.setSizeId(defaultCode2);
                                t_cart_ls.setTFrom(ApiConstants.appName);
                                t_cart_ls.setUnitNum(gsBodyBean.detail.get(b).unitNum);
                                // The line total is taken from the bill and formatted, not
                                // recomputed from price and quantity.
                                t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(gsBodyBean.detail.get(b).proTotalPrice));
                                t_cart_ls.setZsNum("" + gsBodyBean.detail.get(b).zsNum);
                                // selectedCount and yhMemo are copied only when yhMoney is
                                // non-empty. Otherwise they keep their CartItemBean defaults.
                                if (!TextUtils.isEmpty(gsBodyBean.detail.get(b).yhMoney)) {
                                    t_cart_ls.selectedCount = gsBodyBean.detail.get(b).yhMoney;
                                    t_cart_ls.yhMemo = gsBodyBean.detail.get(b).yhMemo;
                                }
                                cartItems.add(t_cart_ls);
                            }
                        }
                        adapter.setNewData(cartItems);
                        adapter.notifyDataSetChanged(); // 刷新
                        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(PurchaseActivity.this);
                        mScroller.setTargetPosition(80);
                        layoutManager.startSmoothScroll(mScroller);

                        // Totals are recomputed only after cartItems holds the new rows.
                        refreshTotals();

                        // 显示供应商信息
                        if (gsBodyBean.gys.size() > 0) {
                            // billNo receives gysId and dateRange receives gysName, as a supplier
                            // pick does.
                            billNo = "" + gsBodyBean.gys.get(0).gysId;
                            dateRange = "" + gsBodyBean.gys.get(0).gysName;
                            // The supplier labels are set from the bill, much as
                            // loadSupplierDetail would set them; gysId and priceType are not
                            // changed.
                            tx_zk.setText(gsBodyBean.gys.get(0).zk);
                            tx_gys_name.setText("供应商名:" + gsBodyBean.gys.get(0).gysName);
                            tx_zq.setText(gsBodyBean.gys.get(0).zqDay + "天");
                            tx_sx.setText(gsBodyBean.gys.get(0).sxMoney);
                        }
                    } else {
                        // 打印采购单据

                        List<TextElement> zfmxList = new ArrayList<>();
                        TextElement zfBean = new TextElement();
                        // yfMoney must be parseable as a float, or parseFloat throws and
                        // nothing is printed. It becomes the single payment entry.
                        zfBean.x = Float.parseFloat(gsBodyBean.data.get(0).yfMoney);
                        zfmxList.add(zfBean);

                        ArrayList<CartItemBean2> bodyBeanList3 = new ArrayList<>();
                        if (gsBodyBean.detail.size() > 0) {
                            for (int d = 0; d < gsBodyBean.detail.size(); d++) {
                                // Each detail row is copied for the receipt with a 1-based row
                                // number and the supplier's name and address from the header.
                                CartItemBean2 jz = new CartItemBean2();
                                jz.inoutMark = gsBodyBean.detail.get(d).inoutMark;
                                jz.cartType = "pc_in";
                                jz.cdsId = "" + (d + 1);
                                jz.ckId = gsBodyBean.detail.get(d).ckId;
                                jz.ywUserId = "" + gsBodyBean.detail.get(d).ywUserId;
                                jz.userMemo = "" + gsBodyBean.detail.get(d).userMemo;
                                jz.proId2 = "" + gsBodyBean.detail.get(d).proId;
                                jz.oldPrice = "" + gsBodyBean.detail.get(d).proOldPrice;
                                jz.proUnit2 = gsBodyBean.detail.get(d).proUnit;
                                jz.colorId = gsBodyBean.detail.get(d).colorId;
                                jz.sizeId = gsBodyBean.detail.get(d).sizeId;
                                jz.proNum = gsBodyBean.detail.get(d).proNum;
                                jz.zsNum = gsBodyBean.detail.get(d).zsNum;
                                jz.proName = gsBodyBean.detail.get(d).proName;
                                jz.proTotalPrice = gsBodyBean.detail.get(d).proTotalPrice;
                                jz.proPrice2 = gsBodyBean.detail.get(d).proPrice;
                                jz.yhMemo = gsBodyBean.detail.get(d).yhMemo;
                                jz.proMemo = gsBodyBean.detail.get(d).proMemo;
                                DateUtil.currentDateTime();
                                jz.chgTime = gsBodyBean.detail.get(d).chgTime;
                                jz.userId = gsBodyBean.detail.get(d).chgUserId;
                                jz.tFrom = gsBodyBean.detail.get(d).tFrom;
                                jz.supplierName = gsBodyBean.data.get(0).gysName;
                                jz.supplierAddress = gsBodyBean.data.get(0).gysAddress;

                                bodyBeanList3.add(jz);
                            }
                        }

                        // Prints with the bill number, the single payment entry and the title
                        // 采购单据.
                        BaseApp.printSalesReceipt(false, bodyBeanList3, null, gsBodyBean.data.get(0).dhId, zfmxList, "采购单据", 6, null);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);
            }
        });
    }

    /**
     * Sends the p_in_del_zf command for the bill number, which is also sent as userMemo. On
     * success the bill list reloads at the current page with no state filter and replaces the
     * shown rows.
     */
    final void deleteBill(String cmd, boolean isRefresh) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            gysInfoBean.changeUserId = (String) Hawk.get("user_id");
        }
        gysInfoBean.cmd = "p_in_del_zf";
        gysInfoBean.dhId = "" + cmd;
        gysInfoBean.userMemo = "" + cmd;

        Gson gson = new Gson();
        String jsonString = gson.toJson(gysInfoBean);
        String encryptedBody9 = BaseApp.encryptPostBody(jsonString, ApiConstants.djDelZf);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(url, encryptedBody9, this, isRefresh, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                showConfirmDialog("操作成功");
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
                baoBiaoPostBean.pageSize = "" + pageSize2;
                baoBiaoPostBean.nowPage = "" + currentPage;
                baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();
                baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();

                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");
                }

                baoBiaoPostBean.mhYn = "Y";
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";

                loadBillList(baoBiaoPostBean, ApiConstants.getInTradeData, true, false);
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String errorMsg) {
               showConfirmDialog(errorMsg);
            }
        });
    }


    /**
     * Appends the page when isRefresh is true; otherwise the response's own list becomes the shown
     * list.
     */
    private void showResults(ReportPage dataBean, boolean isRefresh) {
        if (isRefresh) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                djdata.add(dataBean.data.get(i));
            }
        } else {
            djdata = new ArrayList<>();
            djdata = dataBean.data;
        }
        djAdapter.setNewData(djdata);
        djAdapter.notifyDataSetChanged();
    }

    /**
     * 费用项目
     */
    private void loadFeeItems(boolean isRefresh) {
        // Loads up to 100 fee items. On success fylist is rebuilt with "无费用" first and the item
        // names after it; on failure the previous list stays.
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "EX_LIST";

        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }

        gysInfoBean.searchStr = "";
        gysInfoBean.pageSize = "100";
        gysInfoBean.nowPage = "1";
        gysInfoBean.exType = "费用项目";
        gysInfoBean.mhYn = "Y";
        gysInfoBean.zcYn = "Y";

        Gson gson = new Gson();
        String jsonString = gson.toJson(gysInfoBean);
        String encryptedBody9 = BaseApp.encryptPostBody(jsonString, ApiConstants.getExInfo);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, encryptedBody9, this, isRefresh, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                fylist.clear();
                ExRecordResponse fyxmBodyBean = gson.fromJson(response, ExRecordResponse.class);
                if (fyxmBodyBean.items.size() > 0) {
                    fylist.add("无费用");
                    for (int i = 0; i < fyxmBodyBean.items.size(); i++) {
                        fylist.add(fyxmBodyBean.items.get(i).exName);
                    }
                } else {
                    fylist.add("无费用");
                }

            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);
            }
        });
    }
}

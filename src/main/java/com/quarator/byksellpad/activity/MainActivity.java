package com.quarator.byksellpad.activity;

import com.quarator.bykSellPad.R;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Mall_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.Size_InfoDao;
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
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.User_Mall_Cls_InfoDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.quarator.byksellpad.util.view.tree.TreeNode2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.suke.widget.SwitchButton;

import app.device.LedApi;
import app.ui.adapter.CouponAdapter;
import app.ui.adapter.PayRecordAdapter;
import app.ui.adapter.ProjectListAdapter;
import app.ui.adapter.ProjectPickAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.TabDyspAdapter;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.UnitSelAdapter;
import app.ui.adapter.VipCardAdapter;
import app.ui.adapter.VipXfAdapter;
import app.ui.adapter.VipYeMxAdapter;
import app.pos.main.bean.DetailListResponse;
import app.bean.GdListResponse;
import app.bean.IncomeReportResponse;
import app.bean.ItemListResponse;
import app.bean.ProductListResponse;
import app.bean.SettlementResponse;
import app.bean.TradeLogResponse;
import app.bean.VipDetailResponse;
import app.report.sales.PayRecordReport;
import app.report.sales.ProductReport;
import app.cloud.ApiConstants;
import app.bean2.CartItemBean;
import app.bean2.VipRechargeBean;
import app.model.CategoryItem;
import app.model.TextElement;
import app.ui.dialog.Dialog2;
import app.view.holder.AdapterHolder;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private TabSelCountAdapter tabSelCountAdapter;
    private String selectedShopCode;
    private RecyclerView dialogRecycler;
    private TopNameEndAdapter topNameEndAdapter;
    private TabSelStockAdapter tabSelStockAdapter;
    private List<TreeNode2> treeNodes;
    private TextView dialogTitleText;
    TextView totalText;
    String currentOrderNo;
    private ShopEndAdapter shopEndAdapter;
    private TextView countText;
    TextView priceText;
    private TopNameAdapter topNameAdapter;
    private ProductReport productReport;
    TextView amountText;
    private TextView nameText;
    private String memberCode;
    private Dialog2 settleDialog;
    private TextView pointsView;
    UnitSelAdapter unitSelAdapter;
    private Dialog2 noticeDialog;
    private Dialog2 cardDialog;
    private TextView dueText;
    Dialog2 dialogConfirm;
    private TextView originalPriceText;
    private TabDyspAdapter tabDyspAdapter;
    String pendingMemberNo;
    private TextView payLeftText;
    PayRecordAdapter payRecordAdapter;
    TextView tvPromotion;
    private TextView payRightText;
    Dialog2 dialogCancel;
    TextView tvDiscount;
    private Dialog2 dialogVipSelect;
    private Dialog2 dialogMember;
    private Dialog progressDialog;
    TextView tvCustomer;
    private ItemListResponse itemListResponse;
    private KeyboardPanel keyboardPanel;
    TextView tvCashier;
    private EditText edPhone;
    private ProjectPickAdapter projectPickAdapter;
    TextView tvOrderStatus;
    private EditText edMoney;
    private TextView cardTitle;
    TextView tvChange;
    private EditText edAmount;
    private TextView dialogTitle;
    TextView tvPayable;
    private TextView pagerNumberView;
    private TextView pagerNumberView2;
    TextView tvReceived;
    private EditText edBarcode;
    private TextView pagerNumberView3;
    private TextView itemNameText;
    private EditText edRemark;
    TextView cardMarker;
    private TextView tvClear;
    private EditText edDiscount;
    private LedApi ledDisplay;
    private boolean rewardCal;
    Dialog2 dialogVip;
    private EditText edNote;
    private String selectedCardNo;
    private List<ProductCategory> goodsList;
    CouponAdapter couponAdapter;
    private EditText edBarcode2;
    private int lastClickCount;
    TextView pointsLeft;
    private EditText edBarcode3;
    private Runnable pendingTask;
    TextView tvBalance;
    private EditText edOrigin;
    EditText inputEdit;
    private EditText edExtra;
    private int clickCount;
    TextView tvMemberName;
    private EditText edText;
    TextView tvMemberPhone;
    private EditText edMemberCardSearch;
    private DaoSession daoSession;
    private List<ProductInfo> productList;
    TextView tvMemberBalance;
    private SettlementResponse shopConfig;
    private Sk_Zh_InfoDao skZhInfoDao;
    private Dialog2 cardDialog2;
    private Dialog2 bottomDialog;
    private Pro_Cls_InfoDao proClsInfoDao;
    @BindView
    Button butMore;
    @BindView
    Button butVipChaXun;
    @BindView
    Button but_cashBox;
    @BindView
    Button but_deleteAll;
    @BindView
    Button but_gives;
    @BindView
    Button but_order;
    @BindView
    Button but_query;
    @BindView
    TextView but_qupi;
    @BindView
    TextView but_qzong;
    @BindView
    Button but_retgoods;
    @BindView
    Button but_selVip;
    @BindView
    Button but_sel_usr;
    @BindView
    Button but_singe;
    @BindView
    Button but_thump;
    @BindView
    Button but_updata;
    private Dialog2 dialogCoupon;
    private RecyclerView countRecycler;
    private V_mall_pro_infoDao vMallProInfoDao;
    @BindView
    ClassicsFooter clsfooter;
    LinearLayoutManager layoutManager;
    TextElement cardPayItem;
    private RecyclerView dialogPayView;
    private Color_InfoDao colorInfoDao;
    Dialog2 dialogNotice;
    TextElement alipayDetail;
    private SmartRefreshLayout refreshLayout;
    private Size_InfoDao sizeInfoDao;
    @BindView
    EditText edQueryShop;
    @BindView
    LinearLayout edhop;
    @BindView
    LinearLayout ednLin;
    @BindView
    RelativeLayout endtop;
    private Dialog2 payDialog;
    TextElement cardDetail;
    private VipXfAdapter vipXfAdapter;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private Dialog2 payDialog2;
    TextElement cashDetail;
    private ProjectListAdapter projectListAdapter;
    private V_Pro_UnitDao vProUnitDao;
    KeypadPopup keypadPopup;
    TextElement currentDetail;
    private String selectedClassId;
    private Mall_InfoDao mallInfoDao;
    @BindView
    Button homeCyShop;
    @BindView
    RecyclerView homeEndList1Rec;
    @BindView
    RecyclerView homeEndList2Rec;
    @BindView
    RecyclerView homeEndList3Rec;
    @BindView
    RecyclerView homeRecOrder;
    @BindView
    Button homeZf;
    @BindView
    Button ht;
    private TextView dialogTotalPrice;
    LinearLayout layoutPayResult;
    private T_System_OptionDao systemOptionDao;
    private Dialog2 dayDialog;
    LinearLayout layoutPayWaiting;
    private User_InfoDao userInfoDao;
    private Dialog2 confirmDialog;
    LinearLayout layoutPayProcessing;
    private User_Mall_Cls_InfoDao userMallClsInfoDao;
    @BindView
    RecyclerView keyBord;
    @BindView
    ImageView keyButton;
    private Dialog2 confirmDialog2;
    TextView tvCardNo;
    private User_Cls_Qx_InfoDao userClsQxInfoDao;
    @BindView
    LinearLayout linKssj;
    @BindView
    LinearLayout linVipCaoZuo;
    @BindView
    LinearLayout linVipJssj;
    @BindView
    LinearLayout linVipYePrice;
    @BindView
    LinearLayout lin_check_xpiao;
    @BindView
    LinearLayout lin_check_ybz;
    @BindView
    LinearLayout lin_skjz;
    Dialog2 dialogSearch;
    CountDownTimer countDownTimer;
    private T_Cx_MasterDao tCxMasterDao;
    @BindView
    Button money_jz;
    @BindView
    Button money_tk;
    Dialog2 dialogCheckout;
    VipRechargeBean vipRecharge;
    private T_Cx_Mall_ListDao tCxMallListDao;
    @BindView
    Button noMShop;
    private Dialog2 dialogTransfer;
    TextView tvRechargeAmount;
    private Dialog2 unionpayDialog;
    private T_Cx_Detial_Qc_ZkDao tCxDetialQcZkDao;
    TextView tvGiftAmount;
    private Dialog2 giftCardDialog;
    private T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao;
    GdListResponse gdListResponse;
    CheckBox cbDescending;
    private TextView dialogTitle2;
    private T_Cx_Detial_Dq_ZkDao tCxDetialDqZkDao;
    @BindView
    ImageView qelQuery;
    private Dialog2 payQrDialog;
    CheckBox cbAutoPrint;
    private IncomeReportResponse incomeReport;
    private T_Cx_Detial_Dp_CxDao tCxDetialDpCxDao;
    @BindView
    RadioButton rad_cz;
    @BindView
    RadioGroup rad_gropVip;
    @BindView
    RadioButton rad_lsxf;
    @BindView
    RadioButton rad_yemx;
    @BindView
    RecyclerView recVipTopYeMx;
    @BindView
    RecyclerView recVipYeMx;
    @BindView
    RecyclerView rec_yyxmlist;
    @BindView
    TextView rece_price;
    @BindView
    SmartRefreshLayout refreshlayouts;
    Dialog2 dialogReturn;
    TextView tvProductName;
    private RecyclerView recVip;
    private T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    @BindView
    Button shopAll;
    @BindView
    LinearLayout shopAllLin;
    @BindView
    Button shopHuiyuan;
    @BindView
    SwitchButton swi_check;
    @BindView
    SwitchButton swi_ybz;
    VipCardAdapter vipCardAdapter;
    TextView tvUnitPrice;
    private RecyclerView jqList;
    private T_Cx_Detial_Dp_MjDao tCxDetialDpMjDao;
    @BindView
    TextView title_bt;
    @BindView
    TextView txJssj;
    @BindView
    TextView txVipKssj;
    @BindView
    TextView txVipZxCkCs;
    @BindView
    TextView txVipZxClick;
    @BindView
    TextView txVipZxHySrData;
    @BindView
    TextView txVipZxId;
    @BindView
    TextView txVipZxJf;
    @BindView
    TextView txVipZxMall;
    @BindView
    TextView txVipZxName;
    @BindView
    TextView txVipZxPhone;
    @BindView
    TextView txVipZxPrice;
    @BindView
    TextView txVipZxYxDataTime;
    @BindView
    TextView tx_add_shop;
    @BindView
    TextView tx_chongzhi;
    @BindView
    TextView tx_dis_price;
    @BindView
    TextView tx_jz_danhao;
    @BindView
    TextView tx_jz_fangshi;
    @BindView
    TextView tx_jz_shifu;
    @BindView
    TextView tx_jz_yingshou;
    @BindView
    TextView tx_jz_youhui;
    @BindView
    TextView tx_jz_yuanjia;
    @BindView
    TextView tx_jz_zhaolin;
    @BindView
    TextView tx_num_pro;
    @BindView
    TextView tx_num_size;
    @BindView
    TextView tx_shopaddress;
    @BindView
    TextView tx_tkAndSk;
    @BindView
    TextView tx_usersyy;
    @BindView
    TextView tx_vipMoney;
    @BindView
    TextView tx_vip_Jf;
    @BindView
    TextView tx_vip_buttom;
    @BindView
    TextView tx_vip_name;
    @BindView
    TextView tx_zhonl;
    private ProductListResponse productListResponse;
    TextView tvStock;
    private RecyclerView gdLeftList;
    private T_Cx_Detial_Dp_Gd_TcDao tCxDetialDpGdTcDao;
    private ProductListResponse ckListResponse;
    TextView tvSpec;
    EditText editText;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao tCxDetialDpGdTcProDao;
    @BindView
    LinearLayout vas;
    @BindView
    LinearLayout vipAllLin;
    private String categoryCode;
    private Dialog2 dialogAuth;
    private AdapterHolder adapterHolder;
    private Dialog2 payTypeDialog;
    private VipDetailResponse vipDetail;
    Dialog2 dialogDelete;
    Dialog2 cardSelectDialog;
    CheckBox checkBox;
    private Dialog2 dialogSettle;
    private VipYeMxAdapter vipYeMxAdapter;
    @BindView
    LinearLayout zuoshang;
    /**
     * Shop and user codes start as "001". Anything reading them before they are reassigned works
     * with that value.
     */
    private String shopCode = "001";
    private String userCode = "001";
    private int refundMode = 0;
    private String lastMemberCode = "";
    /**
     * Paging sizes come from ApiConstants, so changing those constants changes every request built
     * from these fields.
     */
    int pageSize = ApiConstants.maxRows;
    /**
     * Unlike the other page sizes, this one is a fixed 100 and does not follow ApiConstants.
     */
    int pageSize2 = 100;
    int pageNum = 1;
    int defaultLength = ApiConstants.initialPage;
    int defaultUnit = ApiConstants.pageSize;
    int defaultCategory = ApiConstants.defaultPage;
    /**
     * A zero discount is the starting state until a value is assigned.
     */
    float discount = 0.0F;
    String pendingCode = "";
    String cardId = "";
    String lastBillId = "";
    private List<ProductCategory> gifts = new ArrayList<>();
    private List<ProductCategory> allItems = new ArrayList<>();
    private List<ProductCategory> addedShops = new ArrayList<>();
    private String searchKeyword = "";
    private String lastOrderNo = "";
    private List<ProductInfo> selectedProducts = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * These three are anonymous ArrayList subclasses, not plain ArrayLists. getClass() differs
     * from ArrayList.class, and each instance holds a reference to this activity.
     */
    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>() {};
    List<CategoryItem> subCategoryItems = new ArrayList<CategoryItem>() {};
    List<CategoryItem> detailCategoryItems = new ArrayList<CategoryItem>() {};
    private List<ProductReport.ProductItem> productItems = new ArrayList<>();
    String defaultCode = "00";
    int currentPage = ApiConstants.defaultPage;
    int startPage = ApiConstants.pageStart;
    private List<SettlementResponse.SettlementItem> settlementItems = new ArrayList<>();
    List<PayRecordReport.PayRecordItem> payRecordItems = new ArrayList<>();
    private List<TradeLogResponse.TradeLog> tradeLogs = new ArrayList<>();
    List<DetailListResponse.DetailItem> detailItems = new ArrayList<>();
    boolean pendingFlag = true;
    private int retryCount = 0;
    private int adapterCount = 0;
    String scanCode = "";
    /**
     * Both flags are public and start true, so code outside this class can flip them.
     */
    public boolean dataLoaded = true;
    public boolean autoContinue = true;
    // 0: show the receivable amount on the customer display; 1: reset the click counter
    Handler displayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Any what other than 0 and 1 falls through both branches and is ignored.
            if (what != 0) {
                if (what == 1) {
                    MainActivity.this.clickCount = 0;
                }
            } else if (MainActivity.this.ledDisplay != null && MainActivity.this.ledDisplay.isConnected()) {
                // Runs only when ledDisplay is set and reports a connection. Otherwise message 0
                // is dropped with no retry, and the display keeps whatever it showed before.
                MainActivity.this.ledDisplay.display(MainActivity.this.rece_price.getText().toString(), "ASCII");
                // Light and mode are set again after every text push. The display's state is
                // restored on each update rather than once at connect time.
                MainActivity.this.ledDisplay.selectLight(2);
                MainActivity.this.ledDisplay.setDisplayMode(2);
            }
        }
    };
    /**
     * Public and created empty. Callers may read or change it before any cart entry exists.
     */
    public List<TextElement> cartAdapters = new ArrayList<>();
    int currentOrderSeq = 0;
    boolean inputReset = false;

    public MainActivity() {
        new Object();
    }

    // Dims the activity behind the dialog
    final void dimBackground(Dialog2 dloag) {
        Window window = dloag.obtainDialog().getWindow();
        window.setDimAmount(0.5F);
        // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Without it the 0.5 dim amount set
        // above has no visible effect.
        window.addFlags(2);
    }

    @Override
    protected int getLayoutId() {
        // R comes from com.quarator.bykSellPad, whose case differs from this class's package. Renaming
        // either package breaks this reference.
        return com.quarator.bykSellPad.R.layout.activity_main2;
    }
}

package com.quarator.byksellpad.activity;

import com.quarator.bykSellPad.R;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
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
import com.mylhyl.circledialog.BaseCircleDialog;
import java.util.ArrayList;
import java.util.List;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import com.quarator.byksellpad.util.AppUtil;
import com.quarator.byksellpad.util.ColumnConfig;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.KeyPreviewAdapter;
import app.ui.adapter.TableHeaderAdapter;
import java.lang.reflect.Method;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import android.content.Intent;
import android.graphics.Color;
import butterknife.OnClick;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.util.QxPermissionUtil;
import org.greenrobot.greendao.query.QueryBuilder;
import hardware.serial.core.BaseSerial;
import com.quarator.byksellpad.greendao.ClassPermission;
import com.quarator.byksellpad.greendao.ColorInfo;
import com.quarator.byksellpad.greendao.DiscountDay;
import com.quarator.byksellpad.greendao.DiscountDetail;
import com.quarator.byksellpad.greendao.DiscountItem;
import com.quarator.byksellpad.greendao.ExchangeItem;
import com.quarator.byksellpad.greendao.MallInfo;
import com.quarator.byksellpad.greendao.MallRecord;
import com.quarator.byksellpad.greendao.MoneyDiscountDetail;
import com.quarator.byksellpad.greendao.PromotionDetail;
import com.quarator.byksellpad.greendao.PromotionItem;
import com.quarator.byksellpad.greendao.PromotionSchedule;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductPrice2;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.SystemParam;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.greendao.UserClassMall;
import app.net.list.ColorInfoListResponse;
import app.net.list.PromotionScheduleListResponse;
import app.net.list.PromotionDetailListResponse;
import app.net.list.DiscountDetailListResponse;
import app.net.list.DiscountDayListResponse;
import app.net.list.PromotionItemListResponse;
import app.net.list.ProductPrice2ListResponse;
import app.net.list.MoneyDiscountDetailListResponse;
import app.net.list.DiscountItemListResponse;
import app.net.list.MallRecordListResponse;
import app.net.list.ExchangeItemListResponse;
import app.net.list.MallInfoListResponse;
import app.net.list.ProductInfoListResponse;
import app.net.list.ProductCategoryListResponse;
import app.net.list.ProductColorSizeListResponse;
import app.net.list.ProductUnitPriceListResponse;
import app.net.list.ProductSizeListResponse;
import app.net.list.PaymentAccountListResponse;
import app.net.list.SystemParamListResponse;
import app.net.list.ClassPermissionListResponse;
import app.net.list.UserAccountListResponse;
import app.net.list.UserClassMallListResponse;
import me.jessyan.autosize.utils.LogUtils;
import com.google.gson.Gson;
import java.text.ParseException;
import java.util.Date;
import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;
import app.bean2.CartItemBean2;
import com.mylhyl.circledialog.CircleDialog;
import java.math.BigDecimal;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import androidx.fragment.app.Fragment;
import com.quarator.byksellpad.util.RoundingOptions;
import android.database.sqlite.SQLiteDatabase;
import com.quarator.byksellpad.greendao.DatabaseMaster;
import com.quarator.byksellpad.util.DatabaseManager;
import app.model.ShopReportBean;
import app.bean2.ReportPostBean;
import androidx.recyclerview.widget.OrientationHelper;
import com.quarator.byksellpad.util.AmountUtil;
import com.quarator.byksellpad.util.notify.AmountNotifier;
import app.bean.CouponRuleResponse;
import app.bean.VoucherListResponse;
import com.quarator.byksellpad.util.DictLists;
import app.ui.adapter.VipGengdAdapter;
import app.bean.ProductPage;
import app.bean2.VipAddPostBean;
import java.text.SimpleDateFormat;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.math.RoundingMode;
import java.util.Calendar;
import com.quarator.byksellpad.util.DictionaryLists;
import app.bean2.AddShopBean;
import android.serialport.SerialPort;
import app.model.PayDetail;
import app.cloud.HttpHelper;
import app.bean2.SetPostShop;
import app.bean2.SupplierInfoBean;
import app.bean.OrderDetailResponse;
import hardware.serial.core.util.SerialDataUtil;
import com.quarator.byksellpad.util.view.DialogUtilsHolder;
import app.ui.adapter.CardListAdapter;
import app.bean.CategoryListResponse;
import app.bean.UserList;
import app.bean.VipSummary;
import com.quarator.byksellpad.util.view.tree.DirNodeProvider;
import com.quarator.byksellpad.util.view.tree.FileNodeData;
import com.quarator.byksellpad.util.view.tree.NodeData;
import com.quarator.byksellpad.util.view.tree.NodeProvider;
import com.quarator.byksellpad.util.view.tree.RootNodeProvider;
import com.quarator.byksellpad.util.view.tree.TreeAdapter;
import java.util.Arrays;
import app.ui.adapter.GdJyLeftListAdapter;
import app.ui.adapter.GdLeftListAdapter;
import app.bean2.GoodsListBean;
import app.bean.VoucherUsageResponse;
import app.ui.adapter.GdRightListAdapter;
import app.bean.SaleOrderResponse;
import app.bean.PayResponse;
import app.bean2.SmPostBean;
import app.model.TableRow;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.bean.VipInfo;
import app.bean.ResultBean;
import app.bean.BaseResponse;

/**
 * Main selling screen. It holds the product list with a search field fed by an on-screen key grid,
 * the cart lists, and the member balance and history panels.
 */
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
    String memberCode;
    private BaseCircleDialog settleDialog;
    TextView pointsView;
    UnitSelAdapter unitSelAdapter;
    private BaseCircleDialog noticeDialog;

    private BaseCircleDialog cardDialog;
    private TextView dueText;

    private BaseCircleDialog dialogConfirm;
    TextView originalPriceText;
    private TabDyspAdapter tabDyspAdapter;
    String pendingMemberNo;
    private TextView payLeftText;
    private PayRecordAdapter payRecordAdapter;
    TextView tvPromotion;
    private TextView payRightText;

    private BaseCircleDialog dialogCancel;
    TextView tvDiscount;
    BaseCircleDialog dialogVipSelect;
    private BaseCircleDialog dialogMember;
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
    TextView dialogTitle;
    TextView tvPayable;

    // Unit price field of the add-product dialog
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
    BaseCircleDialog dialogVip;
    private EditText edNote;
    private String selectedCardNo;
    private List<ProductCategory> goodsList;
    CouponAdapter couponAdapter;
    private EditText edBarcode2;

    private int lastClickCount = 0;
    TextView pointsLeft;
    private EditText edBarcode3;
    private Runnable pendingTask;
    TextView tvBalance;
    private EditText edOrigin;



    EditText inputEdit ;
    private EditText edExtra;
    private int clickCount;
    TextView tvMemberName;
    private EditText edText;
    TextView tvMemberPhone;
    private EditText edMemberCardSearch;
    private DaoSession daoSession;
    private List<ProductInfo> productList = new ArrayList<>();
    TextView tvMemberBalance;
    private SettlementResponse shopConfig;
    private Sk_Zh_InfoDao skZhInfoDao;
    BaseCircleDialog cardDialog2;


    private BaseCircleDialog bottomDialog;
    private Pro_Cls_InfoDao proClsInfoDao;
    @BindView(R.id.but_more)
    Button butMore;
    @BindView(R.id.but_vipChaXun)
    Button butVipChaXun;
    @BindView(R.id.but_cashBox)
    Button but_cashBox;
    @BindView(R.id.but_deleteAll)
    Button but_deleteAll;
    @BindView(R.id.but_gives)
    Button but_gives;
    @BindView(R.id.but_order)
    Button but_order;
    @BindView(R.id.but_query)
    Button but_query;
    @BindView(R.id.but_qupi)
    TextView but_qupi;
    @BindView(R.id.but_qzong)
    TextView but_qzong;
    @BindView(R.id.but_retgoods)
    Button but_retgoods;
    @BindView(R.id.but_selVip)
    Button but_selVip;
    @BindView(R.id.but_sel_usr)
    Button but_sel_usr;
    @BindView(R.id.but_singe)
    Button but_singe;
    @BindView(R.id.but_thump)
    Button but_thump;
    @BindView(R.id.but_updata)
    Button but_updata;
    private BaseCircleDialog dialogCoupon;
    private RecyclerView countRecycler;
    private V_mall_pro_infoDao vMallProInfoDao;
    @BindView(R.id.clter)
    ClassicsFooter clsfooter;
    LinearLayoutManager layoutManager;
    // 会员卡支付
    TextElement cardPayItem;
    private RecyclerView dialogPayView;
    private Color_InfoDao colorInfoDao;
    BaseCircleDialog dialogNotice;
    TextElement alipayDetail;
    private SmartRefreshLayout refreshLayout;

    private Size_InfoDao sizeInfoDao;
    @BindView(R.id.ed_query_shop)
    EditText edQueryShop;
    @BindView(R.id.edhop)
    LinearLayout edhop;
    @BindView(R.id.edn_lin)
    LinearLayout ednLin;
    @BindView(R.id.endtop)
    RelativeLayout endtop;
    private LedApi payDialog;
    TextElement cardDetail;
    private VipXfAdapter vipXfAdapter;
    private Pro_Color_Size_InfoDao proColorSizeInfoDao;


    private BaseCircleDialog payDialog2;
    // 支付列表
    TextElement cashDetail;
    private ProjectListAdapter projectListAdapter;
    private V_Pro_UnitDao vProUnitDao;

    KeypadPopup keypadPopup;
    TextElement currentDetail;

    private String selectedClassId;
    private Mall_InfoDao mallInfoDao;
    @BindView(R.id.home_cy_shop)
    Button homeCyShop;
    @BindView(R.id.home_end_list1_rec)
    RecyclerView homeEndList1Rec;
    @BindView(R.id.home_end_list2_rec)
    RecyclerView homeEndList2Rec;

    // endregion

    @BindView(R.id.home_end_list3_rec)
    RecyclerView homeEndList3Rec;
    @BindView(R.id.home_rec_order)
    RecyclerView homeRecOrder;
    @BindView(R.id.home_zf)
    Button homeZf;
    @BindView(R.id.ht)
    Button ht;
    private TextView dialogTotalPrice;
    LinearLayout layoutPayResult;
    private T_System_OptionDao systemOptionDao;
    private BaseCircleDialog dayDialog;
    LinearLayout layoutPayWaiting;
    private User_InfoDao userInfoDao;
    BaseCircleDialog confirmDialog;
    LinearLayout layoutPayProcessing;
    private User_Mall_Cls_InfoDao userMallClsInfoDao;
    @BindView(R.id.key_bord)
    RecyclerView keyBord;
    @BindView(R.id.key_button)
    ImageView keyButton;
    BaseCircleDialog confirmDialog2;
    TextView tvCardNo;
    private User_Cls_Qx_InfoDao userClsQxInfoDao;
    @BindView(R.id.lin_Kssj)
    LinearLayout linKssj;
    @BindView(R.id.lin_vipCaoZuo)
    LinearLayout linVipCaoZuo;
    @BindView(R.id.lin_vipJssj)
    LinearLayout linVipJssj;
    @BindView(R.id.lin_vipYePrice)
    LinearLayout linVipYePrice;
    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;
    @BindView(R.id.lin_check_ybz)
    LinearLayout lin_check_ybz;
    @BindView(R.id.lin_skjz)
    LinearLayout lin_skjz;
    BaseCircleDialog dialogSearch;
    CountDownTimer countDownTimer;
    private T_Cx_MasterDao tCxMasterDao;
    @BindView(R.id.money_jz)
    Button money_jz;
    @BindView(R.id.money_tk)
    Button money_tk;
    private BaseCircleDialog dialogCheckout;
    VipRechargeBean vipRecharge;
    private T_Cx_Mall_ListDao tCxMallListDao;
    @BindView(R.id.no_m_shop)
    Button noMShop;
    BaseCircleDialog dialogTransfer;
    TextView tvRechargeAmount;
    private BaseCircleDialog unionpayDialog;
    private T_Cx_Detial_Qc_ZkDao tCxDetialQcZkDao;
    TextView tvGiftAmount;
    private BaseCircleDialog giftCardDialog;
    private T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao;
    GdListResponse gdListResponse;
    CheckBox cbDescending;
    private TextView dialogTitle2;
    private T_Cx_Detial_Dq_ZkDao tCxDetialDqZkDao;
    @BindView(R.id.qel_query)
    ImageView qelQuery;
    private BaseCircleDialog payQrDialog;
    CheckBox cbAutoPrint;
    private IncomeReportResponse incomeReport;
    private T_Cx_Detial_Dp_CxDao tCxDetialDpCxDao;
    @BindView(R.id.rad_cz)
    RadioButton rad_cz;
    @BindView(R.id.rad_gropVip)
    RadioGroup rad_gropVip;
    @BindView(R.id.rad_lsxf)
    RadioButton rad_lsxf;
    @BindView(R.id.rad_yemx)
    RadioButton rad_yemx;
    @BindView(R.id.rec_vipTopYeMx)
    RecyclerView recVipTopYeMx;
    @BindView(R.id.rec_vipYeMx)
    RecyclerView recVipYeMx;
    @BindView(R.id.rec_yyxmlist)
    RecyclerView rec_yyxmlist;
    @BindView(R.id.rece_price)
    TextView rece_price;
    @BindView(R.id.refuts)
    SmartRefreshLayout refreshlayouts;

    private BaseCircleDialog dialogReturn;
    TextView tvProductName;
    private RecyclerView recVip;
    private T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    @BindView(R.id.shop_All)
    Button shopAll;
    @BindView(R.id.shopAllLin)
    LinearLayout shopAllLin;
    @BindView(R.id.shop_huiyuan)
    Button shopHuiyuan;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.swi_ybz)
    SwitchButton swi_ybz;
    VipCardAdapter vipCardAdapter;
    TextView tvUnitPrice;
    private RecyclerView jqList;
    private T_Cx_Detial_Dp_MjDao tCxDetialDpMjDao;

    @BindView(R.id.title_bt)
    TextView title_bt;
    @BindView(R.id.tx_Jssj)
    TextView txJssj;
    @BindView(R.id.tx_vipKssj)
    TextView txVipKssj;
    @BindView(R.id.tx_vipZxCkCs)
    TextView txVipZxCkCs;
    @BindView(R.id.tx_vipZxClick)
    TextView txVipZxClick;


    @BindView(R.id.tx_vipZxHySrData)
    TextView txVipZxHySrData;
    @BindView(R.id.tx_vipZxId)
    TextView txVipZxId;
    @BindView(R.id.tx_vipZxJf)
    TextView txVipZxJf;
    @BindView(R.id.tx_vipZxMall)
    TextView txVipZxMall;
    @BindView(R.id.tx_vipZxName)
    TextView txVipZxName;
    @BindView(R.id.tx_vipZxPhone)
    TextView txVipZxPhone;
    @BindView(R.id.tx_vipZxPrice)
    TextView txVipZxPrice;
    @BindView(R.id.tx_vipZxYxDataTime)
    TextView txVipZxYxDataTime;
    @BindView(R.id.tx_add_shop)
    TextView tx_add_shop;
    @BindView(R.id.tx_chongzhi)
    TextView tx_chongzhi;

    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;

    @BindView(R.id.tx_jz_danhao)
    TextView tx_jz_danhao;
    @BindView(R.id.tx_jz_fangshi)
    TextView tx_jz_fangshi;

    @BindView(R.id.tx_jz_shifu)
    TextView tx_jz_shifu;
    @BindView(R.id.tx_jz_yingshou)
    TextView tx_jz_yingshou;
    @BindView(R.id.tx_jz_youhui)
    TextView tx_jz_youhui;


    @BindView(R.id.tx_jz_yuanjia)
    TextView tx_jz_yuanjia;

    @BindView(R.id.tx_jz_zhaolin)
    TextView tx_jz_zhaolin;
    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.tx_shopaddress)
    TextView tx_shopaddress;
    @BindView(R.id.tx_tkAndSk)
    TextView tx_tkAndSk;
    @BindView(R.id.tx_usersyy)
    TextView tx_usersyy;
    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;
    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;
    @BindView(R.id.tx_vip_buttom)
    TextView tx_vip_buttom;
    @BindView(R.id.tx_vip_name)
    TextView tx_vip_name;


    @BindView(R.id.tx_zhonl)
    TextView tx_zhonl;
    private ProductListResponse productListResponse;
    TextView tvStock;
    private RecyclerView gdLeftList;
    private T_Cx_Detial_Dp_Gd_TcDao tCxDetialDpGdTcDao;
    private ProductListResponse ckListResponse;
    TextView tvSpec;
    EditText editText;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao tCxDetialDpGdTcProDao;
    @BindView(R.id.vas)
    LinearLayout vas;
    @BindView(R.id.vipAllLin)
    LinearLayout vipAllLin;
    private String categoryCode;

    private BaseCircleDialog dialogAuth;
    private BaseSerial adapterHolder;
    private BaseCircleDialog payTypeDialog;
    private VipDetailResponse vipDetail;
    private BaseCircleDialog dialogDelete;
    BaseCircleDialog cardSelectDialog;
    CheckBox checkBox;
    BaseCircleDialog dialogSettle;
    private VipYeMxAdapter vipYeMxAdapter;
    @BindView(R.id.zuoshang)
    LinearLayout zuoshang;
    /**
     * Shop and user codes start as "001". Anything reading them before they are reassigned works
     * with that value.
     */
    private String shopCode = "001";
    private String userCode = "001";
    private int refundMode = 0;
    private String lastMemberCode = "";
    int pageSize = ApiConstants.maxRows;

    int pageSize2 = 100;
    int pageNum = 1;
    /**
     * These paging values come from ApiConstants. productPageNo works as the current page
     * number: load-more raises it by one, and a new keyword search sets it back to 1.
     */
    int syncPageNo = ApiConstants.initialPage;
    int productPageSize = ApiConstants.pageSize;

    int productPageNo = ApiConstants.defaultPage;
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
    /**
     * Payment entries shown in the list. settleMemberPay replaces this list with a new one each
     * time, so any outside reference to the old list goes stale.
     */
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
    boolean pendingFlag = true;
    private int retryCount = 0;
    private int adapterCount = 0;
    String scanCode = "";
    /**
     * Both flags are public and start true, so code outside this class can flip them.
     */
    public boolean dataLoaded = true;
    /**
     * Only SK_ZH_INFO, PRO_CLS_INFO and V_MALL_PRO_INFO check this before handing on. Every later
     * table always requests the next one.
     */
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
            } else if (MainActivity.this.payDialog != null && MainActivity.this.payDialog.isConnected()) {
                // Runs only when payDialog is set and reports a connection. Otherwise message 0
                // is dropped with no retry, and the display keeps whatever it showed before.
                MainActivity.this.payDialog.sendText(MainActivity.this.rece_price.getText().toString(), "ASCII");
                // Light and mode are set again after every text push. The display's state is
                // restored on each update rather than once at connect time.
                MainActivity.this.payDialog.setLedStyle(2);
                MainActivity.this.payDialog.setLedMode(2);
            }
        }
    };
    /**
     * Public and created empty. Callers may read or change it before any cart entry exists.
     */
    public List<TextElement> cartAdapters = new ArrayList<>();
    int currentOrderSeq = 0;
    /**
     * Shared by every keypad key in the editor. When true, the next key clears the amount field
     * before adding its label.
     */
    boolean inputReset = false;
    private List<ProductInfo> memberList;
    private TopNameAdapter orderAdapter;

    private TopNameEndAdapter cardAdapter;
    private ShopEndAdapter cartAdapter;
    private ShopListAdapter adapter;
    private TableHeaderAdapter vipInfoAdapter;
    VipYeMxAdapter itemAdapter;
    private VipXfAdapter memberAdapter;
    ProjectListAdapter ckListAdapter;
    private RecyclerView secondaryRecycler;
    private String userId;
    private List<ProductCategory> subClasses = new ArrayList<>();
    private String initialClsCode = "001";
    String staffId = "";
    private String searchKey = "";
    List<PayRecordReport.PayRecordItem> discountItemList = new ArrayList<>();

    private BaseSerial pageLoader;

    private BaseCircleDialog dialog;
    private BaseCircleDialog sideDialog;
    private BaseCircleDialog detailDialog;
    private BaseCircleDialog listDialog;

    KeypadPopup helper;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao detailDao;
    private TextView labelText;
    TextView extraLabelText;
    private BaseCircleDialog extraDialog;

    // region 商品分类包含大类与子类
    private TopNameAdapter clsAdapter;//顶级大类
    private TopNameEndAdapter subClsAdapter;//子分类
    private ShopEndAdapter productAdapter;//自己的商品类
    private List<ProductCategory> clsList;//温馨提示：全部的类补包括两种类型的一种大类（cls_id长度为4）、子分类（cls_id长度大于4）
    /*初始化时请求的参数*/
    private String initialClsId = "001";
    int defaultPageSize = ApiConstants.initialPage;
    int pageNo = ApiConstants.defaultPage;
    // endregion

    // region 商品分类包含大类与子类
    private List<ProductCategory> topClasses = new ArrayList<>();//大类
    private List<ProductCategory> selectedSubClasses = new ArrayList<>();//选中的子分类
    private String selectedClsId = "";//选中大类id
    private String selectedClsCode = "";//当前加载商品的分类id
    private List<ProductInfo> displayProducts = new ArrayList<>();
    private List<SettlementResponse.SettlementItem> ckItems = new ArrayList<>();

    private String cashierCode = "001";
    String cardRemark = "";
    int supplierPageSize = ApiConstants.pageSize;
    private Dialog loadingDialog;
    private int selectIndex = 0;

    private BaseCircleDialog chongDialog;

    BaseCircleDialog addDialog;
    int defaultType = ApiConstants.DEFAULT_TYPE;
    int defaultMode = ApiConstants.DEFAULT_MODE;
    private String filterText = "";
    String selectedCode = "";
    private String inputText = "";
    float totalAmount = 0.0F;

    String lastRemark = "";
    private TextView infoText;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao tcProDao;
    private String currentText = "";
    private String selectedText = "";
    private String portPath;
    private int baudRate;
    VipDetailResponse vipListBean;
    String memo = "";
    private List<TradeLogResponse.TradeLog> couponItemList = new ArrayList<>();
    List<ItemListResponse.ItemInfo> ckList = new ArrayList<>();
    private BaseCircleDialog popupDialog;
    private RecyclerView jyLeftList;
    private RecyclerView jyRightList;
    private GdListResponse ckInfoBean;

    private GdListResponse inventoryBean;
    int defaultLimit = ApiConstants.pageSize;
    String orderCode = "";
    private List<CategoryItem> categoryList = new ArrayList<>();

    int pageIndex = 0;

    private RecyclerView recVipList;
    private TextView tiaoCountText;
    private TextView priceCountText;
    private ProductReport productSizeInfo;
    private TextView salesIncomeText;
    private TextView topUpIncomeText;
    private TextView giftIncomeText;
    private TextView cashDueText;
    private KeyboardPanel keypanel;
    private BaseCircleDialog promptDialog;

    private TabDyspAdapter cashierPresenter;
    private List<ProductReport.ProductItem> recordList = new ArrayList<>();
    private BaseCircleDialog subDialog;
    private Pro_Color_Size_InfoDao colorSizePriceDao;
    private Pro_Cls_InfoDao categoryInfoDao;

    // 付款方式列表的适配器
    PayRecordAdapter cardAdapter2;

    private List<CartItemBean> cartList = new ArrayList<>();

    /**
     * 0 for a normal sale; any other value switches the checkout labels to refund wording.
     */
    private int refundFlag = 0;
    String price = "";
    private String pendingText = "";
    // 应收
    TextView receivableText;
    TextView unpaidText;
    // 已收
    TextView paidText;
    TextView discountText;
    private TextView balanceText;
    private TextView pointsText;
    /**
     * Empty means member payments go through without a password dialog.
     */
    String expectedPassword = "";
    /**
     * clsNameEdit is the amount entry field that every payment and adjustment button reads.
     */
    EditText clsNameEdit;

    private BaseCircleDialog dialogHangUp;
    private T_System_OptionDao system_optionDao;
    UnitSelAdapter dataHelper;
    String remark = "";
    private String inputPassword = "";
    private BaseCircleDialog couponDialog;
    CheckBox cbCouponOne;

    private ProjectListAdapter floorAdapter;

    private BaseCircleDialog addVipDialog;

    private ProjectPickAdapter ckCountAdapter;

    private ProductPage ckListBean;


    TextView summaryView;


    private TextView ckNumView;
    private TextView itemPriceText;

    String extraText = "";
    private RecyclerView cartRecyclerView;
    BaseCircleDialog dialogProNum;
    private String tempValue = "";
    private BaseCircleDialog infoDialog;
    private EditText edCardNo;
    private TextView tvProductCode;
    private EditText edCategory;
    private boolean isBusy;
    private EditText edPricingMethod;
    private EditText edCode;

    private BaseCircleDialog addShopDialog2;
    private TextView tvQuantity;
    private ProductListResponse productListBean;

    private ShopListAdapter shopListAdapter;
    private String primaryCode = "001";
    private String secondaryCode = "001";
    private int currentIndex = 0;
    int goodsPageSize = ApiConstants.goodsPageSize;
    int maxPageSize = 100;
    int listPageSize = ApiConstants.listPageSize;
    int recordPageSize = ApiConstants.recordPageSize;
    int recordPage = ApiConstants.defaultPage;
    String searchText = "";
    String startTime = "";
    String endTime = "";
    private List<ProductReport.ProductItem> reportItems = new ArrayList<>();
    TextView sumText, appbarSumNum;
    private BaseCircleDialog deviceDialog; VipRechargeBean deviceInfo;
    String lastSaleNo = "";

    String shopId;
    //会员信息
    TextView tvShopCode;
    TextView tvOrderTime;
    TextView tvGoodsCount;

    String currentBillId = "";


    private V_Pro_UnitDao proUnitDao;
    /**
     * The category selection is tracked in selectedClassId rather than in the tree nodes.
     */
    private List<CartItemBean> selectedSearchItems = new ArrayList<>();
    List<CategoryItem> level1Items = new ArrayList<>();
    List<CategoryItem> level2Items = new ArrayList<>();
    List<CategoryItem> level3Items = new ArrayList<>();
    private List<TreeNode2> cartItemList;
    private BaseCircleDialog addGysDialog;
    private String defaultNo = "001";
    private String currentValue = "";
    private String extraNote = "";
    private KeyboardPanel emptyView;
    TextView tvBattery;
    TextView tvCardAmount;
    private IncomeReportResponse jbDetailBean;
    TextView tvMallName;
    TextView tvCouponTwo;

    private BaseCircleDialog selectDialog;

    private BaseCircleDialog addShopDialog;
    private RecyclerView recGoodsList;

    private TabSelStockAdapter cartAdapter2;
    String categoryName = "";
    TextView remarkText;
    EditText searchEdit;
    private V_mall_pro_infoDao proInfoDao;
    private T_System_OptionDao optionDao;
    private BaseCircleDialog editDialog;
    private BaseCircleDialog inputDialog;
    VipDetailResponse vipDetailBean;
    private GdListResponse stockListBean;
    String tempCode = "";
    int defaultCount = ApiConstants.DEFAULT_NUM;

    public MainActivity() {
        new Object();
    }

    // Dims the activity behind the dialog
    final void setDialogDim(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5F);
        // Without FLAG_DIM_BEHIND the 0.5 dim amount set above has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected int getLayoutId() {
        // R comes from com.quarator.bykSellPad, whose case differs from this class's package. Renaming
        // either package breaks this reference.
        return com.quarator.bykSellPad.R.layout.activity_main2;
    }

    /**
     * retryCount records the member tab that is showing: 0 for operations, 1 for balance detail, 2
     * for consumption history.
     */
    @Override
    protected void initView() {
        // Receipt printing defaults to on, and swi_ybz defaults to off, when no value is stored
        // under the key.
        if (Hawk.contains("print_xp")) {
            boolean print_xp = (Boolean) Hawk.get("print_xp");
            swi_check.setChecked(print_xp);
        } else {
            swi_check.setChecked(true);
        }
        if (Hawk.contains("gvPos_ybz")) {
            boolean print_ybz = (Boolean) Hawk.get("gvPos_ybz");
            swi_ybz.setChecked(print_ybz);
        } else {
            swi_ybz.setChecked(false);
        }

        refreshlayouts.setEnableRefresh(false);
        clsfooter.setTextSizeTitle(9.0F);
        // Load-more moves to the next page with the current searchKey and passes true, while the
        // other list loads pass false.
        refreshlayouts.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                productPageNo++;
                loadProducts(searchKey, productPageSize, productPageNo, true);
                refreshlayouts.finishLoadMore(true);
            }
        });
        // The shop label is set only when a non-empty name is stored. Otherwise the layout's own
        // text stays.
        if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
            String shop_name = (String) Hawk.get("shop_name");
            tx_shopaddress.setText("门店:" + shop_name);
        }
        // The stored user name fills both the cashier label and the salesperson button.
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
            String area_name = (String) Hawk.get("user_name");
            tx_usersyy.setText("收银员:" + area_name);
            but_sel_usr.setText("营业员:" + area_name);
        }
        // userId stays null unless a non-empty id is stored.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            userId = (String) Hawk.get("user_id");
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecOrder.setLayoutManager(layoutManager);
        homeRecOrder.setAdapter(adapter = new ShopListAdapter(MainActivity.this));
        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "无销售商品~");
        adapter.setEmptyView(adpnull);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList1Rec.setLayoutManager(linearLayoutManager);
        homeEndList1Rec.setAdapter(clsAdapter = new TopNameAdapter(MainActivity.this));
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(linearLayoutManager1);
        homeEndList2Rec.setAdapter(subClsAdapter = new TopNameEndAdapter(MainActivity.this));

        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 4);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        homeEndList3Rec.setLayoutManager(linearLayoutManager2);
        homeEndList3Rec.setAdapter(cartAdapter = new ShopEndAdapter(MainActivity.this));
        View adpnulls = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
        cartAdapter.setEmptyView(adpnulls);

        LinearLayoutManager keyBorrd = new LinearLayoutManager(this);
        keyBorrd.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(keyBorrd);

        GridLayoutManager Manager3 = new GridLayoutManager(this, 10);
        Manager3.setOrientation(LinearLayoutManager.VERTICAL);
        keyBord.setLayoutManager(Manager3);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(MainActivity.this);
        shop_listAdapter2.setNewData(AppUtil.upperLetterKeys);
        keyBord.setAdapter(shop_listAdapter2);


        LinearLayoutManager viplin = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        recVipTopYeMx.setLayoutManager(viplin);
        recVipTopYeMx.setAdapter(vipInfoAdapter = new TableHeaderAdapter(this));
        // The header starts on the balance columns to match the default tab. h() redraws it after
        // the column list is replaced.
        vipInfoAdapter.setNewData(ColumnConfig.memberBalanceHistoryColumns);
        vipInfoAdapter.notifyDataSetChanged();
        // The default query window is today from 00:00:01 to 23:59:59.
        txVipKssj.setText(DateUtil.todayDate() + " 00:00:01");
        txJssj.setText(DateUtil.todayDate() + " 23:59:59");

        LinearLayoutManager viplinmx = new LinearLayoutManager(this) {};
        viplinmx.setOrientation(LinearLayoutManager.VERTICAL);
        recVipYeMx.setLayoutManager(viplinmx);
        itemAdapter = new VipYeMxAdapter(this);
        memberAdapter = new VipXfAdapter(this);
        recVipYeMx.setAdapter(itemAdapter);

        LinearLayoutManager viplinCk = new LinearLayoutManager(this) {};
        viplinCk.setOrientation(LinearLayoutManager.VERTICAL);
        rec_yyxmlist.setLayoutManager(viplinCk);
        rec_yyxmlist.setAdapter(ckListAdapter = new ProjectListAdapter(this));

        // 软键盘：a/A 切换大小写，切换 在字母与数字布局间切换
        shop_listAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The current layout is recognised by two keys. Position 0 (Q, q or 1) tells letters
            // from digits, and position 11 (S or s) tells the case. "a/A" keeps letters or digits
            // and flips the case. "切换" keeps the case and swaps letters and digits. Every key list
            // must have at least 12 entries with these keys in place, or the toggles do nothing.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                if (view.getId() == R.id.top_english) {
                    TextView viewById = view.findViewById(R.id.top_english);
                    String text = viewById.getText().toString();
                    if (text.equals("a/A")) {
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.setNewData(AppUtil.lowerLetterKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.setNewData(AppUtil.upperLetterKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(AppUtil.upperNumberKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(AppUtil.lowerNumberKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        }
                    } else if (text.equals("切换")) {
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.setNewData(AppUtil.upperNumberKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.setNewData(AppUtil.lowerNumberKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(AppUtil.lowerLetterKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.setNewData(AppUtil.upperLetterKeys);
                            shop_listAdapter2.notifyDataSetChanged();
                        }
                    } else if (text.equals("清除")) {
                        edQueryShop.setText("");
                    } else if (text.equals("确认")) {
                        // The confirm key repeats the Enter key logic in initData, so keep the two
                        // in step.
                        String string = edQueryShop.getText().toString();
                        // Empty input reloads the current product page instead of searching.
                        if (string != null && string.length() > 0) {
                            // A payment code is checked first and opens the scan-pay dialog for
                            // the amount in rece_price. That amount must parse as a number above
                            // 0.
                            if (isValidPayCode(edQueryShop.getText().toString())) {
                                if (Float.parseFloat(rece_price.getText().toString()) > 0) {
                                    showScanPayDialog(rece_price.getText().toString(),2);
                                } else {
                                    showConfirmDialog("结账金额不能为0");
                                }
                            } else {
                                // A 13- or 18-character code whose first two characters match the
                                // stored tmc_qz prefix goes to searchByScanCode. The prefix is
                                // "20" when none is stored, so "2012345678901" matches by default.
                                // Any other input is looked up as a product id.
                                if (string.length() == 13 || string.length() == 18) {
                                    String substring = string.substring(0, 2);
                                    String tmc_qz ="20";
                                    if (Hawk.contains("tmc_qz") && !TextUtils.isEmpty((CharSequence) Hawk.get("tmc_qz"))){
                                        tmc_qz = (String) Hawk.get("tmc_qz");
                                    }
                                    if (substring.equals(tmc_qz)) {
                                        searchByScanCode(edQueryShop.getText().toString());
                                    } else {
                                        searchByProId(edQueryShop.getText().toString());
                                    }
                                }  else {
                                    searchByProId(edQueryShop.getText().toString());
                                }
                            }
                        }else {
                            loadProducts(searchKey, productPageSize, productPageNo, false);
                        }
                    } else {
                        // Any other key appends its label and moves the cursor to the end. This
                        // also fires the TextWatcher below.
                        edQueryShop.setText(edQueryShop.getText().toString() + text);
                        edQueryShop.setSelected(true);
                        String searchKeyword = edQueryShop.getText().toString();
                        edQueryShop.setSelection(searchKeyword.length());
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
                // This runs on every edit, including keys from the on-screen grid and the "清除"
                // key.
                String keyword = s.toString();
                if (keyword != null && keyword.length() > 0) {
                    // A leading "." searches the rest of the text with mode 0. For example, ".abc"
                    // searches "abc".
                    if (keyword.substring(0, 1).equals(".")) {
                        String subg = keyword.substring(1, keyword.length());
                        productPageNo = 1;
                        loadProductsByKeyword(subg, productPageSize, 1, false, 0);
                    } else {
                        // Input made only of digits is not searched while typing. It is left for
                        // Enter or the confirm key to handle as a code.
                        if (!NumberFormatUtil.isDigits(keyword)){
                            productPageNo = 1;
                            loadProductsByKeyword(keyword, productPageSize, 1, false, 1);
                        }
                    }
                } else {
                    // Clearing the field reloads the plain product list on the current page.
                    loadProducts(searchKey, productPageSize, productPageNo, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rad_gropVip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rad_yemx:     //会员余额
                        // Balance and history both need a selected member. When cardId is empty,
                        // checking rad_cz calls this listener again with the operations case
                        // before the prompt appears.
                        if (TextUtils.isEmpty(cardId)){
                            rad_cz.setChecked(true);
                            showConfirmDialog("请先选择会员");
                            return;
                        }
                        retryCount = 1;
                        linVipYePrice.setVisibility(View.VISIBLE);
                        linVipCaoZuo.setVisibility(View.GONE);
                        vipInfoAdapter.setNewData(ColumnConfig.memberBalanceHistoryColumns);
                        vipInfoAdapter.notifyDataSetChanged();
                        loadVipDetailList(false);
                        break;
                    case R.id.rad_cz:   //操作
                        retryCount = 0;
                        linVipYePrice.setVisibility(View.GONE);
                        linVipCaoZuo.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rad_lsxf:
                        if (TextUtils.isEmpty(cardId)){
                            rad_cz.setChecked(true);
                            showConfirmDialog("请先选择会员");
                            return;
                        }
                        retryCount = 2;
                        linVipYePrice.setVisibility(View.VISIBLE);
                        linVipCaoZuo.setVisibility(View.GONE);
                        vipInfoAdapter.setNewData(ColumnConfig.memberConsumptionHistoryColumns);
                        vipInfoAdapter.notifyDataSetChanged();
                        // The list is cleared and itemAdapter refreshed before the history load,
                        // so the previous tab's rows are not left on screen.
                        discountItemList.clear();
                        itemAdapter.notifyDataSetChanged();
                        loadVipBillList(false);
                        break;
                }
            }
        });

        if (payDialog == null || !payDialog.isConnected()){
            initSerialPrinter("0.00",2);
        }
    }

    /**
     * This hides the system keyboard while the field keeps focus and a cursor. Input then comes
     * from the on-screen key grid or hardware key events.
     */
    public void disableSoftInput(EditText editText){
        // Up to API 10, TYPE_NULL is used. TYPE_NULL exists only from API 3.
        if (Build.VERSION.SDK_INT <= 10) {
            if (Build.VERSION.SDK_INT >= 3) {
                editText.setInputType(InputType.TYPE_NULL);
            }
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                // Both method names are tried through reflection. Each failure is ignored, so the
                // lookup that succeeds takes effect and the other does nothing.
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initData() {
        edQueryShop.setEnabled(true);//设置是否响应点击事件
        disableSoftInput(edQueryShop);//启动禁止键盘弹出
        edQueryShop.requestFocus();//让控件处于可编辑的状态，相当于单击某个内容框
        // TYPE_NULL is applied again for every version from API 3. Hardware key events still reach
        // the OnKeyListener below.
        if (Build.VERSION.SDK_INT >= 3) {
            edQueryShop.setInputType(InputType.TYPE_NULL);
        }
        edQueryShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP of Enter is handled, so one press runs the lookup once, even
                // though both down and up events reach this listener.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isValidPayCode(edQueryShop.getText().toString())) {
                        if (Float.parseFloat(rece_price.getText().toString()) > 0) {
                            showScanPayDialog(rece_price.getText().toString(),2);
                        } else {
                            showConfirmDialog("结账金额不能为0");
                        }
                    } else {
                        String string = edQueryShop.getText().toString();
                        if (string.length() == 13 || string.length() == 18) {
                            String substring = string.substring(0, 2);
                            String tmc_qz ="20";
                            if (Hawk.contains("tmc_qz") && !TextUtils.isEmpty((CharSequence) Hawk.get("tmc_qz"))){
                                tmc_qz = (String) Hawk.get("tmc_qz");
                            }
                            if (substring.equals(tmc_qz)) {
                                searchByScanCode(edQueryShop.getText().toString());
                            } else {
                                searchByProId(edQueryShop.getText().toString());
                            }
                        }  else {
                            searchByProId(edQueryShop.getText().toString());
                        }
                    }
                    // Enter is consumed here. Other keys return false and keep their default
                    // handling.
                    return true;
                }
                return false;
            }
        });

        //gvPos_lsSjGx 为 true 或未设置时联网更新商品数据，否则读取本地数据
        if (Hawk.contains("gvPos_lsSjGx")){
            boolean gvPos_lsSjGx = (Boolean) Hawk.get("gvPos_lsSjGx");
            if (gvPos_lsSjGx){
                downloadData();
            }else{
                loadProductCache();
            }
        }else{
            downloadData();
        }
        qelQuery.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                edQueryShop.setText("");
                // Returning false leaves the long press unconsumed, so a click listener on
                // qelQuery, if one is set, also runs on release.
                return false;
            }
        });
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /*
     * Main sales screen. It keeps the cart, the sale/refund mode and the selected member in fields, so
     * all of these are lost when the activity finishes.
     */

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both keys must exist and hold non-empty text before the port is opened. The baud value
        // is parsed as an int, so text that is not numeric throws here. This runs on every resume.
        if (Hawk.contains("dzc_id") && Hawk.contains("dzc_btlv")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("dzc_id")) && !TextUtils.isEmpty((CharSequence) Hawk.get("dzc_btlv"))) {
                openSerialPort((String) Hawk.get("dzc_id"), Integer.parseInt((String) Hawk.get("dzc_btlv")));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        // close() is only called when isOpen() returns true. The field is cleared either way, so a repeated
        // destroy skips this block.
        BaseSerial loader = this.pageLoader;
        if (loader != null) {
            if (loader.isOpen()) {
                this.pageLoader.close();
            }
            this.pageLoader = null;
        }
        if (payDialog != null) {
            payDialog.close();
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
                productPageNo = 1;
                syncPageNo = 1;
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
                    Hawk.put("print_xp", false);
                } else {
                    swi_check.setChecked(true);
                    Hawk.put("print_xp", true);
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
                        adapter.notifyDataSetChanged();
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
                adapter.notifyDataSetChanged();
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
        QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = sk_zh_infoDao.queryBuilder();
        skZhInfoQueryBuilder.list();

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
        t_cx_masterDao.deleteAll();
        t_cx_mall_listDao.deleteAll();
        t_cx_detial_qc_zkDao.deleteAll();
        t_cx_detial_qc_mjDao.deleteAll();
        t_cx_detial_dq_zkDao.deleteAll();
        t_cx_detial_dp_cxDao.deleteAll();
        t_cx_detial_dp_zkDao.deleteAll();
        t_cx_detial_dp_mjDao.deleteAll();
        t_cx_detial_dp_gd_tcDao.deleteAll();
        t_cx_detial_dp_gd_tc_proDao.deleteAll();
        // A fixed change time is sent, so every update passes the same value whatever was
        // downloaded before.
        String chg_time = "1900-02-03 04:05:21";
        // The payment accounts table is requested first, using pageSize and the page counter that
        // was reset to 1 by the update button.
        requestSaleData("SK_ZH_INFO", pageSize + "", syncPageNo + "", true, chg_time + "", "正在下载收款账户");
    }

    /*
     * Keeps one DAO per synced table, each fetched from the DAO session the first time its table is
     * downloaded and then reused by later downloads.
     */

    // Reads the change time stored for the given table and starts that table's download from page 1.
    private void downloadTable(String tableName,Dialog dialog){
        // The session is fetched lazily from the application and then cached. Every DAO getter
        // below depends on it, so this check must stay ahead of the switch.
        if (daoSession == null){

            daoSession = BaseApp.getInstance().getDaoSession();
        }
        // Fallback change time. It is sent when the local table has no rows, so a first sync still
        // passes a well-formed timestamp.
        String chgTime="1995-02-03 04:05:21";
        // This must run before the switch. Otherwise a table would start at whatever page the
        // previous download left here, not at page 1.
        syncPageNo=1;
        // The case labels must match the callers' table names exactly. An unknown name matches no
        // case, and since there is no default, nothing is requested and no error is raised.
        switch (tableName){
            //收款账户
            case "SK_ZH_INFO":
                // Same lazy pattern as the session: the DAO is created on first use and kept in
                // its field. Every case below repeats this.
                if (skZhInfoDao == null){
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }
                QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhInfoDao.queryBuilder();
                skZhInfoQueryBuilder.limit(5);
                // The double cast through the raw List lets the compiler accept the change of
                // element type. Nothing is checked here, so a row of the wrong type would only
                // fail at the get(0) cast below.
                List<PaymentAccount> skZhList= (List<PaymentAccount>) (List) skZhInfoQueryBuilder.list();
                // Only the first row is read, and the rest of the result is ignored. If the result
                // is empty, chgTime keeps the fallback.
                if (skZhList.size()>0){
                    chgTime=((PaymentAccount) skZhList.get(0)).getChgTime();
                }
                // Argument order is table name, page size, page number, the true flag, change
                // time, then progress text. Numbers are passed as strings through concatenation,
                // so 1 is sent as "1".
                requestSaleData("SK_ZH_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载收款账户");

                break;
            //商品分类
            case "PRO_CLS_INFO":
                if (proClsInfoDao == null){
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }
                QueryBuilder<ProductCategory> proClsInfoQueryBuilder = proClsInfoDao.queryBuilder();
                proClsInfoQueryBuilder.limit(5);
                List<ProductCategory> proClsList= (List<ProductCategory>) (List) proClsInfoQueryBuilder.list();
                if (proClsList.size()>0){
                    chgTime=((ProductCategory) proClsList.get(0)).getChgTime();
                }
                requestSaleData("PRO_CLS_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载商品分类");

                break;
//            商品信息
            case "V_MALL_PRO_INFO":
                if (vMallProInfoDao == null){
                    vMallProInfoDao = daoSession.getVMallProInfoDao();
                }
                // Every remaining case follows the same steps: cache the DAO, run the query, take
                // the first row's change time if there is one, then request that table.
                QueryBuilder<ProductInfo> proInfoQueryBuilder = vMallProInfoDao.queryBuilder();
                proInfoQueryBuilder.limit(5);
                List<ProductInfo> proInfoList= (List<ProductInfo>) (List) proInfoQueryBuilder.list();
                if (proInfoList.size()>0){
                    chgTime=((ProductInfo) proInfoList.get(0)).getChgTime();
                }
                requestSaleData("V_MALL_PRO_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载商品信息");
                break;
//            门店颜色
            case "COLOR_INFO":
                if (colorInfoDao == null){
                    colorInfoDao = daoSession.getColorInfoDao();
                }
                QueryBuilder<ColorInfo> colorInfoQueryBuilder = colorInfoDao.queryBuilder();
                colorInfoQueryBuilder.limit(5);
                List<ColorInfo> colorList= (List<ColorInfo>) (List) colorInfoQueryBuilder.list();
                if (colorList.size()>0){
                    chgTime=((ColorInfo) colorList.get(0)).getChgTime();
                }
                requestSaleData("COLOR_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载门颜色信息");
                break;
//            尺码
            case "SIZE_INFO":
                if (sizeInfoDao == null){
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }
                QueryBuilder<ProductSize> sizeInfoQueryBuilder = sizeInfoDao.queryBuilder();
                sizeInfoQueryBuilder.limit(5);
                List<ProductSize> sizeList= (List<ProductSize>) (List) sizeInfoQueryBuilder.list();
                if (sizeList.size()>0){
                    chgTime=((ProductSize) sizeList.get(0)).getChgTime();
                }
                requestSaleData("SIZE_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载尺码信息");
                break;

//            颜色尺码
            case "PRO_COLOR_SIZE_INFO":
                if (proColorSizeInfoDao == null){
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                QueryBuilder<ProductColorSize> proColorSizeInfoQueryBuilder = proColorSizeInfoDao.queryBuilder();
                proColorSizeInfoQueryBuilder.limit(5);
                List<ProductColorSize> proColorSizeList= (List<ProductColorSize>) (List) proColorSizeInfoQueryBuilder.list();
                if (proColorSizeList.size()>0){
                    chgTime=((ProductColorSize) proColorSizeList.get(0)).getChgTime();
                }
                requestSaleData("PRO_COLOR_SIZE_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载颜色尺码信息");
                break;
            case "V_PRO_UNIT":
                if (vProUnitDao == null){
                    vProUnitDao = daoSession.getVProUnitDao();
                }
                QueryBuilder<ProductUnitPrice> proMoreUnitQueryBuilder = vProUnitDao.queryBuilder();
                proMoreUnitQueryBuilder.limit(5);
                List<ProductUnitPrice> proUnitList= (List<ProductUnitPrice>) (List) proMoreUnitQueryBuilder.list();
                if (proUnitList.size()>0){
                    chgTime=((ProductUnitPrice) proUnitList.get(0)).getChgTime();
                }
                requestSaleData("V_PRO_UNIT",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载多单位信息");
                break;
            //  门店
            case "MALL_INFO":
                if (mallInfoDao == null){
                    mallInfoDao = daoSession.getMallInfoDao();
                }
                QueryBuilder<MallInfo> mallInfoQueryBuilder = mallInfoDao.queryBuilder();
                mallInfoQueryBuilder.limit(5);
                List<MallInfo> mallList= (List<MallInfo>) (List) mallInfoQueryBuilder.list();
                if (mallList.size()>0){
                    chgTime=((MallInfo) mallList.get(0)).getChgTime();
                }
                requestSaleData("MALL_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载门店信息");
                break;

            case "T_SYSTEM_OPTION":
                if (systemOptionDao == null){
                    systemOptionDao = daoSession.getSystemOptionDao();
                }
                QueryBuilder<SystemParam> systemOptionQueryBuilder = systemOptionDao.queryBuilder();
                systemOptionQueryBuilder.limit(5);
                List<SystemParam> sysOptionList= (List<SystemParam>) (List) systemOptionQueryBuilder.list();
                if (sysOptionList.size()>0){
                    chgTime=((SystemParam) sysOptionList.get(0)).getChgTime();
                }
                requestSaleData("T_SYSTEM_OPTION",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载系统参数");

                break;

//            用户信息
            case "USER_INFO":
                if (userInfoDao == null){
                    userInfoDao = daoSession.getUserInfoDao();
                }
                QueryBuilder<UserAccount> userInfoQueryBuilder = userInfoDao.queryBuilder();
                userInfoQueryBuilder.limit(5);
                List<UserAccount> userList= (List<UserAccount>) (List) userInfoQueryBuilder.list();
                if (userList.size()>0){
                    chgTime=((UserAccount) userList.get(0)).getChgTime();
                }
                requestSaleData("USER_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载用户信息");

                break;
//         用户门店分类权限
            case "USER_MALL_CLS_INFO":
                if (userMallClsInfoDao == null){
                    userMallClsInfoDao = daoSession.getUserMallClsInfoDao();
                }
                QueryBuilder<UserClassMall> userMallClsInfoQueryBuilder = userMallClsInfoDao.queryBuilder();
                userMallClsInfoQueryBuilder.limit(5);
                List<UserClassMall> userMallClsList= (List<UserClassMall>) (List) userMallClsInfoQueryBuilder.list();
                if (userMallClsList.size()>0){
                    chgTime=((UserClassMall) userMallClsList.get(0)).getChgTime();
                }
                // Unlike the other cases, this progress text has the page number appended. Because
                // of the reset above, it always ends in "1" here.
                requestSaleData("USER_MALL_CLS_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载用户信息"+syncPageNo);

                break;
//          用户分类权限
            case "USER_CLS_QX_INFO":
                if (userClsQxInfoDao == null){
                    userClsQxInfoDao = daoSession.getUserClsQxInfoDao();
                }
                QueryBuilder<ClassPermission> userClsQxInfoQueryBuilder = userClsQxInfoDao.queryBuilder();
                userClsQxInfoQueryBuilder.limit(5);
                List<ClassPermission> userQxList= (List<ClassPermission>) (List) userClsQxInfoQueryBuilder.list();
                if (userQxList.size()>0){
                    chgTime=((ClassPermission) userQxList.get(0)).getChgTime();
                }
                requestSaleData("USER_CLS_QX_INFO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载员工权限");

                break;

//          促销主表
            case "T_CX_MASTER":
                if (tCxMasterDao == null){
                    tCxMasterDao = daoSession.getCxMasterDao();
                }
                QueryBuilder<ExchangeItem> cxMasterQueryBuilder = tCxMasterDao.queryBuilder();
                cxMasterQueryBuilder.limit(5);
                List<ExchangeItem> cxMasterList= (List<ExchangeItem>) (List) cxMasterQueryBuilder.list();
                if (cxMasterList.size()>0){
                    chgTime=((ExchangeItem) cxMasterList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_MASTER",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载促销促销主表");


                break;
//          促销门店列表
            case "T_CX_MALL_LIST":
                if (tCxMallListDao == null){
                    tCxMallListDao = daoSession.getCxMallListDao();
                }
                QueryBuilder<MallRecord> cxMallListQueryBuilder = tCxMallListDao.queryBuilder();
                // This query calls k() without j(5) first. The promotion tables below do the same,
                // except the fixed-package table.
                List<MallRecord> cxMallList= (List<MallRecord>) (List) cxMallListQueryBuilder.list();
                if (cxMallList.size()>0){
                    chgTime=((MallRecord) cxMallList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_MALL_LIST",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载促销门店列表");

                break;

//            全场折扣表
            case "T_CX_DETIAL_QC_ZK":
                if (tCxDetialQcZkDao == null){
                    tCxDetialQcZkDao = daoSession.getCxDetialQcZkDao();
                }
                QueryBuilder<DiscountItem> cxDetialQcZkQueryBuilder = tCxDetialQcZkDao.queryBuilder();
                List<DiscountItem> qcZkList= (List<DiscountItem>) (List) cxDetialQcZkQueryBuilder.list();
                if (qcZkList.size()>0){
                    chgTime=((DiscountItem) qcZkList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_QC_ZK",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载全场折扣表");


                break;
//            全场满减表
            case "T_CX_DETIAL_QC_MJ":
                if (tCxDetialQcMjDao == null){
                    tCxDetialQcMjDao = daoSession.getCxDetialQcMjDao();
                }
                QueryBuilder<MoneyDiscountDetail> cxDetialQcMjQueryBuilder = tCxDetialQcMjDao.queryBuilder();
                List<MoneyDiscountDetail> qcMjList= (List<MoneyDiscountDetail>) (List) cxDetialQcMjQueryBuilder.list();
                if (qcMjList.size()>0){
                    chgTime=((MoneyDiscountDetail) qcMjList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_QC_MJ",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载全场满减表");
                break;

//            定期折扣表
            case "T_CX_DETIAL_DQ_ZK":
                if (tCxDetialDqZkDao == null){
                    tCxDetialDqZkDao = daoSession.getCxDetialDqZkDao();
                }
                QueryBuilder<DiscountDay> cxDetialDqZkQueryBuilder = tCxDetialDqZkDao.queryBuilder();
                List<DiscountDay> dqZkList= (List<DiscountDay>) (List) cxDetialDqZkQueryBuilder.list();
                if (dqZkList.size()>0){
                    chgTime=((DiscountDay) dqZkList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DQ_ZK",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载定期折扣表");

                break;

//            限时特价表
            case "T_CX_DETIAL_DP_CX":
                if (tCxDetialDpCxDao == null){
                    tCxDetialDpCxDao = daoSession.getCxDetialDpCxDao();
                }
                QueryBuilder<PromotionSchedule> cxDetialDpCxQueryBuilder = tCxDetialDpCxDao.queryBuilder();
                List<PromotionSchedule> dpCxList= (List<PromotionSchedule>) (List) cxDetialDpCxQueryBuilder.list();
                if (dpCxList.size()>0){
                    chgTime=((PromotionSchedule) dpCxList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DP_CX",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载限时特价表");

                break;

//            单品折扣折扣表
            case "T_CX_DETIAL_DP_ZK":
                if (tCxDetialDpZkDao == null){
                    tCxDetialDpZkDao = daoSession.getCxDetialDpZkDao();
                }
                QueryBuilder<DiscountDetail> cxDetialDpZkQueryBuilder = tCxDetialDpZkDao.queryBuilder();
                List<DiscountDetail> dpZkList= (List<DiscountDetail>) (List) cxDetialDpZkQueryBuilder.list();
                if (dpZkList.size()>0){
                    chgTime=((DiscountDetail) dpZkList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DP_ZK",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载单品折扣表");

                break;

//            单品满减表
            case "T_CX_DETIAL_DP_MJ":
                if (tCxDetialDpMjDao == null){
                    tCxDetialDpMjDao = daoSession.getCxDetialDpMjDao();
                }
                QueryBuilder<PromotionDetail> cxDetialDpMjQueryBuilder = tCxDetialDpMjDao.queryBuilder();
                List<PromotionDetail> dpMjList= (List<PromotionDetail>) (List) cxDetialDpMjQueryBuilder.list();
                if (dpMjList.size()>0){
                    chgTime=((PromotionDetail) dpMjList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_DP_MJ",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载单品满减表");

                break;

//            固定套餐表
            case "T_CX_DETIAL_GD_TC":
                if (tCxDetialDpGdTcDao == null){
                    tCxDetialDpGdTcDao = daoSession.getCxDetialDpGdTcDao();
                }
                // The DAO field is named Dp_Gd_Tc, but both the case label and the requested table
                // name are T_CX_DETIAL_GD_TC. Callers must use the label, not the field name.
                QueryBuilder<PromotionItem> cxDetialDpGdTcQueryBuilder = tCxDetialDpGdTcDao.queryBuilder();
                cxDetialDpGdTcQueryBuilder.limit(5);

                List<PromotionItem> dpGdTcList= (List<PromotionItem>) (List) cxDetialDpGdTcQueryBuilder.list();
                if (dpGdTcList.size()>0){
                    chgTime=((PromotionItem) dpGdTcList.get(0)).getChgTime();
                }
                requestSaleData("T_CX_DETIAL_GD_TC",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载固定套餐表");

                break;

//            固定套餐商品表
            case "T_CX_DETIAL_GD_TC_PRO":
                if (detailDao == null){
                    detailDao = daoSession.getCxDetialDpGdTcProDao();
                }
                QueryBuilder<ProductPrice2> cxDetialDpGdTcProQueryBuilder = detailDao.queryBuilder();
                List<ProductPrice2> gdTcProList= (List<ProductPrice2>) (List) cxDetialDpGdTcProQueryBuilder.list();
                // This is the only case that checks the result for null before reading its size. A
                // null result keeps the fallback change time and still sends the request.
                if (gdTcProList != null)
                    if (gdTcProList.size()>0){
                        chgTime=((ProductPrice2) gdTcProList.get(0)).getChgTime();
                    }
                // The request goes out whether or not a stored change time was found. Only the
                // chgTime value differs between a first sync and a later one.
                requestSaleData("T_CX_DETIAL_GD_TC_PRO",""+pageSize,""+syncPageNo,true,""+chgTime,"正在下载固定套餐商品表");
                break;
        }
    }

    /*
     * Drives the table-by-table download into the local greenDAO tables. Each received page is handed
     * to that table's DAO, and then either the next page or the next table is requested.
     */

    /**
     * Handles one page of one table, then starts the next step. Main chain: SK_ZH_INFO →
     * PRO_CLS_INFO → V_MALL_PRO_INFO → MALL_INFO → T_SYSTEM_OPTION → USER_INFO →
     * USER_MALL_CLS_INFO → USER_CLS_QX_INFO → T_CX_MASTER → T_CX_MALL_LIST → the T_CX_DETIAL_*
     * tables → T_CX_DETIAL_GD_TC_PRO, which closes the dialog and fills the caches. The dialog is
     * passed along every step so the last table can close it.
     */
    private void processSyncPage(String body, String chg_time, String table_name, Dialog dialog) {
        Gson gson = new Gson();
        // Fetched once and reused for every later page and table; each DAO below is also fetched
        // lazily from it.
        if (daoSession == null) {
            daoSession = BaseApp.getInstance().getDaoSession();
        }

        // A null table_name throws NullPointerException here. A name with no case does nothing and
        // starts no further request.
        switch (table_name) {
            case "SK_ZH_INFO":// 收款账号信息   1
                if (skZhInfoDao == null) {
                    skZhInfoDao = daoSession.getSkZhInfoDao();
                }
                PaymentAccountListResponse sk_zhBody = gson.fromJson(body, PaymentAccountListResponse.class);
                // The page is stored before its page count is checked, so a page is kept even if
                // the check below throws.
                skZhInfoDao.insertOrReplaceInTx(sk_zhBody.items);
                dataLoaded = true;
                // An empty page ends this table. Otherwise only the first item's page count is
                // read, so all items of a page are taken to carry the same total. Integer.parseInt
                // throws NumberFormatException on a null or non-numeric count, and this case does
                // not catch it.
                if (sk_zhBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(sk_zhBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        // Must be reset before downloadTable, because the next table's first page
                        // is compared against this counter.
                        syncPageNo = 1;
                        // When autoContinue is false, the counter is still reset but the next
                        // table is not requested, so the chain stops after this table.
                        if (autoContinue) {
                            autoContinue = true;
                            downloadTable("PRO_CLS_INFO", dialog);
                        }
                    } else {//需要继续下载
                        // Incremented before the request so the counter names the page being asked
                        // for. Example: with a count of 3 after page 1, page 2 is requested with a
                        // label ending "2/3"; when page 3 arrives the counter equals 3 and the
                        // next table starts.
                        syncPageNo++;
                        // The same chg_time goes with every page of a table; a null chg_time is
                        // sent as the text "null".
                        requestSaleData("SK_ZH_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载收款账户" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    // A table with no rows still hands on, so an empty table never stalls the
                    // chain.
                    syncPageNo = 1;
                    if (autoContinue) {
                        autoContinue = true;
                        downloadTable("PRO_CLS_INFO", dialog);
                    }
                }
                break;

            case "PRO_CLS_INFO":// 商品分类   2
                ProductCategoryListResponse pro_clsinfoBody = gson.fromJson(body, ProductCategoryListResponse.class);
                if (proClsInfoDao == null) {
                    proClsInfoDao = daoSession.getProClsInfoDao();
                }
                proClsInfoDao.insertOrReplaceInTx(pro_clsinfoBody.items);
                dataLoaded = true;
                if (pro_clsinfoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(pro_clsinfoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        // Logs the counter after the reset, so it always shows 1 here.
                        LogUtils.d("当前下载页数2:" + syncPageNo);
                        if (autoContinue) {
                            autoContinue = true;
                            downloadTable("V_MALL_PRO_INFO", dialog);
                        }
                    } else {//需要继续下载
                        syncPageNo++;
                        LogUtils.d("当前下载页数s:" + syncPageNo);
                        requestSaleData("PRO_CLS_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载商品分类" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    if (autoContinue) {
                        autoContinue = true;
                        downloadTable("V_MALL_PRO_INFO", dialog);
                    }
                }
                break;

            case "V_MALL_PRO_INFO":// 商品信息  3
                if (vMallProInfoDao == null) {
                    vMallProInfoDao = daoSession.getVMallProInfoDao();
                }
                // Only this table wraps its handling in a try, covering storing, the page-count
                // parse and the follow-up request.
                try {
                    ProductInfoListResponse pro_infoBody = gson.fromJson(body, ProductInfoListResponse.class);
                    vMallProInfoDao.insertOrReplaceInTx(pro_infoBody.items);
                    dataLoaded = true;
                    if (pro_infoBody.items.size() > 0) {
                        //判断当前是否最后一页
                        int rc = Integer.parseInt(pro_infoBody.items.get(0).getPageCount());
                        //当前请求页是否最后一页
                        if (syncPageNo == rc) {
                            syncPageNo = 1;
                            if (autoContinue) {
                                autoContinue = true;
                                downloadTable("COLOR_INFO", dialog);
                            }
                        } else {//需要继续下载
                            syncPageNo++;
                            requestSaleData("V_MALL_PRO_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载商品信息" + syncPageNo + "/" + rc);
                        }
                    } else {//初始化成功
                        syncPageNo = 1;
                        if (autoContinue) {
                            autoContinue = true;
                            downloadTable("COLOR_INFO", dialog);
                        }
                    }
                } catch (Exception e) {
                    // The exception is logged and swallowed, so the caller returns normally. No
                    // step after the one that threw is taken, and the download does not continue
                    // from this call.
                    LogUtils.d("错误" + e);
                }

                break;

            // V_MALL_PRO_INFO hands on to COLOR_INFO. This run goes
            // COLOR_INFO → SIZE_INFO → PRO_COLOR_SIZE_INFO → V_PRO_UNIT and joins the main chain
            // at MALL_INFO. These four cases never check autoContinue.
            case "COLOR_INFO":// 颜色信息
                if (colorInfoDao == null) {
                    colorInfoDao = daoSession.getColorInfoDao();
                }
                ColorInfoListResponse color_info = gson.fromJson(body, ColorInfoListResponse.class);
                colorInfoDao.insertOrReplaceInTx(color_info.items);
                dataLoaded = true;
                if (color_info.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(color_info.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("SIZE_INFO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("COLOR_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载门颜色信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("SIZE_INFO", dialog);
                }
                break;

            case "SIZE_INFO":// 尺码
                if (sizeInfoDao == null) {
                    sizeInfoDao = daoSession.getSizeInfoDao();
                }
                ProductSizeListResponse size_infoBody = gson.fromJson(body, ProductSizeListResponse.class);
                sizeInfoDao.insertOrReplaceInTx(size_infoBody.items);
                dataLoaded = true;
                if (size_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(size_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("PRO_COLOR_SIZE_INFO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("SIZE_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载尺码信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("PRO_COLOR_SIZE_INFO", dialog);
                }
                break;

            case "PRO_COLOR_SIZE_INFO":// 颜色尺码关系
                if (proColorSizeInfoDao == null) {
                    proColorSizeInfoDao = daoSession.getProColorSizeInfoDao();
                }
                ProductColorSizeListResponse pro_color_size_infoBody = gson.fromJson(body, ProductColorSizeListResponse.class);
                proColorSizeInfoDao.insertOrReplaceInTx(pro_color_size_infoBody.items);
                dataLoaded = true;
                if (pro_color_size_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(pro_color_size_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("V_PRO_UNIT", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("PRO_COLOR_SIZE_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载颜色尺码信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("V_PRO_UNIT", dialog);
                }
                break;

            case "V_PRO_UNIT":// 多单位信息
                if (vProUnitDao == null) {
                    vProUnitDao = daoSession.getVProUnitDao();
                }
                ProductUnitPriceListResponse pro_more_unit = gson.fromJson(body, ProductUnitPriceListResponse.class);
                vProUnitDao.insertOrReplaceInTx(pro_more_unit.items);
                dataLoaded = true;
                if (pro_more_unit.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(pro_more_unit.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        // Hand-off back into the main chain. Everything from MALL_INFO onward is
                        // shared with the main run.
                        downloadTable("MALL_INFO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("V_PRO_UNIT", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载多单位信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("MALL_INFO", dialog);
                }
                break;

            case "MALL_INFO":// 门店
                if (mallInfoDao == null) {
                    mallInfoDao = daoSession.getMallInfoDao();
                }
                MallInfoListResponse mall_infoBody = gson.fromJson(body, MallInfoListResponse.class);
                mallInfoDao.insertOrReplaceInTx(mall_infoBody.items);
                dataLoaded = true;
                if (mall_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(mall_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        // From here to the end of the chain, no table checks autoContinue.
                        downloadTable("T_SYSTEM_OPTION", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("MALL_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载门店信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_SYSTEM_OPTION", dialog);
                }
                break;

            case "T_SYSTEM_OPTION":// 系统参数
                if (systemOptionDao == null) {
                    systemOptionDao = daoSession.getSystemOptionDao();
                }
                SystemParamListResponse t_system_optionBody = gson.fromJson(body, SystemParamListResponse.class);
                systemOptionDao.insertOrReplaceInTx(t_system_optionBody.items);
                dataLoaded = true;
                if (t_system_optionBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(t_system_optionBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("USER_INFO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_SYSTEM_OPTION", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载系统参数" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("USER_INFO", dialog);
                }
                break;

            case "USER_INFO":// 用户信息
                if (userInfoDao == null) {
                    userInfoDao = daoSession.getUserInfoDao();
                }
                UserAccountListResponse user_infoBody = gson.fromJson(body, UserAccountListResponse.class);
                userInfoDao.insertOrReplaceInTx(user_infoBody.items);
                dataLoaded = true;
                if (user_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(user_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("USER_MALL_CLS_INFO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("USER_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载用户信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("USER_MALL_CLS_INFO", dialog);
                }
                break;

            case "USER_MALL_CLS_INFO":// 员工门店关系
                if (userMallClsInfoDao == null) {
                    userMallClsInfoDao = daoSession.getUserMallClsInfoDao();
                }
                UserClassMallListResponse cls_infoBody = gson.fromJson(body, UserClassMallListResponse.class);
                userMallClsInfoDao.insertOrReplaceInTx(cls_infoBody.items);
                dataLoaded = true;
                if (cls_infoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(cls_infoBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("USER_CLS_QX_INFO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("USER_MALL_CLS_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载用户信息" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("USER_CLS_QX_INFO", dialog);
                }
                break;

            case "USER_CLS_QX_INFO":// 员工权限
                if (userClsQxInfoDao == null) {
                    userClsQxInfoDao = daoSession.getUserClsQxInfoDao();
                }
                ClassPermissionListResponse clsQxInfoBody = gson.fromJson(body, ClassPermissionListResponse.class);
                userClsQxInfoDao.insertOrReplaceInTx(clsQxInfoBody.items);
                dataLoaded = true;
                if (clsQxInfoBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(clsQxInfoBody.items.get(0).getTp());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_MASTER", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("USER_CLS_QX_INFO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载员工权限" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_MASTER", dialog);
                }
                break;

            case "T_CX_MASTER":// 促销表头
                if (tCxMasterDao == null) {
                    tCxMasterDao = daoSession.getCxMasterDao();
                }
                ExchangeItemListResponse tCxMasterrBody = gson.fromJson(body, ExchangeItemListResponse.class);
                tCxMasterDao.insertOrReplaceInTx(tCxMasterrBody.items);
                dataLoaded = true;
                if (tCxMasterrBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxMasterrBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_MALL_LIST", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_MASTER", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载员工权限" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_MALL_LIST", dialog);
                }
                break;

            case "T_CX_MALL_LIST":// 全场折扣 -表头
                if (tCxMallListDao == null) {
                    tCxMallListDao = daoSession.getCxMallListDao();
                }
                MallRecordListResponse tCxMallListBody = gson.fromJson(body, MallRecordListResponse.class);
                tCxMallListDao.insertOrReplaceInTx(tCxMallListBody.items);
                dataLoaded = true;
                if (tCxMallListBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxMallListBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_QC_ZK", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_MALL_LIST", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载全场折扣" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_QC_ZK", dialog);
                }
                break;

            case "T_CX_DETIAL_QC_ZK"://全场折扣-明细
                if (tCxDetialQcZkDao == null) {
                    tCxDetialQcZkDao = daoSession.getCxDetialQcZkDao();
                }
                DiscountItemListResponse tCxDetialQcZkBody = gson.fromJson(body, DiscountItemListResponse.class);
                tCxDetialQcZkDao.insertOrReplaceInTx(tCxDetialQcZkBody.items);
                dataLoaded = true;
                if (tCxDetialQcZkBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialQcZkBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_QC_MJ", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_QC_ZK", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载全场折扣" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_QC_MJ", dialog);
                }
                break;

            case "T_CX_DETIAL_QC_MJ"://全场满减-明细
                if (tCxDetialQcMjDao == null) {
                    tCxDetialQcMjDao = daoSession.getCxDetialQcMjDao();
                }
                MoneyDiscountDetailListResponse tCxDetialQcMjBody = gson.fromJson(body, MoneyDiscountDetailListResponse.class);
                tCxDetialQcMjDao.insertOrReplaceInTx(tCxDetialQcMjBody.items);
                dataLoaded = true;
                if (tCxDetialQcMjBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialQcMjBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_DQ_ZK", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_QC_MJ", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载全场满减" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_DQ_ZK", dialog);
                }
                break;

            case "T_CX_DETIAL_DQ_ZK"://第Q件折扣
                if (tCxDetialDqZkDao == null) {
                    tCxDetialDqZkDao = daoSession.getCxDetialDqZkDao();
                }
                DiscountDayListResponse tCxDetialDqZkBody = gson.fromJson(body, DiscountDayListResponse.class);
                tCxDetialDqZkDao.insertOrReplaceInTx(tCxDetialDqZkBody.items);
                dataLoaded = true;
                if (tCxDetialDqZkBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDqZkBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_DP_CX", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_DQ_ZK", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载全场满减" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_DP_CX", dialog);
                }
                break;

            case "T_CX_DETIAL_DP_CX"://限时特价
                if (tCxDetialDpCxDao == null) {
                    tCxDetialDpCxDao = daoSession.getCxDetialDpCxDao();
                }
                PromotionScheduleListResponse tCxDetialDpCxBody = gson.fromJson(body, PromotionScheduleListResponse.class);
                tCxDetialDpCxDao.insertOrReplaceInTx(tCxDetialDpCxBody.items);
                dataLoaded = true;
                if (tCxDetialDpCxBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDpCxBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_DP_ZK", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_DP_CX", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载限时特价" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_DP_ZK", dialog);
                }
                break;

            case "T_CX_DETIAL_DP_ZK"://单品折扣-促销明细
                if (tCxDetialDpZkDao == null) {
                    tCxDetialDpZkDao = daoSession.getCxDetialDpZkDao();
                }
                DiscountDetailListResponse tCxDetialDpZkBody = gson.fromJson(body, DiscountDetailListResponse.class);
                tCxDetialDpZkDao.insertOrReplaceInTx(tCxDetialDpZkBody.items);
                dataLoaded = true;
                if (tCxDetialDpZkBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDpZkBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_DP_MJ", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_DP_ZK", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载单品折扣" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_DP_MJ", dialog);
                }
                break;

            case "T_CX_DETIAL_DP_MJ"://单品满减-明细
                if (tCxDetialDpMjDao == null) {
                    tCxDetialDpMjDao = daoSession.getCxDetialDpMjDao();
                }
                PromotionDetailListResponse tCxDetialDpMjBody = gson.fromJson(body, PromotionDetailListResponse.class);
                tCxDetialDpMjDao.insertOrReplaceInTx(tCxDetialDpMjBody.items);
                dataLoaded = true;
                if (tCxDetialDpMjBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialDpMjBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_GD_TC", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_DP_MJ", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载单品满减" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_GD_TC", dialog);
                }
                break;

            case "T_CX_DETIAL_GD_TC"://固定套餐-表头
                if (tCxDetialDpGdTcDao == null) {
                    tCxDetialDpGdTcDao = daoSession.getCxDetialDpGdTcDao();
                }
                PromotionItemListResponse tCxDetialGdTcBody = gson.fromJson(body, PromotionItemListResponse.class);
                tCxDetialDpGdTcDao.insertOrReplaceInTx(tCxDetialGdTcBody.items);
                dataLoaded = true;
                if (tCxDetialGdTcBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialGdTcBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        syncPageNo = 1;
                        downloadTable("T_CX_DETIAL_GD_TC_PRO", dialog);
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_GD_TC", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载固定套餐" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    syncPageNo = 1;
                    downloadTable("T_CX_DETIAL_GD_TC_PRO", dialog);
                }
                break;

            case "T_CX_DETIAL_GD_TC_PRO"://固定套餐-商品
                ProductPrice2ListResponse tCxDetialGdTcProBody = gson.fromJson(body, ProductPrice2ListResponse.class);
                // Unlike the other tables, this DAO is fetched again on every page instead of
                // being kept in a field. It depends on daoSession having been set at the top of
                // the method.
                T_Cx_Detial_Dp_Gd_Tc_ProDao tCxDetialDpGdTcProDao = daoSession.getCxDetialDpGdTcProDao();
                tCxDetialDpGdTcProDao.insertOrReplaceInTx(tCxDetialGdTcProBody.items);
                dataLoaded = true;
                if (tCxDetialGdTcProBody.items.size() > 0) {
                    //判断当前是否最后一页
                    int rc = Integer.parseInt(tCxDetialGdTcProBody.items.get(0).getPageCount());
                    //当前请求页是否最后一页
                    if (syncPageNo == rc) {
                        // Last page of the last table. The counter is left at 1 so a later sync
                        // starts its first table at page 1.
                        syncPageNo = 1;
                        //隐藏主界面的进度条
                        if (dialog != null && dialog.isShowing()) {
                            // The dialog is only dismissed if it is non-null and still showing, so
                            // a missing or closed dialog does not stop the caches from loading.
                            dialog.dismiss();
                        }
                        //缓存商品信息及查询
                        loadProductCache();
                    } else {//需要继续下载
                        syncPageNo++;
                        requestSaleData("T_CX_DETIAL_GD_TC_PRO", "" + pageSize, "" + syncPageNo, true, "" + chg_time, "正在下载套餐商品" + syncPageNo + "/" + rc);
                    }
                } else {//初始化成功
                    // An empty final table finishes the same way as its last page: dismiss the
                    // dialog, then load the product cache before the spec cache.
                    syncPageNo = 1;
                    //隐藏主界面的进度条
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //缓存商品信息及查询
                    loadProductCache();
                }
                break;
        }
    }

    /*
     * Sales screen that lists top classes, their sub classes and products from the local greenDAO
     * tables. A "固定套餐" entry is added when a fixed package applies to this store.
     */

    /**
     * Sets every cached DAO field to null. These fields must be reassigned from the DaoSession
     * before any further use.
     */
    private void releaseDaos() {
        skZhInfoDao = null;
        proClsInfoDao = null;
        vMallProInfoDao = null;
        colorInfoDao = null;
        sizeInfoDao = null;
        proColorSizeInfoDao = null;
        vProUnitDao = null;
        mallInfoDao = null;
        systemOptionDao = null;
        userInfoDao = null;
        userMallClsInfoDao = null;
        userClsQxInfoDao = null;
        tCxMasterDao = null;
        tCxMallListDao = null;
        tCxDetialQcZkDao = null;
        tCxDetialQcMjDao = null;
        tCxDetialDqZkDao = null;
        tCxDetialDpCxDao = null;
        tCxDetialDpZkDao = null;
        tCxDetialDpMjDao = null;
        tCxDetialDpGdTcDao = null;
        tCxDetialDpGdTcProDao = null;
    }

    /**
     * Must run after clsAdapter, subClsAdapter, cartAdapter and homeEndList3Rec exist, because
     * they are used without null checks. topClasses and subClasses are cleared and filled again
     * here, so each sync lists every category once.
     */
    private void loadProductCache() {
        topClasses.clear();
        subClasses.clear();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
        QueryBuilder<ProductCategory> qb = pro_cls_infoDao.queryBuilder();

        // 先按asc_desc升序，再按cls_id降序
        qb.orderAsc(Pro_Cls_InfoDao.Properties.Asc_desc);  // 先按asc_desc升序
        qb.orderDesc(Pro_Cls_InfoDao.Properties.Cls_id);   // 再按cls_id降序
        clsList = qb.list();  // 执行查询并获取结果


        T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
        QueryBuilder<ExchangeItem> qbt = t_cx_masterDao.queryBuilder();
        qbt.where(T_Cx_MasterDao.Properties.T_type.eq("固定套餐"));
        List<ExchangeItem> caheMasterList = qbt.list();


        if (caheMasterList != null && caheMasterList.size() > 0) {

            String user_mall_id = (String) Hawk.get("mall_id");
            for (int k = 0; k < caheMasterList.size() && topClasses.isEmpty(); k++) {
                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                QueryBuilder<MallRecord> qba = t_cx_mall_listDao.queryBuilder();
                // A package applies to this store only when a mall list row matches both its dh_id
                // and user_mall_id.
                qba.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(caheMasterList.get(k).getDhId()));//单号
                qba.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(user_mall_id));//门店ID
                List<MallRecord> caheMallListList = qba.list();
                if (caheMallListList != null && caheMallListList.size() > 0) {
                    for (int v = 0; v < 1; v++) {
                        String creat_time = caheMasterList.get(k).getStartTime();
                        String over_time = caheMasterList.get(k).getOverTime();
                        try {

                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            long this_time = DateUtil.toMillis(curDate);
                            // The window is inclusive at both ends. A start or end time that does
                            // not match "yyyy-MM-dd HH:mm:ss" throws ParseException. That record
                            // is then skipped after the stack trace is printed.
                            if (creat_times <= this_time && this_time <= over_times) {
                                T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_qc_mjDao = daoSession.getCxDetialDpGdTcDao();
                                QueryBuilder<PromotionItem> qbb = t_cx_detial_qc_mjDao.queryBuilder();
                                qbb.where(T_Cx_Detial_Dp_Gd_TcDao.Properties.Dh_id.eq(caheMallListList.get(v).getDhId()));
                                List<PromotionItem> t_cx_detial_dp_gd_tcList = qbb.list();
                                if (t_cx_detial_dp_gd_tcList != null && t_cx_detial_dp_gd_tcList.size() > 0) {
                                    ProductCategory cls_info = new ProductCategory();
                                    // Builds a placeholder top class with id "AAAA" for fixed
                                    // packages. It is added before the real categories are sorted
                                    // in, so it is always at index 0. It is therefore preselected,
                                    // and the initial load goes to loadFixedPackageProducts.
                                    cls_info.setClsId("AAAA");
                                    cls_info.setClsName("固定套餐");
                                    topClasses.add(cls_info);
                                    // One package with detail rows is enough to show the
                                    // placeholder, so the search stops at the first one.
                                    break;
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        if (clsList.size() > 0) {
            for (int i = 0; i < clsList.size(); i++) {
                if (clsList.get(i).getState().equals("正常")) {
                    //大类id的长度为4，子类大于4
                    if (clsList.get(i).getClsId().length() == 4) {
                        topClasses.add(clsList.get(i));
                    } else {
                        if (clsList.get(i).getClsId().trim().length() > 4) {
                            subClasses.add(clsList.get(i));
                        }
                    }
                }
            }
        }
        if (topClasses.size() > 0) {

            // On first load the first top class is checked and its products are loaded.
            // selectedClsCode is trimmed here but not in the click handlers.
            topClasses.get(0).checked = true;
            selectedClsId = topClasses.get(0).getClsId();//集合中的第一个元素,且获取id
            selectedSubClasses = new ArrayList<>();
            // The selected top class goes first in the sub class list, ahead of its children.
            // Tapping it loads the whole parent class.
            selectedSubClasses.add(topClasses.get(0));
            selectedClsCode = searchKey = topClasses.get(0).getClsId().trim();//初始化的时候赋值给全局
            if (subClasses.size() > 0) {
                for (int i = 0; i < subClasses.size(); i++) {
                    if (subClasses.get(i).getClsId().trim().length() > 4) {
                        // The first four characters of a sub class id are its parent's id. For
                        // example, "00010203" belongs to "0001".
                        String cls_id = subClasses.get(i).getClsId().substring(0, 4);
                        if (cls_id.equals(topClasses.get(0).getClsId())) {
                            selectedSubClasses.add(subClasses.get(i));
                        }
                    }
                }
            }
        }

        clsAdapter.setNewData(topClasses);
        clsAdapter.notifyDataSetChanged();
        subClsAdapter.setNewData(selectedSubClasses);
        subClsAdapter.notifyDataSetChanged();

        // The "AAAA" placeholder has no rows in the category tables. Its products come from the
        // fixed package tables instead of loadProducts.
        if (selectedClsCode.equals("AAAA")) {
            loadFixedPackageProducts();
        } else {
            loadProducts(selectedClsCode, productPageSize, productPageNo = 1, false);
        }


        // 大类点击事件，刷新子类并加载对应商品
        clsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                // Rebuilds the sub class list for the tapped top class: the top class first, then
                // every sub class whose id starts with its id.
                selectedSubClasses.clear();
                selectedSubClasses.add(cls_info);
                selectedClsId = cls_info.getClsId();
                selectedClsCode = searchKey = cls_info.getClsId();//商品分类id
                if (topClasses.size() > 0) {
                    for (int i = 0; i < topClasses.size(); i++) {
                        // Only entries matching both id and name are checked, and all others are
                        // unchecked, so one top class is highlighted at a time.
                        if (cls_info.getClsId().equals(topClasses.get(i).getClsId()) && cls_info.getClsName().equals(topClasses.get(i).getClsName())) {
                            topClasses.get(i).checked = true;
                        } else {
                            topClasses.get(i).checked = false;
                        }
                    }
                }

                if (subClasses.size() > 0) {
                    for (int i = 0; i < subClasses.size(); i++) {
                        String cls_id = subClasses.get(i).getClsId().substring(0, 4);
                        if (cls_id.equals(cls_info.getClsId())) {
                            // Sub classes are shown again unchecked, so no child stays highlighted
                            // from an earlier visit.
                            subClasses.get(i).checked = false;
                            selectedSubClasses.add(subClasses.get(i));
                        }
                    }
                }
                subClsAdapter.setNewData(selectedSubClasses);
                subClsAdapter.notifyDataSetChanged();
                if(cls_info.getClsId().equals("AAAA")){
                    loadFixedPackageProducts();
                }else {
                    // Paging restarts at page 1 on each category switch. Without this, the new
                    // category would open at the page reached in the old one.
                    pageNo = 1;
                    loadProducts(selectedClsId, productPageSize, productPageNo = 1, false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // 子类点击事件，刷新对应商品
        subClsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                selectedClsCode = searchKey = cls_info.getClsId();//商品分类id
                if (selectedSubClasses.size() > 0) {
                    for (int i = 0; i < selectedSubClasses.size(); i++) {
                        // Only the tapped entry is checked, and the parent entry at the head of
                        // the list is unchecked like the rest.
                        if (cls_info.getClsId().equals(selectedSubClasses.get(i).getClsId()) && cls_info.getClsName().equals(selectedSubClasses.get(i).getClsName())) {
                            selectedSubClasses.get(i).checked = true;
                        } else {
                            selectedSubClasses.get(i).checked = false;
                        }
                    }
                }
                // Only the placeholder's own entry can have id "AAAA" here, so it loads fixed
                // packages instead of a category page.
                if(cls_info.getClsId().equals("AAAA")){
                    loadFixedPackageProducts();
                }else {
                    pageNo = 1;
                    loadProducts(selectedClsCode, productPageSize, productPageNo = 1, false);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 固定套餐
     */
    private void loadFixedPackageProducts() {
        // The list is cleared first so results from an earlier category or package load are not
        // carried over.
        displayProducts.clear();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
        QueryBuilder<ExchangeItem> qbt = t_cx_masterDao.queryBuilder();
        qbt.where(T_Cx_MasterDao.Properties.T_type.eq("固定套餐"));
        List<ExchangeItem> caheMasterList = qbt.list();


        if (caheMasterList != null && caheMasterList.size() > 0) {
            String user_mall_id = (String) Hawk.get("mall_id");
            for (int k = 0; k < caheMasterList.size(); k++) {
                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                QueryBuilder<MallRecord> qba = t_cx_mall_listDao.queryBuilder();
                qba.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(caheMasterList.get(k).getDhId()));//单号
                qba.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(user_mall_id));//门店ID
                List<MallRecord> caheMallListList = qba.list();
                if (caheMallListList != null && caheMallListList.size() > 0) {
                    for (int v = 0; v < caheMallListList.size(); v++) {
                        String creat_time = caheMasterList.get(k).getStartTime();
                        String over_time = caheMasterList.get(k).getOverTime();
                        try {

                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            long this_time = DateUtil.toMillis(curDate);
                            if (creat_times <= this_time && this_time <= over_times) {
                                T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_qc_mjDao = daoSession.getCxDetialDpGdTcDao();
                                QueryBuilder<PromotionItem> qbb = t_cx_detial_qc_mjDao.queryBuilder();
                                qbb.where(T_Cx_Detial_Dp_Gd_TcDao.Properties.Dh_id.eq(caheMallListList.get(v).getDhId()));
                                List<PromotionItem> t_cx_detial_dp_gd_tcList = qbb.list();


                                if (t_cx_detial_dp_gd_tcList != null && t_cx_detial_dp_gd_tcList.size() > 0) {
                                    for (int b = 0; b < t_cx_detial_dp_gd_tcList.size(); b++) {

                                        long dpcreat_times = DateUtil.timeStringToMillis(t_cx_detial_dp_gd_tcList.get(b).getStartSubTime());
                                        long dpover_times = DateUtil.timeStringToMillis(t_cx_detial_dp_gd_tcList.get(b).getOverSubTime());

                                        Date dpcurDate = new Date(System.currentTimeMillis());//获取当前时间
                                        long dpthis_time = DateUtil.toMillis(dpcurDate);
                                        // Each package row also has its own time-of-day window,
                                        // inclusive at both ends. It is checked after the master
                                        // record's date window and before the weekday flag.
                                        if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                            //dateWayk为“是”时，当前时点可使用该套餐
                                            String dateWayk = DateUtil.weekdayValueForPromotionItem(t_cx_detial_dp_gd_tcList.get(b));
                                            // Products are taken only from package rows whose
                                            // weekday flag gives "是".
                                            if (dateWayk.equals("是")) {
                                                T_Cx_Detial_Dp_Gd_Tc_ProDao t_cx_detial_dp_gd_tc_proDao = daoSession.getCxDetialDpGdTcProDao();
                                                QueryBuilder<ProductPrice2> qtcd = t_cx_detial_dp_gd_tc_proDao.queryBuilder();
                                                qtcd.where(T_Cx_Detial_Dp_Gd_Tc_ProDao.Properties.Dh_id.eq(t_cx_detial_dp_gd_tcList.get(b).getDhId()));
                                                // Products from every package that qualifies are
                                                // added to the same displayProducts list. Duplicates
                                                // are removed again after each package, so a product
                                                // in several packages appears once.
                                                List<ProductPrice2> tc_cxProList = qtcd.list();
                                                if (tc_cxProList != null && tc_cxProList.size() > 0) {
                                                    for (int c = 0; c < tc_cxProList.size(); c++) {
                                                        ProductInfo v_mall_pro_info = new ProductInfo();
                                                        v_mall_pro_info.setProId(tc_cxProList.get(c).getProId());
                                                        v_mall_pro_info.setSalePrice(tc_cxProList.get(c).getSalePrice());
                                                        v_mall_pro_info.setUnit(tc_cxProList.get(c).getUnit());
                                                        v_mall_pro_info.setProName(tc_cxProList.get(c).getProName());
                                                        tc_cxProList.get(c).getDhId();
                                                        displayProducts.add(v_mall_pro_info);
                                                    }


                                                    if (displayProducts != null && displayProducts.size() > 0) {
                                                        // 按商品id去重
                                                        for (int i = 0; i < displayProducts.size(); i++) {
                                                            // Removes duplicates by proId and keeps the first
                                                            // one. After remove(i), the next item moves into
                                                            // index i, so i-- makes the loop check that slot
                                                            // again. For example [A,B,A,C] becomes [A,B,C]: at
                                                            // i=2 the second A matches j=0 and is removed, then
                                                            // C is checked at i=2.
                                                            for (int j = 0; j < i; j++) {
                                                                if (displayProducts.get(i).proId.equals(displayProducts.get(j).proId)) {
                                                                    displayProducts.remove(i);
                                                                    i--;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        cartAdapter.setNewData(displayProducts);
                                                        cartAdapter.notifyDataSetChanged();
                                                    } else {
                                                        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
                                                        // The empty view is shown on a new ShopEndAdapter,
                                                        // which replaces cartAdapter. Any later
                                                        // setNewData in this call, and the listener set at
                                                        // the end, go to that new instance.
                                                        cartAdapter = new ShopEndAdapter(this);
                                                        homeEndList3Rec.setAdapter(cartAdapter);
                                                        cartAdapter.setEmptyView(adpnull);
                                                    }
                                                } else {
                                                    View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
                                                    cartAdapter = new ShopEndAdapter(this);
                                                    homeEndList3Rec.setAdapter(cartAdapter);
                                                    cartAdapter.setEmptyView(adpnull);
                                                }
                                            }

                                        }
                                    }
                                } else {
                                    View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
                                    cartAdapter = new ShopEndAdapter(this);
                                    homeEndList3Rec.setAdapter(cartAdapter);
                                    cartAdapter.setEmptyView(adpnull);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
        // 商品点击事件
        setItemClickListener();
    }

    // 平滑滚动时让目标项对齐到开头
    public static class FixedLayoutManager extends LinearSmoothScroller {

        /**
         * Despite its name, this is a LinearSmoothScroller passed to
         * layoutManager.startSmoothScroll. A new one is made for each scroll.
         */
        FixedLayoutManager(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
    private void loadProducts(String flag, int pageSize, int num, boolean hasMore){// 懒加载分页加载
        // The value passed to l() is pageSize*(num-1) when num is above 1, and pageSize when num
        // is 1. Example: pageSize 20 and num 3 give 40.
        if (num>1){
            num=num-1;
        }
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        if (hasMore){
            QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> queryBuilder = proInfoDao.queryBuilder();
            queryBuilder.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Cls_id.eq(flag));
            queryBuilder.orderDesc(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Asc_desc);
            queryBuilder.offset(pageSize*num);
            queryBuilder.limit(pageSize);
           memberList = queryBuilder.list();
           // Only rows whose state is "正常" are kept, but every fetched row counts toward pageSize,
           // so a page can show fewer items than pageSize.
           if (memberList.size()>0){
              for (int i=0;i<memberList.size();i++){
                  if (memberList.get(i).getState().equals("正常")){
                      displayProducts.add(memberList.get(i));
                  }
              }
           }
        }else {
            QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> queryBuilder = proInfoDao.queryBuilder();
            queryBuilder.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Cls_id.eq(flag));
            queryBuilder.orderDesc(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Asc_desc);
            queryBuilder.limit(pageSize);
            memberList = queryBuilder.list();
            // The list is cleared only when the first page returns rows. An empty first page
            // leaves the previous items in place.
            if (memberList.size()>0) {
                displayProducts.clear();//加载第一页时,需要清空上次采集到的数据集合
                for (int i=0;i<memberList.size();i++){
                    if (memberList.get(i).getState().equals("正常")){
                        displayProducts.add(memberList.get(i));
                    }
                }
            }
        }
        if (displayProducts.size()>0){
            // 设置数据源
           cartAdapter.setNewData(displayProducts);
            cartAdapter.notifyDataSetChanged();
        }else {
            // With nothing to show, cartAdapter is replaced by a fresh ShopEndAdapter carrying the
            // empty view, so any reference to the old adapter no longer reaches the list.
            View view = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
            cartAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(cartAdapter);
            cartAdapter.setEmptyView(view);
        }
        // This runs after the possible adapter replacement above, so a newly created adapter also
        // gets the tap handling.
        setItemClickListener();
    }
    private void setItemClickListener() {
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_ping) {
                    com.quarator.byksellpad.greendao.ProductInfo proInfo = (com.quarator.byksellpad.greendao.ProductInfo) adapter.getData().get(position);
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    // When searchKey equals "AAAA", a tap adds the promotion rows whose Tc_id is
                    // the tapped product's id, not the product itself.
                    if (searchKey.equals("AAAA")){
                        T_Cx_Detial_Dp_Gd_TcDao tcDao = daoSession.getCxDetialDpGdTcDao();
                        QueryBuilder<com.quarator.byksellpad.greendao.PromotionItem> queryBuilder = tcDao.queryBuilder();
                        queryBuilder.where(T_Cx_Detial_Dp_Gd_TcDao.Properties.Tc_id.eq(proInfo.getProId()));
                        List<com.quarator.byksellpad.greendao.PromotionItem> listTcShop = queryBuilder.list();
                        if (listTcShop.size() > 0) {
                            for (int i = 0; i < listTcShop.size(); i++) {
                                com.quarator.byksellpad.greendao.V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                                QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> proQuery = v_mall_pro_infoDao.queryBuilder();
                                proQuery.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.eq(listTcShop.get(i).getCfProId().trim()));
                                com.quarator.byksellpad.greendao.ProductInfo unique = proQuery.unique();
                                if (unique != null) {
                                    // addCartItem copies enabledFlag into the line quantity. The
                                    // promotion row's CfNum therefore becomes the quantity, and
                                    // CxPrice becomes the price, on the freshly loaded
                                    // ProductInfo.
                                    unique.enabledFlag = listTcShop.get(i).getCfNum();
                                    unique.salePrice = listTcShop.get(i).getCxPrice();
                                    unique.selected = true;
                                    addProductToCart(unique, unique.getUnit(), 1);
                                } else {
                                    showConfirmDialog("该套餐下无促销商品");
                                }
                            }

                        } else {
                            showConfirmDialog("该套餐下无促销商品");
                        }
                    }else {
                        // With the switch on, a tap prints one shelf label for the product instead
                        // of adding it to the cart.
                        if (swi_ybz.isChecked()){
                            List<CartItemBean2> jzBeans = new ArrayList<>();
                            CartItemBean2 jzBean = new CartItemBean2();
                            jzBean.proPrice2 =NumberFormatUtil.formatAmount(proInfo.getSalePrice());
                            jzBean.proId2 =proInfo.getProId().trim();
                            jzBean.proUnit2 =proInfo.getUnit();
                            jzBean.proName =proInfo.getProName();
                            jzBean.proTicketNum =1;
                            ((List) jzBeans).add(jzBean);
                            BaseApp.printTag("货架标签", false, jzBeans, 1);
                        }else {
                            // Float.valueOf throws NumberFormatException on a non-numeric price. A
                            // zero price opens the number pad instead of adding the item.
                            Float salePrice = Float.valueOf(proInfo.getSalePrice());
                            if (salePrice == 0) {
                                showNumpadDialog(proInfo);
                            } else {
                                if (proInfo.getPriceWay().equals("计重")) {
                                    showJzShopDialog(proInfo);
                                } else {
                                    // Because the unit name is empty, addProductToCart never
                                    // merges this tap into an existing line.
                                    addProductToCart(proInfo, "", 0);
                                }
                            }
                        }

                    }
                }
            }

        });
    }
    private void loadProductsByKeyword(String flag, int pageSize, int num, boolean hasMore, int type){// 懒加载分页加载
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        if (hasMore){
            // Type 1 matches flag anywhere in Pym. Any other type matches it anywhere in Pro_id.
            if (type==1){
                QueryBuilder queryBuilder = proInfoDao.queryBuilder();
                queryBuilder.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pym.like("%"+flag+"%"));
                // Unlike loadProducts, num is not reduced here. Example: pageSize 20 and num 2
                // give 40.
                queryBuilder.offset(pageSize*num);
                queryBuilder.limit(pageSize);
                memberList = queryBuilder.list();
            }else {
                QueryBuilder queryBuilder = proInfoDao.queryBuilder();
                queryBuilder.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.like("%"+flag+"%"));
                queryBuilder.offset(pageSize*num);
                queryBuilder.limit(pageSize);
                memberList = queryBuilder.list();
            }

            if (memberList.size()>0){
                for (int i=0;i<memberList.size();i++){
                    if (memberList.get(i).getState().equals("正常")){
                        displayProducts.add(memberList.get(i));
                    }
                }

            }
        }else {
            if (type==1){
                QueryBuilder queryBuilder = proInfoDao.queryBuilder();
                queryBuilder.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pym.like("%"+flag+"%"));
                queryBuilder.limit(pageSize);
                memberList = queryBuilder.list();
            }else {
                QueryBuilder queryBuilder = proInfoDao.queryBuilder();
                queryBuilder.where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.like("%"+flag+"%"));
                queryBuilder.limit(pageSize);
                memberList = queryBuilder.list();
            }
            // The list is cleared unconditionally here, so an empty first page shows the empty
            // view.
            displayProducts.clear();//加载第一页时,需要清空上次采集到的数据集合
            if (memberList.size()>0){
                for (int i=0;i<memberList.size();i++){
                    if (memberList.get(i).getState().equals("正常")){
                        displayProducts.add(memberList.get(i));
                    }
                }
            }
        }
        if (displayProducts.size()>0){
            // 设置数据源
            cartAdapter.setNewData(displayProducts);
            cartAdapter.notifyDataSetChanged();
        }else {
            View view = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
            cartAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(cartAdapter);
            cartAdapter.setEmptyView(view);
        }

        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_ping) {
                    com.quarator.byksellpad.greendao.ProductInfo proInfo = (com.quarator.byksellpad.greendao.ProductInfo) adapter.getData().get(position);
                    DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                    com.quarator.byksellpad.greendao.V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                    QueryBuilder<com.quarator.byksellpad.greendao.ProductUnitPrice> queryBuilder = v_pro_unitDao.queryBuilder();
                    queryBuilder.where(com.quarator.byksellpad.greendao.V_Pro_UnitDao.Properties.Pro_id.eq(proInfo.getProId()));
                    List<com.quarator.byksellpad.greendao.ProductUnitPrice> listTcShop = queryBuilder.list();
                    // More than one unit row opens the unit picker, and exactly one row is added
                    // directly with that unit's name. With no rows the product goes in without a
                    // unit name, as on the wholesale screen.
                    if (listTcShop.size()>1){
                        showUnitSelectDialog(proInfo,listTcShop);
                    }else {
                        addProductToCart(proInfo,listTcShop.isEmpty() ? "" : listTcShop.get(0).getUnitName(), 0);

                    }
                }
            }

        });
    }
    private void searchByProId(String proId) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> proInfoQuery = proInfoDao.queryBuilder()
                .where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.eq(proId.trim()));
        List<com.quarator.byksellpad.greendao.ProductInfo> list = proInfoQuery.list();
        if (list.size() > 0) {
            if (list.get(0).getState().equals("正常")) {
                // ""+unit always makes the unit a non-empty string ("null" when getUnit() returns
                // null), so a scanned item can be merged into an existing line.
                addProductToCart(list.get(0), "" + list.get(0).getUnit(), 0);
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            // With no local match, BaseApp.retryFlag decides between showing a message and calling
            // requestVipDetail with the raw input.
            if (!BaseApp.retryFlag) {
                showConfirmDialog("无此商品");
            } else {
                requestVipDetail(proId, true, 1);
            }

        }
    }
    private void searchByScanCode(String proId) {
        // 条码第3至7位为商品编号
        String proCode = proId.substring(2, 7);
        LogUtils.d("商品ID:" + proCode);
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        com.quarator.byksellpad.greendao.V_mall_pro_infoDao proInfoDao = daoSession.getVMallProInfoDao();
        QueryBuilder<com.quarator.byksellpad.greendao.ProductInfo> proInfoQuery = proInfoDao.queryBuilder()
                .where(com.quarator.byksellpad.greendao.V_mall_pro_infoDao.Properties.Pro_id.eq(proCode.trim()));
        List<com.quarator.byksellpad.greendao.ProductInfo> list = proInfoQuery.list();
        if (list.size() > 0) {
            if (list.get(0).getState().equals("正常")) {
                // Only 13- and 18-character codes are priced. For any other length the product is
                // found and the input is cleared, but nothing is added to the cart.
                if (proId.length()==13){
                    // For a 13-character code, characters 8 to 12 are the line amount in
                    // hundredths, and the last character is not read. Example: "21" + "12345" +
                    // "00850" + one more character gives amount "00850", which is added as 8.50.
                    String samPrice = proId.substring(7, 12);
                    addWeightedCartItem(list.get(0), samPrice,null,0);
                }else  if (proId.length()==18){
                    // For an 18-character code, characters 8 to 11 are the quantity and 12 to 17
                    // the amount, both in hundredths. The last character is not read. Example:
                    // quantity "0125" becomes 1.25.
                    String samNum = proId.substring(7, 11);
                    String samPrice = proId.substring(11, 17);
                    addWeightedCartItem(list.get(0), samPrice,samNum,0);
                }
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            if (!BaseApp.retryFlag) {
                showConfirmDialog("无此商品");
            } else {
                requestVipDetail(proId, true, 1);
            }

        }
    }
    void addWeightedCartItem(com.quarator.byksellpad.greendao.ProductInfo proInfo, String samPrice, String samNum, int isTc) {
        CartItemBean cartItem = new CartItemBean();
        cartItem.setProName(proInfo.getProName());
        cartItem.cartType = "pos_ls";
        cartItem.setChgTime(proInfo.getChgTime());
        cartItem.setStock("0");
        // ckId is set only when a non-empty mall_id is stored, as that id plus "01": "1023" gives
        // "102301". Otherwise ckId is left unset.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String shopId = (String) Hawk.get("mall_id");
            cartItem.ckId = shopId + "01";
        }

        cartItem.setColorId(shopCode);
        cartItem.proUnit = proInfo.getUnit();
        cartItem.setProPrice(proInfo.getSalePrice());
        cartItem.setProOldPrice(proInfo.getSalePrice());
        cartItem.setSalePrice(proInfo.getSalePrice());
        cartItem.inPrice =proInfo.getInPrice();
        cartItem.vipPrice =proInfo.getVipPrice();
        proInfo.getPfPrice();
        proInfo.getPsPrice();
        cartItem.saleZkYn =proInfo.getSaleZkYn();
        cartItem.setProId(proInfo.getProId());
        float proPrice = Float.parseFloat(cartItem.getProPrice());
        float soleprice = Float.parseFloat(cartItem.getSalePrice().trim());
        if (proPrice > soleprice) {
            cartItem.setProPrice(cartItem.getProPrice());
        } else {
            cartItem.setProPrice(cartItem.getSalePrice());
        }
        cartItem.setProMemo(proInfo.getUserMemo());
        cartItem.setProUnit(proInfo.getUnit());
        cartItem.setSizeId(cashierCode);
        cartItem.setTFrom(ApiConstants.appName);
        cartItem.setUnitNum("1");
        float v = Float.parseFloat(cartItem.getProPrice());
        // samPrice is the line total in hundredths, so "00850" becomes 8.50. This amount, not unit
        // price times quantity, becomes the item's total price.
        float v1 = Float.parseFloat(samPrice)/100;
        if (!TextUtils.isEmpty(samNum)){
            float v2 = Float.parseFloat(samNum)/ 100;
            // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the quantity from the code is truncated
            // to three decimals. For example, "0125" gives 1.25.
            float floatValue = new BigDecimal(v2).setScale(3, 1).floatValue();
            cartItem.setProNum(floatValue+"");
        }else {
            // 按金额和单价折算数量，保留三位小数，多余位数直接舍去
            float v2 = v1/v;
            float floatValue = new BigDecimal(v2).setScale(3, 1).floatValue();
            cartItem.setProNum(floatValue+"");
        }

        cartItem.setProTotalPrice(NumberFormatUtil.formatAmount(v1+""));
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
            String caisUserId = (String) Hawk.get("user_id");
        }
        cartItem.setZsNum("0");
        cartItem.checked = true;
        cartItems.add(cartItem);

        FixedLayoutManager linearSmoothScroller = new FixedLayoutManager(this);
        linearSmoothScroller.setTargetPosition(80);
        layoutManager.startSmoothScroll(linearSmoothScroller);
        adapter.setNewData(cartItems);
        adapter.notifyDataSetChanged();
        bindCartAdapter(isTc);
    }
    final void addProductToCart(com.quarator.byksellpad.greendao.ProductInfo proInfo, String dwname, int isTc) {
        lin_skjz.setVisibility(View.GONE);
        homeRecOrder.setVisibility(View.VISIBLE);
        // Every line is unchecked first, so only the added or merged line ends up checked.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {

                cartItems.get(i).checked = false;
            }
        }

        // 判断伪码商品称与未称重的区分
        if (!proInfo.priceWay.trim().equals("计重")) {
            if (BaseApp.yesLabel.equals("是")){
                if (cartItems.size()>0){
                    for (int i = 0; i < cartItems.size(); i++) {
                        // A tap merges into the first line with the same unit name, the same
                        // product id and enabled set. This happens only for a non-empty unit and a
                        // positive sale price; otherwise a new line is added.
                        if (!TextUtils.isEmpty(dwname) && cartItems.get(i).proUnit.equals(dwname)&&!TextUtils.isEmpty(proInfo.getProId())&&Float.parseFloat(proInfo.getSalePrice())>0) {
                            if (proInfo.getProId().equals(cartItems.get(i).getProId())&&cartItems.get(i).enabled) {
                                float pronum = Float.parseFloat(cartItems.get(i).getProNum());
                                pronum  =pronum+1;
                                cartItems.get(i).setProNum(""+pronum);
                                // The line is repriced at the current sale price before the total
                                // is recomputed. Example: count 2 at 4.50 becomes 3, with total
                                // 13.5.
                                cartItems.get(i).setProPrice(proInfo.getSalePrice());
                                double price = Double.parseDouble(cartItems.get(i).getProPrice());
                                double num=pronum;
                                price =  price * num;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(""+price));
                                cartItems.get(i).checked = true;
                                adapter.notifyDataSetChanged();
                                FixedLayoutManager linearSmoothScroller = new FixedLayoutManager(this);
                                linearSmoothScroller.setTargetPosition(80);
                                layoutManager.startSmoothScroll(linearSmoothScroller);
                                // Only the merge path calls applyDiscounts and returns here. New
                                // lines go through addCartItem and bindCartAdapter instead.
                                applyDiscounts(cardId);
                                return;
                            }
                        }
                    }
                    addCartItem(proInfo, dwname, isTc);
                }else {
                    addCartItem(proInfo, dwname, isTc);
                }

            }else {
                addCartItem(proInfo, dwname, isTc);
            }
        } else {
            addCartItem(proInfo, dwname, isTc);
        }
    }

    private void addCartItem(com.quarator.byksellpad.greendao.ProductInfo proInfo, String dwname, int isTc) {
        CartItemBean cartItem = new CartItemBean();
        cartItem.setProName(proInfo.getProName());
        cartItem.cartType = "pos_ls";
        cartItem.setChgTime(proInfo.getChgTime());
        cartItem.setStock("0");
        // ckId follows the same rule as in addWeightedCartItem: mall_id plus "01", or unset when
        // no mall_id is stored.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String shopId = (String) Hawk.get("mall_id");
            cartItem.ckId = shopId + "01";
        }

        cartItem.setColorId(shopCode);
        cartItem.proUnit = dwname;
        cartItem.setProPrice(proInfo.getSalePrice());
        cartItem.setProOldPrice(proInfo.getSalePrice());
        cartItem.setSalePrice(proInfo.getSalePrice());
        cartItem.inPrice =proInfo.getInPrice();
        cartItem.vipPrice =proInfo.getVipPrice();
        proInfo.getPfPrice();
        proInfo.getPsPrice();
        cartItem.saleZkYn =proInfo.getSaleZkYn();
        cartItem.setProId(proInfo.getProId());
        float proPrice = Float.parseFloat(cartItem.getProPrice());
        float soleprice = Float.parseFloat(cartItem.getSalePrice().trim());
        if (proPrice > soleprice) {
            cartItem.setProPrice(cartItem.getProPrice());
        } else {
            cartItem.setProPrice(cartItem.getSalePrice());
        }

        cartItem.setProMemo(proInfo.getUserMemo());
        // enabledFlag must hold a numeric string, since it is parsed as the quantity below.
        // Example: 2 × 3.50 gives a total of 7.0 before formatting.
        cartItem.setProNum(proInfo.enabledFlag);
        cartItem.setProUnit(proInfo.getUnit());
        cartItem.setSizeId(cashierCode);
        cartItem.setTFrom(ApiConstants.appName);
        cartItem.setUnitNum("1");
        float v = Float.parseFloat(cartItem.proNum);
        float v1 = Float.parseFloat(cartItem.getProPrice());

        v1 = v * v1;
        cartItem.setProTotalPrice(NumberFormatUtil.formatAmount(v1+""));
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
            String caisUserId = (String) Hawk.get("user_id");
        }
        cartItem.setZsNum("0");
        cartItem.checked = true;
        cartItems.add(cartItem);

        FixedLayoutManager linearSmoothScroller = new FixedLayoutManager(this);
        linearSmoothScroller.setTargetPosition(80);
        layoutManager.startSmoothScroll(linearSmoothScroller);
        adapter.setNewData(cartItems);
        adapter.notifyDataSetChanged();
        bindCartAdapter(isTc);
    }

    public void showUnitSelectDialog(com.quarator.byksellpad.greendao.ProductInfo info, final List<com.quarator.byksellpad.greendao.ProductUnitPrice> units) {
        // A new unit dialog is built only when cardDialog2 is null or its isAdded() returns false. Each
        // shown dialog replaces the field.
        if (cardDialog2 != null && cardDialog2.isAdded()) {
            return;
        }
        final CircleDialog.Builder cardBuilder = new CircleDialog.Builder();
        cardBuilder.setBodyView(R.layout.dloag_dwsel, new UnitSelectConvertListener(this, info, units));
        cardDialog2 = cardBuilder.show(getSupportFragmentManager());
    }


    /**
     * 添加商品
     */
    private void showAddProductDialog() {
        // Nothing is rebuilt while chongDialog is still held and its isAdded() check passes. Every path
        // that closes the dialog also nulls the field, so the next call builds a fresh keypad
        // helper and dialog.
        if (chongDialog != null && chongDialog.isAdded()) {
            return;
        }

        helper = new KeypadPopup(this);
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_no_mall_id, new OnCreateBodyViewListener() {
            // 0: keypad edits the unit price, 1: keypad edits the quantity
            private int focusMode = 0;
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(chongDialog);
                //金额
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
                Button money_delete = view.findViewById(R.id.money_delete);
                pagerNumberView = view.findViewById(R.id.tx_shopPrice);

                TextView tx_shopNum = view.findViewById(R.id.tx_shopNum);//商品数量
                TextView tx_shopNumPrice = view.findViewById(R.id.tx_shopNumPrice);//商品总价
                EditText tx_shopBz = view.findViewById(R.id.tx_shopBz);//备注
                ImageView finis_dload = view.findViewById(R.id.finis_dload);

                CheckBox ch_lxczin = view.findViewById(R.id.ch_lxcz);
                TextView tx_xs_zl = view.findViewById(R.id.tx_xs_zl);
                Button but_queren = view.findViewById(R.id.but_queren);

                LinearLayout lin_spdj = view.findViewById(R.id.lin_spdj);
                LinearLayout lin_spsl = view.findViewById(R.id.lin_spsl);


                // Tapping the label toggles the check box, so the label acts as a larger touch
                // target.
                tx_xs_zl.setOnClickListener(v->{
                    ch_lxczin.setChecked(!ch_lxczin.isChecked());
                });
                // Tapping the price row points the keypad at the price and moves the blue border
                // there.
                lin_spdj.setOnClickListener(v->{
                    focusMode = 0;
                    lin_spdj.setBackgroundResource(R.drawable.bg_blue_bk);
                    lin_spsl.setBackground(null);
                });
                // Tapping the quantity row points the keypad at the quantity and moves the blue
                // border there.
                lin_spsl.setOnClickListener(v->{
                    focusMode = 1;
                    lin_spdj.setBackground(null);
                    lin_spsl.setBackgroundResource(R.drawable.bg_blue_bk);
                    });

                but_queren.setOnClickListener(v -> {
                    //手动添加商品
                    ProductInfo t_cart_ls = new ProductInfo();
                    // Every manually added item gets this same name and product id "8888". Such
                    // items differ only in price, quantity and memo.
                    t_cart_ls.setProName("无码商品");
                    t_cart_ls.setPriceWay("");
                    t_cart_ls.setProId("8888");
                    t_cart_ls.setSaleZkYn("否");
                    t_cart_ls.setUnit("");
                    // The change time is the moment of confirming, not the moment the dialog
                    // opened.
                    t_cart_ls.setChgTime(DateUtil.currentDateTime());

                    // Price is checked before quantity, so with both empty only the price prompt
                    // is shown.
                    if(TextUtils.isEmpty(pagerNumberView.getText().toString())){
                        showConfirmDialog("请输入单价");
                        return;
                    }
                    if(TextUtils.isEmpty(tx_shopNum.getText().toString())){
                        showConfirmDialog("请输入数量");
                        return;
                    }
                    // A quantity of zero or less closes the dialog without adding anything, so
                    // confirming is never a way to keep the dialog open.
                    if( Float.parseFloat(tx_shopNum.getText().toString())>0){
                        // The quantity is carried in enabledFlag as the typed text, not as a
                        // number.
                        t_cart_ls.enabledFlag = tx_shopNum.getText().toString();
                        // The sale, member, pf and in prices all get the same typed unit price.
                        t_cart_ls.setSalePrice(pagerNumberView.getText().toString());
                        t_cart_ls.setVipPrice(pagerNumberView.getText().toString());
                        t_cart_ls.setPfPrice(pagerNumberView.getText().toString());
                        t_cart_ls.setInPrice(pagerNumberView.getText().toString());
                        t_cart_ls.setUserMemo(tx_shopBz.getText().toString());
                        addProductToCart(t_cart_ls,null,0);
                        // Nulling after dismiss is what lets the guard at the top of the method
                        // open the dialog again.
                        chongDialog.dismiss();
                        chongDialog = null;
                    }else{
                        chongDialog.dismiss();
                        chongDialog = null;
                    }
                });
                // Price and quantity each recompute the total when the other field is non-empty.
                // For example, price "2.5" and quantity "4" show "10.0", since a float is
                // concatenated into the text.
                pagerNumberView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An emptied field returns early, so clearing the price leaves the last
                        // total on screen rather than resetting it.
                        if(TextUtils.isEmpty(s))return;
                        if(!TextUtils.isEmpty(tx_shopNum.getText().toString())){
                            float pro_price = Float.parseFloat( pagerNumberView.getText().toString());
                            float pro_num = Float.parseFloat( tx_shopNum.getText().toString());
                            float pro_total_price = pro_price*pro_num;
                            tx_shopNumPrice.setText(""+pro_total_price);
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
                        if(TextUtils.isEmpty(s))return;
                        if(!TextUtils.isEmpty(pagerNumberView.getText().toString())){
                            float pro_price = Float.parseFloat( pagerNumberView.getText().toString());
                            float pro_num = Float.parseFloat( tx_shopNum.getText().toString());
                            float pro_total_price = pro_price*pro_num;
                            tx_shopNumPrice.setText(""+pro_total_price);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // This listener is added to the activity's tx_zhonl each time the dialog is bound.
                // While the ch_lxczin box is ticked, each non-empty change is copied into the
                // quantity field, which in turn recalculates the total.
                tx_zhonl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(TextUtils.isEmpty(s))return;
                        if(ch_lxczin!=null &&  ch_lxczin.isChecked()){
                            if(tx_shopNum!=null)
                            tx_shopNum.setText(""+s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Closing by the image button takes the same path as a confirm that adds nothing.
                finis_dload.setOnClickListener(v -> {
                    chongDialog.dismiss();
                    chongDialog = null;
                });

                // Delete clears the whole focused field, not just its last character.
                money_delete.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText("");
                    }else{
                       tx_shopNum.setText("");
                    }
                });
                // Each key appends its own label text from the layout, so what a key types depends
                // on the layout, not on this code.
                money_1.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_1.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_2.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_3.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_4.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener((view1) -> {


                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_5.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_6.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_7.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_8.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_9.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_0.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_0.getText().toString());
                    }
                });
                // Appended like the digit keys, with no check on what is already in the field.
                money_dd.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_dd.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_dd.getText().toString());
                    }
                });

            }
        });

        // The field is assigned only after show returns; the click handlers inside onBind read it
        // later, when tapped.
        chongDialog = builder.show(getSupportFragmentManager());

    }

    /**
     * Opens the keypad dialog for one product, where the user types a unit price and a quantity
     * and confirms to add a new cart line. When dialogDelete is set and its isAdded() returns true, the
     * call does nothing. Otherwise a new dialog is built and replaces the field.
     */
    final void showNumpadDialog(ProductInfo pro_info) {

        Fragment shownDialog = dialogDelete;
        if (shownDialog != null && shownDialog.isAdded()) {
            return;
        }
        keypadPopup = new KeypadPopup(this);
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_no_mall_id, new OnCreateBodyViewListener() {
            // 0: the keypad edits the unit price, 1: it edits the quantity
            private int inputTarget = 0;

            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dialogDelete);

                Button money_1 = view.findViewById(com.quarator.bykSellPad.R.id.money_1);
                Button money_2 = view.findViewById(com.quarator.bykSellPad.R.id.money_2);
                Button money_3 = view.findViewById(com.quarator.bykSellPad.R.id.money_3);
                Button money_4 = view.findViewById(com.quarator.bykSellPad.R.id.money_4);
                Button money_5 = view.findViewById(com.quarator.bykSellPad.R.id.money_5);
                Button money_6 = view.findViewById(com.quarator.bykSellPad.R.id.money_6);
                Button money_7 = view.findViewById(com.quarator.bykSellPad.R.id.money_7);
                Button money_8 = view.findViewById(com.quarator.bykSellPad.R.id.money_8);
                Button money_9 = view.findViewById(com.quarator.bykSellPad.R.id.money_9);
                Button money_0 = view.findViewById(com.quarator.bykSellPad.R.id.money_0);
                Button money_dd = view.findViewById(com.quarator.bykSellPad.R.id.money_dd);
                Button money_delete = view.findViewById(com.quarator.bykSellPad.R.id.money_delete);

                // pagerNumberView is a field, so it always points at the price view of the most
                // recently bound dialog.
                pagerNumberView = view.findViewById(com.quarator.bykSellPad.R.id.tx_shopPrice);
                final TextView tx_shopNum = view.findViewById(com.quarator.bykSellPad.R.id.tx_shopNum);

                TextView tx_tit = view.findViewById(com.quarator.bykSellPad.R.id.tx_tit);
                final LinearLayout lin_spdj=view.findViewById(com.quarator.bykSellPad.R.id.lin_spdj);
                final LinearLayout lin_spsl=view.findViewById(com.quarator.bykSellPad.R.id.lin_spsl);
                tx_tit.setText("编辑单价");

                final TextView tx_shopNumPrice = view.findViewById(com.quarator.bykSellPad.R.id.tx_shopNumPrice);
                final EditText tx_shopBz = view.findViewById(com.quarator.bykSellPad.R.id.tx_shopBz);


                ImageView finis_dload=view.findViewById(com.quarator.bykSellPad.R.id.finis_dload);
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing by the image discards the input and clears dialogDelete, the
                        // same way confirm does.
                        dialogDelete.dismiss();
                        dialogDelete = null;
                    }
                });
                Button but_queren=view.findViewById(com.quarator.bykSellPad.R.id.but_queren);
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new ProductInfo is built for the cart line. Name, code, unit and type
                        // come from pro_info, and the remark comes from the dialog's text box.
                        ProductInfo t_cart_ls = new ProductInfo();
                        t_cart_ls.setProId("" + pro_info.getProId());
                        t_cart_ls.setChgTime(DateUtil.currentDateTime());
                        t_cart_ls.setProName(pro_info.getProName());
                        t_cart_ls.setProId(pro_info.getProId());
                        t_cart_ls.setUserMemo(tx_shopBz.getText().toString());
                        t_cart_ls.setUnit(pro_info.unit);
                        t_cart_ls.setPriceWay("" + pro_info.getPriceWay());
                        t_cart_ls.setSaleZkYn(pro_info.getSaleZkYn());




                        // The price is checked before the quantity, so only one prompt is shown
                        // even when both are empty.
                        if (TextUtils.isEmpty(pagerNumberView.getText().toString())){
                            showConfirmDialog("请输入单价");
                        }else if (TextUtils.isEmpty(tx_shopNum.getText().toString())){
                            showConfirmDialog("请输入数量");
                        }else {
                            float pro_num;
                            // The quantity must parse as a float. Text such as "." or "1.2." that
                            // the keypad can build shows the quantity prompt and leaves the dialog
                            // open.
                            try {
                                pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                            } catch (NumberFormatException e) {
                                showConfirmDialog("请输入数量");
                                return;
                            }
                            // A quantity of zero or less, e.g. "0" or "0.0", closes the dialog
                            // without adding anything to the cart.
                            if (pro_num>0){
                                // Price and quantity are stored as the typed strings, not the
                                // parsed numbers. The same price text goes into all four price
                                // fields.
                                t_cart_ls.enabledFlag =  tx_shopNum.getText().toString();
                                t_cart_ls.setPfPrice(pagerNumberView.getText().toString());
                                t_cart_ls.setSalePrice(pagerNumberView.getText().toString());
                                t_cart_ls.setVipPrice(pagerNumberView.getText().toString());
                                t_cart_ls.setInPrice(pagerNumberView.getText().toString());
                                addProductToCart(t_cart_ls, null, 0);
                                // Clearing dialogDelete after dismiss() lets the next showNumpadDialog
                                // call get past its guard and build a fresh dialog.
                                dialogDelete.dismiss();
                                dialogDelete = null;
                            }else {
                                dialogDelete.dismiss();
                                dialogDelete = null;
                            }
                        }



                    }
                });



                final CheckBox ch_lxczin =view.findViewById(com.quarator.bykSellPad.R.id.ch_lxcz);
                TextView tx_xs_zl =view.findViewById(com.quarator.bykSellPad.R.id.tx_xs_zl);
                // Tapping the label toggles the checkbox, so the label works as part of the
                // checkbox's touch target.
                tx_xs_zl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ch_lxczin.setChecked(!ch_lxczin.isChecked());
                    }
                });

                // This listener is added to the activity's tx_zhonl each time the dialog layout is
                // bound. While the checkbox is ticked, every non-empty change of tx_zhonl is
                // copied into the quantity field, which in turn refreshes the line total. Clearing
                // tx_zhonl leaves the last quantity in place.
                tx_zhonl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)){
                            return;
                        }
                        if (ch_lxczin!=null && ch_lxczin.isChecked()){
                            if (tx_shopNum!=null){
                                tx_shopNum.setText(""+s.toString());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });



              // Selecting the price row sends keypad input to the price field and moves the
              // highlight onto this row.
              lin_spdj.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      inputTarget = 0;
                      lin_spdj.setBackgroundResource(com.quarator.bykSellPad.R.drawable.bg_blue_bk);
                      lin_spsl.setBackground(null);
                  }
              });

              // The total is recomputed from both fields on every price change, so typing price
              // "2.5" with quantity "4" shows "10.0", float text as Float.toString gives it.
              // Typing into an empty field or clearing one returns early, so the total shown
              // before stays.
              pagerNumberView.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                      if(TextUtils.isEmpty(s)){
                          return;
                      }
                      if (!TextUtils.isEmpty(tx_shopNum.getText().toString())){
                          try {
                              float pro_price= Float.parseFloat(pagerNumberView.getText().toString());
                              float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                              float pro_total_price = pro_price*pro_num;
                              tx_shopNumPrice.setText(""+pro_total_price);
                          } catch (NumberFormatException e) {
                              // input not yet a number, such as a lone "."
                          }
                      }
                  }

                  @Override
                  public void afterTextChanged(Editable s) {

                  }
              });

              // This mirrors the price watcher, so the total follows whichever field was edited
              // last. Both watchers read the current text of both views rather than only s.
              tx_shopNum.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {

                      if(TextUtils.isEmpty(s)){
                          return;
                      }
                      if (!TextUtils.isEmpty(pagerNumberView.getText().toString())){
                          try {
                              float pro_price= Float.parseFloat(pagerNumberView.getText().toString());
                              float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                              float pro_total_price = pro_price*pro_num;
                              tx_shopNumPrice.setText(""+pro_total_price);
                          } catch (NumberFormatException e) {
                              // input not yet a number, such as a lone "."
                          }
                      }
                  }

                  @Override
                  public void afterTextChanged(Editable s) {

                  }
              });

              // Selecting the quantity row sends keypad input to the quantity field and moves the
              // highlight onto this row.
              lin_spsl.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      inputTarget = 1;
                      lin_spdj.setBackground(null);
                      lin_spsl.setBackgroundResource(com.quarator.bykSellPad.R.drawable.bg_blue_bk);
                  }
              });


                // Delete clears the whole selected field, not just its last character.
                money_delete.setOnClickListener(v->{
                    if (inputTarget ==0){
                        pagerNumberView.setText("");
                    }else {
                        tx_shopNum.setText("");
                    }
                });
                // Each digit button, and money_dd, appends its own label text to the field chosen
                // by inputTarget. No length limit or check for a repeated decimal point is made
                // here.
                money_1.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_1.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_1.getText().toString());
                    }
                });

                money_2.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_2.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_2.getText().toString());
                    }
                });

                money_3.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_3.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_3.getText().toString());
                    }
                });

                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputTarget ==0){
                            pagerNumberView.setText(pagerNumberView.getText().toString()+money_4.getText().toString());
                        }else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()+money_4.getText().toString());
                        }
                    }
                });
                money_5.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_5.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_5.getText().toString());
                    }
                });

                money_6.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_6.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_6.getText().toString());
                    }
                });

                money_7.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_7.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_7.getText().toString());
                    }
                });

                money_8.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_8.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_8.getText().toString());
                    }
                });

                money_9.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_9.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_9.getText().toString());
                    }
                });

                money_0.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_0.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_0.getText().toString());
                    }
                });

                money_dd.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_dd.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_dd.getText().toString());
                    }
                });


            }
        });
        // The dialog returned by show() is kept in dialogDelete, which the guard at the top and both
        // close paths rely on.
        dialogDelete = builder.show(getSupportFragmentManager());
    }



    /**
     * Opens the dloag_jzshop dialog for one product, using the same guard as showNumpadDialog but
     * on dialogNotice. Binding of its views is handed to JzShopDialogBinder.
     */
    final void showJzShopDialog(ProductInfo pro_info) {

        Fragment shownDialog = this.dialogNotice;
        if (shownDialog != null && shownDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // The binder gets this activity and the product, so its handlers can act on both.
        builder.setBodyView(com.quarator.bykSellPad.R.layout.dloag_jzshop, new JzShopDialogBinder(this, pro_info));
        this.dialogNotice = builder.show(getSupportFragmentManager());
    }

    //点击列表弹出编辑窗口
    private void showEditDialog(final String shopname, final String shopid,final String price,final String memo,final int potion) {
        // No second editor opens while bottomDialog is still set and its isAdded() check holds. Every
        // closing handler nulls the field so the next call gets past this guard.
        if (bottomDialog != null && bottomDialog.isAdded()) {
            return;
        }
        // Set before the keypad is built, so the first key press replaces the placeholder "0"
        // instead of appending to it.
        inputReset = true;
        CircleDialog.Builder builder=new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_editcom, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(bottomDialog);
                Button money_1 =  view.findViewById(R.id.money_1);
                final Button money_2 = view.findViewById(R.id.money_2);
                final Button money_3 =  view.findViewById(R.id.money_3);
                final Button money_4 =  view.findViewById(R.id.money_4);
                final Button money_5 =  view.findViewById(R.id.money_5);
                final Button money_6 =  view.findViewById(R.id.money_6);
                final Button money_7 =  view.findViewById(R.id.money_7);
                final Button money_8 =  view.findViewById(R.id.money_8);
                final Button money_9 =  view.findViewById(R.id.money_9);
                final Button money_0 = view.findViewById(R.id.but_saom);
                final Button money_dd = view.findViewById(R.id.but_xianjin);

                TextView but_zk =  view.findViewById(R.id.but_zk);
                TextView but_updatePrice = view.findViewById(R.id.but_updatePrice);
                TextView but_updateNum = view.findViewById(R.id.but_updateNum);
                TextView but_delaee = view.findViewById(R.id.but_delaee);
                TextView but_xiaoji = view.findViewById(R.id.but_xiaoji);
                TextView but_zengson = view.findViewById(R.id.but_zengson);

                final EditText ed_Money = view.findViewById(R.id.ed_shop_price);
                TextView tx_shopidd = view.findViewById(R.id.tx_shopidd);
                TextView tx_shopnamess = view.findViewById(R.id.tx_shopnamess);
                final EditText tx_shopmemo = view.findViewById(R.id.tx_shopmemo);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_kongg);
                ImageView qelcard = view.findViewById(R.id.qel_tui_card);

                tx_shopnamess.setText(shopname);
                tx_shopidd.setText(shopid);
                ed_Money.setText("0");
                // Not focusable, so only the on-screen keys below change the amount.
                ed_Money.setFocusable(false);
                tx_shopmemo.setText(memo);
                //点击打折
                but_zk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each action is gated by its own named permission. A refusal shows a
                        // message and leaves the editor open with the entry unchanged.
                        boolean flage = QxPermissionUtil.hasQxPermission("零售单品折扣");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        // The memo is saved on the item before the action runs. For delete this
                        // means it is written to the item just before that item is removed.
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        applyAction(ed_Money.getText().toString(), 0,potion);
                        bottomDialog.dismiss();
                        bottomDialog=null;
                    }
                });
                //点击修改价格
                but_updatePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售修单价");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        // The memo is required, and saved, only when BaseApp.debugFlag is set.
                        // Otherwise the price change goes through without touching the memo.
                        if (BaseApp.debugFlag) {
                            if (TextUtils.isEmpty(tx_shopmemo.getText().toString())) {
                                showConfirmDialog("请输入改价备注");
                                return;
                            }else {
                                cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                            }
                        }
                            applyAction(ed_Money.getText().toString(), 1, potion);
                            bottomDialog.dismiss();
                            bottomDialog=null;

                    }
                });
                //点击修改数量
                but_updateNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售修改数量");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        applyAction(ed_Money.getText().toString(), 2,potion);
                        bottomDialog.dismiss();
                        bottomDialog=null;
                    }
                });
                //点击删除
                but_delaee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售商品删除");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        applyAction(ed_Money.getText().toString(), 3,potion);
                        bottomDialog.dismiss();
                        bottomDialog=null;
                    }
                });
                //点击修改小计
                but_xiaoji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售修改小计");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        // Here the field is cleared before applyAction rather than after.
                        // applyAction never reads bottomDialog, so the order does not change the
                        // result.
                        bottomDialog.dismiss();
                        bottomDialog=null;

                        applyAction(ed_Money.getText().toString(), 4,potion);

                    }
                });
                //点击赠送数量
                but_zengson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售赠送数量");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        bottomDialog.dismiss();
                        bottomDialog=null;
                        applyAction(ed_Money.getText().toString(), 5,potion);
                    }
                });
                //点击完成
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                        bottomDialog=null;

                    }
                });

                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing restores the placeholder and re-arms the reset, so the next
                        // digit starts a fresh amount.
                        ed_Money.setText("0");
                        inputReset=true;
                    }
                });
                qelcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退格，如果金额只剩一位，
                        if (ed_Money.getText().toString().length() == 1) {
                            // A single remaining character becomes "0" with the reset flag set,
                            // rather than an empty field. Every key here writes "0" or appends a
                            // label after clearing, so the field does not reach the substring
                            // branch empty while key labels are non-empty.
                            ed_Money.setText("0");
                            inputReset=true;
                        } else {
                            //截取字符串
                            String substring = ed_Money.getText().toString().substring(0, ed_Money.getText().toString().length() - 1);
                            ed_Money.setText(substring);
                        }
                    }
                });





                //0-9的输入键
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        // Each key appends its own label text, so the layout decides what a key
                        // types. money_0 and money_dd are bound to the but_saom and but_xianjin
                        // ids.
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });

                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_2.getText().toString());
                    }
                });

                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_3.getText().toString());
                    }
                });

                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_4.getText().toString());
                    }
                });

                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_5.getText().toString());
                    }
                });

                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_6.getText().toString());
                    }
                });

                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_7.getText().toString());
                    }
                });

                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_8.getText().toString());
                    }
                });

                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_9.getText().toString());
                    }
                });

                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_0.getText().toString());
                    }
                });

                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_dd.getText().toString());
                    }
                });

            }
        });


        bottomDialog=builder.show(getSupportFragmentManager());
    }



    /**
     * shop is the keypad text and shopPotion is the cart index; it must be in range for
     * cartItems.get. potion selects the action: 0 discount, 1 unit price, 2 quantity, 3 delete, 4
     * subtotal, 5 gift quantity. Amounts are kept as strings and parsed again on every edit.
     */
    private void applyAction(String shop, int potion,int shopPotion){
        Float zs_num;
        float pov;//原价
        switch(potion){
            case 0://点击折扣
                // An empty cart skips the discount but still reaches the refresh at the end.
                if (cartItems.size() > 0) {
                    float procount = Float.valueOf(shop);
                    // Both bounds are exclusive, so 1 and 100 themselves are rejected. For
                    // example, with entry 85, price 10, quantity 2 and original price 12: subtotal
                    // 20×0.85=17, and discount 24−17=7.
                    if (1 < procount && procount < 100) {
                        Float proice = Float.valueOf(cartItems.get(shopPotion).getProPrice());
                        Float old_price=Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                        //规格的数量（要根据这个数量计算所有小计）
                        float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                        // The percentage becomes a fraction, so 85 turns into 0.85.
                        float procount1 = procount / 100;
                        //当前单价小计
                        double pro_danjia = (double) (proice * pro_num);
                        //原价小计
                        double old_danjia = (double) (old_price * pro_num);
                        //折后小计
                        double xiaojiprice = procount1 * pro_danjia;
                        float sswr = roundPrice((float) xiaojiprice);
                        //设置小计
                        cartItems.get(shopPotion).setProTotalPrice("" + sswr);
                        //优惠金额
                        double youhuiprice = (old_danjia ) - xiaojiprice;
                        float sswr1 = roundPrice((float) youhuiprice);
                        //设置优惠金额
                        cartItems.get(shopPotion).selectedCount = "" + sswr1;
                        //设置优惠备注
                        cartItems.get(shopPotion).yhMemo = "当前折扣";
                    } else {
                        showConfirmDialog("折扣值只能在1-100之间");
                    }


                    // This check runs whether or not the discount value was accepted. ZsNum is
                    // numeric text such as "0" or "3.0"; Float.parseFloat throws on an empty or
                    // null value.
                    if (Float.parseFloat(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                    }
                }
                break;
            case 1://点击修改价格
                //输入的改价值
                double proin = Double.valueOf(shop);
                if (cartItems.size() > 0) {
                    // The raw entry is stored first so the getter below reads back the new unit
                    // price. It is rewritten in formatted form further down.
                    cartItems.get(shopPotion).setProPrice(shop);
                    //商品当前单价
                    double pov2 = Double.valueOf(cartItems.get(shopPotion).getProPrice());
                    //原价
                    double oldpov = Double.valueOf(cartItems.get(shopPotion).getProOldPrice());
                    //规格的数量（要根据这个数量计算所有小计）
                    float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                    //填写单价小计
                    double new_potal = pov2 * pro_num;
                    //原价小计
                    double old_tatal = oldpov * pro_num;
                    //优惠金额
                    double youhui = old_tatal-new_potal;
                    //设置改后小计
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(""+new_potal));
                    //若原价低于当前单价，原价改为当前单价
                    if (oldpov < pov2) {
                        cartItems.get(shopPotion).setProOldPrice(NumberFormatUtil.formatAmount(""+pov2));
                    }
                    //修改单价
                    cartItems.get(shopPotion).setProPrice(NumberFormatUtil.formatAmount(""+proin));
                    //设置优惠金额
                    if (new_potal< old_tatal) {
                        float sswr = roundPrice((float) youhui);
                        cartItems.get(shopPotion).selectedCount = ""+sswr;
                    }
                    //加备注
                    cartItems.get(shopPotion).yhMemo = "改价优惠";
                    if (Float.parseFloat(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                    }
                }
                break;
            case 2://修改数量
                //校验输入为整数
                Integer.valueOf(shop);
                if (cartItems.size() > 0) {
                    cartItems.get(shopPotion).setProNum(shop);
                    // The new subtotal is unit price × new quantity, formatted by
                    // NumberFormatUtil.
                    Double pro_danjia = Double.valueOf(cartItems.get(shopPotion).getProPrice());
                    float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                    double xiaoji = pro_danjia * pro_num;
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(""+xiaoji));
                    if (Float.parseFloat(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                    }

                }
                break;
            case 3://点击删除
                if (cartItems.size() > 0) {
                    // Removing shifts later items down one index. The refresh at the end of the
                    // method runs after the removal.
                    cartItems.remove(shopPotion);
                }
                break;
            case 4://修改小计
                if (cartItems.size() > 0) {
                    // With a gift count above zero, the subtotal edit is skipped and the method
                    // returns early. This also skips the adapter refresh and updateTotals at the
                    // end.
                    if (Float.parseFloat(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                        return;
                    }
                    //要计算的费用
                    float proice = Float.valueOf(shop);
                    //规格数量
                    float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                    //原价
                    pov = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                    //小计
                    float pov2 = Float.parseFloat(cartItems.get(shopPotion).getProTotalPrice());
                    //商品单价
                    float pro_price = Float.parseFloat(cartItems.get(shopPotion).getProPrice());
                    //原价
                    float pro_price_old = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                    // Lowering the subtotal records the difference as the discount. For example, a
                    // subtotal of 20 with quantity 2 edited to 18 gives yhPrice 2 and a unit price
                    // of 9.
                    if (pov2 > proice) {
                        //优惠金额等于小计减改后价格
                        float yh=pov2-proice;
                        //修改商品单价
                        float danjia=proice/pro_num;
                        //设置商品单价
                        cartItems.get(shopPotion).proPrice = "" + danjia;
                        //设置小计
                        cartItems.get(shopPotion).proTotalPrice = "" + shop;
                        //设置优惠金额
                        cartItems.get(shopPotion).selectedCount = "" + yh;
                        //设置优惠备注
                        cartItems.get(shopPotion).yhMemo = "改价优惠";

                    } else {
                        //修改商品单价
                        float danjia=proice/pro_num;
                        cartItems.get(shopPotion).proPrice = "" + danjia;
                        cartItems.get(shopPotion).proTotalPrice = "" + shop;
                        //设置优惠备注
                        cartItems.get(shopPotion).yhMemo = "改价优惠";

                    }


                }
                break;
            case 5://赠送数量
                zs_num = Float.valueOf(shop);
                // Zero or a negative gift entry only shows the message, then falls through to the
                // common refresh.
                if (zs_num > 0) {
                    cartItems.get(shopPotion).setProNum(shop);
                    if (cartItems.size() > 0) {
                        // Only the iteration where i equals shopPotion does any work, and it
                        // refreshes and returns itself. The trailing refresh below runs only if no
                        // index matches.
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (i == shopPotion) {
                                //赠送数量
                                zs_num=Float.parseFloat(cartItems.get(i).getZsNum());
                                //商品单价
                                float pov1 = Float.parseFloat(cartItems.get(i).getProPrice());
                                //原价
                                float proOldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                //规格数量
                                float pro_num1 = Float.parseFloat(cartItems.get(i).getProNum());
                                //改后金额
                                float new_money = pro_num1 * pov1;
                                //规格数量
                                float pro_num2 = Float.parseFloat(cartItems.get(i).getProNum());
                                // The entered value was written as the quantity just above, so the
                                // new gift count is that quantity plus the previous ZsNum. For
                                // example, with entry 2, previous ZsNum 1 and price 5, the count
                                // is 3, the old amount is (2+3)×5=25, the new amount is 10, and
                                // the memo amount is 15.
                                float count=  pro_num2+zs_num;
                                cartItems.get(i).setZsNum("" + count);
                                //原价
                                float old_money = (pro_num1+count)* pov1;
                                //优惠金额为原价减改后金额
                                float youhjine=old_money-new_money;
                                cartItems.get(i).setYhMemo("优惠金额:" + NumberFormatUtil.formatAmount(""+youhjine));
                                //规格数量
                                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                                //新的小计
                                double  qq2 = (pro_num ) * pov1;

                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(""+qq2));
                                // The refresh happens here because the return below skips the one
                                // at the end of the method.
                                adapter.notifyDataSetChanged();
                                updateTotals();
                                return;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        updateTotals();
                    }
                } else {
                    showConfirmDialog("赠送数量不正确!");
                }
        }
        adapter.notifyDataSetChanged();
        updateTotals();

    }

    private void bindCartAdapter(int mode) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartItemBean data = (CartItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.lin_shopclick:  //更改商品详情
                        showEditDialog(data.proName, data.proId, data.proPrice, data.proMemo, position);
                        break;
                    case R.id.shop_del:   //减去数量

                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                                // Removing a row returns before applyDiscounts and before the
                                // outer notify, so only the totals are recomputed for the
                                // remaining rows.
                                if (pro_num == 1) {
                                    cartItems.remove(i);
                                    updateTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                // A zero quantity appears after applyDiscount moves the whole
                                // quantity into the gift count. A minus click then drops the row,
                                // gifts and all.
                                if (pro_num == 0) {
                                    cartItems.remove(i);
                                    updateTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                pro_num -= 1;
                                // Quantities are stored as float strings, so "3" becomes "2.0".
                                // Every reader parses them with Float.parseFloat, so they must
                                // stay numeric strings.
                                cartItems.get(i).setProNum("" + pro_num);
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                // The line total is recomputed from the unit price and stored
                                // unformatted. Example: 2.0 * 5 stores "10.0".
                                cartItems.get(i).setProTotalPrice("" + numppres);
                            }
                        }
                        applyDiscounts(cardId);
                        break;
                    case R.id.shop_add: //添加数量
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                                pro_num += 1;
                                cartItems.get(i).setProNum("" + pro_num);
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice("" + numppres);
                            }
                        }
                        applyDiscounts(cardId);
                        break;
                }
                adapter.notifyDataSetChanged();

            }
        });
        // Mode 0 recalculates discounts for the current card; any other mode only refreshes the
        // totals.
        if (mode == 0) {
            applyDiscounts(cardId);
        } else {
            updateTotals();
        }
    }

    public void updateTotals() {
        tx_num_size.setText("合计:" + cartItems.size() + "条");
        discount = 0;
        double numprice = 0;
        double disPrice = 0;
        // An empty cart skips the loop and shows quantity 0 with zero totals.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                // Here discount holds the summed quantity, not a money amount. It is reset above
                // so repeated calls do not accumulate.
                discount += pro_num;
                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                float pro_totalprice = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                numprice += pro_totalprice;
                float zs_num = Float.parseFloat(cartItems.get(i).getZsNum());
                if (zs_num > 0) {
                    // The gift discount works out to zs_num * old_price, so it uses the old price
                    // rather than the sale price. Example: quantity 2, gift 1, old price 10 gives
                    // 30 - 20 = 10.
                    float fullAmount = (pro_num + zs_num) * old_price;
                    float baseAmount = pro_num * old_price;
                    disPrice += (fullAmount - baseAmount);
                } else {
                    if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)) {
                        float yhprice = Float.parseFloat(cartItems.get(i).selectedCount);
                        disPrice += yhprice;
                    }
                    if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) || BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))) {
                        if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                            if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                                // The scale is applied to the running discount sum, not just to
                                // this item, and only in the non-gift branch. The 4 is
                                // BigDecimal.ROUND_HALF_UP. With scale 1 a sum of 12.36 becomes
                                // 12.4, and with scale 0 it becomes 12.
                                disPrice = new BigDecimal(disPrice).setScale(2, 4).floatValue();
                            } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                                disPrice = new BigDecimal(disPrice).setScale(1, 4).floatValue();
                            } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                                disPrice = new BigDecimal(disPrice).setScale(0, 4).floatValue();
                            }
                        } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                            disPrice = new BigDecimal(disPrice).setScale(0, 4).floatValue();
                        }
                    }
                }
            }
            tx_num_pro.setText("数量:" + discount); //设置数量
        } else {
            tx_num_pro.setText("数量:0");
        }
        String str_price = NumberFormatUtil.formatAmount("" + numprice);
        // If the customer display is not yet connected, this call only starts connecting. This
        // amount is not sent, so it appears only on a later call.
        printText(str_price, 2);
        rece_price.setText(str_price);//应收
        // A zero or negative discount is shown as "0.00".
        if (disPrice > 0) {
            tx_dis_price.setText(NumberFormatUtil.formatAmount("" + disPrice));  //优惠
        } else {
            tx_dis_price.setText("0.00"); //优惠
        }
        // This runs last because the second screen reads the text views set above.
        sendToDisplay(false);
    }

    final void sendToDisplay(boolean isClear) {   //用来绘制副屏
        // The values come from the current text of the views, so callers must update those views
        // first.
        BaseApp.showVipOnSecondScreen(MainActivity.this, "" + tx_vip_name.getText().toString(), "" + tx_vipMoney.getText().toString(), "" + tx_vip_Jf.getText().toString(), cartItems, "" + rece_price.getText().toString(), "" + tx_dis_price.getText().toString(), isClear);
    }

    //连接客显屏
    public void initSerialPrinter(final String price, final int displayLine) {
        String kx_name = Hawk.get("kx_type", "无客显");
        // Missing settings fall back to these sentinel values, so with no configured display or
        // port no connection is attempted.
        if (kx_name.equals("无客显")) {
            return;
        }
        String kx_ljdk = Hawk.get("kx_ljdk", "无端口");
        if (kx_ljdk.equals("无端口")) {
            return;
        }
        try {
            portPath = Hawk.get("kx_ljdk", "/dev/ttyS3");
            // A non-numeric stored baud rate throws here and is reported through the confirm
            // dialog.
            baudRate = Integer.parseInt(Hawk.get("kx_btl", "2400"));
            if (payDialog != null) {
                payDialog.clearBuffer();
                payDialog.close();
            }
            payDialog = new LedApi(MainActivity.this);
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The port is opened off the main thread. displayHandler receives 0 on
                        // success and 1 on any other result.
                        int result = payDialog.open(portPath, baudRate, lastClickCount);
                        if (result == 0) {
                            displayHandler.sendEmptyMessage(0);
                        } else {
                            displayHandler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        showConfirmDialog("" + e);
                    }
                }
            };
            new Thread(pendingTask).start();
        } catch (Exception e) {
            showConfirmDialog("" + e);
        }

    }

    private void printText(String price, int displayLine) {
        try {
            // The text is sent first, then the style and mode for the given displayLine.
            if (payDialog != null && payDialog.isConnected()) {
                payDialog.sendText(price, "ASCII");
                payDialog.setLedStyle(displayLine);
                payDialog.setLedMode(displayLine);
            } else {
                initSerialPrinter(price, displayLine);
            }
        } catch (Exception e) {
            showConfirmDialog("" + e);
        }
    }

    /**
     * 重置销售数据
     */
    private void resetSale() {
        refundMode = 0;
        money_tk.setVisibility(View.GONE);
        money_jz.setVisibility(View.VISIBLE);
        // A missing or empty stored id leaves the previous userId in place.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
            userId = (String) Hawk.get("user_id");
        }
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((String) Hawk.get("user_name"))) {
            String area_name = (String) Hawk.get("user_name");
            but_sel_usr.setText("营业员:" + area_name);
        }
        //清空会员信息
        vipListBean = null;
        // Later applyDiscounts(cardId) calls then run with an empty card id.
        cardId = "";
        txVipZxId.setText("卡号");
        txVipZxName.setText("名称");
        txVipZxPhone.setText("");
        txVipZxCkCs.setText("0");
        txVipZxPrice.setText("0.00");
        txVipZxJf.setText("0");
        txVipZxYxDataTime.setText("");
        txVipZxMall.setText("");
        txVipZxHySrData.setText("");
        ckList.clear();
        ckListAdapter.notifyDataSetChanged();
        couponItemList.clear();
        memberAdapter.notifyDataSetChanged();
        discountItemList.clear();
        itemAdapter.notifyDataSetChanged();
        tx_vip_buttom.setText("汇总:");
        memberCode = "";
        tx_vip_name.setText("");
        tx_vipMoney.setText("0.00");
        tx_vip_Jf.setText("0");
        tx_num_size.setText("合计:0条");
        tx_num_pro.setText("数量:0");
        tx_dis_price.setText("0.00");
        rece_price.setText("0.00");
        tx_tkAndSk.setText("应收:");
        searchKeyword = "";
        edQueryShop.setText("");
        // This passes true so the second screen is cleared, and it runs after every field has been
        // reset.
        sendToDisplay(true);
    }

    /**
     * 非会员购: drops the selected member, resets the member panel as resetSale does, and reprices
     * the cart without member prices.
     */
    private void showNoMemberShop() {
        vipListBean = null;
        cardId = "";
        memberCode = "";
        txVipZxId.setText("卡号");
        txVipZxName.setText("名称");
        txVipZxPhone.setText("");
        txVipZxCkCs.setText("0");
        txVipZxPrice.setText("0.00");
        txVipZxJf.setText("0");
        txVipZxYxDataTime.setText("");
        txVipZxMall.setText("");
        txVipZxHySrData.setText("");
        tx_vip_name.setText("");
        tx_vipMoney.setText("0.00");
        tx_vip_Jf.setText("0");
        recalcCartPrices();
    }

    // Moves the quantity of each checked item into its gift count
    private void applyDiscount() {
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).checked) {
                    float zs_num = Float.parseFloat(cartItems.get(i).getZsNum());
                    float pro_price = Float.parseFloat(cartItems.get(i).getProPrice());
                    float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                    float pro_num1 = Float.parseFloat(cartItems.get(i).getProNum());
                    float baseAmount = pro_num1 * pro_price;
                    float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                    zs_num += pro_num;
                    cartItems.get(i).setZsNum("" + zs_num);
                    cartItems.get(i).setProNum("0");

                    // zs_num already includes pro_num1 at this point, so discountAmount equals the
                    // whole new gift count times pro_price, earlier gifts included. Example:
                    // quantity 2, gift 1, price 5 gives gift 3 and (2+3)*5 - 2*5 = 15.
                    float fullAmount = (pro_num1 + zs_num) * pro_price;
                    float discountAmount = fullAmount - baseAmount;

                    cartItems.get(i).setYhMemo("优惠金额:"+ NumberFormatUtil.formatAmount("" + discountAmount) );

                    // The quantity was just set to "0", so a checked item's stored total always
                    // becomes zero.
                    double totalValue = Float.parseFloat(cartItems.get(i).getProNum()) * pro_price;

                    cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + totalValue));
                }
            }
            adapter.notifyDataSetChanged();
            updateTotals();
        }

    }

    /*
     * Activity that builds the pending-order dialog and the member dialog. Each dialog field is set
     * back to null when its dialog is closed, so the matching show method builds a new one on its next
     * call.
     */

    private void showPendingDialog(final app.bean.GdListResponse gdLisBeanold) {
        // A repeat call returns without building a new layout while cardDialog is non-null and its
        // isAdded() returns true.
        if (cardDialog != null && cardDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_pending, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(cardDialog);

                ImageView finisDload = view.findViewById(R.id.finis_dload);
                TextView edOver = view.findViewById(R.id.ed_over);
                TextView edStatrt = view.findViewById(R.id.ed_statrt);
                TextView edQueryDhid = view.findViewById(R.id.ed_query_dhid);

                TextView txNumtiao = view.findViewById(R.id.tx_numtiao);
                TextView txPricenums = view.findViewById(R.id.tx_pricenums);

                jyRightList = view.findViewById(R.id.rec_rightdatalist);
                jyLeftList = view.findViewById(R.id.rec_leftdatalist1);
                gdLeftList = view.findViewById(R.id.rec_leftdatalist);
                Button butQueryy = view.findViewById(R.id.but_queryy);
                TextView butGddata = view.findViewById(R.id.but_Gddata);
                TextView butJydata = view.findViewById(R.id.but_Jydata);
                LinearLayout checkboxMh = view.findViewById(R.id.checkbox_mh);
                CheckBox mh = view.findViewById(R.id.mh);

                String yearInMills = DateUtil.currentDate();
                // For a current date D, the default range runs from "D 00:00:01" to "D 23:59:59".
                // That is the current day minus its first second.
                String startt = yearInMills + " 00:00:01";
                String overt = yearInMills + " 23:59:59";
                edStatrt.setText(startt);
                edOver.setText(overt);
                // This reset matches the visible list set below (gd shown, jy hidden), so the
                // query button sends mode 0.
                pageIndex = 0;
                gdLeftList.setVisibility(View.VISIBLE);
                jyLeftList.setVisibility(View.GONE);

                LinearLayoutManager manager = new LinearLayoutManager(MainActivity.this);
                manager.setOrientation(RecyclerView.VERTICAL); // 设置竖向滚动
                gdLeftList.setLayoutManager(manager);

                final app.ui.adapter.GdLeftListAdapter gdLeftListAdapter = new app.ui.adapter.GdLeftListAdapter(MainActivity.this);
                View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.kong, MainActivity.this.getString(R.string.this_no_gysfl));

                gdLeftListAdapter.setEmptyView(adpnull);
                // ckInfoBean must be non-null by the time the layout callback runs, or reading
                // items throws.
                gdLeftListAdapter.setNewData(ckInfoBean.items);
                gdLeftList.setAdapter(gdLeftListAdapter);

                LinearLayoutManager manager2 = new LinearLayoutManager(MainActivity.this);
                manager2.setOrientation(RecyclerView.VERTICAL); // 设置竖向滚动
                jyLeftList.setLayoutManager(manager2);

                View adpnull2 = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.kong, MainActivity.this.getString(R.string.this_no_gysfl));
                final app.ui.adapter.GdJyLeftListAdapter gdjyLeftListAdapter = new app.ui.adapter.GdJyLeftListAdapter(MainActivity.this);
                gdjyLeftListAdapter.setEmptyView(adpnull2);
                jyLeftList.setAdapter(gdjyLeftListAdapter);


                LinearLayoutManager Rightmanager = new LinearLayoutManager(MainActivity.this);
                Rightmanager.setOrientation(RecyclerView.VERTICAL); // 设置竖向滚动
                jyRightList.setLayoutManager(Rightmanager);

                final app.ui.adapter.GdRightListAdapter gdRightListAdapter = new app.ui.adapter.GdRightListAdapter(MainActivity.this);
                jyRightList.setAdapter(gdRightListAdapter);

                gdjyLeftListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View gmView, int position) {
                        // The cast assumes every row in this adapter is a GdListItem.
                        app.bean.GdListResponse.GdListItem listBodyBean = (app.bean.GdListResponse.GdListItem) adapter.getData().get(position);
                        switch (gmView.getId()) {
                            case R.id.rel_iia:
                                // Exactly the rows whose dhId equals the clicked one end up
                                // selected, and all others are cleared. listBodyBean.dhId must be
                                // non-null because equals is called on it.
                                for (int i = 0; i < inventoryBean.items.size(); i++) {
                                    if (listBodyBean.dhId.equals(inventoryBean.items.get(i).dhId)) {
                                        inventoryBean.items.get(i).selected = true;
                                    } else {
                                        inventoryBean.items.get(i).selected = false;

                                    }
                                }
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 0);
                                break;


                            case R.id.gh_th:
                                // 从挂单模式改成退货模式
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 3);
                                // Setting the field to null after dismiss() lets the next
                                // showPendingDialog pass its guard and build a new dialog.
                                cardDialog.dismiss();
                                cardDialog = null;
                                break;
                            case R.id.gh_dy:
                                // 从挂单模式改成打印模式
                                cardDialog.dismiss();
                                cardDialog = null;
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 4);
                                break;
                        }

                        // This runs after every branch, including ones that have already nulled
                        // cardDialog, and replaces the adapter data with inventoryBean.items.
                        adapter.setNewData(inventoryBean.items);
                        adapter.notifyDataSetChanged();
                    }
                });


                gdLeftListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View gmView, int position) {
                        app.bean.GdListResponse.GdListItem listBodyBean = (app.bean.GdListResponse.GdListItem) adapter.getData().get(position);
                        switch (gmView.getId()) {

                            case R.id.rel_all:
                                // Only rows with a matching dhId keep printed set to true. Every
                                // other row is reset to false on each click.
                                for (int i = 0; i < ckInfoBean.items.size(); i++) {
                                    if (listBodyBean.dhId.equals(ckInfoBean.items.get(i).dhId)) {
                                        ckInfoBean.items.get(i).printed = true;
                                    } else {
                                        ckInfoBean.items.get(i).printed = false;

                                    }
                                }
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 0);
                                break;

                            case R.id.gh_qdan:
                                // The picked order's dhId is kept in selectedClsCode before
                                // loading it in mode 1.
                                selectedClsCode = listBodyBean.dhId;
                                loadOrderDetail(listBodyBean.dhId, true, txNumtiao, txPricenums, gdRightListAdapter, 1);
                                cardDialog.dismiss();
                                cardDialog = null;
                                break;

                            case R.id.gh_delete:
                                // The check goes by the permission's name string. Without that
                                // permission, the return leaves the whole click handler, so
                                // adapter.notifyDataSetChanged() below is skipped as well.
                                boolean du = QxPermissionUtil.hasQxPermission("零售删除挂单");
                                if (!du) {
                                    MainActivity.this.showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                                // Numbers and the checkbox state go out as strings. With pageSize2
                                // 100, pageNum 1 and the box ticked, the call sends "100", "1" and
                                // "true".
                                queryOrderList(listBodyBean.dhId, 0, edStatrt.getText().toString(),
                                        edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                                break;
                        }

                        adapter.notifyDataSetChanged();

                    }
                });

                edOver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(edOver);
                    }
                });

                edStatrt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(edStatrt);
                    }
                });

                //查询挂单交易按钮
                butQueryy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // pageIndex 0 sends mode 0 and any other value sends mode 1. The tab
                        // buttons below set pageIndex but always query with mode 1.
                        if (pageIndex == 0) {
                            queryTradeList(0, edStatrt.getText().toString(),
                                    edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);

                        } else {


                            queryTradeList(1, edStatrt.getText().toString(),
                                    edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                        }
                    }
                });

                butGddata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pageIndex, list visibility and both button styles change together, so
                        // the query button and the visible list stay in step.
                        pageIndex = 0;
                        gdLeftList.setVisibility(View.VISIBLE);
                        jyLeftList.setVisibility(View.GONE);
                        butGddata.setBackgroundResource(R.drawable.bg_radio_dbb46f);
                        butJydata.setBackgroundResource(R.drawable.bg_radio_4ffffff);
                        butGddata.setTextColor(Color.parseColor("#ffffff"));
                        butJydata.setTextColor(Color.parseColor("#333333"));

                        queryTradeList(1, edStatrt.getText().toString(),
                                edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                    }
                });
                butJydata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This mirrors the gd tab: the jy list is shown, pageIndex is 1, and the
                        // highlight colours are swapped.
                        pageIndex = 1;
                        gdLeftList.setVisibility(View.GONE);
                        jyLeftList.setVisibility(View.VISIBLE);
                        butGddata.setBackgroundResource(R.drawable.bg_radio_4ffffff);
                        butJydata.setBackgroundResource(R.drawable.bg_radio_dbb46f);
                        butGddata.setTextColor(Color.parseColor("#333333"));
                        butJydata.setTextColor(Color.parseColor("#ffffff"));


                        queryTradeList(1, edStatrt.getText().toString(),
                                edOver.getText().toString(), pageSize2 + "", pageNum + "", mh.isChecked() + "", true, true, gdjyLeftListAdapter, gdLeftListAdapter);
                    }
                });


                // Tapping anywhere on the row toggles the box. The new state is only read when the
                // next query is sent, and no query is started here.
                checkboxMh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mh.isChecked()) {
                            mh.setChecked(false);
                        } else {
                            mh.setChecked(true);
                        }

                    }
                });


                finisDload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The field is cleared so the next showPendingDialog builds the dialog
                        // again instead of returning early.
                        cardDialog.dismiss();
                        cardDialog = null;
                    }
                });

            }
        });
        // The layout callback reads the cardDialog field whenever it runs, not a copy taken when
        // the callback was registered. Its setDialogDim and close calls act on whatever this
        // assignment has stored by then.
        cardDialog = builder.show(getSupportFragmentManager());

    }


    private void showMallDialog() {
        // The same early return as the pending dialog, applied to dialogMember.
        if (dialogMember != null && dialogMember.isAdded()) {
            return;
        }

        final CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_mallding, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dialogMember);
                ImageView finisDload = view.findViewById(R.id.finis_dload);

                finisDload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clearing dialogMember lets showMallDialog build a new dialog next time.
                        dialogMember.dismiss();
                        dialogMember = null;
                    }
                });

            }
        });
        dialogMember = builder.show(getSupportFragmentManager());

    }

    /*
     * Screen that hosts the more-functions menu, the shift handover report dialog and the payment code
     * check. The two dialog fields are non-null only while their dialog is open, because every close
     * path sets them back to null.
     */

    /**
     * Opens the more-functions menu. Every entry that needs a permission checks it first and
     * returns without closing the menu, so a refused user can still pick another entry.
     */
    private void showMoreFunDialog() {
        //防重复点击
        if (dialogCoupon != null) {
            if (dialogCoupon.isAdded()) {
                return;
            }
        }

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();


        dialogBuilder.setBodyView(R.layout.dloag_morefun, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dialogCoupon);


                ImageView finis_dload  = view.findViewById(R.id.finis_dload);
                LinearLayout lin_jbdz  = view.findViewById(R.id.lin_jbdz);
                LinearLayout lin_dowlend  = view.findViewById(R.id.lin_dowlend);
                LinearLayout lin_sysetting  = view.findViewById(R.id.lin_sysetting);
                LinearLayout lin_tcdl  = view.findViewById(R.id.lin_tcdl);

                finis_dload.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogCoupon.dismiss();
                        dialogCoupon = null;
                    }
                });

                lin_jbdz.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        boolean b = QxPermissionUtil.hasQxPermission("零售员工交班");
                        if(!b){
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        String currentDate = DateUtil.currentDate();
                        // The window is the current day, from currentDate + " 00:00:01" to
                        // currentDate + " 23:59:59". The handover dialog and its query use the
                        // same bounds.
                        String start_time = currentDate + " 00:00:01";
                        String over_time = currentDate + " 23:59:59";
                        loadDetailStats(start_time, over_time, "", "Y", true);
                        dialogCoupon.dismiss();
                        dialogCoupon = null;



                    }
                });

                lin_dowlend.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        boolean b = QxPermissionUtil.hasQxPermission("零售下载数据");
                        if(!b){
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }

                        // The permission check above returns before this point, so a user without
                        // the permission never loses local data. The tables are dropped and
                        // recreated before the download so it starts from an empty schema.
                        SQLiteDatabase db = DatabaseManager.getInstance(MainActivity.this).getDatabase();
                        DatabaseMaster daoMaster = new DatabaseMaster(db);
                        DatabaseMaster.dropAllTables(daoMaster.getDatabase(), true);
                        DatabaseMaster.createAllTables(daoMaster.getDatabase(), true);

                        DaoSession daoSession = BaseApp.getInstance().getDaoSession();

                        Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
                        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
                        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                        Color_InfoDao color_infoDao = daoSession.getColorInfoDao();
                        Size_InfoDao size_infoDao = daoSession.getSizeInfoDao();
                        Pro_Color_Size_InfoDao pro_color_size_infoDao = daoSession.getProColorSizeInfoDao();
                        V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                        Mall_InfoDao mall_infoDao = daoSession.getMallInfoDao();
                        T_System_OptionDao t_system_optionDao = daoSession.getSystemOptionDao();
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        User_Mall_Cls_InfoDao user_mall_cls_infoDao = daoSession.getUserMallClsInfoDao();
                        User_Cls_Qx_InfoDao user_cls_qx_infoDao = daoSession.getUserClsQxInfoDao();
                        T_Cx_MasterDao t_cx_masterDao =  daoSession.getCxMasterDao();
                        T_Cx_Mall_ListDao t_cx_mall_listDao =  daoSession.getCxMallListDao();
                        T_Cx_Detial_Qc_ZkDao t_cx_detial_qc_zkDao =  daoSession.getCxDetialQcZkDao();
                        T_Cx_Detial_Qc_MjDao t_cx_detial_qc_mjDao =  daoSession.getCxDetialQcMjDao();
                        T_Cx_Detial_Dq_ZkDao t_cx_detial_dq_zkDao =  daoSession.getCxDetialDqZkDao();
                        T_Cx_Detial_Dp_CxDao t_cx_detial_dp_cxDao =  daoSession.getCxDetialDpCxDao();
                        T_Cx_Detial_Dp_ZkDao t_cx_detial_dp_zkDao =  daoSession.getCxDetialDpZkDao();
                        T_Cx_Detial_Dp_MjDao t_cx_detial_dp_mjDao =  daoSession.getCxDetialDpMjDao();
                        T_Cx_Detial_Dp_Gd_TcDao t_cx_detial_dp_gd_tcDao =  daoSession.getCxDetialDpGdTcDao();


                        sk_zh_infoDao.deleteAll();
                        pro_cls_infoDao.deleteAll();
                        v_mall_pro_infoDao.deleteAll();
                        color_infoDao.deleteAll();
                        size_infoDao.deleteAll();
                        pro_color_size_infoDao.deleteAll();
                        v_pro_unitDao.deleteAll();
                        mall_infoDao.deleteAll();
                        t_system_optionDao.deleteAll();
                        user_infoDao.deleteAll();
                        user_mall_cls_infoDao.deleteAll();
                        user_cls_qx_infoDao.deleteAll();
                        t_cx_masterDao.deleteAll();
                        t_cx_mall_listDao.deleteAll();
                        t_cx_detial_qc_zkDao.deleteAll();
                        t_cx_detial_qc_mjDao.deleteAll();
                        t_cx_detial_dq_zkDao.deleteAll();
                        t_cx_detial_dp_cxDao.deleteAll();
                        t_cx_detial_dp_zkDao.deleteAll();
                        t_cx_detial_dp_mjDao.deleteAll();
                        t_cx_detial_dp_gd_tcDao.deleteAll();
                        downloadData();

                        // The in-memory lists are cleared after the reset so none of them still
                        // holds entries loaded before the tables were dropped.
                        addedShops.clear();
                        gifts.clear();
                        allItems.clear();
                        dialogCoupon.dismiss();
                        dialogCoupon = null;

                    }
                });

                lin_sysetting.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        boolean b = QxPermissionUtil.hasQxPermission("零售收银设置");
                        if(!b){
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        startActivity(new Intent(MainActivity.this, PrintSettingActivity.class));
                        dialogCoupon.dismiss();
                        dialogCoupon = null;
                    }
                });

                lin_tcdl.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Finishing this activity after starting login means back navigation from
                        // the login screen does not return here.
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        dialogCoupon.dismiss();
                        dialogCoupon = null;
                        finish();




                    }
                });
            }
        });

        dialogCoupon = dialogBuilder.show(getSupportFragmentManager());

    }
    /**
     * Shows the shift handover report. jBanDetialBodyBean and its masterList and detailList must
     * not be null, because binding calls size() on them directly. The view fields assigned here
     * are shared with the report loaders, so they point at this dialog's views.
     */
    private void showHandoverDialog(IncomeReportResponse jBanDetialBodyBean) {
        //防重复点击
        if (dialogCancel != null) {
            if (dialogCancel.isAdded()) {
                return;
            }
        }

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();


        dialogBuilder.setBodyView(R.layout.dloag_jiaoban, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dialogCancel);

                TextView ed_over,ed_statrt,ed_query_dhid;
                CheckBox mh;

                ImageView finis_dload  = view.findViewById(R.id.finis_dload);
                ed_over  = view.findViewById(R.id.ed_over);
                ed_statrt  = view.findViewById(R.id.ed_statrt);
                ed_query_dhid  = view.findViewById(R.id.ed_query_dhid);
                tiaoCountText  = view.findViewById(R.id.tx_numtiao);
                priceCountText  = view.findViewById(R.id.tx_pricenums);
                salesIncomeText  = view.findViewById(R.id.tx_xssr);
                topUpIncomeText  = view.findViewById(R.id.tx_czsr);
                payLeftText  = view.findViewById(R.id.pay_left);
                payRightText  = view.findViewById(R.id.pay_right);
                giftIncomeText  = view.findViewById(R.id.tx_zjsr);
                cashDueText  = view.findViewById(R.id.tx_yjxj);
                Button but_queryy  = view.findViewById(R.id.but_queryy);
                Button dayin  = view.findViewById(R.id.dayin);
                Button jiaoban  = view.findViewById(R.id.jiaoban);
                Button dysphz = view.findViewById(R.id.dysphz);
                LinearLayout checkbox_mh  = view.findViewById(R.id.checkbox_mh);
                mh  = view.findViewById(R.id.mh);
                recVipList  = view.findViewById(R.id.rec_rightdatalist);



                // The box starts checked, so the first query always sends mhYn "Y".
                mh.setChecked(true);
                String currentDate = DateUtil.currentDate();
                String start_time = currentDate + " 00:00:01";
                String over_time = currentDate + " 23:59:59";
                ed_statrt.setText(  start_time);
                ed_over.setText(   over_time);
                pageIndex=0;

                String leftts="",rightts="";
                // Only the first master row is shown. When masterList is empty, the four income
                // fields keep whatever the layout defines.
                if(jBanDetialBodyBean.masterList.size()>0) {
                    salesIncomeText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).tradeIncome));
                    topUpIncomeText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).rechargeIncome));
                    giftIncomeText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).totalIncome));
                    cashDueText.setText(NumberFormatUtil.formatAmount(jBanDetialBodyBean.masterList.get(0).cashMoney));
                }

                // Builds two columns that match line by line: payment names on the left, formatted
                // amounts on the right. For example, two payments give "A\nB\n" and two amount
                // lines, and each ends with a newline.
                if(jBanDetialBodyBean.detailList.size()>0) {
                    for (int i = 0; i < jBanDetialBodyBean.detailList.size(); i++) {
                        leftts=leftts+jBanDetialBodyBean.detailList.get(i).payWay+"\n";
                        rightts=rightts+NumberFormatUtil.formatAmount(""+jBanDetialBodyBean.detailList.get(i).ssMoney)+"\n";


                    }
                }
                payLeftText.setText(leftts);
                payRightText.setText(rightts);


                recVipList.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                cashierPresenter = new TabDyspAdapter(MainActivity.this);
                recVipList.setAdapter(cashierPresenter);


                // The first query asks for page "1" with up to "300" rows, sent as strings. The
                // same request object is reused and changed by later queries.
                ReportPostBean baoBiaoPostBean  = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_query_dhid.getText().toString();
                baoBiaoPostBean.pageSize = "300";
                baoBiaoPostBean.nowPage = "1";
                // 订单类型
                baoBiaoPostBean.oper = "LS";
                // 输入的起始时间
                baoBiaoPostBean.startTime     = ""+ed_statrt.getText().toString();
                // 输入的结束时间
                baoBiaoPostBean.overTime     = "" + ed_over.getText().toString();
                // mallId is set only when a non-empty "mall_id" is stored; otherwise the field is
                // left unassigned.
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");
                }
                if( mh.isChecked()){
                    baoBiaoPostBean.mhYn     ="Y";
                }else{
                    baoBiaoPostBean.mhYn     ="N";
                }
                loadSupplierReport(baoBiaoPostBean,true);



                ed_over.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showDatePicker(ed_over);
                    }
                });
                ed_statrt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showDatePicker(ed_statrt);
                    }
                });
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {



                    }
                });



                dayin.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean,"", null, "",1,null);

                    }
                });

                // This prints the same type 1 receipt as the print button, then closes the dialog
                // and clears the field so the guard allows a new dialog to open.
                jiaoban.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {



                        BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean,"", null, "",1,null);
                        dialogCancel.dismiss();
                        dialogCancel = null;
                    }
                });





                // Each query reads the search text, both times and the box state again. pageSize,
                // nowPage and mallId keep their first values. The report and the detail stats are
                // then reloaded with the same bounds.
                but_queryy.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {



                        baoBiaoPostBean.searchStr = ed_query_dhid.getText().toString();
                        baoBiaoPostBean.startTime     = ""+ed_statrt.getText().toString();
                        // 输入的结束时间
                        baoBiaoPostBean.overTime     = "" + ed_over.getText().toString();
                        if( mh.isChecked()){
                            baoBiaoPostBean.mhYn     ="Y";
                        }else{
                            baoBiaoPostBean.mhYn     ="N";
                        }
                        loadSupplierReport(baoBiaoPostBean,true);

                        loadDetailStats(ed_statrt.getText().toString(),ed_over.getText().toString(),"","Y",true);

                    }
                });

                dysphz.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Type 5 prints the product summary. The header fields are filled only
                        // when masterList has a row. The items and totals come from whatever
                        // productSizeInfo holds at click time, with totals taken from its first
                        // totals row. When productSizeInfo is null or has no items, shopItems and
                        // the totals stay unset.
                        ShopReportBean printShopAllBean  = new ShopReportBean();

                        printShopAllBean.startTime = ""+ed_statrt.getText().toString();
                        ed_over.getText().toString();
                        if(jBanDetialBodyBean!=null && jBanDetialBodyBean.masterList.size()>0){
                            printShopAllBean.firstOrderTime = jBanDetialBodyBean.masterList.get(0).startDeliveryTime ;
                            printShopAllBean.lastOrderTime = jBanDetialBodyBean.masterList.get(0).endDeliveryTime ;
                            printShopAllBean.shopName = jBanDetialBodyBean.masterList.get(0).mallId+ " " + jBanDetialBodyBean.masterList.get(0).mallName   ;
                            printShopAllBean.cashierName = jBanDetialBodyBean.masterList.get(0).userId+ " " + jBanDetialBodyBean.masterList.get(0).userName   ;
                        }

                        ArrayList <ShopReportBean.ShopItem> shopAllBeans = new ArrayList<>();
                        if(productSizeInfo!=null && productSizeInfo.items.size()>0) {
                            for (int i = 0; i < productSizeInfo.items.size(); i++) {
                                ShopReportBean.ShopItem shopAllBean = new ShopReportBean.ShopItem();
                                shopAllBean.proId = productSizeInfo.items.get(i).proId ;
                                shopAllBean.proName = productSizeInfo.items.get(i).proName;
                                shopAllBean.quantity = productSizeInfo.items.get( i).proNum;
                                shopAllBean.unit = productSizeInfo.items.get(i).proUnit  ;
                                shopAllBean.subtotal = productSizeInfo.items.get(i).proZkedTotalPrice ;
                                shopAllBeans.add(shopAllBean);
                            }
                            printShopAllBean.items = shopAllBeans;


                            printShopAllBean.totalCount = productSizeInfo.totals.get(0).tCount ;
                            printShopAllBean.totalQuantity = productSizeInfo.totals.get(0).tNum;
                            printShopAllBean.totalAmount = productSizeInfo.totals.get(0).tMoney  ;
                            printShopAllBean.printTime =  DateUtil.currentDateTime()   ;
                        }

                        BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean,"", null, "",5,printShopAllBean);
                    }
                });
                // Tapping anywhere on the row flips the checkbox. The new state only takes effect
                // on the next query.
                checkbox_mh.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if(mh.isChecked()){
                            mh.setChecked(false);
                        }else{
                            mh.setChecked(true);
                        }
                    }

                });



                // Clearing the field after dismissing lets the next call build a fresh dialog.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogCancel.dismiss();
                         dialogCancel = null;
                    }
                });


            }
        });

        // The field is assigned only after show returns.
        dialogCancel = dialogBuilder.show(getSupportFragmentManager());

    }

    /**
     * Accepts a scanned code only by its first two characters and its length. The other characters
     * are not checked to be digits, so "12abcdefgh" (10 characters) passes. ywm must not be null,
     * because trim() is called on it.
     */
    boolean isValidPayCode(String ywm) {
        // 读取二维码为空
        if (ywm.trim().length() <= 0) {
            return false;
        }
        // 不足两位无法判断前缀
        if (ywm.length() < 2) {
            return false;
        }

        String prefix = ywm.substring(0, 2);

        // Prefixes 10 to 15 accept lengths 10 to 24, both inclusive. An 18-character code starting
        // with "13" passes, while a 9-character one fails.
        if (prefix.equals("10") || prefix.equals("11") || prefix.equals("12") ||
                prefix.equals("13") || prefix.equals("14") || prefix.equals("15")) {
            if (ywm.length() >= 10 && ywm.length() <= 24) {
                return true;
            }

        }

        // Prefixes 25 to 30 need at least 16 characters, so a 12-character code starting with "28"
        // fails.
        if (prefix.equals("25") || prefix.equals("26") || prefix.equals("27") ||
                prefix.equals("28") || prefix.equals("29") || prefix.equals("30")) {
            if (ywm.length() >= 16 && ywm.length() <= 24) {
                return true;
            }

        }

        // Prefix "62" uses the same 16 to 24 range. Any other prefix, such as "16" or "61", is
        // rejected at the final return.
        if (prefix.equals("62")) {
            if (ywm.length() >= 16 && ywm.length() <= 24) {
                return true;
            }
        }
        return false;
    }

    /*
     * Sales screen that holds the cart and opens the checkout dialog, where payments are collected per
     * method and the sale is submitted.
     */

    // ==================== 结算对话框 ====================

    /**
     * Show checkout dialog
     *
     * @param receivableAmount Receivable amount
     * @param discountAmount Discount amount
     */
    private void showCheckoutDialog(String receivableAmount, String discountAmount) {
        // A second call while the existing dialog passes isAdded() returns early, leaving that dialog
        // and its payment state untouched. The close and void handlers set addDialog to null, so a
        // new dialog can be built afterwards.
        if (addDialog != null && addDialog.isAdded()) {
            return;
        }
        // Each new dialog starts with no payment records, and the first keypad digit replaces the
        // prefilled amount.
        inputReset = true;
        cartAdapters.clear();

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_checkout,
                new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View holder) {
                        setDialogDim(addDialog);

                        // Initialize views
                        final ImageView money_i100 = holder.findViewById(R.id.money_i100);
                        final ImageView money_i50 = holder.findViewById(R.id.money_i50);
                        final ImageView money_i20 = holder.findViewById(R.id.money_i20);
                        final ImageView money_i10 = holder.findViewById(R.id.money_i10);
                        final Button money_1 = holder.findViewById(R.id.money_1);
                        final Button money_2 = holder.findViewById(R.id.money_2);
                        final Button money_3 = holder.findViewById(R.id.money_3);
                        final Button money_4 = holder.findViewById(R.id.money_4);
                        final Button money_5 = holder.findViewById(R.id.money_5);
                        final Button money_6 = holder.findViewById(R.id.money_6);
                        final Button money_7 = holder.findViewById(R.id.money_7);
                        final Button money_8 = holder.findViewById(R.id.money_8);
                        final Button money_9 = holder.findViewById(R.id.money_9);
                        final Button money_0 = holder.findViewById(R.id.money_0);
                        final Button money_dd = holder.findViewById(R.id.money_dd);
                        final Button money_00 = holder.findViewById(R.id.money_00);
                        clsNameEdit = holder.findViewById(R.id.ed_Money);
                        final EditText ed_beizhu= holder.findViewById(R.id.ed_beizhu);
                        inputEdit = holder.findViewById(R.id.ed_smzfs);
                        receivableText= holder.findViewById(R.id.tx_yingshou);
                        unpaidText= holder.findViewById(R.id.tx_weishou);
                        originalPriceText= holder.findViewById(R.id.tx_yuanjia);
                        TextView tx_ysAndYt= holder.findViewById(R.id.tx_ysAndYt);
                        paidText= holder.findViewById(R.id.tx_yishou);
                        TextView tx_wsAndWt= holder.findViewById(R.id.tx_wsAndWt);
                        discountText= holder.findViewById(R.id.tx_youhui);
                        TextView tx_zf_pay= holder.findViewById(R.id.tx_zf_pay);
                        TextView but_zuofei= holder.findViewById(R.id.but_zuofei);
                        TextView but_shis= holder.findViewById(R.id.but_shis);
                        TextView but_zhekou= holder.findViewById(R.id.but_zhekou);
                        TextView but_moling= holder.findViewById(R.id.but_moling);
                        TextView tx_huiyuan= holder.findViewById(R.id.tx_huiyuan);
                        TextView tx_kahao= holder.findViewById(R.id.tx_kahao);
                        balanceText= holder.findViewById(R.id.tx_yue);
                        pointsText= holder.findViewById(R.id.tx_jifen);

                        // Payment buttons
                        final Button but_xianjin = holder.findViewById(R.id.but_xianjin);
                        final Button but_saom = holder.findViewById(R.id.but_saom);
                        final Button but_huiyuan = holder.findViewById(R.id.but_huiyuan);
                        Button but_jfcj = holder.findViewById(R.id.but_jfcj);
                        Button but_vipcz = holder.findViewById(R.id.but_vipcz);
                        Button but_gengd = holder.findViewById(R.id.but_gengd);
                        ImageView qel_query_del = holder.findViewById(R.id.qel_query_del);
                        final ImageView finis_dload = holder.findViewById(R.id.finis_dload);
                        RecyclerView rec_zfmx = holder.findViewById(R.id.rec_zfmx);

                        LinearLayoutManager llm = new LinearLayoutManager(MainActivity.this);
                        llm.setOrientation(OrientationHelper.VERTICAL);
                        rec_zfmx.setLayoutManager(llm);
                        cardAdapter2 = new PayRecordAdapter(MainActivity.this);
                        rec_zfmx.setAdapter(cardAdapter2);

                        // The amount field takes input only from the on-screen keypad, so keyboard
                        // and scanner input keep going to the scan field.
                        clsNameEdit.setFocusable(false);
                        disableSoftInput(inputEdit);

                        // Keep focus on the scan code input
                        inputEdit.requestFocus();
                        if (Build.VERSION.SDK_INT >= 3) {
                            // TYPE_NULL keeps the soft keyboard closed while hardware key events
                            // from a scanner still arrive in inputEdit.
                            inputEdit.setInputType(InputType.TYPE_NULL);
                        }

                        // Initialize VIP / payment info
                        if(!TextUtils.isEmpty(tx_vip_name.getText().toString())){
                            tx_huiyuan.setText(""+tx_vip_name.getText().toString());
                        }
                        if(!TextUtils.isEmpty(tx_vipMoney.getText().toString())){
                            balanceText.setText(""+tx_vipMoney.getText().toString());
                        }
                        if(!TextUtils.isEmpty(tx_vip_Jf.getText().toString())){
                            pointsText.setText(""+tx_vip_Jf.getText().toString());
                        }
                        tx_kahao.setText(cardId);

                        // Both arguments must be numeric text. Double.parseDouble throws on null
                        // or non-numeric input before any field is filled.
                        double youhui = Double.parseDouble(discountAmount);
                        double yjs = Double.parseDouble(receivableAmount);
                        double yjsInit = 0;
                        // A nonzero refundFlag switches the labels to refund wording; the amounts
                        // are computed the same way.
                        if(refundFlag==0){
                            tx_wsAndWt.setText("未收");
                        }else{
                            tx_wsAndWt.setText("未退");
                        }
                        if(refundFlag==0){
                            tx_ysAndYt.setText("应收");
                        }else{
                            tx_ysAndYt.setText("应退");
                        }
                        // Original price is receivable plus discount. For example, 90.00
                        // receivable and 10.00 discount show 100.00 original.
                        double yj = youhui+yjs;

                        unpaidText.setText(NumberFormatUtil.formatAmount(""+yjs));
                        originalPriceText.setText(NumberFormatUtil.formatAmount(""+yj));
                        discountText.setText(NumberFormatUtil.formatAmount(""+youhui));
                        receivableText.setText(NumberFormatUtil.formatAmount(""+yjs));
                        paidText.setText(NumberFormatUtil.formatAmount(""+yjsInit));
                        // The amount field starts at the full receivable, so an immediate cash tap
                        // settles the whole sale.
                        clsNameEdit.setText(NumberFormatUtil.formatAmount(""+yjs));

                        // New holders for every dialog, so amounts from an earlier checkout never
                        // carry into this one.
                        cashDetail=new TextElement();
                        currentDetail= new TextElement();
                        cardPayItem= new TextElement();
                        alipayDetail= new TextElement();
                        cardDetail= new TextElement();

                        // Cash button click event
                        but_xianjin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inputReset = true;

                                // Every handler parses the on-screen texts as floats. These fields
                                // must always hold plain numbers, since empty text or a lone "."
                                // throws NumberFormatException.
                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                String beizhu = ed_beizhu.getText().toString();
                                float yj= Float.parseFloat(originalPriceText.getText().toString());
                                float yh= Float.parseFloat(discountText.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                float yfjs= Float.parseFloat(paidText.getText().toString());
                                float wfjs= Float.parseFloat(unpaidText.getText().toString());
                                // Settles when the entered cash covers what is still unpaid. With
                                // receivable 90.00, already paid 50.00 and unpaid 40.00, entering
                                // 50 settles, and the change is 50 + 50 - 90 = 10.00.
                                if(zfje>=wfjs){//结算
                                    float zl= 0;
                                    if(zfje+yfjs>ys){
                                        zl= zfje+yfjs-ys;
                                        zl=roundPrice(zl);
                                    }
                                    // The record list is rebuilt from the five holders every time,
                                    // so the holders carry the amounts. Only methods with a
                                    // positive amount are listed, in a fixed order: scan, member
                                    // card, voucher, cardDetail, then cash last.
                                    cartAdapters =new ArrayList<>();
                                    // TextElement fields carry payment data here. x is the amount
                                    // paid, width the original price, height the discount, y the
                                    // receivable, fontSize the change and alignment the note.
                                    // Readers of these records rely on this mapping.
                                    cashDetail.text="现金";
                                    cashDetail.x=cashDetail.x+zfje;
                                    cashDetail.width=yj;
                                    cashDetail.height=yh;
                                    cashDetail.y=ys;
                                    cashDetail.fontSize=zl;
                                    cashDetail.fontFamily="";
                                    cashDetail.alignment=beizhu;
                                    if(currentDetail.x>0){
                                        cartAdapters.add(currentDetail);
                                    }
                                    if(cardPayItem.x>0){
                                        cartAdapters.add(cardPayItem);
                                    }
                                    if(alipayDetail.x>0){
                                        cartAdapters.add(alipayDetail);
                                    }
                                    if(cardDetail.x>0){
                                        cartAdapters.add(cardDetail);
                                    }
                                    cartAdapters.add(cashDetail);
                                    submitCheckout(cartAdapters,true);
                                }else{//累加
                                    // Partial cash payment: the entered amount is added to the
                                    // cash total, and paid and unpaid are recomputed. Receivable
                                    // 90, paid 20, entering 30 gives paid 50 and unpaid 40.
                                    // cashDetail.x accumulates, so repeated partial cash entries
                                    // add up in one record.
                                    cashDetail.x=cashDetail.x+zfje;
                                    yfjs=yfjs+zfje;
                                    float zhiwei = ys-yfjs;
                                    zhiwei=roundPrice(zhiwei);
                                    yfjs=roundPrice(yfjs);
                                    // These values are read back with Float.parseFloat on the next
                                    // tap, so whatever is written here must stay parseable.
                                    unpaidText.setText(""+zhiwei);
                                    paidText.setText(""+yfjs);
                                    clsNameEdit.setText(""+unpaidText.getText().toString());

                                    cartAdapters =new ArrayList<>();
                                    cashDetail.text="现金";
                                    cashDetail.width=yj;
                                    cashDetail.height=yh;
                                    cashDetail.y=ys;
                                    // No change is due while the sale is only partly paid.
                                    cashDetail.fontSize=0;
                                    cashDetail.fontFamily="";
                                    cashDetail.alignment=beizhu;
                                    if(currentDetail.x>0){
                                        cartAdapters.add(currentDetail);
                                    }
                                    if(cardPayItem.x>0){
                                        cartAdapters.add(cardPayItem);
                                    }
                                    if(alipayDetail.x>0){
                                        cartAdapters.add(alipayDetail);
                                    }
                                    if(cardDetail.x>0){
                                        cartAdapters.add(cardDetail);
                                    }
                                    cartAdapters.add(cashDetail);
                                    cardAdapter2.setNewData(cartAdapters);
                                    cardAdapter2.notifyDataSetChanged();

                                }
                            }
                        });

                        // Scan pay click event
                        but_saom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                String beizhu = ed_beizhu.getText().toString();
                                float yj= Float.parseFloat(originalPriceText.getText().toString());
                                float yh= Float.parseFloat(discountText.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                float yfjs= Float.parseFloat(paidText.getText().toString());
                                float wfjs= Float.parseFloat(unpaidText.getText().toString());

                                showScanPayDialog(wfjs+"",0);
                            }
                        });

                        // Scan code input Enter event
                        inputEdit.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Only the key-up of Enter is acted on, so each scanned code opens
                                // the scan dialog once. Other keys return false and reach the
                                // field as normal input.
                                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                                    float wfjs= Float.parseFloat(unpaidText.getText().toString());

                                    boolean result = isValidPayCode(inputEdit.getText().toString());
                                    if(result){
                                        // A scanned code passes mode 3, while the scan button
                                        // passes 0. The dialog only opens when isValidPayCode
                                        // accepts the scanned text.
                                        showScanPayDialog(wfjs+"",3);
                                    }
                                    return true;
                                }
                                return false;
                            }
                        });

                        // VIP pay button click event
                        but_huiyuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inputReset = true;

                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                // A member payment may not exceed the current receivable.
                                if(zfje>ys){
                                    showConfirmDialog("会员支付金额不能大于未收!");
                                }else{
                                    // A member must be chosen first, meaning both a card number
                                    // and a displayed name are present. Otherwise the member
                                    // selection dialog opens instead of paying.
                                    if(TextUtils.isEmpty(cardId) || TextUtils.isEmpty(tx_huiyuan.getText().toString())){
                                        showSelectVipDialog(1);
                                    }else{
                                        // With no member detail or no records, the tap does
                                        // nothing. An empty expectedPassword means the member pays
                                        // without a password prompt.
                                        if(vipListBean!=null && vipListBean.records.size()>0){
                                            if (TextUtils.isEmpty(expectedPassword)) {
                                                settleMemberPay();
                                            } else {
                                                showVipPasswordDialog();
                                            }
                                        }
                                    }
                                }
                            }
                        });

                        // Delete a payment record
                        cardAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
                                TextElement item =(TextElement) ad.getData().get(position);
                                if (view.getId() == R.id.im_delete) {
                                    float yj= Float.parseFloat(originalPriceText.getText().toString());
                                    float yh= Float.parseFloat(discountText.getText().toString());
                                    float ys= Float.parseFloat(receivableText.getText().toString());
                                    float yfjs= Float.parseFloat(paidText.getText().toString());
                                    float wfjs= Float.parseFloat(unpaidText.getText().toString());
                                    // Deleting a record returns its amount to unpaid and takes it
                                    // off paid. With unpaid 40 and paid 50, deleting a cash record
                                    // of 30 gives unpaid 70 and paid 20. Both values are shown as
                                    // 0.00 rather than going negative.
                                    wfjs=wfjs+item.x;
                                    yfjs=yfjs-item.x;
                                    if(wfjs>0){
                                        unpaidText.setText(""+ NumberFormatUtil.formatAmount(""+wfjs));
                                    }else{
                                        unpaidText.setText("0.00");
                                    }
                                    if(yfjs>0){
                                        paidText.setText(""+ NumberFormatUtil.formatAmount(""+yfjs));
                                    }else{
                                        paidText.setText("0.00");
                                    }
                                    clsNameEdit.setText(unpaidText.getText().toString());
                                    // The holder to zero is chosen by the record's label text, so
                                    // these labels must match the ones set when the records were
                                    // built.
                                    if(item.text.equals("现金")){
                                        cashDetail.x=0;
                                    }
                                    if(item.text.equals("会员卡")){
                                        cardPayItem.x=0;
                                    }
                                    if(item.text.equals("扫码")){
                                        currentDetail.x=0;
                                    }
                                    if(item.text.equals("代金券")){
                                        alipayDetail.x=0;
                                    }

                                    // The same index from the adapter is removed from
                                    // cartAdapters, so the two lists must keep the same order.
                                    if(cartAdapters.size()>0){
                                        cartAdapters.remove(position);
                                    }
                                    ad.notifyDataSetChanged();
                                }
                            }
                        });

                        // Points button click event
                        but_jfcj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Points and recharge both need a selected member card.
                                if(TextUtils.isEmpty(cardId)){
                                    showConfirmDialog("请选择会员");
                                }else{
                                    showIntegralDialog();
                                }
                            }
                        });

                        // Member recharge button click event
                        but_vipcz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(TextUtils.isEmpty(cardId)){
                                    showConfirmDialog("请选择会员");
                                }else{
                                    loadVipRules(true, balanceText, pointsText);
                                }
                            }
                        });

                        // More button click event
                        but_gengd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DaoSession daoSession2= BaseApp.getInstance().getDaoSession();
                                Sk_Zh_InfoDao skZhInfoDao = daoSession2.getSkZhInfoDao();
                                // The account list offered in the follow-up dialog comes from the
                                // Sk_Zh_Info table of the app's DaoSession.
                                List<PaymentAccount> payAccounts = skZhInfoDao.queryBuilder().list();
                                showFollowUpDialog((List) payAccounts,tx_huiyuan.getText().toString());
                            }
                        });

                        // Void sale button click event
                        but_zuofei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Voiding the whole sale requires the matching permission; without
                                // it only a notice is shown.
                                boolean qx= QxPermissionUtil.hasQxPermission("零售整单作废");
                                if(!qx){
                                    showConfirmDialog("无此权限,请联系管理员");
                                    return;
                                }
                                // Voiding clears the cart and the main-screen totals. The dialog
                                // reference is then dropped so the guard at the top of this method
                                // does not block the next checkout.
                                cartItems.clear();
                                rece_price.setText("0.00");
                                tx_dis_price.setText("0.00");
                                adapter.notifyDataSetChanged();
                                addDialog.dismiss();
                                addDialog = null;
                                resetSale();
                            }
                        });

                        // Actual received amount button click event
                        but_shis.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                float zfje= Float.parseFloat(clsNameEdit.getText().toString());
                                float yj= Float.parseFloat(originalPriceText.getText().toString());
                                if(zfje>yj){
                                    showConfirmDialog("输入值不能大于原价!");
                                }else{
                                    // Changing the receivable makes any collected payments stale.
                                    // All five holders and the record list are reset, so payments
                                    // must be entered again against the new amount.
                                    paidText.setText("0");
                                    cashDetail=new TextElement();
                                    currentDetail= new TextElement();
                                    cardPayItem= new TextElement();
                                    alipayDetail= new TextElement();
                                    cardDetail= new TextElement();
                                    cartAdapters.clear();
                                    cartAdapters =new ArrayList<>();
                                    cardAdapter2.notifyDataSetChanged();

                                    // The entered figure becomes the new receivable, and the
                                    // difference from the original price becomes the discount.
                                    // With original 100 and entry 88, the discount is 12 and
                                    // receivable and unpaid are 88. The discount uses the
                                    // roundPrice result, while the receivable uses the entered
                                    // value as is.
                                    float dj= Float.parseFloat(clsNameEdit.getText().toString());
                                    float yhs= Float.parseFloat(originalPriceText.getText().toString());
                                    float sswr=roundPrice(dj);
                                    float ss = yhs-sswr;
                                    float ys = dj;
                                    unpaidText.setText(NumberFormatUtil.formatAmount(""+ys));
                                    discountText.setText(NumberFormatUtil.formatAmount(""+ss));
                                    receivableText.setText(NumberFormatUtil.formatAmount(""+ys));
                                    paidText.setText(NumberFormatUtil.formatAmount("0.00"));
                                    clsNameEdit.setText(""+unpaidText.getText().toString());
                                    inputReset = true;
                                }

                            }
                        });

                        // Discount button click event
                        but_zhekou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                float zk = Float.parseFloat(clsNameEdit.getText().toString());
                                if(zk>100){
                                    showConfirmDialog("折扣值不能大于100");
                                }else{
                                    // As with the actual-received button, a new receivable
                                    // discards every recorded payment.
                                    paidText.setText("0");
                                    cashDetail=new TextElement();
                                    currentDetail= new TextElement();
                                    cardPayItem= new TextElement();
                                    alipayDetail= new TextElement();
                                    cardDetail= new TextElement();
                                    cartAdapters.clear();
                                    cartAdapters =new ArrayList<>();
                                    cardAdapter2.notifyDataSetChanged();

                                    float ys= Float.parseFloat(receivableText.getText().toString());
                                    float wjs= Float.parseFloat(unpaidText.getText().toString());
                                    float ss= Float.parseFloat(discountText.getText().toString());
                                    float yj= Float.parseFloat(originalPriceText.getText().toString());
                                    // clsNameEdit is read as a percentage, so 80 means the
                                    // customer pays 80%. With original 100 and unpaid 100, yh =
                                    // 100 - 80 = 20 is the discount, and ss = 100 - 20 = 80
                                    // becomes both receivable and unpaid.
                                    float zkVl= zk/100;
                                    float yh= wjs -(wjs*zkVl);
                                    // When unpaid is negative, none of the amounts change; only
                                    // the input field is refilled.
                                    if(wjs>=0){
                                        ss=yj-yh;
                                        ss=roundPrice(ss);
                                        unpaidText.setText(NumberFormatUtil.formatAmount(""+ss));
                                        discountText.setText(NumberFormatUtil.formatAmount(""+yh));
                                        receivableText.setText(NumberFormatUtil.formatAmount(""+ss));
                                    }
                                    clsNameEdit.setText(""+unpaidText.getText().toString());
                                    inputReset = true;
                                }
                            }
                        });

                        // Round-off button click event
                        but_moling.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Payment records are cleared before the entry is checked, so they
                                // are gone even when the entry is rejected below.
                                paidText.setText("0");
                                cashDetail=new TextElement();
                                currentDetail= new TextElement();
                                cardPayItem= new TextElement();
                                alipayDetail= new TextElement();
                                cardDetail= new TextElement();
                                cartAdapters.clear();
                                cartAdapters =new ArrayList<>();
                                cardAdapter2.notifyDataSetChanged();

                                // Round-off moves the entered amount from receivable to discount.
                                // With receivable 88.50, discount 11.50 and entry 0.50, the result
                                // is receivable 88.00, discount 12.00 and unpaid 88.00.
                                float zfje = Float.parseFloat(clsNameEdit.getText().toString());
                                float ys= Float.parseFloat(receivableText.getText().toString());
                                if(zfje>ys){
                                    showConfirmDialog("输入值不能大于应收");
                                }else{
                                    float dj=ys-zfje;
                                    float yhs = Float.parseFloat(discountText.getText().toString());
                                    float ss = yhs+zfje;
                                    float wfjs = dj;
                                    unpaidText.setText(NumberFormatUtil.formatAmount(""+wfjs));
                                    discountText.setText(NumberFormatUtil.formatAmount(""+ss));
                                    receivableText.setText(NumberFormatUtil.formatAmount(""+wfjs));
                                    paidText.setText(NumberFormatUtil.formatAmount("0.00"));
                                    clsNameEdit.setText(""+unpaidText.getText().toString());
                                    inputReset = true;
                                }

                            }
                        });

                        // Close button click event
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // addDialog is set to null after closing so a later checkout can
                                // build a fresh dialog.
                                addDialog.dismiss();
                                addDialog = null;
                            }
                        });
                        qel_query_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets the amount to 0, and the next digit replaces it instead of
                                // appending to it.
                                clsNameEdit.setText("0");
                                inputReset = true;

                            }
                        });

                        // Quick amount keys replace the field but leave inputReset as it is.
                        money_i100.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("100");
                            }
                        });
                        money_i50.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("50");
                            }
                        });
                        money_i20.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("20");
                            }
                        });
                        money_i10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clsNameEdit.setText("10");
                            }
                        });

                        // Digit keys: the first key after a payment action or a reset clears the
                        // field, and later keys append their label. The same pattern is used for
                        // every key below, including "." and "00".
                        money_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_1.getText().toString());
                            }
                        });
                        money_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_2.getText().toString());
                            }
                        });
                        money_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_3.getText().toString());
                            }
                        });
                        money_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_4.getText().toString());
                            }
                        });
                        money_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_5.getText().toString());

                            }
                        });
                        money_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_6.getText().toString());

                            }
                        });
                        money_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_7.getText().toString());

                            }
                        });
                        money_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_8.getText().toString());

                            }
                        });
                        money_9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_9.getText().toString());

                            }
                        });
                        money_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_0.getText().toString());
                            }
                        });
                        money_dd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_dd.getText().toString());

                            }
                        });
                        money_00.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (inputReset) {
                                    clsNameEdit.setText("");
                                    inputReset = false;
                                }
                                clsNameEdit.setText(clsNameEdit.getText().toString() + money_00.getText().toString());
                            }
                        });

                    }
                });
        // addDialog holds the built dialog. The guard above and the close and void handlers all
        // depend on this field.
        addDialog = builder.show(getSupportFragmentManager());
    }

    /*
     * Checkout screen that keeps running paid and unpaid totals in text views and a list of payment
     * entries shown through cardAdapter2.
     */

    /**
     * 弹出扫码支付界面
     */
    final void showScanPayDialog(String pay_moneysm, int vipOrJz) {
        // Scan payment opens only when the "zh_name" entry exists and is non-empty. Otherwise the
        // user is told it is not enabled and shown the enable dialog.
        if (!Hawk.contains("zh_name") || TextUtils.isEmpty((CharSequence) Hawk.get("zh_name"))) {
            showConfirmDialog("扫码支付未开通");
            showKtzfDialog();
            return;
        }
        // A new scan dialog is built only when the field is null or isAdded() returns false. Otherwise
        // the existing one is kept.
        if (confirmDialog == null || !confirmDialog.isAdded()) {
            CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
            // The callback gets the amount and the vipOrJz flag as passed in, with no checks here.
            dialogBuilder.setBodyView(R.layout.dloag_saoma, new ScanPayDialogCallback(this, vipOrJz, pay_moneysm));
            confirmDialog = dialogBuilder.show(getSupportFragmentManager());
        }
    }

    /**
     * 初始化会员密码弹出框
     */
    final void showVipPasswordDialog() {

        // 初始化弹窗界面
        if (dialogHangUp == null || !dialogHangUp.isAdded()) {
            CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
            dialogBuilder.setBodyView(R.layout.dloag_vippasword, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View parent) {

                    // 设置弹出框的背景样式
                    setDialogDim(dialogHangUp);
                    // 弹窗内的控件
                    Button money_1 = parent.findViewById(R.id.money_1);
                    Button money_2 = parent.findViewById(R.id.money_2);
                    Button money_3 = parent.findViewById(R.id.money_3);
                    Button money_4 = parent.findViewById(R.id.money_4);
                    Button money_5 = parent.findViewById(R.id.money_5);
                    Button money_6 = parent.findViewById(R.id.money_6);
                    Button money_7 = parent.findViewById(R.id.money_7);
                    Button money_8 = parent.findViewById(R.id.money_8);
                    Button money_9 = parent.findViewById(R.id.money_9);
                    Button money_0 = parent.findViewById(R.id.money_0);
                    Button money_dd = parent.findViewById(R.id.money_dd);
                    EditText ed_Money = parent.findViewById(R.id.ed_card_id);
                    ImageView finis_dload = parent.findViewById(R.id.finis_dload);
                    Button qel_query_del = parent.findViewById(R.id.money_delete);
                    Button but_qc = parent.findViewById(R.id.but_saom);
                    Button que_ren = parent.findViewById(R.id.que_ren);

                    TextView tx_vipcard = parent.findViewById(R.id.tx_vipcard);
                    TextView tx_namme = parent.findViewById(R.id.tx_namme);
                    TextView tx_phons = parent.findViewById(R.id.tx_phons);
                    TextView tx_cs = parent.findViewById(R.id.tx_cs);

                    TextView tx_dqyu = parent.findViewById(R.id.tx_dqyu);
                    TextView tx_cardfen = parent.findViewById(R.id.tx_cardfen);
                    TextView tx_vip_time = parent.findViewById(R.id.tx_vip_time);


                    // Member details are filled only for the entry whose card number equals
                    // cardId. If nothing matches, the text views keep their layout defaults.
                    if (vipListBean != null && vipListBean.records.size() > 0) {
                        if (!TextUtils.isEmpty(cardId)) {
                            for (int i = 0; i < vipListBean.records.size(); i++) {
                                if (cardId.equals(vipListBean.records.get(i).vipId)) {
                                    tx_vipcard.setText(vipListBean.records.get(i).vipId);
                                    tx_namme.setText(vipListBean.records.get(i).vipName);
                                    tx_phons.setText(vipListBean.records.get(i).phone);
                                    tx_cs.setText(vipListBean.records.get(i).availableCs);
                                    tx_dqyu.setText(vipListBean.records.get(i).nowMoney);
                                    tx_cardfen.setText(vipListBean.records.get(i).nowPoints);
                                    tx_vip_time.setText(vipListBean.records.get(i).stopTime);
                                }
                            }
                        }

                    }
                    // With focus disabled, the system keyboard cannot type into the field. Input
                    // comes only from the keypad buttons in this dialog.
                    ed_Money.setFocusable(false);
                    finis_dload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogHangUp.dismiss();
                        }
                    });
                    // 清除一格
                    but_qc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without this length check, substring with an end of -1 would throw
                            // on an empty field.
                            if (ed_Money.getText().length() > 0) {
                                String str = ed_Money.getText().toString().substring(0, ed_Money.getText().toString().length() - 1);
                                ed_Money.setText(str);
                            }
                        }
                    });
                    // 清除
                    qel_query_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText("");
                        }
                    });
                    // 1
                    money_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each key appends its own button label, so the entered text follows
                            // whatever the layout labels show.
                            ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                        }
                    });
                    // 2
                    money_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                        }
                    });
                    // 3
                    money_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                        }
                    });
                    // 4
                    money_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                        }
                    });
                    // 5
                    money_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                        }
                    });
                    // 6
                    money_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                        }
                    });
                    // 7
                    money_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                        }
                    });
                    // 8
                    money_8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                        }
                    });
                    // 9
                    money_9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                        }
                    });
                    // 0
                    money_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                        }
                    });
                    // 小数点
                    money_dd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                        }
                    });
                    // 确认
                    que_ren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored password is trimmed but the typed input is not. An empty
                            // stored password rejects every input.
                            if (!TextUtils.isEmpty(expectedPassword) && expectedPassword.trim().equals(ed_Money.getText().toString())) {
                                settleMemberPay();
                                // 余额不足时弹框已在会员支付处理中关闭
                                if (dialogHangUp != null) {
                                    dialogHangUp.dismiss();
                                }
                                // Clearing the field makes the next showVipPasswordDialog call
                                // build a fresh dialog.
                                dialogHangUp = null;
                            } else {
                                showConfirmDialog("密码不正确");
                                ed_Money.setText("");
                            }
                        }
                    });
                }
            });
            dialogHangUp = dialogBuilder.show(getSupportFragmentManager());

        }

    }


    /**
     * 输入密码后进行会员支付逻辑处理
     */
    final void settleMemberPay() {
        // Nothing happens unless member data is loaded and holds at least one entry.
        if (vipListBean != null && vipListBean.records.size() > 0) {
            float sssk;//实收款
            // All six amounts are parsed from on-screen text. Empty or non-numeric text makes
            // Float.parseFloat throw NumberFormatException.
            sssk = Float.parseFloat(clsNameEdit.getText().toString());
            float zjine;//总金额
            zjine = Float.parseFloat(originalPriceText.getText().toString());
            float onetext;//优惠金额
            onetext = Float.parseFloat(discountText.getText().toString());
            float tottext;//总应付
            tottext = Float.parseFloat(receivableText.getText().toString());
            float yste = 0f;//已收
            yste = Float.parseFloat(paidText.getText().toString());
            float wste = 0f;//未收
            wste = Float.parseFloat(unpaidText.getText().toString());
            // 撤回之前记下的会员卡支付金额
            if (cardPayItem.x > 0) {
                wste = wste + cardPayItem.x;
                yste = yste - cardPayItem.x;
                unpaidText.setText(wste + "");
                cardPayItem.x = 0f;
            }
            if (vipListBean != null) {
                String cz_zkk_yn = "否";//是否参与折扣开关
                float proDiscount = 100f;//当前会员享受的折扣
                // The balance falls back to the value shown on screen when no entry matches
                // cardId. In the same case the discount stays at 100, meaning full price, and the
                // discount switch stays at "否".
                float vipMoney = Float.parseFloat(tx_vipMoney.getText().toString());//当前会员卡余额
                if (vipListBean.records.size() > 0) {
                    // If several entries share the card number, the last match wins.
                    for (int w = 0; w < vipListBean.records.size(); w++) {
                        if (vipListBean.records.get(w).vipId.equals(cardId)) {
                            cz_zkk_yn = vipListBean.records.get(w).rechargeDiscountFlag;
                            proDiscount = Float.parseFloat(vipListBean.records.get(w).discountValue);
                            vipMoney = Float.parseFloat(vipListBean.records.get(w).nowMoney);
                        }
                    }
                }
                // When the entered amount covers everything unpaid, the card tries to pay the
                // whole unpaid amount. Otherwise it pays at most the entered amount.
                if (sssk >= wste) {

//                        参与折扣的计算
                    if (cz_zkk_yn.equals("是")) {
                        float zf = wste - (proDiscount / 100f * wste);
                        // When a discount applies, the card is charged proDiscount percent of the
                        // unpaid amount, and the balance must be strictly greater than that
                        // charge. For example, with 50 unpaid and a discount of 90, the card is
                        // charged 45. If paid was 50 and receivable is 100, paid becomes 95 and
                        // unpaid becomes 5.
                        if (vipMoney > proDiscount / 100f * wste) {
                            float zdj = proDiscount / 100f * wste;
                            // The charge is passed through NumberFormatUtil.formatAmount and
                            // parsed back before it is stored.
                            cardPayItem.x = Float.parseFloat(NumberFormatUtil.formatAmount(zdj + ""));
                            yste = yste + (proDiscount / 100f * wste);
                            // Unpaid is recomputed here from receivable minus paid, not by
                            // subtracting from the old unpaid amount.
                            wste = tottext - yste;
                            wste = Float.parseFloat(NumberFormatUtil.formatAmount(wste + ""));
                            unpaidText.setText(roundPrice(wste) + "");
                            paidText.setText(roundPrice(yste) + "");

                            clsNameEdit.setText(roundPrice(wste) + "");
                        } else {
                            // If the balance is not above the discounted charge, the whole balance
                            // is scaled by the discount and that becomes the charge. For example,
                            // a balance of 40 with a discount of 90 charges 36 and lowers unpaid
                            // by 36.
                            if (vipMoney > 0f) {
                                vipMoney *= proDiscount / 100f;
                                cardPayItem.x = Float.parseFloat(NumberFormatUtil.formatAmount(vipMoney + ""));
                                wste = wste - vipMoney;
                                wste = Float.parseFloat(NumberFormatUtil.formatAmount(wste + ""));
                                yste = yste + vipMoney;
                                unpaidText.setText(roundPrice(wste) + "");
                                paidText.setText(roundPrice(yste) + "");
                                clsNameEdit.setText(roundPrice(wste) + "");
                            } else {
                                // With no balance left, the member data is dropped, so a member
                                // must be looked up again before the next card payment. The
                                // password dialog is closed here.
                                vipListBean = null;
                                showConfirmDialog("余额不足");
                                if (dialogHangUp != null) {
                                    dialogHangUp.dismiss();
                                }
                                dialogHangUp = null;
                                return;
                            }
                        }
                        // The payment list is rebuilt from scratch each time. It only holds
                        // entries with a positive amount, in this fixed order: current, cash,
                        // alipay, card, and then the member card entry last.
                        cartAdapters = new ArrayList<>();
                        cardPayItem.text = "会员卡";
                        cardPayItem.width = zjine;

                        cardPayItem.height = onetext;
                        cardPayItem.y = tottext;
                        cardPayItem.fontSize = 0f;
                        cardPayItem.fontFamily = cardId;
                        cardPayItem.alignment = "";
                        if (currentDetail.x > 0) {
                            cartAdapters.add(currentDetail);
                        }
                        if (cashDetail.x > 0) {
                            cartAdapters.add(cashDetail);
                        }
                        if (alipayDetail.x > 0) {
                            cartAdapters.add(alipayDetail);
                        }
                        if (cardDetail.x > 0) {
                            cartAdapters.add(cardDetail);
                        }

                        cartAdapters.add(cardPayItem);
                        if (cardAdapter2 != null) {
                            cardAdapter2.setNewData(cartAdapters);
                            cardAdapter2.notifyDataSetChanged();
                        }

                    } else {
//                        如果会员卡余额足够，全部用会员余额支付
                        if (vipMoney >= wste) {
                            cartAdapters = new ArrayList<>();
                            cardPayItem.text = "会员卡";
                            cardPayItem.width = zjine;

                            cardPayItem.height = onetext;
                            cardPayItem.y = tottext;
                            cardPayItem.fontSize = 0f;
                            cardPayItem.fontFamily = cardId;
                            cardPayItem.alignment = "";
                            cardPayItem.x = wste;

                            if (currentDetail.x > 0) {
                                cartAdapters.add(currentDetail);
                            }
                            if (cashDetail.x > 0) {
                                cartAdapters.add(cashDetail);
                            }
                            if (alipayDetail.x > 0) {
                                cartAdapters.add(alipayDetail);
                            }
                            if (cardDetail.x > 0) {
                                cartAdapters.add(cardDetail);
                            }

                            cartAdapters.add(cardPayItem);
                            submitCheckout(cartAdapters, true);
                        } else {
                            //否则余额不足,有多少钱才支付多少钱
                            if (vipMoney > 0f) {
                                wste = wste - vipMoney;
                                yste = yste + vipMoney;
                                // These texts are written as raw float strings without roundPrice,
                                // unlike the discount branch.
                                unpaidText.setText(wste + "");
                                paidText.setText(yste + "");
                                clsNameEdit.setText(wste + "");

                                cartAdapters = new ArrayList<>();


                                cardPayItem.x = vipMoney;
                                cardPayItem.text = "会员卡";
                                cardPayItem.width = zjine;

                                cardPayItem.height = onetext;
                                cardPayItem.y = tottext;
                                cardPayItem.fontSize = 0f;
                                cardPayItem.fontFamily = cardId;
                                cardPayItem.alignment = "";

                                if (currentDetail.x > 0) {
                                    cartAdapters.add(currentDetail);
                                }
                                if (cashDetail.x > 0) {
                                    cartAdapters.add(cashDetail);
                                }
                                if (alipayDetail.x > 0) {
                                    cartAdapters.add(alipayDetail);
                                }
                                if (cardDetail.x > 0) {
                                    cartAdapters.add(cardDetail);
                                }

                                cartAdapters.add(cardPayItem);
                                if (cardAdapter2 != null) {
                                    cardAdapter2.setNewData(cartAdapters);
                                    cardAdapter2.notifyDataSetChanged();
                                }
                            } else {
                                vipListBean = null;
                                showConfirmDialog("余额不足");
                                if (dialogHangUp != null) {
                                    dialogHangUp.dismiss();
                                }
                                dialogHangUp = null;
                                return;
                            }
                        }
                    }
                } else {
//                    实收款小于未收金额，会员卡只支付实收款
                    if (vipMoney >= sssk) {
                        cartAdapters = new ArrayList<>();
                        cardPayItem.text = "会员卡";
                        cardPayItem.width = zjine;

                        cardPayItem.height = onetext;
                        cardPayItem.y = tottext;
                        cardPayItem.fontSize = 0f;
                        cardPayItem.fontFamily = cardId;
                        cardPayItem.alignment = "";
                        cardPayItem.x = sssk;
                        // Logs the card amount before it is applied to the totals.
                        LogUtils.d("会员支付金额:" + sssk);
                        if (currentDetail.x > 0) {
                            cartAdapters.add(currentDetail);
                        }
                        if (cashDetail.x > 0) {
                            cartAdapters.add(cashDetail);
                        }
                        if (alipayDetail.x > 0) {
                            cartAdapters.add(alipayDetail);
                        }
                        if (cardDetail.x > 0) {
                            cartAdapters.add(cardDetail);
                        }

                        cartAdapters.add(cardPayItem);

                        // The totals change only after the card entry is added to the list, and
                        // both use the same entered amount.
                        wste = wste - sssk;
                        yste = yste + sssk;
                        unpaidText.setText(wste + "");
                        paidText.setText(yste + "");
                        clsNameEdit.setText(wste + "");
                        if (cardAdapter2 != null) {
                            cardAdapter2.setNewData(cartAdapters);
                            cardAdapter2.notifyDataSetChanged();
                        }
                    } else {//卡内余额不足实收款
                        // When the balance is below the entered amount, the whole balance is used
                        // and the rest stays unpaid.
                        if (vipMoney > 0f) {
                            wste = wste - vipMoney;
                            yste = yste + vipMoney;
                            unpaidText.setText(wste + "");
                            paidText.setText(yste + "");
                            clsNameEdit.setText(wste + "");

                            cartAdapters = new ArrayList<>();


                            cardPayItem.x = vipMoney;
                            cardPayItem.text = "会员卡";
                            cardPayItem.width = zjine;

                            cardPayItem.height = onetext;
                            cardPayItem.y = tottext;
                            cardPayItem.fontSize = 0f;
                            cardPayItem.fontFamily = cardId;
                            cardPayItem.alignment = "";
                            if (currentDetail.x > 0) {
                                cartAdapters.add(currentDetail);
                            }
                            if (cashDetail.x > 0) {
                                cartAdapters.add(cashDetail);
                            }
                            if (alipayDetail.x > 0) {
                                cartAdapters.add(alipayDetail);
                            }
                            if (cardDetail.x > 0) {
                                cartAdapters.add(cardDetail);
                            }

                            cartAdapters.add(cardPayItem);
                            if (cardAdapter2 != null) {
                                cardAdapter2.setNewData(cartAdapters);
                                cardAdapter2.notifyDataSetChanged();
                            }
                        } else {
                            vipListBean = null;
                            showConfirmDialog("余额不足");
                            if (dialogHangUp != null) {
                                dialogHangUp.dismiss();
                            }
                            dialogHangUp = null;
                            return;
                        }
                    }
                }
            }
        }
    }

    /*
     * Checkout screen. Each dialog is kept in its own field, and that field is checked before opening
     * so the same dialog is not stacked twice.
     */

    final void showCouponDialog(VoucherListResponse jzkqBodyBean, String name) {

        // Returns while a previous coupon dialog is still held and its isAdded() is true.
        if (couponDialog != null && couponDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialog = new CircleDialog.Builder();
        //点击window外部区域是否响应取消
        dialog.setCancelable(false);
        dialog.setBodyView(R.layout.dloag_jzkaquan, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View v) {
                setDialogDim(couponDialog);

                // 卡券弹出框的取消关闭按钮
                TextView but_vip_ids = v.findViewById(R.id.but_vip_ids);
                TextView ed_kqId = v.findViewById(R.id.ed_kqId);
                TextView ed_kqPassword = v.findViewById(R.id.ed_kqpasword);
                Button tx_yes = v.findViewById(R.id.que_ren);
                RecyclerView rec_kq = v.findViewById(R.id.rec_kq);
                ImageView dlo_add_finsh = v.findViewById(R.id.dlo_add_finsh);
                // Shows the card id and the member name passed in, separated by two spaces.
                but_vip_ids.setText(cardId + "  " + name);


                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rec_kq.setLayoutManager(linearLayoutManager);
                CouponAdapter table_vipKqAdapter = new CouponAdapter(MainActivity.this);
                rec_kq.setAdapter(table_vipKqAdapter);
                // A null or empty voucher list leaves the adapter empty, so no item clicks can
                // reach the listener below.
                if (jzkqBodyBean != null && jzkqBodyBean.vouchers.size() > 0) {
                    table_vipKqAdapter.setNewData(jzkqBodyBean.vouchers);
                    table_vipKqAdapter.notifyDataSetChanged();
                }
                table_vipKqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Selecting a voucher writes its id into the input and marks every voucher
                        // with that id as selected, clearing all others. A duplicated id leaves
                        // more than one marked.
                        VoucherListResponse.Voucher bodyBean = (VoucherListResponse.Voucher) adapter.getData().get(position);
                        ed_kqId.setText(bodyBean.voucherId);
                        if (jzkqBodyBean.vouchers.size() > 0) {
                            for (int i = 0; i < jzkqBodyBean.vouchers.size(); i++) {
                                if (jzkqBodyBean.vouchers.get(i).voucherId.equals(bodyBean.voucherId)) {
                                    jzkqBodyBean.vouchers.get(i).selected = true;
                                } else {
                                    jzkqBodyBean.vouchers.get(i).selected = false;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing cardId here means the next member lookup, including the
                        // integral dialog, starts without a selected card.
                        cardId = "";
                        if (couponDialog.isAdded() && couponDialog != null) {
                            couponDialog.dismiss();
                            couponDialog = null;
                        }
                    }
                });

                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id comes from the text view, filled either by a list click or by
                        // typing.
                        String voucherId = ed_kqId.getText().toString();
                        if (TextUtils.isEmpty(voucherId)) {
                            showConfirmDialog("请输入卡券号码");
                        }
                        queryCoupon(true, voucherId);
                    }
                });




            }
        });
        // The returned handle is kept in couponDialog, which the guard at the top and the close
        // button both read.
        couponDialog = dialog.show(getSupportFragmentManager());
    }


    /**
     * 添加跟单弹出框
     */
    private void showFollowUpDialog(List<PaymentAccount> list,String vipname) {
        if (dialogSearch != null && dialogSearch.isAdded()) {
            return;
        }
        CircleDialog.Builder dialog = new CircleDialog.Builder();
        //点击window外部区域是否响应取消
        dialog.setCancelable(false);
        dialog.setBodyView(R.layout.dloag_jzgengd, new FollowUpDialogCallback(MainActivity.this, list,vipname));
        dialogSearch = dialog.show(getSupportFragmentManager());
    }

    /**
     * 删除的dialog
     *
     * @param nams    展示的内容
     */
    final void
    showDeleteDialog(String nams,int vipOrJz) {
        if (confirmDialog2 != null && confirmDialog2.isAdded()) {
            return;
        }
        CircleDialog.Builder dialog = new CircleDialog.Builder();
        //点击window外部区域是否响应取消
        dialog.setCancelable(false);
        dialog.setBodyView(R.layout.dloag_delete, new DeleteDialogCallback(MainActivity.this, nams, vipOrJz));
        confirmDialog2 = dialog.show(getSupportFragmentManager());
    }

    /**
     * 展示  支付方式
     */
    private void showPaymentResult(List<TextElement> recZfmxBean, String zl_money, String dh) {


        // refundMode 0 titles the result as a receipt; any other value titles it as a refund.
        if (refundMode == 0) {
            title_bt.setText("收款成功");
        } else {
            title_bt.setText("退款成功");
        }
        // The first element carries the order totals in width, height and y, shown in
        // tx_jz_yuanjia, tx_jz_youhui and tx_jz_yingshou. An empty list throws
        // IndexOutOfBoundsException here, before anything is shown.
        tx_jz_yuanjia.setText(recZfmxBean.get(0).width + "");
        tx_jz_youhui.setText(recZfmxBean.get(0).height + "");
        tx_jz_yingshou.setText(recZfmxBean.get(0).y + "");
        if (recZfmxBean.size() > 1) {
            // Several elements mean a combined payment: the paid amount is the sum of every x,
            // including the first. For x values 30.5 and 20 the total is 50.5. Float.toString
            // prints whole sums with a trailing .0, which the decimal check below strips.
            float pay_money = 0;
            for (int k = 0; k < recZfmxBean.size(); k++) {
                pay_money += recZfmxBean.get(k).x;
            }
            tx_jz_fangshi.setText("组合支付");
            tx_jz_shifu.setText(pay_money + "");
            if (BaseApp.autoConnectFlag) {
                // The amount is only announced when BaseApp.autoConnectFlag is set.
                // Integer.parseInt throws NumberFormatException if getDecimalPart returns text
                // that is not a plain integer. A zero result sends the amount cast to int, so 50.0
                // goes out as 50. Any other result sends the displayed text unchanged.
                int cz_money2 = Integer.parseInt(AmountUtil.getDecimalPart((tx_jz_shifu.getText().toString().trim())));
                if (cz_money2 == 0) {

                    float cz_money = Float.parseFloat(tx_jz_shifu.getText().toString().trim());

                    int cz_money1 = (int) cz_money;
                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(cz_money1 + "", false);

                } else {

                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(tx_jz_shifu.getText().toString().trim(), false);
                }
            }
        } else {
            tx_jz_fangshi.setText(recZfmxBean.get(0).text + "");
            tx_jz_shifu.setText(recZfmxBean.get(0).x + "");
            if (BaseApp.autoConnectFlag) {
                // Same rule as the combined branch: a zero decimal part sends the amount cast to
                // int, otherwise the text as displayed.
                int cz_money2 = Integer.parseInt(AmountUtil.getDecimalPart((tx_jz_shifu.getText().toString().trim())));
                if (cz_money2 == 0) {

                    float cz_money = Float.parseFloat(tx_jz_shifu.getText().toString().trim());
                    int cz_money1 = (int) cz_money;
                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(cz_money1 + "", false);
                } else {
                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(tx_jz_shifu.getText().toString().trim(), false);
                }
            }
        }
        // A null zl_money or dh shows as the text "null", because of the string concatenation.
        tx_jz_zhaolin.setText(zl_money + "");
        tx_jz_danhao.setText(dh + "");

    }

    /**
     * jzOrSel is passed through to SelectVipDialogCallback. Guarded by dialogTransfer.
     */
    private void showSelectVipDialog(int jzOrSel) {
        if (dialogTransfer != null && dialogTransfer.isAdded()) {
            return;
        }
        CircleDialog.Builder dialog = new CircleDialog.Builder();
        dialog.setBodyView(R.layout.dloag_selvip, new SelectVipDialogCallback(MainActivity.this, jzOrSel));
        dialogTransfer = dialog.show(getSupportFragmentManager());
    }




    /**
     * 功能描述：会员充值dialog
     **/
    private void showRechargeDialog(CouponRuleResponse vczfanBean, TextView cz, TextView jf) {


        // The permission is looked up by its display name. Without it the user only sees a message
        // and no dialog is built.
        boolean hasQxPermission = QxPermissionUtil.hasQxPermission("零售会员充值");
        if (!hasQxPermission) {
            showConfirmDialog("无此权限,请联系管理员");
        } else {
            if (dialogSettle != null && dialogSettle.isAdded()) {
                return;
            }
            // helper is replaced on every successful open, so it always belongs to the latest
            // recharge dialog.
            helper = new KeypadPopup(this);
            CircleDialog.Builder dialog = new CircleDialog.Builder();
            // cz and jf are handed to the callback together with the rule bean.
            dialog.setBodyView(R.layout.dloag_vipup, new RechargeDialogCallback(MainActivity.this, vczfanBean, cz, jf));
            dialogSettle = dialog.show(getSupportFragmentManager());

        }

    }

    /**
     * 积分
     */
    final void showIntegralDialog() {
        // Permission is checked by name before the open-dialog guard, so a denied user gets the
        // message every time.
        boolean hasQxPermission = QxPermissionUtil.hasQxPermission("零售积分充减");
        if (!hasQxPermission) {
            showConfirmDialog("无此权限,请联系管理员");
        } else {
            if (payDialog2 != null && payDialog2.isAdded()) {
                return;
            }
            CircleDialog.Builder dialog = new CircleDialog.Builder();
            dialog.setBodyView(R.layout.dloag_vipintegra, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View v) {
                    setDialogDim(payDialog2);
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
                    ImageView qel_qc = v.findViewById(R.id.qel_qc);

                    //---------会员信息------------------
                    TextView tx_cardId = v.findViewById(R.id.tx_cardId);
                    TextView tx_cardName = v.findViewById(R.id.tx_cardName);
                    TextView tx_cardPhone = v.findViewById(R.id.tx_cardPhone);
                    TextView tx_cardcs = v.findViewById(R.id.tx_cardcs);
                    TextView tx_cardPrice = v.findViewById(R.id.tx_cardPrice);
                    TextView tx_cardJifen = v.findViewById(R.id.tx_cardJifen);
                    TextView tx_cardTime = v.findViewById(R.id.tx_cardTime);
                    ImageView finis_dload = v.findViewById(R.id.finis_dload);
                    TextView tx_dyxp = v.findViewById(R.id.tx_dyxp);
                    CheckBox ch_dyxp = v.findViewById(R.id.ch_dyxp);
                    Button but_kj = v.findViewById(R.id.but_kj);
                    Button but_zj = v.findViewById(R.id.but_zj);


                    // Member fields are filled only when records exist and cardId is non-empty.
                    // Every record whose cardId matches overwrites the views, so with duplicates
                    // the last one wins. With no match the fields keep their layout text.
                    if (vipListBean != null && vipListBean.records.size() > 0 && !TextUtils.isEmpty(cardId)) {
                        for (int i = 0; i < vipListBean.records.size(); i++) {
                            if (cardId.equals(vipListBean.records.get(i).vipId)) {
                                tx_cardId.setText(vipListBean.records.get(i).vipId);
                                tx_cardName.setText(vipListBean.records.get(i).vipName);
                                tx_cardPhone.setText(vipListBean.records.get(i).phone);
                                tx_cardcs.setText(vipListBean.records.get(i).availableCs);
                                tx_cardPrice.setText(NumberFormatUtil.formatAmount(vipListBean.records.get(i).nowMoney));
                                tx_cardJifen.setText(vipListBean.records.get(i).nowPoints);
                                tx_cardTime.setText(vipListBean.records.get(i).stopTime);
                            }
                        }
                    }

                    // Without focus the system keyboard does not open on tap, so the amount field
                    // is filled only through the on-screen buttons below.
                    ed_Money.setFocusable(false);
                    tx_dyxp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ch_dyxp.setChecked(!ch_dyxp.isChecked());
                        }
                    });
                    but_zj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VipRechargeBean chongBean = new VipRechargeBean();
                            chongBean.oper = ("ADD");
                            chongBean.vipId = (tx_cardId.getText().toString());
                            // mallId and chgUserId are set only when the key exists and its value
                            // is non-empty. Otherwise the bean keeps its own default.
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                chongBean.mallId = ((String) Hawk.get("mall_id"));
                            }
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                chongBean.chgUserId = ((String) Hawk.get("user_id"));
                            }
                            // The entered amount goes into both czJf and userMemo.
                            chongBean.czJf = (ed_Money.getText().toString());
                            chongBean.userMemo = (ed_Money.getText().toString());
                            submitVipPoints(chongBean, tx_cardPrice, tx_cardJifen, ch_dyxp.isChecked(), true);

                        }
                    });
                    but_kj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            VipRechargeBean chongBean = new VipRechargeBean();
                            // Identical to the but_zj handler except oper, DESC here versus ADD
                            // there.
                            chongBean.oper = ("DESC");
                            chongBean.vipId = (tx_cardId.getText().toString());
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                chongBean.mallId = ((String) Hawk.get("mall_id"));
                            }
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                chongBean.chgUserId = ((String) Hawk.get("user_id"));
                            }
                            chongBean.czJf = (ed_Money.getText().toString());
                            chongBean.userMemo = (ed_Money.getText().toString());
                            submitVipPoints(chongBean, tx_cardPrice, tx_cardJifen, ch_dyxp.isChecked(), true);


                        }
                    });
                    finis_dload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nulling the field lets the next call to showIntegralDialog build a
                            // fresh dialog.
                            payDialog2.dismiss();
                            payDialog2 = null;
                        }
                    });
                    qel_qc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText("");
                        }
                    });

                    // Each key appends its own label, so the button text in the layout decides
                    // what gets typed. The same holds for money_0 and money_dd.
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

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            });
            payDialog2 = dialog.show(getSupportFragmentManager());
        }
    }

    /*
     * The main sales screen. It holds the cart lines and builds the add-member, card-use and card
     * checkout dialogs.
     */

    /**
     * 新增会员
     */
    final void showAddVipDialog() {
        // Returns without building anything when a dialog is already held and isAdded() holds for it, so
        // repeated taps do not stack dialogs.
        if (addVipDialog != null && addVipDialog.isAdded()) return;
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addmainvip, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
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
                            if (addVipDialog.isAdded()) {
                                // The field is nulled after closing, so the guard in
                                // showAddVipDialog lets the next call build a fresh dialog.
                                if (addVipDialog != null) {
                                    addVipDialog.dismiss();
                                    addVipDialog = null;
                                }
                            }
                        }
                    });
                    but_qx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addVipDialog.isAdded()) {
                                if (addVipDialog != null) {
                                    addVipDialog.dismiss();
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
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                vipAddPostBean.mallId = (String) Hawk.get("mall_id");
                                vipAddPostBean.vipMallId = (String) Hawk.get("mall_id");
                            }
                            // chgUserId comes from the stored user_id, while ywUserId below comes
                            // from the activity field userId.
                            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                                vipAddPostBean.chgUserId = (String) Hawk.get("user_id");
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
        addVipDialog = builder.show(getSupportFragmentManager());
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
                float saleNum = Float.parseFloat(cartItems.get(i).getProNum());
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

    private void showCardSelectDialog(String xm_name, String xm_id, int position) {
        // Uses the same single-instance guard as the other dialogs, keyed on cardSelectDialog.
        if (cardSelectDialog != null && cardSelectDialog.isAdded()) return;
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // The project name, id and list position are passed in, so the binder works on the row
        // that was tapped.
        builder.setBodyView(R.layout.dloag_cksy, new CardUseViewBinder(this, xm_name, xm_id, position));
        cardSelectDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Builds the card checkout dialog. It lets the user query or pick card projects, count repeat
     * picks of one project, and pay by cash, by scan or through one of the filtered accounts.
     */
    private void showSalesCheckoutDialog() {
        // Uses the same single-instance guard, keyed on dialogConfirm.
        if (dialogConfirm != null && dialogConfirm.isAdded()) return;
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);

        builder.setBodyView(R.layout.dloag_xsck, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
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
                            if (dialogConfirm != null && dialogConfirm.isAdded()) {
                                dialogConfirm.dismiss();
                                dialogConfirm = null;
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    rec_ckCount.setLayoutManager(linearLayoutManager);
                    // A new adapter replaces the field on every build, so selection state from an
                    // earlier dialog is not carried over.
                    ckCountAdapter = new ProjectPickAdapter(MainActivity.this);

                    View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.cgnull, getString(R.string.this_no_gysfl));
                    ckCountAdapter.setEmptyView(adpnull);
                    // Only a non-empty earlier card query result is handed to the new adapter.
                    if (ckListBean != null && ckListBean.data != null) {
                        if (ckListBean.data.size() > 0) {
                            ckCountAdapter.setNewData(ckListBean.data);
                        }
                    }

                    rec_ckCount.setAdapter(ckCountAdapter);
                    ckCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ProductPage.ProductSelect bean = (ProductPage.ProductSelect) adapter.getData().get(position);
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
                    Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
                    List<PaymentAccount> list = (List<PaymentAccount>) (List) sk_zh_infoDao.queryBuilder().list();
                    List<PaymentAccount> list1 = new ArrayList<>();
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
                        public boolean canScrollVertically() {
                            return true;
                        }
                    };
                    rec_jz_ckzf.setLayoutManager(gridLayoutManager);
                    VipGengdAdapter jzGenAdapter = new VipGengdAdapter(MainActivity.this);
                    rec_jz_ckzf.setAdapter(jzGenAdapter);
                    jzGenAdapter.setNewData((List<PaymentAccount>) (List) list1);
                    jzGenAdapter.notifyDataSetChanged();
                    jzGenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // WeChat, Alipay and UnionPay open showDeleteDialog with type 4. Given
                            // the filter above, only 快递费 reaches the direct submitSale branch.
                            PaymentAccount zh_info = (PaymentAccount) adapter.getData().get(position);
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
        dialogConfirm = builder.show(getSupportFragmentManager());
    }

    /**根据会员卡和各类促销，对购物车中的商品重新计算优惠价格**/
    final void applyDiscounts(String cardsId) {
        // Each cart item is repriced in place, in a fixed order: member price, then single-item
        // full reduction, time-limited special, whole-store discount, regular discount and
        // single-item discount. pro_prices holds the best total so far. A later rule replaces it
        // only when its total is strictly lower, so on a tie the earlier rule keeps its memo and
        // saving amount.
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        // These two are declared outside the item loop, so they keep their values from one cart
        // item to the next. A rate of 1 means no member discount, and an empty price way matches
        // no case in the switch below.
        String price_way ="";
        float zhekou_value =1;
        // The mall id is cast to String and used to restrict every promotion to rows listed for
        // this mall.
        String mall_id = (String) Hawk.get("mall_id");
        // With an empty cart no item is repriced.
        if (cartItems.size()>0){
            for (int i = 0; i < cartItems.size(); i++) {
                // Without a card id the member price step is skipped, and member-only promotions
                // are skipped later.
                if (!TextUtils.isEmpty(cardsId)) {
                    // If vipListBean is null or has no records, the rate stays at its current
                    // value and the price way stays empty.
                    if (vipListBean != null && vipListBean.records.size()>0) {
                        if (!TextUtils.isEmpty(cardsId)) {
                            for (int j = 0; j < vipListBean.records.size(); j++) {
                                if (cardsId.equals(vipListBean.records.get(j).vipId)) {
                                    // zkValue is a percentage string. For example "85" becomes a
                                    // rate of 0.85. If several records carry the same card id, the
                                    // last one wins.
                                    zhekou_value = Float.parseFloat(vipListBean.records.get(j).discountValue) / 100;
                                    price_way = vipListBean.records.get(j).priceWay;
                                }
                            }
                        }
                    }
                }
                /**默认销售价格**/
                float pro_prices = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                Float.parseFloat(cartItems.get(i).getProNum());
                float pro_price ;
                String saleZkYn = cartItems.get(i).saleZkYn;
                // pro_price starts from the cart's unit price. The member step may replace it with
                // a discounted unit price and then with a total.
                pro_price = Float.parseFloat( cartItems.get(i).getProPrice());
                if (!TextUtils.isEmpty(cartItems.get(i).unitId)) {
                    if ( cartItems.get(i).unitId.equals(cartItems.get(i).baseUnitId)) {
                        V_Pro_UnitDao v_pro_unitDao = daoSession.getVProUnitDao();
                        QueryBuilder<ProductUnitPrice> v_pro_unitQueryBuilder = v_pro_unitDao.queryBuilder();
                        v_pro_unitQueryBuilder.where(V_Pro_UnitDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                        v_pro_unitQueryBuilder.where(V_Pro_UnitDao.Properties.Unit_id.eq(cartItems.get(i).unitId));
                        ProductUnitPrice unitBean =  v_pro_unitQueryBuilder.unique();
                        unitBean.getSalePrice();
                        Float.parseFloat(unitBean.getSalePrice());
                        unitBean.getPfPrice();
                        unitBean.getVipPrice();
                        unitBean.getPsPrice();
                    }
                }

                /**
                 * 普通会员只匹配  有会员 ; 且商品打折开启;
                 */

                if (!TextUtils.isEmpty(cardsId)){
                    /**商品已开启打折**/
                    if (saleZkYn.equals("是")){
                        V_mall_pro_infoDao vMallProInfoDao = daoSession.getVMallProInfoDao();
                        QueryBuilder<ProductInfo> v_mall_pro_infoQueryBuilder = vMallProInfoDao.queryBuilder()
                                .where(V_mall_pro_infoDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                        // greenDAO unique() returns null when no row matches and throws
                        // DaoException when more than one row matches.
                        ProductInfo vMallProInfo = v_mall_pro_infoQueryBuilder.unique();

                        // An empty or unknown price way leaves pro_price at the cart's unit price.
                        // The check below still multiplies it by the purchased quantity.
                        switch (price_way){
                            case "档案进价":
                                pro_price =Float.parseFloat(vMallProInfo.getInPrice())*zhekou_value;
                                break;
                            case "档案售价":
                                // Under the archive sale price the rate is applied to the lower of
                                // the current unit price and the archive price. Example: current
                                // 8, archive 10 and rate 0.9 give 7.2.
                                float orign_price = Float.parseFloat(vMallProInfo.getSalePrice());
                                if (orign_price<pro_price){
                                    pro_price = pro_price * zhekou_value;
                                }else {
                                    pro_price =Float.parseFloat(vMallProInfo.getSalePrice())*zhekou_value;
                                }
                                break;
                            case "批发价格":
                                pro_price =Float.parseFloat(vMallProInfo.getPfPrice())*zhekou_value;
                                break;
                            case "会员价格":
                                pro_price =Float.parseFloat(vMallProInfo.getVipPrice())*zhekou_value;
                                break;
                            case "配送价格":
                                pro_price =Float.parseFloat(vMallProInfo.getPsPrice())*zhekou_value;
                                break;

                        }

                        // The member price is taken only when there is no old price (0) or when it
                        // is below the old unit price. Otherwise the item keeps its current total.
                        if (Float.parseFloat(cartItems.get(i).getProOldPrice()) == 0||Float.parseFloat(cartItems.get(i).getProOldPrice()) > pro_price) {
                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                            // The original total counts gift units (zsNum), but the member total
                            // on the next line charges only purchased units. Example: old price
                            // 10, 2 bought and 1 gift, member unit price 9 gives an old total of
                            // 30, a new total of 18 and a saving of 12.
                            float oldsfTotalPrice = Float.parseFloat(cartItems.get(i).getProOldPrice())*(sxNum+zspor);
                            pro_price = pro_price*(sxNum);

                            cartItems.get(i).setProTotalPrice((pro_price)+"");
                            cartItems.get(i).setProOldTotalPrice((oldsfTotalPrice)+"");
                            float vipYhMuch = oldsfTotalPrice -pro_price;
                            cartItems.get(i).selectedCount =   vipYhMuch +"";
                            cartItems.get(i).setYhMemo("会员优惠:");

                            // From here the member total is the baseline that every later
                            // promotion must beat.
                            pro_prices = pro_price;
                        }
                    } else {
                        // Resetting the rate to 1 here also affects later items unless a card
                        // record sets it again.
                        zhekou_value = 1;
                    }
                }
                /**单品满减*/
                T_Cx_MasterDao t_cx_masterDao = daoSession.getCxMasterDao();
                QueryBuilder<ExchangeItem> queryBuilderMj = t_cx_masterDao.queryBuilder();
                queryBuilderMj.where(T_Cx_MasterDao.Properties.T_type.eq("单品满减"));
                List<ExchangeItem> cxMastersMj = queryBuilderMj.list();
                if (cxMastersMj.size()>0) {
                    for (int j = 0; j < cxMastersMj.size(); j++) {
                        /**当前优惠可用范围*/
                        String use_fw = cxMastersMj.get(j).getUseFw();
                        // Only promotions usable everywhere or offline are considered. Any other
                        // scope is skipped.
                        if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")){
                            T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                            QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersMj.get(j).getDhId()));
                            // The promotion must also be listed for this mall. If it has no rows
                            // here, it does not apply.
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                            List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                            if (tCxMallLists.size()>0) {
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd");
                                for (int k = 0; k < tCxMallLists.size(); k++) {
                                    try {
                                        String creat_time = cxMastersMj.get(j).getCreatTime();
                                        String over_time = cxMastersMj.get(j).getOverTime();
                                        long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                        long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                        Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                        long this_time = DateUtil.toMillis(curDate);
                                        // The master validity window is inclusive at both ends.
                                        if (creat_times <= this_time && this_time <= over_times) {
                                            boolean onlyTag =false;
                                            boolean onlyVip = false;
                                            // A value of "是" marks the promotion as member-only.
                                            // Exactly one of the two flags is always set, so the
                                            // next check always passes.
                                            if (cxMastersMj.get(j).getVipYn().equals("是")){
                                                onlyVip = true;
                                            }else {
                                                onlyTag = true ;
                                            }
                                            if (onlyTag||onlyVip){
                                                // 仅限会员的优惠，未选会员卡时跳过该促销
                                                if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                    // This break leaves the whole mall-row loop for this
                                                    // promotion and continues with the next promotion.
                                                    break;
                                                }
                                                T_Cx_Detial_Dp_MjDao t_cx_detial_dp_mjDao = daoSession.getCxDetialDpMjDao();
                                                QueryBuilder<PromotionDetail> t_cx_detial_dp_mjQueryBuilder = t_cx_detial_dp_mjDao.queryBuilder();
                                                t_cx_detial_dp_mjQueryBuilder.where(T_Cx_Detial_Dp_MjDao.Properties.Dh_id.eq(tCxMallLists.get(k).getDhId()));
                                                t_cx_detial_dp_mjQueryBuilder.where(T_Cx_Detial_Dp_MjDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                                                PromotionDetail tCxDetialDpMj = t_cx_detial_dp_mjQueryBuilder.unique();
                                                if (tCxDetialDpMj != null) {
                                                    long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpMj.getStartSubTime());
                                                    long dpover_times = DateUtil.timeStringToMillis(tCxDetialDpMj.getOverSubTime());
                                                    Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    // The detail row carries its own start and end,
                                                    // which are checked in addition to the master
                                                    // window.
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueForPromotionDetail(tCxDetialDpMj);//判断星期存在判断
                                                        // Only a "是" result from the weekday check lets this
                                                        // rule apply.
                                                        if (dateWayk.equals("是")){
                                                            float StringdpMje = Float.parseFloat(tCxDetialDpMj.getMeMoney());
                                                            float StringdpMjr = Float.parseFloat(tCxDetialDpMj.getDeMoney());
                                                            String sxPorNum = cartItems.get(i).getProNum();
                                                            String zbPorNum = cartItems.get(i).getZsNum();

                                                            float sxNum = Float.parseFloat(sxPorNum);
                                                            float zspor = Float.parseFloat(zbPorNum);
                                                            float mallPriceOld = Float.parseFloat(cartItems.get(i).getProOldPrice()) *(sxNum+zspor);

                                                            cartItems.get(i).setProOldTotalPrice(mallPriceOld+"");
                                                            // The reduction is earned once per full threshold,
                                                            // and the int cast truncates. Example: threshold
                                                            // 100, reduction 10, original total 250 gives 2
                                                            // multiples, a reduction of 20 and a total of 230.
                                                            int ceishu =(int)(mallPriceOld/StringdpMje);
                                                            /**倍数*/
                                                            if (ceishu >0) {
                                                                StringdpMjr = StringdpMjr * ceishu;
                                                            } else {
                                                                // Below the threshold no reduction is earned, so
                                                                // pro_price takes the undiscounted total before the
                                                                // comparison below.
                                                                pro_price = mallPriceOld;
                                                            }
                                                            // This test uses pro_price, which still holds the
                                                            // member or unit price from earlier steps, not the
                                                            // new full-reduction total.
                                                            if ( (sxNum >0) && (pro_price < pro_prices)){
                                                                /**计算优惠数额*/
                                                                pro_prices = mallPriceOld - StringdpMjr;
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).selectedCount = StringdpMjr+"";
                                                                cartItems.get(i).setYhMemo("单品满减: ");

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                /**限时特价*/
                QueryBuilder<ExchangeItem> queryBuilderXstj = t_cx_masterDao.queryBuilder();
                queryBuilderXstj.where(T_Cx_MasterDao.Properties.T_type.eq("限时特价"));
                List<ExchangeItem> cxMastersXstj = queryBuilderXstj.list();
                if (cxMastersXstj.size()>0){
                    for (int j = 0; j < cxMastersXstj.size(); j++) {
                        String use_fw = cxMastersXstj.get(j).getUseFw();
                        /**匹配到可适用的*/
                        if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                            T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                            QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersXstj.get(j).getDhId()));
                            t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                            List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                            if (tCxMallLists.size()>0) {
                                for (int k = 0; k < tCxMallLists.size(); k++) {
                                    try {
                                        String creat_time = cxMastersXstj.get(j).getCreatTime();
                                        String over_time = cxMastersXstj.get(j).getOverTime();
                                        long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                        long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                        Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                        long this_time = DateUtil.toMillis(curDate);
                                        if (creat_times <= this_time && this_time <= over_times) {
                                            boolean onlyTag =false;
                                            boolean onlyVip = false;
                                            if (cxMastersXstj.get(j).getVipYn().equals("是")){
                                                onlyVip = true;
                                            }else {
                                                onlyTag = true ;
                                            }
                                            if (onlyTag||onlyVip){
                                                if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                    break;
                                                }
                                                T_Cx_Detial_Dp_CxDao t_cx_detial_dp_cxDao = daoSession.getCxDetialDpCxDao();
                                                QueryBuilder<PromotionSchedule> cximeQueryBuilder = t_cx_detial_dp_cxDao.queryBuilder();
                                                // The detail is keyed by promotion number and
                                                // product. A product without a row gets no special
                                                // price.
                                                cximeQueryBuilder.where(T_Cx_Detial_Dp_CxDao.Properties.Dh_id.eq(cxMastersXstj.get(j).getDhId()));
                                                cximeQueryBuilder.where(T_Cx_Detial_Dp_CxDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                                                PromotionSchedule tCxDetialDpCx = cximeQueryBuilder.unique();
                                                if (tCxDetialDpCx != null) {
                                                    // 依次检查四个特价时段
                                                    long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartSubTime());
                                                    long dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getOverSubTime());
                                                    Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueForPromotionSchedule(tCxDetialDpCx);//判断星期存在判断
                                                        if (dateWayk.equals("是")){
                                                            float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                            float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                            float oldAllPrice = oldPrice * (sxNum + zspor);
                                                            // This slot records the best total before the
                                                            // special price as the old total, not the computed
                                                            // original total.
                                                            cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                            // The special total charges purchased units only,
                                                            // while cxMoney is measured against the full
                                                            // original total including gifts. Example: old price
                                                            // 10, 3 bought and 1 gift, special price 8 gives an
                                                            // old total of 40, a special total of 24 and a
                                                            // saving of 16.
                                                            float zhCxTatolPrice = zhCxPrice * sxNum;
                                                            float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                            // The lower of the special total and the original
                                                            // total is used as the candidate.
                                                            if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                                oldAllPrice = zhCxTatolPrice;
                                                            }
                                                            // A zero or negative purchased quantity never takes
                                                            // the special price.
                                                            if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                                /**更新备选价， */
                                                                pro_prices = oldAllPrice;
                                                                cartItems.get(i).selectedCount =cxMoney +"";
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).setYhMemo("限时特价");

                                                            }
                                                        }
                                                    }
                                                    dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartSubTime2());
                                                    dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getOverSubTime2());
                                                    dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueForPromotionSchedule(tCxDetialDpCx);//判断星期存在判断
                                                        if (dateWayk.equals("是")){
                                                            float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                            float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                            float oldAllPrice = oldPrice * (sxNum + zspor);
                                                            cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                            float zhCxTatolPrice = zhCxPrice * sxNum;
                                                            float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                            if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                                oldAllPrice = zhCxTatolPrice;
                                                            }
                                                            if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                                /**更新备选价， */
                                                                pro_prices = oldAllPrice;
                                                                cartItems.get(i).selectedCount =cxMoney +"";
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).setYhMemo("限时特价");

                                                            }
                                                        }
                                                    }
                                                    dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartSubTime3());
                                                    dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getOverSubTime3());
                                                    dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        String dateWayk = DateUtil.weekdayValueForPromotionSchedule(tCxDetialDpCx);//判断星期存在判断
                                                        if (dateWayk.equals("是")){
                                                            float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                            float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                            float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                            float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                            float oldAllPrice = oldPrice * (sxNum + zspor);
                                                            cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                            float zhCxTatolPrice = zhCxPrice * sxNum;
                                                            float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                            if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                                oldAllPrice = zhCxTatolPrice;
                                                            }
                                                            if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                                /**更新备选价， */
                                                                pro_prices = oldAllPrice;
                                                                cartItems.get(i).selectedCount =cxMoney +"";
                                                                cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                cartItems.get(i).setYhMemo("限时特价");

                                                            }
                                                        }
                                                    }
                                                    dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getStartSubTime4());
                                                    dpover_times = DateUtil.timeStringToMillis(tCxDetialDpCx.getOverSubTime4());
                                                    dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        float zhCxPrice = Float.parseFloat(tCxDetialDpCx.getCxPrice());
                                                        float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                        float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                        float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                        float oldAllPrice = oldPrice * (sxNum + zspor);
                                                        cartItems.get(i).setProOldTotalPrice(pro_prices + "");
                                                        float zhCxTatolPrice = zhCxPrice * sxNum;
                                                        float cxMoney = oldAllPrice - zhCxTatolPrice;

                                                        if (zhCxTatolPrice < oldAllPrice) {//新销售总价
                                                            oldAllPrice = zhCxTatolPrice;
                                                        }
                                                        if ((sxNum > 0) && (oldAllPrice < pro_prices)) {//有数量且总价优惠小于备选价
                                                            /**更新备选价， */
                                                            pro_prices = oldAllPrice;
                                                            cartItems.get(i).selectedCount =cxMoney +"";
                                                            cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                            cartItems.get(i).setYhMemo("限时特价");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                }
                /**全场折扣*/
                if (saleZkYn.equals("是")){
                    QueryBuilder<ExchangeItem> queryBuilderQczk = t_cx_masterDao.queryBuilder();
                    queryBuilderQczk.where(T_Cx_MasterDao.Properties.T_type.eq("全场折扣"));
                    List<ExchangeItem> cxMastersQczk = queryBuilderQczk.list();
                    if (cxMastersQczk.size()>0){
                        for (int j = 0; j < cxMastersQczk.size(); j++) {
                            String use_fw = cxMastersQczk.get(j).getUseFw();
                            if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                                QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersQczk.get(j).getDhId()));
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                                List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                                if (tCxMallLists.size()>0) {
                                    for (int k = 0; k < tCxMallLists.size(); k++) {
                                        try {
                                            String creat_time = cxMastersQczk.get(j).getCreatTime();
                                            String over_time = cxMastersQczk.get(j).getOverTime();
                                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                            Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                            long this_time = DateUtil.toMillis(curDate);
                                            if (creat_times <= this_time && this_time <= over_times) {
                                                boolean onlyTag =false;
                                                boolean onlyVip = false;
                                                if (cxMastersQczk.get(j).getVipYn().equals("是")){
                                                    onlyVip = true;
                                                }else {
                                                    onlyTag = true ;
                                                }
                                                if (onlyTag||onlyVip){
                                                    if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                        break;
                                                    }
                                                    T_Cx_Detial_Qc_ZkDao t_cx_detial_qc_zkDao = daoSession.getCxDetialQcZkDao();
                                                    QueryBuilder<DiscountItem> t_cx_detial_qc_qc_zkQueryBuilder = t_cx_detial_qc_zkDao.queryBuilder();
                                                    // This detail is looked up by promotion number only,
                                                    // with no product filter, so one row covers every
                                                    // discount-enabled product.
                                                    t_cx_detial_qc_qc_zkQueryBuilder.where(T_Cx_Detial_Qc_ZkDao.Properties.Dh_id.eq(tCxMallLists.get(k).getDhId()));
                                                    DiscountItem tCxDetialQcZk = t_cx_detial_qc_qc_zkQueryBuilder.unique();
                                                    if (tCxDetialQcZk != null) {
                                                        long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialQcZk.getStartSubTime());
                                                        long dpover_times = DateUtil.timeStringToMillis(tCxDetialQcZk.getOverSubTime());
                                                        Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                        long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                        if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                            String dateWayk = DateUtil.weekdayValueForDiscountItem(tCxDetialQcZk);//判断星期存在判断
                                                            if (dateWayk.equals("是")){
                                                                float zhekouzhi = Float.parseFloat(tCxDetialQcZk.getZkValue());
                                                                float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                                float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                                float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                                // Rates are percentages. For example 80 becomes 0.8,
                                                                // and a rate of 100 or more leaves the total
                                                                // unchanged.
                                                                zhekouzhi = zhekouzhi/ Float.parseFloat("100");
                                                                // The whole-store rate applies to the total
                                                                // including gift units, unlike the special price.
                                                                // Example: rate 80, old price 10, 2 bought and 1
                                                                // gift gives 30 × 0.8 = 24, with a saving of 6.
                                                                float oldsfTotalPrice = (sxNum + zspor) * oldPrice;
                                                                cartItems.get(i).setProOldTotalPrice(oldsfTotalPrice+"");
                                                                float zhekouPrice = oldsfTotalPrice * zhekouzhi;
                                                                float zhekouMuch = oldsfTotalPrice - zhekouPrice;
                                                                // A discounted total is accepted only when it is
                                                                // below the undiscounted total.
                                                                if (zhekouPrice<oldsfTotalPrice){
                                                                    oldsfTotalPrice = zhekouPrice;
                                                                }

                                                                // The saving and memo switch to this rule only when
                                                                // its total beats the best so far.
                                                                if ( (sxNum>0) && (oldsfTotalPrice < pro_prices)){
                                                                    pro_prices = oldsfTotalPrice;
                                                                    cartItems.get(i).selectedCount = zhekouMuch +"";
                                                                    cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                    cartItems.get(i).setYhMemo("全场折扣: ");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                /**定期折扣*/
                if (saleZkYn.equals("是")){
                    QueryBuilder<ExchangeItem> queryBuilderDqzk = t_cx_masterDao.queryBuilder();
                    queryBuilderDqzk.where(T_Cx_MasterDao.Properties.T_type.eq("定期折扣"));
                    List<ExchangeItem> cxMastersDqzk = queryBuilderDqzk.list();
                    if (cxMastersDqzk.size()>0){
                        for (int j = 0; j < cxMastersDqzk.size(); j++) {
                            String use_fw = cxMastersDqzk.get(j).getUseFw();
                            if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                                QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersDqzk.get(j).getDhId()));
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                                List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                                if (tCxMallLists.size()>0) {
                                    for (int k = 0; k < tCxMallLists.size(); k++) {
                                        boolean onlyTag =false;
                                        boolean onlyVip = false;
                                        if (cxMastersDqzk.get(j).getVipYn().equals("是")){
                                            onlyVip = true;
                                        }else {
                                            onlyTag = true ;
                                        }
                                        if (onlyTag||onlyVip){
                                            if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                break;
                                            }
                                            T_Cx_Detial_Dq_ZkDao t_cx_detial_dq_zkDao = daoSession.getCxDetialDqZkDao();
                                            QueryBuilder<DiscountDay> tCxDetialDqZkQueryBuilder = t_cx_detial_dq_zkDao.queryBuilder();
                                            tCxDetialDqZkQueryBuilder.where(T_Cx_Detial_Dq_ZkDao.Properties.Dh_id.eq(tCxMallLists.get(k).getDhId()));
                                            DiscountDay tCxDetialDqZk = tCxDetialDqZkQueryBuilder.unique();
                                            if (tCxDetialDqZk != null) {
                                                // 只在指定的日期生效
                                                long dayInMills = DateUtil.currentDayOfMonth();
                                                // Today's day of month is compared with the
                                                // configured day. A non-numeric day makes
                                                // Long.parseLong throw NumberFormatException, which
                                                // nothing here catches.
                                                long day =  Long.parseLong(tCxDetialDqZk.getDay());
                                                if (dayInMills == day){
                                                    long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getStartSubTime());
                                                    long dpover_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getOverSubTime());
                                                    Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                    long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                    if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                        // The configured rate is a percentage, as in the
                                                        // other discount types.
                                                        float zhekouzhi = Float.parseFloat(tCxDetialDqZk.getZkValue());
                                                        float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                        float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                        zhekouzhi = zhekouzhi/ Float.parseFloat("100");
                                                        float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                        float oldsfTotalPrice = oldPrice * (sxNum + zspor);
                                                        cartItems.get(i).setProOldTotalPrice(oldsfTotalPrice+"");
                                                        float zhekouPrice = oldsfTotalPrice * zhekouzhi;
                                                        float zhekouMuch = oldsfTotalPrice - zhekouPrice;
                                                        if (zhekouPrice<oldsfTotalPrice){
                                                            oldsfTotalPrice = zhekouPrice;
                                                        }
                                                        // Same acceptance rule as the other discount types:
                                                        // the purchased quantity must be positive and the
                                                        // total strictly lower.
                                                        if ( (sxNum>0) && (oldsfTotalPrice < pro_prices)){
                                                            pro_prices = oldsfTotalPrice;
                                                            cartItems.get(i).selectedCount = zhekouMuch +"";
                                                            cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                            cartItems.get(i).setYhMemo("定期折扣: ");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                /**单品折扣*/
                if (saleZkYn.equals("是")){
                    QueryBuilder<ExchangeItem> queryBuilderDpzk = t_cx_masterDao.queryBuilder();
                    queryBuilderDpzk.where(T_Cx_MasterDao.Properties.T_type.eq("单品折扣"));
                    List<ExchangeItem> cxMastersDpzk = queryBuilderDpzk.list();
                    if (cxMastersDpzk.size()>0){
                        for (int j = 0; j < cxMastersDpzk.size(); j++) {
                            String use_fw = cxMastersDpzk.get(j).getUseFw();
                            if (use_fw .equals("全部通用") ||use_fw .equals("线下使用")) {
                                T_Cx_Mall_ListDao t_cx_mall_listDao = daoSession.getCxMallListDao();
                                QueryBuilder<MallRecord> t_cx_mall_listQueryBuilder = t_cx_mall_listDao.queryBuilder();
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(cxMastersDpzk.get(j).getDhId()));
                                t_cx_mall_listQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                                List<MallRecord> tCxMallLists = t_cx_mall_listQueryBuilder.list();
                                if (tCxMallLists.size()>0) {
                                    for (int k = 0; k < tCxMallLists.size(); k++) {
                                        try {
                                            String creat_time = cxMastersDpzk.get(j).getCreatTime();
                                            String over_time = cxMastersDpzk.get(j).getOverTime();
                                            long creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                                            long over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                                            Date curDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                            long this_time = DateUtil.toMillis(curDate);
                                            if (creat_times <= this_time && this_time <= over_times) {
                                                boolean onlyTag =false;
                                                boolean onlyVip = false;
                                                if (cxMastersDpzk.get(j).getVipYn().equals("是")){
                                                    onlyVip = true;
                                                }else {
                                                    onlyTag = true ;
                                                }
                                                if (onlyTag||onlyVip){
                                                    if (onlyVip && TextUtils.isEmpty(cardsId)){
                                                        break;
                                                    }
                                                    T_Cx_Detial_Dp_ZkDao t_cx_detial_dq_zkDao = daoSession.getCxDetialDpZkDao();
                                                    QueryBuilder<DiscountDetail> t_cx_detial_dq_zkQueryBuilder = t_cx_detial_dq_zkDao.queryBuilder();
                                                    // This lookup uses the master's Dh_id, which equals
                                                    // the mall row's Dh_id because of the filter above.
                                                    t_cx_detial_dq_zkQueryBuilder.where(T_Cx_Detial_Dp_ZkDao.Properties.Dh_id.eq(cxMastersDpzk.get(j).getDhId()));
                                                    t_cx_detial_dq_zkQueryBuilder.where(T_Cx_Detial_Dp_ZkDao.Properties.Pro_id.eq(cartItems.get(i).getProId()));
                                                    DiscountDetail tCxDetialDqZk = t_cx_detial_dq_zkQueryBuilder.unique();
                                                    if (tCxDetialDqZk != null) {
                                                        long dpcreat_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getStartSubTime());
                                                        long dpover_times = DateUtil.timeStringToMillis(tCxDetialDqZk.getOverSubTime());
                                                        Date dpcurDate = new Date(System.currentTimeMillis()) ;//获取当前时间
                                                        long dpthis_time = DateUtil.toMillis(dpcurDate);
                                                        if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                                            String dateWayk = DateUtil.weekdayValueForDiscountDetail(tCxDetialDqZk);//判断星期存在判断
                                                            if (dateWayk.equals("是")){
                                                                float zhekouzhi = Float.parseFloat(tCxDetialDqZk.getZkValue());
                                                                float oldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                                                float sxNum = Float.parseFloat(cartItems.get(i).getProNum());
                                                                float zspor = Float.parseFloat(cartItems.get(i).getZsNum());
                                                                zhekouzhi = zhekouzhi/ Float.parseFloat("100");
                                                                float oldsfTotalPrice = oldPrice * (sxNum + zspor);
                                                                cartItems.get(i).setProOldTotalPrice(oldsfTotalPrice+"");
                                                                float zhekouPrice = oldsfTotalPrice * zhekouzhi;
                                                                float zhekouMuch = oldsfTotalPrice - zhekouPrice;
                                                                if (zhekouPrice<oldsfTotalPrice){
                                                                    oldsfTotalPrice = zhekouPrice;
                                                                }
                                                                if ( (sxNum>0) && (oldsfTotalPrice < pro_prices)){
                                                                    pro_prices = oldsfTotalPrice;
                                                                    cartItems.get(i).selectedCount =zhekouMuch +"";
                                                                    cartItems.get(i).setProTotalPrice(pro_prices+"");
                                                                    cartItems.get(i).setYhMemo( "单品折扣: ");

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                /**按取整设置处理总价与优惠金额*/
                float pro_pricetolal = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                float cardyhMoney = 0 ;
                if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)){
                    cardyhMoney = Float.parseFloat(cartItems.get(i).selectedCount);
                }
                // Rounding happens only when the checkout setting matches timing option 1 or 2.
                // Otherwise the float values are kept as they are.
                if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) || BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))){
                    if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))){
                        if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))){
                            // The scale argument picks the number of decimals and 4 is
                            // BigDecimal.ROUND_HALF_UP. Example: 12.345 becomes 12.35 here, 12.3
                            // with one decimal, and 12 with none. new BigDecimal(float) uses the
                            // exact binary value, so some amounts that look like halves sit just
                            // below them.
                            pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(2, 4).floatValue();
                            cardyhMoney = new BigDecimal(cardyhMoney).setScale(2, 4).floatValue();
                        }else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))){
                            pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(1, 4).floatValue();
                            cardyhMoney = new BigDecimal(cardyhMoney).setScale(1, 4).floatValue();
                        }else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))){
                            pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(0, 4).floatValue();
                            cardyhMoney = new BigDecimal(cardyhMoney).setScale(0, 4).floatValue();
                        }
                    }else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))){
                        // This rounding mode always rounds to whole units with half-up.
                        pro_pricetolal = new BigDecimal(pro_pricetolal).setScale(0, 4).floatValue();
                        cardyhMoney = new BigDecimal(cardyhMoney).setScale(0, 4).floatValue();
                    }
                }
                cartItems.get(i).setProTotalPrice(""+NumberFormatUtil.formatAmount(""+pro_pricetolal));
                float pro_num =  Float.parseFloat(cartItems.get(i).getProNum());
                Float.parseFloat(cartItems.get(i).getZsNum());
                cartItems.get(i).selectedCount = ""+NumberFormatUtil.formatAmount(""+cardyhMoney);
                // The unit price is the final total divided by purchased units, not counting
                // gifts. Example: a total of 24 for 3 units gives 8.
                float pro_priceSj = pro_pricetolal/pro_num ;
                // Only a positive unit price goes through roundPrice. A zero, negative or NaN
                // value (0/0 when both total and quantity are zero) is stored unrounded.
                if (pro_priceSj >0.0){
                    float sswr = roundPrice(pro_priceSj);
                    cartItems.get(i).setProPrice(sswr+"");
                }else {
                    cartItems.get(i).setProPrice(pro_priceSj+"");
                }
                // The adapter is refreshed once per cart item, inside the loop.
                adapter.notifyDataSetChanged();
            }
        }
        // Totals are recomputed even when the cart is empty and the loop did not run.
        updateTotals();

    }

    private void applyFullReductionPromotions() {
        String mall_id = (String) Hawk.get("mall_id");
        List<MallRecord> mallLists;
        List<ExchangeItem> tCxMasters;
        long dpcreat_times, dpover_times, dpthis_time;

        float meMoney;
        float deMoney;
        int meMultiple;
        long creat_times, over_times, this_time;

        // Both amounts are parsed from the view text, so empty or non-numeric text throws
        // NumberFormatException; the catch below only covers ParseException.
        float receivable = Float.parseFloat(rece_price.getText().toString());
        float discount = Float.parseFloat(tx_dis_price.getText().toString());

        DaoSession session = BaseApp.getInstance().getDaoSession();

        T_Cx_MasterDao tCxMasterDao = session.getCxMasterDao();
        QueryBuilder<ExchangeItem> cxQueryBuilder = tCxMasterDao.queryBuilder();
        cxQueryBuilder.where(T_Cx_MasterDao.Properties.T_type.eq("全场满减"));
        tCxMasters = cxQueryBuilder.list();
        if (tCxMasters.size() > 0) {
            for (int i = 0; i < tCxMasters.size(); i++) {
                String use_fw = tCxMasters.get(i).getUseFw();
                // Only promotions whose scope is one of these two labels are considered; any other
                // scope is skipped.
                if (use_fw.equals("全部通用") || use_fw.equals("线下使用")) {
                } else {
                    continue;
                }
                T_Cx_Mall_ListDao tCxMallListDao = session.getCxMallListDao();
                QueryBuilder<MallRecord> cxMallListQueryBuilder = tCxMallListDao.queryBuilder();
                cxMallListQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(tCxMasters.get(i).getDhId()));
                cxMallListQueryBuilder.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq(mall_id));
                mallLists = cxMallListQueryBuilder.list();
                if (mallLists.size() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd");
                    for (int l2 = 0; l2 < mallLists.size(); l2++) {
                        try {
                            String creat_time = tCxMasters.get(i).getCreatTime();

                            String over_time = tCxMasters.get(i).getOverTime();
                            creat_times = DateUtil.parseToMillis(creat_time, "yyyy-MM-dd HH:mm:ss");
                            over_times = DateUtil.parseToMillis(over_time, "yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());
                            this_time = DateUtil.toMillis(curDate);
                            // The promotion is active only when the current time lies inside its
                            // creat and over times, with both ends inclusive.
                            if (creat_times <= this_time) {
                            } else {
                                continue;
                            }
                            if (this_time <= over_times) {
                            } else {
                                continue;
                            }

                            boolean cxExecYn;
                            boolean vipExecYn;
                            // Vip_yn "是" marks a member-only promotion. Exactly one of the two
                            // flags is set on either branch.
                            if (tCxMasters.get(i).getVipYn().equals("是")) {
                                cxExecYn = false;
                                vipExecYn = true;
                            } else {
                                cxExecYn = true;
                                vipExecYn = false;
                            }
                            if (!cxExecYn && !vipExecYn) {
                                continue;
                            }

                            // member-only promotion without a member card: check out right away
                            if (vipExecYn && TextUtils.isEmpty(cardId)) {
                                showCheckoutDialog(roundPrice(receivable) + "", discount + "");
                                // This return ends the whole method, so later promotions and malls
                                // are never checked. The dialog shows whatever receivable and
                                // discount held at this point.
                                return;
                            }

                            T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao = session.getCxDetialQcMjDao();
                            QueryBuilder<MoneyDiscountDetail> detialQcMjQueryBuilder = tCxDetialQcMjDao.queryBuilder();
                            detialQcMjQueryBuilder.where(T_Cx_Detial_Qc_MjDao.Properties.Dh_id.eq(mallLists.get(l2).getDhId()));
                            // A promotion with no detail row is left out without changing either
                            // amount.
                            MoneyDiscountDetail qcMj = detialQcMjQueryBuilder.unique();
                            if (qcMj != null) {
                                dpcreat_times = DateUtil.timeStringToMillis(qcMj.getStartSubTime());
                                dpover_times = DateUtil.timeStringToMillis(qcMj.getOverSubTime());
                                Date dpcurDate = new Date(System.currentTimeMillis());
                                dpthis_time = DateUtil.toMillis(dpcurDate);
                                // Only the daily window from the detail row is checked here, and
                                // both ends are inclusive. The date-rule check below must also
                                // return "是" before the reduction applies.
                                if (dpcreat_times <= dpthis_time && dpthis_time <= dpover_times) {
                                    String dateWayk = DateUtil.weekdayValueForMoneyDiscountDetail(qcMj);
                                    if (dateWayk.equals("是")) {
                                        String meet_Ze = qcMj.getMeMoney();
                                        String de_quota = qcMj.getDeMoney();
                                        meMoney = Float.parseFloat(meet_Ze);
                                        deMoney = Float.parseFloat(de_quota);
                                        // The base amount is read again from the view, not taken
                                        // from receivable, so each matching rule starts from the
                                        // displayed amount while discount keeps adding up.
                                        float mjRece = Float.parseFloat(rece_price.getText().toString());
                                        if (mjRece >= meMoney) {
                                            // This is the number of whole thresholds reached,
                                            // truncated by the cast. For example, 250 against a
                                            // threshold of 100 gives 2, so with a reduction of 20
                                            // receivable becomes 210 and discount grows by 40.
                                            meMultiple = (int) (mjRece / meMoney);
                                            BigDecimal bigDecimal = new BigDecimal(meMultiple);
                                            meMultiple = bigDecimal.setScale(0, RoundingMode.HALF_UP).intValue();
                                            receivable = mjRece - meMultiple * deMoney;
                                            discount = discount + meMultiple * deMoney;
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

        // Only receivable goes through the rounding settings; discount is shown as accumulated.
        showCheckoutDialog(roundPrice(receivable) + "", discount + "");
    }

    /**
     * Only positive amounts are rounded; zero or negative values come back unchanged. All three
     * checkout-label branches apply the same rules. Mode 0 uses zeroRounding: index 0 keeps the
     * value, index 1 rounds to one decimal and index 2 rounds to a whole number, both HALF_UP.
     * Mode 1 always rounds to a whole number. A label that matches none of these leaves the value
     * unchanged.
     */
    float roundPrice(float receivable) {
        if (receivable > 0) {
            // 应收抹零设置
            if (BaseApp.checkoutOnlyLabel.equals("仅销售时执行")) {
                if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                    if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                        return receivable;
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                        // The BigDecimal carries the float's exact binary value, so the result
                        // depends on it. For example, 12.25 is exact in binary and rounds to 12.3.
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        // Whole-number HALF_UP, for example 12.5 becomes 13.
                        return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                    }
                } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                    BigDecimal bd = new BigDecimal((double) receivable);
                    return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                }
            } else if (BaseApp.checkoutOnlyLabel.equals("仅结账时执行")) {
                if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                    if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                        return receivable;
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                    }
                } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                    BigDecimal bd = new BigDecimal((double) receivable);
                    return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                }
            } else {
                if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                    if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                        return receivable;
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                    } else if (BaseApp.noRoundingLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                        BigDecimal bd = new BigDecimal((double) receivable);
                        return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                    }
                } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                    BigDecimal bd = new BigDecimal((double) receivable);
                    return bd.setScale(0, RoundingMode.HALF_UP).floatValue();
                }
            }
        }
        return receivable;
    }

    /**
     * Shows all six fields from year to second, opens on today's date, and writes the pick back
     * with formatDateTime.
     */
    public  void showDatePicker(final TextView timeView) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2121, 12, 30);

        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        TimePickerBuilder pickerBuilder=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long dis = date.getTime();
                String day = DateUtil.formatDateTime(dis);
                timeView.setText(day);
            }
        });

        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#ffffff"))
                .setSubCalSize(12)
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setContentTextSize(14)
                .setTitleSize(12)
                .setTitleBgColor(Color.parseColor("#FF000000"))
                .setTitleText("请选择日期")
                .setTitleColor(Color.parseColor("#ffffff"))
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setDate(endDate)
                .setRangDate(startDate, maxDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true);

        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }

    /*
     * 只能选择过去的日期
     * */
    public  void showPastDatePicker(final TextView timeView) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());;

        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(), DateUtil.currentDayOfMonth());
        TimePickerBuilder pickerBuilder=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long dis = date.getTime();
                String day = DateUtil.formatDate(dis);
                timeView.setText(day);
            }
        });

        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#ffffff"))
                .setSubCalSize(12)
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setContentTextSize(14)
                .setTitleSize(12)
                .setTitleBgColor(Color.parseColor("#FF000000"))
                .setTitleText("请选择日期")
                .setTitleColor(Color.parseColor("#ffffff"))
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true);

        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }

    private void showWheelPicker(final List<String> userNameList, final EditText tx_vip_id, final String wheelTitle) {
        // When a previous dialog exists and its isAdded() check holds, nothing new is built and
        // currentOrderNo keeps its value.
        if (dialogVipSelect != null && dialogVipSelect.isAdded()) {
            return;
        }
        // The preselected entry defaults to the first name in the list, or "" when the list is
        // null or empty.
        currentOrderNo = "";
        if (userNameList != null && userNameList.size() >= 1) {
            currentOrderNo = userNameList.get(0);
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_wheeview,
                new WheelDialogBinder(this,
                        wheelTitle,
                        userNameList, tx_vip_id));
        dialogVipSelect = builder.show(getSupportFragmentManager());
    }

    private void showKtzfDialog() {
        if (dialogAuth != null && dialogAuth.isAdded()) {
            return;
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_ktzf,
                new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View v) {
                        setDialogDim(dialogAuth);

                        TextView but_zbkt = v.findViewById(R.id.but_zbkt);

                        but_zbkt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is cleared after dismiss() so that the guard at the top of
                                // showKtzfDialog builds a new dialog next time.
                                dialogAuth.dismiss();
                                dialogAuth = null;
                            }
                        });
                    }
                });
        dialogAuth = builder.show(getSupportFragmentManager());
    }

    // Smooth scroller that snaps the target item to the start of the list.
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so horizontal scrolls also stop with the
            // target at the left edge instead of the nearest edge.
            return -1;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }
    }

    /**
     * Builds the manual add-product dialog. It does nothing while addDialog is set and its isAdded()
     * check passes, so repeated taps don't stack dialogs over the shared view fields.
     */
    private void showAddShopDialog() {
        if (addDialog != null && addDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_main_add_shop, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(addDialog);
                ImageView close = view.findViewById(R.id.finis_dload_sz);
                Button but_addxz = view.findViewById(R.id.but_addxz);
                // These view fields are shared with showScanAddShopDialog, which rebinds edCardNo,
                // edBarcode, edAmount, edBarcode2 and edNote. Listeners read the fields when
                // clicked, so they see whichever dialog bound them last.
                edCardNo = view.findViewById(R.id.ed_add_shopname);
                edPhone = view.findViewById(R.id.ed_zgys);
                edBarcode = view.findViewById(R.id.ed_binama);
                tvProductCode = view.findViewById(R.id.tx_scbianma);
                edCategory = view.findViewById(R.id.ed_ssfenlei);
                edAmount = view.findViewById(R.id.ed_jbdw);
                edBarcode2 = view.findViewById(R.id.ed_lsjg);
                edDiscount = view.findViewById(R.id.ed_zdym);
                edCode = view.findViewById(R.id.ed_jhjg);
                edMoney = view.findViewById(R.id.ed_dqkc);
                edNote = view.findViewById(R.id.ed_vipprice);
                edExtra = view.findViewById(R.id.ed_xspx);
                edOrigin = view.findViewById(R.id.ed_spcd);
                edPricingMethod = view.findViewById(R.id.ed_jjfs);

                tvProductCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "00" is the initial defaultCode, so a product code can only be requested
                        // once a category has replaced it. An empty code is refused as well.
                        if (defaultCode.equals("00") || defaultCode.equals("")) {
                            showConfirmDialog("请先选择所属分类");
                        } else {
                            loadProductId(true, defaultCode);
                        }
                    }
                });
                edPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Page and code values are sent as strings, built by appending "" to the
                        // ints.
                        loadSupplierList(true, false, supplierPageSize + "", currentPage + "", false, false);
                    }
                });
                edAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen unit is written back into edAmount, which the save handler
                        // then requires to be non-empty.
                        showWheelPicker(DictionaryLists.unitNames, edAmount, "基本单位");
                    }
                });
                edPricingMethod.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictionaryLists.measureTypes, edPricingMethod, "计价方式");
                    }
                });
                edCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestClsInfo(defaultCode, true);
                    }
                });
                edBarcode.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only ACTION_UP triggers the lookup, so one Enter press sends one request
                        // instead of one for down and one for up. Returning true consumes the key
                        // so Enter does nothing else in the field.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                            requestVipDetail(edBarcode.getText().toString(), true, 0);
                            return true;
                        }
                        return false;
                    }
                });
                edBarcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On losing focus, the lookup runs only when isDigits rejects the text and
                        // it is at least 10 characters long. A 9-character entry never triggers
                        // it; Enter does, at any length.
                        if (!hasFocus) {
                            if (!NumberFormatUtil.isDigits(edBarcode.getText().toString())) {
                                if (edBarcode.getText().length() >= 10) {
                                    requestVipDetail(edBarcode.getText().toString(), true, 0);
                                }
                            }
                        }
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field after closing lets the guard at the top of
                        // showAddShopDialog build a new dialog next time.
                        addDialog.dismiss();
                        addDialog = null;
                    }
                });
                but_addxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and stop at the first failure, so the user sees
                        // one message at a time. Stock, VIP price, purchase price, zbm, sort and
                        // origin are not checked and may be sent empty.
                        if (TextUtils.isEmpty(edCardNo.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edPhone.getText().toString())) {
                            showConfirmDialog("主供应商不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                            return;
                        }
                        // This check only recognises the "00" sentinel. The category text check
                        // below is a separate rule, so both must pass.
                        if (defaultCode.equals("00")) {
                            showConfirmDialog("请选择所属分类");
                            return;
                        }
                        if (TextUtils.isEmpty(edCategory.getText().toString())) {
                            showConfirmDialog("所属分类不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edAmount.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode2.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edPricingMethod.getText().toString())) {
                            showConfirmDialog("计价方式不能为空");
                            return;
                        }
                        // Fields the dialog does not collect get fixed defaults so every ADD
                        // request carries a full set of values.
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
                        // mallId is only assigned when the key exists and holds non-empty text.
                        // Otherwise the bean keeps whatever mallId it was created with. user_id
                        // below follows the same rule.
                        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                            addShopBean.mallId = (String) Hawk.get("mall_id");
                        }
                        addShopBean.proId = edBarcode.getText().toString();
                        addShopBean.proName = edCardNo.getText().toString();
                        addShopBean.unit = edAmount.getText().toString();
                        addShopBean.size = "0";
                        addShopBean.stock = edMoney.getText().toString();
                        addShopBean.pfPrice = "0";
                        addShopBean.salePrice = edBarcode2.getText().toString();
                        addShopBean.tjSalePrice = "0";
                        addShopBean.lowSalePrice = "0";
                        addShopBean.vipPrice = edNote.getText().toString();
                        addShopBean.inPrice = edCode.getText().toString();
                        addShopBean.psPrice = "0.00";
                        addShopBean.clsId = defaultCode;
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            addShopBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        addShopBean.userMemo = "";
                        // gysId takes categoryCode, while clsId below takes defaultCode.
                        addShopBean.gysId = categoryCode;
                        addShopBean.ppId = "";
                        addShopBean.state = "正常";
                        addShopBean.ascDesc = edExtra.getText().toString();
                        addShopBean.imgUrl = "";
                        addShopBean.lowStock = "0";
                        addShopBean.maxStock = "0";
                        addShopBean.priceWay = edPricingMethod.getText().toString();
                        addShopBean.proType = "普通商品";
                        addShopBean.proAddress = edOrigin.getText().toString();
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
                        addShopBean.zbm = edDiscount.getText().toString();
                        // This block must stay after the typed assignments: when productListBean
                        // holds products, the first product's pfPrice, inPrice and imagePath
                        // replace the typed purchase price, the "0" wholesale price and the empty
                        // image path. productListBean is a field, so it can carry values from an
                        // earlier lookup.
                        if (productListBean != null && productListBean.products.size() > 0) {
                            ProductListResponse.ProductItem msgBean = productListBean.products.get(0);
                            addShopBean.pfPrice = msgBean.pfPrice;
                            addShopBean.inPrice = msgBean.inPrice;
                            addShopBean.imgUrl = msgBean.imagePath;
                        }
                        // The last argument tells saveShop which dialog it came from: 0 for the
                        // manual add dialog, 1 for the scan dialog.
                        saveShop(true, addShopBean, 0);
                    }
                });

            }
        });
        addDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * caBodyBean and its products list must be non-null, because products.size() is read before
     * any null check. The first product pre-fills the form.
     */
    private void showScanAddShopDialog(ProductListResponse caBodyBean) {
        if (addShopDialog2 != null && addShopDialog2.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_sm_add_shop, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(addShopDialog2);
                ImageView close = view.findViewById(R.id.finis_dload_sz);
                Button but_queren = view.findViewById(R.id.but_queren);
                Button but_quxiao = view.findViewById(R.id.but_quxiao);
                edCardNo = view.findViewById(R.id.ed_add_shopname);
                edBarcode = view.findViewById(R.id.ed_binama);
                edAmount = view.findViewById(R.id.ed_jbdw);
                edBarcode2 = view.findViewById(R.id.ed_lsjg);
                edNote = view.findViewById(R.id.ed_vipprice);
                tvQuantity = view.findViewById(R.id.ed_xs_num);


                // With an empty product list the form opens blank for manual entry.
                if (caBodyBean.products.size() > 0) {
                    edCardNo.setText(caBodyBean.products.get(0).productName);
                    edBarcode.setText(caBodyBean.products.get(0).productId);
                    edAmount.setText(caBodyBean.products.get(0).unit);
                    edBarcode2.setText(caBodyBean.products.get(0).salePrice);
                    edNote.setText(caBodyBean.products.get(0).vipPrice);
                }

                edAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWheelPicker(DictionaryLists.unitNames, edAmount, "基本单位");
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both close paths null the field so the guard in showScanAddShopDialog
                        // allows reopening.
                        addShopDialog2.dismiss();
                        addShopDialog2 = null;
                    }
                });
                but_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addShopDialog2.dismiss();
                        addShopDialog2 = null;
                    }
                });
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(edCardNo.getText().toString())) {
                            showConfirmDialog("商品名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode.getText().toString())) {
                            showConfirmDialog("商品条码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(edAmount.getText().toString())) {
                            showConfirmDialog("请选择基本单位");
                            return;
                        }
                        if (TextUtils.isEmpty(edBarcode2.getText().toString())) {
                            showConfirmDialog("零售价格不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvQuantity.getText().toString())) {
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
                        addShopBean.proId = edBarcode.getText().toString();
                        addShopBean.proName = edCardNo.getText().toString();
                        addShopBean.unit = edAmount.getText().toString();
                        addShopBean.size = "0";
                        addShopBean.stock = "0";
                        addShopBean.pfPrice = "0";
                        addShopBean.inPrice = "0.00";
                        addShopBean.salePrice = edBarcode2.getText().toString();
                        addShopBean.tjSalePrice = "0";
                        addShopBean.lowSalePrice = "0";
                        addShopBean.vipPrice = edNote.getText().toString();
                        addShopBean.psPrice = "0.00";
                        // The category comes from searchKey here, where the manual dialog uses
                        // defaultCode.
                        addShopBean.clsId = searchKey;
                        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                            addShopBean.chgUserId = (String) Hawk.get("user_id");
                        }
                        addShopBean.userMemo = "";

                        // Supplier, sort order and pricing method are fixed values because this
                        // dialog has no fields for them.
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

                        // The sales quantity goes in transientValue, not stock, which stays "0"
                        // for products added from a scan.
                        addShopBean.transientValue = tvQuantity.getText().toString();
                        // As in the manual dialog, the first product's wholesale price, purchase
                        // price and image override the fixed "0", "0.00" and "" set above.
                        if (caBodyBean != null && caBodyBean.products.size() > 0) {
                            ProductListResponse.ProductItem msgBean = caBodyBean.products.get(0);
                            addShopBean.pfPrice = msgBean.pfPrice;
                            addShopBean.inPrice = msgBean.inPrice;
                            addShopBean.imgUrl = msgBean.imagePath;
                        }
                        saveShop(true, addShopBean, 1);
                    }
                });

            }
        });
        addShopDialog2 = builder.show(getSupportFragmentManager());
    }

    /**
     * Shows a sales report's records in the handover dialog's product list. dataBean must be
     * non-null, and reportItems ends up as the same list object as dataBean.items, so a change to
     * one is seen through the other.
     */
    private void showReportData(ProductReport dataBean) {
        reportItems = new ArrayList<>();
        reportItems = dataBean.items;
        cashierPresenter.setNewData(reportItems);
        cashierPresenter.notifyDataSetChanged();
    }


    /**
     * Opens the salesperson picker. A row tap stores that user's id in userId, which
     * submitCheckout sends as the operator and salesperson.
     */
    private void showUserSelectDialog() {
        // A second open is ignored while the picker is still showing.
        if (dayDialog != null && dayDialog.isAdded()) return;

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_sel_user, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dayDialog);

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

                // With focus disabled, the search text changes only through the on-screen keypad
                // and the clear button.
                ed_Money.setFocusable(false);
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置纵向布局
                rec_sel_user.setLayoutManager(linearLayoutManager);
                VipCardAdapter table_userSelAdapter = new VipCardAdapter(MainActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                QueryBuilder<UserAccount> queryBuilder = user_infoDao.queryBuilder();
                List<UserAccount> list = (List<UserAccount>) (List) queryBuilder.list();
                // The list starts with every stored user. An empty table shows the placeholder
                // view instead.
                if (list.size() > 0) {
                    table_userSelAdapter.setNewData((List<UserAccount>) (List) list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this,
                            R.mipmap.kong, "空空如也~");
                    table_userSelAdapter.setEmptyView(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);

                // Closing and nulling the dialog makes the next call build a fresh picker, not
                // reuse this one.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dayDialog.dismiss();
                        dayDialog = null;
                    }
                });

                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText("");
                    }
                });

                // Each key appends its own label text to the search field, so the buttons' labels
                // decide what gets typed.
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
                        // Each non-empty change re-runs a LIKE match on User_id anywhere in the
                        // text, for example "12" becomes "%12%". Clearing the field skips the
                        // query, so the last result list stays on screen.
                        if (s.toString().length() > 0) {
                            //模糊查询
                            User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                            QueryBuilder<UserAccount> queryBuilder = user_infoDao.queryBuilder()
                                    .where(User_InfoDao.Properties.User_id.like("%" + s.toString() + "%"));
                            List<UserAccount> list = (List<UserAccount>) (List) queryBuilder.list();
                            table_userSelAdapter.setNewData(list);
                            table_userSelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Runs the same query on demand. With an empty field the pattern is "%%".
                but_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //模糊查询
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        QueryBuilder<UserAccount> queryBuilder = user_infoDao.queryBuilder()
                                .where(User_InfoDao.Properties.User_id.like("%" + ed_Money.getText().toString() + "%"));
                        List<UserAccount> list = (List<UserAccount>) (List) queryBuilder.list();
                        table_userSelAdapter.setNewData(list);
                        table_userSelAdapter.notifyDataSetChanged();
                    }
                });

                // Selecting a row labels the button with the user's name, keeps the id as text and
                // closes the picker.
                table_userSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UserAccount goods = (UserAccount) adapter.getData().get(position);
                        but_sel_usr.setText("营业员:" + goods.getUserName());
                        userId = "" + goods.getUserId();
                        dayDialog.dismiss();
                        dayDialog = null;
                    }
                });
            }
        });
        dayDialog = builder.show(getSupportFragmentManager());
    }


    /**
     * Opens the scale port only when both a scale name and a port were saved. Either sentinel text
     * returns before a new listener or port is made. A port opened by an earlier call is closed first.
     */
    private void openSerialPort(String port, int btl) {
        String jjc_name = Hawk.get("jjc_name", "无计价秤");
        if (jjc_name.equals("无计价秤")) return;
        String dzc_id = Hawk.get("dzc_id", "无端口");
        if (dzc_id.equals("无端口")) return;
        if (pageLoader != null && pageLoader.isOpen()) pageLoader.close();
        pageLoader = new BaseSerial() {
            @Override
            public void onDataReceived(String s) {
                // Blank lines, parsed values longer than 8 characters and non-numeric values are
                // dropped. The display keeps the last good weight.
                if (!TextUtils.isEmpty(s.trim())) {
                    String s1 = SerialDataUtil.decode(s);
                    if (!TextUtils.isEmpty(s1) && s1.length() <= 8) {
                        if (NumberFormatUtil.isNumeric(s1.trim())) {
                            // The reading is divided by 1000, so "1250" shows as 1.25.
                            float sy1 = (Float.parseFloat(s1.trim())) / 1000;
                            tx_zhonl.setText(sy1 + "");
                        }
                    }
                }
            }
        };
        // Port and baud rate must be set before the open call on the next lines.
        pageLoader.setDevicePath(port);
        pageLoader.setBaudRate(btl);
        pageLoader.setStopBits(1);
        pageLoader.setReadInterval(10);
        SerialPort.setSuPath("/system/xbin/su");
        int i = pageLoader.open();
        // Only 0, -1, -2 and -3 get a message. Any other return code shows nothing.
        if (i == 0) {
            showConfirmDialog("串口连接成功!");
        } else if (i == -1) {
            showConfirmDialog("无法打开串口：连接失败!");
        } else if (i == -2) {
            showConfirmDialog("无法打开串口：未知错误!");
        } else if (i == -3) {
            showConfirmDialog("无法打开串口：参数错误!");
        }
    }


    /** Starts countDownTimer again, when one has been set up. */
    private void resumeTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * 资料同步
     */
    private void requestSaleData(String table_name, String page_size, String no_page,
                                 boolean isShow, String tim, String title) {
        // One loading dialog is reused across sync pages. It is shown again only if it has been
        // hidden.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } else {
            keyboardPanel = new KeyboardPanel();
            loadingDialog = keyboardPanel.createLoadingDialog(this,
                    title);
            loadingDialog.show();
        }
        // keyboardPanel exists only after this method has first built the dialog. Until then the
        // title is not updated here.
        if (keyboardPanel != null) KeyboardPanel.setLoadingTitle(title);
        final SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        // mallId is sent only when a non-empty value is stored. Otherwise the bean keeps its
        // default.
        if (Hawk.contains("mall_id")
                && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.pageSize = page_size;
        gysInfoBean.pageNo = no_page;
        gysInfoBean.lastChgTime = tim;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseData);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, postString, this, isShow, title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String body) {
                LogUtils.d("请求完成");
                // A response is processed only while dataLoaded is true. Clearing it stops
                // duplicate or late responses from starting a second processSyncPage until the
                // flag is set again.
                if (dataLoaded && autoContinue) {
                    dataLoaded = false;
                    autoContinue = true;
                    processSyncPage(body, tim, table_name, loadingDialog);
                }
            }

            @Override
            public void onFailure(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                // On failure and on error the loading dialog is closed, the timer is resumed and
                // the message is shown.
                isBusy = true;
                resumeTimer();
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                isBusy = true;
                resumeTimer();
                showConfirmDialog(error);
            }
        });
    }

    /**
     * Builds one checkout request from cartItems and the payment rows. recZfmxBean must hold at
     * least one row, because the amount due is read from its first entry.
     */
    final void submitCheckout(final List<TextElement> recZfmxBean, boolean isShow) {
        final Gson gson = new Gson();
        final SetPostShop setPostShop = new SetPostShop();
        // refundMode 0 sends a sale and 1 sends a sales return. The same switch gives "1" or "-1"
        // as inOutMark on the header, every line and every payment row.
        if (refundMode == 0) {
            setPostShop.oper = "pos_check";
        } else {
            setPostShop.oper = "pot_check";
        }
        // The operator is the picked salesperson. When none was picked, the stored user_id is used
        // instead. If userId is null and nothing is stored, the concatenation gives the text
        // "null".
        String user_shop_id = "", user_id = "" + userId;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id")))
            user_shop_id = (String) Hawk.get("mall_id");
        if (TextUtils.isEmpty(userId))
            if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id")))
                user_id = (String) Hawk.get("user_id");
        // The warehouse id is the mall id plus "01", so "M8" gives "M801". With no mall id it is
        // just "01".
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.userId = user_id;
        if (refundMode == 0) {
            setPostShop.inOutMark = "1";
        } else {
            setPostShop.inOutMark = "-1";
        }
        //收银信息
        setPostShop.dhId = "" + searchKeyword;
        setPostShop.djYfMoney = "" + recZfmxBean.get(0).y;
        setPostShop.glDhType = "";
        setPostShop.glDhId = "";
        setPostShop.djZkqId = "";
        setPostShop.djZkqDkMoney = "0";
        setPostShop.qtFyName = "";
        setPostShop.qtFyMoney = "0";
        setPostShop.payWay1 = "";
        setPostShop.payWay1Money = "0";
        final ArrayList<CartItemBean2> jzBeans = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartItemBean2 jzBean = new CartItemBean2();
            if (refundMode == 0) {
                jzBean.inoutMark = "1";
            } else {
                jzBean.inoutMark = "-1";
            }
            jzBean.proPrice2 = cartItems.get(i).getProPrice();
            // Line numbers are 1-based and follow cart order.
            jzBean.cdsId = "" + (i + 1);
            // The time is read for each line, so lines in one order can carry different seconds.
            String currentTime = DateUtil.currentDateTime();
            jzBean.chgTime = currentTime;
            jzBean.proTotalPrice = cartItems.get(i).getProTotalPrice();

            jzBean.colorId = "" + shopCode;
            jzBean.sizeId = "" + cashierCode;
            // userId uses the fallback id, but ywUserId below takes the raw userId, which
            // may be empty or null.
            jzBean.userId = "" + user_id;
            jzBean.userMemo = "";

            jzBean.proId2 = "" + cartItems.get(i).getProId();
            jzBean.proName = "" + cartItems.get(i).getProName();
            jzBean.zsNum = "" + cartItems.get(i).getZsNum();
            jzBean.colorId = "" + cartItems.get(i).getColorId();
            jzBean.sizeId = "" + cartItems.get(i).getSizeId();
            jzBean.proUnit2 = "" + cartItems.get(i).getProUnit();
            jzBean.oldPrice = "" + cartItems.get(i).getProOldPrice();
            jzBean.proNum = cartItems.get(i).getProNum();
            jzBean.vipId = cardId;
            jzBean.tFrom = ApiConstants.appName;
            jzBean.proMemo = cartItems.get(i).getProMemo();

            jzBean.ywUserId = userId;
            ((ArrayList) jzBeans).add(jzBean);
        }
        ArrayList<PayDetail> payDeteans = new ArrayList<>();
        // Each payment row maps text to payWay, x to payMoney, fontFamily to vipId and alignment
        // to userMemo.
        for (int i = 0; i < recZfmxBean.size(); i++) {
            PayDetail payDetallBean = new PayDetail();
            payDetallBean.payWay = recZfmxBean.get(i).text;
            payDetallBean.payMoney = "" + recZfmxBean.get(i).x;
            payDetallBean.vipId = recZfmxBean.get(i).fontFamily;
            payDetallBean.kqId = "";
            payDetallBean.userMemo = "" + recZfmxBean.get(i).alignment;
            payDetallBean.ckId = user_shop_id + "01";
            payDetallBean.userId = "" + user_id;
            payDetallBean.tFrom = ApiConstants.appName;
            payDetallBean.cartType = "pos_ls";
            if (refundMode == 0) {
                payDetallBean.inoutMark = "1";
            } else {
                payDetallBean.inoutMark = "-1";
            }
            ((ArrayList) payDeteans).add(payDetallBean);
        }
        String gwlistS = gson.toJson(jzBeans);
        setPostShop.tradeDetail = "" + gwlistS; //交易明细
        String json_payDeteansS = gson.toJson(payDeteans);
        setPostShop.payDetail = "" + json_payDeteansS; //支付流水和明细
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.posGdJs);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellPosApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                OrderDetailResponse jzBodyBean = gson.fromJson(body,
                        OrderDetailResponse.class);
                // The result screen and receipt print only when the response has an order id. The
                // cart is cleared either way.
                if (!TextUtils.isEmpty(jzBodyBean.orderId)) {
                    showPaymentResult(recZfmxBean, jzBodyBean.sumMoney, jzBodyBean.orderId);
                    printText(jzBodyBean.sumMoney, 4);
                }
                String b3 = jzBodyBean.orderId;// 接口返回的 id
                if (b3 != null) {
                    lastSaleNo = lastSaleNo;
                    lastBillId = b3;
                }
                if (refundMode == 0) {
                    lin_skjz.setVisibility(View.VISIBLE);
                    homeRecOrder.setVisibility(View.INVISIBLE);
                    // With the switch on, member details from the first vipList entry are written
                    // onto the first cart line before the data is handed to BaseApp. This needs at
                    // least one cart line.
                    if (swi_check.isChecked()) {
                        //更新会员信息
                        List<OrderDetailResponse.OrderVip> vipList = jzBodyBean.vipList;
                        if (vipList != null && vipList.size() > 0) {
                            ((CartItemBean2) jzBeans.get(0)).vipId = jzBodyBean.vipList.get(0).vipId;
                            ((CartItemBean2) jzBeans.get(0)).vipName = jzBodyBean.vipList.get(0).vipName;
                            ((CartItemBean2) jzBeans.get(0)).vipYfNowMoney = jzBodyBean.vipList.get(0).nowMoney;
                            ((CartItemBean2) jzBeans.get(0)).vipNowJf = jzBodyBean.vipList.get(0).nowPoints;
                        }
                        BaseApp.printSalesReceipt(false, jzBeans, null,
                                jzBodyBean.orderId, recZfmxBean,
                                jzBodyBean.sumMoney, 0, null);
                    }
                } else {
                    lin_skjz.setVisibility(View.VISIBLE);
                    homeRecOrder.setVisibility(View.INVISIBLE);
                    if (swi_check.isChecked()) {
                        //更新会员信息
                        List<OrderDetailResponse.OrderVip> vipList = jzBodyBean.vipList;
                        if (vipList != null && vipList.size() > 0) {
                            ((CartItemBean2) jzBeans.get(0)).vipId = jzBodyBean.vipList.get(0).vipId;
                            ((CartItemBean2) jzBeans.get(0)).vipName = jzBodyBean.vipList.get(0).vipName;
                            ((CartItemBean2) jzBeans.get(0)).vipYfNowMoney = jzBodyBean.vipList.get(0).nowMoney;
                            ((CartItemBean2) jzBeans.get(0)).vipNowJf = jzBodyBean.vipList.get(0).nowPoints;
                        }
                        BaseApp.printSalesReceipt(false, jzBeans, null,
                                jzBodyBean.orderId, recZfmxBean,
                                jzBodyBean.sumMoney, 0, null);
                    }
                }
                // Clearing must come before adapter.notifyDataSetChanged() so the list redraws empty. resetSale then
                // returns the screen to a new sale.
                cartItems.clear();
                adapter.notifyDataSetChanged();
                resetSale();

                if (addDialog != null && addDialog.isAdded()) {
                    addDialog.dismiss();
                    addDialog = null;
                }
            }

            // A failure closes the add dialog, but an error leaves it open.
            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
                if (addDialog != null && addDialog.isAdded()) {
                    addDialog.dismiss();
                    addDialog = null;
                }
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }

    private void saveHangOrder(String dj_yf_money,String yuanjia,String youhui,String zhaolig,String pay_way,String user_memo,boolean isShow) {
        Gson gson = new Gson();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "pos_save";

        String user_shop_id = "";
        String user_id = "";

        if ( Hawk.contains("mall_id") ) {
            if (TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                user_shop_id = "";
            } else {
                user_shop_id = (String) Hawk.get("mall_id");
            }
        }
        if (Hawk.contains("user_id")) {
            if (TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                user_id = "";
            } else {
                user_id = (String) Hawk.get("user_id");
            }
        }
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.userId = user_id;
        setPostShop.inOutMark = "1";
        setPostShop.dhId = "" + searchKeyword;
        setPostShop.djYfMoney = dj_yf_money;
        setPostShop.glDhType = "";
        setPostShop.glDhId = "";
        setPostShop.djZkqId = "";
        setPostShop.djZkqDkMoney = "0";
        setPostShop.qtFyName = "";
        setPostShop.qtFyMoney = "0";
        setPostShop.payWay1 = "";
        setPostShop.payWay1Money = "0";
        ArrayList<CartItemBean2> jzBeans = new ArrayList<>();

        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {

                CartItemBean2 jzBean = new CartItemBean2();
                if (refundMode == 0) {
                    jzBean.inoutMark = "1";
                } else {
                    jzBean.inoutMark = "-1";
                }
                jzBean.proId2 = cartItems.get(i).getProId();
                jzBean.cdsId = "" + (i + 1);
                jzBean.zsNum = cartItems.get(i).getZsNum();
                jzBean.proName = cartItems.get(i).getProName();
                jzBean.colorId = "" + shopCode;
                jzBean.sizeId = "" + cashierCode;
                jzBean.userId = "" + user_id;
                jzBean.proUnit2 = "" + cartItems.get(i).getProUnit();
                jzBean.userMemo = "";
                jzBean.proPrice2 = "" + cartItems.get(i).getProPrice();
                jzBean.proNum = "" + cartItems.get(i).getProNum();
                jzBean.proTotalPrice = "" + cartItems.get(i).getProTotalPrice();
                jzBean.oldPrice = "" + cartItems.get(i).getProOldPrice();
                jzBean.yhMemo = "" + cartItems.get(i).getYhMemo();
                jzBean.proMemo = cartItems.get(i).getProMemo();
                jzBean.vipId = cardId;
                jzBean.tFrom = ApiConstants.appName;
                jzBean.cartType = cartItems.get(i).cartType;
                jzBean.ywUserId = user_id;
                jzBean.chgTime = DateUtil.currentDateTime();

                ((ArrayList) jzBeans).add(jzBean);

            }
        }

        String gwlistS = gson.toJson(jzBeans);

        setPostShop.tradeDetail = "" + gwlistS;

        String toJson2 = gson.toJson(setPostShop);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.posGdJs);
        // 获取IP
        String user_ip = (String) Hawk.get("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellPosApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                lastBillId = currentBillId;
                searchKeyword = "";
                //数据加载
                OrderDetailResponse jzBodyBean = gson.fromJson(body, OrderDetailResponse.class);

                if (jzBodyBean.orderId != null) {
                    currentBillId = currentBillId;
                }
                tx_dis_price.setText("0.00");
                rece_price.setText("0.00");
                cartItems.clear();
                adapter.notifyDataSetChanged();
                updateTotals();

                showConfirmDialog("挂单成功");
            }

            @Override
            public void onFailure(String error) {


            }

            @Override
            public void onError(String error) {

            }
        });

    }

    /***
     * VIP_LIST
     */
    final void loadVipList(int indess, String cardID, EditText evos, boolean isShow) {
        Gson gson = new Gson();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "VIP_LIST";
        setPostShop.searchStr = cardID;
        setPostShop.mhYn = "Y";
        setPostShop.zcYn = "Y";
        setPostShop.pageSize = "50";
        setPostShop.nowPage = "1";
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                String mall_id = (String) Hawk.get("mall_id");
                setPostShop.mallId = mall_id;
            }
        }
        setPostShop.clsId = "00";
        String toJson2 = gson.toJson(setPostShop);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getVipInfo);
        // 获取IP
        String user_ip = (String) Hawk.get("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载
                vipListBean = gson.fromJson(body, VipDetailResponse.class);

                if (vipListBean.records.size() > 0) {
                    if (indess == 0) {
                        if (vipListBean.records.size() > 1) {
                            ///弹框选择会员

                            if (evos != null) {
                                CardListAdapter popSel_listAdapter = DialogUtilsHolder.showListPopup(evos,MainActivity.this);
                                popSel_listAdapter.setNewData(vipListBean.records);
                                popSel_listAdapter.notifyDataSetChanged();
                                popSel_listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        VipDetailResponse.VipDetail dataBodyBean = (VipDetailResponse.VipDetail) adapter.getData().get(position);
                                        cardId = dataBodyBean.vipId;

                                        tvShopCode.setText(dataBodyBean.vipId);
                                        tvOrderTime.setText(dataBodyBean.vipName);
                                        tvOrderStatus.setText(dataBodyBean.phone);
                                        tvCustomer.setText(dataBodyBean.clsName);
                                        tvGoodsCount.setText(NumberFormatUtil.formatAmount(dataBodyBean.nowMoney));
                                        tvPromotion.setText(dataBodyBean.nowPoints);
                                        pointsView.setText(dataBodyBean.discountValue);
                                        tvDiscount.setText(dataBodyBean.createDate);
                                        tvChange.setText(dataBodyBean.stopTime);
                                        dialogTitle.setText(dataBodyBean.memo);
                                        shopId = dataBodyBean.mallId;
                                        txVipZxHySrData.setText(dataBodyBean.birthday);
                                        tvPayable.setText(dataBodyBean.birthday);
                                        expectedPassword = dataBodyBean.password;

                                        DialogUtilsHolder.dismiss();
                                        evos.setText("");

                                    }
                                });
                            }

                        } else {
                            if (vipListBean.records.size() > 0) {
                                cardId = vipListBean.records.get(0).vipId;
                                tvShopCode.setText(vipListBean.records.get(0).vipId);
                                tvOrderTime.setText(vipListBean.records.get(0).vipName);
                                tvOrderStatus.setText(vipListBean.records.get(0).phone);
                                tvCustomer.setText(vipListBean.records.get(0).clsName);
                                tvGoodsCount.setText(NumberFormatUtil.formatAmount(vipListBean.records.get(0).nowMoney));
                                tvPromotion.setText(vipListBean.records.get(0).nowPoints);
                                pointsView.setText(vipListBean.records.get(0).discountValue);
                                tvDiscount.setText(vipListBean.records.get(0).createDate);
                                tvChange.setText(vipListBean.records.get(0).stopTime);
                                dialogTitle.setText(vipListBean.records.get(0).memo);
                                shopId = vipListBean.records.get(0).mallId;

                                expectedPassword = vipListBean.records.get(0).password;
                                txVipZxHySrData.setText(vipListBean.records.get(0).birthday);
                                tvPayable.setText(vipListBean.records.get(0).birthday);

                                if (evos != null) {
                                    evos.setText("");
                                }
                            }
                        }

                    }

                } else {
                    showConfirmDialog("查无此会员!");
                }

            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    /***
     * VIP_LIST
     */
    private void loadVipListQuietly(int indess, String cardId, EditText evos, boolean isShow) {
        Gson gson = new Gson();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "VIP_LIST";
        setPostShop.searchStr = cardId;
        setPostShop.mhYn = "Y";
        setPostShop.zcYn = "Y";
        setPostShop.pageSize = "50";
        setPostShop.nowPage = "1";
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                String mall_id = (String) Hawk.get("mall_id");
                setPostShop.mallId = mall_id;
            }
        }
        setPostShop.clsId = "00";
        String toJson2 = gson.toJson(setPostShop);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getVipInfo);
        // 获取IP
        String user_ip = (String) Hawk.get("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载
                vipListBean = gson.fromJson(body, VipDetailResponse.class);


            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);

            }

            @Override
            public void onError(String error) {
            }
        });

    }


    /***
     * 会员储值
     */
    final void recharge(VipRechargeBean vipRechargeBean, TextView tx_cz, TextView tx_jf , boolean isCheck, boolean istk, boolean isShow) {
        Gson gson = new Gson();

        String toJson2 = gson.toJson(vipRechargeBean);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.vipCzManager);
        // 获取IP
        String user_ip = (String) Hawk.get("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载
                VipSummary vipCzBodyBean = gson.fromJson(body, VipSummary.class);
                if (!TextUtils.isEmpty(vipCzBodyBean.nowMoney)) {
                    showConfirmDialog("操作成功");
                    // 当前确实在会员弹窗中，更新 UI
                    if (addDialog != null && addDialog.isAdded()) {
                        balanceText.setText(vipCzBodyBean.nowMoney);
                        pointsText.setText(vipCzBodyBean.nowPoints);
                        tx_vipMoney.setText("" + vipCzBodyBean.nowMoney);
                        tx_vip_Jf.setText("" + vipCzBodyBean.nowPoints);
                    }
                    tx_cz.setText(vipCzBodyBean.nowMoney);
                    tx_jf.setText(vipCzBodyBean.nowPoints);

                    if (BaseApp.autoConnectFlag) {
                        if (Integer.parseInt(AmountUtil.getDecimalPart(vipRechargeBean.czMoney)) == 0) {
                            int cz_money = (int) Float.parseFloat(vipRechargeBean.czMoney);
                            AmountNotifier.getInstance(MainActivity.this).notifyAmount("" + cz_money, false);
                        } else {
                            AmountNotifier.getInstance(MainActivity.this).notifyAmount("" + vipRechargeBean.czMoney, false);
                        }
                    }
                    if (vipListBean != null) {
                        if (vipListBean.records.size() > 0) {
                            vipListBean.records.get(0).nowMoney = vipCzBodyBean.nowMoney;
                        }
                    }

                    tvGoodsCount.setText(vipCzBodyBean.nowMoney);
                    tvPromotion.setText(vipCzBodyBean.nowPoints);
                    //输出收据

                    if (isCheck) {
                        ArrayList<IncomeReportResponse.IncomeMaster> masterBeans = new ArrayList<>();

                        IncomeReportResponse.IncomeMaster jbMasterBean = new IncomeReportResponse.IncomeMaster();

                        jbMasterBean.vipId = vipRechargeBean.vipId;
                        jbMasterBean.vipName = vipCzBodyBean.vipName;
                        jbMasterBean.startTime = DateUtil.currentDateTime();
                        String backMoney = vipCzBodyBean.nowMoney;
                        jbMasterBean.nowPoints = vipCzBodyBean.nowPoints;
                        if (istk) {
                            jbMasterBean.rechargeMoney = "-" + NumberFormatUtil.formatAmount(vipRechargeBean.czMoney);
                        } else {
                            jbMasterBean.rechargeMoney = NumberFormatUtil.formatAmount(vipRechargeBean.czMoney);
                        }
                        jbMasterBean.payWay = vipRechargeBean.payWay;
                        jbMasterBean.giftMoney = NumberFormatUtil.formatAmount(vipRechargeBean.zsMoney);

                        jbMasterBean.nowMoney = NumberFormatUtil.formatAmount(vipCzBodyBean.nowMoney);

                        ((ArrayList) masterBeans).add(jbMasterBean);

                        IncomeReportResponse jBanDetialBodyBean = new IncomeReportResponse();

                        jBanDetialBodyBean.masterList = (List<IncomeReportResponse.IncomeMaster>) (List) masterBeans;

                        BaseApp.printSalesReceipt(false,null,jBanDetialBodyBean,"",null,"",2,null);

                    }
                    if (dialogSettle != null) {
                        if (dialogSettle.isAdded()) {
                            dialogSettle.dismiss();
                            dialogSettle = null;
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

            }
        });
    }



    private void loadSupplierClasses(String cls_id, boolean isShow, EditText ed_ssfenvip) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                String mall_id = (String) Hawk.get("mall_id");
                gysInfoBean.mallId = mall_id;
            }
        }
        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String toJson2 = gson.toJson(gysInfoBean);
        //加密
        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getVipClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String sellSalesUrl =
                ApiConstants.httpPrefix + user_ip
                        + ApiConstants.portSuffix
                        + ApiConstants.sellQueryApi;

        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                CategoryListResponse gysClsInfoBean = gson.fromJson(body, CategoryListResponse.class);

                if (gysClsInfoBean.categories.size() > 0) {
                    buildClassTree(gysClsInfoBean,ed_ssfenvip);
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


    private void addVip(boolean isShow, VipAddPostBean vipAddPostBean) {
        Gson gson = new Gson();
        String toJson2 = gson.toJson(vipAddPostBean);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.vipInfoManager);
        // 获取IP
        String user_ip = (String) Hawk.get("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载

                showConfirmDialog("操作成功!");
                if (addVipDialog != null) {
                    if (addVipDialog.isAdded()) {
                        addVipDialog.dismiss();
                        addVipDialog = null;
                    }
                }

                //根据会员卡号 请求数据 全部

                loadVipList(0,vipAddPostBean.vipId,null,true);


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


    private void fetchVipCardId(boolean isShow,String cls_id, EditText ed_vip_cardid) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET_VIP_ID";
        if (Hawk.contains("area_id")) {
            if (!TextUtils.isEmpty((String) Hawk.get("area_id"))) {
                String area_id = (String) Hawk.get("area_id");
                gysInfoBean.areaId = area_id;
            }
        }
        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String toJson2 = gson.toJson(gysInfoBean);
        //加密
        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getAutoCode);
        String user_ip = (String) Hawk.get("user_ip");
        String sellSalesUrl =
                ApiConstants.httpPrefix + user_ip
                        + ApiConstants.portSuffix
                        + ApiConstants.sellManagerApi;

        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                UserList baseBean = gson.fromJson(body, UserList.class);

                if (!TextUtils.isEmpty(baseBean.msg)) {
                    ed_vip_cardid.setText(baseBean.msg);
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
     * Builds a tree of up to three levels from the category response, then opens the picker bound
     * to ed_ssfenvip.
     */
    private void buildClassTree(CategoryListResponse gysClsInfoBean, EditText ed_ssfenvip) {
        // "00" stays in place until a directory or file node is picked in the dialog.
        selectedClassId = "00";
        // The tree list is replaced by a new instance rather than cleared.
        cartItemList = new ArrayList<>();
        // The level lists are fields, so they are cleared here; otherwise a second call would add
        // to entries from the previous response.
        level1Items.clear();
        level2Items.clear();
        level3Items.clear();


        // 按长度区分一、二、三级分类
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The level comes only from the length of name. For example, "0101" is level one,
            // "010101" is level two and "01010101" is level three. A name of any other length,
            // such as five characters, is dropped and never shown.
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                level1Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId,
                        gysClsInfoBean.categories.get(i).clsName,
                        gysClsInfoBean.categories.get(i).parentClsId,
                        gysClsInfoBean.categories.get(i).subClsName
                ));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                level2Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId,
                        gysClsInfoBean.categories.get(i).clsName,
                        gysClsInfoBean.categories.get(i).parentClsId,
                        gysClsInfoBean.categories.get(i).subClsName

                ));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                level3Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId,
                        gysClsInfoBean.categories.get(i).clsName,
                        gysClsInfoBean.categories.get(i).parentClsId,
                        gysClsInfoBean.categories.get(i).subClsName
                ));
            }
        }


        // Children are linked by id and parentId, not by name prefix. A level-two item whose
        // parentId matches no level-one id, or a level-three item with no matching level-two
        // parent, never reaches the tree.
        if (level1Items.size() > 0) {
            for (int i = 0; i < level1Items.size(); i++) {
                // The "" + prefix turns a null name into the text "null" instead of throwing.
                TreeNode2 firstNode = new TreeNode2<>(new NodeData("" + level1Items.get(i).name, level1Items.get(i).id));
                if (level2Items.size() > 0) {
                    for (int j = 0; j < level2Items.size(); j++) {
                        if (level1Items.get(i).id.equals(level2Items.get(j).parentId)) {
                            TreeNode2 two_Node = new TreeNode2(new NodeData("" + level2Items.get(j).name, level2Items.get(j).id));
                            if (level3Items.size() > 0) {
                                for (int k = 0; k < level3Items.size(); k++) {
                                    if (level2Items.get(j).id.equals(level3Items.get(k).parentId)) {
                                        // Third-level nodes carry FileNodeData and the upper two
                                        // carry NodeData. The click handlers cast content by
                                        // level, so onFileSelected's FileNodeData cast holds only
                                        // while this split stays in step.
                                        TreeNode2 File_Node = new TreeNode2(new FileNodeData("" + level3Items.get(k).name, level3Items.get(k).id));
                                        two_Node.addChild(File_Node);
                                    }
                                }
                            }
                            firstNode.addChild(two_Node);
                        }
                    }
                }
                // Every level-one item becomes a root, even one with no children.
                cartItemList.add(firstNode);
            }
        }
        // The dialog is still requested when no category matched any of the three lengths, leaving
        // the tree empty.
        showTreeDialog(ed_ssfenvip);

    }


    //分类展示
    private void showTreeDialog(EditText ed_ssfenvip) {
        // If a dialog is held and isAdded() is true, no new dialog is built. The lists above have still
        // been rebuilt by this point.
        if (addGysDialog != null && addGysDialog.isAdded() == true) {
            return;
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(addGysDialog);
                ImageView dlo_add_finsh;
                Button button;
                RecyclerView rec_tree_dloag;
                Button but_finish_g;
                Button but_add_gys;
                dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                but_finish_g = view.findViewById(R.id.but_finish_g);
                but_add_gys = view.findViewById(R.id.but_add_gys);
                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.isAdded() == true && addGysDialog != null) {

                            addGysDialog.dismiss();
                            // Only this button clears the field; the other close paths keep the
                            // reference.
                            addGysDialog = null;
                        }
                    }
                });


                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.isAdded() == true && addGysDialog != null) {

                            addGysDialog.dismiss();
                        }
                    }
                });

                //构建一个树节点的容器，可以在该容器中添加树节点的数据
                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                //实例化适配器，并设置节点展示的数据源
                TreeAdapter adaptertectt = new TreeAdapter(cartItemList, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // 节点的点击事件
                        if (!node.isLeaf()) {
                            // The inverted current expand state is passed on, so each tap on a
                            // directory toggles it. Leaves are reported through onFileSelected
                            // instead.
                            onToggle(!node.isExpand(), holder, nameDetv, clsId);
                        }
                        return false;
                    }


                    // 展开/折叠节点的点击事件
                    @Override
                    public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String nameDetv, String clsId) {
                        // The cast requires every non-leaf row to be bound by
                        // DirNodeProvider.DirViewHolder.
                        DirNodeProvider.DirViewHolder dirViewHolder = (DirNodeProvider.DirViewHolder) holder;
                        // rotationBy is relative, not absolute. The arrow only returns to its
                        // resting angle because every expand (+90) is paired with a collapse
                        // (-90).
                        dirViewHolder.getArrowView().animate().rotationBy(isExpand ? 90 : -90).start();
                        // Highlighting is matched by displayed name, not by clsId, so nodes that
                        // share a name are all checked. A matching root or level-two node is
                        // checked and every level-three node under it is cleared.
                        for (int i = 0; i < cartItemList.size(); i++) {
                            TreeNode2 app = cartItemList.get(i);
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
                        adaptertectt.notifyDataSetChanged();
                    }

                    // 目录点击事件
                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String clsId) {
                        // The edit text receives the name, while the id that identifies the class
                        // is kept in selectedClassId.
                        selectedClassId = clsId;
                        ed_ssfenvip.setText(nameDetv);

                        for (int i = 0; i < cartItemList.size(); i++) {
                            TreeNode2 app = cartItemList.get(i);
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
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int s = 0; s < dirTreeNode.getChildList().size(); s++) {
                                                    TreeNode2 fileTreeNode = (TreeNode2) dirTreeNode.getChildList().get(s);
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
                        adaptertectt.notifyDataSetChanged();
                        if (addGysDialog.isAdded() == true && addGysDialog != null) {
                            addGysDialog.dismiss();
                        }
                    }

                    // 文件选择事件
                    @Override
                    public void onFileSelected(boolean selDer, String nameFitv, String clsId) {

                        selectedClassId = clsId;
                        ed_ssfenvip.setText(nameFitv);
                        // Picking a file clears every root and level-two flag. Only level-three
                        // nodes whose name equals nameFitv end up checked.
                        for (int i = 0; i < cartItemList.size(); i++) {
                            TreeNode2 app = cartItemList.get(i);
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
                        adaptertectt.notifyDataSetChanged();
                        if (addGysDialog.isAdded() == true && addGysDialog != null) {
                            addGysDialog.dismiss();
                        }
                    }

                });
                rec_tree_dloag.setAdapter(adaptertectt);

                button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGysDialog.isAdded() == true && addGysDialog != null) {

                            addGysDialog.dismiss();
                        }

                    }
                });


            }
        });
        addGysDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Sends a points change for one VIP. The address is built from the stored "user_ip" placed
     * between ApiConstants.httpPrefix and ApiConstants.portSuffix.
     */
    private void submitVipPoints(VipRechargeBean setPostShop, TextView tx_cz, TextView tx_jf, boolean isCheck, boolean isShow) {
        Gson gson = new Gson();
        String toJson = gson.toJson(setPostShop);
        // The JSON body goes through BaseApp.encryptPostBody together with
        // ApiConstants.vipJfManager before posting.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.vipJfManager);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                VipSummary vipBodyBeans = gson.fromJson(body, VipSummary.class);
                // An empty nowPoints ends the callback at once: no message, no label update, no
                // receipt.
                if (TextUtils.isEmpty(vipBodyBeans.nowPoints)) {
                    return;
                } else {
                    showConfirmDialog("操作成功");

                }

                if (addDialog != null && addDialog.isAdded() == true) {
                    tx_vip_Jf.setText("" + vipBodyBeans.nowPoints);
                    pointsText.setText(vipBodyBeans.nowPoints);

                }
                // Keeps the first cached VIP record in step with the new balance. It is skipped
                // when nothing is cached or the list is empty.
                if(vipListBean!=null&&vipListBean.records.size()>0){

                    vipListBean.records.get(0).nowPoints = vipBodyBeans.nowPoints;
                }
                tvPromotion.setText(vipBodyBeans.nowPoints);
                tx_jf.setText(vipBodyBeans.nowPoints);
                if (isCheck) {
                    ArrayList<IncomeReportResponse.IncomeMaster> masterBeans = new ArrayList<>();
                    IncomeReportResponse.IncomeMaster jbMasterBean = new IncomeReportResponse.IncomeMaster();
                    jbMasterBean.vipId = setPostShop.vipId;

                    jbMasterBean.vipName = vipBodyBeans.vipName;
                    jbMasterBean.startTime = DateUtil.currentDateTime();
                    String nowMoney = vipBodyBeans.nowMoney;
                    jbMasterBean.nowPoints = vipBodyBeans.nowPoints;
                    // oper must not be null here. A "DESC" operation is recorded as a negative
                    // amount by prefixing a minus sign, so czJf "50" becomes "-50".
                    if (setPostShop.oper.equals("DESC")) {
                        jbMasterBean.rechargePoints = "-" + setPostShop.czJf;
                    } else {
                        jbMasterBean.rechargePoints = setPostShop.czJf;
                    }


                    ((ArrayList) masterBeans).add((Object) jbMasterBean);
                    IncomeReportResponse jBanDetialBodyBean = new IncomeReportResponse();
                    jBanDetialBodyBean.masterList = (List<IncomeReportResponse.IncomeMaster>) (List) masterBeans;

                    // A receipt is printed only when isCheck is true, using the single master row
                    // built above.
                    BaseApp.printSalesReceipt(false, null, jBanDetialBodyBean, "", null, "", 3, null);
                }
                if (payDialog2 != null && payDialog2.isAdded() == true) {
                    payDialog2.dismiss();
                    payDialog2.dismiss();
                }

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });


    }

    /**
     * Requests the recharge rules and passes the parsed response to showRechargeDialog. A failure
     * or an error produces no message.
     */
    final void loadVipRules(boolean isShow, TextView but_cz, TextView but_jf) {
        Gson gson = new Gson();
        VipRechargeBean vipChongBean = new VipRechargeBean();
        // mallId is sent only when a non-empty "mall_id" is stored; otherwise the field is left
        // unset in the request.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String mall_id = (String) Hawk.get("mall_id");
            vipChongBean.mallId = mall_id;
        }
        // The rule query always sends oper "RULE_LIST", useFw "全部" and zcYn "Y".
        vipChongBean.oper = "RULE_LIST";
        vipChongBean.useFw = "全部";
        vipChongBean.zcYn = "Y";
        String toJson = gson.toJson(vipChongBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.czRule);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                CouponRuleResponse vipBodyBean = gson.fromJson(body, CouponRuleResponse.class);
                showRechargeDialog(vipBodyBean, but_cz, but_jf);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Requests the vouchers already received by svip_id, using oper "GETED". sname is only passed
     * through to showCouponDialog.
     */
    final void loadGotGift(boolean isShow, String svip_id, String sname) {
        Gson gson = new Gson();
        VipRechargeBean vipChongBean = new VipRechargeBean();
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String mall_id = (String) Hawk.get("mall_id");
            vipChongBean.mallId = mall_id;
        }
        vipChongBean.oper = "GETED";
        vipChongBean.vipId = svip_id;
        String toJson = gson.toJson(vipChongBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.kqVipInfo);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellWgoApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                VoucherListResponse jzkqBodyBean = gson.fromJson(body, VoucherListResponse.class);
                showCouponDialog(jzkqBodyBean, sname);

            }

            @Override
            public void onFailure(String error) {

                // Unlike the two requests above, failures here are shown to the user.
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);

            }
        });
    }

    /**
     * Looks up a voucher by id for the mall stored under "mall_id" and applies it to the current
     * bill. The amounts are read back from the on-screen totals, so those views must hold text
     * that Float.parseFloat accepts, or parsing throws.
     */
    private void queryCoupon(boolean isShow, String kq_id) {
        Gson gson = new Gson();
        VipRechargeBean vipChongBean = new VipRechargeBean();
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
            vipChongBean.mallId = Hawk.get("mall_id");
        }
        vipChongBean.oper = "KQ_ID";
        vipChongBean.searchStr = kq_id;
        String toJson = gson.toJson(vipChongBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKqInfo);
        String user_ip = Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // Undoes any voucher entry already in the list before the new one is checked: its
                // amount goes back to unpaid and out of paid, so a reapplied voucher is not
                // counted twice.
                if (cartAdapters.size() > 0) {
                    for (int i = 0; i < cartAdapters.size(); i++) {
                        if (cartAdapters.get(i).text.equals("代金券")) {
                            float weishou = Float.parseFloat(unpaidText.getText().toString());
                            float yihsou = Float.parseFloat(paidText.getText().toString());
                            weishou += cartAdapters.get(i).x;
                            yihsou -= cartAdapters.get(i).x;
                            paidText.setText("" + yihsou);
                            unpaidText.setText("" + roundPrice(weishou));
                            clsNameEdit.setText("" + roundPrice(weishou));
                            cartAdapters.remove(i);
                        }
                    }
                }
                // An empty voucherUsages list means the id matched nothing, and only its first
                // entry is used.
                VoucherUsageResponse kqBodyBean = gson.fromJson(body, VoucherUsageResponse.class);
                if (kqBodyBean.voucherUsages.size() > 0) {
                    // A voucher with no couponId is not tied to a card. One with a couponId is
                    // applied only when it equals cardId; any other couponId leaves the bill
                    // unchanged and shows no message.
                    if (TextUtils.isEmpty(kqBodyBean.voucherUsages.get(0).vipId)) {
                        alipayDetail = new TextElement();
                        float payMoney = Float.parseFloat(clsNameEdit.getText().toString());
                        float money_money = Float.parseFloat(originalPriceText.getText().toString());//原价
                        float coupon_money = Float.parseFloat(discountText.getText().toString());//优惠金额
                        float xf_money = Float.parseFloat(receivableText.getText().toString());//应收消费金额
                        float yihsou = Float.parseFloat(paidText.getText().toString());
                        float weishou = Float.parseFloat(unpaidText.getText().toString());
                        // Only these two usage scopes are accepted; any other scope is rejected
                        // with a message.
                        if (kqBodyBean.voucherUsages.get(0).scope.equals("全部通用") || kqBodyBean.voucherUsages.get(0).scope.equals("线下使用")) {
                            //进行符合条件的判断
                            float kq_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).voucherMoney);
                            // The receivable amount must be at least the face value. With
                            // receivable 50 and face value 60, the voucher is refused.
                            if (xf_money >= kq_money) {
                                float rule_xf_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).ruleConsumeMoney);
                                // When the threshold is above what is still unpaid, the entry is
                                // added and the whole list goes straight to checkout, without
                                // changing the totals on screen.
                                if (rule_xf_money > weishou) {
                                    // The TextElement fields carry payment data here: x is the
                                    // face value, width the original price, height the discount, y
                                    // the receivable amount, and text the marker the removal loop
                                    // above looks for.
                                    alipayDetail.x = kq_money;
                                    alipayDetail.text = "代金券";
                                    alipayDetail.width = money_money;
                                    alipayDetail.height = coupon_money;
                                    alipayDetail.y = xf_money;
                                    alipayDetail.fontSize = 0;
                                    alipayDetail.fontFamily = "";
                                    alipayDetail.alignment = "";
                                    // A zero or negative face value adds no entry, but checkout or
                                    // the list refresh still runs.
                                    if (alipayDetail.x > 0) {
                                        cartAdapters.add(alipayDetail);
                                    }
                                    submitCheckout(cartAdapters, true);
                                    if (couponDialog != null && couponDialog.isAdded()) {
                                        couponDialog.dismiss();
                                        // Cleared after dismissal so the isShowing check is not
                                        // run again on a dismissed dialog.
                                        couponDialog = null;
                                    }
                                } else {
                                    // The face value moves from unpaid to paid. With unpaid 80,
                                    // paid 20 and a face value of 10, the screen shows unpaid 70
                                    // and paid 30, and the amount field shows 70.
                                    weishou = weishou - kq_money;
                                    yihsou = yihsou + kq_money;
                                    unpaidText.setText("" + weishou);
                                    paidText.setText("" + yihsou);
                                    clsNameEdit.setText("" + weishou);
                                    alipayDetail.x = kq_money;
                                    alipayDetail.text = "代金券";
                                    alipayDetail.width = money_money;
                                    alipayDetail.height = coupon_money;
                                    alipayDetail.y = xf_money;
                                    alipayDetail.fontSize = 0;
                                    alipayDetail.fontFamily = "";
                                    alipayDetail.alignment = "";
                                    if (alipayDetail.x > 0) {
                                        cartAdapters.add(alipayDetail);
                                    }
                                    // The payment list view may not exist yet; the totals above
                                    // are updated either way.
                                    if (cardAdapter2 != null) {
                                        cardAdapter2.setNewData(cartAdapters);
                                        cardAdapter2.notifyDataSetChanged();
                                    }
                                    if (couponDialog != null && couponDialog.isAdded()) {
                                        couponDialog.dismiss();
                                        couponDialog = null;
                                    }
                                }
                            } else {
                                showConfirmDialog("未达到满减金额");
                            }
                        } else {
                            showConfirmDialog("卡券不符合使用范围");
                        }
                    } else {
                        // Same checks as the unbound case. The entry also records cardId in
                        // fontFamily so the card voucher can be told apart.
                        if (kqBodyBean.voucherUsages.get(0).vipId.equals(cardId)) {
                            alipayDetail = new TextElement();
                            float payMoney = Float.parseFloat(clsNameEdit.getText().toString());
                            float money_money = Float.parseFloat(originalPriceText.getText().toString());//原价
                            float coupon_money = Float.parseFloat(discountText.getText().toString());//优惠金额
                            float xf_money = Float.parseFloat(receivableText.getText().toString());//应收消费金额
                            float yihsou = Float.parseFloat(paidText.getText().toString());
                            float weishou = Float.parseFloat(unpaidText.getText().toString());
                            if (kqBodyBean.voucherUsages.get(0).scope.equals("全部通用") || kqBodyBean.voucherUsages.get(0).scope.equals("线下使用")) {
                                //进行符合条件的判断
                                float kq_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).voucherMoney);
                                if (xf_money >= kq_money) {
                                    float rule_xf_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).ruleConsumeMoney);
                                    if (rule_xf_money > weishou) {
                                        alipayDetail.x = kq_money;
                                        alipayDetail.text = "代金券";
                                        alipayDetail.width = money_money;
                                        alipayDetail.height = coupon_money;
                                        alipayDetail.y = xf_money;
                                        alipayDetail.fontSize = 0;
                                        alipayDetail.fontFamily = "" + cardId;
                                        alipayDetail.alignment = "";
                                        if (alipayDetail.x > 0) {
                                            cartAdapters.add(alipayDetail);
                                        }
                                        submitCheckout(cartAdapters, true);
                                        if (couponDialog != null && couponDialog.isAdded()) {
                                            couponDialog.dismiss();
                                            couponDialog = null;
                                        }
                                    } else {
                                        weishou = weishou - kq_money;
                                        yihsou = yihsou + kq_money;
                                        unpaidText.setText("" + weishou);
                                        paidText.setText("" + yihsou);
                                        clsNameEdit.setText("" + weishou);
                                        alipayDetail.x = kq_money;
                                        alipayDetail.text = "代金券";
                                        alipayDetail.width = money_money;
                                        alipayDetail.height = coupon_money;
                                        alipayDetail.y = xf_money;
                                        alipayDetail.fontSize = 0;
                                        alipayDetail.fontFamily = "" + cardId;
                                        alipayDetail.alignment = "";
                                        if (alipayDetail.x > 0) {
                                            cartAdapters.add(alipayDetail);
                                        }
                                        if (cardAdapter2 != null) {
                                            cardAdapter2.setNewData(cartAdapters);
                                            cardAdapter2.notifyDataSetChanged();
                                        }
                                        if (couponDialog != null && couponDialog.isAdded()) {
                                            couponDialog.dismiss();
                                            couponDialog = null;
                                        }
                                    }
                                } else {
                                    showConfirmDialog("未达到满减金额");
                                }
                            } else {
                                showConfirmDialog("卡券不符合使用范围");
                            }
                        }
                    }
                } else {
                    showConfirmDialog("未找到此卡券");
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
     * Loads one page of trades for the stored mall. statusType 0 asks for pending orders ("挂单中")
     * and any other value asks for settled ones ("已结账"). Pending results go to ckInfoBean and
     * gdLeftList; settled results go to inventoryBean and jyLeftList.
     */
    private void queryTradeList(int statusType, String start_time, String over_time, String page_size, String now_page, String mh_yn, boolean isShow, boolean isRefresh, GdJyLeftListAdapter leftJyDataListAdapter, GdLeftListAdapter gdLeftDataListAdapter) {
        Gson gson = new Gson();
        GoodsListBean gdListBean = new GoodsListBean();
        gdListBean.oper = "TRADE_LIST";
        String user_shop_id = "";
        // An empty string is sent when no mall id is stored.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
            user_shop_id = Hawk.get("mall_id");
        }
        String login_id = "";
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
            login_id = Hawk.get("user_id");
        }
        gdListBean.searchStr = "";
        gdListBean.mallId = user_shop_id;
        if (statusType == 0) {
            gdListBean.state = "挂单中";
        } else {
            gdListBean.state = "已结账";
        }
        gdListBean.startTime = start_time;
        gdListBean.overTime = over_time;
        gdListBean.pageSize = page_size;
        gdListBean.nowPage = now_page;
        gdListBean.mhYn = mh_yn;
        String toJson = gson.toJson(gdListBean);
        // The JSON is encrypted with the operation constant before posting. The URL is built from
        // the stored user_ip placed between the fixed prefix and port suffix.
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getLsTradeData);
        String user_ip = Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                if (statusType == 0) {
                    ckInfoBean = gson.fromJson(body, GdListResponse.class);
                    // While the dialog has not been created, the first result opens it and the
                    // list adapters are not touched.
                    if (cardDialog == null) {
                        showPendingDialog(ckInfoBean);
                        return;
                    }
                    if (ckInfoBean.items.size() > 0) {
                        // isRefresh puts new data into the adapter passed in; otherwise the dialog
                        // is shown again.
                        if (isRefresh) {
                            gdLeftDataListAdapter.setNewData(ckInfoBean.items);
                            gdLeftDataListAdapter.notifyDataSetChanged();
                        } else {
                            showPendingDialog(ckInfoBean);
                        }
                    } else {
                        // For an empty result, the list gets a new adapter carrying the empty
                        // view, so the adapter passed in is no longer the one attached.
                        ckInfoBean.items.clear();
                        View adpnull = EmptyViewFactory.createSmallEmptyView(MainActivity.this, R.mipmap.kong, getString(R.string.this_no_gysfl));
                        GdLeftListAdapter gdListDataListAdapter = new GdLeftListAdapter(MainActivity.this);
                        gdListDataListAdapter.setEmptyView(adpnull);
                        gdLeftList.setAdapter(gdListDataListAdapter);
                        gdListDataListAdapter.notifyDataSetChanged();
                    }
                } else {
                    inventoryBean = gson.fromJson(body, GdListResponse.class);
                    if (cardDialog == null) {
                        showPendingDialog(ckInfoBean);
                        return;
                    }
                    if (inventoryBean.items.size() > 0) {
                        if (isRefresh) {
                            leftJyDataListAdapter.setNewData(inventoryBean.items);
                            leftJyDataListAdapter.notifyDataSetChanged();
                        } else {
                            showPendingDialog(ckInfoBean);
                        }
                    } else {
                        inventoryBean.items.clear();
                        View adpnull = EmptyViewFactory.createSmallEmptyView(MainActivity.this, R.mipmap.kong, getString(R.string.this_no_gysfl));
                        GdJyLeftListAdapter leftDataListAdapter = new GdJyLeftListAdapter(MainActivity.this);
                        leftDataListAdapter.setEmptyView(adpnull);
                        jyLeftList.setAdapter(leftDataListAdapter);
                        leftDataListAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures and errors are ignored here, so the lists keep their previous contents.
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Fetches one order by DH_ID and acts on queryMode: 0 fills the detail list, 1 loads the order
     * into the cart as a sale, 3 loads it as a refund, 4 prints a receipt. Any other value parses
     * the response and does nothing.
     */
    private void loadOrderDetail(String dhid, boolean isShow, TextView tx_numpriss, TextView tx_pricenums, GdRightListAdapter gdRightDataListAdapter, int queryMode) {
        Gson gson = new Gson();
        GoodsListBean gdListBean = new GoodsListBean();
        gdListBean.oper = "DH_ID";
        gdListBean.searchStr = dhid;
        String toJson = gson.toJson(gdListBean);
        String postJson = BaseApp.encryptPostBody(toJson, ApiConstants.getLsTradeData);
        String ip = (String) Hawk.get("user_ip");
        // The ip is concatenated as it is; a null value becomes the text "null" in the URL.
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, postJson, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SaleOrderResponse gdDetialBodybean = gson.fromJson(result, SaleOrderResponse.class);
                if (queryMode == 0) {
                    // The detail list is filled only when details is non-empty, cardDialog exists
                    // and cardDialog.isAdded() is true; otherwise the response is dropped.
                    if (gdDetialBodybean.details.size() > 0 && cardDialog != null && cardDialog.isAdded()) {
                        gdRightDataListAdapter.setNewData(gdDetialBodybean.details);
                        gdRightDataListAdapter.notifyDataSetChanged();
                        // Shows the line count, e.g. 3 details gives "3条". The amount comes from
                        // the first sale record, so sales must be non-empty.
                        tx_numpriss.setText(gdDetialBodybean.details.size() + "条");
                        tx_pricenums.setText(gdDetialBodybean.sales.get(0).yfMoney);
                    }
                } else if (queryMode == 1) {
                    // The cart is cleared before the size check, so an empty details list leaves
                    // an empty cart with no adapter refresh and no updateTotals call.
                    cartItems.clear();
                    if (gdDetialBodybean.details.size() > 0) {
                        // Only mode 1 records the order's dhId in searchKeyword.
                        searchKeyword = gdDetialBodybean.details.get(0).dhId;
                        for (int i = 0; i < gdDetialBodybean.details.size(); i++) {
                            CartItemBean t_cart_ls = new CartItemBean();
                            // Only the first line starts checked.
                            if (i == 0) {
                                t_cart_ls.checked = true;
                            } else {
                                t_cart_ls.checked = false;
                            }
                            t_cart_ls.setProName(gdDetialBodybean.details.get(i).proName);
                            t_cart_ls.cartType = "pos_ls";
                            t_cart_ls.setChgTime(DateUtil.currentDateTime());
                            t_cart_ls.setStock(gdDetialBodybean.details.get(i).stock);
                            // ckId is set only when "mall_id" passes both checks, with "01"
                            // appended, e.g. "12" gives "1201". Otherwise ckId keeps its default.
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                String mall_id = (String) Hawk.get("mall_id");
                                t_cart_ls.ckId = mall_id + "01";
                            }
                            t_cart_ls.setColorId(shopCode);
                            t_cart_ls.proUnit = gdDetialBodybean.details.get(i).proUnit;
                            t_cart_ls.setProPrice(gdDetialBodybean.details.get(i).proPrice);
                            t_cart_ls.setProOldPrice(gdDetialBodybean.details.get(i).proOldPrice);
                            t_cart_ls.setSalePrice(gdDetialBodybean.details.get(i).salePrice);
                            t_cart_ls.inPrice = gdDetialBodybean.details.get(i).inPrice;
                            t_cart_ls.vipPrice = gdDetialBodybean.details.get(i).vipPrice;
                            t_cart_ls.saleZkYn = gdDetialBodybean.details.get(i).saleZkYn;
                            t_cart_ls.setProId(gdDetialBodybean.details.get(i).proId);
                            t_cart_ls.setProMemo(gdDetialBodybean.details.get(i).proMemo);
                            t_cart_ls.setProNum(gdDetialBodybean.details.get(i).proNum);
                            t_cart_ls.setProUnit(gdDetialBodybean.details.get(i).proUnit);
                            t_cart_ls.setSizeId(cashierCode);
                            t_cart_ls.setTFrom(ApiConstants.appName);
                            t_cart_ls.setUnitNum(gdDetialBodybean.details.get(i).unitNum);
                            t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proTotalPrice));
                            t_cart_ls.setZsNum("0");
                            t_cart_ls.selectedCount = gdDetialBodybean.details.get(i).yhPrice;
                            t_cart_ls.yhMemo = gdDetialBodybean.details.get(i).yhMemo;
                            // Inside the loop the adapter gets the list before the current line is
                            // added, and a new scroll starts on every pass. The refresh after the
                            // loop is the only one that includes every line.
                            adapter.setNewData(cartItems);
                            adapter.notifyDataSetChanged();
                            FixedLayoutManager mScroller = new FixedLayoutManager(MainActivity.this);
                            mScroller.setTargetPosition(80);
                            layoutManager.startSmoothScroll(mScroller);
                            cartItems.add(t_cart_ls);
                        }
                        adapter.setNewData(cartItems);
                        adapter.notifyDataSetChanged();
                        if (gdDetialBodybean.vips.size() > 0) {
                            // Assumes sales has at least one entry whenever vips does. The VIP id
                            // comes from the first sale record, not from vips.
                            cardId = gdDetialBodybean.sales.get(0).vipId;
                            tx_vip_name.setText("" + gdDetialBodybean.vips.get(0).vipName);
                            tx_vipMoney.setText("" + gdDetialBodybean.vips.get(0).yfNowMoney);
                            tx_vip_Jf.setText("" + gdDetialBodybean.vips.get(0).nowJf);
                            loadVipListQuietly(0, gdDetialBodybean.sales.get(0).vipId, null, true);
                        }
                        updateTotals();
                        // Loading a normal sale leaves refund mode: the label returns to 应收 and
                        // the checkout button replaces the refund button. updateTotals runs before
                        // this reset, while refundMode may still be 1.
                        if (refundMode == 1) {
                            refundMode = 0;
                            tx_tkAndSk.setText("应收");
                            money_tk.setVisibility(View.GONE);
                            money_jz.setVisibility(View.VISIBLE);
                            lin_skjz.setVisibility(View.GONE);
                            homeRecOrder.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (queryMode == 3) {
                    cartItems.clear();
                    if (gdDetialBodybean.details.size() > 0) {
                        for (int i = 0; i < gdDetialBodybean.details.size(); i++) {
                            CartItemBean t_cart_ls = new CartItemBean();
                            if (i == 0) {
                                t_cart_ls.checked = true;
                            } else {
                                t_cart_ls.checked = false;
                            }
                            t_cart_ls.setProName(gdDetialBodybean.details.get(i).proName);
                            t_cart_ls.cartType = "pos_ls";
                            t_cart_ls.setChgTime(DateUtil.currentDateTime());
                            t_cart_ls.setStock(gdDetialBodybean.details.get(i).stock);
                            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                String mall_id = (String) Hawk.get("mall_id");
                                t_cart_ls.ckId = mall_id + "01";
                            }
                            t_cart_ls.setColorId(shopCode);
                            t_cart_ls.proUnit = gdDetialBodybean.details.get(i).proUnit;
                            // Refund lines take refundPrice and refundTotalPrice instead of
                            // proPrice and proTotalPrice. The "" prefix turns a null refundPrice
                            // into the text "null".
                            t_cart_ls.setProPrice("" + gdDetialBodybean.details.get(i).proPrice);
                            t_cart_ls.setProNum(gdDetialBodybean.details.get(i).proNum);
                            t_cart_ls.setProOldPrice(gdDetialBodybean.details.get(i).proOldPrice);
                            t_cart_ls.setSalePrice(gdDetialBodybean.details.get(i).salePrice);
                            t_cart_ls.inPrice = gdDetialBodybean.details.get(i).inPrice;
                            t_cart_ls.vipPrice = gdDetialBodybean.details.get(i).vipPrice;
                            t_cart_ls.saleZkYn = gdDetialBodybean.details.get(i).saleZkYn;
                            t_cart_ls.setProId(gdDetialBodybean.details.get(i).proId);
                            t_cart_ls.setProMemo(gdDetialBodybean.details.get(i).proMemo);
                            t_cart_ls.setProUnit(gdDetialBodybean.details.get(i).proUnit);
                            t_cart_ls.setSizeId(cashierCode);
                            t_cart_ls.setTFrom(ApiConstants.appName);
                            t_cart_ls.setUnitNum(gdDetialBodybean.details.get(i).unitNum);
                            t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proTotalPrice));
                            t_cart_ls.setZsNum("0");
                            t_cart_ls.selectedCount = gdDetialBodybean.details.get(i).yhPrice;
                            t_cart_ls.yhMemo = gdDetialBodybean.details.get(i).yhMemo;
                            adapter.setNewData(cartItems);
                            adapter.notifyDataSetChanged();
                            FixedLayoutManager mScroller = new FixedLayoutManager(MainActivity.this);
                            mScroller.setTargetPosition(80);
                            layoutManager.startSmoothScroll(mScroller);
                            cartItems.add(t_cart_ls);
                        }
                        adapter.setNewData(cartItems);
                        adapter.notifyDataSetChanged();
                        if (gdDetialBodybean.vips.size() > 0) {
                            cardId = gdDetialBodybean.sales.get(0).vipId;
                            tx_vip_name.setText("" + gdDetialBodybean.vips.get(0).vipName);
                            tx_vipMoney.setText("" + gdDetialBodybean.vips.get(0).yfNowMoney);
                            tx_vip_Jf.setText("" + gdDetialBodybean.vips.get(0).nowJf);
                            loadVipListQuietly(0, gdDetialBodybean.sales.get(0).vipId, null, true);
                        }
                        // Here refund mode is set before updateTotals, the reverse of the order
                        // used in mode 1.
                        refundMode = 1;
                        tx_tkAndSk.setText("应退");
                        lin_skjz.setVisibility(View.GONE);
                        homeRecOrder.setVisibility(View.VISIBLE);
                        money_tk.setVisibility(View.VISIBLE);
                        money_jz.setVisibility(View.GONE);
                        updateTotals();
                    }
                } else if (queryMode == 4) {
                    ArrayList<CartItemBean2> jzBeans = new ArrayList<>();
                    List<TextElement> recZfmxBean = new ArrayList<>();
                    if (gdDetialBodybean.details.size() > 0) {
                        for (int i = 0; i < gdDetialBodybean.details.size(); i++) {
                            CartItemBean2 jzBean = new CartItemBean2();
                            // cdsId and ckId are the 1-based line number, e.g. index 0 gives "1".
                            jzBean.cdsId = "" + (i + 1);
                            String currentDateTime = DateUtil.currentDateTime();
                            jzBean.chgTime = currentDateTime;
                            jzBean.ckId = "" + (i + 1);
                            jzBean.colorId = "" + shopCode;
                            jzBean.sizeId = "" + cashierCode;
                            jzBean.userId = "";
                            jzBean.userMemo = "";
                            // The "" prefix turns a null inoutMark into the text "null";
                            // printOrderReceipt assigns it directly and keeps null.
                            jzBean.inoutMark = "" + gdDetialBodybean.details.get(i).inoutMark;
                            jzBean.proName = "" + gdDetialBodybean.details.get(i).proName;
                            jzBean.proTotalPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proTotalPrice);
                            jzBean.proId2 = "" + gdDetialBodybean.details.get(i).proId;
                            jzBean.proMemo = "" + gdDetialBodybean.details.get(i).proMemo;
                            jzBean.oldPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proOldPrice);
                            jzBean.proPrice2 = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proPrice);
                            jzBean.proNum = "" + gdDetialBodybean.details.get(i).proNum;
                            jzBean.proUnit2 = gdDetialBodybean.details.get(i).proUnit;
                            jzBean.vipId = cardId;
                            jzBean.tFrom = ApiConstants.appName;
                            jzBean.zsNum = "" + gdDetialBodybean.details.get(i).zsNum;
                            ((ArrayList) jzBeans).add(jzBean);
                        }
                        if (gdDetialBodybean.sales.size() > 0) {
                            for (int i = 0; i < gdDetialBodybean.sales.size(); i++) {
                                TextElement reBean1 = new TextElement();
                                reBean1.text = gdDetialBodybean.sales.get(i).payWay;
                                // Float.parseFloat throws on a null or non-numeric payMoney,
                                // extraMoney or paidMoney, which ends the callback before anything
                                // is printed.
                                float pay_money = Float.parseFloat(gdDetialBodybean.sales.get(i).yfMoney);
                                reBean1.x = pay_money;
                                float ys_money = Float.parseFloat(gdDetialBodybean.sales.get(0).yfMoney);
                                reBean1.y = ys_money;
                                reBean1.height = Float.parseFloat(gdDetialBodybean.sales.get(i).yhMoney);
                                reBean1.width = Float.parseFloat(gdDetialBodybean.sales.get(i).proOldTotalMoney);
                                // fontSize holds how far entry i's payMoney exceeds the first
                                // entry's payMoney, floored at 0. Example: first "100.00" and
                                // entry i "120.50" gives 20.5; entry i "80" gives 0.
                                if (pay_money > ys_money) {
                                    reBean1.fontSize = (pay_money - ys_money);
                                } else {
                                    reBean1.fontSize = 0;
                                }
                                reBean1.fontFamily = gdDetialBodybean.sales.get(i).vipId;
                                reBean1.alignment = gdDetialBodybean.sales.get(i).userMemo;
                                ((List) recZfmxBean).add(reBean1);
                            }
                        }
                        // The first payment entry is compared with itself, so its fontSize is
                        // always 0 and the amount passed here is always formatAmount("0.0").
                        // sales.get(0) and recZfmxBean.get(0) assume sales has at least one entry
                        // whenever details does; an empty sales list throws here after the lines
                        // are built.
                        BaseApp.printSalesReceipt(false, (List) jzBeans, null, gdDetialBodybean.sales.get(0).dhId, (List) recZfmxBean, NumberFormatUtil.formatAmount("" + ((TextElement) ((List) recZfmxBean).get(0)).fontSize), 0, null);
                    }
                }
            }

            // Failures and errors leave the UI unchanged and show nothing.
            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    /**
     * Same request and receipt building as queryMode 4 of loadOrderDetail; a change to one should
     * be made to both.
     */
    private void printOrderReceipt(String dhid, boolean isShow) {
        Gson gson = new Gson();
        GoodsListBean gdListBean = new GoodsListBean();
        gdListBean.oper = "DH_ID";
        gdListBean.searchStr = dhid;
        String toJson = gson.toJson(gdListBean);
        String postJson = BaseApp.encryptPostBody(toJson, ApiConstants.getLsTradeData);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, postJson, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SaleOrderResponse gdDetialBodybean = gson.fromJson(result, SaleOrderResponse.class);
                ArrayList<CartItemBean2> jzBeans = new ArrayList<>();
                List<TextElement> recZfmxBean = new ArrayList<>();
                if (gdDetialBodybean.details.size() > 0) {
                    for (int i = 0; i < gdDetialBodybean.details.size(); i++) {
                        CartItemBean2 jzBean = new CartItemBean2();
                        jzBean.cdsId = "" + (i + 1);
                        String currentDateTime = DateUtil.currentDateTime();
                        jzBean.chgTime = currentDateTime;
                        jzBean.ckId = "" + (i + 1);
                        jzBean.colorId = "" + shopCode;
                        jzBean.sizeId = "" + cashierCode;
                        jzBean.userId = "";
                        jzBean.userMemo = "";
                        jzBean.inoutMark = gdDetialBodybean.details.get(i).inoutMark;
                        jzBean.proName = "" + gdDetialBodybean.details.get(i).proName;
                        jzBean.proTotalPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proTotalPrice);
                        jzBean.proId2 = "" + gdDetialBodybean.details.get(i).proId;
                        jzBean.proMemo = "" + gdDetialBodybean.details.get(i).proMemo;
                        jzBean.oldPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proOldPrice);
                        jzBean.proPrice2 = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proPrice);
                        jzBean.proNum = "" + gdDetialBodybean.details.get(i).proNum;
                        jzBean.proUnit2 = gdDetialBodybean.details.get(i).proUnit;
                        jzBean.vipId = cardId;
                        jzBean.tFrom = ApiConstants.appName;
                        jzBean.zsNum = "" + gdDetialBodybean.details.get(i).zsNum;
                        ((ArrayList) jzBeans).add(jzBean);
                    }
                    if (gdDetialBodybean.sales.size() > 0) {
                        for (int i = 0; i < gdDetialBodybean.sales.size(); i++) {
                            TextElement reBean1 = new TextElement();
                            reBean1.text = gdDetialBodybean.sales.get(i).payWay;
                            float pay_money = Float.parseFloat(gdDetialBodybean.sales.get(i).yfMoney);
                            reBean1.x = pay_money;
                            float ys_money = Float.parseFloat(gdDetialBodybean.sales.get(0).yfMoney);
                            reBean1.y = ys_money;
                            reBean1.height = Float.parseFloat(gdDetialBodybean.sales.get(i).yhMoney);
                            reBean1.width = Float.parseFloat(gdDetialBodybean.sales.get(i).proOldTotalMoney);
                            // Overpayment against the first entry, floored at 0, as in
                            // loadOrderDetail.
                            if (pay_money > ys_money) {
                                reBean1.fontSize = (pay_money - ys_money);
                            } else {
                                reBean1.fontSize = 0;
                            }
                            reBean1.fontFamily = gdDetialBodybean.sales.get(i).vipId;
                            reBean1.alignment = gdDetialBodybean.sales.get(i).userMemo;
                            ((List) recZfmxBean).add(reBean1);
                        }
                    }
                    // As in loadOrderDetail mode 4, the amount passed is always
                    // formatAmount("0.0"), and an empty sales list with non-empty details throws
                    // here.
                    BaseApp.printSalesReceipt(false, (List) jzBeans, null, gdDetialBodybean.sales.get(0).dhId, (List) recZfmxBean, NumberFormatUtil.formatAmount("" + ((TextElement) ((List) recZfmxBean).get(0)).fontSize), 0, null);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    /**
     * Posts the order id to sellPosApi and, only when that succeeds, calls queryTradeList. The
     * remaining parameters are only passed on to that call. isShow applies to this request alone,
     * since queryTradeList always receives true.
     */
    private void queryOrderList(String dhid, int tradeType, String start_time, String over_time, String page_size, String now_page, String mh_yn, boolean isShow, boolean isshodloag, GdJyLeftListAdapter leftJyDataListAdapter, GdLeftListAdapter gdLeftDataListAdapter) {
        Gson gson = new Gson();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "DH_ID";
        setPostShop.dhId = "" + dhid;
        String toJson = gson.toJson(setPostShop);
        String postJson = BaseApp.encryptPostBody(toJson, ApiConstants.gdDel);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellPosApi;
        HttpHelper.postJson(url, postJson, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                queryTradeList(tradeType, start_time, over_time, page_size, now_page, mh_yn, true, isshodloag, leftJyDataListAdapter, gdLeftDataListAdapter);
            }

            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    /**
     * Fetches the handover detail for the given time range and either opens the handover dialog or
     * refreshes it in place if dialogCancel is already showing.
     */
    private void loadDetailStats(String start_time,String over_time,String search_str,String mh_yn,boolean isShow){
        Gson gson=new Gson();
        GoodsListBean gdListBean=new GoodsListBean();
        gdListBean.oper="JB_DETAIL";
        String user_shop_id="";  String user_id="";
        // The stored mall and user ids are sent only when present and non-empty; otherwise the
        // request carries empty strings.
        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((String)Hawk.get("mall_id")) ){
            user_shop_id=(String)Hawk.get("mall_id");
        }
        if(Hawk.contains("user_id") &&
                !TextUtils.isEmpty((String)Hawk.get("user_id") )){
            user_id=(String)Hawk.get("user_id");
        }
        gdListBean.searchStr=search_str;
        gdListBean.mallId=user_shop_id;
        gdListBean.userId=user_id;
        gdListBean.startTime=start_time;
        gdListBean.overTime=over_time;
        gdListBean.mhYn=mh_yn;
        String toJson = gson.toJson(gdListBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getJbData);
        String user_ip=(String)Hawk.get("user_ip");

        // The base URL is built from the stored user_ip on each call, so a changed address takes
        // effect on the next request.
        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                jbDetailBean = gson.fromJson(s, IncomeReportResponse.class);
                // When dialogCancel is not showing, the whole response goes to showHandoverDialog
                // and the text fields below are left untouched.
                if(dialogCancel==null || !dialogCancel.isAdded()){
                    showHandoverDialog(jbDetailBean);
                }else {
                    // Only the first summary row is shown; an empty list leaves the previous
                    // amounts on screen.
                    if(jbDetailBean.masterList.size()>0){
                        salesIncomeText.setText(NumberFormatUtil.formatAmount(jbDetailBean.masterList.get(0).tradeIncome));
                        topUpIncomeText.setText(NumberFormatUtil.formatAmount(jbDetailBean.masterList.get(0).rechargeIncome));
                        giftIncomeText.setText(NumberFormatUtil.formatAmount(jbDetailBean.masterList.get(0).giftMoney));
                        cashDueText.setText(NumberFormatUtil.formatAmount(jbDetailBean.masterList.get(0).cashMoney));
                    }

                    String lleft="";
                    String rright="";
                    if(jbDetailBean.detailList.size()>0){
                        // Names and amounts are built as two parallel columns, one line per entry,
                        // so row i on the left lines up with row i on the right. Each line, the
                        // last included, ends with a newline.
                        for (int i = 0; i <jbDetailBean.detailList.size() ; i++) {
                            lleft+=jbDetailBean.detailList.get(i).payWay+"\n";
                            rright+=NumberFormatUtil.formatAmount(jbDetailBean.detailList.get(i).ssMoney+"")+"\n";
                        }
                    }
                    payLeftText.setText(lleft);
                    payRightText.setText(rright);
                }

            }
            @Override
            public void onFailure(String s) {
            }
            @Override
            public void onError(String e) {
            }
        });
    }


    /**
     * Handles the result of a scan payment. vipOrJz picks what follows a successful payment: 0
     * (scan button) and 3 (scanned code) settle the cart, 1 tops up a member card, 2 settles with the amounts from rece_price and
     * tx_dis_price, and 4 passes the order number to submitSale.
     */
    final void requestPayStatus(SmPostBean smPostBean,int vipOrJz,boolean isShow){
        Gson gson=new Gson();
        String  toJson = gson.toJson(smPostBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.scanPay);
        String user_ip=(String)Hawk.get("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.payApi;
        HttpHelper.postRaw(Http, postJson, this,isShow,payResultHandler(gson, vipOrJz));
    }

    /**
     * The handling of a payment answer, shared by the scan request above and by
     * PayStatusCallback for the status queries.
     */
    final HttpHelper.ResultCallback payResultHandler(Gson gson, int vipOrJz) {
        return new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                // The query field is cleared on every outcome, success, failure and error alike.
                edQueryShop.setText("");
                PayResponse payBodyBean=gson.fromJson(s,PayResponse.class);
                // Only this exact status string counts as paid. "PAYING" polls again, and anything
                // else shows the server message in the result panel.
                if(payBodyBean.result.equals("sucess")){
                    if(vipOrJz==0 || vipOrJz==3){
                        // Float.parseFloat throws on empty or non-numeric text, so every amount
                        // field must hold a number before a payment with vipOrJz 0 completes.
                        float zl_price = Float.parseFloat(clsNameEdit.getText().toString());
                        float yj_price = Float.parseFloat(originalPriceText.getText().toString());
                        float yh_price =Float.parseFloat(discountText.getText().toString());
                        float ys_price = Float.parseFloat(receivableText.getText().toString());
                        float sj_price = Float.parseFloat(paidText.getText().toString());
                        float weishou_price = Float.parseFloat(unpaidText.getText().toString());
                        // A new list replaces cartAdapters rather than clearing it, so anyone
                        // holding the old list keeps its old contents.
                        cartAdapters =new ArrayList<>();
                        // This branch reuses the existing currentDetail, so it must already be
                        // set. Branch 2 creates a new one instead.
                        currentDetail.text = "" + payBodyBean.payWay;
                        currentDetail.width = yj_price;
                        currentDetail.height = yh_price;
                        currentDetail.y = ys_price;
                        currentDetail.fontSize = 0.0f;
                        currentDetail.fontFamily = "";
                        currentDetail.alignment = "";
                        currentDetail.x = weishou_price;
                        // Only tenders with a positive amount are sent. The detail for the current
                        // payment is always added last.
                        if (cardPayItem.x > 0)cartAdapters.add(cardPayItem);
                        if (cashDetail.x > 0)cartAdapters.add(cashDetail);
                        if (alipayDetail.x > 0)cartAdapters.add(alipayDetail);
                        if (cardDetail.x > 0)cartAdapters.add(cardDetail);
                        cartAdapters.add(currentDetail);
                        submitCheckout(cartAdapters, true);
                    }else  if(vipOrJz==2){
                        cartAdapters =new ArrayList<>();
                        float ys_price = Float.parseFloat(rece_price.getText().toString());
                        float yh_price = Float.parseFloat(tx_dis_price.getText().toString());
                        // The original price is rebuilt as receivable plus discount, e.g. 90.00 +
                        // 10.00 = 100.00.
                        float yj_price = ys_price + yh_price;
                        currentDetail= new TextElement();
                        currentDetail.text = "" + payBodyBean.payWay;
                        currentDetail.width = yj_price;
                        currentDetail.height = yh_price;
                        currentDetail.y = ys_price;
                        currentDetail.fontSize = 0.0f;
                        currentDetail.fontFamily = "";
                        currentDetail.alignment = "";
                        // The full receivable is recorded as collected, and no unpaid remainder is
                        // kept as in branch 0.
                        currentDetail.x = ys_price;
                        cartAdapters.add(currentDetail);
                        submitCheckout(cartAdapters, false);
                    }else if(vipOrJz==1){
                        // This early return also skips the confirmDialog dismissal below, so that
                        // dialog stays open.
                        if (dialogSettle == null) {
                            return;
                        }
                        deviceInfo = new VipRechargeBean();
                        // The checkbox decides the recharge direction: "DESC" when checked, "ADD"
                        // otherwise.
                        if (cbDescending.isChecked()) {
                            deviceInfo.oper = "DESC";
                        } else {
                            deviceInfo.oper = "ADD";
                        }
                        deviceInfo.vipId = "" + sumText.getText().toString();
                        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((String)Hawk.get("mall_id")) ){
                            String mall_id=(String)Hawk.get("mall_id");
                            deviceInfo.mallId = mall_id;
                        }
                        deviceInfo.dhId ="";
                        if(Hawk.contains("user_id") && !TextUtils.isEmpty((String)Hawk.get("user_id") )){
                            deviceInfo.chgUserId = (String)Hawk.get("user_id");
                        }
                        deviceInfo.payWay = ""+payBodyBean.payWay;
                        deviceInfo.czMoney = ""+tvBattery.getText().toString();
                        deviceInfo.zsMoney = ""+tvCardAmount.getText().toString();
                        deviceInfo.userMemo = ""+priceText.getText().toString();
                        deviceInfo.payWayNo = "";
                        deviceInfo.payWayMemo = "";
                        deviceInfo.czRuleId = memberCode;
                        if (deviceInfo != null)recharge(deviceInfo, summaryView, tvCouponTwo, cbCouponOne.isChecked(),cbDescending.isChecked(),true);
                    }else if(vipOrJz==4){
                        submitSale(payBodyBean.payWay, true);
                    }

                    // The confirm dialog is closed and dropped only on a successful status.
                    // Failure paths keep it open to show the result panel.
                    if(confirmDialog !=null && confirmDialog.isAdded() ){
                        confirmDialog.dismiss(); confirmDialog =null;
                    }
                }else if(payBodyBean.result.equals("PAYING")){
                    // Still pending: the status is queried again through submitPayment without a
                    // progress indicator.
                    submitPayment(payBodyBean.payWay, payBodyBean.payDhId, vipOrJz,false);
                }else{
                    // A declined result is shown only while the confirm dialog is open; otherwise
                    // it is dropped silently.
                    if(confirmDialog !=null && confirmDialog.isAdded() ){

                        tvMallName.setText(""+payBodyBean.msg);
                        layoutPayWaiting.setVisibility(View.GONE);
                        layoutPayProcessing.setVisibility(View.GONE);
                        layoutPayResult.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(String s) {
                edQueryShop.setText("");
                if(confirmDialog !=null && confirmDialog.isAdded() ){
                    tvMallName.setText(s);
                    layoutPayWaiting.setVisibility(View.GONE);
                    layoutPayProcessing.setVisibility(View.GONE);
                    layoutPayResult.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(String s) {
                edQueryShop.setText("");
                if(confirmDialog !=null && confirmDialog.isAdded() ){
                    tvMallName.setText(s);
                    layoutPayWaiting.setVisibility(View.GONE);
                    layoutPayProcessing.setVisibility(View.GONE);
                    layoutPayResult.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Queries the status of a payment. payValue and dhIdy are joined with "", so a null argument
     * is sent as the text "null".
     */
    final void  submitPayment(String payValue,String dhIdy,int vipOrJz,boolean isShow){
        String postJson;
        Gson gson=new Gson();  SmPostBean smPostBean=new SmPostBean();
        // "BYK" is the default channel. Only the "随行付" account switches it to "SMKJ".
        smPostBean.compName="BYK";
        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((String)Hawk.get("mall_id")) ){
            smPostBean.mallId=(String)Hawk.get("mall_id");
            smPostBean.djParams = "mall_id="+Hawk.get("mall_id");
        }
        // If no account name is stored, field d stays unset and no prompt is shown.
        if(Hawk.contains("zh_name") && !TextUtils.isEmpty((String)Hawk.get("zh_name")) ){
            String zh_name=(String)Hawk.get("zh_name");
            switch (zh_name){
                case "贝友Pay":
                    smPostBean.payZhType="BYP";
                    break;
                case "中国银联":
                    smPostBean.payZhType="ZGYL";
                    break;
                case "乐刷":
                    smPostBean.payZhType="LS";
                    break;
                case "付呗":
                    smPostBean.payZhType="FB";
                    break;
                case "随行付":
                    smPostBean.payZhType="SXF";
                    smPostBean.compName="SMKJ";
                    break;
                case "陕西信合":
                    smPostBean.payZhType="SXXH";
                    break;
                default:
                    // An unknown account name only raises a prompt. The query below is still sent,
                    // without field d.
                    showConfirmDialog("支付账户不存在");
                    break;}
        }
        smPostBean.payWay=""+payValue;
        smPostBean.payDhId=""+dhIdy;
        smPostBean.tFrom="bykSell";
        postJson = gson.toJson(smPostBean);
        String finalPostJson= BaseApp.buildPostJson(postJson, ApiConstants.payQuery);
        String user_ip=(String)Hawk.get("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.payApi;
        // The response goes to PayStatusCallback, which receives the same vipOrJz so the follow-up
        // matches the original payment type.
        HttpHelper.postRaw(Http,finalPostJson, this,isShow,new PayStatusCallback(this, gson, vipOrJz));
    }

    private void loadSupplierReport(ReportPostBean baoBiaoPostBean,boolean isShow){
        Gson gson=new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getSpXlPh);
        String user_ip=(String)Hawk.get("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                productSizeInfo = gson.fromJson(s, ProductReport.class);
                // The totals are read from the first entry of c, so a non-empty b is assumed to
                // come with at least one total row.
                if(productSizeInfo.items.size()>0){
                    showReportData(productSizeInfo);
                    tiaoCountText.setText(productSizeInfo.totals.get(0).tCount+"条");
                    priceCountText.setText(NumberFormatUtil.formatAmount(productSizeInfo.totals.get(0).tMoney));
                }else{
                    // With no rows, a fresh adapter showing the empty view replaces the list's
                    // current adapter.
                    View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this, R.mipmap.kong,getString(R.string.this_no_gysfl));
                    cashierPresenter =new TabDyspAdapter(MainActivity.this);
                    recVipList.setAdapter(cashierPresenter);
                    cashierPresenter.setEmptyView(adpnull);
                }
            }
            @Override
            public void onFailure(String s) {

            }
            @Override
            public void onError(String e) {
            }
        });
    }

    private void loadProductId(boolean isShow,String cls_id){
        SupplierInfoBean gysInfoBean=new SupplierInfoBean();
        gysInfoBean.operation="GET_PRO_ID";
        gysInfoBean.clsId= cls_id;
        if(Hawk.contains("area_id") && !TextUtils.isEmpty((String)Hawk.get("area_id") )){
            gysInfoBean.areaId=(String)Hawk.get("area_id");
        }
        Gson gson=new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getAutoCode);
        String user_ip=(String)Hawk.get("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                UserList baseBean=gson.fromJson(s,UserList.class);
                // The barcode field is overwritten only when the server returns a non-empty code.
                if(!TextUtils.isEmpty(baseBean.msg)){
                    edBarcode.setText(baseBean.msg);
                }
            }
            @Override
            public void onFailure(String s) {
                showConfirmDialog(s);
            }
            @Override
            public void onError(String e) {
                showConfirmDialog(e);
            }
        });

    }

    /**
     * mh_yn maps directly to field o, while mhyn is inverted into field n: true sends "N" and
     * false sends "Y".
     */
    private void loadSupplierList(boolean mh_yn, boolean mhyn, String page_size, String now_page, boolean isShow, boolean isResLoad){
        SupplierInfoBean gysInfoBean=new SupplierInfoBean();
        gysInfoBean.operation="GYS_LIST";
        if(Hawk.contains("mall_id") && !TextUtils.isEmpty((String)Hawk.get("mall_id")) ){
            gysInfoBean.mallId=(String)Hawk.get("mall_id");
        }
        gysInfoBean.searchStr="";
        gysInfoBean.clsId="00";
        // Page size and page number are passed through as strings without any checks.
        gysInfoBean.pageSize=page_size;gysInfoBean.nowPage=now_page;
        if(mh_yn){
            gysInfoBean.mhYn="Y";
        }else{
            gysInfoBean.mhYn="N";
        }
        if(mhyn){
            gysInfoBean.zcYn="N";
        }else{
            gysInfoBean.zcYn="Y";
        }

        Gson gson=new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getGysInfo);
        String user_ip=(String)Hawk.get("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                shopConfig = gson.fromJson(s, SettlementResponse.class);
                // An empty supplier list changes nothing on screen.
                if(shopConfig.items.size()>0){
                    // While the checkout dialog is open its items are refreshed, with isResLoad
                    // passed through. Otherwise the employee picker opens.
                    if(dialogCheckout != null && dialogCheckout.isAdded()){
                        showCkItems(shopConfig,isResLoad);
                    }else {
                        showEmployPicker(shopConfig);
                    }
                }
            }
            @Override
            public void onFailure(String s) {
                showConfirmDialog(s);
            }
            @Override
            public void onError(String e) {
                showConfirmDialog(e);
            }
        });
    }


    /**
     * Sends the product as encrypted JSON to the sell-manager endpoint on the host stored under
     * "user_ip", and writes the same product into the local database only after the server accepts
     * it. xs == 1 also puts the new product into the cart; any other value only saves it. isShow
     * is passed to HttpHelper unchanged.
     */
    private void saveShop(boolean isShow, AddShopBean addShopBean, int xs) {
        Gson gson = new Gson();
        String bodys = gson.toJson(addShopBean);
        String emplostr = BaseApp.encryptPostBody(bodys, ApiConstants.proInfoManager);
        String userIp = (String) Hawk.get("user_ip");
        // 构造完整的请求URL
        String postUrl = ApiConstants.httpPrefix + userIp + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(postUrl, emplostr, MainActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The local write happens only on success, so a failed or errored request leaves
                // the local table unchanged. Both failure paths only show the message.
                showConfirmDialog("操作成功!");
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();

                ProductInfo v_mall_pro_info = new ProductInfo();
                v_mall_pro_info.setMallId(addShopBean.mallId);
                // The id is trimmed for the local record, so spaces around the entered id never
                // reach it.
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
                v_mall_pro_info.size = addShopBean.size;
                // pym is always stored empty here; no value from the bean feeds it.
                v_mall_pro_info.pym = "";
                v_mall_pro_info.saleZkYn = addShopBean.saleZkYn;
                // chgTime is this device's time at the moment the success response arrives.
                v_mall_pro_info.chgTime = DateUtil.currentDateTime();
                v_mall_pro_infoDao.insertOrReplaceInTx(new ProductInfo[]{v_mall_pro_info});
                // The list is reloaded with the current searchKey for every xs value, and this
                // happens before the cart step.
                loadProducts(searchKey, productPageSize, productPageNo, false);

                //把新增的产品加入购物车
                if (xs == 1) {
                    QueryBuilder<ProductInfo> builder1 = v_mall_pro_infoDao.queryBuilder();
                    builder1.where(V_mall_pro_infoDao.Properties.Pro_id.eq(addShopBean.proId));
                    builder1.list();
                    // enabledFlag is assigned after the DAO write and only on the path that adds
                    // the product to the cart.
                    v_mall_pro_info.enabledFlag = addShopBean.transientValue;
                    addProductToCart(v_mall_pro_info, "", 0);
                }
                // Both add dialogs are dismissed and nulled so the next open builds a new
                // instance. A dialog that is not showing is left as it is.
                if (addShopDialog2 != null && addShopDialog2.isAdded()) {
                    addShopDialog2.dismiss();
                    addShopDialog2 = null;
                }

                if (addDialog != null && addDialog.isAdded()) {
                    addDialog.dismiss();
                    addDialog = null;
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
     * 选择供应商
     */
    private void showEmployPicker(SettlementResponse employBodyBean) {
        // The dialog is not cancelable; it closes only through the close icon or by picking a
        // supplier.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // The header table has one row of column titles (status, supplier name, supplier code,
        // phone), and its last four cells are empty. The double cast through the raw List lets the
        // TableRow list be typed as List<TableRow>.
        List<TableRow> topRows = (List<TableRow>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "供应商名", "供应商编码", "手机号码", "","","",""));
        }};
        builder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dialogCheckout);
                recGoodsList = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                refreshLayout = view.findViewById(R.id.refreshlayoutspp);
                TextView pagerNumberText = view.findViewById(R.id.tx_pager_number);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                // 表头
                recGoodsList.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                tabSelCountAdapter = new TabSelCountAdapter(MainActivity.this);
                tabSelCountAdapter.setNewData(topRows);
                recGoodsList.setAdapter(tabSelCountAdapter);
                // 供应商列表
                countRecycler.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                cartAdapter2 = new TabSelStockAdapter(MainActivity.this);

                countRecycler.setAdapter(cartAdapter2);
                // The supplier list is filled only when the response has items; an empty response
                // leaves it blank.
                if (employBodyBean.items.size()>0){
                    showCkItems(employBodyBean,false);
                }
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCheckout.dismiss();
                        dialogCheckout = null;
                    }
                });
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout layout) {
                        // currentPage is advanced before the request, so the request asks for the
                        // next page. This call differs from the reset branch only in the page and
                        // in the last flag.
                        currentPage++;
                        loadSupplierList(true, false, supplierPageSize + "", currentPage + "", false, true);
                        refreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout layout) {
                        // The page resets to 1, not to ApiConstants.defaultPage, which is the
                        // value currentPage starts with.
                        currentPage = 1;
                        loadSupplierList(true, false, supplierPageSize + "", currentPage + "", false, false);
                        refreshLayout.finishRefresh(true);
                    }
                });
                // 选中供应商后回填并关闭弹窗
                cartAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view1, int position) {
                        SettlementResponse.SettlementItem detailItem = (SettlementResponse.SettlementItem) baseQuickAdapter.getData().get(position);
                        // The supplier id goes into categoryCode while edPhone shows only the
                        // name, so later reads of categoryCode get the id.
                        categoryCode=detailItem.supplierId;
                        edPhone.setText(detailItem.supplierName);
                        dialogCheckout.dismiss();
                        dialogCheckout = null;


                    }
                });
            }
        });

        dialogCheckout = builder.show(getSupportFragmentManager());
    }

    /**
     * 展示选择供应商分类的弹窗
     *
     * @param nodess
     */
    private void showSupplierTreeDialog(List<TreeNode2> nodess) {
        // Only one tree dialog is open at a time. A call made while one is showing drops the new
        // nodes and leaves the open dialog as it is.
        if (dialogReturn != null && dialogReturn.isAdded()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // The dialog is not cancelable. Every button and the close icon only dismiss it. Choosing
        // a node also dismisses it, after the selection is stored.
        builder.setCancelable(false);

        builder.setBodyView(R.layout.dloag_addgy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setDialogDim(dialogReturn);
                ImageView dlo_add_finsh;
                Button but_finish_g, but_add_gys;
                RecyclerView rec_tree_dloag;

                dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                rec_tree_dloag = view.findViewById(R.id.rec_tree_dloag);
                but_finish_g = view.findViewById(R.id.but_finish_g);
                but_add_gys = view.findViewById(R.id.but_add_gys);

                but_finish_g.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogReturn.isAdded()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }
                    }
                });


                but_add_gys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogReturn.isAdded()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }
                    }
                });

                rec_tree_dloag.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));
                TreeAdapter adaptertectt = new TreeAdapter(nodess, Arrays.asList(new NodeProvider[]{new RootNodeProvider(), new DirNodeProvider()}));
                adaptertectt.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
                    @Override
                    public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String namede, String codes) {
                        // Only non-leaf nodes reach onToggle, and that is what makes the
                        // DirViewHolder cast there hold. A leaf click does nothing here.
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder, namede, codes);
                        }

                        return false;
                    }

                    @Override
                    public void onDirSelected(boolean selDer, String nameDetv, String codes) {
                        // The node code goes into defaultCode and its name into edCategory. Marks
                        // are then matched by name, so any node with the same name as the chosen
                        // one is marked too.
                        defaultCode=codes;
                        edCategory.setText(nameDetv);
                        // A matching top-level node is marked and all its descendants are cleared.
                        // Otherwise a matching second-level node is marked and its children are
                        // cleared, and every non-matching node is unmarked. Here only second-level
                        // nodes that have children are compared or cleared.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(nameDetv)) {
                                app.setSelected(true);

                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int d = 0; d < dirTreeNode.getChildList().size(); d++) {
                                                TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildList().get(d);
                                                dirTreeNodes.setSelected(false);

                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);

                                        if (dirTreeNode.getChildList().size() > 0) {
                                            if (((NodeData) dirTreeNode.getContent()).name.equals(nameDetv)) {
                                                dirTreeNode.setSelected(true);
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    dirTreeNodes.setSelected(false);

                                                }
                                            } else {
                                                dirTreeNode.setSelected(false);
                                                if (dirTreeNode.getChildList().size() > 0) {
                                                    for (int d = 0; d < dirTreeNode.getChildList().size(); d++) {
                                                        TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildList().get(d);
                                                        dirTreeNodes.setSelected(false);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adaptertectt.notifyDataSetChanged();
                        if (dialogReturn.isAdded()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }

                    }

                    @Override
                    public void onToggle(boolean savedTitle, RecyclerView.ViewHolder holder, String namede, String codes) {
                        (((DirNodeProvider.DirViewHolder) holder).getArrowView()).animate().rotationBy(savedTitle ? 90 : -90).start();
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            if (((NodeData) app.getContent()).name.equals(namede)) {
                                app.setSelected(true);

                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        dirTreeNode.setSelected(false);
                                        if (dirTreeNode.getChildList().size() > 0) {
                                            for (int d = 0; d < dirTreeNode.getChildList().size(); d++) {
                                                TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildList().get(d);
                                                dirTreeNodes.setSelected(false);

                                            }
                                        }
                                    }
                                }
                            } else {
                                app.setSelected(false);
                                if (app.getChildList().size() > 0) {
                                    for (int j = 0; j < app.getChildList().size(); j++) {
                                        TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                        // Unlike on selection, second-level nodes are compared and
                                        // cleared here whether or not they have children.
                                        if (((NodeData) dirTreeNode.getContent()).name.equals(namede)) {
                                            dirTreeNode.setSelected(true);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                                    TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildList().get(k);
                                                    dirTreeNodes.setSelected(false);

                                                }
                                            }
                                        } else {
                                            dirTreeNode.setSelected(false);
                                            if (dirTreeNode.getChildList().size() > 0) {
                                                for (int d = 0; d < dirTreeNode.getChildList().size(); d++) {
                                                    TreeNode2 dirTreeNodes = (TreeNode2) dirTreeNode.getChildList().get(d);
                                                    dirTreeNodes.setSelected(false);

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
                    public void onFileSelected(boolean selDer, String namefener, String codes) {
                        defaultCode=codes;
                        edCategory.setText(namefener);
                        // All first- and second-level marks are cleared, and each third-level node
                        // whose name equals the chosen one is marked. The FileNodeData cast
                        // matches the third-level nodes that buildSupplierTree creates.
                        for (int i = 0; i < nodess.size(); i++) {
                            TreeNode2 app = nodess.get(i);
                            app.setSelected(false);

                            for (int j = 0; j < app.getChildList().size(); j++) {
                                TreeNode2 dirTreeNode = (TreeNode2) app.getChildList().get(j);
                                dirTreeNode.setSelected(false);
                                for (int k = 0; k < dirTreeNode.getChildList().size(); k++) {
                                    TreeNode2 threeNode = (TreeNode2) dirTreeNode.getChildList().get(k);
                                    if (((FileNodeData) threeNode.getContent()).name.equals(namefener)) {
                                        threeNode.setSelected(true);
                                    } else {
                                        threeNode.setSelected(false);
                                    }
                                }
                            }
                        }

                        adaptertectt.notifyDataSetChanged();
                        if (dialogReturn.isAdded()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }

                    }
                });
                rec_tree_dloag.setAdapter(adaptertectt);


                Button button = view.findViewById(R.id.tx_yes);
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogReturn.isAdded()) {
                            if (dialogReturn != null) {
                                dialogReturn.dismiss();
                            }
                        }
                    }
                });
            }
        });

        dialogReturn = builder.show(getSupportFragmentManager());
    }

    /**
     * 构建供应商分类树：按编码长度（4/6/8位）分为三级
     *
     * @param gysClsInfoBean
     */
    private void buildSupplierTree(CategoryListResponse gysClsInfoBean) {

        // Clearing first keeps a repeated call from adding to the previous response's entries.
        level1Items.clear();
        level2Items.clear();
        level3Items.clear();
        for (int i = 0; i < gysClsInfoBean.categories.size(); i++) {
            // The level comes from the length of name: 4 gives level 1, 6 gives level 2, 8 gives
            // level 3. For example, a 6-character name becomes a second-level node. A name of any
            // other length is dropped.
            if (gysClsInfoBean.categories.get(i).clsId.length() == 4) {
                level1Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 6) {
                level2Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            } else if (gysClsInfoBean.categories.get(i).clsId.length() == 8) {
                level3Items.add(new CategoryItem(gysClsInfoBean.categories.get(i).clsId, gysClsInfoBean.categories.get(i).clsName, gysClsInfoBean.categories.get(i).parentClsId, gysClsInfoBean.categories.get(i).subClsName));
            }
        }

        // Children are linked where id equals parentId, from level 1 to level 2 and from level 2
        // to level 3. An entry whose parent is not in the level above never appears. Every parent
        // scans the whole child list, so the work grows with the product of the level sizes.
        List<TreeNode2> node_lA = new ArrayList<TreeNode2>();
        if (level1Items.size() > 0) {
            for (int i = 0; i < level1Items.size(); i++) {
                TreeNode2<NodeData> aNode = new TreeNode2<>(new NodeData("" + level1Items.get(i).name, level1Items.get(i).id));
                if (level2Items.size() > 0) {
                    for (int j = 0; j < level2Items.size(); j++) {
                        if (level1Items.get(i).id.equals(level2Items.get(j).parentId)) {
                            TreeNode2<NodeData> bNode = new TreeNode2<>(new NodeData("" + level2Items.get(j).name, level2Items.get(j).id));
                            if (level3Items.size() > 0) {
                                for (int k = 0; k < level3Items.size(); k++) {
                                    if (level2Items.get(j).id.equals(level3Items.get(k).parentId)) {
                                        TreeNode2<FileNodeData> fNode = new TreeNode2<>(new FileNodeData("" + level3Items.get(k).name, level3Items.get(k).id));
                                        bNode.addChild(fNode);
                                    }
                                }
                            }

                            aNode.addChild(bNode);
                        }
                    }


                }
                node_lA.add(aNode);
            }
        }
        // The dialog is shown even when there are no top-level entries; the tree is then empty.
        showSupplierTreeDialog(node_lA);

    }

    /*
     * Loads member, card, product and check-item lists from the server and shows
     * them in their adapters and dialogs.
     */

    /**
     * With isRefsload the new items are appended after the ones already held, for paging.
     * Otherwise ckItems becomes the very list object from dataBean, so later appends also grow
     * dataBean.items.
     */
    private void showCkItems(SettlementResponse dataBean, boolean isRefsload) {

        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                ckItems.add(dataBean.items.get(i));
            }
        } else {
            ckItems = new ArrayList<>();
            ckItems = dataBean.items;
        }
        cartAdapter2.setNewData(ckItems);
        cartAdapter2.notifyDataSetChanged();

    }

    private void requestClsInfo(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        // mallId is set only when a non-empty value is stored. Otherwise the bean keeps its
        // default and Gson leaves a null field out.
        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                gysInfoBean.mallId = (String) Hawk.get("mall_id");
            }
        }

        gysInfoBean.clsId = cls_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getProClsInfo);
        String user_ip = (String) Hawk.get("user_ip");
        // The host comes from the stored user_ip on every call, so a changed setting takes effect
        // on the next request.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                CategoryListResponse gysClsInfoBean = gson.fromJson(body, CategoryListResponse.class);
                // An empty category list leaves the existing tree untouched.
                if (gysClsInfoBean.categories.size() > 0) {
                    buildSupplierTree(gysClsInfoBean);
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

    private void requestVipDetail(String pro_id, boolean isShow, int addOrsm) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GET";
        gysInfoBean.proId = pro_id;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);

        String postString = BaseApp.buildPostJson(toJson, ApiConstants.cloudProManager);
        String Http = ApiConstants.zmCloudApiUrl;
        HttpHelper.postRaw(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                ResultBean beBean = gson.fromJson(body, ResultBean.class);
                // The comparison is exact and case-sensitive. Any other result re-parses the body
                // as BaseResponse and shows its msg.
                if (beBean.result.equals("sucess")) {

                    // The same body is parsed twice: once for the result flag and once as the
                    // product list.
                    productListBean = gson.fromJson(body, ProductListResponse.class);
                    // 0 fills the edit fields from the first product, and 1 opens the scan-add
                    // dialog with the whole response. Any other value only stores productListBean.
                    if (addOrsm == 0) {

                        // An empty product list leaves the edit fields as they were.
                        if (productListBean.products.size() > 0) {
                            edCardNo.setText(productListBean.products.get(0).productName);
                            edAmount.setText(productListBean.products.get(0).unit);
                            edBarcode2.setText(productListBean.products.get(0).salePrice);
                            edCode.setText(productListBean.products.get(0).inPrice);
                            edNote.setText(productListBean.products.get(0).vipPrice);
                        }

                    } else if (addOrsm == 1) {

                        showScanAddShopDialog(productListBean);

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


    private void loadVipDetailList(boolean isShow) {

        final Gson gson = new Gson();
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.oper = "VIP_ID";
        baoBiaoPostBean.searchStr = "" + cardId;
        // Only the first page of 30 rows is requested. The date range comes from the two date text
        // views as typed.
        baoBiaoPostBean.pageSize = "30";
        baoBiaoPostBean.nowPage = "1";
        baoBiaoPostBean.startTime = "" + txVipKssj.getText().toString();
        baoBiaoPostBean.overTime = "" + txJssj.getText().toString();
        baoBiaoPostBean.mallId = shopId;
        baoBiaoPostBean.state = "全部";
        baoBiaoPostBean.djType = "全部";
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.userId = Hawk.get("user_id", "");

        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getVipMoneyDetail);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                PayRecordReport gdListBodyBean = gson.fromJson(body, PayRecordReport.class);

                if (gdListBodyBean.items.size() > 0) {
                    // The old list object is emptied before being replaced, so anything still
                    // holding it sees it empty.
                    discountItemList.clear();
                    discountItemList = gdListBodyBean.items;

                    itemAdapter.setNewData(discountItemList);
                    itemAdapter.notifyDataSetChanged();
                    recVipYeMx.setAdapter(itemAdapter);


                } else {
                    // On an empty result the current list is cleared in place rather than
                    // replaced.
                    discountItemList.clear();

                    itemAdapter.notifyDataSetChanged();
                    recVipYeMx.setAdapter(itemAdapter);
                }


                // The summary is reset on every successful load. This report adds no total to it.
                tx_vip_buttom.setText("汇总:");


            }

            // Failures and errors show nothing and leave the list and summary unchanged.
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void loadVipBillList(boolean isShow) {

        final Gson gson = new Gson();
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.oper = "VIP_ID";
        baoBiaoPostBean.searchStr = "" + cardId;
        // Only the first page of 60 rows is requested.
        baoBiaoPostBean.pageSize = "60";
        baoBiaoPostBean.nowPage = "1";
        baoBiaoPostBean.startTime = "" + txVipKssj.getText().toString();
        baoBiaoPostBean.overTime = "" + txJssj.getText().toString();
        baoBiaoPostBean.mallId = shopId;
        baoBiaoPostBean.state = "全部";
        baoBiaoPostBean.djType = "全部";
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.userId = Hawk.get("user_id", "");

        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getVipXfDetail);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                TradeLogResponse listBodyBean = gson.fromJson(body, TradeLogResponse.class);

                if (listBodyBean.dataList.size() > 0) {
                    couponItemList.clear();
                    couponItemList = listBodyBean.dataList;

                    memberAdapter.setNewData(couponItemList);
                    memberAdapter.notifyDataSetChanged();
                    recVipYeMx.setAdapter(memberAdapter);


                } else {
                    couponItemList.clear();

                    memberAdapter.notifyDataSetChanged();
                    recVipYeMx.setAdapter(memberAdapter);
                }


                // The bare label stays when vipInfoList is null or empty. Otherwise it is replaced
                // by the total from the first entry.
                tx_vip_buttom.setText("汇总:");

                if (listBodyBean.vipInfoList != null) {
                    if (listBodyBean.vipInfoList.size() > 0) {
                        TradeLogResponse.TradeTotal totalBean = listBodyBean.vipInfoList.get(0);

                        tx_vip_buttom.setText("汇总:" + "  消费总额:" + totalBean.totalMoney);
                    }

                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    final void loadCkList(boolean isShow) {

        final Gson gson = new Gson();
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.oper = "CK_LIST";
        baoBiaoPostBean.vipId = "" + cardId;
        baoBiaoPostBean.mallId = "" + shopId;
        baoBiaoPostBean.searchStr = "" + cardId;
        baoBiaoPostBean.pageSize = "30";
        baoBiaoPostBean.nowPage = "1";
        baoBiaoPostBean.startTime = "" + txVipKssj.getText().toString();
        baoBiaoPostBean.overTime = "" + txJssj.getText().toString();
        // This overwrites the mallId set above. A null shopId is sent as is here, and the default
        // Gson drops null fields from the JSON.
        baoBiaoPostBean.mallId = shopId;
        baoBiaoPostBean.state = "全部";
        baoBiaoPostBean.djType = "全部";
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.userId = Hawk.get("user_id", "");

        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getVipOwerCk);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                ItemListResponse listBodyBean = gson.fromJson(body, ItemListResponse.class);

                if (listBodyBean.items.size() > 0) {
                    ckList.clear();
                    ckList = listBodyBean.items;

                    ckListAdapter.setNewData(ckList);
                    ckListAdapter.notifyDataSetChanged();

                } else {
                    ckList.clear();

                    ckListAdapter.notifyDataSetChanged();

                }


            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
        // This replaces any listener from an earlier call. It is set right after the request is
        // queued, so before the response, and it reads the row from the adapter's list at click
        // time.
        ckListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ItemListResponse.ItemInfo dataBean = (ItemListResponse.ItemInfo) adapter.getData().get(position);
                // Only the tx_cksy child view starts the use flow. Clicks on other children are
                // ignored.
                if (view.getId() == R.id.tx_cksy) {
                    showCardSelectDialog(dataBean.itemName, dataBean.itemId, position);
                }
            }
        });


    }


    final void useCoupon(boolean isShow, String xm_id, final int position) {

        final Gson gson = new Gson();
        ReportPostBean baoBiaoPostBean = new ReportPostBean();
        baoBiaoPostBean.vipId = "" + cardId;
        baoBiaoPostBean.mallId = "" + shopId;
        // Each call uses exactly one unit of the item.
        baoBiaoPostBean.xmNum = "1";
        baoBiaoPostBean.xmId = "" + xm_id;
        baoBiaoPostBean.searchStr = "" + cardId;
        baoBiaoPostBean.pageSize = "30";
        baoBiaoPostBean.nowPage = "1";
        baoBiaoPostBean.startTime = "" + txVipKssj.getText().toString();
        baoBiaoPostBean.overTime = "" + txJssj.getText().toString();
        baoBiaoPostBean.mallId = shopId;
        baoBiaoPostBean.state = "全部";
        baoBiaoPostBean.djType = "全部";
        baoBiaoPostBean.mhYn = "Y";
        baoBiaoPostBean.chgUserId = Hawk.get("user_id", "");

        String toJson = gson.toJson(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.ckVipUse);
        String user_ip = (String) Hawk.get("user_ip");
        // This write goes to the manager endpoint, not the query endpoint that the list reads use.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi
                ;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                showConfirmDialog("使用成功!");
                // The success dialog is already shown before this check, so it appears even when
                // the list is gone.
                if (ckList == null) {
                    return;
                }
                if (ckList.size() > 0) {
                    // position was captured when the request was sent. If the list was reloaded in
                    // the meantime, it now indexes the new list. For example, itemCount "3"
                    // becomes "2", while "1" removes the row. itemCount must parse as an integer.
                    final int xm_count = Integer.parseInt(ckList.get(position).itemCount) - 1;
                    if (xm_count > 0) {
                        ckList.get(position).itemCount = "" + xm_count;
                    } else {
                        ckList.remove(position);
                    }
                    ckListAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }


    private void loadCkDetail(boolean isShow, int dcOrTc, String ck_id) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();

        // 0 selects the CK_LIST query. Any other value selects CK_TC_LIST.
        if (dcOrTc == 0) {
            gysInfoBean.operation = "CK_LIST";
        } else {
            gysInfoBean.operation = "CK_TC_LIST";
        }

        gysInfoBean.mallId = Hawk.get("mall_id", "");
        gysInfoBean.pageSize = "40";
        gysInfoBean.nowPage = "1";
        gysInfoBean.mhYn = "Y";
        gysInfoBean.zcYn = "Y";
        gysInfoBean.searchStr = "" + ck_id;

        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getCkXmInfo);
        String user_ip = Hawk.get("user_ip", "");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                // The dialog is opened before the body is parsed, so it appears even when no rows
                // come back.
                showSalesCheckoutDialog();
                ckListBean = gson.fromJson(body, ProductPage.class);
                if (ckListBean.data != null) {
                    if (ckListBean.data.size() > 0) {
                        // The adapter is updated only when it exists and rows were returned.
                        // Otherwise it keeps whatever it held before.
                        if (ckCountAdapter != null) {

                            ckCountAdapter.setNewData(ckListBean.data);
                            ckCountAdapter.notifyDataSetChanged();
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


    private void searchCk(String search, boolean isShow) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "CK_ID";
        setPostShop.mallId = Hawk.get("mall_id", "");
        setPostShop.xmId = search;
        setPostShop.tcYn = "Y";

        Gson gson = new Gson();
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getCkXmInfo);
        String user_ip = Hawk.get("user_ip", "");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                ckListBean = gson.fromJson(body, ProductPage.class);
                // data is read without a null check here, unlike in loadCkDetail.
                if (ckListBean.data.size() > 0) {
                    final ProductPage.ProductSelect bean = ckListBean.data.get(0);
                    // The label always reads "1次" whatever the running count is.
                    countText.setText(bean.xmName + "1次");

                    // itemNameText holds the xmId of the item scanned last. Scanning the same id
                    // again raises the count, and the price becomes unit price times count. For
                    // example, salePrice "12.5" with a count of 2 gives a count of 3 and a price
                    // of 37.5. The math is float, so the shown text can carry float rounding.
                    if (bean.xmId.equals(itemNameText.getText().toString())) {
                        // ckNumView must hold an integer string here, or parseInt throws.
                        int ckNum = Integer.parseInt(ckNumView.getText().toString());
                        float price = Float.parseFloat(bean.salePrice);
                        ++ckNum;
                        price = price * ckNum;
                        ckNumView.setText("" + ckNum);
                        itemPriceText.setText("" + price);

                    } else {
                        ckNumView.setText("1");
                        itemPriceText.setText("" + bean.salePrice);

                    }


                    itemNameText.setText("" + bean.xmId);

                } else {

                    showConfirmDialog("项目不存在!");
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


    final void submitSale(String pay_way, boolean isShow) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "CK_XS";
        setPostShop.mallId = Hawk.get("mall_id", "");
        setPostShop.userMemo = "";
        setPostShop.dhId = "";
        // Item, count and price are only taken while the purchase dialog is shown
        if (dialogConfirm != null && dialogConfirm.isAdded()) {
            setPostShop.payMoney = itemPriceText.getText().toString();
            setPostShop.payWay = "" + pay_way;
            setPostShop.xmId = "" + itemNameText.getText().toString();
            setPostShop.xmNum = "" + ckNumView.getText().toString();
        }
        // The member id comes from the text shown in txVipZxId, not from cardId.
        setPostShop.vipId = "" + txVipZxId.getText().toString();
        setPostShop.payMemo = "";
        setPostShop.userId = Hawk.get("user_id", "");

        Gson gson = new Gson();
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.ckXsSave);
        String user_ip = Hawk.get("user_ip", "");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showConfirmDialog("购买成功!");
                // The owned-item list is reloaded after every successful purchase, without a
                // progress indicator, whatever state the dialog is in.
                loadCkList(false);
                if (dialogConfirm != null && dialogConfirm.isAdded()) {
                    dialogConfirm.dismiss();
                    dialogConfirm = null;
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
     * The first class returned becomes the default. selectedClassId and the shown name are set
     * together, so they always refer to the same class.
     */
    private void loadClsName(final EditText vipClsName) {

        SupplierInfoBean gysInfoBean = new SupplierInfoBean();

        if (Hawk.contains("mall_id")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                gysInfoBean.mallId = (String) Hawk.get("mall_id");
            }
        }

        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.getBaseMrData);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        // This lookup runs without a progress indicator, but its errors are still shown.
        HttpHelper.postJson(Http, postString, this, false, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                VipInfo gysClsInfoBean = gson.fromJson(body, VipInfo.class);
                if (gysClsInfoBean.vipClsInfo.size() > 0) {
                    selectedClassId = gysClsInfoBean.vipClsInfo.get(0).clsId;
                    vipClsName.setText(gysClsInfoBean.vipClsInfo.get(0).clsName);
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

}

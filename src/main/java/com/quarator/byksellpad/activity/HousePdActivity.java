/*
 * Runs a stock-count screen. It copies reference tables from the server into the local greenDAO
 * database, browses and searches products from that local copy, and posts counted quantities for
 * one open check bill to the server. initView sets the date range, stored user values, adapters
 * and the on-screen key panel, then starts a chained download in which each response requests the
 * next page or table. The last USER_INFO page, or any failure, leads to loadClsTree, which builds
 * the category bars, fills the product grid and calls showStockOrders to resume a pending bill by
 * setting checkBillNo, mallId and checkStarted. Grid taps, saving, processing and clearing require
 * checkStarted, and server replies update cartItems and the total labels in place. A second panel
 * lists bills by status and time range; listPageNo is shared by the bill list, bill detail and
 * shop picker.
 */
package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.ColorInfo;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductColorSize;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductSize;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.Size_InfoDao;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.AppUtil;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.suke.widget.SwitchButton;

import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelOrderAdapter;
import app.ui.adapter.VipCardAdapter;
import f.f.a.a.stocktake.CheckCountTableAdapter;
import f.f.a.a.stocktake.StockDiffAdapter;
import f.f.a.a.stocktake.StockDiffDetailAdapter;
import app.ui.adapter2.KeyPreviewAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.MallPage;
import app.bean.OrderIdResponse;
import app.bean.OrderListResponse;
import app.bean.StockReport;
import app.bean.StockReportResponse;
import app.model.CategoryItem;
import app.model.TableRow;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.GoodsListBean;
import app.bean2.StockProductPostBean;
import app.bean2.SupplierInfoBean;
import app.net.list.UserAccountListResponse;
import app.net.list.ColorInfoListResponse;
import app.net.list.PaymentAccountListResponse;
import app.net.list.ProductCategoryListResponse;
import app.net.list.ProductColorSizeListResponse;
import app.net.list.ProductInfoListResponse;
import app.net.list.ProductSizeListResponse;
import app.net.list.ProductUnitPriceListResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import org.greenrobot.greendao.query.QueryBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 库房盘点
 */
public class HousePdActivity extends BaseActivity {

    @BindView(R.id.home_rec_order)
    RecyclerView homeRecOrder;
    /**
     * Shows cartItems, the counted rows of the open bill. Several paths swap in a fresh
     * StockDiffDetailAdapter with an empty view when the bill has no rows, so code holding the old
     * instance no longer reaches the visible list.
     */
    private StockDiffDetailAdapter diffDetailAdapter;
    private LinearLayoutManager orderLayoutManager;
    @BindView(R.id.endtop)
    RelativeLayout endtop;
    @BindView(R.id.home_end_list1_rec)
    RecyclerView homeEndList1Rec;
    @BindView(R.id.home_end_list2_rec)
    RecyclerView homeEndList2Rec;
    @BindView(R.id.home_end_list3_rec)
    RecyclerView homeEndList3Rec;
    @BindView(R.id.refreshlayouts)
    SmartRefreshLayout refreshlayouts;
    @BindView(R.id.img_fh)
    ImageView img_fh;
    /**
     * Top-level category bar. Its data is topClasses, and its click handler is attached in
     * loadClsTree.
     */
    private TopNameAdapter clsAdapter;
    /**
     * Second category bar. It shows selectedSubClasses, whose first entry is the chosen top-level
     * category itself, followed by its children.
     */
    private TopNameEndAdapter subClsAdapter;
    @BindView(R.id.zuoshang)
    LinearLayout zuoshang;
    @BindView(R.id.key_button)
    ImageView keyButton;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;
    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.keyBord)
    RecyclerView keyBord;
    @BindView(R.id.qelQuery)
    ImageView qelQuery;
    @BindView(R.id.shop_All)
    Button shopAll;
    @BindView(R.id.shop_djcx)
    Button shop_djcx;
    @BindView(R.id.shopAllLin)
    LinearLayout shopAllLin;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;
    @BindView(R.id.tx_mall_name)
    TextView tx_mall_name;
    @BindView(R.id.tx_userywyg)
    TextView tx_userywyg;
    @BindView(R.id.tx_shopaddress)
    TextView tx_shopaddress;

    /**
     * Page counter for the product grid. Load-more raises it and category changes reset it to 1,
     * but the non-append query in loadProducts does not use it.
     */
    int pageSize=ApiConstants.pageSize;
    int pageNo=ApiConstants.defaultPage;
    int maxRows=ApiConstants.maxRows;
    /**
     * Current page of whichever table the download chain is fetching. handleSyncResponse raises it
     * once per page and sets it back to 1 when it moves to the next table or finishes the chain.
     */
    int syncPageIndex=ApiConstants.initialPage;
    /**
     * Store id used as the ckId prefix (mallId plus 01) for bill-level requests and as the store
     * filter of the bill list. It comes from Hawk in initView and is then overwritten by a pending
     * bill's master record and by the shop picker. Item edits and the detail query read mall_id
     * from Hawk instead.
     */
    private String mallId;
    /**
     * User id that postCheckOperation sends as chgUserId. It starts as the stored user_id and
     * changes when a user is picked in the employee dialog.
     */
    private String salesmanId;
    private TabSelCountAdapter shopTopAdapter;
    private ShopEndAdapter productAdapter;

    @BindView(R.id.ednLin)
    LinearLayout ednLin;
    @BindView(R.id.edhop)
    LinearLayout edhop;
    @BindView(R.id.but_gys_sel)
    Button but_gys_sel;
    @BindView(R.id.but_updata)
    Button but_updata;
    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.but_ywy)
    Button but_ywy;
    @BindView(R.id.edQueryShop)
    EditText edQueryShop;
    @BindView(R.id.lin_dj_type)
    LinearLayout lin_dj_type;
    @BindView(R.id.linJsNyr)
    LinearLayout linJsNyr;
    @BindView(R.id.clssretop)
    ClassicsHeader clssretop;
    @BindView(R.id.clsfooter)
    ClassicsFooter clsfooter;
    @BindView(R.id.cgDjCxLin)
    LinearLayout cgDjCxLin;//订单查询界面

    @BindView(R.id.refuts_djcx)
    SmartRefreshLayout refuts_djcx;//订单查询上啦刷新

    @BindView(R.id.clter_djcx)
    ClassicsFooter clter_djcx;//订单查询底部

    @BindView(R.id.rad_all)
    RadioButton rad_all;//全部
    @BindView(R.id.rad_caog)
    RadioButton rad_caog;//草稿单
    @BindView(R.id.rad_rk)
    RadioButton rad_rk;//盘点中
    @BindView(R.id.rad_chuku)
    RadioButton rad_chuku;//已处理
    @BindView(R.id.rad_zuofei)
    RadioButton rad_zuofei;//已取消
    @BindView(R.id.home_end_list_djcx)
    RecyclerView home_end_list_djcx;

    /**
     * Raw id of the top-level category last chosen in the top bar. A second-bar click leaves it
     * unchanged and changes only selectedClsId.
     */
    private String selectedClsCode = "";
    /**
     * Category whose products fill the grid. loadProducts filters on an exact Cls_id match, so
     * this must equal a stored category id.
     */
    private String selectedClsId = "";
    @BindView(R.id.home_rec_order_detial)
    RecyclerView home_rec_order_detial;
    @BindView(R.id.lin_buttom_detail)
    LinearLayout lin_buttom_detail;
    @BindView(R.id.lin_butm_detail)
    LinearLayout lin_butm_detail;
    @BindView(R.id.tx_num_pro_detail)
    TextView tx_num_pro_detail;
    @BindView(R.id.tx_total_pro_detail)
    TextView tx_total_pro_detail;
    @BindView(R.id.tx_num_size_detail)
    TextView tx_num_size_detail;
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;//关联单号
    @BindView(R.id.but_fq_qx)
    Button but_fq_qx;//发起/取消
    @BindView(R.id.but_djcx)
    Button but_djcx;//单据查询
    @BindView(R.id.but_cycl)
    Button but_cycl;//处理盘点
    @BindView(R.id.but_bccg)
    Button but_bccg;//保存草稿
    @BindView(R.id.but_deleteAll)
    Button but_deleteAll;//全部删除

    @BindView(R.id.tx_dqzt)
    TextView tx_dqzt;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.img_dqzt)
    ImageView img_dqzt;
    @BindView(R.id.tx_fh)
    TextView tx_fh;
    @BindView(R.id.tx_caog)
    TextView tx_caog;
    @BindView(R.id.tx_rk)
    TextView tx_rk;//盘点中
    @BindView(R.id.tx_chuku)
    TextView tx_chuku;//已处理
    @BindView(R.id.tx_zuofei)
    TextView tx_zuofei;//已取消
    @BindView(R.id.tx_all)
    TextView tx_all;//全部
    @BindView(R.id.moneyTk)
    Button moneyTk;
    @BindView(R.id.lin_check_xpiao)
    LinearLayout lin_check_xpiao;

    /**
     * Creator id copied from the pending bill's master record in showStockOrders.
     */
    private String masterUserId;

    private MallPage mallPage;

    private List<ProductCategory> clsList;

    /**
     * Rows of the open check bill as the server last returned them. bindOrderProducts replaces the
     * list, and postStockEdit edits it in place after DEL, ADD, EDIT and CLEAR so the view updates
     * without a reload.
     */
    private List<StockReportResponse.StockFail> cartItems=new ArrayList<>();

    /**
     * Detail rows of a bill picked in the bill list. bindCheckDetail replaces the whole list.
     */
    private List<StockReportResponse.StockDetail> detailItems=new ArrayList<>();

    private BaseCircleDialog shopSelectDialog;
    private BaseCircleDialog stockEditDialog;
    private BaseCircleDialog salesmanDialog;//营业员

    /**
     * Number of the open bill. It is set by a successful CREAT, by showStockOrders from the
     * pending master, and by the bill list buttons. CANCEL and CHECK clear it to an empty string.
     * Requests build dhId as "" plus this field, so before any assignment a null goes out as the
     * text null.
     */
    private String checkBillNo;//盘点单号
    /**
     * Set to true by both failure callbacks of syncTable.
     */
    private boolean syncFailed;
    /**
     * A single loading dialog reused for every request of the download chain. syncTable shows it,
     * and the last USER_INFO page or a failure dismisses it.
     */
    private Dialog syncDialog;
    private KeyboardPanel syncPanel;
    private BaseCircleDialog cancelCheckDialog;

    /**
     * 0 while the on-screen key panel is visible and 1 while it is hidden; each key_button click
     * flips it.
     */
    private int keyboardHidden = 0;
    /**
     * When true, the next key pressed in the quantity dialog first empties the field. A fresh
     * entry therefore replaces the text shown when the dialog opened or after the clear key.
     */
    private boolean clearOnNextInput = false;
    /**
     * True while a bill is open for counting. It gates grid taps, save, process and clear-all, and
     * it decides whether but_fq_qx starts a bill or asks to cancel one.
     */
    private boolean checkStarted = false;
    private RecyclerView topRecycler;
    private RecyclerView countRecycler;
    private SmartRefreshLayout shopRefreshLayout;
    private OrderListResponse orderListResponse;

    public HousePdActivity() {
        new ArrayList<>();
        new ArrayList<CategoryItem>() {
        };
        new ArrayList<CategoryItem>() {
        };
        new ArrayList<CategoryItem>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_pd;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Sets up views in a fixed order: labels and stored ids first, then every list's layout
     * manager and adapter, then the key panel and search field. The download chain starts last
     * because its completion calls loadClsTree, which needs clsAdapter, subClsAdapter and
     * productAdapter to exist.
     */
    @Override
    protected void initView() {
        //获取当前系统时间
        String yearInMills = DateUtil.currentDate();
        // The bill list filters by this range. If DateUtil.currentDate() returns a day D, the
        // defaults are D 00:00:01 and D 23:59:59, which cover that whole day.
        String start_time=yearInMills+" 00:00:01";
        String over_time=yearInMills+" 23:59:59";
        ed_start_time.setText(start_time);
        ed_over_time.setText(over_time);
        //获取用户默认门店
        if (Hawk.contains("shop_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("shop_name"))) {
            String shop_name = (String) Hawk.get("shop_name");
            tx_shopaddress.setText("门店:" + shop_name);
            tx_mall_name.setText("盘点门店:" + shop_name);
        }
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_name") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_name"))) {
            String area_name = (String) Hawk.get("user_name");
            tx_userywyg.setText("建单员工:" + area_name);
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            salesmanId = (String) Hawk.get("user_id");
        }
        // The product grid only pages forward. Pull-to-refresh is off, and load-more reads the
        // next slice from the local database.
        refreshlayouts.setEnableRefresh(false);
        clsfooter.setTextSizeTitle(9);
        clter_djcx.setTextSizeTitle(9);
        clssretop.setTextSizeTime(9);
        clssretop.setTextSizeTitle(9);
        refreshlayouts.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The query runs synchronously on the local database, so loading is done before
                // finishLoadMore is called. The true flag makes loadProducts append the next page
                // to normalProducts instead of replacing it.
                pageNo = pageNo + 1;
                loadProducts(selectedClsId,pageSize,pageNo,true);
                refreshlayouts.finishLoadMore(true);
            }
        });
        //订单明细
        orderLayoutManager = new LinearLayoutManager(this);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecOrder.setLayoutManager(orderLayoutManager);
        diffDetailAdapter = new StockDiffDetailAdapter(this);
        homeRecOrder.setAdapter(diffDetailAdapter);
        // Placeholder shown while the open bill has no counted rows.
        View adpnull = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "无盘点商品~");
        diffDetailAdapter.setEmptyView(adpnull);
        //详细商品
        LinearLayoutManager linearLayoutManagerDetial = new LinearLayoutManager(this);
        linearLayoutManagerDetial.setOrientation(LinearLayoutManager.VERTICAL);
        home_rec_order_detial.setLayoutManager(linearLayoutManagerDetial);
        // Adapter for a bill's detail rows. loadCheckDetail replaces it when a bill has no detail.
        checkDetailAdapter = new StockDiffAdapter(this);
        View adpnullDetial = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "无详细商品~");
        home_rec_order_detial.setAdapter(checkDetailAdapter);
        checkDetailAdapter.setEmptyView(adpnullDetial);
        //商品上分类
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList1Rec.setLayoutManager(linearLayoutManager1);
        clsAdapter = new TopNameAdapter(this);
        homeEndList1Rec.setAdapter(clsAdapter);
        //商品下分类
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(linearLayoutManager2);
        subClsAdapter = new TopNameEndAdapter(this);
        homeEndList2Rec.setAdapter(subClsAdapter);
        //商品列表
        GridLayoutManager linearLayoutManager3 = new GridLayoutManager(this, 4);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        homeEndList3Rec.setLayoutManager(linearLayoutManager3);
        productAdapter = new ShopEndAdapter(this);
        homeEndList3Rec.setAdapter(productAdapter);
        View adpnulls = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "暂无商品~");
        productAdapter.setEmptyView(adpnulls);
        //键盘设置
        LinearLayoutManager keyBorrd= new LinearLayoutManager(this);
        keyBorrd.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(keyBorrd);
        // Key panel with ten keys per row. The keys are label strings from the AppUtil arrays,
        // starting with the upper-case letter set.
        GridLayoutManager  Manager3 = new GridLayoutManager(this, 10);
        Manager3.setOrientation(LinearLayoutManager.VERTICAL);
        keyBord.setLayoutManager(Manager3);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(this);
        shop_listAdapter2.setNewData(AppUtil.upperLetterKeys);
        keyBord.setAdapter(shop_listAdapter2);
        shop_listAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The current layout is recognised only by the labels in cells 0 and 11: the pairs
                // Q/S, q/s, 1/s and 1/S. A layout matching none of the four pairs ignores both
                // switch keys. For example, a/A on the Q/S layout loads the lower-case letters,
                // and 切换 on that same layout loads the upper-case number set.
                List data = adapter.getData();
                if (view.getId() == R.id.top_english) {
                    TextView viewById = view.findViewById(R.id.top_english);
                    String text = viewById.getText().toString();
                    //大小写切换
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
                        //字母与数字切换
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
                        // 确认 repeats the text watcher's search on the current text. A leading dot
                        // searches Pro_id with the rest, so .123 finds ids containing 123. Text
                        // that NumberFormatUtil.isDigits rejects searches Pym. Digit-only text
                        // triggers nothing here, and an empty field reloads the selected category.
                        String s = edQueryShop.getText().toString();
                        //搜索
                        if (s != null && s.length() > 0) {
                            String substring1 = s.substring(0, 1);
                            if (substring1.equals(".")) {
                                String subg = s.substring(1, s.length());
                                pageNo = 1;
                                searchProducts(subg, pageSize, pageNo,false,0);
                            }else if(!NumberFormatUtil.isDigits(s)){
                                pageNo = 1;
                                searchProducts(s, pageSize, pageNo,false,1);
                            }
                        } else {
                            //查询所有
                            loadProducts(selectedClsId,pageSize,pageNo,false);
                        }
                    } else {
                        // Any other key appends its label. The resulting text change fires the
                        // watcher below, so each key press reruns the search.
                        edQueryShop.setText(edQueryShop.getText().toString() + text);
                        edQueryShop.setSelected(true);
                        String s = edQueryShop.getText().toString();
                    }
                }
            }
        });
        // Applies the search rules on every change, including programmatic setText calls. The
        // field clearing after a scan therefore reloads the selected category.
        edQueryShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                //搜索商品
                if (s1 != null && s1.length() > 0) {
                    String substring1 = s1.substring(0, 1);
                    if (substring1.equals(".")) {
                        String subg = s1.substring(1, s1.length());
                        pageNo = 1;
                        searchProducts(subg, pageSize, pageNo,false,0);
                    }else if(!NumberFormatUtil.isDigits(s1)){
                        pageNo = 1;
                        searchProducts(s1, pageSize, pageNo,false,1);
                    }
                } else {
                    //查询所有
                    loadProducts(selectedClsId,pageSize,pageNo,false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Works as a backspace: it drops the last character, which fires the text watcher again.
        qelQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edQueryShop.getText().toString();
                if (s.length() > 0) {
                    String substring = s.substring(0, s.length() - 1);
                    edQueryShop.setText(substring);
                }
            }
        });
        //盘点单列表
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        linearLayoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        home_end_list_djcx.setLayoutManager(linearLayoutManager5);
        // Bill list adapter. loadCheckOrders swaps in a new one when a fresh query returns no
        // bills, and bindCheckOrders attaches the row-button handler each time it binds.
        checkOrderAdapter = new CheckCountTableAdapter(this);
        home_end_list_djcx.setAdapter(checkOrderAdapter);

        // Starts the download chain. Control returns through syncTable callbacks and ends in
        // loadClsTree.
        syncSkZhInfo();
    }
    //刷新页码
    int listPageNo = ApiConstants.defaultPage;
    int listPageSize = ApiConstants.pageSize;

    /**
     * Wires the listeners that depend on views bound in initView: bill list paging, the two date
     * pickers, hardware ENTER lookups and the status filters.
     */
    @Override
    protected void initData() {
        //订单查询刷新
        refuts_djcx.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                listPageNo = listPageNo + 1;
                loadCheckOrders(true);
                refreshlayout.finishLoadMore(true);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listPageNo = 1;
                loadCheckOrders(false);
                refreshlayout.finishRefresh(true);
            }
        });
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
        //不使用系统输入键盘
        disableSoftKeyboard(edQueryShop);
        edQueryShop.requestFocus();
        if (Build.VERSION.SDK_INT >= 3) {
            edQueryShop.setInputType(InputType.TYPE_NULL);
        }
        edQueryShop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-up of ENTER, so one press causes one lookup. Returning
                // true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchProductById(edQueryShop.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Every status filter restarts the list at page 1. loadCheckOrders reads which radio
        // button is checked when it builds the request.
        rad_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPageNo = 1;
                loadCheckOrders(false);
            }
        });
        rad_caog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPageNo = 1;
                loadCheckOrders(false);
            }
        });
        rad_rk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPageNo = 1;
                loadCheckOrders(false);
            }
        });
        rad_chuku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPageNo = 1;
                loadCheckOrders(false);
            }
        });
        rad_zuofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPageNo = 1;
                loadCheckOrders(false);
            }
        });
        // The text labels beside the radio buttons forward taps to them, so a label tap triggers
        // the same reload as its button.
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
     * Entry point of the download chain, used at start-up and by the but_updata button. The page
     * sent is the current syncPageIndex, which a chain that reached its end leaves at 1.
     */
    private void syncSkZhInfo() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Sk_Zh_InfoDao skZhInfoDao = daoSession.getSkZhInfoDao();
        QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhInfoDao.queryBuilder();
        String datetime = "1900-02-03 04:05:21";
        skZhInfoDao.deleteAll();
        List<PaymentAccount> skZhInfos = skZhInfoQueryBuilder.list();
        if (skZhInfos.size() > 0) {
            //取出最后一次更新时间
            datetime = skZhInfos.get(skZhInfos.size() - 1).getChgTime();
        }
        // The local rows are deleted first, so the fallback literal above is sent as lastChgTime
        // and every account is downloaded again.
        syncTable("SK_ZH_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载收款账户");
    }

    /**
     * Stores one page of the table named by table_name and decides the next request. The page
     * count comes from the first item's pageCount via Integer.parseInt, so a non-numeric value
     * throws. With a page count of 3, pages 1, 2 and 3 are requested before the next table starts;
     * an empty page moves on at once. Each request sends as lastChgTime the chgTime of the last
     * row the local query returns, or a fixed fallback literal when that table is empty.
     */
    private void handleSyncResponse(String respon, String table_name, Dialog dialog) {
        Gson gson = new Gson();
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        String datetime = "1995-02-03 04:05:21";
        // Each case stores the page it just received. It then asks for the next page of the same
        // table, or, once the last page or an empty page arrives, moves on to the next table at
        // page 1. The fixed order is SK_ZH_INFO, PRO_CLS_INFO, V_MALL_PRO_INFO, COLOR_INFO,
        // SIZE_INFO, PRO_COLOR_SIZE_INFO, V_PRO_UNIT, USER_INFO. Only the last table closes the dialog and
        // builds the category tree.
        switch (table_name) {
            case "SK_ZH_INFO":{
                // Rows are written with insertOrReplaceInTx in one transaction, so a row whose key
                // already exists is replaced rather than duplicated.
                PaymentAccountListResponse sk_zhBody = gson.fromJson(respon, PaymentAccountListResponse.class);
                Sk_Zh_InfoDao skZhInfoDao = daoSession.getSkZhInfoDao();
                skZhInfoDao.insertOrReplaceInTx(sk_zhBody.items);
                QueryBuilder<PaymentAccount> skZhInfoQueryBuilder = skZhInfoDao.queryBuilder();
                List<PaymentAccount> skZhInfos = skZhInfoQueryBuilder.list();
                if (skZhInfos.size() > 0) {
                    //取出最后一次更新时间
                    datetime = skZhInfos.get(skZhInfos.size() - 1).getChgTime();
                }
                if (sk_zhBody.items.size()>0){
                    // Every item of a page carries the table's total page count, and only the
                    // first item's value is read.
                    int total_page=Integer.parseInt(sk_zhBody.items.get(0).getPageCount());
                    // Reaching the last page resets syncPageIndex before the next table's first
                    // request. Without the reset, that table would start at the wrong page.
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;
                        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
                        QueryBuilder<ProductCategory> pro_cls_infoQueryBuilder = pro_cls_infoDao.queryBuilder();
                        List<ProductCategory> pro_cls_infos = pro_cls_infoQueryBuilder.list();
                        String clstime = "1995-02-03 04:05:21";
                        if (pro_cls_infos.size() > 0) {
                            //取出最后一次更新时间
                            clstime = pro_cls_infos.get(pro_cls_infos.size() - 1).getChgTime();
                        }
                        syncTable("PRO_CLS_INFO",""+ maxRows, ""+syncPageIndex,true,""+clstime,"正在下载商品分类");
                    }else {
                        // Not yet the last page: request the next page of the same table and show
                        // progress such as 2/3 in the loading title.
                        syncPageIndex=syncPageIndex+1;
                        syncTable("SK_ZH_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载收款账户"+""+syncPageIndex+"/"+total_page);
                    }
                }else {
                    syncPageIndex=1;
                    Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
                    QueryBuilder<ProductCategory> pro_cls_infoQueryBuilder = pro_cls_infoDao.queryBuilder();
                    List<ProductCategory> pro_cls_infos = pro_cls_infoQueryBuilder.list();
                    String clstime = "1995-02-03 04:05:21";
                    if (pro_cls_infos.size() > 0) {
                        //取出最后一次更新时间
                        clstime = pro_cls_infos.get(pro_cls_infos.size() - 1).getChgTime();
                    }
                    syncTable("PRO_CLS_INFO",""+ maxRows, ""+syncPageIndex,true,""+clstime,"正在下载商品分类");
                }
            }break;
            // Categories arrive page by page. After the last one, V_MALL_PRO_INFO follows, with
            // its lastChgTime taken from the local product table.
            case "PRO_CLS_INFO":{
                ProductCategoryListResponse proClsInfoBody = gson.fromJson(respon, ProductCategoryListResponse.class);
                Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
                pro_cls_infoDao.insertOrReplaceInTx(proClsInfoBody.items);
                QueryBuilder<ProductCategory> pro_cls_infoQueryBuilder = pro_cls_infoDao.queryBuilder();
                List<ProductCategory> pro_cls_infos = pro_cls_infoQueryBuilder.list();
                if (pro_cls_infos.size() > 0) {
                    //取出最后一次更新时间
                    datetime = pro_cls_infos.get(pro_cls_infos.size() - 1).getChgTime();
                }
                if (proClsInfoBody.items.size()>0){
                    int total_page=Integer.parseInt(proClsInfoBody.items.get(0).getPageCount());
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;
                        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                        QueryBuilder<ProductInfo> pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
                        List<ProductInfo> pro_infos = pro_infoQueryBuilder.list();
                        String protime = "1995-02-03 04:05:21";
                        if (pro_infos.size() > 0) {
                            //取出最后一次更新时间
                            protime = pro_infos.get(pro_infos.size() - 1).getChgTime();
                        }
                        syncTable("V_MALL_PRO_INFO",""+ maxRows, ""+syncPageIndex,true,""+protime,"正在下载商品信息");

                    }else {
                        syncPageIndex=syncPageIndex+1;
                        syncTable("PRO_CLS_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载商品分类"+""+syncPageIndex+"/"+total_page);

                    }
                }else {
                    syncPageIndex=1;
                    V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                    QueryBuilder<ProductInfo> pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
                    List<ProductInfo> pro_infos = pro_infoQueryBuilder.list();
                    String protime = "1995-02-03 04:05:21";
                    if (pro_infos.size() > 0) {
                        //取出最后一次更新时间
                        protime = pro_infos.get(pro_infos.size() - 1).getChgTime();
                    }
                    syncTable("V_MALL_PRO_INFO",""+ maxRows, ""+syncPageIndex,true,""+protime,"正在下载商品信息");
                }
            }break;
            // Products, which feed the grid and the searches. COLOR_INFO follows them.
            case "V_MALL_PRO_INFO":{
                ProductInfoListResponse pro_infoBody = gson.fromJson(respon, ProductInfoListResponse.class);
                V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
                v_mall_pro_infoDao.insertOrReplaceInTx(pro_infoBody.items);
                QueryBuilder<ProductInfo> pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
                List<ProductInfo> pro_infos = pro_infoQueryBuilder.list();
                if (pro_infos.size() > 0) {
                    //取出最后一次更新时间
                    datetime = pro_infos.get(pro_infos.size() - 1).getChgTime();
                }
                if (pro_infoBody.items.size()>0){
                    int total_page=Integer.parseInt(pro_infoBody.items.get(0).getPageCount());
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;
                        Color_InfoDao color_infoDao = daoSession.getColorInfoDao();
                        QueryBuilder<ColorInfo> color_infoQueryBuilder = color_infoDao.queryBuilder();
                        List<ColorInfo> color_infos = color_infoQueryBuilder.list();
                        String colortime = "1995-02-03 04:05:21";
                        if (color_infos.size() > 0) {
                            //取出最后一次更新时间
                            colortime = color_infos.get(color_infos.size() - 1).getChgTime();
                        }
                        syncTable("COLOR_INFO",""+ maxRows, ""+syncPageIndex,true,""+colortime,"正在下载颜色信息");
                    }else {
                        syncPageIndex=syncPageIndex+1;
                        syncTable("V_MALL_PRO_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载商品信息"+""+syncPageIndex+"/"+total_page);
                    }
                }else {
                    syncPageIndex=1;
                    Color_InfoDao color_infoDao = daoSession.getColorInfoDao();
                    QueryBuilder<ColorInfo> color_infoQueryBuilder = color_infoDao.queryBuilder();
                    List<ColorInfo> color_infos = color_infoQueryBuilder.list();
                    String colortime = "1995-02-03 04:05:21";
                    if (color_infos.size() > 0) {
                        //取出最后一次更新时间
                        colortime = color_infos.get(color_infos.size() - 1).getChgTime();
                    }
                    syncTable("COLOR_INFO",""+ maxRows, ""+syncPageIndex,true,""+colortime,"正在下载颜色信息");
                }
            }break;
            // Colours, followed by SIZE_INFO.
            case "COLOR_INFO":{
                ColorInfoListResponse color_info = gson.fromJson(respon, ColorInfoListResponse.class);
                Color_InfoDao color_infoDao = daoSession.getColorInfoDao();
                color_infoDao.insertOrReplaceInTx(color_info.items);
                QueryBuilder<ColorInfo> color_infoQueryBuilder = color_infoDao.queryBuilder();
                List<ColorInfo> color_infos = color_infoQueryBuilder.list();
                if (color_infos.size() > 0) {
                    //取出最后一次更新时间
                    datetime = color_infos.get(color_infos.size() - 1).getChgTime();
                }
                if (color_info.items.size()>0){
                    int total_page=Integer.parseInt(color_info.items.get(0).getPageCount());
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;
                        Size_InfoDao size_infoDao = daoSession.getSizeInfoDao();
                        QueryBuilder<ProductSize> size_infoQueryBuilder = size_infoDao.queryBuilder();
                        List<ProductSize> size_infos = size_infoQueryBuilder.list();
                        String sizetime = "1995-02-03 04:05:21";
                        if (size_infos.size() > 0) {
                            //取出最后一次更新时间
                            sizetime = size_infos.get(size_infos.size() - 1).getChgTime();
                        }
                        syncTable("SIZE_INFO",""+ maxRows, ""+syncPageIndex,true,""+sizetime,"正在下载尺码信息");

                    }else {
                        syncPageIndex=syncPageIndex+1;
                        syncTable("COLOR_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载门颜色信息"+""+syncPageIndex+"/"+total_page);
                    }
                }else {
                    syncPageIndex=1;
                    Size_InfoDao size_infoDao = daoSession.getSizeInfoDao();
                    QueryBuilder<ProductSize> size_infoQueryBuilder = size_infoDao.queryBuilder();
                    List<ProductSize> size_infos = size_infoQueryBuilder.list();
                    String sizetime = "1995-02-03 04:05:21";
                    if (size_infos.size() > 0) {
                        //取出最后一次更新时间
                        sizetime = size_infos.get(size_infos.size() - 1).getChgTime();
                    }
                    syncTable("SIZE_INFO",""+ maxRows, ""+syncPageIndex,true,""+sizetime,"正在下载尺码信息");
                }
            }break;
            // Sizes, followed by PRO_COLOR_SIZE_INFO.
            case "SIZE_INFO":{
                ProductSizeListResponse size_infoBody = gson.fromJson(respon, ProductSizeListResponse.class);
                Size_InfoDao size_infoDao = daoSession.getSizeInfoDao();
                size_infoDao.insertOrReplaceInTx(size_infoBody.items);
                QueryBuilder<ProductSize> size_infoQueryBuilder = size_infoDao.queryBuilder();
                List<ProductSize> size_infos = size_infoQueryBuilder.list();
                if (size_infos.size() > 0) {
                    //取出最后一次更新时间
                    datetime = size_infos.get(size_infos.size() - 1).getChgTime();
                }
                if (size_infoBody.items.size()>0){
                    int total_page=Integer.parseInt(size_infoBody.items.get(0).getPageCount());
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;
                        Pro_Color_Size_InfoDao pro_color_size_infoDao = daoSession.getProColorSizeInfoDao();
                        QueryBuilder<ProductColorSize> pro_color_size_infoQueryBuilder = pro_color_size_infoDao.queryBuilder();
                        List<ProductColorSize> pro_color_size_infos = pro_color_size_infoQueryBuilder.list();
                        String pccsTime = "1995-02-03 04:05:21";
                        if (pro_color_size_infos.size() > 0) {
                            //取出最后一次更新时间
                            pccsTime = pro_color_size_infos.get(pro_color_size_infos.size() - 1).getChgTime();
                        }
                        syncTable("PRO_COLOR_SIZE_INFO",""+ maxRows, ""+syncPageIndex,true,""+pccsTime,"正在下载商品颜色尺码信息");

                    }else {
                        syncPageIndex=syncPageIndex+1;
                        syncTable("SIZE_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载尺码信息"+""+syncPageIndex+"/"+total_page);
                    }
                }else {
                    syncPageIndex=1;
                    Pro_Color_Size_InfoDao pro_color_size_infoDao = daoSession.getProColorSizeInfoDao();
                    QueryBuilder<ProductColorSize> pro_color_size_infoQueryBuilder = pro_color_size_infoDao.queryBuilder();
                    List<ProductColorSize> pro_color_size_infos = pro_color_size_infoQueryBuilder.list();
                    String pccsTime = "1995-02-03 04:05:21";
                    if (pro_color_size_infos.size() > 0) {
                        //取出最后一次更新时间
                        pccsTime = pro_color_size_infos.get(pro_color_size_infos.size() - 1).getChgTime();
                    }
                    syncTable("PRO_COLOR_SIZE_INFO",""+ maxRows, ""+syncPageIndex,true,""+pccsTime,"正在下载商品颜色尺码信息");
                }
            }break;
            // Colour and size combinations, followed by V_PRO_UNIT.
            case "PRO_COLOR_SIZE_INFO":{
                ProductColorSizeListResponse pro_color_size_infoBody = gson.fromJson(respon, ProductColorSizeListResponse.class);
                Pro_Color_Size_InfoDao pro_color_size_infoDao = daoSession.getProColorSizeInfoDao();
                pro_color_size_infoDao.insertOrReplaceInTx(pro_color_size_infoBody.items);
                QueryBuilder<ProductColorSize> pro_color_size_infoQueryBuilder = pro_color_size_infoDao.queryBuilder();
                List<ProductColorSize> pro_color_size_infos = pro_color_size_infoQueryBuilder.list();
                if (pro_color_size_infos.size() > 0) {
                    //取出最后一次更新时间
                    datetime = pro_color_size_infos.get(pro_color_size_infos.size() - 1).getChgTime();
                }
                if (pro_color_size_infoBody.items.size()>0){
                    int total_page=Integer.parseInt(pro_color_size_infoBody.items.get(0).getPageCount());
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;

                        V_Pro_UnitDao pro_more_unitDao = daoSession.getVProUnitDao();
                        QueryBuilder<ProductUnitPrice> pro_more_unitQueryBuilder = pro_more_unitDao.queryBuilder();
                        List<ProductUnitPrice> pro_more_units = pro_more_unitQueryBuilder.list();
                        String untip = "1995-02-03 04:05:21";
                        if (pro_more_units.size() > 0) {
                            //取出最后一次更新时间
                            untip = pro_more_units.get(pro_more_units.size() - 1).getChgTime();
                        }
                        syncTable("V_PRO_UNIT",""+ maxRows, ""+syncPageIndex,true,""+untip,"正在下载多单位");
                    }else {
                        syncPageIndex=syncPageIndex+1;
                        syncTable("PRO_COLOR_SIZE_INFO",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载颜色尺码信息"+""+syncPageIndex+"/"+total_page);
                    }
                }else {
                    syncPageIndex=1;

                    V_Pro_UnitDao pro_more_unitDao = daoSession.getVProUnitDao();
                    QueryBuilder<ProductUnitPrice> pro_more_unitQueryBuilder = pro_more_unitDao.queryBuilder();
                    List<ProductUnitPrice> pro_more_units = pro_more_unitQueryBuilder.list();
                    String untip = "1995-02-03 04:05:21";
                    if (pro_more_units.size() > 0) {
                        //取出最后一次更新时间
                        untip = pro_more_units.get(pro_more_units.size() - 1).getChgTime();
                    }
                    syncTable("V_PRO_UNIT",""+ maxRows, ""+syncPageIndex,true,""+untip,"正在下载多单位");
                }
            }break;
            // Unit prices. This is the last table requested with a local change time before
            // USER_INFO.
            case "V_PRO_UNIT":{
                ProductUnitPriceListResponse pro_more_unit = gson.fromJson(respon, ProductUnitPriceListResponse.class);
                V_Pro_UnitDao pro_more_unitDao = daoSession.getVProUnitDao();
                pro_more_unitDao.insertOrReplaceInTx(pro_more_unit.items);
                QueryBuilder<ProductUnitPrice> pro_more_unitQueryBuilder = pro_more_unitDao.queryBuilder();
                List<ProductUnitPrice> pro_more_units = pro_more_unitQueryBuilder.list();
                if (pro_more_units.size() > 0) {
                    //取出最后一次更新时间
                    datetime = pro_more_units.get(pro_more_units.size() - 1).getChgTime();
                }
                if (pro_more_unit.items.size()>0){
                    int total_page=Integer.parseInt(pro_more_unit.items.get(0).getPageCount());
                    if (syncPageIndex==total_page){
                        syncPageIndex=1;
                        // USER_INFO is emptied before its first page and requested with the fixed
                        // fallback time instead of a local chgTime, so each chain rebuilds the
                        // user table from scratch.
                        daoSession.getUserInfoDao().deleteAll();
                        syncTable("USER_INFO",""+ maxRows, ""+syncPageIndex,true,"1995-02-03 04:05:21","正在下载用户信息");
                    }else {
                        syncPageIndex=syncPageIndex+1;
                        syncTable("V_PRO_UNIT",""+ maxRows, ""+syncPageIndex,true,""+datetime,"正在下载多单位信息"+""+syncPageIndex+"/"+total_page);
                    }
                }else {
                    syncPageIndex=1;
                    daoSession.getUserInfoDao().deleteAll();
                    syncTable("USER_INFO",""+ maxRows, ""+syncPageIndex,true,"1995-02-03 04:05:21","正在下载用户信息");
                }
            }break;
            case "USER_INFO":{
                UserAccountListResponse userBody = gson.fromJson(respon, UserAccountListResponse.class);
                daoSession.getUserInfoDao().insertOrReplaceInTx(userBody.items);
                // USER_INFO continues while the current page differs from the page count. An empty
                // page or the last page ends the whole chain.
                if (userBody.items.size()>0&&syncPageIndex!=Integer.parseInt(userBody.items.get(0).getPageCount())){
                    syncPageIndex=syncPageIndex+1;
                    syncTable("USER_INFO",""+ maxRows, ""+syncPageIndex,true,"1995-02-03 04:05:21","正在下载用户信息"+syncPageIndex);
                }else {
                    syncPageIndex=1;
                    // dialog is the syncDialog passed in by syncTable. It closes only here and in
                    // the failure callbacks, so it stays up across all tables.
                    if (dialog != null&&dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The category tree is built only after all tables are stored, because
                    // loadClsTree and loadProducts read from the local database.
                    loadClsTree();
                }
            }break;
        }
    }

    //加载商品分类
    private List<ProductInfo> productList;
    /**
     * loadClsTree fills these lists without clearing them. The but_updata handler clears all three
     * before it restarts the download chain.
     */
    private List<ProductCategory> topClasses=new ArrayList<>();
    private List<ProductCategory> subClasses=new ArrayList<>();
    /**
     * Entries shown in the second bar: the chosen top-level category first, then its children.
     */
    private List<ProductCategory> selectedSubClasses=new ArrayList<>();
    /**
     * Reads all categories sorted by Asc_desc descending, then Cls_id ascending, and keeps those
     * whose state is 正常. They are split by id length: exactly four characters makes a top-level
     * category; more than four after trimming makes a child whose parent is its first four
     * characters. For example, ids 0102 and 010203 give a top-level 0102 with one child. An id
     * that is four characters or fewer only after trimming goes into neither list.
     */
    private void loadClsTree() {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        Pro_Cls_InfoDao pro_cls_infoDao = daoSession.getProClsInfoDao();
        QueryBuilder<ProductCategory> pro_cls_infoQueryBuilder = pro_cls_infoDao.queryBuilder();
        pro_cls_infoQueryBuilder.orderDesc(Pro_Cls_InfoDao.Properties.Asc_desc);
        pro_cls_infoQueryBuilder.orderAsc(Pro_Cls_InfoDao.Properties.Cls_id);
        clsList= pro_cls_infoQueryBuilder.list();
        if (clsList.size() > 0) {
            for (int i = 0; i < clsList.size(); i++) {
                if (clsList.get(i).getState().equals("正常")) {
                    //分类
                    if (clsList.get(i).getClsId().length()==4) {
                        topClasses.add(clsList.get(i));
                    } else if (clsList.get(i).getClsId().trim().length() > 4) {
                        subClasses.add(clsList.get(i));
                    }
                }
            }
        }
        // The first top-level category starts selected. Its own id goes first into
        // selectedSubClasses, so that entry in the second bar shows products filed directly under
        // the parent.
        if (topClasses.size() > 0) {
            topClasses.get(0).checked=true;
            selectedClsCode=topClasses.get(0).getClsId();
            selectedSubClasses=new ArrayList<>();
            selectedSubClasses.add(topClasses.get(0));
            // The grid filter uses the trimmed id, while selectedClsCode keeps the raw one.
            selectedClsId=topClasses.get(0).getClsId().trim();
            //选中第一个商品分类
            if (subClasses.size() > 0) {
                for (int i = 0; i < subClasses.size(); i++) {
                    if (subClasses.get(i).getClsId().trim().length() > 4) {
                        String cls_id = subClasses.get(i).getClsId().substring(0, 4);
                        // Children are matched by comparing their first four characters with the
                        // untrimmed top-level id.
                        if (cls_id.equals(topClasses.get(0).getClsId())) {
                            selectedSubClasses.add(subClasses.get(i));
                        }
                    }
                }
            }
        }
        clsAdapter.setNewData(topClasses);//上分类
        clsAdapter.notifyDataSetChanged();
        subClsAdapter.setNewData(selectedSubClasses);//下分类
        subClsAdapter.notifyDataSetChanged();
        // First grid load. The non-append branch reads only the first page, whatever pageNo holds.
        loadProducts(selectedClsId,pageSize,pageNo,false);
        // Top-bar click: only the tapped entry is marked checked (matching id and name).
        // selectedSubClasses is rebuilt as that parent plus its children, with their checked marks
        // cleared, and the grid resets to page 1 of the parent category.
        clsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                //点击上分类
                selectedSubClasses.clear();
                selectedSubClasses.add(cls_info);
                selectedClsCode=cls_info.getClsId();
                selectedClsId=cls_info.getClsId();
                if (topClasses.size()>0){
                    for (int i = 0; i <topClasses.size() ; i++) {
                        if (cls_info.getClsId().equals(topClasses.get(i).getClsId())&&cls_info.getClsName().equals(topClasses.get(i).getClsName())){
                            topClasses.get(i).checked=true;
                        }else {
                            topClasses.get(i).checked=false;
                        }
                    }
                }
                if (subClasses.size()>0){
                    for (int i = 0; i <subClasses.size() ; i++) {
                        // Every entry of subClasses is longer than four characters after trimming,
                        // so the four-character prefix exists for each one.
                        String cls_id = subClasses.get(i).getClsId().substring(0, 4);
                        if (cls_id.equals(cls_info.getClsId())) {
                            subClasses.get(i).checked=false;
                            selectedSubClasses.add(subClasses.get(i));
                        }
                    }
                }
                subClsAdapter.setNewData(selectedSubClasses);//下分类
                subClsAdapter.notifyDataSetChanged();
                pageNo = 1;
                loadProducts(selectedClsCode,pageSize,pageNo,false);
                adapter.notifyDataSetChanged();
            }
        });
        // Second-bar click: changes only selectedClsId and the checked marks in this bar. The top
        // bar and selectedClsCode stay as they were.
        subClsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ProductCategory cls_info = (ProductCategory) adapter.getData().get(position);
                //点击下分类
                selectedClsId=cls_info.getClsId();
                if (selectedSubClasses.size()>0){
                    for (int i = 0; i <selectedSubClasses.size() ; i++) {
                        if (cls_info.getClsId().equals(selectedSubClasses.get(i).getClsId())&&cls_info.getClsName().equals(selectedSubClasses.get(i).getClsName())){
                            selectedSubClasses.get(i).checked=true;
                        }else {
                            selectedSubClasses.get(i).checked=false;
                        }
                    }
                }
                pageNo = 1;
                loadProducts(selectedClsId,pageSize,pageNo,false);
                adapter.notifyDataSetChanged();
            }
        });
        // Once categories and the grid are ready, asks the server for a pending bill so that an
        // unfinished count resumes with its rows.
        showStockOrders(true,false);
    }

    //加载商品
    private List<ProductInfo> normalProducts=new ArrayList<>();
    /**
     * Non-append calls read the first page_size rows of category clsid, sorted by Asc_desc
     * descending, and replace the grid. Append calls first skip (no_page - 1) * page_size rows;
     * with 20 per page, page 3 reads rows 41 to 60. Rows whose state is not 正常 are dropped after
     * the limit, so a page can hold fewer than page_size products.
     */
    private void loadProducts(String clsid, int page_size, int no_page, boolean isrefireh) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
        if (isrefireh){
            QueryBuilder<ProductInfo> pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
            pro_infoQueryBuilder.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            pro_infoQueryBuilder.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            pro_infoQueryBuilder.offset((no_page - 1) * page_size);
            pro_infoQueryBuilder.limit(page_size);
            productList= pro_infoQueryBuilder.list();
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getState().equals("正常")) {
                        normalProducts.add(productList.get(i));
                    }
                }
            }
        }else {
            QueryBuilder<ProductInfo> pro_infoQueryBuilder =v_mall_pro_infoDao.queryBuilder();
            pro_infoQueryBuilder.where(V_mall_pro_infoDao.Properties.Cls_id.eq(clsid));
            pro_infoQueryBuilder.orderDesc(V_mall_pro_infoDao.Properties.Asc_desc);
            pro_infoQueryBuilder.limit(page_size);
            productList= pro_infoQueryBuilder.list();
            normalProducts.clear();
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getState().equals("正常")) {
                        normalProducts.add(productList.get(i));
                    }
                }
            }
        }
        // An empty result installs a new ShopEndAdapter with an empty view instead of clearing the
        // old one. That is why the click listener is bound again below.
        if (normalProducts.size() > 0) {
            productAdapter.setNewData(normalProducts);
            productAdapter.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "暂无商品~");
            productAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(productAdapter);
            productAdapter.setEmptyView(adpnull);
        }
        bindProductItemClick();
    }

    //绑定商品点击事件
    private void bindProductItemClick() {
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_ping) {
                    // Without an open bill there is no dhId to post counts to, so the tap only
                    // shows a prompt.
                    if (!checkStarted){
                        showConfirmDialog("请先发起盘点!");
                    }else {
                        ProductInfo pro_info = (ProductInfo) adapter.getData().get(position);
                        showStockEditDialog(pro_info);
                    }
                }
            }
        });
    }

    //查询商品
    private void searchProducts(String clsid, int page_size, int no_page, boolean isrefireh,int pymOrpid) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
        if (isrefireh){
            if (pymOrpid==1){
                QueryBuilder pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
                pro_infoQueryBuilder.where(V_mall_pro_infoDao.Properties.Pym.like("%"+clsid+"%"));
                pro_infoQueryBuilder.offset(page_size*no_page);
                pro_infoQueryBuilder.limit(no_page);
                productList= pro_infoQueryBuilder.list();
            }else {
                QueryBuilder pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
                pro_infoQueryBuilder.where(V_mall_pro_infoDao.Properties.Pro_id.like("%"+clsid+"%"));
                pro_infoQueryBuilder.offset(page_size*no_page);
                pro_infoQueryBuilder.limit(no_page);
                productList= pro_infoQueryBuilder.list();
            }
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getState().equals("正常")) {
                        normalProducts.add(productList.get(i));
                    }
                }
            }
        }else {
            if (pymOrpid==1){
                QueryBuilder pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder();
                pro_infoQueryBuilder.where(V_mall_pro_infoDao.Properties.Pym.like("%"+clsid+"%"));
                pro_infoQueryBuilder.limit(page_size);
                productList= pro_infoQueryBuilder.list();
            }else {
                QueryBuilder pro_infoQueryBuilder =v_mall_pro_infoDao.queryBuilder();
                pro_infoQueryBuilder.where(V_mall_pro_infoDao.Properties.Pro_id.like("%"+clsid+"%"));
                pro_infoQueryBuilder.limit(page_size);
                productList= pro_infoQueryBuilder.list();
            }
            normalProducts.clear();
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getState().equals("正常")) {
                        normalProducts.add(productList.get(i));
                    }
                }
            }
        }
        if (normalProducts.size() > 0) {
            productAdapter.setNewData(normalProducts);
            productAdapter.notifyDataSetChanged();
        } else {
            View adpnull = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "暂无商品~");
            productAdapter = new ShopEndAdapter(this);
            homeEndList3Rec.setAdapter(productAdapter);
            productAdapter.setEmptyView(adpnull);
        }
        bindProductItemClick();
    }

    /**
     * Fills the cart panel from a PDING reply. With isResOrLoad false it takes stockFails as
     * cartItems and shows the cart list in place of the detail list. The totals row is set
     * whenever a cartTotals entry exists.
     */
    private void bindOrderProducts(StockReportResponse kcPdPostBean,boolean isResOrLoad) {
        if (!isResOrLoad){
            // cartItems becomes the reply's own list object, so later in-place edits change the
            // list the adapter shows.
            cartItems=kcPdPostBean.stockFails;
            diffDetailAdapter.setNewData(cartItems);
            diffDetailAdapter.notifyDataSetChanged();
            //控制显示隐藏
            home_rec_order_detial.setVisibility(View.GONE);
            homeRecOrder.setVisibility(View.VISIBLE);
        }
        //取出各项数量
        List<StockReportResponse.StockTotal> cartTotalBean = kcPdPostBean.cartTotals;
        if (cartTotalBean != null && cartTotalBean.size() > 0) {
            // Only the first cartTotals entry is read. It carries count, lrNum and cySaleMoney for
            // the whole bill.
            StockReportResponse.StockTotal stockTotal = cartTotalBean.get(0);
            tx_num_size.setText("品数:" + stockTotal.count);
            tx_num_pro.setText("录入数:" + stockTotal.lrNum);
            tx_total_pro.setText("" +stockTotal.cySaleMoney);
        }
        // Tapping a cart row reopens the quantity dialog with a ProductInfo built from that row.
        // Only unit, name, id and stock are copied, which is all the dialog reads. This path does
        // not check checkStarted.
        diffDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockReportResponse.StockFail stockFail = (StockReportResponse.StockFail) adapter.getData().get(position);
                ProductInfo mall_pro_info=new ProductInfo();
                mall_pro_info.unit = stockFail.unit;
                mall_pro_info.proName = stockFail.proName;
                mall_pro_info.proId = stockFail.proId;
                mall_pro_info.stock = stockFail.stock;

                showStockEditDialog(mall_pro_info);
            }
        });
    }
    /**
     * Darkens the screen behind a CircleDialog at half opacity. It is called inside
     * onCreateBodyView with the dialog field, so that field must already hold the instance
     * returned by show() when the body view is built.
     */
    private void dimDialogWindow(BaseCircleDialog dloag) {
        Window window = dloag.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    //弹出商品编辑窗口
    private void showStockEditDialog(ProductInfo mall_pro_info) {
        if (stockEditDialog != null && stockEditDialog.isAdded()) {
            return;
        }
        clearOnNextInput=true;
        final CircleDialog.Builder chooseProjectDloagBuilder = new CircleDialog.Builder();
        chooseProjectDloagBuilder.setBodyView(R.layout.dloag_ed_kcpd, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(stockEditDialog);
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
                TextView ed_Money = view.findViewById(R.id.tx_shop_krsl);
                TextView tx_shopidd = view.findViewById(R.id.tx_shopidd);
                TextView tx_shopnamess = view.findViewById(R.id.tx_shopnamess);
                TextView tx_shop_stock = view.findViewById(R.id.tx_shop_stock);
                TextView but_sc = view.findViewById(R.id.but_sc);
                TextView but_updateNum = view.findViewById(R.id.but_updateNum);
                TextView but_addNum = view.findViewById(R.id.but_addNum);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_kongg);
                tx_shopnamess.setText(mall_pro_info.proName);
                tx_shopidd.setText(mall_pro_info.proId);
                // Stock and unit are joined without a separator; stock 12 with unit pcs shows as
                // 12pcs.
                tx_shop_stock.setText(mall_pro_info.stock+mall_pro_info.unit);
                but_sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StockProductPostBean setPostShop=new StockProductPostBean();
                        setPostShop.operation="DEL";
                        setPostShop.dhId=""+checkBillNo;
                        setPostShop.proId=""+tx_shopidd.getText().toString();
                        // ckId here is the stored mall_id plus 01, not mallId, so it does not
                        // follow a store picked in the shop picker.
                        setPostShop.ckId=Hawk.get("mall_id","")+"01";
                        setPostShop.chgUserId=Hawk.get("user_id","");
                        // Colour and size are fixed at 001; this dialog offers no choice of
                        // either.
                        setPostShop.colorId="001";
                        setPostShop.sizeId="001";
                        setPostShop.moreUnitProId="";
                        // DEL sends whatever quantity text is shown, without the empty check the
                        // other two actions make.
                        setPostShop.lrNum=""+ed_Money.getText().toString();
                        postStockEdit(setPostShop,true);
                    }
                });
                but_updateNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // EDIT and ADD need a quantity. An empty field only shows a prompt and
                        // posts nothing.
                        if (TextUtils.isEmpty(ed_Money.getText().toString())){
                            showConfirmDialog("请输入数量");
                            return;
                        }
                        StockProductPostBean setPostShop=new StockProductPostBean();
                        setPostShop.operation="EDIT";
                        setPostShop.dhId=""+checkBillNo;
                        setPostShop.proId=""+tx_shopidd.getText().toString();
                        setPostShop.ckId=Hawk.get("mall_id","")+"01";
                        setPostShop.chgUserId=Hawk.get("user_id","");
                        setPostShop.colorId="001";
                        setPostShop.sizeId="001";
                        setPostShop.moreUnitProId="";
                        setPostShop.lrNum=""+ed_Money.getText().toString();
                        postStockEdit(setPostShop,true);
                    }
                });
                but_addNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(ed_Money.getText().toString())){
                            showConfirmDialog("请输入数量");
                            return;
                        }
                        StockProductPostBean setPostShop=new StockProductPostBean();
                        setPostShop.operation="ADD";
                        setPostShop.dhId=""+checkBillNo;
                        setPostShop.proId=""+tx_shopidd.getText().toString();
                        setPostShop.ckId=Hawk.get("mall_id","")+"01";
                        setPostShop.chgUserId=Hawk.get("user_id","");
                        setPostShop.colorId="001";
                        setPostShop.sizeId="001";
                        setPostShop.moreUnitProId="";
                        setPostShop.lrNum=""+ed_Money.getText().toString();
                        postStockEdit(setPostShop,true);
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon dismisses the dialog and drops the reference, so the next
                        // call builds a new dialog.
                        stockEditDialog.dismiss();
                        stockEditDialog = null;
                    }
                });
                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clear key empties the field and sets clearOnNextInput again.
                        ed_Money.setText("");
                        clearOnNextInput=true;
                    }
                });
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A digit key replaces the shown text on the first press after opening or
                        // clearing, then appends. Pressing 5 then 0 gives 50, whatever the field
                        // showed before.
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_0.getText().toString());
                    }
                });
                // This key appends its label in the same way as the digit keys.
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearOnNextInput){
                            ed_Money.setText("");
                            clearOnNextInput=false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_dd.getText().toString());
                    }
                });
            }
        });
        // show() returns the dialog instance that the guard at the top and the listeners above
        // read.
        stockEditDialog = chooseProjectDloagBuilder.show(getSupportFragmentManager());
    }

    //搜索商品
    private void searchProductById(String shop_id) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao v_mall_pro_infoDao = daoSession.getVMallProInfoDao();
        QueryBuilder<ProductInfo> pro_infoQueryBuilder = v_mall_pro_infoDao.queryBuilder().where(V_mall_pro_infoDao.Properties.Pro_id.eq(shop_id.trim()));
        List<ProductInfo> mall_pro_infoList = pro_infoQueryBuilder.list();
        if (mall_pro_infoList.size() > 0) {
            if (mall_pro_infoList.get(0).getState().equals("正常")){
                showStockEditDialog(mall_pro_infoList.get(0));
            }else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            showConfirmDialog("商品不存在");
            edQueryShop.setText("");
        }
    }
    //弹出营业员选择窗口
    private void showSalesmanDialog() {
        if (salesmanDialog != null && salesmanDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder chooseProjectDloagBuilder = new CircleDialog.Builder();
        chooseProjectDloagBuilder.setBodyView(R.layout.dloag_sel_user, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(salesmanDialog);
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
                // Not focusable, so the field takes input only from the dialog's own keys.
                ed_Money.setFocusable(false);
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HousePdActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rec_sel_user.setLayoutManager(linearLayoutManager);
                VipCardAdapter table_userSelAdapter = new VipCardAdapter(HousePdActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                QueryBuilder<UserAccount> qb = user_infoDao.queryBuilder();
                // The list starts with every stored user; an empty table shows the empty view
                // instead.
                List<UserAccount> list = qb.list();
                if (list.size() > 0) {
                    table_userSelAdapter.setNewData(list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(HousePdActivity.this, R.mipmap.kong, "空空如也~");
                    table_userSelAdapter.setEmptyView(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);
                //点击关闭
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        salesmanDialog.dismiss();
                        salesmanDialog = null;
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
                //按员工编号筛选
                ed_Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filtering runs only for non-empty text, so after the clear key the list
                        // keeps its last filtered content.
                        if (s.toString().length() > 0) {
                            User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                            QueryBuilder<UserAccount> qb = user_infoDao.queryBuilder().where(User_InfoDao.Properties.User_id.like("%" + s.toString() + "%"));
                            List<UserAccount> list = qb.list();
                            table_userSelAdapter.setNewData(list);
                            table_userSelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // The confirm key runs the same User_id filter explicitly. With empty text, the
                // pattern matches every non-null user id.
                but_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        QueryBuilder<UserAccount> qb = user_infoDao.queryBuilder().where(User_InfoDao.Properties.User_id.like("%" + ed_Money.getText().toString() + "%"));
                        List<UserAccount> list = qb.list();
                        table_userSelAdapter.setNewData(list);
                        table_userSelAdapter.notifyDataSetChanged();
                    }
                });

                table_userSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UserAccount user_info = (UserAccount) adapter.getData().get(position);
                        tx_userywyg.setText("建单员工:" + user_info.getUserName());
                        salesmanId=""+user_info.getUserId();

                        salesmanDialog.dismiss();
                        salesmanDialog = null;
                    }
                });
            }
        });
        salesmanDialog = chooseProjectDloagBuilder.show(getSupportFragmentManager());
    }
    /**
     * Stops the soft keyboard from opening when the field gets focus. It calls
     * setShowSoftInputOnFocus and then setSoftInputShownOnFocus by reflection, each in its own
     * try. Any exception, such as a missing method, is swallowed, so where neither method exists
     * this has no effect.
     */
    public void disableSoftKeyboard(EditText edQueryShops) {
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Class<EditText> cls = EditText.class;
                Method method = cls.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                method.setAccessible(true);
                method.invoke(edQueryShops, new Object[]{false});
            } catch (Exception e) {
            }
            try {
                Class<EditText> cls2 = EditText.class;
                Method method2 = cls2.getMethod("setSoftInputShownOnFocus", new Class[]{Boolean.TYPE});
                method2.setAccessible(true);
                method2.invoke(edQueryShops, new Object[]{false});
            } catch (Exception e2) {
            }
        } else if (Build.VERSION.SDK_INT >= 3) {
            edQueryShops.setInputType(InputType.TYPE_NULL);
        }
    }

    //弹出日期时间选择器
    public void showDatePicker(TextView timein) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1,1);

        Calendar endDate = Calendar.getInstance();
        Calendar endDate2 = Calendar.getInstance();

        endDate.set(DateUtil.currentYear(), DateUtil.currentMonth(),DateUtil.currentDayOfMonth());
        endDate2.set(2121, 12,30);

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long data= date.getTime();
                String day = DateUtil.formatDateTime(data);
                timein.setText(day);
                listPageNo = 1;
                loadCheckOrders(false);
            }
        });
        // All six wheels from year to second are shown, with cyclic scrolling and no dismissal by
        // an outside tap.
        builder.setType(new boolean[]{true, true, true, true, true, true});
        builder.setCancelText("取消");
        builder.setCancelColor(Color.parseColor("#333333"));
        builder.setSubCalSize(12);
        builder.setSubmitText("确定");
        builder.setSubmitColor(Color.parseColor("#D51B1B"));
        builder.setContentTextSize(14);
        builder.setTitleSize(12);
        builder.setTitleBgColor(Color.parseColor("#D2D9EB"));
        builder.setTitleText("请选择日期");
        builder.isCyclic(true);
        builder.setOutSideCancelable(false);
        // The wheel opens at endDate (today), while the selectable range runs from startDate to
        // endDate2.
        builder.setDate(endDate);
        builder.setRangDate(startDate, endDate2);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.build().show();
    }


    //同步基础数据表
    private void syncTable(String table_name, String page_size,String no_page,boolean isShow, String tim,String title) {
        // The loading dialog is created once and reused. Later calls only reshow it and change its
        // title through the static KeyboardPanel.setLoadingTitle.
        if (syncDialog != null) {
            if (!syncDialog.isShowing()) {
                syncDialog.show();
            }
        } else {
            syncPanel = new KeyboardPanel();
            // createLoadingDialog gets the title of the first request; later titles go through
            // setLoadingTitle.
            syncDialog = syncPanel.createLoadingDialog(HousePdActivity.this, title);
            syncDialog.show();
        }
        if (syncPanel != null) {
            KeyboardPanel.setLoadingTitle(title);
        }
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName=table_name;
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.pageSize= page_size;
        gysInfoBean.nowPage=no_page;
        gysInfoBean.lastChgTime=tim;
        Gson gson=new Gson();
        String json=gson.toJson(gysInfoBean);
        String param = BaseApp.encryptPostBody(json, ApiConstants.getBaseData);
        String user_ip = (String) Hawk.get("user_ip");
        // The endpoint puts the stored user_ip between the fixed prefix and port suffix, so
        // user_ip must be saved before any sync.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, param, HousePdActivity.this,isShow,title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String respon) {
                //取出返回数据
                handleSyncResponse(respon, table_name, syncDialog);
            }
            // On either kind of failure the chain stops where it is. The dialog closes, syncFailed
            // is set, and loadClsTree builds the bars from whatever the local tables already hold
            // before the error is shown. syncPageIndex keeps the number of the failed page.
            @Override
            public void onFailure(String error) {
                if (syncDialog != null&&syncDialog.isShowing()) {
                    syncDialog.dismiss();syncDialog.cancel();
                }
                syncFailed = true;
                loadClsTree();
                showConfirmDialog(error);
            }
            @Override
            public void onError(String error) {
                if (syncDialog != null&&syncDialog.isShowing()) {
                    syncDialog.dismiss();syncDialog.cancel();
                }
                syncFailed = true;
                loadClsTree();
                showConfirmDialog(error);
            }
        });


    }

    /**
     * Click handler for the bound buttons. The cases that act on a bill check checkStarted first.
     */
    @OnClick({R.id.but_updata, R.id.but_ywy, R.id.img_fh, R.id.key_button, R.id.shop_All, R.id.shop_djcx,
            R.id.but_djcx, R.id.but_gys_sel, R.id.but_bccg, R.id.but_cycl, R.id.moneyTk, R.id.but_deleteAll,R.id.tx_fh,
            R.id.but_fq_qx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_updata:
                //重新同步商品资料
                topClasses.clear();
                subClasses.clear();
                selectedSubClasses.clear();
                syncSkZhInfo();
                break;
            case R.id.but_ywy:
                //选择营业员
                showSalesmanDialog();
                break;
            case R.id.img_fh:
                finish();
                break;
            case R.id.shop_All:
                // Switching back to the product panel keeps an open bill's cart. Without an open
                // bill, it clears the bill number label and the cart rows.
                if (!checkStarted){
                    tx_bd_dh.setText("");
                    cartItems.clear();
                    diffDetailAdapter.notifyDataSetChanged();
                }
                lin_dj_type.setVisibility(View.GONE);
                home_rec_order_detial.setVisibility(View.GONE);
                lin_butm_detail.setVisibility(View.VISIBLE);
                lin_buttom_detail.setVisibility(View.GONE);
                homeRecOrder.setVisibility(View.VISIBLE);

                // Makes the search field editable and focused again, so hardware key events reach
                // its key listener.
                edQueryShop.setEnabled(true);
                edQueryShop.setFocusable(true);
                //设置成可以编辑状态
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
                //订单查询状态
                ed_djcx.setEnabled(true);

                shopAll.setTextColor(Color.parseColor("#333333"));
                shop_djcx.setTextColor(Color.parseColor("#FF6700"));

                cgDjCxLin.setVisibility(View.VISIBLE);
                shopAllLin.setVisibility(View.GONE);
                listPageNo = 1;
                // Opening the bill panel fixes the list page size at 30 and loads page 1. The shop
                // picker later reuses this listPageSize.
                listPageSize = 30;
                loadCheckOrders(false);
                break;

            case R.id.but_gys_sel:
                //选择门店
                listPageNo = 1;
                // Arguments: mhYn Y, clsId 00, the shared page size, page 1, loading indicator
                // shown, and replace rather than append.
                loadShopList(true,"00",""+listPageSize,""+listPageNo,true,false);
                break;
            case R.id.but_djcx:
                listPageSize=30;
                listPageNo = 1;
                loadCheckOrders(false);
                break;
            case R.id.but_bccg:
                if (!checkStarted){
                    showConfirmDialog("请先发起盘点!");
                }else {
                    postCheckOperation("SAVE",null);
                }
                break;
            case R.id.but_cycl:
                if (!checkStarted){
                    showConfirmDialog("请先发起盘点!");
                }else {
                    showCheckDialog();
                }
                break;
            case R.id.key_button:
                // Toggles the on-screen key panel; keyboardHidden remembers the state for the next
                // press.
                if (keyboardHidden==0){
                    keyBord.setVisibility(View.GONE);
                    keyboardHidden=1;
                }else {
                    keyBord.setVisibility(View.VISIBLE);
                    keyboardHidden=0;
                }
                break;
            case R.id.tx_fh:
                finish();
                break;
            case R.id.but_deleteAll:
                if (!checkStarted){
                    showConfirmDialog("请先发起盘点!");
                }else {
                    // CLEAR removes every counted row of the open bill on the server; proId and
                    // lrNum are sent empty.
                    StockProductPostBean setPostShop=new StockProductPostBean();
                    setPostShop.operation="CLEAR";
                    setPostShop.dhId=""+checkBillNo;
                    setPostShop.proId="";
                    setPostShop.ckId=Hawk.get("mall_id","")+"01";
                    setPostShop.chgUserId=Hawk.get("user_id","");
                    setPostShop.colorId="001";
                    setPostShop.sizeId="001";
                    setPostShop.moreUnitProId="";
                    setPostShop.lrNum="";
                    postStockEdit(setPostShop,true);
                }
                break;
            case R.id.but_fq_qx:
                // With an open bill, this button asks for confirmation before cancelling it.
                if (checkStarted){
                    showCancelCheckDialog();
                }else {
                    // checkStarted and the button text change only when CREAT succeeds with an
                    // orderId. Until then, product taps still ask for a check to be started.
                    postCheckOperation("CREAT",null);
                }
                break;
        }
    }

    /**
     * Confirmation dialog for cancelling the open bill; it cannot be dismissed by an outside tap.
     * Confirming posts CANCEL and closes the dialog at once without waiting for the reply.
     * checkStarted and the labels are reset only when postStockOperation reports success.
     */
    private void showCancelCheckDialog() {
        if (cancelCheckDialog != null && cancelCheckDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder chooseProjectDloagBuilder = new CircleDialog.Builder();
        chooseProjectDloagBuilder.setCancelable(false);
        chooseProjectDloagBuilder.setBodyView(R.layout.dloag_cksy, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(cancelCheckDialog);
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView del_tx = view.findViewById(R.id.del_tx);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                del_tx.setText("是否取消本次盘点?取消后将不改变系统库存!");
                Button tx_yes = view.findViewById(R.id.tx_yes);
                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postCheckOperation("CANCEL",null);
                        if (cancelCheckDialog.isAdded() && cancelCheckDialog != null) {
                            cancelCheckDialog.dismiss();
                            cancelCheckDialog = null;
                        }
                    }
                });
                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelCheckDialog.isAdded() && cancelCheckDialog != null) {
                            cancelCheckDialog.dismiss();
                            cancelCheckDialog = null;
                        }
                    }
                });
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelCheckDialog.isAdded() && cancelCheckDialog != null) {
                            cancelCheckDialog.dismiss();
                            cancelCheckDialog = null;
                        }
                    }
                });
            }
        });
        cancelCheckDialog = chooseProjectDloagBuilder.show(getSupportFragmentManager());
    }

    /**
     * CHECK uses the bean that showCheckDialog built with the user's memo and zero choice. CREAT,
     * SAVE and CANCEL each get a new bean with the open bill number, mallId plus 01, salesmanId as
     * chgUserId, empty memos and zeroYn Y.
     */
    private void postCheckOperation(String oper, StockProductPostBean setPostShops) {

        if (oper.equals("CHECK")){
            postStockOperation(setPostShops,true);
        }else {
            StockProductPostBean setPostShop=new StockProductPostBean();
            setPostShop.operation=oper;
            setPostShop.dhId=""+checkBillNo;
            setPostShop.ckId=mallId+"01";
            setPostShop.chgUserId=salesmanId;
            setPostShop.cancelMemo="";
            setPostShop.cyclMemo="";
            setPostShop.creatMemo="";
            setPostShop.zeroYn="Y";
            setPostShop.imgUrl="";
            postStockOperation(setPostShop,true);
        }
    }

    /**
     * Posts one item-level change (DEL, EDIT, ADD or CLEAR) to stockOperateApi and mirrors the
     * result locally. The three total labels come from the reply, with 0 shown for any empty
     * field. cartItems is then adjusted for the operation, so the list matches without a full
     * reload.
     */
    private void postStockEdit(StockProductPostBean setPostShop,boolean isShow) {
        Gson gson=new Gson();
        String json=gson.toJson(setPostShop);
        String param = BaseApp.encryptPostBody(json, ApiConstants.stockEditAction);
        String user_ip = Hawk.get("user_ip","");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.stockOperateApi;
        HttpHelper.postJson(Http, param,this, isShow,new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String respon) {
                StockReport bodyBean = gson.fromJson(respon, StockReport.class);
                if (TextUtils.isEmpty(bodyBean.tCount)){
                    tx_num_size.setText("品数:"+0);
                }else {
                    tx_num_size.setText("品数:"+bodyBean.tCount);
                }
                if (TextUtils.isEmpty(bodyBean.tLrNum)){
                    tx_num_pro.setText("录入数:"+0);
                }else {
                    tx_num_pro.setText("录入数:"+bodyBean.tLrNum);
                }
                if (TextUtils.isEmpty(bodyBean.tCySaleMoney)){
                    tx_total_pro.setText(""+0);
                }else {
                    tx_total_pro.setText(""+bodyBean.tCySaleMoney);
                }
                // DEL drops the cart rows whose proId matches the posted id.
                if (setPostShop.operation.equals("DEL")){
                    //删除商品
                    if (cartItems.size()>0){
                        for (int i = 0; i <cartItems.size() ; i++) {
                            if (cartItems.get(i).proId.equals(""+setPostShop.proId)){
                                cartItems.remove(i);
                            }
                        }
                    }
                    diffDetailAdapter.notifyDataSetChanged();
                }
                // ADD and EDIT copy lrNum, cyNum and cySaleMoney from the first pdedData entry
                // into the matching cart row. If the product was not yet in the cart, the whole
                // bill is fetched again with showStockOrders so the new row appears.
                if (setPostShop.operation.equals("ADD")||setPostShop.operation.equals("EDIT")){
                    if (bodyBean.pdedData.size()>0){
                        boolean cunzai=false;
                        if (cartItems.size()>0){
                            for (int i = 0; i <cartItems.size() ; i++) {
                                if (cartItems.get(i).proId.equals(""+setPostShop.proId)){
                                    cunzai=true;
                                    cartItems.get(i).lrNum=bodyBean.pdedData.get(0).lrNum;
                                    cartItems.get(i).cyNum=bodyBean.pdedData.get(0).cyNum;
                                    cartItems.get(i).cySaleMoney=bodyBean.pdedData.get(0).cySaleMoney;

                                }
                            }
                        }
                        diffDetailAdapter.notifyDataSetChanged();
                        if (!cunzai){
                            showStockOrders(false,false);
                        }
                    }
                }

                if (setPostShop.operation.equals("CLEAR")){
                    tx_num_size.setText("品数:"+0);
                    tx_num_pro.setText("录入数:"+0);
                    tx_total_pro.setText("0.00");
                    cartItems.clear();
                    diffDetailAdapter.notifyDataSetChanged();
                }
                // The quantity dialog closes only on success. Both failure callbacks are empty, so
                // after a failure the dialog stays open and this code shows no message.
                if (stockEditDialog != null && stockEditDialog.isAdded()) {
                    stockEditDialog.dismiss();
                    stockEditDialog = null;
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
     * Posts a bill-level operation to stockOperateApi, using the stockCheckAction key, and applies
     * its effect to the screen state. Failures show the error text.
     */
    private void postStockOperation(StockProductPostBean setPostShop,boolean isShow) {
        Gson gson=new Gson();
        String json=gson.toJson(setPostShop);
        String param = BaseApp.encryptPostBody(json, ApiConstants.stockCheckAction);
        String user_ip = Hawk.get("user_ip","");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.stockOperateApi;
        HttpHelper.postJson(Http, param,this, isShow,new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String respon) {
                OrderIdResponse kcPdPostBean = gson.fromJson(respon, OrderIdResponse.class);
                if (setPostShop.operation.equals("CREAT")){
                    // CREAT opens a bill only when the reply carries an orderId. With an empty
                    // one, checkStarted stays false and nothing else changes.
                    if (!TextUtils.isEmpty(kcPdPostBean.orderId)){
                        tx_bd_dh.setText(kcPdPostBean.orderId);
                        checkBillNo=kcPdPostBean.orderId;
                        checkStarted=true;
                        but_fq_qx.setText("取消盘点");
                    }
                }else if (setPostShop.operation.equals("CANCEL")){
                    checkStarted=false;
                    but_fq_qx.setText("发起盘点");
                    checkBillNo="";
                    tx_bd_dh.setText("");
                    cartItems.clear();
                    diffDetailAdapter.notifyDataSetChanged();
                }else if (setPostShop.operation.equals("SAVE")){
                    showConfirmDialog("保存草稿成功!");
                    showStockOrders(false,false);
                }else if (setPostShop.operation.equals("CHECK")){
                    tx_num_pro.setText("录入数:"+0);
                    tx_num_size.setText("品数:"+0);
                    tx_total_pro.setText("0");
                    cartItems.clear();
                    checkStarted=false;
                    but_fq_qx.setText("发起盘点");
                    checkBillNo="";
                    tx_bd_dh.setText("");

                    View adpnull = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "无盘点商品~");
                    // The old adapter is replaced rather than cleared; the new one holds no data
                    // until bindOrderProducts gives it a list.
                    diffDetailAdapter = new StockDiffDetailAdapter(HousePdActivity.this);
                    homeRecOrder.setAdapter(diffDetailAdapter);
                    diffDetailAdapter.setEmptyView(adpnull);
                    if (checkDialog != null && checkDialog.isAdded()) {
                        checkDialog.dismiss();
                        checkDialog = null;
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

    //查询盘点商品
    private void showStockOrders(boolean isShow,boolean isResOrLoad) {
        StockProductPostBean setPostShop=new StockProductPostBean();
        setPostShop.operation="PDING";
        setPostShop.dhId=""+checkBillNo;
        setPostShop.ckId=mallId+"01";
        setPostShop.chgUserId=Hawk.get("user_id","");
        setPostShop.cancelMemo="";
        setPostShop.cyclMemo="";
        setPostShop.creatMemo="";
        setPostShop.zeroYn="Y";
        setPostShop.pageSize="30";
        setPostShop.nowPage="1";
        setPostShop.imgUrl="";
        Gson gson=new Gson();
        String json=gson.toJson(setPostShop);
        String param = BaseApp.encryptPostBody(json, ApiConstants.stockPendingAction);
        String user_ip = Hawk.get("user_ip","");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.stockCheckApi;
        HttpHelper.postJson(Http, param,this, isShow,new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String respon) {
                StockReportResponse kcPdPostBean = gson.fromJson(respon, StockReportResponse.class);
                List<StockReportResponse.StockMaster> masters=kcPdPostBean.masters;
                if (masters!=null&&masters.size()>0){
                    StockReportResponse.StockMaster stockMaster = masters.get(0);
                    checkBillNo=stockMaster.dhId;
                    tx_bd_dh.setText(""+checkBillNo);
                    // The bill's own store replaces mallId, so later bill-level requests carry
                    // that store's ckId.
                    mallId=stockMaster.mallId;
                    tx_mall_name.setText("盘点门店:"+stockMaster.mallName);
                    masterUserId=stockMaster.chgUserId;
                    tx_userywyg.setText("建单员工:"+stockMaster.chgUserName);

                    // A master record means the server already has a bill in counting, so the
                    // screen switches to counting mode.
                    checkStarted=true;
                    but_fq_qx.setText("取消盘点");
                }else {
                    tx_bd_dh.setText("");
                    checkStarted=false;
                    cartItems.clear();
                    diffDetailAdapter.notifyDataSetChanged();
                    but_fq_qx.setText("发起盘点");
                }
                // Rows are bound only when the reply contains some; in that case bindOrderProducts
                // also sets the totals row.
                List<StockReportResponse.StockFail> fails=kcPdPostBean.stockFails;
                if (fails!=null&&fails.size()>0){
                    bindOrderProducts(kcPdPostBean, isResOrLoad);
                }else {
                    tx_num_pro.setText("录入数:"+0);
                    tx_num_size.setText("品数:"+0);
                    tx_total_pro.setText("0");
                    cartItems.clear();
                    View adpnull = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "无盘点商品~");
                    diffDetailAdapter = new StockDiffDetailAdapter(HousePdActivity.this);
                    homeRecOrder.setAdapter(diffDetailAdapter);
                    diffDetailAdapter.setEmptyView(adpnull);
                }
            }
            @Override
            public void onFailure(String error) {
                tx_bd_dh.setText("");
                checkStarted=false;
                but_fq_qx.setText("发起盘点");
                cartItems.clear();
                View adpnull = EmptyViewFactory.createSmallEmptyView(HousePdActivity.this, R.mipmap.cgnull, "无盘点商品~");
                diffDetailAdapter = new StockDiffDetailAdapter(HousePdActivity.this);
                homeRecOrder.setAdapter(diffDetailAdapter);
                diffDetailAdapter.setEmptyView(adpnull);
            }
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Processing dialog. postStockOperation dismisses it after a successful CHECK.
     */
    private BaseCircleDialog checkDialog;

    //弹出店铺选择窗口
    private void showShopSelectDialog(MallPage employBodyBean) {
        if (shopSelectDialog != null && shopSelectDialog.isAdded()) {
            return;
        }
        // The header row is added in the initializer of an anonymous ArrayList subclass, which is
        // cast through a raw List.
        List<TableRow> beanListywyg = (List<TableRow>) (List) new ArrayList<TableRow>() {
            {
                add(new TableRow(0L, "状态", "门店名称", "门店编码",
                        "手机号码", "", "", "", ""));
            }
        };
        final CircleDialog.Builder chooseProjectDloagBuilder = new CircleDialog.Builder();
        chooseProjectDloagBuilder.setCancelable(false);
        chooseProjectDloagBuilder.setBodyView(R.layout.dloag_selywyg, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(shopSelectDialog);
                // The picker's views are kept in fields, so the paging listener below can reach
                // the refresh layout.
                topRecycler = view.findViewById(R.id.rec_top);
                countRecycler = view.findViewById(R.id.rec_count);
                shopRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayoutspp);
                ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
                topRecycler.setLayoutManager(new LinearLayoutManager(HousePdActivity.this, LinearLayoutManager.VERTICAL, false));
                shopTopAdapter = new TabSelCountAdapter(HousePdActivity.this);
                shopTopAdapter.setNewData(beanListywyg);
                topRecycler.setAdapter(shopTopAdapter);
                //门店列表
                countRecycler.setLayoutManager(new LinearLayoutManager(HousePdActivity.this, LinearLayoutManager.VERTICAL, false));
                shopOrderAdapter = new TabSelOrderAdapter(HousePdActivity.this);
                countRecycler.setAdapter(shopOrderAdapter);
                // The first page is bound in replace mode.
                if (employBodyBean.data.size() > 0) {
                    bindShopList(employBodyBean, false);
                }

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        shopSelectDialog.dismiss();
                        shopSelectDialog = null;
                    }
                });
                shopRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Load-more requests the next store page without the loading indicator and
                        // appends it; refresh reloads page 1 and replaces the list.
                        listPageNo = listPageNo + 1;
                        loadShopList(true,"00",""+listPageSize,""+listPageNo,false,true);
                        shopRefreshLayout.finishLoadMore(true);
                    }
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        listPageNo = 1;
                        loadShopList(true,"00",""+listPageSize,""+listPageNo,false,false);
                        shopRefreshLayout.finishRefresh(true);
                    }
                });
                shopOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MallPage.MallRecord employBodyBean1 = (MallPage.MallRecord) adapter.getData().get(position);
                        // Picking a shop changes only mallId and the labels; the running bill and
                        // the cart are untouched. mallId then filters the check-bill list and names the counted store.
                        mallId = employBodyBean1.mallId;
                        tx_shopaddress.setText("门店:" + employBodyBean1.mallName);
                        tx_mall_name.setText("盘点门店:" + employBodyBean1.mallName);

                        shopSelectDialog.dismiss();
                        shopSelectDialog = null;
                    }
                });
            }
        });
        shopSelectDialog = chooseProjectDloagBuilder.show(getSupportFragmentManager());
    }
    private TabSelOrderAdapter shopOrderAdapter;
    /**
     * Stores shown in the picker. In replace mode it becomes the reply's own list, which later
     * appends then extend.
     */
    private List<MallPage.MallRecord> shopItems = new ArrayList<>();
    //绑定店铺资料
    private void bindShopList(MallPage mallpage, boolean isRefsload) {
        if (isRefsload){
            for (int i = 0; i <mallpage.data.size() ; i++) {
                shopItems.add(mallpage.data.get(i));
            }
        }else {
            shopItems=new ArrayList<>();
            shopItems=mallpage.data;
        }
        shopOrderAdapter.setNewData(shopItems);
        shopOrderAdapter.notifyDataSetChanged();
    }

    //加载门店信息
    private void loadShopList(boolean mh_yn,String cls_id,String page_size,String now_page,boolean isShow,boolean isResLoad) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation="MALL_LIST";
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr="";
        gysInfoBean.clsId= cls_id;
        gysInfoBean.pageSize= page_size;
        gysInfoBean.nowPage=now_page;
        if (mh_yn){
            gysInfoBean.mhYn="Y";
        }else {
            gysInfoBean.mhYn="N";
        }
        gysInfoBean.zcYn="Y";
        Gson gson=new Gson();
        String json=gson.toJson(gysInfoBean);
        String param = BaseApp.encryptPostBody(json, ApiConstants.mallListAction);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, param, HousePdActivity.this,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String respon) {
                //取出返回数据
                mallPage = gson.fromJson(respon, MallPage.class);
                if (mallPage.data.size() > 0) {
                    // isAdded tells whether the picker is showing, which decides between updating
                    // it and opening it.
                    if (shopSelectDialog != null && shopSelectDialog.isAdded()) {
                        bindShopList(mallPage, isResLoad);
                    } else {
                        showShopSelectDialog(mallPage);
                    }
                } else {
                    showConfirmDialog("无门店数据!");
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

    //点击处理
    private void showCheckDialog() {
        if (checkDialog != null && checkDialog.isAdded()) {
            return;
        }
        final CircleDialog.Builder chooseProjectDloagBuilder = new CircleDialog.Builder();
        chooseProjectDloagBuilder.setCancelable(false);
        chooseProjectDloagBuilder.setBodyView(R.layout.dloag_item_cycl, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                dimDialogWindow(checkDialog);
                ImageView img_finishDloag = view.findViewById(R.id.img_finishDloag);
                TextView tx_chuli = view.findViewById(R.id.tx_chuli);
                TextView tx_quxiao = view.findViewById(R.id.tx_quxiao);
                EditText ed_srk = view.findViewById(R.id.ed_srk);
                CheckBox ck_qbql = view.findViewById(R.id.ck_qbql);
                img_finishDloag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkDialog.dismiss();
                        checkDialog = null;
                    }
                });
                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkDialog.dismiss();
                        checkDialog = null;
                    }
                });
                tx_chuli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StockProductPostBean setPostShop=new StockProductPostBean();
                        setPostShop.operation="CHECK";
                        setPostShop.dhId=""+checkBillNo;
                        setPostShop.ckId=mallId+"01";
                        setPostShop.chgUserId=Hawk.get("user_id","");
                        setPostShop.cancelMemo="";
                        setPostShop.cyclMemo=""+ed_srk.getText().toString();
                        setPostShop.creatMemo="";
                        if (ck_qbql.isChecked()){
                            setPostShop.zeroYn="Y";
                        }else {
                            setPostShop.zeroYn="N";
                        }
                        setPostShop.imgUrl="";
                        postCheckOperation("CHECK",setPostShop);
                    }
                });
            }
        });
        checkDialog = chooseProjectDloagBuilder.show(getSupportFragmentManager());
    }

    //查询盘点单
    private void loadCheckOrders(boolean isResOrLoad) {
        Gson gson = new Gson();
        GoodsListBean gdListBean=new GoodsListBean();
        gdListBean.oper="TRADE_LIST";
        gdListBean.userId=Hawk.get("user_id","");
        gdListBean.searchStr=""+ed_djcx.getText().toString();
        gdListBean.mallId=mallId;
        if (rad_all.isChecked()){
            // The state labels sent follow the radio buttons: all, draft, counting, processed and
            // cancelled.
            gdListBean.state="全部";
        }else if (rad_caog.isChecked()){
            gdListBean.state="草稿单";
        }else if (rad_rk.isChecked()){
            gdListBean.state="盘点中";
        }else if (rad_chuku.isChecked()){
            gdListBean.state="已处理";
        }else if (rad_zuofei.isChecked()){
            gdListBean.state="已取消";
        }
        gdListBean.startTime=ed_start_time.getText().toString();
        gdListBean.overTime=ed_over_time.getText().toString();
        gdListBean.pageSize=""+listPageSize;
        gdListBean.nowPage=""+listPageNo;
        gdListBean.mhYn="Y";
        String json=gson.toJson(gdListBean);
        //请求网络
        String param = BaseApp.encryptPostBody(json, ApiConstants.stockQueryAction);
        String user_ip = Hawk.get("user_ip","");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, param,this, true,new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String respon) {
                orderListResponse = gson.fromJson(respon, OrderListResponse.class);
                if (orderListResponse.orders.size() > 0) {
                    bindCheckOrders(orderListResponse,isResOrLoad);
                    if (isResOrLoad) {//当为上拉加载时，判断是否已到底部
                        // tpValue on the first order is read as the total page count. Once
                        // listPageNo reaches it, the page number is clamped and the footer shows
                        // no more data; with 3 pages, loading page 3 stops further load-more. A
                        // non-numeric tpValue makes parseInt throw.
                        int tp = Integer.parseInt(orderListResponse.orders.get(0).tpValue);
                        if (listPageNo >= tp) {
                            listPageNo = tp;
                            refuts_djcx.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty load-more page only ends paging. An empty fresh query installs a
                    // new adapter with the empty view.
                    if (isResOrLoad){
                        refuts_djcx.finishLoadMoreWithNoMoreData();
                        refuts_djcx.finishLoadMore(true);
                    }else {
                        View adpnull = EmptyViewFactory.createEmptyView(HousePdActivity.this,R.mipmap.kong,
                                getString(R.string.this_no_gysfl));
                        checkOrderAdapter = new CheckCountTableAdapter(HousePdActivity.this);
                        home_end_list_djcx.setAdapter(checkOrderAdapter);
                        checkOrderAdapter.setEmptyView(adpnull);
                    }
                }
            }
            @Override
            public void onFailure(String error) {
                // A failed load-more steps listPageNo back, so the next attempt asks for the same
                // page.
                if (isResOrLoad) {
                    listPageNo = listPageNo - 1;
                }
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                if (isResOrLoad) {
                    listPageNo = listPageNo - 1;
                }
                showConfirmDialog(error);
            }
        });
    }
    /**
     * Bills shown in the list. In replace mode it becomes the reply's own list.
     */
    private List<OrderListResponse.OrderListItem> checkOrderItems=new ArrayList<>();
    private CheckCountTableAdapter checkOrderAdapter;//盘点单列表
    /**
     * Binds a page of bills, appending or replacing, and wires the row buttons. but_ckxq opens
     * that bill's detail through loadCheckDetail. but_jxlr makes it the working bill, switches to
     * the product panel and loads its rows through showStockOrders.
     */
    private void bindCheckOrders(OrderListResponse checkOrderBeansBodyBean, boolean isResOrLoad) {
        if (isResOrLoad){
            for (int i = 0; i <checkOrderBeansBodyBean.orders.size() ; i++) {
                checkOrderItems.add(checkOrderBeansBodyBean.orders.get(i));
            }
        }else {
            checkOrderItems=new ArrayList<>();
            checkOrderItems=checkOrderBeansBodyBean.orders;
        }
        checkOrderAdapter.setNewData(checkOrderItems);
        checkOrderAdapter.notifyDataSetChanged();
        checkOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListResponse.OrderListItem checkOrderBeans = (OrderListResponse.OrderListItem) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.but_ckxq) {
                    //查看详情
                    checkBillNo=checkOrderBeans.dhId;
                    listPageNo = 1;
                    tx_bd_dh.setText(checkOrderBeans.dhId);
                    tx_mall_name.setText(checkOrderBeans.mallName);
                    loadCheckDetail(true,false);
                } else if (id == R.id.but_jxlr) {
                    //继续盘点
                    home_rec_order_detial.setVisibility(View.GONE);
                    homeRecOrder.setVisibility(View.VISIBLE);
                    lin_buttom_detail.setVisibility(View.GONE);
                    lin_butm_detail.setVisibility(View.VISIBLE);
                    checkBillNo=checkOrderBeans.dhId;
                    tx_bd_dh.setText(checkOrderBeans.dhId);
                    tx_mall_name.setText(checkOrderBeans.mallName);
                    showStockOrders(true,false);
                    shopAll.setTextColor(Color.parseColor("#FF6700"));
                    shop_djcx.setTextColor(Color.parseColor("#333333"));

                    shopAllLin.setVisibility(View.VISIBLE);
                    cgDjCxLin.setVisibility(View.GONE);
                }
            }
        });
    }
    //查询盘点详情
    private StockDiffAdapter checkDetailAdapter;
    /**
     * Queries the detail rows (DH_ID) of checkBillNo, using the stored mall_id plus 01, the bill
     * search text and the shared paging. bindCheckDetail binds the rows and switches the panel. An
     * empty reply only installs a fresh detail adapter with the empty view and leaves the panel as
     * it was.
     */
    private void loadCheckDetail(boolean isShow, boolean isResLoad) {
        StockProductPostBean setPostShop=new StockProductPostBean();
        setPostShop.operation="DH_ID";
        setPostShop.ckId=Hawk.get("mall_id","")+"01";
        setPostShop.searchStr=""+ed_djcx.getText().toString();
        setPostShop.pageSize=""+listPageSize;
        setPostShop.nowPage=""+listPageNo;
        setPostShop.dhId=""+checkBillNo;
        setPostShop.mhYn="Y";
        Gson gson=new Gson();
        String json=gson.toJson(setPostShop);
        String param = BaseApp.encryptPostBody(json, ApiConstants.stockQueryAction);
        String user_ip = Hawk.get("user_ip","");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, param,this, isShow,new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String respon) {
                StockReportResponse kcPdPostBean = gson.fromJson(respon, StockReportResponse.class);
                List<StockReportResponse.StockDetail> details=kcPdPostBean.details;
                if (details!=null&&details.size()>0){
                    bindCheckDetail(kcPdPostBean, isResLoad);
                }else {
                    View adpnull = EmptyViewFactory.createEmptyView(HousePdActivity.this,R.mipmap.kong,
                            getString(R.string.this_no_gysfl));
                    checkDetailAdapter = new StockDiffAdapter(HousePdActivity.this);
                    home_rec_order_detial.setAdapter(checkDetailAdapter);
                    checkDetailAdapter.setEmptyView(adpnull);
                }
            }
            @Override
            public void onFailure(String error) {
                showConfirmDialog(""+error);
            }
            @Override
            public void onError(String error) {
                showConfirmDialog(""+error);
            }
        });
    }
    //绑定详情数据
    private void bindCheckDetail( StockReportResponse kcPdPostBean,boolean isResOrLoad) {
        if (!isResOrLoad){
            detailItems=kcPdPostBean.details;
            checkDetailAdapter.setNewData(detailItems);
            checkDetailAdapter.notifyDataSetChanged();
        }
        home_rec_order_detial.setVisibility(View.VISIBLE);
        homeRecOrder.setVisibility(View.GONE);
        lin_buttom_detail.setVisibility(View.VISIBLE);
        lin_butm_detail.setVisibility(View.GONE);

        List<StockReportResponse.StockFail> stockFails = kcPdPostBean.stockFails;
        if (stockFails != null && stockFails.size() > 0) {
            StockReportResponse.StockFail cartTotalBean = stockFails.get(0);
            // Footer totals come from the first stockFails entry's failCount, failNum and
            // failSaleMoney, and are set only when such an entry exists.
            tx_num_size_detail.setText("品数:" + cartTotalBean.failCount);
            tx_num_pro_detail.setText("录入数:" + cartTotalBean.failNum);
            tx_total_pro_detail.setText("" + cartTotalBean.failSaleMoney);

        }
    }
}

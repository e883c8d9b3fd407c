package com.quarator.byksellpad.activity;

import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.CategoryPage;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.AppUtil;
import com.quarator.byksellpad.util.ColumnConfig;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.suke.widget.SwitchButton;

import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.KeyPreviewAdapter;
import app.ui.adapter.VipYeMxAdapter;
import app.ui.adapter.VipXfAdapter;
import app.ui.adapter.ProjectListAdapter;
import app.ui.adapter.TableHeaderAdapter;
import app.report.sales.PayRecordReport;
import app.cloud.ApiConstants;
import app.bean2.CartItemBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Main selling screen. It holds the product list with a search field fed by an on-screen key grid,
 * the cart lists, and the member balance and history panels.
 */
public class MainActivity extends BaseActivity {

    private List<CategoryPage> goodsList;
    private List<ProductInfo> memberList;
    TextView dialogTitle;
    @BindView(R.id.refreshlayouts)
    SmartRefreshLayout refreshlayouts;
    @BindView(R.id.clsfooter)
    ClassicsFooter clsfooter;
    @BindView(R.id.but_sel_usr)
    Button but_sel_usr;
    @BindView(R.id.rece_price)
    TextView rece_price;
    @BindView(R.id.tx_shopaddress)
    TextView tx_shopaddress;
    @BindView(R.id.tx_usersyy)
    TextView tx_usersyy;
    @BindView(R.id.homeRecOrder)
    RecyclerView homeRecOrder;
    @BindView(R.id.homeEndList1Rec)
    RecyclerView homeEndList1Rec;
    @BindView(R.id.homeEndList2Rec)
    RecyclerView homeEndList2Rec;
    @BindView(R.id.homeEndList3Rec)
    RecyclerView homeEndList3Rec;
    @BindView(R.id.keyBord)
    RecyclerView keyBord;
    @BindView(R.id.edQueryShop)
    EditText edQueryShop;
    @BindView(R.id.qelQuery)
    ImageView qelQuery;
    @BindView(R.id.rad_gropVip)
    RadioGroup rad_gropVip;
    @BindView(R.id.rad_yemx)
    RadioButton rad_yemx;
    @BindView(R.id.rad_cz)
    RadioButton rad_cz;
    @BindView(R.id.rad_lsxf)
    RadioButton rad_lsxf;
    @BindView(R.id.recVipTopYeMx)
    RecyclerView recVipTopYeMx;
    @BindView(R.id.recVipYeMx)
    RecyclerView recVipYeMx;
    @BindView(R.id.txVipKssj)
    TextView txVipKssj;
    @BindView(R.id.txJssj)
    TextView txJssj;
    @BindView(R.id.rec_yyxmlist)
    RecyclerView rec_yyxmlist;
    @BindView(R.id.linVipYePrice)
    LinearLayout linVipYePrice;
    @BindView(R.id.linVipCaoZuo)
    LinearLayout linVipCaoZuo;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;
    @BindView(R.id.swi_ybz)
    SwitchButton swi_ybz;
    private f.p.a.b_2 payDialog;
    private TopNameAdapter orderAdapter;
    private TopNameEndAdapter cardAdapter;
    private ShopEndAdapter cartAdapter;
    private ShopListAdapter adapter;
    private TableHeaderAdapter vipInfoAdapter;
    VipYeMxAdapter itemAdapter;
    private VipXfAdapter memberAdapter;
    ProjectListAdapter ckListAdapter;
    private f.n.a.b_2 confirmDialog, payDialog2;
    private f.n.a.b_2 cardDialog;
    f.n.a.b_2 dayDialog;
    private RecyclerView secondaryRecycler;
    private String userId;
    private List<CategoryPage> subClasses = new ArrayList<>();
    private String initialClsCode = "001";
    LinearLayoutManager layoutManager;
    /**
     * These paging values come from ApiConstants. defaultCategory works as the current page
     * number: load-more raises it by one, and a new keyword search sets it back to 1.
     */
    int defaultLength = ApiConstants.initialPage;
    int defaultUnit = ApiConstants.pageSize;
    int defaultCategory = ApiConstants.defaultPage;
    String staffId = "";
    String cardId = "";
    private String searchKey = "";
    private List<CartItemBean> cartItems = new ArrayList<>();
    List<PayRecordReport.PayRecordItem> discountItemList = new ArrayList<>();
    private int retryCount = 0;
    /**
     * retryCount records the member tab that is showing: 0 for operations, 1 for balance detail, 2
     * for consumption history.
     */
    @Override
    protected void initView() {
        // Receipt printing defaults to on, and swi_ybz defaults to off, when no value is stored
        // under the key.
        if (f.o.a.g_2.b("print_xp")) {
            boolean print_xp = (Boolean) f.o.a.g_2.d("print_xp");
            swi_check.setChecked(print_xp);
        } else {
            swi_check.setChecked(true);
        }
        if (f.o.a.g_2.b("gvPos_ybz")) {
            boolean print_ybz = (Boolean) f.o.a.g_2.d("gvPos_ybz");
            swi_ybz.setChecked(print_ybz);
        } else {
            swi_ybz.setChecked(false);
        }

        refreshlayouts.S(false);
        clsfooter.z(9.0F);
        // Load-more moves to the next page with the current searchKey and passes true, while the
        // other list loads pass false.
        refreshlayouts.U(new com.scwang.smartrefresh.layout.g.a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                defaultCategory++;
                loadProducts(searchKey, defaultUnit, defaultCategory, true);
                refreshlayouts.z(true);
            }
        });
        // The shop label is set only when a non-empty name is stored. Otherwise the layout's own
        // text stays.
        if (f.o.a.g_2.b("shop_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("shop_name"))) {
            String shop_name = (String) f.o.a.g_2.d("shop_name");
            tx_shopaddress.setText("门店:" + shop_name);
        }
        // The stored user name fills both the cashier label and the salesperson button.
        if (f.o.a.g_2.b("user_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_name"))) {
            String area_name = (String) f.o.a.g_2.d("user_name");
            tx_usersyy.setText("收银员:" + area_name);
            but_sel_usr.setText("营业员:" + area_name);
        }
        // userId stays null unless a non-empty id is stored.
        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
            userId = (String) f.o.a.g_2.d("user_id");
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager.D2(LinearLayoutManager.VERTICAL);
        homeRecOrder.setLayoutManager(layoutManager);
        homeRecOrder.setAdapter(adapter = new ShopListAdapter(MainActivity.this));
        View adpnull = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "无销售商品~");
        adapter.j0(adpnull);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.D2(LinearLayoutManager.HORIZONTAL);
        homeEndList1Rec.setLayoutManager(linearLayoutManager);
        homeEndList1Rec.setAdapter(orderAdapter = new TopNameAdapter(MainActivity.this));
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.D2(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(linearLayoutManager1);
        homeEndList2Rec.setAdapter(cardAdapter = new TopNameEndAdapter(MainActivity.this));

        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 4);
        linearLayoutManager2.D2(LinearLayoutManager.VERTICAL);
        homeEndList3Rec.setLayoutManager(linearLayoutManager2);
        homeEndList3Rec.setAdapter(cartAdapter = new ShopEndAdapter(MainActivity.this));
        View adpnulls = EmptyViewFactory.createSmallEmptyView(this, R.mipmap.xaingzi, "暂无商品~");
        cartAdapter.j0(adpnulls);

        LinearLayoutManager keyBorrd = new LinearLayoutManager(this);
        keyBorrd.D2(LinearLayoutManager.HORIZONTAL);
        homeEndList2Rec.setLayoutManager(keyBorrd);

        GridLayoutManager Manager3 = new GridLayoutManager(this, 10);
        Manager3.D2(LinearLayoutManager.VERTICAL);
        keyBord.setLayoutManager(Manager3);
        KeyPreviewAdapter shop_listAdapter2 = new KeyPreviewAdapter(MainActivity.this);
        shop_listAdapter2.l0(AppUtil.upperLetterKeys);
        keyBord.setAdapter(shop_listAdapter2);


        LinearLayoutManager viplin = new LinearLayoutManager(this) {
            @Override
            public boolean k() {
                return false;
            }
        };
        viplin.D2(LinearLayoutManager.HORIZONTAL);
        recVipTopYeMx.setLayoutManager(viplin);
        recVipTopYeMx.setAdapter(vipInfoAdapter = new TableHeaderAdapter(this));
        // The header starts on the balance columns to match the default tab. h() redraws it after
        // the column list is replaced.
        vipInfoAdapter.l0(ColumnConfig.balanceColumns);
        vipInfoAdapter.h();
        // The default query window is today from 00:00:01 to 23:59:59.
        txVipKssj.setText(DateUtil.todayDate() + " 00:00:01");
        txJssj.setText(DateUtil.todayDate() + " 23:59:59");

        LinearLayoutManager viplinmx = new LinearLayoutManager(this) {};
        viplinmx.D2(LinearLayoutManager.VERTICAL);
        recVipYeMx.setLayoutManager(viplinmx);
        itemAdapter = new VipYeMxAdapter(this);
        memberAdapter = new VipXfAdapter(this);
        recVipYeMx.setAdapter(itemAdapter);

        LinearLayoutManager viplinCk = new LinearLayoutManager(this) {};
        viplinCk.D2(LinearLayoutManager.VERTICAL);
        rec_yyxmlist.setLayoutManager(viplinCk);
        rec_yyxmlist.setAdapter(ckListAdapter = new ProjectListAdapter(this));

        // 软键盘：a/A 切换大小写，切换 在字母与数字布局间切换
        shop_listAdapter2.m0(new f.g.a.c.a.a_2.f_2() {
            // The current layout is recognised by two keys. Position 0 (Q, q or 1) tells letters
            // from digits, and position 11 (S or s) tells the case. "a/A" keeps letters or digits
            // and flips the case. "切换" keeps the case and swaps letters and digits. Every key list
            // must have at least 12 entries with these keys in place, or the toggles do nothing.
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                List data = adapter.K();
                if (view.getId() == R.id.top_english) {
                    TextView viewById = (TextView) view.findViewById(R.id.top_english);
                    String text = viewById.getText().toString();
                    if (text.equals("a/A")) {
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.l0(AppUtil.lowerLetterKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.l0(AppUtil.upperLetterKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(AppUtil.upperNumberKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(AppUtil.lowerNumberKeys);
                            shop_listAdapter2.h();
                        }
                    } else if (text.equals("切换")) {
                        if (data.get(11).equals("S") && data.get(0).equals("Q")) {
                            shop_listAdapter2.l0(AppUtil.upperNumberKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("q")) {
                            shop_listAdapter2.l0(AppUtil.lowerNumberKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("s") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(AppUtil.lowerLetterKeys);
                            shop_listAdapter2.h();
                        } else if (data.get(11).equals("S") && data.get(0).equals("1")) {
                            shop_listAdapter2.l0(AppUtil.upperLetterKeys);
                            shop_listAdapter2.h();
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
                                    if (f.o.a.g_2.b("tmc_qz") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("tmc_qz"))){
                                        tmc_qz = (String) f.o.a.g_2.d("tmc_qz");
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
                            loadProducts(searchKey, defaultUnit, defaultCategory, false);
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
                        defaultCategory = 1;
                        loadProductsByKeyword(subg, defaultUnit, 1, false, 0);
                    } else {
                        // Input made only of digits is not searched while typing. It is left for
                        // Enter or the confirm key to handle as a code.
                        if (!NumberFormatUtil.isDigits(keyword)){
                            defaultCategory = 1;
                            loadProductsByKeyword(keyword, defaultUnit, 1, false, 1);
                        }
                    }
                } else {
                    // Clearing the field reloads the plain product list on the current page.
                    loadProducts(searchKey, defaultUnit, defaultCategory, false);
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
                        vipInfoAdapter.l0(ColumnConfig.balanceColumns);
                        vipInfoAdapter.h();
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
                        vipInfoAdapter.l0(ColumnConfig.historyColumns);
                        vipInfoAdapter.h();
                        // The list is cleared and itemAdapter refreshed before the history load,
                        // so the previous tab's rows are not left on screen.
                        discountItemList.clear();
                        itemAdapter.h();
                        loadVipBillList(false);
                        break;
                }
            }
        });

        if (payDialog == null || !payDialog.g()){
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
                            if (f.o.a.g_2.b("tmc_qz") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("tmc_qz"))){
                                tmc_qz = (String) f.o.a.g_2.d("tmc_qz");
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
        if (f.o.a.g_2.b("gvPos_lsSjGx")){
            boolean gvPos_lsSjGx = (Boolean) f.o.a.g_2.d("gvPos_lsSjGx");
            if (gvPos_lsSjGx){
                downloadData();
            }else{
                loadOfflineData();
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
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public float getTopOffset() {
        return 0;
    }

}

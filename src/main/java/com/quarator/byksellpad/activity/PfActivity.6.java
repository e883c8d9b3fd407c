package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.User_Info;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DictionaryLists;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import app.cloud.ApiConstants;
import app.ui.adapter.VipCardAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import f.f.a.a.reports.ShopEndAdapter;
import app.bean.ProductListResponse;
import app.model.CategoryItem;
import app.bean2.CartItemBean;
import app.bean2.AddShopBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen holding the add-product form, option pickers and staff selection. Each dialog is kept in
 * a field and checked before a new one is built, so repeated taps do not stack copies.
 */
public class PfActivity extends BaseActivity {

    private f.n.a.b_2 dialogHolder;
    private f.n.a.b_2 popupDialog;
    private f.n.a.b_2 categoryDialog;
    private KeypadPopup adapterHelper;
    private KeyboardPanel customDialogHelper;
    private EditText edDiscountRate;
    private EditText edTaxRate;
    private EditText edDeposit;
    private EditText edRemarkInput;
    private EditText edFreight;
    private EditText edCustomerPhone;
    private EditText edCustomerName;
    private EditText edMemo;
    private EditText edAddress;
    private EditText edCode;
    private EditText barcodeEdit;
    private TextView tvUnitPrice;
    private EditText edUnitPrice;
    private EditText edPayAmount;

    private ShopListAdapter cartAdapter;
    private TopNameEndAdapter listAdapter;
    private ShopEndAdapter categoryAdapter2;
    private TopNameAdapter categoryAdapter;
    private List<ProductCategory> cachedProducts = new ArrayList<>();
    private List<ProductCategory> draftOrders = new ArrayList<>();
    private List<ProductCategory> clsInfoBuffer = new ArrayList<>();
    private List<ProductCategory> allClsInfos;
    private List<ProductInfo> proInfoList;

    private String currentClsId = "";
    private String clsFilter = "";
    private String searchKeyword = "";
    String pageCodeText;
    /**
     * "00" marks that no class has been selected. Both the code lookup and the save check test for
     * it.
     */
    String selectedClsId = "00";
    private boolean isLoading = false;
    private String customerAddress = "";
    private String defaultCode = "001";

    private Dialog loadingDialog;
    private int currentPage = 0;

    private List<ProductInfo> colorSizeList = new ArrayList<>();
    private ProductListResponse productInfoBean;
    private List<CartItemBean> cartItems = new ArrayList<>();
    private f.n.a.b_2 dateDialog;
    f.n.a.b_2 shopDialog;


    /**
     * Empty until a staff row is picked in showSelectUserDialog.
     */
    private String userId = "";
    private f.n.a.b_2 priceDialog;
    LinearLayoutManager layoutManager;

    @BindView
    TextView tx_userywyg;
    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    int downloadPageSize = ApiConstants.maxRows;
    int boxValue = ApiConstants.initialPage;
    int djcxPageNo = ApiConstants.defaultPage;
    int channelType = ApiConstants.requestTimeout;


    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };

    /**
     * Opens the add-product form. It returns at once if the dialog from an earlier call is still
     * held and its Z() is true.
     */
    private void showAddShopDialog() {
        if (priceDialog != null && priceDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_main_add_shop, new f.n.a.o.y.g_2() {
            @Override
            public void a(View mView) {
                applyDimWindow(priceDialog);
                ImageView finis_dload = (ImageView) mView.findViewById(R.id.finis_dload_sz);
                Button but_addxz = (Button) mView.findViewById(R.id.but_addxz);
                // Each EditText field is bound to the view in its trailing note, whatever its
                // name. For example, edDiscountRate holds the product name and edDeposit the
                // retail price.
                edDiscountRate = (EditText) mView.findViewById(R.id.ed_add_shopname);//商品名称输入框
                edUnitPrice = (EditText) mView.findViewById(R.id.ed_zgys);//主客户输入框
                barcodeEdit = (EditText) mView.findViewById(R.id.ed_binama);//商品条码
                tvUnitPrice = (TextView) mView.findViewById(R.id.tx_scbianma);
                edPayAmount = (EditText) mView.findViewById(R.id.ed_ssfenlei);//所属分类
                edTaxRate = (EditText) mView.findViewById(R.id.ed_jbdw);//基本单位
                edDeposit = (EditText) mView.findViewById(R.id.ed_lsjg);//零售价格
                edMemo = (EditText) mView.findViewById(R.id.ed_zdym);//自定义码
                edAddress = (EditText) mView.findViewById(R.id.ed_jhjg);//成本进货价
                edCode = (EditText) mView.findViewById(R.id.ed_dqkc);//当前库存
                edRemarkInput = (EditText) mView.findViewById(R.id.ed_vipprice);//VIP价格
                edCustomerPhone = (EditText) mView.findViewById(R.id.ed_xspx);//销售排序
                edCustomerName = (EditText) mView.findViewById(R.id.ed_spcd);//商品产地
                edFreight = (EditText) mView.findViewById(R.id.ed_jjfs);//计价方式
                tvUnitPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A class must be chosen before the code list loads. selectedClsId starts
                        // as "00", and that value or an empty string means none is set.
                        if (selectedClsId.equals("00") || selectedClsId.equals("")) {
                            showConfirmDialog("\u8bf7\u5148\u9009\u62e9\u6240\u5c5e\u5206\u7c7b");
                        } else {
                            loadProductId(true, selectedClsId);
                        }
                    }
                });
                edUnitPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // channelType and djcxPageNo go out as text. channelType is taken from
                        // ApiConstants.requestTimeout when the activity is created.
                        loadSupplierList(true, false, "", "" + channelType, "" + djcxPageNo, false, false, 1);
                    }
                });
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
                edPayAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadClassInfo(selectedClsId, true);
                    }
                });
                barcodeEdit.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-up half of Enter starts the lookup, so one press runs one
                        // query. The key-down half returns false and is not consumed.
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
                        // Leaving the field runs the same lookup only for input of 10 or more
                        // characters. A 13-digit code is looked up on blur, while a 6-character
                        // code is looked up only through Enter.
                        if (!hasFocus && !NumberFormatUtil.isEmpty(barcodeEdit.getText().toString())
                                && barcodeEdit.getText().length() >= 10) {
                            loadProductInfo(barcodeEdit.getText().toString(), true, 0);
                        }
                    }
                });
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the reference after closing lets the guard at the top build a
                        // fresh form next time.
                        priceDialog.b();
                        priceDialog = null;
                    }
                });
                but_addxz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and stop at the first failure, so each tap
                        // shows one message and nothing is saved until every check passes.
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
                            // Fields not taken from the form get fixed defaults. Stock, VIP price,
                            // purchase price, sort order, origin and custom code are not validated
                            // and may be sent empty.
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
                            // mallId and chgUserId are set only when the stored key exists and is
                            // non-empty. Otherwise they keep whatever AddShopBean starts with.
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                bean.mallId = (String) f.o.a.g_2.d("mall_id");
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
                            bean.clsId = selectedClsId;//商品分类
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                                bean.chgUserId = (String) f.o.a.g_2.d("user_id");
                            }
                            bean.userMemo = "";
                            // The supplier code comes from clsFilter, not from the text in
                            // edUnitPrice. That text only has to be non-empty to pass validation.
                            bean.gysId = clsFilter;//供应商编码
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
                                // These overwrite the wholesale price of "0" and the purchase
                                // price typed into edAddress, so a looked-up product's prices and
                                // image take precedence over the form.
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
        priceDialog = builder.v(x());
    }

    /**
     * Opens a picker over dataList that writes into edtx. pageCodeText is reset on every call to
     * the first entry, or to "" when the list is null or empty, so a value from an earlier picker
     * does not carry over.
     */
    private void showOptionPicker(List<String> dataList, EditText edtx, String title) {
        if (shopDialog != null && shopDialog.Z()) {
            return;
        }
        pageCodeText = "";
        if (dataList != null && dataList.size() >= 1) {
            pageCodeText = dataList.get(0);
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_wheeview, new OptionPickerCallback(this, title, dataList, edtx));
        shopDialog = builder.v(x());
    }

    /**
     * Lets the user pick a staff record from the local User_Info table. The initial list holds
     * every row, and later queries narrow it by User_id.
     */
    private void showSelectUserDialog() {
        if (dateDialog != null && dateDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_sel_user, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                applyDimWindow(dateDialog);
                Button money_1 = (Button) view.findViewById(R.id.money_1);
                Button money_2 = (Button) view.findViewById(R.id.money_2);
                Button money_3 = (Button) view.findViewById(R.id.money_3);
                Button money_4 = (Button) view.findViewById(R.id.money_4);
                Button money_5 = (Button) view.findViewById(R.id.money_5);
                Button money_6 = (Button) view.findViewById(R.id.money_6);
                Button money_7 = (Button) view.findViewById(R.id.money_7);
                Button money_8 = (Button) view.findViewById(R.id.money_8);
                Button money_9 = (Button) view.findViewById(R.id.money_9);
                Button money_0 = (Button) view.findViewById(R.id.money_0);
                Button money_dd = (Button) view.findViewById(R.id.money_dd);
                EditText ed_Money = (EditText) view.findViewById(R.id.ed_card_id);
                RecyclerView rec_sel_user = (RecyclerView) view.findViewById(R.id.rec_sel_user);
                ImageView finis_dload = (ImageView) view.findViewById(R.id.finis_dload);
                Button qel_query_del = (Button) view.findViewById(R.id.but_qincu);
                Button but_yes = (Button) view.findViewById(R.id.but_yes);
                // The field cannot take focus, so input comes only from the on-screen buttons
                // below.
                ed_Money.setFocusable(false);
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PfActivity.this);
                linearLayoutManager.D2(LinearLayoutManager.VERTICAL);
                rec_sel_user.setLayoutManager(linearLayoutManager);
                final VipCardAdapter table_userSelAdapter = new VipCardAdapter(PfActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                k.a.a.k.f_2<UserAccount> queryBuilder = user_infoDao.v();
                List<User_Info> list = (List<User_Info>) (List) queryBuilder.k();
                // An empty table shows a placeholder view instead of rows.
                if (list.size() > 0) {
                    table_userSelAdapter.l0((List<UserAccount>) (List) list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(PfActivity.this, R.mipmap.kong, "\u7a7a\u7a7a\u5982\u4e5f~");
                    table_userSelAdapter.j0(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateDialog.b();
                        dateDialog = null;
                    }
                });
                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText("");
                    }
                });
                // Each button appends its own label, so the label is the character entered.
                // Tapping "1" then "5" gives "15".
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
                        // Filtering runs only for non-empty text, so clearing the field leaves the
                        // last filtered list on screen until but_yes is tapped. Typing "15" builds
                        // the pattern "%15%" against User_id.
                        if (s.toString().length() > 0) {
                            User_InfoDao user_infoDao1 = daoSession.getUserInfoDao();
                            k.a.a.k.f_2<UserAccount> queryBuilder1 = user_infoDao1.v().q(User_InfoDao.Properties.User_id.b("%" + s.toString() + "%"));
                            List<User_Info> list1 = (List<User_Info>) (List) queryBuilder1.k();
                            table_userSelAdapter.l0(list1);
                            table_userSelAdapter.h();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Runs the same query as the watcher, but also for empty text, where the pattern
                // becomes "%%".
                but_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        User_InfoDao user_infoDao1 = daoSession.getUserInfoDao();
                        k.a.a.k.f_2<UserAccount> queryBuilder1 = user_infoDao1.v().q(User_InfoDao.Properties.User_id.b("%" + ed_Money.getText().toString() + "%"));
                        List<User_Info> list1 = (List<User_Info>) (List) queryBuilder1.k();
                        table_userSelAdapter.l0(list1);
                        table_userSelAdapter.h();
                    }
                });
                table_userSelAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 baseQuickAdapter, View view, int pos) {
                        // userId stays "" until a row is picked here. It stores getUserId() as
                        // text, and the staff name goes into tx_userywyg.
                        final UserAccount userInfo = (UserAccount) baseQuickAdapter.K().get(pos);
                        tx_userywyg.setText("\u4e1a\u52a1\u5458\u5de5:" + userInfo.getUserName());
                        userId = "" + userInfo.getUserId();
                        dateDialog.b();
                        dateDialog = null;
                    }
                });
            }
        });
        dateDialog = builder.v(x());
    }

}

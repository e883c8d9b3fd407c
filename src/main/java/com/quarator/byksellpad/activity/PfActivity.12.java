package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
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
import com.quarator.byksellpad.entity.RecZfmxBean;
import com.quarator.byksellpad.greendao.CustomerProductPrice;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.T_Kh_Pro_PriceDao;
import com.quarator.byksellpad.request_bean.CgJtHPostBean;
import com.quarator.byksellpad.request_bean.JzBean;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.shop.core.adapter.cart.CartAdapter;
import app.shop.core.adapter.cart.CartEditAdapter;
import app.shop.core.adapter.cart.CartOptionAdapter;
import app.shop.core.adapter.list.ProductListAdapter;
import f.f.a.a.reports.PurchaseDetailAdapter;
import app.model.CategoryItem;
import app.model.TextElement;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.bean2.CartSubmitPostBean;
import app.bean2.ReportPostBean;
import app.bean.OrderResponse;
import app.bean.SupplierBill;
import java.util.ArrayList;
import java.util.List;

/**
 * Wholesale sales and returns screen. It prices products, submits the cart as an order, pages
 * through bills, and reloads a bill into the cart or prints it.
 */
public class PfActivity extends BaseActivity {
    private Dialog dialog;
    private KeyboardPanel keyboardPanel;
    private CartAdapter cartAdapter;
    private CartOptionAdapter optionAdapter;
    private CartEditAdapter editAdapter;
    private ProductListAdapter categoryAdapter2;
    private List<ProductCategory> allCategoryList;
    LinearLayoutManager layoutManager;
    private f.n.a.b_2 dialog3;
    private TextView remarkText;
    private boolean editMode;
    private PurchaseDetailAdapter adapter;
    private EditText edNoteInput;
    @BindView(R.id.home_end_list_djcx)
    RecyclerView home_end_list_djcx;
    @BindView(R.id.imt_jin_th)
    ImageView imt_jin_th;
    private f.n.a.b_2 editPopup;
    private SupplierBill currentMember;
    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;
    @BindView(R.id.money_tk)
    Button money_tk;
    @BindView(R.id.refuts_djcx)
    SmartRefreshLayout refuts_djcx;
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;
    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;
    @BindView(R.id.tx_sx)
    TextView tx_sx;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.tx_zq)
    TextView tx_zq;
    private Pro_Color_Size_InfoDao colorSizeInfoDao;
    /**
     * Cart lines loaded from a bill get these as color and size ids.
     */
    private String defaultTypeCode = "001";
    private String defaultCode = "001";
    int pageSize = ApiConstants.PAGE_SIZE;
    int pageNo = ApiConstants.PAGE_NO;
    int boxValue = ApiConstants.PAGE_COUNT;
    private List<ProductCategory> categoryList = new ArrayList<>();
    private List<ProductInfo> colorSizeList = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>() {};
    /**
     * 0 means wholesale sale and 1 means return, switched by loadBillDetail.
     */
    private int currentPage = 0;
    private String userId = "";
    private String clsFilter = "";
    private String customerName = "";
    String billNo = "";
    private List<OrderResponse.OrderRecord> checkoutItems = new ArrayList<>();
    private String customerAddress = "";
    /**
     * This default makes refreshProductPrices use each product's inPrice.
     */
    private String priceType = "档案进价";

    /**
     * Sets each listed product's price from the field chosen by priceType. "最近价格" instead looks up
     * the last price stored for the current customer.
     */
    public void refreshProductPrices() {
        // With an empty list no price changes, but the adapter call at the end still runs.
        if (colorSizeList.size() > 0) {
            me.jessyan.autosize.k.a_2.b("查询到了1:" + colorSizeList.toString());
            DaoSession daoSession = BaseApp.getInstance().getDaoSession();
            T_Kh_Pro_PriceDao t_kh_pro_priceDao = daoSession.getKhProPriceDao();
            // 按所选价格类型给货品取价
            for (int i = 0; i < colorSizeList.size(); i++) {
                // priceType must not be null, since switching on a null String throws
                // NullPointerException. An unrecognized value falls back to the wholesale price.
                switch (priceType) {
                    case "最近价格":{
                        k.a.a.k.f_2<CustomerProductPrice> queryBuilder = t_kh_pro_priceDao.v();
                        // clsFilter is matched against the customer id column.
                        queryBuilder.q(T_Kh_Pro_PriceDao.Properties.Kh_id.a(clsFilter), T_Kh_Pro_PriceDao.Properties.Pro_id.a(colorSizeList.get(i).proId));
                        List<CustomerProductPrice> list = queryBuilder.k();
                        me.jessyan.autosize.k.a_2.b("查询到了:" + list.toString());
                        // With no stored price for this customer and product, the item keeps its
                        // current price. With several, only the first returned row counts.
                        if (list.size()>0) {
                            colorSizeList.get(i).price = list.get(0).pfPrice;
                        }
                    }
                    break;
                    case "档案进价":
                        colorSizeList.get(i).price = colorSizeList.get(i).inPrice;
                        break;
                    case "档案售价":
                        colorSizeList.get(i).price = colorSizeList.get(i).salePrice;
                        break;
                    case "批发价格":
                        colorSizeList.get(i).price = colorSizeList.get(i).wholesalePrice;
                        break;
                    case "会员价格":
                        colorSizeList.get(i).price = colorSizeList.get(i).vipPrice;
                        break;
                    case "配送价格":
                        colorSizeList.get(i).price = colorSizeList.get(i).deliveryPrice;
                        break;
                    default:
                        colorSizeList.get(i).price = colorSizeList.get(i).wholesalePrice;
                        break;
                }
            }
        }
        categoryAdapter2.h();
    }

    /**
     * Builds the order header and one detail line per cart item, then posts them to the save
     * endpoint. caog_jh picks the operation, and currentPage decides whether lines count as sales
     * or returns.
     */
    private void submitOrder(boolean isShow, String pay, String pay1, String pay_money, String pay_money1, String qtfy, String qtfymoney, int caog_jh) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        CartSubmitPostBean setPostShop = new CartSubmitPostBean();
        // The oper value depends only on caog_jh: 0 sends "pf_check", any other value sends
        // "pf_save". currentPage does not change it.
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
        String user_id = "" + userId;
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
            user_shop_id = (String) f.o.a.g_2.d("mall_id");
        }
        // The warehouse id is the stored mall_id with "01" appended, so mall_id "12" gives "1201".
        // With no stored mall_id it is just "01".
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.khAdr = "" + customerAddress;
        setPostShop.userMemo = "" + edNoteInput.getText().toString();
        // The userId field wins. The stored "user_id" is used only when that field is empty, and
        // if both are empty the ids go out as "".
        if (TextUtils.isEmpty(userId)) {
            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((String) f.o.a.g_2.d("user_id"))) {
                user_id = (String) f.o.a.g_2.d("user_id");
            }
        }
        setPostShop.chgUserId = user_id;
        setPostShop.ywUserId = user_id;
        setPostShop.ywTime = DateUtil.currentDateTime();
        setPostShop.dhId = tx_bd_dh.getText().toString();
        // djYfMoney is filled from remarkText exactly as entered, as text.
        setPostShop.djYfMoney = "" + remarkText.getText().toString();
        setPostShop.glDhType = "";
        setPostShop.glDhId = "";
        setPostShop.djZkqId = "";

        // A wholesale order is sent with no voucher deduction and no linked bill.
        setPostShop.djZkqDkMoney = "0";
        setPostShop.dhId = tx_bd_dh.getText().toString();
        setPostShop.khId = billNo;
        setPostShop.qtFyName = "" + qtfy;
        setPostShop.qtFyMoney = "" + qtfymoney;
        // Concatenating with "" turns a null argument into the text "null" instead of failing.
        setPostShop.payWay = "" + pay;
        setPostShop.payMoney = "" + pay_money;
        setPostShop.payWay1 = "" + pay1;
        setPostShop.payWay1Money = "" + pay_money1;
        setPostShop.ywUserId = "" + user_id;

        ArrayList<CgJtHPostBean.TInDetialTmpBean> jzBeans = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartSubmitPostBean.InDetailTmpBean jzBean = new CartSubmitPostBean.InDetailTmpBean();
            // Sale lines carry inoutMark "1" and return lines carry "-1". currentPage is 0 for a
            // wholesale sale and 1 for a return, as set when a bill is loaded.
            if (currentPage == 0) {
                jzBean.inoutMark = "1";
            } else {
                jzBean.inoutMark = "-1";
            }
            jzBean.cartType = "pc_pf";
            // cdsId is the 1-based position in the cart, so the first item is "1".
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
            // Each line is stamped with its own current time, so lines built across a clock tick
            // can differ.
            String currentTime = DateUtil.currentDateTime();
            jzBean.chgTime = "" + currentTime;
            setPostShop.chgUserId = user_id;
            jzBean.tFrom = "" + cartItems.get(i).getTFrom();
            jzBean.unitNum = "" + cartItems.get(i).getUnitNum();
            jzBean.ywTime = DateUtil.currentDateTime();
            ((ArrayList) jzBeans).add(jzBean);
        }
        // The detail lines are serialized to a JSON string first and stored in tradeDetail as
        // text, so the outer JSON carries them as an escaped string, not as a nested array.
        String jzShopjson = gson.r(jzBeans);
        setPostShop.tradeDetail = "" + jzShopjson;
        String toJson = gson.r(setPostShop);
        // The target address is assembled from the stored user_ip. This needs user_ip to have been
        // saved before any request is made.
        String postString = BaseApp.buildPostJson(toJson, ApiConstants.PF_SAVE_URL);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.HTTP_PREFIX + user_ip + ApiConstants.PORT_PATH + ApiConstants.SAVE_PATH;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // The cart is reset only after the server accepts the order.
                showConfirmDialog("操作成功");
                resetCart();
                if (dialog3 != null && dialog3.Z()) {
                    dialog3.b();
                    dialog3 = null;
                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
                // On failure the cart is kept, so the same order can be sent again. onError leaves
                // both the cart and dialog3 untouched.
                if (dialog3 != null && dialog3.Z()) {
                    dialog3.b();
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
     * Loads one page of bills. isRefirsh marks a follow-up page, and ends the refresh once the
     * last page is reached or the page is empty.
     */
    private void loadBillList(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, boolean isRefirsh) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, postUrl);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.HTTP_PREFIX + user_ip + ApiConstants.PORT_PATH + ApiConstants.REPORT_PATH;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                OrderResponse banListBodyBean = gson.i(body, OrderResponse.class);
                List<OrderResponse.OrderRecord> b = banListBodyBean.items;
                // When items is null, nothing on screen is updated.
                if (b != null) {
                    if (b.size() > 0) {
                        refreshData(banListBodyBean, isRefirsh);
                        //停止刷新
                        if (isRefirsh) {
                            int tp = banListBodyBean.items.get(0).tpValue;
                            // tpValue from the first record caps boxValue. With boxValue 20 and
                            // tpValue 15, boxValue drops to 15 and the refresh is ended. A tpValue
                            // above boxValue leaves both as they are.
                            if (boxValue >= tp) {
                                boxValue = tp;
                                refuts_djcx.A();
                            }
                        }
                    } else {
                        //空数据
                        if (checkoutItems.size() > 0) {
                            // 已有待结算数据时保留当前列表
                            return;
                        }
                        if (isRefirsh) {
                            refuts_djcx.A();
                        } else {
                            // Only a first load with no results replaces the adapter, with a new
                            // one that shows the empty placeholder.
                            View adpnull = EmptyViewFactory.createEmptyView(PfActivity.this, R.mipmap.kong, getString(R.string.this_no_gysfl));
                            adapter = new PurchaseDetailAdapter(PfActivity.this);
                            home_end_list_djcx.setAdapter(adapter);
                            adapter.j0(adpnull);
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
        // Item clicks are bound on every call, whether or not the request succeeds.
        bindItemClicks();
    }

    /**
     * Fetches one bill with its lines. It either rebuilds the cart and the customer header from
     * them, or prints them as a wholesale receipt.
     */
    private void loadBillDetail(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, int dy_quc, int fz) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(baoBiaoPostBean);
        String postString = BaseApp.buildPostJson(toJson, postUrl);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.HTTP_PREFIX + user_ip + ApiConstants.PORT_PATH + ApiConstants.REPORT_PATH;
        HttpHelper.postJson(Http, postString, PfActivity.this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                currentMember = gson.i(body, SupplierBill.class);
                if (currentMember.data != null) {
                    if (currentMember.data.size() > 0) {
                        // dy_quc 0 loads the bill into the cart for editing. Any other value only
                        // prints it and leaves the cart alone.
                        if (dy_quc == 0) {
                            //清空购物车
                            cartItems.clear();
                            // Any ywType other than "批发销售" is handled as a return. ywType must be
                            // non-null, or equals throws.
                            if (currentMember.data.get(0).ywType.equals("批发销售")) {
                                //批发
                                currentPage = 0;
                                // With fz other than 0, the bill number already on screen is kept
                                // instead of the loaded bill's dhId.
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
                            if (currentMember.detail.size() > 0) {
                                for (int itemIndex = 0; itemIndex < currentMember.detail.size(); itemIndex++) {
                                    CartItemBean t_cart_ls = new CartItemBean();
                                    // Only the first line starts checked.
                                    if (itemIndex == 0) {
                                        t_cart_ls.checked = true;
                                    } else {
                                        t_cart_ls.checked = false;
                                    }
                                    t_cart_ls.setProName(currentMember.detail.get(itemIndex).proName);
                                    t_cart_ls.cartType = "pos_pf";
                                    t_cart_ls.setChgTime(DateUtil.currentDateTime());
                                    t_cart_ls.setStock(currentMember.detail.get(itemIndex).stock);
                                    if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
                                        String user_shop_id = (String) f.o.a.g_2.d("mall_id");
                                        t_cart_ls.ckId = user_shop_id + "01";
                                    }
                                    // Loaded lines always take the default color and size codes
                                    // "001", whatever the bill recorded. The print path below
                                    // keeps the bill's own colorId and sizeId.
                                    t_cart_ls.setColorId(defaultTypeCode);
                                    t_cart_ls.proUnit = currentMember.detail.get(itemIndex).proUnit;
                                    t_cart_ls.setProPrice(currentMember.detail.get(itemIndex).proPrice);
                                    t_cart_ls.setProOldPrice(currentMember.detail.get(itemIndex).oldPrice);
                                    t_cart_ls.setSalePrice(currentMember.detail.get(itemIndex).salePrice);
                                    t_cart_ls.inPrice = currentMember.detail.get(itemIndex).inPrice;
                                    t_cart_ls.setProId(currentMember.detail.get(itemIndex).proId);
                                    t_cart_ls.setProMemo(currentMember.detail.get(itemIndex).proMemo);
                                    t_cart_ls.setProNum(currentMember.detail.get(itemIndex).proNum);
                                    t_cart_ls.setProUnit(currentMember.detail.get(itemIndex).proUnit);
                                    t_cart_ls.setSizeId(defaultCode);
                                    t_cart_ls.setTFrom(ApiConstants.DEFAULT_T_FROM);
                                    t_cart_ls.setUnitNum(currentMember.detail.get(itemIndex).unitNum);
                                    t_cart_ls.setProTotalPrice(NumberFormatUtil.formatMoney(currentMember.detail.get(itemIndex).proTotalPrice));
                                    t_cart_ls.setZsNum("" + currentMember.detail.get(itemIndex).zsNum);
                                    // Discount fields are copied only when yhType is non-empty.
                                    // Otherwise the line keeps whatever values a new CartItemBean
                                    // has.
                                    if (!TextUtils.isEmpty(currentMember.detail.get(itemIndex).yhType)) {
                                        t_cart_ls.selectedCount = currentMember.detail.get(itemIndex).yhType;
                                        t_cart_ls.yhMemo = currentMember.detail.get(itemIndex).yhMemo;
                                    }
                                    cartItems.add(t_cart_ls);
                                }
                            }
                            cartAdapter.l0(cartItems);
                            cartAdapter.h();
                            MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(PfActivity.this);
                            mScroller.p(80);
                            layoutManager.J1(mScroller);
                            //总价
                            refreshTotals();
                            if (currentMember.data.size() > 0) {
                                // billNo holds the customer id khId, and submitOrder sends it as
                                // khId.
                                billNo = "" + currentMember.data.get(0).khId;
                                customerName = "" + currentMember.data.get(0).khName;
                                tx_zk.setText(currentMember.data.get(0).zk);
                                tx_gys_name.setText("客户名:" + currentMember.data.get(0).khName);
                                // The terms are shown in days, so zq "30" appears as "30天".
                                tx_zq.setText(currentMember.data.get(0).zq + "天");
                                tx_sx.setText(currentMember.data.get(0).sx);
                            }
                        } else {
                            List<RecZfmxBean> recZfmxBean = new ArrayList<>();
                            TextElement recZfmxBean1 = new TextElement();
                            // djMoney must parse as a float. A non-numeric value throws
                            // NumberFormatException and a null throws NullPointerException, so
                            // nothing is printed.
                            recZfmxBean1.x = Float.parseFloat(currentMember.data.get(0).djMoney);
                            ((List) recZfmxBean).add(recZfmxBean1);
                            //添加打印数据
                            ArrayList<JzBean> jzBeanshop = new ArrayList<>();
                            if (currentMember.detail.size() > 0) {
                                for (int itemIndex = 0; itemIndex < currentMember.detail.size(); itemIndex++) {
                                    CartItemBean2 jzBean1 = new CartItemBean2();
                                    // Spec and brand come from the first header record, so every
                                    // printed line shares them.
                                    jzBean1.proSpec = currentMember.data.get(0).proSpec;
                                    jzBean1.proBrand = currentMember.data.get(0).proBrand;
                                    jzBean1.inoutMark = currentMember.detail.get(itemIndex).inoutMark;
                                    jzBean1.cartType = "pc_pf";
                                    // Printed line numbers start at 1.
                                    jzBean1.cdsId = "" + (itemIndex + 1);
                                    jzBean1.ckId = currentMember.detail.get(itemIndex).ckId;
                                    jzBean1.vipId = "" + currentMember.detail.get(itemIndex).vipId;
                                    jzBean1.userMemo = "" + currentMember.detail.get(itemIndex).userMemo;
                                    jzBean1.proId = "" + currentMember.detail.get(itemIndex).proId;
                                    jzBean1.oldPrice = "" + currentMember.detail.get(itemIndex).oldPrice;
                                    jzBean1.proUnit = currentMember.detail.get(itemIndex).proUnit;
                                    jzBean1.colorId = currentMember.detail.get(itemIndex).colorId;
                                    jzBean1.sizeId = currentMember.detail.get(itemIndex).sizeId;
                                    jzBean1.proNum = currentMember.detail.get(itemIndex).proNum;
                                    jzBean1.zsNum = currentMember.detail.get(itemIndex).zsNum;
                                    jzBean1.proName = currentMember.detail.get(itemIndex).proName;
                                    jzBean1.proTotalPrice = currentMember.detail.get(itemIndex).proTotalPrice;
                                    jzBean1.proPrice = currentMember.detail.get(itemIndex).proPrice;
                                    jzBean1.yhMemo = currentMember.detail.get(itemIndex).yhMemo;
                                    jzBean1.proMemo = currentMember.detail.get(itemIndex).proMemo;
                                    String currentTime = DateUtil.currentDateTime();
                                    jzBean1.chgTime = currentMember.detail.get(itemIndex).chgTime;
                                    jzBean1.userId = currentMember.detail.get(itemIndex).userId;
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

}

package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.SupplierProductPrice;
import com.quarator.byksellpad.greendao.T_Gys_Pro_PriceDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.request_bean.CgJtHPostBean;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewUtil;
import com.quarator.byksellpad.util.view.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter2.OrderRowAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.model.CategoryItem;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.AddShopBean;
import app.bean2.CartItemBean;
import app.bean2.CartSubmitPostBean;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;
import app.bean.CategoryListResponse;
import sell.pad.app.response.ReportListResponse;
import app.bean.SettlementResponse;
import app.bean.SupplierListResponse;

public class PurchaseActivity extends BaseActivity {

    private Dialog dialog1;
    private CustomPopup customPopup;
    private TopNameAdapter topNameAdapter;
    private TopNameEndAdapter brandAdapter;
    private f.n.a.b_2 employeeDialog;
    private ShopListAdapter shopListAdapter;
    private SettlementResponse sellInfo;
    private ShopEndAdapter productAdapter;
    private EditText searchEdit;
    private List<ProductInfo> pendingItems;
    private f.n.a.b_2 submitDialog;
    private TextView numText;
    private boolean isRefreshing;
    private OrderRowAdapter djAdapter;
    private EditText remarkEdit;
    @BindView(R.id.home_end_list_djcx)
    RecyclerView home_end_list_djcx;
    private String priceType;
    private f.n.a.b_2 addPopup;
    @BindView(R.id.refuts_djcx)
    SmartRefreshLayout refuts_djcx;
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;
    @BindView(R.id.tx_sx)
    TextView tx_sx;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.tx_zq)
    TextView tx_zq;
    private f.n.a.b_2 addShopDialog;
    private String defaultCode = "001";
    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    int reportPageNo = ApiConstants.initialPage;
    private List<ProductCategory> cartGoods = new ArrayList<>();
    private List<ProductCategory> otherGoods = new ArrayList<>();
    /**
     * This is the category that saveProduct reloads after a save. An empty string is sent as is.
     */
    private String selectedClassId = "";
    private List<ProductInfo> detailList = new ArrayList<>();
    /**
     * Each entry becomes one detail row of the submitted bill.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();

    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {

    };

    private boolean isFirstLoad = false;
    /**
     * 0 means an inbound bill, which uses the in_* actions and direction "1". Any other value uses
     * the it_* actions and direction "-1".
     */
    private int inOutType = 0;
    private String userId = "";
    private String gysId = "";
    /**
     * The same bill number is sent on the header and on every detail row.
     */
    String billNo = "";
    private List<ReportListResponse.Row> reportRows = new ArrayList<>();
    /**
     * This is filled from the first supplier returned by loadSupplierDetail and stays empty until
     * that call succeeds.
     */
    private String discountRate = "";

    /**
     * 商品保存/更新接口
     * @param isShow       是否显示加载动画
     * @param addShopBean  商品实体
     * @param xs           xs==1 时保存后自动加入购物车
     */
    private void saveProduct(boolean isShow, AddShopBean addShopBean, int xs) {
        // Every request here follows the same steps: serialize the bean, encrypt it under the
        // given API name, and post it to a host built from the stored "user_ip" entry.
        f.l.c.e_2 gson = new f.l.c.e_2();
        String json = gson.r(addShopBean);
        String body = BaseApp.encryptPostBody(json, ApiConstants.proInfoManager);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;

        HttpHelper.post(url, body, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showConfirmDialog("操作成功!");

                // 本地同步：写入商品信息
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                V_mall_pro_infoDao productInfo = daoSession.getVMallProInfoDao();
                ProductInfo info = new ProductInfo();
                info.setBarcode(addShopBean.barcode);
                info.setProId(addShopBean.proId.trim());
                info.setProName(addShopBean.proName);
                info.wholesalePrice = addShopBean.wholesalePrice;
                info.salePrice = addShopBean.salePrice;
                info.minPrice = addShopBean.minPrice;
                info.maxPrice = addShopBean.maxPrice;
                info.memberPrice = addShopBean.memberPrice;
                info.deliveryPrice = addShopBean.deliveryPrice;
                info.unit = addShopBean.unit;
                info.spec = addShopBean.spec;
                info.brandId = addShopBean.brandId;
                info.clsId = addShopBean.clsId;
                info.supplierId = addShopBean.supplierId;
                info.origin = addShopBean.origin;
                info.status = addShopBean.status;
                info.pyCode = addShopBean.pyCode;
                info.shortName = addShopBean.shortName;
                info.stockMin = addShopBean.stockMin;
                info.stockMax = addShopBean.stockMax;
                info.memo = addShopBean.memo;
                info.imageUrl = "";
                info.creator = addShopBean.creator;
                // The local record stores the device time at the moment the server reports
                // success.
                info.updateTime = DateUtil.currentDateTime();
                productInfo.m(new ProductInfo[]{info});

                // 重新拉取当前分类的商品列表刷新 UI
                loadProducts(selectedClassId, pageSize, pageNo, false);

                // xs==1 时额外加入购物车
                if (xs == 1) {
                    k.a.a.k.f_2<ProductInfo> b = productInfo.v();
                    b.q(V_mall_pro_infoDao.Properties.Pro_id.a(addShopBean.proId));
                    b.k();
                    // type is set only on the cart path, after the record has already been written
                    // locally above.
                    info.type = addShopBean.type;
                    addToCart(info, "", 0);
                }

                // Both popups are closed and set to null only after a successful save. After a
                // failure or error they stay open with their input.
                if (addPopup != null && addPopup.Z()) {
                    addPopup.b();
                    addPopup = null;
                }
                if (addShopDialog != null && addShopDialog.Z()) {
                    addShopDialog.b();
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

    private void loadSupplierList(boolean mh_yn, boolean mhyn, String search, String page_size, String now_page, boolean isShow, boolean isResLoad, int selOrShop) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.type = "GYS_LIST";

        // mallId is sent only when the stored entry exists and is not empty. Otherwise the bean
        // keeps its default.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }

        gysInfoBean.keyword = "" + search;
        gysInfoBean.clsId = "00";
        gysInfoBean.pageSize = page_size;
        gysInfoBean.pageNo = now_page;
        // The two flags map in opposite directions: mh_yn true sends fuzzyYn "Y", while mhyn true
        // sends exactYn "N".
        if (mh_yn) {
            gysInfoBean.fuzzyYn = "Y";
        } else {
            gysInfoBean.fuzzyYn = "N";
        }

        if (mhyn) {
            gysInfoBean.exactYn = "N";
        } else {
            gysInfoBean.exactYn = "Y";
        }
        f.l.c.e_2 gson = new f.l.c.e_2();
        String SecGetBrandJson = gson.r(gysInfoBean);
        String secgetProinfo = BaseApp.encryptPostBody(SecGetBrandJson, ApiConstants.getGysInfo);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String getSecProInfoUrl = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(getSecProInfoUrl, secgetProinfo, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {

                // sellInfo is replaced even when the response holds no suppliers.
                sellInfo = gson.i(result, SettlementResponse.class);

                if (sellInfo.data.size() > 0) {
                    if (selOrShop == 0) {

                        // If employeeDialog is non-null and Z() returns true, the list is
                        // refreshed in place and isResLoad is passed on. Otherwise a new dialog is
                        // opened, chosen by selOrShop.
                        if (employeeDialog != null && employeeDialog.Z()) {
                            refreshSupplierList(sellInfo, isResLoad);
                        } else {
                            showEmployeeDialog(sellInfo);
                        }

                    } else {

                        if (employeeDialog != null && employeeDialog.Z()) {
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

    private void loadSupplierClasses(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.type = "ALL";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }

        gysInfoBean.clsId = cls_id;

        f.l.c.e_2 gson = new f.l.c.e_2();
        String SecGetBrandJson = gson.r(gysInfoBean);
        String requestBody = BaseApp.encryptPostBody(SecGetBrandJson, ApiConstants.getProClsInfo);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String getSecProInfoUrl = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(getSecProInfoUrl, requestBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                CategoryListResponse gysClsInfoBean = gson.i(result, CategoryListResponse.class);
                // An empty category result is ignored silently, and the existing tree stays as it
                // is.
                if (gysClsInfoBean.data.size() > 0) {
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

    private void loadSupplierDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.type = "GYS_ID";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }

        gysInfoBean.keyword = search;

        f.l.c.e_2 gson = new f.l.c.e_2();
        String SecGetBrandJson = gson.r(gysInfoBean);
        String requestBody = BaseApp.encryptPostBody(SecGetBrandJson, ApiConstants.getGysInfo);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String getSecProInfoUrl = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(getSecProInfoUrl, requestBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SupplierListResponse gysDetailBodyBean = gson.i(result, SupplierListResponse.class);
                // Only the first returned supplier is used. An empty result leaves the previous
                // supplier's display, rates and gysId unchanged.
                if (gysDetailBodyBean.data.size() > 0) {

                    tx_zk.setText(gysDetailBodyBean.data.get(0).discountText);
                    // The number of account days is shown with a day suffix, for example 30
                    // becomes "30天".
                    tx_zq.setText(gysDetailBodyBean.data.get(0).accountDays + "天");
                    tx_sx.setText(gysDetailBodyBean.data.get(0).creditLimit);
                    // These values are built by string concatenation, so a null from the response
                    // becomes the text "null". A "null" priceType then takes the default wholesale
                    // branch.
                    discountRate = "" + gysDetailBodyBean.data.get(0).discountRate;
                    priceType = "" + gysDetailBodyBean.data.get(0).priceType;
                    gysId = "" + gysDetailBodyBean.data.get(0).gysId;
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

    public void refreshProductPrices() {
        // 按供应商的取价方式设置每个商品的进货价
        if (detailList.size() > 0) {
            DaoSession daoSession = BaseApp.getInstance().getDaoSession();
            T_Gys_Pro_PriceDao t_Pos_Pro_SaveDao = daoSession.getGysProPriceDao();
            for (int i = 0; i < detailList.size(); i++) {
                // When detailList is not empty, priceType must be non-null, because a switch on a
                // null String throws NullPointerException. Any unlisted value falls back to the
                // wholesale price.
                switch (priceType) {
                    case "最近价格":
                        // The price is looked up in the local price table by supplier and product.
                        // If no row matches, the item keeps its current price.
                        k.a.a.k.f_2<SupplierProductPrice> b = t_Pos_Pro_SaveDao.v();
                        b.q(T_Gys_Pro_PriceDao.Properties.Gys_id.a(gysId), T_Gys_Pro_PriceDao.Properties.Pro_id.a(detailList.get(i).proId));
                        List<SupplierProductPrice> info = b.k();
                        if (info.size() > 0) {
                            detailList.get(i).price = info.get(0).inPrice;
                        }
                        break;
                    case "档案进价":
                        detailList.get(i).price = detailList.get(i).inPrice;
                        break;
                    case "档案售价":
                        detailList.get(i).price = detailList.get(i).salePrice;
                        break;
                    case "批发价格":
                        detailList.get(i).price = detailList.get(i).wholesalePrice;
                        break;
                    case "会员价格":
                        detailList.get(i).price = detailList.get(i).memberPrice;
                        break;
                    case "配送价格":
                        detailList.get(i).price = detailList.get(i).deliveryPrice;
                        break;
                    default:
                        detailList.get(i).price = detailList.get(i).wholesalePrice;
                }
            }
        }
        // The adapter is notified even when detailList is empty, so productAdapter must already
        // exist.
        productAdapter.h();

    }

    /**
     * 提交进货单（审核或保存）
     * @param caog_jh  0 时审核，否则保存
     */
    private void submitPurchaseBill(boolean isShow, String pay, String pay1, String pay_money, String pay_money1, String qtfy,
            String qtfymoney, int caog_jh) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        CartSubmitPostBean setPostShop = new CartSubmitPostBean();
        // The action comes from two flags: inOutType selects "in" or "it", and caog_jh selects
        // check (0) or save (anything else). For example, inOutType 0 with caog_jh 0 gives
        // "in_check", and inOutType 1 with caog_jh 2 gives "it_save".
        if (inOutType == 0) {
            if (caog_jh == 0) {
                setPostShop.action = "in_check";
            } else {
                setPostShop.action = "in_save";
            }
        } else if (caog_jh == 0) {
            setPostShop.action = "it_check";
        } else {
            setPostShop.action = "it_save";
        }
        setPostShop.billType = "PC_IN";
        String user_shop_id = "";
        String user_id = "" + userId;
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            user_shop_id = (String) f.o.a.g_2.d("mall_id");
        }
        // The userId field takes precedence. The stored "user_id" entry is read only when the
        // field is empty.
        if (TextUtils.isEmpty(userId) && f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
            user_id = (String) f.o.a.g_2.d("user_id");
        }
        // The branch id is the mall id with "01" appended, so mall "1002" becomes "100201". With
        // no stored mall id the branch id is just "01".
        setPostShop.branchId = user_shop_id + "01";
        setPostShop.operatorId = user_id;
        setPostShop.gysName = tx_bd_dh.getText().toString();
        setPostShop.billNo = billNo;
        setPostShop.discountRate = "" + discountRate;
        setPostShop.gysName = tx_bd_dh.getText().toString();
        setPostShop.branchId = user_shop_id + "01";
        setPostShop.billNo = billNo;
        setPostShop.remark = "" + remarkEdit.getText().toString();
        setPostShop.checkUserId = "";
        setPostShop.checkTime = "";
        setPostShop.auditRemark = "";
        setPostShop.status = "0";
        setPostShop.totalText = "" + numText.getText().toString();
        setPostShop.otherFeeName = "" + qtfy;
        setPostShop.otherFeeMoney = "" + qtfymoney;
        setPostShop.payMoney = "" + pay_money;
        setPostShop.pay1 = "" + pay1;
        setPostShop.payMoney1 = "" + pay_money1;
        setPostShop.createUserId = "" + user_id;

        // 购物车中的每一项转为一条单据明细
        ArrayList<CgJtHPostBean.TInDetialTmpBean> jzBeans = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartSubmitPostBean.DetailBean jzBean = new CartSubmitPostBean.DetailBean();
            // Each row carries direction "1" when inOutType is 0 and "-1" otherwise. The header
            // and row bill types stay "PC_IN" and "pc_in" either way.
            if (inOutType == 0) {
                jzBean.direction = "1";
            } else {
                jzBean.direction = "-1";
            }
            jzBean.billType = "pc_in";
            // Row numbers start at 1 and follow the order of cartItems.
            jzBean.rowNo = "" + (i + 1);
            jzBean.branchId = user_shop_id + "01";
            jzBean.billNo = billNo;
            jzBean.operatorId = "" + user_id;
            jzBean.remark = "" + remarkEdit.getText().toString();
            jzBean.proId = "" + cartItems.get(i).getProId();
            jzBean.barcode = "" + cartItems.get(i).getBarcode();
            jzBean.price = cartItems.get(i).getPrice();
            jzBean.amount = "" + cartItems.get(i).getAmount();
            jzBean.salePrice = "" + cartItems.get(i).getSalePrice();
            jzBean.proName = "" + cartItems.get(i).getProName();
            jzBean.unit = "" + cartItems.get(i).unit;
            jzBean.quantity = "" + cartItems.get(i).getQuantity();
            jzBean.spec = "" + cartItems.get(i).getSpec();
            jzBean.giftQuantity = "" + cartItems.get(i).getGiftQuantity();
            jzBean.discount = "" + cartItems.get(i).getDiscount();
            // The timestamp is taken again for every row, so rows of one bill can differ if the
            // clock ticks during the loop.
            String currentTime = DateUtil.currentDateTime();
            jzBean.createTime = "" + currentTime;
            jzBean.createUserId = "" + user_id;
            jzBean.memo = "" + cartItems.get(i).getMemo();
            jzBean.quantity = "" + cartItems.get(i).getQuantity();
            ((ArrayList) jzBeans).add(jzBean);
        }
        // The detail rows are serialized on their own and stored as a JSON string in detailJson.
        // When the header is serialized, that list therefore travels as escaped text inside the
        // header, not as a nested array.
        String jzShopjson = gson.r(jzBeans);
        setPostShop.detailJson = "" + jzShopjson;
        String toJson = gson.r(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.inBillInfo);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.billManagerApi;

        HttpHelper.post(url, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showConfirmDialog("操作成功");
                // Only a successful submit clears the bill. After a failure the cart is kept so it
                // can be resubmitted, and submitDialog is still closed.
                clearBill();
                if (submitDialog != null && submitDialog.Z()) {
                    submitDialog.b();
                    submitDialog = null;
                }
            }

            @Override
            public void onFailure(String msg) {
                showConfirmDialog(msg);
                if (submitDialog != null && submitDialog.Z()) {
                    submitDialog.b();
                    submitDialog = null;
                }
            }

            // On error, unlike failure, submitDialog is left as it is.
            @Override
            public void onError(String message) {
                showConfirmDialog(message);
            }
        });
    }

    private void loadReportList(ReportPostBean baoBiaoPostBean, String postUrl, boolean isShow, boolean isRefirsh) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson = gson.r(baoBiaoPostBean);
        String postString = BaseApp.encryptPostBody(toJson, postUrl);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;

        HttpHelper.post(url, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                ReportListResponse banListBodyBean = gson.i(result, ReportListResponse.class);
                List<ReportListResponse.Row> rows = banListBodyBean.data;
                // A null data list is ignored, and neither the rows nor the paging state change.
                if (rows != null) {
                    if (rows.size() > 0) {
                        fillReportList(banListBodyBean, isRefirsh);
                        if (isRefirsh) {
                            // 已到最后一页时不再加载更多
                            int tp = banListBodyBean.data.get(0).totalPage;
                            // The page counter is clamped to the total page count reported in the
                            // first row. For example, with totalPage 3 and reportPageNo 4, the
                            // counter drops to 3.
                            if (reportPageNo >= tp) {
                                reportPageNo = tp;
                                refuts_djcx.A();
                                return;
                            }
                        }
                    } else {
                        // An empty page keeps rows that are already shown. The empty view is
                        // installed only when nothing has been loaded yet and the call is not a
                        // refresh.
                        if (reportRows.size() > 0) {
                            return;
                        }
                        if (isRefirsh) {
                            refuts_djcx.A();
                            return;
                        }
                        View nullView = EmptyViewUtil.createEmptyView(PurchaseActivity.this, R.mipmap.kong, getString(R.string.this_no_gysfl));
                        // A new adapter replaces the old one so that only the empty view remains
                        // in the list.
                        djAdapter = new OrderRowAdapter(PurchaseActivity.this);
                        home_end_list_djcx.setAdapter(djAdapter);
                        djAdapter.j0(nullView);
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
        // This runs as soon as post returns, without waiting for any of the callbacks.
        finishRefresh();
    }
}

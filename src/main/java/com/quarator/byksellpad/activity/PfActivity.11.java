package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.entity.TopTableBean;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelTopAdapter2;
import app.ui.adapter.UnitSelAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import f.f.a.a.reports.PurchaseDetailAdapter;
import f.f.a.a.reports.ShopEndAdapter;
import app.bean.CategoryListResponse;
import app.bean.CustomerSalesReport;
import app.bean.SettlementResponse;
import app.bean.SupplierListResponse;
import app.bean2.AddShopBean;
import app.bean2.SupplierInfoBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.model.CategoryItem;
import app.model.TableRow;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that picks a customer or supplier from paged server lists, fills the account fields from
 * the chosen record, and saves products both on the server and in the local product table.
 */
public class PfActivity extends BaseActivity {

    @BindView(R.id.tx_gys_name) TextView tx_gys_name;
    @BindView(R.id.tx_zk) TextView tx_zk;
    @BindView(R.id.tx_zq) TextView tx_zq;
    @BindView(R.id.tx_sx) TextView tx_sx;



    private RecyclerView topRecycler, countRecycler;
    private TabSelCountAdapter topAdapter;
    private TabSelTopAdapter2 customerAdapter;
    private f.n.a.b_2 dialogFragment;

    private TextView pageNumberText;
    private SmartRefreshLayout refreshLayout;

    /**
     * Sends a GYS_LIST query and shows the results. mh_yn goes out as mhYn as is, while mhyn is
     * inverted into zcYn (true sends "N"). page_size and now_page are sent as text.
     */
    private void loadSupplierList(boolean mh_yn, boolean mhyn, String search, String page_size, String now_page,
                                  boolean isShow, boolean isResLoad, int selOrShop) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_LIST";
        // mallId is set only when a non-empty mall_id is stored. Otherwise the field keeps its
        // default.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }
        // Concatenating with "" turns a null search into the text "null" rather than an empty
        // value.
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
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        // The host is read from the stored user_ip on every call, so a changed address takes
        // effect on the next request.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The response is kept in salesOrderInfo, so the last reply stays reachable after
                // the callback.
                salesOrderInfo = gson.fromJson(response, SettlementResponse.class);
                if (salesOrderInfo.items.size() > 0) {
                    // If the picker is already open, new rows go into it and isResLoad decides
                    // between append and replace. Otherwise selOrShop chooses which dialog opens.
                    if (selOrShop == 0) {
                        if (dialogFragment != null && dialogFragment.Z()) {
                            updateEmployList(salesOrderInfo, isResLoad);
                        } else {
                            showEmployeeDialog(salesOrderInfo);
                        }
                    } else {
                        if (dialogFragment != null && dialogFragment.Z()) {
                            updateEmployList(salesOrderInfo, isResLoad);
                        } else {
                            showEmployDialog(salesOrderInfo);
                        }
                    }
                } else {
                    // An empty result opens no dialog. Only this message is shown.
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
     * Looks up one customer by id and copies the terms onto the screen. Only the first returned
     * record is used, and an empty reply changes nothing.
     */
    private void loadCustomerDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "Kh_ID";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.searchStr = search;
        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getKhInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(response, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {
                    tx_zk.setText(NumberFormatUtil.formatAmount("" + gysDetailBodyBean.suppliers.get(0).discountText));
                    tx_zq.setText(gysDetailBodyBean.suppliers.get(0).creditDays + "天");
                    tx_sx.setText(gysDetailBodyBean.suppliers.get(0).limitText);
                    customerAddress = "" + gysDetailBodyBean.suppliers.get(0).remark;
                    // priceType and clsFilter must be set before refreshProductPrices runs,
                    // because the refresh depends on the newly chosen customer.
                    priceType = gysDetailBodyBean.suppliers.get(0).priceTypeText.trim();
                    clsFilter = gysDetailBodyBean.suppliers.get(0).clsCode;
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

    private f.n.a.b_2 dialogHolder;
    private ShopListAdapter cartAdapter;
    private f.n.a.b_2 priceDialog;

    UnitSelAdapter unitAdapter;

    /**
     * Supplier counterpart of the customer lookup. It stores the remark in currentSearchText and
     * does not touch price type or class filter.
     */
    private void loadSupplierDetail(String search, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "GYS_ID";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.searchStr = search;

        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getGysInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                SupplierListResponse gysDetailBodyBean = gson.fromJson(response, SupplierListResponse.class);
                if (gysDetailBodyBean.suppliers.size() > 0) {
                    // Here the discount text is shown as returned, without the amount formatting
                    // used in the customer lookup.
                    tx_zk.setText(gysDetailBodyBean.suppliers.get(0).discountText);
                    tx_zq.setText(gysDetailBodyBean.suppliers.get(0).creditDays + "天");
                    tx_sx.setText(gysDetailBodyBean.suppliers.get(0).limitText);
                    currentSearchText = "" + gysDetailBodyBean.suppliers.get(0).remark;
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
     * Sends a KH_LIST query, keyed with getKhInfo instead of getGysInfo. Callers here always pass
     * mhyn false, so zcYn is always "Y".
     */
    private void loadCustomerList(boolean mh_yn, boolean mhyn, String search, String page_size, String now_page,
                                  boolean isShow, boolean isResLoad, int selOrShop) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "KH_LIST";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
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
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                customerBody = gson.fromJson(response, CustomerSalesReport.class);
                if (customerBody.data.size() > 0) {
                    // An open picker is refreshed in place, so paging does not stack a second
                    // dialog.
                    if (dialogFragment != null && dialogFragment.Z()) {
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
     * Builds the customer picker. A header table sits above a pageable list with fuzzy-search and
     * query controls.
     */
    private void showCustomerDialog(CustomerSalesReport employBodyBean) {
        // Prevents a second picker from opening while one is showing.
        if (dialogFragment != null && dialogFragment.Z()) {
            return;
        }

        // header row of the customer table, handed to the header adapter as TopTableBean
        List<TopTableBean> beanListywyg = (List<TopTableBean>) (List) new ArrayList<TableRow>() {{
            add(new TableRow(0L, "状态", "客户名", "客户编码", "手机号码", "", "", "", ""));

        }};

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        builder.j(R.layout.dloag_selywyg,
                new f.n.a.o.y.g_2() {
                    @Override
                    public void a(View view) {
                        applyDimWindow(dialogFragment);
                        topRecycler = (RecyclerView) view.findViewById(R.id.rec_top);
                        countRecycler = (RecyclerView) view.findViewById(R.id.rec_count);
                        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayoutspp);
                        pageNumberText = (TextView) view.findViewById(R.id.tx_pager_number);
                        EditText ed_qucard = (EditText) view.findViewById(R.id.ed_qucard);
                        Button but_queryy = (Button) view.findViewById(R.id.but_queryy);
                        CheckBox mh = (CheckBox) view.findViewById(R.id.mh);
                        TextView tx_mh = (TextView) view.findViewById(R.id.tx_mh);
                        ImageView dlo_add_finsh = (ImageView) view.findViewById(R.id.dlo_add_finsh);

                        topRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                        topAdapter = new TabSelCountAdapter(PfActivity.this);
                        topAdapter.l0(beanListywyg);
                        topRecycler.setAdapter(topAdapter);

                        countRecycler.setLayoutManager(new LinearLayoutManager(PfActivity.this, LinearLayoutManager.VERTICAL, false));
                        customerAdapter = new TabSelTopAdapter2(PfActivity.this);
                        countRecycler.setAdapter(customerAdapter);

                        // The first page replaces any rows left from an earlier picker.
                        if (employBodyBean.data.size() > 0) {
                            refreshCustomerList(employBodyBean, false);
                        }

                        dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is cleared after closing, so later open-checks treat
                                // the picker as gone and a new one can be built.
                                dialogFragment.b();
                                dialogFragment = null;
                            }
                        });

                        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                            @Override
                            public void onLoadMore(RefreshLayout refreshLayout) {
                                // The page number goes up before the request. channelType is what
                                // is sent as the page size, so with size 20 the second load asks
                                // for rows 21–40.
                                djcxPageNo++;
                                // Load-more appends (isResLoad true), while refresh and query
                                // below replace the list.
                                loadCustomerList(mh.isChecked(), false,
                                        "" + ed_qucard.getText().toString(), "" + channelType, "" + djcxPageNo,
                                        false, true, 0);
                                PfActivity.this.refreshLayout.z(true);
                            }

                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                // Pull-to-refresh starts again from page 1.
                                djcxPageNo = 1;
                                loadCustomerList(mh.isChecked(), false,
                                        "" + ed_qucard.getText().toString(), "" + channelType, "" + djcxPageNo,
                                        false, false, 0);
                                PfActivity.this.refreshLayout.E(true);
                            }
                        });


                        tx_mh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the label toggles the fuzzy-match box, so the text works
                                // as part of the checkbox.
                                mh.setChecked(!mh.isChecked());
                            }
                        });

                        but_queryy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new query always restarts at page 1, so later load-more calls
                                // count from there.
                                djcxPageNo = 1;
                                loadCustomerList(mh.isChecked(), false,
                                        "" + ed_qucard.getText().toString(), "" + channelType, "" + djcxPageNo,
                                        false, false, 0);
                            }
                        });

                        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The row is read from the adapter's own list, which matches the
                                // tapped position even after appends.
                                CustomerSalesReport.CustomerSale employBodyBean1 =
                                        (CustomerSalesReport.CustomerSale) adapter.K().get(position);
                                tx_gys_name.setText("客户名:" + employBodyBean1.khName);
                                // billNo holds the customer id. The detail lookup is started
                                // before the picker closes, and its result fills the terms fields
                                // later.
                                billNo = employBodyBean1.khId;
                                customerName = employBodyBean1.khName;
                                loadCustomerDetail( billNo, true);
                                dialogFragment.b();
                                dialogFragment = null;
                            }
                        });
                    }
                });

        dialogFragment = builder.v(x());

    }

    /**
     * Appends a page to the customer rows or starts them over. The adapter always gets the same
     * list instance back.
     */
    private void refreshCustomerList(CustomerSalesReport dataBean, boolean isRefsload) {
        if (isRefsload) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                customerRows.add(dataBean.data.get(i));
            }
        } else {
            customerRows = new ArrayList<>();
            // After a replace, customerRows is the response's own list, so later appends grow that
            // list directly.
            customerRows = dataBean.data;
        }

        customerAdapter.l0(customerRows);
        customerAdapter.h();
    }

    private Dialog dialog;
    private String defaultCode = "001";
    private int currentPage = 0;
    private String clsFilter = "";
    private TopNameAdapter categoryAdapter;
    private TopNameEndAdapter listAdapter;
    private List<ProductInfo> proInfoList;
    private List<ProductCategory> cachedProducts = new ArrayList<>();
    private List<ProductCategory> categoryList = new ArrayList<>();
    private ShopEndAdapter categoryAdapter2;
    private String currentSearchText;
    private String currentClsId = "";
    private V_mall_pro_infoDao mallProDao;
    private KeyboardPanel customDialogHelper;

    private List<ProductInfo> colorSizeList = new ArrayList<>();
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    List<CategoryItem> cartColors = new ArrayList<CategoryItem>() {
    };

    private boolean isLoading;

    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    private TextView pagerLabel;
    private TextView tvBalance;
    int boxValue = ApiConstants.initialPage;

    private String customerAddress = "";
    private PurchaseDetailAdapter adapter;
    private CustomerSalesReport customerBody;
    private SettlementResponse salesOrderInfo;
    int djcxPageNo = ApiConstants.defaultPage;
    /**
     * This value is used as the page size in customer queries.
     */
    int channelType = ApiConstants.requestTimeout;
    String billNo = "";
    private List<CustomerSalesReport.CustomerSale> customerRows = new ArrayList<>();
    private String customerName = "";
    /**
     * This price type applies until a customer detail lookup replaces it.
     */
    private String priceType = "档案进价";

    /**
     * Posts the product to the manager endpoint. Only on success is a matching local row written.
     * If xs is 1, the product is also added to the cart.
     */
    private void saveProduct(boolean isShow, AddShopBean addShopBean, int xs) {
        Gson gson = new Gson();
        String jsonInfo = gson.toJson(addShopBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.proInfoManager);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.post(Http, resBody, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The success message appears before the local write and list reload.
                showConfirmDialog("操作成功!");
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                V_mall_pro_infoDao mallProDao = daoSession.getVMallProInfoDao();
                ProductInfo v_mall_pro_info = new ProductInfo();
                v_mall_pro_info.setMallId(addShopBean.mallId);
                // The local copy stores the product id trimmed.
                v_mall_pro_info.setProId(addShopBean.proId.trim());
                v_mall_pro_info.setInPrice(addShopBean.inPrice);
                v_mall_pro_info.pfPrice = addShopBean.pfPrice;
                v_mall_pro_info.salePrice = addShopBean.salePrice;
                v_mall_pro_info.tjSalePrice = addShopBean.tjSalePrice;
                v_mall_pro_info.lowSalePrice = addShopBean.lowSalePrice;
                v_mall_pro_info.vipPrice = addShopBean.vipPrice;
                v_mall_pro_info.memberPrice = addShopBean.memberPrice;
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
                // The pinyin code is stored blank locally.
                v_mall_pro_info.pym = "";
                v_mall_pro_info.saleZkYn = addShopBean.saleZkYn;
                // The local change time is the device time at save, not a server time.
                v_mall_pro_info.chgTime = DateUtil.currentDateTime();
                mallProDao.m(new ProductInfo[]{v_mall_pro_info});
                // Reloads the current category page so the saved product appears in the list.
                loadProducts(currentClsId, pageSize, pageNo, false);
                if (xs == 1) {
                    QueryBuilder<ProductInfo> queryBuilder = mallProDao.v();
                    queryBuilder.where(V_mall_pro_infoDao.Properties.Pro_id.a(addShopBean.proId));
                    queryBuilder.k();
                    // enabledFlag takes the bean's transientValue before the product is passed to
                    // addProductToCart.
                    v_mall_pro_info.enabledFlag = addShopBean.transientValue;
                    addProductToCart(v_mall_pro_info, "", 0);
                }
                // Both product dialogs are closed only after a successful save, so on failure the
                // user can correct and resubmit.
                if (dialogHolder != null && dialogHolder.Z()) {
                    dialogHolder.b();
                    dialogHolder = null;
                }
                if (priceDialog != null && priceDialog.Z()) {
                    priceDialog.b();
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

    /**
     * Loads the category tree under cls_id with operation "ALL". An empty category list leaves the
     * tree as it was and shows no message.
     */
    private void loadClassInfo(String cls_id, boolean isShow) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "ALL";
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.clsId = cls_id;

        Gson gson = new Gson();
        String jsonInfo = gson.toJson(gysInfoBean);
        String resBody = BaseApp.encryptPostBody(jsonInfo, ApiConstants.getProClsInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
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
}

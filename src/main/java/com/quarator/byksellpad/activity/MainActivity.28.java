package com.quarator.byksellpad.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TabSelStockAdapter;
import app.ui.adapter.VipYeMxAdapter;
import app.ui.adapter.VipXfAdapter;
import app.ui.adapter.ProjectPickAdapter;
import app.ui.adapter.ProjectListAdapter;
import app.ui.adapter.PayRecordAdapter;
import app.bean.ProductPage;
import app.bean.ItemListResponse;
import app.bean.SettlementResponse;
import app.bean.VipDetailResponse;
import app.bean.TradeLogResponse;
import app.bean.ProductListResponse;
import app.bean.GdListResponse;
import app.bean.CategoryListResponse;
import app.bean.VipInfo;
import app.bean.ResultBean;
import app.bean.BaseResponse;
import app.report.sales.PayRecordReport;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.CartItemBean;
import app.bean2.SupplierInfoBean;
import app.bean2.ReportPostBean;
import app.bean2.SetPostShop;
import java.util.ArrayList;
import java.util.List;

/*
 * Loads member, card, product and check-item lists from the server and shows
 * them in their adapters and dialogs.
 */
public class MainActivity extends BaseActivity {

    private ShopListAdapter shopListAdapter;
    private String selectedClassId;
    private TopNameAdapter topNameAdapter;
    private String shopId;
    VipYeMxAdapter itemAdapter;
    f.n.a.b_2 detailDialog;
    private VipXfAdapter memberAdapter;
    ProjectListAdapter ckListAdapter;
    private f.n.a.b_2 ckBuyDialog;
    private ProductPage ckListBean;
    private EditText edCardNo;
    private ProjectPickAdapter ckCountAdapter;
    private TextView countText;
    private TextView itemNameText;
    private TextView ckNumView;
    private TextView itemPriceText;
    private EditText edAmount;
    private TextView infoText;
    private EditText edBarcode2;
    f.n.a.b_2 selectDialog;
    PayRecordAdapter payRecordAdapter;
    TextView balanceText;
    private EditText edCode;
    TextView remarkText;
    EditText searchEdit;
    private EditText edNote;
    private V_mall_pro_infoDao proInfoDao;
    private TabSelStockAdapter cartAdapter2;
    private T_System_OptionDao optionDao;
    private f.n.a.b_2 editDialog;
    f.n.a.b_2 listDialog;
    private f.n.a.b_2 inputDialog;
    VipDetailResponse vipDetailBean;

    @BindView(R.id.rv_vip_ye_mx)
    RecyclerView recVipYeMx;
    private GdListResponse inventoryBean;
    private GdListResponse stockListBean;
    private String initialClsCode = "001";
    int defaultLength = ApiConstants.INITIAL_PAGE;
    int defaultUnit = ApiConstants.PAGE_SIZE;
    String tempCode = "";
    String cardId = "";
    private String searchKey = "";
    private List<CartItemBean> cartItems = new ArrayList<>();
    int defaultCount = ApiConstants.DEFAULT_NUM;
    private List<SettlementResponse.Item> ckItems = new ArrayList<>();
    List<PayRecordReport.Record> discountItemList = new ArrayList<>();
    private List<TradeLogResponse.TradeLog> couponItemList = new ArrayList<>();
    List<ItemListResponse.ItemInfo> ckList = new ArrayList<>();
    @BindView(R.id.tx_vip_zx_id)
    TextView txVipZxId;
    @BindView(R.id.tx_vip_kssj)
    TextView txVipKssj;
    @BindView(R.id.tx_jssj)
    TextView txJssj;
    @BindView(R.id.tx_vip_buttom)
    TextView tx_vip_buttom;

    private ProductListResponse productListBean;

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
        cartAdapter2.l0(ckItems);
        cartAdapter2.h();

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
                            edCardNo.setText(productListBean.products.get(0).cardNo);
                            edAmount.setText(productListBean.products.get(0).amount);
                            edBarcode2.setText(productListBean.products.get(0).barcode);
                            edCode.setText(productListBean.products.get(0).code);
                            edNote.setText(productListBean.products.get(0).note);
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

                    itemAdapter.l0(discountItemList);
                    itemAdapter.h();
                    recVipYeMx.setAdapter(itemAdapter);


                } else {
                    // On an empty result the current list is cleared in place rather than
                    // replaced.
                    discountItemList.clear();

                    itemAdapter.h();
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

                    memberAdapter.l0(couponItemList);
                    memberAdapter.h();
                    recVipYeMx.setAdapter(memberAdapter);


                } else {
                    couponItemList.clear();

                    memberAdapter.h();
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

                    ckListAdapter.l0(ckList);
                    ckListAdapter.h();

                } else {
                    ckList.clear();

                    ckListAdapter.h();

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

                ItemListResponse.ItemInfo dataBean = (ItemListResponse.ItemInfo) adapter.K().get(position);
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
                    ckListAdapter.h();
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

                            ckCountAdapter.l0(ckListBean.data);
                            ckCountAdapter.h();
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


    final void buyCkItem(String pay_way, boolean isShow) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "CK_XS";
        setPostShop.mallId = Hawk.get("mall_id", "");
        setPostShop.remark = "";
        setPostShop.billNo = "";
        // Item, count and price are only taken while the purchase dialog is shown
        if (ckBuyDialog != null && ckBuyDialog.Z()) {
            setPostShop.saleMoney = itemPriceText.getText().toString();
            setPostShop.payWay = "" + pay_way;
            setPostShop.xmId = "" + itemNameText.getText().toString();
            setPostShop.xmNum = "" + ckNumView.getText().toString();
        }
        // The member id comes from the text shown in txVipZxId, not from cardId.
        setPostShop.vipId = "" + txVipZxId.getText().toString();
        setPostShop.extraInfo = "";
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
                if (ckBuyDialog != null && ckBuyDialog.Z()) {
                    ckBuyDialog.b();
                    ckBuyDialog = null;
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



    /**
     * Both overrides return a fixed -1 in place of the values inherited from LinearSmoothScroller.
     */
    public static class FixedLayoutManager extends LinearSmoothScroller {

        FixedLayoutManager(Context context) {
            super(context);
        }

        @Override
        protected int z() {

            return -1;
        }

        @Override
        protected int B() {

            return -1;
        }
    }
}

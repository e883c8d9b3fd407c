package com.quarator.byksellpad.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.entity.RecZfmxBean;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.request_bean.JzBean;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;

import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.GdRightListAdapter;
import app.ui.adapter.GdLeftListAdapter;
import app.ui.adapter.GdJyLeftListAdapter;
import app.bean.SaleOrderResponse;
import app.model.TextElement;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.bean2.GoodsListBean;
import app.bean2.SetPostShop;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ShopListAdapter adapter;
    private TopNameAdapter orderAdapter;
    private TopNameEndAdapter cardAdapter;
    private ShopEndAdapter cartAdapter;
    private TextView cashDueText;
    private KeyboardPanel emptyView;
    LinearLayoutManager layoutManager;
    KeypadPopup helper;
    @BindView(R.id.home_rec_order)
    RecyclerView homeRecOrder;
    private T_System_OptionDao systemOptionDao;
    private f.n.a.b_2 cardDialog;
    private f.n.a.b_2 payDialog2;
    @BindView(R.id.lin_skjz)
    LinearLayout lin_skjz;
    @BindView(R.id.money_jz)
    Button money_jz;
    @BindView(R.id.money_tk)
    Button money_tk;
    @BindView(R.id.tx_tkAndSk)
    TextView tx_tkAndSk;
    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;
    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;
    @BindView(R.id.tx_vip_name)
    TextView tx_vip_name;
    /**
     * shopCode and cashierCode are written into every cart and receipt line as colorId and sizeId.
     */
    private String shopCode = "001";
    private String cashierCode = "001";
    private int selectedIndex = 0;
    private String searchKeyword = "";
    int pageSize = ApiConstants.maxRows;
    int pageSize2 = 100;
    int pageNum = 1;
    int defaultUnit = ApiConstants.pageSize;
    int defaultCategory = ApiConstants.defaultPage;
    /**
     * Set from the loaded order's first sale record and copied to every printed line as vipId.
     */
    String cardId = "";
    private String searchKey = "";
    private List<CartItemBean> cartItems = new ArrayList<>();
    /**
     * 0 for sale, 1 for refund. Set in queryMode 3 and cleared in queryMode 1.
     */
    private int refundMode = 0;
    int defaultColorCode = ApiConstants.requestTimeout;

    // Smooth scroller that snaps the target item to the start of the list
    public static class FixedLayoutManager extends LinearSmoothScroller {
        FixedLayoutManager(Context context) {
            super(context);
        }

        /**
         * -1 is LinearSmoothScroller.SNAP_TO_START. Overriding both axes keeps the snap the same
         * whatever the list orientation.
         */
        @Override
        protected int getHorizontalSnapPreference() {
            return -1;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return -1;
        }
    }

    /**
     * Fetches one order by DH_ID and acts on queryMode: 0 fills the detail list, 1 loads the order
     * into the cart as a sale, 3 loads it as a refund, 4 prints a receipt. Any other value parses
     * the response and does nothing.
     */
    private void loadOrderDetail(String dhid, boolean isShow, TextView tx_numpriss, TextView tx_pricenums, GdRightListAdapter gdRightDataListAdapter, int queryMode) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        GoodsListBean gdListBean = new GoodsListBean();
        gdListBean.oper = "DH_ID";
        gdListBean.searchStr = dhid;
        String toJson = gson.r(gdListBean);
        String postJson = BaseApp.encryptPostBody(toJson, ApiConstants.getLsTradeData);
        String ip = (String) f.o.a.g_2.d("user_ip");
        // The ip is concatenated as it is; a null value becomes the text "null" in the URL.
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, postJson, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SaleOrderResponse gdDetialBodybean = gson.i(result, SaleOrderResponse.class);
                if (queryMode == 0) {
                    // The detail list is filled only when details is non-empty, cardDialog exists
                    // and cardDialog.Z() is true; otherwise the response is dropped.
                    if (gdDetialBodybean.details.size() > 0 && cardDialog != null && cardDialog.Z()) {
                        gdRightDataListAdapter.setData(gdDetialBodybean.details);
                        gdRightDataListAdapter.notifyDataSetChanged();
                        // Shows the line count, e.g. 3 details gives "3条". The amount comes from
                        // the first sale record, so sales must be non-empty.
                        tx_numpriss.setText(gdDetialBodybean.details.size() + "条");
                        tx_pricenums.setText(gdDetialBodybean.sales.get(0).payMoney);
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
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                String mall_id = (String) f.o.a.g_2.d("mall_id");
                                t_cart_ls.ckId = mall_id + "01";
                            }
                            t_cart_ls.setColorId(shopCode);
                            t_cart_ls.unitName = gdDetialBodybean.details.get(i).proUnit;
                            t_cart_ls.setProPrice(gdDetialBodybean.details.get(i).proPrice);
                            t_cart_ls.setProOldPrice(gdDetialBodybean.details.get(i).oldPrice);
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
                            t_cart_ls.selectedCount = gdDetialBodybean.details.get(i).selectedCount;
                            t_cart_ls.yhMemo = gdDetialBodybean.details.get(i).yhMemo;
                            // Inside the loop the adapter gets the list before the current line is
                            // added, and a new scroll starts on every pass. The refresh after the
                            // loop is the only one that includes every line.
                            adapter.setData(cartItems);
                            adapter.notifyDataSetChanged();
                            FixedLayoutManager mScroller = new FixedLayoutManager(MainActivity.this);
                            mScroller.setTargetPosition(80);
                            layoutManager.startSmoothScroll(mScroller);
                            cartItems.add(t_cart_ls);
                        }
                        adapter.setData(cartItems);
                        adapter.notifyDataSetChanged();
                        if (gdDetialBodybean.vips.size() > 0) {
                            // Assumes sales has at least one entry whenever vips does. The VIP id
                            // comes from the first sale record, not from vips.
                            cardId = gdDetialBodybean.sales.get(0).vipId;
                            tx_vip_name.setText("" + gdDetialBodybean.vips.get(0).vipName);
                            tx_vipMoney.setText("" + gdDetialBodybean.vips.get(0).vipMoney);
                            tx_vip_Jf.setText("" + gdDetialBodybean.vips.get(0).vipJf);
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
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                String mall_id = (String) f.o.a.g_2.d("mall_id");
                                t_cart_ls.ckId = mall_id + "01";
                            }
                            t_cart_ls.setColorId(shopCode);
                            t_cart_ls.unitName = gdDetialBodybean.details.get(i).proUnit;
                            // Refund lines take refundPrice and refundTotalPrice instead of
                            // proPrice and proTotalPrice. The "" prefix turns a null refundPrice
                            // into the text "null".
                            t_cart_ls.setProPrice("" + gdDetialBodybean.details.get(i).refundPrice);
                            t_cart_ls.setProNum(gdDetialBodybean.details.get(i).proNum);
                            t_cart_ls.setProOldPrice(gdDetialBodybean.details.get(i).oldPrice);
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
                            t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).refundTotalPrice));
                            t_cart_ls.setZsNum("0");
                            t_cart_ls.selectedCount = gdDetialBodybean.details.get(i).selectedCount;
                            t_cart_ls.yhMemo = gdDetialBodybean.details.get(i).yhMemo;
                            adapter.setData(cartItems);
                            adapter.notifyDataSetChanged();
                            FixedLayoutManager mScroller = new FixedLayoutManager(MainActivity.this);
                            mScroller.setTargetPosition(80);
                            layoutManager.startSmoothScroll(mScroller);
                            cartItems.add(t_cart_ls);
                        }
                        adapter.setData(cartItems);
                        adapter.notifyDataSetChanged();
                        if (gdDetialBodybean.vips.size() > 0) {
                            cardId = gdDetialBodybean.sales.get(0).vipId;
                            tx_vip_name.setText("" + gdDetialBodybean.vips.get(0).vipName);
                            tx_vipMoney.setText("" + gdDetialBodybean.vips.get(0).vipMoney);
                            tx_vip_Jf.setText("" + gdDetialBodybean.vips.get(0).vipJf);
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
                    ArrayList<JzBean> jzBeans = new ArrayList<>();
                    List<RecZfmxBean> recZfmxBean = new ArrayList<>();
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
                            jzBean.proId = "" + gdDetialBodybean.details.get(i).proId;
                            jzBean.proMemo = "" + gdDetialBodybean.details.get(i).proMemo;
                            jzBean.oldPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).oldPrice);
                            jzBean.proPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proPrice);
                            jzBean.proNum = "" + gdDetialBodybean.details.get(i).proNum;
                            jzBean.proUnit = gdDetialBodybean.details.get(i).proUnit;
                            jzBean.vipId = cardId;
                            jzBean.tFrom = ApiConstants.appName;
                            jzBean.zsNum = "" + gdDetialBodybean.details.get(i).zsNum;
                            ((ArrayList) jzBeans).add(jzBean);
                        }
                        if (gdDetialBodybean.sales.size() > 0) {
                            for (int i = 0; i < gdDetialBodybean.sales.size(); i++) {
                                TextElement reBean1 = new TextElement();
                                reBean1.text = gdDetialBodybean.sales.get(i).payName;
                                // Float.parseFloat throws on a null or non-numeric payMoney,
                                // extraMoney or paidMoney, which ends the callback before anything
                                // is printed.
                                float pay_money = Float.parseFloat(gdDetialBodybean.sales.get(i).payMoney);
                                reBean1.x = pay_money;
                                float ys_money = Float.parseFloat(gdDetialBodybean.sales.get(0).payMoney);
                                reBean1.y = ys_money;
                                reBean1.height = Float.parseFloat(gdDetialBodybean.sales.get(i).extraMoney);
                                reBean1.width = Float.parseFloat(gdDetialBodybean.sales.get(i).paidMoney);
                                // fontSize holds how far entry i's payMoney exceeds the first
                                // entry's payMoney, floored at 0. Example: first "100.00" and
                                // entry i "120.50" gives 20.5; entry i "80" gives 0.
                                if (pay_money > ys_money) {
                                    reBean1.fontSize = (pay_money - ys_money);
                                } else {
                                    reBean1.fontSize = 0;
                                }
                                reBean1.fontFamily = gdDetialBodybean.sales.get(i).vipId;
                                reBean1.alignment = gdDetialBodybean.sales.get(i).payCode;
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
        f.l.c.e_2 gson = new f.l.c.e_2();
        GoodsListBean gdListBean = new GoodsListBean();
        gdListBean.oper = "DH_ID";
        gdListBean.searchStr = dhid;
        String toJson = gson.r(gdListBean);
        String postJson = BaseApp.encryptPostBody(toJson, ApiConstants.getLsTradeData);
        String ip = (String) f.o.a.g_2.d("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, postJson, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SaleOrderResponse gdDetialBodybean = gson.i(result, SaleOrderResponse.class);
                ArrayList<JzBean> jzBeans = new ArrayList<>();
                List<RecZfmxBean> recZfmxBean = new ArrayList<>();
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
                        jzBean.proId = "" + gdDetialBodybean.details.get(i).proId;
                        jzBean.proMemo = "" + gdDetialBodybean.details.get(i).proMemo;
                        jzBean.oldPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).oldPrice);
                        jzBean.proPrice = "" + NumberFormatUtil.formatAmount(gdDetialBodybean.details.get(i).proPrice);
                        jzBean.proNum = "" + gdDetialBodybean.details.get(i).proNum;
                        jzBean.proUnit = gdDetialBodybean.details.get(i).proUnit;
                        jzBean.vipId = cardId;
                        jzBean.tFrom = ApiConstants.appName;
                        jzBean.zsNum = "" + gdDetialBodybean.details.get(i).zsNum;
                        ((ArrayList) jzBeans).add(jzBean);
                    }
                    if (gdDetialBodybean.sales.size() > 0) {
                        for (int i = 0; i < gdDetialBodybean.sales.size(); i++) {
                            TextElement reBean1 = new TextElement();
                            reBean1.text = gdDetialBodybean.sales.get(i).payName;
                            float pay_money = Float.parseFloat(gdDetialBodybean.sales.get(i).payMoney);
                            reBean1.x = pay_money;
                            float ys_money = Float.parseFloat(gdDetialBodybean.sales.get(0).payMoney);
                            reBean1.y = ys_money;
                            reBean1.height = Float.parseFloat(gdDetialBodybean.sales.get(i).extraMoney);
                            reBean1.width = Float.parseFloat(gdDetialBodybean.sales.get(i).paidMoney);
                            // Overpayment against the first entry, floored at 0, as in
                            // loadOrderDetail.
                            if (pay_money > ys_money) {
                                reBean1.fontSize = (pay_money - ys_money);
                            } else {
                                reBean1.fontSize = 0;
                            }
                            reBean1.fontFamily = gdDetialBodybean.sales.get(i).vipId;
                            reBean1.alignment = gdDetialBodybean.sales.get(i).payCode;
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
        f.l.c.e_2 gson = new f.l.c.e_2();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "DH_ID";
        setPostShop.dhId = "" + dhid;
        String toJson = gson.r(setPostShop);
        String postJson = BaseApp.encryptPostBody(toJson, ApiConstants.gdDel);
        String ip = (String) f.o.a.g_2.d("user_ip");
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
}

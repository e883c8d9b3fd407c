package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.util.EmptyViewFactory;
import app.ui.adapter.GdJyLeftListAdapter;
import app.ui.adapter.GdLeftListAdapter;
import app.ui.adapter.PayRecordAdapter;
import app.bean.GdListResponse;
import app.bean2.CartItemBean;
import app.bean2.GoodsListBean;
import app.bean2.VipRechargeBean;
import app.bean.VoucherUsageResponse;
import app.model.TextElement;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.dialog.PopupDialog;
import app.util.SpUtil;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private PopupDialog couponDialog;
    private PopupDialog chongDialog;
    TextElement alipayDetail;
    private PopupDialog cardDialog;
    private PopupDialog payDialog2;
    PayRecordAdapter cardAdapter2;
    String cardId = "";
    private RecyclerView gdLeftList;

    private RecyclerView jyLeftList;

    private GdListResponse inventoryBean;
    private GdListResponse ckInfoBean;
    private List<CartItemBean> cartItems = new ArrayList<>();
    public List<TextElement> cartAdapters = new ArrayList<>();
    TextView originalPriceText;
    TextView discountText;
    TextView receivableText;
    TextView paidText;
    TextView unpaidText;
    EditText clsNameEdit;

    /**
     * Looks up a voucher by id for the mall stored under "mall_id" and applies it to the current
     * bill. The amounts are read back from the on-screen totals, so those views must hold text
     * that Float.parseFloat accepts, or parsing throws.
     */
    private void queryCoupon(boolean isShow, String kq_id) {
        Gson gson = new Gson();
        VipRechargeBean vipChongBean = new VipRechargeBean();
        if (SpUtil.containsKey("mall_id") && !TextUtils.isEmpty((String) SpUtil.getString("mall_id"))) {
            vipChongBean.mallId = SpUtil.getString("mall_id");
        }
        vipChongBean.oper = "KQ_ID";
        vipChongBean.searchStr = kq_id;
        String toJson = gson.toJson(vipChongBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getKqInfo);
        String user_ip = SpUtil.getString("user_ip");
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
                    if (TextUtils.isEmpty(kqBodyBean.voucherUsages.get(0).couponId)) {
                        alipayDetail = new TextElement();
                        float payMoney = Float.parseFloat(clsNameEdit.getText().toString());
                        float money_money = Float.parseFloat(originalPriceText.getText().toString());//原价
                        float coupon_money = Float.parseFloat(discountText.getText().toString());//优惠金额
                        float xf_money = Float.parseFloat(receivableText.getText().toString());//应收消费金额
                        float yihsou = Float.parseFloat(paidText.getText().toString());
                        float weishou = Float.parseFloat(unpaidText.getText().toString());
                        // Only these two usage scopes are accepted; any other scope is rejected
                        // with a message.
                        if (kqBodyBean.voucherUsages.get(0).usageScope.equals("全部通用") || kqBodyBean.voucherUsages.get(0).usageScope.equals("线下使用")) {
                            //进行符合条件的判断
                            float kq_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).faceValue);
                            // The receivable amount must be at least the face value. With
                            // receivable 50 and face value 60, the voucher is refused.
                            if (xf_money >= kq_money) {
                                float rule_xf_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).thresholdAmount);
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
                                    if (couponDialog != null && couponDialog.isShowing()) {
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
                                    if (couponDialog != null && couponDialog.isShowing()) {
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
                        if (kqBodyBean.voucherUsages.get(0).couponId.equals(cardId)) {
                            alipayDetail = new TextElement();
                            float payMoney = Float.parseFloat(clsNameEdit.getText().toString());
                            float money_money = Float.parseFloat(originalPriceText.getText().toString());//原价
                            float coupon_money = Float.parseFloat(discountText.getText().toString());//优惠金额
                            float xf_money = Float.parseFloat(receivableText.getText().toString());//应收消费金额
                            float yihsou = Float.parseFloat(paidText.getText().toString());
                            float weishou = Float.parseFloat(unpaidText.getText().toString());
                            if (kqBodyBean.voucherUsages.get(0).usageScope.equals("全部通用") || kqBodyBean.voucherUsages.get(0).usageScope.equals("线下使用")) {
                                //进行符合条件的判断
                                float kq_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).faceValue);
                                if (xf_money >= kq_money) {
                                    float rule_xf_money = Float.parseFloat(kqBodyBean.voucherUsages.get(0).thresholdAmount);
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
                                        if (couponDialog != null && couponDialog.isShowing()) {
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
                                        if (couponDialog != null && couponDialog.isShowing()) {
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
        if (SpUtil.containsKey("mall_id") && !TextUtils.isEmpty((String) SpUtil.getString("mall_id"))) {
            user_shop_id = SpUtil.getString("mall_id");
        }
        String login_id = "";
        if (SpUtil.containsKey("user_id") && !TextUtils.isEmpty((String) SpUtil.getString("user_id"))) {
            login_id = SpUtil.getString("user_id");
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
        String user_ip = SpUtil.getString("user_ip");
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

    int defaultUnit = ApiConstants.pageSize;
    String remark = "";
    private String extraNote = "";

}

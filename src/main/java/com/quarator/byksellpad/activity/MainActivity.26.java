package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import app.ui.adapter.TabDyspAdapter;
import app.ui.adapter.UnitSelAdapter;
import app.bean.UserList;
import app.bean.PayResponse;
import app.bean.SettlementResponse;
import app.bean.IncomeReportResponse;
import app.report.sales.ProductReport;
import app.model.TextElement;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.SmPostBean;
import app.bean2.VipRechargeBean;
import app.bean2.ReportPostBean;
import app.bean2.GoodsListBean;
import app.bean2.CartItemBean;
import app.bean2.SupplierInfoBean;
import app.ui.dialog.PopupDialog;
import app.util.SpUtil;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    int defaultCategory = ApiConstants.defaultPage;
    int defaultUnit = ApiConstants.pageSize;

    String pendingText =   "";
    String memberCode;

    private PopupDialog dialogHangUp;
    private PopupDialog dialogCheckout;
    private PopupDialog chongDialog;
    private PopupDialog cardDialog;
    PopupDialog confirmDialog;

    private TabDyspAdapter cashierPresenter;
    PopupDialog dialogSettle;
    private PopupDialog bottomDialog;
    TextView summaryView;
    TextView tvBattery;
    TextView tvCardAmount;

    private TextView tiaoCountText, priceCountText;

    private PopupDialog dialogCancel;
    private EditText edBarcode;

    @BindView(R.id.ed_queryShop)
    EditText edQueryShop;

    private RecyclerView recVipList;
    private TextView cashDueText, salesIncomeText, topUpIncomeText, giftIncomeText, payLeftText, payRightText;
    TextView priceText, sumText;
    PopupDialog promptDialog;

    private T_System_OptionDao systemOptionDao;
    private IncomeReportResponse jbDetailBean;
    private  String searchKey="";
    private List<CartItemBean> cartItems = new ArrayList<>();
    private SettlementResponse shopConfig;
    private ProductReport productSizeInfo;
    public List<TextElement> cartAdapters = new ArrayList<>();


    LinearLayout layoutPayProcessing,layoutPayResult,layoutPayWaiting;
    TextView tvMallName,paidText,unpaidText;
    private PopupDialog dialogCoupon;
    CheckBox cbCouponOne, cbDescending;
    TextView tvCouponTwo,originalPriceText,receivableText,discountText;
    EditText clsNameEdit; VipRechargeBean deviceInfo;
    TextElement cashDetail,cardPayItem,alipayDetail,cardDetail,currentDetail;

    @BindView(R.id.rece_price)
    TextView rece_price;
    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;

    UnitSelAdapter dataHelper;

    /**
     * Fetches the handover detail for the given time range and either opens the handover dialog or
     * refreshes it in place if dialogCancel is already showing.
     */
    private void loadDetailStats(String start_time,String over_time,String search_str,String mh_yn,boolean isShow){
        Gson gson=new Gson();
        GoodsListBean gdListBean=new GoodsListBean();
        gdListBean.b="JB_DETAIL";
        String user_shop_id="";  String user_id="";
        // The stored mall and user ids are sent only when present and non-empty; otherwise the
        // request carries empty strings.
        if(SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((String)SpUtil.getString("mall_id")) ){
            user_shop_id=(String)SpUtil.getString("mall_id");
        }
        if(SpUtil.hasKey("user_id") &&
                !TextUtils.isEmpty((String)SpUtil.getString("user_id") )){
            user_id=(String)SpUtil.getString("user_id");
        }
        gdListBean.c=search_str;
        gdListBean.d=user_shop_id;
        gdListBean.e=user_id;
        gdListBean.g=start_time;
        gdListBean.h=over_time;
        gdListBean.k=mh_yn;
        String toJson = gson.toJson(gdListBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getJbData);
        String user_ip=(String)SpUtil.getString("user_ip");

        // The base URL is built from the stored user_ip on each call, so a changed address takes
        // effect on the next request.
        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                jbDetailBean = gson.fromJson(s, IncomeReportResponse.class);
                // When dialogCancel is not showing, the whole response goes to showHandoverDialog
                // and the text fields below are left untouched.
                if(dialogCancel==null || !dialogCancel.isShowing()){
                    showHandoverDialog(jbDetailBean);
                }else {
                    // Only the first summary row is shown; an empty list leaves the previous
                    // amounts on screen.
                    if(jbDetailBean.b.size()>0){
                        salesIncomeText.setText(NumberFormatUtil.formatAmount(jbDetailBean.b.get(0).j));
                        topUpIncomeText.setText(NumberFormatUtil.formatAmount(jbDetailBean.b.get(0).o));
                        giftIncomeText.setText(NumberFormatUtil.formatAmount(jbDetailBean.b.get(0).m));
                        cashDueText.setText(NumberFormatUtil.formatAmount(jbDetailBean.b.get(0).n));
                    }

                    String lleft="";
                    String rright="";
                    if(jbDetailBean.c.size()>0){
                        // Names and amounts are built as two parallel columns, one line per entry,
                        // so row i on the left lines up with row i on the right. Each line, the
                        // last included, ends with a newline.
                        for (int i = 0; i <jbDetailBean.c.size() ; i++) {
                            lleft+=jbDetailBean.c.get(i).b+"\n";
                            rright+=NumberFormatUtil.formatAmount(jbDetailBean.c.get(i).c+"")+"\n";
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
     * settles the cart, 1 tops up a member card, 2 settles with the amounts from rece_price and
     * tx_dis_price, and 4 passes the order number to submitSale.
     */
    final void requestPayStatus(SmPostBean smPostBean,int vipOrJz,boolean isShow){
        Gson gson=new Gson();
        String  toJson = gson.toJson(smPostBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.scanPay);
        String user_ip=(String)SpUtil.getString("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.payApi;
        HttpHelper.postRaw(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                // The query field is cleared on every outcome, success, failure and error alike.
                edQueryShop.setText("");
                PayResponse payBodyBean=gson.fromJson(s,PayResponse.class);
                // Only this exact status string counts as paid. "PAYING" polls again, and anything
                // else shows the server message in the result panel.
                if(payBodyBean.b.equals("sucess")){
                    if(vipOrJz==0){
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
                        currentDetail.a = "" + payBodyBean.e;
                        currentDetail.d = yj_price;
                        currentDetail.e = yh_price;
                        currentDetail.c = ys_price;
                        currentDetail.f = 0.0f;
                        currentDetail.g = "";
                        currentDetail.h = "";
                        currentDetail.b = weishou_price;
                        // Only tenders with a positive amount are sent. The detail for the current
                        // payment is always added last.
                        if (cardPayItem.b > 0)cartAdapters.add(cardPayItem);
                        if (cashDetail.b > 0)cartAdapters.add(cashDetail);
                        if (alipayDetail.b > 0)cartAdapters.add(alipayDetail);
                        if (cardDetail.b > 0)cartAdapters.add(cardDetail);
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
                        currentDetail.a = "" + payBodyBean.e;
                        currentDetail.d = yj_price;
                        currentDetail.e = yh_price;
                        currentDetail.c = ys_price;
                        currentDetail.f = 0.0f;
                        currentDetail.g = "";
                        currentDetail.h = "";
                        // The full receivable is recorded as collected, and no unpaid remainder is
                        // kept as in branch 0.
                        currentDetail.b = ys_price;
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
                            deviceInfo.b = "DESC";
                        } else {
                            deviceInfo.b = "ADD";
                        }
                        deviceInfo.d = "" + sumText.getText().toString();
                        if(SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((String)SpUtil.getString("mall_id")) ){
                            String mall_id=(String)SpUtil.getString("mall_id");
                            deviceInfo.e = mall_id;
                        }
                        deviceInfo.f ="";
                        if(SpUtil.hasKey("user_id") && !TextUtils.isEmpty((String)SpUtil.getString("user_id") )){
                            deviceInfo.g = (String)SpUtil.getString("user_id");
                        }
                        deviceInfo.i = ""+payBodyBean.e;
                        deviceInfo.j = ""+tvBattery.getText().toString();
                        deviceInfo.k = ""+tvCardAmount.getText().toString();
                        deviceInfo.l = ""+priceText.getText().toString();
                        deviceInfo.m = "";
                        deviceInfo.n = "";
                        deviceInfo.o = memberCode;
                        if (deviceInfo != null)recharge(deviceInfo, summaryView, tvCouponTwo, cbCouponOne.isChecked(),cbDescending.isChecked(),true);
                    }else if(vipOrJz==4){
                        submitSale(payBodyBean.e, true);
                    }

                    // The confirm dialog is closed and dropped only on a successful status.
                    // Failure paths keep it open to show the result panel.
                    if(confirmDialog !=null && confirmDialog.isShowing() ){
                        confirmDialog.dismiss(); confirmDialog =null;
                    }
                }else if(payBodyBean.b.equals("PAYING")){
                    // Still pending: the status is queried again through submitPayment without a
                    // progress indicator.
                    submitPayment(payBodyBean.e, payBodyBean.d, vipOrJz,false);
                }else{
                    // A declined result is shown only while the confirm dialog is open; otherwise
                    // it is dropped silently.
                    if(confirmDialog !=null && confirmDialog.isShowing() ){

                        tvMallName.setText(""+payBodyBean.c);
                        layoutPayWaiting.setVisibility(View.GONE);
                        layoutPayProcessing.setVisibility(View.GONE);
                        layoutPayResult.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(String s) {
                edQueryShop.setText("");
                if(confirmDialog !=null && confirmDialog.isShowing() ){
                    tvMallName.setText(s);
                    layoutPayWaiting.setVisibility(View.GONE);
                    layoutPayProcessing.setVisibility(View.GONE);
                    layoutPayResult.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(String s) {
                edQueryShop.setText("");
                if(confirmDialog !=null && confirmDialog.isShowing() ){
                    tvMallName.setText(s);
                    layoutPayWaiting.setVisibility(View.GONE);
                    layoutPayProcessing.setVisibility(View.GONE);
                    layoutPayResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Queries the status of a payment. payValue and dhIdy are joined with "", so a null argument
     * is sent as the text "null".
     */
    final void  submitPayment(String payValue,String dhIdy,int vipOrJz,boolean isShow){
        String postJson;
        Gson gson=new Gson();  SmPostBean smPostBean=new SmPostBean();
        // "BYK" is the default channel. Only the "随行付" account switches it to "SMKJ".
        smPostBean.b="BYK";
        if(SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((String)SpUtil.getString("mall_id")) ){
            smPostBean.c=(String)SpUtil.getString("mall_id");
            smPostBean.k = "mall_id="+SpUtil.getString("mall_id");
        }
        // If no account name is stored, field d stays unset and no prompt is shown.
        if(SpUtil.hasKey("zh_name") && !TextUtils.isEmpty((String)SpUtil.getString("zh_name")) ){
            String zh_name=(String)SpUtil.getString("zh_name");
            switch (zh_name){
                case "贝友Pay":
                    smPostBean.d="BYP";
                    break;
                case "中国银联":
                    smPostBean.d="ZGYL";
                    break;
                case "乐刷":
                    smPostBean.d="LS";
                    break;
                case "付呗":
                    smPostBean.d="FB";
                    break;
                case "随行付":
                    smPostBean.d="SXF";
                    smPostBean.b="SMKJ";
                    break;
                case "陕西信合":
                    smPostBean.d="SXXH";
                    break;
                default:
                    // An unknown account name only raises a prompt. The query below is still sent,
                    // without field d.
                    showConfirmDialog("支付账户不存在");
                    break;}
        }
        smPostBean.m=""+payValue;
        smPostBean.n=""+dhIdy;
        smPostBean.l="bykSell";
        postJson = gson.toJson(smPostBean);
        String finalPostJson= BaseApp.buildPostJson(postJson, ApiConstants.payQuery);
        String user_ip=(String)SpUtil.getString("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.payApi;
        // The response goes to PayStatusCallback, which receives the same vipOrJz so the follow-up
        // matches the original payment type.
        HttpHelper.postRaw(Http,finalPostJson, this,isShow,new PayStatusCallback(this, gson, vipOrJz));
    }

    private void loadSupplierReport(ReportPostBean baoBiaoPostBean,boolean isShow){
        Gson gson=new Gson();
        String toJson = gson.toJson(baoBiaoPostBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getSpXlPh);
        String user_ip=(String)SpUtil.getString("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                productSizeInfo = gson.fromJson(s, ProductReport.class);
                // The totals are read from the first entry of c, so a non-empty b is assumed to
                // come with at least one total row.
                if(productSizeInfo.b.size()>0){
                    updateRecordList(productSizeInfo);
                    tiaoCountText.setText(productSizeInfo.c.get(0).g+"条");
                    priceCountText.setText(NumberFormatUtil.formatAmount(productSizeInfo.c.get(0).j));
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
        gysInfoBean.b="GET_PRO_ID";
        gysInfoBean.j= cls_id;
        if(SpUtil.hasKey("area_id") && !TextUtils.isEmpty((String)SpUtil.getString("area_id") )){
            gysInfoBean.h=(String)SpUtil.getString("area_id");
        }
        Gson gson=new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getAutoCode);
        String user_ip=(String)SpUtil.getString("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                UserList baseBean=gson.fromJson(s,UserList.class);
                // The barcode field is overwritten only when the server returns a non-empty code.
                if(!TextUtils.isEmpty(baseBean.b)){
                    edBarcode.setText(baseBean.b);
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
        gysInfoBean.b="GYS_LIST";
        if(SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((String)SpUtil.getString("mall_id")) ){
            gysInfoBean.g=(String)SpUtil.getString("mall_id");
        }
        gysInfoBean.i="";
        gysInfoBean.j="00";
        // Page size and page number are passed through as strings without any checks.
        gysInfoBean.l=page_size;gysInfoBean.m=now_page;
        if(mh_yn){
            gysInfoBean.o="Y";
        }else{
            gysInfoBean.o="N";
        }
        if(mhyn){
            gysInfoBean.n="N";
        }else{
            gysInfoBean.n="Y";
        }

        Gson gson=new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postJson= BaseApp.buildPostJson(toJson, ApiConstants.getGysInfo);
        String user_ip=(String)SpUtil.getString("user_ip");

        String Http=ApiConstants.httpPrefix+user_ip+ApiConstants.portSuffix+ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http, postJson, this,isShow,new HttpHelper.ResultCallback(){
            @Override
            public void onSuccess(String s) {
                shopConfig = gson.fromJson(s, SettlementResponse.class);
                // An empty supplier list changes nothing on screen.
                if(shopConfig.b.size()>0){
                    // While the checkout dialog is open its items are refreshed, with isResLoad
                    // passed through. Otherwise the employee picker opens.
                    if(dialogCheckout != null && dialogCheckout.isShowing()){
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

}

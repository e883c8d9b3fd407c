package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import app.ui.adapter.TabSelCountAdapter;
import f.f.a.a.reports.PurchaseDetailAdapter;
import app.bean.OrderResponse;
import app.bean.ExRecordResponse;
import app.bean2.SupplierInfoBean;
import app.bean2.ReportPostBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.List;

public class PfActivity extends BaseActivity {

    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;

    private TabSelCountAdapter tabSelCountAdapter;
    private List<OrderResponse.OrderRecord> checkoutItems = new ArrayList<>();
    private PurchaseDetailAdapter adapter;
    int djcxPageNo = ApiConstants.defaultPage;
    int channelType = ApiConstants.requestTimeout;
    private boolean isLoading;
    int boxValue = ApiConstants.initialPage;
    private String currentSearchText;
    private int currentPage = 0;

    ArrayList<String> expenseNames = new ArrayList<>();
    private void loadExpenseItems(boolean isShow) {
        final SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "EX_LIST";
        // The mall id is sent only when a non-empty value is stored; otherwise the bean keeps its
        // default.
        if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id"))){
            gysInfoBean.mallId= (String) Hawk.get("mall_id");
        }
        gysInfoBean.searchStr = "";
        // Only the first page of 100 items is requested, so any items beyond that never appear.
        gysInfoBean.pageSize = "100";
        gysInfoBean.nowPage = "1";
        gysInfoBean.exType = "\u8d39\u7528\u9879\u76ee";
        gysInfoBean.mhYn = "Y";
        gysInfoBean.zcYn = "Y";
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getExInfo);
        String user_ip = (String) Hawk.get("user_ip");
        // The URL is built from the stored user_ip placed between the prefix and the port suffix.
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(Http , postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                // Cleared on every successful load so that repeated loads never duplicate names.
                expenseNames.clear();
                ExRecordResponse fyxmBodyBean = gson.fromJson(body, ExRecordResponse.class);
                // The placeholder entry is always first, so the list is never empty even when no
                // items come back.
                if (fyxmBodyBean.items.size() > 0) {
                    expenseNames.add("\u65e0\u8d39\u7528");
                    for (int i = 0; i < fyxmBodyBean.items.size(); i++) {
                        expenseNames.add(fyxmBodyBean.items.get(i).name);
                    }
                } else {
                    expenseNames.add("\u65e0\u8d39\u7528");
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure or error the names from the previous load stay as they were.
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }

    /**
     * 作废批发单据，成功后刷新单据列表
     */
    final void deletePayment(String dh_id, boolean isShow) {
        final SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        // The changing user id is sent only when a non-empty value is stored.
        if(Hawk.contains("user_id")&&!TextUtils.isEmpty((String) Hawk.get("user_id"))){
            gysInfoBean.changeUserId= (String) Hawk.get("user_id");
        }
        gysInfoBean.cmd = "p_pf_del_zf";
        // Both fields carry the id, and concatenating with "" turns a null id into the text
        // "null".
        gysInfoBean.dhId = dh_id+"";
        gysInfoBean.userMemo = dh_id+"";
        final Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.djDelZf);
        String user_ip = (String) Hawk.get("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(Http , postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                showConfirmDialog("\u64cd\u4f5c\u6210\u529f");
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                // The reload reuses the current search text, page and date range, so the list
                // shows the same view after the deletion.
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString() + "";
                baoBiaoPostBean.pageSize = channelType + "";
                baoBiaoPostBean.nowPage = djcxPageNo +"";
                baoBiaoPostBean.startTime = ed_start_time.getText().toString() +"";
                baoBiaoPostBean.overTime = ed_over_time.getText().toString() +"";
                if(Hawk.contains("mall_id")&&!TextUtils.isEmpty((String) Hawk.get("mall_id"))){
                    baoBiaoPostBean.mallId= (String) Hawk.get("mall_id");
                }
                baoBiaoPostBean.mhYn = "Y";
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";
                loadBillList(baoBiaoPostBean, ApiConstants.getPfTradeData,true, false);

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
     * 数据刷新
     */
    private void refreshData(OrderResponse dataBean, boolean isRefsload) {
        // True appends the new items after those already shown; false replaces the whole list.
        if (isRefsload) {
            for (int i = 0; i < dataBean.items.size(); i++) {
                checkoutItems.add(dataBean.items.get(i));
            }
        } else {
            // The list becomes the response's own items list, so later appends add to that same
            // list object.
            checkoutItems = new ArrayList<>();
            checkoutItems = dataBean.items;
        }
        adapter.setNewData(checkoutItems);
        adapter.notifyDataSetChanged();
    }
}

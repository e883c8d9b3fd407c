package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.entity.RecZfmxBean;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.request_bean.JzBean;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.ui.adapter2.OrderRowAdapter;
import app.bean.ExRecordResponse;
import app.bean.ProductListResponse;
import app.model.TextElement;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.bean.SupplierBill;
import app.bean.ReportPage;
import app.bean2.ReportPostBean;
import app.bean2.SupplierInfoBean;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase bill screen. It loads one bill into the cart or prints it, voids a bill and reloads the
 * bill list, and loads the fee item names.
 */
public class PurchaseActivity extends BaseActivity {
    @BindView(R.id.ed_over_time)
    TextView ed_over_time;
    @BindView(R.id.ed_start_time)
    TextView ed_start_time;
    @BindView(R.id.ed_djcx)
    EditText ed_djcx;
    @BindView(R.id.tx_gys_name)
    TextView tx_gys_name;
    @BindView(R.id.tx_zq)
    TextView tx_zq;
    @BindView(R.id.tx_bd_dh)
    TextView tx_bd_dh;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.money_tk)
    Button money_tk;
    @BindView(R.id.money_jzshrk)
    Button money_jzshrk;
    @BindView(R.id.imt_jin_th)
    ImageView imt_jin_th;
    private Dialog dialog;
    private KeyboardPanel keyboardPanel;
    private TopNameAdapter adapterHolder;
    private ShopListAdapter adapter;
    private List<ProductCategory> spname_list;

    private String defaultCode = "001";
    private String defaultCode2 = "001";
    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    int currentColor = ApiConstants.initialPage;
    private List<ProductCategory> proList = new ArrayList<>();
    private List<CartItemBean> cartDataList = new ArrayList<>();
    /**
     * 0 when the first data row's billType is "采购进货", 1 for any other bill type. It is set only by
     * fetchBillDetail when source is 0.
     */
    private int tuihuo = 0;
    private LinearLayoutManager t_lm_list_wxg;
    @BindView(R.id.tx_sx)
    TextView tx_sx;

    private TopNameEndAdapter brandAdapter;
    private ShopEndAdapter productAdapter;
    private TextView pageNumberText;
    private boolean isRefreshing;
    private ProductListResponse cartSwipeHelper;

    private String gsIs = "";
    private String dateTime = "";
    int currentPages = ApiConstants.defaultPage;
    int pageSize2 = ApiConstants.requestTimeout;
    String billNumber = "";
    private OrderRowAdapter djAdapter;
    /**
     * List behind djAdapter. showResults either appends to it or replaces it.
     */
    private List<ReportPage.ReportOrder> djdata = new ArrayList<>();
    private SupplierBill gsBodyBean;
    /**
     * Fee item names. After a successful load, "无费用" is always at index 0, so the list is never
     * empty.
     */
    ArrayList<String> fylist = new ArrayList<>();
    private String cachedId;

    /**
     * 加载数据行
     */
    private void fetchBillDetail(ReportPostBean baoBiaoPostBean, String orderId, boolean isRefresh, int source, int operationType) {
        // When source is 0, the cart is rebuilt from the bill and the header views are filled. Any
        // other source prints the bill instead. Only the first data row and the first gys entry
        // are read. If data is missing or empty, nothing on screen changes.
        Gson gson = new Gson();
        String jsonString = gson.toJson(baoBiaoPostBean);
        String encryptedBody9 = BaseApp.encryptPostBody(jsonString, orderId);
        String ip = (String) Hawk.get("user_ip");
        // Every request here posts to the address stored under "user_ip", with the same prefix and
        // port suffix. Only the API path differs.
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, encryptedBody9, this, isRefresh, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                gsBodyBean = gson.fromJson(response, SupplierBill.class);
                if (gsBodyBean.data != null && gsBodyBean.data.size() > 0) {
                    if (source == 0) {
                        // The cart is cleared only after a non-empty reply, so an empty reply
                        // keeps the previous cart.
                        cartDataList.clear();
                        // Any billType other than "采购进货" is shown as a return, with the refund
                        // button instead of the stock-in button.
                        if (gsBodyBean.data.get(0).billType.equals("采购进货")) {
                            //采购入库
                            tuihuo = 0;
                            // The bill number view is filled only when operationType is 0. Other
                            // callers keep whatever number is already shown.
                            if (operationType == 0) {
                                tx_bd_dh.setText(gsBodyBean.data.get(0).dh);
                            }
                            imt_jin_th.setImageResource(R.mipmap.purchase);
                            money_tk.setVisibility(View.GONE);
                            money_jzshrk.setVisibility(View.VISIBLE);


                        } else {
                            tuihuo = 1;
                            if (operationType == 0) {
                                tx_bd_dh.setText(gsBodyBean.data.get(0).dh);
                            }
                            imt_jin_th.setImageResource(R.mipmap.return_th);
                            money_tk.setVisibility(View.VISIBLE);
                            money_jzshrk.setVisibility(View.GONE);
                        }


                        // 判断是否存在采购明细
                        if (gsBodyBean.detail.size() > 0) {
                            // 填充采购明细
                            for (int b = 0; b < gsBodyBean.detail.size(); b++) {
                                CartItemBean t_cart_ls = new CartItemBean();
                                // Only the first detail row starts checked.
                                if (b == 0) {
                                    t_cart_ls.checked = true;
                                } else {
                                    t_cart_ls.checked = false;
                                }
                                t_cart_ls.setProName(gsBodyBean.detail.get(b).proName);
                                t_cart_ls.cartType = "pos_ls";
                                t_cart_ls.setChgTime(DateUtil.currentDateTime());
                                t_cart_ls.setStock(gsBodyBean.detail.get(b).stock);

                                // Rows get ckId = mall_id + "01", e.g. "M5" gives "M501". Without
                                // a stored mall_id, ckId stays unset.
                                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                                    String ck = (String) Hawk.get("mall_id");
                                    t_cart_ls.ckId = ck + "01";
                                }

                                // Color and size always come from defaultCode and defaultCode2,
                                // never from the detail row.
                                t_cart_ls.setColorId(defaultCode);
                                t_cart_ls.proUnit = gsBodyBean.detail.get(b).proUnit;
                                t_cart_ls.setProPrice(gsBodyBean.detail.get(b).proPrice);
                                t_cart_ls.setProOldPrice(gsBodyBean.detail.get(b).proOldPrice);
                                t_cart_ls.setSalePrice(gsBodyBean.detail.get(b).salePrice);
                                t_cart_ls.inPrice = gsBodyBean.detail.get(b).inPrice;
                                t_cart_ls.setProId(gsBodyBean.detail.get(b).proId);
                                t_cart_ls.setProMemo(gsBodyBean.detail.get(b).proMemo);
                                t_cart_ls.setProNum(gsBodyBean.detail.get(b).proNum);
                                t_cart_ls.setProUnit(gsBodyBean.detail.get(b).proUnit);
                                t_cart_ls.setSizeId(defaultCode2);
                                t_cart_ls.setTFrom(ApiConstants.appName);
                                t_cart_ls.setUnitNum(gsBodyBean.detail.get(b).unitNum);
                                t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(gsBodyBean.detail.get(b).proTotalPrice));
                                t_cart_ls.setZsNum("" + gsBodyBean.detail.get(b).zsNum);
                                // selectedCount and yhMemo are copied only when selectedCount is
                                // non-empty. Otherwise they keep their CartItemBean defaults.
                                if (!TextUtils.isEmpty(gsBodyBean.detail.get(b).selectedCount)) {
                                    t_cart_ls.selectedCount = gsBodyBean.detail.get(b).selectedCount;
                                    t_cart_ls.yhMemo = gsBodyBean.detail.get(b).yhMemo;
                                }
                                cartDataList.add(t_cart_ls);
                            }
                        }
                        adapter.l0(cartDataList);
                        adapter.h(); // 刷新
                        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(PurchaseActivity.this);
                        mScroller.p(80);
                        t_lm_list_wxg.J1(mScroller);

                        // Totals are recomputed only after cartDataList holds the new rows.
                        refreshTotals();

                        // 显示供应商信息
                        if (gsBodyBean.gys.size() > 0) {
                            // billNumber receives gysId and dateTime receives gysName, as the code
                            // assigns them.
                            billNumber = "" + gsBodyBean.gys.get(0).gysId;
                            dateTime = "" + gsBodyBean.gys.get(0).gysName;
                            tx_zk.setText(gsBodyBean.gys.get(0).zk);
                            tx_gys_name.setText("供应商名:" + gsBodyBean.gys.get(0).gysName);
                            tx_zq.setText(gsBodyBean.gys.get(0).zq + "天");
                            tx_sx.setText(gsBodyBean.gys.get(0).sx);
                        }
                    } else {
                        // 打印采购单据

                        List<RecZfmxBean> zfmxList = new ArrayList<>();
                        TextElement zfBean = new TextElement();
                        // totalMoney must be parseable as a float, or parseFloat throws and
                        // nothing is printed. It becomes the single payment entry.
                        zfBean.amount = Float.parseFloat(gsBodyBean.data.get(0).totalMoney);
                        zfmxList.add(zfBean);

                        ArrayList<JzBean> bodyBeanList3 = new ArrayList<>();
                        if (gsBodyBean.detail.size() > 0) {
                            for (int d = 0; d < gsBodyBean.detail.size(); d++) {
                                CartItemBean2 jz = new CartItemBean2();
                                // Spec and brand come from the header row, so every printed line
                                // gets the same values.
                                jz.proSpec = gsBodyBean.data.get(0).proSpec;
                                jz.proBrand = gsBodyBean.data.get(0).proBrand;
                                jz.inoutMark = gsBodyBean.detail.get(d).inoutMark;
                                jz.cartType = "pc_in";
                                // cdsId is the 1-based row position, e.g. the third row gets "3".
                                jz.cdsId = "" + (d + 1);
                                jz.ckId = gsBodyBean.detail.get(d).ckId;
                                jz.ywUserId = "" + gsBodyBean.detail.get(d).ywUserId;
                                jz.userMemo = "" + gsBodyBean.detail.get(d).userMemo;
                                jz.proId = "" + gsBodyBean.detail.get(d).proId;
                                jz.oldPrice = "" + gsBodyBean.detail.get(d).proOldPrice;
                                jz.proUnit = gsBodyBean.detail.get(d).proUnit;
                                jz.colorId = gsBodyBean.detail.get(d).colorId;
                                jz.sizeId = gsBodyBean.detail.get(d).sizeId;
                                jz.proNum = gsBodyBean.detail.get(d).proNum;
                                jz.zsNum = gsBodyBean.detail.get(d).zsNum;
                                jz.proName = gsBodyBean.detail.get(d).proName;
                                jz.proTotalPrice = gsBodyBean.detail.get(d).proTotalPrice;
                                jz.proPrice = gsBodyBean.detail.get(d).proPrice;
                                jz.yhMemo = gsBodyBean.detail.get(d).yhMemo;
                                jz.proMemo = gsBodyBean.detail.get(d).proMemo;
                                DateUtil.currentDateTime();
                                jz.chgTime = gsBodyBean.detail.get(d).chgTime;
                                jz.userId = gsBodyBean.detail.get(d).userId;
                                jz.tFrom = gsBodyBean.detail.get(d).tFrom;

                                bodyBeanList3.add(jz);
                            }
                        }

                        BaseApp.printSalesReceipt(false, bodyBeanList3, null, gsBodyBean.data.get(0).dh, zfmxList, "采购单据", 6, null);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);
            }
        });
    }

    final void deleteBill(String cmd, boolean isRefresh) {
        // cmd is sent both as the bill id and as the memo. "" + cmd turns a null into the text
        // "null".
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        // changeUserId is left unset when no non-empty user_id is stored.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            gysInfoBean.changeUserId = (String) Hawk.get("user_id");
        }
        gysInfoBean.cmd = "p_in_del_zf";
        gysInfoBean.dhId = "" + cmd;
        gysInfoBean.userMemo = "" + cmd;

        Gson gson = new Gson();
        String jsonString = gson.toJson(gysInfoBean);
        String encryptedBody9 = BaseApp.encryptPostBody(jsonString, ApiConstants.djDelZf);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(url, encryptedBody9, this, isRefresh, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // After a successful void, the bill list is reloaded using the current search
                // text, date range, page and page size.
                showConfirmDialog("操作成功");
                ReportPostBean baoBiaoPostBean = new ReportPostBean();
                baoBiaoPostBean.searchStr = ed_djcx.getText().toString();
                baoBiaoPostBean.pageSize = "" + pageSize2;
                baoBiaoPostBean.nowPage = "" + currentPages;
                baoBiaoPostBean.startTime = "" + ed_start_time.getText().toString();
                baoBiaoPostBean.overTime = "" + ed_over_time.getText().toString();

                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                    baoBiaoPostBean.mallId = (String) Hawk.get("mall_id");
                }

                baoBiaoPostBean.mhYn = "Y";
                baoBiaoPostBean.oper = "TRADE_LIST_ALL";

                loadBillList(baoBiaoPostBean, ApiConstants.getInTradeData, true, false);
            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String errorMsg) {
               showConfirmDialog(errorMsg);
            }
        });
    }


    private void showResults(ReportPage dataBean, boolean isRefresh) {
        // When isRefresh is true, the rows are appended, as for the next page. When it is false,
        // the list is replaced.
        if (isRefresh) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                djdata.add(dataBean.data.get(i));
            }
        } else {
            djdata = new ArrayList<>();
            // djdata becomes the response's own list. Later appends therefore add to that list
            // object.
            djdata = dataBean.data;
        }
        djAdapter.l0(djdata);
        djAdapter.h();
    }

    /**
     * 费用项目
     */
    private void loadFeeItems(boolean isRefresh) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.operation = "EX_LIST";

        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            gysInfoBean.mallId = (String) Hawk.get("mall_id");
        }

        gysInfoBean.searchStr = "";
        // Only one page of up to 100 fee items is requested. Any items past that are not loaded.
        gysInfoBean.pageSize = "100";
        gysInfoBean.nowPage = "1";
        gysInfoBean.exType = "费用项目";
        gysInfoBean.mhYn = "Y";
        gysInfoBean.zcYn = "Y";

        Gson gson = new Gson();
        String jsonString = gson.toJson(gysInfoBean);
        String encryptedBody9 = BaseApp.encryptPostBody(jsonString, ApiConstants.getExInfo);
        String ip = (String) Hawk.get("user_ip");
        String url = ApiConstants.httpPrefix + ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(url, encryptedBody9, this, isRefresh, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The list is cleared only when a reply arrives. After a failure or error, the
                // previous names stay.
                fylist.clear();
                ExRecordResponse fyxmBodyBean = gson.fromJson(response, ExRecordResponse.class);
                if (fyxmBodyBean.items.size() > 0) {
                    // "无费用" is always inserted first, so callers can treat index 0 as "no fee".
                    fylist.add("无费用");
                    for (int i = 0; i < fyxmBodyBean.items.size(); i++) {
                        fylist.add(fyxmBodyBean.items.get(i).exName);
                    }
                } else {
                    fylist.add("无费用");
                }

            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String errorMsg) {
                showConfirmDialog(errorMsg);
            }
        });
    }


}

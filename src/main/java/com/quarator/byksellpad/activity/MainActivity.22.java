package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.bodybean.JBanDetialBodyBean;
import com.quarator.byksellpad.greendao.V_Pro_UnitDao;
import com.quarator.byksellpad.request_bean.JzBean;
import com.quarator.byksellpad.util.AmountUtil;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.display.CustomerDisplay;
import com.quarator.byksellpad.util.view.DialogUtilsHolder;

import app.ui.adapter.CardListAdapter;
import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.UnitSelAdapter;
import app.bean.CategoryListResponse;
import app.bean.IncomeReportResponse;
import app.bean.OrderDetailResponse;
import app.bean.UserList;
import app.bean.VipDetailResponse;
import app.bean.VipSummary;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.bean2.SetPostShop;
import app.bean2.SupplierInfoBean;
import app.bean2.VipAddPostBean;
import app.bean2.VipRechargeBean;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    // ===================== 核心集合与数据 =====================
    private List<CartItemBean> cartItems = new ArrayList<>();

    private int refundMode = 0;

    private String shopId;

    private String shopCode = "001";
    private String cashierCode = "001";

    private ShopListAdapter adapter;
    private TopNameAdapter orderAdapter;
    private TopNameEndAdapter cardAdapter;
    private ShopEndAdapter cartAdapter;

    private int selectedIndex = 0;

    private String searchKeyword = "";

    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;
    @BindView(R.id.rece_price)
    TextView rece_price;

    private f.n.a.b_2 addDialog;
    f.n.a.b_2 dialogTransfer;
    private f.n.a.b_2 payDialog2;
    private f.n.a.b_2 chongDialog;
    private f.n.a.b_2 addVipDialog;
    f.n.a.b_2 dialogSettle;
    private Dialog loadingDialog;

    private f.n.a.b_2 dayDialog;
    private f.n.a.b_2 bottomDialog;
    private f.n.a.b_2 dialogCoupon;

    TextView dialogTitle;
    //会员信息
    TextView tvShopCode;
    TextView tvOrderTime;
    TextView tvOrderStatus;
    TextView tvCustomer;
    TextView tvGoodsCount;
    TextView tvPromotion;
    TextView pointsView;
    TextView tvDiscount;
    TextView tvPayable;
    TextView tvChange;

    private TextView pointsText;
    private TextView balanceText;
    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;
    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;


    @BindView(R.id.tx_vipZxHy_srData)
    TextView txVipZxHySrData;

    UnitSelAdapter dataHelper;
    VipDetailResponse vipListBean;

    int pageSize = ApiConstants.maxRows;
    int pageSize2 = 100;
    int pageNum = 1;
    int defaultLength = ApiConstants.initialPage;
    int defaultUnit = ApiConstants.pageSize;
    int defaultCategory = ApiConstants.defaultPage;


    String lastBillId = "";

    String currentBillId = "";
    String cardId = "";


    private V_Pro_UnitDao proUnitDao;


    LinearLayoutManager layoutManager;


    private String searchKey = "";


    String expectedPassword = "";

    private void saveHangOrder(String dj_yf_money,String yuanjia,String youhui,String zhaolig,String pay_way,String user_memo,boolean isShow) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.className = "pos_save";

        String user_shop_id = "";
        String user_id = "";

        if ( f.o.a.g_2.b("mall_id") ) {
            if (TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
                user_shop_id = "";
            } else {
                user_shop_id = (String) f.o.a.g_2.d("mall_id");
            }
        }
        if (f.o.a.g_2.b("user_id")) {
            if (TextUtils.isEmpty((String) f.o.a.g_2.d("user_id"))) {
                user_id = "";
            } else {
                user_id = (String) f.o.a.g_2.d("user_id");
            }
        }
        setPostShop.merchantId = user_shop_id + "01";
        setPostShop.operatorId = user_id;
        setPostShop.uploadMode = "1";
        setPostShop.vipInfo = "" + searchKeyword;
        setPostShop.billMoney = dj_yf_money;
        setPostShop.billNo = "";
        setPostShop.totalReceivable = "";
        setPostShop.discountTotal = "";
        setPostShop.changeFlag = "0";
        setPostShop.changeMoney = "";
        setPostShop.pointsDeductType = "0";
        setPostShop.deductPoints = "";
        setPostShop.orderOpFlag = "0";
        ArrayList<JzBean> jzBeans = new ArrayList<>();

        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {

                CartItemBean2 jzBean = new CartItemBean2();
                if (refundMode == 0) {
                    jzBean.saleFlag = "1";
                } else {
                    jzBean.saleFlag = "-1";
                }
                jzBean.goodsId = cartItems.get(i).goodsId;
                jzBean.rowNo = "" + (i + 1);
                jzBean.barcode = cartItems.get(i).barcode;
                jzBean.goodsName = cartItems.get(i).goodsName;
                jzBean.shopCode = "" + shopCode;
                jzBean.cashierCode = "" + cashierCode;
                jzBean.userId = "" + user_id;
                jzBean.itemNo = "" + cartItems.get(i).itemNo;
                jzBean.memo = "";
                jzBean.price = "" + cartItems.get(i).getPrice();
                jzBean.quantity = "" + cartItems.get(i).getQuantity();
                jzBean.amount = "" + cartItems.get(i).getAmount();
                jzBean.discount = "" + cartItems.get(i).getDiscount();
                jzBean.discountAmount = "" + cartItems.get(i).getDiscountAmount();
                jzBean.remark = cartItems.get(i).getRemark();
                jzBean.vipCardId = cardId;
                jzBean.appName = ApiConstants.appName;
                jzBean.spec = cartItems.get(i).spec;
                jzBean.operatorId = user_id;
                jzBean.categoryId = cartItems.get(i).getCategoryId();

                ((ArrayList) jzBeans).add(jzBean);

            }
        }

        String gwlistS = gson.r(jzBeans);

        setPostShop.goodsList = "" + gwlistS;

        String toJson2 = gson.r(setPostShop);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.posGdJs);
        // 获取IP
        String user_ip = (String) f.o.a.g_2.d("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellPosApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this,isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                lastBillId = currentBillId;
                searchKeyword = "";
                //数据加载
                OrderDetailResponse jzBodyBean = gson.i(body, OrderDetailResponse.class);

                if (jzBodyBean.orderId != null) {
                    currentBillId = currentBillId;
                }
                tx_dis_price.setText("0.00");
                rece_price.setText("0.00");
                cartItems.clear();
                adapter.h();
                updateTotals();

                showConfirmDialog("挂单成功");
            }

            @Override
            public void onFailure(String error) {


            }

            @Override
            public void onError(String error) {

            }
        });

    }

    /***
     * VIP_LIST
     */
    final void loadVipList(int indess, String cardID, EditText evos, boolean isShow) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.className = "VIP_LIST";
        setPostShop.keyword = cardID;
        setPostShop.returnList = "Y";
        setPostShop.returnLevels = "Y";
        setPostShop.pageSize = "50";
        setPostShop.pageNo = "1";
        if (f.o.a.g_2.b("mall_id")) {
            if (!TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
                String mall_id = (String) f.o.a.g_2.d("mall_id");
                setPostShop.mallId = mall_id;
            }
        }
        setPostShop.queryType = "00";
        String toJson2 = gson.r(setPostShop);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getVipInfo);
        // 获取IP
        String user_ip = (String) f.o.a.g_2.d("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载
                vipListBean = gson.i(body, VipDetailResponse.class);

                if (vipListBean.records.size() > 0) {
                    if (indess == 0) {
                        if (vipListBean.records.size() > 1) {
                            ///弹框选择会员

                            if (evos != null) {
                                CardListAdapter popSel_listAdapter = DialogUtilsHolder.showListPopup(evos,MainActivity.this);
                                popSel_listAdapter.l0(vipListBean.records);
                                popSel_listAdapter.h();
                                popSel_listAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                                    @Override
                                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                                        VipDetailResponse.VipDetail dataBodyBean = (VipDetailResponse.VipDetail) adapter.K().get(position);
                                        cardId = dataBodyBean.cardNo;

                                        tvShopCode.setText(dataBodyBean.cardNo);
                                        tvOrderTime.setText(dataBodyBean.vipName);
                                        tvOrderStatus.setText(dataBodyBean.phone);
                                        tvCustomer.setText(dataBodyBean.levelName);
                                        tvGoodsCount.setText(NumberFormatUtil.formatAmount(dataBodyBean.balance));
                                        tvPromotion.setText(dataBodyBean.points);
                                        pointsView.setText(dataBodyBean.discountRate);
                                        tvDiscount.setText(dataBodyBean.createDate);
                                        tvChange.setText(dataBodyBean.expireDate);
                                        dialogTitle.setText(dataBodyBean.remark);
                                        shopId = dataBodyBean.shopId;
                                        txVipZxHySrData.setText(dataBodyBean.birthday);
                                        tvPayable.setText(dataBodyBean.birthday);
                                        expectedPassword = dataBodyBean.password;

                                        DialogUtilsHolder.dismiss();
                                        evos.setText("");

                                    }
                                });
                            }

                        } else {
                            if (vipListBean.records.size() > 0) {
                                cardId = vipListBean.records.get(0).cardNo;
                                tvShopCode.setText(vipListBean.records.get(0).cardNo);
                                tvOrderTime.setText(vipListBean.records.get(0).vipName);
                                tvOrderStatus.setText(vipListBean.records.get(0).phone);
                                tvCustomer.setText(vipListBean.records.get(0).levelName);
                                tvGoodsCount.setText(NumberFormatUtil.formatAmount(vipListBean.records.get(0).balance));
                                tvPromotion.setText(vipListBean.records.get(0).points);
                                pointsView.setText(vipListBean.records.get(0).discountRate);
                                tvDiscount.setText(vipListBean.records.get(0).createDate);
                                tvChange.setText(vipListBean.records.get(0).expireDate);
                                dialogTitle.setText(vipListBean.records.get(0).remark);
                                shopId = vipListBean.records.get(0).shopId;

                                expectedPassword = vipListBean.records.get(0).password;
                                txVipZxHySrData.setText(vipListBean.records.get(0).birthday);
                                tvPayable.setText(vipListBean.records.get(0).birthday);

                                if (evos != null) {
                                    evos.setText("");
                                }
                            }
                        }

                    }

                } else {
                    showConfirmDialog("查无此会员!");
                }

            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    /***
     * VIP_LIST
     */
    private void loadVipListQuietly(int indess, String cardId, EditText evos, boolean isShow) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.className = "VIP_LIST";
        setPostShop.keyword = cardId;
        setPostShop.returnList = "Y";
        setPostShop.returnLevels = "Y";
        setPostShop.pageSize = "50";
        setPostShop.pageNo = "1";
        if (f.o.a.g_2.b("mall_id")) {
            if (!TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
                String mall_id = (String) f.o.a.g_2.d("mall_id");
                setPostShop.mallId = mall_id;
            }
        }
        setPostShop.queryType = "00";
        String toJson2 = gson.r(setPostShop);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getVipInfo);
        // 获取IP
        String user_ip = (String) f.o.a.g_2.d("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载
                vipListBean = gson.i(body, VipDetailResponse.class);


            }

            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);

            }

            @Override
            public void onError(String error) {
            }
        });

    }


    /***
     * 会员储值
     */
    final void recharge(VipRechargeBean vipRechargeBean, TextView tx_cz, TextView tx_jf , boolean isCheck, boolean istk, boolean isShow) {
        f.l.c.e_2 gson = new f.l.c.e_2();

        String toJson2 = gson.r(vipRechargeBean);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.vipCzManager);
        // 获取IP
        String user_ip = (String) f.o.a.g_2.d("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载
                VipSummary vipCzBodyBean = gson.i(body, VipSummary.class);
                if (!TextUtils.isEmpty(vipCzBodyBean.nowMoney)) {
                    showConfirmDialog("操作成功");
                    // 当前确实在会员弹窗中，更新 UI
                    if (addDialog != null && addDialog.Z()) {
                        balanceText.setText(vipCzBodyBean.nowMoney);
                        pointsText.setText(vipCzBodyBean.nowPoints);
                        tx_vipMoney.setText("" + vipCzBodyBean.nowMoney);
                        tx_vip_Jf.setText("" + vipCzBodyBean.nowPoints);
                    }
                    tx_cz.setText(vipCzBodyBean.nowMoney);
                    tx_jf.setText(vipCzBodyBean.nowPoints);

                    if (BaseApp.autoConnectFlag) {
                        if (Integer.parseInt(AmountUtil.fractionPart(vipRechargeBean.czMoney)) == 0) {
                            int cz_money = Integer.parseInt(vipRechargeBean.czMoney);
                            CustomerDisplay.getInstance(MainActivity.this).showAmount("" + cz_money, false);
                        } else {
                            CustomerDisplay.getInstance(MainActivity.this).showAmount("" + vipRechargeBean.czMoney, false);
                        }
                    }
                    if (vipListBean != null) {
                        if (vipListBean.records.size() > 0) {
                            vipListBean.records.get(0).balance = vipCzBodyBean.nowMoney;
                        }
                    }

                    tvGoodsCount.setText(vipCzBodyBean.nowMoney);
                    tvPromotion.setText(vipCzBodyBean.nowPoints);
                    //输出收据

                    if (isCheck) {
                        ArrayList<JBanDetialBodyBean.JbMasterBean> masterBeans = new ArrayList<>();

                        IncomeReportResponse.IncomeMaster jbMasterBean = new IncomeReportResponse.IncomeMaster();

                        jbMasterBean.vipId = vipRechargeBean.vipId;
                        jbMasterBean.vipName = vipCzBodyBean.vipName;
                        jbMasterBean.operTime = DateUtil.currentDateTime();
                        String backMoney = vipCzBodyBean.nowMoney;
                        jbMasterBean.points = vipCzBodyBean.nowPoints;
                        if (istk) {
                            jbMasterBean.czMoney = "-" + NumberFormatUtil.formatAmount(vipRechargeBean.czMoney);
                        } else {
                            jbMasterBean.czMoney = NumberFormatUtil.formatAmount(vipRechargeBean.czMoney);
                        }
                        jbMasterBean.payWay = vipRechargeBean.payWay;
                        jbMasterBean.zsMoney = NumberFormatUtil.formatAmount(vipRechargeBean.zsMoney);

                        jbMasterBean.balance = NumberFormatUtil.formatAmount(vipCzBodyBean.nowMoney);

                        ((ArrayList) masterBeans).add(jbMasterBean);

                        IncomeReportResponse jBanDetialBodyBean = new IncomeReportResponse();

                        jBanDetialBodyBean.masterList = (List<IncomeReportResponse.IncomeMaster>) (List) masterBeans;

                        BaseApp.printSalesReceipt(false,null,jBanDetialBodyBean,"",null,"",2,null);

                    }
                    if (dialogSettle != null) {
                        if (dialogSettle.Z()) {
                            dialogSettle.b();
                            dialogSettle = null;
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

            }
        });
    }



    private void loadSupplierClasses(String cls_id, boolean isShow, EditText ed_ssfenvip) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.className = "ALL";
        if (f.o.a.g_2.b("mall_id")) {
            if (!TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
                String mall_id = (String) f.o.a.g_2.d("mall_id");
                gysInfoBean.mallId = mall_id;
            }
        }
        gysInfoBean.clsId = cls_id;

        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson2 = gson.r(gysInfoBean);
        //加密
        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getVipClsInfo);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String sellSalesUrl =
                ApiConstants.httpPrefix + user_ip
                        + ApiConstants.portSuffix
                        + ApiConstants.sellQueryApi;

        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                CategoryListResponse gysClsInfoBean = gson.i(body, CategoryListResponse.class);

                if (gysClsInfoBean.categories.size() > 0) {
                    buildClassTree(gysClsInfoBean,ed_ssfenvip);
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


    private void addVip(boolean isShow, VipAddPostBean vipAddPostBean) {
        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson2 = gson.r(vipAddPostBean);

        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.vipInfoManager);
        // 获取IP
        String user_ip = (String) f.o.a.g_2.d("user_ip");

        String sellSalesUrl = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellManagerApi;
        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                //数据加载

                showConfirmDialog("操作成功!");
                if (addVipDialog != null) {
                    if (addVipDialog.Z()) {
                        addVipDialog.b();
                        addVipDialog = null;
                    }
                }

                //根据会员卡号 请求数据 全部

                loadVipList(0,vipAddPostBean.vipId,null,true);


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


    private void fetchVipCardId(boolean isShow,String cls_id, EditText ed_vip_cardid) {
        SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.className = "GET_VIP_ID";
        if (f.o.a.g_2.b("area_id")) {
            if (!TextUtils.isEmpty((String) f.o.a.g_2.d("area_id"))) {
                String area_id = (String) f.o.a.g_2.d("area_id");
                gysInfoBean.areaId = area_id;
            }
        }
        gysInfoBean.clsId = cls_id;

        f.l.c.e_2 gson = new f.l.c.e_2();
        String toJson2 = gson.r(gysInfoBean);
        //加密
        String jsonClssqheads = BaseApp.encryptPostBody(toJson2, ApiConstants.getAutoCode);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String sellSalesUrl =
                ApiConstants.httpPrefix + user_ip
                        + ApiConstants.portSuffix
                        + ApiConstants.sellManagerApi;

        HttpHelper.postJson(sellSalesUrl, jsonClssqheads, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {

                UserList baseBean = gson.i(body, UserList.class);

                if (!TextUtils.isEmpty(baseBean.msg)) {
                    ed_vip_cardid.setText(baseBean.msg);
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

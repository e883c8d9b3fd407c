package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.serialport.SerialPort;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.entity.PayDetallBean;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.User_Info;
import com.quarator.byksellpad.greendao.User_InfoDao;
import com.quarator.byksellpad.greendao.UserAccount;
import com.quarator.byksellpad.request_bean.JzBean;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.EmptyViewFactory;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import app.ui.adapter.ShopEndAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TopNameAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.ui.adapter.VipCardAdapter;
import app.model.PayDetail;
import app.model.TextElement;
import app.cloud.ApiConstants;
import app.cloud.HttpHelper;
import app.bean2.CartItemBean;
import app.bean2.CartItemBean2;
import app.bean2.SetPostShop;
import app.bean2.SupplierInfoBean;
import app.bean2.VipRechargeBean;
import app.bean.OrderDetailResponse;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.homeRec_order)
    RecyclerView homeRecOrder;
    TextView sumText, appbarSumNum;
    @BindView(R.id.tx_zhonl)
    TextView tx_zhonl;
    private f.n.a.b_2 cardDialog;
    private f.n.a.b_2 deviceDialog;
    private f.n.a.b_2 addDialog;
    private f.n.a.b_2 dayDialog;
    private f.n.a.b_2 payDialog2;

    private Dialog loadingDialog;

    private TopNameEndAdapter cardAdapter;
    private TopNameAdapter orderAdapter;
    private ShopEndAdapter cartAdapter;
    private ShopListAdapter adapter;

    VipRechargeBean deviceInfo;

    @BindView(R.id.lin_skjz)
    LinearLayout lin_skjz;
    @BindView(R.id.but_sel_usr)
    Button but_sel_usr;
    @BindView(R.id.swi_check)
    SwitchButton swi_check;

    private Pro_Cls_InfoDao proClsInfoDao;
    private Color_InfoDao colorInfoDao;

    private String shopCode = "001";  // 门店代码
    private String cashierCode = "001"; // 收银员工号
    private String userId;

    /**
     * 电食秤串口操作对象
     */
    private f.r.a.a_2 pageLoader;
    private KeyboardPanel keyboardPanel;

    private int selectedIndex = 0;
    private String searchKeyword = "";
    int pageSize = ApiConstants.maxRows;
    int pageSize2 = 100;
    int pageNum = 1;
    int defaultLength = ApiConstants.initialPage, defaultUnit = ApiConstants.pageSize;

    //当前订单的id和 单号
    String lastBillId = "", lastSaleNo = "";
    //查询到的会员id
    String cardId = "";

    private String searchKey = "";

    private List<CartItemBean> cartItems = new ArrayList<>();

    private boolean isBusy;

    private int refundMode = 0; // 0=正销售, 1=销售退货

    public boolean dataLoaded = true;
    public boolean autoContinue = true;


    /**
     * Opens the salesperson picker. A row tap stores that user's id in userId, which
     * submitCheckout sends as the operator and salesperson.
     */
    private void showUserSelectDialog() {
        // A second open is ignored while the picker is still showing.
        if (dayDialog != null && dayDialog.Z()) return;

        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_sel_user, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(dayDialog);

                Button money_1 = view.findViewById(R.id.money_1);
                Button money_2 = view.findViewById(R.id.money_2);
                Button money_3 = view.findViewById(R.id.money_3);
                Button money_4 = view.findViewById(R.id.money_4);
                Button money_5 = view.findViewById(R.id.money_5);
                Button money_6 = view.findViewById(R.id.money_6);
                Button money_7 = view.findViewById(R.id.money_7);
                Button money_8 = view.findViewById(R.id.money_8);
                Button money_9 = view.findViewById(R.id.money_9);
                Button money_0 = view.findViewById(R.id.money_0);
                Button money_dd = view.findViewById(R.id.money_dd);
                EditText ed_Money = view.findViewById(R.id.ed_card_id);
                RecyclerView rec_sel_user = view.findViewById(R.id.rec_sel_user);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_qincu);
                Button but_yes = view.findViewById(R.id.but_yes);

                // With focus disabled, the search text changes only through the on-screen keypad
                // and the clear button.
                ed_Money.setFocusable(false);
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                linearLayoutManager.D2(LinearLayoutManager.VERTICAL); //设置纵向布局
                rec_sel_user.setLayoutManager(linearLayoutManager);
                VipCardAdapter table_userSelAdapter = new VipCardAdapter(MainActivity.this);
                User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                k.a.a.k.f_2<UserAccount> queryBuilder = user_infoDao.v();
                List<User_Info> list = (List<User_Info>) (List) queryBuilder.k();
                // The list starts with every stored user. An empty table shows the placeholder
                // view instead.
                if (list.size() > 0) {
                    table_userSelAdapter.l0((List<UserAccount>) (List) list);
                } else {
                    View adpnull = EmptyViewFactory.createEmptyView(MainActivity.this,
                            R.mipmap.kong, "空空如也~");
                    table_userSelAdapter.j0(adpnull);
                }
                rec_sel_user.setAdapter(table_userSelAdapter);

                // Closing and nulling the dialog makes the next call build a fresh picker, not
                // reuse this one.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dayDialog.b();
                        dayDialog = null;
                    }
                });

                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText("");
                    }
                });

                // Each key appends its own label text to the search field, so the buttons' labels
                // decide what gets typed.
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });

                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                    }
                });
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                    }
                });

                ed_Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each non-empty change re-runs a LIKE match on User_id anywhere in the
                        // text, for example "12" becomes "%12%". Clearing the field skips the
                        // query, so the last result list stays on screen.
                        if (s.toString().length() > 0) {
                            //模糊查询
                            User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                            k.a.a.k.f_2<UserAccount> queryBuilder = user_infoDao.v()
                                    .q(User_InfoDao.Properties.User_id.b("%" + s.toString() + "%"));
                            List<User_Info> list = (List<User_Info>) (List) queryBuilder.k();
                            table_userSelAdapter.l0(list);
                            table_userSelAdapter.h();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Runs the same query on demand. With an empty field the pattern is "%%".
                but_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //模糊查询
                        User_InfoDao user_infoDao = daoSession.getUserInfoDao();
                        k.a.a.k.f_2<UserAccount> queryBuilder = user_infoDao.v()
                                .q(User_InfoDao.Properties.User_id.b("%" + ed_Money.getText().toString() + "%"));
                        List<User_Info> list = (List<User_Info>) (List) queryBuilder.k();
                        table_userSelAdapter.l0(list);
                        table_userSelAdapter.h();
                    }
                });

                // Selecting a row labels the button with the user's name, keeps the id as text and
                // closes the picker.
                table_userSelAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        UserAccount goods = (UserAccount) adapter.K().get(position);
                        but_sel_usr.setText("营业员:" + goods.getUserName());
                        userId = "" + goods.getUserId();
                        dayDialog.b();
                        dayDialog = null;
                    }
                });
            }
        });
        dayDialog = builder.v(x());
    }


    /**
     * Opens the scale port only when both a scale name and a port were saved. Either sentinel text
     * returns before any listener or port exists.
     */
    private void openSerialPort(String port, int btl) {
        String jjc_name = f.o.a.g_2.e("jjc_name", "无计价秤");
        if (jjc_name.equals("无计价秤")) return;
        String dzc_id = f.o.a.g_2.e("dzc_id", "无端口");
        if (dzc_id.equals("无端口")) return;
        pageLoader = new f.r.a.a_2() {
            @Override
            public void r(String s) {
                // Blank lines, parsed values longer than 8 characters and non-numeric values are
                // dropped. The display keeps the last good weight.
                if (!TextUtils.isEmpty(s.trim())) {
                    String s1 = f.r.a.c.b_2.c(s);
                    if (!TextUtils.isEmpty(s1) && s1.length() <= 8) {
                        if (NumberFormatUtil.isNumeric(s1.trim())) {
                            // The reading is divided by 1000, so "1250" shows as 1.25.
                            float sy1 = (Float.parseFloat(s1.trim())) / 1000;
                            tx_zhonl.setText(sy1 + "");
                        }
                    }
                }
            }
        };
        // Port and baud rate must be set before the open call on the next lines.
        pageLoader.q(port);
        pageLoader.n(btl);
        pageLoader.o(1);
        pageLoader.p(10);
        SerialPort.c("/system/xbin/su");
        int i = pageLoader.s();
        // Only 0, -1, -2 and -3 get a message. Any other return code shows nothing.
        if (i == 0) {
            showConfirmDialog("串口连接成功!");
        } else if (i == -1) {
            showConfirmDialog("无法打开串口：连接失败!");
        } else if (i == -2) {
            showConfirmDialog("无法打开串口：未知错误!");
        } else if (i == -3) {
            showConfirmDialog("无法打开串口：参数错误!");
        }
    }


    /**
     * 资料同步
     */
    private void requestSaleData(String table_name, String page_size, String no_page,
                                 boolean isShow, String tim, String title) {
        // One loading dialog is reused across sync pages. It is shown again only if it has been
        // hidden.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } else {
            keyboardPanel = new KeyboardPanel();
            loadingDialog = keyboardPanel.createLoadingDialog(this,
                    title);
            loadingDialog.show();
        }
        // keyboardPanel exists only after this method has first built the dialog. Until then the
        // title is not updated here.
        if (keyboardPanel != null) KeyboardPanel.setLoadingTitle(title);
        final SupplierInfoBean gysInfoBean = new SupplierInfoBean();
        gysInfoBean.tableName = table_name;
        // mallId is sent only when a non-empty value is stored. Otherwise the bean keeps its
        // default.
        if (f.o.a.g_2.b("mall_id")
                && !TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id"))) {
            gysInfoBean.mallId = (String) f.o.a.g_2.d("mall_id");
        }
        gysInfoBean.pageSize = page_size;
        gysInfoBean.pageNo = no_page;
        gysInfoBean.updateTime = tim;
        Gson gson = new Gson();
        String toJson = gson.toJson(gysInfoBean);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.getBaseData);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellQueryApi;
        HttpHelper.postWithTitle(Http, postString, this, isShow, title, new HttpHelper.TitledCallback() {
            @Override
            public void onSuccess(String body) {
                me.jessyan.autosize.k.a_2.b("请求完成");
                // A response is processed only while dataLoaded is true. Clearing it stops
                // duplicate or late responses from starting a second processSyncPage until the
                // flag is set again.
                if (dataLoaded && autoContinue) {
                    dataLoaded = false;
                    autoContinue = true;
                    processSyncPage(body, tim, table_name, loadingDialog);
                }
            }

            @Override
            public void onFailure(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                // On failure and on error the loading dialog is closed, the timer is resumed and
                // the message is shown.
                isBusy = true;
                resumeTimer();
                showConfirmDialog(error);
            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
                isBusy = true;
                resumeTimer();
                showConfirmDialog(error);
            }
        });
    }

    /**
     * Builds one checkout request from cartItems and the payment rows. recZfmxBean must hold at
     * least one row, because the amount due is read from its first entry.
     */
    final void submitCheckout(final List<TextElement> recZfmxBean, boolean isShow) {
        final Gson gson = new Gson();
        final SetPostShop setPostShop = new SetPostShop();
        // refundMode 0 sends a sale and 1 sends a sales return. The same switch gives "1" or "-1"
        // as inOutMark on the header, every line and every payment row.
        if (refundMode == 0) {
            setPostShop.oper = "pos_check";
        } else {
            setPostShop.oper = "pot_check";
        }
        // The operator is the picked salesperson. When none was picked, the stored user_id is used
        // instead. If userId is null and nothing is stored, the concatenation gives the text
        // "null".
        String user_shop_id = "", user_id = "" + userId;
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((String) f.o.a.g_2.d("mall_id")))
            user_shop_id = (String) f.o.a.g_2.d("mall_id");
        if (TextUtils.isEmpty(userId))
            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((String) f.o.a.g_2.d("user_id")))
                user_id = (String) f.o.a.g_2.d("user_id");
        // The warehouse id is the mall id plus "01", so "M8" gives "M801". With no mall id it is
        // just "01".
        setPostShop.ckId = user_shop_id + "01";
        setPostShop.userId = user_id;
        if (refundMode == 0) {
            setPostShop.inOutMark = "1";
        } else {
            setPostShop.inOutMark = "-1";
        }
        //收银信息
        setPostShop.dhId = "" + searchKeyword;
        setPostShop.djYfMoney = "" + recZfmxBean.get(0).y;
        setPostShop.glDhType = "";
        setPostShop.glDhId = "";
        setPostShop.djZkqId = "";
        setPostShop.djZkqDkMoney = "0";
        setPostShop.qtFyName = "";
        setPostShop.qtFyMoney = "0";
        setPostShop.payWay1 = "";
        setPostShop.payWay1Money = "0";
        final ArrayList<JzBean> jzBeans = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartItemBean2 jzBean = new CartItemBean2();
            if (refundMode == 0) {
                jzBean.inOutMark = "1";
            } else {
                jzBean.inOutMark = "-1";
            }
            jzBean.sellPrice = cartItems.get(i).sellPrice;
            // Line numbers are 1-based and follow cart order.
            jzBean.lineNo = "" + (i + 1);
            // The time is read for each line, so lines in one order can carry different seconds.
            String currentTime = DateUtil.currentDateTime();
            jzBean.saleTime = currentTime;
            jzBean.sellMoney = cartItems.get(i).sellMoney;

            jzBean.shopCode = "" + shopCode;
            jzBean.cashierCode = "" + cashierCode;
            // operatorId uses the fallback id, but salesmanId below takes the raw userId, which
            // may be empty or null.
            jzBean.operatorId = "" + user_id;
            jzBean.remark = "";

            jzBean.proId = "" + cartItems.get(i).getProId();
            jzBean.proName = "" + cartItems.get(i).getProName();
            jzBean.barcode = "" + cartItems.get(i).getBarcode();
            jzBean.colorId = "" + cartItems.get(i).getColorId();
            jzBean.sizeId = "" + cartItems.get(i).getSizeId();
            jzBean.unit = "" + cartItems.get(i).getUnit();
            jzBean.stdPrice = "" + cartItems.get(i).getStdPrice();
            jzBean.quantity = cartItems.get(i).getQuantity();
            jzBean.vipId = cardId;
            jzBean.tFrom = ApiConstants.appName;
            jzBean.note = cartItems.get(i).note;

            jzBean.salesmanId = userId;
            ((ArrayList) jzBeans).add(jzBean);
        }
        ArrayList<PayDetallBean> payDeteans = new ArrayList<>();
        // Each payment row maps text to payWay, x to payMoney, fontFamily to vipId and alignment
        // to userMemo.
        for (int i = 0; i < recZfmxBean.size(); i++) {
            PayDetail payDetallBean = new PayDetail();
            payDetallBean.payWay = recZfmxBean.get(i).text;
            payDetallBean.payMoney = "" + recZfmxBean.get(i).x;
            payDetallBean.vipId = recZfmxBean.get(i).fontFamily;
            payDetallBean.kqId = "";
            payDetallBean.userMemo = "" + recZfmxBean.get(i).alignment;
            payDetallBean.ckId = user_shop_id + "01";
            payDetallBean.userId = "" + user_id;
            payDetallBean.tFrom = ApiConstants.appName;
            payDetallBean.cartType = "pos_ls";
            if (refundMode == 0) {
                payDetallBean.inoutMark = "1";
            } else {
                payDetallBean.inoutMark = "-1";
            }
            ((ArrayList) payDeteans).add(payDetallBean);
        }
        String gwlistS = gson.toJson(jzBeans);
        setPostShop.tradeDetail = "" + gwlistS; //交易明细
        String json_payDeteansS = gson.toJson(payDeteans);
        setPostShop.payDetail = "" + json_payDeteansS; //支付流水和明细
        String toJson = gson.toJson(setPostShop);
        String postString = BaseApp.encryptPostBody(toJson, ApiConstants.posGdJs);
        String user_ip = (String) f.o.a.g_2.d("user_ip");
        String Http = ApiConstants.httpPrefix + user_ip + ApiConstants.portSuffix + ApiConstants.sellPosApi;
        HttpHelper.postJson(Http, postString, this, isShow, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String body) {
                OrderDetailResponse jzBodyBean = gson.fromJson(body,
                        OrderDetailResponse.class);
                // The result screen and receipt print only when the response has an order id. The
                // cart is cleared either way.
                if (!TextUtils.isEmpty(jzBodyBean.orderId)) {
                    showPaymentResult(recZfmxBean, jzBodyBean.sumMoney, jzBodyBean.orderId);
                    printText(jzBodyBean.sumMoney, 4);
                }
                String b3 = jzBodyBean.orderId;// 接口返回的 id
                if (b3 != null) {
                    lastSaleNo = lastSaleNo;
                    lastBillId = b3;
                }
                if (refundMode == 0) {
                    lin_skjz.setVisibility(View.VISIBLE);
                    homeRecOrder.setVisibility(View.INVISIBLE);
                    // With the switch on, member details from the first vipList entry are written
                    // onto the first cart line before the data is handed to BaseApp. This needs at
                    // least one cart line.
                    if (swi_check.isChecked()) {
                        //更新会员信息
                        List<OrderDetailResponse.OrderVip> vipList = jzBodyBean.vipList;
                        if (vipList != null && vipList.size() > 0) {
                            ((CartItemBean2) jzBeans.get(0)).vipId = jzBodyBean.vipList.get(0).vipId;
                            ((CartItemBean2) jzBeans.get(0)).vipName = jzBodyBean.vipList.get(0).vipName;
                            ((CartItemBean2) jzBeans.get(0)).vipYfNowMoney = jzBodyBean.vipList.get(0).nowMoney;
                            ((CartItemBean2) jzBeans.get(0)).vipNowJf = jzBodyBean.vipList.get(0).nowPoints;
                        }
                        BaseApp.setDataMsg(false, jzBeans, null,
                                jzBodyBean.orderId, recZfmxBean,
                                jzBodyBean.sumMoney, 0, null);
                    }
                } else {
                    lin_skjz.setVisibility(View.VISIBLE);
                    homeRecOrder.setVisibility(View.INVISIBLE);
                    if (swi_check.isChecked()) {
                        //更新会员信息
                        List<OrderDetailResponse.OrderVip> vipList = jzBodyBean.vipList;
                        if (vipList != null && vipList.size() > 0) {
                            ((CartItemBean2) jzBeans.get(0)).vipId = jzBodyBean.vipList.get(0).vipId;
                            ((CartItemBean2) jzBeans.get(0)).vipName = jzBodyBean.vipList.get(0).vipName;
                            ((CartItemBean2) jzBeans.get(0)).vipYfNowMoney = jzBodyBean.vipList.get(0).nowMoney;
                            ((CartItemBean2) jzBeans.get(0)).vipNowJf = jzBodyBean.vipList.get(0).nowPoints;
                        }
                        BaseApp.setDataMsg(false, jzBeans, null,
                                jzBodyBean.orderId, recZfmxBean,
                                jzBodyBean.sumMoney, 0, null);
                    }
                }
                // Clearing must come before adapter.h() so the list redraws empty. resetSale then
                // returns the screen to a new sale.
                cartItems.clear();
                adapter.h();
                resetSale();

                if (addDialog != null && addDialog.Z()) {
                    addDialog.b();
                    addDialog = null;
                }
            }

            // A failure closes the add dialog, but an error leaves it open.
            @Override
            public void onFailure(String error) {
                showConfirmDialog(error);
                if (addDialog != null && addDialog.Z()) {
                    addDialog.b();
                    addDialog = null;
                }
            }

            @Override
            public void onError(String error) {
                showConfirmDialog(error);
            }
        });
    }
}

package com.quarator.byksellpad.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.util.AmountUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.notify.AmountNotifier;
import app.ui.adapter.CouponAdapter;
import app.bean.CouponRuleResponse;
import app.bean.VipDetailResponse;
import app.bean.VoucherListResponse;
import app.model.TextElement;
import app.bean2.VipRechargeBean;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import java.util.ArrayList;
import java.util.List;

/**
 * Checkout screen. Each dialog is kept in its own field, and that field is checked before opening
 * so the same dialog is not stacked twice.
 */
public class MainActivity extends BaseActivity {
    f.n.a.b_2 dialogTransfer;
    private f.r.a.a_2 pageLoader;

    @BindView(R.id.title_bt)
    TextView title_bt;
    f.n.a.b_2 dialogSettle;



    private T_System_OptionDao systemOptionDao;




    VipDetailResponse vipListBean;

    KeypadPopup helper;

    @BindView(R.id.tx_jz_zhaolin)
    TextView tx_jz_zhaolin;

    f.n.a.b_2 confirmDialog2;
    @BindView(R.id.tx_jz_yingshou)
    TextView tx_jz_yingshou;
    @BindView(R.id.tx_jz_fangshi)
    TextView tx_jz_fangshi;

    @BindView(R.id.tx_jz_shifu)
    TextView tx_jz_shifu;

    @BindView(R.id.tx_jz_danhao)
    TextView tx_jz_danhao;


    @BindView(R.id.tx_jz_yuanjia)
    TextView tx_jz_yuanjia;
    @BindView(R.id.tx_jz_youhui)
    TextView tx_jz_youhui;

    f.n.a.b_2 dialogSearch;
    private f.n.a.b_2 chongDialog;
    /**
     * Shop and cashier codes default to "001" until set elsewhere.
     */
    private String shopCode = "001";

    private String cashierCode = "001";

    TextView dialogTitle;

    private f.n.a.b_2 bottomDialog;
    private f.n.a.b_2 payDialog2;
    private f.n.a.b_2 couponDialog;
    /**
     * Read by showPaymentResult to choose the result title.
     */
    private int refundMode = 0; // 0: 收款, 其他: 退款





    /**
     * Starting page taken from ApiConstants.initialPage.
     */
    int defaultLength = ApiConstants.initialPage;


    String remark = "";
    /**
     * Currently selected member card. Read by the integral dialog and cleared when the coupon
     * dialog is closed.
     */
    String cardId = "";
    CheckBox cbCouponOne;


    private String searchKey = "";




    /**
     * Cart lines of the current sale, starting empty.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();

    final void showCouponDialog(VoucherListResponse jzkqBodyBean, String name) {

        // Returns while a previous coupon dialog is still held and its Z() is true.
        if (couponDialog != null && couponDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dialog = new f.n.a.d_2.b_2();
        //点击window外部区域是否响应取消
        dialog.k(false);
        dialog.j(R.layout.dloag_jzkaquan, new f.n.a.o.y.g_2() {
            @Override
            public void a(View v) {
                setDialogDim(couponDialog);

                // 卡券弹出框的取消关闭按钮
                TextView but_vip_ids = v.findViewById(R.id.but_vip_ids);
                TextView ed_kqId = v.findViewById(R.id.ed_kqId);
                TextView ed_kqPassword = v.findViewById(R.id.ed_kqpasword);
                Button tx_yes = v.findViewById(R.id.que_ren);
                RecyclerView rec_kq = v.findViewById(R.id.rec_kq);
                ImageView dlo_add_finsh = v.findViewById(R.id.dlo_add_finsh);
                // Shows the card id and the member name passed in, separated by two spaces.
                but_vip_ids.setText(cardId + "  " + name);


                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                linearLayoutManager.D2(LinearLayoutManager.VERTICAL);
                rec_kq.setLayoutManager(linearLayoutManager);
                CouponAdapter table_vipKqAdapter = new CouponAdapter(MainActivity.this);
                rec_kq.setAdapter(table_vipKqAdapter);
                // A null or empty voucher list leaves the adapter empty, so no item clicks can
                // reach the listener below.
                if (jzkqBodyBean != null && jzkqBodyBean.vouchers.size() > 0) {
                    table_vipKqAdapter.l0(jzkqBodyBean.vouchers);
                    table_vipKqAdapter.h();
                }
                table_vipKqAdapter.o0(new f.g.a.c.a.a_2.g_2() {
                    @Override
                    public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                        // Selecting a voucher writes its id into the input and marks every voucher
                        // with that id as selected, clearing all others. A duplicated id leaves
                        // more than one marked.
                        VoucherListResponse.Voucher bodyBean = (VoucherListResponse.Voucher) adapter.K().get(position);
                        ed_kqId.setText(bodyBean.voucherId);
                        if (jzkqBodyBean.vouchers.size() > 0) {
                            for (int i = 0; i < jzkqBodyBean.vouchers.size(); i++) {
                                if (jzkqBodyBean.vouchers.get(i).voucherId.equals(bodyBean.voucherId)) {
                                    jzkqBodyBean.vouchers.get(i).selected = true;
                                } else {
                                    jzkqBodyBean.vouchers.get(i).selected = false;
                                }
                            }
                        }
                        adapter.h();
                    }
                });

                dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing cardId here means the next member lookup, including the
                        // integral dialog, starts without a selected card.
                        cardId = "";
                        if (couponDialog.Z() && couponDialog != null) {
                            couponDialog.b();
                            couponDialog = null;
                        }
                    }
                });

                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id comes from the text view, filled either by a list click or by
                        // typing.
                        String voucherId = ed_kqId.getText().toString();
                        if (TextUtils.isEmpty(voucherId)) {
                            showConfirmDialog("请输入卡券号码");
                        }
                        queryCoupon(true, voucherId);
                    }
                });




            }
        });
        // The returned handle is kept in couponDialog, which the guard at the top and the close
        // button both read.
        couponDialog = dialog.v(x());
    }


    /**
     * 添加跟单弹出框
     */
    private void showFollowUpDialog(List<PaymentAccount> list,String vipname) {
        if (dialogSearch != null && dialogSearch.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dialog = new f.n.a.d_2.b_2();
        //点击window外部区域是否响应取消
        dialog.k(false);
        dialog.j(R.layout.dloag_jzgengd, new FollowUpDialogCallback(MainActivity.this, list,vipname));
        dialogSearch = dialog.v(x());
    }

    /**
     * 删除的dialog
     *
     * @param nams    展示的内容
     */
    final void
    showDeleteDialog(String nams,int vipOrJz) {
        if (confirmDialog2 != null && confirmDialog2.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dialog = new f.n.a.d_2.b_2();
        //点击window外部区域是否响应取消
        dialog.k(false);
        dialog.j(R.layout.dloag_delete, new DeleteDialogCallback(MainActivity.this, nams, vipOrJz));
        confirmDialog2 = dialog.v(x());
    }

    /**
     * 展示  支付方式
     */
    private void showPaymentResult(List<TextElement> recZfmxBean, String zl_money, String dh) {


        // refundMode 0 titles the result as a receipt; any other value titles it as a refund.
        if (refundMode == 0) {
            title_bt.setText("收款成功");
        } else {
            title_bt.setText("退款成功");
        }
        // The first element carries the order totals in width, height and y, shown in
        // tx_jz_yuanjia, tx_jz_youhui and tx_jz_yingshou. An empty list throws
        // IndexOutOfBoundsException here, before anything is shown.
        tx_jz_yuanjia.setText(recZfmxBean.get(0).width + "");
        tx_jz_youhui.setText(recZfmxBean.get(0).height + "");
        tx_jz_yingshou.setText(recZfmxBean.get(0).y + "");
        if (recZfmxBean.size() > 1) {
            // Several elements mean a combined payment: the paid amount is the sum of every x,
            // including the first. For x values 30.5 and 20 the total is 50.5. Float.toString
            // prints whole sums with a trailing .0, which the decimal check below strips.
            float pay_money = 0;
            for (int k = 0; k < recZfmxBean.size(); k++) {
                pay_money += recZfmxBean.get(k).x;
            }
            tx_jz_fangshi.setText("组合支付");
            tx_jz_shifu.setText(pay_money + "");
            if (BaseApp.autoConnectFlag) {
                // The amount is only announced when BaseApp.autoConnectFlag is set.
                // Integer.parseInt throws NumberFormatException if getDecimalPart returns text
                // that is not a plain integer. A zero result sends the amount cast to int, so 50.0
                // goes out as 50. Any other result sends the displayed text unchanged.
                int cz_money2 = Integer.parseInt(AmountUtil.getDecimalPart((tx_jz_shifu.getText().toString().trim())));
                if (cz_money2 == 0) {

                    float cz_money = Float.parseFloat(tx_jz_shifu.getText().toString().trim());

                    int cz_money1 = (int) cz_money;
                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(cz_money1 + "", false);

                } else {

                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(tx_jz_shifu.getText().toString().trim(), false);
                }
            }
        } else {
            tx_jz_fangshi.setText(recZfmxBean.get(0).text + "");
            tx_jz_shifu.setText(recZfmxBean.get(0).x + "");
            if (BaseApp.autoConnectFlag) {
                // Same rule as the combined branch: a zero decimal part sends the amount cast to
                // int, otherwise the text as displayed.
                int cz_money2 = Integer.parseInt(AmountUtil.getDecimalPart((tx_jz_shifu.getText().toString().trim())));
                if (cz_money2 == 0) {

                    float cz_money = Float.parseFloat(tx_jz_shifu.getText().toString().trim());
                    int cz_money1 = (int) cz_money;
                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(cz_money1 + "", false);
                } else {
                    AmountNotifier.getInstance(MainActivity.this).notifyAmount(tx_jz_shifu.getText().toString().trim(), false);
                }
            }
        }
        // A null zl_money or dh shows as the text "null", because of the string concatenation.
        tx_jz_zhaolin.setText(zl_money + "");
        tx_jz_danhao.setText(dh + "");

    }

    f.n.a.b_2 cardDialog;

    /**
     * jzOrSel is passed through to SelectVipDialogCallback. Guarded by dialogTransfer.
     */
    private void showSelectVipDialog(int jzOrSel) {
        if (dialogTransfer != null && dialogTransfer.Z()) {
            return;
        }
        f.n.a.d_2.b_2 dialog = new f.n.a.d_2.b_2();
        dialog.j(R.layout.dloag_selvip, new SelectVipDialogCallback(MainActivity.this, jzOrSel));
        dialogTransfer = dialog.v(x());
    }




    /**
     * 功能描述：会员充值dialog
     **/
    private void showRechargeDialog(CouponRuleResponse vczfanBean, TextView cz, TextView jf) {


        // The permission is looked up by its display name. Without it the user only sees a message
        // and no dialog is built.
        boolean hasQxPermission = QxPermissionUtil.hasQxPermission("零售会员充值");
        if (!hasQxPermission) {
            showConfirmDialog("无此权限,请联系管理员");
        } else {
            if (dialogSettle != null && dialogSettle.Z()) {
                return;
            }
            // helper is replaced on every successful open, so it always belongs to the latest
            // recharge dialog.
            helper = new KeypadPopup(this);
            f.n.a.d_2.b_2 dialog = new f.n.a.d_2.b_2();
            // cz and jf are handed to the callback together with the rule bean.
            dialog.j(R.layout.dloag_vipup, new RechargeDialogCallback(MainActivity.this, vczfanBean, cz, jf));
            dialogSettle = dialog.v(x());

        }

    }

    /**
     * 积分
     */
    final void showIntegralDialog() {
        // Permission is checked by name before the open-dialog guard, so a denied user gets the
        // message every time.
        boolean hasQxPermission = QxPermissionUtil.hasQxPermission("零售积分充减");
        if (!hasQxPermission) {
            showConfirmDialog("无此权限,请联系管理员");
        } else {
            if (payDialog2 != null && payDialog2.Z()) {
                return;
            }
            f.n.a.d_2.b_2 dialog = new f.n.a.d_2.b_2();
            dialog.j(R.layout.dloag_vipintegra, new f.n.a.o.y.g_2() {
                @Override
                public void a(View v) {
                    setDialogDim(payDialog2);
                    Button money_1 = v.findViewById(R.id.money_1);
                    Button money_2 = v.findViewById(R.id.money_2);
                    Button money_3 = v.findViewById(R.id.money_3);
                    Button money_4 = v.findViewById(R.id.money_4);
                    Button money_5 = v.findViewById(R.id.money_5);
                    Button money_6 = v.findViewById(R.id.money_6);
                    Button money_7 = v.findViewById(R.id.money_7);
                    Button money_8 = v.findViewById(R.id.money_8);
                    Button money_9 = v.findViewById(R.id.money_9);
                    Button money_0 = v.findViewById(R.id.money_0);
                    Button money_dd = v.findViewById(R.id.money_dd);
                    EditText ed_Money = v.findViewById(R.id.ed_card_id);
                    ImageView qel_qc = v.findViewById(R.id.qel_qc);

                    //---------会员信息------------------
                    TextView tx_cardId = v.findViewById(R.id.tx_cardId);
                    TextView tx_cardName = v.findViewById(R.id.tx_cardName);
                    TextView tx_cardPhone = v.findViewById(R.id.tx_cardPhone);
                    TextView tx_cardcs = v.findViewById(R.id.tx_cardcs);
                    TextView tx_cardPrice = v.findViewById(R.id.tx_cardPrice);
                    TextView tx_cardJifen = v.findViewById(R.id.tx_cardJifen);
                    TextView tx_cardTime = v.findViewById(R.id.tx_cardTime);
                    ImageView finis_dload = v.findViewById(R.id.finis_dload);
                    TextView tx_dyxp = v.findViewById(R.id.tx_dyxp);
                    CheckBox ch_dyxp = v.findViewById(R.id.ch_dyxp);
                    Button but_kj = v.findViewById(R.id.but_kj);
                    Button but_zj = v.findViewById(R.id.but_zj);


                    // Member fields are filled only when records exist and cardId is non-empty.
                    // Every record whose cardId matches overwrites the views, so with duplicates
                    // the last one wins. With no match the fields keep their layout text.
                    if (vipListBean != null && vipListBean.records.size() > 0 && !TextUtils.isEmpty(cardId)) {
                        for (int i = 0; i < vipListBean.records.size(); i++) {
                            if (cardId.equals(vipListBean.records.get(i).cardId)) {
                                tx_cardId.setText(vipListBean.records.get(i).cardId);
                                tx_cardName.setText(vipListBean.records.get(i).cardName);
                                tx_cardPhone.setText(vipListBean.records.get(i).cardPhone);
                                tx_cardcs.setText(vipListBean.records.get(i).cardCs);
                                tx_cardPrice.setText(NumberFormatUtil.formatAmount(vipListBean.records.get(i).cardPrice));
                                tx_cardJifen.setText(vipListBean.records.get(i).cardJifen);
                                tx_cardTime.setText(vipListBean.records.get(i).cardTime);
                            }
                        }
                    }

                    // Without focus the system keyboard does not open on tap, so the amount field
                    // is filled only through the on-screen buttons below.
                    ed_Money.setFocusable(false);
                    tx_dyxp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ch_dyxp.setChecked(!ch_dyxp.isChecked());
                        }
                    });
                    but_zj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VipRechargeBean chongBean = new VipRechargeBean();
                            chongBean.oper = ("ADD");
                            chongBean.vipId = (tx_cardId.getText().toString());
                            // mallId and chgUserId are set only when the key exists and its value
                            // is non-empty. Otherwise the bean keeps its own default.
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                chongBean.mallId = ((String) f.o.a.g_2.d("mall_id"));
                            }
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                                chongBean.chgUserId = ((String) f.o.a.g_2.d("user_id"));
                            }
                            // The entered amount goes into both czJf and userMemo.
                            chongBean.czJf = (ed_Money.getText().toString());
                            chongBean.userMemo = (ed_Money.getText().toString());
                            submitVipPoints(chongBean, tx_cardPrice, tx_cardJifen, ch_dyxp.isChecked(), true);

                        }
                    });
                    but_kj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            VipRechargeBean chongBean = new VipRechargeBean();
                            // Identical to the but_zj handler except oper, DESC here versus ADD
                            // there.
                            chongBean.oper = ("DESC");
                            chongBean.vipId = (tx_cardId.getText().toString());
                            if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                                chongBean.mallId = ((String) f.o.a.g_2.d("mall_id"));
                            }
                            if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                                chongBean.chgUserId = ((String) f.o.a.g_2.d("user_id"));
                            }
                            chongBean.czJf = (ed_Money.getText().toString());
                            chongBean.userMemo = (ed_Money.getText().toString());
                            submitVipPoints(chongBean, tx_cardPrice, tx_cardJifen, ch_dyxp.isChecked(), true);


                        }
                    });
                    finis_dload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nulling the field lets the next call to showIntegralDialog build a
                            // fresh dialog.
                            payDialog2.b();
                            payDialog2 = null;
                        }
                    });
                    qel_qc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText("");
                        }
                    });

                    // Each key appends its own label, so the button text in the layout decides
                    // what gets typed. The same holds for money_0 and money_dd.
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

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            });
            payDialog2 = dialog.v(x());
        }
    }


}

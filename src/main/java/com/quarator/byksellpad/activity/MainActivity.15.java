package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.T_System_OptionDao;
import com.quarator.byksellpad.util.NumberFormatUtil;
import app.ui.adapter.PayRecordAdapter;
import app.ui.adapter.UnitSelAdapter;
import app.bean.VipDetailResponse;
import app.bean2.CartItemBean;
import app.model.TextElement;
import java.util.ArrayList;
import java.util.List;

/**
 * Checkout screen that keeps running paid and unpaid totals in text views and a list of payment
 * entries shown through cardAdapter2.
 */
public class MainActivity extends BaseActivity {

    // 付款方式列表的适配器
    PayRecordAdapter cardAdapter2;
    // 未收
    TextView unpaidText;
    // 已收
    TextView paidText;
    // 实收款输入框
    EditText cls_name_edit;
    // 总金额
    TextView originalPriceText;
    // 应收
    TextView receivableText;
    // 优惠金额
    TextView discountText;
    private Pro_Cls_InfoDao proClsInfoDao;
    // 会员密码的dialog
    private f.n.a.b_2 dialogHangUp;
    // 支付列表
    TextElement cashDetail;
    TextElement currentDetail;
    // 会员卡支付
    TextElement cardPayItem;
    TextElement alipayDetail;
    TextElement cardDetail;
    private T_System_OptionDao system_optionDao;
    // 扫码支付的dialog
    f.n.a.b_2 confirmDialog;
    VipDetailResponse vipListBean;
    UnitSelAdapter dataHelper;
    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;
    private String shopCode = "001";
    private String cashierCode = "001";
    String remark = "";
    String cardId = "";
    private String inputPassword = "";
    /**
     * Payment entries shown in the list. settleMemberPay replaces this list with a new one each
     * time, so any outside reference to the old list goes stale.
     */
    private List<CartItemBean> cartItems = new ArrayList<>();
    // 会员卡密码
    String expectedPassword = "";
    public List<TextElement> cartAdapters = new ArrayList<>();

    /**
     * 弹出扫码支付界面
     */
    final void showScanPayDialog(String pay_moneysm, int vipOrJz) {
        // Scan payment opens only when the "zh_name" entry exists and is non-empty. Otherwise the
        // user is told it is not enabled and shown the enable dialog.
        if (!f.o.a.g_2.b("zh_name") || TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("zh_name"))) {
            showConfirmDialog("扫码支付未开通");
            showKtzfDialog();
            return;
        }
        // A new scan dialog is built only when the field is null or Z() returns false. Otherwise
        // the existing one is kept.
        if (confirmDialog == null || !confirmDialog.Z()) {
            f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
            // The callback gets the amount and the vipOrJz flag as passed in, with no checks here.
            dialogBuilder.j(R.layout.dloag_saoma, new ScanPayDialogCallback(this, vipOrJz, pay_moneysm));
            confirmDialog = dialogBuilder.v(x());
        }
    }

    /**
     * 初始化会员密码弹出框
     */
    final void showVipPasswordDialog() {

        // 初始化弹窗界面
        if (dialogHangUp == null || !dialogHangUp.Z()) {
            f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
            dialogBuilder.j(R.layout.dloag_vippasword, new f.n.a.o.y.g_2() {
                @Override
                public void a(View parent) {

                    // 设置弹出框的背景样式
                    setDialogDim(dialogHangUp);
                    // 弹窗内的控件
                    Button money_1 = parent.findViewById(R.id.money_1);
                    Button money_2 = parent.findViewById(R.id.money_2);
                    Button money_3 = parent.findViewById(R.id.money_3);
                    Button money_4 = parent.findViewById(R.id.money_4);
                    Button money_5 = parent.findViewById(R.id.money_5);
                    Button money_6 = parent.findViewById(R.id.money_6);
                    Button money_7 = parent.findViewById(R.id.money_7);
                    Button money_8 = parent.findViewById(R.id.money_8);
                    Button money_9 = parent.findViewById(R.id.money_9);
                    Button money_0 = parent.findViewById(R.id.money_0);
                    Button money_dd = parent.findViewById(R.id.money_dd);
                    EditText ed_Money = parent.findViewById(R.id.ed_card_id);
                    ImageView finis_dload = parent.findViewById(R.id.finis_dload);
                    Button qel_query_del = parent.findViewById(R.id.money_delete);
                    Button but_qc = parent.findViewById(R.id.but_saom);
                    Button que_ren = parent.findViewById(R.id.que_ren);

                    TextView tx_vipcard = parent.findViewById(R.id.tx_vipcard);
                    TextView tx_namme = parent.findViewById(R.id.tx_namme);
                    TextView tx_phons = parent.findViewById(R.id.tx_phons);
                    TextView tx_cs = parent.findViewById(R.id.tx_cs);

                    TextView tx_dqyu = parent.findViewById(R.id.tx_dqyu);
                    TextView tx_cardfen = parent.findViewById(R.id.tx_cardfen);
                    TextView tx_vip_time = parent.findViewById(R.id.tx_vip_time);


                    // Member details are filled only for the entry whose card number equals
                    // cardId. If nothing matches, the text views keep their layout defaults.
                    if (vipListBean != null && vipListBean.data.size() > 0) {
                        if (!TextUtils.isEmpty(cardId)) {
                            for (int i = 0; i < vipListBean.data.size(); i++) {
                                if (cardId.equals(vipListBean.data.get(i).cardNo)) {
                                    tx_vipcard.setText(vipListBean.data.get(i).cardNo);
                                    tx_namme.setText(vipListBean.data.get(i).name);
                                    tx_phons.setText(vipListBean.data.get(i).phone);
                                    tx_cs.setText(vipListBean.data.get(i).times);
                                    tx_dqyu.setText(vipListBean.data.get(i).balance);
                                    tx_cardfen.setText(vipListBean.data.get(i).cardPoints);
                                    tx_vip_time.setText(vipListBean.data.get(i).vipTime);
                                }
                            }
                        }

                    }
                    // With focus disabled, the system keyboard cannot type into the field. Input
                    // comes only from the keypad buttons in this dialog.
                    ed_Money.setFocusable(false);
                    finis_dload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogHangUp.b();
                        }
                    });
                    // 清除一格
                    but_qc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without this length check, substring with an end of -1 would throw
                            // on an empty field.
                            if (ed_Money.getText().length() > 0) {
                                String str = ed_Money.getText().toString().substring(0, ed_Money.getText().toString().length() - 1);
                                ed_Money.setText(str);
                            }
                        }
                    });
                    // 清除
                    qel_query_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText("");
                        }
                    });
                    // 1
                    money_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each key appends its own button label, so the entered text follows
                            // whatever the layout labels show.
                            ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                        }
                    });
                    // 2
                    money_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                        }
                    });
                    // 3
                    money_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                        }
                    });
                    // 4
                    money_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                        }
                    });
                    // 5
                    money_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                        }
                    });
                    // 6
                    money_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                        }
                    });
                    // 7
                    money_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                        }
                    });
                    // 8
                    money_8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                        }
                    });
                    // 9
                    money_9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                        }
                    });
                    // 0
                    money_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                        }
                    });
                    // 小数点
                    money_dd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                        }
                    });
                    // 确认
                    que_ren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored password is trimmed but the typed input is not. An empty
                            // stored password rejects every input.
                            if (!TextUtils.isEmpty(expectedPassword) && expectedPassword.trim().equals(ed_Money.getText().toString())) {
                                settleMemberPay();
                                // 余额不足时弹框已在会员支付处理中关闭
                                if (dialogHangUp != null) {
                                    dialogHangUp.b();
                                }
                                // Clearing the field makes the next showVipPasswordDialog call
                                // build a fresh dialog.
                                dialogHangUp = null;
                            } else {
                                showConfirmDialog("密码不正确");
                                ed_Money.setText("");
                            }
                        }
                    });
                }
            });
            dialogHangUp = dialogBuilder.v(x());

        }

    }


    /**
     * 输入密码后进行会员支付逻辑处理
     */
    final void settleMemberPay() {
        // Nothing happens unless member data is loaded and holds at least one entry.
        if (vipListBean != null && vipListBean.data.size() > 0) {
            float sssk;//实收款
            // All six amounts are parsed from on-screen text. Empty or non-numeric text makes
            // Float.parseFloat throw NumberFormatException.
            sssk = Float.parseFloat(cls_name_edit.getText().toString());
            float zjine;//总金额
            zjine = Float.parseFloat(originalPriceText.getText().toString());
            float onetext;//优惠金额
            onetext = Float.parseFloat(discountText.getText().toString());
            float tottext;//总应付
            tottext = Float.parseFloat(receivableText.getText().toString());
            float yste = 0f;//已收
            yste = Float.parseFloat(paidText.getText().toString());
            float wste = 0f;//未收
            wste = Float.parseFloat(unpaidText.getText().toString());
            // 撤回之前记下的会员卡支付金额
            if (cardPayItem.payMoney > 0) {
                wste = wste + cardPayItem.payMoney;
                yste = yste - cardPayItem.payMoney;
                unpaidText.setText(wste + "");
                cardPayItem.payMoney = 0f;
            }
            if (vipListBean != null) {
                String cz_zkk_yn = "否";//是否参与折扣开关
                float proDiscount = 100f;//当前会员享受的折扣
                // The balance falls back to the value shown on screen when no entry matches
                // cardId. In the same case the discount stays at 100, meaning full price, and the
                // discount switch stays at "否".
                float vipMoney = Float.parseFloat(tx_vipMoney.getText().toString());//当前会员卡余额
                if (vipListBean.data.size() > 0) {
                    // If several entries share the card number, the last match wins.
                    for (int w = 0; w < vipListBean.data.size(); w++) {
                        if (vipListBean.data.get(w).cardNo.equals(cardId)) {
                            cz_zkk_yn = vipListBean.data.get(w).joinDiscount;
                            proDiscount = Float.parseFloat(vipListBean.data.get(w).discount);
                            vipMoney = Float.parseFloat(vipListBean.data.get(w).balance);
                        }
                    }
                }
                // When the entered amount covers everything unpaid, the card tries to pay the
                // whole unpaid amount. Otherwise it pays at most the entered amount.
                if (sssk >= wste) {

//                        参与折扣的计算
                    if (cz_zkk_yn.equals("是")) {
                        float zf = wste - (proDiscount / 100f * wste);
                        // When a discount applies, the card is charged proDiscount percent of the
                        // unpaid amount, and the balance must be strictly greater than that
                        // charge. For example, with 50 unpaid and a discount of 90, the card is
                        // charged 45. If paid was 50 and receivable is 100, paid becomes 95 and
                        // unpaid becomes 5.
                        if (vipMoney > proDiscount / 100f * wste) {
                            float zdj = proDiscount / 100f * wste;
                            // The charge is passed through NumberFormatUtil.formatAmount and
                            // parsed back before it is stored.
                            cardPayItem.payMoney = Float.parseFloat(NumberFormatUtil.formatAmount(zdj + ""));
                            yste = yste + (proDiscount / 100f * wste);
                            // Unpaid is recomputed here from receivable minus paid, not by
                            // subtracting from the old unpaid amount.
                            wste = tottext - yste;
                            wste = Float.parseFloat(NumberFormatUtil.formatAmount(wste + ""));
                            unpaidText.setText(roundPrice(wste) + "");
                            paidText.setText(roundPrice(yste) + "");

                            cls_name_edit.setText(roundPrice(wste) + "");
                        } else {
                            // If the balance is not above the discounted charge, the whole balance
                            // is scaled by the discount and that becomes the charge. For example,
                            // a balance of 40 with a discount of 90 charges 36 and lowers unpaid
                            // by 36.
                            if (vipMoney > 0f) {
                                vipMoney *= proDiscount / 100f;
                                cardPayItem.payMoney = Float.parseFloat(NumberFormatUtil.formatAmount(vipMoney + ""));
                                wste = wste - vipMoney;
                                wste = Float.parseFloat(NumberFormatUtil.formatAmount(wste + ""));
                                yste = yste + vipMoney;
                                unpaidText.setText(roundPrice(wste) + "");
                                paidText.setText(roundPrice(yste) + "");
                                cls_name_edit.setText(roundPrice(wste) + "");
                            } else {
                                // With no balance left, the member data is dropped, so a member
                                // must be looked up again before the next card payment. The
                                // password dialog is closed here.
                                vipListBean = null;
                                showConfirmDialog("余额不足");
                                dialogHangUp.b();
                                dialogHangUp = null;
                                return;
                            }
                        }
                        // The payment list is rebuilt from scratch each time. It only holds
                        // entries with a positive amount, in this fixed order: current, cash,
                        // alipay, card, and then the member card entry last.
                        cartAdapters = new ArrayList<>();
                        cardPayItem.payName = "会员卡";
                        cardPayItem.totalPrice = zjine;

                        cardPayItem.discount = onetext;
                        cardPayItem.receivable = tottext;
                        cardPayItem.change = 0f;
                        cardPayItem.cardNo = cardId;
                        cardPayItem.note = "";
                        if (currentDetail.payMoney > 0) {
                            cartAdapters.add(currentDetail);
                        }
                        if (cashDetail.payMoney > 0) {
                            cartAdapters.add(cashDetail);
                        }
                        if (alipayDetail.payMoney > 0) {
                            cartAdapters.add(alipayDetail);
                        }
                        if (cardDetail.payMoney > 0) {
                            cartAdapters.add(cardDetail);
                        }

                        cartAdapters.add(cardPayItem);
                        if (cardAdapter2 != null) {
                            cardAdapter2.l0(cartAdapters);
                            cardAdapter2.h();
                        }

                    } else {
//                        如果会员卡余额足够，全部用会员余额支付
                        if (vipMoney >= wste) {
                            cartAdapters = new ArrayList<>();
                            cardPayItem.payName = "会员卡";
                            cardPayItem.totalPrice = zjine;

                            cardPayItem.discount = onetext;
                            cardPayItem.receivable = tottext;
                            cardPayItem.change = 0f;
                            cardPayItem.cardNo = cardId;
                            cardPayItem.note = "";
                            cardPayItem.payMoney = wste;

                            if (currentDetail.payMoney > 0) {
                                cartAdapters.add(currentDetail);
                            }
                            if (cashDetail.payMoney > 0) {
                                cartAdapters.add(cashDetail);
                            }
                            if (alipayDetail.payMoney > 0) {
                                cartAdapters.add(alipayDetail);
                            }
                            if (cardDetail.payMoney > 0) {
                                cartAdapters.add(cardDetail);
                            }

                            cartAdapters.add(cardPayItem);
                            submitCheckout(cartAdapters, true);
                        } else {
                            //否则余额不足,有多少钱才支付多少钱
                            if (vipMoney > 0f) {
                                wste = wste - vipMoney;
                                yste = yste + vipMoney;
                                // These texts are written as raw float strings without roundPrice,
                                // unlike the discount branch.
                                unpaidText.setText(wste + "");
                                paidText.setText(yste + "");
                                cls_name_edit.setText(wste + "");

                                cartAdapters = new ArrayList<>();


                                cardPayItem.payMoney = vipMoney;
                                cardPayItem.payName = "会员卡";
                                cardPayItem.totalPrice = zjine;

                                cardPayItem.discount = onetext;
                                cardPayItem.receivable = tottext;
                                cardPayItem.change = 0f;
                                cardPayItem.cardNo = cardId;
                                cardPayItem.note = "";

                                if (currentDetail.payMoney > 0) {
                                    cartAdapters.add(currentDetail);
                                }
                                if (cashDetail.payMoney > 0) {
                                    cartAdapters.add(cashDetail);
                                }
                                if (alipayDetail.payMoney > 0) {
                                    cartAdapters.add(alipayDetail);
                                }
                                if (cardDetail.payMoney > 0) {
                                    cartAdapters.add(cardDetail);
                                }

                                cartAdapters.add(cardPayItem);
                                if (cardAdapter2 != null) {
                                    cardAdapter2.l0(cartAdapters);
                                    cardAdapter2.h();
                                }
                            } else {
                                vipListBean = null;
                                showConfirmDialog("余额不足");
                                dialogHangUp.b();
                                dialogHangUp = null;
                                return;
                            }
                        }
                    }
                } else {
//                    实收款小于未收金额，会员卡只支付实收款
                    if (vipMoney >= sssk) {
                        cartAdapters = new ArrayList<>();
                        cardPayItem.payName = "会员卡";
                        cardPayItem.totalPrice = zjine;

                        cardPayItem.discount = onetext;
                        cardPayItem.receivable = tottext;
                        cardPayItem.change = 0f;
                        cardPayItem.cardNo = cardId;
                        cardPayItem.note = "";
                        cardPayItem.payMoney = sssk;
                        // Logs the card amount before it is applied to the totals.
                        me.jessyan.autosize.k.a_2.b("会员支付金额:" + sssk);
                        if (currentDetail.payMoney > 0) {
                            cartAdapters.add(currentDetail);
                        }
                        if (cashDetail.payMoney > 0) {
                            cartAdapters.add(cashDetail);
                        }
                        if (alipayDetail.payMoney > 0) {
                            cartAdapters.add(alipayDetail);
                        }
                        if (cardDetail.payMoney > 0) {
                            cartAdapters.add(cardDetail);
                        }

                        cartAdapters.add(cardPayItem);

                        // The totals change only after the card entry is added to the list, and
                        // both use the same entered amount.
                        wste = wste - sssk;
                        yste = yste + sssk;
                        unpaidText.setText(wste + "");
                        paidText.setText(yste + "");
                        cls_name_edit.setText(wste + "");
                        if (cardAdapter2 != null) {
                            cardAdapter2.l0(cartAdapters);
                            cardAdapter2.h();
                        }
                    } else {//卡内余额不足实收款
                        // When the balance is below the entered amount, the whole balance is used
                        // and the rest stays unpaid.
                        if (vipMoney > 0f) {
                            wste = wste - vipMoney;
                            yste = yste + vipMoney;
                            unpaidText.setText(wste + "");
                            paidText.setText(yste + "");
                            cls_name_edit.setText(wste + "");

                            cartAdapters = new ArrayList<>();


                            cardPayItem.payMoney = vipMoney;
                            cardPayItem.payName = "会员卡";
                            cardPayItem.totalPrice = zjine;

                            cardPayItem.discount = onetext;
                            cardPayItem.receivable = tottext;
                            cardPayItem.change = 0f;
                            cardPayItem.cardNo = cardId;
                            cardPayItem.note = "";
                            if (currentDetail.payMoney > 0) {
                                cartAdapters.add(currentDetail);
                            }
                            if (cashDetail.payMoney > 0) {
                                cartAdapters.add(cashDetail);
                            }
                            if (alipayDetail.payMoney > 0) {
                                cartAdapters.add(alipayDetail);
                            }
                            if (cardDetail.payMoney > 0) {
                                cartAdapters.add(cardDetail);
                            }

                            cartAdapters.add(cardPayItem);
                            if (cardAdapter2 != null) {
                                cardAdapter2.l0(cartAdapters);
                                cardAdapter2.h();
                            }
                        } else {
                            vipListBean = null;
                            showConfirmDialog("余额不足");
                            dialogHangUp.b();
                            dialogHangUp = null;
                            return;
                        }
                    }
                }
            }
        }
    }

}

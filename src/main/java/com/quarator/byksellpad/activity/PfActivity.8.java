package com.quarator.byksellpad.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.SupplierBill;
import app.model.CategoryItem;
import dialoglib.Dialog2;
import dialoglib.builder.DialogBuilder;
import dialoglib.ui.callback.DialogViewCallback;
import prefs.SpUtil;
import org.greenrobot.greendao.query.QueryBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * 批发
 */
public class PfActivity extends BaseActivity {
    private TopNameEndAdapter listAdapter;
    private KeypadPopup adapterHelper;
    /**
     * Non-null from show() until the close button clears it.
     */
    private Dialog2 dialog3;

    @BindView(R.id.tx_sx)
    TextView tx_sx;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.tx_zq)
    TextView tx_zq;

    private List<ProductCategory> productCategories = new ArrayList<>();
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };

    List<CategoryItem> backupItemList = new ArrayList<CategoryItem>() {
    };

    /**
     * Set when the settlement dialog is built.
     */
    private boolean dialogOpen = false;

    private boolean isLoading;

    /**
     * Selects the titles and button text of the settlement dialog.
     */
    private int currentPage = 0; // 0: 批发出库, 1: 退货入库

    private TextView tvBalance;
    private TextView tvDiscountLabel;
    private TextView pagerLabel;
    private TextView tvOriginalPrice;
    private TextView remarkText;
    private EditText edNoteInput;

    /**
     * When non-null with at least one header, its first header supplies the dialog's amounts.
     */
    private SupplierBill currentMember;
    private String userId = "";
    private String customerName = "";
    private String customerAddress = "";

    // 费用支出
    ArrayList<String> qtfyList = new ArrayList<>();

    /**
     * Builds and shows the wholesale settlement dialog. price is the amount due and yh_price the
     * discount, both parsed with Double.parseDouble, so a non-numeric string throws
     * NumberFormatException. Nothing new is built while dialog3 reports Z().
     */
    private void showPaymentDialog(final String price, final String yh_price) {

        // Runs before the open-dialog check, so expense items are reloaded on every call, even
        // when the dialog is already showing.
        loadExpenseItems(false);

        if (dialog3 != null && dialog3.Z()) {
            return;
        }

        dialogOpen = true;
        DialogBuilder dialogBuilder3 = new DialogBuilder();
        dialogBuilder3.setLayout(R.layout.dloag_pf_jz, new DialogViewCallback() {
            @Override
            public void onBindView(View view) {

                applyDimWindow(dialog3);

                ImageView finis_dload;
                Button but_bccg, but_shrk;
                TextView tx_ysAndYt, tx_wsAndWt;

                // 绑定控件
                finis_dload = view.findViewById(R.id.finis_dload);
                but_bccg = view.findViewById(R.id.but_bccg);
                but_shrk = view.findViewById(R.id.but_shrk);
                tx_ysAndYt = view.findViewById(R.id.tx_ysAndYt);
                tx_wsAndWt = view.findViewById(R.id.tx_wsAndWt);
                TextView tx_ytOrWtText = view.findViewById(R.id.tx_ytOrWtText);
                // These are fields, not locals, so they point at the views of the most recently
                // built dialog. The watchers and the submit handlers read and write amounts
                // through them.
                tvBalance = view.findViewById(R.id.tx_yishou);
                remarkText = view.findViewById(R.id.tx_yingshou);
                tvDiscountLabel = view.findViewById(R.id.tx_weishou);
                tvOriginalPrice = view.findViewById(R.id.tx_yuanjia);
                TextView title_cg = view.findViewById(R.id.title_cg);
                TextView tx_khName = view.findViewById(R.id.tx_khName);
                TextView tx_kh_zq = view.findViewById(R.id.tx_kh_zq);
                TextView tx_kh_zk = view.findViewById(R.id.tx_kh_zk);
                TextView tx_kh_sx = view.findViewById(R.id.tx_kh_sx);
                TextView tx_khAddress = view.findViewById(R.id.tx_khAddress);
                TextView tx_qtfy = view.findViewById(R.id.tx_qtfy);
                TextView tx_qtfyMoney = view.findViewById(R.id.tx_qtfyMoney);
                TextView tx_yhMoney = view.findViewById(R.id.tx_yhMoney);
                TextView tx_pay1 = view.findViewById(R.id.tx_pay1);
                TextView tx_pay1Money = view.findViewById(R.id.tx_pay1Money);
                TextView tx_pay2 = view.findViewById(R.id.tx_pay2);
                TextView tx_pay2Money = view.findViewById(R.id.tx_pay2Money);

                // These repeat earlier lookups of the same ids and return the same views.
                edNoteInput = view.findViewById(R.id.ed_beizhu);
                tvDiscountLabel = view.findViewById(R.id.tx_weishou);
                pagerLabel = view.findViewById(R.id.tx_youhui);
                remarkText = view.findViewById(R.id.tx_yingshou);
                tvOriginalPrice = view.findViewById(R.id.tx_yuanjia);

                // 客户信息
                tx_khName.setText(customerName);
                tx_kh_zq.setText(tx_zq.getText().toString());
                tx_kh_zk.setText(tx_zk.getText().toString());
                tx_kh_sx.setText(tx_sx.getText().toString());
                tx_khAddress.setText("" + customerAddress);

                // 标题：按页签切换
                double ytje = 0.00;
                // Page 0 is wholesale out and any other page is return in. Only the labels differ;
                // every calculation below is the same for both.
                if (currentPage == 0) {
                    tx_wsAndWt.setText("未付款");
                    title_cg.setText("批发出库");
                    but_shrk.setText("批发出库");
                    tx_ysAndYt.setText("应收");
                    tx_ytOrWtText.setText("已收");
                } else {
                    tx_wsAndWt.setText("未付款");
                    tx_ysAndYt.setText("应退");
                    tx_ytOrWtText.setText("已退");
                    title_cg.setText("退货入库");
                    but_shrk.setText("退货入库");
                }

                // ======= 付款方式 =======
                final ArrayList<String> zf_list = new ArrayList<>();
                // "不付款" is always the first choice, so a payment slot can be emptied. The watchers
                // and both submit buttons treat it as no method.
                zf_list.add("不付款");
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                Sk_Zh_InfoDao sk_zh_infoDao = daoSession.getSkZhInfoDao();
                QueryBuilder<PaymentAccount> zh_infoQueryBuilders = sk_zh_infoDao.queryBuilder();
                // Only accounts whose state is "正常" are offered, and the listed account names are
                // left out of this list. getAccountName() must not return null, or equals throws.
                zh_infoQueryBuilders.where(Sk_Zh_InfoDao.Properties.State.eq("正常"));
                List<PaymentAccount> zhmx_infoList = zh_infoQueryBuilders.list();
                if (zhmx_infoList.size() > 0) {
                    for (int i = 0; i < zhmx_infoList.size(); i++) {
                        // Each name is compared exactly, so spelling variants are still listed.
                        if (!zhmx_infoList.get(i).getAccountName().equals("微信") && !zhmx_infoList.get(i).getAccountName().equals("银联") && !zhmx_infoList.get(i).getAccountName().equals("卡券") && !zhmx_infoList.get(i).getAccountName().equals("代金券") && !zhmx_infoList.get(i).getAccountName().equals("支付宝") && !zhmx_infoList.get(i).getAccountName().equals("会员") && !zhmx_infoList.get(i).getAccountName().equals("积分")) {
                            zf_list.add(zhmx_infoList.get(i).getAccountName());
                        }
                    }
                }

                TextView finalTx_yhMoney = tx_yhMoney;
                double youhui = Double.parseDouble(yh_price);
                double yingshou = Double.parseDouble(price);
                // Original price is rebuilt as discount + due; for example price "90" and yh_price
                // "10" show 100.
                double yuanjia = youhui + yingshou;

                tvDiscountLabel.setText(NumberFormatUtil.formatAmount("" + price));
                tvOriginalPrice.setText(NumberFormatUtil.formatAmount("" + yuanjia));
                pagerLabel.setText(NumberFormatUtil.formatAmount("" + youhui));
                tx_yhMoney.setText(NumberFormatUtil.formatAmount("" + youhui));
                remarkText.setText(NumberFormatUtil.formatAmount("" + price));
                tvBalance.setText(NumberFormatUtil.formatAmount("" + ytje));

                // When a bill is present, its first header replaces the amounts derived from the
                // arguments. Unpaid = yfMoney − (payMoney + payMoney1), e.g. 100 − (30 + 50) = 20
                // unpaid and 80 received. The other-expense amount is shown but not subtracted
                // here.
                if (currentMember != null && currentMember.data.size() > 0) {
// 原价
                    tvOriginalPrice.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).proOldTotalMoney));
// 优惠
                    pagerLabel.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).yhMoney));
// 折扣合计
                    finalTx_yhMoney.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).yhMoney));
// 应收应付
                    remarkText.setText(NumberFormatUtil.formatAmount("" + currentMember.data.get(0).yfMoney));


                    SupplierBill.BillHeader value = currentMember.data.get(0);
                    float payMoney = 0.00f;
                    float payMoney1 = 0.00f;
                    float qtfyMoney = 0.00f;
                    // Header strings pass through formatAmount before Float.parseFloat, so the
                    // parse depends on that output being a plain number.
                    float proOldTotalMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.proOldTotalMoney));
                    float yhMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.yhMoney));
                    float yfMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.yfMoney));


                    // A stored payment amount is used only when its method name is non-empty.
                    // Otherwise the amount stays 0.
                    if (!TextUtils.isEmpty(value.payWay)) {
                        tx_pay1.setText("" + value.payWay);
                        if (!TextUtils.isEmpty(value.payMoney)) {
                            payMoney= Float.parseFloat(NumberFormatUtil.formatAmount(value.payMoney));
                        }
                    }
                    if (!TextUtils.isEmpty(value.payWay1)) {
                        tx_pay2.setText("" + value.payWay1);
                        if (!TextUtils.isEmpty(value.payWay1Money)) {
                            payMoney1= Float.parseFloat(NumberFormatUtil.formatAmount(value.payWay1Money));
                        }
                    }
// 付款金额
                    tx_pay1Money.setText("" + payMoney);
                    tx_pay2Money.setText("" + payMoney1);

                    if (!TextUtils.isEmpty(value.qtFyName)) {
                        tx_qtfy.setText(value.qtFyName);
                        if (!TextUtils.isEmpty(value.qtFyMoney)) {
                            qtfyMoney = Float.parseFloat(NumberFormatUtil.formatAmount(value.qtFyMoney));
                        }
                    }
                    tx_qtfyMoney.setText("" + qtfyMoney);

// 未付款金额
                    float all = payMoney + payMoney1;
                    float y = yfMoney - all;
                    tvDiscountLabel.setText(NumberFormatUtil.formatAmount("" + y));

// 已付款金额
                    tvBalance.setText(NumberFormatUtil.formatAmount("" + all));
                }

// 费用支出
                TextView finalTx_qtfy = tx_qtfy;

                //费用支出点击事件弹窗
                tx_qtfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qtfyList.size() < 0) {
                            qtfyList.add("无费用");
                        }
                        showPopupList(finalTx_qtfy, qtfyList);
                    }
                });

//付款方式1
                tx_pay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupList(tx_pay1, zf_list);
                    }
                });

//付款方式2
                TextView finalTx_pay2 = tx_pay2;
                tx_pay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupList(finalTx_pay2, zf_list);

                    }
                });

                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dropping the reference lets the next showPaymentDialog call build a new
                        // dialog instead of returning early.
                        dialog3.dismiss();
                        dialog3 = null;
                    }
                });

                final TextView finalTx_qtfyMoney = tx_qtfyMoney;
                tx_qtfyMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap creates a new keypad. The expense and discount fields open it
                        // with mode 0 as a drop-down under the field.
                        adapterHelper = new KeypadPopup(PfActivity.this, 0);
                        adapterHelper.toggleDropDown(finalTx_qtfyMoney);
                    }
                });
                tx_yhMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterHelper = new KeypadPopup(PfActivity.this, 0);
                        adapterHelper.toggleDropDown(finalTx_yhMoney);
                    }
                });
                final TextView finalTx_pay1Money = tx_pay1Money;
                tx_pay1Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment fields open the keypad with mode 1 at a location instead of
                        // as a drop-down.
                        adapterHelper = new KeypadPopup(PfActivity.this, 1);
                        adapterHelper.toggleAtLocation(finalTx_pay1Money, 0);
                    }
                });
                final TextView finalTx_pay2Money = tx_pay2Money;
                tx_pay2Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterHelper = new KeypadPopup(PfActivity.this, 1);
                        adapterHelper.toggleAtLocation(finalTx_pay2Money, 70);

                    }
                });

                // Any expense selection resets its amount to 0.00, and that starts the amount
                // watcher's recalculation. Choosing "无费用" also blanks the name. That re-enters
                // this watcher with empty text, which then blanks the amount.
                tx_qtfy.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().equals("无费用")) {
                                finalTx_qtfyMoney.setText("0.00");
                                finalTx_qtfy.setText("");
                            } else {
                                finalTx_qtfyMoney.setText("0.00");
                            }
                        } else {
                            finalTx_qtfyMoney.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                //付款方式1
                tx_pay1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Picking any method resets the first payment amount to 0.00, so amounts
                        // are re-entered after a method change. "不付款" also blanks the method text.
                        // That re-enters this watcher through the empty branch.
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().equals("不付款")) {
                                finalTx_pay1Money.setText("0.00");
                                tx_pay1.setText("");
                            } else {
                                finalTx_pay1Money.setText("0.00");
                            }
                        } else {
                            finalTx_pay1Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                //付款方式2
                tx_pay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().equals("不付款")) {
                                finalTx_pay2Money.setText("0.00");
                                finalTx_pay2.setText("");
                            } else {
                                finalTx_pay2Money.setText("0.00");
                            }
                        } else {
                            finalTx_pay2Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                //优惠事件监听
                tx_yhMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Discount watcher: new amount due = current due + previous discount − new
                        // discount. For example, due 90, previous discount 10, new discount 15
                        // gives 85. The previous discount is read from pagerLabel before it is
                        // overwritten, so pagerLabel must keep the latest discount for the next
                        // edit to work. Clearing tx_pay1 first fires its watcher, which resets the
                        // first payment amount.
                        if (TextUtils.isEmpty(s)) {
                            tx_pay1.setText("");
                        } else {
                            //优惠金额
                            tx_pay1.setText("");
                            float yhPrcie = Float.parseFloat(s.toString());
                            //原优惠金额
                            float xjPrice = Float.parseFloat(pagerLabel.getText().toString());
                            // 应收金额
                            float wkPrice = Float.parseFloat(remarkText.getText().toString());

                            float all = wkPrice + xjPrice - yhPrcie;

                            pagerLabel.setText("" + yhPrcie);
                            tvDiscountLabel.setText("" + all);
                            remarkText.setText("" + all);


                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                //其他费用金额事件监听
                tx_qtfyMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Other-expense amount watcher. If the amount is empty, due = original
                        // price − discount and both payment fields are blanked. Otherwise due =
                        // original − discount + expense, e.g. 100 − 10 + 5 = 95. In both cases
                        // unpaid is reset to the full due and received to 0.00.
                        if (TextUtils.isEmpty(s.toString())) {
                            float order_all = Float.parseFloat(tvOriginalPrice.getText().toString().trim());
                            float youhui = Float.parseFloat(pagerLabel.getText().toString().trim());
                            order_all = order_all - youhui;
                            remarkText.setText("" + order_all);//应收的钱数
                            tvDiscountLabel.setText("" + order_all);//未收的钱数
                            tvBalance.setText("0.00");//已收的钱数
                            tx_pay1Money.setText("");//付款方式1
                            tx_pay2Money.setText("");//付款方式2
                        } else {
                            float txfYxm = Float.parseFloat(finalTx_qtfyMoney.getText().toString());
                            float order_all = Float.parseFloat(tvOriginalPrice.getText().toString());
                            float youhui = Float.parseFloat(pagerLabel.getText().toString());
                            order_all = order_all - youhui;
                            order_all = order_all + txfYxm;
                            remarkText.setText("" + order_all);//应收的钱数
                            tvDiscountLabel.setText("" + order_all);//未收的钱数
                            tx_pay1Money.setText("0.00");//付款方式1
                            tx_pay2Money.setText("0.00");//付款方式2
                            tvBalance.setText("0.00");//已收的钱数
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                //付款方式1事件监听
                tx_pay1Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // First payment watcher. An amount above the amount due is replaced by the
                        // due amount, which fires this watcher again with the capped value. For
                        // example, due 95 and entered 120 gives 95, then received 95 and unpaid 0.
                        // The second payment is not counted here.
                        if (TextUtils.isEmpty(s.toString())) {
                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            tvDiscountLabel.setText("" + yinshou);
                            tvBalance.setText("0.00");
                        } else {
                            float edPrice = Float.parseFloat(finalTx_pay1Money.getText().toString());
                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            if (edPrice > yinshou) {
                                finalTx_pay1Money.setText("" + yinshou);
                            } else {
                                float weishou = yinshou - edPrice;
                                tvBalance.setText("" + edPrice);
                                tvDiscountLabel.setText("" + weishou);
                            }

                        }


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                //付款方式2事件监听
                tx_pay2Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Second payment watcher. When it is cleared, unpaid = due − first payment
                        // and received = first payment. Otherwise the room left is due − first
                        // payment, and a larger second payment is cut back to it. For example, due
                        // 95, first 60, second 50 gives second 35, received 95, unpaid 0.
                        // Rewriting the field fires this watcher again with the capped value.
                        if (TextUtils.isEmpty(s.toString())) {
                            float edPrice = 0;
                            if (!TextUtils.isEmpty(finalTx_pay1Money.getText().toString())) {
                                edPrice = Float.parseFloat(finalTx_pay1Money.getText().toString());
                            } else {
                                edPrice = 0;
                            }
                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            float weishou1 = yinshou - edPrice;
                            tvDiscountLabel.setText("" + weishou1);
                            tvBalance.setText("" + edPrice);
                        } else {
                            float edPrice2 = 0;
                            if (!TextUtils.isEmpty(finalTx_pay2Money.getText().toString())) {
                                edPrice2 = Float.parseFloat(finalTx_pay2Money.getText().toString());
                            } else {
                                edPrice2 = 0;
                            }
                            float edPrice = 0;
                            if (!TextUtils.isEmpty(finalTx_pay1Money.getText().toString())) {
                                edPrice = Float.parseFloat(finalTx_pay1Money.getText().toString());
                            }

                            float yinshou = Float.parseFloat(remarkText.getText().toString());
                            float edPrice_ = Float.parseFloat(tvBalance.getText().toString());
                            float weiPrice = yinshou - edPrice;
                            if (edPrice2 > weiPrice) {
                                finalTx_pay2Money.setText("" + weiPrice);
                                float yiishou = yinshou;
                                tvBalance.setText("" + yiishou);
                                float weifu = yinshou - yiishou;
                                tvDiscountLabel.setText("" + weifu);
                            } else {
                                float yiishou = yinshou - (edPrice2 + edPrice);
                                tvDiscountLabel.setText("" + yiishou);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                // Final copies let the submit listeners capture the payment and expense views.
                final TextView pay1Metho = tx_pay1;
                final TextView payMonegtho = tx_pay1Money;
                final TextView pay2Meth = tx_pay2;
                final TextView pay2Monegth = tx_pay2Money;
                final TextView qtfyMet = tx_qtfy;
                final TextView qtfymoneyine = tx_qtfyMoney;

                but_shrk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 不允许出现负数
                        float prie1 = Float.parseFloat(tvDiscountLabel.getText().toString());
                        if (prie1 < 0) {
                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        // 付款方式1
                        String pay1Method = pay1Metho.getText().toString();
                        // 付款方式2
                        String pay2Method = pay2Meth.getText().toString();
                        // 费用支出名称
                        String fyName = qtfyMet.getText().toString();
                        //不付款
                        if (pay1Method.equals("不付款")) {
                            pay1Method = "";
                        }
                        //不付款
                        if (pay2Method.equals("不付款")) {
                            pay2Method = "";
                        }
                        //无费用
                        if (fyName.equals("无费用")) {
                            fyName = "";
                        }
                        // Both buttons submit the same fields. This one passes 0 as the last
                        // argument and but_bccg passes 1.
                        submitOrder(true, pay1Method, pay2Method, payMonegtho.getText().toString(), pay2Monegth.getText().toString(), fyName, qtfymoneyine.getText().toString(), 0);
                    }
                });


                but_bccg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 不允许出现负数
                        float prie1 = Float.parseFloat(tvDiscountLabel.getText().toString());
                        if (prie1 < 0) {
                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        // mall_id, when stored and non-empty, replaces userId. user_id is
                        // consulted only when userId is empty, and then it takes precedence over
                        // mall_id as well.
                        String typeIDs = "" + userId;
                        if (SpUtil.hasKey("mall_id") && !TextUtils.isEmpty(SpUtil.getString("mall_id"))) {
                            typeIDs = SpUtil.getString("mall_id");
                        }
                        if (TextUtils.isEmpty(userId)) {
                            if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty(SpUtil.getString("user_id"))) {
                                typeIDs = SpUtil.getString("user_id");
                            }
                        }
                        // 付款方式1
                        String pay1Method = pay1Metho.getText().toString();
                        // 付款方式2
                        String pay2Method = pay2Meth.getText().toString();
                        // 费用支出名称
                        String fyName = qtfyMet.getText().toString();
                        // 不付款
                        if (pay1Method.equals("不付款")) {
                            pay1Method = "";
                        }
                        // 不付款
                        if (pay2Method.equals("不付款")) {
                            pay2Method = "";
                        }
                        // 无费用
                        if (fyName.equals("无费用")) {
                            fyName = "";
                        }

                        submitOrder(true, pay1Method, pay2Method, payMonegtho.getText().toString(), pay2Monegth.getText().toString(), fyName, qtfymoneyine.getText().toString(), 1);

                    }

                });


            }

        });

        // The early-return check at the top of showPaymentDialog depends on this reference staying
        // set while the dialog is open.
        dialog3 = dialogBuilder3.show(getDialogRoot());


    }

}

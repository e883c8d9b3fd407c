package com.quarator.byksellpad.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.PaymentAccount;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.Sk_Zh_Info;
import com.quarator.byksellpad.greendao.Sk_Zh_InfoDao;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.ui.adapter2.TopNameEndAdapter;
import app.model.CategoryItem;
import app.bean.SupplierBill;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase settlement screen. It builds one settlement dialog at a time and keeps the amount
 * fields consistent through text watchers that write into one another.
 */
public class PurchaseActivity extends BaseActivity {

    @BindView(R.id.tx_zq)
    TextView tx_zq;
    @BindView(R.id.tx_zk)
    TextView tx_zk;
    @BindView(R.id.tx_sx)
    TextView tx_sx;
    /**
     * These dialog views are null until showSettlementDialog has built its layout. They are
     * reassigned every time the dialog is rebuilt.
     */
    private TextView zkText;
    private TextView yhPriceText;
    private TextView numText;
    private TextView sizeText;
    private TextView priceText;
    private EditText searchEdit;
    private f.n.a.b_2 cancelDialog;
    /**
     * A new KeypadPopup replaces this on every tap of an amount field, so it only ever refers to
     * the latest popup.
     */
    private KeypadPopup cacheHelper;
    f.n.a.b_2 deleteDialog;
    private TopNameEndAdapter brandAdapter;
    private String cachedId;
    private boolean isRefreshing;

    private List<ProductCategory> categoryList = new ArrayList<>();
    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {
    };

    List<CategoryItem> levelThreeList = new ArrayList<CategoryItem>() {
    };

    private boolean isFirstLoad = false;
    /**
     * 0 selects the purchase-into-stock wording, and any other value selects the
     * return-out-of-stock wording. The fields and arithmetic are the same for both.
     */
    private int inOutType = 0;
    /**
     * When this is non-null and has at least one header, the first header overrides the totals
     * computed from the method arguments.
     */
    private SupplierBill currentBill;
    private String userId = "";
    private String dateRange = "";
    private String discountRate = "";
    /**
     * These are the choices offered by the other-fee popup.
     */
    ArrayList<String> keyOrder = new ArrayList<>();


    /**
     * Builds and shows the settlement dialog. price is the amount due and yhPrice is the discount.
     * Both go through Double.parseDouble, so a non-numeric or null argument throws before any
     * totals are shown.
     */
    private void showSettlementDialog(final String price, final String yhPrice) {
        setDimShown(false);
        Fragment fragment = cancelDialog;
        // Returns without building a second dialog when one is still held and passes Z(). Only the
        // close button clears cancelDialog, which lets the next call build a fresh dialog.
        if (fragment != null && fragment.Z()) {
            return;
        }
        isFirstLoad = true;
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_cg_jz, new f.n.a.o.y.g_2() {
            @Override
            public void a(View v) {
                dimDialog(cancelDialog);
                ImageView finis_dload = v.findViewById(R.id.finis_dload);
                Button but_bccg = v.findViewById(R.id.but_bccg);
                Button but_shrk = v.findViewById(R.id.but_shrk);
                TextView tx_ysAndYt = v.findViewById(R.id.tx_ysAndYt);
                TextView tx_wsAndWt = v.findViewById(R.id.tx_wsAndWt);
                TextView tx_ytOrWtText = v.findViewById(R.id.tx_ytOrWtText);
                yhPriceText = v.findViewById(R.id.tx_yishou);
                numText = v.findViewById(R.id.tx_yingshou);
                sizeText = v.findViewById(R.id.tx_weishou);
                priceText = v.findViewById(R.id.tx_yuanjia);

                TextView title_cg = v.findViewById(R.id.title_cg);
                TextView tx_khName = v.findViewById(R.id.tx_khName);
                TextView tx_kh_zq = v.findViewById(R.id.tx_kh_zq);
                TextView tx_kh_zk = v.findViewById(R.id.tx_kh_zk);
                TextView tx_kh_sx = v.findViewById(R.id.tx_kh_sx);
                TextView tx_khAddress = v.findViewById(R.id.tx_khAddress);

                final TextView tx_qtfy = v.findViewById(R.id.tx_qtfy);
                final TextView tx_qtfyMoney = v.findViewById(R.id.tx_qtfyMoney);
                final TextView tx_yhMoney = v.findViewById(R.id.tx_yhMoney);

                final TextView tx_pay1 = v.findViewById(R.id.tx_pay1);
                final TextView tx_pay1Money = v.findViewById(R.id.tx_pay1Money);
                final TextView tx_pay2 = v.findViewById(R.id.tx_pay2);
                final TextView tx_pay2Money = v.findViewById(R.id.tx_pay2Money);
                searchEdit = v.findViewById(R.id.ed_beizhu);
                sizeText = v.findViewById(R.id.tx_weishou);
                zkText = v.findViewById(R.id.tx_youhui);
                numText = v.findViewById(R.id.tx_yingshou);
                priceText = v.findViewById(R.id.tx_yuanjia);

                // The header copies dateRange and discountRate as they are, and copies the three
                // term fields from the activity's tx_zq, tx_zk and tx_sx.
                tx_khName.setText(dateRange);
                tx_kh_zq.setText(tx_zq.getText().toString());
                tx_kh_zk.setText(tx_zk.getText().toString());
                tx_kh_sx.setText(tx_sx.getText().toString());
                tx_khAddress.setText(discountRate + "");
                if (inOutType == 0) {
                    tx_wsAndWt.setText("未付款");
                    title_cg.setText("采购入库");
                    tx_ysAndYt.setText("应付");
                    tx_ytOrWtText.setText("已付");
                    but_shrk.setText("采购入库");

                } else {
                    tx_wsAndWt.setText("未退款");
                    tx_ysAndYt.setText("应退");
                    tx_ytOrWtText.setText("已退");
                    title_cg.setText("退货出库");
                    but_shrk.setText("退货出库");
                }
                // active payment accounts offered for this bill, except the excluded channels
                DaoSession daoSession = BaseApp.getInstance().getDaoSession();
                Sk_Zh_InfoDao skZhInfoDao = daoSession.getSkZhInfoDao();
                k.a.a.k.f_2<PaymentAccount> queryBuilder1 = skZhInfoDao.v();
                // Only accounts whose State equals "正常" are listed.
                queryBuilder1.q(Sk_Zh_InfoDao.Properties.State.a("正常"));
                List<Sk_Zh_Info> list = (List<Sk_Zh_Info>) (List) queryBuilder1.k();
                // "不付款" is always the first choice, so the payment popup is never empty even when
                // no accounts match. Both submit buttons turn this choice into an empty method
                // name.
                final ArrayList<String> zf_list = new ArrayList<>();
                zf_list.add("不付款");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Accounts with any of these seven names are left out, and the rest keep
                        // their query order. getAccountName() is dereferenced, so an account with
                        // a null name throws here.
                        if (!((PaymentAccount) list.get(i)).getAccountName().equals("微信") && !((PaymentAccount) list.get(i)).getAccountName().equals("银联") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("卡券") && !((PaymentAccount) list.get(i)).getAccountName().equals("代金券") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("支付宝") && !((PaymentAccount) list.get(i)).getAccountName().equals("会员") &&
                                !((PaymentAccount) list.get(i)).getAccountName().equals("积分")) {
                            zf_list.add(((PaymentAccount) list.get(i)).getAccountName());
                        }
                    }
                }


                double yiShou = 0;
                double youHui = Double.parseDouble(yhPrice);
                double yingShou = Double.parseDouble(price);
                // The original price is the amount due plus the discount. For example, price "90"
                // and yhPrice "10" show 100 as the original price.
                double yuanJia = youHui + yingShou;

                sizeText.setText(NumberFormatUtil.formatAmount("" + price));
                priceText.setText(NumberFormatUtil.formatAmount("" + yuanJia));
                zkText.setText(NumberFormatUtil.formatAmount("" + youHui));
                tx_yhMoney.setText(NumberFormatUtil.formatAmount("" + youHui));
                numText.setText(NumberFormatUtil.formatAmount("" + price));
                yhPriceText.setText(NumberFormatUtil.formatAmount("" + yiShou));

                // Only data.get(0) is read. Its totals overwrite the values that were just set
                // from price and yhPrice.
                if (currentBill != null && currentBill.data.size() > 0) {

                    priceText.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).proOldTotalMoney));
                    zkText.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).yhMoney));
                    tx_yhMoney.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).yhMoney));
                    numText.setText(NumberFormatUtil.formatAmount("" + currentBill.data.get(0).yfMoney));

                    SupplierBill.BillHeader dataBean = currentBill.data.get(0);
                    //支付方式1
                    float pay_way1_money = Float.parseFloat("0.00");
                    //支付方式2
                    float pay_way2_money = Float.parseFloat("0.00");
                    //其他费用
                    float qtfyMoney = Float.parseFloat("0.00");
                    Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.proOldTotalMoney));
                    Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.yhMoney));
                    float yf_money = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.yfMoney));

                    // A payment amount is taken only when its method name is non-empty. An amount
                    // with no method name stays at 0.
                    if (!TextUtils.isEmpty(dataBean.payWay)) {

                        tx_pay1.setText("" + dataBean.payWay);
                        if (!TextUtils.isEmpty(dataBean.payMoney)) {
                            pay_way1_money = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.payMoney));
                        }
                    }
                    if (!TextUtils.isEmpty(dataBean.payWay1)) {
                        tx_pay2.setText("" + dataBean.payWay1);
                        if (!TextUtils.isEmpty(dataBean.payWay1Money)) {
                            pay_way2_money = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.payWay1Money));
                        }
                    }
                    //最后赋值
                    tx_pay1Money.setText("" + pay_way1_money);
                    tx_pay2Money.setText("" + pay_way2_money);


                    if (!TextUtils.isEmpty(dataBean.qtFyName)) {
                        tx_qtfy.setText(dataBean.qtFyName);
                        if (!TextUtils.isEmpty(dataBean.qtFyMoney)) {
                            qtfyMoney = Float.parseFloat(NumberFormatUtil.formatAmount(dataBean.qtFyMoney));
                        }
                    }

                    tx_qtfyMoney.setText("" + qtfyMoney);
                    //已付款
                    float ys_money = pay_way1_money + pay_way2_money;
                    //未付款
                    float weifu_money = yf_money - ys_money;
                    sizeText.setText(NumberFormatUtil.formatAmount("" + weifu_money));
                    yhPriceText.setText(NumberFormatUtil.formatAmount("" + ys_money));
                }

                tx_qtfy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (keyOrder.size() < 0) {
                            keyOrder.add("无费用");
                        }

                        showPopupList(tx_qtfy, keyOrder);
                    }

                });
                tx_pay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopupList(tx_pay1, zf_list);
                    }
                });
                tx_pay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopupList(tx_pay2, zf_list);
                    }
                });
                // Clearing cancelDialog after dismissing lets the next showSettlementDialog call
                // build a new dialog instead of returning early.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.b();
                        cancelDialog = null;

                    }
                });
                tx_qtfyMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The fee and discount amounts use keypad mode 0 shown as a drop-down. The
                        // payment amounts use mode 1 shown at a location.
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 0);
                        cacheHelper.toggleDropDown(tx_qtfyMoney);
                    }
                });

                tx_yhMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 0);
                        cacheHelper.toggleDropDown(tx_yhMoney);
                    }
                });
                tx_pay1Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 1);
                        cacheHelper.toggleAtLocation(tx_pay1Money, 0);
                    }
                });
                tx_pay2Money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cacheHelper = new KeypadPopup(PurchaseActivity.this, 1);
                        cacheHelper.toggleAtLocation(tx_pay2Money, 70);
                    }
                });
                tx_qtfy.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Picking "无费用" sets the amount to "0.00" and then clears the name. The
                        // cleared name re-enters this watcher and empties the amount, so both
                        // fields end up empty. Any other fee name resets the amount to "0.00".
                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            if (charSequence.toString().equals("无费用")) {
                                tx_qtfyMoney.setText("0.00");
                                tx_qtfy.setText("");
                            } else {
                                tx_qtfyMoney.setText("0.00");
                            }
                        } else {
                            tx_qtfyMoney.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                tx_pay1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Any change of method, including choosing "不付款", resets this amount to
                        // "0.00". That change re-runs the amount watcher, so an amount typed
                        // earlier is dropped when the method changes.
                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            if (charSequence.toString().equals("不付款")) {
                                tx_pay1Money.setText("0.00");
                                tx_pay1.setText("");
                            } else {
                                tx_pay1Money.setText("0.00");
                            }
                        } else {
                            tx_pay1Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                tx_pay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            if (charSequence.toString().equals("不付款")) {
                                tx_pay2Money.setText("0.00");
                                tx_pay2.setText("");
                            } else {
                                tx_pay2Money.setText("0.00");
                            }
                        } else {
                            tx_pay2Money.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                tx_yhMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Clearing tx_pay1 comes first. Through its watcher this zeroes the first
                        // payment before the totals change.
                        if (!TextUtils.isEmpty(charSequence)) {
                            tx_pay1.setText("");
                            float yhMoney = Float.parseFloat(charSequence.toString());
                            float youhui = Float.parseFloat(zkText.getText().toString());
                            float yinshou = Float.parseFloat(numText.getText().toString());
                            // The old discount is added back before the new one is taken off. For
                            // example, due 90, old discount 10 and new discount 15 give 85. The
                            // text must parse as a float or this throws.
                            float weishou = yinshou + youhui - yhMoney;
                            zkText.setText("" + yhMoney);
                            sizeText.setText("" + weishou);
                            numText.setText("" + weishou);


                        } else {
                            tx_pay1.setText("");

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                tx_qtfyMoney.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // When the fee is emptied, the amount due falls back to original minus
                        // discount, and both payment amounts are cleared.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            float yinshou = Float.parseFloat(priceText.getText().toString().trim());
                            float youhui = Float.parseFloat(zkText.getText().toString().trim());
                            yinshou = yinshou - youhui;
                            numText.setText("" + (yinshou));
                            sizeText.setText("" + (yinshou));
                            yhPriceText.setText("0.00");
                            tx_pay1Money.setText("");
                            tx_pay2Money.setText("");
                        } else {
                            float qtfyYxm = Float.parseFloat(tx_qtfyMoney.getText().toString());
                            float yinshou = Float.parseFloat(priceText.getText().toString());
                            float youhui = Float.parseFloat(zkText.getText().toString());
                            // The amount due is original minus discount plus fee, for example 100
                            // - 10 + 5 = 95. Both payments are reset to "0.00", so they have to be
                            // entered again after any fee change.
                            float v = yinshou - youhui + qtfyYxm;
                            numText.setText("" + v);
                            sizeText.setText("" + v);
                            tx_pay1Money.setText("0.00");
                            tx_pay2Money.setText("0.00");
                            yhPriceText.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
                tx_pay1Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        float yinshou;
                        // An empty first payment leaves the whole amount due unpaid.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            yinshou = Float.parseFloat(numText.getText().toString());
                            sizeText.setText("" + (yinshou));
                            yhPriceText.setText("0.00");

                        } else {
                            float qtfyYxm = Float.parseFloat(tx_pay1Money.getText().toString());
                            yinshou = Float.parseFloat(numText.getText().toString());

                            // the first payment may not exceed the amount due
                            if (qtfyYxm > yinshou) {
                                tx_pay1Money.setText("" + yinshou);
                                return;

                            } else {
                                float v = yinshou - qtfyYxm;
                                yhPriceText.setText("" + qtfyYxm);
                                sizeText.setText("" + v);

                            }


                        }

                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
                tx_pay2Money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        float yinshou2;
                        // With the second payment empty, only the first payment counts as paid.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            float edPrice1 = 0;
                            if (!TextUtils.isEmpty(tx_pay1Money.getText().toString())) {
                                edPrice1 = Float.parseFloat(tx_pay1Money.getText().toString());
                            }
                            float yinshou = Float.parseFloat(numText.getText().toString());
                            yinshou2 = yinshou - edPrice1;
                            sizeText.setText("" + yinshou2);
                            yhPriceText.setText("" + edPrice1);
                        } else {
                            float edPrice1 = 0;
                            float edPrice11 = 0;
                            if (!TextUtils.isEmpty(tx_pay2Money.getText().toString())) {
                                edPrice1 = Float.parseFloat(tx_pay2Money.getText().toString());
                            }
                            if (!TextUtils.isEmpty(tx_pay1Money.getText().toString())) {
                                edPrice11 = Float.parseFloat(tx_pay1Money.getText().toString());
                            }
                            float yinshou = Float.parseFloat(numText.getText().toString());
                            Float.parseFloat(yhPriceText.getText().toString());
                            // what is left to pay after the first payment
                            float aa = yinshou - edPrice11;
                            // The second payment is capped at what the first leaves open. For
                            // example, due 100, first payment 60 and 50 typed store 40, then show
                            // 100 paid and 0 unpaid. The capped setText re-enters this watcher
                            // before the paid and unpaid values here are written.
                            if (edPrice1 > aa) {
                                tx_pay2Money.setText("" + (aa));
                                float yis = yinshou;
                                yhPriceText.setText("" + yis);
                                float v = yinshou - yis;
                                sizeText.setText("" + v);
                                return;
                            } else {
                                // Unpaid is due minus both payments. For example, 100 - (60 + 30)
                                // = 10.
                                float v = yinshou - (edPrice1 + edPrice11);
                                sizeText.setText("" + v);
                            }

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable charSequence) {
                    }
                });
                but_shrk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A negative unpaid amount is refused. sizeText must hold a parseable
                        // number, because an empty or non-numeric value throws here.
                        float qrsk = Float.parseFloat(sizeText.getText().toString());
                        if (qrsk < 0) {

                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        String pay1 = tx_pay1.getText().toString();
                        String pay2 = tx_pay2.getText().toString();
                        String qtfy = tx_qtfy.getText().toString();
                        // The placeholder choices "不付款" and "无费用" are sent as empty names. The
                        // amounts are sent exactly as the fields show them.
                        if (pay1.equals("不付款")) {
                            pay1 = "";
                        }
                        if (pay2.equals("不付款")) {
                            pay2 = "";
                        }
                        if (qtfy.equals("无费用")) {
                            qtfy = "";
                        }

                        // This button passes 0 as the last argument, while but_bccg passes 1.
                        // Otherwise both submit the same fields.
                        submitPurchase(true, pay1, pay2, tx_pay1Money.getText().toString(), tx_pay2Money.getText().toString(), qtfy, tx_qtfyMoney.getText().toString(), 0);
                    }
                });
                but_bccg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        float qrsk = Float.parseFloat(sizeText.getText().toString());
                        if (qrsk < 0) {

                            showConfirmDialog("请输入正确的付款金额");
                            return;
                        }
                        String qdTel = "" + userId;
                        if (f.o.a.g_2.b("mall_id")
                                && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
                            String mallId = (String) f.o.a.g_2.d("mall_id");
                        }
                        if (TextUtils.isEmpty(userId)
                                && f.o.a.g_2.b("user_id")
                                && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
                            String userId = (String) f.o.a.g_2.d("user_id");

                        }
                        String pay1 = tx_pay1.getText().toString();
                        String pay2 = tx_pay2.getText().toString();
                        String qtfy = tx_qtfy.getText().toString();
                        if (pay1.equals("不付款")) {
                            pay1 = "";
                        }
                        if (pay2.equals("不付款")) {
                            pay2 = "";
                        }
                        if (qtfy.equals("无费用")) {
                            qtfy = "";
                        }
                        submitPurchase(true, pay1, pay2, tx_pay1Money.getText().toString(), tx_pay2Money.getText().toString(), qtfy, tx_qtfyMoney.getText().toString(), 1);
                    }
                });

            }
        });
        // The dialog is kept in cancelDialog so that the check at the top of this method can
        // refuse to stack a second one.
        cancelDialog = builder.v(x());
    }

}

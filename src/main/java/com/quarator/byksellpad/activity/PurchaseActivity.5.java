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
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;
import app.ui.adapter2.ShopListAdapter;
import app.bean.SupplierBill;
import app.model.CategoryItem;
import app.bean2.CartItemBean;
import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity {

    @BindView
    TextView tx_num_pro; //数量
    @BindView
    TextView tx_num_size;
    @BindView
    TextView tx_total_pro; //总金额
    @BindView
    TextView tx_yh_prices; //优惠金额
    @BindView
    EditText edQueryShop;
    @BindView
    TextView tx_bd_dh;
    private f.n.a.b_2 editDialog;
    private String userId = "";
    private boolean isFirstLoad = false;
    private boolean stateFlag;
    private ShopListAdapter adapter;
    private SupplierBill currentBill;
    private List<ProductCategory> productCategories = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();
    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>() {};

    /**
     * 编辑弹出框
     */

    private void showPriceEditDialog(String shopName, String shopId, String price, int position) {
        // Returns early while a dialog is held and its Z() check holds. This prevents a second
        // keypad from opening over the first.
        if (editDialog != null && editDialog.Z()) return;
        // With isFirstLoad set, the first digit pressed replaces the initial "0" instead of being
        // appended to it.
        isFirstLoad = true;
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_editcom, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                dimDialog(editDialog);
                Button money_1 = view.findViewById(R.id.money_1);
                Button money_2 = view.findViewById(R.id.money_2);
                Button money_3 = view.findViewById(R.id.money_3);
                Button money_4 = view.findViewById(R.id.money_4);
                Button money_5 = view.findViewById(R.id.money_5);
                Button money_6 = view.findViewById(R.id.money_6);
                Button money_7 = view.findViewById(R.id.money_7);
                Button money_8 = view.findViewById(R.id.money_8);
                Button money_9 = view.findViewById(R.id.money_9);
                Button money_0 = view.findViewById(R.id.but_saom);
                Button money_dd = view.findViewById(R.id.but_xianjin);
                TextView but_zk = view.findViewById(R.id.but_zk);
                TextView but_updatePrice = view.findViewById(R.id.but_updatePrice);
                TextView but_updateNum = view.findViewById(R.id.but_updateNum);
                TextView but_delaee = view.findViewById(R.id.but_delaee);
                TextView but_xiaoji = view.findViewById(R.id.but_xiaoji);
                TextView but_zengson = view.findViewById(R.id.but_zengson);
                EditText ed_Money = view.findViewById(R.id.ed_shop_price);
                TextView tx_shopidd = view.findViewById(R.id.tx_shopidd);
                TextView tx_shopnamess = view.findViewById(R.id.tx_shopnamess);
                TextView tx_shopmemo = view.findViewById(R.id.tx_shopmemo);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_kongg);
                ImageView qelcard = view.findViewById(R.id.qel_tui_card);
                tx_shopnamess.setText(shopName);
                tx_shopidd.setText(shopId);
                ed_Money.setText("0");
                // The field is not focusable, so its text only changes through the keypad buttons
                // below.
                ed_Money.setFocusable(false);
                /***商品备注**/
                tx_shopmemo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // position is captured when the dialog opens. The memo is written to
                        // whatever item sits at that index.
                        cartItems.get(position).setProMemo(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                /****商品折扣按钮********/
                but_zk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 0, position);
                        // editDialog is cleared after dismissal so that the guard at the top of
                        // showPriceEditDialog lets the next dialog open.
                        editDialog.b();
                        editDialog = null;
                    }
                });
                /**
                 * 商品改价按钮
                 */
                but_updatePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 1, position);
                        editDialog.b();
                        editDialog = null;
                    }
                });
                /***改数量****/
                but_updateNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 2, position);
                        editDialog.b();
                        editDialog = null;
                    }
                });
                /***删除****/
                but_delaee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyEdit(ed_Money.getText().toString(), 3, position);
                        editDialog.b();
                        editDialog = null;
                    }
                });

                /***核定金额******/
                but_xiaoji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the other action buttons, this one dismisses the dialog before
                        // applying the edit.
                        editDialog.b();
                        editDialog = null;
                        applyEdit(ed_Money.getText().toString(), 4, position);
                    }
                });
                but_zengson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.b();
                        editDialog = null;
                        applyEdit(ed_Money.getText().toString(), 5, position);
                    }
                });
                /***关闭****/
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.b();
                        editDialog = null;
                    }
                });
                /****清空***/
                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This resets to "0" and re-arms replacement, so the next digit does not
                        // produce "05".
                        ed_Money.setText("0");
                        isFirstLoad = true;
                    }
                });
                /***删除一位****/
                qelcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Backspace on a single character falls back to "0" instead of an empty
                        // string. An empty string would make the parse in applyEdit throw.
                        if (ed_Money.getText().toString().length() == 1) {
                            ed_Money.setText("0");
                            isFirstLoad = true;
                        } else {
                            String last_Num = ed_Money.getText().toString().substring(0, ed_Money.getText().toString().length() - 1);
                            ed_Money.setText(last_Num);
                        }
                    }
                });
                // Each key appends its own label text. The first key press after a reset clears
                // the "0" and disarms isFirstLoad.
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_0.getText().toString());
                    }
                });
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirstLoad) {
                            ed_Money.setText("");
                            isFirstLoad = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString() + money_dd.getText().toString());
                    }
                });
            }
        });
        // The dialog is assigned only after the builder is configured, so the button handlers
        // above read it when clicked, not at setup.
        editDialog = builder.v(x());
    }

    private void applyEdit(String value, int type, int position) {
        switch (type) {
            // value is a percentage that must lie strictly between 1 and 100, so 1 and 100
            // themselves are rejected. For example, price 10, old price 12, num 3 and value 80
            // give total 0.8*30 = 24 and discount 36 - 24 = 12. The total is stored without
            // formatting. The gift recalculation still runs when the value is rejected.
            case 0:
                if (cartItems.size() > 0) {
                    float proice = Float.valueOf(value);
                    if (1 < proice && proice < 100) {
                        float proPrice = Float.valueOf(cartItems.get(position).getProPrice());
                        float proOldPrice = Float.parseFloat(cartItems.get(position).getProOldPrice());
                        int proNum = Integer.valueOf(cartItems.get(position).getProNum());
                        float danzhe=proice / 100;
                        double allPrice = proPrice *proNum;
                        double yhprice = proOldPrice * proNum;
                        double total2 = danzhe*allPrice; //合计
                        cartItems.get(position).setProTotalPrice("" + total2);
                        double yh = yhprice - total2;
                        cartItems.get(position).selectedCount = "" + yh;
                        cartItems.get(position).yhMemo = "当前折扣";
                    } else {
                        showConfirmDialog("折扣值只能在1-100之间");
                    }
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        recalcCheckedItems();
                    }
                }
                break;
            case 1:
                // The value is parsed before the size check, so non-numeric text throws even when
                // the cart is empty.
                double proin = Double.valueOf(value);
                if (cartItems.size() > 0) {
                    cartItems.get(position).setProPrice(value);
                    Double proPrice = Double.valueOf(cartItems.get(position).getProPrice());
                    Double proOldPrice = Double.valueOf(cartItems.get(position).getProOldPrice());
                    int proNum = Integer.valueOf(cartItems.get(position).getProNum());
                    double total = proPrice * proNum;
                    double oldtotal = proOldPrice * proNum;
                    double youhui = oldtotal - total;
                    cartItems.get(position).setProTotalPrice(NumberFormatUtil.formatAmount("" + total));
                    // When the new price exceeds the old price, the old price is raised to match.
                    // That keeps oldtotal - total from going negative on a later edit. For
                    // example, old 10, new 8 and num 3 give total 24 and discount 6.
                    if (proOldPrice < proPrice) {
                        cartItems.get(position).setProOldPrice(NumberFormatUtil.formatAmount("" + proPrice));
                    }
                    cartItems.get(position).setProPrice(NumberFormatUtil.formatAmount("" + proin));
                    // selectedCount only changes when the new total is below the old one, so a
                    // price increase keeps whatever discount was stored before.
                    if (total < oldtotal) {
                        cartItems.get(position).selectedCount = youhui + "";
                    }
                    cartItems.get(position).yhMemo = "改价优惠";
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        recalcCheckedItems();
                    }
                }
                break;
            case 2:
                // This is parsed only to reject non-integer text before the quantity is stored.
                // Price and discount fields are not recalculated here.
                int rko_num = Integer.valueOf(value);
                if (cartItems.size() > 0) {
                    cartItems.get(position).setProNum(value);
                    Double proPrice = Double.valueOf(cartItems.get(position).getProPrice());
                    int proNum = Integer.valueOf(cartItems.get(position).getProNum());
                    double total = proPrice * proNum;
                    cartItems.get(position).setProTotalPrice(NumberFormatUtil.formatAmount("" + total));
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    if (zs_num > 0) {
                        recalcCheckedItems();
                    }
                }
                break;
            case 3:
                if (cartItems.size() > 0) {
                    // position must still be a valid index, because the list is not checked beyond
                    // being non-empty.
                    cartItems.remove(position);
                }
                break;
            case 4:   //核价
                if (cartItems.size() > 0) {
                    int zs_num = Integer.parseInt(cartItems.get(position).getZsNum());
                    // With gift quantity present, the typed value is ignored and the method
                    // returns before the final refresh. recalcCheckedItems refreshes on its own
                    // while the list is non-empty.
                    if (zs_num > 0) {
                        // 赠送数量>0，核价后重新计算
                        recalcCheckedItems();
                        return;
                    }
                    // hj is the target line total, and the unit price is derived from it. For
                    // example, total 30, hj 27 and num 3 give discount 3 and unit price 9. This is
                    // float division, so num 0 yields Infinity or NaN instead of throwing.
                    float hj = Float.parseFloat(value);
                    int num = Integer.valueOf(cartItems.get(position).getProNum());
                    float oldPrice = Float.parseFloat(cartItems.get(position).getProOldPrice());
                    float newTotalPrice = Float.parseFloat(cartItems.get(position).getProTotalPrice());
                    float price = Float.parseFloat(cartItems.get(position).getProPrice());
                    float oldTotalPrice = Float.parseFloat(cartItems.get(position).getProOldPrice());
                    if (newTotalPrice > hj) {  //改价后总价大于改价后核价
                        float yh = newTotalPrice - hj;
                        float newPrice = hj / num;
                        cartItems.get(position).proPrice = newPrice + "";
                        cartItems.get(position).proTotalPrice = value + "";
                        cartItems.get(position).selectedCount = yh + "";
                        cartItems.get(position).yhMemo = "改价优惠";
                    } else {  //改价后总价不大于核价
                        float newPrice = hj / num;
                        cartItems.get(position).proPrice = newPrice + "";
                        cartItems.get(position).proTotalPrice = value + "";
                        cartItems.get(position).yhMemo = "改价优惠";
                    }
                }
                break;
            // The entered value becomes the item's quantity and must be whole-number text, because
            // it is read back with Integer.parseInt below. For example, "2.5" passes the > 0 check
            // and then throws.
            case 5: //赠送
                float no_num = Float.parseFloat(value);
                if (no_num > 0) {
                    cartItems.get(position).setProNum(value);
                    if (cartItems.size() > 0) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (i == position) {
                                int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());
                                float oldPrice = Float.parseFloat(cartItems.get(i).getProPrice());
                                float oldTotalPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                int nums = Integer.parseInt(cartItems.get(i).getProNum());
                                float oldTotal1 = oldPrice * nums;
                                int nums2 = Integer.parseInt(cartItems.get(i).getProNum());
                                zs_num = zs_num + nums2;
                                cartItems.get(i).setZsNum("" + zs_num);
                                cartItems.get(i).setProNum("0");
                                // By this point nums equals the entered quantity, so yh reduces to
                                // the new zsNum times the unit price. For example, zsNum 1, value
                                // 2 and price 5 give zsNum 3, nums2 5, yh 25 - 10 = 15.
                                nums2 = nums + zs_num;
                                float price = nums2 * oldPrice;
                                float yh = price - oldTotal1;
                                cartItems.get(i).setYhMemo("优惠金额:"+NumberFormatUtil.formatAmount("" + yh));
                                double toT = Integer.parseInt(cartItems.get(i).getProNum()) * oldPrice;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + toT));
                                adapter.h();
                                refreshTotals();
                                // Returning here skips the refresh at the end of applyEdit, which
                                // would otherwise run a second time. The loop only ever acts on
                                // the index equal to position.
                                return;
                            }
                        }
                        adapter.h();
                        refreshTotals();
                    }
                } else {
                    showConfirmDialog("赠送数量不正确!");
                }
                break;
        }
        adapter.h();
        refreshTotals();
    }

    /**
     * 赠送数量>0时，重新计算选中项
     */
    private void recalcCheckedItems() {
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).checked) {
                    int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());
                    float oldPrice = Float.parseFloat(cartItems.get(i).getProPrice());
                    float oldTotalPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                    int nums = Integer.parseInt(cartItems.get(i).getProNum());
                    float oldTotal1 = oldPrice * nums;
                    int nums2 = Integer.parseInt(cartItems.get(i).getProNum());
                    zs_num = zs_num + nums2;
                    cartItems.get(i).setZsNum("" + zs_num);
                    cartItems.get(i).setProNum("0");
                    nums2 = nums + zs_num;
                    float price = nums2 * oldPrice;
                    float yh = price - oldTotal1;
                    cartItems.get(i).setYhMemo("优惠金额:"+NumberFormatUtil.formatAmount("" + yh));
                    double toT = Integer.parseInt(cartItems.get(i).getProNum()) * oldPrice;
                    cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + toT));
                }
            }
            adapter.h();
            refreshTotals();
        }
    }

    /**
     * 清空购物车并重置
     */
    private void clearCart() {
        // userId is only replaced when a non-empty stored value exists. Otherwise the previous
        // value is kept.
        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
            userId = (String) f.o.a.g_2.d("user_id");
        }
        if (f.o.a.g_2.b("user_name") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_name"))) {
            String selectUsername = (String) f.o.a.g_2.d("user_name");
        }
        tx_num_size.setText("合计:0条");
        tx_num_pro.setText("数量:0");

        tx_total_pro.setText("0.00");
        tx_yh_prices.setText("0.00");
        tx_bd_dh.setText("");
        // This drops the current bill so the next purchase starts without one.
        currentBill = null;
        edQueryShop.setText("");
        cartItems.clear();
        adapter.h();
        refreshTotals();
    }

    /**
     * 按商品编码查询本地商品：状态正常则加入购物车，查不到则按编码加载
     */
    private void addProductById(String id) {
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao infoDao = daoSession.getV_mall_pro_infoDao();
        // The lookup uses the trimmed id, and only the first match is used.
        k.a.a.k.f_2<ProductInfo> qBuilder = infoDao.v().q(V_mall_pro_infoDao.Properties.Pro_id.a(id.trim()));
        List<ProductInfo> priceBean = qBuilder.k();
        if (priceBean.size() > 0) {
            // Only a product whose state is "正常" is added to the cart. Any other state is reported
            // as not existing.
            if (priceBean.get(0).getState().equals("正常")) {
                addToCart(priceBean.get(0), "" + priceBean.get(0).getUnit(), 0);
            } else {
                showConfirmDialog("商品不存在");
            }
            edQueryShop.setText("");
        } else {
            edQueryShop.setText("");
            // The untrimmed id is passed on when no local row matches. The search box is cleared
            // in both branches.
            loadProductDetail(id, true, 1);
        }
    }
}

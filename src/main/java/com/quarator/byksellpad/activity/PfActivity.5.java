package com.quarator.byksellpad.activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.CategoryPage;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import com.quarator.byksellpad.greendao.V_mall_pro_infoDao;
import com.quarator.byksellpad.util.NumberFormatUtil;

import app.ui.adapter.UnitSelAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.bean.SupplierBill;
import app.bean2.CartItemBean;
import app.model.CategoryItem;
import app.store.prefs.SpUtil;
import app.widget.dialog.Dialog2;
import app.widget.dialog.builder.DialogBuilder;
import app.widget.dialog.listener.view.OnBindViewListener;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen for a sale: rows live in cartItems and are edited by index through the keypad
 * dialog, and every change to the rows ends with refreshTotals.
 */
public class PfActivity extends BaseActivity {
    private ShopListAdapter cartAdapter;
    private boolean isLoading;

    @BindView
    EditText edQueryShop;

    private List<CategoryPage> categoryPages = new ArrayList<>();
    private List<CartItemBean> cartItems = new ArrayList<>();

    Dialog2 confirmDialog;
    private Dialog2 filterDialog;

    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    /**
     * When true, the next digit key clears the keypad field before appending, so the placeholder
     * "0" is replaced rather than extended.
     */
    private boolean dialogOpen = false;

    UnitSelAdapter cartAdapter2;
    private String userId = "";

    private SupplierBill currentMember;
    @BindView
    TextView tx_bd_dh;
    @BindView
    TextView tx_num_pro;
    @BindView
    TextView tx_num_size;
    @BindView
    TextView tx_total_pro;
    @BindView
    TextView tx_yh_prices;

    private Pro_Color_Size_InfoDao proColorSizeDao;

    /**
     * 显示商品单位选择对话框
     */
    public void showUnitSelector(ProductInfo proInfo, List<ProductUnitPrice> vProUnits) {
        // Returns without building a second selector while confirmDialog is set and Z() reports
        // true.
        if (confirmDialog != null && confirmDialog.Z()) {
            return;
        }
        // 弹窗

        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder
                .bindLayout(R.layout.dloag_dwsel, new OnBindViewListener() {
                    @Override
                    public void onBindView(View view) {
                        // 加载对话框文本视图
                        applyDimWindow(confirmDialog);
                        //初始化recyclerview
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_select);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(PfActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        // The position and id from the row click are ignored. Only the unit name
                        // reaches the cart.
                        cartAdapter2 = new UnitSelAdapter<>(PfActivity.this, vProUnits, new UnitSelAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClickListener(int position, String id, String name) {
                                // Fixed at 0, the same third argument queryProduct passes to
                                // addProductToCart.
                                int cxtc = 0;
                                addProductToCart(proInfo, name, cxtc);
                                // Clearing the field after dismissing lets the guard above open a
                                // fresh selector next time.
                                confirmDialog.dismiss();
                                confirmDialog = null;
                            }
                        });
                        recyclerView.setAdapter(cartAdapter2);
                    }
                });
        // 显示弹窗（传入FragmentManager）
        confirmDialog = dialogBuilder.show(x());
    }

    /**
     * 弹出商品操作数字键盘（折扣、改价、改数量、删除、小计、赠送）
     */
    private void showPriceEditDialog(String shopName, String shopId, String price, final int potion) {
        // Same single-instance guard as the unit selector, applied to the keypad dialog.
        if (filterDialog != null && filterDialog.Z()) {
            return;
        }
        // Armed on open because the field starts as "0". Pressing 5 then 3 gives "53"; without the
        // flag it would give "053".
        dialogOpen = true;
        // 弹窗

        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder
                .bindLayout(R.layout.dloag_editcom, new OnBindViewListener() {
                    @Override
                    public void onBindView(View view) {
                        // 加载对话框文本视图
                        applyDimWindow(filterDialog);
                        Button money_1 = (Button) view.findViewById(R.id.money_1);
                        Button money_2 = (Button) view.findViewById(R.id.money_2);
                        Button money_3 = (Button) view.findViewById(R.id.money_3);
                        Button money_4 = (Button) view.findViewById(R.id.money_4);
                        Button money_5 = (Button) view.findViewById(R.id.money_5);
                        Button money_6 = (Button) view.findViewById(R.id.money_6);
                        Button money_7 = (Button) view.findViewById(R.id.money_7);
                        Button money_8 = (Button) view.findViewById(R.id.money_8);
                        Button money_9 = (Button) view.findViewById(R.id.money_9);
                        Button money_0 = (Button) view.findViewById(R.id.but_saom);
                        Button money_dd = (Button) view.findViewById(R.id.but_xianjin);
                        TextView but_zk = (TextView) view.findViewById(R.id.but_zk);
                        TextView but_updatePrice = (TextView) view.findViewById(R.id.but_updatePrice);
                        TextView but_updateNum = (TextView) view.findViewById(R.id.but_updateNum);
                        TextView but_delaee = (TextView) view.findViewById(R.id.but_delaee);
                        TextView but_xiaoji = (TextView) view.findViewById(R.id.but_xiaoji);
                        TextView but_zengson = (TextView) view.findViewById(R.id.but_zengson);


                        EditText ed_Money = (EditText) view.findViewById(R.id.ed_shop_price);
                        TextView tx_shopidd = (TextView) view.findViewById(R.id.tx_shopidd);
                        TextView tx_shopnamess = (TextView) view.findViewById(R.id.tx_shopnamess);
                        TextView tx_shopmemo = (TextView) view.findViewById(R.id.tx_shopmemo);
                        ImageView finis_dload = (ImageView) view.findViewById(R.id.finis_dload);//退出
                        Button qel_query_del = (Button) view.findViewById(R.id.but_kongg);//清空
                        ImageView qelcard = (ImageView) view.findViewById(R.id.qel_tui_card);//回退

                        tx_shopnamess.setText(shopName);
                        tx_shopidd.setText(shopId);
                        // The field only holds keypad input. It is not focusable, so the soft
                        // keyboard cannot edit it, and the action buttons read its text as the
                        // value.
                        ed_Money.setText("0");
                        ed_Money.setFocusable(false);


                        tx_shopmemo.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Writes the memo into the row on every keystroke. potion is the
                                // row index captured when the dialog was opened.
                                cartItems.get(potion).setProMemo(s.toString());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        but_zk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 0, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_updatePrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 1, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_updateNum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 2, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        but_delaee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyPriceAction(ed_Money.getText().toString(), 3, potion);
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });
                        // Subtotal and gift dismiss the dialog and clear filterDialog before
                        // applying, while the first four keys apply first. Any prompt raised by
                        // applyPriceAction therefore opens after the keypad is gone.
                        but_xiaoji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                filterDialog.dismiss();
                                filterDialog = null;
                                applyPriceAction(ed_Money.getText().toString(), 4, potion);

                            }
                        });
                        but_zengson.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                filterDialog.dismiss();
                                filterDialog = null;
                                applyPriceAction(ed_Money.getText().toString(), 5, potion);

                            }
                        });


                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                filterDialog.dismiss();
                                filterDialog = null;
                            }
                        });

                        //清空内容
                        qel_query_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ed_Money.setText("0");
                                // Re-arming makes the next digit replace the "0" instead of
                                // following it.
                                dialogOpen = true;
                            }
                        });
                        //回退
                        qelcard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is never empty here, because every key either writes
                                // "0" or appends. Deleting the last remaining character writes "0"
                                // and re-arms dialogOpen. For example, "45" becomes "4", then "0".
                                if (ed_Money.getText().toString().length() == 1) {
                                    ed_Money.setText("0");
                                    dialogOpen = true;
                                } else {
                                    String ed_yicang = ed_Money.getText().toString();
                                    ed_yicang = ed_yicang.substring(0, ed_Money.getText().toString().length() - 1);
                                    ed_Money.setText(ed_yicang);
                                }
                            }
                        });
                        // Every digit key follows the same steps: clear once if dialogOpen is set,
                        // then append the button's label. From "0" with the flag set, pressing 7
                        // then 2 gives "7", then "72".
                        money_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_1.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_2.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_3.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_4.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_5.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_6.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_7.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_8.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_9.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        money_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_0.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                        // This key appends its own label text the same way as the digits, so the
                        // entered value is exactly the sequence of labels pressed.
                        money_dd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogOpen) {
                                    ed_Money.setText("");
                                    dialogOpen = false;
                                }
                                //取出编辑框的值
                                String outMobile = ed_Money.getText().toString();
                                //取出此时点击的按钮的数字
                                outMobile = outMobile + money_dd.getText().toString();
                                //重新在编辑框把值设定进去
                                ed_Money.setText(outMobile);
                            }
                        });
                    }
                });
        // 显示弹窗（传入FragmentManager）
        filterDialog = dialogBuilder.show(x());
    }

    //应用商品操作
    private void applyPriceAction(String shop, int potion, int shopPotion) {
        // shop is the keypad text, potion is the action code and shopPotion is the row index. The
        // codes are 0 discount, 1 unit price, 2 sale quantity, 3 delete, 4 subtotal and 5 gift.
        switch (potion) {
            case 5://赠送商品
                // Only quantities above 0 are accepted. With "0" the row is left unchanged and a
                // message is shown.
                if (Float.parseFloat(shop) > 0) {
                    // The entered number first becomes the sale quantity, and the loop below then
                    // moves it into the gift quantity.
                    cartItems.get(shopPotion).setProNum(shop);
                    if (cartItems.size() > 0) {
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (i == shopPotion) {
                                int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());//赠送数量
                                float pro_price = Float.parseFloat(cartItems.get(i).getProPrice());//原始单价
                                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());//最高售价
                                int pro_num1 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                                float priceAll1 = pro_num1 * pro_price;//修改前金额
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                                //赠送数量赋值
                                zs_num = zs_num + pro_num;
                                cartItems.get(i).setZsNum(zs_num + "");
                                //销售数量置零
                                cartItems.get(i).setProNum("0");
                                float priceAll = (pro_num1 + zs_num) * pro_price;//修改赠送数量后总金额
                                float yuan = priceAll - priceAll1;//优惠金额
                                cartItems.get(i).setYhMemo("优惠金额:" + NumberFormatUtil.formatAmount(yuan + ""));

                                //按销售数量重算小计
                                int pro_num2 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                                // The sale quantity was just set to "0", so the subtotal always
                                // becomes 0.00 here. A gifted row contributes nothing to the
                                // amount.
                                double pov = pro_num2 * pro_price;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(pov + ""));

                                cartAdapter.h();
                                refreshTotals();
                                // Returns after the row is refreshed, so the shared adapter and
                                // total refresh after the switch does not run a second time.
                                return;
                            }
                        }
                        cartAdapter.h();
                        refreshTotals();
                    }
                } else {
                    showConfirmDialog("赠送数量不正确!");
                }
                break;
            case 4://修改小计金额
                if (cartItems.size() > 0) {
                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    // Rows that already carry gift quantity ignore the entered subtotal.
                    // applyGiftItems runs instead, and the method returns before the shared
                    // refresh.
                    if (zs_num > 0) {
                        applyGiftItems();
                        return;
                    }
                    float proice = Float.parseFloat(shop);
                    int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());
                    float old_price = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                    float old_proice = Float.parseFloat(cartItems.get(shopPotion).getProTotalPrice());
                    float pro_price = Float.parseFloat(cartItems.get(shopPotion).getProPrice());
                    float old_priceall = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());

                    // A discount is recorded only when the new subtotal is below the old one. An
                    // old total of 60 with 45 typed gives yhPrice 15.0. A higher subtotal leaves
                    // yhPrice as it was.
                    if (old_proice > proice) {
                        float yh = old_proice - proice;
                        // The unit price is derived from the typed subtotal. Typing 45 for a
                        // quantity of 3 sets proPrice to 15.0 and proTotalPrice to "45".
                        pro_price = (proice / pro_num);

                        cartItems.get(shopPotion).proPrice = pro_price + "";
                        cartItems.get(shopPotion).proTotalPrice = shop + "";
                        cartItems.get(shopPotion).yhPrice = yh + "";
                        cartItems.get(shopPotion).yhMemo = "改价优惠";
                    } else {
                        pro_price = (proice / pro_num);
                        cartItems.get(shopPotion).proPrice = pro_price + "";
                        cartItems.get(shopPotion).proTotalPrice = shop + "";
                        cartItems.get(shopPotion).yhMemo = "改价优惠";
                    }
                }
                break;
            case 3://删除
                if (cartItems.size() > 0) {
                    cartItems.remove(shopPotion);
                }
                break;
            case 0://设置折扣
                if (cartItems.size() > 0) {
                    float zhekouPrice = Float.valueOf(shop);
                    // Both bounds are exclusive, so 1 and 100 are rejected along with anything
                    // outside them. The value is a percentage.
                    if (1 < zhekouPrice && zhekouPrice < 100) {
                        float pro_price = Float.valueOf(cartItems.get(shopPotion).getProPrice());
                        float old_price = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                        int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());
                        float zk = zhekouPrice / 100;
                        double sum = pro_num * pro_price;
                        double oldPirce = pro_num * old_price;
                        // Example: quantity 2, price 50, old price 60 and discount 85. zk is 0.85,
                        // the new total is 85.0 against 120.0, and yhPrice is 35.0. Unlike the
                        // other cases, the total is stored without formatting.
                        double shopPri = zk * sum;
                        cartItems.get(shopPotion).setProTotalPrice(shopPri + "");
                        double yuan = oldPirce - shopPri;//原价和现价差价 优惠金额
                        cartItems.get(shopPotion).yhPrice = yuan + "";//存入优惠金额
                        cartItems.get(shopPotion).yhMemo = "当前折扣";//存入修改优惠标示
                    } else {
                        showConfirmDialog("折扣值只能在1-100之间");
                    }
                    // The gift check runs even when the discount was rejected.
                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                    }
                }
                break;
            case 1://修改单价
                // Parsed before the size check, so the typed text must be numeric even when the
                // cart is empty.
                double danjia = Double.valueOf(shop);
                if (cartItems.size() > 0) {
                    cartItems.get(shopPotion).setProPrice(shop);
                    Double pro_price = Double.valueOf(cartItems.get(shopPotion).getProPrice());//现价
                    Double old_price = Double.valueOf(cartItems.get(shopPotion).getProOldPrice());//原价
                    int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());//数量
                    double sum = pro_price * pro_num;
                    double oldpirce = old_price * pro_num;
                    double youhui = (oldpirce - sum);
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(sum + ""));
                    // The old price is raised to the new price when the new price is higher, so it
                    // stays the highest price seen.
                    if (old_price < pro_price) {
                        cartItems.get(shopPotion).setProOldPrice(NumberFormatUtil.formatAmount(pro_price + ""));
                    }
                    // The price is stored again from the typed value, now formatted, replacing the
                    // raw text set above.
                    cartItems.get(shopPotion).setProPrice(NumberFormatUtil.formatAmount(danjia + ""));
                    // The discount is written only when the new total is below the old-price
                    // total. Example: old price 20, new price 15, quantity 2 gives a total of
                    // 30.00 and yhPrice 10.0. At or above the old price, yhPrice keeps its
                    // previous value.
                    if (sum < oldpirce) {
                        cartItems.get(shopPotion).yhPrice = youhui + "";
                    }
                    cartItems.get(shopPotion).yhMemo = "改价优惠";
                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                    }
                }
                break;
            case 2://修改销售数量
                // Integer.valueOf accepts whole numbers only, so a quantity containing any other
                // character throws here.
                int saleNum = Integer.valueOf(shop);
                if (cartItems.size() > 0) {
                    cartItems.get(shopPotion).setProNum(shop);

                    Double pro_price = Double.valueOf(cartItems.get(shopPotion).getProPrice());
                    int pro_num = Integer.valueOf(cartItems.get(shopPotion).getProNum());
                    double v = pro_price * pro_num;
                    // The subtotal is recomputed from the current unit price times the new
                    // quantity, for example 12.5 times 4 giving 50.00.
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(v + ""));

                    int zs_num = Integer.parseInt(cartItems.get(shopPotion).getZsNum());
                    if (zs_num > 0) {
                        applyGiftItems();
                    }
                }
                break;
            default:
                break;
        }
        // Shared tail for every case except a successful gift and the gift branch of the subtotal
        // case, which refresh and return on their own.
        cartAdapter.h();

        refreshTotals();
    }

    //赠送商品设置
    private void applyGiftItems() {
        // Acts on every row whose checked flag is set, not on a single index. For each such row
        // the sale quantity is added to the gift quantity, the sale quantity becomes 0 and the
        // subtotal becomes 0.00. An empty cart does nothing and skips the refresh.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).checked) {

                    int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());//赠送数量
                    float pro_price = Float.parseFloat(cartItems.get(i).getProPrice());//原始单价
                    float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());//最高售价
                    int pro_num1 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                    float priceAll1 = pro_num1 * pro_price;//修改前金额
                    int pro_num = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                    //赠送数量赋值
                    zs_num = zs_num + pro_num;
                    cartItems.get(i).setZsNum(zs_num + "");
                    //销售数量置零
                    cartItems.get(i).setProNum("0");
                    float priceAll = (pro_num1 + zs_num) * pro_price;//修改赠送数量后总金额
                    float yuan = priceAll - priceAll1;//优惠金额
                    cartItems.get(i).setYhMemo("优惠金额:" + NumberFormatUtil.formatAmount(yuan + ""));

                    //按销售数量重算小计
                    int pro_num2 = Integer.parseInt(cartItems.get(i).getProNum());//销售数量
                    double pov = pro_num2 * pro_price;
                    cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(pov + ""));
                }
            }
            cartAdapter.h();
            refreshTotals();
        }
    }

    /**
     * Clears the sale back to an empty state: totals labels, bound order number, member, search
     * box and cart rows.
     */
    private void resetCart() {
        // userId is replaced only when the stored value exists and is non-empty. Otherwise the
        // earlier value is kept.
        if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty(SpUtil.getString("user_id"))) {
            userId = SpUtil.getString("user_id");
        }

        if (SpUtil.hasKey("user_name") && !TextUtils.isEmpty(SpUtil.getString("user_name"))) {
            String user_name = SpUtil.getString("user_name");

        }

        tx_num_size.setText("合计:0条");
        tx_num_pro.setText("数量:0");

        tx_total_pro.setText("0.00");
        tx_yh_prices.setText("0.00");
        tx_bd_dh.setText("");

        // A reset sale has no member attached.
        currentMember = null;

        edQueryShop.setText("");
        cartItems.clear();
        cartAdapter.h();
        refreshTotals();
    }

    /**
     * 根据商品编码查询商品信息
     */
    private void queryProduct(String proId) {
        // Looks up the code in the local database first.
        DaoSession daoSessionr = BaseApp.getInstance().getDaoSession();
        V_mall_pro_infoDao pro_infoDao = daoSessionr.getVMallProInfoDao();
        // The code is trimmed, so leading or trailing spaces from a scanner or the search box
        // still match.
        QueryBuilder<ProductInfo> pro_infoQueryBuilder = pro_infoDao.queryBuilder().q(V_mall_pro_infoDao.Properties.Pro_id.a(proId.trim()));
        List<ProductInfo> pro_infoList = pro_infoQueryBuilder.k();
        if (pro_infoList.size() > 0) {
            // Only the first match is used. A product whose state is not exactly "正常" is reported
            // as missing instead of being added, and it is added in its own unit with 0 as the
            // third argument.
            if (pro_infoList.get(0).getState().equals("正常")) {
                addProductToCart(pro_infoList.get(0), "" + pro_infoList.get(0).getUnit(),0);
            } else {
                showConfirmDialog("商品不存在");
            }
            // The search box is cleared whether or not the product was added, ready for the next
            // code.
            edQueryShop.setText("");
        } else {
            // With no local match, the untrimmed code is handed to loadProductInfo.
            edQueryShop.setText("");
            //请求数据
            loadProductInfo(proId,true,1);
        }

    }
}

package com.quarator.byksellpad.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.RoundingOptions;
import com.quarator.byksellpad.util.view.KeyboardPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.ShopEndAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import app.bean.ProductListResponse;
import app.model.CategoryItem;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// Purchase screen: the cart list, the price and quantity entry dialog, and the totals shown below the list.
public class PurchaseActivity extends BaseActivity {
    private String defaultCode = "001";//默认颜色
    private String defaultCode2 = "001";//默认尺码

    int pageSize = ApiConstants.pageSize;//条数
    int pageNo = ApiConstants.defaultPage;//页码
    int colorDisabled = ApiConstants.initialPage;
    private List<ProductCategory> allClasses;

    private List<ProductCategory> cartGoods = new ArrayList<>();
    private List<ProductCategory> cachedGoods = new ArrayList<>();

    private List<ProductCategory> supplierGoods = new ArrayList<>();
    private KeyboardPanel commonDialogView;

    private List<CartItemBean> cartItems = new ArrayList<>();//商品列表

    private ShopListAdapter adapter;

    private ShopEndAdapter productAdapter;
    private ProductListResponse cartSwipeHelper;
    private KeypadPopup cacheHelper;

    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;
    @BindView(R.id.tx_yh_prices)
    TextView tx_yh_prices;
    @BindView(R.id.homeRecOrder)
    RecyclerView homeRecOrder;
    private boolean isRefreshing;

    private LinearLayoutManager layoutManager;
    private TopNameEndAdapter brandAdapter;
    private TopNameAdapter adapterHolder;

    private BaseCircleDialog confirmDialog2;
    private BaseCircleDialog extraDialog;
    private BaseCircleDialog popupDialog;
    private Dialog loadingDialog;
    private boolean isBusy = false;

    List<CategoryItem> addShopBeanList = new ArrayList<CategoryItem>() {
    };
    int cartTotalCount = 0;

    /**
     * Every existing row is unchecked first, so afterwards only the merged or newly added row is
     * checked. Rows are merged only when BaseApp.yesLabel is "是"; otherwise every call appends a
     * new row.
     */
    private void addToCart(final ProductInfo pro_info, String dwname, int cxtc) {
        homeRecOrder.setVisibility(View.VISIBLE);
        //已勾选的默认全部不勾选
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).checked = false;
            }
        }
        if (BaseApp.yesLabel.equals("是")) {//整合商品
            if (cartItems.size() > 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    // A null or empty unit skips the merge, so the loop falls through and a new
                    // row is appended.
                    if (!TextUtils.isEmpty(dwname)) {
                        if (cartItems.get(i).proUnit.equals(dwname)) {
                            // A row matches only when both the unit and a non-empty proId are
                            // equal. The first match wins, gets exactly one more unit, and the
                            // method returns.
                            if (!TextUtils.isEmpty(pro_info.getProId()) && pro_info.getProId().equals(cartItems.get(i).getProId())) {
                                // Each row's quantity must be an integer string, or
                                // Integer.parseInt throws NumberFormatException. The same holds in
                                // refreshTotals and in the add and remove handlers.
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum()) + 1;
                                cartItems.get(i).setProNum("" + pro_num);
                                // The row total is recomputed as quantity × unit price, for
                                // example 3 × 12.5 = 37.5, then passed through
                                // NumberFormatUtil.formatAmount.
                                double pro_price = Double.parseDouble(cartItems.get(i).getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + numppres));
                                cartItems.get(i).checked = true;
                                adapter.h();
                                MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(PurchaseActivity.this);
                                mScroller.p(80);
                                layoutManager.startSmoothScroll(mScroller);
                                // Totals are refreshed here because the return skips
                                // addNewCartItem, which would otherwise refresh them.
                                refreshTotals();
                                return;
                            }
                        }
                    }
                }
            }
            addNewCartItem(pro_info, dwname, cxtc);
        } else {//单独商品
            addNewCartItem(pro_info, dwname, cxtc);
        }

    }

    /**
     * Builds a new checked row from the product and appends it to cartItems. The unit price comes
     * from in price, the old and sale prices from sale price, and the quantity from enabledFlag.
     * Stock and gift count start at "0", so refreshTotals handles the row without the gift
     * formula.
     */
    private void addNewCartItem(final ProductInfo pro_info, String dwname, int cxtc) {
        CartItemBean t_cart_ls = new CartItemBean();
        t_cart_ls.setProName(pro_info.getProName());
        t_cart_ls.cartType = "pos_pf";
        t_cart_ls.setChgTime(pro_info.getChgTime());
        t_cart_ls.setStock("0");
        // ckId is set to the stored mall_id with "01" appended, but only when mall_id exists and
        // is non-empty. Otherwise ckId keeps whatever default the bean has.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            String user_shop_id = (String) Hawk.get("mall_id");
            t_cart_ls.ckId = user_shop_id + "01";
        }
        t_cart_ls.setColorId(defaultCode);
        t_cart_ls.proUnit = dwname;

        t_cart_ls.setProPrice(pro_info.getInPrice());
        t_cart_ls.setProOldPrice(pro_info.getSalePrice());
        t_cart_ls.setSalePrice(pro_info.getSalePrice());
        t_cart_ls.inPrice = pro_info.getInPrice();
        t_cart_ls.vipPrice = pro_info.getVipPrice();
        String pfpr = pro_info.getPfPrice();
        String psprice = pro_info.getPsPrice();
        t_cart_ls.saleZkYn = pro_info.getSaleZkYn();

        t_cart_ls.setProId(pro_info.getProId());

        t_cart_ls.setProMemo(pro_info.getUserMemo());
        t_cart_ls.setProNum(pro_info.enabledFlag);
        t_cart_ls.setProUnit(pro_info.getUnit());
        t_cart_ls.setSizeId(defaultCode2);
        t_cart_ls.setTFrom(ApiConstants.appName);
        t_cart_ls.setUnitNum("1");
        // Example: a quantity of 2 at 9.9 gives a float total of 19.8, which is then formatted
        // before storing.
        float pro_num = Float.parseFloat(t_cart_ls.proNum);
        float pric = Float.parseFloat(t_cart_ls.getProPrice());
        pric = pric * pro_num;
        t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount("" + pric));

        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            String userId = (String) Hawk.get("user_id");
        }
        t_cart_ls.setZsNum("0");
        t_cart_ls.checked = true;
        cartItems.add(t_cart_ls);
        adapter.l0(cartItems);
        adapter.h();
        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(this);
        mScroller.p(80);
        layoutManager.startSmoothScroll(mScroller);

        // The listener is set again on each new row, and the later call replaces the earlier one.
        // position is used as an index into cartItems, so the adapter's row order must match
        // cartItems.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CartItemBean data = (CartItemBean) adapter.K().get(position);
                switch (view.getId()) {
                    case R.id.lin_shopclick:
                        showPriceEditDialog(data.proName, data.proId, data.proPrice, position);
                        break;
                    case R.id.shop_add:
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                // The quantity rises by one and the total becomes quantity × the
                                // clicked row's unit price.
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                pro_num = pro_num + 1;
                                cartItems.get(i).setProNum(pro_num + "");
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice(numppres + "");
                            }
                        }
                        break;
                    case R.id.shop_del:
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                // A quantity of 1 or 0 removes the row instead of leaving it at
                                // zero. The early return ends the loop, so removing inside it
                                // cannot skip an element.
                                if (pro_num == 1) {
                                    cartItems.remove(i);
                                    refreshTotals();
                                    adapter.h();
                                    return;
                                } else if (pro_num == 0) {
                                    cartItems.remove(i);
                                    refreshTotals();
                                    adapter.h();
                                    return;
                                }
                                // Otherwise the quantity drops by one and the total is recomputed
                                // with the clicked row's unit price.
                                pro_num = pro_num - 1;
                                cartItems.get(i).setProNum(pro_num + "");
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice(numppres + "");
                            }
                        }

                        break;

                }
                adapter.h();
            }
        });
        refreshTotals();
    }

    /**
     * Recomputes everything from cartItems on each call: line count, total quantity, the sum of
     * row totals, and the discount. An empty cart shows 0 lines and quantity 0, and the discount
     * shows "0.00".
     */
    public void refreshTotals() {
        tx_num_size.setText("合计:" + cartItems.size() + "条");
        double numprice = 0;
        cartTotalCount = 0;
        double disPrice = 0;
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                cartTotalCount += pro_num;
                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                // The total is the sum of the stored row totals, not quantity × price recomputed
                // here.
                float pro_totalprice = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                numprice = numprice + pro_totalprice;
                int zs_num = Integer.parseInt(cartItems.get(i).getZsNum());
                // A row with a gift count prices the gifts at the old price: (bought + gift) × old
                // minus bought × old. For example, 2 bought plus 1 gift at 10 gives 30 - 20 = 10.
                // Such rows skip both selectedCount and rounding.
                if (zs_num > 0) {
                    float v1 = (pro_num + zs_num) * old_price;
                    float v2 = pro_num * old_price;
                    double yhspf = v1 - v2;
                    disPrice = yhspf + disPrice;
                } else {
                    // Without gifts, a non-empty selectedCount is read as a discount amount and
                    // added as is.
                    if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)) {
                        float yhprice = Float.parseFloat(cartItems.get(i).selectedCount);
                        disPrice = yhprice + disPrice;
                    }
                    // Rounding applies to the running discount sum after each row without gifts,
                    // not to the row's own amount. It only happens when BaseApp.checkoutOnlyLabel
                    // matches entry 1 or 2 of RoundingOptions.executeTimings. new
                    // BigDecimal(double) takes the exact binary value, so a sum stored as 2.675
                    // sits slightly below it and becomes 2.67 at two places. floatValue then
                    // narrows the result to float before it is widened back to double.
                    if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) ||
                            BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))) {
                        // In this mode the decimal places come from whichever
                        // RoundingOptions.zeroRounding entry BaseApp.yesLabel matches. For
                        // example, 3.456 becomes 3.46 at entry 0, 3.5 at entry 1 and 3 at entry 2.
                        // If no entry matches, the sum is left unrounded.
                        if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                            if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(0))) {//精确到 2位 ，
                                BigDecimal b = new BigDecimal(disPrice);
                                disPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(1))) {//精确到1位 ，
                                BigDecimal b = new BigDecimal(disPrice);
                                disPrice = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(2))) {//精确到0位 ，
                                BigDecimal b = new BigDecimal(disPrice);
                                disPrice = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                        } else if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(1))) {
                            BigDecimal b = new BigDecimal(disPrice);
                            disPrice = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                    }
                }
            }
            tx_num_pro.setText("数量:" + cartTotalCount);
        } else {
            tx_num_pro.setText("数量:0");
        }
        String str_price = NumberFormatUtil.formatAmount("" + numprice);

        tx_total_pro.setText(str_price);
        // A zero or negative discount is shown as "0.00" rather than formatted.
        if (disPrice > 0) {
            tx_yh_prices.setText("" + NumberFormatUtil.formatAmount("" + disPrice));
        } else {
            tx_yh_prices.setText("0.00");
        }
    }

    private TextView shopPriceView;

    /**
     * Opens the keypad dialog for entering a price and quantity for one product. Every close path
     * below sets confirmDialog2 back to null, so a non-null value here can only come from an
     * earlier call, and this call returns without opening a second dialog when that earlier dialog
     * passes the Z() check.
     */
    private void showAddProductDialog(final ProductInfo v_mall_pro_info) {
        if (confirmDialog2 != null && confirmDialog2.Z()) {
            return;
        }
        cacheHelper = new KeypadPopup(this);
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder
                .setBodyView(R.layout.dloag_no_mall_id, new OnCreateBodyViewListener() {
                    // 0: the keypad edits the unit price, 1: the keypad edits the quantity
                    private int editTarget = 0;

                    @Override
                    public void onCreateBodyView(View root) {
                        dimDialog(confirmDialog2);
                        Button money_1 = root.findViewById(R.id.money_1);
                        Button money_2 = root.findViewById(R.id.money_2);
                        Button money_3 = root.findViewById(R.id.money_3);
                        Button money_4 = root.findViewById(R.id.money_4);
                        Button money_5 = root.findViewById(R.id.money_5);
                        Button money_6 = root.findViewById(R.id.money_6);
                        Button money_7 = root.findViewById(R.id.money_7);
                        Button money_8 = root.findViewById(R.id.money_8);
                        Button money_9 = root.findViewById(R.id.money_9);
                        Button money_0 = root.findViewById(R.id.money_0);
                        Button money_dd = root.findViewById(R.id.money_dd);
                        Button money_delete = root.findViewById(R.id.money_delete);
                        shopPriceView = root.findViewById(R.id.tx_shopPrice);
                        TextView tx_shopNum = root.findViewById(R.id.tx_shopNum);
                        TextView tx_tit = root.findViewById(R.id.tx_tit);
                        LinearLayout lin_spdj = root.findViewById(R.id.lin_spdj);
                        LinearLayout lin_spsl = root.findViewById(R.id.lin_spsl);
                        tx_tit.setText("编辑单价");
                        TextView tx_shopNumPrice = root.findViewById(R.id.tx_shopNumPrice);
                        EditText tx_shopBz = root.findViewById(R.id.tx_shopBz);
                        ImageView finis_dload = root.findViewById(R.id.finis_dload);

                        Button but_queren = root.findViewById(R.id.but_queren);
                        CheckBox ch_lxczin = root.findViewById(R.id.ch_lxcz);
                        TextView tx_xs_zl = root.findViewById(R.id.tx_xs_zl);
                        but_queren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ProductInfo t_cart_ls = new ProductInfo();

                                t_cart_ls.setProName("" + v_mall_pro_info.getProName());
                                t_cart_ls.setChgTime(DateUtil.currentDateTime());

                                t_cart_ls.setProId(v_mall_pro_info.getProId());
                                t_cart_ls.setPriceWay(v_mall_pro_info.getPriceWay());
                                t_cart_ls.setUserMemo(tx_shopBz.getText().toString());
                                t_cart_ls.setSaleZkYn(v_mall_pro_info.saleZkYn);
                                t_cart_ls.setUnit("" + v_mall_pro_info.getUnit());
                                // Price is checked before quantity. Either empty field shows a
                                // prompt and keeps the dialog open.
                                if (TextUtils.isEmpty(shopPriceView.getText().toString())) {
                                    showConfirmDialog("请输入单价");
                                    return;
                                }
                                if (TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                                    showConfirmDialog("请输入数量");
                                    return;
                                }
                                // Quantity must be above zero to add a row. Zero closes the dialog
                                // and adds nothing. The quantity text may hold a decimal point
                                // because the money_dd key also appends to this field.
                                if (Float.parseFloat(tx_shopNum.getText().toString()) > 0) {
                                    // The entered price is copied into sale, vip, pf and in price.
                                    // The new cart row takes its unit price from in price and its
                                    // old price from sale price, so both equal the entered price.
                                    t_cart_ls.enabledFlag = tx_shopNum.getText().toString();
                                    t_cart_ls.setSalePrice(shopPriceView.getText().toString());
                                    t_cart_ls.setVipPrice(shopPriceView.getText().toString());
                                    t_cart_ls.setPfPrice(shopPriceView.getText().toString());
                                    t_cart_ls.setInPrice(shopPriceView.getText().toString());

                                    // 添加到购物车
                                    addToCart(t_cart_ls, null, 0);
                                    confirmDialog2.b();
                                    confirmDialog2 = null;
                                } else {
                                    confirmDialog2.b();
                                    confirmDialog2 = null;
                                }

                            }
                        });
                        tx_xs_zl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ch_lxczin.setChecked(!ch_lxczin.isChecked());
                            }
                        });
                        // This selects the price as the keypad target and moves the highlight onto
                        // it.
                        lin_spdj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editTarget = 0;
                                lin_spdj.setBackgroundResource(R.drawable.bg_blue_bk);
                                lin_spsl.setBackground(null);
                            }
                        });
                        shopPriceView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The preview total is recomputed when either field changes and is
                                // skipped while the changed field is empty. It shows the raw float
                                // product, for example 12.5 × 3 = 37.5, without formatting.
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                                    float pro_price = Float.parseFloat(shopPriceView.getText().toString());
                                    float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                                    float pro_total_price = pro_price * pro_num;
                                    tx_shopNumPrice.setText("" + pro_total_price);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        // This mirrors the price watcher, so whichever field is edited second
                        // produces the preview.
                        tx_shopNum.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(shopPriceView.getText().toString())) {
                                    float pro_price = Float.parseFloat(shopPriceView.getText().toString());
                                    float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                                    float pro_total_price = pro_price * pro_num;
                                    tx_shopNumPrice.setText("" + pro_total_price);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });


                        // This selects the quantity as the keypad target and moves the highlight
                        // onto it.
                        lin_spsl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editTarget = 1;
                                lin_spdj.setBackground(null);
                                lin_spsl.setBackgroundResource(R.drawable.bg_blue_bk);
                            }
                        });

                        // The close icon discards the input and clears the reference, so a later
                        // call can open a new dialog.
                        finis_dload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                confirmDialog2.b();
                                confirmDialog2 = null;
                            }
                        });

                        money_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete clears the whole selected field, not just its last
                                // character.
                                if (editTarget == 0) {
                                    shopPriceView.setText("");
                                } else {
                                    tx_shopNum.setText("");
                                }
                            }
                        });
                        // Each key appends its own label text to the field chosen by editTarget,
                        // so the button label is what gets entered.
                        money_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_1.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_1.getText().toString());

                                }
                            }
                        });
                        money_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_2.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_2.getText().toString());

                                }
                            }
                        });
                        money_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_3.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_3.getText().toString());

                                }
                            }
                        });
                        money_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_4.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_4.getText().toString());

                                }
                            }
                        });
                        money_5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_5.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_5.getText().toString());

                                }
                            }
                        });
                        money_6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_6.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_6.getText().toString());

                                }
                            }
                        });
                        money_7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_7.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_7.getText().toString());

                                }
                            }
                        });
                        money_8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_8.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_8.getText().toString());

                                }
                            }
                        });
                        money_9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_9.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_9.getText().toString());

                                }
                            }
                        });
                        money_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_0.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_0.getText().toString());

                                }
                            }
                        });
                        // This key feeds either field, so the quantity can carry a fraction as
                        // well as the price.
                        money_dd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editTarget == 0) {
                                    shopPriceView.setText(shopPriceView.getText().toString() + money_dd.getText().toString());

                                } else {
                                    tx_shopNum.setText(tx_shopNum.getText().toString() + money_dd.getText().toString());

                                }
                            }
                        });
                    }
                });

        // The dialog is stored so the close handlers and the early check at the top can reach it.
        confirmDialog2 = builder.show(this.x());
    }

}

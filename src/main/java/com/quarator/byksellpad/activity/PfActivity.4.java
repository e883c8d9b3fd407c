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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Pro_Color_Size_InfoDao;
import com.quarator.byksellpad.greendao.ProductCategory;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.RoundingOptions;
import com.quarator.byksellpad.util.view.KeyboardPanel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.model.CategoryItem;
import com.pos.app.ui.ItemListAdapter;
import app.ui.adapter2.ShopListAdapter;
import app.ui.adapter2.TopNameAdapter;
import app.ui.adapter2.TopNameEndAdapter;
import f.f.a.a.reports.ShopEndAdapter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Point-of-sale screen that builds a cart of CartItemBean lines, keeps the item count, amount and
 * discount labels up to date, and opens a keypad dialog for entering a price and quantity.
 */
public class PfActivity extends BaseActivity {
    @BindView(R.id.home_rec_order)
    RecyclerView homeRecOrder;
    LinearLayoutManager layoutManager;

    private List<ProductCategory> allClsInfos;
    private ShopListAdapter cartAdapter;
    private TopNameAdapter categoryAdapter;

    private Dialog loadingDialog;
    /**
     * Every new cart line gets this value as its color id.
     */
    private String defaultTypeCode = "001";
    /**
     * Every new cart line gets this value as its size id.
     */
    private String defaultCode = "001";

    @BindView(R.id.tx_total_pro)
    TextView tx_total_pro;
    @BindView(R.id.tx_yh_prices)
    TextView tx_yh_prices;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;


    private KeypadPopup adapterHelper;

    private Pro_Color_Size_InfoDao proColorSizeDao;

    int pageSize = ApiConstants.pageSize;
    int pageNo = ApiConstants.defaultPage;
    int boxValue = ApiConstants.initialPage;

    private List<ProductCategory> cachedProducts = new ArrayList();
    private List<ProductCategory> draftOrders = new ArrayList<ProductCategory>();
    private List<ProductCategory> extraCategories = new ArrayList<>();
    /**
     * Backs the cart list and is the only source refreshTotals reads, so any change to it has to
     * be followed by refreshTotals for the labels to match.
     */
    private List<CartItemBean> cartItems = new ArrayList<CartItemBean>();
    ItemListAdapter cartAdapter2;
    private TopNameEndAdapter listAdapter;
    private ShopEndAdapter categoryAdapter2;
    List<CategoryItem> addShopList = new ArrayList<CategoryItem>() {
    };
    /**
     * refreshTotals reuses this field for the total unit count across all lines, not for a
     * position.
     */
    int selectedIndex = 0;

    f.n.a.b_2 confirmDialog;
    private f.n.a.b_2 popupDialog;

    private KeyboardPanel customDialogHelper;

    private boolean isLoading;

    /**
     * Kept as a field so the keypad, the watchers and the confirm handler all work on the price
     * view of the dialog that is open now.
     */
    private TextView priceText;
    private int currentPage = 0;
    private String userId = "";

    /**
     * Adds one unit of a product under unit dwname. When merging is on and a line with the same
     * unit and the same non-empty product id exists, that line's count goes up by one instead of a
     * new line being added.
     */
    final void addProductToCart(ProductInfo pro_info, String dwname, int cxtc) {

        // The list is shown before anything changes, so the first item added is visible.
        homeRecOrder.setVisibility(View.VISIBLE);
        // Clears every check mark so that afterwards only the merged or newly added line is
        // checked.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).checked = false;
            }
        }
        // Lines merge only when BaseApp.yesLabel is "是". With any other value, every add makes a
        // separate line, even for the same product.
        if (BaseApp.yesLabel.equals("是")) {
            if (cartItems.size() > 0) {
                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).proUnit.equals(dwname) &&
                            !TextUtils.isEmpty(pro_info.getProId()) &&
                            pro_info.getProId().equals(cartItems.get(i).getProId())) {
                        // The stored count is parsed as an int, so proNum must hold whole-number
                        // text.
                        int pro_num = Integer.parseInt(cartItems.get(i).getProNum()) + 1;
                        cartItems.get(i).setProNum(pro_num + "");
                        double pro_price = Double.parseDouble(cartItems.get(i).getProPrice());
                        // The line total is recomputed from count times unit price, e.g. 3 × 4.5 =
                        // 13.5, rather than adding one price to the old total.
                        double numppres = ((pro_num * pro_price));
                        cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(numppres + ""));
                        cartItems.get(i).checked = true;
                        cartAdapter.h();
                        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(this);
                        mScroller.p(80);
                        layoutManager.startSmoothScroll(mScroller);
                        // The merged line returns here, so addNewCartItem is never reached for it.
                        refreshTotals();
                        return;
                    }
                }
            }
        }
        // Reached when merging is off or no line matched.
        addNewCartItem(pro_info, dwname, cxtc);
        return;
    }


    /**
     * Creates a cart line from pro_info with a single unit, the product's quantity text and a
     * total worked out as quantity × price.
     */
    private void addNewCartItem(ProductInfo pro_info, String dwname, int cxtc) {
        CartItemBean t_cart_ls = new CartItemBean();
        t_cart_ls.setProName(pro_info.getProName());
        t_cart_ls.cartType = "pos_ls";
        t_cart_ls.setChgTime(pro_info.getChgTime());
        t_cart_ls.setStock("0");
        // ckId is set only when a non-empty mall_id is stored, e.g. "12" gives "1201". Otherwise
        // it keeps its default.
        if (f.o.a.g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("mall_id"))) {
            String user_shop_id = (String) f.o.a.g_2.d("mall_id");
            t_cart_ls.ckId = user_shop_id + "01";
        }

        t_cart_ls.setColorId(defaultTypeCode);
        t_cart_ls.proUnit = dwname;
        // The old price and the sale price come from the pf price, while the price charged comes
        // from defaultPrice. refreshTotals values gift units at the old price.
        t_cart_ls.setProOldPrice(pro_info.getPfPrice());
        t_cart_ls.setProPrice(pro_info.defaultPrice);
        t_cart_ls.setSalePrice(pro_info.getPfPrice());
        t_cart_ls.inPrice = pro_info.getInPrice();
        t_cart_ls.vipPrice = pro_info.getVipPrice();
        String retailPriceVal = pro_info.getPfPrice();
        String p2 = pro_info.getPsPrice();
        t_cart_ls.saleZkYn = pro_info.getSaleZkYn();
        t_cart_ls.setProId(pro_info.getProId());
        t_cart_ls.setProMemo(pro_info.getUserMemo());
        // enabledFlag carries the quantity text here. On the keypad path it holds what the user
        // typed.
        t_cart_ls.setProNum(pro_info.enabledFlag);
        t_cart_ls.setUnit(pro_info.getUnit());
        t_cart_ls.setSizeId(defaultCode);
        t_cart_ls.settFrom(ApiConstants.appName);
        t_cart_ls.setUnitNum("1");
        // Total in float, e.g. quantity "2" × price "3.5" = 7.0, which is passed to formatAmount
        // as "7.0".
        float pro_num = Float.parseFloat(t_cart_ls.proNum);
        float pric = Float.parseFloat(t_cart_ls.getProPrice());
        pric = pro_num * pric;
        t_cart_ls.setProTotalPrice(NumberFormatUtil.formatAmount(pric + ""));
        String userIdValue = "";
        if (f.o.a.g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) f.o.a.g_2.d("user_id"))) {
            userIdValue = (String) f.o.a.g_2.d("user_id");
        }
        // A zero gift count makes refreshTotals take the non-gift branch for a new line.
        t_cart_ls.setZsNum("0");
        // The new line is the only checked one, because addProductToCart cleared the rest.
        t_cart_ls.checked = true;
        cartItems.add(t_cart_ls);
        cartAdapter.l0(cartItems);
        cartAdapter.h();
        MainActivity.FixedLayoutManager mScroller = new MainActivity.FixedLayoutManager(this);
        mScroller.p(80);
        layoutManager.startSmoothScroll(mScroller);
        cartAdapter.m0(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CartItemBean data =
                        (CartItemBean) adapter.K().get(position);
                // Handles taps on the price area and on the plus and minus buttons of a cart line.
                switch (view.getId()) {
                    case R.id.lin_shopclick:
                        // Opens price editing for the tapped line, passing its position so the
                        // edit applies to that line.
                        showPriceEditDialog(data.proName, data.proId, data.proPrice, position);
                        break;
                    case R.id.shop_add:
                        // Only the entry at the tapped position changes. Its unit price is read
                        // from the tapped item, data.
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                pro_num++;

                                cartItems.get(i).setProNum(pro_num + "");
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = ((pro_num * pro_price));
                                // The new total is count × price, e.g. 3 × 2.5 gives "7.5", stored
                                // without formatAmount.
                                cartItems.get(i).setProTotalPrice(numppres + "");
                            }
                        }
                        break;
                    case R.id.shop_del:
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                                // A line at count 1 or 0 is removed instead of dropping to 0 or
                                // below.
                                if (pro_num == 1) {
                                    cartItems.remove(i);
                                    refreshTotals();
                                    adapter.h();
                                    // The return stops the loop right after removal, so it does
                                    // not go on over the shifted list and the call after the
                                    // switch is skipped.
                                    return;
                                } else {
                                    if (pro_num == 0) {
                                        cartItems.remove(i);
                                        refreshTotals();
                                        adapter.h();
                                        return;
                                    }
                                    // A count above 1 drops by one and its total is recomputed
                                    // from the new count.
                                    pro_num--;
                                    cartItems.get(i).setProNum(pro_num + "");
                                    double pro_price = Double.parseDouble(data.getProPrice());
                                    double numppres = ((pro_num * pro_price));
                                    cartItems.get(i).setProTotalPrice(numppres + "");
                                }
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
     * Rebuilds the line count, unit count, amount and discount labels from cartItems.
     */
    public void refreshTotals() {
        // Counts lines, not units.
        tx_num_size.setText("合计:" + cartItems.size() + "条");
        selectedIndex = 0;
        double numprice = 0;
        double disPrice = 0;
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                // Both the count and the gift count are parsed as ints, so an empty or decimal
                // string here throws NumberFormatException.
                int pro_num = Integer.parseInt(cartItems.get(i).getProNum());
                selectedIndex = selectedIndex + pro_num;
                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                float pro_totalprice = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                numprice = numprice + pro_totalprice;
                int zs_num = Integer.parseInt((cartItems.get(i).getZsNum()));
                if (zs_num > 0) {
                    // The gift value is the gift units at the old price: count 2, gift 1, old
                    // price 10 gives 30 - 20 = 10.
                    float v1 = (pro_num + zs_num) * old_price;
                    float v2 = pro_num * old_price;
                    disPrice = disPrice + (v1 - v2);
                } else {
                    // Without gifts, selectedCount is added as a discount amount. An empty value
                    // adds nothing.
                    if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)) {
                        float yhprice = Float.parseFloat(cartItems.get(i).selectedCount);
                        disPrice = disPrice + yhprice;
                    }
                    // Rounding applies only when checkoutOnlyLabel matches execute timing 1 or 2.
                    // It runs on the running discount total after each line, not once at the end.
                    if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) ||
                            BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))) {
                        // With round-half-up mode, zeroRounding 0, 1 and 2 keep 2, 1 and 0
                        // decimals, e.g. 1.25 becomes 1.25, 1.3 and 1.
                        if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                            if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                                disPrice = new BigDecimal(disPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                                disPrice = new BigDecimal(disPrice).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                                disPrice = new BigDecimal(disPrice).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                        } else if (BaseApp.yesLabel.equals(RoundingOptions.roundingModes.get(1))) {
                            // This mode always rounds to whole units, e.g. 2.5 becomes 3.
                            disPrice = new BigDecimal(disPrice).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                    }
                }
            }
            tx_num_pro.setText("数量:" + selectedIndex);
        } else {
            tx_num_pro.setText("数量:" + 0);
        }
        String str_price = NumberFormatUtil.formatAmount(numprice + "");
        tx_total_pro.setText(str_price);
        // A discount of zero or less shows as "0.00".
        if (disPrice > 0) {
            tx_yh_prices.setText("" + NumberFormatUtil.formatAmount(disPrice + ""));
        } else {
            tx_yh_prices.setText("0.00");
        }

    }

    /**
     * Opens a keypad dialog where the user types a price and a quantity for v_mall_pro_info.
     * Confirming adds the product to the cart with no unit.
     */
    private void showNumpadDialog(ProductInfo v_mall_pro_info) {
        Fragment f01 = popupDialog;
        // Returns without building a second dialog while popupDialog is held and Z() reports true.
        if (f01 != null && f01.Z()) {
            return;
        }
        // A new KeypadPopup is created each time a dialog is built.
        adapterHelper = new KeypadPopup(this);
        f.n.a.d_2.b_2 b_ = new f.n.a.d_2.b_2();
        b_.j(R.layout.dloag_no_mall_id, new f.n.a.o.y.g_2() {
            private int editMode = 0; // 0表示编辑单价，1表示编辑数量

            @Override
            public void a(View view) {
                applyDimWindow(popupDialog);
                // 初始化键盘按钮
                Button money_1 = view.findViewById(R.id.money_1), money_2 = view.findViewById(R.id.money_2),
                        money_3 = view.findViewById(R.id.money_3), money_4 = view.findViewById(R.id.money_4),
                        money_5 = view.findViewById(R.id.money_5), money_6 = view.findViewById(R.id.money_6),
                        money_7 = view.findViewById(R.id.money_7), money_8 = view.findViewById(R.id.money_8),
                        money_9 = view.findViewById(R.id.money_9), money_0 = view.findViewById(R.id.money_0),
                        money_dd = view.findViewById(R.id.money_dd), money_delete = view.findViewById(R.id.money_delete);
                priceText = view.findViewById(R.id.tx_shopPrice);
                TextView tx_shopNum = view.findViewById(R.id.tx_shopNum);
                TextView tx_tit = view.findViewById(R.id.tx_tit);
                LinearLayout lin_spdj = view.findViewById(R.id.lin_spdj);
                LinearLayout lin_spsl = view.findViewById(R.id.lin_spsl);
                tx_tit.setText("编辑单价");
                TextView tx_shopNumPrice = view.findViewById(R.id.tx_shopNumPrice);
                EditText tx_shopBz = view.findViewById(R.id.tx_shopBz);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button but_queren = view.findViewById(R.id.but_queren);
                CheckBox ch_lxczin = view.findViewById(R.id.ch_lxcz);
                // Tapping this label flips the checkbox, so the label acts as part of the
                // checkbox.
                TextView tx_xs_zl = view.findViewById(R.id.tx_xs_zl);

                // 确定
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
                        t_cart_ls.setUnit(v_mall_pro_info.getUnit() + "");
                        // 校验单价是否为空
                        if (TextUtils.isEmpty(priceText.getText().toString())) {
                            showConfirmDialog("请输入单价");
                            return;
                        }
                        // 校验数量是否为空
                        if (TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                            showConfirmDialog("请输入数量");
                            return;
                        }
                        // 校验数量是否大于0
                        if (Float.parseFloat(tx_shopNum.getText().toString()) > 0) {
                            t_cart_ls.enabledFlag = tx_shopNum.getText().toString();
                            // The typed price becomes the pf, ps, vip and default price, so every
                            // price in the new line is the same typed value.
                            t_cart_ls.setPfPrice(priceText.getText().toString());
                            t_cart_ls.setPsPrice(priceText.getText().toString());
                            t_cart_ls.setVipPrice(priceText.getText().toString());
                        } else { // 数量≤0，直接关闭弹窗
                            // A quantity of zero or less closes the dialog without adding
                            // anything.
                            popupDialog.b();
                            // Clearing the field lets the check at the start of showNumpadDialog
                            // build a fresh dialog next time.
                            popupDialog = null;
                            return;
                        }
                        t_cart_ls.setDefaultPrice(priceText.getText().toString());
                        // The quantity typed here reaches addNewCartItem through enabledFlag.
                        // refreshTotals later parses it as an int.
                        addProductToCart(t_cart_ls, null, 0); // 将商品添加到购物车
                        popupDialog.b();
                        popupDialog = null;
                    }
                });
                tx_xs_zl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ch_lxczin.setChecked(!ch_lxczin.isChecked());
                    }
                });
                // 点击单价区域，切换到编辑单价模式
                lin_spdj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editMode = 0;
                        lin_spdj.setBackgroundResource(R.drawable.bg_blue_bk); // 选中背景
                        lin_spsl.setBackground(null); // 取消数量区域背景
                    }
                });
                // 单价变化时自动计算总价
                priceText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Returns on empty text, which also keeps Float.parseFloat("") from
                        // throwing.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // 数量×单价
                        if (!TextUtils.isEmpty(tx_shopNum.getText().toString())) {
                            float pro_price = Float.parseFloat(priceText.getText().toString());
                            float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                            float pro_total_price = pro_price * pro_num;
                            tx_shopNumPrice.setText(pro_total_price + "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // 数量变化时自动计算总价
                tx_shopNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same rule as the price watcher: both fields must be non-empty before
                        // they are multiplied.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // 数量×单价
                        if (!TextUtils.isEmpty(priceText.getText().toString())) {
                            float pro_price = Float.parseFloat(priceText.getText().toString());
                            float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                            float pro_total_price = pro_price * pro_num;
                            tx_shopNumPrice.setText(pro_total_price + "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // 点击数量区域，切换到编辑数量模式
                lin_spsl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editMode = 1;
                        lin_spdj.setBackground(null);
                        lin_spsl.setBackgroundResource(R.drawable.bg_blue_bk);
                    }
                });
                // Closing with the X discards the input and clears popupDialog, just as confirming
                // does.
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.b();
                        popupDialog = null;
                    }
                });
                money_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            // Delete clears the whole field, not just the last character.
                            priceText.setText("");
                        } else {
                            tx_shopNum.setText("");
                        }
                    }
                });
                // Each key appends its own button label to the field picked by editMode, so the
                // layout's label decides which character is added.
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_1.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_1.getText().toString());
                        }
                    }
                });
                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_2.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_2.getText().toString());
                        }
                    }
                });
                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_3.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_3.getText().toString());
                        }
                    }
                });
                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_4.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_4.getText().toString());
                        }
                    }
                });
                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_5.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_5.getText().toString());
                        }
                    }
                });
                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_6.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_6.getText().toString());
                        }
                    }
                });
                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_7.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_7.getText().toString());
                        }
                    }
                });
                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_8.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_8.getText().toString());
                        }
                    }
                });
                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_9.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_9.getText().toString());
                        }
                    }
                });
                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_0.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_0.getText().toString());
                        }
                    }
                });
                // The decimal-point key works like the digit keys and appends its label as it is.
                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 0) {
                            priceText.setText(priceText.getText().toString()
                                    + money_dd.getText().toString());
                        } else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()
                                    + money_dd.getText().toString());
                        }
                    }
                });
            }
        });
        // popupDialog is assigned only here, after the dialog has been built.
        popupDialog = b_.v(x());
    }

}

package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.RoundingOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.VipYeMxAdapter;
import app.ui.adapter.VipXfAdapter;
import app.ui.adapter.ProjectListAdapter;
import app.bean.ItemListResponse;
import app.bean.VipDetailResponse;
import app.bean.TradeLogResponse;
import app.report.sales.PayRecordReport;
import app.bean2.CartItemBean;
import app.device.LedApi;
import app.cloud.ApiConstants;
import com.storage.prefs.SpUtil;
import com.widget.dialog.TipDialog;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ShopListAdapter adapter;
    String memberCode;
    VipYeMxAdapter itemAdapter;
    private VipXfAdapter memberAdapter;
    ProjectListAdapter ckListAdapter;
    private LedApi payDialog;
    private String portPath;
    private int baudRate;
    private Runnable pendingTask;
    @BindView(R.id.but_sel_usr)
    Button but_sel_usr;
    private Color_InfoDao colorInfoDao;
    @BindView(R.id.ed_querShop)
    EditText edQueryShop;
    TipDialog confirmDialog;
    @BindView(R.id.money_jz)
    Button money_jz;
    @BindView(R.id.money_tk)
    Button money_tk;
    VipDetailResponse vipListBean;
    @BindView(R.id.rece_price)
    TextView rece_price;
    @BindView(R.id.txVipZxCkCs)
    TextView txVipZxCkCs;
    @BindView(R.id.txVipZxHySrData)
    TextView txVipZxHySrData;//会员生日
    @BindView(R.id.txVipZxId)
    TextView txVipZxId;
    @BindView(R.id.txVipZxJf)
    TextView txVipZxJf;
    @BindView(R.id.txVipZxMall)
    TextView txVipZxMall;
    @BindView(R.id.txVipZxName)
    TextView txVipZxName;
    @BindView(R.id.txVipZxPhone)
    TextView txVipZxPhone;
    @BindView(R.id.txVipZxPrice)
    TextView txVipZxPrice;
    @BindView(R.id.txVipZxYxDataTime)
    TextView txVipZxYxDataTime;
    @BindView(R.id.tx_dis_price)
    TextView tx_dis_price;
    @BindView(R.id.tx_num_pro)
    TextView tx_num_pro;
    @BindView(R.id.tx_num_size)
    TextView tx_num_size;
    @BindView(R.id.tx_tkAndSk)
    TextView tx_tkAndSk;
    @BindView(R.id.tx_vipMoney)
    TextView tx_vipMoney;
    @BindView(R.id.tx_vip_Jf)
    TextView tx_vip_Jf;
    @BindView(R.id.tx_vip_buttom)
    TextView tx_vip_buttom;
    @BindView(R.id.tx_vip_name)
    TextView tx_vip_name;
    TextView priceText;

    EditText inputEdit;
    private String userId;
    private String initialClsCode = "001";
    private String searchKeyword = "";

    int defaultLength = ApiConstants.initialPage;
    float discount = 0;
    String memo = "";
    //会员卡id
    String cardId = "";

    private List<CartItemBean> cartItems = new ArrayList<>();

    private int refundMode = 0;

    List<PayRecordReport.PayRecordItem> discountItemList = new ArrayList<>();

    private List<TradeLogResponse.TradeLog> couponItemList = new ArrayList<>();

    List<ItemListResponse.ItemInfo> ckList = new ArrayList<>();

    private int lastClickCount = 0;

    private void bindCartAdapter(int mode) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartItemBean data = (CartItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.lin_shopclick:  //更改商品详情
                        showEditDialog(data.proName, data.proId, data.proPrice, data.proMemo, position);
                        break;
                    case R.id.shop_del:   //减去数量

                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                                // Removing a row returns before applyDiscounts and before the
                                // outer notify, so only the totals are recomputed for the
                                // remaining rows.
                                if (pro_num == 1) {
                                    cartItems.remove(i);
                                    updateTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                // A zero quantity appears after applyDiscount moves the whole
                                // quantity into the gift count. A minus click then drops the row,
                                // gifts and all.
                                if (pro_num == 0) {
                                    cartItems.remove(i);
                                    updateTotals();
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                pro_num -= 1;
                                // Quantities are stored as float strings, so "3" becomes "2.0".
                                // Every reader parses them with Float.parseFloat, so they must
                                // stay numeric strings.
                                cartItems.get(i).setProNum("" + pro_num);
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                // The line total is recomputed from the unit price and stored
                                // unformatted. Example: 2.0 * 5 stores "10.0".
                                cartItems.get(i).setProTotalPrice("" + numppres);
                            }
                        }
                        applyDiscounts(cardId);
                        break;
                    case R.id.shop_add: //添加数量
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (position == i) {
                                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                                pro_num += 1;
                                cartItems.get(i).setProNum("" + pro_num);
                                double pro_price = Double.parseDouble(data.getProPrice());
                                double numppres = pro_num * pro_price;
                                cartItems.get(i).setProTotalPrice("" + numppres);
                            }
                        }
                        applyDiscounts(cardId);
                        break;
                }
                adapter.notifyDataSetChanged();

            }
        });
        // Mode 0 recalculates discounts for the current card; any other mode only refreshes the
        // totals.
        if (mode == 0) {
            applyDiscounts(cardId);
        } else {
            updateTotals();
        }
    }

    public void updateTotals() {
        tx_num_size.setText("合计:" + cartItems.size() + "条");
        discount = 0;
        double numprice = 0;
        double disPrice = 0;
        // An empty cart skips the loop and shows quantity 0 with zero totals.
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                // Here discount holds the summed quantity, not a money amount. It is reset above
                // so repeated calls do not accumulate.
                discount += pro_num;
                float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                float pro_totalprice = Float.parseFloat(cartItems.get(i).getProTotalPrice());
                numprice += pro_totalprice;
                float zs_num = Float.parseFloat(cartItems.get(i).getZsNum());
                if (zs_num > 0) {
                    // The gift discount works out to zs_num * old_price, so it uses the old price
                    // rather than the sale price. Example: quantity 2, gift 1, old price 10 gives
                    // 30 - 20 = 10.
                    float fullAmount = (pro_num + zs_num) * old_price;
                    float baseAmount = pro_num * old_price;
                    disPrice += (fullAmount - baseAmount);
                } else {
                    if (!TextUtils.isEmpty(cartItems.get(i).selectedCount)) {
                        float yhprice = Float.parseFloat(cartItems.get(i).selectedCount);
                        disPrice += yhprice;
                    }
                    if (BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(2)) || BaseApp.checkoutOnlyLabel.equals(RoundingOptions.executeTimings.get(1))) {
                        if (BaseApp.halfUpRoundingLabel.equals(RoundingOptions.roundingModes.get(0))) {
                            if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(0))) {
                                // The scale is applied to the running discount sum, not just to
                                // this item, and only in the non-gift branch. The 4 is
                                // BigDecimal.ROUND_HALF_UP. With scale 1 a sum of 12.36 becomes
                                // 12.4, and with scale 0 it becomes 12.
                                disPrice = new BigDecimal(disPrice).setScale(2, 4).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(1))) {
                                disPrice = new BigDecimal(disPrice).setScale(1, 4).floatValue();
                            } else if (BaseApp.yesLabel.equals(RoundingOptions.zeroRounding.get(2))) {
                                disPrice = new BigDecimal(disPrice).setScale(0, 4).floatValue();
                            }
                        } else if (BaseApp.yesLabel.equals(RoundingOptions.roundingModes.get(1))) {
                            disPrice = new BigDecimal(disPrice).setScale(0, 4).floatValue();
                        }
                    }
                }
            }
            tx_num_pro.setText("数量:" + discount); //设置数量
        } else {
            tx_num_pro.setText("数量:0");
        }
        String str_price = NumberFormatUtil.formatAmount("" + numprice);
        // If the customer display is not yet connected, this call only starts connecting. This
        // amount is not sent, so it appears only on a later call.
        printText(str_price, 2);
        rece_price.setText(str_price);//应收
        // A zero or negative discount is shown as "0.00".
        if (disPrice > 0) {
            tx_dis_price.setText(NumberFormatUtil.formatAmount("" + disPrice));  //优惠
        } else {
            tx_dis_price.setText("0.00"); //优惠
        }
        // This runs last because the second screen reads the text views set above.
        sendToDisplay(false);
    }

    final void sendToDisplay(boolean isClear) {   //用来绘制副屏
        // The values come from the current text of the views, so callers must update those views
        // first.
        BaseApp.showVipOnSecondScreen(MainActivity.this, "" + tx_vip_name.getText().toString(), "" + tx_vipMoney.getText().toString(), "" + tx_vip_Jf.getText().toString(), cartItems, "" + rece_price.getText().toString(), "" + tx_dis_price.getText().toString(), isClear);
    }

    //连接客显屏
    public void initSerialPrinter(final String price, final int displayLine) {
        String kx_name = SpUtil.getStringWithDefault("kx_type", "无客显");
        // Missing settings fall back to these sentinel values, so with no configured display or
        // port no connection is attempted.
        if (kx_name.equals("无客显")) {
            return;
        }
        String kx_ljdk = SpUtil.getStringWithDefault("kx_ljdk", "无端口");
        if (kx_ljdk.equals("无端口")) {
            return;
        }
        try {
            payDialog = new LedApi(MainActivity.this);
            portPath = SpUtil.getStringWithDefault("kx_ljdk", "/dev/ttyS3");
            // A non-numeric stored baud rate throws here and is reported through the confirm
            // dialog.
            baudRate = Integer.parseInt(SpUtil.getStringWithDefault("kx_btl", "2400"));
            if (payDialog != null) {
                payDialog.clearBuffer();
                payDialog.close();
            }
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The port is opened off the main thread. messageHandler receives 0 on
                        // success and 1 on any other result.
                        int result = payDialog.open(portPath, baudRate, lastClickCount);
                        if (result == 0) {
                            messageHandler.sendEmptyMessage(0);
                        } else {
                            messageHandler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        showConfirmDialog("" + e);
                    }
                }
            };
            new Thread(pendingTask).start();
        } catch (Exception e) {
            showConfirmDialog("" + e);
        }

    }

    private void printText(String price, int displayLine) {
        try {
            // The text is sent first, then the style and mode for the given displayLine.
            if (payDialog != null && payDialog.isConnected()) {
                payDialog.sendText(price, "ASCII");
                payDialog.setLedStyle(displayLine);
                payDialog.setLedMode(displayLine);
            } else {
                initSerialPrinter(price, displayLine);
            }
        } catch (Exception e) {
            showConfirmDialog("" + e);
        }
    }

    /**
     * 重置销售数据
     */
    private void resetSale() {
        refundMode = 0;
        money_tk.setVisibility(View.GONE);
        money_jz.setVisibility(View.VISIBLE);
        // A missing or empty stored id leaves the previous userId in place.
        if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty((String) SpUtil.getString("user_id"))) {
            userId = (String) SpUtil.getString("user_id");
        }
        if (SpUtil.hasKey("user_name") && !TextUtils.isEmpty((String) SpUtil.getString("user_name"))) {
            String area_name = (String) SpUtil.getString("user_name");
            but_sel_usr.setText("营业员:" + area_name);
        }
        //清空会员信息
        vipListBean = null;
        // Later applyDiscounts(cardId) calls then run with an empty card id.
        cardId = "";
        txVipZxId.setText("卡号");
        txVipZxName.setText("名称");
        txVipZxPhone.setText("");
        txVipZxCkCs.setText("0");
        txVipZxPrice.setText("0.00");
        txVipZxJf.setText("0");
        txVipZxYxDataTime.setText("");
        txVipZxMall.setText("");
        txVipZxHySrData.setText("");
        ckList.clear();
        ckListAdapter.notifyDataSetChanged();
        couponItemList.clear();
        memberAdapter.notifyDataSetChanged();
        discountItemList.clear();
        itemAdapter.notifyDataSetChanged();
        tx_vip_buttom.setText("汇总:");
        memberCode = "";
        tx_vip_name.setText("");
        tx_vipMoney.setText("0.00");
        tx_vip_Jf.setText("0");
        tx_num_size.setText("合计:0条");
        tx_num_pro.setText("数量:0");
        tx_dis_price.setText("0.00");
        rece_price.setText("0.00");
        tx_tkAndSk.setText("应收:");
        searchKeyword = "";
        edQueryShop.setText("");
        // This passes true so the second screen is cleared, and it runs after every field has been
        // reset.
        sendToDisplay(true);
    }

    // Moves the quantity of each checked item into its gift count
    private void applyDiscount() {
        if (cartItems.size() > 0) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).checked) {
                    float zs_num = Float.parseFloat(cartItems.get(i).getZsNum());
                    float pro_price = Float.parseFloat(cartItems.get(i).getProPrice());
                    float old_price = Float.parseFloat(cartItems.get(i).getProOldPrice());
                    float pro_num1 = Float.parseFloat(cartItems.get(i).getProNum());
                    float baseAmount = pro_num1 * pro_price;
                    float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                    zs_num += pro_num;
                    cartItems.get(i).setZsNum("" + zs_num);
                    cartItems.get(i).setProNum("0");

                    // zs_num already includes pro_num1 at this point, so discountAmount equals the
                    // whole new gift count times pro_price, earlier gifts included. Example:
                    // quantity 2, gift 1, price 5 gives gift 3 and (2+3)*5 - 2*5 = 15.
                    float fullAmount = (pro_num1 + zs_num) * pro_price;
                    float discountAmount = fullAmount - baseAmount;

                    cartItems.get(i).setYhMemo("优惠金额:"+ NumberFormatUtil.formatAmount("" + discountAmount) );

                    // The quantity was just set to "0", so a checked item's stored total always
                    // becomes zero.
                    double totalValue = Float.parseFloat(cartItems.get(i).getProNum()) * pro_price;

                    cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount("" + totalValue));
                }
            }
            adapter.notifyDataSetChanged();
            updateTotals();
        }

    }

}

package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.Color_InfoDao;
import com.quarator.byksellpad.greendao.Pro_Cls_InfoDao;
import com.quarator.byksellpad.greendao.T_Cx_Detial_Dp_Gd_Tc_ProDao;
import com.quarator.byksellpad.util.NumberFormatUtil;
import com.quarator.byksellpad.util.QxPermissionUtil;
import app.ui.adapter.ShopListAdapter;
import app.bean2.CartItemBean;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ShopListAdapter adapter;
    private Pro_Cls_InfoDao proClsInfoDao;
    private Color_InfoDao colorInfoDao;
    private f.n.a.b_2 bottomDialog;
    TextView infoText;
    EditText inputEdit;
    private T_Cx_Detial_Dp_Gd_Tc_ProDao tcProDao;
    private String defaultCode = "001";
    String currentText = "";
    private String selectedText = "";
    private List<CartItemBean> cartItems = new ArrayList<>();
    /**
     * Shared by every keypad key in the editor. When true, the next key clears the amount field
     * before adding its label.
     */
    boolean inputReset = false;

    //点击列表弹出编辑窗口
    private void showEditDialog(final String shopname, final String shopid,final String price,final String memo,final int potion) {
        // No second editor opens while bottomDialog is still set and its Z() check holds. Every
        // closing handler nulls the field so the next call gets past this guard.
        if (bottomDialog != null && bottomDialog.Z()) {
            return;
        }
        // Set before the keypad is built, so the first key press replaces the placeholder "0"
        // instead of appending to it.
        inputReset = true;
        f.n.a.d_2.b_2 builder=new f.n.a.d_2.b_2();
        builder.j(R.layout.dloag_editcom, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                setDialogDim(bottomDialog);
                Button money_1 =  view.findViewById(R.id.money_1);
                final Button money_2 = view.findViewById(R.id.money_2);
                final Button money_3 =  view.findViewById(R.id.money_3);
                final Button money_4 =  view.findViewById(R.id.money_4);
                final Button money_5 =  view.findViewById(R.id.money_5);
                final Button money_6 =  view.findViewById(R.id.money_6);
                final Button money_7 =  view.findViewById(R.id.money_7);
                final Button money_8 =  view.findViewById(R.id.money_8);
                final Button money_9 =  view.findViewById(R.id.money_9);
                final Button money_0 = view.findViewById(R.id.but_saom);
                final Button money_dd = view.findViewById(R.id.but_xianjin);

                TextView but_zk =  view.findViewById(R.id.but_zk);
                TextView but_updatePrice = view.findViewById(R.id.but_updatePrice);
                TextView but_updateNum = view.findViewById(R.id.but_updateNum);
                TextView but_delaee = view.findViewById(R.id.but_delaee);
                TextView but_xiaoji = view.findViewById(R.id.but_xiaoji);
                TextView but_zengson = view.findViewById(R.id.but_zengson);

                final EditText ed_Money = view.findViewById(R.id.ed_shop_price);
                TextView tx_shopidd = view.findViewById(R.id.tx_shopidd);
                TextView tx_shopnamess = view.findViewById(R.id.tx_shopnamess);
                final EditText tx_shopmemo = view.findViewById(R.id.tx_shopmemo);
                ImageView finis_dload = view.findViewById(R.id.finis_dload);
                Button qel_query_del = view.findViewById(R.id.but_kongg);
                ImageView qelcard = view.findViewById(R.id.qel_tui_card);

                tx_shopnamess.setText(shopname);
                tx_shopidd.setText(shopid);
                ed_Money.setText("0");
                // Not focusable, so only the on-screen keys below change the amount.
                ed_Money.setFocusable(false);
                tx_shopmemo.setText(memo);
                //点击打折
                but_zk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each action is gated by its own named permission. A refusal shows a
                        // message and leaves the editor open with the entry unchanged.
                        boolean flage = QxPermissionUtil.hasQxPermission("零售单品折扣");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        // The memo is saved on the item before the action runs. For delete this
                        // means it is written to the item just before that item is removed.
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        applyAction(ed_Money.getText().toString(), 0,potion);
                        bottomDialog.b();
                        bottomDialog=null;
                    }
                });
                //点击修改价格
                but_updatePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售修单价");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        // The memo is required, and saved, only when BaseApp.debugFlag is set.
                        // Otherwise the price change goes through without touching the memo.
                        if (BaseApp.debugFlag) {
                            if (TextUtils.isEmpty(tx_shopmemo.getText().toString())) {
                                showConfirmDialog("请输入改价备注");
                                return;
                            }else {
                                cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                            }
                        }
                            applyAction(ed_Money.getText().toString(), 1, potion);
                            bottomDialog.b();
                            bottomDialog=null;

                    }
                });
                //点击修改数量
                but_updateNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售修改数量");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        applyAction(ed_Money.getText().toString(), 2,potion);
                        bottomDialog.b();
                        bottomDialog=null;
                    }
                });
                //点击删除
                but_delaee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售商品删除");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        applyAction(ed_Money.getText().toString(), 3,potion);
                        bottomDialog.b();
                        bottomDialog=null;
                    }
                });
                //点击修改小计
                but_xiaoji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售修改小计");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        // Here the field is cleared before applyAction rather than after.
                        // applyAction never reads bottomDialog, so the order does not change the
                        // result.
                        bottomDialog.b();
                        bottomDialog=null;

                        applyAction(ed_Money.getText().toString(), 4,potion);

                    }
                });
                //点击赠送数量
                but_zengson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean flage = QxPermissionUtil.hasQxPermission("零售赠送数量");
                        if (!flage) {
                            showConfirmDialog("无此权限,请联系管理员");
                            return;
                        }
                        cartItems.get(potion).setProMemo(tx_shopmemo.getText().toString());
                        bottomDialog.b();
                        bottomDialog=null;
                        applyAction(ed_Money.getText().toString(), 5,potion);
                    }
                });
                //点击完成
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.b();
                        bottomDialog=null;

                    }
                });

                qel_query_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing restores the placeholder and re-arms the reset, so the next
                        // digit starts a fresh amount.
                        ed_Money.setText("0");
                        inputReset=true;
                    }
                });
                qelcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退格，如果金额只剩一位，
                        if (ed_Money.getText().toString().length() == 1) {
                            // A single remaining character becomes "0" with the reset flag set,
                            // rather than an empty field. Every key here writes "0" or appends a
                            // label after clearing, so the field does not reach the substring
                            // branch empty while key labels are non-empty.
                            ed_Money.setText("0");
                            inputReset=true;
                        } else {
                            //截取字符串
                            String substring = ed_Money.getText().toString().substring(0, ed_Money.getText().toString().length() - 1);
                            ed_Money.setText(substring);
                        }
                    }
                });





                //0-9的输入键
                money_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        // Each key appends its own label text, so the layout decides what a key
                        // types. money_0 and money_dd are bound to the but_saom and but_xianjin
                        // ids.
                        ed_Money.setText(ed_Money.getText().toString() + money_1.getText().toString());
                    }
                });

                money_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_2.getText().toString());
                    }
                });

                money_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_3.getText().toString());
                    }
                });

                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_4.getText().toString());
                    }
                });

                money_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_5.getText().toString());
                    }
                });

                money_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_6.getText().toString());
                    }
                });

                money_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_7.getText().toString());
                    }
                });

                money_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_8.getText().toString());
                    }
                });

                money_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_9.getText().toString());
                    }
                });

                money_0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_0.getText().toString());
                    }
                });

                money_dd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputReset) {
                            ed_Money.setText("");
                            inputReset = false;
                        }
                        ed_Money.setText(ed_Money.getText().toString()+money_dd.getText().toString());
                    }
                });

            }
        });


        bottomDialog=builder.v(x());
    }



    /**
     * shop is the keypad text and shopPotion is the cart index; it must be in range for
     * cartItems.get. potion selects the action: 0 discount, 1 unit price, 2 quantity, 3 delete, 4
     * subtotal, 5 gift quantity. Amounts are kept as strings and parsed again on every edit.
     */
    private void applyAction(String shop, int potion,int shopPotion){
        Float zs_num;
        float pov;//原价
        switch(potion){
            case 0://点击折扣
                // An empty cart skips the discount but still reaches the refresh at the end.
                if (cartItems.size() > 0) {
                    float procount = Float.valueOf(shop);
                    // Both bounds are exclusive, so 1 and 100 themselves are rejected. For
                    // example, with entry 85, price 10, quantity 2 and original price 12: subtotal
                    // 20×0.85=17, and discount 24−17=7.
                    if (1 < procount && procount < 100) {
                        Float proice = Float.valueOf(cartItems.get(shopPotion).getProPrice());
                        Float old_price=Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                        //规格的数量（要根据这个数量计算所有小计）
                        float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                        // The percentage becomes a fraction, so 85 turns into 0.85.
                        float procount1 = procount / 100;
                        //当前单价小计
                        double pro_danjia = (double) (proice * pro_num);
                        //原价小计
                        double old_danjia = (double) (old_price * pro_num);
                        //折后小计
                        double xiaojiprice = procount1 * pro_danjia;
                        float sswr = roundPrice((float) xiaojiprice);
                        //设置小计
                        cartItems.get(shopPotion).setProTotalPrice("" + sswr);
                        //优惠金额
                        double youhuiprice = (old_danjia ) - xiaojiprice;
                        float sswr1 = roundPrice((float) youhuiprice);
                        //设置优惠金额
                        cartItems.get(shopPotion).yhPrice = "" + sswr1;
                        //设置优惠备注
                        cartItems.get(shopPotion).yhMemo = "当前折扣";
                    } else {
                        showConfirmDialog("折扣值只能在1-100之间");
                    }


                    // This check runs whether or not the discount value was accepted. ZsNum must
                    // hold an integer string here, because Integer.parseInt throws on a decimal,
                    // empty or null value.
                    if (Integer.parseInt(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                    }
                }
                break;
            case 1://点击修改价格
                //输入的改价值
                double proin = Double.valueOf(shop);
                if (cartItems.size() > 0) {
                    // The raw entry is stored first so the getter below reads back the new unit
                    // price. It is rewritten in formatted form further down.
                    cartItems.get(shopPotion).setProPrice(shop);
                    //商品当前单价
                    double pov2 = Double.valueOf(cartItems.get(shopPotion).getProPrice());
                    //原价
                    double oldpov = Double.valueOf(cartItems.get(shopPotion).getProOldPrice());
                    //规格的数量（要根据这个数量计算所有小计）
                    float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                    //填写单价小计
                    double new_potal = pov2 * pro_num;
                    //原价小计
                    double old_tatal = oldpov * pro_num;
                    //优惠金额
                    double youhui = old_tatal-new_potal;
                    //设置改后小计
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(""+new_potal));
                    //若原价低于当前单价，原价改为当前单价
                    if (oldpov < pov2) {
                        cartItems.get(shopPotion).setProOldPrice(NumberFormatUtil.formatAmount(""+pov2));
                    }
                    //修改单价
                    cartItems.get(shopPotion).setProPrice(NumberFormatUtil.formatAmount(""+proin));
                    //设置优惠金额
                    if (new_potal< old_tatal) {
                        float sswr = roundPrice((float) youhui);
                        cartItems.get(shopPotion).yhPrice = ""+sswr;
                    }
                    //加备注
                    cartItems.get(shopPotion).yhMemo = "改价优惠";
                    if (Integer.parseInt(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                    }
                }
                break;
            case 2://修改数量
                //校验输入为整数
                Integer.valueOf(shop);
                if (cartItems.size() > 0) {
                    cartItems.get(shopPotion).setProNum(shop);
                    // The new subtotal is unit price × new quantity, formatted by
                    // NumberFormatUtil.
                    Double pro_danjia = Double.valueOf(cartItems.get(shopPotion).getProPrice());
                    float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                    double xiaoji = pro_danjia * pro_num;
                    cartItems.get(shopPotion).setProTotalPrice(NumberFormatUtil.formatAmount(""+xiaoji));
                    if (Integer.parseInt(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                    }

                }
                break;
            case 3://点击删除
                if (cartItems.size() > 0) {
                    // Removing shifts later items down one index. The refresh at the end of the
                    // method runs after the removal.
                    cartItems.remove(shopPotion);
                }
                break;
            case 4://修改小计
                if (cartItems.size() > 0) {
                    // With a gift count above zero, the subtotal edit is skipped and the method
                    // returns early. This also skips the adapter refresh and updateTotals at the
                    // end.
                    if (Integer.parseInt(cartItems.get(shopPotion).getZsNum())>0) {
                        applyDiscount();
                        return;
                    }
                    //要计算的费用
                    float proice = Float.valueOf(shop);
                    //规格数量
                    float pro_num = Float.parseFloat(cartItems.get(shopPotion).getProNum());
                    //原价
                    pov = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                    //小计
                    float pov2 = Float.parseFloat(cartItems.get(shopPotion).getProTotalPrice());
                    //商品单价
                    float pro_price = Float.parseFloat(cartItems.get(shopPotion).getProPrice());
                    //原价
                    float pro_price_old = Float.parseFloat(cartItems.get(shopPotion).getProOldPrice());
                    // Lowering the subtotal records the difference as the discount. For example, a
                    // subtotal of 20 with quantity 2 edited to 18 gives yhPrice 2 and a unit price
                    // of 9.
                    if (pov2 > proice) {
                        //优惠金额等于小计减改后价格
                        float yh=pov2-proice;
                        //修改商品单价
                        float danjia=proice/pro_num;
                        //设置商品单价
                        cartItems.get(shopPotion).proPrice = "" + danjia;
                        //设置小计
                        cartItems.get(shopPotion).proTotalPrice = "" + shop;
                        //设置优惠金额
                        cartItems.get(shopPotion).yhPrice = "" + yh;
                        //设置优惠备注
                        cartItems.get(shopPotion).yhMemo = "改价优惠";

                    } else {
                        //修改商品单价
                        float danjia=proice/pro_num;
                        cartItems.get(shopPotion).proPrice = "" + danjia;
                        cartItems.get(shopPotion).proTotalPrice = "" + shop;
                        //设置优惠备注
                        cartItems.get(shopPotion).yhMemo = "改价优惠";

                    }


                }
                break;
            case 5://赠送数量
                zs_num = Float.valueOf(shop);
                // Zero or a negative gift entry only shows the message, then falls through to the
                // common refresh.
                if (zs_num > 0) {
                    cartItems.get(shopPotion).setProNum(shop);
                    if (cartItems.size() > 0) {
                        // Only the iteration where i equals shopPotion does any work, and it
                        // refreshes and returns itself. The trailing refresh below runs only if no
                        // index matches.
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (i == shopPotion) {
                                //赠送数量
                                zs_num=Float.parseFloat(cartItems.get(i).getZsNum());
                                //商品单价
                                float pov1 = Float.parseFloat(cartItems.get(i).getProPrice());
                                //原价
                                float proOldPrice = Float.parseFloat(cartItems.get(i).getProOldPrice());
                                //规格数量
                                float pro_num1 = Float.parseFloat(cartItems.get(i).getProNum());
                                //改后金额
                                float new_money = pro_num1 * pov1;
                                //规格数量
                                float pro_num2 = Float.parseFloat(cartItems.get(i).getProNum());
                                // The entered value was written as the quantity just above, so the
                                // new gift count is that quantity plus the previous ZsNum. For
                                // example, with entry 2, previous ZsNum 1 and price 5, the count
                                // is 3, the old amount is (2+3)×5=25, the new amount is 10, and
                                // the memo amount is 15.
                                float count=  pro_num2+zs_num;
                                cartItems.get(i).setZsNum("" + count);
                                //原价
                                float old_money = (pro_num1+count)* pov1;
                                //优惠金额为原价减改后金额
                                float youhjine=old_money-new_money;
                                cartItems.get(i).setYhMemo("优惠金额:" + NumberFormatUtil.formatAmount(""+youhjine));
                                //规格数量
                                float pro_num = Float.parseFloat(cartItems.get(i).getProNum());
                                //新的小计
                                double  qq2 = (pro_num ) * pov1;

                                cartItems.get(i).setProTotalPrice(NumberFormatUtil.formatAmount(""+qq2));
                                // The refresh happens here because the return below skips the one
                                // at the end of the method.
                                adapter.h();
                                updateTotals();
                                return;
                            }
                        }
                        adapter.h();
                        updateTotals();
                    }
                } else {
                    showConfirmDialog("赠送数量不正确!");
                }
        }
        adapter.h();
        updateTotals();

    }
}

package com.quarator.byksellpad.activity;

import com.quarator.bykSellPad.R;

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

import butterknife.BindView;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import app.ui.adapter.ShopListAdapter;
import app.ui.adapter.TopNameEndAdapter;
import app.cloud.ApiConstants;
import app.bean2.CartItemBean;
import f.n.a.o.y.g_2;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(com.quarator.bykSellPad.R.id.tx_zhonl)
    TextView tx_zhonl;

    private TextView pagerNumberView;

    private f.n.a.b_2 addDialog;

    f.n.a.b_2 dialogNotice;
    private f.n.a.b_2 dialogDelete;

    f.n.a.b_2 dialogTransfer;

    private ShopListAdapter adapter;

    KeypadPopup keypadPopup;

    private String shopCode = "001";

    private int selectedIndex = 0;

    int pageSize2 = 100;

    int pageNum = 1;

    int defaultLength = ApiConstants.initialPage;

    int defaultUnit = ApiConstants.pageSize;

    int defaultCategory = ApiConstants.defaultPage;

    float totalAmount = 0.0F;

    private TopNameEndAdapter cardAdapter;

    private Dialog loadingDialog;

    String lastBillId = "";

    String lastRemark = "";

    private String searchKey = "";

    private List<CartItemBean> cartItems = new ArrayList<>();

    /**
     * Opens the keypad dialog for one product, where the user types a unit price and a quantity
     * and confirms to add a new cart line. When dialogDelete is set and its Z() returns true, the
     * call does nothing. Otherwise a new dialog is built and replaces the field.
     */
    final void showNumpadDialog(ProductInfo pro_info) {

        Fragment shownDialog = dialogDelete;
        if (shownDialog != null && shownDialog.Z()) {
            return;
        }
        keypadPopup = new KeypadPopup(this);
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.j(com.quarator.bykSellPad.R.layout.dloag_no_mall_id, new g_2() {
            // 0: the keypad edits the unit price, 1: it edits the quantity
            private int inputTarget = 0;

            @Override
            public void a(View view) {
                setDialogDim(dialogDelete);

                Button money_1 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_1);
                Button money_2 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_2);
                Button money_3 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_3);
                Button money_4 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_4);
                Button money_5 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_5);
                Button money_6 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_6);
                Button money_7 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_7);
                Button money_8 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_8);
                Button money_9 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_9);
                Button money_0 = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_0);
                Button money_dd = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_dd);
                Button money_delete = (Button) view.findViewById(com.quarator.bykSellPad.R.id.money_delete);

                // pagerNumberView is a field, so it always points at the price view of the most
                // recently bound dialog.
                pagerNumberView = (TextView) view.findViewById(com.quarator.bykSellPad.R.id.tx_shopPrice);
                final TextView tx_shopNum = (TextView) view.findViewById(com.quarator.bykSellPad.R.id.tx_shopNum);

                TextView tx_tit = (TextView) view.findViewById(com.quarator.bykSellPad.R.id.tx_tit);
                final LinearLayout lin_spdj=(LinearLayout)view.findViewById(com.quarator.bykSellPad.R.id.lin_spdj);
                final LinearLayout lin_spsl=(LinearLayout)view.findViewById(com.quarator.bykSellPad.R.id.lin_spsl);
                tx_tit.setText("编辑单价");

                final TextView tx_shopNumPrice = (TextView) view.findViewById(com.quarator.bykSellPad.R.id.tx_shopNumPrice);
                final EditText tx_shopBz = (EditText) view.findViewById(com.quarator.bykSellPad.R.id.tx_shopBz);


                ImageView finis_dload=(ImageView)view.findViewById(com.quarator.bykSellPad.R.id.finis_dload);
                finis_dload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing by the image discards the input and clears dialogDelete, the
                        // same way confirm does.
                        dialogDelete.b();
                        dialogDelete = null;
                    }
                });
                Button but_queren=(Button)view.findViewById(com.quarator.bykSellPad.R.id.but_queren);
                but_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new ProductInfo is built for the cart line. Name, code, unit and type
                        // come from pro_info, and the remark comes from the dialog's text box.
                        ProductInfo t_cart_ls = new ProductInfo();
                        t_cart_ls.setSkuId("" + pro_info.getSkuId());
                        t_cart_ls.setCreateTime(DateUtil.currentDateTime());
                        t_cart_ls.setProdName(pro_info.getProdName());
                        t_cart_ls.setProdCode(pro_info.getProdCode());
                        t_cart_ls.setRemark(tx_shopBz.getText().toString());
                        t_cart_ls.setUnit(pro_info.unit);
                        t_cart_ls.setProdType("" + pro_info.getProdType());




                        // The price is checked before the quantity, so only one prompt is shown
                        // even when both are empty.
                        if (TextUtils.isEmpty(pagerNumberView.getText().toString())){
                            showConfirmDialog("请输入单价");
                        }else if (TextUtils.isEmpty(tx_shopNum.getText().toString())){
                            showConfirmDialog("请输入数量");
                        }else {
                            float pro_num;
                            // The quantity must parse as a float. Text such as "." or "1.2." that
                            // the keypad can build shows the quantity prompt and leaves the dialog
                            // open.
                            try {
                                pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                            } catch (NumberFormatException e) {
                                showConfirmDialog("请输入数量");
                                return;
                            }
                            // A quantity of zero or less, e.g. "0" or "0.0", closes the dialog
                            // without adding anything to the cart.
                            if (pro_num>0){
                                // Price and quantity are stored as the typed strings, not the
                                // parsed numbers. The same price text goes into all four price
                                // fields.
                                t_cart_ls.num =  tx_shopNum.getText().toString();
                                t_cart_ls.setPrice(pagerNumberView.getText().toString());
                                t_cart_ls.setSalePrice(pagerNumberView.getText().toString());
                                t_cart_ls.setMemberPrice(pagerNumberView.getText().toString());
                                t_cart_ls.setRealPrice(pagerNumberView.getText().toString());
                                addProductToCart(t_cart_ls, null, 0);
                                // Clearing dialogDelete after b() lets the next showNumpadDialog
                                // call get past its guard and build a fresh dialog.
                                dialogDelete.b();
                                dialogDelete = null;
                            }else {
                                dialogDelete.b();
                                dialogDelete = null;
                            }
                        }



                    }
                });



                final CheckBox ch_lxczin =(CheckBox) view.findViewById(com.quarator.bykSellPad.R.id.ch_lxcz);
                TextView tx_xs_zl =(TextView) view.findViewById(com.quarator.bykSellPad.R.id.tx_xs_zl);
                // Tapping the label toggles the checkbox, so the label works as part of the
                // checkbox's touch target.
                tx_xs_zl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ch_lxczin.setChecked(!ch_lxczin.isChecked());
                    }
                });

                // This listener is added to the activity's tx_zhonl each time the dialog layout is
                // bound. While the checkbox is ticked, every non-empty change of tx_zhonl is
                // copied into the quantity field, which in turn refreshes the line total. Clearing
                // tx_zhonl leaves the last quantity in place.
                tx_zhonl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)){
                            return;
                        }
                        if (ch_lxczin!=null && ch_lxczin.isChecked()){
                            if (tx_shopNum!=null){
                                tx_shopNum.setText(""+s.toString());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });



              // Selecting the price row sends keypad input to the price field and moves the
              // highlight onto this row.
              lin_spdj.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      inputTarget = 0;
                      lin_spdj.setBackgroundResource(com.quarator.bykSellPad.R.drawable.bg_blue_bk);
                      lin_spsl.setBackground(null);
                  }
              });

              // The total is recomputed from both fields on every price change, so typing price
              // "2.5" with quantity "4" shows "10.0", float text as Float.toString gives it.
              // Typing into an empty field or clearing one returns early, so the total shown
              // before stays.
              pagerNumberView.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                      if(TextUtils.isEmpty(s)){
                          return;
                      }
                      if (!TextUtils.isEmpty(tx_shopNum.getText().toString())){
                          try {
                              float pro_price= Float.parseFloat(pagerNumberView.getText().toString());
                              float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                              float pro_total_price = pro_price*pro_num;
                              tx_shopNumPrice.setText(""+pro_total_price);
                          } catch (NumberFormatException e) {
                              // input not yet a number, such as a lone "."
                          }
                      }
                  }

                  @Override
                  public void afterTextChanged(Editable s) {

                  }
              });

              // This mirrors the price watcher, so the total follows whichever field was edited
              // last. Both watchers read the current text of both views rather than only s.
              tx_shopNum.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {

                      if(TextUtils.isEmpty(s)){
                          return;
                      }
                      if (!TextUtils.isEmpty(pagerNumberView.getText().toString())){
                          try {
                              float pro_price= Float.parseFloat(pagerNumberView.getText().toString());
                              float pro_num = Float.parseFloat(tx_shopNum.getText().toString());
                              float pro_total_price = pro_price*pro_num;
                              tx_shopNumPrice.setText(""+pro_total_price);
                          } catch (NumberFormatException e) {
                              // input not yet a number, such as a lone "."
                          }
                      }
                  }

                  @Override
                  public void afterTextChanged(Editable s) {

                  }
              });

              // Selecting the quantity row sends keypad input to the quantity field and moves the
              // highlight onto this row.
              lin_spsl.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      inputTarget = 1;
                      lin_spdj.setBackground(null);
                      lin_spsl.setBackgroundResource(com.quarator.bykSellPad.R.drawable.bg_blue_bk);
                  }
              });


                // Delete clears the whole selected field, not just its last character.
                money_delete.setOnClickListener(v->{
                    if (inputTarget ==0){
                        pagerNumberView.setText("");
                    }else {
                        tx_shopNum.setText("");
                    }
                });
                // Each digit button, and money_dd, appends its own label text to the field chosen
                // by inputTarget. No length limit or check for a repeated decimal point is made
                // here.
                money_1.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_1.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_1.getText().toString());
                    }
                });

                money_2.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_2.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_2.getText().toString());
                    }
                });

                money_3.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_3.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_3.getText().toString());
                    }
                });

                money_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inputTarget ==0){
                            pagerNumberView.setText(pagerNumberView.getText().toString()+money_4.getText().toString());
                        }else {
                            tx_shopNum.setText(tx_shopNum.getText().toString()+money_4.getText().toString());
                        }
                    }
                });
                money_5.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_5.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_5.getText().toString());
                    }
                });

                money_6.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_6.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_6.getText().toString());
                    }
                });

                money_7.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_7.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_7.getText().toString());
                    }
                });

                money_8.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_8.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_8.getText().toString());
                    }
                });

                money_9.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_9.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_9.getText().toString());
                    }
                });

                money_0.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_0.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_0.getText().toString());
                    }
                });

                money_dd.setOnClickListener(v -> {
                    if (inputTarget ==0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_dd.getText().toString());
                    }else {
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_dd.getText().toString());
                    }
                });


            }
        });
        // The dialog returned by v() is kept in dialogDelete, which the guard at the top and both
        // close paths rely on.
        dialogDelete = builder.v(x());
    }



    /**
     * Opens the dloag_jzshop dialog for one product, using the same guard as showNumpadDialog but
     * on dialogNotice. Binding of its views is handed to JzShopDialogBinder.
     */
    final void showJzShopDialog(ProductInfo pro_info) {

        Fragment shownDialog = this.dialogNotice;
        if (shownDialog != null && shownDialog.Z()) {
            return;
        }
        f.n.a.d_2.b_2 builder = new f.n.a.d_2.b_2();
        builder.k(false);
        // The binder gets this activity and the product, so its handlers can act on both.
        builder.j(com.quarator.bykSellPad.R.layout.dloag_jzshop, new JzShopDialogBinder(this, pro_info));
        this.dialogNotice = builder.v(x());
    }

}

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

import butterknife.BindView;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseActivity;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.DateUtil;
import com.quarator.byksellpad.util.KeypadPopup;
import app.bean2.CartItemBean;
import app.cloud.ApiConstants;
import app.dialog.core.Dialog2;
import app.dialog.core.builder.DialogBuilder;
import app.dialog.core.listener.view.DialogViewCallback;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private Dialog loadingDialog;

    @BindView
    TextView tx_zhonl;

    private String shopCode = "001";
    private int selectIndex = 0;

    KeypadPopup helper;

    // Unit price field of the add-product dialog
    private TextView pagerNumberView;

    private Dialog2 chongDialog;
    private Dialog2 addDialog;

    int pageSize2 = 100;
    int pageNum = 1;
    int defaultCategory = ApiConstants.DEFAULT_CATEGORY;
    int defaultType = ApiConstants.DEFAULT_TYPE;
    int defaultMode = ApiConstants.DEFAULT_MODE;

    float discount = 0.0F;

    String filterText = "";
    String selectedCode = "";
    private String inputText = "";

    private List<CartItemBean> cartItems = new ArrayList<>();


    /**
     * 添加商品
     */
    private void showAddProductDialog() {
        // Nothing is rebuilt while chongDialog is still held and its Z() check passes. Every path
        // that closes the dialog also nulls the field, so the next call builds a fresh keypad
        // helper and dialog.
        if (chongDialog != null && chongDialog.Z()) {
            return;
        }

        helper = new KeypadPopup(this);
        DialogBuilder builder = new DialogBuilder();
        builder.bindLayout(R.layout.dloag_no_mall_id, new DialogViewCallback() {
            // 0: keypad edits the unit price, 1: keypad edits the quantity
            private int focusMode = 0;
            @Override
            public void onBind(View view) {
                setDialogDim(chongDialog);
                //金额
                Button money_1 = (Button) view.findViewById(R.id.money_1);
                Button money_2 = (Button) view.findViewById(R.id.money_2);
                Button money_3 = (Button) view.findViewById(R.id.money_3);
                Button money_4 = (Button) view.findViewById(R.id.money_4);
                Button money_5 = (Button) view.findViewById(R.id.money_5);
                Button money_6 = (Button) view.findViewById(R.id.money_6);
                Button money_7 = (Button) view.findViewById(R.id.money_7);
                Button money_8 = (Button) view.findViewById(R.id.money_8);
                Button money_9 = (Button) view.findViewById(R.id.money_9);
                Button money_0 = (Button) view.findViewById(R.id.money_0);
                Button money_dd = (Button) view.findViewById(R.id.money_dd);
                Button money_delete = (Button) view.findViewById(R.id.money_delete);
                pagerNumberView = (TextView) view.findViewById(R.id.tx_shopPrice);

                TextView tx_shopNum = (TextView) view.findViewById(R.id.tx_shopNum);//商品数量
                TextView tx_shopNumPrice = (TextView) view.findViewById(R.id.tx_shopNumPrice);//商品总价
                EditText tx_shopBz = (EditText) view.findViewById(R.id.tx_shopBz);//备注
                ImageView finis_dload = (ImageView) view.findViewById(R.id.finis_dload);

                CheckBox ch_lxczin = (CheckBox)view.findViewById(R.id.ch_lxcz);
                TextView tx_xs_zl = (TextView)view.findViewById(R.id.tx_xs_zl);
                Button but_queren = (Button)view.findViewById(R.id.but_queren);

                LinearLayout lin_spdj = view.findViewById(R.id.lin_spdj);
                LinearLayout lin_spsl = view.findViewById(R.id.lin_spsl);


                // Tapping the label toggles the check box, so the label acts as a larger touch
                // target.
                tx_xs_zl.setOnClickListener(v->{
                    ch_lxczin.setChecked(!ch_lxczin.isChecked());
                });
                // Tapping the price row points the keypad at the price and moves the blue border
                // there.
                lin_spdj.setOnClickListener(v->{
                    focusMode = 0;
                    lin_spdj.setBackgroundResource(R.drawable.bg_blue_bk);
                    lin_spsl.setBackground(null);
                });
                // Tapping the quantity row points the keypad at the quantity and moves the blue
                // border there.
                lin_spsl.setOnClickListener(v->{
                    focusMode = 1;
                    lin_spdj.setBackground(null);
                    lin_spsl.setBackgroundResource(R.drawable.bg_blue_bk);
                    });

                but_queren.setOnClickListener(v -> {
                    //手动添加商品
                    ProductInfo t_cart_ls = new ProductInfo();
                    // Every manually added item gets this same name and product id "8888". Such
                    // items differ only in price, quantity and memo.
                    t_cart_ls.setProName("无码商品");
                    t_cart_ls.setPriceWay("");
                    t_cart_ls.setProId("8888");
                    t_cart_ls.setSaleZkYn("否");
                    t_cart_ls.setUnit("");
                    // The change time is the moment of confirming, not the moment the dialog
                    // opened.
                    t_cart_ls.setChgTime(DateUtil.currentDateTime());

                    // Price is checked before quantity, so with both empty only the price prompt
                    // is shown.
                    if(TextUtils.isEmpty(pagerNumberView.getText().toString())){
                        showConfirmDialog("请输入单价");
                        return;
                    }
                    if(TextUtils.isEmpty(tx_shopNum.getText().toString())){
                        showConfirmDialog("请输入数量");
                        return;
                    }
                    // A quantity of zero or less closes the dialog without adding anything, so
                    // confirming is never a way to keep the dialog open.
                    if( Float.parseFloat(tx_shopNum.getText().toString())>0){
                        // The quantity is carried in enabledFlag as the typed text, not as a
                        // number.
                        t_cart_ls.enabledFlag = tx_shopNum.getText().toString();
                        // The sale, retail, pf and in prices all get the same typed unit price.
                        t_cart_ls.setSalePrice(pagerNumberView.getText().toString());
                        t_cart_ls.setRetailPrice(pagerNumberView.getText().toString());
                        t_cart_ls.setPfPrice(pagerNumberView.getText().toString());
                        t_cart_ls.setInPrice(pagerNumberView.getText().toString());
                        t_cart_ls.setUserMemo(tx_shopBz.getText().toString());
                        addProductToCart(t_cart_ls,null,0);
                        // Nulling after dismiss is what lets the guard at the top of the method
                        // open the dialog again.
                        chongDialog.dismiss();
                        chongDialog = null;
                    }else{
                        chongDialog.dismiss();
                        chongDialog = null;
                    }
                });
                // Price and quantity each recompute the total when the other field is non-empty.
                // For example, price "2.5" and quantity "4" show "10.0", since a float is
                // concatenated into the text.
                pagerNumberView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An emptied field returns early, so clearing the price leaves the last
                        // total on screen rather than resetting it.
                        if(TextUtils.isEmpty(s))return;
                        if(!TextUtils.isEmpty(tx_shopNum.getText().toString())){
                            float pro_price = Float.parseFloat( pagerNumberView.getText().toString());
                            float pro_num = Float.parseFloat( tx_shopNum.getText().toString());
                            float pro_total_price = pro_price*pro_num;
                            tx_shopNumPrice.setText(""+pro_total_price);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                tx_shopNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(TextUtils.isEmpty(s))return;
                        if(!TextUtils.isEmpty(pagerNumberView.getText().toString())){
                            float pro_price = Float.parseFloat( pagerNumberView.getText().toString());
                            float pro_num = Float.parseFloat( tx_shopNum.getText().toString());
                            float pro_total_price = pro_price*pro_num;
                            tx_shopNumPrice.setText(""+pro_total_price);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // This listener is added to the activity's tx_zhonl each time the dialog is bound.
                // While the ch_lxczin box is ticked, each non-empty change is copied into the
                // quantity field, which in turn recalculates the total.
                tx_zhonl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(TextUtils.isEmpty(s))return;
                        if(ch_lxczin!=null &&  ch_lxczin.isChecked()){
                            if(tx_shopNum!=null)
                            tx_shopNum.setText(""+s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Closing by the image button takes the same path as a confirm that adds nothing.
                finis_dload.setOnClickListener(v -> {
                    chongDialog.dismiss();
                    chongDialog = null;
                });

                // Delete clears the whole focused field, not just its last character.
                money_delete.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText("");
                    }else{
                       tx_shopNum.setText("");
                    }
                });
                // Each key appends its own label text from the layout, so what a key types depends
                // on the layout, not on this code.
                money_1.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_1.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_1.getText().toString());
                    }
                });
                money_2.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_2.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_2.getText().toString());
                    }
                });
                money_3.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_3.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_3.getText().toString());
                    }
                });
                money_4.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_4.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_4.getText().toString());
                    }
                });
                money_5.setOnClickListener((view1) -> {


                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_5.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_5.getText().toString());
                    }
                });
                money_6.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_6.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_6.getText().toString());
                    }
                });
                money_7.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_7.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_7.getText().toString());
                    }
                });
                money_8.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_8.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_8.getText().toString());
                    }
                });
                money_9.setOnClickListener((view1) -> {

                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_9.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_9.getText().toString());
                    }
                });
                money_0.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_0.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_0.getText().toString());
                    }
                });
                // Appended like the digit keys, with no check on what is already in the field.
                money_dd.setOnClickListener((view1) -> {
                    if(focusMode == 0){
                        pagerNumberView.setText(pagerNumberView.getText().toString()+money_dd.getText().toString());
                    }else{
                        tx_shopNum.setText(tx_shopNum.getText().toString()+money_dd.getText().toString());
                    }
                });

            }
        });

        // The field is assigned only after show returns; the click handlers inside onBind read it
        // later, when tapped.
        chongDialog = builder.show(getSupportFragmentManager());

    }




}

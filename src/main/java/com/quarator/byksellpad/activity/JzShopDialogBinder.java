/*
 * Reads the product's sale price once, shows it with the unit, and keeps the total view in step
 * with the weight field through a text watcher. The scale reading is copied into the field only
 * when it parses above 0. Because setting it fires the watcher, the total is already filled when
 * the dialog opens. On confirm the weight is checked again, price times weight and the weight are
 * each multiplied by 100 and rounded, and the dialog closes before the line goes to the cart.
 */
package com.quarator.byksellpad.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.util.NumberFormatUtil;

/**
 * Binds the weighing dialog (dloag_jzshop) of a product sold by weight (计重). The weight starts
 * from the scale reading in MainActivity.tx_zhonl and can be typed over; the line total follows
 * it. Confirming adds the line through MainActivity.addWeightedCartItem, which takes the total
 * and the weight in hundredths as a price/weight barcode carries them.
 */
class JzShopDialogBinder implements OnCreateBodyViewListener {
    final MainActivity activity;
    /**
     * Product being weighed; its sale price is held as text, and a null price is read as 0.
     */
    final ProductInfo product;

    JzShopDialogBinder(MainActivity activity, ProductInfo product) {
        this.activity = activity;
        this.product = product;
    }

    /**
     * Clears MainActivity.dialogNotice after dismissing it, so a second call does nothing.
     */
    private void close() {
        if (activity.dialogNotice != null) {
            activity.dialogNotice.dismiss();
            activity.dialogNotice = null;
        }
    }

    /**
     * Turns blank or unreadable text into 0, including the empty string used when the price or the
     * scale reading is missing.
     */
    private static float parse(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.dialogNotice);
        TextView tx_shop_name = view.findViewById(R.id.tx_shop_name);
        TextView tx_shop_price = view.findViewById(R.id.tx_shop_price);
        final EditText ed_shop_weight = view.findViewById(R.id.ed_shop_weight);
        final TextView tx_shop_total = view.findViewById(R.id.tx_shop_total);
        Button but_queren = view.findViewById(R.id.but_queren);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);

        // Final, so the watcher and the confirm button both use this one value taken when the
        // dialog is built.
        final float price = parse(product.getSalePrice() == null ? "" : product.getSalePrice());
        tx_shop_name.setText(product.getProName());
        tx_shop_price.setText(NumberFormatUtil.formatAmount("" + price) + "/" + product.getUnit());
        ed_shop_weight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ed_shop_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: at price 12.5 and weight 0.8 it shows formatAmount("10.0"),
                // and an unreadable weight shows the total for 0.
                tx_shop_total.setText(NumberFormatUtil.formatAmount("" + price * parse(s.toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        String scale = activity.tx_zhonl == null ? "" : activity.tx_zhonl.getText().toString();
        // The watcher is attached before this call, so the total follows the scale value; a
        // reading of 0 or unreadable text leaves the field empty.
        ed_shop_weight.setText(parse(scale) > 0 ? scale.trim() : "");

        finis_dload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        but_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ed_shop_weight.getText().toString();
                float weight = parse(text);
                // An empty field, or a weight of 0 or less (unreadable text counts as 0), asks for
                // a weight and keeps the dialog open.
                if (TextUtils.isEmpty(text) || weight <= 0) {
                    activity.showConfirmDialog("请输入重量");
                    return;
                }
                // Both values are in hundredths and rounded: price 12.5 and weight 0.8 give total
                // "1000" and weight "80".
                String total = "" + Math.round(price * weight * 100);
                String hundredths = "" + Math.round(weight * 100);
                close();
                activity.addWeightedCartItem(product, total, hundredths, 0);
            }
        });
    }
}

/*
 * Fills in the promotion detail dialog's body when it is created. It finds the form views and
 * shows the state fields when addorUp is 1. It seeds full-day default times, then overwrites the
 * fields from the first item of the given PromotionResponse when there is one. Finally it wires
 * each field and button to its click listener, handing the submit listener every input it reads.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.net.response.PromotionResponse;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class PromotionDialogInitializer implements OnCreateBodyViewListener {
    final PromotionFragment fragment;
    final int addorUp;
    final PromotionResponse cxDetialBodyBean;

    PromotionDialogInitializer(PromotionFragment fragment, int addorUp, PromotionResponse cxDetialBodyBean) {
        this.fragment = fragment;
        this.addorUp = addorUp;
        this.cxDetialBodyBean = cxDetialBodyBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        // styleDialog is given the fragment's detailDialog field, not the view passed in, so that
        // field must refer to this dialog when the body is built.
        fragment.styleDialog(fragment.detailDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_qx = view.findViewById(R.id.but_qx);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        EditText tx_cxfw = view.findViewById(R.id.tx_cxfw);
        EditText tx_startSd_time = view.findViewById(R.id.tx_startSd_time);
        EditText tx_overSd_time = view.findViewById(R.id.tx_overSd_time);
        EditText tx_my = view.findViewById(R.id.tx_my);
        TextView tx_dqzt = view.findViewById(R.id.tx_dqzt);
        EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
        // Other addorUp values leave the state label and field at their layout visibility; ed_dqzt
        // is still filled below.
        if (addorUp == 1) {
            tx_dqzt.setVisibility(View.VISIBLE);
            ed_dqzt.setVisibility(View.VISIBLE);
        }
        CheckBox ch_vipyx = view.findViewById(R.id.ch_vipyx);
        TextView tx_vipyx = view.findViewById(R.id.tx_vipyx);
        EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);

        EditText tx_cxbt = view.findViewById(R.id.tx_cxbt);
        EditText tx_qczk = view.findViewById(R.id.tx_qczk);

        // These defaults cover the whole day and remain when there is no detail to load.
        tx_startSd_time.setText("00:00:01");
        tx_overSd_time.setText("23:59:59");
        PromotionResponse detailBody = cxDetialBodyBean;
        // Only the first item is read. A null response or an empty item list leaves the defaults
        // and blank fields, while a null items list would throw here.
        if (detailBody != null && detailBody.items.size() > 0) {
            tx_cxfw.setText(cxDetialBodyBean.items.get(0).useFw);
            tx_qczk.setText(cxDetialBodyBean.items.get(0).zkValue);
            tx_my.setText(cxDetialBodyBean.items.get(0).day);
            tx_cxbt.setText(cxDetialBodyBean.items.get(0).title);
            tx_bzxx.setText(cxDetialBodyBean.items.get(0).userMemo);
            ed_dqzt.setText(cxDetialBodyBean.items.get(0).state);
            // Start and end come from startSubTime and overSubTime, each passed through
            // DateUtil.toTimeOfDay, and replace the defaults.
            String start = DateUtil.toTimeOfDay(cxDetialBodyBean.items.get(0).startSubTime);
            String over = DateUtil.toTimeOfDay(cxDetialBodyBean.items.get(0).overSubTime);
            tx_startSd_time.setText(start);
            tx_overSd_time.setText(over);
            // The VIP box is ticked only on an exact match with this marker, so vipOnlyYn must not
            // be null here.
            if (cxDetialBodyBean.items.get(0).vipOnlyYn.equals("\u662f")) {
                ch_vipyx.setChecked(true);
            } else {
                ch_vipyx.setChecked(false);
            }
        }

        // Tapping the label flips the checkbox, so the label behaves as part of the box.
        tx_vipyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_vipyx.setChecked(!ch_vipyx.isChecked());
            }
        });

        // The time and scope listeners receive this initializer and the field each one writes
        // into.
        tx_startSd_time.setOnClickListener(new DiscountStartSdTimeClickListener(this, tx_startSd_time));

        tx_overSd_time.setOnClickListener(new DiscountEndSdTimeClickListener(this, tx_overSd_time));

        tx_cxfw.setOnClickListener(new DiscountScopeClickListener(this, tx_cxfw));

        finis_dload.setOnClickListener(new DiscountDismissClickListener(this));

        but_qx.setOnClickListener(new DiscountCancelClickListener(this));

        // The submit listener gets the views themselves rather than their text, so it reads the
        // values at tap time, after any edits.
        but_add.setOnClickListener(new DiscountSubmitClickListener(
                this, tx_qczk, tx_cxbt, tx_my, ch_vipyx, tx_cxfw, tx_bzxx,
                tx_startSd_time, tx_overSd_time
        ));
    }
}

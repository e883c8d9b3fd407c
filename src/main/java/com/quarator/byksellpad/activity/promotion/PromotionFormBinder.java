/*
 * Fills and wires the dialog body when the circle-dialog library calls onCreateBodyView. It styles
 * the fragment's detailDialog and sets default times for the current day. When a detail bean with
 * items is present, it overwrites the fields from the first item. Each picker field and button
 * then gets a listener built with this binder, so every handler reaches the fragment, addorUp and
 * the detail bean through it. FullReductionSubmitClickListener receives every input widget and
 * reads them only when clicked, and each label text toggles its paired checkbox.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.net.response.PromotionResponse;
import com.quarator.byksellpad.util.DateUtil;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/**
 * Shared state for the dialog's listeners: the owning fragment, the addorUp mode and the optional
 * detail bean, all fixed at construction.
 */
class PromotionFormBinder implements OnCreateBodyViewListener {
    final PromotionFragment fragment;
    final int addorUp;
    final PromotionResponse cxDetialBodyBean;

    PromotionFormBinder(PromotionFragment fragment, int addorUp, PromotionResponse cxDetialBodyBean) {
        this.fragment = fragment;
        this.addorUp = addorUp;
        this.cxDetialBodyBean = cxDetialBodyBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        // fragment.detailDialog is read here, when the body is created, rather than when the
        // binder is constructed.
        fragment.styleDialog(fragment.detailDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_qx = view.findViewById(R.id.but_qx);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        EditText tx_start_time = view.findViewById(R.id.tx_start_time);
        EditText tx_over_time = view.findViewById(R.id.tx_over_time);
        EditText tx_cxfw = view.findViewById(R.id.tx_cxfw);
        EditText tx_startSd_time = view.findViewById(R.id.tx_startSd_time);
        EditText tx_overSd_time = view.findViewById(R.id.tx_overSd_time);
        EditText tx_cxbt = view.findViewById(R.id.tx_cxbt);
        TextView tx_dqzt = view.findViewById(R.id.tx_dqzt);
        EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
        EditText tx_xfme = view.findViewById(R.id.tx_xfme);
        EditText tx_xflj = view.findViewById(R.id.tx_xflj);
        // Only addorUp 1 shows the status label and field; for other values they keep the layout's
        // visibility, yet ed_dqzt is still filled and given a listener below.
        if (addorUp == 1) {
            tx_dqzt.setVisibility(View.VISIBLE);
            ed_dqzt.setVisibility(View.VISIBLE);
        }
        TextView tx_xq1 = view.findViewById(R.id.tx_xq1);
        TextView tx_xq2 = view.findViewById(R.id.tx_xq2);
        TextView tx_xq3 = view.findViewById(R.id.tx_xq3);
        TextView tx_xq4 = view.findViewById(R.id.tx_xq4);
        TextView tx_xq5 = view.findViewById(R.id.tx_xq5);
        TextView tx_xq6 = view.findViewById(R.id.tx_xq6);
        TextView tx_xq7 = view.findViewById(R.id.tx_xq7);
        CheckBox ch_xq1 = view.findViewById(R.id.ch_xq1);
        CheckBox ch_xq2 = view.findViewById(R.id.ch_xq2);
        CheckBox ch_xq3 = view.findViewById(R.id.ch_xq3);
        CheckBox ch_xq4 = view.findViewById(R.id.ch_xq4);
        CheckBox ch_xq5 = view.findViewById(R.id.ch_xq5);
        CheckBox ch_xq6 = view.findViewById(R.id.ch_xq6);
        CheckBox ch_xq7 = view.findViewById(R.id.ch_xq7);
        CheckBox ch_vipyx = view.findViewById(R.id.ch_vipyx);
        TextView tx_vipyx = view.findViewById(R.id.tx_vipyx);
        EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
        // Defaults cover the current day: if DateUtil.currentDate() returns D, tx_start_time shows
        // D + " 00:00:01" and tx_over_time shows D + " 23:59:59", while the sub-time fields hold
        // just the times.
        String today = DateUtil.currentDate();
        String start_time = today + " 00:00:01";
        String over_time = today + " 23:59:59";
        tx_start_time.setText(start_time);
        tx_startSd_time.setText("00:00:01");
        tx_over_time.setText(over_time);
        tx_overSd_time.setText("23:59:59");
        // Only the first item is used; with a null bean or an empty items list, the defaults above
        // stay.
        if (cxDetialBodyBean != null) {
            if (cxDetialBodyBean.items.size() > 0) {
                tx_start_time.setText(cxDetialBodyBean.items.get(0).startTime);
                tx_over_time.setText(cxDetialBodyBean.items.get(0).overTime);
                tx_cxfw.setText(cxDetialBodyBean.items.get(0).useFw);
                tx_xfme.setText(cxDetialBodyBean.items.get(0).meMoney);
                tx_xflj.setText(cxDetialBodyBean.items.get(0).deMoney);
                tx_cxbt.setText(cxDetialBodyBean.items.get(0).title);
                tx_bzxx.setText(cxDetialBodyBean.items.get(0).userMemo);
                ed_dqzt.setText(cxDetialBodyBean.items.get(0).state);
                // Stored sub-times pass through DateUtil.toTimeOfDay before display, whereas
                // startTime and overTime are shown as stored.
                String start = DateUtil.toTimeOfDay(cxDetialBodyBean.items.get(0).startSubTime);
                String over = DateUtil.toTimeOfDay(cxDetialBodyBean.items.get(0).overSubTime);
                tx_startSd_time.setText(start);
                tx_overSd_time.setText(over);
                // A box is checked only when its flag equals "是" exactly and is unchecked for any
                // other value, matching how the submit listener writes the flags back.
                if (cxDetialBodyBean.items.get(0).wk1Yn.equals("是")) {
                    ch_xq1.setChecked(true);
                } else {
                    ch_xq1.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).wk2Yn.equals("是")) {
                    ch_xq2.setChecked(true);
                } else {
                    ch_xq2.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).wk3Yn.equals("是")) {
                    ch_xq3.setChecked(true);
                } else {
                    ch_xq3.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).wk4Yn.equals("是")) {
                    ch_xq4.setChecked(true);
                } else {
                    ch_xq4.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).wk5Yn.equals("是")) {
                    ch_xq5.setChecked(true);
                } else {
                    ch_xq5.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).wk6Yn.equals("是")) {
                    ch_xq6.setChecked(true);
                } else {
                    ch_xq6.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).wk7Yn.equals("是")) {
                    ch_xq7.setChecked(true);
                } else {
                    ch_xq7.setChecked(false);
                }
                if (cxDetialBodyBean.items.get(0).vipOnlyYn.equals("是")) {
                    ch_vipyx.setChecked(true);
                } else {
                    ch_vipyx.setChecked(false);
                }
            }
        }
        // Every listener gets this binder, and each picker handler also gets the one field it
        // edits.
        ed_dqzt.setOnClickListener(new StatusSelectClickListener(this, ed_dqzt));
        tx_start_time.setOnClickListener(new FullReductionStartTimeClickListener(this, tx_start_time));
        tx_over_time.setOnClickListener(new EndTimeClickListener(this, tx_over_time));
        tx_startSd_time.setOnClickListener(new StartSdTimeClickListener(this, tx_startSd_time));
        tx_overSd_time.setOnClickListener(new EndSdTimeClickListener(this, tx_overSd_time));
        tx_cxfw.setOnClickListener(new FullReductionScopeClickListener(this, tx_cxfw));
        // DismissClickListener dismisses and clears fragment.detailDialog only when that dialog
        // exists and is added.
        finis_dload.setOnClickListener(new DismissClickListener(this));
        but_qx.setOnClickListener(new FullReductionCancelClickListener(this));
        // The submit listener keeps references to the widgets, not their values, so it reads
        // whatever the user has changed by the time of the click.
        but_add.setOnClickListener(new FullReductionSubmitClickListener(this, tx_xfme, tx_xflj, tx_cxbt, ch_xq1, ch_xq2, ch_xq3, ch_xq4, ch_xq5, ch_xq6, ch_xq7, ch_vipyx, tx_cxfw, tx_start_time, tx_over_time, tx_bzxx, tx_startSd_time, tx_overSd_time));
        // Tapping each label flips its paired checkbox, just as tapping the box itself would.
        toggleOnClick(tx_xq1, ch_xq1);
        toggleOnClick(tx_xq2, ch_xq2);
        toggleOnClick(tx_xq3, ch_xq3);
        toggleOnClick(tx_xq4, ch_xq4);
        toggleOnClick(tx_xq5, ch_xq5);
        toggleOnClick(tx_xq6, ch_xq6);
        toggleOnClick(tx_xq7, ch_xq7);
        toggleOnClick(tx_vipyx, ch_vipyx);
    }

    /**
     * box is final so the anonymous listener can capture it, and each call attaches one new
     * listener to its label.
     */
    private static void toggleOnClick(TextView label, final CheckBox box) {
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.toggle();
            }
        });
    }
}

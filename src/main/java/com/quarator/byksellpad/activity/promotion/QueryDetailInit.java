/*
 * Builds the body of the promotion detail dialog when circledialog creates it: it styles
 * fragment.detailDialog, looks up every form widget, and fills the date and time fields with
 * today's defaults. When cxDetialBodyBean holds items, the first item then overwrites those
 * defaults and sets each weekday and member checkbox. Last, it attaches listeners: each text label
 * toggles its checkbox, the time, range, status and product fields get their own listener classes,
 * and the add button hands all the widgets to SubmitCxListener.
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
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.byksellpad.util.DateUtil;

/**
 * Each instance serves one dialog body and carries the fragment, the mode flag and the optional
 * detail record the body is built from.
 */
class QueryDetailInit implements OnCreateBodyViewListener {
    final PromotionFragment fragment;
    /**
     * Only compared with 1: at 1 the status label and field become visible, and any other value
     * leaves them as the layout declares.
     */
    final int addOrUp;
    /**
     * May be null; only the first element of its items list is ever read.
     */
    final PromotionResponse cxDetialBodyBean;

    QueryDetailInit(PromotionFragment fragment, int addOrUp, PromotionResponse cxDetialBodyBean) {
        this.fragment = fragment;
        this.addOrUp = addOrUp;
        this.cxDetialBodyBean = cxDetialBodyBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Styling comes before any widget lookup and works on the dialog object held by the
        // fragment, not on the view passed in.
        fragment.styleDialog(fragment.detailDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_qx = view.findViewById(R.id.but_qx);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        EditText tx_start_time = view.findViewById(R.id.tx_start_time);
        EditText tx_over_time = view.findViewById(R.id.tx_over_time);
        EditText tx_cxfw = view.findViewById(R.id.tx_cxfw);
        // These two go on the fragment, not locals, so code outside this method can reach them.
        // nameEdit (tx_sptm) later gets proId, and codeEdit (tx_spmc) gets proName.
        fragment.nameEdit = view.findViewById(R.id.tx_sptm);
        fragment.codeEdit = view.findViewById(R.id.tx_spmc);
        EditText tx_startSd_time = view.findViewById(R.id.tx_startSd_time);
        EditText tx_overSd_time = view.findViewById(R.id.tx_overSd_time);
        EditText tx_cxbt = view.findViewById(R.id.tx_cxbt);
        TextView tx_dqzt = view.findViewById(R.id.tx_dqzt);
        EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
        EditText tx_xfme = view.findViewById(R.id.tx_xfme);
        EditText tx_xflj = view.findViewById(R.id.tx_xflj);
        if (addOrUp == 1) {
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

        // 默认获取当天的开始结束时间
        String yearInMills = DateUtil.currentDate();
        // With D the string from DateUtil.currentDate(), the range becomes "D 00:00:01" to "D
        // 23:59:59", and the two time-of-day fields get the same times alone. These are set before
        // the detail check, so they remain only when no detail record fills the form.
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        tx_start_time.setText(start_time);
        tx_startSd_time.setText("00:00:01");
        tx_over_time.setText(over_time);
        tx_overSd_time.setText("23:59:59");

        // The null test comes first so size() is never called on a null bean; a bean with an empty
        // list keeps the defaults, and items after the first are ignored.
        if (cxDetialBodyBean != null && cxDetialBodyBean.items.size() > 0) {
            tx_start_time.setText(cxDetialBodyBean.items.get(0).startTime);
            tx_over_time.setText(cxDetialBodyBean.items.get(0).overTime);
            tx_cxfw.setText(cxDetialBodyBean.items.get(0).useFw);
            tx_xfme.setText(cxDetialBodyBean.items.get(0).meMoney);
            fragment.nameEdit.setText(cxDetialBodyBean.items.get(0).proId);
            fragment.codeEdit.setText(cxDetialBodyBean.items.get(0).proName);
            tx_xflj.setText(cxDetialBodyBean.items.get(0).deMoney);
            tx_cxbt.setText(cxDetialBodyBean.items.get(0).title);
            tx_bzxx.setText(cxDetialBodyBean.items.get(0).userMemo);
            // The status field is filled even when it stays hidden, which is whenever addOrUp is
            // not 1.
            ed_dqzt.setText(cxDetialBodyBean.items.get(0).state);
            // startSubTime and overSubTime go through DateUtil.toTimeOfDay and replace the default
            // 00:00:01 and 23:59:59 texts.
            String start = DateUtil.toTimeOfDay(cxDetialBodyBean.items.get(0).startSubTime);
            String over = DateUtil.toTimeOfDay(cxDetialBodyBean.items.get(0).overSubTime);
            tx_startSd_time.setText(start);
            tx_overSd_time.setText(over);
            // 回填星期与会员选项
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
        // 设置当前状态选择监听
        ed_dqzt.setOnClickListener(new StatusPickerListener(this, ed_dqzt));
        // Each weekday label and the member label flip their paired checkbox, so tapping the text
        // acts like tapping the box; for example, a checked ch_xq1 becomes unchecked after one tap
        // on tx_xq1 and checked again after a second.
        tx_xq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq1.setChecked(!ch_xq1.isChecked());
            }
        });
        tx_xq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq2.setChecked(!ch_xq2.isChecked());
            }
        });
        tx_xq3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq3.setChecked(!ch_xq3.isChecked());
            }
        });
        tx_xq4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq4.setChecked(!ch_xq4.isChecked());
            }
        });
        tx_xq5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq5.setChecked(!ch_xq5.isChecked());
            }
        });
        tx_xq6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq6.setChecked(!ch_xq6.isChecked());
            }
        });
        tx_xq7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_xq7.setChecked(!ch_xq7.isChecked());
            }
        });
        tx_vipyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_vipyx.setChecked(!ch_vipyx.isChecked());
            }
        });
        // Each of these listeners gets this init object plus the single field it serves.
        tx_start_time.setOnClickListener(new StartTimeListener(this, tx_start_time));
        tx_over_time.setOnClickListener(new EndTimeListener(this, tx_over_time));
        tx_startSd_time.setOnClickListener(new StartSdTimeListener(this, tx_startSd_time));
        tx_overSd_time.setOnClickListener(new EndSdTimeListener(this, tx_overSd_time));
        tx_cxfw.setOnClickListener(new TypePickerListener(this, tx_cxfw));
        // Tapping nameEdit, the field that receives proId, triggers PageLoadListener, which is
        // given only this object.
        fragment.nameEdit.setOnClickListener(new PageLoadListener(this));
        // The close icon and the cancel button use separate listener classes.
        finis_dload.setOnClickListener(new ItemReductionDismissListener(this));
        but_qx.setOnClickListener(new DialogCloseListener(this));
        // SubmitCxListener receives the widget objects themselves, not their text, in a fixed
        // argument order that must match its constructor.
        but_add.setOnClickListener(new SubmitCxListener(this, tx_xfme, tx_xflj, tx_cxbt, ch_xq1, ch_xq2, ch_xq3, ch_xq4, ch_xq5, ch_xq6, ch_xq7, ch_vipyx, tx_cxfw, tx_start_time, tx_over_time, tx_bzxx, tx_startSd_time, tx_overSd_time));

    }
}

/*
 * Fills in the body of the promotion detail dialog once the dialog library has created its view.
 * It styles the fragment's detail dialog and seeds the date and time fields with whole-day
 * defaults. It then overwrites those fields from the first item of an existing promotion, if one
 * is given. Finally it attaches the click listeners, passing each one this initializer so it can
 * reach the fragment, the add/edit flag and the loaded detail; the submit button's listener also
 * gets every input view, to read when it is pressed.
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

class CxDetailInitializer implements OnCreateBodyViewListener {

    final PromotionFragment fragment;
    /**
     * Mode flag. The value 1 makes the status row visible; other values leave that row at the
     * layout's default visibility.
     */
    final int addOrUp;
    /**
     * The existing promotion to show, or null. Only its first item is ever read.
     */
    final PromotionResponse detailBean;

    CxDetailInitializer(PromotionFragment fragment, int addOrUp, PromotionResponse detailBean) {
        this.fragment = fragment;
        this.addOrUp = addOrUp;
        this.detailBean = detailBean;
    }

    @Override
    public void onCreateBodyView(View v) {
        // Styling acts on the fragment's dialog object, not on the body view passed in, and runs
        // before any view lookup.
        fragment.styleDialog(fragment.detailDialog);

        Button addButton = v.findViewById(R.id.but_add);
        Button cancelButton = v.findViewById(R.id.but_qx);

        final EditText et_start_time = v.findViewById(R.id.tx_start_time);
        final EditText et_over_time = v.findViewById(R.id.tx_over_time);
        final EditText tx_cxfw = v.findViewById(R.id.tx_cxfw);
        // These two are stored on the fragment rather than in locals so code outside this method
        // can use them; the submit listeners read nameEdit back as the product id.
        fragment.nameEdit = v.findViewById(R.id.tx_sptm);
        fragment.codeEdit = v.findViewById(R.id.tx_spmc);
        final EditText et_startSd_time = v.findViewById(R.id.tx_startSd_time);
        final EditText et_overSd_time = v.findViewById(R.id.tx_overSd_time);

        ImageView imageView = v.findViewById(R.id.finis_dload);

        TextView tx_dqzt = v.findViewById(R.id.tx_dqzt);

        final EditText ed_dqzt = v.findViewById(R.id.ed_dqzt);

        // Nothing here hides the status row in other modes; it only becomes visible in mode 1.
        if (addOrUp == 1) {
            tx_dqzt.setVisibility(View.VISIBLE);
            ed_dqzt.setVisibility(View.VISIBLE);
        }

        TextView tx_xq1 = v.findViewById(R.id.tx_xq1);
        TextView tx_xq2 = v.findViewById(R.id.tx_xq2);
        TextView tx_xq3 = v.findViewById(R.id.tx_xq3);
        TextView tx_xq4 = v.findViewById(R.id.tx_xq4);
        TextView tx_xq5 = v.findViewById(R.id.tx_xq5);
        TextView tx_xq6 = v.findViewById(R.id.tx_xq6);
        TextView tx_xq7 = v.findViewById(R.id.tx_xq7);
        final CheckBox ch_xq1 = v.findViewById(R.id.ch_xq1);
        final CheckBox ch_xq2 = v.findViewById(R.id.ch_xq2);
        final CheckBox ch_xq3 = v.findViewById(R.id.ch_xq3);
        final CheckBox ch_xq4 = v.findViewById(R.id.ch_xq4);
        final CheckBox ch_xq5 = v.findViewById(R.id.ch_xq5);
        final CheckBox ch_xq6 = v.findViewById(R.id.ch_xq6);
        final CheckBox ch_xq7 = v.findViewById(R.id.ch_xq7);
        final CheckBox ch_vipyx = v.findViewById(R.id.ch_vipyx);
        TextView tx_vipyx = v.findViewById(R.id.tx_vipyx);
        final EditText tx_bzxx = v.findViewById(R.id.tx_bzxx);

        final EditText tx_cxbt = v.findViewById(R.id.tx_cxbt);
        final EditText tx_qczk = v.findViewById(R.id.tx_qczk);

        // The defaults cover the whole current day. The date fields get today's date text, a
        // space, and 00:00:01 or 23:59:59; the time-of-day fields get those times alone.
        String timer = DateUtil.currentDate();
        final String timerStart = timer + " " + "00:00:01";
        final String timerOver = timer + " " + "23:59:59";
        et_start_time.setText(timerStart);
        et_startSd_time.setText("00:00:01");
        et_over_time.setText(timerOver);
        et_overSd_time.setText("23:59:59");

        // Runs only when a detail exists and holds at least one item; an empty list keeps the
        // defaults above. When detailBean is non-null, its items list must be non-null too.
        if (detailBean != null && detailBean.items.size() > 0) {
            et_start_time.setText(detailBean.items.get(0).startTime);
            et_over_time.setText(detailBean.items.get(0).overTime);
            tx_cxfw.setText(detailBean.items.get(0).useFw);

            tx_qczk.setText(detailBean.items.get(0).zkValue);
            // The product id goes into nameEdit and the name into codeEdit.
            fragment.nameEdit.setText(detailBean.items.get(0).proId);
            fragment.codeEdit.setText(detailBean.items.get(0).proName);
            tx_cxbt.setText(detailBean.items.get(0).title);
            tx_bzxx.setText(detailBean.items.get(0).userMemo);

            ed_dqzt.setText(detailBean.items.get(0).state);

            // Stored sub-times pass through DateUtil.toTimeOfDay before display, replacing the
            // 00:00:01 and 23:59:59 defaults set earlier.
            String sdTime = DateUtil.toTimeOfDay(detailBean.items.get(0).startSubTime);
            String sdOver = DateUtil.toTimeOfDay(detailBean.items.get(0).overSubTime);
            et_startSd_time.setText(sdTime);
            et_overSd_time.setText(sdOver);

            // Each stored flag checks its box only on an exact match with 是. Any other non-null
            // value, even one that differs only by spacing, unchecks it.
            if (detailBean.items.get(0).wk1Yn.equals("是")) {
                ch_xq1.setChecked(true);
            } else {
                ch_xq1.setChecked(false);
            }
            if (detailBean.items.get(0).wk2Yn.equals("是")) {
                ch_xq2.setChecked(true);
            } else {
                ch_xq2.setChecked(false);
            }
            if (detailBean.items.get(0).wk3Yn.equals("是")) {
                ch_xq3.setChecked(true);
            } else {
                ch_xq3.setChecked(false);
            }
            if (detailBean.items.get(0).wk4Yn.equals("是")) {
                ch_xq4.setChecked(true);
            } else {
                ch_xq4.setChecked(false);
            }
            if (detailBean.items.get(0).wk5Yn.equals("是")) {
                ch_xq5.setChecked(true);
            } else {
                ch_xq5.setChecked(false);
            }
            if (detailBean.items.get(0).wk6Yn.equals("是")) {
                ch_xq6.setChecked(true);
            } else {
                ch_xq6.setChecked(false);
            }
            if (detailBean.items.get(0).wk7Yn.equals("是")) {
                ch_xq7.setChecked(true);
            } else {
                ch_xq7.setChecked(false);
            }
            if (detailBean.items.get(0).vipOnlyYn.equals("是")) {
                ch_vipyx.setChecked(true);
            } else {
                ch_vipyx.setChecked(false);
            }
        }

        ed_dqzt.setOnClickListener(new ChooseSecondTypeClickListener(this, ed_dqzt));

        // Each weekday label flips its checkbox, so tapping the text works like tapping the box.
        // tx_vipyx does the same for the VIP box further down.
        tx_xq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq1.setChecked(ch_xq1.isChecked() ? false : true);
            }
        });
        tx_xq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq2.setChecked(ch_xq2.isChecked() ? false : true);
            }
        });
        tx_xq3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq3.setChecked(ch_xq3.isChecked() ? false : true);
            }
        });
        tx_xq4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq4.setChecked(ch_xq4.isChecked() ? false : true);
            }
        });
        tx_xq5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq5.setChecked(ch_xq5.isChecked() ? false : true);
            }
        });
        tx_xq6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq6.setChecked(ch_xq6.isChecked() ? false : true);
            }
        });
        tx_xq7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq7.setChecked(ch_xq7.isChecked() ? false : true);
            }
        });
        tx_vipyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_vipyx.setChecked(ch_vipyx.isChecked() ? false : true);
            }
        });

        // Every picker listener gets this initializer plus the field it is bound to, which lets it
        // reach the fragment and the add/edit mode.
        et_start_time.setOnClickListener(new StartDateClickListener(this, et_start_time));

        et_over_time.setOnClickListener(new OverDateClickListener(this, et_over_time));


        et_startSd_time.setOnClickListener(new ItemDiscountStartSdTimeClickListener(this, et_startSd_time));

        et_overSd_time.setOnClickListener(new OverSdTimeClickListener(this, et_overSd_time));

        tx_cxfw.setOnClickListener(new ChooseTypeClickListener(this, tx_cxfw));

        fragment.nameEdit.setOnClickListener(new QueryClickListener(this));

        imageView.setOnClickListener(new ItemDiscountCloseClickListener(this));

        cancelButton.setOnClickListener(new CancelDialogClickListener(this));

        // The submit listener receives the views themselves, not their text, so it reads whatever
        // they hold when the button is pressed, including user edits made after this method
        // returns.
        addButton.setOnClickListener(new SubmitClickListener(this, tx_qczk, tx_cxbt, ch_xq1, ch_xq2, ch_xq3, ch_xq4,
                ch_xq5, ch_xq6, ch_xq7, ch_vipyx, tx_cxfw, et_start_time, et_over_time, tx_bzxx, et_startSd_time,
                et_overSd_time));
    }
}

/*
 * Builds the body of the promotion add/edit dialog: it finds the form views, fills them with
 * today's full-day range or with the first item of detailBody, and attaches click listeners. Date
 * and time fields open the fragment's pickers, scope and status fields open wheel pickers, and
 * weekday labels toggle their checkboxes. The close and cancel buttons dismiss the fragment's
 * detailDialog. The submit button gets references to the same views and reads them only when
 * clicked, so it sends whatever the user has edited by then.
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

class PromotionFormViewHandler implements OnCreateBodyViewListener {
    final PromotionFragment fragment;
    /**
     * The value 1 shows the status row; SubmitPromotionClickListener treats 0 as add and any other
     * value as edit.
     */
    final int addOrUp;
    /**
     * May be null or have no items, in which case the form keeps its defaults.
     */
    final PromotionResponse detailBody;

    PromotionFormViewHandler(PromotionFragment fragment, int addOrUp, PromotionResponse detailBody) {
        this.fragment = fragment;
        this.addOrUp = addOrUp;
        this.detailBody = detailBody;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Styles the dialog stored on the fragment, so detailDialog must already be set when the
        // body view is created.
        fragment.styleDialog(fragment.detailDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_qx = view.findViewById(R.id.but_qx);
        EditText tx_start_time = view.findViewById(R.id.tx_start_time);
        EditText tx_over_time = view.findViewById(R.id.tx_over_time);
        EditText tx_cxfw = view.findViewById(R.id.tx_cxfw);
        EditText tx_startSd_time = view.findViewById(R.id.tx_startSd_time);
        EditText tx_overSd_time = view.findViewById(R.id.tx_overSd_time);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        TextView tx_dqzt = view.findViewById(R.id.tx_dqzt);
        EditText ed_dqzt = view.findViewById(R.id.ed_dqzt);
        // Only 1 makes the status label and field visible; any other value leaves their visibility
        // as the layout defines it.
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
        EditText tx_cxbt = view.findViewById(R.id.tx_cxbt);
        EditText tx_qczk = view.findViewById(R.id.tx_qczk);

        // Defaults cover the whole current day: if currentDate() returns D, the start shows "D
        // 00:00:01" and the end shows "D 23:59:59", with matching time-of-day fields.
        String yearInMills = DateUtil.currentDate();
        String start_time = yearInMills + " 00:00:01";
        String over_time = yearInMills + " 23:59:59";
        tx_start_time.setText(start_time);
        tx_startSd_time.setText("00:00:01");
        tx_over_time.setText(over_time);
        tx_overSd_time.setText("23:59:59");

        // Only items.get(0) is used and any other items are ignored; its values overwrite the
        // defaults set above.
        if (detailBody != null && detailBody.items.size() > 0) {
            tx_start_time.setText(detailBody.items.get(0).startTime);
            tx_over_time.setText(detailBody.items.get(0).overTime);
            tx_cxfw.setText(detailBody.items.get(0).useFw);
            tx_qczk.setText(detailBody.items.get(0).zkValue);
            tx_cxbt.setText(detailBody.items.get(0).title);
            tx_bzxx.setText(detailBody.items.get(0).userMemo);
            ed_dqzt.setText(detailBody.items.get(0).state);
            // The sub times go through DateUtil.toTimeOfDay before display, while startTime and
            // overTime are shown exactly as received.
            String start = DateUtil.toTimeOfDay(detailBody.items.get(0).startSubTime);
            String over = DateUtil.toTimeOfDay(detailBody.items.get(0).overSubTime);
            tx_startSd_time.setText(start);
            tx_overSd_time.setText(over);

            // A box is checked only when the field equals the literal 是 exactly, which is the same
            // value the submit listener writes. The field must be non-null, because equals is
            // called on it.
            if (detailBody.items.get(0).wk1Yn.equals("是")) {
                ch_xq1.setChecked(true);
            } else {
                ch_xq1.setChecked(false);
            }
            if (detailBody.items.get(0).wk2Yn.equals("是")) {
                ch_xq2.setChecked(true);
            } else {
                ch_xq2.setChecked(false);
            }
            if (detailBody.items.get(0).wk3Yn.equals("是")) {
                ch_xq3.setChecked(true);
            } else {
                ch_xq3.setChecked(false);
            }
            if (detailBody.items.get(0).wk4Yn.equals("是")) {
                ch_xq4.setChecked(true);
            } else {
                ch_xq4.setChecked(false);
            }

            if (detailBody.items.get(0).wk5Yn.equals("是")) {
                ch_xq5.setChecked(true);
            } else {
                ch_xq5.setChecked(false);
            }

            if (detailBody.items.get(0).wk6Yn.equals("是")) {
                ch_xq6.setChecked(true);
            } else {
                ch_xq6.setChecked(false);
            }

            if (detailBody.items.get(0).wk7Yn.equals("是")) {
                ch_xq7.setChecked(true);
            } else {
                ch_xq7.setChecked(false);
            }

            if (detailBody.items.get(0).vipOnlyYn.equals("是")) {
                ch_vipyx.setChecked(true);
            } else {
                ch_vipyx.setChecked(false);
            }
        }

        // The status field opens a wheel picker over DictLists.promotionStatuses.
        ed_dqzt.setOnClickListener(new StatusClickListener(this, ed_dqzt));
        // Each weekday label flips its own checkbox, so tapping the text works like tapping the
        // box; tx_vipyx does the same for ch_vipyx.
        tx_xq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq1.setChecked(!ch_xq1.isChecked());
            }
        });

        tx_xq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq2.setChecked(!ch_xq2.isChecked());
            }
        });
        tx_xq3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq3.setChecked(!ch_xq3.isChecked());
            }
        });
        tx_xq4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq4.setChecked(!ch_xq4.isChecked());
            }
        });
        tx_xq5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq5.setChecked(!ch_xq5.isChecked());
            }
        });

        tx_xq6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq6.setChecked(!ch_xq6.isChecked());
            }
        });
        tx_xq7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_xq7.setChecked(!ch_xq7.isChecked());
            }
        });
        tx_vipyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ch_vipyx.setChecked(!ch_vipyx.isChecked());
            }
        });

        // Start and end dates use showDateInput, while the two time-of-day fields use
        // showPastDatePicker.
        tx_start_time.setOnClickListener(new StartTimeClickListener(this, tx_start_time));
        tx_over_time.setOnClickListener(new OverTimeClickListener(this, tx_over_time));
        tx_startSd_time.setOnClickListener(new StartTimeOfDayClickListener(this, tx_startSd_time));
        tx_overSd_time.setOnClickListener(new EndTimeOfDayClickListener(this, tx_overSd_time));
        tx_cxfw.setOnClickListener(new ScopeClickListener(this, tx_cxfw));
        finis_dload.setOnClickListener(new CloseDialogClickListener(this));
        but_qx.setOnClickListener(new CancelClickListener(this));
        // The argument order must match the SubmitPromotionClickListener constructor: discount,
        // title, seven weekday boxes, VIP box, scope, start, end, remark, start-of-day,
        // end-of-day.
        but_add.setOnClickListener(new SubmitPromotionClickListener(this, tx_qczk, tx_cxbt, ch_xq1, ch_xq2, ch_xq3, ch_xq4, ch_xq5, ch_xq6, ch_xq7, ch_vipyx, tx_cxfw, tx_start_time, tx_over_time, tx_bzxx, tx_startSd_time, tx_overSd_time));
    }
}

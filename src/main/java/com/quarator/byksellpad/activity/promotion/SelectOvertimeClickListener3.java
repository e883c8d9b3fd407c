/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectOvertimeClickListener3 implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_overtime3;

    SelectOvertimeClickListener3(CxFormBinder binder, EditText ed_overtime3) {
        this.binder = binder;
        this.ed_overtime3 = ed_overtime3;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_overtime3);
    }
}

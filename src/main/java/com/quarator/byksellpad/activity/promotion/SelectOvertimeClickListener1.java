/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectOvertimeClickListener1 implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_overtime1;

    SelectOvertimeClickListener1(CxFormBinder binder, EditText ed_overtime1) {
        this.binder = binder;
        this.ed_overtime1 = ed_overtime1;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_overtime1);
    }
}

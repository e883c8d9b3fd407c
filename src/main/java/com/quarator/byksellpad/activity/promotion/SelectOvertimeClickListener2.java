/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectOvertimeClickListener2 implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_overtime2;

    SelectOvertimeClickListener2(CxFormBinder binder, EditText ed_overtime2) {
        this.binder = binder;
        this.ed_overtime2 = ed_overtime2;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_overtime2);
    }
}

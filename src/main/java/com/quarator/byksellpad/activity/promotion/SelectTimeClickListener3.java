/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectTimeClickListener3 implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_starttime3;

    SelectTimeClickListener3(CxFormBinder binder, EditText ed_starttime3) {
        this.binder = binder;
        this.ed_starttime3 = ed_starttime3;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_starttime3);
    }
}

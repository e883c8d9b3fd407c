/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectTimeClickListener1 implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_starttime1;

    SelectTimeClickListener1(CxFormBinder binder, EditText ed_starttime1) {
        this.binder = binder;
        this.ed_starttime1 = ed_starttime1;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_starttime1);
    }
}

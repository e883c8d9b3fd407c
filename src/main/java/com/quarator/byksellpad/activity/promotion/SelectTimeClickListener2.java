/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectTimeClickListener2 implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_starttime2;

    SelectTimeClickListener2(CxFormBinder binder, EditText ed_starttime2) {
        this.binder = binder;
        this.ed_starttime2 = ed_starttime2;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_starttime2);
    }
}

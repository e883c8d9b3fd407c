/*
 * Opens the fragment's past-date picker for the edit text given at construction; the binder only
 * supplies the fragment and nothing else changes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SelectTimeClickListener4Alt implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText ed_starttime4;

    SelectTimeClickListener4Alt(CxFormBinder binder, EditText ed_starttime4) {
        this.binder = binder;
        this.ed_starttime4 = ed_starttime4;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(ed_starttime4);
    }
}

/*
 * On click, asks the fragment to show its date input for the start-time field held since
 * construction, passing true, matching the call OverDateClickListener makes for the end field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartDateClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText startTimeEdit;

    StartDateClickListener(CxDetailInitializer cxAddInitializer, EditText editText) {
        this.initializer = cxAddInitializer;
        this.startTimeEdit = editText;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.showDateInput(startTimeEdit, true);
    }
}

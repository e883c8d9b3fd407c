/*
 * On click, asks the fragment to show its date input for the end-time field held since
 * construction, passing true as the second argument, the same call StartDateClickListener makes.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class OverDateClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText overTimeEdit;

    OverDateClickListener(CxDetailInitializer cxAddInitializer, EditText editText) {
        this.initializer = cxAddInitializer;
        this.overTimeEdit = editText;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.showDateInput(overTimeEdit, true);
    }
}

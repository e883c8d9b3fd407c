/*
 * On click, asks the fragment to open its past-date picker for the EditText given at construction,
 * which this listener keeps as its only target field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class OverSdTimeClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText overSdTimeEdit;

    OverSdTimeClickListener(CxDetailInitializer cxAddInitializer, EditText editText) {
        this.initializer = cxAddInitializer;
        this.overSdTimeEdit = editText;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.showPastDatePicker(overSdTimeEdit);
    }
}

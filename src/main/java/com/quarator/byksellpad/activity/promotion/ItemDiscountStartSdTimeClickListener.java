/*
 * Sends a click on the given field to the fragment's showPastDatePicker, reached through the
 * CxDetailInitializer. The field is fixed at construction, and the picker itself lives in the
 * fragment.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class ItemDiscountStartSdTimeClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText startSdTimeEdit;

    ItemDiscountStartSdTimeClickListener(CxDetailInitializer cxAddInitializer, EditText editText) {
        this.initializer = cxAddInitializer;
        this.startSdTimeEdit = editText;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.showPastDatePicker(startSdTimeEdit);
    }
}

/*
 * Closes the picker, then writes the owner's selectedItem into the bound field unless it is empty.
 */
package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;

class WheelConfirmListener implements View.OnClickListener {

    final WheelPickerBinder binder;

    WheelConfirmListener(WheelPickerBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if(binder.owner.wheelDialog.isAdded() && binder.owner.wheelDialog != null) {
            binder.owner.wheelDialog.dismiss();
        }

        // selectedItem is "" only when the picker was opened with a null or empty list, and then
        // the field keeps its text.
        if(!TextUtils.isEmpty(binder.owner.selectedItem)) {
            binder.editText.setText(binder.owner.selectedItem);
        }
    }
}

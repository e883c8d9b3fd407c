/*
 * Closes the owner fragment's wheel picker when its cancel button is clicked, leaving the target
 * field and selectedItem unchanged.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class WheelCancelListener implements View.OnClickListener {

    final WheelPickerBinder binder;

    WheelCancelListener(WheelPickerBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if(binder.owner.wheelDialog.isAdded() && binder.owner.wheelDialog != null) {
            binder.owner.wheelDialog.dismiss();
        }
    }
}

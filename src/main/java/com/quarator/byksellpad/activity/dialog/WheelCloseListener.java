/*
 * Closes the owner fragment's wheel picker from its close icon; the target field keeps its text.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class WheelCloseListener implements View.OnClickListener {

    final WheelPickerBinder binder;

    WheelCloseListener(WheelPickerBinder binder) {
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

/*
 * Dismisses the wheel-picker dialog from its close icon when the dialog is attached. The target
 * field and the stored selectedValue are left untouched.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

/**
 * 来源: StaffPickerListener
 */
class WheelCloseClickListener implements View.OnClickListener {
    final StaffPickerListener staffPicker;


    WheelCloseClickListener(StaffPickerListener staffPicker) {
        this.staffPicker = staffPicker;
    }

    @Override
    public void onClick(View v) {
        if (staffPicker.fragment.wheelDialog.isAdded() && staffPicker.fragment.wheelDialog != null) {
            staffPicker.fragment.wheelDialog.dismiss();
        }
    }
}

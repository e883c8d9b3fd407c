/*
 * Closes the wheel-picker dialog from its finish button without writing anything to the target
 * field, so the stored selection is not applied.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

/**
 * 来源: StaffPickerListener
 */
class WheelFinishClickListener implements View.OnClickListener {
    final StaffPickerListener staffPicker;


    WheelFinishClickListener(StaffPickerListener staffPicker) {
        this.staffPicker = staffPicker;
    }

    @Override
    public void onClick(View v) {
        if (staffPicker.fragment.wheelDialog.isAdded() && staffPicker.fragment.wheelDialog != null) {
            staffPicker.fragment.wheelDialog.dismiss();
        }
    }
}

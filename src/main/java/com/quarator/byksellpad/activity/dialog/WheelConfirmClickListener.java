/*
 * Confirms the wheel picker: it closes the dialog if it is attached, then writes the fragment's
 * last selected value into the target field.
 */
package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;

/**
 * 来源: StaffPickerListener
 */
class WheelConfirmClickListener implements View.OnClickListener {
    final StaffPickerListener staffPicker;


    WheelConfirmClickListener(StaffPickerListener staffPicker) {
        this.staffPicker = staffPicker;
    }

    @Override
    public void onClick(View v) {
        if (staffPicker.fragment.wheelDialog.isAdded() && staffPicker.fragment.wheelDialog != null) {
            staffPicker.fragment.wheelDialog.dismiss();
        }

        // A null or empty selectedValue leaves the field's existing text unchanged.
        if (!TextUtils.isEmpty(staffPicker.fragment.selectedValue)) {
            staffPicker.edtx.setText(staffPicker.fragment.selectedValue);
        }

    }
}

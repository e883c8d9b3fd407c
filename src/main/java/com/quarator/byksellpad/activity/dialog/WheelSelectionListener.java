/*
 * Records each item the wheel reports as selected in the fragment's selectedValue, overwriting the
 * previous one. The index is ignored, and the confirm button reads the value later.
 */
package com.quarator.byksellpad.activity.dialog;

import com.quarator.byksellpad.util.view.GonWheelView;

/**
 * 来源: StaffPickerListener
 */
class WheelSelectionListener extends GonWheelView.WheelViewListener {
    final StaffPickerListener staffPicker;


    WheelSelectionListener(StaffPickerListener staffPicker) {
        this.staffPicker = staffPicker;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        staffPicker.fragment.selectedValue = item;
    }
}

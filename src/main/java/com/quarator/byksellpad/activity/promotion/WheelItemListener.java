/*
 * Each time the wheel reports a selection, copies the chosen string into the ReportFragment's
 * selectedOption. The index is ignored.
 */
package com.quarator.byksellpad.activity.promotion;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelItemListener extends GonWheelView.WheelViewListener {
    final SupplierPickerBinder binder;

    WheelItemListener(SupplierPickerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onSelected(int index, String s) {
        binder.reportFragment.selectedOption = s;
    }
}

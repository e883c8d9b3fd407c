/*
 * Stores each wheel selection in the fragment's selectedValue, which AddSupplierClickListener
 * later copies into the target field; the index is ignored.
 */
package com.quarator.byksellpad.activity.promotion;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelItemSelectListener extends GonWheelView.WheelViewListener {
    final SupplierPickerViewHandler handler;

    WheelItemSelectListener(SupplierPickerViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSelected(int idx, String value) {
        handler.fragment.selectedValue = value;
    }
}

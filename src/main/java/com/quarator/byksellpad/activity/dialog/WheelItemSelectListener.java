/*
 * Stores each item the wheel reports as selected in owner.selectedItem, which WheelConfirmListener
 * later copies to the field; the index is not used.
 */
package com.quarator.byksellpad.activity.dialog;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelItemSelectListener extends GonWheelView.WheelViewListener {

    final WheelPickerBinder binder;

    WheelItemSelectListener(WheelPickerBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        binder.owner.selectedItem = item;
    }
}

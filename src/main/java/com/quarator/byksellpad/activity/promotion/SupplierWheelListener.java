/*
 * Stores each selection the wheel reports in the fragment's wheelValue, where the picker's add
 * button reads it when filling the target field.
 */
package com.quarator.byksellpad.activity.promotion;

import com.quarator.byksellpad.util.view.GonWheelView;

class SupplierWheelListener extends GonWheelView.WheelViewListener {
    final SupplierDialogBinder binder;

    SupplierWheelListener(SupplierDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onSelected(int position, String item) {
        binder.fragment.wheelValue = item;
    }
}

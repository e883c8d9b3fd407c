/*
 * Close icon of the wheel picker dialog: dismisses the fragment's wheelDialog when it is added and
 * leaves the target EditText unchanged.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class PickerCloseClickListener implements View.OnClickListener {
    final SupplierPickerViewHandler handler;

    PickerCloseClickListener(SupplierPickerViewHandler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        if (handler.fragment.wheelDialog.isAdded() && handler.fragment.wheelDialog != null) {
            handler.fragment.wheelDialog.dismiss();
        }
    }
}

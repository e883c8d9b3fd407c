/*
 * Finish button of the wheel picker dialog: it only dismisses wheelDialog, so the wheel's current
 * selection is not copied into the target field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class PickerFinishClickListener implements View.OnClickListener {
    final SupplierPickerViewHandler handler;

    PickerFinishClickListener(SupplierPickerViewHandler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        if (handler.fragment.wheelDialog.isAdded() && handler.fragment.wheelDialog != null) {
            handler.fragment.wheelDialog.dismiss();
        }
    }
}

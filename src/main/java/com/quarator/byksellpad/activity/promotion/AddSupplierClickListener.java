/*
 * Confirm button of the wheel picker dialog: it dismisses the fragment's wheelDialog when it is
 * added, then writes the fragment's last wheel selection into the handler's target EditText.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

class AddSupplierClickListener implements View.OnClickListener {
    final SupplierPickerViewHandler handler;

    AddSupplierClickListener(SupplierPickerViewHandler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        if (handler.fragment.wheelDialog.isAdded() && handler.fragment.wheelDialog != null) {
            handler.fragment.wheelDialog.dismiss();
        }
        // selectedValue is set by WheelItemSelectListener; when it is empty or null, the field
        // keeps its previous text.
        if (!TextUtils.isEmpty(handler.fragment.selectedValue)) {
            handler.editText.setText(handler.fragment.selectedValue);
        }
    }
}

/*
 * Confirms the wheel picker. It dismisses the fragment's wheel dialog if that dialog is added,
 * then copies the last selected wheelValue into the target field; an empty value leaves the field
 * unchanged.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

class SupplierAddListener implements View.OnClickListener {
    final SupplierDialogBinder binder;

    SupplierAddListener(SupplierDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (binder.fragment.wheelDialog.isAdded() && binder.fragment.wheelDialog != null) {
            binder.fragment.wheelDialog.dismiss();
        }
        if (!TextUtils.isEmpty(binder.fragment.wheelValue)) {
            binder.editText.setText(binder.fragment.wheelValue);
        }
    }
}

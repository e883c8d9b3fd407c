/*
 * Handles the finish button of the wheel picker by dismissing the fragment's wheel dialog when it
 * is added; unlike the add button, it leaves the target field untouched.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class SupplierDialogFinishListener implements View.OnClickListener {
    final SupplierDialogBinder binder;

    SupplierDialogFinishListener(SupplierDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (binder.fragment.wheelDialog.isAdded() && binder.fragment.wheelDialog != null) {
            binder.fragment.wheelDialog.dismiss();
        }
    }
}

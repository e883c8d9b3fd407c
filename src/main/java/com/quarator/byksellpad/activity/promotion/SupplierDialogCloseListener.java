package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Does not copy wheelValue into the field; only the add button does that.
 */
class SupplierDialogCloseListener implements View.OnClickListener {
    final SupplierDialogBinder binder;

    SupplierDialogCloseListener(SupplierDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (binder.fragment.wheelDialog.isAdded() && binder.fragment.wheelDialog != null) {
            binder.fragment.wheelDialog.dismiss();
        }
    }
}

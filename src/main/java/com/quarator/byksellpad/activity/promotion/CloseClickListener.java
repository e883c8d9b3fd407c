/*
 * When the close icon is tapped, dismisses the binder's ReportFragment picker dialog, but only
 * while that dialog is currently added.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SupplierPickerBinder binder;

    CloseClickListener(SupplierPickerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.reportFragment.optionDialog.isAdded() && binder.reportFragment.optionDialog != null) {
            binder.reportFragment.optionDialog.dismiss();
        }
    }
}

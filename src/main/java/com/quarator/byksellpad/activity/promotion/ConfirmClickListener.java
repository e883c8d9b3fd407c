/*
 * When the finish button is tapped, dismisses the picker dialog; the chosen value is already in
 * selectedOption, written by WheelItemListener.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final SupplierPickerBinder binder;

    ConfirmClickListener(SupplierPickerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.reportFragment.optionDialog.isAdded() && binder.reportFragment.optionDialog != null) {
            binder.reportFragment.optionDialog.dismiss();
        }
    }
}

/*
 * On click, dismisses the report fragment's option dialog. When selectedOption is not empty, it
 * also writes that value into the binder's field and reloads the report for the dates in the start
 * and end time fields.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

class ReportAddSupplierClickListener implements View.OnClickListener {
    final SupplierPickerBinder binder;

    ReportAddSupplierClickListener(SupplierPickerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.reportFragment.optionDialog.isAdded() && binder.reportFragment.optionDialog != null) {
            binder.reportFragment.optionDialog.dismiss();
        }

        // An empty selection leaves the field and the report unchanged.
        if (!TextUtils.isEmpty(binder.reportFragment.selectedOption)) {
            binder.edtx.setText(binder.reportFragment.selectedOption);
            binder.reportFragment.loadReport(binder.reportFragment.startTimeText.getText().toString(), binder.reportFragment.endTimeText.getText().toString(), true, false);
        }
    }
}

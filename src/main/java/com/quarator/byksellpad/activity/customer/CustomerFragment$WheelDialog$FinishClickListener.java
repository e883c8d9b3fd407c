package com.quarator.byksellpad.activity.customer;

import android.view.View;

class CustomerFragment$WheelDialog$FinishClickListener implements View.OnClickListener
{
    final CustomerFragment$WheelDialog dialog;

    CustomerFragment$WheelDialog$FinishClickListener(final CustomerFragment$WheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        if (dialog.customerFragment.wheelDialog.isAdded() && dialog.customerFragment.wheelDialog != null) {
            dialog.customerFragment.wheelDialog.dismiss();
        }
    }
}

package com.quarator.byksellpad.activity.customer;

import android.text.TextUtils;
import android.view.View;

class CustomerFragment$WheelDialog$AddSupplierClickListener implements View.OnClickListener
{
    final CustomerFragment$WheelDialog dialog;

    CustomerFragment$WheelDialog$AddSupplierClickListener(final CustomerFragment$WheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (this.dialog.customerFragment.wheelDialog.isAdded() && this.dialog.customerFragment.wheelDialog != null) {
            this.dialog.customerFragment.wheelDialog.dismiss();
        }

        if (!TextUtils.isEmpty((CharSequence)this.dialog.customerFragment.selectedStatusText)) {
            this.dialog.edtx.setText((CharSequence)this.dialog.customerFragment.selectedStatusText);
        }
    }
}

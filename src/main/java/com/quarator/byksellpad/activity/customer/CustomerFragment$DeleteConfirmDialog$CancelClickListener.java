package com.quarator.byksellpad.activity.customer;

import android.view.View;

class CustomerFragment$DeleteConfirmDialog$CancelClickListener implements View.OnClickListener
{
    final CustomerFragment$DeleteConfirmDialog dialog;

    CustomerFragment$DeleteConfirmDialog$CancelClickListener(final CustomerFragment$DeleteConfirmDialog customerFragment$DeleteConfirmDialog) {
        dialog = customerFragment$DeleteConfirmDialog;
    }
    @Override
    public void onClick(final View view) {
        if (dialog.customerFragment.deleteDialog != null && dialog.customerFragment.deleteDialog.isAdded()) {
            dialog.customerFragment.deleteDialog.dismiss();
            dialog.customerFragment.deleteDialog = null;
        }
    }
}

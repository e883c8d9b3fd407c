package com.quarator.byksellpad.activity.customer;

import android.view.View;

class CustomerFragment$CategoryDialog$DialogCloseListener implements View.OnClickListener
{
    final CustomerFragment$CategoryDialog dialog;

    CustomerFragment$CategoryDialog$DialogCloseListener(final CustomerFragment$CategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        if (dialog.customerFragment.categoryEditDialog != null && dialog.customerFragment.categoryEditDialog.isAdded()) {
            dialog.customerFragment.categoryEditDialog.dismiss();
            dialog.customerFragment.categoryEditDialog = null;
        }
    }
}

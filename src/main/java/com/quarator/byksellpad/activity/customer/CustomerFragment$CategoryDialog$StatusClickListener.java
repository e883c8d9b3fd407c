package com.quarator.byksellpad.activity.customer;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class CustomerFragment$CategoryDialog$StatusClickListener implements View.OnClickListener
{
    final CustomerFragment$CategoryDialog dialog;

    final EditText statusEdit;

    CustomerFragment$CategoryDialog$StatusClickListener(final CustomerFragment$CategoryDialog dialog, final EditText statusEdit) {
        this.dialog = dialog;
        this.statusEdit = statusEdit;
    }
    @Override
    public void onClick(final View view) {
        this.dialog.customerFragment.showWheelPicker(DictLists.enableStates, statusEdit, "当前状态");
    }
}

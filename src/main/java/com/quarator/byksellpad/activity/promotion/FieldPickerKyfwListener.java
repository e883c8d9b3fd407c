/*
 * Opens the fragment's wheel picker over DictLists.scopes for tx_kyfw, the field loaded from the
 * rule's useFw and sent back as useFw by the edit and delete listeners.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class FieldPickerKyfwListener implements View.OnClickListener {
    final CategoryDialogBinder binder;
    final EditText tx_kyfw;

    FieldPickerKyfwListener(CategoryDialogBinder binder, EditText tx_kyfw) {
        this.binder = binder;
        this.tx_kyfw = tx_kyfw;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.scopes, tx_kyfw, "请选择");
    }
}

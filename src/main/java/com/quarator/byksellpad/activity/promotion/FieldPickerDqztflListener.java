/*
 * When tapped, opens the fragment's wheel picker for the state field, offering
 * DictLists.enableStates under the title 当前状态; the binder is kept only to reach the fragment.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class FieldPickerDqztflListener implements View.OnClickListener {
    final CategoryDialogBinder binder;
    final EditText tx_dqztfl;

    FieldPickerDqztflListener(CategoryDialogBinder binder, EditText tx_dqztfl) {
        this.binder = binder;
        this.tx_dqztfl = tx_dqztfl;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
    }
}

/*
 * Opens the fragment's wheel picker over DictLists.discountModes for tx_jffs, the field the binder
 * fills from the rule's jfWay and the request listeners send back as jfWay.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class FieldPickerJffsListener implements View.OnClickListener {
    final CategoryDialogBinder binder;
    final EditText tx_jffs;

    FieldPickerJffsListener(CategoryDialogBinder binder, EditText tx_jffs) {
        this.binder = binder;
        this.tx_jffs = tx_jffs;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.discountModes, tx_jffs, "请选择");
    }
}

/*
 * Opens the fragment's wheel picker over DictLists.priceTypesArchive for tx_hyjg, the field the
 * binder fills from the rule's priceWay and the edit and delete listeners send back as priceWay.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class FieldPickerHyjgListener implements View.OnClickListener {
    final CategoryDialogBinder binder;
    final EditText tx_hyjg;

    FieldPickerHyjgListener(CategoryDialogBinder binder, EditText tx_hyjg) {
        this.binder = binder;
        this.tx_hyjg = tx_hyjg;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.priceTypesArchive, tx_hyjg, "请选择");
    }
}

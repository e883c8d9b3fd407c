/*
 * Opens the fragment's wheel picker over DictLists.usageTypes on click, passing the EditText held
 * since construction as the target field and the same fixed prompt string the status chooser uses.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class ChooseTypeClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText typeEdit;

    ChooseTypeClickListener(CxDetailInitializer cxAddInitializer, EditText editText) {
        this.initializer = cxAddInitializer;
        this.typeEdit = editText;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.showWheelPicker(DictLists.usageTypes, typeEdit, "请选择");
    }
}

/*
 * Shows a wheel picker of DictLists.usageTypes on click, using 请选择 as its prompt. The target field
 * arrives as scopeEdit and is kept as typeEdit.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class TypePickerListener implements View.OnClickListener {

    final QueryDetailInit queryInit;
    final EditText typeEdit;

    TypePickerListener(QueryDetailInit queryInit, EditText scopeEdit) {
        this.queryInit = queryInit;
        this.typeEdit = scopeEdit;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.showWheelPicker(DictLists.usageTypes, typeEdit, "请选择");
    }
}

/*
 * Shows a wheel picker of DictLists.promotionStatuses on click, using 请选择 as its prompt text. The
 * picker targets the status field that was given at construction.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class StatusPickerListener implements View.OnClickListener {

    final QueryDetailInit queryInit;
    final EditText statusEdit;

    StatusPickerListener(QueryDetailInit queryInit, EditText statusEdit) {
        this.queryInit = queryInit;
        this.statusEdit = statusEdit;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.showWheelPicker(DictLists.promotionStatuses, statusEdit, "请选择");
    }
}

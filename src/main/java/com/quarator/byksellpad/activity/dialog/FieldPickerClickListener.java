/*
 * When the state field is tapped, opens the fragment's wheel picker over the enable-state list
 * from DictLists, passing the field as the target and the current-state title.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

/**
 * 来源: CategoryDetailListener
 */
class FieldPickerClickListener implements View.OnClickListener {
    final CategoryDetailListener detailListener;
    final EditText stateEdit;


    FieldPickerClickListener(CategoryDetailListener detailListener, EditText stateEdit) {
        this.detailListener = detailListener;
        this.stateEdit = stateEdit;
    }

    @Override
    public void onClick(View v) {
        detailListener.fragment.showWheelPicker(DictLists.enableStates, stateEdit, "当前状态");
    }
}

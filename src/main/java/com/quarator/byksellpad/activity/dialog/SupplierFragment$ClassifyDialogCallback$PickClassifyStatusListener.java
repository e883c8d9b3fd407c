package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class PickClassifyStatusListener implements View.OnClickListener {
    final ClassifyDialogCallback callback;
    final EditText statusEdit;

    PickClassifyStatusListener(ClassifyDialogCallback callback, EditText statusEdit) {
        this.callback = callback;
        this.statusEdit = statusEdit;
    }

    @Override
    public void onClick(View v) {
        this.callback.fragment.showWheelDialog(DictLists.enableStates,this.statusEdit, "当前状态");
    }
}

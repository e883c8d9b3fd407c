package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class CloseClassifyDialogListener implements View.OnClickListener {
    final ClassifyDialogCallback callback;

    CloseClassifyDialogListener(ClassifyDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(this.callback.fragment.editClassDialog != null && this.callback.fragment.editClassDialog.isAdded()) {
            this.callback.fragment.editClassDialog.dismiss();
            this.callback.fragment.editClassDialog = null;
        }

    }
}

package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {
    final DeleteConfirmDialogCallback callback;

    CancelDeleteListener(DeleteConfirmDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(this.callback.fragment.deleteDialog != null && this.callback.fragment.deleteDialog.isAdded()) {
            this.callback.fragment.deleteDialog.dismiss();
            this.callback.fragment.deleteDialog = null;
        }

    }
}

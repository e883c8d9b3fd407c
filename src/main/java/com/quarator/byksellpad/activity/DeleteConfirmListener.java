package com.quarator.byksellpad.activity;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final DeleteConfirmCallback owner;

    DeleteConfirmListener(DeleteConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // deleteOrder is called before the dismiss, so the dialog is still showing while that call
        // runs; the reference is nulled afterwards.
        owner.activity.deleteOrder(owner.dhId, true);
        if (owner.activity.deleteDialog != null && owner.activity.deleteDialog.isShowing()) {
            owner.activity.deleteDialog.dismiss();
            owner.activity.deleteDialog=null;
        }
    }
}

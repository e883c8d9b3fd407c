package com.quarator.byksellpad.activity;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final DeleteConfirmCallback owner;

    DeleteConfirmListener(DeleteConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // deleteBill is called before the dismiss, so the dialog is still showing while that call
        // runs; the reference is nulled afterwards.
        owner.activity.deleteBill(owner.dhId, true);
        if (owner.activity.deleteDialog != null && owner.activity.deleteDialog.isAdded()) {
            owner.activity.deleteDialog.dismiss();
            owner.activity.deleteDialog=null;
        }
    }
}

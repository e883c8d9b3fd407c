/*
 * Click handler for the delete dialog's cancel button. It dismisses the activity's shared
 * deleteDialog only while that dialog is attached, then clears the reference, and does nothing
 * else.
 */
package com.quarator.byksellpad.activity;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    final DeleteConfirmCallback owner;

    DeleteCancelListener(DeleteConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.deleteDialog != null && owner.activity.deleteDialog.isAdded()) {
            owner.activity.deleteDialog.dismiss();
            owner.activity.deleteDialog=null;
        }
    }
}

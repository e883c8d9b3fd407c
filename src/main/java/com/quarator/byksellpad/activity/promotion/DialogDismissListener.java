/*
 * Closes the fragment's delete dialog, reached through a VipDeleteDialog. It dismisses only when
 * the dialog is present and added, then clears the reference so later checks find none.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final VipDeleteDialog dialog;

    DialogDismissListener(VipDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.fragment.deleteDialog != null && dialog.fragment.deleteDialog.isAdded()) {
            dialog.fragment.deleteDialog.dismiss();
            dialog.fragment.deleteDialog = null;
        }
    }
}

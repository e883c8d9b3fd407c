/*
 * Confirm button of the baud-rate dialog: copies the rate last tapped in the list into the target
 * label, then dismisses the dialog.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.text.TextUtils;
import android.view.View;

class BaudConfirmListener implements View.OnClickListener {
    final BaudDialogBinder binder;

    BaudConfirmListener(BaudDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        // An empty selection means no row was tapped, so the label keeps its current rate.
        if (!TextUtils.isEmpty(this.binder.selectedBaud)) {
            this.binder.baudView.setText(this.binder.selectedBaud);
        }
        if (this.binder.fragment.baudDialog != null) {
            this.binder.fragment.baudDialog.dismiss();
        }
    }
}

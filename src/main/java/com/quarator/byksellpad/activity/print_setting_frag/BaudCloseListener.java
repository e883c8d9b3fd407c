/*
 * Closes the baud-rate dialog from its close icon, then clears the fragment's baudDialog field so
 * showBaudDialog's guard lets the next tap build a new dialog.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

class BaudCloseListener implements View.OnClickListener {
    final BaudDialogBinder binder;

    BaudCloseListener(BaudDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (this.binder.fragment.baudDialog != null) {
            this.binder.fragment.baudDialog.dismiss();
            this.binder.fragment.baudDialog = null;
        }
    }
}

/*
 * Close icon of the port dialog: dismisses it and clears portDialog so showPortDialog's guard
 * allows a new dialog. The label stays as it was.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

class PortCloseListener implements View.OnClickListener {
    final PortDialogBinder binder;

    PortCloseListener(PortDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (this.binder.fragment.portDialog != null) {
            this.binder.fragment.portDialog.dismiss();
            this.binder.fragment.portDialog = null;
        }
    }
}

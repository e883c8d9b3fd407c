/*
 * Finish button of the wheel dialog: like the close icon, it dismisses the dialog while it is
 * added and writes nothing to the label.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

class WheelFinishListener implements View.OnClickListener {
    final WheelDialogBinder binder;

    WheelFinishListener(WheelDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (this.binder.fragment.wheelDialog.isAdded() && this.binder.fragment.wheelDialog != null) {
            this.binder.fragment.wheelDialog.dismiss();
        }
    }
}

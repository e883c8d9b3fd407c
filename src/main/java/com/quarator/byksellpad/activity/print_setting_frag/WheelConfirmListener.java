/*
 * Confirm button of the wheel dialog: dismisses the dialog, then writes the fragment's pending
 * selectvalue into the target label.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.text.TextUtils;
import android.view.View;

class WheelConfirmListener implements View.OnClickListener {
    final WheelDialogBinder binder;

    WheelConfirmListener(WheelDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (this.binder.fragment.wheelDialog.isAdded() && this.binder.fragment.wheelDialog != null) {
            this.binder.fragment.wheelDialog.dismiss();
        }
        // Empty only when the list was null or empty, and then the label is left as it is.
        if (!TextUtils.isEmpty(this.binder.fragment.selectvalue)) {
            this.binder.targetView.setText(this.binder.fragment.selectvalue);
        }
    }
}

/*
 * Dismisses the wheel dialog from its close icon without copying the selection to the target view.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class WheelDismissClickListener implements View.OnClickListener {
    final WheelDialogCallback callback;

    WheelDismissClickListener(WheelDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.fragment.wheelDialog.isAdded() && callback.fragment.wheelDialog != null) {
            callback.fragment.wheelDialog.dismiss();
        }
    }
}

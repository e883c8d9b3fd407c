/*
 * Closes the wheel dialog when its finish button is clicked and leaves the target TextView
 * unchanged.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class BulkWheelFinishListener implements View.OnClickListener {
    final WheelDialogCallback callback;

    BulkWheelFinishListener(WheelDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.fragment.wheelDialog.isAdded() && callback.fragment.wheelDialog != null) {
            callback.fragment.wheelDialog.dismiss();
        }
    }
}

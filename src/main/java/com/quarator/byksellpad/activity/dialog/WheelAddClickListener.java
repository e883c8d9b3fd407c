/*
 * Confirms the wheel choice: dismisses the wheel dialog, then copies fragment.selectedWheelItem
 * into the callback's TextView unless it is empty, as it is for an empty list.
 */
package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;

class WheelAddClickListener implements View.OnClickListener {
    final WheelDialogCallback callback;

    WheelAddClickListener(WheelDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.fragment.wheelDialog.isAdded() && callback.fragment.wheelDialog != null) {
            callback.fragment.wheelDialog.dismiss();
        }

        if (!TextUtils.isEmpty(callback.fragment.selectedWheelItem)) {
            callback.edtx.setText(callback.fragment.selectedWheelItem);
        }
    }
}

/*
 * Handles the finish button of the wheel-picker dialog: it only dismisses selectDialog when
 * attached, so, unlike the add button, it writes no selection into the field.
 */
package com.quarator.byksellpad.activity;

import android.view.View;

class WheelPickerFinishListener implements View.OnClickListener {
    final WheelPickerCallback owner;

    WheelPickerFinishListener(WheelPickerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.selectDialog.isAdded() && owner.activity.selectDialog != null) {
            owner.activity.selectDialog.dismiss();
        }
    }
}

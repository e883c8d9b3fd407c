/*
 * Handles the close icon of the wheel-picker dialog by dismissing the activity's selectDialog when
 * attached, without touching the chosen value or the target field.
 */
package com.quarator.byksellpad.activity;

import android.view.View;

class WheelPickerCloseListener implements View.OnClickListener {
    final WheelPickerCallback owner;

    WheelPickerCloseListener(WheelPickerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.selectDialog.isAdded() && owner.activity.selectDialog != null) {
            owner.activity.selectDialog.dismiss();
        }
    }
}

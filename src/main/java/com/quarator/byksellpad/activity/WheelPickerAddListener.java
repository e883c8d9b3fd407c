/*
 * Handles the wheel picker's add button. It dismisses the activity's selectDialog when attached,
 * then copies the last wheel selection into the callback's target field.
 */
package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;

class WheelPickerAddListener implements View.OnClickListener {
    final WheelPickerCallback owner;

    WheelPickerAddListener(WheelPickerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.selectDialog.isAdded() && owner.activity.selectDialog != null) {
            owner.activity.selectDialog.dismiss();
        }
        // An empty or null selectedValue leaves the field's current text unchanged.
        if (!TextUtils.isEmpty(owner.activity.selectedValue)) {
            owner.edtx.setText(owner.activity.selectedValue);
        }
    }
}

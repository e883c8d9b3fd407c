/*
 * Tapping opens the fragment's past-date picker aimed at startSdTimeEdit, the same
 * showPastDatePicker call OverSdClickListener makes for its own field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartSdClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText startSdTimeEdit;

    StartSdClickListener(PromotionPanel panel, EditText startSdTimeEdit) {
        this.panel = panel;
        this.startSdTimeEdit = startSdTimeEdit;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.showPastDatePicker(startSdTimeEdit);
    }
}

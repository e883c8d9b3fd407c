/*
 * Sends a click on the start-time field to the fragment's showDateInput with that field and true.
 * This is the same call the end-time listener makes for its own field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class PackageStartTimeClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText startTimeEdit;

    PackageStartTimeClickListener(PromotionPanel panel, EditText startTimeEdit) {
        this.panel = panel;
        this.startTimeEdit = startTimeEdit;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.showDateInput(startTimeEdit, true);
    }
}

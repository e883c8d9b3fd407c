/*
 * Sends a click on the end-time field to the fragment's showDateInput with that field and true.
 * This is the same call the start-time listener makes for its own field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class PackageOverTimeClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText overTimeEdit;

    PackageOverTimeClickListener(PromotionPanel panel, EditText overTimeEdit) {
        this.panel = panel;
        this.overTimeEdit = overTimeEdit;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.showDateInput(overTimeEdit, true);
    }
}

/*
 * Tapping opens the fragment's past-date picker aimed at overSdEdit; the panel is held only to
 * reach that fragment.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class OverSdClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText overSdEdit;

    OverSdClickListener(PromotionPanel panel, EditText overSdEdit) {
        this.panel = panel;
        this.overSdEdit = overSdEdit;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.showPastDatePicker(overSdEdit);
    }
}

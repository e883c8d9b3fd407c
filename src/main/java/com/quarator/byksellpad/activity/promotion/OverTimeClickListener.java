/*
 * Opens the fragment's showDateInput for the promotion's end date field with the flag true, the
 * same call StartTimeClickListener makes for the start field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class OverTimeClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    final EditText overTimeInput;

    OverTimeClickListener(PromotionFormViewHandler handler, EditText overTimeInput) {
        this.handler = handler;
        this.overTimeInput = overTimeInput;
    }

    public void onClick(View view) {
        handler.fragment.showDateInput(overTimeInput, true);
    }
}

/*
 * Opens the fragment's showDateInput for the promotion's start date field with the flag true, the
 * same call OverTimeClickListener makes for the end field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartTimeClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    final EditText startTimeInput;

    StartTimeClickListener(PromotionFormViewHandler handler, EditText startTimeInput) {
        this.handler = handler;
        this.startTimeInput = startTimeInput;
    }

    public void onClick(View view) {
        handler.fragment.showDateInput(startTimeInput, true);
    }
}

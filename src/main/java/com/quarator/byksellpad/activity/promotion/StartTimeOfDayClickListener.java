/*
 * Opens the fragment's showPastDatePicker for the form's start-of-day time field, passing that
 * EditText as the target; EndTimeOfDayClickListener makes the same call for the end-of-day field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartTimeOfDayClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    final EditText startTimeOfDayInput;

    StartTimeOfDayClickListener(PromotionFormViewHandler handler, EditText startTimeOfDayInput) {
        this.handler = handler;
        this.startTimeOfDayInput = startTimeOfDayInput;
    }

    public void onClick(View view) {
        handler.fragment.showPastDatePicker(startTimeOfDayInput);
    }
}

/*
 * Opens the fragment's showPastDatePicker for the form's end-of-day time field, passing that
 * EditText as the target; StartTimeOfDayClickListener makes the same call for the start-of-day
 * field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class EndTimeOfDayClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    final EditText endTimeOfDayInput;

    EndTimeOfDayClickListener(PromotionFormViewHandler handler, EditText endTimeOfDayInput) {
        this.handler = handler;
        this.endTimeOfDayInput = endTimeOfDayInput;
    }

    public void onClick(View view) {
        handler.fragment.showPastDatePicker(endTimeOfDayInput);
    }
}

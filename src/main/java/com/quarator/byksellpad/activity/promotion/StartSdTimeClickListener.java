/*
 * Click handler that passes its fixed tx_startSd_time field to the fragment's showPastDatePicker,
 * reaching the fragment through the PromotionFormBinder supplied at construction.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartSdTimeClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText tx_startSd_time;

    StartSdTimeClickListener(PromotionFormBinder binder, EditText tx_startSd_time) {
        this.binder = binder;
        this.tx_startSd_time = tx_startSd_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(tx_startSd_time);
    }
}

/*
 * Sends a click on the start-time field to the fragment's showDateInput with that field and the
 * flag true. The date entry itself is done by the fragment.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class FullReductionStartTimeClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText tx_start_time;

    FullReductionStartTimeClickListener(PromotionFormBinder binder, EditText tx_start_time) {
        this.binder = binder;
        this.tx_start_time = tx_start_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showDateInput(tx_start_time, true);
    }
}

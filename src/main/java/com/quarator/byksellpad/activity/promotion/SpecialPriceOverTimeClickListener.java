/*
 * Sends a click on the end-time field to the fragment's showDateInput with that field and true.
 * The date entry itself is done by the fragment.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class SpecialPriceOverTimeClickListener implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText tx_over_time;

    SpecialPriceOverTimeClickListener(CxFormBinder binder, EditText tx_over_time) {
        this.binder = binder;
        this.tx_over_time = tx_over_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showDateInput(tx_over_time, true);
    }
}

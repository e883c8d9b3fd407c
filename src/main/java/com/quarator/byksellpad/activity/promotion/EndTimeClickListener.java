/*
 * Click handler that calls the fragment's showDateInput with its fixed tx_over_time field and
 * true, reaching the fragment through the PromotionFormBinder supplied at construction.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class EndTimeClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText tx_over_time;

    EndTimeClickListener(PromotionFormBinder binder, EditText tx_over_time) {
        this.binder = binder;
        this.tx_over_time = tx_over_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showDateInput(tx_over_time, true);
    }
}

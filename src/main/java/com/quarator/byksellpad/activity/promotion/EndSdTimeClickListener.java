/*
 * Click handler that passes its fixed tx_overSd_time field to the fragment's showPastDatePicker,
 * reaching the fragment through the PromotionFormBinder supplied at construction.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class EndSdTimeClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText tx_overSd_time;

    EndSdTimeClickListener(PromotionFormBinder binder, EditText tx_overSd_time) {
        this.binder = binder;
        this.tx_overSd_time = tx_overSd_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(tx_overSd_time);
    }
}

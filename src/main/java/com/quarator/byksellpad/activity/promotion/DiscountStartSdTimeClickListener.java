/*
 * Click handler that passes its fixed tx_startSd_time field to the fragment's showPastDatePicker,
 * reaching the fragment through the PromotionDialogInitializer supplied at construction, so each
 * instance serves one field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class DiscountStartSdTimeClickListener implements View.OnClickListener {
    final PromotionDialogInitializer binder;
    final EditText tx_startSd_time;

    DiscountStartSdTimeClickListener(PromotionDialogInitializer binder, EditText tx_startSd_time) {
        this.binder = binder;
        this.tx_startSd_time = tx_startSd_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(tx_startSd_time);
    }
}

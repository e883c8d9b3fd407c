/*
 * Click handler that passes its one fixed EditText to the fragment's showPastDatePicker, reaching
 * the fragment through the PromotionDialogInitializer supplied at construction, so each instance
 * serves one field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class DiscountEndSdTimeClickListener implements View.OnClickListener {
    final PromotionDialogInitializer binder;
    final EditText tx_overSd_time;

    DiscountEndSdTimeClickListener(PromotionDialogInitializer binder, EditText tx_overSd_time) {
        this.binder = binder;
        this.tx_overSd_time = tx_overSd_time;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.showPastDatePicker(tx_overSd_time);
    }
}

/*
 * Opens the fragment's wheel picker over DictLists.promotionStatuses with the title 请选择 for the
 * given field, reaching the fragment through a PromotionFormBinder instead of the form view
 * handler.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class StatusSelectClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText statusInput;

    StatusSelectClickListener(PromotionFormBinder binder, EditText statusInput) {
        this.binder = binder;
        this.statusInput = statusInput;
    }

    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.promotionStatuses, statusInput, "请选择");
    }
}

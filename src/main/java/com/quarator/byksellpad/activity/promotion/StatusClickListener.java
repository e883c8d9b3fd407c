/*
 * Opens the fragment's wheel picker over DictLists.promotionStatuses with the title 请选择, targeting
 * the status field that PromotionFormViewHandler shows only in edit mode.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class StatusClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    final EditText statusInput;

    StatusClickListener(PromotionFormViewHandler handler, EditText statusInput) {
        this.handler = handler;
        this.statusInput = statusInput;
    }

    public void onClick(View view) {
        handler.fragment.showWheelPicker(DictLists.promotionStatuses, statusInput, "请选择");
    }
}

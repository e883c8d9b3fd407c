/*
 * On click, opens the fragment's wheel picker over DictLists.usageTypes for the tx_cxfw field with
 * the title "请选择", reaching the fragment through the PromotionDialogInitializer supplied at
 * construction.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class DiscountScopeClickListener implements View.OnClickListener {
    final PromotionDialogInitializer binder;
    final EditText tx_cxfw;

    DiscountScopeClickListener(PromotionDialogInitializer binder, EditText tx_cxfw) {
        this.binder = binder;
        this.tx_cxfw = tx_cxfw;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.usageTypes, tx_cxfw, "请选择");
    }
}

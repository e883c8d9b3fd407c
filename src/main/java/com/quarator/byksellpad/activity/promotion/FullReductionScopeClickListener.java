/*
 * On click, opens the fragment's wheel picker over the DictLists.usageTypes choices for the scope
 * field tx_cxfw, passing 请选择 as its text. The listener keeps no state beyond the binder and that
 * field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class FullReductionScopeClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText tx_cxfw;

    FullReductionScopeClickListener(PromotionFormBinder binder, EditText tx_cxfw) {
        this.binder = binder;
        this.tx_cxfw = tx_cxfw;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.showWheelPicker(DictLists.usageTypes, tx_cxfw, "请选择");
    }
}

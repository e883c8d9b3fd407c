/*
 * On click, dismisses the fragment's detail dialog only while it exists and is added, then nulls
 * the field so a repeated click does nothing.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class FullReductionCancelClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;

    FullReductionCancelClickListener(PromotionFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.detailDialog != null && binder.fragment.detailDialog.isAdded()) {
            binder.fragment.detailDialog.dismiss();
            binder.fragment.detailDialog = null;
        }
    }
}

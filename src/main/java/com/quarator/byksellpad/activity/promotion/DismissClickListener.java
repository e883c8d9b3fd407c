package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Close-icon handler. It acts only when detailDialog is non-null and isAdded() returns true.
 */
class DismissClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;

    DismissClickListener(PromotionFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.detailDialog != null && binder.fragment.detailDialog.isAdded()) {
            binder.fragment.detailDialog.dismiss();
            // Clearing the field turns a repeated click into a no-op because of the null check.
            binder.fragment.detailDialog = null;
        }
    }
}

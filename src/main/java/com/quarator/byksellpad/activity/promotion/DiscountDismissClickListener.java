package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Discount dialog close icon. It acts only when detailDialog is non-null and isAdded() returns true.
 */
class DiscountDismissClickListener implements View.OnClickListener {
    final PromotionDialogInitializer binder;

    DiscountDismissClickListener(PromotionDialogInitializer binder) {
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

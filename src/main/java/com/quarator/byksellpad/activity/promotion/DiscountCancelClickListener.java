/*
 * Closes the fragment's detail dialog on click, but only when that dialog exists and is added,
 * then clears the fragment's reference so repeated clicks do nothing.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class DiscountCancelClickListener implements View.OnClickListener {
    final PromotionDialogInitializer binder;

    DiscountCancelClickListener(PromotionDialogInitializer binder) {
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

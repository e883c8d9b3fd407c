/*
 * Cancel button of the promotion form dialog: dismisses the fragment's detailDialog when it exists
 * and is attached, then drops the reference.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;

    CancelClickListener(PromotionFormViewHandler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        if (handler.fragment.detailDialog != null && handler.fragment.detailDialog.isAdded()) {
            handler.fragment.detailDialog.dismiss();
            // Clearing the field means a repeated click finds null and does nothing.
            handler.fragment.detailDialog = null;
        }
    }
}

/*
 * Close icon of the promotion form dialog: dismisses the fragment's detailDialog when it exists
 * and is attached, then drops the reference.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;

    CloseDialogClickListener(PromotionFormViewHandler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        if (handler.fragment.detailDialog != null && handler.fragment.detailDialog.isAdded()) {
            handler.fragment.detailDialog.dismiss();
            // Once this is null, later clicks skip the dismiss entirely.
            handler.fragment.detailDialog = null;
        }
    }
}

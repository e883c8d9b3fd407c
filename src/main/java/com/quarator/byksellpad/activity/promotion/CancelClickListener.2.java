package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Cancel-button handler with the same guard as the close icon. It also clears detailDialog
 * afterwards.
 */
class CancelClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;

    CancelClickListener(PromotionFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.detailDialog != null && binder.fragment.detailDialog.Z()) {
            binder.fragment.detailDialog.b();
            binder.fragment.detailDialog = null;
        }
    }
}

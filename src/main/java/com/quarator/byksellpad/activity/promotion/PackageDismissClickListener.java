/*
 * Does the same as PackageCancelClickListener on the same fragment field. It dismisses the detail
 * dialog only while it exists and is added, then clears it.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class PackageDismissClickListener implements View.OnClickListener {
    final PromotionPanel panel;

    PackageDismissClickListener(PromotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.fragment.detailDialog != null && panel.fragment.detailDialog.isAdded()) {
            panel.fragment.detailDialog.dismiss();
            panel.fragment.detailDialog = null;
        }

    }
}

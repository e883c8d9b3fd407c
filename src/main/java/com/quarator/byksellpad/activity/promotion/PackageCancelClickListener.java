/*
 * On click, dismisses the fragment's detail dialog only while it exists and is added. It then
 * clears the field, so a second click is a no-op.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class PackageCancelClickListener implements View.OnClickListener {
    final PromotionPanel panel;

    PackageCancelClickListener(PromotionPanel panel) {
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

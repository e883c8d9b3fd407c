/*
 * Sets fragment.dialogPageNo back to 1 before calling loadProducts, so the page number it passes
 * as a string is "1" along with the current page size.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PromotionPanel panel;

    RefreshClickListener(PromotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.dialogPageNo = 1;
        panel.fragment.loadProducts(true, "",
                "" + panel.fragment.dialogPageSize,
                "" + panel.fragment.dialogPageNo,
                true, false);
    }
}

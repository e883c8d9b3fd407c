package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Empties the shared item list and calls itemAdapter.notifyDataSetChanged() only when there was something to remove.
 */
class ClearItemsClickListener implements View.OnClickListener {
    final PromotionPanel panel;

    ClearItemsClickListener(PromotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.items.size() > 0) {
            panel.items.clear();
            panel.fragment.itemAdapter.notifyDataSetChanged();
        }
    }
}

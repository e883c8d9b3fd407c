/*
 * Empties the binder's shared item list on click and has the fragment's item adapter redraw; an
 * already empty list is left untouched.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class ClearItemListClickListener implements View.OnClickListener {
    final CxFormBinder binder;

    ClearItemListClickListener(CxFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.items.size() > 0) {
            binder.items.clear();
            binder.fragment.itemAdapter.notifyDataSetChanged();
        }
    }
}

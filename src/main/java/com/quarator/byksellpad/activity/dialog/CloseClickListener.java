/*
 * Closes the detail dialog from its close icon, but only when the fragment still holds it and it
 * is attached; the fragment's reference is then set to null.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

/**
 * 来源: CategoryDetailListener
 */
class CloseClickListener implements View.OnClickListener {
    final CategoryDetailListener detailListener;


    CloseClickListener(CategoryDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onClick(View v) {
        if (detailListener.fragment.detailEditDialog != null && detailListener.fragment.detailEditDialog.isAdded()) {
            detailListener.fragment.detailEditDialog.dismiss();
            detailListener.fragment.detailEditDialog = null;
        }
    }
}

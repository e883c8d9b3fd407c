/*
 * Closes the category edit dialog from its close icon. It dismisses only when the dialog exists
 * and is added, then clears the fragment's reference so later checks find no dialog.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CategoryCloseListener implements View.OnClickListener {
    final CategoryDialogBinder binder;

    CategoryCloseListener(CategoryDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (binder.fragment.vipEditDialog != null && binder.fragment.vipEditDialog.isAdded()) {
            binder.fragment.vipEditDialog.dismiss();
            binder.fragment.vipEditDialog = null;
        }
    }
}

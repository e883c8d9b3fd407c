/*
 * Closes the fragment's detail dialog on click, but only when the dialog exists and is added. It
 * then clears the fragment's reference so later clicks do nothing.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    final QueryDetailInit queryInit;

    DialogCloseListener(QueryDetailInit queryInit) {
        this.queryInit = queryInit;
    }

    @Override
    public void onClick(View view) {
        if (queryInit.fragment.detailDialog != null && queryInit.fragment.detailDialog.isAdded()) {
            queryInit.fragment.detailDialog.dismiss();
            queryInit.fragment.detailDialog = null;
        }
    }
}

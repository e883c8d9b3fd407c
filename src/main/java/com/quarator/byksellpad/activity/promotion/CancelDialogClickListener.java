package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;

    CancelDialogClickListener(CxDetailInitializer cxAddInitializer) {
        this.initializer = cxAddInitializer;
    }

    @Override
    public void onClick(View view) {
        // Uses the same guard as the close button: nothing happens when the dialog is absent or
        // isAdded() is false, and the field is cleared after dismiss().
        if (initializer.fragment.detailDialog != null && initializer.fragment.detailDialog.isAdded()) {
            initializer.fragment.detailDialog.dismiss();
            initializer.fragment.detailDialog = null;
        }
    }
}

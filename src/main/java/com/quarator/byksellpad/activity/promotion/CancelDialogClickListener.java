package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final CxAddInitializer initializer;

    CancelDialogClickListener(CxAddInitializer cxAddInitializer) {
        this.initializer = cxAddInitializer;
    }

    @Override
    public void onClick(View view) {
        // Uses the same guard as the close button: nothing happens when the dialog is absent or
        // Z() is false, and the field is cleared after b().
        if (initializer.fragment.detailDialog != null && initializer.fragment.detailDialog.Z()) {
            initializer.fragment.detailDialog.b();
            initializer.fragment.detailDialog = null;
        }
    }
}

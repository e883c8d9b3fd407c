package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final CxAddInitializer initializer;

    CloseDialogClickListener(CxAddInitializer cxAddInitializer) {
        this.initializer = cxAddInitializer;
    }

    @Override
    public void onClick(View view) {
        // Acts only when a dialog exists and Z() holds. Setting the field to null afterward makes
        // a repeated click do nothing.
        if (initializer.fragment.detailDialog != null && initializer.fragment.detailDialog.Z()) {
            initializer.fragment.detailDialog.b();
            initializer.fragment.detailDialog = null;
        }
    }
}

package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final CxFormBinder binder;

    DismissDialogClickListener(CxFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // Acts only when detailDialog exists and isAdded() holds. The field is nulled after dismiss(), so
        // another tap does nothing.
        if (binder.fragment.detailDialog != null && binder.fragment.detailDialog.isAdded()) {
            binder.fragment.detailDialog.dismiss();
            binder.fragment.detailDialog = null;
        }
    }
}

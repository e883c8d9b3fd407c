package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class ItemDiscountCloseClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;

    ItemDiscountCloseClickListener(CxDetailInitializer cxAddInitializer) {
        this.initializer = cxAddInitializer;
    }

    @Override
    public void onClick(View view) {
        // Acts only when a dialog exists and isAdded() holds. Setting the field to null afterward makes
        // a repeated click do nothing.
        if (initializer.fragment.detailDialog != null && initializer.fragment.detailDialog.isAdded()) {
            initializer.fragment.detailDialog.dismiss();
            initializer.fragment.detailDialog = null;
        }
    }
}

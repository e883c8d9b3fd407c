package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;

class AddSupplierClickListener implements View.OnClickListener {
    final WheelListDialogCallback callback;

    AddSupplierClickListener(WheelListDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(this.callback.fragment.wheelDialog.isAdded() && this.callback.fragment.wheelDialog != null) {
            this.callback.fragment.wheelDialog.dismiss();
        }

        if(!TextUtils.isEmpty(this.callback.fragment.selectedWheelValue)) {
            this.callback.edtx.setText(this.callback.fragment.selectedWheelValue);
        }

    }
}

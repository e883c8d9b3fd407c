package com.quarator.byksellpad.activity.dialog;

import android.view.View;

class FinishWheelDialogListener implements View.OnClickListener {
    final WheelListDialogCallback callback;

    FinishWheelDialogListener(WheelListDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(this.callback.fragment.wheelDialog.isAdded() && this.callback.fragment.wheelDialog != null) {
            this.callback.fragment.wheelDialog.dismiss();
        }

    }
}

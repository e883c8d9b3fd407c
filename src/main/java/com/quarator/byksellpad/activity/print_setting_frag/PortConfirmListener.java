package com.quarator.byksellpad.activity.print_setting_frag;

import android.text.TextUtils;
import android.view.View;

class PortConfirmListener implements View.OnClickListener {
    final PortDialogBinder binder;

    PortConfirmListener(PortDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        // An empty selection keeps the old text.
        if (!TextUtils.isEmpty(this.binder.selectedPort)) {
            this.binder.portView.setText(this.binder.selectedPort);
        }
        // This runs for both the scale and display port fields. close() is called on a reader whose
        // isOpen() is true, but the field itself stays set.
        if (!(this.binder.fragment.serialReader == null || !this.binder.fragment.serialReader.isOpen() || this.binder.fragment.serialReader == null)) {
            this.binder.fragment.serialReader.close();
        }
        if (this.binder.fragment.portDialog != null) {
            this.binder.fragment.portDialog.dismiss();
        }
    }
}

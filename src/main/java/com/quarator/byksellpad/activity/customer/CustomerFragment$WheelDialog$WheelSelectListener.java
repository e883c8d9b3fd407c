package com.quarator.byksellpad.activity.customer;

import com.quarator.byksellpad.util.view.GonWheelView;

class CustomerFragment$WheelDialog$WheelSelectListener extends GonWheelView.WheelViewListener
{
    final CustomerFragment$WheelDialog dialog;

    CustomerFragment$WheelDialog$WheelSelectListener(final CustomerFragment$WheelDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSelected(final int n, final String selectedStatusText) {
        dialog.customerFragment.selectedStatusText = selectedStatusText;
    }
}

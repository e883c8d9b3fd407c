package com.quarator.byksellpad.activity.dialog;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelSelectListener extends GonWheelView.WheelViewListener {
    final WheelListDialogCallback callback;

    WheelSelectListener(WheelListDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        this.callback.fragment.selectedWheelValue = item;
    }
}

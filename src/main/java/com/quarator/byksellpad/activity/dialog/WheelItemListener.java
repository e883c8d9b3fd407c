/*
 * Records each item the wheel lands on in fragment.selectedWheelItem, which WheelAddClickListener
 * later copies.
 */
package com.quarator.byksellpad.activity.dialog;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelItemListener extends GonWheelView.WheelViewListener {

    final WheelDialogCallback callback;

    WheelItemListener(WheelDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        callback.fragment.selectedWheelItem = item;
    }
}

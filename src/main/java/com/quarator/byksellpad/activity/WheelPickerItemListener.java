/*
 * Records each item the wheel reports as selected in the activity's selectedValue, where the add
 * button later reads it; the position is ignored.
 */
package com.quarator.byksellpad.activity;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelPickerItemListener extends GonWheelView.WheelViewListener {
    final WheelPickerCallback owner;

    WheelPickerItemListener(WheelPickerCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String item) {
        owner.activity.selectedValue=item;
    }
}

/*
 * Stores each wheel selection in the fragment's selectvalue, which WheelConfirmListener later
 * copies into the label.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelSelectionListener extends GonWheelView.WheelViewListener {
    final WheelDialogBinder binder;

    WheelSelectionListener(WheelDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        this.binder.fragment.selectvalue = item;
    }
}

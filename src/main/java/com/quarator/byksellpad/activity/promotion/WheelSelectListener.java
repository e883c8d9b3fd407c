/*
 * Stores each wheel selection in the fragment's selectedWheelValue, which WheelConfirmListener
 * writes into the target field on confirm.
 */
package com.quarator.byksellpad.activity.promotion;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelSelectListener extends GonWheelView.WheelViewListener {
  WheelDialogLayout layout;
  WheelSelectListener(WheelDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onSelected(int selectedIndex, String item) {
    layout.fragment.selectedWheelValue = item;
  }
}

package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Runs dismiss() on the wheel without writing anything into editText; wheelDialog is left set.
 */
class WheelCloseListener implements View.OnClickListener {
  WheelDialogLayout layout;
  WheelCloseListener(WheelDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    if (layout.fragment.wheelDialog.isAdded() && layout.fragment.wheelDialog != null) {
      layout.fragment.wheelDialog.dismiss();
    }
  }
}

package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Runs b() on the wheel without writing anything into editText; wheelDialog is left set.
 */
class WheelCloseListener implements View.OnClickListener {
  WheelDialogLayout layout;
  WheelCloseListener(WheelDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    if (layout.fragment.wheelDialog.Z() && layout.fragment.wheelDialog != null) {
      layout.fragment.wheelDialog.b();
    }
  }
}

package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

/**
 * Runs dismiss() on the wheel, then writes selectedWheelValue into editText unless it is empty, so an
 * empty list never blanks the field.
 */
class WheelConfirmListener implements View.OnClickListener {
  WheelDialogLayout layout;

  WheelConfirmListener(WheelDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    if (layout.fragment.wheelDialog.isAdded() && layout.fragment.wheelDialog != null) {
      layout.fragment.wheelDialog.dismiss();
    }
    if (!TextUtils.isEmpty(layout.fragment.selectedWheelValue)) {
      layout.editText.setText(layout.fragment.selectedWheelValue);
    }
  }
}

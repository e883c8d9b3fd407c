package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Opens the class add dialog, then runs dismiss() on the wheel. wheelDialog is not cleared here.
 */
class AddCategoryCloseListener implements View.OnClickListener {
  WheelDialogLayout layout;
  AddCategoryCloseListener(WheelDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    layout.fragment.showAddCategoryDialog();
    if (layout.fragment.wheelDialog.isAdded() && layout.fragment.wheelDialog != null) {
      layout.fragment.wheelDialog.dismiss();
    }
  }
}

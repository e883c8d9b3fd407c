package com.quarator.byksellpad.activity.promotion;

import android.view.View;

/**
 * Cancel button of the delete dialog. It runs dismiss() and clears the field, so the next delete builds
 * a new dialog.
 */
class CancelDeleteListener implements View.OnClickListener {
  DeleteDialogLayout layout;
  CancelDeleteListener(DeleteDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    if (layout.fragment.deleteCardDialog != null && layout.fragment.deleteCardDialog.isAdded()) {
      layout.fragment.deleteCardDialog.dismiss();
      layout.fragment.deleteCardDialog = null;
    }
  }
}

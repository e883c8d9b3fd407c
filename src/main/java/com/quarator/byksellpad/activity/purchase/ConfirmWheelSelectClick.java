/*
 * Confirms the wheel choice by dismissing the wheel dialog if added, then copying the fragment's
 * selectedWheelItem into the binder's target field.
 */
package com.quarator.byksellpad.activity.purchase;

import android.text.TextUtils;
import android.view.View;

class ConfirmWheelSelectClick implements View.OnClickListener {
	final WheelDialogBinder binder;

	@Override
	public void onClick(View view) {
		if (binder.fragment.wheelDialog.isAdded() && binder.fragment.wheelDialog != null) {
			binder.fragment.wheelDialog.dismiss();
		}
		// An empty choice leaves the target field's text unchanged.
		if (!TextUtils.isEmpty(binder.fragment.selectedWheelItem)) {
			binder.edtx.setText(binder.fragment.selectedWheelItem);
		}
	}

	ConfirmWheelSelectClick(WheelDialogBinder dloag) {
		this.binder = dloag;
	}
}

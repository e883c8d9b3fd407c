package com.quarator.byksellpad.activity.purchase;

import android.view.View;

/**
 * Dismisses the wheel dialog and leaves the target text unchanged.
 */
class FinishDialogClick implements View.OnClickListener {
		final WheelDialogBinder binder;
		@Override
		public void onClick(View view) {
			if (binder.fragment.wheelDialog.Z() && binder.fragment.wheelDialog != null) {
				binder.fragment.wheelDialog.b();
			}
		}
		FinishDialogClick(WheelDialogBinder dloag) {
			this.binder = dloag;
		}
	}

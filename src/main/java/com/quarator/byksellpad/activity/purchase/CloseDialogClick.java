/*
 * Closes the account wheel dialog held by the binder's fragment when its close icon is tapped, if
 * that dialog is currently added.
 */
package com.quarator.byksellpad.activity.purchase;

import android.view.View;

class CloseDialogClick implements View.OnClickListener {
		final WheelDialogBinder binder;
		@Override
		public void onClick(View view) {
			if (binder.fragment.wheelDialog.isAdded() && binder.fragment.wheelDialog != null) {
				binder.fragment.wheelDialog.dismiss();
			}
		}
		CloseDialogClick(WheelDialogBinder dloag) {
			this.binder = dloag;
		}
	}

/*
 * Records each wheel selection into the fragment's selectedWheelItem, which
 * ConfirmWheelSelectClick later copies into the target field.
 */
package com.quarator.byksellpad.activity.purchase;

import com.quarator.byksellpad.util.view.GonWheelView;

class WheelChangeListener extends GonWheelView.WheelViewListener {
			final WheelDialogBinder binder;
			@Override
			public void onSelected(int selectedIndex, String item) {binder.fragment.selectedWheelItem = item;}
			WheelChangeListener(WheelDialogBinder dloag) {this.binder = dloag;}
		}

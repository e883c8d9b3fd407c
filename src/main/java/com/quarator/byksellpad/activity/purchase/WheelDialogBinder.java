/*
 * Builds the account wheel dialog body: it sets the title, fills the wheel from dataList and
 * attaches listeners that reach the fragment and target field through this binder.
 */
package com.quarator.byksellpad.activity.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.List;

class WheelDialogBinder implements OnCreateBodyViewListener {
	final SupplierPayableFragment
			fragment; final String title; final List
			dataList; final TextView edtx;
	WheelDialogBinder(SupplierPayableFragment fragment, String title, List dataList, TextView edtx) {this.fragment = fragment;this.title = title;this.dataList = dataList;this.edtx = edtx;}
	@Override
	public void onCreateBodyView(View view) {
		// Needs showAccountWheel to have assigned fragment.wheelDialog, since this dims that
		// dialog's window.
		fragment.setDialogWindow(this.fragment.wheelDialog);
		GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
		TextView title_add = view.findViewById(R.id.title_add);
		title_add.setText(title);
		wheelView.setOffset(2);
		wheelView.setItems(dataList);
		// Starts on the first item, matching the value preset in selectedWheelItem.
		wheelView.setSeletion(0);
		wheelView.setOnWheelViewListener(new WheelChangeListener(this));
		Button but_finish_g = view.findViewById(R.id.but_finish_g);
		Button but_add_gys = view.findViewById(R.id.but_add_gys);
		ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
		// The close icon and finish button only dismiss; the confirm button also writes the
		// choice.
		dlo_add_finsh.setOnClickListener(new CloseDialogClick(this));
		but_finish_g.setOnClickListener(new FinishDialogClick(this));
		but_add_gys.setOnClickListener(new ConfirmWheelSelectClick(this));
	}
}

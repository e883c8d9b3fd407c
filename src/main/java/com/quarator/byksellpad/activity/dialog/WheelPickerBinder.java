/*
 * Builds the wheel picker's body when CircleDialog creates it: it dims the window, fills the wheel
 * with dataList and starts at the first entry. It then hands the shared binder to the selection,
 * close, cancel and confirm listeners, which work on owner.wheelDialog, owner.selectedItem and
 * editText.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.List;

class WheelPickerBinder implements OnCreateBodyViewListener {

    final AccountExpenseFragment owner;
    final String title;
    final List dataList;
    final EditText editText;

    WheelPickerBinder(AccountExpenseFragment owner, String title, List dataList, EditText editText) {
        this.owner = owner;
        this.title = title;
        this.dataList = dataList;
        this.editText = editText;
    }

    @Override
    public void onCreateBodyView(View view) {
        // owner.wheelDialog is the field showWheelPicker assigns from builder.show.
        owner.setupDialogWindow(owner.wheelDialog);
        GonWheelView wv = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);
        wv.setOffset(2);
        wv.setItems(dataList);
        // Starting at index 0 matches showWheelPicker presetting selectedItem to the first entry,
        // so confirming without scrolling writes what the wheel shows.
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelItemSelectListener(this));
        Button cancelButton = view.findViewById(R.id.but_finish_g);
        Button confirmButton = view.findViewById(R.id.but_add_gys);
        ImageView closeIcon = view.findViewById(R.id.dlo_add_finsh);
        closeIcon.setOnClickListener(new WheelCloseListener(this));
        cancelButton.setOnClickListener(new WheelCancelListener(this));
        confirmButton.setOnClickListener(new WheelConfirmListener(this));
    }
}

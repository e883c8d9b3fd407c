/*
 * Fills the body of StoreFragment.wheelDialog: it sets the title, loads dataList onto a
 * GonWheelView at entry 0, and keeps the current pick in the fragment's shared wheelSelected
 * field. The confirm button copies that field into edtx and then dismisses. Close and finish share
 * one listener that only dismisses. Neither path clears the wheelDialog reference.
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

/**
 * Builds StoreFragment's wheel dialog. Close and finish only dismiss it, while the confirm button
 * also writes the selection into edtx.
 */
class WheelDialogBinder implements OnCreateBodyViewListener {
    final StoreFragment fragment;
    final String title;
    final List dataList;
    final EditText edtx;

    WheelDialogBinder(StoreFragment fragment, String title, List dataList, EditText edtx) {
        this.fragment = fragment;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.setupDialogWindow(fragment.wheelDialog);
        GonWheelView wheelView = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);
        wheelView.setOffset(2);
        wheelView.setItems(dataList);
        // Index 0 agrees with wheelSelected, which showWheelPicker presets to the first entry.
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new GonWheelView.WheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Each reported stop overwrites wheelSelected, so confirm writes the last item the
                // wheel reported.
                fragment.wheelSelected = item;
            }
        });
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded() guard skips dismiss when the dialog is not attached.
                if (fragment.wheelDialog != null && fragment.wheelDialog.isAdded()) {
                    fragment.wheelDialog.dismiss();
                }
            }
        };
        dlo_add_finsh.setOnClickListener(close);
        but_finish_g.setOnClickListener(close);
        but_add_gys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check here, so whatever wheelSelected holds is written before
                // the dialog closes.
                edtx.setText(fragment.wheelSelected);
                if (fragment.wheelDialog != null && fragment.wheelDialog.isAdded()) {
                    fragment.wheelDialog.dismiss();
                }
            }
        });
    }
}

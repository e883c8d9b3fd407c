/*
 * Fills the body of the wheel dialog held in MainActivity.dialogVipSelect: it sets the title,
 * loads dataList onto a GonWheelView starting at entry 0, and records each wheel stop in the
 * activity's shared currentOrderNo field. Only the add button reads that field back, and it copies
 * the value into edtx after closing the dialog. close() is shared by all three buttons and acts
 * only while the dialog is added.
 */
package com.quarator.byksellpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import java.util.List;

/**
 * Binds the wheel picker (dloag_wheeview) of MainActivity, as WheelPickerCallback does for
 * PurchaseActivity: the wheel writes the chosen entry to MainActivity.currentOrderNo, and the add
 * button copies it into the target field. Finish and the close icon only close the picker.
 */
class WheelDialogBinder implements OnCreateBodyViewListener {
    final MainActivity activity;
    final String title;
    final List<String> dataList;
    final EditText edtx;

    WheelDialogBinder(MainActivity activity, String title, List<String> dataList, EditText edtx) {
        this.activity = activity;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    /**
     * The isAdded() guard skips dismiss on a dialog that is not attached; the dialogVipSelect
     * reference is kept after dismissing.
     */
    private void close() {
        if (activity.dialogVipSelect != null && activity.dialogVipSelect.isAdded()) {
            activity.dialogVipSelect.dismiss();
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.dialogVipSelect);
        GonWheelView wheelView = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);
        wheelView.setOffset(2);
        wheelView.setItems(dataList);
        wheelView.setSeletion(0);
        // currentOrderNo is an activity field, so a value left by an earlier use stays until the
        // wheel reports a selection here.
        wheelView.setOnWheelViewListener(new GonWheelView.WheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                activity.currentOrderNo = item;
            }
        });
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        dlo_add_finsh.setOnClickListener(cancel);
        but_finish_g.setOnClickListener(cancel);
        but_add_gys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                // close() runs first in every case; an empty currentOrderNo leaves edtx with its
                // earlier text.
                if (!TextUtils.isEmpty(activity.currentOrderNo)) {
                    edtx.setText(activity.currentOrderNo);
                }
            }
        });
    }
}

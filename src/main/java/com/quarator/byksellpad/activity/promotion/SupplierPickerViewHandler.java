/*
 * Builds the body of the wheel picker dialog: it sets the title, loads dataList into a
 * GonWheelView and wires the dialog's buttons. Wheel moves go to WheelItemSelectListener, which
 * stores the value on the fragment. The add button (AddSupplierClickListener) copies that stored
 * value into editText, while the close icon and finish button only dismiss the fragment's
 * wheelDialog. Because the selection lives in the fragment's single selectedValue field, every
 * picker opened by the fragment shares it.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.List;

class SupplierPickerViewHandler implements OnCreateBodyViewListener {
    final PromotionFragment fragment;
    final String title;
    final List dataList;
    final EditText editText;

    SupplierPickerViewHandler(PromotionFragment fragment, String title, List dataList, EditText editText) {
        this.fragment = fragment;
        this.title = title;
        this.dataList = dataList;
        this.editText = editText;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Styles the dialog stored on the fragment, so wheelDialog must be set before the body is
        // created.
        fragment.styleDialog(fragment.wheelDialog);
        GonWheelView gvw = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);

        gvw.setOffset(2);
        gvw.setItems(dataList);
        // The wheel starts on the first entry of dataList.
        gvw.setSeletion(0);
        gvw.setOnWheelViewListener(new WheelItemSelectListener(this));

        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        dlo_add_finsh.setOnClickListener(new PickerCloseClickListener(this));
        but_finish_g.setOnClickListener(new PickerFinishClickListener(this));
        // Of the three buttons, only this one writes the selection into editText.
        but_add_gys.setOnClickListener(new AddSupplierClickListener(this));
    }
}

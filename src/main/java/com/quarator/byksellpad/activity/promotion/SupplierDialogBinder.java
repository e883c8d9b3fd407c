/*
 * Builds the body of the wheel picker dialog for one target field. It applies window settings to
 * the fragment's wheel dialog, shows the title, loads the list into the wheel with the first item
 * selected, and wires the three controls. The chosen item travels through fragment.wheelValue,
 * which the wheel listener writes and the add button reads.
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

class SupplierDialogBinder implements OnCreateBodyViewListener {
    final MemberFragment fragment;
    final String title;
    final List dataList;
    /**
     * This is the field that receives the chosen value when the add button is pressed.
     */
    final EditText editText;

    SupplierDialogBinder(MemberFragment fragment, String title, List dataList, EditText editText) {
        this.fragment = fragment;
        this.title = title;
        this.dataList = dataList;
        this.editText = editText;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.applyDialogWindow(fragment.wheelDialog);

        GonWheelView addList = (GonWheelView) view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);

        // Each time the body is built, the wheel selection is reset to index 0, but
        // fragment.wheelValue is not cleared here.
        addList.setOffset(2);
        addList.setItems(dataList);
        addList.setSeletion(0);
        addList.setOnWheelViewListener(new SupplierWheelListener(this));

        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

        // All three buttons share this binder, so they act on fragment.wheelDialog and on this
        // binder's editText.
        dlo_add_finsh.setOnClickListener(new SupplierDialogCloseListener(this));
        but_finish_g.setOnClickListener(new SupplierDialogFinishListener(this));
        but_add_gys.setOnClickListener(new SupplierAddListener(this));
    }
}

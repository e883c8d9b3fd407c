/*
 * Fills the body view of the picker dialog. It applies the report fragment's window setup, puts
 * the title on top and loads dataList into a wheel. It then wires the close icon, finish button
 * and add button to listeners that share this binder. Through the binder, those listeners reach
 * the fragment's optionDialog and selectedOption.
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

class SupplierPickerBinder implements OnCreateBodyViewListener {
    final ReportFragment reportFragment;
    final String title;
    final List dataList;
    final EditText edtx;

    SupplierPickerBinder(ReportFragment reportFragment, String title, List dataList, EditText edtx) {
        this.reportFragment = reportFragment;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    @Override
    public void onCreateBodyView(View view) {
        reportFragment.setupDialogWindow(reportFragment.optionDialog);
        GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);
        // Offset 2 sets the padding rows around the centre item, and index 0 preselects the first
        // item. The wheel listener is attached after setSeletion, so that preselection cannot
        // reach WheelItemListener. selectedOption keeps its earlier value until the user scrolls.
        wheelView.setOffset(2);
        wheelView.setItems(dataList);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelItemListener(this));

        // but_finish_g is wired to ConfirmClickListener below and but_add_gys to
        // ReportAddSupplierClickListener.
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);

        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        dlo_add_finsh.setOnClickListener(new CloseClickListener(this));

        but_finish_g.setOnClickListener(new ConfirmClickListener(this));
        but_add_gys.setOnClickListener(new ReportAddSupplierClickListener(this));
    }
}

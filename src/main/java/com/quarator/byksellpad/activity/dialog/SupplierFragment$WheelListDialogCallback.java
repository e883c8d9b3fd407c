package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import java.util.List;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class WheelListDialogCallback implements OnCreateBodyViewListener {
    final List dataList;
    final EditText edtx;
    final SupplierFragment fragment;
    final String title;

    WheelListDialogCallback(SupplierFragment fragment, String title, List dataList, EditText edtx) {
        this.fragment = fragment;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    @Override
    public void onCreateBodyView(View view) {
        Window window = this.fragment.wheelDialog.getDialog().getWindow();
        window.setDimAmount(0.5F);
        window.addFlags(2);
        GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
        TextView title_add = (TextView) view.findViewById(R.id.title_add);
        title_add.setText(this.title);
        wheelView.setOffset(2);
        wheelView.setItems(this.dataList);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelSelectListener(this));
        Button but_finish_g = (Button) view.findViewById(R.id.but_finish_g);
        Button but_add_gys = (Button) view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = (ImageView) view.findViewById(R.id.dlo_add_finsh);
        dlo_add_finsh.setOnClickListener(new CloseWheelDialogListener(this));
        but_finish_g.setOnClickListener(new FinishWheelDialogListener(this));
        but_add_gys.setOnClickListener(new AddSupplierClickListener(this));
    }
}

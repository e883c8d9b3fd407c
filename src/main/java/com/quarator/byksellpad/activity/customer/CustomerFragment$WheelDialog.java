package com.quarator.byksellpad.activity.customer;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.List;

class CustomerFragment$WheelDialog implements OnCreateBodyViewListener
{
    final CustomerFragment customerFragment;
    final List dataList;
    final EditText edtx;
    final String title;

    CustomerFragment$WheelDialog(final CustomerFragment a, final String title, final List dataList, final EditText edtx) {
        super();
        this.customerFragment = a;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    @Override
    public void onCreateBodyView(final View view) {
        Window window = this.customerFragment.wheelDialog.getDialog().getWindow();
        //背景变暗
        window.setDimAmount(0.5f);
        window.addFlags(2);

        final GonWheelView wheelView = (GonWheelView)view.findViewById(R.id.wheel_view);

        //设置标题
        final TextView textView = (TextView)view.findViewById(R.id.title_add);
        textView.setText(this.title);
        wheelView.setOffset(2);

        //设置数据
        wheelView.setItems(dataList);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new CustomerFragment$WheelDialog$WheelSelectListener(this));

        final Button button = (Button)view.findViewById(R.id.but_finish_g);
        final Button button2 = (Button)view.findViewById(R.id.but_add_gys);

        final ImageView close = (ImageView)view.findViewById(R.id.dlo_add_finsh);
        close.setOnClickListener(new CustomerFragment$WheelDialog$CloseClickListener(this));

        button.setOnClickListener(new CustomerFragment$WheelDialog$FinishClickListener(this));

        button2.setOnClickListener(new CustomerFragment$WheelDialog$AddSupplierClickListener(this));
    }
}

/*
 * Builds the body of a wheel-picker dialog: it titles the dialog, loads dataList into the wheel
 * and hands itself to four listeners. The item listener records each reported choice in the
 * activity's selectedValue, which the add button later writes into edtx. The close and finish
 * buttons only dismiss the dialog.
 */
package com.quarator.byksellpad.activity;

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
 * 滑轮选择器业务处理类
 *
 */
class WheelPickerCallback implements OnCreateBodyViewListener {
    final PurchaseActivity activity;
    final String title;
    final List dataList;
    /**
     * edtx receives the chosen value only when the add button is pressed; closing or finishing
     * leaves it untouched.
     */
    final EditText edtx;

    WheelPickerCallback(PurchaseActivity activity, String title, List dataList, EditText edtx) {
        this.activity = activity;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.dimDialog(activity.selectDialog);
        GonWheelView wheelView = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText( title);
        wheelView.setOffset(2);
        // 初始化数据
        wheelView.setItems(dataList);
        // 默认选中第一项
        wheelView.setSeletion(0);
        // selectedValue is written from this listener, so the add button's result depends on what
        // the wheel last reported.
        wheelView.setOnWheelViewListener(new WheelPickerItemListener(this));
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);

        dlo_add_finsh.setOnClickListener(new WheelPickerCloseListener(this));

        but_finish_g.setOnClickListener(new WheelPickerFinishListener(this));
        but_add_gys.setOnClickListener(new WheelPickerAddListener(this));
    }

}

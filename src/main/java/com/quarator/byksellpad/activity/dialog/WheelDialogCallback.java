/*
 * Binds the wheel-picker body that showWheelDialog requests and creates its listeners. Moving the
 * wheel writes fragment.selectedWheelItem through WheelItemListener. The close icon and the finish
 * button only dismiss fragment.wheelDialog; the add button dismisses it and writes the choice into
 * edtx. The constructor fixes title, dataList and edtx for each dialog.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import java.util.List;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class WheelDialogCallback implements OnCreateBodyViewListener {
    final BulkFragment fragment;

    final String title;

    final List dataList;

    final TextView edtx;

    WheelDialogCallback(BulkFragment fragment, String s, List list, TextView view) {
        this.fragment = fragment;
        this.title = s;
        this.dataList = list;
        this.edtx = view;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.setDialogWindow(fragment.wheelDialog);
        GonWheelView wheelView = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);
        // Offset 2 and initial selection 0; selection 0 matches showWheelDialog presetting
        // selectedWheelItem to the first item.
        wheelView.setOffset(2);
        wheelView.setItems(dataList);
        wheelView.setSeletion(0);

        wheelView.setOnWheelViewListener(new WheelItemListener(this));
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        dlo_add_finsh.setOnClickListener(new WheelDismissClickListener(this));

        but_finish_g.setOnClickListener(new BulkWheelFinishListener(this));

        but_add_gys.setOnClickListener(new WheelAddClickListener(this));
    }
}

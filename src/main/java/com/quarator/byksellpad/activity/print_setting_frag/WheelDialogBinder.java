/*
 * Builds the wheel dialog body. The wheel shows dataList starting at its first item, and
 * WheelSelectionListener keeps the fragment's selectvalue in step with scrolling. The close icon,
 * finish button and confirm button go to three listener classes, and only the confirm listener
 * writes targetView.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.GonWheelView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.List;

class WheelDialogBinder implements OnCreateBodyViewListener {
    final HardwareSettingFragment fragment;
    final List dataList;
    final TextView targetView;

    WheelDialogBinder(HardwareSettingFragment fragment, List list, TextView textView) {
        this.fragment = fragment;
        this.dataList = list;
        this.targetView = textView;
    }

    @Override
    public void onCreateBodyView(View view) {
        this.fragment.dimDialogWindow(this.fragment.wheelDialog);
        GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
        wheelView.setOffset(2);
        wheelView.setItems(this.dataList);
        // Starts at index 0, matching the first entry that showWheelDialog seeded into
        // selectvalue.
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelSelectionListener(this));
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ((ImageView) view.findViewById(R.id.dlo_add_finsh)).setOnClickListener(new WheelCloseListener(this));
        but_finish_g.setOnClickListener(new WheelFinishListener(this));
        but_add_gys.setOnClickListener(new WheelConfirmListener(this));
    }
}

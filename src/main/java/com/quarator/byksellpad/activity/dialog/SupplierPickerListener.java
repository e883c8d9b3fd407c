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
 * 来源: ProductManageFragment
 */
class SupplierPickerListener implements OnCreateBodyViewListener {
    /**
     * Wheel picker dialog for ProductManageFragment. The chosen text is meant for edtx, and
     * dataList supplies the wheel's items.
     */
    final ProductManageFragment fragment;
    final String title;
    final List dataList;
    final EditText edtx;


    SupplierPickerListener(ProductManageFragment fragment, String title, List dataList, EditText edtx) {
        this.fragment = fragment;
        this.title = title;
        this.dataList = dataList;
        this.edtx = edtx;
    }

    /**
     * Fills in the picker dialog: it sets the title and items, preselects the first item, and
     * attaches the close, cancel and confirm handlers.
     */
    @Override
    public void onCreateBodyView(View view) {
        fragment.setupDialogWindow(fragment.wheelDialog);
        GonWheelView wheelView = view.findViewById(R.id.wheel_view);
        TextView title_add = view.findViewById(R.id.title_add);
        title_add.setText(title);
        wheelView.setOffset(2);
        wheelView.setItems(dataList);
        // The selection index refers into the list set just above, so it is set after setItems.
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelSelectListener(this));
        Button but_finish_g = view.findViewById(R.id.but_finish_g);
        Button but_add_gys = view.findViewById(R.id.but_add_gys);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        dlo_add_finsh.setOnClickListener(new WheelCloseListener(this));
        but_finish_g.setOnClickListener(new WheelCancelListener(this));
        but_add_gys.setOnClickListener(new WheelConfirmListener(this));
    }
}

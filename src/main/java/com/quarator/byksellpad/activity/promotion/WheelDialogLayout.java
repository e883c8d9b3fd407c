/*
 * Builds the body of the wheel dialog that CardFragment.showWheelDialog opens: it dims the dialog
 * window, sets the title, loads dataList into a GonWheelView and wires three controls. Scrolling
 * stores the item in the fragment's selectedWheelValue; the confirm button writes that value into
 * editText, while the finish button and the close image dismiss without writing.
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

class WheelDialogLayout implements OnCreateBodyViewListener {
  final CardFragment fragment;
  final String title;
  final List dataList;
  final EditText editText;
  WheelDialogLayout(
          CardFragment fragment
  , String title, List dataList, EditText editText) {
    this.fragment = fragment;
    this.title = title;
    this.dataList = dataList;
    this.editText = editText;
  }

  @Override
  public void onCreateBodyView(View view) {
    fragment.styleDialogWindow(fragment.wheelDialog);
    GonWheelView wheelView = (GonWheelView) view.findViewById(R.id.wheel_view);
    TextView title_add = view.findViewById(R.id.title_add);
    title_add.setText(title);
    int offset = 2;
    wheelView.setOffset(offset);
    wheelView.setItems(dataList);
    // Starting at index 0 matches showWheelDialog, which seeds selectedWheelValue with the first
    // item, so confirming without scrolling writes what the wheel shows.
    int seletion = 0;
    wheelView.setSeletion(seletion);
    wheelView.setOnWheelViewListener(new WheelSelectListener(this));
    Button but_finish_g = view.findViewById(R.id.but_finish_g);
    Button but_add_gys = view.findViewById(R.id.but_add_gys);
    ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
    // The dlo_add_finsh image only closes the wheel, like the finish button.
    dlo_add_finsh.setOnClickListener(new WheelCloseListener(this));
    but_finish_g.setOnClickListener(new WheelCloseListener(this));
    but_add_gys.setOnClickListener(new WheelConfirmListener(this));
  }
}

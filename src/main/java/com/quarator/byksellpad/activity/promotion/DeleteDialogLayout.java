/*
 * Builds the delete confirmation body: it dims the window of fragment.deleteCardDialog, sets the
 * prompt text, and attaches cancel and confirm listeners that share this object's fragment and
 * row.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.VoucherUsageResponse;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class DeleteDialogLayout implements OnCreateBodyViewListener {

  /**
   * The row to delete; ConfirmDeleteListener sends its voucherId as kqId.
   */
  final VoucherUsageResponse.VoucherUsage dataBean;
  final CardFragment fragment;
  DeleteDialogLayout(CardFragment fragment, VoucherUsageResponse.VoucherUsage dataBean) {
    this.fragment = fragment;
    this.dataBean = dataBean;
  }

  @Override
  public void onCreateBodyView(View view) {
    fragment.styleDialogWindow(fragment.deleteCardDialog);
    Button tx_quxiao = view.findViewById( R.id.tx_quxiao);
    TextView del_tx = view.findViewById( R.id.del_tx);
    del_tx.setText("是否确认删除？");
    Button tx_yes = view.findViewById( R.id.tx_yes);
    tx_quxiao.setOnClickListener(new CancelDeleteListener(this));
    tx_yes.setOnClickListener(new ConfirmDeleteListener(this));
  }
}

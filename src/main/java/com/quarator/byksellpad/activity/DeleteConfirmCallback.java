/*
 * Fills in the body of the void/delete confirmation dialog when the dialog library builds it. It
 * dims the activity's deleteDialog, picks the prompt from scZf, and wires the cancel and confirm
 * buttons to listeners that read this object's fields.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/**
 * 作废/删除确认对话框处理类
 *
 */
class DeleteConfirmCallback implements OnCreateBodyViewListener {
    /**
     * scZf only chooses the prompt text, while dhId is passed unchanged to deleteBill on confirm.
     */
    final PurchaseActivity activity;
    final int scZf;
    final String dhId;

    DeleteConfirmCallback(PurchaseActivity activity, int scZf, String dhId) {
        this.activity = activity;
        this.scZf = scZf;
        this.dhId = dhId;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.dimDialog(activity.deleteDialog);
        Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
        TextView del_tx = view.findViewById(R.id.del_tx);

        // Only 0 selects the void prompt; any other scZf, for example 1 or -1, shows the delete
        // prompt.
        if (scZf==0) {
            del_tx.setText("是否确认作废？");
        } else {
            del_tx.setText("是否确认删除？");
        }

        Button tx_yes = view.findViewById(R.id.tx_yes);

        tx_quxiao.setOnClickListener(new DeleteCancelListener(this));

        tx_yes.setOnClickListener(new DeleteConfirmListener(this));
    }

}

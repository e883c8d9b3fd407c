package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;

/**
 * Binds the confirm dialog (dloag_delete) for a payment taken outside the app by WeChat, Alipay
 * or UnionPay. For vipOrJz 4 (count-card sale) confirming submits the sale with that payment
 * name through MainActivity.submitSale. Cancel only closes the dialog.
 */
class DeleteDialogCallback implements OnCreateBodyViewListener {
    final MainActivity activity;
    final String payName;
    final int vipOrJz;

    DeleteDialogCallback(MainActivity activity, String payName, int vipOrJz) {
        this.activity = activity;
        this.payName = payName;
        this.vipOrJz = vipOrJz;
    }

    private void close() {
        if (activity.confirmDialog2 != null) {
            activity.confirmDialog2.dismiss();
            activity.confirmDialog2 = null;
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.confirmDialog2);
        TextView del_tx = view.findViewById(R.id.del_tx);
        Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
        Button tx_yes = view.findViewById(R.id.tx_yes);
        del_tx.setText("确认已通过" + payName + "收款?");
        tx_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        tx_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (vipOrJz == 4) {
                    activity.submitSale(payName, true);
                }
            }
        });
    }
}

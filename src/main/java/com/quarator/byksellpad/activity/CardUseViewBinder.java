package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;

/**
 * Binds the confirm dialog (dloag_cksy) for using one unit of a member's count-card item.
 * Confirming calls MainActivity.useCoupon with the item id and its row; cancel and the close icon
 * only close the dialog.
 */
class CardUseViewBinder implements OnCreateBodyViewListener {
    final MainActivity activity;
    final String xmName;
    final String xmId;
    final int position;

    CardUseViewBinder(MainActivity activity, String xmName, String xmId, int position) {
        this.activity = activity;
        this.xmName = xmName;
        this.xmId = xmId;
        this.position = position;
    }

    private void close() {
        if (activity.cardSelectDialog != null) {
            activity.cardSelectDialog.dismiss();
            activity.cardSelectDialog = null;
        }
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.cardSelectDialog);
        TextView del_tx = view.findViewById(R.id.del_tx);
        Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
        Button tx_yes = view.findViewById(R.id.tx_yes);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        del_tx.setText("确认使用一次 " + xmName + " ?");
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        tx_quxiao.setOnClickListener(cancel);
        dlo_add_finsh.setOnClickListener(cancel);
        tx_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                activity.useCoupon(true, xmId, position);
            }
        });
    }
}

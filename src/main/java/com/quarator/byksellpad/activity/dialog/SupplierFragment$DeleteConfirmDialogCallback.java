package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class DeleteConfirmDialogCallback implements OnCreateBodyViewListener {

    final SupplierFragment fragment;
    final String gysMallIds;
    final String supplierId;

    DeleteConfirmDialogCallback(SupplierFragment fragment, String gysMallIds, String supplierId) {
        this.fragment = fragment;
        this.gysMallIds = gysMallIds;
        this.supplierId = supplierId;
    }

    @Override
    public void onCreateBodyView(View view) {
        Window window = this.fragment.deleteDialog.getDialog().getWindow();
        window.setDimAmount(0.5F);
        window.addFlags(2);
        Button tx_quxiao = (Button) view.findViewById(R.id.tx_quxiao);
        TextView delText = (TextView) view.findViewById(R.id.del_tx);
        delText.setText("是否确认删除？");
        Button tx_yes = (Button) view.findViewById(R.id.tx_yes);
        tx_quxiao.setOnClickListener(new CancelDeleteListener(this));
        tx_yes.setOnClickListener(new ConfirmDeleteListener(this));
    }
}

package com.quarator.byksellpad.activity.customer;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class CustomerFragment$DeleteConfirmDialog implements OnCreateBodyViewListener
{
    final CustomerFragment customerFragment;
    final String gysMallIds;
    final String id;

    CustomerFragment$DeleteConfirmDialog(final CustomerFragment a, final String gysMallIds, final String id) {
        super();
        this.customerFragment = a;
        this.gysMallIds = gysMallIds;
        this.id = id;
    }

    @Override
    public void onCreateBodyView(final View view) {
        Window window = this.customerFragment.deleteDialog.getDialog().getWindow();
        //背景变暗
        window.setDimAmount(0.5f);
        window.addFlags(2);

        final Button button = (Button)view.findViewById(R.id.tx_quxiao);

        ((TextView) view.findViewById(R.id.del_tx)).setText("是否确认删除？");

        Button button2 = (Button)view.findViewById(R.id.tx_yes);

        button.setOnClickListener((View.OnClickListener)new CustomerFragment$DeleteConfirmDialog$CancelClickListener(this));

        button2.setOnClickListener(new CustomerFragment$DeleteConfirmDialog$ConfirmDeleteClickListener(this));
    }
}

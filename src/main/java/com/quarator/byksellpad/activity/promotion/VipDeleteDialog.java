/*
 * Builds the body of the VIP delete confirmation dialog for a MemberFragment. It applies the
 * fragment's window settings to deleteDialog and sets the prompt text. The cancel button gets a
 * DialogDismissListener and the confirm button a VipDeleteClickListener; both receive this object
 * and read its fragment and vipBodyBean fields.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.bean.VipListResponse;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

 class VipDeleteDialog implements OnCreateBodyViewListener {

        final MemberFragment fragment;
        /**
         * The VIP entry whose mall id and vip id the confirm listener sends for deletion.
         */
        final VipListResponse.VipItem vipBodyBean;

        VipDeleteDialog(MemberFragment fragment, VipListResponse.VipItem vipBodyBean) {
            this.fragment = fragment;
            this.vipBodyBean = vipBodyBean;
        }

        @Override
        public void onCreateBodyView(View view) {
            fragment.applyDialogWindow(fragment.deleteDialog);
            Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
            TextView textView = view.findViewById(R.id.del_tx);
            // The prompt asks the user to confirm the deletion.
            textView.setText("是否确认删除？");

            Button tx_yes = view.findViewById(R.id.tx_yes);
            tx_quxiao.setOnClickListener(new DialogDismissListener(this));

            tx_yes.setOnClickListener(new VipDeleteClickListener(this));
        }
    }

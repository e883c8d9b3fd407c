/*
 * Fills the body of StoreFragment.deleteDialog with a prompt naming the store and two buttons.
 * Cancel only dismisses the dialog. Confirm builds a MallDataBean with the DEL operation, the
 * row's mall id and name and the stored user id, hands it to fragment.postMallData, and then
 * dismisses. Both buttons clear deleteDialog after dismissing.
 */
package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bean.MallPage;
import app.bean2.MallDataBean;

import com.quarator.bykSellPad.R;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;

/**
 * Confirms deleting one store. Confirm posts mallManager "DEL" for the row's mall id; on success
 * postMallData drops that row from the loaded list (any mode but 1).
 */
class DeleteStoreDialogBinder implements OnCreateBodyViewListener {
    final StoreFragment fragment;
    final MallPage.MallRecord dataBean;

    DeleteStoreDialogBinder(StoreFragment fragment, MallPage.MallRecord dataBean) {
        this.fragment = fragment;
        this.dataBean = dataBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.setupDialogWindow(fragment.deleteDialog);
        Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
        TextView del_tx = view.findViewById(R.id.del_tx);
        Button tx_yes = view.findViewById(R.id.tx_yes);
        // The name is joined in as it is, so a null mallName would show as the text null.
        del_tx.setText("确定删除门店" + dataBean.mallName + "?");
        tx_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.deleteDialog != null && fragment.deleteDialog.isAdded()) {
                    fragment.deleteDialog.dismiss();
                    fragment.deleteDialog = null;
                }
            }
        });
        tx_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallDataBean mallDataPostBean = new MallDataBean();
                mallDataPostBean.operation = "DEL";
                mallDataPostBean.mallId = dataBean.mallId;
                mallDataPostBean.mallName = dataBean.mallName;
                // chgUserId is set only when Hawk holds a non-empty user_id.
                if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                    mallDataPostBean.chgUserId = (String) Hawk.get("user_id");
                }
                fragment.postMallData(true, mallDataPostBean, 0);
                // The dialog is dismissed as soon as postMallData returns, whatever that call
                // reports.
                if (fragment.deleteDialog != null && fragment.deleteDialog.isAdded()) {
                    fragment.deleteDialog.dismiss();
                    fragment.deleteDialog = null;
                }
            }
        });
    }
}

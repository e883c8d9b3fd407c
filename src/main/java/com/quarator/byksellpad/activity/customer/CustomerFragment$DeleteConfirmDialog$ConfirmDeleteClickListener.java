package com.quarator.byksellpad.activity.customer;

import android.text.TextUtils;
import android.view.View;

import app.bean2.AddGysPostBean;

import com.orhanobut.hawk.Hawk;

class CustomerFragment$DeleteConfirmDialog$ConfirmDeleteClickListener implements View.OnClickListener
{
    final CustomerFragment$DeleteConfirmDialog dialog;

    CustomerFragment$DeleteConfirmDialog$ConfirmDeleteClickListener(final CustomerFragment$DeleteConfirmDialog customerFragment$DeleteConfirmDialog) {
        dialog = customerFragment$DeleteConfirmDialog;
    }
    @Override
    public void onClick(final View view) {
        final AddGysPostBean addGysPostBean = new AddGysPostBean();
        addGysPostBean.oper = "DEL";

        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            addGysPostBean.mallId = (String) Hawk.get("mall_id");
        }

        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            addGysPostBean.chgUserId = (String) Hawk.get("user_id");
        }

        if (Hawk.contains("user_psw") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_psw"))) {
            addGysPostBean.psw = (String) Hawk.get("user_psw");
        }

        addGysPostBean.gysMallId = this.dialog.gysMallIds;
        addGysPostBean.gysId = this.dialog.id;
        addGysPostBean.gysName = this.dialog.customerFragment.customerNameEdit.getText().toString();
        addGysPostBean.clsId = dialog.customerFragment.selectedCategoryId;

        final CustomerFragment fragment = this.dialog.customerFragment;
        fragment.submitCustomer(true, addGysPostBean);

        if (this.dialog.customerFragment.deleteDialog != null && this.dialog.customerFragment.deleteDialog.isAdded()) {
            this.dialog.customerFragment.deleteDialog.dismiss();
            this.dialog.customerFragment.deleteDialog = null;
        }
    }
}

package com.quarator.byksellpad.activity.customer;

import android.text.TextUtils;
import android.view.View;

import app.bean2.AddGysPostBean;

import prefs.SpUtil;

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

        if (SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("mall_id"))) {
            addGysPostBean.mallId = (String) SpUtil.getString("mall_id");
        }

        if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("user_id"))) {
            addGysPostBean.chgUserId = (String) SpUtil.getString("user_id");
        }

        if (SpUtil.hasKey("user_psw") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("user_psw"))) {
            addGysPostBean.psw = (String) SpUtil.getString("user_psw");
        }

        addGysPostBean.gysMallId = this.dialog.gysMallIds;
        addGysPostBean.gysId = this.dialog.id;
        addGysPostBean.gysName = this.dialog.customerFragment.customerNameEdit.getText().toString();
        addGysPostBean.clsId = dialog.customerFragment.selectedCategoryId;

        final CustomerFragment fragment = this.dialog.customerFragment;
        fragment.submitCustomer(true, addGysPostBean);

        if (this.dialog.customerFragment.deleteDialog != null && this.dialog.customerFragment.deleteDialog.Z()) {
            this.dialog.customerFragment.deleteDialog.b();
            this.dialog.customerFragment.deleteDialog = null;
        }
    }
}

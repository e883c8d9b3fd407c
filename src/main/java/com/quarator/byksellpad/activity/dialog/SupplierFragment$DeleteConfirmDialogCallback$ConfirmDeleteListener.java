package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;

import app.bean2.AddGysPostBean;
import app.storage.prefs.SpUtil;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteConfirmDialogCallback callback;

    ConfirmDeleteListener(DeleteConfirmDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        AddGysPostBean addGysPostBean = new AddGysPostBean();
        addGysPostBean.oper = "DEL";
        if(SpUtil.hasKey("mall_id") &&!TextUtils.isEmpty((CharSequence) SpUtil.getString("mall_id"))){
            addGysPostBean.mallId =(String) SpUtil.getString("mall_id");
        }
        if(SpUtil.hasKey("user_id") &&!TextUtils.isEmpty((CharSequence) SpUtil.getString("user_id"))){
            addGysPostBean.chgUserId=(String) SpUtil.getString("user_id");
        }
        if(SpUtil.hasKey("user_psw") &&!TextUtils.isEmpty((CharSequence) SpUtil.getString("user_psw"))){
            addGysPostBean.psw=(String) SpUtil.getString("user_psw");
        }
            addGysPostBean.gysMallId = this.callback.gysMallIds;
            addGysPostBean.gysId = this.callback.supplierId;
            addGysPostBean.gysName = this.callback.fragment.supplierNameEdit.getText().toString();
            addGysPostBean.clsId = this.callback.fragment.selectedClassId;
            this.callback.fragment.postSupplier(true, addGysPostBean);

        if(this.callback.fragment.deleteDialog != null && this.callback.fragment.deleteDialog.isShowing()) {
            this.callback.fragment.deleteDialog.dismiss();
            this.callback.fragment.deleteDialog = null;
        }

    }
}

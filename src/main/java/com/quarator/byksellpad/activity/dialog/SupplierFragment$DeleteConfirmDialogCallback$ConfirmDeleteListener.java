package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;

import app.bean2.AddGysPostBean;
import com.orhanobut.hawk.Hawk;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteConfirmDialogCallback callback;

    ConfirmDeleteListener(DeleteConfirmDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        AddGysPostBean addGysPostBean = new AddGysPostBean();
        addGysPostBean.oper = "DEL";
        if(Hawk.contains("mall_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
            addGysPostBean.mallId =(String) Hawk.get("mall_id");
        }
        if(Hawk.contains("user_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
            addGysPostBean.chgUserId=(String) Hawk.get("user_id");
        }
        if(Hawk.contains("user_psw") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_psw"))){
            addGysPostBean.psw=(String) Hawk.get("user_psw");
        }
            addGysPostBean.gysMallId = this.callback.gysMallIds;
            addGysPostBean.gysId = this.callback.supplierId;
            addGysPostBean.gysName = this.callback.fragment.supplierNameEdit.getText().toString();
            addGysPostBean.clsId = this.callback.fragment.selectedClassId;
            this.callback.fragment.postSupplier(true, addGysPostBean);

        if(this.callback.fragment.deleteDialog != null && this.callback.fragment.deleteDialog.isAdded()) {
            this.callback.fragment.deleteDialog.dismiss();
            this.callback.fragment.deleteDialog = null;
        }

    }
}

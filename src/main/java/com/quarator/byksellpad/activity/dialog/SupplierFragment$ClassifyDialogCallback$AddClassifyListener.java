package com.quarator.byksellpad.activity.dialog;

import android.view.View;

import com.quarator.byksellpad.util.QxPermissionUtil;

class AddClassifyListener implements View.OnClickListener {
    final ClassifyDialogCallback callback;

    AddClassifyListener(ClassifyDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        boolean hasPermission = QxPermissionUtil.hasQxPermission("增加供应商分类");
        if(!hasPermission) {
            this.callback.fragment.showToast("无此权限,请联系管理员");
        } else {
            this.callback.fragment.showAddClassDialog(this.callback.detialBodyBean);
            if(this.callback.fragment.editClassDialog != null && this.callback.fragment.editClassDialog.isAdded()) {
                this.callback.fragment.editClassDialog.dismiss();
                this.callback.fragment.editClassDialog = null;
            }
        }

    }
}

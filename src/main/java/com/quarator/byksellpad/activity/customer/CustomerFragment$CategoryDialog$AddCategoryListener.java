package com.quarator.byksellpad.activity.customer;

import android.view.View;

import com.quarator.byksellpad.util.QxPermissionUtil;

class CustomerFragment$CategoryDialog$AddCategoryListener implements View.OnClickListener
{
    final CustomerFragment$CategoryDialog dialog;

    CustomerFragment$CategoryDialog$AddCategoryListener(final CustomerFragment$CategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {

        boolean hasPermission = QxPermissionUtil.hasQxPermission("增加客户分类");
        if (!hasPermission) {
            this.dialog.customerFragment.showToast("无此权限,请联系管理员");
            return;
        }

        dialog.customerFragment.showCategoryAddDialog(dialog.detialBodyBean);

        if (this.dialog.customerFragment.categoryEditDialog != null && this.dialog.customerFragment.categoryEditDialog.isAdded()) {
            this.dialog.customerFragment.categoryEditDialog.dismiss();
            this.dialog.customerFragment.categoryEditDialog = null;
        }
    }
}

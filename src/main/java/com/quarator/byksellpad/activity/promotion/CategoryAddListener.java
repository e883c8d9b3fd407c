/*
 * Handles the add button in the category edit dialog. After a permission check it opens the add
 * dialog with the same rule data, then closes the edit dialog if that dialog is still present and
 * added.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

import com.quarator.byksellpad.util.QxPermissionUtil;

class CategoryAddListener implements View.OnClickListener {
    final CategoryDialogBinder binder;

    CategoryAddListener(CategoryDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (!QxPermissionUtil.hasQxPermission("增加会员等级")) {
            binder.fragment.showToast("无此权限,请联系管理员");
            return;
        }
        binder.fragment.showAddVipDialog(binder.ruleResponse);
        if (binder.fragment.vipEditDialog != null && binder.fragment.vipEditDialog.isAdded()) {
            binder.fragment.vipEditDialog.dismiss();
            binder.fragment.vipEditDialog = null;
        }
    }
}

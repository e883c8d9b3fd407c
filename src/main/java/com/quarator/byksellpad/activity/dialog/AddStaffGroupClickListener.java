/*
 * Handles the add button of the employee-group detail dialog. It checks the add-employee-group
 * permission, and on failure it shows a no-permission toast. On success it opens the add dialog
 * with the same bean, then closes the detail dialog.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;

import com.quarator.byksellpad.util.QxPermissionUtil;

/**
 * 来源: CategoryDetailListener
 */
class AddStaffGroupClickListener implements View.OnClickListener {
    final CategoryDetailListener detailListener;


    AddStaffGroupClickListener(CategoryDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onClick(View v) {
        /**
         * 2.增加
         */
        boolean qx = QxPermissionUtil.hasQxPermission("增加员工组");
        if (!qx) {
            detailListener.fragment.showToast("无此权限,请联系管理员");
        } else {
            detailListener.fragment.showClassAddDialog(detailListener.detialBodyBean);
            // The detail dialog is dismissed only if it exists and is attached, and the fragment's
            // reference is then cleared so later null checks treat it as gone.
            if (detailListener.fragment.detailEditDialog != null && detailListener.fragment.detailEditDialog.isAdded()) {
                detailListener.fragment.detailEditDialog.dismiss();
                detailListener.fragment.detailEditDialog = null;
            }
        }
    }
}

/*
 * Sends an edit request for the employee group shown in the detail dialog. It checks the edit
 * permission, then rejects an empty name with a toast. It fills a post bean with operation "EDIT",
 * taking ids, price settings and image from the first loaded rule and name, sort, memo and state
 * from the current form text. The bean goes to the fragment's post method along with the detail
 * dialog.
 */
package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.bean2.AddOrUpDataFlPostBean;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 来源: CategoryDetailListener
 */
class UpdateCategoryClickListener implements View.OnClickListener {
    final CategoryDetailListener detailListener;
    /**
     * Edit fields of the detail dialog; their text is read only when the button is clicked.
     */
    final EditText clsNameEdit;
    final EditText ascDescEdit;
    final EditText userMemoEdit;
    final EditText stateEdit;


    UpdateCategoryClickListener(CategoryDetailListener detailListener, EditText clsNameEdit, EditText ascDescEdit, EditText userMemoEdit, EditText stateEdit) {
        this.detailListener = detailListener;
        this.clsNameEdit = clsNameEdit;
        this.ascDescEdit = ascDescEdit;
        this.userMemoEdit = userMemoEdit;
        this.stateEdit = stateEdit;
    }

    @Override
    public void onClick(View v) {
        /**
         * 1.修改
         */
        boolean qx = QxPermissionUtil.hasQxPermission("修改员工组");
        if (!qx) {
            detailListener.fragment.showToast("无此权限,请联系管理员");
        } else {
            // An empty name ends the click with a toast, and nothing is posted.
            if (TextUtils.isEmpty(clsNameEdit.getText().toString())) {
                detailListener.fragment.showToast("请输入分类名称");
                return;
            }
            AddOrUpDataFlPostBean addOrUpDataFlPostBean = new AddOrUpDataFlPostBean();
            addOrUpDataFlPostBean.oper="EDIT";
            // The record and parent ids come from the loaded rule, so renaming in the form changes
            // the name of the same record instead of addressing another one.
            addOrUpDataFlPostBean.clsId = detailListener.detialBodyBean.rules.get(0).clsId;
            addOrUpDataFlPostBean.clsName = clsNameEdit.getText().toString();
            addOrUpDataFlPostBean.pclsId = detailListener.detialBodyBean.rules.get(0).pclsId;
            addOrUpDataFlPostBean.ascDesc = ascDescEdit.getText().toString();
            // The discount value, price method and image have no fields in this dialog, so the
            // rule's values are sent back as they were.
            addOrUpDataFlPostBean.drPriceZkValue = detailListener.detialBodyBean.rules.get(0).drPriceZkValue;
            addOrUpDataFlPostBean.dcPriceWay = detailListener.detialBodyBean.rules.get(0).dcPriceWay;
            addOrUpDataFlPostBean.userMemo = userMemoEdit.getText().toString();
            addOrUpDataFlPostBean.imgUrl = detailListener.detialBodyBean.rules.get(0).imgUrl;
            addOrUpDataFlPostBean.state = stateEdit.getText().toString();

            // The user and mall ids are set only when Hawk holds a non-empty value under the key;
            // otherwise chgUserId and mallId keep the bean's defaults.
            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                addOrUpDataFlPostBean.chgUserId = (String) Hawk.get("user_id");
            }
            if (Hawk.contains("mall_id") && !TextUtils.isEmpty(
                    (CharSequence) Hawk.get("mall_id"))) {
                addOrUpDataFlPostBean.mallId = (String) Hawk.get("mall_id");
            }
            detailListener.fragment.postClassData(true, addOrUpDataFlPostBean, detailListener.fragment.detailEditDialog);
        }
    }
}

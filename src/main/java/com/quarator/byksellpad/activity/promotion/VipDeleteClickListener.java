package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

import app.bean2.VipAddPostBean;
import common.storage.prefs.SpUtil;

 /**
  * Confirm action for deleting one VIP entry: posts a "DEL" request for the item held by the
  * dialog, then closes the delete dialog.
  */
 class VipDeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            VipAddPostBean vipAddPostBean = new VipAddPostBean();
            vipAddPostBean.oper = "DEL";

            // The mall and user ids are copied only when stored and non-empty; otherwise those
            // fields are left unset.
            if (SpUtil.hasKey("mall_id") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("mall_id"))) {
                vipAddPostBean.mallId = (String) SpUtil.getString("mall_id");
            }

            if (SpUtil.hasKey("user_id") && !TextUtils.isEmpty((CharSequence) SpUtil.getString("user_id"))) {
                vipAddPostBean.chgUserId = (String) SpUtil.getString("user_id");
            }
            // The VIP's own mall id comes from the listed item, not from the stored mall id.
            vipAddPostBean.vipMallId = dialog.vipBodyBean.mallId;
            vipAddPostBean.vipId = dialog.vipBodyBean.vipId;
            dialog.fragment.postVipSave(true, vipAddPostBean, 3);
            // The field is cleared after dismissing so a later delete starts with a new dialog.
            if (dialog.fragment.deleteDialog != null && dialog.fragment.deleteDialog.isShowing()) {
                dialog.fragment.deleteDialog.dismiss();
                dialog.fragment.deleteDialog = null;
            }
        }


         final VipDeleteDialog dialog;

         VipDeleteClickListener(VipDeleteDialog dialog) {
             this.dialog = dialog;
         }
     }

/*
 * Handles the confirm tap of a VIP delete dialog. It builds a VipAddPostBean with operation "DEL"
 * and adds the operator's mall and user ids from Hawk storage. It copies the selected VIP's mall
 * id and vip id from the dialog, submits the bean through the fragment's postVipSave, and then
 * closes the fragment's delete dialog.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

import app.bean2.VipAddPostBean;
import com.orhanobut.hawk.Hawk;

 class VipDeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            VipAddPostBean vipAddPostBean = new VipAddPostBean();
            vipAddPostBean.oper = "DEL";

            // A missing or empty stored value leaves the field as the bean left it, so the request
            // goes out without it rather than failing.
            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                vipAddPostBean.mallId = (String) Hawk.get("mall_id");
            }

            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                vipAddPostBean.chgUserId = (String) Hawk.get("user_id");
            }
            vipAddPostBean.vipMallId = dialog.vipBodyBean.mallId;
            vipAddPostBean.vipId = dialog.vipBodyBean.vipId;
            dialog.fragment.postVipSave(true, vipAddPostBean, 3);
            // The dialog is dismissed only while it is still added. The reference is then cleared
            // so later checks see no open dialog.
            if (dialog.fragment.deleteDialog != null && dialog.fragment.deleteDialog.isAdded()) {
                dialog.fragment.deleteDialog.dismiss();
                dialog.fragment.deleteDialog = null;
            }
        }


         final VipDeleteDialog dialog;

         VipDeleteClickListener(VipDeleteDialog dialog) {
             this.dialog = dialog;
         }
     }

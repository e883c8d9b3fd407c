/*
 * Sends a DEL request for the voucher row bound to the delete dialog, then closes the dialog at
 * once. The request goes through CardFragment.submitCard in mode 2, so a successful reply removes
 * the row from the local list instead of reloading the page.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

import app.bean2.KqBean;
import com.orhanobut.hawk.Hawk;

class ConfirmDeleteListener implements View.OnClickListener {
  DeleteDialogLayout layout;
  ConfirmDeleteListener(DeleteDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    // A repeated tap after the field was cleared sends no second DEL.
    if (layout.fragment.deleteCardDialog == null) {
      return;
    }
    KqBean addKqBean = new KqBean();
    addKqBean.oper = "DEL";
    if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
      addKqBean.chgUserId = (String) Hawk.get("user_id");
    }
    if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
      addKqBean.mallId = (String) Hawk.get("mall_id");
    }
    addKqBean.clsId = layout.fragment.selectedClassId;
    addKqBean.kqId = layout.dataBean.voucherId;
    // The dialog reference is passed before the field is cleared below, so the reply callback
    // still holds it after the field becomes null.
    layout.fragment.submitCard(true, addKqBean, layout.fragment.deleteCardDialog, 2);
    if (layout.fragment.deleteCardDialog != null && layout.fragment.deleteCardDialog.isAdded()) {
      layout.fragment.deleteCardDialog.dismiss();
      layout.fragment.deleteCardDialog = null;
    }

  }
}

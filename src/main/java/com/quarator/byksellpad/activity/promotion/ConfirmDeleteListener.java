package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;

import app.bean2.KqBean;
import f.o.a.g_2;

/**
 * Confirm button. It sends DEL for the row's voucherId under the selected class, using submitCard
 * mode 2.
 */
class ConfirmDeleteListener implements View.OnClickListener {
  DeleteDialogLayout layout;
  ConfirmDeleteListener(DeleteDialogLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    KqBean addKqBean = new KqBean();
    addKqBean.oper = "DEL";
    if (g_2.b("user_id") && !TextUtils.isEmpty((CharSequence) g_2.d("user_id"))) {
      addKqBean.chgUserId = (String) g_2.d("user_id");
    }
    if (g_2.b("mall_id") && !TextUtils.isEmpty((CharSequence) g_2.d("mall_id"))) {
      addKqBean.mallId = (String) g_2.d("mall_id");
    }
    addKqBean.clsId = layout.fragment.selectedClassId;
    addKqBean.kqId = layout.dataBean.voucherId;
    layout.fragment.submitCard(true, addKqBean, layout.fragment.deleteCardDialog, 2);
    // The field is cleared right after sending, before the reply arrives.
    if (layout.fragment.deleteCardDialog.Z() && layout.fragment.deleteCardDialog != null) {
      layout.fragment.deleteCardDialog.b();
      layout.fragment.deleteCardDialog = null;
    }

  }
}

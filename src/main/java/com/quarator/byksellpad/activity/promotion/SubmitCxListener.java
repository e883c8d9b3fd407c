/*
 * Validates and sends the promotion form when submit is pressed. onClick checks the title and the
 * two amounts, and stops with a toast at the first check that fails. It then builds a
 * CxAddOrUpdatePostBean: the operation and record id come from the add/edit mode, the mall and
 * user ids from Hawk storage, and the weekday and VIP boxes become 是/否 flags. The remaining fields
 * are copied from the inputs as text, and the bean is passed to the fragment's postAddOrUpdate.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.bean2.CxAddOrUpdatePostBean;
import app.cloud.ApiConstants;
import com.orhanobut.hawk.Hawk;

class SubmitCxListener implements View.OnClickListener {

    /**
     * Gives access to the fragment and the mode. The fields below are live views that are read
     * only at click time.
     */
    final QueryDetailInit queryInit;
    final EditText fullAmountEdit;
    final EditText reduceEdit;
    final EditText titleEdit;
    final CheckBox weekCheck1;
    final CheckBox weekCheck2;
    final CheckBox weekCheck3;
    final CheckBox weekCheck4;
    final CheckBox weekCheck5;
    final CheckBox weekCheck6;
    final CheckBox weekCheck7;
    final CheckBox vipCheck;
    final EditText scopeEdit;
    final EditText startTimeEdit;
    final EditText overTimeEdit;
    final EditText remarkEdit;
    final EditText startSdEdit;
    final EditText overSdEdit;

    SubmitCxListener(QueryDetailInit queryInit, EditText fullAmountEdit, EditText reduceEdit, EditText titleEdit, CheckBox weekCheck1,
                     CheckBox weekCheck2, CheckBox weekCheck3, CheckBox weekCheck4, CheckBox weekCheck5, CheckBox weekCheck6, CheckBox weekCheck7,
                     CheckBox vipCheck, EditText scopeEdit, EditText startTimeEdit, EditText overTimeEdit, EditText remarkEdit,
                     EditText startSdEdit, EditText overSdEdit) {
        this.queryInit = queryInit;
        this.fullAmountEdit = fullAmountEdit;
        this.reduceEdit = reduceEdit;
        this.titleEdit = titleEdit;
        this.weekCheck1 = weekCheck1;
        this.weekCheck2 = weekCheck2;
        this.weekCheck3 = weekCheck3;
        this.weekCheck4 = weekCheck4;
        this.weekCheck5 = weekCheck5;
        this.weekCheck6 = weekCheck6;
        this.weekCheck7 = weekCheck7;
        this.vipCheck = vipCheck;
        this.scopeEdit = scopeEdit;
        this.startTimeEdit = startTimeEdit;
        this.overTimeEdit = overTimeEdit;
        this.remarkEdit = remarkEdit;
        this.startSdEdit = startSdEdit;
        this.overSdEdit = overSdEdit;
    }

    // Unparsable input counts as 0 so that it fails the amount checks
    private static float parseAmount(EditText edit) {
        try {
            return Float.parseFloat(edit.getText().toString());
        } catch (NumberFormatException e) {
            return 0F;
        }
    }

    @Override
    public void onClick(View view) {
        // The checks run in order: title, full amount, then reduction. For example, with an empty
        // title and an amount of "0", only the title toast shows, because each failure returns at
        // once.
        float fullAmount = parseAmount(fullAmountEdit);
        float reduceAmount = parseAmount(reduceEdit);
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            queryInit.fragment.showToast("促销标题不能为空!");
            return;
        }
        // The parsed floats are used only for these checks. The bean below gets the typed text, so
        // "50.0" is sent as "50.0".
        if(fullAmount<=0){
            queryInit.fragment.showToast("满额不正确!");
            return;
        }
        if (reduceAmount <= 0) {
            queryInit.fragment.showToast("立减金额不正确!");
            return;
        }
        CxAddOrUpdatePostBean cxAddOrUpdatePostBean = new CxAddOrUpdatePostBean();
        // Mode 0 means add, with an empty record id; every other mode value is treated as edit.
        if (queryInit.addOrUp == 0) {
            cxAddOrUpdatePostBean.oper = "ADD";
            cxAddOrUpdatePostBean.dhId = "";
        } else {
            cxAddOrUpdatePostBean.oper = "EDIT";
            // In edit mode the id comes from the first item of the loaded detail. If there is no
            // detail, or it has no items, dhId is not assigned here.
            if (queryInit.cxDetialBodyBean != null && queryInit.cxDetialBodyBean.items.size() > 0) {
                cxAddOrUpdatePostBean.dhId = "" + queryInit.cxDetialBodyBean.items.get(0).dhId;
            }
        }

        // Each stored id is copied only when its key exists and its value is non-empty; otherwise
        // that bean field is not set here.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            cxAddOrUpdatePostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            cxAddOrUpdatePostBean.chgUserId = (String) Hawk.get("user_id");
        }

        // Each box maps to 是 when checked and 否 otherwise. These are the same flag values the
        // detail dialog compares against when it loads a promotion.
        if (weekCheck1.isChecked()) {
            cxAddOrUpdatePostBean.wk1Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk1Yn = "否";
        }
        if (weekCheck2.isChecked()) {
            cxAddOrUpdatePostBean.wk2Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk2Yn = "否";
        }
        if (weekCheck3.isChecked()) {
            cxAddOrUpdatePostBean.wk3Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk3Yn = "否";
        }
        if (weekCheck4.isChecked()) {
            cxAddOrUpdatePostBean.wk4Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk4Yn = "否";
        }
        if (weekCheck5.isChecked()) {
            cxAddOrUpdatePostBean.wk5Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk5Yn = "否";
        }
        if (weekCheck6.isChecked()) {
            cxAddOrUpdatePostBean.wk6Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk6Yn = "否";
        }
        if (weekCheck7.isChecked()) {
            cxAddOrUpdatePostBean.wk7Yn = "是";
        } else {
            cxAddOrUpdatePostBean.wk7Yn = "否";
        }
        if (vipCheck.isChecked()) {
            cxAddOrUpdatePostBean.vipOnlyYn = "是";
        } else {
            cxAddOrUpdatePostBean.vipOnlyYn = "否";
        }
        cxAddOrUpdatePostBean.imgUrl = "";
        cxAddOrUpdatePostBean.useFw = "" + scopeEdit.getText().toString();
        // dhTime carries the same start text as startTime. The "" + prefix on each line turns the
        // field text into a new String.
        cxAddOrUpdatePostBean.startTime = "" + startTimeEdit.getText().toString();
        cxAddOrUpdatePostBean.dhTime = "" + startTimeEdit.getText().toString();
        cxAddOrUpdatePostBean.overTime = "" + overTimeEdit.getText().toString();
        cxAddOrUpdatePostBean.title = "" + titleEdit.getText().toString();
        cxAddOrUpdatePostBean.meMoney = "" + fullAmountEdit.getText().toString();
        cxAddOrUpdatePostBean.deMoney = "" + reduceEdit.getText().toString();
        // The product id comes from the fragment's shared nameEdit, not from a field passed to
        // this listener.
        cxAddOrUpdatePostBean.proId = "" + queryInit.fragment.nameEdit.getText().toString();
        cxAddOrUpdatePostBean.userMemo = "" + remarkEdit.getText().toString();
        // The time-of-day values are sent exactly as the fields display them.
        cxAddOrUpdatePostBean.startSubTime = "" + startSdEdit.getText().toString();
        cxAddOrUpdatePostBean.overSubTime = "" + overSdEdit.getText().toString();

        queryInit.fragment.postAddOrUpdate(cxAddOrUpdatePostBean, ApiConstants.cxDpMj, true, 0);
    }
}

package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.bean2.CxAddOrUpdatePostBean;
import app.cloud.ApiConstants;
import com.orhanobut.hawk.Hawk;

/**
 * Checks and submits the discount promotion form. A click parses the discount and then checks the
 * title, the selected product and the discount range, showing a toast and stopping at the first
 * failure. It then fills a CxAddOrUpdatePostBean: ADD or EDIT from the initializer's mode, ids
 * from Hawk storage, a yes/no literal for each checkbox, and the raw text of each field. Finally
 * it hands the bean to the fragment's postAddOrUpdate with the ApiConstants.cxDpZk constant. The
 * product id comes from fragment.nameEdit, not from any field given to this listener.
 */
class SubmitClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText zkValueEdit;
    final EditText titleEdit;
    final CheckBox wk1Box;
    final CheckBox wk2Box;
    final CheckBox wk3Box;
    final CheckBox wk4Box;
    final CheckBox wk5Box;
    final CheckBox wk6Box;
    final CheckBox wk7Box;
    final CheckBox vipOnlyBox;
    final EditText useFwEdit;
    final EditText startTimeEdit;
    final EditText overTimeEdit;
    final EditText userMemoEdit;
    final EditText startSubTimeEdit;
    final EditText overSubTimeEdit;

    /**
     * The parameter types repeat, so callers must keep this order: discount and title; the seven
     * weekday boxes followed by the VIP-only box; then scope, start, end, memo, sub-start and
     * sub-end.
     */
    SubmitClickListener(
            CxDetailInitializer cxAddInitializer,
            EditText editText,
            EditText editText2,
            CheckBox checkBox,
            CheckBox checkBox2,
            CheckBox checkBox3,
            CheckBox checkBox4,
            CheckBox checkBox5,
            CheckBox checkBox6,
            CheckBox checkBox7,
            CheckBox checkBox8,
            EditText editText4,
            EditText editText5,
            EditText editText6,
            EditText editText7,
            EditText editText8,
            EditText editText9) {

        this.initializer = cxAddInitializer;
        this.zkValueEdit = editText;
        this.titleEdit = editText2;
        this.wk1Box = checkBox;
        this.wk2Box = checkBox2;
        this.wk3Box = checkBox3;
        this.wk4Box = checkBox4;
        this.wk5Box = checkBox5;
        this.wk6Box = checkBox6;
        this.wk7Box = checkBox7;
        this.vipOnlyBox = checkBox8;
        this.useFwEdit = editText4;
        this.startTimeEdit = editText5;
        this.overTimeEdit = editText6;
        this.userMemoEdit = editText7;
        this.startSubTimeEdit = editText8;
        this.overSubTimeEdit = editText9;
    }

    @Override
    public void onClick(View view) {
        // The discount is parsed before any check runs; empty or non-numeric text is taken as 0
        // so the range check below rejects it with a toast.
        float parseFloat;
        try {
            parseFloat = Float.parseFloat(zkValueEdit.getText().toString());
        } catch (NumberFormatException e) {
            parseFloat = 0.0f;
        }
        // Checks run in a fixed order, title first, then product, then discount, so only the first
        // failing check shows its toast.
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            initializer.fragment.showToast("促销标题不能为空!");
            return;
        }
        if (TextUtils.isEmpty(initializer.fragment.nameEdit.getText().toString())) {
            initializer.fragment.showToast("请选择商品条码!");
            return;
        }
        // Valid discounts lie in (0, 100]. For example, "80" passes, while "0", "150" and "abc"
        // (parsed as 0) are all rejected.
        if (parseFloat <= 0.0f || parseFloat > 100.0f) {
            initializer.fragment.showToast("折扣值不正确!");
            return;
        }

        CxAddOrUpdatePostBean cxAddOrUpDataPostBean = new CxAddOrUpdatePostBean();
        // Mode 0 creates a new promotion with an empty dhId. Any other mode edits one, taking dhId
        // from the first detail item; dhId stays unset when detailBean is null or has no items.
        if (initializer.addOrUp == 0) {
            cxAddOrUpDataPostBean.oper = "ADD";
            cxAddOrUpDataPostBean.dhId = "";
        } else {
            cxAddOrUpDataPostBean.oper = "EDIT";
            if (initializer.detailBean != null && initializer.detailBean.items.size() > 0) {
                cxAddOrUpDataPostBean.dhId = "" + initializer.detailBean.items.get(0).dhId;
            }
        }
        // Each id is copied only when Hawk reports the key and its value is non-empty. The stored
        // value must be a String.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            cxAddOrUpDataPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            cxAddOrUpDataPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // Each checked box sends the first literal and each unchecked box the second, so all eight
        // flag fields are always set.
        if (wk1Box.isChecked()) {
            cxAddOrUpDataPostBean.wk1Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk1Yn = "否";
        }
        if (wk2Box.isChecked()) {
            cxAddOrUpDataPostBean.wk2Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk2Yn = "否";
        }
        if (wk3Box.isChecked()) {
            cxAddOrUpDataPostBean.wk3Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk3Yn = "否";
        }
        if (wk4Box.isChecked()) {
            cxAddOrUpDataPostBean.wk4Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk4Yn = "否";
        }
        if (wk5Box.isChecked()) {
            cxAddOrUpDataPostBean.wk5Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk5Yn = "否";
        }
        if (wk6Box.isChecked()) {
            cxAddOrUpDataPostBean.wk6Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk6Yn = "否";
        }
        if (wk7Box.isChecked()) {
            cxAddOrUpDataPostBean.wk7Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk7Yn = "否";
        }
        if (vipOnlyBox.isChecked()) {
            cxAddOrUpDataPostBean.vipOnlyYn = "是";
        } else {
            cxAddOrUpDataPostBean.vipOnlyYn = "否";
        }
        // imgUrl is always sent empty, and dhTime repeats the start time. The "" + prefix turns
        // each Editable's text into a String.
        cxAddOrUpDataPostBean.imgUrl = "";
        cxAddOrUpDataPostBean.useFw = "" + useFwEdit.getText().toString();
        cxAddOrUpDataPostBean.startTime = "" + startTimeEdit.getText().toString();
        cxAddOrUpDataPostBean.dhTime = "" + startTimeEdit.getText().toString();
        cxAddOrUpDataPostBean.overTime = "" + overTimeEdit.getText().toString();
        cxAddOrUpDataPostBean.title = "" + titleEdit.getText().toString();
        cxAddOrUpDataPostBean.proId = "" + initializer.fragment.nameEdit.getText().toString();
        // The discount is sent as the raw text the user typed, not as the parsed float; for
        // example, " 80" with a leading space would pass the check and be sent as is.
        cxAddOrUpDataPostBean.zkValue = "" + zkValueEdit.getText().toString();
        cxAddOrUpDataPostBean.userMemo = "" + userMemoEdit.getText().toString();
        cxAddOrUpDataPostBean.startSubTime = "" + startSubTimeEdit.getText().toString();
        cxAddOrUpDataPostBean.overSubTime = "" + overSubTimeEdit.getText().toString();

        // The call is the listener's last step; the request and the meaning of the true and 0
        // arguments are handled inside postAddOrUpdate.
        initializer.fragment.postAddOrUpdate(cxAddOrUpDataPostBean, ApiConstants.cxDpZk, true, 0);
    }
}

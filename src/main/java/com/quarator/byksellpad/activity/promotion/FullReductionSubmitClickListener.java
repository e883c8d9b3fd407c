/*
 * Validates the form built by PromotionFormBinder and posts it as a CxAddOrUpdatePostBean through
 * the fragment's postAddOrUpdate with ApiConstants.cxQcMj. The binder creates this listener with
 * every input widget and also supplies the fragment, the addorUp mode and the loaded detail bean.
 * On each click the two amounts are parsed, then the title and the amounts are checked in order,
 * and a toast reports the first failure. If all checks pass, every checkbox becomes a "是"/"否" flag
 * and every text field is copied as raw text into the bean.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.bean2.CxAddOrUpdatePostBean;
import app.cloud.ApiConstants;
import com.orhanobut.hawk.Hawk;

class FullReductionSubmitClickListener implements View.OnClickListener {
    final PromotionFormBinder binder;
    final EditText tx_xfme;
    final EditText tx_xflj;
    final EditText tx_cxbt;
    final CheckBox ch_xq1;
    final CheckBox ch_xq2;
    final CheckBox ch_xq3;
    final CheckBox ch_xq4;
    final CheckBox ch_xq5;
    final CheckBox ch_xq6;
    final CheckBox ch_xq7;
    final CheckBox ch_vipyx;
    final EditText tx_cxfw;
    final EditText tx_start_time;
    final EditText tx_over_time;
    final EditText tx_bzxx;
    final EditText tx_startSd_time;
    final EditText tx_overSd_time;

    FullReductionSubmitClickListener(PromotionFormBinder binder, EditText tx_xfme, EditText tx_xflj, EditText tx_cxbt, CheckBox ch_xq1, CheckBox ch_xq2, CheckBox ch_xq3, CheckBox ch_xq4, CheckBox ch_xq5, CheckBox ch_xq6, CheckBox ch_xq7, CheckBox ch_vipyx, EditText tx_cxfw, EditText tx_start_time, EditText tx_over_time, EditText tx_bzxx, EditText tx_startSd_time, EditText tx_overSd_time) {
        this.binder = binder;
        this.tx_xfme = tx_xfme;
        this.tx_xflj = tx_xflj;
        this.tx_cxbt = tx_cxbt;
        this.ch_xq1 = ch_xq1;
        this.ch_xq2 = ch_xq2;
        this.ch_xq3 = ch_xq3;
        this.ch_xq4 = ch_xq4;
        this.ch_xq5 = ch_xq5;
        this.ch_xq6 = ch_xq6;
        this.ch_xq7 = ch_xq7;
        this.ch_vipyx = ch_vipyx;
        this.tx_cxfw = tx_cxfw;
        this.tx_start_time = tx_start_time;
        this.tx_over_time = tx_over_time;
        this.tx_bzxx = tx_bzxx;
        this.tx_startSd_time = tx_startSd_time;
        this.tx_overSd_time = tx_overSd_time;
    }

    @Override
    public void onClick(View v) {
        // Both amounts are parsed up front; empty or non-numeric text becomes 0, which the checks
        // below reject.
        float tx_xfmes;
        float tx_xfljs;
        try {
            tx_xfmes = Float.parseFloat(tx_xfme.getText().toString());
        } catch (NumberFormatException e) {
            tx_xfmes = 0;
        }
        try {
            tx_xfljs = Float.parseFloat(tx_xflj.getText().toString());
        } catch (NumberFormatException e) {
            tx_xfljs = 0;
        }
        if (TextUtils.isEmpty(tx_cxbt.getText().toString())) {
            binder.fragment.showToast("促销标题不能为空!");
            return;
        }
        // Each amount is only checked for being positive: tx_xfme "100" with tx_xflj "150" passes,
        // because the two values are never compared with each other.
        if (tx_xfmes <= 0) {
            binder.fragment.showToast("满额不正确!");
            return;
        }
        if (tx_xfljs <= 0) {
            binder.fragment.showToast("立减金额不正确!");
            return;
        }

        CxAddOrUpdatePostBean cxAddOrUpDataPostBean = new CxAddOrUpdatePostBean();
        // addorUp 0 sends "ADD" with an empty dhId; any other value sends "EDIT" with dhId taken
        // from the first detail item when one exists.
        if (binder.addorUp == 0) {
            cxAddOrUpDataPostBean.oper = "ADD";
            cxAddOrUpDataPostBean.dhId = "";
        } else {
            cxAddOrUpDataPostBean.oper = "EDIT";
            // Without a detail bean, or with an empty items list, dhId keeps the bean's default
            // for the EDIT request.
            if (binder.cxDetialBodyBean != null) {
                if (binder.cxDetialBodyBean.items.size() > 0) {
                    cxAddOrUpDataPostBean.dhId = "" + binder.cxDetialBodyBean.items.get(0).dhId;
                }
            }
        }
        // mallId and chgUserId are set only when the key exists in Hawk and its value is non-empty.
        // Otherwise they are left unset.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            cxAddOrUpDataPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            cxAddOrUpDataPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // Each weekday checkbox maps to its own flag, "是" when checked and "否" otherwise, so all
        // seven flags are set on every submit.
        if (ch_xq1.isChecked()) {
            cxAddOrUpDataPostBean.wk1Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk1Yn = "否";
        }
        if (ch_xq2.isChecked()) {
            cxAddOrUpDataPostBean.wk2Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk2Yn = "否";
        }
        if (ch_xq3.isChecked()) {
            cxAddOrUpDataPostBean.wk3Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk3Yn = "否";
        }
        if (ch_xq4.isChecked()) {
            cxAddOrUpDataPostBean.wk4Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk4Yn = "否";
        }
        if (ch_xq5.isChecked()) {
            cxAddOrUpDataPostBean.wk5Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk5Yn = "否";
        }
        if (ch_xq6.isChecked()) {
            cxAddOrUpDataPostBean.wk6Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk6Yn = "否";
        }
        if (ch_xq7.isChecked()) {
            cxAddOrUpDataPostBean.wk7Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk7Yn = "否";
        }
        if (ch_vipyx.isChecked()) {
            cxAddOrUpDataPostBean.vipOnlyYn = "是";
        } else {
            cxAddOrUpDataPostBean.vipOnlyYn = "否";
        }

        // imgUrl is always sent empty from this form.
        cxAddOrUpDataPostBean.imgUrl = "";
        cxAddOrUpDataPostBean.useFw = "" + tx_cxfw.getText().toString();
        // startTime and dhTime both take the same tx_start_time text.
        cxAddOrUpDataPostBean.startTime = "" + tx_start_time.getText().toString();
        cxAddOrUpDataPostBean.dhTime = "" + tx_start_time.getText().toString();
        cxAddOrUpDataPostBean.overTime = "" + tx_over_time.getText().toString();
        cxAddOrUpDataPostBean.title = "" + tx_cxbt.getText().toString();
        // The amounts go out as typed text, not as the parsed floats, so "50.0" is sent as "50.0"
        // even though it passed as 50.
        cxAddOrUpDataPostBean.meMoney = "" + tx_xfme.getText().toString();
        cxAddOrUpDataPostBean.deMoney = "" + tx_xflj.getText().toString();

        cxAddOrUpDataPostBean.userMemo = "" + tx_bzxx.getText().toString();

        // The sub-time fields are sent as displayed, for example the defaults "00:00:01" and
        // "23:59:59" set by PromotionFormBinder.
        cxAddOrUpDataPostBean.startSubTime = "" + tx_startSd_time.getText().toString();
        cxAddOrUpDataPostBean.overSubTime = "" + tx_overSd_time.getText().toString();

        // The trailing true and 0 match the discount submit; only the endpoint constant differs
        // between the two forms.
        binder.fragment.postAddOrUpdate(cxAddOrUpDataPostBean, ApiConstants.cxQcMj, true,0);
    }
}

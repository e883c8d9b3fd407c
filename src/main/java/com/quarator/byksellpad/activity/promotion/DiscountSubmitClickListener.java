/*
 * Validates the discount form and, if it passes, builds a CxAddOrUpdatePostBean and hands it to
 * the fragment's postAddOrUpdate with ApiConstants.cxDqZk. The PromotionDialogInitializer supplies
 * the fragment, the addorUp mode and the loaded detail bean, while the constructor fixes the
 * widgets read on each click. Checks stop at the first failure with a toast, so nothing is posted
 * unless the title and day fields are non-empty and the zkText value lies in (0, 100]. The
 * startTime, dhTime and overTime values and the seven weekday flags are not read from the form.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.bean2.CxAddOrUpdatePostBean;
import app.cloud.ApiConstants;
import com.quarator.byksellpad.util.DateUtil;
import com.orhanobut.hawk.Hawk;

class DiscountSubmitClickListener implements View.OnClickListener {
    final PromotionDialogInitializer binder;
    final EditText zkText;
    final EditText titleText;
    final EditText dayText;
    final CheckBox vipOnlyBox;
    final EditText useFwText;
    final EditText memoText;
    final EditText startSubText;
    final EditText overSubText;

    DiscountSubmitClickListener(PromotionDialogInitializer binder, EditText zkText, EditText titleText, EditText dayText, CheckBox vipOnlyBox, EditText useFwText, EditText memoText, EditText startSubText, EditText overSubText) {
        this.binder = binder;
        this.zkText = zkText;
        this.titleText = titleText;
        this.dayText = dayText;
        this.vipOnlyBox = vipOnlyBox;
        this.useFwText = useFwText;
        this.memoText = memoText;
        this.startSubText = startSubText;
        this.overSubText = overSubText;
    }

    @Override
    public void onClick(View v) {
        // zkText is parsed first but only checked after the title and day checks; text that is not
        // a number becomes 0 and the range test rejects it.
        float zk_v;
        try {
            zk_v = Float.parseFloat(zkText.getText().toString());
        } catch (NumberFormatException e) {
            zk_v = 0;
        }
        if (TextUtils.isEmpty(titleText.getText().toString())) {
            binder.fragment.showToast("促销标题不能为空!");
            return;
        }
        if (TextUtils.isEmpty(dayText.getText().toString())) {
            binder.fragment.showToast("请输入每月开始日期!");
            return;
        }
        // Examples: "85" and "100" pass, while "0", "abc" and "100.5" fail, so only values above 0
        // and at most 100 reach the post.
        if (zk_v <= 0 || zk_v > 100) {
            binder.fragment.showToast("折扣值不正确!");
            return;
        }
        CxAddOrUpdatePostBean cxAddOrUpDataPostBean = new CxAddOrUpdatePostBean();
        // addorUp 0 sends "ADD" with an empty dhId; any other value sends "EDIT" and takes dhId
        // from the first detail item.
        if (binder.addorUp == 0) {
            cxAddOrUpDataPostBean.oper = "ADD";
            cxAddOrUpDataPostBean.dhId = "";
        } else {
            cxAddOrUpDataPostBean.oper = "EDIT";
            // If there is no detail bean or its items list is empty, dhId is not assigned here and
            // keeps the bean's default.
            if (binder.cxDetialBodyBean != null) {
                if (binder.cxDetialBodyBean.items.size() > 0) {
                    cxAddOrUpDataPostBean.dhId = "" + binder.cxDetialBodyBean.items.get(0).dhId;
                }
            }
        }
        // Each Hawk value is copied only when its key is present and the stored text is non-empty.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            cxAddOrUpDataPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            cxAddOrUpDataPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        if (vipOnlyBox.isChecked()) {
            cxAddOrUpDataPostBean.vipOnlyYn = "是";
        } else {
            cxAddOrUpDataPostBean.vipOnlyYn = "否";
        }
        cxAddOrUpDataPostBean.imgUrl = "";
        // These three times come from DateUtil.currentDateTime() at the moment of submit, not from
        // the form; only the two sub-time fields below hold user input.
        cxAddOrUpDataPostBean.startTime = "" + DateUtil.currentDateTime();
        cxAddOrUpDataPostBean.dhTime = "" + DateUtil.currentDateTime();
        cxAddOrUpDataPostBean.overTime = "" + DateUtil.currentDateTime();
        cxAddOrUpDataPostBean.day = "" + dayText.getText().toString();
        // Every weekday flag is sent as "是", because this form has no weekday checkboxes to read.
        cxAddOrUpDataPostBean.wk1Yn = "是";
        cxAddOrUpDataPostBean.wk2Yn = "是";
        cxAddOrUpDataPostBean.wk3Yn = "是";
        cxAddOrUpDataPostBean.wk4Yn = "是";
        cxAddOrUpDataPostBean.wk5Yn = "是";
        cxAddOrUpDataPostBean.wk6Yn = "是";
        cxAddOrUpDataPostBean.wk7Yn = "是";
        cxAddOrUpDataPostBean.useFw = "" + useFwText.getText().toString();
        cxAddOrUpDataPostBean.title = "" + titleText.getText().toString();
        // The raw field text is sent, not the parsed zk_v, so the value goes out exactly as typed.
        cxAddOrUpDataPostBean.zkValue = "" + zkText.getText().toString();
        cxAddOrUpDataPostBean.userMemo = "" + memoText.getText().toString();
        cxAddOrUpDataPostBean.startSubTime = "" + startSubText.getText().toString();
        cxAddOrUpDataPostBean.overSubTime = "" + overSubText.getText().toString();

        // Sending the request and anything that follows it are left to the fragment; this listener
        // does not close the dialog itself.
        binder.fragment.postAddOrUpdate(cxAddOrUpDataPostBean, ApiConstants.cxDqZk, true,0);
    }
}

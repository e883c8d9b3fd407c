/*
 * Validates the promotion form and sends it: on each click it reads the title, discount, weekday
 * and VIP boxes, dates and remark from views the form handler passed in. Invalid input shows a
 * toast and stops before anything is built. Valid input fills a CxAddOrUpdatePostBean, with an ADD
 * or EDIT operation chosen from the handler's addOrUp and the stored mall and user ids from Hawk.
 * The bean then goes to the fragment's postAddOrUpdate.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.bean2.CxAddOrUpdatePostBean;
import app.cloud.ApiConstants;
import com.orhanobut.hawk.Hawk;

class SubmitPromotionClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    /**
     * Holds the discount text, which is parsed only for validation; the raw text is what gets
     * sent.
     */
    final EditText zkInput;
    final EditText titleInput;
    final CheckBox weekBox1;
    final CheckBox weekBox2;
    final CheckBox weekBox3;
    final CheckBox weekBox4;
    final CheckBox weekBox5;
    final CheckBox weekBox6;
    final CheckBox weekBox7;
    final CheckBox vipBox;
    final EditText scopeInput;
    final EditText startTimeInput;
    final EditText overTimeInput;
    final EditText remarkInput;
    final EditText startTimeOfDayInput;
    final EditText endTimeOfDayInput;

    SubmitPromotionClickListener(PromotionFormViewHandler handler, EditText zkInput, EditText titleInput,
                                 CheckBox weekBox1, CheckBox weekBox2, CheckBox weekBox3, CheckBox weekBox4,
                                 CheckBox weekBox5, CheckBox weekBox6, CheckBox weekBox7, CheckBox vipBox,
                                 EditText scopeInput, EditText startTimeInput, EditText overTimeInput,
                                 EditText remarkInput, EditText startTimeOfDayInput, EditText endTimeOfDayInput) {
        this.handler = handler;
        this.zkInput = zkInput;
        this.titleInput = titleInput;
        this.weekBox1 = weekBox1;
        this.weekBox2 = weekBox2;
        this.weekBox3 = weekBox3;
        this.weekBox4 = weekBox4;
        this.weekBox5 = weekBox5;
        this.weekBox6 = weekBox6;
        this.weekBox7 = weekBox7;
        this.vipBox = vipBox;
        this.scopeInput = scopeInput;
        this.startTimeInput = startTimeInput;
        this.overTimeInput = overTimeInput;
        this.remarkInput = remarkInput;
        this.startTimeOfDayInput = startTimeOfDayInput;
        this.endTimeOfDayInput = endTimeOfDayInput;
    }

    public void onClick(View view) {
        // The title is checked first, so an empty title stops the click before the discount is
        // parsed.
        if (TextUtils.isEmpty(titleInput.getText().toString())) {
            handler.fragment.showToast("促销标题不能为空!");
            return;
        }
        float zk_v;
        try {
            // For example, "8.5" parses to 8.5f, while "abc" or an empty field throws
            // NumberFormatException and shows the same toast as an out-of-range value.
            zk_v = Float.parseFloat(zkInput.getText().toString());
        } catch (NumberFormatException e) {
            handler.fragment.showToast("折扣值不正确!");
            return;
        }
        // The accepted range is above 0 and up to 100: 0 and 100.5 are rejected, and 100 is
        // accepted.
        if (zk_v <= 0.0f || zk_v > 100.0f) {
            handler.fragment.showToast("折扣值不正确!");
            return;
        }
        CxAddOrUpdatePostBean cxAddOrUpDataPostBean = new CxAddOrUpdatePostBean();
        // 0 adds a new promotion, anything else edits the one shown
        if (handler.addOrUp == 0) {
            cxAddOrUpDataPostBean.oper = "ADD";
            cxAddOrUpDataPostBean.dhId = "";
        } else {
            cxAddOrUpDataPostBean.oper = "EDIT";
            // In edit mode with a null or empty detailBody, dhId keeps the bean's default;
            // otherwise it is the first item's dhId as text.
            if (handler.detailBody != null && handler.detailBody.items.size() > 0) {
                cxAddOrUpDataPostBean.dhId = "" + handler.detailBody.items.get(0).dhId;
            }
        }
        // mallId and chgUserId are filled only when Hawk holds a non-empty value for the key.
        // Otherwise they keep the bean's default.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            cxAddOrUpDataPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            cxAddOrUpDataPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // Each box maps to 是 or 否, the same literals PromotionFormViewHandler compares against
        // when it fills the form.
        if (weekBox1.isChecked()) {
            cxAddOrUpDataPostBean.wk1Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk1Yn = "否";
        }
        if (weekBox2.isChecked()) {
            cxAddOrUpDataPostBean.wk2Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk2Yn = "否";
        }
        if (weekBox3.isChecked()) {
            cxAddOrUpDataPostBean.wk3Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk3Yn = "否";
        }
        if (weekBox4.isChecked()) {
            cxAddOrUpDataPostBean.wk4Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk4Yn = "否";
        }
        if (weekBox5.isChecked()) {
            cxAddOrUpDataPostBean.wk5Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk5Yn = "否";
        }
        if (weekBox6.isChecked()) {
            cxAddOrUpDataPostBean.wk6Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk6Yn = "否";
        }
        if (weekBox7.isChecked()) {
            cxAddOrUpDataPostBean.wk7Yn = "是";
        } else {
            cxAddOrUpDataPostBean.wk7Yn = "否";
        }
        if (vipBox.isChecked()) {
            cxAddOrUpDataPostBean.vipOnlyYn = "是";
        } else {
            cxAddOrUpDataPostBean.vipOnlyYn = "否";
        }

        // No image is ever sent from this form.
        cxAddOrUpDataPostBean.imgUrl = "";
        cxAddOrUpDataPostBean.useFw = "" + scopeInput.getText().toString();
        cxAddOrUpDataPostBean.startTime = "" + startTimeInput.getText().toString();
        // dhTime takes the same text as startTime.
        cxAddOrUpDataPostBean.dhTime = "" + startTimeInput.getText().toString();
        cxAddOrUpDataPostBean.overTime = "" + overTimeInput.getText().toString();
        cxAddOrUpDataPostBean.title = "" + titleInput.getText().toString();
        // Sends the discount as typed, not the parsed float; for example "08.50" passes validation
        // as 8.5 but is sent as "08.50".
        cxAddOrUpDataPostBean.zkValue = "" + zkInput.getText().toString();
        cxAddOrUpDataPostBean.userMemo = "" + remarkInput.getText().toString();
        cxAddOrUpDataPostBean.startSubTime = "" + startTimeOfDayInput.getText().toString();
        cxAddOrUpDataPostBean.overSubTime = "" + endTimeOfDayInput.getText().toString();
        // Add and edit go to the same endpoint, and the bean's oper field tells them apart.
        handler.fragment.postAddOrUpdate(cxAddOrUpDataPostBean, ApiConstants.cxQcZk, true, 0);
    }
}

/*
 * Checks and submits the special-price promotion form, which needs a title and at least one entry
 * in binder.items; otherwise a toast is shown and nothing is sent. Each item becomes one
 * CxTcPostBean2 that carries the item's own fields plus copies of the form's time fields. The list
 * of rows is turned into JSON and stored as the header's proList. The header CxAddOrUpdatePostBean
 * gets ADD or EDIT from binder.addOrUpdate, the mall and user ids from Hawk, and one of two fixed
 * strings for each weekday box and for the member-only box. It also gets the form's dates and
 * texts, and is then handed to the fragment's postAddOrUpdate with ApiConstants.cxDpCx.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarator.byksellpad.util.DateUtil;

import app.bean2.CxAddOrUpdatePostBean;
import app.bean2.CxTcPostBean2;
import app.cloud.ApiConstants;

import com.google.gson.Gson;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * The fields hold the form's views, not their values. Text is read only when the click happens, so
 * whatever is typed after construction is what gets sent.
 */
class SpecialPriceSubmitClickListener implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText titleEdit;
    final EditText startSubTimeEdit;
    final EditText startSubTime2Edit;
    final EditText startSubTime3Edit;
    final EditText startSubTime4Edit;
    final EditText overSubTimeEdit;
    final EditText overSubTime2Edit;
    final EditText overSubTime3Edit;
    final EditText overSubTime4Edit;
    final EditText startTimeEdit;
    final EditText overTimeEdit;
    final CheckBox wk1Box;
    final CheckBox wk2Box;
    final CheckBox wk3Box;
    final CheckBox wk4Box;
    final CheckBox wk5Box;
    final CheckBox wk6Box;
    final CheckBox wk7Box;
    final CheckBox vipOnlyBox;
    final EditText useFwEdit;
    final EditText userMemoEdit;

    SpecialPriceSubmitClickListener(CxFormBinder binder, EditText titleEdit, EditText startSubTimeEdit, EditText startSubTime2Edit,
            EditText startSubTime3Edit, EditText startSubTime4Edit, EditText overSubTimeEdit, EditText overSubTime2Edit,
            EditText overSubTime3Edit, EditText overSubTime4Edit, EditText startTimeEdit, EditText overTimeEdit,
            CheckBox wk1Box, CheckBox wk2Box, CheckBox wk3Box, CheckBox wk4Box, CheckBox wk5Box, CheckBox wk6Box,
            CheckBox wk7Box, CheckBox vipOnlyBox, EditText useFwEdit, EditText userMemoEdit) {
        this.binder = binder;
        this.titleEdit = titleEdit;
        this.startSubTimeEdit = startSubTimeEdit;
        this.startSubTime2Edit = startSubTime2Edit;
        this.startSubTime3Edit = startSubTime3Edit;
        this.startSubTime4Edit = startSubTime4Edit;
        this.overSubTimeEdit = overSubTimeEdit;
        this.overSubTime2Edit = overSubTime2Edit;
        this.overSubTime3Edit = overSubTime3Edit;
        this.overSubTime4Edit = overSubTime4Edit;
        this.startTimeEdit = startTimeEdit;
        this.overTimeEdit = overTimeEdit;
        this.wk1Box = wk1Box;
        this.wk2Box = wk2Box;
        this.wk3Box = wk3Box;
        this.wk4Box = wk4Box;
        this.wk5Box = wk5Box;
        this.wk6Box = wk6Box;
        this.wk7Box = wk7Box;
        this.vipOnlyBox = vipOnlyBox;
        this.useFwEdit = useFwEdit;
        this.userMemoEdit = userMemoEdit;
    }

    @Override
    public void onClick(View v1) {
        // The checks stop at the first failure, so an empty title is reported before an empty item
        // list. TextUtils.isEmpty only rejects zero-length text, so a title of two spaces passes
        // this check.
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            binder.fragment.showToast("\u4fc3\u9500\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a!");
        } else if (binder.items.size() <= 0) {
            binder.fragment.showToast("\u8bf7\u6dfb\u52a0\u6210\u5206\u5546\u54c1!");
        } else {

            // The loop makes one row per item, in the order of binder.items.
            ArrayList<CxTcPostBean2> tcPostBeans = new ArrayList<>();
            if (binder.items.size() > 0) {
                for (int i1 = 0; i1 < binder.items.size(); i1++) {
                    CxTcPostBean2 cxTcPostBean = new CxTcPostBean2();
                    cxTcPostBean.tcId = binder.items.get(i1).note;
                    cxTcPostBean.tcName = binder.items.get(i1).tag;
                    cxTcPostBean.cfNum = binder.items.get(i1).code;
                    cxTcPostBean.proName = binder.items.get(i1).proName;
                    // The item's proId fills both cfProId and proId, so the two always match in
                    // every row.
                    cxTcPostBean.cfProId = binder.items.get(i1).proId;
                    cxTcPostBean.proId = binder.items.get(i1).proId;
                    cxTcPostBean.salePrice = binder.items.get(i1).salePrice;
                    cxTcPostBean.unitName = binder.items.get(i1).unit;
                    cxTcPostBean.cxPrice = binder.items.get(i1).price;
                    // unitId is sent empty; only the unit's name is sent, through unitName.
                    cxTcPostBean.unitId = "";
                    // Every row repeats the same four sub-time windows and the start and end
                    // dates, so each product row carries the whole schedule.
                    cxTcPostBean.startSubTime = startSubTimeEdit.getText().toString() + "";
                    cxTcPostBean.startSubTime2 = startSubTime2Edit.getText().toString() + "";
                    cxTcPostBean.startSubTime3 = startSubTime3Edit.getText().toString() + "";
                    cxTcPostBean.startSubTime4 = startSubTime4Edit.getText().toString() + "";
                    cxTcPostBean.overSubTime = overSubTimeEdit.getText().toString() + "";
                    cxTcPostBean.overSubTime2 = overSubTime2Edit.getText().toString() + "";
                    cxTcPostBean.overSubTime3 = overSubTime3Edit.getText().toString() + "";
                    cxTcPostBean.overSubTime4 = overSubTime4Edit.getText().toString() + "";
                    cxTcPostBean.startTime = startTimeEdit.getText().toString() + "";
                    cxTcPostBean.overTime = overTimeEdit.getText().toString() + "";
                    // dhTime takes the start date, not the moment of submitting. The submit moment
                    // goes in chgTime, taken from DateUtil.currentDateTime() once per row.
                    cxTcPostBean.dhTime = startTimeEdit.getText().toString() + "";
                    cxTcPostBean.chgTime = DateUtil.currentDateTime() + "";
                    // the list is only serialized below, so it is filled untyped
                    ((ArrayList) tcPostBeans).add(cxTcPostBean);
                }
            }
            CxAddOrUpdatePostBean cxAddOrUpDataPostBean = new CxAddOrUpdatePostBean();
            // An addOrUpdate of 0 sends a new promotion with an empty dhId; any other value sends
            // EDIT.
            if (binder.addOrUpdate == 0) {
                cxAddOrUpDataPostBean.oper = "ADD";
                cxAddOrUpDataPostBean.dhId = "";
            } else {
                cxAddOrUpDataPostBean.oper = "EDIT";
                // When no detail is loaded, or it has no items, dhId is left unset on an EDIT.
                if (binder.cxDetailBody != null && binder.cxDetailBody.items.size() > 0) {
                    // The id to edit is read from the first detail item's dhId.
                    cxAddOrUpDataPostBean.dhId = binder.cxDetailBody.items.get(0).dhId + "";
                }
            }
            // mallId is copied only when Hawk holds a non-empty value under mall_id; otherwise the
            // bean keeps its default.
            if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
                cxAddOrUpDataPostBean.mallId = (String) Hawk.get("mall_id");
            }
            // The same rule applies to chgUserId, which is read from user_id.
            if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
                cxAddOrUpDataPostBean.chgUserId = (String) Hawk.get("user_id");
            }
            // Each weekday box fills its own field: checked gives the first fixed string,
            // unchecked the second. For example, with boxes 1 to 5 checked and 6 and 7 unchecked,
            // wk1Yn to wk5Yn get the first string and wk6Yn and wk7Yn get the second.
            if (wk1Box.isChecked()) {
                cxAddOrUpDataPostBean.wk1Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk1Yn = "\u5426";
            }
            if (wk2Box.isChecked()) {
                cxAddOrUpDataPostBean.wk2Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk2Yn = "\u5426";
            }
            if (wk3Box.isChecked()) {
                cxAddOrUpDataPostBean.wk3Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk3Yn = "\u5426";
            }
            if (wk4Box.isChecked()) {
                cxAddOrUpDataPostBean.wk4Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk4Yn = "\u5426";
            }
            if (wk5Box.isChecked()) {
                cxAddOrUpDataPostBean.wk5Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk5Yn = "\u5426";
            }
            if (wk6Box.isChecked()) {
                cxAddOrUpDataPostBean.wk6Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk6Yn = "\u5426";
            }
            if (wk7Box.isChecked()) {
                cxAddOrUpDataPostBean.wk7Yn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.wk7Yn = "\u5426";
            }
            // The member-only box follows the same two-string rule.
            if (vipOnlyBox.isChecked()) {
                cxAddOrUpDataPostBean.vipOnlyYn = "\u662f";
            } else {
                cxAddOrUpDataPostBean.vipOnlyYn = "\u5426";
            }
            // imgUrl is always sent empty from this form.
            cxAddOrUpDataPostBean.imgUrl = "";
            cxAddOrUpDataPostBean.useFw = useFwEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.startTime = startTimeEdit.getText().toString() + "";
            // As in each row, the header's dhTime repeats the start date.
            cxAddOrUpDataPostBean.dhTime = startTimeEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.overTime = overTimeEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.title = titleEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.userMemo = userMemoEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.startSubTime = startSubTimeEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.startSubTime2 = startSubTime2Edit.getText().toString() + "";
            cxAddOrUpDataPostBean.startSubTime3 = startSubTime3Edit.getText().toString() + "";
            cxAddOrUpDataPostBean.startSubTime4 = startSubTime4Edit.getText().toString() + "";
            cxAddOrUpDataPostBean.overSubTime = overSubTimeEdit.getText().toString() + "";
            cxAddOrUpDataPostBean.overSubTime2 = overSubTime2Edit.getText().toString() + "";
            cxAddOrUpDataPostBean.overSubTime3 = overSubTime3Edit.getText().toString() + "";
            cxAddOrUpDataPostBean.overSubTime4 = overSubTime4Edit.getText().toString() + "";
            Gson gson = new Gson();
            // The rows travel as one JSON array held in a text field, not as nested objects. For
            // three items, proList holds a three-element array string.
            String json = gson.toJson(tcPostBeans);
            cxAddOrUpDataPostBean.proList = json + "";
            // Sending the request and handling its answer are left to the fragment's
            // postAddOrUpdate; this listener only builds the bean.
            binder.fragment.postAddOrUpdate(cxAddOrUpDataPostBean, ApiConstants.cxDpCx, true, 0);
        }
    }
}

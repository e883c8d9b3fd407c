/*
 * Reads the package promotion form on click and posts it through fragment.postAddOrUpdate to
 * ApiConstants.cxGdTc. A blank title or an empty panel.items stops it with a toast. Otherwise each
 * item becomes a CxTcPostBean2 that carries the form's dates, and Gson serializes the list into
 * proList. The header bean takes its operation from panel.addorUp, its ids from Hawk storage, one
 * 是/否 flag per weekday box, and the package id and name from the first item.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarator.byksellpad.util.DateUtil;

import app.bean.ProductStockResponse;
import app.bean2.CxAddOrUpdatePostBean;
import app.bean2.CxTcPostBean2;
import app.cloud.ApiConstants;

import com.google.gson.Gson;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Validates the fixed-package form and posts it as ADD or EDIT. The package rows go as proList,
 * each with the package barcode as tcId, the package name as tcName and its quantity as cfNum.
 */
class PackageSubmitClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText titleEdit;
    final EditText startTimeEdit;
    final EditText overTimeEdit;
    final EditText startSubTimeEdit;
    final EditText overSubTimeEdit;
    /**
     * Must hold at least seven boxes; indexes 0 to 6 map to wk1Yn through wk7Yn in the flag loop.
     */
    final CheckBox[] weekBoxes;
    final CheckBox vipOnlyBox;
    final EditText useFwEdit;
    final EditText userMemoEdit;

    PackageSubmitClickListener(PromotionPanel panel, EditText titleEdit, EditText startTimeEdit, EditText overTimeEdit,
            EditText startSubTimeEdit, EditText overSubTimeEdit, CheckBox[] weekBoxes, CheckBox vipOnlyBox,
            EditText useFwEdit, EditText userMemoEdit) {
        this.panel = panel;
        this.titleEdit = titleEdit;
        this.startTimeEdit = startTimeEdit;
        this.overTimeEdit = overTimeEdit;
        this.startSubTimeEdit = startSubTimeEdit;
        this.overSubTimeEdit = overSubTimeEdit;
        this.weekBoxes = weekBoxes;
        this.vipOnlyBox = vipOnlyBox;
        this.useFwEdit = useFwEdit;
        this.userMemoEdit = userMemoEdit;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            panel.fragment.showToast("促销标题不能为空!");
            return;
        }
        // This check also guarantees that panel.items.get(0) further down exists.
        if (panel.items.size() <= 0) {
            panel.fragment.showToast("请添加成分商品!");
            return;
        }
        ArrayList<CxTcPostBean2> tcPostBeans = new ArrayList<>();
        for (ProductStockResponse.ProductStock item : panel.items) {
            CxTcPostBean2 cxTcPostBean = new CxTcPostBean2();
            cxTcPostBean.tcId = item.note;
            cxTcPostBean.tcName = item.tag;
            cxTcPostBean.cfNum = item.code;
            cxTcPostBean.proName = item.proName;
            cxTcPostBean.cfProId = item.proId;
            cxTcPostBean.proId = item.proId;
            cxTcPostBean.salePrice = item.salePrice;
            cxTcPostBean.unitName = item.unit;
            cxTcPostBean.cxPrice = item.price;
            // unitId is always sent empty, while unitName comes from item.unit.
            cxTcPostBean.unitId = "";
            // The trailing + "" turns each value into a String; every row repeats the header's
            // dates, and dhTime is copied from the start date.
            cxTcPostBean.startSubTime = startSubTimeEdit.getText().toString() + "";
            cxTcPostBean.overSubTime = overSubTimeEdit.getText().toString() + "";
            cxTcPostBean.startTime = startTimeEdit.getText().toString() + "";
            cxTcPostBean.overTime = overTimeEdit.getText().toString() + "";
            cxTcPostBean.dhTime = startTimeEdit.getText().toString() + "";
            // chgTime is stamped per row at the moment of submitting.
            cxTcPostBean.chgTime = DateUtil.currentDateTime() + "";
            tcPostBeans.add(cxTcPostBean);
        }
        CxAddOrUpdatePostBean cxAddOrUpDataPostBean = new CxAddOrUpdatePostBean();
        // addorUp 0 posts ADD with an empty dhId; any other value posts EDIT with the dhId of the
        // first loaded detail item, or leaves dhId unset when no detail is loaded.
        if (panel.addorUp == 0) {
            cxAddOrUpDataPostBean.oper = "ADD";
            cxAddOrUpDataPostBean.dhId = "";
        } else {
            cxAddOrUpDataPostBean.oper = "EDIT";
            if (panel.cxDetialBodyBean != null && panel.cxDetialBodyBean.items.size() > 0) {
                cxAddOrUpDataPostBean.dhId = panel.cxDetialBodyBean.items.get(0).dhId + "";
            }
        }
        // mallId and chgUserId are set only when Hawk holds non-empty values for them.
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            cxAddOrUpDataPostBean.mallId = (String) Hawk.get("mall_id");
        }
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            cxAddOrUpDataPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        // For example, checking only the first and last boxes gives 是,否,否,否,否,否,是 for wk1Yn to
        // wk7Yn.
        String[] weekFlags = new String[7];
        for (int i = 0; i < 7; i++) {
            weekFlags[i] = weekBoxes[i].isChecked() ? "是" : "否";
        }
        cxAddOrUpDataPostBean.wk1Yn = weekFlags[0];
        cxAddOrUpDataPostBean.wk2Yn = weekFlags[1];
        cxAddOrUpDataPostBean.wk3Yn = weekFlags[2];
        cxAddOrUpDataPostBean.wk4Yn = weekFlags[3];
        cxAddOrUpDataPostBean.wk5Yn = weekFlags[4];
        cxAddOrUpDataPostBean.wk6Yn = weekFlags[5];
        cxAddOrUpDataPostBean.wk7Yn = weekFlags[6];
        cxAddOrUpDataPostBean.vipOnlyYn = vipOnlyBox.isChecked() ? "是" : "否";
        // imgUrl is always sent empty for packages.
        cxAddOrUpDataPostBean.imgUrl = "";
        // The package itself is named by the first row's package barcode and name.
        cxAddOrUpDataPostBean.tcId = panel.items.get(0).note;
        cxAddOrUpDataPostBean.tcName = panel.items.get(0).tag;
        cxAddOrUpDataPostBean.useFw = useFwEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.startTime = startTimeEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.dhTime = startTimeEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.overTime = overTimeEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.title = titleEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.userMemo = userMemoEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.startSubTime = startSubTimeEdit.getText().toString() + "";
        cxAddOrUpDataPostBean.overSubTime = overSubTimeEdit.getText().toString() + "";
        // proList goes as JSON text inside the bean, not as a nested object.
        cxAddOrUpDataPostBean.proList = new Gson().toJson(tcPostBeans) + "";
        panel.fragment.postAddOrUpdate(cxAddOrUpDataPostBean, ApiConstants.cxGdTc, true, 0);
    }
}

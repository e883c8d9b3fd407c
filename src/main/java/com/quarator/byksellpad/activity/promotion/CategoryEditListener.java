/*
 * Builds an EDIT request for the category in the edit dialog and passes it to the fragment's
 * postFlAdd together with the edit dialog. After a permission check and a non-empty name check, it
 * reads every form field and converts the four check boxes to 是 or 否. Fields the form does not
 * show are copied from the first loaded rule, and user and mall ids come from Hawk storage when
 * present.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarator.byksellpad.util.QxPermissionUtil;

import app.bean2.AddOrUpDataFlPostBean;
import com.orhanobut.hawk.Hawk;

class CategoryEditListener implements View.OnClickListener {
    final CategoryDialogBinder binder;
    final EditText clsNameText;
    final EditText ascDescText;
    final EditText userMemoText;
    final EditText stateText;
    final EditText zkValueText;
    final EditText priceWayText;
    final EditText jfWayText;
    final EditText jfWayMoneyText;
    final EditText jfToMoneyText;
    final EditText useFwText;
    final CheckBox tjJfCheck;
    final CheckBox jfqzCheck;
    final CheckBox autoFkCheck;
    final CheckBox czZkkCheck;

    /**
     * useFwText comes right after jfToMoneyText here, before the check boxes, and the binder's
     * call follows this order.
     */
    CategoryEditListener(CategoryDialogBinder binder, EditText clsNameText, EditText ascDescText, EditText userMemoText, EditText stateText, EditText zkValueText, EditText priceWayText, EditText jfWayText, EditText jfWayMoneyText, EditText jfToMoneyText, EditText useFwText, CheckBox tjJfCheck, CheckBox jfqzCheck, CheckBox autoFkCheck, CheckBox czZkkCheck) {
        this.binder = binder;
        this.clsNameText = clsNameText;
        this.ascDescText = ascDescText;
        this.userMemoText = userMemoText;
        this.stateText = stateText;
        this.zkValueText = zkValueText;
        this.priceWayText = priceWayText;
        this.jfWayText = jfWayText;
        this.jfWayMoneyText = jfWayMoneyText;
        this.jfToMoneyText = jfToMoneyText;
        this.useFwText = useFwText;
        this.tjJfCheck = tjJfCheck;
        this.jfqzCheck = jfqzCheck;
        this.autoFkCheck = autoFkCheck;
        this.czZkkCheck = czZkkCheck;
    }

    @Override
    public void onClick(View view) {
        AddOrUpDataFlPostBean dataFlPostBean;
        if (!QxPermissionUtil.hasQxPermission("修改会员等级")) {
            binder.fragment.showToast("无此权限,请联系管理员");
            return;
        }
        // A blank name ends the click with a toast, so no request is sent.
        if (TextUtils.isEmpty(clsNameText.getText().toString())) {
            binder.fragment.showToast("请输入分类名称");
            return;
        }
        dataFlPostBean = new AddOrUpDataFlPostBean();
        dataFlPostBean.oper = "EDIT";
        // clsId, pclsId, drPriceZkValue, dcPriceWay and imgUrl are taken unchanged from
        // rules.get(0) because the form has no field for them, so rules must be non-empty.
        dataFlPostBean.clsId = binder.ruleResponse.rules.get(0).clsId;
        dataFlPostBean.clsName = clsNameText.getText().toString();
        dataFlPostBean.pclsId = binder.ruleResponse.rules.get(0).pclsId;
        dataFlPostBean.ascDesc = ascDescText.getText().toString();
        dataFlPostBean.drPriceZkValue = binder.ruleResponse.rules.get(0).drPriceZkValue;
        dataFlPostBean.dcPriceWay = binder.ruleResponse.rules.get(0).dcPriceWay;
        dataFlPostBean.userMemo = userMemoText.getText().toString();
        dataFlPostBean.imgUrl = binder.ruleResponse.rules.get(0).imgUrl;
        dataFlPostBean.state = stateText.getText().toString();
        dataFlPostBean.zkValue = zkValueText.getText().toString();
        dataFlPostBean.priceWay = priceWayText.getText().toString();
        dataFlPostBean.jfWay = jfWayText.getText().toString();
        dataFlPostBean.jfWayMoney = jfWayMoneyText.getText().toString();
        dataFlPostBean.jfToMoneyValue = jfToMoneyText.getText().toString();
        dataFlPostBean.useFw = useFwText.getText().toString();
        // Checked maps to 是 and unchecked to 否, matching how the binder reads flags. For example,
        // a stored "是 " comes back as 是, and any other stored text comes back as 否.
        if (tjJfCheck.isChecked()) {
            dataFlPostBean.tjJfYn = "是";
        } else {
            dataFlPostBean.tjJfYn = "否";
        }
        if (jfqzCheck.isChecked()) {
            dataFlPostBean.jfQzYn = "是";
        } else {
            dataFlPostBean.jfQzYn = "否";
        }
        if (autoFkCheck.isChecked()) {
            dataFlPostBean.autoFkYn = "是";
        } else {
            dataFlPostBean.autoFkYn = "否";
        }
        if (czZkkCheck.isChecked()) {
            dataFlPostBean.czZkkYn = "是";
        } else {
            dataFlPostBean.czZkkYn = "否";
        }
        // Each id is set only when Hawk contains the key with a non-empty value, and the stored
        // value is cast to String.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            dataFlPostBean.mallId = (String) Hawk.get("mall_id");
        }
        // This passes true and the current edit dialog; the delete listener makes the same call,
        // so only oper separates the two requests.
        binder.fragment.postFlAdd(true, dataFlPostBean, binder.fragment.vipEditDialog);
    }
}

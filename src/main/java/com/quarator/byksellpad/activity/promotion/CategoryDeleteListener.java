/*
 * Builds a DEL request for the category shown in the edit dialog and hands it to the fragment's
 * postFlAdd along with the edit dialog. It first checks the delete permission and that the name is
 * not empty. It then fills the request from the form widgets the binder wired in, the first loaded
 * rule, and Hawk storage, so the request carries the edited values and not only the stored ones.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarator.byksellpad.util.QxPermissionUtil;

import app.bean2.AddOrUpDataFlPostBean;
import com.orhanobut.hawk.Hawk;

class CategoryDeleteListener implements View.OnClickListener {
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
    final CheckBox tjJfCheck;
    final CheckBox jfqzCheck;
    final CheckBox autoFkCheck;
    final CheckBox czZkkCheck;
    final EditText useFwText;

    /**
     * The parameter order differs from the edit listener: here the four check boxes come before
     * useFwText, and the binder passes its widgets in this order.
     */
    CategoryDeleteListener(CategoryDialogBinder binder, EditText clsNameText, EditText ascDescText, EditText userMemoText, EditText stateText, EditText zkValueText, EditText priceWayText, EditText jfWayText, EditText jfWayMoneyText, EditText jfToMoneyText, CheckBox tjJfCheck, CheckBox jfqzCheck, CheckBox autoFkCheck, CheckBox czZkkCheck, EditText useFwText) {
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
        this.tjJfCheck = tjJfCheck;
        this.jfqzCheck = jfqzCheck;
        this.autoFkCheck = autoFkCheck;
        this.czZkkCheck = czZkkCheck;
        this.useFwText = useFwText;
    }

    @Override
    public void onClick(View view) {
        AddOrUpDataFlPostBean dataFlPostBean;
        if (!QxPermissionUtil.hasQxPermission("删除会员等级")) {
            binder.fragment.showToast("无此权限,请联系管理员");
            return;
        }
        // An empty name stops here with a toast, before anything is read from rules, so no request
        // is built.
        if (TextUtils.isEmpty(clsNameText.getText().toString())) {
            binder.fragment.showToast("请输入分类名称");
            return;
        }
        dataFlPostBean = new AddOrUpDataFlPostBean();
        dataFlPostBean.oper = "DEL";
        // clsId, pclsId, drPriceZkValue, dcPriceWay and imgUrl are copied unchanged from
        // rules.get(0) because the form has no field for them, so rules must hold at least one
        // entry.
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
        dataFlPostBean.tjJfYn = tjJfCheck.getText().toString();
        dataFlPostBean.jfQzYn = jfqzCheck.getText().toString();
        dataFlPostBean.autoFkYn = autoFkCheck.getText().toString();
        dataFlPostBean.czZkkYn = czZkkCheck.getText().toString();
        dataFlPostBean.useFw = useFwText.getText().toString();
        // Each flag is sent as 是 when its box is checked and 否 otherwise, the same two values the
        // binder reads back when it fills the boxes.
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
        // The user and mall ids are copied only when Hawk holds a non-empty value for the key;
        // otherwise chgUserId or mallId stays unset. The stored value is cast to String.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            dataFlPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            dataFlPostBean.mallId = (String) Hawk.get("mall_id");
        }
        // This passes true and the current edit dialog, the same arguments the edit listener uses,
        // so only oper, set to DEL, tells the two requests apart.
        binder.fragment.postFlAdd(true, dataFlPostBean, binder.fragment.vipEditDialog);
    }
}

package com.quarator.byksellpad.activity.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.QxPermissionUtil;

import app.bean2.AddOrUpDataFlPostBean;

import com.orhanobut.hawk.Hawk;

class CustomerFragment$CategoryDialog$EditCategoryListener implements View.OnClickListener
{
    final CustomerFragment$CategoryDialog dialog;
    final EditText categoryNameEdit;
    final EditText sortEdit;
    final EditText noteEdit;
    final EditText statusEdit;

    CustomerFragment$CategoryDialog$EditCategoryListener(
            final CustomerFragment$CategoryDialog dialog,
            final EditText categoryNameEdit,
            final EditText sortEdit,
            final EditText noteEdit,
            final EditText statusEdit) {

        this.dialog = dialog;
        this.categoryNameEdit = categoryNameEdit;
        this.sortEdit = sortEdit;
        this.noteEdit = noteEdit;
        this.statusEdit = statusEdit;
    }
    @Override
    public void onClick(final View view) {

        boolean hasPermission = QxPermissionUtil.hasQxPermission("修改客户分类");
        if (!hasPermission) {
            this.dialog.customerFragment.showToast("无此权限,请联系管理员");
            return;
        }

        if (TextUtils.isEmpty(categoryNameEdit.getText().toString())) {
            this.dialog.customerFragment.showToast("请输入分类名称");
            return;
        }

        AddOrUpDataFlPostBean addOrUpDataFlPostBean = new AddOrUpDataFlPostBean();
        addOrUpDataFlPostBean.oper = "EDIT";
        addOrUpDataFlPostBean.clsId = this.dialog.detialBodyBean.data.get(0).clsId;
        addOrUpDataFlPostBean.clsName = this.categoryNameEdit.getText().toString();
        addOrUpDataFlPostBean.pclsId = this.dialog.detialBodyBean.data.get(0).pclsId;
        addOrUpDataFlPostBean.ascDesc = this.sortEdit.getText().toString();
        addOrUpDataFlPostBean.drPriceZkValue = this.dialog.detialBodyBean.data.get(0).drPriceZkValue;
        addOrUpDataFlPostBean.dcPriceWay = this.dialog.detialBodyBean.data.get(0).dcPriceWay;
        addOrUpDataFlPostBean.userMemo = this.noteEdit.getText().toString();
        addOrUpDataFlPostBean.imgUrl = this.dialog.detialBodyBean.data.get(0).imgUrl;
        addOrUpDataFlPostBean.state = this.statusEdit.getText().toString();
        addOrUpDataFlPostBean.zkValue = this.dialog.detialBodyBean.data.get(0).zkValue;
        addOrUpDataFlPostBean.priceWay = this.dialog.detialBodyBean.data.get(0).priceWay;
        addOrUpDataFlPostBean.jfWay = this.dialog.detialBodyBean.data.get(0).jfWay;
        addOrUpDataFlPostBean.jfWayMoney = this.dialog.detialBodyBean.data.get(0).jfWayMoney;

        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
            addOrUpDataFlPostBean.chgUserId = (String) Hawk.get("user_id");
        }
        if ((Hawk.contains("mall_id")) && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
            addOrUpDataFlPostBean.mallId = (String) Hawk.get("mall_id");
        }

        CustomerFragment fragment = this.dialog.customerFragment;
        fragment.submitCategory(true, addOrUpDataFlPostBean, fragment.categoryEditDialog);
    }
}

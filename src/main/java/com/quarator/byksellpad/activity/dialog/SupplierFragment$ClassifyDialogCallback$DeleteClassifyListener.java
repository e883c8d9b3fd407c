package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.bean2.AddOrUpDataFlPostBean;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.orhanobut.hawk.Hawk;

class DeleteClassifyListener implements View.OnClickListener {
    final ClassifyDialogCallback callback;
    final EditText nameEdit;
    final EditText sortEdit;
    final EditText remarkEdit;
    final EditText statusEdit;

    DeleteClassifyListener(ClassifyDialogCallback callback, EditText nameEdit, EditText sortEdit, EditText remarkEdit, EditText statusEdit) {
        this.callback = callback;
        this.nameEdit = nameEdit;
        this.sortEdit = sortEdit;
        this.remarkEdit = remarkEdit;
        this.statusEdit = statusEdit;
    }

    @Override
    public void onClick(View v) {
        boolean hasPermission = QxPermissionUtil.hasQxPermission("删除供应商分类");
        if(!hasPermission) {
            this.callback.fragment.showToast("无此权限,请联系管理员");
        } else if(TextUtils.isEmpty(this.nameEdit.getText().toString())) {
            this.callback.fragment.showToast("请输入分类名称");
        } else {
            AddOrUpDataFlPostBean dataFlPostBean = new AddOrUpDataFlPostBean();
            dataFlPostBean.oper = "DEL";
            dataFlPostBean.clsId = this.callback.detialBodyBean.rules.get(0).clsId;
            dataFlPostBean.clsName = this.nameEdit.getText().toString();
            dataFlPostBean.pclsId = this.callback.detialBodyBean.rules.get(0).pclsId;
            dataFlPostBean.ascDesc = this.sortEdit.getText().toString();
            dataFlPostBean.drPriceZkValue = this.callback.detialBodyBean.rules.get(0).drPriceZkValue;
            dataFlPostBean.dcPriceWay = this.callback.detialBodyBean.rules.get(0).dcPriceWay;
            dataFlPostBean.userMemo = this.remarkEdit.getText().toString();
            dataFlPostBean.imgUrl = this.callback.detialBodyBean.rules.get(0).imgUrl;
            dataFlPostBean.state = this.statusEdit.getText().toString();
            dataFlPostBean.zkValue = this.callback.detialBodyBean.rules.get(0).zkValue;
            dataFlPostBean.priceWay = this.callback.detialBodyBean.rules.get(0).priceWay;
            dataFlPostBean.jfWay = this.callback.detialBodyBean.rules.get(0).jfWay;
            dataFlPostBean.jfWayMoney = this.callback.detialBodyBean.rules.get(0).jfWayMoney;

            if(Hawk.contains("user_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))){
                dataFlPostBean.chgUserId=(String) Hawk.get("user_id");
            }
            if(Hawk.contains("mall_id") &&!TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))){
                dataFlPostBean.mallId=(String) Hawk.get("mall_id");
            }
            this.callback.fragment.postClass(true, dataFlPostBean, this.callback.fragment.editClassDialog);
        }
    }
}

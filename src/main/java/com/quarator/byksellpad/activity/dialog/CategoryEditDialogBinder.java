/*
 * Fills the body of StoreFragment.categoryEditDialog from the first rule in detialBodyBean and
 * wires its buttons. Edit and delete both go through send(). send() checks the named permission
 * and a non-empty name, then builds an AddOrUpDataFlPostBean from the form, adding the ids, price
 * settings and image carried over from that same first rule. It passes the bean to
 * fragment.submitCategory together with the dialog. The state field opens the fragment's wheel
 * picker over DictLists.enableStates; dismiss() closes the dialog and clears categoryEditDialog.
 */
package com.quarator.byksellpad.activity.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.PointsRuleResponse;
import app.bean2.AddOrUpDataFlPostBean;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.QxPermissionUtil;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;

/**
 * Store category detail dialog: shows the first record of detialBodyBean and offers edit (EDIT),
 * add (opens the add dialog under this category) and delete (DEL), each behind its 门店分类
 * permission.
 */
class CategoryEditDialogBinder implements OnCreateBodyViewListener {
    final StoreFragment fragment;
    final PointsRuleResponse detialBodyBean;

    CategoryEditDialogBinder(StoreFragment fragment, PointsRuleResponse detialBodyBean) {
        this.fragment = fragment;
        this.detialBodyBean = detialBodyBean;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.setupDialogWindow(fragment.categoryEditDialog);
        Button but_add = view.findViewById(R.id.but_add);
        Button but_sanchu = view.findViewById(R.id.but_sanchu);
        Button but_xugai = view.findViewById(R.id.but_xugai);
        ImageView finis_dload = view.findViewById(R.id.finis_dload);
        TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);
        EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);
        EditText tx_xspx = view.findViewById(R.id.tx_xspx);
        EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);
        EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);
        // Every read uses rules.get(0), so detialBodyBean must carry at least one rule; the upper
        // and lower category fields both start from the same clsName.
        tx_sjfl.setText(detialBodyBean.rules.get(0).clsName);
        tx_xjfl.setText(detialBodyBean.rules.get(0).clsName);
        tx_xspx.setText(detialBodyBean.rules.get(0).ascDesc);
        tx_dqztfl.setText(detialBodyBean.rules.get(0).state);
        tx_bzxx.setText(detialBodyBean.rules.get(0).userMemo);
        // The wheel writes the chosen state text straight into tx_dqztfl, and send() later posts
        // that text as bean.state.
        tx_dqztfl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showWheelPicker(DictLists.enableStates, tx_dqztfl, "当前状态");
            }
        });
        finis_dload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        but_xugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("修改门店分类", "EDIT", tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl);
            }
        });
        but_sanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete also posts the current form values, after the same permission and name
                // checks as edit; only the oper value differs.
                send("删除门店分类", "DEL", tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl);
            }
        });
        but_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add checks its own permission name; on success it opens the add dialog for the
                // same bean and then closes this one.
                if (!QxPermissionUtil.hasQxPermission("增加门店分类")) {
                    fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                fragment.showCategoryAddDialog(detialBodyBean);
                dismiss();
            }
        });
    }

    /**
     * Clearing categoryEditDialog after dismissing makes a second call do nothing.
     */
    private void dismiss() {
        if (fragment.categoryEditDialog != null && fragment.categoryEditDialog.isAdded()) {
            fragment.categoryEditDialog.dismiss();
            fragment.categoryEditDialog = null;
        }
    }

    private void send(String permission, String oper, EditText nameEdit, EditText sortEdit, EditText memoEdit, EditText stateEdit) {
        if (!QxPermissionUtil.hasQxPermission(permission)) {
            fragment.showToast("无此权限,请联系管理员");
            return;
        }
        // An empty name stops both EDIT and DEL with a toast before any bean is built.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            fragment.showToast("请输入分类名称");
            return;
        }
        AddOrUpDataFlPostBean bean = new AddOrUpDataFlPostBean();
        bean.oper = oper;
        // clsId and pclsId come from the loaded rule and not from the form, so the request keeps
        // the category under its existing parent.
        bean.clsId = detialBodyBean.rules.get(0).clsId;
        bean.clsName = nameEdit.getText().toString();
        bean.pclsId = detialBodyBean.rules.get(0).pclsId;
        bean.ascDesc = sortEdit.getText().toString();
        bean.drPriceZkValue = detialBodyBean.rules.get(0).drPriceZkValue;
        bean.dcPriceWay = detialBodyBean.rules.get(0).dcPriceWay;
        bean.userMemo = memoEdit.getText().toString();
        bean.imgUrl = detialBodyBean.rules.get(0).imgUrl;
        bean.state = stateEdit.getText().toString();
        // user_id and mall_id are read from Hawk storage and set only when present and non-empty;
        // otherwise those bean fields keep their defaults.
        if (Hawk.contains("user_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("user_id"))) {
            bean.chgUserId = (String) Hawk.get("user_id");
        }
        if (Hawk.contains("mall_id") && !TextUtils.isEmpty((CharSequence) Hawk.get("mall_id"))) {
            bean.mallId = (String) Hawk.get("mall_id");
        }
        // The dialog is handed to submitCategory; send() itself never closes it.
        fragment.submitCategory(true, bean, fragment.categoryEditDialog);
    }
}

package com.quarator.byksellpad.activity.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DictLists;
import com.quarator.byksellpad.util.QxPermissionUtil;
import com.quarator.byksellpad.util.view.GonWheelView;

import app.bean.PointsRuleResponse;
import app.bean.ProductStockResponse;
import app.bean2.AddCfSpPostBean;
import app.bean2.AddOrUpDataFlPostBean;
import app.ui.adapter.GdtCountAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;

class ProductManageFragment {
    class CategoryDetailBinder implements OnCreateBodyViewListener {
        /**
         * Fills the category detail dialog from the first entry of detailBean.rules and wires its
         * buttons. Every handler reads rules.get(0), so rules must hold at least one entry or the
         * list access throws.
         */
        CategoryDetailBinder(ProductManageFragment fragment, PointsRuleResponse detailBean) {
            this.fragment = fragment;
            this.detailBean = detailBean;
        }

        @Override
        public void onCreateBodyView(View view) {
            // The window is set up before any view lookup, and it is passed the categoryDialog
            // field as it is at this moment.
            fragment.setupDialogWindow(fragment.categoryDialog);
            /* 初始化打开详情*/
            Button butAdd = view.findViewById(R.id.but_add);//增加分类
            Button delete = view.findViewById(R.id.but_sanchu);//  删除分类
            Button butXugai = view.findViewById(R.id.but_xugai); //徐改分类
            ImageView finish = view.findViewById(R.id.finis_dload);//关闭详情
            TextView tx_sjfl = view.findViewById(R.id.tx_sjfl);//上级分类
            EditText tx_xjfl = view.findViewById(R.id.tx_xjfl);//下级分类
            EditText tx_xspx = view.findViewById(R.id.tx_xspx);//现售排序
            EditText tx_dqztfl = view.findViewById(R.id.tx_dqztfl);//当前状态分类
            EditText tx_bzxx = view.findViewById(R.id.tx_bzxx);//备注信息
            CheckBox shop_lsxs = view.findViewById(R.id.shop_lsxs);//门店的零售显示
            //初始化详情数据
            tx_sjfl.setText(detailBean.rules.get(0).clsName.trim());
            tx_xjfl.setText(detailBean.rules.get(0).clsName.trim());
            tx_xspx.setText(detailBean.rules.get(0).showOrder);
            tx_dqztfl.setText(detailBean.rules.get(0).status);
            tx_bzxx.setText(detailBean.rules.get(0).userMemo);
            shop_lsxs.setVisibility(View.VISIBLE);
            // Only an exact "是" after trimming checks the box. Any other value, including an empty
            // string, leaves it unchecked.
            if (detailBean.rules.get(0).posShowYn.trim().equals("是")) {
                shop_lsxs.setChecked(true);
            } else {
                shop_lsxs.setChecked(false);
            }
            // 点击当前状态分类
            tx_dqztfl.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.StatusFieldClickListener(this, tx_dqztfl));

            //关闭分类详情
            finish.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.PickerCloseListener(this));
            //修改分类数据
            butXugai.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.EditCategoryListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl, shop_lsxs));
            //新增分类数据
            butAdd.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.AddCategoryListener(this));
            //删除分类数据
            delete.setOnClickListener(new ProductManageFragment.CategoryDetailBinder.DeleteCategoryListener(this, tx_xjfl, tx_xspx, tx_bzxx, tx_dqztfl, shop_lsxs));
        }

        final ProductManageFragment fragment;
        final PointsRuleResponse detailBean;

        /**
         * Opens the status wheel for the status field, offering DictLists.enableStates under the
         * title "当前状态".
         */
        class StatusFieldClickListener implements View.OnClickListener {
            StatusFieldClickListener(ProductManageFragment.CategoryDetailBinder binder, EditText statusEdit) {
                this.binder = binder;
                this.statusEdit = statusEdit;
            }

            @Override
            public void onClick(View v) {
                binder.fragment.showWheelPicker(DictLists.enableStates, statusEdit, "当前状态");
            }

            final ProductManageFragment.CategoryDetailBinder binder;
            final EditText statusEdit;
        }

        /**
         * Closes the category detail dialog. This runs only when categoryDialog is non-null and
         * isAdded() returns true. The field is then set to null, so a second click does nothing.
         */
        class PickerCloseListener implements View.OnClickListener {
            PickerCloseListener(ProductManageFragment.CategoryDetailBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.categoryDialog != null && binder.fragment.categoryDialog.isAdded()) {
                    binder.fragment.categoryDialog.dismiss();
                    binder.fragment.categoryDialog = null;
                }
            }

            final ProductManageFragment.CategoryDetailBinder binder;
        }

        /**
         * Sends an "EDIT" request for the category in rules.get(0). Only the name, sort, memo,
         * status and retail-display fields come from the form. clsId, pclsId, the price fields,
         * imgUrl and the online fields are copied back unchanged, so the request always carries
         * their current values.
         */
        class EditCategoryListener implements View.OnClickListener {
            EditCategoryListener(ProductManageFragment.CategoryDetailBinder binder, EditText nameEdit, EditText sortEdit, EditText memoEdit, EditText statusEdit, CheckBox shopRetailCheckBox) {
                this.binder = binder;
                this.nameEdit = nameEdit;
                this.sortEdit = sortEdit;
                this.memoEdit = memoEdit;
                this.statusEdit = statusEdit;
                this.shopRetailCheckBox = shopRetailCheckBox;
            }

            @Override
            public void onClick(View v) {
                // The permission is checked before validation, so a user without it never sees the
                // empty-name message.
                boolean canModifyClass = QxPermissionUtil.hasQxPermission("修改商品分类");
                if (!canModifyClass) {
                    binder.fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    binder.fragment.showToast("请输入分类名称");
                    return;
                }
                AddOrUpDataFlPostBean postBean = new AddOrUpDataFlPostBean();
                postBean.oper = "EDIT";
                postBean.clsId = binder.detailBean.rules.get(0).clsId;
                postBean.clsName = nameEdit.getText().toString();
                postBean.pclsId = binder.detailBean.rules.get(0).pclsId;
                postBean.ascDesc = sortEdit.getText().toString();
                postBean.drPriceZkValue = binder.detailBean.rules.get(0).drPriceZkValue;
                postBean.dcPriceWay = binder.detailBean.rules.get(0).dcPriceWay;
                postBean.userMemo = memoEdit.getText().toString();
                postBean.imgUrl = binder.detailBean.rules.get(0).imgUrl;
                postBean.state = statusEdit.getText().toString();
                // The checkbox is stored as "是" or "否", the same strings the detail view compares
                // against when it loads.
                if (shopRetailCheckBox.isChecked()) {
                    postBean.posShowYn = "是";
                } else {
                    postBean.posShowYn = "否";
                }
                postBean.onlineName = binder.detailBean.rules.get(0).onlineName;
                postBean.onlineShowYn = binder.detailBean.rules.get(0).onlineShowYn;
                // chgUserId is set only when the "user_id" key exists and holds a non-empty
                // string. Otherwise the bean keeps its own default for that field. The same
                // applies to mallId below.
                if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                    postBean.chgUserId = (String) Hawk.get("user_id");
                }
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                    postBean.mallId = (String) Hawk.get("mall_id");
                }
                binder.fragment.submitCategory(true, postBean, binder.fragment.categoryDialog);
            }

            final ProductManageFragment.CategoryDetailBinder binder;
            final EditText nameEdit;
            final EditText sortEdit;
            final EditText memoEdit;
            final EditText statusEdit;
            final CheckBox shopRetailCheckBox;
        }

        /**
         * Opens the add-category dialog with the same detail bean first. Only after that is the
         * detail dialog closed and its reference cleared. If permission is denied, neither dialog
         * changes.
         */
        class AddCategoryListener implements View.OnClickListener {
            AddCategoryListener(ProductManageFragment.CategoryDetailBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                boolean canAddClass = QxPermissionUtil.hasQxPermission("增加商品分类");
                if (!canAddClass) {
                    binder.fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                binder.fragment.showAddCategoryDialog(binder.detailBean);
                if (binder.fragment.categoryDialog != null && binder.fragment.categoryDialog.isAdded()) {
                    binder.fragment.categoryDialog.dismiss();
                    binder.fragment.categoryDialog = null;
                }
            }

            final ProductManageFragment.CategoryDetailBinder binder;
        }

        /**
         * Builds the same bean as the edit handler, with oper set to "DEL". It also rejects an
         * empty name field, even though clsId from rules.get(0) is sent as well.
         */
        class DeleteCategoryListener implements View.OnClickListener {
            DeleteCategoryListener(ProductManageFragment.CategoryDetailBinder binder, EditText nameEdit, EditText sortEdit, EditText memoEdit, EditText statusEdit, CheckBox shopRetailCheckBox) {
                this.binder = binder;
                this.nameEdit = nameEdit;
                this.sortEdit = sortEdit;
                this.memoEdit = memoEdit;
                this.statusEdit = statusEdit;
                this.shopRetailCheckBox = shopRetailCheckBox;
            }

            @Override
            public void onClick(View v) {
                boolean canDelClass = QxPermissionUtil.hasQxPermission("删除商品分类");
                if (!canDelClass) {
                    binder.fragment.showToast("无此权限,请联系管理员");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    binder.fragment.showToast("请输入分类名称");
                    return;
                }
                AddOrUpDataFlPostBean postBean = new AddOrUpDataFlPostBean();
                postBean.oper = "DEL";
                postBean.clsId = binder.detailBean.rules.get(0).clsId;
                postBean.clsName = nameEdit.getText().toString();
                postBean.pclsId = binder.detailBean.rules.get(0).pclsId;
                postBean.ascDesc = sortEdit.getText().toString();
                postBean.drPriceZkValue = binder.detailBean.rules.get(0).drPriceZkValue;
                postBean.dcPriceWay = binder.detailBean.rules.get(0).dcPriceWay;
                postBean.userMemo = memoEdit.getText().toString();
                postBean.imgUrl = binder.detailBean.rules.get(0).imgUrl;
                postBean.state = statusEdit.getText().toString();
                if (shopRetailCheckBox.isChecked()) {
                    postBean.posShowYn = "是";
                } else {
                    postBean.posShowYn = "否";
                }
                postBean.onlineName = binder.detailBean.rules.get(0).onlineName;
                postBean.onlineShowYn = binder.detailBean.rules.get(0).onlineShowYn;
                if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                    postBean.chgUserId = (String) Hawk.get("user_id");
                }
                if (Hawk.contains("mall_id") && !TextUtils.isEmpty((String) Hawk.get("mall_id"))) {
                    postBean.mallId = (String) Hawk.get("mall_id");
                }
                binder.fragment.submitCategory(true, postBean, binder.fragment.categoryDialog);
            }

            final ProductManageFragment.CategoryDetailBinder binder;
            final EditText nameEdit;
            final EditText sortEdit;
            final EditText memoEdit;
            final EditText statusEdit;
            final CheckBox shopRetailCheckBox;
        }
    }

    /**
     * Fills the component-product dialog. addOrUp is kept for the submit button, where only 0
     * resets the form and swaps the layouts.
     */
    class AddedProductsBinder implements OnCreateBodyViewListener {
        AddedProductsBinder(ProductManageFragment fragment, int addOrUp) {
            this.fragment = fragment;
            this.addOrUp = addOrUp;
        }

        @Override
        public void onCreateBodyView(View view) {

            fragment.setupDialogWindow(fragment.productDialog);
            /* 初始化打开添加商品 */

            Button but_qx = view.findViewById(R.id.but_qx);//取消添加商品
            // This button is hidden right below, but it still gets a clear listener.
            Button butQkong = view.findViewById(R.id.but_qkong);// 清空已添加成份
            Button jiarugdtz = view.findViewById(R.id.but_jiarugdtc);//  增加群套餐
            Button butAdd = view.findViewById(R.id.but_add);// 添加商品
            RecyclerView recXstj = view.findViewById(R.id.rec_xstj);   //已添加成分商品列表
            ImageView finish = view.findViewById(R.id.finis_dload);//关闭详情
            // The search, promo-price and sort fields are stored on the fragment, so the listeners
            // read whichever dialog was bound last.
            fragment.searchEdit = view.findViewById(R.id.tx_tjsp);//添加商品搜索
            fragment.promoPriceEdit = view.findViewById(R.id.tx_cxj);//促销价格
            fragment.sortEdit = view.findViewById(R.id.tx_px);//排序编号
            butQkong.setVisibility(View.GONE);
            recXstj.setLayoutManager(new LinearLayoutManager(fragment.getParentFragment().getContext()));
            fragment.addedAdapter = new GdtCountAdapter(fragment.getParentFragment().getContext());
            // comboItems is handed to the adapter only when it has entries. An empty list leaves
            // the new adapter with its initial data.
            if (fragment.comboItems.size() > 0) {
                fragment.addedAdapter.setNewData(fragment.comboItems);
            }
            recXstj.setAdapter(fragment.addedAdapter);
            fragment.addedAdapter.setOnItemChildClickListener(new ProductManageFragment.AddedProductsBinder.ItemDeleteListener(this));
            jiarugdtz.setOnClickListener(new ProductManageFragment.AddedProductsBinder.AddProductListener(this));
            fragment.searchEdit.setOnClickListener(new ProductManageFragment.AddedProductsBinder.OpenStatusPickerListener(this));
            finish.setOnClickListener(new ProductManageFragment.AddedProductsBinder.ClosePickerListener(this));
            but_qx.setOnClickListener(new ProductManageFragment.AddedProductsBinder.RefreshAddedLabelListener(this));
            butQkong.setOnClickListener(new ProductManageFragment.AddedProductsBinder.ClearAddedListener(this));
            butAdd.setOnClickListener(new ProductManageFragment.AddedProductsBinder.AddSubmitListener(this));
        }

        /**
         * Sends a "DEL" request for one component row. Its layout mirrors the add request, and the
         * parent product id is taken from barcodeEdit's text.
         */
        class ItemDeleteListener implements BaseQuickAdapter.OnItemChildClickListener {

            ItemDeleteListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read and cast before the view id is checked, so a click on any child
                // view needs a valid position and a ProductStock entry.
                ProductStockResponse.ProductStock selected = (ProductStockResponse.ProductStock) adapter.getData().get(position);
                if (view.getId() == R.id.but_delete) {
                    AddCfSpPostBean postBean = new AddCfSpPostBean();
                    postBean.ascDesc = selected.proAscDesc;
                    if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                        postBean.chgUserId = (String) Hawk.get("user_id");
                    }
                    postBean.proId = binder.fragment.barcodeEdit.getText().toString();
                    postBean.subProId = selected.proId;
                    // subProNum carries the row's code field. The add handler overwrites code with
                    // the promo-price text. For example, entering "2" there makes code "2", and
                    // this row later sends subProNum "2".
                    postBean.subProNum = selected.code;
                    if (Hawk.contains("area_id") && !TextUtils.isEmpty((String) Hawk.get("area_id"))) {
                        postBean.areaId = (String) Hawk.get("area_id");
                    }
                    postBean.oper = "DEL";
                    binder.fragment.submitCombo(true, postBean);
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        class AddProductListener implements View.OnClickListener {

            AddProductListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                // Without a selected product only a toast is shown and no request is built.
                if (binder.fragment.selectedProduct != null) {
                    // This changes selectedProduct in place. The entered text stays in its code
                    // field after the request is sent.
                    binder.fragment.selectedProduct.code = "" + binder.fragment.promoPriceEdit.getText().toString();
                    AddCfSpPostBean postBean = new AddCfSpPostBean();
                    postBean.ascDesc = binder.fragment.selectedProduct.proAscDesc;
                    if (Hawk.contains("user_id") && !TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                        postBean.chgUserId = (String) Hawk.get("user_id");
                    }
                    postBean.proId = binder.fragment.barcodeEdit.getText().toString();
                    postBean.subProId = binder.fragment.selectedProduct.proId;
                    postBean.subProNum = binder.fragment.selectedProduct.code;
                    if (Hawk.contains("area_id") && !TextUtils.isEmpty((String) Hawk.get("area_id"))) {
                        postBean.areaId = (String) Hawk.get("area_id");
                    }
                    postBean.oper = "ADD";
                    binder.fragment.submitCombo(true, postBean);
                } else {
                    binder.fragment.showToast("请选择商品!");
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * Clicking the search field restarts paging at page 1 with an empty keyword. The page
         * values are sent as strings, so a page size of 20 is sent as "20" and the page as "1".
         */
        class OpenStatusPickerListener implements View.OnClickListener {
            OpenStatusPickerListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                binder.fragment.mallCurrentPage = 1;
                binder.fragment.loadSearchProducts(true, "", "" + binder.fragment.mallPageSize, "" + binder.fragment.mallCurrentPage, true, false);
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        class ClosePickerListener implements View.OnClickListener {
            ClosePickerListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.productDialog != null && binder.fragment.productDialog.isAdded()) {
                    binder.fragment.productDialog.dismiss();
                    binder.fragment.productDialog = null;
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * The cancel button closes the product dialog and also brings the entry label up to date
         * with comboItems.
         */
        class RefreshAddedLabelListener implements View.OnClickListener {
            RefreshAddedLabelListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.productDialog != null && binder.fragment.productDialog.isAdded()) {
                    binder.fragment.productDialog.dismiss();
                    binder.fragment.productDialog = null;
                }
                // A non-empty list shows the "view added" text in green with the cfspdui1 icon. An
                // empty list shows the "add" text in red with cfspzt1. The submit handler repeats
                // this same rule.
                if (binder.fragment.comboItems.size() > 0) {
                    binder.fragment.addedLabel.setText("点此查看已添加成分商品");
                    binder.fragment.addedLabel.setTextColor(Color.parseColor("#1afa29"));
                    binder.fragment.addedIcon.setImageResource(R.mipmap.cfspdui1);
                } else {
                    binder.fragment.addedLabel.setText("点此添加成分商品");
                    binder.fragment.addedLabel.setTextColor(Color.parseColor("#FF4D4D"));
                    binder.fragment.addedIcon.setImageResource(R.mipmap.cfspzt1);
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * Only the local comboItems list is emptied, and the adapter is told through h(). Unlike
         * the per-row delete, no post bean is built here.
         */
        class ClearAddedListener implements View.OnClickListener {
            ClearAddedListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.fragment.comboItems.size() > 0) {
                    binder.fragment.comboItems.clear();
                    binder.fragment.addedAdapter.notifyDataSetChanged();
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        /**
         * Any addOrUp value other than 0 skips the reset and the layout swap. The label is
         * refreshed before the dialog is closed and its reference cleared.
         */
        class AddSubmitListener implements View.OnClickListener {
            AddSubmitListener(ProductManageFragment.AddedProductsBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                if (binder.addOrUp == 0) {
                    binder.fragment.resetForm();
                    binder.fragment.addProductLayout.setVisibility(View.GONE);
                    binder.fragment.addedLayout.setVisibility(View.VISIBLE);
                }
                if (binder.fragment.comboItems.size() > 0) {
                    binder.fragment.addedLabel.setText("点此查看已添加成分商品");
                    binder.fragment.addedLabel.setTextColor(Color.parseColor("#1afa29"));
                    binder.fragment.addedIcon.setImageResource(R.mipmap.cfspdui1);
                } else {
                    binder.fragment.addedLabel.setText("点此添加成分商品");
                    binder.fragment.addedLabel.setTextColor(Color.parseColor("#FF4D4D"));
                    binder.fragment.addedIcon.setImageResource(R.mipmap.cfspzt1);
                }
                if (binder.fragment.productDialog != null && binder.fragment.productDialog.isAdded()) {
                    binder.fragment.productDialog.dismiss();
                    binder.fragment.productDialog = null;
                }
            }

            final ProductManageFragment.AddedProductsBinder binder;
        }

        final ProductManageFragment fragment;
        final int addOrUp;
    }

    class SupplierPickerListener {
        /**
         * Stores each scrolled item as wheelValue. The value is never cleared in these listeners,
         * so the last item selected remains until the next selection.
         */
        class WheelSelectListener extends GonWheelView.WheelViewListener {
            WheelSelectListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onSelected(int selectedIndex, String item) {
                picker.fragment.wheelValue = item;
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }

        /**
         * Closes the wheel dialog but keeps the wheelDialog reference, unlike the product and
         * category dialogs, which set theirs to null.
         */
        class WheelCloseListener implements View.OnClickListener {
            WheelCloseListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onClick(View v) {
                if (picker.fragment.wheelDialog != null && picker.fragment.wheelDialog.isAdded()) {
                    picker.fragment.wheelDialog.dismiss();
                }
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }

        /**
         * Behaves the same as the close listener. Neither one writes to the target field.
         */
        class WheelCancelListener implements View.OnClickListener {
            WheelCancelListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onClick(View v) {
                if (picker.fragment.wheelDialog != null && picker.fragment.wheelDialog.isAdded()) {
                    picker.fragment.wheelDialog.dismiss();
                }
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }

        /**
         * The dialog is closed first. The text is then written only when wheelValue is non-empty,
         * so with no selection the target field keeps its old text.
         */
        class WheelConfirmListener implements View.OnClickListener {
            WheelConfirmListener(ProductManageFragment.SupplierPickerListener picker) {
                this.picker = picker;
            }

            @Override
            public void onClick(View v) {
                if (picker.fragment.wheelDialog != null && picker.fragment.wheelDialog.isAdded()) {
                    picker.fragment.wheelDialog.dismiss();
                }
                if (!TextUtils.isEmpty(picker.fragment.wheelValue)) {
                    picker.targetEdit.setText(picker.fragment.wheelValue);
                }
            }

            final ProductManageFragment.SupplierPickerListener picker;
        }
    }
}

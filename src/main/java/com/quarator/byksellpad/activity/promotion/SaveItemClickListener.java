/*
 * Saves the product picked in the promotion panel into the shared item list. It reads four form
 * fields, writes them onto fragment.selectedShop, pushes the updated list to itemAdapter, then
 * clears selectedShop and resets unitEdit, quantity and price for the next entry. A product must
 * be selected first, which makes this run after a selection step has set selectedShop.
 */
package com.quarator.byksellpad.activity.promotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.base.BaseFragment;

/**
 * Checks barcode and name, then copies the form into selectedShop. It replaces the entry in
 * panel.items with the same proId, or adds a new one if none matches.
 */
class SaveItemClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText barcodeEdit;
    final EditText nameEdit;
    final EditText priceEdit;
    final EditText qtyEdit;

    SaveItemClickListener(PromotionPanel panel, EditText barcodeEdit, EditText nameEdit, EditText priceEdit, EditText qtyEdit) {
        this.panel = panel;
        this.barcodeEdit = barcodeEdit;
        this.nameEdit = nameEdit;
        this.priceEdit = priceEdit;
        this.qtyEdit = qtyEdit;
    }

    @Override
    public void onClick(View v) {
        // Barcode is checked before name, so with both empty only the barcode toast shows; every
        // failed check returns before selectedShop or items change and skips hiding the keyboard.
        if (TextUtils.isEmpty(barcodeEdit.getText().toString())) {
            panel.fragment.showToast("请输入套餐条码!");
            return;
        }
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            panel.fragment.showToast("请输入套餐名称!");
            return;
        }
        // Price is required only once a product is selected; with no selection the toast shows and
        // the method goes on to hide the keyboard.
        if (panel.fragment.selectedShop != null) {
            if (TextUtils.isEmpty(priceEdit.getText().toString())) {
                panel.fragment.showToast("请输入成分价格!");
                return;
            }
            // Form text maps onto selectedShop as price to price, barcode to note, name to tag and
            // quantity to code.
            panel.fragment.selectedShop.price = priceEdit.getText().toString();
            panel.fragment.selectedShop.note = barcodeEdit.getText().toString();
            panel.fragment.selectedShop.tag = nameEdit.getText().toString();
            panel.fragment.selectedShop.code = qtyEdit.getText().toString();

            if (panel.items.size() > 0) {
                for (int i = 0; i < panel.items.size(); i++) {
                    // The first entry with an equal proId is replaced, so the same product never
                    // appears twice.
                    if (panel.items.get(i).proId.equals(panel.fragment.selectedShop.proId)) {
                        // For example, with proIds [A, B] and a selected B, index 1 is replaced
                        // and the size stays 2; a selected C falls through and is appended, making
                        // 3.
                        panel.items.set(i, panel.fragment.selectedShop);
                        panel.fragment.itemAdapter.setNewData(panel.items);
                        panel.fragment.itemAdapter.notifyDataSetChanged();
                        panel.fragment.selectedShop = null;
                        panel.fragment.unitEdit.setText("");
                        qtyEdit.setText("1");
                        priceEdit.setText("0.00");
                        BaseFragment.hideKeyboard(priceEdit, panel.fragment.getContext());
                        // This early return skips the final hideKeyboard call, which is why the
                        // replace path hides the keyboard itself.
                        return;
                    }
                }
            }
            // No matching proId, or an empty list, means the product is appended.
            panel.items.add(panel.fragment.selectedShop);
            panel.fragment.itemAdapter.setNewData(panel.items);
            panel.fragment.itemAdapter.notifyDataSetChanged();
            panel.fragment.selectedShop = null;
            panel.fragment.unitEdit.setText("");
            qtyEdit.setText("1");
            priceEdit.setText("0.00");
        } else {
            panel.fragment.showToast("请选择商品!");
        }
        // Reached after an append or when no product is selected, never after a failed text check.
        BaseFragment.hideKeyboard(priceEdit, panel.fragment.getContext());
    }
}

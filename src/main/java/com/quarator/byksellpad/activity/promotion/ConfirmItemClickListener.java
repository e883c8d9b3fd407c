/*
 * Commits the fragment's selected product into the binder's item list, with the price taken from
 * the given edit text. An entry with the same proId is overwritten in place; otherwise the product
 * is appended. Either way the selection, unit field and price field are then reset. With no
 * selection it only shows a toast.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.base.BaseFragment;

class ConfirmItemClickListener implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText tx_cxj;

    ConfirmItemClickListener(CxFormBinder binder, EditText tx_cxj) {
        this.binder = binder;
        this.tx_cxj = tx_cxj;
    }

    @Override
    public void onClick(View v) {
        if (binder.fragment.selectedShop != null) {
            // The price is stored as the field's raw text without parsing, so an empty field gives
            // an empty price.
            binder.fragment.selectedShop.price = "" + tx_cxj.getText().toString();
            // an item with the same product id is replaced instead of added again
            if (binder.items.size() > 0) {
                for (int i = 0; i < binder.items.size(); i++) {
                    if (binder.items.get(i).proId.equals(binder.fragment.selectedShop.proId)) {
                        binder.items.set(i, binder.fragment.selectedShop);
                        binder.fragment.itemAdapter.setNewData(binder.items);
                        binder.fragment.itemAdapter.notifyDataSetChanged();
                        // Nulling selectedShop means a second tap without a new pick reaches the
                        // toast branch instead of adding the product twice.
                        binder.fragment.selectedShop = null;
                        binder.fragment.unitEdit.setText("");
                        tx_cxj.setText("0.00");

                        BaseFragment.hideKeyboard(tx_cxj, binder.fragment.getContext());
                        // The return skips the append below, which keeps one entry per proId; the
                        // keyboard is hidden just before because the final hide call is skipped on
                        // this path.
                        return;
                    }
                }
            }
            binder.items.add(binder.fragment.selectedShop);
            binder.fragment.itemAdapter.setNewData(binder.items);
            binder.fragment.itemAdapter.notifyDataSetChanged();
            binder.fragment.selectedShop = null;
            binder.fragment.unitEdit.setText("");
            tx_cxj.setText("0.00");
            BaseFragment.hideKeyboard(tx_cxj, binder.fragment.getContext());
        } else {
            binder.fragment.showToast("\u8bf7\u9009\u62e9\u5546\u54c1!");
        }
        // Runs after the append and after the toast, so the keyboard is hidden even when nothing
        // was selected.
        BaseFragment.hideKeyboard(tx_cxj, binder.fragment.getContext());
    }
}

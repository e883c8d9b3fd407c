package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.base.BaseFragment;

class DiscountApplyClickListener implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText discountEdit;

    DiscountApplyClickListener(CxFormBinder binder, EditText discountEdit) {
        this.binder = binder;
        this.discountEdit = discountEdit;
    }

    /**
     * Sets each item's price to salePrice times discount/100, e.g. 80 and 25 give "20.0". An empty
     * or non-numeric discount changes nothing; every salePrice must parse as a float.
     */
    @Override
    public void onClick(View v) {
        float cx_money = 0;
        float zk_vlu;
        try {
            zk_vlu = Float.parseFloat(discountEdit.getText().toString()) / 100.0f;
        } catch (NumberFormatException e) {
            return;
        }
        for (int i = 0; i < binder.items.size(); i++) {
            // The price is always computed from salePrice, so applying a discount twice does not
            // compound.
            float sale_price = Float.parseFloat(binder.items.get(i).salePrice);
            cx_money = sale_price * zk_vlu;
            binder.items.get(i).price = "" + cx_money;
        }
        binder.fragment.itemAdapter.setNewData(binder.items);
        binder.fragment.itemAdapter.notifyDataSetChanged();

        BaseFragment.hideKeyboard(discountEdit, binder.fragment.getContext());
    }
}

package com.quarator.byksellpad.activity.promotion;

import android.view.View;

import com.quarator.bykSellPad.R;

import app.bean.ProductStockResponse;

import f.g.a.c.a.a_2;

class ItemDeleteChildClickListener implements a_2.f_2 {
    final CxFormBinder binder;

    ItemDeleteChildClickListener(CxFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void a(a_2 adapter, View view, int position) {
        // The row is read by position before the switch, so every child tap needs a valid
        // position.
        ProductStockResponse.ProductStock dataBean = (ProductStockResponse.ProductStock) adapter.K().get(position);
        switch (view.getId()) {
            // Only the delete button changes the list. Any other child view only reaches
            // adapter.h().
            case R.id.but_delete:
                for (int i = 0; i < binder.items.size(); i++) {
                    if (binder.items.get(i).proId.equals(dataBean.proId)) {
                        binder.items.remove(i);
                    }
                }
                break;
        }
        adapter.h();
    }
}

/*
 * Handles taps on child views inside adapter rows. For the delete button it removes from the
 * binder's item list the entries whose proId matches the tapped row's product. The row is read
 * from the adapter's own data at the given position, and the adapter is refreshed after every
 * child tap.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

import com.quarator.bykSellPad.R;

import app.bean.ProductStockResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemDeleteChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CxFormBinder binder;

    ItemDeleteChildClickListener(CxFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter's data to hold ProductStock rows.
        ProductStockResponse.ProductStock dataBean = (ProductStockResponse.ProductStock) adapter.getData().get(position);
        switch (view.getId()) {
            // Only the delete button changes the list. Any other child view only reaches
            // adapter.notifyDataSetChanged().
            case R.id.but_delete:
                for (int i = 0; i < binder.items.size(); i++) {
                    // Matching is by proId rather than by position, because the adapter's position
                    // need not index the binder's list.
                    if (binder.items.get(i).proId.equals(dataBean.proId)) {
                        binder.items.remove(i);
                    }
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }
}

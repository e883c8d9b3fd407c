/*
 * Restarts the product dialog's paging at page 1 and asks the fragment to load products with an
 * empty search string, passing page size and number as strings.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class ProductPickClickListener implements View.OnClickListener {
    final CxFormBinder binder;

    ProductPickClickListener(CxFormBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.fragment.dialogPageNo = 1;
        binder.fragment.loadProducts(true, "",
            binder.fragment.dialogPageSize + "", binder.fragment.dialogPageNo + "",
            true, false);
    }
}

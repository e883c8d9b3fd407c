/*
 * Runs a fresh product query in the dialog: it resets the dialog page number to 1, then calls
 * loadProducts with an empty string and the page size and page number as text.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class QueryClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;

    QueryClickListener(CxDetailInitializer cxAddInitializer) {
        this.initializer = cxAddInitializer;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.dialogPageNo = 1;
        initializer.fragment.loadProducts(true, "", initializer.fragment.dialogPageSize + "", initializer.fragment.dialogPageNo + "", true, false);
    }
}

/*
 * Reloads the dialog's product list from the first page on click. dialogPageNo is reset to 1
 * before the call, and the page size and page number are passed as strings.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;

class PageLoadListener implements View.OnClickListener {

    final QueryDetailInit queryInit;

    PageLoadListener(QueryDetailInit queryInit) {
        this.queryInit = queryInit;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.dialogPageNo = 1;
        queryInit.fragment.loadProducts(true, "",
                queryInit.fragment.dialogPageSize + "",
                queryInit.fragment.dialogPageNo + "", true, false);
    }
}

/*
 * Opens the fragment's wheel picker over DictLists.usageTypes with the title 请选择, targeting the
 * form's scope field; StatusClickListener works the same way over the promotion status list.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class ScopeClickListener implements View.OnClickListener {
    final PromotionFormViewHandler handler;
    final EditText scopeInput;

    ScopeClickListener(PromotionFormViewHandler handler, EditText scopeInput) {
        this.handler = handler;
        this.scopeInput = scopeInput;
    }

    public void onClick(View view) {
        handler.fragment.showWheelPicker(DictLists.usageTypes, scopeInput, "请选择");
    }
}

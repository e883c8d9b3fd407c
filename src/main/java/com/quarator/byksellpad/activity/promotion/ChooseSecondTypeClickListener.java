/*
 * Opens the fragment's wheel picker over DictLists.promotionStatuses when clicked, passing the
 * EditText given at construction as the target field, together with a fixed prompt string.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class ChooseSecondTypeClickListener implements View.OnClickListener {
    final CxDetailInitializer initializer;
    final EditText dqztEdit;

    ChooseSecondTypeClickListener(CxDetailInitializer cxAddInitializer, EditText editText) {
        this.initializer = cxAddInitializer;
        this.dqztEdit = editText;
    }

    @Override
    public void onClick(View view) {
        initializer.fragment.showWheelPicker(DictLists.promotionStatuses, dqztEdit, "请选择");
    }
}

/*
 * Tapping opens the fragment's wheel picker with DictLists.usageTypes as the choices, the fixed
 * title string shown, and typeEdit as its target field.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class OptionSelectClickListener implements View.OnClickListener {
    final PromotionPanel panel;
    final EditText typeEdit;

    OptionSelectClickListener(PromotionPanel panel, EditText typeEdit) {
        this.panel = panel;
        this.typeEdit = typeEdit;
    }

    @Override
    public void onClick(View v) {
        panel.fragment.showWheelPicker(DictLists.usageTypes, typeEdit, "请选择");
    }
}

/*
 * Opens the fragment's wheel picker over the DictLists.usageTypes options for the bound edit text,
 * passing a fixed prompt string; the binder only supplies the fragment.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

import com.quarator.byksellpad.util.DictLists;

class SelectOptionClickListener implements View.OnClickListener {
    final CxFormBinder binder;
    final EditText target;

    SelectOptionClickListener(CxFormBinder binder, EditText target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void onClick(View v1) {
        binder.fragment.showWheelPicker(DictLists.usageTypes, target, "请选择");
    }
}

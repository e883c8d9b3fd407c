/*
 * Opens the fragment's past-date picker for the end time-of-day field when clicked. The field is
 * given once, at construction, and reused on every click.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class EndSdTimeListener implements View.OnClickListener {

    final QueryDetailInit queryInit;
    final EditText overSdEdit;

    EndSdTimeListener(QueryDetailInit queryInit, EditText editText) {
        this.queryInit = queryInit;
        this.overSdEdit = editText;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.showPastDatePicker(overSdEdit);
    }
}

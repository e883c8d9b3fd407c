/*
 * Opens the fragment's past-date picker for the start time-of-day field when clicked. The field is
 * given once, at construction, and reused on every click.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartSdTimeListener implements View.OnClickListener {

    final QueryDetailInit queryInit;
    final EditText startSdEdit;

    StartSdTimeListener(QueryDetailInit queryInit, EditText editText) {
        this.queryInit = queryInit;
        this.startSdEdit = editText;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.showPastDatePicker(startSdEdit);
    }
}

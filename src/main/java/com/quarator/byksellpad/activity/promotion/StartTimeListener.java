/*
 * Opens the fragment's date input for the start date field on click. It passes the field given at
 * construction and the flag true each time.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class StartTimeListener implements View.OnClickListener {

    final QueryDetailInit queryInit;
    final EditText startTimeEdit;

    StartTimeListener(QueryDetailInit queryInit, EditText editText) {
        this.queryInit = queryInit;
        this.startTimeEdit = editText;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.showDateInput(startTimeEdit, true);
    }
}

/*
 * Opens the fragment's date input for the end date field on click. It passes the field given at
 * construction and the flag true each time.
 */
package com.quarator.byksellpad.activity.promotion;

import android.view.View;
import android.widget.EditText;

class EndTimeListener implements View.OnClickListener {

    final QueryDetailInit queryInit;
    final EditText overTimeEdit;

    EndTimeListener(QueryDetailInit queryInit, EditText overEdit) {
        this.queryInit = queryInit;
        this.overTimeEdit = overEdit;
    }

    @Override
    public void onClick(View view) {
        queryInit.fragment.showDateInput(overTimeEdit, true);
    }
}

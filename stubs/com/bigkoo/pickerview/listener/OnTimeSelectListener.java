// Stand-in for Android-PickerView (com.bigkoo.pickerview): the callback of the time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called when the user confirms; v is the view that confirmed. */
    void onTimeSelect(Date date, View v);
}

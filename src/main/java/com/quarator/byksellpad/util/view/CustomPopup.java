package com.quarator.byksellpad.util.view;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup window that closes on a tap outside it. */
public class CustomPopup extends PopupWindow {

    public CustomPopup(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}

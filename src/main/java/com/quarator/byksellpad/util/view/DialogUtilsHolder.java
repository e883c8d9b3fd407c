/*
 * Shows a member-card list as a drop-down popup under a given view and keeps at most one such
 * popup open, in a static field that both methods share. showListPopup closes any earlier popup,
 * builds a RecyclerView with a new adapter and returns that adapter.
 */
package com.quarator.byksellpad.util.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.CardListAdapter;

/**
 * Holds the one member-card popup list that opens under a search field when a search finds
 * several members. The caller fills the returned adapter and closes the popup with dismiss().
 */
public class DialogUtilsHolder {
    private static PopupWindow popupWindow;

    public static CardListAdapter showListPopup(View anchor, Activity activity) {
        // Closing the old popup first keeps one on screen; otherwise the old window would stay
        // shown with nothing left pointing to it.
        dismiss();
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_card_list, null);
        RecyclerView list = view.findViewById(R.id.pop_card_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CardListAdapter adapter = new CardListAdapter(activity);
        list.setAdapter(adapter);

        // Width follows the anchor once it has been measured; a width of 0 falls back to
        // WRAP_CONTENT. The true argument makes the popup focusable.
        popupWindow = new PopupWindow(view, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(anchor);
        return adapter;
    }

    public static void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Clearing the field even when the popup was already hidden makes a later dismiss() do
            // nothing.
            popupWindow = null;
        }
    }
}

package com.quarator.byksellpad.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.quarator.bykSellPad.R;

/**
 * Builds the picture-and-text view that lists show while they have no rows (an adapter's empty
 * view). The three sizes differ only in how large the picture is drawn.
 */
public class EmptyViewFactory {

    /** For a full page list. */
    public static View createEmptyView(Context context, @DrawableRes int iconRes, String text) {
        return build(context, iconRes, text, 120);
    }

    /** For a small panel, such as the cart or a dialog. */
    public static View createSmallEmptyView(Context context, @DrawableRes int iconRes, String text) {
        return build(context, iconRes, text, 60);
    }

    /** For a list inside a dialog. */
    public static View createListEmptyView(Context context, @DrawableRes int iconRes, String text) {
        return build(context, iconRes, text, 90);
    }

    private static View build(Context context, int iconRes, String text, int iconDp) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_list, null);
        ImageView icon = view.findViewById(R.id.empty_icon);
        TextView label = view.findViewById(R.id.empty_text);
        int size = (int) (iconDp * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = size;
        params.height = size;
        icon.setLayoutParams(params);
        icon.setImageResource(iconRes);
        label.setText(text);
        label.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }
}

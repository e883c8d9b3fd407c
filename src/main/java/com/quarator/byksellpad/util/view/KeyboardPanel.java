package com.quarator.byksellpad.util.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

/**
 * Builds the small "working..." dialog (a spinner over a title) that screens show while a request
 * or a table sync runs. The title of the dialog built last can be changed while it shows, which is
 * how a paged sync reports its progress.
 */
public class KeyboardPanel {
    private static TextView loadingTitle;

    /** A loading dialog that a tap outside or the back key does not close. */
    public static Dialog createLoadingDialog(Context context, String title) {
        return createLoadingDialog(context, title, false);
    }

    public static Dialog createLoadingDialog(Context context, String title, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingTitle = view.findViewById(R.id.loading_title);
        loadingTitle.setText(title);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Changes the title of the loading dialog built last. */
    public static void setLoadingTitle(String title) {
        if (loadingTitle != null) {
            loadingTitle.setText(title);
        }
    }
}

/*
 * Builds an untitled dialog that the user cannot cancel, and keeps its bar and percent label in
 * step through setProgress, which the constructor calls with 0 so both start empty.
 */
package com.quarator.byksellpad.util.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

/** The dialog that shows how far the app update download has come, in percent. */
public class DownloadProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percentText;

    public DownloadProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, as the platform rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_progress);
        // Neither back nor an outside tap closes it, so the caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.download_progress);
        percentText = findViewById(R.id.download_percent);
        setProgress(0);
    }

    /** progress is 0..100. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // For example 42 shows "42%".
        percentText.setText(progress + "%");
    }
}

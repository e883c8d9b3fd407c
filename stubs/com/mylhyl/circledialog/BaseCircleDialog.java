// Stand-in for com.mylhyl.circledialog.BaseCircleDialog of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls:
// the DialogFragment that CircleDialog.Builder.show returns. It lays out the title, the message,
// the body view (handed to the body-view listener) and the buttons; getDialog, isAdded and
// dismiss are the DialogFragment's own.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mylhyl.circledialog.params.ButtonParams;

/**
 * Builder.show sets builder before the fragment is shown, and onCreate, onCreateView and onStart
 * all read it; a fragment the system recreates has no builder, so it dismisses itself and builds
 * no view. onCreateView stacks the views in a vertical layout whose measured height is capped: a
 * maxHeight of 0.5 on a 1920 px screen gives 960 px, 1.0 the whole height, and 300 a fixed 300 px.
 * In onStart, width follows the same rule, with 0 meaning wrap content. Each button runs its
 * listener and then dismisses the dialog, and the body listener gets the inflated body only after
 * the buttons are added.
 */
public class BaseCircleDialog extends DialogFragment {

    /** What the builder collected; null when the system recreated the fragment without it. */
    CircleDialog.Builder builder;

    public BaseCircleDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated by the system: the listeners are gone, so the dialog can't come back.
            dismissAllowingStateLoss();
            return;
        }
        setCancelable(builder.cancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (builder == null) {
            return null;
        }
        final CircleDialog.Builder b = builder;
        Context context = inflater.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int maxHeight = b.maxHeight <= 0 ? 0
                : b.maxHeight <= 1 ? (int) (metrics.heightPixels * b.maxHeight) : (int) b.maxHeight;
        LinearLayout root = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxHeight > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                        size = maxHeight;
                    }
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        root.setOrientation(LinearLayout.VERTICAL);
        boolean framed = b.title != null || b.text != null || b.positiveText != null || b.negativeText != null;
        if (framed || b.radius > 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(framed ? Color.WHITE : Color.TRANSPARENT);
            background.setCornerRadius(b.radius);
            root.setBackground(background);
            root.setClipToOutline(true);
        }
        int padding = (int) (12 * metrics.density);

        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextColor(b.titleColor);
            title.setTextSize(b.titleParams.textSize);
            title.setTypeface(Typeface.defaultFromStyle(b.titleParams.styleText));
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, padding / 2);
            root.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (b.text != null) {
            TextView text = new TextView(context);
            text.setText(b.text);
            text.setTextColor(b.textColor);
            text.setTextSize(b.textParams.textSize);
            text.setMinHeight(b.textParams.height);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding / 2, padding, padding);
            text.setMovementMethod(new ScrollingMovementMethod());
            root.addView(text, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        View body = null;
        if (b.bodyLayoutId != 0) {
            body = inflater.inflate(b.bodyLayoutId, root, false);
            ViewGroup.LayoutParams bodyParams = body.getLayoutParams();
            root.addView(body, new LinearLayout.LayoutParams(bodyParams.width, bodyParams.height, 1f));
        }
        if (b.negativeText != null || b.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            View divider = new View(context);
            divider.setBackgroundColor(0xFFE0E0E0);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            if (b.negativeText != null) {
                addButton(buttons, b.negativeText, b.negativeParams, b.negativeListener);
            }
            if (b.positiveText != null) {
                addButton(buttons, b.positiveText, b.positiveParams, b.positiveListener);
            }
            root.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (body != null && b.bodyListener != null) {
            // getDialog() already returns the dialog here, which the listeners rely on.
            b.bodyListener.onCreateBodyView(body);
        }
        return root;
    }

    private void addButton(LinearLayout row, String label, ButtonParams params,
                           final View.OnClickListener listener) {
        TextView button = new TextView(row.getContext());
        button.setText(label);
        button.setTextColor(params.textColor);
        button.setTextSize(params.textSize);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismissAllowingStateLoss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, params.height, 1f));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (builder == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (builder.width > 1) {
            width = (int) builder.width;
        } else if (builder.width > 0) {
            width = (int) (getResources().getDisplayMetrics().widthPixels * builder.width);
        }
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(builder.gravity);
    }
}

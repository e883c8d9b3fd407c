// Stand-in for com.mylhyl.circledialog.CircleDialog of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Only the members the app calls,
// written from its calls: a builder that collects the dialog's content and shows it as a
// BaseCircleDialog (an androidx DialogFragment).
package com.mylhyl.circledialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        int bodyLayoutId;
        OnCreateBodyViewListener bodyListener;
        boolean cancelable = true;
        int gravity = Gravity.CENTER;
        int radius;
        /** 0: wrap the content; up to 1: part of the screen width; above 1: px. */
        float width;
        /** 0: no limit; up to 1: part of the screen height; above 1: px. */
        float maxHeight;
        String title;
        int titleColor = 0xFF000000;
        final TitleParams titleParams = new TitleParams();
        String text;
        int textColor = 0xFF333333;
        final TextParams textParams = new TextParams();
        String positiveText;
        View.OnClickListener positiveListener;
        final ButtonParams positiveParams = new ButtonParams();
        String negativeText;
        View.OnClickListener negativeListener;
        final ButtonParams negativeParams = new ButtonParams();

        public Builder() {
        }

        /** The layout inflated as the dialog's body; the listener gets the inflated view. */
        public Builder setBodyView(int layoutId, OnCreateBodyViewListener listener) {
            this.bodyLayoutId = layoutId;
            this.bodyListener = listener;
            return this;
        }

        /** false: neither the back key nor a touch outside closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        /** A button that runs the listener and then closes the dialog. */
        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        /** A button that runs the listener and then closes the dialog. */
        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        /** Shows the dialog through the fragment manager and returns it. */
        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}

/*
 * Assigns WebActivity's back button, title text and root layout from views found by id in the
 * given source view, then releases them in unbind. unbind clears the target reference first, so
 * calling it twice throws IllegalStateException instead of touching fields on an activity that was
 * already released.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mtitles = Utils.findRequiredViewAsType(source, R.id.mtitles, "field 'mtitles'", TextView.class);
    target.rootViews = Utils.findRequiredViewAsType(source, R.id.rootViews, "field 'rootViews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mtitles = null;
    target.rootViews = null;
  }
}

/*
 * Connects VipSettingActivity's three view fields to views in an inflated layout and later clears
 * them. The constructor looks each view up by id and casts it to the field's type, failing when a
 * required view is absent. unbind nulls the fields and drops the activity reference, so a second
 * call throws IllegalStateException.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.NoScrollViewPager;

public class VipSettingActivity_ViewBinding implements Unbinder {
  private VipSettingActivity target;

  public VipSettingActivity_ViewBinding(VipSettingActivity target, View source) {
    this.target = target;

    target.recViewHav = Utils.findRequiredViewAsType(source, R.id.rec_view_hav, "field 'recViewHav'", RecyclerView.class);
    target.noPager = Utils.findRequiredViewAsType(source, R.id.no_pager, "field 'noPager'", NoScrollViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recViewHav = null;
    target.noPager = null;
    target.back = null;
  }
}

/*
 * Connects BackStageActivity's view fields to the views in a given layout and later disconnects
 * them. The constructor looks up each of the nine ids in source and assigns the typed view to the
 * matching field; unbind sets the same fields and the stored target back to null.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.NoScrollViewPager;

public class BackStageActivity_ViewBinding implements Unbinder {
  private BackStageActivity target;

  public BackStageActivity_ViewBinding(BackStageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when an id is missing or the
    // view has another type, so the layout must contain all nine views.
    target.imageLog = Utils.findRequiredViewAsType(source, R.id.image_log, "field 'imageLog'", ImageView.class);
    target.recView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recView'", RecyclerView.class);
    target.meLog = Utils.findRequiredViewAsType(source, R.id.me_log, "field 'meLog'", ImageView.class);
    target.no_pager = Utils.findRequiredViewAsType(source, R.id.no_pager, "field 'no_pager'", NoScrollViewPager.class);
    target.tx_dqmd = Utils.findRequiredViewAsType(source, R.id.tx_dqmd, "field 'tx_dqmd'", TextView.class);
    target.tx_user = Utils.findRequiredViewAsType(source, R.id.tx_user, "field 'tx_user'", TextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.img_tccx = Utils.findRequiredViewAsType(source, R.id.img_tccx, "field 'img_tccx'", ImageView.class);
    target.tx_tccx = Utils.findRequiredViewAsType(source, R.id.tx_tccx, "field 'tx_tccx'", TextView.class);
  }

  @Override
  public void unbind() {
    BackStageActivity target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLog = null;
    target.recView = null;
    target.meLog = null;
    target.no_pager = null;
    target.tx_dqmd = null;
    target.tx_user = null;
    target.img_user = null;
    target.img_tccx = null;
    target.tx_tccx = null;
  }
}

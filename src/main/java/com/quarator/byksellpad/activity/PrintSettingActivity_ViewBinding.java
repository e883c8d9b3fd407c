/*
 * Binds PrintSettingActivity's three view fields from a root view. unbind() clears them once, and
 * a second call throws.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.view.NoScrollViewPager;

/**
 * Unbinder that holds the activity until unbind() releases it.
 */
public class PrintSettingActivity_ViewBinding implements Unbinder{
    private PrintSettingActivity target;

    /**
     * Each lookup throws if its id is missing or the view has the wrong type.
     */
    public PrintSettingActivity_ViewBinding(PrintSettingActivity target,View source) {
        this.target = target;

        target.recViewHav = Utils.findRequiredViewAsType(source,R.id.rec_view_hav,"field 'recViewHav'", RecyclerView.class);
        target.noPager = Utils.findRequiredViewAsType(source,R.id.no_pager,"field 'noPager'", NoScrollViewPager.class);
        target.back = Utils.findRequiredViewAsType(source,R.id.back,"field 'back'", ImageView.class);
    }

    @Override
    public void  unbind() {
        PrintSettingActivity target = this.target;
        // A null target means unbind() already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target. recViewHav = null;
        target. noPager = null;
        target. back = null;
    }
}

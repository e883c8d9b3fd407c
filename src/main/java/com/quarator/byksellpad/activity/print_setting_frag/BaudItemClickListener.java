/*
 * Handles a tap in the baud-rate list: it checks only the tapped entry in the fragment's busBtlv,
 * unchecks all others and keeps its label as the pending rate.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

import app.model.CheckableLabelItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

class BaudItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final BaudDialogBinder binder;

    BaudItemClickListener(BaudDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);
        // Matched by id, not by position. Because busBtlv is a fragment field, the checked mark
        // remains when the dialog is opened again.
        for (int i = 0; i < this.binder.fragment.busBtlv.size(); i++) {
            if (item.getId() == this.binder.fragment.busBtlv.get(i).getId()) {
                this.binder.fragment.busBtlv.get(i).setChecked(true);
            } else {
                this.binder.fragment.busBtlv.get(i).setChecked(false);
            }
        }
        this.binder.selectedBaud = item.getLabel1();
        adapter.notifyDataSetChanged();
    }
}

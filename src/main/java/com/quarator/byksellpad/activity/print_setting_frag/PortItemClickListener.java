/*
 * Handles a tap in the port list: checks the tapped entry in the binder's ports, unchecks all
 * others and stores the entry's label as the pending port.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

import app.model.CheckableLabelItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

class PortItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PortDialogBinder binder;

    PortItemClickListener(PortDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);
        // Matched by id, which is unique within each rebuilt list: 0 for the placeholder, then 1
        // upward. The list is untyped, so each element is cast.
        for (int i = 0; i < this.binder.ports.size(); i++) {
            if (item.getId() == ((CheckableLabelItem) this.binder.ports.get(i)).getId()) {
                ((CheckableLabelItem) this.binder.ports.get(i)).setChecked(true);
            } else {
                ((CheckableLabelItem) this.binder.ports.get(i)).setChecked(false);
            }
        }
        this.binder.selectedPort = item.getLabel1();
        adapter.notifyDataSetChanged();
    }
}

package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

import app.model.e_2;
import f.g.a.c.a.a_2;

class PortItemClickListener implements a_2.g_2 {
    final PortDialogBinder binder;

    PortItemClickListener(PortDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void a(a_2 adapter, View view, int position) {
        e_2 item = (e_2) adapter.K().get(position);
        // Only the list built for this opening is marked. Ids are unique, so exactly one entry
        // gets e(true).
        for (int i = 0; i < this.binder.ports.size(); i++) {
            if (item.a() == ((e_2) this.binder.ports.get(i)).a()) {
                ((e_2) this.binder.ports.get(i)).e(true);
            } else {
                ((e_2) this.binder.ports.get(i)).e(false);
            }
        }
        this.binder.selectedPort = item.b();
        adapter.h();
    }
}

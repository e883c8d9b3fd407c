package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;

import app.model.e_2;
import f.g.a.c.a.a_2;

class BaudItemClickListener implements a_2.g_2 {
    final BaudDialogBinder binder;

    BaudItemClickListener(BaudDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void a(a_2 adapter, View view, int position) {
        e_2 item = (e_2) adapter.K().get(position);
        for (int i = 0; i < this.binder.fragment.busBtlv.size(); i++) {
            if (item.a() == this.binder.fragment.busBtlv.get(i).a()) {
                this.binder.fragment.busBtlv.get(i).e(true);
            } else {
                this.binder.fragment.busBtlv.get(i).e(false);
            }
        }
        this.binder.selectedBaud = item.b();
        adapter.h();
    }
}

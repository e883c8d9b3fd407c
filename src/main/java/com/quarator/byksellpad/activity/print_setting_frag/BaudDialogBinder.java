package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.c_2;
import f.n.a.o.y.g_2;

/**
 * Fills the baud dialog for one target field, either scale or display. A new binder is made on
 * each opening, so selectedBaud starts empty each time.
 */
class BaudDialogBinder implements g_2 {
    final HardwareSettingFragment fragment;
    final TextView baudView;
    String selectedBaud = "";

    BaudDialogBinder(HardwareSettingFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.baudView = textView;
    }

    @Override
    public void a(View view) {
        this.fragment.dimDialogWindow(this.fragment.baudDialog);
        RecyclerView rec_views = (RecyclerView) view.findViewById(R.id.rec_views);
        ImageView dlo_finsh = (ImageView) view.findViewById(R.id.dlo_finsh);
        TextView title_hav = (TextView) view.findViewById(R.id.title_hav);
        Button but_queding = (Button) view.findViewById(R.id.but_queding);
        title_hav.setText("波特率");
        dlo_finsh.setOnClickListener(new BaudCloseListener(this));
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        rec_views.setLayoutManager(new LinearLayoutManager(this.fragment.t(), 1, false));
        // This replaces fragment.listAdapter, which the port dialog also overwrites.
        this.fragment.listAdapter = new c_2(this.fragment.t());
        this.fragment.listAdapter.l0(this.fragment.busBtlv);
        rec_views.setAdapter(this.fragment.listAdapter);
        this.fragment.listAdapter.o0(new BaudItemClickListener(this));
        but_queding.setOnClickListener(new BaudConfirmListener(this));
    }
}

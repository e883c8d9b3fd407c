/*
 * Fills the baud-rate dialog body when it is created. It lists the fragment's shared busBtlv
 * items, and BaudItemClickListener records the tapped rate in selectedBaud. The close and confirm
 * buttons go to BaudCloseListener and BaudConfirmListener, and the confirm one writes that
 * selection into baudView, the scale or display rate label.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.PrintItemAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class BaudDialogBinder implements OnCreateBodyViewListener {
    final HardwareSettingFragment fragment;
    final TextView baudView;
    /**
     * Starts empty, so confirming without tapping a row leaves the label as it was.
     */
    String selectedBaud = "";

    BaudDialogBinder(HardwareSettingFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.baudView = textView;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Needs fragment.baudDialog to be set to the shown dialog already, since dimming goes
        // through that dialog's window.
        this.fragment.dimDialogWindow(this.fragment.baudDialog);
        RecyclerView rec_views = view.findViewById(R.id.rec_views);
        ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
        TextView title_hav = view.findViewById(R.id.title_hav);
        Button but_queding = view.findViewById(R.id.but_queding);
        title_hav.setText("波特率");
        dlo_finsh.setOnClickListener(new BaudCloseListener(this));
        rec_views.setLayoutManager(new LinearLayoutManager(this.fragment.getContext(), 1, false));
        // Replaces the fragment's shared adapter; the port and baud dialogs each install their own
        // adapter when created.
        this.fragment.listAdapter = new PrintItemAdapter(this.fragment.getContext());
        this.fragment.listAdapter.setNewData(this.fragment.busBtlv);
        rec_views.setAdapter(this.fragment.listAdapter);
        this.fragment.listAdapter.setOnItemClickListener(new BaudItemClickListener(this));
        but_queding.setOnClickListener(new BaudConfirmListener(this));
    }
}

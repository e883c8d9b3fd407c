/*
 * Fills the port dialog body when it is created. The list shows ports, the device list built for
 * this tap. PortItemClickListener marks the tapped entry and stores its label in selectedPort, and
 * PortConfirmListener copies that into portView, which is either the scale or the display port
 * label.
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

import java.util.List;

class PortDialogBinder implements OnCreateBodyViewListener {
    final HardwareSettingFragment fragment;
    final List ports;
    final TextView portView;
    /**
     * Empty until a row is tapped; confirming before that leaves the label unchanged.
     */
    String selectedPort = "";

    PortDialogBinder(HardwareSettingFragment fragment, List list, TextView textView) {
        this.fragment = fragment;
        this.ports = list;
        this.portView = textView;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Needs portDialog to be set to the shown dialog, since dimming reads that dialog's
        // window.
        this.fragment.dimDialogWindow(this.fragment.portDialog);
        RecyclerView rec_views = view.findViewById(R.id.rec_views);
        ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
        TextView title_hav = view.findViewById(R.id.title_hav);
        Button but_queding = view.findViewById(R.id.but_queding);
        title_hav.setText("连接端口");
        dlo_finsh.setOnClickListener(new PortCloseListener(this));
        rec_views.setLayoutManager(new LinearLayoutManager(this.fragment.getContext(), 1, false));
        this.fragment.listAdapter = new PrintItemAdapter(this.fragment.getContext());
        // The list is rebuilt on each tap, so every entry starts unchecked.
        this.fragment.listAdapter.setNewData(this.ports);
        rec_views.setAdapter(this.fragment.listAdapter);
        this.fragment.listAdapter.setOnItemClickListener(new PortItemClickListener(this));
        but_queding.setOnClickListener(new PortConfirmListener(this));
    }
}

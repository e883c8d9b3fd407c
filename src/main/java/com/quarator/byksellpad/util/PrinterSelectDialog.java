/*
 * Builds and shows a single-choice printer list in an AlertDialog, either from USB devices (by
 * device name) or from plain name strings. Tapping a row checks only that row and stores its label
 * in the static selectedDevice. The test button sends a test print to that name, and the confirm
 * button hands it to the callback and closes the dialog. Both entry points reset the selection,
 * inflate the same layout and overwrite the static dialog field, so only one dialog is tracked at
 * a time.
 */
package com.quarator.byksellpad.util;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;

import app.model.CheckableLabelItem;
import app.ui.adapter.PrintItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrinterSelectDialog {
    /**
     * Holds the dialog from the latest show call; the close and confirm listeners read it when
     * clicked, so they dismiss whichever dialog was created last.
     */
    private static AlertDialog dialog;
    /**
     * Label of the checked row, or empty when nothing is checked; being static, it is shared by
     * every dialog this class shows.
     */
    private static String selectedDevice = "";
    /**
     * 显示打印机选择对话框
     *
     * @param devices  USB设备列表
     * @param callBack 回调接口,用于获取用户选择
     */
    public static void showUsbPrinterDialog(final Context context, List<UsbDevice> devices, final PrinterSelectCallback callBack) {
        // Cleared first so a name picked in an earlier dialog is not test-printed or reported from
        // this one.
        selectedDevice = ""; // 初始化选中的设备名
        // 创建自定义的对话框视图
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dloag_select, null);
        RecyclerView rec_views = dialogView.findViewById(R.id.rec_views);
        ImageView dlo_finsh = dialogView.findViewById(R.id.dlo_finsh);
        TextView title_hav = dialogView.findViewById(R.id.title_hav);
        Button but_queding = dialogView.findViewById(R.id.but_queding);
        Button but_cs = dialogView.findViewById(R.id.but_cs);
        but_cs.setVisibility(View.VISIBLE);
        title_hav.setText("请选择打印机");
        final List<CheckableLabelItem> printBeans = new ArrayList<>();
        // A null or empty list leaves printBeans empty, giving a dialog with no rows where test
        // only shows a toast and confirm passes an empty string.
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                // The row id is the list index, which the click handler compares to find the
                // tapped row.
                printBeans.add(new CheckableLabelItem(i, devices.get(i).getDeviceName(), "", false));
            }
        }
        rec_views.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        PrintItemAdapter mAdapter = new PrintItemAdapter(context);
        mAdapter.setNewData(printBeans);
        rec_views.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks every row except the one whose id matches the tapped item, so at most
                // one row is checked; tapping row 2 after row 0 clears 0 and checks 2.
                CheckableLabelItem base = (CheckableLabelItem) adapter.getData().get(position);
                for (int i = 0; i < printBeans.size(); i++) {
                    if (base.getId() == printBeans.get(i).getId()) {
                        printBeans.get(i).setChecked(true);
                    } else {
                        printBeans.get(i).setChecked(false);
                    }
                }
                selectedDevice = base.getLabel1();
                // A full refresh redraws every row's checked state, not just the tapped one.
                adapter.notifyDataSetChanged();
            }
        });

        // 创建 AlertDialog
        dialog = new AlertDialog.Builder(ActivityTracker.getInstance().getCurrentActivity())
                .setView(dialogView)
                .create();
        // 测试设置
        but_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test printing needs a chosen name; without one only a toast is shown.
                if (TextUtils.isEmpty(selectedDevice)) {
                    BaseApp.showToast("请选择打印机");
                    return;
                }
                // Uses the context passed in, while the dialog itself is built on the activity
                // returned by ActivityTracker.
                BaseApp.testPrint(context,selectedDevice, "");
            }
        });
        dlo_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Closes without calling the callback, so the caller learns of no choice.
               dialog.dismiss();
            }
        });
        but_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果有回调接口，传递选中的打印机给调用者
                if (callBack != null) {
                    // Passes an empty string when confirm is pressed with no row chosen.
                    callBack.onPrinterSelected(selectedDevice);
                }

                // 关闭弹窗
                dialog.dismiss();
            }
        });

        // 显示 AlertDialog
        dialog.show();
        // Applied after show() because the window's size is set when it is shown; 460 by 450 are
        // pixel sizes and override the layout's own size.
        dialog.getWindow().setLayout(460,450);
    }
    /**
     * 显示打印机选择对话框
     *
     * @param devices  设备名称列表
     * @param callBack 回调接口,用于获取用户选择
     */
    public static void showPrinterDialog(final Context context, List<String> devices, final PrinterSelectCallback callBack) {
        // Same flow as the USB version; only how the row labels are made differs.
        selectedDevice = ""; // 初始化选中的设备名
        // 创建自定义的对话框视图
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dloag_select, null);
        RecyclerView rec_views = dialogView.findViewById(R.id.rec_views);
        ImageView dlo_finsh = dialogView.findViewById(R.id.dlo_finsh);
        TextView title_hav = dialogView.findViewById(R.id.title_hav);
        Button but_queding = dialogView.findViewById(R.id.but_queding);
        Button but_cs = dialogView.findViewById(R.id.but_cs);
        but_cs.setVisibility(View.VISIBLE);
        title_hav.setText("请选择打印机");
        final List<CheckableLabelItem> printBeans = new ArrayList<>();
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                // Each name string is used as the label as it stands, so the test print and the
                // callback get exactly this string.
                printBeans.add(new CheckableLabelItem(i, devices.get(i), "", false));
            }
        }
        rec_views.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        PrintItemAdapter mAdapter = new PrintItemAdapter(context);
        mAdapter.setNewData(printBeans);
        rec_views.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLabelItem base = (CheckableLabelItem) adapter.getData().get(position);
                for (int i = 0; i < printBeans.size(); i++) {
                    if (base.getId() == printBeans.get(i).getId()) {
                        printBeans.get(i).setChecked(true);
                    } else {
                        printBeans.get(i).setChecked(false);
                    }
                }
                selectedDevice = base.getLabel1();
                adapter.notifyDataSetChanged();
            }
        });

        // 创建 AlertDialog
        dialog = new AlertDialog.Builder(ActivityTracker.getInstance().getCurrentActivity())
                .setView(dialogView)
                .create();
        // 测试设置
        but_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectedDevice)) {
                    BaseApp.showToast("请选择打印机");
                    return;
                }
                BaseApp.testPrint(context,selectedDevice, "");
            }
        });
        dlo_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
        });
        but_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果有回调接口，传递选中的打印机给调用者
                if (callBack != null) {
                    callBack.onPrinterSelected(selectedDevice);
                }

                // 关闭弹窗
                dialog.dismiss();
            }
        });

        // 显示 AlertDialog
        dialog.show();
        dialog.getWindow().setLayout(460,450);
    }

    // 回调接口，供外部获取选中的打印机名称
    public interface PrinterSelectCallback {
        /**
         * Called once per confirm press with the checked row's label, or an empty string if none
         * was checked.
         */
        void onPrinterSelected(String selectedPrinter);
    }
}

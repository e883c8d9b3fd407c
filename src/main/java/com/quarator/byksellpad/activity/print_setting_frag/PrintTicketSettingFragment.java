/*
 * Lets the user choose and store label printer settings: the label size, the connection type
 * (network, USB or Bluetooth) and its target, the copy count and the gap. onCreateView loads the
 * stored values into the views and marks the matching rows in modelList and interfaceList. It then
 * calls bindClickListeners, which gives each control a selection dialog built with CircleDialog
 * over a PrintItemAdapter list. Several choices go to Hawk as soon as they are picked, and the
 * save button writes the rest. The Hawk key bq_ment is shared: it holds an IP, a USB device name
 * or a Bluetooth address, depending on bq_inter. Bluetooth selection registers deviceFoundReceiver
 * on the host activity to collect discovery results, and onDestroy unregisters it.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.TagSettingActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import app.model.CheckableLabelItem;
import com.quarator.byksellpad.util.StubReceiver;

import app.ui.adapter.PrintItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.byksellpad.util.printer.ReceiptPrinter;

/**
 * 标签打印机设置Fragment
 */
public class PrintTicketSettingFragment extends BaseFragment {

    /**
     * The inflated layout that onCreateView returns; every view field below is looked up inside
     * it.
     */
    private View rootView33;
    private TextView modelText;
    LinearLayout labelTemplateLayout;
    /**
     * Shows the stored ticket copy count from BaseApp.getTagTicketCopies when the screen loads,
     * and its text is saved under bq_tickfs.
     */
    private EditText fontSizeEdit;
    private EditText gapEdit;
    /**
     * Holds the label of the current connection type. A TextWatcher on it stores bq_inter and
     * decides which of wifiLayout, usbLayout and btLayout is visible.
     */
    private TextView interfaceText;
    LinearLayout btLayout;
    LinearLayout usbLayout;
    LinearLayout wifiLayout;
    TextView wifiText;
    android.widget.Button testPrintButton;
    TextView btText;
    TextView usbText;
    android.widget.Button saveButton;
    /**
     * Fetched again on each Bluetooth tap in checkBluetoothAndScan, then used by the discovery,
     * paired-device and cancel steps that follow.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BaseCircleDialog btDialog;
    private StubReceiver bluetoothReceiver;
    /**
     * Becomes true once deviceFoundReceiver is registered. Repeated Bluetooth taps then do not
     * register it again, and onDestroy unregisters only what was registered.
     */
    private boolean deviceReceiverRegistered = false;
    private BaseCircleDialog usbDialog;
    private PrintItemAdapter usbAdapter;
    /**
     * btAdapter lists paired devices and btAddressAdapter lists discovered ones. Both are created
     * anew each time the Bluetooth dialog body is built.
     */
    private PrintItemAdapter btAdapter;
    private PrintItemAdapter btAddressAdapter;
    /**
     * Address of the Bluetooth device picked on this screen. It stays empty until a row is tapped,
     * so until then saving with Bluetooth selected leaves bq_ment unchanged.
     */
    String btAddress = "";
    private PrintItemAdapter modelAdapter;
    private BaseCircleDialog modelDialog;
    private BaseCircleDialog portDialog;
    private PrintItemAdapter portAdapter;
    private BaseCircleDialog ipDialog;

    // 设置弹窗样式
    private void setupDialogWindow(BaseCircleDialog dialog) {
        // The dialog passed in is the stored field. That field is set only from what show(getFragmentManager())
        // returns, so it must already be assigned when the view callback runs.
        final android.view.Window window = dialog.getDialog().getWindow();
        // 0.5f dims the content behind the dialog by half. FLAG_DIM_BEHIND makes the window apply
        // that dim amount.
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Entries here come from foundDevices and are replaced only when that list is non-empty.
     */
    List<CheckableLabelItem> btAddressList = new ArrayList<CheckableLabelItem>(){};
    /**
     * Inflates the layout, loads each stored setting into the views and the checkable lists, and
     * only then attaches the listeners.
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView33 = inflater.inflate(R.layout.print_ticket2_fragment, container, false);
        modelText = rootView33.findViewById(R.id.tx_tickgg);

        interfaceText = rootView33.findViewById(R.id.tx_ljdk);

        fontSizeEdit = rootView33.findViewById(R.id.ed_jzdy);
        gapEdit = rootView33.findViewById(R.id.ed_jianxi);
        wifiLayout = rootView33.findViewById(R.id.lin_wifyinter);
        wifiText = rootView33.findViewById(R.id.tx_wlip);

        usbLayout = rootView33.findViewById(R.id.lin_usbsel);
        usbText = rootView33.findViewById(R.id.tx_usbsel);
        btText = rootView33.findViewById(R.id.tx_ly);
        btLayout = rootView33.findViewById(R.id.lin_btaddress);
        saveButton = rootView33.findViewById(R.id.but_baocunsetting);
        testPrintButton = rootView33.findViewById(R.id.but_dycs);
        labelTemplateLayout = rootView33.findViewById(R.id.lin_bqmb);

        // 初始化默认值
        if (BaseApp.getPrintsGgm() > 0 && BaseApp.getPrintsGgg() > 0) {
            // The label size is shown as width*height; for example 80 and 40 become "80*40", which
            // checks the modelList row with that label. If either value is 0 or less, the text
            // stays as inflated and no row is marked.
            modelText.setText(BaseApp.getPrintsGgm() + "*" + BaseApp.getPrintsGgg());
            String s = BaseApp.getPrintsGgm() + "*" + BaseApp.getPrintsGgg();
            for (int i = 0; i < modelList.size(); i++) {
                if (s.equals(modelList.get(i).getLabel1())) {
                    modelList.get(i).setChecked(true);
                } else {
                    modelList.get(i).setChecked(false);
                }
            }
        }

        // The stored port is an index into interfaceList: 0 is network, 1 is USB and 2 is
        // Bluetooth. Only the row at that index is checked.
        int ticketInter = BaseApp.getTagPort();
        for (int i = 0; i < interfaceList.size(); i++) {
            if (ticketInter == i) {
                interfaceList.get(i).setChecked(true);
            } else {
                interfaceList.get(i).setChecked(false);
            }
        }
        // Each branch shows one target layout and puts the shared bq_ment value into that layout's
        // text, because one key holds the target of whichever port was saved. Any other port value
        // leaves the layouts and texts as inflated.
        if (ticketInter == 0) {
            interfaceText.setText("网络");
            wifiLayout.setVisibility(View.VISIBLE);
            usbLayout.setVisibility(View.GONE);
            btLayout.setVisibility(View.GONE);
            String bqMent = (String) Hawk.get("bq_ment");
            wifiText.setText(bqMent);
        } else if (ticketInter == 1) {
            interfaceText.setText("USB");
            wifiLayout.setVisibility(View.GONE);
            usbLayout.setVisibility(View.VISIBLE);
            btLayout.setVisibility(View.GONE);
            String bqMent = (String) Hawk.get("bq_ment");
            usbText.setText(bqMent);
        } else if (ticketInter == 2) {
            interfaceText.setText("蓝牙");
            wifiLayout.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
            btLayout.setVisibility(View.VISIBLE);
            String bqMent = (String) Hawk.get("bq_ment");
            btText.setText(bqMent);
        }

        int ticketJianxi = BaseApp.getTagGap();
        // A gap of 0 or less leaves the field empty. The copy count below is always written, even
        // when it is 0.
        if (ticketJianxi > 0) {
            gapEdit.setText(ticketJianxi + "");
        }
        int ticketFs = BaseApp.getTagTicketCopies();
        fontSizeEdit.setText(ticketFs + "");

        // The listeners are attached after the values are loaded. The setText calls above
        // therefore do not reach the interface TextWatcher and do not rewrite bq_inter.
        bindClickListeners();
        return rootView33;
    }

    /**
     * Gives each control its action. Several of these paths write to Hawk at once instead of
     * waiting for the save button.
     */
    private void bindClickListeners() {
        // 标签模板
        labelTemplateLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Opens the separate template screen; nothing on this screen changes.
                startActivity(new Intent(getContext(), TagSettingActivity.class));
            }
        });

        // 测试打印
        testPrintButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // All arguments are constants, so no text from this screen's fields is passed to
                // the test print.
                BaseApp.printTag("普通标签", true, null, 0);
            }
        });

        // 标签规格选择
        modelText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showModelDialog();
            }
        });

        // 连接方式选择
        interfaceText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showPortDialog();
            }
        });

        // USB 选择
        usbText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Checks for devices before opening the dialog, so an empty result shows a toast
                // instead. The dialog repeats the lookup when it builds its rows.
                List<String> usbDevices = ReceiptPrinter.findXprinterDevices(getContext());
                if (usbDevices != null && usbDevices.size() > 0) {
                    showUsbDialog();
                } else {
                    showToast("找不到USB端口");
                }
            }
        });

        // 蓝牙选择
        btText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                onBluetoothClicked();
            }
        });

        // 连接方式切换事件
        interfaceText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires on every change to interfaceText, including changes from the port dialog.
            // Picking a port therefore stores bq_inter at once and shows the matching target
            // field. bq_ment is not touched here.
            @Override
            public void afterTextChanged(android.text.Editable editable) {

                String content = interfaceText.getText().toString();
                // Matching uses the display labels, which must stay equal to the label1 values in
                // interfaceList. Any other text changes nothing.
                if (content.equals("网络")) {
                    Hawk.put("bq_inter", 0);
                    wifiLayout.setVisibility(View.VISIBLE);
                    usbLayout.setVisibility(View.GONE);
                    btLayout.setVisibility(View.GONE);
                } else if (content.equals("USB")) {
                    Hawk.put("bq_inter", 1);
                    wifiLayout.setVisibility(View.GONE);
                    usbLayout.setVisibility(View.VISIBLE);
                    btLayout.setVisibility(View.GONE);
                } else if (content.equals("蓝牙")) {
                    Hawk.put("bq_inter", 2);
                    wifiLayout.setVisibility(View.GONE);
                    usbLayout.setVisibility(View.GONE);
                    btLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // IP 地址设置
        wifiText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showIpDialog();
            }
        });

        // 保存
        saveButton.setOnClickListener(new android.view.View.OnClickListener() {
            // Writes the label size, the port and its target, the copies and the gap. Empty fields
            // are skipped, except the copy count.
            @Override
            public void onClick(android.view.View view) {
                String model = modelText.getText().toString();
                if (!TextUtils.isEmpty(model)) {
                    // Only the first two sizes are rewritten here. "70*40" is written to Hawk when
                    // it is picked in showModelDialog, and this button leaves it as it is.
                    if (model.equals(modelList.get(0).getLabel1())) {
                        Hawk.put("printsggm", 80);
                        Hawk.put("printsggg", 40);
                    } else if (model.equals(modelList.get(1).getLabel1())) {
                        Hawk.put("printsggm", 80);
                        Hawk.put("printsggg", 32);
                    }
                }
                String remark = interfaceText.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    // The target comes from the visible field of the chosen port, except for
                    // Bluetooth. That case uses btAddress, because after a pick btText holds the
                    // name and address joined by a newline.
                    if (remark.equals(interfaceList.get(0).getLabel1())) {
                        Hawk.put("bq_inter", 0);
                        String ip = wifiText.getText().toString();
                        if (!TextUtils.isEmpty(ip)) {
                            Hawk.put("bq_ment", ip);
                        }
                    } else if (remark.equals(interfaceList.get(1).getLabel1())) {
                        Hawk.put("bq_inter", 1);
                        String usbName = usbText.getText().toString();
                        if (!TextUtils.isEmpty(usbName)) {
                            Hawk.put("bq_ment", usbName);
                        }
                    } else if (remark.equals(interfaceList.get(2).getLabel1())) {
                        Hawk.put("bq_inter", 2);
                        if (!TextUtils.isEmpty(btAddress)) {
                            Hawk.put("bq_ment", btAddress);
                        }
                    }
                }

                // 保存份数和间隙
                String printsFs = fontSizeEdit.getText().toString();
                // Stored as the raw field text, even when it is empty.
                Hawk.put("bq_tickfs", printsFs);

                String ticketgap = gapEdit.getText().toString();
                // The gap is stored as raw text only when the field is not empty, so clearing the
                // field keeps the previous bq_jx value.
                if (!TextUtils.isEmpty(ticketgap)) {
                    Hawk.put("bq_jx", gapEdit.getText().toString());
                }
                showToast("保存成功");
            }
        });
    }

    /**
     * This hook and initView are both left empty; onCreateView does the view lookup and loads the
     * stored values.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroy() {
        // The receiver was registered on the host activity, so it is unregistered there. A single
        // unregisterReceiver call removes both of its filters. The getActivity check skips this
        // when the fragment has no activity.
        if (deviceReceiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(deviceFoundReceiver);
            // Reset so the flag matches the registration state.
            deviceReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * 标签规格弹窗
     */
    private void showModelDialog() {
        // Returns while an earlier model dialog is still added, so repeated taps do not stack
        // copies.
        if (modelDialog != null && modelDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        // The body callback builds the list. A row tap writes straight to Hawk and closes the
        // dialog, so no confirm button is needed.
        dialogBuilder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(modelDialog);
                RecyclerView recyclerView = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title1 = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                // Hidden because a row tap both applies the choice and closes the dialog.
                but_queding.setVisibility(View.GONE);
                title1.setText("打印机型号");
                dlo_finsh.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (modelDialog != null) {
                            modelDialog.dismiss();
                        }
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                recyclerView.setLayoutManager(layoutManager);


                // A new adapter is made on each opening. It is backed by the shared modelList, so
                // check marks carry over between openings.
                modelAdapter = new PrintItemAdapter(getContext());

                modelAdapter.setNewData(modelList);

                recyclerView.setAdapter(modelAdapter);

                modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Rows are matched by id, not by position. The modelList ids are 0, 1 and
                        // 3, so they do not equal the indexes.
                        CheckableLabelItem itemId = (CheckableLabelItem) adapter.getData().get(position);
                        for (int i = 0; i < modelList.size(); i++) {
                            if (itemId.getId() == modelList.get(i).getId()) {
                                modelList.get(i).setChecked(true);
                            } else {
                                modelList.get(i).setChecked(false);
                            }
                        }
                        modelText.setText(itemId.getLabel1());
                        adapter.notifyDataSetChanged();
                        // Each label maps to a width and a height. For example, "80*32" stores
                        // printsggm 80 and printsggg 32, and "70*40" stores 70 and 40.
                        String model = modelText.getText().toString();
                        if (!TextUtils.isEmpty(model)) {
                            if (model.equals(modelList.get(0).getLabel1())) {
                                Hawk.put("printsggm", 80);
                                Hawk.put("printsggg", 40);
                            } else if (model.equals(modelList.get(1).getLabel1())) {
                                Hawk.put("printsggm", 80);
                                Hawk.put("printsggg", 32);
                            } else if (model.equals(modelList.get(2).getLabel1())) {
                                Hawk.put("printsggm", 70);
                                Hawk.put("printsggg", 40);
                            } else if (model.equals(modelList.get(3).getLabel1())) {
                                Hawk.put("printsggm", 90);
                                Hawk.put("printsggg", 45);
                            }
                        }
                        if (modelDialog != null) {
                            modelDialog.dismiss();
                        }
                    }
                });
            }
        });
        // The returned dialog is kept so the guard above and the dismiss handlers can find it.
        modelDialog = dialogBuilder.show(getFragmentManager());
    }

    /**
     * 连接方式弹窗
     */
    private void showPortDialog() {
        // Same guard as the model dialog: a second tap does nothing while this dialog is added.
        if (portDialog != null && portDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(portDialog);
                RecyclerView recyclerView = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title1 = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                but_queding.setVisibility(View.GONE);
                title1.setText("打印机连接端口");
                dlo_finsh.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (portDialog != null) {
                            portDialog.dismiss();
                        }
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                recyclerView.setLayoutManager(layoutManager);

                // Backed by interfaceList, so the check mark here matches the one set by
                // onCreateView or by the last pick.
                portAdapter = new PrintItemAdapter(getContext());

                portAdapter.setNewData(interfaceList);

                recyclerView.setAdapter(portAdapter);

                portAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckableLabelItem itemId = (CheckableLabelItem) adapter.getData().get(position);
                        for (int i = 0; i < interfaceList.size(); i++) {
                            if (itemId.getId() == interfaceList.get(i).getId()) {
                                interfaceList.get(i).setChecked(true);
                            } else {
                                interfaceList.get(i).setChecked(false);
                            }
                        }
                        // Setting this text triggers the TextWatcher from bindClickListeners,
                        // which stores bq_inter and changes the visible target layout.
                        interfaceText.setText(itemId.getLabel1());
                        adapter.notifyDataSetChanged();

                        if (portDialog != null) {
                            portDialog.dismiss();
                        }
                    }
                });
            }
        });
        portDialog = dialogBuilder.show(getFragmentManager());
    }

    /**
     * Order matters. Positions 0, 1 and 2 are the stored port values, and both onCreateView and
     * the save button compare against these positions.
     */
    List<CheckableLabelItem> interfaceList = new ArrayList<CheckableLabelItem>() {
        {
            add(new CheckableLabelItem(0, "网络", "", false));
            add(new CheckableLabelItem(1, "USB", "", false));
            add(new CheckableLabelItem(2, "蓝牙", "", false));
        }
    };

    /**
     * USB 设备弹窗
     */
    private void showUsbDialog() {
        // Returns while a USB dialog is still added, so only one copy opens.
        if (usbDialog != null && usbDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(usbDialog);
                RecyclerView recyclerView = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title1 = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                title1.setText("USB端口");
                dlo_finsh.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (usbDialog != null) {
                            usbDialog.dismiss();
                        }
                    }
                });
                // The rows are rebuilt from a new device lookup on each opening. Each row's id is
                // its list position, and a row starts checked when its name equals the current
                // usbText.
                List<String> usbDevices = ReceiptPrinter.findXprinterDevices(getContext());
                List<CheckableLabelItem> printBeans = new ArrayList<>();
                // If the lookup now returns nothing, the dialog opens with an empty list.
                if (usbDevices != null && usbDevices.size() > 0) {
                    for (int i = 0; i < usbDevices.size(); i++) {
                        if (usbText.getText().toString().equals(usbDevices.get(i))) {
                            ((List) printBeans).add(new CheckableLabelItem(i, usbDevices.get(i), "", true));
                        } else {
                            ((List) printBeans).add(new CheckableLabelItem(i, usbDevices.get(i), "", false));
                        }
                    }
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                recyclerView.setLayoutManager(layoutManager);


                usbAdapter = new PrintItemAdapter(getContext());

                usbAdapter.setNewData(printBeans);

                recyclerView.setAdapter(usbAdapter);

                // A tap only updates the marks and usbText; nothing is stored until the confirm
                // button is pressed.
                usbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CheckableLabelItem itemId = (CheckableLabelItem) adapter.getData().get(position);
                        for (int i = 0; i < printBeans.size(); i++) {
                            if (itemId.getId() == ((CheckableLabelItem) printBeans.get(i)).getId()) {
                                ((CheckableLabelItem) printBeans.get(i)).setChecked(true);
                            } else {
                                ((CheckableLabelItem) printBeans.get(i)).setChecked(false);
                            }
                        }
                        usbText.setText(itemId.getLabel1());
                        adapter.notifyDataSetChanged();
                    }
                });
                but_queding.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // Stores whatever usbText shows, even if no row was tapped during this
                        // opening.
                        String usbName = usbText.getText().toString();
                        Hawk.put("bq_ment", usbName);
                        if (usbDialog != null) {
                            usbDialog.dismiss();
                        }
                    }
                });
            }
        });
        usbDialog = dialogBuilder.show(getFragmentManager());
    }

    /**
     * IP 地址弹窗
     */
    private void showIpDialog() {
        // Returns while an IP dialog is still added, so only one copy opens.
        if (ipDialog != null && ipDialog.isAdded()) {
            return;
        }
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setBodyView(R.layout.dloag_ear, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                setupDialogWindow(ipDialog);
                EditText ipEditText = view.findViewById(R.id.ed_ipaddress);
                TextView confirmText = view.findViewById(R.id.tx_qr);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title1 = view.findViewById(R.id.title_hav);
                title1.setText("IP地址");
                dlo_finsh.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        if (ipDialog != null) {
                            ipDialog.dismiss();
                        }
                    }
                });
                confirmText.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // An empty entry keeps the dialog open and shows a toast. Otherwise the
                        // text becomes the network target and is stored under bq_ment at once,
                        // without the save button.
                        if (!TextUtils.isEmpty(ipEditText.getText().toString())) {
                            wifiText.setText(ipEditText.getText().toString());
                            Hawk.put("bq_ment", wifiText.getText().toString());
                            if (ipDialog != null) {
                                ipDialog.dismiss();
                            }
                        } else {
                            showToast("请输入IP地址");
                        }
                    }
                });
            }
        });
        ipDialog = dialogBuilder.show(getFragmentManager());
    }

    // ===================== Bluetooth =====================

    private void onBluetoothClicked() {
        checkBluetoothAndScan();
    }

    /**
     * Gets the default adapter on every call. When Bluetooth is off, it asks the system to turn it
     * on, and that branch starts no scan and opens no dialog.
     */
    public void checkBluetoothAndScan() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Started from the activity with request code 1, so the result goes to the activity,
            // not to this fragment.
            getActivity().startActivityForResult(enableBTIntent, 1);
        } else {
            startBluetoothDiscovery();
        }
    }

    /**
     * Starts a scan unless one is already running, registers the receiver, reloads the paired
     * devices and, when any exist, opens a dialog with two lists.
     */
    private void startBluetoothDiscovery() {

        // Skipping startDiscovery during an active scan keeps a scan that is already collecting
        // results from being restarted.
        if (!bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.startDiscovery();
        }

        // Both receivers are registered once and released in onDestroy.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter discoveryFinishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Both filters use the same receiver object, and the flag keeps later taps from
        // registering it again.
        if (!deviceReceiverRegistered) {
            getActivity().registerReceiver(deviceFoundReceiver, filter);
            getActivity().registerReceiver(deviceFoundReceiver, discoveryFinishedFilter);
            deviceReceiverRegistered = true;
        }
        // Refreshes pairedDevices before the check below. With no paired devices, no dialog opens
        // at all, even if discovery has found devices.
        loadPairedDevices();

        if (pairedDevices.size() > 0) {
            CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
            dialogBuilder.setBodyView(R.layout.dloag_selectbt, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View view) {
                    setupDialogWindow(btDialog);
                    RecyclerView recyclerView = view.findViewById(R.id.rec_views);
                    ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                    TextView title1 = view.findViewById(R.id.title_hav);
                    RecyclerView recyclerView2 = view.findViewById(R.id.rec_views2);
                    Button but_queding = view.findViewById(R.id.but_queding);
                    title1.setText("蓝牙");
                    dlo_finsh.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            if (btDialog != null) {
                                btDialog.dismiss();
                            }
                        }
                    });

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                    recyclerView.setLayoutManager(layoutManager);

                    btAdapter = new PrintItemAdapter(getContext());

                    btAdapter.setNewData(pairedDevices);

                    recyclerView.setAdapter(btAdapter);

                    btAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A paired-row tap checks the row with the matching id, shows its name
                            // and address in btText and keeps the address in btAddress for saving.
                            CheckableLabelItem itemId = (CheckableLabelItem) adapter.getData().get(position);
                            for (int i = 0; i < pairedDevices.size(); i++) {
                                if (itemId.getId() == pairedDevices.get(i).getId()) {
                                    pairedDevices.get(i).setChecked(true);
                                } else {
                                    pairedDevices.get(i).setChecked(false);
                                }
                            }
                            btText.setText(itemId.getLabel1());
                            btAddress = itemId.getLabel2();
                            adapter.notifyDataSetChanged();
                        }
                    });

                    // Discovery results reach foundDevices later, through the receiver. This copy
                    // holds only what was collected when the body is built; devices found
                    // afterwards appear when the dialog is opened again.
                    if (foundDevices.size() > 0) {
                        btAddressList.clear();
                        for (int i = 0; i < foundDevices.size(); i++) {
                            // Each entry is "name|address", so found[0] is the name and found[1]
                            // the address. The row shows the name, a newline and the address, and
                            // keeps the address in label2.
                            String[] found = foundDevices.get(i).split("\\|");
                            btAddressList.add(new CheckableLabelItem(i, found[0] + "\n" + found[1], found[1], false));
                        }
                    }

                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

                    recyclerView2.setLayoutManager(layoutManager2);

                    btAddressAdapter = new PrintItemAdapter(getContext());

                    btAddressAdapter.setNewData(btAddressList);

                    recyclerView2.setAdapter(btAddressAdapter);

                    btAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                            try {
                                // Scanning stops once a discovered device is chosen. The row is
                                // not marked checked; only btText and btAddress change.
                                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                                    bluetoothAdapter.cancelDiscovery();
                                }
                                CheckableLabelItem itemId = (CheckableLabelItem) adapter.getData().get(position);
                                btText.setText(itemId.getLabel1());
                                btAddress = itemId.getLabel2();
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    but_queding.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            // Writes btAddress as it is, including an empty value when no row was
                            // picked.
                            Hawk.put("bq_ment", btAddress);
                            if (btDialog != null) {
                                btDialog.dismiss();
                            }
                        }
                    });
                }
            });
            // The dialog reference is kept so the dismiss handlers can reach it.
            btDialog = dialogBuilder.show(getFragmentManager());
        }
    }

    /**
     * Rebuilds pairedDevices from the adapter's bonded set. Ids run 0, 1, 2 and so on in iteration
     * order, and a row starts checked when its address equals btAddress from an earlier pick on
     * this screen.
     */
    private void loadPairedDevices() {
        Set<BluetoothDevice> device = bluetoothAdapter.getBondedDevices();
        // Cleared first, so each call replaces the list instead of adding to it.
        pairedDevices.clear();
        // If there are paired devices
        if (device.size() > 0) {
            // Loop through paired devices

            for (BluetoothDevice btd : device) {
                // Get the device's name and the address
                pairedDevices.add(new CheckableLabelItem(pairedDevices.size(), btd.getName() + "\n" + btd.getAddress(), btd.getAddress(), btd.getAddress().equals(btAddress)));
            }
        }
    }

    /**
     * Holds "name|address" strings from discovery. This class never clears it, so it grows across
     * scans for as long as the fragment lives.
     */
    List<String> foundDevices = new ArrayList<String>() {
    };
    List<String>foundAddresses = new ArrayList<String>() {
    };
    /**
     * The list behind the paired-device rows, refilled by loadPairedDevices.
     */
    List<CheckableLabelItem> pairedDevices = new ArrayList<CheckableLabelItem>() {
    };

    /**
     * Registered for ACTION_FOUND and ACTION_DISCOVERY_FINISHED, but it acts only on found
     * devices.
     */
    private BroadcastReceiver deviceFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                // Discovery has found a device. Get the BluetoothDevice
                // object and its info from the Intent.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);


                // Add the name and address to an array.
                String deviceName = device.getName() + "|" + device.getAddress();
                // Duplicates are dropped by the full "name|address" string, so a device reported
                // again in the same scan or a later one is kept once.
                if (foundDevices.indexOf(deviceName) == -1) {
                    foundDevices.add(deviceName);
                }

            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {

            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {

            }
        }
    };

    /**
     * The label sizes offered in the model dialog, with ids 0, 1 and 3. label1 is compared with
     * the stored width*height text on load and with modelText on save.
     */
    List<CheckableLabelItem> modelList = new ArrayList<CheckableLabelItem>() {
        {
            add(new CheckableLabelItem(0, "80*40", "", false));
            add(new CheckableLabelItem(1, "80*32", "", false));
            add(new CheckableLabelItem(3, "70*40", "", false));
        }
    };
}

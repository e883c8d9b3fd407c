/*
 * Settings fragment that loads saved receipt-printer choices into its views, lets the user change
 * them through pick-list dialogs, and writes them back to Hawk. onCreateView fills the views from
 * BaseApp getters and the "ment" key, then bindListeners wires text watchers and click handlers.
 * Each dialog edits one shared list (ppsList, modelList, equipList, the Bluetooth lists) and the
 * matching label view, and saveSettings later maps those labels back to list positions. Bluetooth
 * selection runs checkBluetooth, then startBluetoothDiscovery, which registers discoveryReceiver
 * to fill discoveredDevices and shows bonded and found devices. selectedBtAddress carries the
 * chosen Bluetooth address from that dialog to saveSettings.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.StubReceiver;
import core.device.printer.escpos.ThermalPrinter;
import com.quarator.byksellpad.util.printer.ReceiptPrinter;

import app.model.CheckableLabelItem;
import app.ui.adapter.PrintItemAdapter;

import core.device.printer.escpos.usb.UsbPrinterChecker;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.orhanobut.hawk.Hawk;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Settings screen for receipt printing: printer brand, paper model, connection type with its
 * address, copies, header texts and blank tail lines. Values persist through Hawk under
 * "printsPps", "prints", "equip", "ment" and the "ticket…" keys. The preview text views mirror the
 * header fields as they are typed.
 */
public class Print3_TicketFragment extends BaseFragment {

    private View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    Button printTestButton;

    /**
     * Bare address of the Bluetooth device last tapped in the Bluetooth dialog, taken from the
     * item's second label. saveSettings writes it to "ment" only when it is non-empty, but the
     * dialog's confirm button writes it even when empty.
     */
    String selectedBtAddress = "";

    //蓝牙
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Lets startBluetoothDiscovery and onDestroy unregister discoveryReceiver only while it is
     * registered, because Android throws IllegalArgumentException when an unregistered receiver is
     * unregistered.
     */
    private boolean discoveryReceiverRegistered = false;

    /**
     * ButterKnife binds these. Several of the same ids are also fetched by hand in onCreateView,
     * so edHav and upEdit are the same view, and so are edKqy/tall1Edit, edAddress/tall2Edit and
     * edDpdh/tall3Edit.
     */
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_hav)
    EditText edHav;
    @BindView(R.id.ed_kqy)
    EditText edKqy;
    @BindView(R.id.ed_dpdh)
    EditText edDpdh;  //店铺电话
    @BindView(R.id.tx_cou1)
    TextView txCou1;
    @BindView(R.id.tx_top1)
    TextView txTop1;
    @BindView(R.id.tx_top2)
    TextView txTop2;
    @BindView(R.id.tx_num)
    TextView txNum;
    @BindView(R.id.tx_zw1)
    TextView txZw1;
    @BindView(R.id.tx_smallj)
    TextView txSmallj;
    @BindView(R.id.tx_tm)
    TextView txTm;
    @BindView(R.id.tx_zw2)
    TextView txZw2;
    @BindView(R.id.tx_dj)
    TextView txDj;
    @BindView(R.id.tx_num1)
    TextView txNum1;
    @BindView(R.id.tx_zw3)
    TextView txZw3;
    @BindView(R.id.tx_cou2)
    TextView txCou2;
    @BindView(R.id.tx_dj1)
    TextView txDj1;
    @BindView(R.id.tx_money1)
    TextView txMoney1;
    @BindView(R.id.tx_num2)
    TextView txNum2;
    @BindView(R.id.tx_dj2)
    TextView txDj2;
    @BindView(R.id.tx_money2)
    TextView txMoney2;

    /**
     * Preview labels updated live by the watchers: shopNameText follows upEdit, reasonText follows
     * tall1Edit, addressText follows tall2Edit and phoneText follows tall3Edit.
     */
    TextView shopNameText;
    TextView reasonText;
    TextView addressText;
    TextView phoneText;

    /**
     * Found with findViewById in onCreateView. ppsText, modelText and equipText hold the chosen
     * labels, and saveSettings reads its values from these views rather than from the lists.
     */
    Button saveButton;
    EditText copiesEdit;
    EditText upEdit;
    EditText tall1Edit;
    EditText tall2Edit;
    EditText tall3Edit;
    EditText pwEdit;
    TextView ppsText;
    TextView modelText;
    TextView equipText;
    LinearLayout wifiLayout;
    LinearLayout usbLayout;
    LinearLayout btLayout;
    TextView usbText;
    TextView ipText;
    TextView btText;

    private StubReceiver stubReceiver;

    /**
     * Checked together with BaseApp.printReady in the test-print handler to decide whether the
     * shared USB printer manager is closed.
     */
    private ThermalPrinter printerConnection;

    /**
     * Dims the screen behind a dialog. The dialog's underlying Dialog must already exist, because
     * its window is used directly without a null check.
     */
    private void setupDialogWindow(BaseCircleDialog dialog){
        Window window = dialog.getDialog().getWindow();

        // ========= 背景遮暗度 =========
        window.setDimAmount(0.5f); // 0~1，数值越大越暗

        // ========= 启用背景变暗 =========
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Fills every view from stored settings before bindListeners runs, so none of these setText
     * calls reach the watchers. That matters most for equipText, whose watcher clears "ment".
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.print_ticket1_fragment, container, false);

        // Binds the annotated fields. The hand lookups below then fill separately declared fields
        // that point at the same views.
        unbinder = ButterKnife.bind(this, rootView);

        printTestButton=rootView.findViewById(R.id.but_dycs);
        shopNameText=rootView.findViewById(R.id.tx_shop_Name);
        saveButton=rootView.findViewById(R.id.but_baocunsetting);
        TextView danhaoText=rootView.findViewById(R.id.tx_danhao);
        TextView timeText=rootView.findViewById(R.id.tx_time_xx);
        TextView payUnitText=rootView.findViewById(R.id.tx_zfdw);
        TextView numMoneyText=rootView.findViewById(R.id.tx_nummoney);
        TextView zlinText=rootView.findViewById(R.id.tx_zlin);
        TextView zlinMoneyText=rootView.findViewById(R.id.tx_zlinmoney);
        TextView mlinText=rootView.findViewById(R.id.tx_mlin);
        reasonText=rootView.findViewById(R.id.tx_why);
        addressText=rootView.findViewById(R.id.tx_addres);
        phoneText=rootView.findViewById(R.id.tx_phone);
        copiesEdit=rootView.findViewById(R.id.ed_jzdy);
        upEdit=rootView.findViewById(R.id.ed_hav);
        tall1Edit=rootView.findViewById(R.id.ed_kqy);
        tall2Edit=rootView.findViewById(R.id.ed_address);
        tall3Edit=rootView.findViewById(R.id.ed_dpdh);
        pwEdit=rootView.findViewById(R.id.ed_pwkh);
        ppsText=rootView.findViewById(R.id.tx_dyjpp);
        modelText=rootView.findViewById(R.id.tx_dyjxh);
        equipText=rootView.findViewById(R.id.tx_ljdk);
        wifiLayout=rootView.findViewById(R.id.lin_wifyinter);
        ipText=rootView.findViewById(R.id.tx_wlip);
        usbLayout=rootView.findViewById(R.id.lin_usbsel);
        usbText=rootView.findViewById(R.id.tx_usbsel);
        btText=rootView.findViewById(R.id.tx_ly);
        btLayout=rootView.findViewById(R.id.lin_btaddress);

        // The saved brand value is used directly as a position in ppsList, so it must be 0, 1 or
        // 2. For example, 1 shows the second label.
        ppsText.setText(ppsList.get(BaseApp.getPrintsPps()).getLabel1());

        // Checks only the model entry whose position equals the saved print type, so the model
        // dialog opens with that entry highlighted. modelList has two entries, so only 0 and 1
        // mark anything.
        int printType=BaseApp.getPrintType();
        for (int i = 0; i < modelList.size(); i++) {
            if(printType==i){
                modelList.get(i).setChecked(true);
            }else {
                modelList.get(i).setChecked(false);
            }
        }


        int ticketSize= BaseApp.getTicketCopies();
        // Shows the int copy count as text. saveSettings later stores this field's raw text, not
        // an int.
        copiesEdit.setText(""+ticketSize);
        upEdit.setText(BaseApp.getTicketHeader());
        tall1Edit.setText(BaseApp.getTicketFooter1());
        tall2Edit.setText(BaseApp.getTicketFooter2());
        tall3Edit.setText(BaseApp.getTicketFooter3());

        // Same check-marking as for the model list, using the saved connection type: 0, 1 and 2
        // map to the three equipList positions.
        int equipType=BaseApp.getEquipType();
        for (int i = 0; i < equipList.size(); i++) {
            if(equipType==i){
                equipList.get(i).setChecked(true);
            }else {
                equipList.get(i).setChecked(false);
            }
        }
        // Chooses which address row is visible from the connection type and shows the saved
        // address in it. The single "ment" key is shared by all three types, so it holds whichever
        // address was stored last. A type other than 0, 1 or 2 leaves equipText and the rows as
        // the layout defines them.
        if(equipType==0){
            equipText.setText("网络");
            wifiLayout.setVisibility(View.VISIBLE);
            usbLayout.setVisibility(View.GONE);
            btLayout.setVisibility(View.GONE);

            String equipAddress = (String)Hawk.get("ment");  //IP地址
            ipText.setText(equipAddress);
        }

        else if(equipType==1){
            equipText.setText("USB");
            wifiLayout.setVisibility(View.GONE);
            usbLayout.setVisibility(View.VISIBLE);
            btLayout.setVisibility(View.GONE);

            String equipAddress = (String)Hawk.get("ment");  //USB端口
            usbText.setText(equipAddress);
        }

        else if(equipType==2){
            equipText.setText("蓝牙");
            wifiLayout.setVisibility(View.GONE);
            usbLayout.setVisibility(View.GONE);
            btLayout.setVisibility(View.VISIBLE);

            String equipAddress = (String)Hawk.get("ment");  //蓝牙地址
            btText.setText(equipAddress);
        }


        // Shows the model label found at the saved print type's position. This must be a valid
        // position in the two-entry modelList.
        int printTypeIdx = BaseApp.getPrintType();
        modelText.setText(modelList.get(printTypeIdx).getLabel1());
        modelList.get(printTypeIdx).setChecked(true);


        //模板打印
        if (Hawk.contains("ticketPwKh")) {
            if (!TextUtils.isEmpty((CharSequence) Hawk.get("ticketPwKh"))) {
                String ticketPwKh = (String) Hawk.get("ticketPwKh"); //票尾空白行
                pwEdit.setText(ticketPwKh);
            }
        }

        // Listeners are attached after all initial values are set, so the loading above neither
        // overwrites the previews nor clears "ment" through the equipText watcher.
        bindListeners();

        return rootView;
    }

    /**
     * 监听绑定
     */
    private void bindListeners() {
        upEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field leaves the last non-empty preview.
                // Typing "AB", then deleting both characters, leaves the preview at "A".
                if (s.toString().length() > 0) {
                    shopNameText.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tall1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    reasonText.setText(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tall2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                   addressText.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tall3Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    phoneText.setText(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        // Test print. When the connection type is USB, the port shown differs from
        // BaseApp.getPrinterAddress(), and a printer is ready or connected, the handler saves
        // settings, closes the shared USB manager and nulls both shared references. Then, for
        // every connection type, it calls printSalesReceipt with true and no sale data.
        printTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(equipText.getText().toString().equals("USB")){
                    // Matching addresses mean the port did not change, so nothing is saved or
                    // closed in that case.
                    if(BaseApp.getPrinterAddress().equals(""+usbText.getText().toString())){

                    }else {
                        saveSettings();

                        if (BaseApp.printReady || printerConnection != null) {
                            BaseApp.usbPrinterManager.close();
                            BaseApp.usbPrinterManager = null;
                            BaseApp.printerConnection=null;
                        }

                    }
                }

                BaseApp.printSalesReceipt(true,null, null, null, null, "", 0, null);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // saveSettings shows its own warning when the blank-line field is empty, so exactly
               // one toast appears either way.
               saveSettings();
                if (!TextUtils.isEmpty(pwEdit.getText().toString())) {
                    showToast("保存成功");
                }
            }
        });

        ppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showPpsDialog();
            }
        });

        modelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showModelDialog();
            }
        });

        equipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showConnectDialog();
            }
        });

        // Counts attached USB devices that UsbPrinterChecker accepts, and opens the port dialog
        // only if at least one exists. The dialog then builds its own list through
        // ReceiptPrinter.findXprinterDevices.
        usbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> xpPrinterList = new ArrayList<>();

                UsbManager usbManager = (UsbManager)
                        getActivity().getSystemService(Context.USB_SERVICE);
                HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

                List<UsbDevice> xprinters = new ArrayList<>();

                for (UsbDevice device : deviceList.values()) {

                    if (UsbPrinterChecker.isPrinterDevice(device)) {
                        xprinters.add(device);
                    }
                }

                if (xprinters.size() > 0) {
                    showUsbDialog();
                }else {
                    showToast("找不到USB端口");
                }
            }
        });

        btText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBluetooth();
            }
        });


        // Runs on every setText of equipText, including reselecting the same label, because
        // TextView fires watchers on each set. It stores the type index, clears "ment" so an
        // address from another connection type is dropped, and shows the matching address row.
        equipText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String equipName = equipText.getText().toString();   //设备名称

                // 切换连接方式时清空已保存的设备地址
                if (equipName.equals("网络")) {
                    Hawk.put("equip",0);
                    Hawk.put("ment","");

                    wifiLayout.setVisibility(View.VISIBLE);
                    usbLayout.setVisibility(View.GONE);
                    btLayout.setVisibility(View.GONE);
                } else if (equipName.equals("USB")) {
                    Hawk.put("equip",1);
                    Hawk.put("ment","");

                    wifiLayout.setVisibility(View.GONE);
                    usbLayout.setVisibility(View.VISIBLE);
                    btLayout.setVisibility(View.GONE);

                }else if (equipName.equals("蓝牙")) {
                    Hawk.put("equip",2);
                    Hawk.put("ment","");

                    wifiLayout.setVisibility(View.GONE);
                    usbLayout.setVisibility(View.GONE);
                    btLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        ipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIpDialog();
            }
        });

    }
    /**
     * 保存设置
     */
    private void saveSettings() {
        String pps=ppsText.getText().toString();
        if(!TextUtils.isEmpty(pps)){
            // Stores the list position, not the item id, matching how onCreateView indexes ppsList
            // with getPrintsPps.
            if(pps.equals(ppsList.get(0).getLabel1())){
                Hawk.put("printsPps",0);
            }else if(pps.equals(ppsList.get(1).getLabel1())){
                Hawk.put("printsPps",1);
            }else if(pps.equals(ppsList.get(2).getLabel1())){
                Hawk.put("printsPps",2);
            }
        }

        // An empty model label shows a warning but does not stop the save.
        String modelName=modelText.getText().toString();  //打印机型号
        if(!TextUtils.isEmpty(modelName)){

            // Position is stored, not id. "58" stores 0, and "80" (whose item id is 2) stores 1,
            // matching onCreateView, which indexes modelList with getPrintType.
            if(modelName.equals(modelList.get(0).getLabel1())){
                Hawk.put("prints",0);
            }else if(modelName.equals(modelList.get(1).getLabel1())){
                Hawk.put("prints",1);
            }else if(modelName.equals(modelList.get(2).getLabel1())){
                Hawk.put("prints",2);
            }
        }else {
            showToast("请选择打印机型号！");
        }

        String equipName=equipText.getText().toString();   //设备名称
        if(!TextUtils.isEmpty(equipName)){

            // The address is written only when non-empty, so an empty field keeps whatever "ment"
            // already holds, often "" after the equipText watcher cleared it.
            if(equipName.equals(equipList.get(0).getLabel1())){  //网络
                Hawk.put("equip",0);

                String address=ipText.getText().toString();   //IP地址
                if(!TextUtils.isEmpty(address)){
                    Hawk.put("ment",address);   //设备地址
                }
            }else if(equipName.equals(equipList.get(1).getLabel1())){  //USB
                Hawk.put("equip",1);

                String usbName=usbText.getText().toString();   //USB地址
                if(!TextUtils.isEmpty(usbName)){
                    Hawk.put("ment",usbName);   //设备地址
                }

            }else if(equipName.equals(equipList.get(2).getLabel1())){  //蓝牙
                Hawk.put("equip",2);

                // The Bluetooth case uses selectedBtAddress, not btText, because btText shows name
                // and address on two lines while only the bare address is stored.
                if(!TextUtils.isEmpty(selectedBtAddress)){
                    Hawk.put("ment",selectedBtAddress);   //设备地址
                }

            }
        }

        String copies=copiesEdit.getText().toString();
        // Stored as raw text without parsing, so any string in the field is saved as-is.
        Hawk.put("ticketCopies",copies);

        String ticketUp=upEdit.getText().toString();
        // Header and tail texts are saved even when empty, so clearing a field also clears the
        // stored value.
        Hawk.put("ticketUp",ticketUp);

        String ticketTall1=tall1Edit.getText().toString();
        Hawk.put("ticketTall1",ticketTall1);

        String ticketTall2=tall2Edit.getText().toString();
        Hawk.put("ticketTall2",ticketTall2);

        String ticketTall3=tall3Edit.getText().toString();
        Hawk.put("ticketTall3",ticketTall3);

        String pwKh=pwEdit.getText().toString();
        // An empty blank-line count is refused with a toast, keeping the previously stored value.
        // All earlier settings have already been written by this point.
        if (TextUtils.isEmpty(pwKh)) {
            showToast("请输入票尾空行");
            return;
        }else {
            Hawk.put("ticketPwKh",pwKh);
        }

    }


    /**
     * Empty, because all view setup happens in onCreateView.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Kept so each show method can refuse to open a second copy while one is added, and so
     * handlers inside a dialog can dismiss it.
     */
    private BaseCircleDialog modelDialog;  //打印机型号
    private BaseCircleDialog connectDialog;//打印机连接端口
    private BaseCircleDialog usbDialog;    //USB端口
    private BaseCircleDialog btDialog;    //蓝牙端口
    private BaseCircleDialog ipDialog;    //IP地址
    private BaseCircleDialog ppsDialog;    //打印机品牌

    /**
     * Each adapter is created anew every time its dialog body is built.
     */
    private PrintItemAdapter modelAdapter;
    private PrintItemAdapter equipAdapter;
    private PrintItemAdapter usbAdapter;
    private PrintItemAdapter btAdapter;
    private PrintItemAdapter btFoundAdapter;
    private PrintItemAdapter ppsAdapter;

    /**
     * Position in this list equals the stored "printsPps" value. Ids are compared only when
     * marking the tapped entry as checked.
     */
    List<CheckableLabelItem> ppsList = new ArrayList<CheckableLabelItem>(){{
        add(new CheckableLabelItem(0, "Xprinter", "", false ));
        add(new CheckableLabelItem(1, "商米内置蓝牙打印机", "", false ));
        add(new CheckableLabelItem(2, "拜达", "", false ));
    }};

    /**
     * Two entries with ids 0 and 2. Selection marking compares ids, while storage uses positions 0
     * and 1.
     */
    List<CheckableLabelItem> modelList = new ArrayList<CheckableLabelItem>(){{
        add(new CheckableLabelItem(0, "58", "", false ));
        add(new CheckableLabelItem(2, "80", "", false ));
    }};

    /**
     * Positions 0–2 equal the stored "equip" value and line up with the label checks in the
     * equipText watcher.
     */
    List<CheckableLabelItem> equipList = new ArrayList<CheckableLabelItem>(){{
        add(new CheckableLabelItem(0, "网络", "", false ));
        add(new CheckableLabelItem(1, "USB", "", false ));
        add(new CheckableLabelItem(2, "蓝牙", "", false ));
    }};

    /**
     * Refilled by loadBondedDevices each time discovery starts, with ids equal to positions.
     */
    List<CheckableLabelItem> btBondedList = new ArrayList<CheckableLabelItem>(){{

    }};

    /**
     * Rebuilt from discoveredDevices when the Bluetooth dialog body is created.
     */
    List<CheckableLabelItem> btFoundList = new ArrayList<CheckableLabelItem>(){{

    }};

    /**
     * 打印机品牌对话框
     */
    private void showPpsDialog() {
        // Returns when the dialog is already showing, so double taps do not stack dialogs.
        if (ppsDialog != null && ppsDialog.isAdded()) return;

        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(ppsDialog);

                RecyclerView rec_views = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title_hav = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                // Confirm is hidden because a tap on an entry applies the choice and closes the
                // dialog.
                but_queding.setVisibility(View.GONE);

                title_hav.setText("打印机品牌");

                dlo_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ppsDialog != null) ppsDialog.dismiss();
                    }
                });


                rec_views.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false));

                ppsAdapter = new PrintItemAdapter(getContext());

                ppsAdapter.setNewData(ppsList);

                rec_views.setAdapter(ppsAdapter);

                ppsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Marks only the tapped entry as checked by id, shows its label, and
                        // writes "printsPps" immediately, so the brand is kept even if Save is
                        // never pressed.
                        CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i = 0; i < ppsList.size(); i++) {
                            if (item.getId() == ppsList.get(i).getId()) {
                                ppsList.get(i).setChecked(true);
                            } else {
                                ppsList.get(i).setChecked(false);
                            }
                        }

                        ppsText.setText(item.getLabel1());  //打印机品牌

                        ppsAdapter.notifyDataSetChanged();

                        // Reads back the label just set and maps it to a position, using the same
                        // mapping as saveSettings.
                        String pps=ppsText.getText().toString();  //打印机品牌
                        if(!TextUtils.isEmpty(pps)){
                            if(pps.equals(ppsList.get(0).getLabel1())){
                                Hawk.put("printsPps",0);
                            }else if(pps.equals(ppsList.get(1).getLabel1())){
                                Hawk.put("printsPps",1);
                            }else if(pps.equals(ppsList.get(2).getLabel1())){
                                Hawk.put("printsPps",2);
                            }
                        }

                        if (ppsDialog != null) ppsDialog.dismiss();
                    }
                });
            }
        });

        ppsDialog = builder.show(getChildFragmentManager());
    }



    /**
     * 打印机型号对话框
     */
    private void showModelDialog() {
        // Same guard against stacking as the brand dialog.
        if (modelDialog != null && modelDialog.isAdded()) return;

        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(modelDialog);

                RecyclerView rec_views = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title_hav = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                but_queding.setVisibility(View.GONE);

                title_hav.setText("打印机型号");

                dlo_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (modelDialog != null) modelDialog.dismiss();
                    }
                });


                rec_views.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false));

                modelAdapter = new PrintItemAdapter(getContext());

                modelAdapter.setNewData(modelList);

                rec_views.setAdapter(modelAdapter);

                modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Marks the tapped model by id and shows its label. The tapped "80" item
                        // (id 2) gets checked, while the stored value below is its position 1.
                        CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i = 0; i < modelList.size(); i++) {
                            if (item.getId() == modelList.get(i).getId()) {
                                modelList.get(i).setChecked(true);
                            } else {
                                modelList.get(i).setChecked(false);
                            }
                        }

                        modelText.setText(item.getLabel1());

                        adapter.notifyDataSetChanged();

                        // Writes "prints" at once, using the same label-to-position mapping as
                        // saveSettings.
                        String modelName=modelText.getText().toString();  //打印机型号
                        if(!TextUtils.isEmpty(modelName)){

                            if(modelName.equals(modelList.get(0).getLabel1())){
                                Hawk.put("prints",0);
                            }else if(modelName.equals(modelList.get(1).getLabel1())){
                                Hawk.put("prints",1);
                            }else if(modelName.equals(modelList.get(2).getLabel1())){
                                Hawk.put("prints",2);
                            }
                        }

                        if (modelDialog != null) modelDialog.dismiss();
                    }
                });
            }
        });

        modelDialog = builder.show(getChildFragmentManager());
    }


    /**
     * 打印机连接端口对话框
     */
    private void showConnectDialog() {
        // This dialog writes nothing to Hawk itself. Setting equipText fires the equipText
        // watcher, which stores "equip", clears "ment" and switches the visible address row.
        if (connectDialog != null && connectDialog.isAdded()) return;

        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(connectDialog);

                RecyclerView rec_views = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title_hav = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                but_queding.setVisibility(View.GONE);

                title_hav.setText("打印机连接端口");

                dlo_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (connectDialog != null) connectDialog.dismiss();
                    }
                });

                rec_views.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false));

                equipAdapter = new PrintItemAdapter(getContext());

                equipAdapter.setNewData(equipList);

                rec_views.setAdapter(equipAdapter);

                equipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i = 0; i < equipList.size(); i++) {
                            if (item.getId() == equipList.get(i).getId()) {
                                equipList.get(i).setChecked(true);
                            } else {
                                equipList.get(i).setChecked(false);
                            }
                        }

                        // This setText is what triggers the watcher, even when the same type is
                        // picked again.
                        equipText.setText(item.getLabel1());

                        adapter.notifyDataSetChanged();


                        if (connectDialog != null) connectDialog.dismiss();

                    }
                });
            }
        });

        connectDialog = builder.show(getChildFragmentManager());
    }

    /**
     * USB端口对话框
     */
    private void showUsbDialog() {

        // Builds entries from ReceiptPrinter.findXprinterDevices, marking the one equal to the
        // current usbText. A tap only changes usbText, so the port is stored later by saveSettings
        // or the test-print handler.
        if (usbDialog != null && usbDialog.isAdded()) return;

        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.setBodyView(R.layout.dloag_select, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(usbDialog);

                RecyclerView rec_views = view.findViewById(R.id.rec_views);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title_hav = view.findViewById(R.id.title_hav);
                Button but_queding = view.findViewById(R.id.but_queding);
                Button but_qbdk = view.findViewById(R.id.but_qbdk);
                but_qbdk.setVisibility(View.VISIBLE);


                title_hav.setText("USB端口");

                dlo_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (usbDialog != null) usbDialog.dismiss();
                    }
                });

                // Final so the refresh and tap handlers share one list. The adapter is given this
                // same list, so clearing and refilling it changes what the dialog shows.
                final List<CheckableLabelItem> printBeans = new ArrayList<>();
                List<String> xpPrinterList = ReceiptPrinter.findXprinterDevices(getContext());

                // 包装成 CheckableLabelItem，与当前端口相同的项设为选中
                if (xpPrinterList != null && xpPrinterList.size() > 0) {

                    for (int i = 0; i < xpPrinterList.size(); i++){
                        // Item id is the position in the returned list. An entry starts checked
                        // when its name equals the port already shown.
                        if(usbText.getText().toString().equals(xpPrinterList.get(i))){
                            ((List) printBeans).add(new CheckableLabelItem(i, xpPrinterList.get(i),"",true));
                        }else{
                            ((List) printBeans).add(new CheckableLabelItem(i, xpPrinterList.get(i),"",false));
                        }
                    }
                }


                rec_views.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false));

                usbAdapter = new PrintItemAdapter(getContext());

                usbAdapter.setNewData(printBeans);

                rec_views.setAdapter(usbAdapter);

                // Refresh lists ports again through ReceiptPrinter.listUsbPrinters. The list is
                // cleared first; a null result leaves it empty with a toast, while an empty
                // non-null result leaves it empty without one.
                but_qbdk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> xpPrinterList = ReceiptPrinter.listUsbPrinters(getContext());

                        printBeans.clear();
                        if(xpPrinterList!=null){
                            if (xpPrinterList.size() > 0) {

                                for (int i = 0; i < xpPrinterList.size(); i++){
                                    if(usbText.getText().toString().equals(xpPrinterList.get(i))){
                                        ((List) printBeans).add(new CheckableLabelItem(i, xpPrinterList.get(i),"",true));
                                    }else{
                                       ((List) printBeans).add(new CheckableLabelItem(i, xpPrinterList.get(i),"",false));
                                    }
                                }
                            }
                        }else {
                            showToast("没有更多端口了");
                        }
                        usbAdapter.setNewData(printBeans);
                        usbAdapter.notifyDataSetChanged();
                    }
                });

                usbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Checks only the tapped port by id.
                        CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);

                        for (int i = 0; i < printBeans.size(); i++){
                            if( item.getId()==((CheckableLabelItem) printBeans.get(i)).getId()){
                                ((CheckableLabelItem) printBeans.get(i)).setChecked(true);   //选中端口
                            }else{
                                ((CheckableLabelItem) printBeans.get(i)).setChecked(false);
                            }
                        }
                        // Updates usbText only. The test-print handler later compares this text
                        // with the saved printer address.
                        usbText.setText(item.getLabel1());
                        adapter.notifyDataSetChanged();

                    }
                });


                but_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Confirm only closes the dialog, because the tap already applied the
                        // choice.
                        if (usbDialog != null) usbDialog.dismiss();
                    }
                });
            }
        });

        usbDialog = builder.show(getChildFragmentManager());
    }

    /**
     * IP 配置功能
     */
    private void showIpDialog() {
        // The input starts with the current IP text. Confirm accepts any non-empty text without
        // format checks, then writes both ipText and "ment" directly.
        if (ipDialog != null && ipDialog.isAdded()) return;

        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.setBodyView(R.layout.dloag_ear, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

                setupDialogWindow(ipDialog);

                EditText ed_ipaddress = view.findViewById(R.id.ed_ipaddress);
                ed_ipaddress.setText(ipText.getText().toString());

                TextView tx_qr = view.findViewById(R.id.tx_qr);
                ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                TextView title_hav = view.findViewById(R.id.title_hav);

                title_hav.setText("IP地址");

                dlo_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ipDialog != null) ipDialog.dismiss();
                    }
                });

                tx_qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Empty input keeps the dialog open and shows a warning.
                        if (!TextUtils.isEmpty(ed_ipaddress.getText().toString())) {
                            ipText.setText(ed_ipaddress.getText().toString());

                            Hawk.put("ment",ipText.getText().toString());   //设备地址

                            if (ipDialog != null) ipDialog.dismiss();

                        } else {
                            showToast("请输入IP地址");
                        }

                    }
                });

            }
        });

        ipDialog = builder.show(getChildFragmentManager());
    }


    /**
     * 打开蓝牙设备
     */
    private void openBluetooth() {
        // Delegates to checkBluetooth, which either requests enabling or starts discovery.
        checkBluetooth();  //检查蓝牙开启
    }

    @Override
    public void onDestroyView() {
        // Only the ButterKnife bindings are released here. discoveryReceiver stays registered
        // until onDestroy.
        super.onDestroyView();

        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity() may be null once the fragment is detached, and the flag prevents
        // unregistering a receiver that is not registered.
        if (discoveryReceiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(discoveryReceiver);
            discoveryReceiverRegistered = false;
        }
    }


    // ==================== 蓝牙扫描相关 ====================

    public void checkBluetooth() {
        // When the adapter is off, it asks the activity to show the system enable prompt with
        // request code 1 and stops. Discovery only starts on a call made while the adapter is
        // already on.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            getActivity().startActivityForResult(intent, 1);
        } else {
            startBluetoothDiscovery();
        }
    }

    /**
     * Starts a scan unless one is running, registers discoveryReceiver for found and finished
     * events, reloads bonded devices, then shows the Bluetooth dialog. The dialog copies
     * discoveredDevices when its body is built, so devices found afterwards appear only the next
     * time it opens.
     */
    private void startBluetoothDiscovery() {
        if (!bluetoothAdapter.isDiscovering()) bluetoothAdapter.startDiscovery();

        IntentFilter filterStart = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter filterEnd = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        // Unregisters the earlier registration first, so repeated taps leave one registration of
        // the receiver, not several.
        if (discoveryReceiverRegistered) {
            getActivity().unregisterReceiver(discoveryReceiver);
        }
        getActivity().registerReceiver(discoveryReceiver, filterStart);
        getActivity().registerReceiver(discoveryReceiver, filterEnd);
        discoveryReceiverRegistered = true;

        loadBondedDevices();

        // The dialog opens only when at least one bonded device exists. With none, the scan still
        // runs but nothing is shown.
        if(btBondedList.size()>0){
            CircleDialog.Builder builder = new CircleDialog.Builder();

            builder.setBodyView(R.layout.dloag_selectbt, new OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View view) {

                    setupDialogWindow(btDialog);

                    RecyclerView rec_views = view.findViewById(R.id.rec_views);   //已匹配
                    ImageView dlo_finsh = view.findViewById(R.id.dlo_finsh);
                    TextView title_hav = view.findViewById(R.id.title_hav);

                    RecyclerView rec_views2 = view.findViewById(R.id.rec_views2);   //扫描设备
                    Button but_queding = view.findViewById(R.id.but_queding);

                    title_hav.setText("蓝牙");

                    dlo_finsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (btDialog != null) btDialog.dismiss();
                        }
                    });


                    // ====== 已匹配设备 ======
                    rec_views.setLayoutManager(new LinearLayoutManager(getContext(),
                            LinearLayoutManager.VERTICAL, false));

                    btAdapter = new PrintItemAdapter(getContext());

                    btAdapter.setNewData(btBondedList);

                    rec_views.setAdapter(btAdapter);

                    // A tap on a bonded device checks only that entry by id, shows its two-line
                    // label, and keeps the bare address from the item's second label.
                    btAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);

                            for (int i = 0; i < btBondedList.size(); i++){
                                if( item.getId()==btBondedList.get(i).getId()){
                                    btBondedList.get(i).setChecked(true);   //选中蓝牙
                                }else{
                                    btBondedList.get(i).setChecked(false);
                                }
                            }

                            btText.setText(item.getLabel1());

                            selectedBtAddress = item.getLabel2();

                            adapter.notifyDataSetChanged();

                        }
                    });


                    // ====== 扫描设备 ======

                    if(discoveredDevices.size()>0){

                        // Each stored entry has the form "name|address". A stored "N|A" becomes an
                        // item with label "N\nA" and second label "A", with ids equal to
                        // positions.
                        btFoundList.clear();
                        for (int i = 0; i < discoveredDevices.size(); i++){
                            String[] found = discoveredDevices.get(i).split("\\|");
                            btFoundList.add(new CheckableLabelItem(i, found[0] + "\n" + found[1], found[1], false));
                        }

                    }

                    rec_views2.setLayoutManager(new LinearLayoutManager(getContext(),
                            LinearLayoutManager.VERTICAL, false));

                    btFoundAdapter = new PrintItemAdapter(getContext());

                    btFoundAdapter.setNewData(btFoundList);

                    rec_views2.setAdapter(btFoundAdapter);

                    btFoundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Cancels the running scan before taking the choice. Found entries are
                            // not marked checked, and any exception is printed and ignored.
                            try {
                                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                                    bluetoothAdapter.cancelDiscovery();
                                }

                                CheckableLabelItem item = (CheckableLabelItem) adapter.getData().get(position);

                                btText.setText(item.getLabel1());

                                selectedBtAddress = item.getLabel2();
                                adapter.notifyDataSetChanged();

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });

                    but_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                           // Writes the chosen address to "ment" even when it is empty, which
                           // overwrites any stored address.
                           Hawk.put("ment",selectedBtAddress);   //设备地址

                            if (btDialog != null) btDialog.dismiss();
                        }
                    });
                }
            });

            btDialog = builder.show(getChildFragmentManager());
        }

    }


    private void loadBondedDevices() {
        // Rebuilds the bonded list from scratch. Each id is the list size at insertion, so ids run
        // from 0 upward in set iteration order, and the second label holds the bare address.
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        btBondedList.clear();
        if (devices.size() > 0) {
            for (BluetoothDevice btd : devices) {
                btBondedList.add(new CheckableLabelItem(btBondedList.size(), btd.getName() + "\n" + btd.getAddress(),btd.getAddress(),false));
            }
        }

    }

    // 存放扫描到的蓝牙设备（名称|地址）
    List<String> discoveredDevices = new ArrayList<String>(){{

    }};

    // 扫描设备对话框中显示的设备
    List<String> extraAddresses = new ArrayList<String>(){{

    }};

    /**
     * 蓝牙扫描广播
     */
    private BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        // Only ACTION_FOUND does anything. It builds a "name|address" string and adds it when that
        // exact string is not present, so a device reported twice in one scan is stored once.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                //设备去重
                String item = device.getName() + "|" + device.getAddress();
                // The check compares the combined string, so one address reported under two
                // different names yields two entries.
                if (discoveredDevices.indexOf(item) == -1)discoveredDevices.add(item);

            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {

            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {

            }
        }
    };


}

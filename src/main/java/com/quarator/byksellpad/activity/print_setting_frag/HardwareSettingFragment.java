/*
 * Settings screen for two serial devices, a price scale and a customer display. Each device has a
 * type, a port and a baud rate, shown in labels and stored with Hawk. onCreateView loads the saved
 * values and bindlistener wires the labels: tapping one opens a wheel, port or baud dialog whose
 * helper classes write the choice back into that label, and the save buttons copy the labels into
 * Hawk. The scale test opens serialReader and shows numeric readings in cs_zhi; the display test
 * opens printerConnection on a background thread that reports back through mHandler. serialReader
 * is closed in onDestroyView and onDetach, printerConnection only in onDetach.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.serialport.SerialPort;
import android.serialport.SerialPortFinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.ClickGuard;

import app.ui.adapter.PrintItemAdapter;
import app.model.CheckableLabelItem;
import com.mylhyl.circledialog.CircleDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import com.mylhyl.circledialog.BaseCircleDialog;
import me.jessyan.autosize.utils.LogUtils;
import app.device.Dsp280Api;
import hardware.serial.core.util.SerialDataUtil;
import hardware.serial.core.BaseSerial;

public class HardwareSettingFragment extends BaseFragment {


    private View view;

    private TextView first_dyjxh;//电子秤
    private TextView tx_ljdk;
    private TextView tx_btlv;
    private TextView cs_zhi;
    private Button but_dycs;
    private Button but_baocunsetting;


    private TextView tx_kxType;//客显
    private TextView tx_kxLjDk;
    private TextView tx_KxBtl;
    private Button but_kxCs;
    private Button but_KxBaoCun;


    /**
     * Each field holds the dialog last shown for its kind. The show methods use it to refuse a
     * second copy while one is added, and the binders dim its window.
     */
    BaseCircleDialog wheelDialog;
    BaseCircleDialog portDialog;
    BaseCircleDialog baudDialog;

    /**
     * Wheel choice waiting for confirmation: showWheelDialog seeds it with the first item,
     * WheelSelectionListener updates it and WheelConfirmListener writes it to the target label.
     */
    String selectvalue;

    PrintItemAdapter listAdapter;

    /**
     * Choices for the display-type wheel; connectPrinter returns early when the saved type equals
     * the first entry.
     */
    List<String> displokx_items = new ArrayList<String>() {{
        add("无客显");
        add("通用客显");
    }};
    /**
     * Choices for the scale-type wheel; the scale test stops without saving when the label shows
     * the first entry.
     */
    List<String> displositems = new ArrayList<String>() {{
        add("无计价秤");
        add("大华计价秤");
    }};

    //    波特率
    List<CheckableLabelItem> busBtlv = new ArrayList<CheckableLabelItem>() {{
        // Rates offered by the baud dialog, with ids 0 to 10 in list order. Both baud labels share
        // this list, so a check made for one shows in the other's dialog.
        add(new CheckableLabelItem(0, "1200", "", false));
        add(new CheckableLabelItem(1, "1800", "", false));
        add(new CheckableLabelItem(2, "2400", "", false));
        add(new CheckableLabelItem(3, "4800", "", false));
        add(new CheckableLabelItem(4, "9600", "", false));
        add(new CheckableLabelItem(5, "19200", "", false));
        add(new CheckableLabelItem(6, "38400", "", false));
        add(new CheckableLabelItem(7, "57600", "", false));
        add(new CheckableLabelItem(8, "115200", "", false));
        add(new CheckableLabelItem(9, "230400", "", false));
        add(new CheckableLabelItem(10, "460800", "", false));
    }};

    BaseSerial serialReader; // 电子秤
    /**
     * Port and rate for the display connection. The display test button overwrites both from its
     * labels before connecting, and connectRunnable and mHandler read them.
     */
    private String PORTPATH = "/dev/ttyS3";
    private int BAUDRATE = 9600;
    /**
     * Passed unchanged as the last argument of printerConnection.open.
     */
    private int iflag = 0;
    public Dsp280Api printerConnection;
    private Runnable connectRunnable;
    /**
     * Receives connectRunnable's result: what 0 when open() returned 0, what 1 for any other
     * return value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 0:
                    // 连接成功
                    showToast(PORTPATH + "连接成功");
                    // After a successful open the display gets the test text "12.34" with argument
                    // 2, the same call the test button makes on a live connection.
                    if (printerConnection != null && printerConnection.isConnected()) {
                        printerConnection.sendCommand("12.34", 2);
                    }
                    break;
                case 1:
                    showToast(PORTPATH + "连接失败");
                    break;
            }


        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.hardware_fragment, container, false);


        tx_kxType = view.findViewById(R.id.tx_kxType);
        tx_kxLjDk = view.findViewById(R.id.tx_kxLjDk);
        tx_KxBtl = view.findViewById(R.id.tx_KxBtl);
        TextView ed_kxNumber = view.findViewById(R.id.ed_kxNumber);
        but_kxCs = view.findViewById(R.id.but_kxCs);
        but_KxBaoCun = view.findViewById(R.id.but_KxBaoCun);

//  电子秤
        first_dyjxh = view.findViewById(R.id.tx_dyjxh);
        tx_ljdk = view.findViewById(R.id.tx_ljdk);
        tx_btlv = view.findViewById(R.id.tx_btlv);
        cs_zhi = view.findViewById(R.id.cs_zhi);
        but_dycs = view.findViewById(R.id.but_dycs);
        but_baocunsetting = view.findViewById(R.id.but_baocunsetting);


        // Saved values fill the labels. Each default applies when nothing is saved yet; for
        // example, a first run shows 9600 for the scale rate and 2400 for the display rate.
        String  jjc_name = Hawk.get("jjc_name", "无计价秤");
        first_dyjxh.setText(jjc_name);

        String strIp = Hawk.get("dzc_id", "无端口");
        tx_ljdk.setText(strIp);

        String  jjc_btl = Hawk.get("dzc_btlv", "9600");
        tx_btlv.setText("" + jjc_btl);



        String  kx_type = Hawk.get("kx_type", "无客显");
        tx_kxType.setText("" + kx_type);

        String  kx_ljdk = Hawk.get("kx_ljdk", "无端口");
        tx_kxLjDk.setText("" + kx_ljdk);

        String  kx_btl = Hawk.get("kx_btl", "2400");
        tx_KxBtl.setText("" + kx_btl);


        bindlistener();

        return view;
    }


    /**
     * The scale and display sections mirror each other but use different Hawk keys: dzc_id,
     * dzc_btlv and jjc_name for the scale, kx_type, kx_ljdk and kx_btl for the display.
     */
    private void bindlistener() {


        first_dyjxh.setOnClickListener(v -> {// 计价秤

            showWheelDialog(displositems, first_dyjxh);

        });

        tx_ljdk.setOnClickListener(v -> {// 连接端口

            // The port list is rebuilt on every tap. Entry 0 is the placeholder and each found
            // device path gets id index plus 1, so two devices give ids 0, 1 and 2. The
            // placeholder means the dialog always has at least one row.
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            serialPortFinder.getAllDevices();

            String[] allDevicesPath = serialPortFinder.getAllDevicesPath();
            ArrayList<CheckableLabelItem> devices = new ArrayList<>();
            devices.add(new CheckableLabelItem(0, "无端口", "", false));
            if (allDevicesPath.length > 0) {
                for (int i = 0; i < allDevicesPath.length; i++) {
                    CheckableLabelItem lable = new CheckableLabelItem(i + 1, allDevicesPath[i], "", false); //赋值
                    devices.add(lable);
                }
            }
            if (devices.size() > 0) {
                showPortDialog(devices, tx_ljdk);
            } else {
                showToast("未检测到端口");
                //没有可用的串口
            }


        });

        tx_btlv.setOnClickListener(v -> {// 波特率

            showBaudDialog(tx_btlv);
        });

        but_dycs.setOnClickListener(view -> {//播报测试

            // Rapid repeat clicks are dropped before any work.
            if (ClickGuard.isRapidClick()) return;
            if (TextUtils.isEmpty(tx_ljdk.getText().toString())) {
                showToast("请选择连接端口");
                return;
            }
            if (TextUtils.isEmpty(tx_btlv.getText().toString())) {
                showToast("请选择波特率");
                return;
            }
            // Parsed before the placeholder checks, so the rate label must hold digits; "9600"
            // gives 9600, and non-digit text makes parseInt throw.
            int gao_rates = Integer.parseInt(tx_btlv.getText().toString().trim());

            // With the placeholder scale or the placeholder port, the test stops silently and
            // saves nothing.
            if (first_dyjxh.getText().toString().equals("无计价秤"))
                return ;
            if (tx_ljdk.getText().toString().equals("无端口"))
                return ;

            // Settings are stored before the open attempt, so they remain stored even when opening
            // fails.
            Hawk.put("dzc_id", tx_ljdk.getText().toString());
            Hawk.put("dzc_btlv", tx_btlv.getText().toString());
            Hawk.put("jjc_name", first_dyjxh.getText().toString());

            openSerialPort(tx_ljdk.getText().toString(),gao_rates);

        });

        but_baocunsetting.setOnClickListener(v -> {
            // Only empty labels are rejected, so placeholder values are stored as they stand.
            if (TextUtils.isEmpty(tx_ljdk.getText().toString())) {
                showToast("请选择连接端口");
                return;
            }
            if (TextUtils.isEmpty(tx_btlv.getText().toString())) {
                showToast("请选择波特率");
                return;
            }


            Hawk.put("dzc_id", tx_ljdk.getText().toString());
            Hawk.put("dzc_btlv", tx_btlv.getText().toString());
            Hawk.put("jjc_name", first_dyjxh.getText().toString());

            showToast("保存成功");

        });



//        客显

        tx_kxType.setOnClickListener(v -> {// 客显

            showWheelDialog(displokx_items, tx_kxType);


        });

        tx_kxLjDk.setOnClickListener(v -> {// 连接端口

            // Same list building as the scale port, but the result goes into the display port
            // label.
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            serialPortFinder.getAllDevices();

            String[] allDevicesPath = serialPortFinder.getAllDevicesPath();
            ArrayList<CheckableLabelItem> devices = new ArrayList<>();
            devices.add(new CheckableLabelItem(0, "无端口", "", false));
            if (allDevicesPath.length > 0) {
                for (int i = 0; i < allDevicesPath.length; i++) {
                    CheckableLabelItem lable = new CheckableLabelItem(i + 1, allDevicesPath[i], "", false); //赋值
                    devices.add(lable);
                }
            }
            if (devices.size() > 0) {
                showPortDialog(devices, tx_kxLjDk);
            } else {
                showToast("未检测到端口");
                //没有可用的串口
            }


        });

        tx_KxBtl.setOnClickListener(v -> {// 波特率

            showBaudDialog(tx_KxBtl);
        });

        but_kxCs.setOnClickListener(view -> {//播报测试

            if (ClickGuard.isRapidClick()) return;

            // Stored first because connectPrinter reads kx_type and kx_ljdk back from Hawk;
            // without this, a label just changed would not take effect.
            Hawk.put("kx_type", tx_kxType.getText().toString());
            Hawk.put("kx_ljdk", tx_kxLjDk.getText().toString());
            Hawk.put("kx_btl", tx_KxBtl.getText().toString());

            // connectRunnable reads PORTPATH and BAUDRATE, so both must be set before
            // connectPrinter starts the thread. The rate label must hold digits for parseInt.
            PORTPATH = tx_kxLjDk.getText().toString();
            BAUDRATE = Integer.parseInt(tx_KxBtl.getText().toString());

            // An existing connection whose isConnected() is true is reused; otherwise a new one is built.
            if (printerConnection != null && printerConnection.isConnected()) {

                printerConnection.sendCommand("12.34", 2);
            } else {
                connectPrinter();
            }

        });


        but_KxBaoCun.setOnClickListener(view -> {

            Hawk.put("kx_type", tx_kxType.getText().toString());
            Hawk.put("kx_ljdk", tx_kxLjDk.getText().toString());
            Hawk.put("kx_btl", tx_KxBtl.getText().toString());
            showToast("保存成功");

        });





    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Replaces serialReader with a new reader on the given port and rate. An open reader is closed
     * first. The new one is set to one stop bit and a read interval of 10, then opened, and a
     * toast reports the result. An exception from any step is only logged.
     */
    private void openSerialPort(String PORT,int BAUDRATE) {

        try {

            if (serialReader != null && serialReader.isOpen()) {
                serialReader.close();
            }
            serialReader = new BaseSerial() {

                @Override
                public void onDataReceived(String s) {
                    // A reading reaches cs_zhi only if it decodes to at most 8 characters that
                    // form a number. It is divided by 1000; for example, "12345" shows as 12.345.
                    if(!TextUtils.isEmpty(s.trim())){

                        String x = SerialDataUtil.decode(s);
                        if(!TextUtils.isEmpty(x)) {
                            if(x.length()<=8) {

                                if(isNumber(x.trim())){

                                    float value = Float.parseFloat(x.trim())/1000;
                                    cs_zhi.setText(value+"");
                                }

                            }

                        }
                    }

                }
            };
            SerialPort.setSuPath("/system/xbin/su");
            serialReader.setDevicePath(PORT);  // 端口参数
            serialReader.setBaudRate(BAUDRATE); // 波特率

            serialReader.setStopBits(1);
            serialReader.setReadInterval(10);
            int i = serialReader.open();
            // The result of open() picks the toast: 0 shows success, and -1, -2 and -3 show the
            // failure texts. Any other value shows nothing.
            if(i==0){
                showToast("串口连接成功!");

            }else if(i==-1){
                showToast("无法打开串口：连接失败!");

            }else if(i==-2){
                showToast("无法打开串口：未知错误!");

            }else if(i==-3){
                showToast("无法打开串口：参数错误!");

            }

        } catch (Exception e) {
            LogUtils.d("错误:" + e);
        }




    }

    // 波特率
    private void showBaudDialog(final TextView tx) {
        // A dialog that is still added blocks a second one. Once it is dismissed, or
        // BaudCloseListener has nulled the field, the next tap builds a new dialog.
        if (baudDialog != null && baudDialog.isAdded()) {
            return;
        }

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        // BaudDialogBinder fills the shared selection layout with busBtlv and writes the confirmed
        // rate into tx.
        dialogBuilder.setBodyView(R.layout.dloag_select, new BaudDialogBinder(this, tx));

        baudDialog = dialogBuilder.show(getFragmentManager());


    }


    // 端口
    private void showPortDialog(final List<CheckableLabelItem> finalDevices, final TextView tx) {
        // Same guard as the baud dialog, released by dismissal or by PortCloseListener nulling the
        // field.
        if (portDialog != null && portDialog.isAdded()) {
            return;
        }

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        // PortDialogBinder shows finalDevices and writes the confirmed path into tx.
        dialogBuilder.setBodyView(R.layout.dloag_select, new PortDialogBinder(this, finalDevices, tx));


        portDialog = dialogBuilder.show(getFragmentManager());


    }


    @Override
    public void onDetach() {
        super.onDetach();

        // The reader is released only when isOpen() is true. The field is then nulled so the next open
        // builds a new one.
        if (serialReader != null && serialReader.isOpen()) {

            serialReader.close();
            serialReader = null;
        }

        // The display connection is closed only here, not in onDestroyView.
        if (printerConnection != null) {
            printerConnection.close();
            printerConnection = null;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {

            // Same release as onDetach, but any exception is swallowed.
            if (serialReader != null && serialReader.isOpen()) {

                serialReader.close();
                serialReader = null;
            }

        } catch (Exception e) {
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * True for integer text, or for text that contains a dot and parses as a double: "12" and
     * "1.5" pass, while "1e3" and "abc" fail.
     */
    public static boolean isNumber(String value) {
        return isInteger(value) || isDecimal(value);
    }

    // 判断字符串是否为整数
    public static boolean isInteger(String value) {
        // Also false outside the int range, for example "3000000000".
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 判断一个字符串是否都为小数
    public static boolean isDecimal(String value) {
        // Needs both a successful double parse and a dot, so "3." and ".5" count but "3" does not.
        try {
            Double.parseDouble(value);
            if (value.contains("."))
                return true;
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Seeds selectvalue with the first list entry, or with empty text for a null or empty list, so
     * confirming without scrolling picks that entry. The seed is reset before the guard, even when
     * a dialog is already showing and the call returns.
     */
    private void showWheelDialog(final List<String> finalGs_dlo, final TextView tx) {
        selectvalue = "";
        if (null != finalGs_dlo) {

            if (finalGs_dlo.size() >= 1) {

                selectvalue = finalGs_dlo.get(0);
            }
        }


        if (wheelDialog != null && wheelDialog.isAdded()) {


            return;
        }

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();

        // Not cancelable, so the dialog is closed through its own buttons and close icon.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_wheeview, new WheelDialogBinder(this, finalGs_dlo, tx));



        // Shown through the child fragment manager, unlike the port and baud dialogs.
        wheelDialog = dialogBuilder.show(getChildFragmentManager());//单选滚轮选项


    }


    /**
     * 屏幕背景灰色
     */
    final void dimDialogWindow(BaseCircleDialog dialog) {
        // Dims the screen behind the dialog to half strength. The dialog and its underlying Dialog
        // must already exist, so the binders call this from their body-view callback.
        Window window = dialog.getDialog().getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }





    /**
     * Returns early when the saved display type or port is the placeholder. Otherwise it replaces
     * printerConnection with a new object, clears and closes it, and then opens it on a new thread
     * using PORTPATH, BAUDRATE and iflag.
     */
    private void connectPrinter() {


        String  kx_name = Hawk.get("kx_type", "无客显");

        if (kx_name.equals("无客显"))
            return ;
        String  kx_ljdk = Hawk.get("kx_ljdk", "无端口");

        if (kx_ljdk.equals("无端口"))
            return ;


        printerConnection = new Dsp280Api(getContext());
        if (printerConnection != null) {
            printerConnection.clearBuffer();

            printerConnection.close();
        }

        connectRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the main thread, so the result reaches the screen only through
                    // mHandler. When an exception is thrown, no message is sent and no toast
                    // appears.
                    int ret = printerConnection.open(PORTPATH, BAUDRATE, iflag);
                    if (ret == 0) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    LogUtils.d("错误:" + e);
                }
            }
        };
        new Thread(connectRunnable).start();
    }


}

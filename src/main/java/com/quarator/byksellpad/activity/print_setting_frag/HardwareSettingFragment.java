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

import app.ui.adapter.c_2;
import app.model.e_2;
import f.n.a.b_2;
import f.o.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for the scale (电子秤) and the customer display (客显). Each has a type, a port and a
 * baud field, plus a test button and a save button.
 */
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


    b_2 wheelDialog;
    b_2 portDialog;
    b_2 baudDialog;

    String selectvalue;

    c_2 listAdapter;

    /**
     * Wheel choices for the display type. showWheelDialog presets the first entry as the
     * selection.
     */
    List<String> displokx_items = new ArrayList<String>() {{
        add("无客显");
        add("通用客显");
    }};
    List<String> displositems = new ArrayList<String>() {{
        add("无电子秤");
        add("大华计价秤");
    }};

    //    波特率
    List<e_2> busBtlv = new ArrayList<e_2>() {{
        // Entry ids 0 to 10 equal their list positions, so the id match in BaudItemClickListener
        // marks exactly one rate. This one list backs both baud dialogs, so the mark persists
        // between openings and between the scale and display fields.
        add(new e_2(0, "1200", "", false));
        add(new e_2(1, "1800", "", false));
        add(new e_2(2, "2400", "", false));
        add(new e_2(3, "4800", "", false));
        add(new e_2(4, "9600", "", false));
        add(new e_2(5, "19200", "", false));
        add(new e_2(6, "38400", "", false));
        add(new e_2(7, "57600", "", false));
        add(new e_2(8, "115200", "", false));
        add(new e_2(9, "230400", "", false));
        add(new e_2(10, "460800", "", false));
    }};

    f.r.a.a_2 serialReader; // 电子秤
    /**
     * These are only defaults. The display test button overwrites both from its fields before
     * connectPrinter starts the thread that reads them.
     */
    private String PORTPATH = "/dev/ttyS3";
    private int BAUDRATE = 9600;
    private int iflag = 0;
    public f.p.a.a_2 printerConnection;
    private Runnable connectRunnable;
    /**
     * Bound to the looper of the thread that builds the fragment, so the result toasts run there
     * and not on the connect thread. Message 0 means c() returned 0; message 1 means any other
     * value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 0:
                    // 连接成功
                    showToast(PORTPATH + "连接成功");
                    if (printerConnection != null && printerConnection.f()) {
                        printerConnection.a("12.34", 2);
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


        // The fallback strings passed here are the same labels the click handlers compare against,
        // such as 无端口 and 无客显.
        String  jjc_name = g_2.e("jjc_name", "无计价秤");
        first_dyjxh.setText(jjc_name);

        String strIp = g_2.e("dzc_id", "无端口");
        tx_ljdk.setText(strIp);

        String  jjc_btl = g_2.e("jjc_btl", "9600");
        tx_btlv.setText("" + jjc_btl);



        String  kx_type = g_2.e("kx_type", "无客显");
        tx_kxType.setText("" + kx_type);

        String  kx_ljdk = g_2.e("kx_ljdk", "无端口");
        tx_kxLjDk.setText("" + kx_ljdk);

        String  kx_btl = g_2.e("kx_btl", "2400");
        tx_KxBtl.setText("" + kx_btl);


        bindlistener();

        return view;
    }


    private void bindlistener() {


        first_dyjxh.setOnClickListener(v -> {// 计价秤

            showWheelDialog(displositems, first_dyjxh);

        });

        tx_ljdk.setOnClickListener(v -> {// 连接端口

            SerialPortFinder serialPortFinder = new SerialPortFinder();
            serialPortFinder.a();

            String[] allDevicesPath = serialPortFinder.b();
            ArrayList<e_2> devices = new ArrayList<>();
            // Entry 0 stands for no port and device i gets id i+1. With two devices the ids are 0,
            // 1 and 2, which keeps them unique for PortItemClickListener.
            devices.add(new e_2(0, "无端口", "", false));
            if (allDevicesPath.length > 0) {
                for (int i = 0; i < allDevicesPath.length; i++) {
                    e_2 lable = new e_2(i + 1, allDevicesPath[i], "", false); //赋值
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

            // Ignores taps that ClickGuard reports as rapid.
            if (ClickGuard.isRapidClick()) return;
            if (TextUtils.isEmpty(tx_ljdk.getText().toString())) {
                showToast("请选择连接端口");
                return;
            }
            if (TextUtils.isEmpty(tx_btlv.getText().toString())) {
                showToast("请选择波特率");
                return;
            }
            int gao_rates = Integer.parseInt(tx_btlv.getText().toString().trim());

            if (first_dyjxh.getText().toString().equals("无计价秤"))
                return ;
            if (first_dyjxh.getText().toString().equals("无端口"))
                return ;

            // Port and baud are stored before the port is opened, so they are kept even when
            // opening fails.
            g_2.g("dzc_id", tx_ljdk.getText().toString());
            g_2.g("dzc_btlv", tx_btlv.getText().toString());

            openSerialPort(tx_ljdk.getText().toString(),gao_rates);

        });

        but_baocunsetting.setOnClickListener(v -> {
            if (TextUtils.isEmpty(tx_ljdk.getText().toString())) {
                showToast("请选择连接端口");
                return;
            }
            if (TextUtils.isEmpty(tx_btlv.getText().toString())) {
                showToast("请选择波特率");
                return;
            }


            g_2.g("dzc_id", tx_ljdk.getText().toString());
            g_2.g("dzc_btlv", tx_btlv.getText().toString());

            showToast("保存成功");

        });



//        客显

        tx_kxType.setOnClickListener(v -> {// 客显

            showWheelDialog(displokx_items, tx_kxType);


        });

        tx_kxLjDk.setOnClickListener(v -> {// 连接端口

            SerialPortFinder serialPortFinder = new SerialPortFinder();
            serialPortFinder.a();

            String[] allDevicesPath = serialPortFinder.b();
            ArrayList<e_2> devices = new ArrayList<>();
            devices.add(new e_2(0, "无端口", "", false));
            if (allDevicesPath.length > 0) {
                for (int i = 0; i < allDevicesPath.length; i++) {
                    e_2 lable = new e_2(i + 1, allDevicesPath[i], "", false); //赋值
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

            // Saved first because connectPrinter checks the stored type and port, not the fields.
            // Without this step, a test with unsaved edits would check the old values.
            g_2.g("kx_type", tx_kxType.getText().toString());
            g_2.g("kx_ljdk", tx_kxLjDk.getText().toString());
            g_2.g("kx_btl", tx_KxBtl.getText().toString());

            // Copied into the fields the connect thread reads when it runs.
            PORTPATH = tx_kxLjDk.getText().toString();
            BAUDRATE = Integer.parseInt(tx_KxBtl.getText().toString());

            // An existing connection whose f() is true is reused; otherwise a new one is built.
            if (printerConnection != null && printerConnection.f()) {

                printerConnection.a("12.34", 2);
            } else {
                connectPrinter();
            }

        });


        but_KxBaoCun.setOnClickListener(view -> {

            g_2.g("kx_type", tx_kxType.getText().toString());
            g_2.g("kx_ljdk", tx_kxLjDk.getText().toString());
            g_2.g("kx_btl", tx_KxBtl.getText().toString());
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
     * Builds a new reader for the given port and baud. Its callback shows the parsed scale value
     * in cs_zhi.
     */
    private void openSerialPort(String PORT,int BAUDRATE) {

        try {

            serialReader = new f.r.a.a_2() {

                @Override
                public void r(String s) {
                    if(!TextUtils.isEmpty(s.trim())){

                        String x = f.r.a.c.b_2.c(s);
                        if(!TextUtils.isEmpty(x)) {
                            // Values of at most 8 characters are read as thousandths: "1250" shows
                            // 1.25 and "00500" shows 0.5.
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
            SerialPort.c("/system/xbin/su");
            serialReader.q(PORT);  // 端口参数
            serialReader.n(BAUDRATE); // 波特率

            serialReader.o(1);
            serialReader.p(10);
            int i = serialReader.s();
            // The result of s() picks the toast: 0 shows success, and -1, -2 and -3 show the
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
            // Failures are only logged and no toast is shown.
            me.jessyan.autosize.k.a_2.b("错误:" + e);
        }




    }

    // 波特率
    private void showBaudDialog(final TextView tx) {
        // The early return keeps a second dialog from replacing baudDialog, which the binder and
        // its listeners read back through the fragment.
        if (baudDialog != null && baudDialog.Z()) {
            return;
        }

        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
        dialogBuilder.j(R.layout.dloag_select, new BaudDialogBinder(this, tx));

        baudDialog = dialogBuilder.v(y());


    }


    // 端口
    private void showPortDialog(final List<e_2> finalDevices, final TextView tx) {
        if (portDialog != null && portDialog.Z()) {
            return;
        }

        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
        dialogBuilder.j(R.layout.dloag_select, new PortDialogBinder(this, finalDevices, tx));


        portDialog = dialogBuilder.v(y());


    }


    @Override
    public void p0() {
        super.p0();

        // The reader is released only when i() is true. The field is then nulled so the next open
        // builds a new one.
        if (serialReader != null && serialReader.i()) {

            serialReader.h();
            serialReader = null;
        }

    }


    @Override
    public void o0() {
        super.o0();

        try {

            // Same release as p0, but any exception is swallowed.
            if (serialReader != null && serialReader.i()) {

                serialReader.h();
                serialReader = null;
            }

        } catch (Exception e) {
        }

    }


    @Override
    public void m0() {
        super.m0();


    }

    /**
     * "12" and "12.5" pass. "1e3" parses as a double but has no dot, so it fails. "3000000000"
     * overflows int and has no dot, so it fails too.
     */
    public static boolean isNumber(String value) {
        return isInteger(value) || isDecimal(value);
    }

    // 判断字符串是否为整数
    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 判断一个字符串是否都为小数
    public static boolean isDecimal(String value) {
        try {
            Double.parseDouble(value);
            if (value.contains("."))
                return true;
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    private void showWheelDialog(final List<String> finalGs_dlo, final TextView tx) {
        // Preset to the first item to match setSeletion(0) in WheelDialogBinder. A null or empty
        // list leaves it empty, and WheelConfirmListener then keeps the old text. The reset runs
        // even when an open dialog makes the method return early.
        selectvalue = "";
        if (null != finalGs_dlo) {

            if (finalGs_dlo.size() >= 1) {

                selectvalue = finalGs_dlo.get(0);
            }
        }


        if (wheelDialog != null && wheelDialog.Z()) {


            return;
        }

        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();

        dialogBuilder.k(false);
        dialogBuilder.j(R.layout.dloag_wheeview, new WheelDialogBinder(this, finalGs_dlo, tx));



        wheelDialog = dialogBuilder.v(s());//单选滚轮选项


    }


    /**
     * 屏幕背景灰色
     */
    final void dimDialogWindow(b_2 dialog) {
        Window window = dialog.C1().getWindow();
        // FLAG_DIM_BEHIND is what makes the 0.5 dim amount take effect; without it the background
        // stays undimmed.
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }





    private void connectPrinter() {


        String  kx_name = g_2.e("kx_type", "无客显");

        // Returns silently, with no toast, when the stored type is 无客显 or the stored port is 无端口.
        if (kx_name.equals("无客显"))
            return ;
        String  kx_ljdk = g_2.e("kx_ljdk", "无端口");

        if (kx_ljdk.equals("无端口"))
            return ;


        printerConnection = new f.p.a.a_2(t());
        if (printerConnection != null) {
            printerConnection.b();

            printerConnection.d();
        }

        // The connect attempt runs off the calling thread. An exception is only logged and posts
        // no message, so no toast appears.
        connectRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    int ret = printerConnection.c(PORTPATH, BAUDRATE, iflag);
                    if (ret == 0) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    me.jessyan.autosize.k.a_2.b("错误:" + e);
                }
            }
        };
        new Thread(connectRunnable).start();
    }


}

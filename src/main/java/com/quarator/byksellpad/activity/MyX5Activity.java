/*
 * Opens a serial device when the activity is created, parses each short reading as a number,
 * divides it by 1000 and shows the result in a text view. The port is closed when the activity is
 * destroyed. A Handler and hexToString turn hex text into characters for the same view.
 */
package com.quarator.byksellpad.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarator.bykSellPad.R;

import hardware.serial.core.BaseSerial;
import hardware.serial.core.util.SerialDataUtil;

public class MyX5Activity extends AppCompatActivity {
    /**
     * Passed to openSerialPort, whose parameter of the same name shadows this field.
     */
    String devicePath="/dev/ttyUSB0";
    private TextView logView;
    private BaseSerial mBaseSerial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_x5web);
        logView=findViewById(R.id.logView1);
        openSerialPort(devicePath);
    }

    private void openSerialPort(String devicePath) {
        mBaseSerial=new BaseSerial() {
            @Override
            public void onDataReceived(String data) {
                String hexString= SerialDataUtil.decode(data);
                // Only decoded strings of at most 8 characters are parsed. The length is checked
                // before trimming, so surrounding spaces count toward the limit.
                if(hexString.length()<=8){
                    float f;
                    try {
                        f= Float.parseFloat(hexString.trim());
                    } catch (NumberFormatException e) {
                        // Non-numeric input is dropped silently, leaving the last shown value.
                        return;
                    }
                    // For example, a decoded "12345" parses to 12345.0 and is shown as 12.345.
                    f=f/1000;
                    logView.setText(f+"");
                }
            }


        };
        mBaseSerial.setDevicePath(devicePath);
        mBaseSerial.setBaudRate(9600);
        mBaseSerial.setStopBits(1);
        mBaseSerial.setReadInterval(10);
        mBaseSerial.open();
    }

    //先定义一个handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            String hex=hexToString(String.valueOf(msg.obj));
            if(hex.length()>=4){
                logView.setText(hex+"");
            }
            super.handleMessage(msg);
        }
    };

    public MyX5Activity() {
    }

    /**
     * Reads hex digits two at a time as character codes, so "4142" gives "AB". The loop bound
     * drops a trailing odd digit, so "414" gives "A", and a non-hex pair throws
     * NumberFormatException.
     */
    public static String hexToString(String hex){
        StringBuilder sb = new StringBuilder();
        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for( int i=0; i<hex.length()-1; i+=2 ){
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char)decimal);
        }
        return sb.toString();
    }
    @Override
    protected void onDestroy() {
        // The port is closed before super.onDestroy; the null check covers mBaseSerial never
        // having been assigned.
        if(mBaseSerial!=null){
            mBaseSerial.close();
        }
        super.onDestroy();
    }
}

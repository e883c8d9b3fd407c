// Stand-in for the serial helper library (hardware.serial.core): opens a serial port (through
// android.serialport.SerialPort), polls it every read interval on a background thread and hands
// each chunk received, as hex text, to onDataReceived on the main thread.
package hardware.serial.core;

import android.os.Handler;
import android.os.Looper;
import android.serialport.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseSerial {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String devicePath;
    private int baudRate = 9600;
    private int stopBits = 1;
    private int readInterval = 50;
    private SerialPort port;
    private Thread reader;

    /** A chunk of received bytes as upper-case hex text, e.g. "303031323530". */
    public abstract void onDataReceived(String data);

    public void setDevicePath(String devicePath) {
        this.devicePath = devicePath;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    /** Pause between two polls of the port, in ms. */
    public void setReadInterval(int readInterval) {
        this.readInterval = readInterval;
    }

    /** 0 opened; -1 the port could not be opened; -2 another error; -3 bad settings. */
    public int open() {
        if (isOpen()) return 0;
        if (devicePath == null || devicePath.isEmpty() || baudRate <= 0 || (stopBits != 1 && stopBits != 2) || readInterval < 0) {
            return -3;
        }
        try {
            SerialPort p = new SerialPort(new File(devicePath), baudRate, 0);
            if (!p.open()) return -1;
            port = p;
        } catch (RuntimeException e) {
            return -2;
        }
        final SerialPort p = port;
        reader = new Thread(() -> poll(p), "BaseSerial " + devicePath);
        reader.setDaemon(true);
        reader.start();
        return 0;
    }

    private void poll(SerialPort p) {
        InputStream in = p.getInputStream();
        byte[] buf = new byte[1024];
        while (port == p && !Thread.currentThread().isInterrupted()) {
            try {
                int n = in.available() > 0 ? p.read(buf, Math.min(buf.length, in.available())) : 0;
                if (n < 0) break;
                if (n > 0) {
                    final String hex = toHex(buf, n);
                    main.post(() -> onDataReceived(hex));
                }
                Thread.sleep(Math.max(1, readInterval));
            } catch (IOException | InterruptedException e) {
                break;
            }
        }
    }

    private static String toHex(byte[] b, int n) {
        StringBuilder sb = new StringBuilder(n * 2);
        for (int i = 0; i < n; i++) sb.append(String.format("%02X", b[i] & 0xFF));
        return sb.toString();
    }

    public boolean isOpen() {
        return port != null;
    }

    public void close() {
        SerialPort p = port;
        port = null;
        if (reader != null) reader.interrupt();
        reader = null;
        if (p != null) p.close();
    }
}

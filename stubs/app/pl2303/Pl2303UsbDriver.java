// Stand-in for Prolific's PL2303G USB-serial driver library (the app names it
// app.pl2303.Pl2303UsbDriver): finds a Prolific cable (vendor id 067B), opens it through the
// USB host API and moves bytes over its bulk endpoints; the baud rate goes out as the
// SET_LINE_CODING request (8 data bits, 1 stop bit, no parity).
package app.pl2303;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class Pl2303UsbDriver {

    public enum BaudRate {
        B2400(2400), B4800(4800), B9600(9600), B19200(19200), B38400(38400), B57600(57600), B115200(115200),
        B230400(230400), B460800(460800), B614400(614400), B921600(921600), B1228800(1228800),
        B2457600(2457600), B3000000(3000000), B6000000(6000000), B12000000(12000000);

        final int value;

        BaudRate(int value) {
            this.value = value;
        }
    }

    public enum DataBits {D8}

    public enum Parity {NONE}

    public enum StopBits {S1}

    public enum FlowControl {OFF, RTSCTS, RFRCTS, DTRDSR, RTSCTSDTRDSR, XONXOFF}

    private static final int PROLIFIC_VID = 0x067B;
    private static final int PL2303G_PID = 0x23A3;

    private final UsbManager manager;
    private final Context context;
    private final String permissionAction;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface dataInterface;
    private UsbEndpoint in;
    private UsbEndpoint out;
    private int readTimeout = 100;

    public Pl2303UsbDriver(UsbManager manager, Context context, String permissionAction) {
        this.manager = manager;
        this.context = context;
        this.permissionAction = permissionAction;
    }

    public boolean hasUsbHostFeature() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
    }

    /** Looks for a Prolific device and asks for permission to use it when needed. */
    public boolean findDevices() {
        if (manager == null) return false;
        for (UsbDevice d : manager.getDeviceList().values()) {
            if (d.getVendorId() == PROLIFIC_VID) {
                device = d;
                if (!manager.hasPermission(d)) {
                    manager.requestPermission(d, PendingIntent.getBroadcast(context, 0,
                            new Intent(permissionAction), PendingIntent.FLAG_IMMUTABLE));
                }
                return true;
            }
        }
        return false;
    }

    /** True while a Prolific device is attached. */
    public boolean isConnected() {
        return device != null && manager.getDeviceList().containsValue(device);
    }

    public boolean hasPermission() {
        return device != null && manager.hasPermission(device);
    }

    public boolean isChipSupported() {
        return device != null && device.getProductId() == PL2303G_PID;
    }

    public boolean openWithBaudRate(BaudRate baudRate, int timeout) {
        if (!hasPermission() || !isChipSupported()) return false;
        if (connection == null) connection = manager.openDevice(device);
        if (connection == null) return false;
        for (int i = 0; i < device.getInterfaceCount() && dataInterface == null; i++) {
            UsbInterface itf = device.getInterface(i);
            UsbEndpoint bin = null, bout = null;
            for (int e = 0; e < itf.getEndpointCount(); e++) {
                UsbEndpoint ep = itf.getEndpoint(e);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_IN) bin = ep; else bout = ep;
            }
            if (bin != null && bout != null && connection.claimInterface(itf, true)) {
                dataInterface = itf;
                in = bin;
                out = bout;
            }
        }
        if (dataInterface == null) return false;
        int b = baudRate.value;
        byte[] coding = {(byte) b, (byte) (b >> 8), (byte) (b >> 16), (byte) (b >> 24), 0, 0, 8};
        return connection.controlTransfer(0x21, 0x20, 0, 0, coding, coding.length, timeout) >= 0;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** The count written, or -1. */
    public int write(byte[] data, int length) {
        if (out == null) return -1;
        return connection.bulkTransfer(out, data, length, 100);
    }

    /** The count read, 0 when nothing came within the read timeout. */
    public int read(byte[] buffer) {
        if (in == null) return 0;
        return Math.max(0, connection.bulkTransfer(in, buffer, buffer.length, readTimeout));
    }

    public void release() {
        if (connection != null) {
            if (dataInterface != null) connection.releaseInterface(dataInterface);
            connection.close();
        }
        connection = null;
        dataInterface = null;
        in = null;
        out = null;
        device = null;
    }
}

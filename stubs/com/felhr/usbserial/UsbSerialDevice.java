// Stand-in for the USB-serial driver library (felHR85 UsbSerial, com.felhr.usbserial; the app
// named it app.driver.SerialDriver): a serial port on a USB device, driven through the device's
// bulk endpoints, with the line settings sent as the CDC SET_LINE_CODING request.
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public abstract class UsbSerialDevice {

    protected final UsbDevice device;
    protected final UsbDeviceConnection connection;
    private UsbInterface dataInterface;
    private UsbEndpoint in;
    private UsbEndpoint out;
    private int baudRate = 9600;
    private int dataBits = 8;
    private int stopBits = 1;
    private int parity = 0;

    protected UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    /** A driver for the device, or null without a device or an open connection. */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null) return null;
        return new CDCSerialDevice(device, connection);
    }

    /** Claims the interface that has a bulk IN and a bulk OUT endpoint; true when one was found. */
    public boolean syncOpen() {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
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
                sendLineCoding();
                return true;
            }
        }
        return false;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        sendLineCoding();
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        sendLineCoding();
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
        sendLineCoding();
    }

    public void setParity(int parity) {
        this.parity = parity;
        sendLineCoding();
    }

    /** Hardware flow control needs the chip's own requests; the setting is kept as given. */
    public void setFlowControl(int flowControl) {
    }

    /** The count written, or -1. */
    public int syncWrite(byte[] buffer, int timeout) {
        if (out == null) return -1;
        return connection.bulkTransfer(out, buffer, buffer.length, timeout);
    }

    /** The count read (0 when nothing came within timeout ms), or -1 when not open. */
    public int syncRead(byte[] buffer, int timeout) {
        if (in == null) return -1;
        int n = connection.bulkTransfer(in, buffer, buffer.length, timeout);
        return Math.max(n, 0);
    }

    public void syncClose() {
        if (dataInterface != null) connection.releaseInterface(dataInterface);
        dataInterface = null;
        in = null;
        out = null;
        connection.close();
    }

    private void sendLineCoding() {
        if (dataInterface == null) return;
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == 2 ? 2 : 0), (byte) parity, (byte) dataBits};
        connection.controlTransfer(0x21, 0x20, 0, dataInterface.getId(), coding, coding.length, 100);
    }
}

// Stand-in for the USB-serial driver library (felHR85 UsbSerial; the app named it
// app.driver.CdcSerialDriver): the driver of a USB CDC-ACM serial device.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CDCSerialDevice extends UsbSerialDevice {

    public CDCSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        super(device, connection);
    }
}

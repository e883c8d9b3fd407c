/*
 * Wraps one USB serial adapter for blocking, synchronous use. The constructor picks the first
 * attached device that matches one of two vendor/product id pairs and builds a serial device for
 * it. Open then configures the line, and write, read and clearBuffer work only after a successful
 * open. The serial field and the opened flag are the shared state: a null serial gives -1 and an
 * unopened line gives -2. Close discards the serial device, so the same object cannot be opened
 * again.
 */
package app.serial;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import app.log.HexUtil;
import app.log.Logger;

import com.felhr.usbserial.CDCSerialDevice;
import com.felhr.usbserial.UsbSerialDevice;

import java.util.HashMap;

public class UsbSerialApi {

    private UsbManager usbManager;
    private UsbDeviceConnection connection;
    private UsbDevice device;
    private UsbSerialDevice serial;
    private Context context;
    private boolean opened;

    /**
     * If the host feature is missing or no device matches, serial stays null and every later call
     * fails early.
     */
    public UsbSerialApi(UsbManager manager, Context context, String sAppName) {
        this.context = context;
        this.usbManager = manager;

        if (!hasUsbHostFeature()) {
            Logger.debug("UsbSerialAPI", "No Support USB host API");
            this.serial = null;
        } else {
            if (!findDevice()) {
                Logger.debug("UsbSerialAPI", "no more devices found");
            } else {
                this.connection = this.usbManager.openDevice(device);
                this.serial = UsbSerialDevice.createUsbSerialDevice(device, connection);
            }
        }
    }

    /**
     * Reports false when there is no serial device, and otherwise whatever the last open or close
     * set.
     */
    public Boolean isOpen() {
        if (null != serial) {
            return opened;
        } else {
            Logger.info("UsbSerialAPI", "UsbSerial is not opened");
            return false;
        }
    }

    /**
     * Returns 0 after setting the line to the given baud rate, 8 data bits, 1 stop bit and parity
     * value 0. Returns -1 if there is no device or syncOpen fails, and sets opened only on
     * success.
     */
    public int open(int baudRate, int flowControl) {
        Logger.debug("UsbSerialAPI", "Enter openUsbSerial");
        if (null == serial) {
            Logger.debug("UsbSerialAPI", "No mUsbSerial");
            return -1;
        }
        if (serial.syncOpen()) {
            Logger.debug("UsbSerialAPI", "openUsbSerial : isConnected ");
            Logger.debug("UsbSerialAPI", "baudRate:" + baudRate);
            serial.setBaudRate(baudRate);
            serial.setDataBits(8);
            serial.setStopBits(1);
            serial.setParity(0);
            serial.setFlowControl(flowControl);

            Logger.debug("UsbSerialAPI", "connected : OK");
            Logger.debug("UsbSerialAPI", "Exit  openUsbSerial");
            opened = true;
            return 0;
        } else {
            if (serial instanceof CDCSerialDevice) {
                Logger.debug("UsbSerialAPI", "connected failed, ACTION_CDC_DRIVER_NOT_WORKING!");
            } else {
                Logger.debug("UsbSerialAPI", "connected failed, ACTION_USB_DEVICE_NOT_WORKING!");
            }
            return -1;
        }
    }

    public int close() {
        if (null != serial) {
            serial.syncClose();
            // Dropping the reference means a later open returns -1 until a new UsbSerialApi is
            // built.
            serial = null;
        }
        opened = false;
        Logger.info("UsbSerialAPI", "UsbSerial is closed");
        return 0;
    }

    public int write(byte[] writeBuffer) {
        Logger.debug("UsbSerialAPI", "Enter writeDataToSerial");
        if (null == serial) {
            return -1;
        }
        if (opened == false) {
            return -2;
        }
        Logger.debug("UsbSerialAPI", "UsbSerial Write 2(" + writeBuffer.length + ") : " + HexUtil.toHexString(writeBuffer));
        // Waits up to 100 ms for the write, and only a negative result counts as failure, so a
        // short write still returns 0.
        int res = serial.syncWrite(writeBuffer, 100);

        if (res < 0) {
            Logger.debug("UsbSerialAPI", "setup2: fail to controlTransfer: " + res);
            return -3;
        }
        Logger.debug("UsbSerialAPI", "Leave writeDataToSerial");
        return 0;
    }

    /**
     * Collects bytes into readBuffer from index 0 until readSize bytes are held or, with
     * isCheckChar, the last byte of the latest chunk equals checkChar. Returns the byte count, or
     * -2 if neither happens within waitTime ms.
     */
    public int read(byte[] readBuffer, int offsetSize, int readSize, int waitTime, boolean isCheckChar, byte checkChar) {
        Logger.debug("UsbSerialAPI", "Enter readDataFromSerial");
        int tmplen = 0;
        int len = 0;
        boolean timeIsOut = true;
        if (serial == null) {
            return -1;
        }
        if (opened == false) {
            return -2;
        }
        byte[] buffer = new byte[readBuffer.length];
        long startTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - startTime < waitTime) {
            if (len >= readSize) {
                timeIsOut = false;
                break;
            }
            // buffer holds only the most recent chunk, starting at index 0, so this tests its last
            // copied byte.
            if (isCheckChar && (tmplen > 0) && (buffer[tmplen - 1] == checkChar)) {
                timeIsOut = false;
                break;
            }

            tmplen = serial.syncRead(buffer, waitTime);
            // keep the copy within the space left in readBuffer
            if (tmplen > readBuffer.length - len) {
                // With readBuffer length 10 and 7 bytes already held, a 5-byte chunk is cut to 3,
                // filling indexes 7 to 9.
                tmplen = readBuffer.length - len;
            }
            if (tmplen > 0) {
                for (int i = len; i < (tmplen + len); i++) {
                    readBuffer[i] = buffer[i - len];
                }
            }
            // A negative read result adds nothing to len.
            len += Math.max(tmplen, 0);
            try {
                // Pauses about 100 ns between reads. An interrupt ends the read.
                Thread.sleep(0, 100);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Running out of time or being interrupted leaves this true, so bytes already copied are
        // reported as -2 rather than as a count.
        if (timeIsOut) {
            Logger.debug("UsbSerialAPI", "read data timeout");
            return -2;
        } else if (len < 0) {
            Logger.debug("UsbSerialAPI", "Fail to bulkTransfer(read data)");
            return -3;
        }
        Logger.debug("UsbSerialAPI", "read len=" + len + " :" + HexUtil.toHexString(readBuffer));
        Logger.debug("UsbSerialAPI", "Leave readDataFromSerial");
        return len;
    }

    public void clearBuffer() {
        if (null == serial) {
            return;
        }
        if (opened == false) {
            return;
        }
        Logger.info("UsbSerialAPI", "USB clear buffer");
        byte[] readBuffer = new byte[2048];
        // Reads and throws away whatever arrives within 100 ms, up to 2048 bytes.
        this.read(readBuffer, 0, 2048, 100, false, (byte) 0x00);
    }

    private boolean hasUsbHostFeature() {
        boolean hasFeature = false;
        hasFeature = this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);

        return hasFeature;
    }

    private boolean findDevice() {
        int devicePID = 0;
        int deviceVID = 0;
        HashMap<String, UsbDevice> deviceMap = this.usbManager.getDeviceList();
        for (UsbDevice d : deviceMap.values()) {
            // device is set before the match test, so after a failed search it holds the last
            // device listed.
            device = d;
            deviceVID = d.getVendorId();
            devicePID = d.getProductId();
            Logger.verbose("UsbSerialAPI", "vid:" + deviceVID + " pid:" + devicePID);
            if ((deviceVID == 1155 && devicePID == 22336)
                    || (deviceVID == 1659 && devicePID == 8963)) {
                return true;
            }
        }
        return false;
    }
}

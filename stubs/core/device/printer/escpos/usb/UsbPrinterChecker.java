// Stand-in for the ESC/POS receipt-printer library (core.device.printer.escpos): tells USB printers
// from other USB devices by their interface class.
package core.device.printer.escpos.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

public final class UsbPrinterChecker {

    private UsbPrinterChecker() {
    }

    /** true when one of the device's interfaces is of the USB printer class. */
    public static boolean isPrinterDevice(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) return true;
        }
        return false;
    }
}

// Stand-in for the ESC/POS library's USB printer connection (core.device.printer.escpos.usb): on the
// till it claims the printer's bulk-out endpoint; here there is no USB printer, so the bytes the
// receipt code sends land in a file a run can read: <app files dir>/printer/usb-<device name>.bin
// (appended to, one print after the other).
package core.device.printer.escpos.usb;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UsbPrinterManager {

    private final OutputStream out;

    /** Opens the USB printer named deviceName (a UsbDevice name such as /dev/bus/usb/001/002). */
    public UsbPrinterManager(Context context, String deviceName) throws IOException {
        out = new FileOutputStream(outputFile(context, deviceName), true);
    }

    /** The file that stands for the printer deviceName. */
    public static File outputFile(Context context, String deviceName) {
        File dir = new File(context.getFilesDir(), "printer");
        dir.mkdirs();
        return new File(dir, "usb-" + String.valueOf(deviceName).replaceAll("[^A-Za-z0-9._-]", "_") + ".bin");
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }
}

// Stand-in for the ESC/POS library's Bluetooth printer connection (core.device.printer.escpos.bluetooth):
// on the till it opens an RFCOMM socket to the paired printer; here there is no Bluetooth printer, so
// the bytes the receipt or label code sends land in a file a run can read:
// <app files dir>/printer/bt-<address>.bin (appended to, one print after the other).
package core.device.printer.escpos.bluetooth;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BluetoothPrinterManager {

    private final OutputStream out;

    /** Connects to the printer with the Bluetooth address (such as 00:11:22:33:44:55). */
    public BluetoothPrinterManager(Context context, String address) throws IOException {
        out = new FileOutputStream(outputFile(context, address), true);
    }

    /** The file that stands for the printer at address. */
    public static File outputFile(Context context, String address) {
        File dir = new File(context.getFilesDir(), "printer");
        dir.mkdirs();
        return new File(dir, "bt-" + String.valueOf(address).replaceAll("[^A-Za-z0-9._-]", "_") + ".bin");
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

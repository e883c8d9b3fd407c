// Stand-in for the serial-port library (android.serialport; the app's com.serialport.api name is the
// same thing): a serial device opened as a file. Bytes are read from and written to the device path
// (a /dev/tty* node on the till, or any file or FIFO given as the port setting); line settings
// (baud rate, flow control) need the vendor's native code and are kept only as values.
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SerialPort {

    private static String suPath = "/system/bin/su";

    private final File device;
    private final int baudrate;
    private final int flags;
    private FileInputStream in;
    private FileOutputStream out;

    /** The su binary used to make a device readable and writable when it is not. */
    public static void setSuPath(String path) {
        if (path != null) suPath = path;
    }

    public SerialPort(File device, int baudrate, int flags) {
        this.device = device;
        this.baudrate = baudrate;
        this.flags = flags;
    }

    /** Opens the device; false when it is missing or cannot be opened for reading and writing. */
    public boolean open() {
        if (in != null) return true;
        if (!device.exists()) return false;
        if (!device.canRead() || !device.canWrite()) {
            try {
                Process p = Runtime.getRuntime().exec(new String[]{suPath, "-c", "chmod 666 " + device.getAbsolutePath()});
                p.waitFor();
            } catch (IOException | InterruptedException ignored) {
                // no su: the open below fails and says so
            }
        }
        try {
            in = new FileInputStream(device);
            out = new FileOutputStream(device, true);
            return true;
        } catch (IOException | SecurityException e) {
            close();
            return false;
        }
    }

    public InputStream getInputStream() {
        return in;
    }

    /** Reads up to length bytes; the count read, or -1 when closed or on error. */
    public int read(byte[] buffer, int length) {
        if (in == null) return -1;
        try {
            return in.read(buffer, 0, length);
        } catch (IOException e) {
            return -1;
        }
    }

    /** Writes length bytes; the count written, or -1 when closed or on error. */
    public int write(byte[] buffer, int length) {
        if (out == null) return -1;
        try {
            out.write(buffer, 0, length);
            out.flush();
            return length;
        } catch (IOException e) {
            return -1;
        }
    }

    public void close() {
        try {
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        in = null;
        out = null;
    }
}

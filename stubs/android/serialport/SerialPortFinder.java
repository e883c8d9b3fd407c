// Stand-in for the serial-port library (android.serialport): lists the serial devices of the
// machine from the serial drivers named in /proc/tty/drivers and the /dev nodes they own.
package android.serialport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    /** Device names with their driver, e.g. "ttyS3 (serial)". */
    public String[] getAllDevices() {
        List<String> out = new ArrayList<>();
        for (String[] d : scan()) out.add(new File(d[1]).getName() + " (" + d[0] + ")");
        return out.toArray(new String[0]);
    }

    /** Device paths, e.g. "/dev/ttyS3". */
    public String[] getAllDevicesPath() {
        List<String> out = new ArrayList<>();
        for (String[] d : scan()) out.add(d[1]);
        return out.toArray(new String[0]);
    }

    /** {driver name, device path} of each serial device. */
    private static List<String[]> scan() {
        List<String[]> found = new ArrayList<>();
        File drivers = new File("/proc/tty/drivers");
        if (!drivers.canRead()) return found;
        try (BufferedReader r = new BufferedReader(new FileReader(drivers))) {
            String line;
            while ((line = r.readLine()) != null) {
                // name  /dev/root  major  minor-range  type
                String[] w = line.trim().split(" +");
                String name = w[0];
                if (w.length >= 5 && "serial".equals(w[w.length - 1])) {
                    String root = w[w.length - 4];
                    File[] nodes = new File("/dev").listFiles();
                    if (nodes == null) continue;
                    for (File node : nodes) {
                        if (node.getAbsolutePath().startsWith(root)) found.add(new String[]{name, node.getAbsolutePath()});
                    }
                }
            }
        } catch (IOException ignored) {
            // nothing listed
        }
        return found;
    }
}

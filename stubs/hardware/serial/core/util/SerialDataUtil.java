// Stand-in for the serial helper library (hardware.serial.core): turns the hex text that BaseSerial
// reports back into the characters the device sent.
package hardware.serial.core.util;

public final class SerialDataUtil {

    private SerialDataUtil() {
    }

    /** "303031323530" gives "001250"; pairs that are not hex are skipped, a trailing odd digit is dropped. */
    public static String decode(String hex) {
        String s = hex == null ? "" : hex.replaceAll("\\s", "");
        StringBuilder out = new StringBuilder(s.length() / 2);
        for (int i = 0; i + 1 < s.length(); i += 2) {
            int hi = Character.digit(s.charAt(i), 16), lo = Character.digit(s.charAt(i + 1), 16);
            if (hi >= 0 && lo >= 0) out.append((char) (hi * 16 + lo));
        }
        return out.toString();
    }
}

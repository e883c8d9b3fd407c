package app.log;

/**
 * Bytes as text for the device logs.
 */
public class HexUtil {

    /** Upper-case hex, two digits and a space per byte: {0x1b, 0x51} gives "1B 51 ". Null gives "". */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xFF).toUpperCase();
            if (s.length() < 2) sb.append('0');
            sb.append(s).append(' ');
        }
        return sb.toString();
    }
}

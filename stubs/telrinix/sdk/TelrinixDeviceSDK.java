// Stand-in for the Telrinix scale SDK's native library (libTelrinixDeviceSDK.so, whose JNI methods
// TelrinixLSSDK.packDataPlu/packDataNote are): packs one PLU record or one note into the packet
// sent to the scale, reading the record's fields by name as the native code does.
//   PLU:  CF, the 22-byte BCD block (PLU no. 4, price 4, weight 3, item code 8, tare 3),
//         the 41-byte name field (encoded, zero-padded).
//   Note: the note type (C9/CA/CB/C5), the PLU no. as 4 BCD bytes, the text length (2 bytes,
//         high byte first), the encoded text.
// The scale answers a PLU with CF (CE on refusal) + the BCD PLU no., a note with its first three
// bytes replaced by type, BCD bytes 0-1, then 80 0E.
package telrinix.sdk;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

final class TelrinixDeviceSDK {

    private TelrinixDeviceSDK() {
    }

    static byte[] packDataPlu(Object plu, byte[] dataBytes) {
        if (plu == null || dataBytes == null) return null;
        byte[] name = (byte[]) field(plu, "nameBytes");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xCF);
        out.write(dataBytes, 0, dataBytes.length);
        byte[] fixed = new byte[41];
        if (name != null) System.arraycopy(name, 0, fixed, 0, Math.min(name.length, 41));
        out.write(fixed, 0, fixed.length);
        return out.toByteArray();
    }

    static byte[] packDataNote(Object note) {
        if (note == null) return null;
        byte type = (Byte) field(note, "noteType");
        byte[] plu = (byte[]) field(note, "pluBytes");
        byte[] text = (byte[]) field(note, "noteBytes");
        if (plu == null) return null;
        if (text == null) text = new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        out.write(plu, 0, plu.length);
        out.write((text.length >> 8) & 0xFF);
        out.write(text.length & 0xFF);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("record lacks field " + name, e);
        }
    }
}

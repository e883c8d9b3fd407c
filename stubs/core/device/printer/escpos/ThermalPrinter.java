// Stand-in for the ESC/POS receipt-printer library (core.device.printer.escpos): turns the receipt
// calls into ESC/POS bytes and writes them to the printer's output stream (the USB printer on the
// till; a file or a socket on 127.0.0.1 where there is none). Text goes out in GBK.
package core.device.printer.escpos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ThermalPrinter {

    /** sendCommand code: print and feed n lines (ESC d n). */
    private static final int CMD_FEED_LINES = 1;
    /** sendCommand code: alignment, 0 left, 1 centre, 2 right (ESC a n). */
    private static final int CMD_ALIGN = 13;

    private final OutputStream out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public ThermalPrinter(OutputStream out) {
        this.out = out;
    }

    /** ESC @: back to the printer's default modes. */
    public void reset() {
        put(0x1B, 0x40);
    }

    public void sendCommand(int command, int value) {
        switch (command) {
            case CMD_FEED_LINES:
                put(0x1B, 0x64, Math.max(0, Math.min(255, value)));
                break;
            case CMD_ALIGN:
                put(0x1B, 0x61, Math.max(0, Math.min(2, value)));
                break;
            default:
                throw new IllegalArgumentException("unknown printer command " + command);
        }
    }

    /**
     * Character size and style: width and height 0 for normal, n for (n+1) times (at most 8 times),
     * bold and underline 0 off, otherwise on.
     */
    public void setFont(int width, int height, int bold, int underline) {
        int w = Math.max(0, Math.min(7, width)), h = Math.max(0, Math.min(7, height));
        put(0x1D, 0x21, (w << 4) | h);
        put(0x1B, 0x45, bold != 0 ? 1 : 0);
        put(0x1B, 0x2D, underline != 0 ? 1 : 0);
    }

    public void printText(String text) {
        try {
            buffer.write(text.getBytes("GBK"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulses the cash-drawer pins (ESC p): pin 2 and/or pin 5. */
    public void openDrawer(boolean pin2, boolean pin5) {
        if (pin2) put(0x1B, 0x70, 0x00, 0x19, 0xFA);
        if (pin5) put(0x1B, 0x70, 0x01, 0x19, 0xFA);
        flush();
    }

    /** Feeds to the cutter and cuts (GS V 66 n): mode 0 a full cut, otherwise a partial cut. */
    public void cutPaper(byte mode) {
        put(0x1D, 0x56, mode == 0 ? 0x41 : 0x42, 0x00);
        flush();
    }

    /** Sends everything written so far to the printer. */
    public void flush() {
        try {
            buffer.writeTo(out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException("printer write failed", e);
        } finally {
            buffer.reset();
        }
    }

    private void put(int... bytes) {
        for (int b : bytes) buffer.write(b);
    }
}

package com.quarator.byksellpad.util.printer;

/**
 * One line of a receipt as ReceiptPrinter.printLines sends it: the text, its alignment (0 left,
 * 1 centre) and font (width and height factors 0 normal / 1 double, bold 0 or 1). Titles are
 * (text, 1, 0, 1, 1): centred, double height, bold.
 */
public class ReceiptLine {
    public String text;
    public int align;
    public int width;
    public int height;
    public int bold;

    public ReceiptLine(String text, int align, int width, int height, int bold) {
        this.text = text;
        this.align = align;
        this.width = width;
        this.height = height;
        this.bold = bold;
    }
}

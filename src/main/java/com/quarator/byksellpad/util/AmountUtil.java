package com.quarator.byksellpad.util;

public class AmountUtil {

    /**
     * The digits after the decimal point of an amount as text ("12.50" gives "50", "12" gives
     * "0"). Callers parse the result and treat 0 as a whole amount.
     */
    public static String getDecimalPart(String amount) {
        if (amount == null) {
            return "0";
        }
        String text = amount.trim();
        int point = text.indexOf('.');
        if (point < 0 || point == text.length() - 1) {
            return "0";
        }
        return text.substring(point + 1);
    }
}

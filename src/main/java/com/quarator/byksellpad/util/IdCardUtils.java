/*
 * Extracts a birth date from a 16- or 18-character ID number, reading characters 7–10 as year,
 * 11–12 as month and 13–14 as day for either length. It returns year-month-day, or an empty string
 * when the length, the year range (1900 to the current year), the month or the day check fails.
 * Non-digit characters in those positions throw NumberFormatException.
 */
package com.quarator.byksellpad.util;

import java.util.Calendar;
import java.util.Scanner;

public class IdCardUtils {
    static {
        new Scanner(System.in);
    }
    static Calendar calendar = Calendar.getInstance();

    /**
     * 解析身份证号中的出生日期
     * @param code
     * @return  2023-01-01
     */
    public static String parseIdCardDate(String code) {
        int codeLength = code.length();
        // 身份证号码只能是16位或18位
        if (codeLength != 16 && codeLength != 18) {
            return "";
        }
        if (codeLength == 18) {
            String year = code.substring(6, 10);
            if (Integer.decode(year) < 1900 || Integer.decode(year) > Calendar.getInstance().get(Calendar.YEAR)) {
                return "";
            }
            String month = code.substring(10, 12);
            if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
                return "";
            }

            String day = code.substring(12, 14);
            // With zero-based months, set(year, m, 0) names the month after m, and day 0 rolls
            // back to that month's last day; for 2020 and "02" that is 29 February, so day "30"
            // fails.
            calendar.set(Integer.decode(year), Integer.parseInt(month), 0);
            if (Integer.parseInt(day) > calendar.get(Calendar.DAY_OF_MONTH)) {
                return "";
            }
        }
        String year = code.substring(6, 10);
        if (Integer.decode(year) < 1900 || Integer.decode(year) > Calendar.getInstance().get(Calendar.YEAR)) {
            return "";
        }
        String month = code.substring(10, 12);
        if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
            return "";
        }

        String day = code.substring(12, 14);
        calendar.set(Integer.decode(year), Integer.parseInt(month), 0);
        if (Integer.parseInt(day) > calendar.get(Calendar.DAY_OF_MONTH)) {
            return "";
        }
        return year + '-' + month + '-' + day;
    }
}

package com.quarator.byksellpad.util;

import java.util.Arrays;
import java.util.List;

/**
 * Key sets of the on-screen search keyboard (a 10-column grid). The screens tell the sets apart
 * by the keys at index 0 ("Q", "q" or "1") and index 11 ("S" or "s"), so the order is fixed:
 * the number sets keep the letter rows two and three in their case.
 */
public class AppUtil {
    public static List<String> upperLetterKeys = Arrays.asList(
            "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
            "A", "S", "D", "F", "G", "H", "J", "K", "L", "a/A",
            "Z", "X", "C", "V", "B", "N", "M", "切换", "清除", "确认");

    public static List<String> lowerLetterKeys = Arrays.asList(
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l", "a/A",
            "z", "x", "c", "v", "b", "n", "m", "切换", "清除", "确认");

    public static List<String> upperNumberKeys = Arrays.asList(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "A", "S", "D", "F", "G", "H", "J", "K", "L", "a/A",
            "Z", "X", "C", "V", "B", "N", "M", "切换", "清除", "确认");

    public static List<String> lowerNumberKeys = Arrays.asList(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "a", "s", "d", "f", "g", "h", "j", "k", "l", "a/A",
            "z", "x", "c", "v", "b", "n", "m", "切换", "清除", "确认");
}

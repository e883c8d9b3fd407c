/*
 * Static helpers fit a string into a fixed-width column by adding spaces or cutting it to a
 * prefix, picking the padding from a switch on the string's length. Each method has its own width
 * and alignment, and in several the width reached differs between short input, input of the
 * boundary length and longer input. Lengths are String.length() counts of UTF-16 chars, whatever
 * width a glyph takes when shown. A null argument throws NullPointerException at the length call.
 */
package com.quarator.byksellpad.util;

// Pads or truncates text to fixed column widths.
public class TextPadder {
    /**
     * Every case yields 19 chars: content plus (19 minus its length) spaces, while longer input
     * keeps its first 18 chars plus one space; for example "abc" gets 16 spaces.
     */
    public static String padRight19(String content) {
        String result="";
        int contentLength = content.length();
        switch (contentLength) {
            // Even empty content is padded, yielding 19 spaces.
            case 0:
                result=(content + "                   ");
                break;
            case 1:
                result=(content + "                  ");
                break;
            case 2:
                result = (content + "                 ");
                break;
            case 3:
                result = (content + "                ");
                break;
            case 4:
                result = (content + "               ");
                break;
            case 5:
                result = (content + "              ");
                break;
            case 6:
                result = (content + "             ");
                break;
            case 7:
                result = (content + "            ");
                break;
            case 8:
                result = (content + "           ");
                break;
            case 9:
                result = (content + "          ");
                break;
            case 10:
                result = (content + "         ");
                break;
            case 11:
                result = (content + "        ");
                break;
            case 12:
                result = (content + "       ");
                break;
            case 13:
                result = (content + "      ");
                break;
            case 14:
                result = (content + "     ");
                break;
            case 15:
                result = (content + "    ");
                break;
            case 16:
                result = (content + "   ");
                break;
            case 17:
                result = (content + "  ");
                break;
            case 18:
                result = (content + " ");
                break;
            default:
                result = content.substring(0, 18) + " ";
                break;
        }
        return result;
    }
    /**
     * Content is right-aligned in 8 columns with one trailing space, so results are 9 chars; "12"
     * becomes six spaces, "12", then a space.
     */
    public static String padCenter10(String content) {
        String result;
        int contentLength = content.length();
        switch (contentLength) {
            case 0:
                result = "        " + content + " ";
                break;
            case 1:
                result = "       " + content + " ";
                break;
            case 2:
                result = "      " + content + " ";
                break;
            case 3:
                result = "     " + content + " ";
                break;
            case 4:
                result = "    " + content + " ";
                break;
            case 5:
                result = "   " + content + " ";
                break;
            case 6:
                result = "  " + content + " ";
                break;
            case 7:
                result = " " + content + " ";
                break;
            case 8:
                result = content + " ";
                break;
            // Input over 8 chars keeps its first 8, still followed by the space, so the width
            // stays 9.
            default:
                result = content.substring(0, 8) + " ";
        }
        return result;
    }
    /**
     * Right-aligns in 5 columns, then adds one space, giving 6 chars; "ab" becomes three spaces,
     * "ab", then a space.
     */
    public static String padCenter6(String content) {
        String result = "";
        int contentLength = content.length();
        switch (contentLength) {
            case 0:
                result = "     " + content + " ";
                break;
            case 1:
                result = "    " + content + " ";
                break;
            case 2:
                result = "   " + content + " ";
                break;
            case 3:
                result = "  " + content + " ";
                break;
            case 4:
                result = " " + content + " ";
                break;
            case 5:
                result = content + " ";
                break;
            // Longer input is cut to 5 chars plus the space, keeping the 6-char width.
            default:
                result = content.substring(0, 5) + " ";
        }
        return result;
    }
    /**
     * Keeps at most the first 18 chars and adds no padding, so shorter strings come back
     * unchanged.
     */
    public static String truncate18(String s) {
        if (s.length() > 18) {
            return s.substring(0, 18);
        } else {
            return s;
        }
    }
    /**
     * Right-aligns in exactly 8 chars; "7.5" becomes five spaces then "7.5", and over-long input
     * loses its end, not its start.
     */
    public static String padLeft8(String content) {
        switch (content.length()) {
            case 0:
                return "        " + content;
            case 1:
                return "       " + content;
            case 2:
                return "      " + content;
            case 3:
                return "     " + content;
            case 4:
                return "    " + content;
            case 5:
                return "   " + content;
            case 6:
                return "  " + content;
            case 7:
                return " " + content;
            case 8:
                return content;
            default:
                return content.substring(0, 8);
        }
    }
    /**
     * Left-aligns after one leading space: lengths 0 to 7 give 15 chars, length 8 gives 13 (1 + 8
     * + 4), and longer input drops the leading space and keeps 8 chars plus four spaces, 12 in
     * all.
     */
    public static String padRight12(String content) {
        String result;
        switch (content.length()) {
            case 0:
                result = " " + content + "              ";
                break;
            case 1:
                result = " " + content + "             ";
                break;
            case 2:
                result = " " + content + "            ";
                break;
            case 3:
                result = " " + content + "           ";
                break;
            case 4:
                result = " " + content + "          ";
                break;
            case 5:
                result = " " + content + "         ";
                break;
            case 6:
                result = " " + content + "        ";
                break;
            case 7:
                result = " " + content + "       ";
                break;
            case 8:
                result = " " + content + "    ";
                break;
            default:
                result = content.substring(0, 8) + "    ";
        }
        return result;
    }
    /**
     * Left-aligns in 7 chars by appending spaces; longer input keeps its first 7, so every result
     * is exactly 7 chars.
     */
    public static String padRight7(String content) {
        String result;
        switch (content.length()) {
            case 0:
                result = content + "       ";
                break;
            case 1:
                result = content + "      ";
                break;
            case 2:
                result = content + "     ";
                break;
            case 3:
                result = content + "    ";
                break;
            case 4:
                result = content + "   ";
                break;
            case 5:
                result = content + "  ";
                break;
            case 6:
                result = content + " ";
                break;
            default:
                result = "" + content.substring(0, 7);
        }
        return result;
    }
    /**
     * Right-aligns in 8 columns with a trailing space, giving 9 chars, for lengths 0 to 8.
     */
    public static String padQuantityWide(String content) {
        String result;
        switch (content.length()) {
            case 0:
                result = "        " + content + " ";
                break;
            case 1:
                result = "       " + content + " ";
                break;
            case 2:
                result = "      " + content + " ";
                break;
            case 3:
                result = "     " + content + " ";
                break;
            case 4:
                result = "    " + content + " ";
                break;
            case 5:
                result = "   " + content + " ";
                break;
            case 6:
                result = "  " + content + " ";
                break;
            case 7:
                result = " " + content + " ";
                break;
            case 8:
                result = content + " ";
                break;
            // The truncated case has no trailing space, so input over 8 chars yields 8 chars, one
            // fewer than the padded cases.
            default:
                result = "" + content.substring(0, 8);
        }
        return result;
    }
    /**
     * Right-aligns in 5 columns plus one space, giving 6 chars, for lengths up to 5.
     */
    public static String padCenterTrim5(String content) {
        String res = "";
        int contentLength = content.length();
        switch (contentLength) {
            case 0:
                res = "     " + content + " ";
                break;
            case 1:
                res = "    " + content + " ";
                break;
            case 2:
                res = "   " + content + " ";
                break;
            case 3:
                res = "  " + content + " ";
                break;
            case 4:
                res = " " + content + " ";
                break;
            case 5:
                res = content + " ";
                break;
            // Longer input keeps only its first 5 chars with no space, so it is one char narrower
            // than the padded results.
            default:
                res = "" + content.substring(0, 5);
        }
        return res;
    }
    /**
     * Keeps at most the first 10 chars and adds no padding.
     */
    public static String truncate10(String s) {
        if (s.length() > 10) {
            return s.substring(0, 10);
        } else {
            return s;
        }
    }
    /**
     * Right-aligns in exactly 8 chars, truncating longer input to its first 8; its output matches
     * padLeft8 for every input.
     */
    public static String padLeftFixed8(String content) {
        switch (content.length()) {
            case 0:
                return "        " + content;
            case 1:
                return "       " + content;
            case 2:
                return "      " + content;
            case 3:
                return "     " + content;
            case 4:
                return "    " + content;
            case 5:
                return "   " + content;
            case 6:
                return "  " + content;
            case 7:
                return " " + content;
            case 8:
                return content;
            default:
                return content.substring(0, 8);
        }
    }
    /**
     * One leading space, then trailing spaces: lengths 0 to 7 give 10 chars, so "ab" becomes a
     * space, "ab" and seven spaces.
     */
    public static String padLeadingSpace9(String content) {
        String result;
        switch (content.length()) {
            case 0:
                result = " " + content + "         ";
                break;
            case 1:
                result = " " + content + "        ";
                break;
            case 2:
                result = " " + content + "       ";
                break;
            case 3:
                result = " " + content + "      ";
                break;
            case 4:
                result = " " + content + "     ";
                break;
            case 5:
                result = " " + content + "    ";
                break;
            case 6:
                result = " " + content + "   ";
                break;
            case 7:
                result = " " + content + "  ";
                break;
            // At exactly 8 chars no trailing space is added, giving 9.
            case 8:
                result = " " + content;
                break;
            // Longer input loses the leading space too and comes back as its first 8 chars.
            default:
                result = "" + content.substring(0, 8);
        }
        return result;
    }
}

package com.vallezo.android.sdk.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotBlank(String string) {
        return string != null && string.trim().length() > 0;
    }

    public static boolean isBlank(String string) {
        return !isNotBlank(string);
    }

    public static boolean safelyEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean safelyEqualsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean isEquals(String a, String b) {
        return safelyEquals(a, b);
    }

    public static boolean startsWithIgnoreCase(String string, String prefix) {
        if (string == null || prefix == null) {
            return false;
        }
        return string.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * The index is one of the original string, so it can be used to cut that string.
     */
    public static int indexOfIgnoreCase(String string, String part) {
        if (string == null || part == null) {
            return -1;
        }
        for (int i = 0; i + part.length() <= string.length(); i++) {
            if (string.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsIgnoreCase(String string, String part) {
        return indexOfIgnoreCase(string, part) >= 0;
    }

    public static boolean isMatchCaseInsensitive(String name, String pattern) {
        return containsIgnoreCase(name, pattern);
    }

    public static boolean isAlpha(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Latin letters and spaces only, with at least one letter.
     */
    public static boolean isAlpha(String string) {
        if (isBlank(string)) {
            return false;
        }
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (!isAlpha(c) && c != ' ') {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the string holds at least one CJK ideograph.
     */
    public static boolean isChinese(String string) {
        if (string == null) {
            return false;
        }
        for (int i = 0; i < string.length(); i++) {
            if (Character.UnicodeScript.of(string.codePointAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * The start of the run of digits that ends the string, or -1 when it does not end in a digit.
     */
    public static int lastNumberOffset(String string) {
        if (isNullOrEmpty(string)) {
            return -1;
        }
        int offset = string.length();
        while (offset > 0 && Character.isDigit(string.charAt(offset - 1))) {
            offset--;
        }
        return offset == string.length() ? -1 : offset;
    }

    /**
     * The value of the digits that end the string, e.g. 12 for "note12"; -1 when there are none or
     * they do not fit an int.
     */
    public static int findEndNumber(String string) {
        int offset = lastNumberOffset(string);
        if (offset < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(string.substring(offset));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getBlankStr(String string) {
        return string == null ? "" : string;
    }

    /**
     * Clamps both ends to the string; never returns null.
     */
    public static String substring(String string, int begin, int end) {
        if (string == null) {
            return "";
        }
        begin = Math.max(0, Math.min(begin, string.length()));
        end = Math.max(begin, Math.min(end, string.length()));
        return string.substring(begin, end);
    }
}

/*
 * Trims the text and parses it as an int or a double.
 */
package com.vallezo.android.sdk.utils;

/**
 * Parsing that gives 0 instead of throwing.
 */
public class NumberUtils {

    public static int parseInt(String string) {
        try {
            // Trimming lets " 42 " parse. Null throws inside the try and also gives 0, which looks
            // the same as a real 0.
            return Integer.parseInt(string.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String string) {
        try {
            return Double.parseDouble(string.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}

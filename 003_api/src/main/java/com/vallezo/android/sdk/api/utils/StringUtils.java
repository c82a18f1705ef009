/*
 * Null-safe emptiness check; a string of only spaces counts as non-empty.
 */
package com.vallezo.android.sdk.api.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }
}

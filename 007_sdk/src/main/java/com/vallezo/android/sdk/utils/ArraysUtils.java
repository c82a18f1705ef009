/*
 * Null-or-empty test for object arrays.
 */
package com.vallezo.android.sdk.utils;

public class ArraysUtils {

    public static <T> boolean isNullOrEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}

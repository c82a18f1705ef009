/*
 * Tells whether the running Android API level is at least the given one.
 */
package com.vallezo.android.sdk.utils;

import android.os.Build;

public class CompatibilityUtil {

    public static boolean apiLevelCheck(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}

/*
 * Reads and sets boolean flags by tag in one private preferences file.
 */
package com.vallezo.android.sdk.utils;

import android.content.Context;

/**
 * One "verified" flag per tag, kept in the app's preferences.
 */
public class ApplicationUtil {

    private static final String PREFERENCES_NAME = "system_verify_flags";

    public static boolean isResourceVerified(Context context, String tag) {
        // A tag that was never set reads as false.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(tag, false);
    }

    public static void setSystemVerifyFlagDone(Context context, String tag) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees true.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean(tag, true).apply();
    }
}

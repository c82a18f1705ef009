/*
 * Static log wrappers over android.util.Log. Class-based overloads use the class's simple name as
 * the tag, and the others use the fixed tag. One process-wide switch controls the debug-level
 * calls.
 */
package com.vallezo.android.sdk.utils;

import android.util.Log;

/**
 * Logging: d and i print only while debug is on, w and e always.
 */
public class Debug {

    private static final String TAG = "Debug";
    /**
     * Off until setDebug(true), so d and i print nothing by default.
     */
    private static boolean debug = false;

    public static boolean getDebug() {
        return debug;
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(Class<?> cls, String msg) {
        d(cls.getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(Class<?> cls, String msg) {
        if (debug) {
            Log.i(cls.getSimpleName(), String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(Throwable throwable) {
        // The one-argument Log.w form logs only the throwable, with no message.
        Log.w(TAG, throwable);
    }

    public static void w(Class<?> cls, String msg) {
        Log.w(cls.getSimpleName(), String.valueOf(msg));
    }

    public static void w(Class<?> cls, Throwable throwable) {
        Log.w(cls.getSimpleName(), throwable);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        // An empty message is passed, so the log line shows only the throwable's trace.
        Log.e(TAG, "", throwable);
    }

    public static void e(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), String.valueOf(msg));
    }
}

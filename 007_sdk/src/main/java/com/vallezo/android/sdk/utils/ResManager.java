package com.vallezo.android.sdk.utils;

import android.content.Context;

/**
 * Holds the application context handed over at start. Until then getAppContext is null and the
 * lookups give empty values, so classes that read them while loading still load.
 */
public class ResManager {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getString(int resId) {
        return appContext == null ? "" : appContext.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return appContext == null ? "" : appContext.getString(resId, formatArgs);
    }

    public static float getDimens(int resId) {
        return appContext == null ? 0 : appContext.getResources().getDimension(resId);
    }
}

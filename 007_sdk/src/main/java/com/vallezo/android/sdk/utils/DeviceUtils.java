/*
 * Wraps a typeface load from a file and a version-name lookup for an installed package.
 */
package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.io.File;

public class DeviceUtils {

    public static Typeface createTypefaceFromFile(File file) {
        return Typeface.createFromFile(file);
    }

    /**
     * Empty when the package is not installed.
     */
    public static String getPackageVersionName(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic package info only.
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // A null versionName is turned into the empty string, so callers always get a non-null
            // value.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

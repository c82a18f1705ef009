/*
 * Starts an activity and reports whether one was found, instead of throwing.
 */
package com.vallezo.android.sdk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    /**
     * False when no activity handles the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing target is caught; any other exception from startActivity still
            // reaches the caller.
            Debug.w(ActivityUtil.class, e);
            return false;
        }
    }
}

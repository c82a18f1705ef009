package com.vallezo.android.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiWindowUtils {

    /**
     * From an activity in multi-window mode the new activity opens in the adjacent window.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context instanceof Activity && ((Activity) context).isInMultiWindowMode()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return ActivityUtil.startActivitySafely(context, intent);
    }
}

/*
 * Sends an implicit broadcast that carries only an action.
 */
package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.content.Intent;

public class BroadcastHelper {

    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}

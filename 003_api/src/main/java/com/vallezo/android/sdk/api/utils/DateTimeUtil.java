/*
 * Sets the device wall-clock time through AlarmManager and reports success as a boolean instead of
 * throwing.
 */
package com.vallezo.android.sdk.api.utils;

import android.app.AlarmManager;
import android.content.Context;

public class DateTimeUtil {

    public static boolean changeSystemTime(Context context, long milliseconds) {
        try {
            final AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.setTime(milliseconds);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from the service lookup or setTime ends here as false.
        return false;
    }
}

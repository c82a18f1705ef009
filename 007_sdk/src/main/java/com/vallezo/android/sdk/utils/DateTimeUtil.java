/*
 * Gives the first and the last millisecond of the current day in the default time zone, for
 * day-range queries.
 */
package com.vallezo.android.sdk.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Today at 00:00:00.000, local time.
     */
    public static Date getDayBegin() {
        // Keeps today's date and only moves the time fields.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Today at 23:59:59.999, local time.
     */
    public static Date getDayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}

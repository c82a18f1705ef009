package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class DeviceInfoUtil {

    public static Point getScreenResolution(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * False until there is a context, since it is read while classes load.
     */
    public static boolean isWideColorGamut(Context context) {
        return context != null && context.getResources().getConfiguration().isScreenWideColorGamut();
    }
}

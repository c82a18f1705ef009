/*
 * Static entry points that pass each call straight to DateTimeUtil or OTAManager; only
 * startFirmwareUpdate checks its arguments first.
 */
package com.vallezo.android.sdk.api;

import android.content.Context;
import android.util.Log;

import com.vallezo.android.sdk.api.data.model.FirmwareBean;
import com.vallezo.android.sdk.api.device.OTAManager;
import com.vallezo.android.sdk.api.utils.DateTimeUtil;
import com.vallezo.android.sdk.api.utils.StringUtils;

public class OnyxSdk {

    private static final String TAG = "OnyxSdk";

    /**
     * The result comes directly from DateTimeUtil, and context is not checked for null here.
     */
    public static boolean changeSystemTime(Context context, long timeMilliSec) {
        return DateTimeUtil.changeSystemTime(context, timeMilliSec);
    }

    public static void startFirmwareUpdate(Context context, String path) {
        if (context == null) {
            Log.e(TAG, "context is null.");
            return;
        }
        // Both guards log an error and return without calling OTAManager, so the void method gives
        // the caller no sign of failure beyond the log.
        if (StringUtils.isNullOrEmpty(path)) {
            Log.e(TAG, "require the update file path.");
            return;
        }
        OTAManager.startFirmwareUpdate(context, path);
    }

    /**
     * Unlike startFirmwareUpdate, this passes context to OTAManager without a null check.
     */
    public static FirmwareBean getCurrentFirmware(Context context) {
        return OTAManager.getCurrentFirmware(context);
    }


}

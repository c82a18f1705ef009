package com.vallezo.android.sdk.api.device;

import android.content.Context;
import android.os.Build;
import android.os.RecoverySystem;
import android.util.Log;

import com.vallezo.android.sdk.api.data.model.FirmwareBean;

import java.io.File;

/**
 * Firmware updates through the platform's recovery system.
 */
public class OTAManager {

    private static final String TAG = "OTAManager";

    /**
     * Hands the update package at path to recovery, which reboots to install it. A missing file or
     * a refusal by the system is logged.
     */
    public static void startFirmwareUpdate(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            Log.e(TAG, "update file not found: " + path);
            return;
        }
        try {
            Log.i(TAG, "install update package: " + path);
            RecoverySystem.installPackage(context, file);
        } catch (Exception e) {
            Log.e(TAG, "install update package failed: " + path, e);
        }
    }

    public static FirmwareBean getCurrentFirmware(Context context) {
        FirmwareBean bean = new FirmwareBean();
        bean.model = Build.MODEL;
        bean.brand = Build.BRAND;
        bean.fingerprint = Build.FINGERPRINT;
        bean.release = Build.VERSION.RELEASE;
        bean.incremental = Build.VERSION.INCREMENTAL;
        bean.buildType = Build.TYPE;
        bean.buildTime = Build.TIME;
        return bean;
    }
}

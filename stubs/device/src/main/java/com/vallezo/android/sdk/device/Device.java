package com.vallezo.android.sdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.vallezo.android.sdk.api.device.tp.UpgradeConfig;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the e-ink device and its system hooks, done with what Android's own API can do:
 * system config lives in the app's preferences, touch-panel "flashing" only checks the firmware
 * file, and the panel is not rotated against the view.
 */
public class Device {

    private static final String SYSTEM_CONFIG_PREFS = "device_system_config";

    private static final Device currentDevice = new Device();

    public static Device currentDevice() {
        return currentDevice;
    }

    public Matrix getEpdToViewMatrix() {
        return new Matrix();
    }

    public String readSystemConfig(Context context, String key) {
        return context.getSharedPreferences(SYSTEM_CONFIG_PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public boolean saveSystemConfig(Context context, String key, String value) {
        return context.getSharedPreferences(SYSTEM_CONFIG_PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * The touch panels of the stand-in device, one capacitive and one stylus, in the driver's
     * text form: a panel type line, then "key: value" lines.
     */
    public String getTPDetailsInfo() {
        String nl = System.lineSeparator();
        return "Capacitive" + nl
                + "device name: " + Build.DEVICE + nl
                + "touch name: touch-capacitive" + nl
                + "firmware ver: 1" + nl
                + "Stylus" + nl
                + "device name: " + Build.DEVICE + nl
                + "touch name: touch-stylus" + nl
                + "firmware ver: 1" + nl;
    }

    /**
     * Nothing is flashed. The firmware file, named by its bare name in the external storage
     * directory, must be a readable non-empty file for the upgrade to count as done.
     */
    public boolean upgradeTP(UpgradeConfig config) {
        File file = new File(EnvironmentUtil.getExternalStorageDirectory(), config.path);
        return file.isFile() && file.canRead() && file.length() > 0;
    }

    public boolean shouldVerifyUpdateModel() {
        return true;
    }

    public void updateMtpDb(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public void unfreezeApplication(Context context, String packageName) {
        context.getPackageManager().setApplicationEnabledSetting(packageName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
    }

    public List<ActivityManager.RunningTaskInfo> getRunningTasksWithoutPermissionCheck(Context context, int maxNum) {
        return context.getSystemService(ActivityManager.class).getRunningTasks(maxNum);
    }
}

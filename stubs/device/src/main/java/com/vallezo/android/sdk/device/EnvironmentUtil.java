package com.vallezo.android.sdk.device;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

/**
 * Stand-in for the device's storage layout, on Android's own storage API. Until init hands it the
 * app context, it touches no Android class (callers read it while classes load): the external
 * storage is the JVM's temporary directory and there is no removable card.
 */
public class EnvironmentUtil {

    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static File getExternalStorageDirectory() {
        if (appContext == null) {
            return new File(System.getProperty("java.io.tmpdir"));
        }
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Never null: without a removable volume it is a directory that does not exist.
     */
    public static File getRemovableSDCardDirectory() {
        StorageVolume volume = getRemovableVolume();
        if (volume == null || volume.getDirectory() == null) {
            return new File(getExternalStorageDirectory().getParentFile(), "sdcard1");
        }
        return volume.getDirectory();
    }

    /**
     * The id of the removable card's file system, or null without a card.
     */
    public static String getRemovableSDCardCid() {
        StorageVolume volume = getRemovableVolume();
        return volume == null ? null : volume.getUuid();
    }

    public static boolean isStorageRootDirectory(String path) {
        return getExternalStorageDirectory().getAbsolutePath().equals(path)
                || getRemovableSDCardDirectory().getAbsolutePath().equals(path);
    }

    private static StorageVolume getRemovableVolume() {
        if (appContext == null) {
            return null;
        }
        StorageManager storageManager = appContext.getSystemService(StorageManager.class);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volume.isRemovable()) {
                return volume;
            }
        }
        return null;
    }
}

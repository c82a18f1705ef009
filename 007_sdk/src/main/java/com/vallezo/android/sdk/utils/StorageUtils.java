package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

/**
 * Sizes of the primary external storage and of a mounted removable volume, in bytes unless the
 * name says otherwise. Without a removable volume its figures are 0.
 */
public class StorageUtils {

    private static final long MB = 1024L * 1024L;
    private static final long GB = 1024L * MB;

    public static long getFreeBytes(String path) {
        return new StatFs(path).getAvailableBytes();
    }

    public static long convertBytesToMB(long bytes) {
        return bytes / MB;
    }

    /**
     * The size in GB as sold: the smallest power of two not below the bytes, e.g. 29.1 GB of
     * usable space shows as 32.
     */
    public static long getDisplayGBForUser(double bytes) {
        if (bytes <= 0) {
            return 0;
        }
        long size = 1;
        while (size * GB < bytes) {
            size *= 2;
        }
        return size;
    }

    public static long getPrimaryStorageSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    public static long getSDCardFreeMB() {
        return convertBytesToMB(getFreeBytes(Environment.getExternalStorageDirectory().getPath()));
    }

    public static long getExtsdStorageAmount() {
        File dir = getRemovableStorageDirectory();
        return dir == null ? 0 : new StatFs(dir.getPath()).getTotalBytes();
    }

    public static long getExtsdStorageFreeMB() {
        File dir = getRemovableStorageDirectory();
        return dir == null ? 0 : convertBytesToMB(getFreeBytes(dir.getPath()));
    }

    public static boolean isInInternalStorage(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        return path.equals(root) || path.startsWith(root + File.separator);
    }

    private static File getRemovableStorageDirectory() {
        Context context = ResManager.getAppContext();
        if (context == null) {
            return null;
        }
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : manager.getStorageVolumes()) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState()) && volume.getDirectory() != null) {
                return volume.getDirectory();
            }
        }
        return null;
    }
}

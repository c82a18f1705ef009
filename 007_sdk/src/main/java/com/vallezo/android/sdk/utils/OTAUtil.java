/*
 * Checks a local update zip by opening its metadata entry and scanning it line by line for
 * "pre-device=" lines. Each comma-separated device on such a line is compared with Build.DEVICE.
 * Any failure to open or read the zip is logged and gives false.
 */
package com.vallezo.android.sdk.utils;

import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class OTAUtil {

    private static final String METADATA_ENTRY = "META-INF/com/android/metadata";
    private static final String PRE_DEVICE_KEY = "pre-device=";

    /**
     * True when the update package's metadata names this device (Build.DEVICE) as its target.
     */
    public static boolean checkLocalUpdateZipLegality(String zipPath) {
        // try-with-resources closes the zip on every return, including the early ones inside the
        // loop.
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            ZipEntry entry = zipFile.getEntry(METADATA_ENTRY);
            if (entry == null) {
                return false;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry)));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(PRE_DEVICE_KEY)) {
                    // For "pre-device=a, b" the split yields "a" and " b", and trim turns the
                    // second into "b".
                    for (String device : line.substring(PRE_DEVICE_KEY.length()).split(",")) {
                        if (device.trim().equals(Build.DEVICE)) {
                            return true;
                        }
                    }
                }
            }
            // A zip whose metadata has no matching device is rejected.
            return false;
        } catch (Exception e) {
            Debug.w(OTAUtil.class, e);
            return false;
        }
    }
}

package com.vallezo.android.sdk.utils;

import android.os.Environment;

import java.io.File;

public class ExportUtils {

    private static final String NOTE_DIR_NAME = "note";

    /**
     * The directory notes are exported to, on the primary external storage.
     */
    public static String getNoteDir() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + NOTE_DIR_NAME;
    }
}

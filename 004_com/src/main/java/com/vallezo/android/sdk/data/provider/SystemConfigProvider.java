/*
 * Stores settings through the content resolver as one string row per key, with booleans kept as
 * "true" or "false" and read back with parseBoolean.
 */
package com.vallezo.android.sdk.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.vallezo.android.sdk.data.db.OnyxSystemContentProvider;
import com.vallezo.android.sdk.utils.FileUtils;

/**
 * Key/value settings kept in the SystemKeyValueItem table of the system content provider.
 */
public class SystemConfigProvider {
    private static final Uri CONTENT_URI = OnyxSystemContentProvider.buildCommonUri("SystemKeyValueItem");
    private static final String KEY = "key";
    private static final String VALUE = "value";

    public static String getStringValue(Context context, String key) {
        Cursor cursor = null;
        try {
            // Only the value column is requested, so index 0 below is that value; a missing cursor
            // or no matching row gives null.
            cursor = context.getContentResolver().query(CONTENT_URI, new String[]{VALUE}, KEY + "=?", new String[]{key}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            FileUtils.closeQuietly(cursor);
        }
    }

    public static void setStringValue(Context context, String key, String value) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(VALUE, value);
        // Updating first keeps an existing key on its one row; the key column is added only for
        // the insert, since the update matches rows by it.
        if (resolver.update(CONTENT_URI, values, KEY + "=?", new String[]{key}) > 0) {
            return;
        }
        values.put(KEY, key);
        resolver.insert(CONTENT_URI, values);
    }

    public static boolean getBooleanValue(Context context, String key) {
        // A missing key gives null, which parseBoolean reads as false.
        return Boolean.parseBoolean(getStringValue(context, key));
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        setStringValue(context, key, String.valueOf(value));
    }
}

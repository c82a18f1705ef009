/*
 * Null-aware readers for Android Cursor columns: each getter returns null when the column index is
 * negative or the cell is SQL NULL, otherwise the cursor's typed value, boxed for numbers so null
 * can mark absence.
 */
package com.vallezo.android.sdk.scribble.utils;

import android.database.Cursor;

public class CursorUtil {
    private static final String LOG_TAG = CursorUtil.class.getSimpleName();

    public static String getString(Cursor cursor, int columnIndex) {
        if (!isValidColumn(cursor, columnIndex)) {
            return null;
        }
        return cursor.getString(columnIndex);
    }

    public static Integer getInt(Cursor cursor, int columnIndex) {
        if (!isValidColumn(cursor, columnIndex)) {
            return null;
        }
        return cursor.getInt(columnIndex);
    }

    public static Long getLong(Cursor cursor, int columnIndex) {
        if (!isValidColumn(cursor, columnIndex)) {
            return null;
        }
        return cursor.getLong(columnIndex);
    }

    public static byte[] getBlob(Cursor cursor, int columnIndex) {
        if (!isValidColumn(cursor, columnIndex)) {
            return null;
        }
        return cursor.getBlob(columnIndex);
    }

    /**
     * The negative check comes first so isNull is never called with -1, the value
     * Cursor.getColumnIndex returns for an unknown column.
     */
    private static boolean isValidColumn(Cursor cursor, int columnIndex) {
        if (columnIndex < 0 || cursor.isNull(columnIndex)) {
            return false;
        }
        return true;
    }
}

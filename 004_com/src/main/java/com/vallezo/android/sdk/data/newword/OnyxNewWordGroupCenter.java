/*
 * Static helpers that store and read new-word groups through the ContentResolver at
 * OnyxNewWordGroupItem.CONTENT_URI, keyed on the group_name column. insert is an upsert that
 * writes the stored row id back into the item, and update and delete address a single row by that
 * id. The state column marks groups as checked or unchecked: updateGroupState checks one group by
 * name and unchecks every other, and getCurrentGroup fetches the first group in a given state.
 * Methods that open a cursor close it in a finally block and return false, null or an empty list
 * on failure.
 */
package com.vallezo.android.sdk.data.newword;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OnyxNewWordGroupCenter {
    private static final String TAG = OnyxNewWordGroupCenter.class.getSimpleName();
    public static final String PROVIDER_AUTHORITY = "com.vallezo.android.sdk.OnyxNewWordProvider";

    /**
     * Upserts by group name: an existing row with that name is overwritten, otherwise a new row is
     * inserted and its id parsed from the returned URI. Unlike the reads, exceptions here are not
     * logged; they only make the result false.
     */
    public static boolean insert(Context context, final OnyxNewWordGroupItem newWordGroupItem) {
        if (newWordGroupItem != null) {
            // A null or empty save date rejects the group before the provider is touched.
            if (StringUtils.isNullOrEmpty(newWordGroupItem.getSaveDate())) {
                return false;
            }
        }
        Cursor cursor = null;
        boolean result = true;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordGroupItem.CONTENT_URI, null,
                    OnyxNewWordGroupItem.Columns.GROUP_NAME + "=?",
                    new String[]{newWordGroupItem.getGroup()}, null);
            if(cursor != null && cursor.moveToFirst()){
                // Copies the existing row's _id into the item so later update or delete calls hit
                // that row.
                newWordGroupItem.setId(cursor.getLong(cursor.getColumnIndex(OnyxNewWordGroupItem.Columns._ID)));
                context.getContentResolver().update(OnyxNewWordGroupItem.CONTENT_URI, OnyxNewWordGroupItem.Columns
                        .createColumnData(newWordGroupItem), OnyxNewWordGroupItem.Columns.GROUP_NAME + "=?",
                        new String[]{newWordGroupItem.getGroup()});
            }else {
                Uri uri = context.getContentResolver().insert(OnyxNewWordGroupItem.CONTENT_URI, OnyxNewWordGroupItem
                        .Columns.createColumnData(newWordGroupItem));
                if (null == uri) {
                    return false;
                }
                // The new row's id comes from the URI's last path segment; a missing segment gives
                // false and a non-numeric one is caught as an exception.
                String rowId = uri.getLastPathSegment();
                if (null == rowId) {
                    return  false;
                }
                newWordGroupItem.setId(Long.parseLong(rowId));
            }
        }catch (Exception e){
            result = false;
        }finally {
            FileUtils.closeQuietly(cursor);
        }
        return result;
    }

    /**
     * Updates the single row addressed by the item's id, so the id must have been set by insert or
     * by reading the row; zero matched rows returns false.
     */
    public static boolean update(Context context, final OnyxNewWordGroupItem newWordGroupItem) {
        Uri uri = Uri.withAppendedPath(OnyxNewWordGroupItem.CONTENT_URI,
                String.valueOf(newWordGroupItem.getId()));
        int updateRowCount = context.getContentResolver().update(uri, OnyxNewWordGroupItem.Columns
                .createColumnData(newWordGroupItem), null, null);
        if (updateRowCount <= 0) {
            return false;
        }
        assert (1 == updateRowCount);
        return true;
    }

    /**
     * Deletes the row addressed by the item's id; the assert below only runs when assertions are
     * enabled.
     */
    public static boolean delete(Context context, final OnyxNewWordGroupItem newWordGroupItem) {
        Uri uri = Uri.withAppendedPath(OnyxNewWordGroupItem.CONTENT_URI,
                String.valueOf(newWordGroupItem.getId()));
        int deleteRowCount = context.getContentResolver().delete(uri, null, null);
        if (deleteRowCount <= 0){
            return false;
        }
        assert (1 == deleteRowCount);
        return true;
    }

    /**
     * Returns the first group whose name matches exactly, or null if none matches or the query
     * fails.
     */
    public static OnyxNewWordGroupItem query(Context context, String name ) {
        Cursor cursor = null;
        OnyxNewWordGroupItem item = null;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordGroupItem.CONTENT_URI, null,
                    OnyxNewWordGroupItem.Columns.GROUP_NAME+"=?", new String[]{name}, null);
            if(cursor != null && cursor.moveToFirst()){
                item = OnyxNewWordGroupItem.Columns.readColumnData(cursor);
            }
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }finally {
            FileUtils.closeQuietly(cursor);
        }
        return item;
    }

    /**
     * Reads every group in the provider's default order; an empty table gives an empty list, never
     * null.
     */
    public static List<OnyxNewWordGroupItem> getAllGroup(Context context){
        List<OnyxNewWordGroupItem> lists = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordGroupItem.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    lists.add(OnyxNewWordGroupItem.Columns.readColumnData(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }finally {
            FileUtils.closeQuietly(cursor);
        }
        return lists;
    }

    /**
     * Issues two separate updates: first the named group is set to checked, then every group with
     * a different name is set to unchecked. With groups A, B and C and B passed in, B ends at 1
     * and A and C at -1. Exceptions are not caught here.
     */
    public static void updateGroupState(Context context , OnyxNewWordGroupItem groupItem) {
        String selection = OnyxNewWordGroupItem.Columns.GROUP_NAME + "=?";
        String[] selectionArgs = {groupItem.getGroup()};
        ContentValues values = new ContentValues();
        values.put(OnyxNewWordGroupItem.Columns.STATE, OnyxNewWordGroupItem.GROUP_STATE_CHECK);
        context.getContentResolver().update(OnyxNewWordGroupItem.CONTENT_URI, values, selection, selectionArgs);

        selection = OnyxNewWordGroupItem.Columns.GROUP_NAME + "!=?";
        selectionArgs = new String[]{groupItem.getGroup()};
        values = new ContentValues();
        values.put(OnyxNewWordGroupItem.Columns.STATE, OnyxNewWordGroupItem.GROUP_STATE_UNCHECK);
        context.getContentResolver().update(OnyxNewWordGroupItem.CONTENT_URI, values, selection, selectionArgs);
    }

    /**
     * Returns the first group whose state equals the argument, so passing GROUP_STATE_CHECK finds
     * the group marked by updateGroupState; null if none matches.
     */
    public static OnyxNewWordGroupItem getCurrentGroup(Context context, int state) {
        Cursor cursor = null;
        OnyxNewWordGroupItem item = null;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordGroupItem.CONTENT_URI, null, OnyxNewWordGroupItem
                    .Columns.STATE + "=?", new String[]{String.valueOf(state)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                item = OnyxNewWordGroupItem.Columns.readColumnData(cursor);
            }
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        } finally {
            FileUtils.closeQuietly(cursor);
        }
        return item;
    }
}

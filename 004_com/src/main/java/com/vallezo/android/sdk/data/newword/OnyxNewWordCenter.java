/*
 * Static helpers that store and read new-word records through the ContentResolver at
 * OnyxNewWordItem.CONTENT_URI. insert acts as an upsert keyed on the new_word column and writes
 * the stored row id back into the caller's item, which update and delete later turn into a per-row
 * URI. The list lookups each build a selection and its arguments for a group, a book hashTag or a
 * set of pages, then hand them to queryNewWords, which reads every matching row. Methods that open
 * a cursor close it in a finally block, log any exception and return null, zero, false or an empty
 * list instead of throwing.
 */
package com.vallezo.android.sdk.data.newword;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.android.sdk.data.utils.RemoteProviderUtils;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnyxNewWordCenter {
    public static final String TAG = OnyxNewWordCenter.class.getSimpleName();
    public static final String PROVIDER_AUTHORITY = "com.vallezo.android.sdk.OnyxNewWordProvider";


    /**
     * Upserts by word: an existing row with the same new_word is overwritten, otherwise a new row
     * is inserted; either way the item's id ends up holding the stored row id. Returns true
     * whenever no exception occurs and the insert path yields a row URI.
     */
    public static boolean insert(Context context, final OnyxNewWordItem newWordItem) {
        if (newWordItem != null) {
            // An item with a null or empty save date is rejected before any provider call; a null
            // item skips this check.
            if (StringUtils.isNullOrEmpty(newWordItem.getSaveDate())) {
                return false;
            }
        }
        Cursor cursor = null;
        boolean result = true;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordItem.CONTENT_URI, null, "new_word=?", new String[]{newWordItem.getNewWord()}, null);
            if(cursor != null && cursor.moveToFirst()){
                // Reuses the existing row's _id so the caller's item can later drive update or
                // delete by id.
                newWordItem.setId(cursor.getLong(cursor.getColumnIndex("_id")));
                context.getContentResolver().update(OnyxNewWordItem.CONTENT_URI, OnyxNewWordItem.Columns
                        .createColumnData(newWordItem), "new_word=?", new String[]{newWordItem.getNewWord()});
            }else {
                Uri uri = context.getContentResolver().insert(OnyxNewWordItem.CONTENT_URI, OnyxNewWordItem.Columns
                        .createColumnData(newWordItem));
                if (null == uri) {
                    // Returning from inside the try still runs the finally block, so the cursor is
                    // closed on this path too.
                    return false;
                }
                String rowId = uri.getLastPathSegment();
                if (null == rowId) {
                    return false;
                }
                newWordItem.setId(Long.parseLong(rowId));
            }
        }catch (Exception e){
            Log.i(TAG,e.toString());
            result = false;
        }finally {
            FileUtils.closeQuietly(cursor);
        }
        return result;
    }


    /**
     * Addresses the row by appending the item's id to CONTENT_URI, so the id must already be set
     * by insert or by reading the row; no matched row gives false.
     */
    public static boolean update(Context context, final OnyxNewWordItem newWordItem) {
        Uri uri = Uri.withAppendedPath(OnyxNewWordItem.CONTENT_URI,
                String.valueOf(newWordItem.getId()));
        int updateRowCount = context.getContentResolver().update(uri, OnyxNewWordItem.Columns
                .createColumnData(newWordItem), null, null);
        if (updateRowCount <= 0) {
            return false;
        }
        // Only evaluated when assertions are enabled; otherwise more than one updated row still
        // returns true.
        assert (1 == updateRowCount);
        return true;
    }


    public static boolean delete(Context context, final OnyxNewWordItem newWordItem) {
        Uri uri = Uri.withAppendedPath(OnyxNewWordItem.CONTENT_URI,
                String.valueOf(newWordItem.getId()));
        int deleteRowCount = context.getContentResolver().delete(uri, null, null);
        if (deleteRowCount <= 0){
            return false;
        }
        assert (1 == deleteRowCount);
        return true;
    }

    /**
     * Returns the first row whose new_word equals the argument, or null when there is none or the
     * query fails.
     */
    public static OnyxNewWordItem query(Context context, String newWord) {
        Cursor cursor = null;
        OnyxNewWordItem item = null;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordItem.CONTENT_URI, null,
                    "new_word=?", new String[]{newWord}, null);
            if(cursor != null && cursor.moveToFirst()){
                item = OnyxNewWordItem.Columns.readColumnData(cursor);
            }
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }finally {
            FileUtils.closeQuietly(cursor);
        }
        return item;
    }

    /**
     * Counts rows for a group name; isNull overrides group and counts rows with no group, and a
     * null group with isNull false leaves the selection empty, so every row is counted.
     */
    public static int queryGroupNewWord(Context context, String group,boolean isNull) {
        Cursor cursor = null;
        String selection = null;
        String[] groups = null;
        int count = 0;
        if (group != null) {
            selection = "group_name=?";
            groups = new String[]{group};
        }
        if(isNull){
            selection = "group_name is null";
            groups = null;
        }
        try {
            cursor = context.getContentResolver().query(OnyxNewWordItem.CONTENT_URI, null,
                    selection, groups, null);
            if(cursor != null && cursor.moveToFirst()){
                // getCount is read only after moveToFirst succeeds, so an empty result or a null
                // cursor leaves the count at zero.
                count = cursor.getCount();
            }
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }finally {
            FileUtils.closeQuietly(cursor);
        }
        return count;
    }

    /**
     * A null startDate deletes every row; otherwise rows whose save_data lies between startDate
     * and endDate, both inclusive, are deleted, with the bounds passed as string arguments.
     * Returns true only if at least one row was removed.
     */
    public static boolean clearNewWord(Context context, String startDate, String endDate){
        int deleteRowCount ;
        if (startDate == null) {
            deleteRowCount = context.getContentResolver().delete(OnyxNewWordItem.CONTENT_URI, null, null);
        } else {
            deleteRowCount = context.getContentResolver().delete(OnyxNewWordItem.CONTENT_URI,
                    "save_data>=?  and save_data<=?", new String[]{startDate, endDate});
        }
        if (deleteRowCount <= 0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * With isAllBook true the group is ignored and all rows come back; otherwise a null group
     * selects rows whose group_name is null.
     */
    public static List<OnyxNewWordItem> getAllNewWord(Context context, String group,boolean isAllBook, String orderBy) {
        String selection = null;
        String[] selectionArgs = null;
        if (!isAllBook) {
            if (group == null) {
                selection = "group_name is null";
            } else {
                selection = "group_name=?";
                selectionArgs = new String[]{group};
            }
        }
        return queryNewWords(context, orderBy, selection, selectionArgs);
    }

    public static List<OnyxNewWordItem> getBookNewWord(Context context, String hashTag, String orderBy) {
        String selection = null;
        String[] selectionArgs = null;
        StringBuilder builder = new StringBuilder();
        selectionArgs = new String[]{hashTag};
        builder.append("hashTag").append("=? ");
        selection = builder.toString();
        return queryNewWords(context, orderBy, selection, selectionArgs);
    }

    public static List<OnyxNewWordItem> getPageNewWord(Context context, String hashTag, PageInfo pageInfo, String orderBy) {
        return getPageNewWord(context, hashTag, Collections.singletonList(pageInfo), orderBy);
    }

    /**
     * The argument array has one slot per page plus one, and its leading part is handed to
     * appendInSelection along with the page names to complete the pageName clause.
     */
    public static List<OnyxNewWordItem> getPageNewWord(Context context, String hashTag, List<PageInfo> pageInfos, String orderBy) {
        String selection = null;
        String[] selectionArgs = null;
        StringBuilder builder = new StringBuilder();
        int size = CollectionUtils.getSize(pageInfos);
        selectionArgs = new String[size + 1];
        builder.append("pageName");
        RemoteProviderUtils.appendInSelection(builder, RemoteProviderUtils.getPageNames(pageInfos), selectionArgs);
        builder.append(" and ")
                .append("hashTag").append("=? ");
        // The hashTag fills the final slot so it lines up with the last placeholder, the one
        // appended after " and ".
        selectionArgs[size] = hashTag;
        selection = builder.toString();
        return queryNewWords(context, orderBy, selection, selectionArgs);
    }

    /**
     * Shared reader for the list lookups: a null selection returns all rows, orderBy is passed to
     * the provider unchanged, and a failed query yields whatever rows were read before the error.
     */
    private static List<OnyxNewWordItem> queryNewWords(Context context, String orderBy, String selection, String[] selectionArgs) {
        List<OnyxNewWordItem> newWordItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(OnyxNewWordItem.CONTENT_URI, null, selection, selectionArgs, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    newWordItems.add(OnyxNewWordItem.Columns.readColumnData(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        } finally {
            FileUtils.closeQuietly(cursor);
        }
        return newWordItems;
    }

}

/*
 * Queries and updates data through the Android ContentResolver using DBFlow's ContentUtils. It
 * also has small converters that pull id or page-name strings out of model lists and turn an
 * annotation-count cursor into BookAnnotationCount objects. The *Safety query methods catch any
 * exception, print its stack trace and return an empty list or null instead of throwing. Cursors
 * used here are closed in finally blocks through FileUtils.closeQuietly.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.model.BookAnnotationCount;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.utils.FileUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteProviderUtils {

    private static final String logTag = RemoteProviderUtils.class.getSimpleName();

    /**
     * Returns one page-number string per PageInfo, in input order; a null input list throws
     * NullPointerException from the loop.
     */
    public static List<String> getPageNames(List<PageInfo> pageInfoList) {
        List<String> nameList = new ArrayList<>();
        for (PageInfo pageInfo : pageInfoList) {
            nameList.add(pageInfo.getPageNumberString());
        }
        return nameList;
    }

    public static List<String> getMetadataIds(List<Metadata> metadataList) {
        List<String> idList = new ArrayList<>();
        for (Metadata metadata : metadataList) {
            idList.add(metadata.getIdString());
        }
        return idList;
    }

    /**
     * Ids are turned into text with String.valueOf, so an id of 42 becomes "42".
     */
    public static List<String> getOnyxStatisticsModelIds(List<OnyxStatisticsModel> onyxStatisticsModelList) {
        List<String> idsList = new ArrayList<>();
        for (OnyxStatisticsModel onyxStatisticsModel : onyxStatisticsModelList) {
            idsList.add(String.valueOf(onyxStatisticsModel.getId()));
        }
        return idsList;
    }

    /**
     * Appends a parameterised IN clause and fills selectionArgs from index 0, so the array must
     * hold at least values.size() slots. For example, values ["a","b","c"] append " IN (?,?,?)"
     * and set args 0 to 2.
     */
    public static void appendInSelection(final StringBuilder selection, List<String> values, String[] selectionArgs) {
        for (int i = 0; i < values.size(); i++) {
            if (i == 0) {
                selection.append(" IN (?");
            } else {
                selection.append(",?");
            }
            selectionArgs[i] = values.get(i);
        }
        // Appended unconditionally, so an empty values list adds only ")".
        selection.append(")");
    }

    public static long count(Uri uri, String[] projection, OperatorGroup selection) {
        return count(uri, projection, selection, null);
    }

    /**
     * Counts the rows of a provider query by opening a cursor and reading its size.
     */
    public static long count(Uri uri, String[] projection, OperatorGroup selection, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = ContentUtils.query(FlowManager.getContext().getContentResolver(), uri, selection, orderBy, projection);
            // A null cursor is logged and counted as 0; the finally block still runs on this early
            // return.
            if (cursor == null) {
                Log.w(logTag, "count cursor null:" + uri.toString());
                return 0L;
            }
            return cursor.getCount();
        } finally {
            FileUtils.closeQuietly(cursor);
        }
    }

    /**
     * Each operator contributes its column name and the toString of its value, and a null value is
     * stored as null.
     */
    public static void update(Uri uri, OperatorGroup where, SQLOperator... sqlOperators) {
        ContentValues contentValues = new ContentValues();
        for (SQLOperator sqlOperator : sqlOperators) {
            contentValues.put(sqlOperator.columnName(), sqlOperator.value() == null ? null : sqlOperator.value().toString());
        }
        // The where group is rendered to its query string with no separate selection args, and a
        // null group is passed as a null selection.
        FlowManager.getContext().getContentResolver().update(uri, contentValues, where == null ? null : where.getQuery(), null);
    }

    /**
     * Uses the args' condition group, their order clause with limit and offset appended, and their
     * projection set.
     */
    public static <T> List<T> queryListSafety(Uri uri, Class<T> table, QueryArgs queryArgs) {
        try {
            return ContentUtils.queryList(uri, table, queryArgs.conditionGroup, queryArgs.getOrderByQueryWithLimitOffset(),
                    queryArgs.getProjectionSet());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static <T> List<T> queryListSafety(Uri uri, Class<T> table, OperatorGroup condition, String orderBy) {
        try {
            // An empty projection array is passed rather than naming columns.
            return ContentUtils.queryList(uri, table, condition, orderBy, new String[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns null when the query throws; otherwise it returns whatever ContentUtils.querySingle
     * yields.
     */
    public static <T> T querySingleSafety(Uri uri, Class<T> table, OperatorGroup condition, String orderBy) {
        try {
            return ContentUtils.querySingle(uri, table, condition, orderBy, new String[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the idString, updatedAt and count columns from each row, treating updatedAt as epoch
     * milliseconds for the Date. An exception stops the loop but keeps the rows already converted.
     * The cursor is closed here in every case, so the caller must not reuse it.
     */
    public static List<BookAnnotationCount> converToBookAnnotationCount(Cursor cursor) {
        List<BookAnnotationCount> annotationCountList = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                int index = cursor.getColumnIndex("idString");
                String bookIdString = cursor.getString(index);
                index = cursor.getColumnIndex("updatedAt");
                long updatedAt = cursor.getLong(index);

                index = cursor.getColumnIndex("count");
                int annotationCount = cursor.getInt(index);
                BookAnnotationCount bookAnnotationCount = new BookAnnotationCount();
                bookAnnotationCount.setIdString(bookIdString);
                bookAnnotationCount.setCount(annotationCount);
                bookAnnotationCount.setUpdatedAt(new Date(updatedAt));
                annotationCountList.add(bookAnnotationCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(cursor);
        }
        return annotationCountList;
    }

}

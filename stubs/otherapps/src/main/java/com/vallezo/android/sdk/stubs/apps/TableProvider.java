package com.vallezo.android.sdk.stubs.apps;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * Base of the stand-in providers of other apps: each first path segment is a SQLite table,
 * an optional second segment is the row's _id.
 */
public abstract class TableProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    protected abstract String databaseName();

    protected abstract String[] creationQueries();

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), databaseName(), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String query : creationQueries()) {
                    db.execSQL(query);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    private static String selection(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return selection;
        }
        String byId = "_id=" + Long.parseLong(segments.get(1));
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection(uri, selection), selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }
}

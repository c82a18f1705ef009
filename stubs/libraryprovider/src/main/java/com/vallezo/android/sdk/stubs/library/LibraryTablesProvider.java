/*
 * Each call takes the table from the uri's first path segment, which is first passed to
 * FlowManager.getTableClassForName, and runs on LibraryDatabase's writable database. Writes abort
 * on a conflict and notify the request uri's observers; insert appends the row id to that uri.
 */
package com.vallezo.android.sdk.stubs.library;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.vallezo.android.sdk.data.db.LibraryDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for the library app's ContentProvider: it serves the Metadata, Library, Annotation,
 * Bookmark, Thumbnail, Tag, TagAnnotation, MetadataCollection and SearchHistory tables behind
 * LibraryContentProvider.AUTHORITY ("/<table>") from the SDK's LibraryDatabase.
 */
public class LibraryTablesProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    private static DatabaseWrapper database() {
        return FlowManager.getDatabase(LibraryDatabase.class).getWritableDatabase();
    }

    private static String table(Uri uri) {
        String name = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        FlowManager.getTableClassForName(LibraryDatabase.class, name);
        return name;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = database().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_ABORT);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = (int) database().updateWithOnConflict(table(uri), values, selection, selectionArgs, SQLiteDatabase.CONFLICT_ABORT);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}

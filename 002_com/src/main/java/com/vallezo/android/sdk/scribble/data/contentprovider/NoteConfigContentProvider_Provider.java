/*
 * Serves the ConfigKeyValueItem table of NoteConfigDatabase through a ContentResolver, following
 * the same pattern as the shape provider. The single path is registered in onCreate and mapped to
 * query, insert, update and delete on DBFlow's writable database. Writes take their conflict
 * algorithm from the table's model adapter and notify observers of the request URI, which query
 * registers on the cursors it returns. An unmatched URI yields null from query and
 * IllegalArgumentException from the other methods.
 */
package com.vallezo.android.sdk.scribble.data.contentprovider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.db.NoteConfigDatabase;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class NoteConfigContentProvider_Provider extends BaseContentProvider {
    /**
     * The only match code; UriMatcher returns NO_MATCH (-1) for any other URI, so each switch
     * below has just this case and a default.
     */
    private static final int CONFIG_URI_CODE = 0;

    /**
     * Empty until onCreate adds the ConfigKeyValueItem path; only that exact single segment
     * matches, not a row URI with an ID appended.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final boolean onCreate() {
        final String name = NoteConfigContentProvider.AUTHORITY + "";
        uriMatcher.addURI(name, "ConfigKeyValueItem", CONFIG_URI_CODE);
        return super.onCreate();
    }

    @Override
    public final String getDatabaseName() {
        // The same database that every operation below opens through FlowManager.getDatabase.
        return FlowManager.getDatabaseName(NoteConfigDatabase.class);
    }

    @Override
    public final String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
                case CONFIG_URI_CODE:
                    // A dir type, because the one registered path addresses the whole table.
                    return "vnd.android.cursor.dir/ConfigKeyValueItem";
                    default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Left null for an unmatched URI because the switch has no default, so query returns null
        // where the other methods throw.
        Cursor returnCursor = null;
        switch (uriMatcher.match(uri)) {
                case CONFIG_URI_CODE:
                returnCursor = FlowManager.getDatabase(NoteConfigDatabase.class)
                    .getWritableDatabase().query(
                    "ConfigKeyValueItem",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
                                    break;
        }
        if(returnCursor != null){
            // Registers the cursor on the request URI, so the notifyChange calls made by the write
            // methods make its observers reload.
            returnCursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return returnCursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Long id = null;
        switch (uriMatcher.match(uri)) {
                case CONFIG_URI_CODE:
                // The adapter's declared insert conflict action is converted to the SQLiteDatabase
                // conflict constant used below.
                ModelAdapter modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NoteConfigDatabase.class,
                        "ConfigKeyValueItem"));
                        // insertWithOnConflict gives the new row ID or -1 on failure, so a failed
                        // insert returns .../ConfigKeyValueItem/-1 instead of throwing.
                        id = Long.valueOf(FlowManager.getDatabase(NoteConfigDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "ConfigKeyValueItem",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                // Notifies even when the insert wrote no row, unlike
                                                // delete and update.
                                                getContext().getContentResolver().notifyChange(uri, null);
                        return ContentUris.withAppendedId(uri, id);
                    default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    /**
     * Inserts one row just as insert does and reports it as a count.
     */
    @Override
    protected final int bulkInsert(Uri uri, ContentValues values) {
        Long id = null;
        switch (uriMatcher.match(uri)) {
                case CONFIG_URI_CODE:
                ModelAdapter modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NoteConfigDatabase.class,
                        "ConfigKeyValueItem"));
                        id = Long.valueOf(FlowManager.getDatabase(NoteConfigDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "ConfigKeyValueItem",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                getContext().getContentResolver().notifyChange(uri, null);
                        // A positive row ID such as 3 counts as 1 inserted row; the -1 failure
                        // result gives 0.
                        return id > 0 ? 1 : 0;
                    default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    /**
     * Removes the rows matching selection, or every row when selection is null, and returns how
     * many were removed.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        long deleted = 0;
        switch (uriMatcher.match(uri)) {
                case CONFIG_URI_CODE:
                deleted = FlowManager.getDatabase(NoteConfigDatabase.class)
                    .getWritableDatabase().delete(
                      "ConfigKeyValueItem", selection, selectionArgs);
                // Skips notification when nothing was deleted, so registered cursors do not reload
                // for no change.
                if(deleted > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) deleted;
                    default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    /**
     * Updates the matching rows with the given values under the adapter's update conflict action
     * and returns the number changed; a null selection updates every row.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long updated = 0;
        switch (uriMatcher.match(uri)) {
                case CONFIG_URI_CODE:
                ModelAdapter modelAdapter = FlowManager.getModelAdapter(
                FlowManager.getTableClassForName(NoteConfigDatabase.class,
                "ConfigKeyValueItem"));
                updated = FlowManager.getDatabase(NoteConfigDatabase.class)
                    .getWritableDatabase().updateWithOnConflict(
                    "ConfigKeyValueItem",
                    values, selection, selectionArgs,
                    ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getUpdateOnConflictAction()));
                // Notifies only when at least one row changed.
                if(updated > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) updated;
                    default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }
}

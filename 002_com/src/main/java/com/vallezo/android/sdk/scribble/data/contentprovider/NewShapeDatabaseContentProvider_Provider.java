/*
 * Exposes three NewShapeDatabase tables to a ContentResolver by turning each table-name path into
 * SQLite calls on DBFlow's writable database. getType, query and the writing methods first resolve
 * the URI through uriMatcher. onCreate fills uriMatcher, so no URI resolves until onCreate has
 * run. insert, bulkInsert and update read their SQLite conflict algorithm from the table's DBFlow
 * model adapter. The writing methods call notifyChange on the request URI, which query registers
 * on the cursors it returns. An unmatched URI makes query return null, and the other methods throw
 * IllegalArgumentException.
 */
package com.vallezo.android.sdk.scribble.data.contentprovider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.NewShapeDatabase;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Provider over the HWRDataModel, NewShapeModel and HWRShapeModel tables of NewShapeDatabase. Each
 * table has one path named after it.
 */
public final class NewShapeDatabaseContentProvider_Provider extends BaseContentProvider {
    /**
     * UriMatcher.match results for the three table paths; they are used only as switch labels, so
     * they need to be distinct and differ from UriMatcher.NO_MATCH (-1), which unmatched URIs
     * return.
     */
    private static final int HWR_DATA_URI_CODE = 0;

    private static final int NEW_SHAPE_URI_CODE = 1;

    private static final int HWR_SHAPE_URI_CODE = 2;

    /**
     * Its root matches nothing, and onCreate adds only exact single-segment paths, so a URI with
     * extra segments, such as the .../NewShapeModel/42 that insert returns, gets NO_MATCH here.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Each code is registered for the path of its table: HWR_DATA_URI_CODE for HWRDataModel,
     * NEW_SHAPE_URI_CODE for NewShapeModel and HWR_SHAPE_URI_CODE for HWRShapeModel.
     */
    @Override
    public final boolean onCreate() {
        // Each path is a bare table name under the shared AUTHORITY, matching the URI that
        // NewShapeDatabaseContentProvider.buildCommonUri("HWRDataModel") produces.
        uriMatcher.addURI(NewShapeDatabaseContentProvider.AUTHORITY, "HWRDataModel", HWR_DATA_URI_CODE);
        uriMatcher.addURI(NewShapeDatabaseContentProvider.AUTHORITY, "NewShapeModel", NEW_SHAPE_URI_CODE);
        uriMatcher.addURI(NewShapeDatabaseContentProvider.AUTHORITY, "HWRShapeModel", HWR_SHAPE_URI_CODE);
        return super.onCreate();
    }

    @Override
    public final String getDatabaseName() {
        // The name DBFlow holds for NewShapeDatabase, the same database every operation below
        // opens through FlowManager.getDatabase.
        return FlowManager.getDatabaseName(NewShapeDatabase.class);
    }

    @Override
    public final String getType(Uri uri) {
        // Each registered path names a whole table, so each type uses the vnd.android.cursor.dir
        // prefix for a set of rows; a URI with an appended row ID does not match and falls to the
        // default throw.
        switch (uriMatcher.match(uri)) {
                case HWR_DATA_URI_CODE:
                    return "vnd.android.cursor.dir/HWRDataModel";
                case NEW_SHAPE_URI_CODE:
                    return "vnd.android.cursor.dir/NewShapeModel";
                case HWR_SHAPE_URI_CODE:
                    return "vnd.android.cursor.dir/HWRShapeModel";
                default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Stays null if no case matches, because this switch has no default; query then returns
        // null instead of throwing like the other methods.
        Cursor returnCursor = null;
        switch (uriMatcher.match(uri)) {
                case HWR_DATA_URI_CODE:
                // Reads go through getWritableDatabase like the writes; groupBy and having are
                // null, a null projection selects all columns and a null selection returns every
                // row.
                returnCursor = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().query(
                    "HWRDataModel",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
                                    break;
                case NEW_SHAPE_URI_CODE:
                returnCursor = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().query(
                    "NewShapeModel",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
                                    break;
                case HWR_SHAPE_URI_CODE:
                returnCursor = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().query(
                    "HWRShapeModel",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
                                    break;
        }
        // Ties the cursor to the request URI, so a notifyChange on that URI from insert,
        // bulkInsert, delete or update tells the cursor's observers to reload; skipped when no
        // cursor was produced.
        if(returnCursor != null){
            returnCursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return returnCursor;
    }

    /**
     * Inserts one row using the insert conflict action declared on the DBFlow model adapter of the
     * URI's table. Any other URI throws.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // Boxed Long from insertWithOnConflict, unboxed again to a long when withAppendedId builds
        // the returned URI.
        Long id = null;
        switch (uriMatcher.match(uri)) {
                case HWR_DATA_URI_CODE:
                // Looks up the DBFlow table class registered under this name in NewShapeDatabase
                // and its model adapter, whose declared insert conflict action is converted to the
                // SQLiteDatabase conflict constant passed below.
                ModelAdapter modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NewShapeDatabase.class,
                        "HWRDataModel"));
                        // insertWithOnConflict returns the new row ID, or -1 on failure. That
                        // value becomes the last segment of the returned URI, e.g. row 42 gives
                        // .../HWRDataModel/42.
                        id = Long.valueOf(FlowManager.getDatabase(NewShapeDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "HWRDataModel",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                // Observers are notified whether or not the insert
                                                // produced a row, unlike delete and update, which
                                                // notify only on a positive count.
                                                getContext().getContentResolver().notifyChange(uri, null);
                        return ContentUris.withAppendedId(uri, id);
                case NEW_SHAPE_URI_CODE:
                // modelAdapter was declared in the first case; all cases of a switch share one
                // scope, so later cases assign it again instead of redeclaring it.
                modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NewShapeDatabase.class,
                        "NewShapeModel"));
                        id = Long.valueOf(FlowManager.getDatabase(NewShapeDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "NewShapeModel",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                getContext().getContentResolver().notifyChange(uri, null);
                        return ContentUris.withAppendedId(uri, id);
                case HWR_SHAPE_URI_CODE:
                modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NewShapeDatabase.class,
                        "HWRShapeModel"));
                        id = Long.valueOf(FlowManager.getDatabase(NewShapeDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "HWRShapeModel",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                getContext().getContentResolver().notifyChange(uri, null);
                        return ContentUris.withAppendedId(uri, id);
                default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    /**
     * Inserts the single ContentValues row exactly as insert does, with the same conflict action
     * and notification, but reports a count instead of a URI.
     */
    @Override
    protected final int bulkInsert(Uri uri, ContentValues values) {
        Long id = null;
        switch (uriMatcher.match(uri)) {
                case HWR_DATA_URI_CODE:
                ModelAdapter modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NewShapeDatabase.class,
                        "HWRDataModel"));
                        id = Long.valueOf(FlowManager.getDatabase(NewShapeDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "HWRDataModel",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                getContext().getContentResolver().notifyChange(uri, null);
                        // id is unboxed for the comparison: a new row ID such as 7 gives 1, while
                        // the -1 failure result gives 0.
                        return id > 0 ? 1 : 0;
                case NEW_SHAPE_URI_CODE:
                modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NewShapeDatabase.class,
                        "NewShapeModel"));
                        id = Long.valueOf(FlowManager.getDatabase(NewShapeDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "NewShapeModel",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                getContext().getContentResolver().notifyChange(uri, null);
                        return id > 0 ? 1 : 0;
                case HWR_SHAPE_URI_CODE:
                modelAdapter = FlowManager.getModelAdapter(
                        FlowManager.getTableClassForName(
                        NewShapeDatabase.class,
                        "HWRShapeModel"));
                        id = Long.valueOf(FlowManager.getDatabase(NewShapeDatabase.class)
                        .getWritableDatabase().insertWithOnConflict(
                        "HWRShapeModel",
                        null,
                        values,
                        ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getInsertOnConflictAction())));
                                                getContext().getContentResolver().notifyChange(uri, null);
                        return id > 0 ? 1 : 0;
                default:
                    // An unmatched URI is an error for every write method, unlike query, which
                    // returns null.
                    throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    /**
     * Deletes the rows matching selection; a null selection removes every row of the table.
     * Returns the number of rows removed.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Held as a long but cast back on return; SQLiteDatabase.delete itself returns an int, so
        // the cast loses nothing.
        long deleted = 0;
        switch (uriMatcher.match(uri)) {
                case HWR_DATA_URI_CODE:
                deleted = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().delete(
                      "HWRDataModel", selection, selectionArgs);
                // Notifies only when rows were removed, so a delete that matches nothing does not
                // make registered cursors reload.
                if(deleted > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) deleted;
                case NEW_SHAPE_URI_CODE:
                deleted = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().delete(
                      "NewShapeModel", selection, selectionArgs);
                if(deleted > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) deleted;
                case HWR_SHAPE_URI_CODE:
                deleted = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().delete(
                      "HWRShapeModel", selection, selectionArgs);
                if(deleted > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) deleted;
                    default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    /**
     * Updates the rows matching selection in the URI's table with the given values, under the
     * update conflict action from the table's model adapter; a null selection updates every row,
     * and the result is the number of rows changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long updated = 0;
        switch (uriMatcher.match(uri)) {
                case HWR_DATA_URI_CODE:
                // Uses getUpdateOnConflictAction, a separate setting from the insert action that
                // insert and bulkInsert read.
                ModelAdapter modelAdapter = FlowManager.getModelAdapter(
                FlowManager.getTableClassForName(NewShapeDatabase.class,
                "HWRDataModel"));
                updated = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().updateWithOnConflict(
                    "HWRDataModel",
                    values, selection, selectionArgs,
                    ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getUpdateOnConflictAction()));
                // Same rule as delete: no notification when zero rows changed, e.g. when the
                // selection matches no row.
                if(updated > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) updated;
                case NEW_SHAPE_URI_CODE:
                modelAdapter = FlowManager.getModelAdapter(
                FlowManager.getTableClassForName(NewShapeDatabase.class,
                "NewShapeModel"));
                updated = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().updateWithOnConflict(
                    "NewShapeModel",
                    values, selection, selectionArgs,
                    ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getUpdateOnConflictAction()));
                if(updated > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) updated;
                case HWR_SHAPE_URI_CODE:
                modelAdapter = FlowManager.getModelAdapter(
                FlowManager.getTableClassForName(NewShapeDatabase.class,
                "HWRShapeModel"));
                updated = FlowManager.getDatabase(NewShapeDatabase.class)
                    .getWritableDatabase().updateWithOnConflict(
                    "HWRShapeModel",
                    values, selection, selectionArgs,
                    ConflictAction.getSQLiteDatabaseAlgorithmInt(modelAdapter.getUpdateOnConflictAction()));
                if(updated > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return (int) updated;
                    // Paths outside the three tables, including table paths with a row ID
                    // appended, end here.
                    default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }
}

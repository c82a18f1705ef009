/*
 * Serves the OnyxNoteSyncModel table of OnyxSyncDatabase through a content provider keyed on
 * OnyxNoteSyncContentProvider.AUTHORITY. onCreate maps the one path OnyxNoteSyncModel to code 0,
 * and every operation switches on that match. An unknown URI makes query return null, and the
 * other operations throw IllegalArgumentException. Each operation calls FlowManager's writable
 * database for OnyxSyncDatabase directly. Inserts and updates use the conflict actions that the
 * table's ModelAdapter declares. Cursors from query are registered on the request URI, and writes
 * notify that URI, so observers can re-query.
 */
package com.vallezo.android.sdk.data.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class OnyxNoteSyncContentProvider_Provider extends BaseContentProvider {

  /**
   * Sole match code; any URI that is not the bare table path yields a different value and reaches
   * the default branches.
   */
  private static final int MATCH_CODE = 0;

  /**
   * Empty until onCreate adds the path, so it must not be used before onCreate runs.
   */
  private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  @Override
  public final boolean onCreate() {
    String authority = "" + OnyxNoteSyncContentProvider.AUTHORITY + "";
    // Only the collection path is registered; a URI that ends in a row id, such as
    // .../OnyxNoteSyncModel/3, is not recognised.
    uriMatcher.addURI(authority, "OnyxNoteSyncModel", MATCH_CODE);
    return super.onCreate();
  }

  @Override
  public final String getDatabaseName() {
    // Uses the database name FlowManager knows for OnyxSyncDatabase, the same database the folder
    // sync provider serves.
    return FlowManager.getDatabaseName(OnyxSyncDatabase.class);
  }

  @Override
  public final String getType(Uri uri) {
    switch (uriMatcher.match(uri)) {
      case MATCH_CODE:
        return "vnd.android.cursor.dir/OnyxNoteSyncModel";
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Cursor cursor = null;
    switch (uriMatcher.match(uri)) {
      case MATCH_CODE:
        // The caller's selection and arguments reach SQLite as given; null values select every row
        // in default order.
        cursor = FlowManager.getDatabase(OnyxSyncDatabase.class).getWritableDatabase().query(
            "OnyxNoteSyncModel", projection, selection, selectionArgs, null, null, sortOrder);
        break;
      default:
        break;
    }
    // The null check covers unmatched URIs, which return null instead of throwing.
    if (cursor != null) {
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
    }
    return cursor;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    long rowId;
    switch (uriMatcher.match(uri)) {
      case MATCH_CODE:
        // The table class is looked up by name to reach its ModelAdapter and its declared insert
        // conflict action.
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(
            FlowManager.getTableClassForName(OnyxSyncDatabase.class,
                "OnyxNoteSyncModel"));
        rowId = FlowManager.getDatabase(OnyxSyncDatabase.class).getWritableDatabase()
            .insertWithOnConflict("OnyxNoteSyncModel", null, values,
                ConflictAction.getSQLiteDatabaseAlgorithmInt(
                    modelAdapter.getInsertOnConflictAction()));
        // The change is announced before the result URI is built, whatever id was returned.
        getContext().getContentResolver().notifyChange(uri, null);
        // Builds the item URI from the returned id, for example .../OnyxNoteSyncModel/40 for id
        // 40.
        return ContentUris.withAppendedId(uri, rowId);
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  protected final int bulkInsert(Uri uri, ContentValues values) {
    long rowId = 0;
    switch (uriMatcher.match(uri)) {
      case MATCH_CODE:
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(
            FlowManager.getTableClassForName(OnyxSyncDatabase.class,
                "OnyxNoteSyncModel"));
        rowId = FlowManager.getDatabase(OnyxSyncDatabase.class).getWritableDatabase()
            .insertWithOnConflict("OnyxNoteSyncModel", null, values,
                ConflictAction.getSQLiteDatabaseAlgorithmInt(
                    modelAdapter.getInsertOnConflictAction()));
        getContext().getContentResolver().notifyChange(uri, null);
        return rowId > 0 ? 1 : 0;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    long rowsDeleted = 0;
    switch (uriMatcher.match(uri)) {
      case MATCH_CODE:
        // A null selection deletes all rows in the table.
        rowsDeleted = FlowManager.getDatabase(OnyxSyncDatabase.class).getWritableDatabase().delete(
            "OnyxNoteSyncModel", selection, selectionArgs);
        // The URI is notified only when the delete count is positive.
        if (rowsDeleted > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        // The long count is narrowed to int for the return type.
        return (int) rowsDeleted;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    switch (uriMatcher.match(uri)) {
      case MATCH_CODE:
        // Update uses the table's update conflict action, which may differ from its insert action.
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(
            FlowManager.getTableClassForName(OnyxSyncDatabase.class,
                "OnyxNoteSyncModel"));
        long updated = FlowManager.getDatabase(OnyxSyncDatabase.class).getWritableDatabase()
            .updateWithOnConflict("OnyxNoteSyncModel", values, selection,
                selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(
                    modelAdapter.getUpdateOnConflictAction()));
        // Observers hear of updates only when at least one row changed.
        if (updated > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) updated;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }
}

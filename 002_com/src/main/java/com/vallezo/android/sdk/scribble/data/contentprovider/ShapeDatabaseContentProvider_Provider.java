/*
 * Exposes three tables of ShapeDatabase through an Android content provider, one URI path per
 * table. onCreate registers the paths NoteModel, ShapeModel and NoteAccessHistory under the
 * provider's authority. Every other method matches the incoming URI to one of those codes and runs
 * the same SQLite call against the table of that name, on the writable database that FlowManager
 * returns. Insert and update take their conflict algorithm from the table's DBFlow model adapter.
 * Writes notify the content resolver on the request URI, and query registers its cursor on that
 * same URI, so observers of a cursor learn of later writes.
 */
package com.vallezo.android.sdk.scribble.data.contentprovider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.ShapeDatabase;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class ShapeDatabaseContentProvider_Provider extends BaseContentProvider {

  /**
   * An unregistered URI matches UriMatcher.NO_MATCH, which no switch below handles.
   */
  private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  /**
   * Match codes that uriMatcher returns for the three paths registered in onCreate. Each switch
   * below maps one code to the table of the same name, so a new table needs a new distinct code
   * here, a path in onCreate and a case in every method.
   */
  private static final int noteModelCode = 0;

  private static final int shapeModelCode = 1;

  private static final int noteAccessHistoryCode = 2;

  @Override
  public final boolean onCreate() {
    String authority = "" + ShapeDatabaseContentProvider.AUTHORITY + "";
    uriMatcher.addURI(authority, "NoteModel", noteModelCode);
    uriMatcher.addURI(authority, "ShapeModel", shapeModelCode);
    uriMatcher.addURI(authority, "NoteAccessHistory", noteAccessHistoryCode);
    return super.onCreate();
  }

  /**
   * Names the database this provider serves by asking FlowManager for the name configured for
   * ShapeDatabase.
   */
  @Override
  public String getDatabaseName() {
    return FlowManager.getDatabaseName(ShapeDatabase.class);
  }

  /**
   * Reports a directory MIME type for each matched table, for example
   * vnd.android.cursor.dir/NoteModel for noteModelCode; an unmatched URI throws
   * IllegalArgumentException.
   */
  @Override
  public String getType(Uri uri) {
    String type;
    switch (uriMatcher.match(uri)) {
      case noteModelCode:
        type = "vnd.android.cursor.dir/NoteModel";
        break;
      case shapeModelCode:
        type = "vnd.android.cursor.dir/ShapeModel";
        break;
      case noteAccessHistoryCode:
        type = "vnd.android.cursor.dir/NoteAccessHistory";
        break;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
    return type;
  }

  /**
   * Runs a plain table query with no group-by or having clause; projection, selection, its
   * arguments and sort order are passed to SQLite as given.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    Cursor cursor = null;
    // An unmatched URI hits no case, so cursor stays null, the notification step below is skipped
    // and query returns null.
    switch (uriMatcher.match(uri)) {
      case noteModelCode:
        cursor = FlowManager.getDatabase(ShapeDatabase.class)
            .getWritableDatabase().query("NoteModel", projection, selection, selectionArgs, null, null, sortOrder);
        break;
      case shapeModelCode:
        cursor = FlowManager.getDatabase(ShapeDatabase.class)
            .getWritableDatabase().query("ShapeModel", projection, selection, selectionArgs, null, null, sortOrder);
        break;
      case noteAccessHistoryCode:
        cursor = FlowManager.getDatabase(ShapeDatabase.class)
            .getWritableDatabase().query("NoteAccessHistory", projection, selection, selectionArgs, null, null, sortOrder);
        break;
    }

    // Ties the cursor to the request URI, so the notifyChange calls that insert, update and delete
    // make on that same URI reach observers of this cursor.
    if(cursor != null) {
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
    }
    return cursor;
  }

  /**
   * Inserts one row and returns the request URI with the new row id appended; for example, an
   * insert on .../NoteModel that gets id 7 returns .../NoteModel/7.
   */
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    long id = 0;
    switch (uriMatcher.match(uri)) {
      case noteModelCode: {
        // The table's model adapter supplies its insert conflict action, which ConflictAction
        // turns into the SQLiteDatabase conflict constant, so rows inserted here resolve conflicts
        // the same way the model does.
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "NoteModel"));

        id = FlowManager
            .getDatabase(ShapeDatabase.class).getWritableDatabase()
            .insertWithOnConflict("NoteModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
        // insertWithOnConflict returns -1 when no row was inserted; the change is notified and
        // that id is appended to the URI all the same.
        getContext().getContentResolver().notifyChange(uri, null);

        return ContentUris.withAppendedId(uri, id);
      }
      case shapeModelCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "ShapeModel"));

        id = FlowManager
            .getDatabase(ShapeDatabase.class).getWritableDatabase()
            .insertWithOnConflict("ShapeModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
        getContext().getContentResolver().notifyChange(uri, null);

        return ContentUris.withAppendedId(uri, id);
      }
      case noteAccessHistoryCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "NoteAccessHistory"));

        id = FlowManager
            .getDatabase(ShapeDatabase.class).getWritableDatabase()
            .insertWithOnConflict("NoteAccessHistory", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
        getContext().getContentResolver().notifyChange(uri, null);

        return ContentUris.withAppendedId(uri, id);
      }
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  /**
   * Inserts the one ContentValues it receives, with the same conflict handling as insert, and
   * returns 1 when SQLite gave a positive row id, otherwise 0. A failed insert gives -1, so it
   * counts as 0, yet the change is still notified.
   */
  @Override
  protected int bulkInsert(Uri uri, ContentValues values) {
    long id = 0;
    switch (uriMatcher.match(uri)) {
      case noteModelCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "NoteModel"));


        id = FlowManager
            .getDatabase(ShapeDatabase.class).getWritableDatabase()
            .insertWithOnConflict("NoteModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
        getContext().getContentResolver().notifyChange(uri, null);

        return id > 0 ? 1 : 0;
      }
      case shapeModelCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "ShapeModel"));


        id = FlowManager
            .getDatabase(ShapeDatabase.class).getWritableDatabase()
            .insertWithOnConflict("ShapeModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
        getContext().getContentResolver().notifyChange(uri, null);

        return id > 0 ? 1 : 0;
      }
      case noteAccessHistoryCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "NoteAccessHistory"));


        id = FlowManager
            .getDatabase(ShapeDatabase.class).getWritableDatabase()
            .insertWithOnConflict("NoteAccessHistory", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getInsertOnConflictAction()));
        getContext().getContentResolver().notifyChange(uri, null);

        return id > 0 ? 1 : 0;
      }
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  /**
   * Deletes the rows of the matched table that fit selection and selectionArgs, and returns how
   * many were removed; a null selection removes every row.
   */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    long count = 0;
    switch (uriMatcher.match(uri)) {
      case noteModelCode: {
        count = FlowManager
            .getDatabase(ShapeDatabase.class)
            .getWritableDatabase().delete("NoteModel", selection, selectionArgs);
        break;
      }
      case shapeModelCode: {
        count = FlowManager
            .getDatabase(ShapeDatabase.class)
            .getWritableDatabase().delete("ShapeModel", selection, selectionArgs);
        break;
      }
      case noteAccessHistoryCode: {
        count = FlowManager
            .getDatabase(ShapeDatabase.class)
            .getWritableDatabase().delete("NoteAccessHistory", selection, selectionArgs);
        break;
      }
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
    // Observers are notified only when at least one row went away, while insert notifies every
    // time.
    if (count > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return (int) count;
  }

  /**
   * Updates the rows that fit the selection, using the adapter's update conflict action, and
   * returns the number of rows changed.
   */
  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    long count = 0;
    switch (uriMatcher.match(uri)) {
      case noteModelCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "NoteModel"));

        count = FlowManager
            .getDatabase(ShapeDatabase.class)
            .getWritableDatabase()
            .updateWithOnConflict("NoteModel", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getUpdateOnConflictAction()));
        break;
      }
      case shapeModelCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "ShapeModel"));

        count = FlowManager
            .getDatabase(ShapeDatabase.class)
            .getWritableDatabase()
            .updateWithOnConflict("ShapeModel", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getUpdateOnConflictAction()));
        break;
      }
      case noteAccessHistoryCode: {
        ModelAdapter adapter = FlowManager
                .getModelAdapter(FlowManager
                    .getTableClassForName(ShapeDatabase.class, "NoteAccessHistory"));

        count = FlowManager
            .getDatabase(ShapeDatabase.class)
            .getWritableDatabase()
            .updateWithOnConflict("NoteAccessHistory", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(adapter.getUpdateOnConflictAction()));
        break;
      }
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
    // As in delete, a count of zero sends no notification.
    if (count > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return (int) count;
  }
}

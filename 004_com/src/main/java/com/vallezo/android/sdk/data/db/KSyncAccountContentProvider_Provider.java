/*
 * Serves the OnyxAccountModel and IMAccountModel tables of AccountDatabase through a content
 * provider. onCreate registers one path per table in the UriMatcher. Each other method matches the
 * incoming URI to a code, runs the SQLiteDatabase call for that table, and notifies observers of
 * the same URI. Only the bare table path matches. Any other URI, such as one with a row id
 * appended, gives NO_MATCH: getType and the write methods then throw IllegalArgumentException, and
 * query returns null.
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

public final class KSyncAccountContentProvider_Provider extends BaseContentProvider {
  /**
   * Matches:  /OnyxAccountModel/
   */
  private static final int ONYX_ACCOUNT_MATCH_CODE = 0;

  /**
   * Matches:  /IMAccountModel/
   */
  private static final int IM_ACCOUNT_MATCH_CODE = 1;

  /**
   * NO_MATCH is the root code, so match returns -1 for any URI not added in onCreate. The matcher
   * is filled once in onCreate and only read afterwards.
   */
  private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  @Override
  public final boolean onCreate() {
    // Clients must build their URIs with this same authority, or neither path will ever match.
    String authority = "" + KSyncAccountContentProvider.AUTHORITY + "";
    uriMatcher.addURI(authority, "OnyxAccountModel", ONYX_ACCOUNT_MATCH_CODE);
    uriMatcher.addURI(authority, "IMAccountModel", IM_ACCOUNT_MATCH_CODE);
    return super.onCreate();
  }

  @Override
  public final String getDatabaseName() {
    // Both tables live in this single DBFlow database, so every method below opens
    // AccountDatabase.
    return FlowManager.getDatabaseName(AccountDatabase.class);
  }

  @Override
  public final String getType(Uri uri) {
      String type = null;
switch (uriMatcher.match(uri)) {
      case ONYX_ACCOUNT_MATCH_CODE: {
      // Both types use the dir prefix, which marks each URI as a set of rows and not a single
      // item.
      type = "vnd.android.cursor.dir/OnyxAccountModel";
      }
      break;

      case IM_ACCOUNT_MATCH_CODE: {
      type = "vnd.android.cursor.dir/IMAccountModel";
      }
      break;

      default:
      throw new IllegalArgumentException("Unknown URI" + uri);
  }
  return type;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
        // Stays null when no case matches, so an unknown URI gives a null cursor here instead of
        // an exception.
        Cursor cursor = null;
switch (uriMatcher.match(uri)) {

        // A plain table query with no GROUP BY or HAVING; projection, selection, its arguments and
        // the sort order are passed from the caller without change. The writable handle is also
        // used for reads.
        case ONYX_ACCOUNT_MATCH_CODE:        cursor = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().query("OnyxAccountModel", projection, selection, selectionArgs,
        null, null, sortOrder);
        break;

        case IM_ACCOUNT_MATCH_CODE:        cursor = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().query("IMAccountModel", projection, selection, selectionArgs,
        null, null, sortOrder);
        break;

        default: break;
        }

        if (cursor != null) {
        // Ties the cursor to the request URI, so a notifyChange on that URI from the write methods
        // below tells its observers that the data changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        } return cursor;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
      long id = -1;
      Uri returnUri = null;
      switch (uriMatcher.match(uri)) {

          case ONYX_ACCOUNT_MATCH_CODE:
          {
              // The conflict rule comes from the table's DBFlow ModelAdapter and is turned into
              // the matching SQLiteDatabase CONFLICT_ constant, so rows inserted here follow the
              // same rule as rows saved through the model.
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "OnyxAccountModel"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("OnyxAccountModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
              // Observers are notified even when the insert fails and returns -1.
              getContext().getContentResolver().notifyChange(uri, null);
              // Appends the returned row id to the request URI: id 42 gives
              // .../OnyxAccountModel/42, and a failed or ignored insert gives a URI that ends in
              // -1.
              returnUri = ContentUris.withAppendedId(uri, id);
          } break;

          case IM_ACCOUNT_MATCH_CODE:
          {
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "IMAccountModel"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("IMAccountModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
              getContext().getContentResolver().notifyChange(uri, null);
              returnUri = ContentUris.withAppendedId(uri, id);
          } break;
          default:
          throw new IllegalArgumentException("Unknown URI" + uri);
      } return returnUri;
  }

  @Override
  protected final int bulkInsert(Uri uri, ContentValues values) {
      long id = 0;
      int rows = 0;
      switch (uriMatcher.match(uri)) {

          case ONYX_ACCOUNT_MATCH_CODE:
          {
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "OnyxAccountModel"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("OnyxAccountModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
              getContext().getContentResolver().notifyChange(uri, null);
              // SQLiteDatabase returns -1 on an error or an ignored conflict, so a positive id
              // counts as 1 row and anything else as 0.
              rows = id > 0 ? 1 : 0;
          } break;

          case IM_ACCOUNT_MATCH_CODE:
          {
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "IMAccountModel"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("IMAccountModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
              getContext().getContentResolver().notifyChange(uri, null);
              rows = id > 0 ? 1 : 0;
          } break;
          default:
          throw new IllegalArgumentException("Unknown URI" + uri);
      } return rows;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
        long rowCount = 0;
        switch (uriMatcher.match(uri)) {
        case ONYX_ACCOUNT_MATCH_CODE:
        {
          // The selection and its arguments go straight to SQLite, and a null selection deletes
          // every row of the table.
          rowCount = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          delete("OnyxAccountModel", selection, selectionArgs);
          // Observers are notified only when at least one row was removed. Insert, by contrast,
          // always notifies.
          if (rowCount > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        } break;
        }

        case IM_ACCOUNT_MATCH_CODE:
        {
          rowCount = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          delete("IMAccountModel", selection, selectionArgs);
          if (rowCount > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        } break;
        }

        default:
          throw new IllegalArgumentException("Unknown URI" + uri);
        } return (int) rowCount;
  }


  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
        long rowsUpdated = 0;
        switch (uriMatcher.match(uri)) {
        case ONYX_ACCOUNT_MATCH_CODE:
        {
          // Uses the adapter's update conflict rule, which can differ from the insert rule used
          // above.
          ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "OnyxAccountModel"));
          rowsUpdated = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          updateWithOnConflict("OnyxAccountModel", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getUpdateOnConflictAction()));
          // A zero count, where no row matched the selection, sends no change notification.
          if(rowsUpdated > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
          } break;
        }

        case IM_ACCOUNT_MATCH_CODE:
        {
          ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "IMAccountModel"));
          rowsUpdated = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          updateWithOnConflict("IMAccountModel", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getUpdateOnConflictAction()));
          if(rowsUpdated > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
          } break;
        }

        default:
          throw new IllegalArgumentException("Unknown URI" + uri);
        } return (int) rowsUpdated;
    }
  }

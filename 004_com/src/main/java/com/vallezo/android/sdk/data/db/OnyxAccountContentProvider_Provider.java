/*
 * Serves the EduAccount and OnyxAccountModel tables of AccountDatabase through a content provider,
 * using the same matcher and dispatch pattern as KSyncAccountContentProvider_Provider.
 * OnyxAccountModel is therefore reachable under two authorities. A write through one provider
 * notifies only that provider's URI, so cursors opened through the other are not told. Only the
 * two bare table paths match. Other URIs make query return null and make every other method throw
 * IllegalArgumentException.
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

public final class OnyxAccountContentProvider_Provider extends BaseContentProvider {
  /**
   * Matches:  /EduAccount/
   */
  private static final int EDU_ACCOUNT_MATCH_CODE = 0;

  /**
   * Matches:  /OnyxAccountModel/
   */
  private static final int ONYX_ACCOUNT_MATCH_CODE = 1;

  /**
   * match returns NO_MATCH (-1) for any path not added in onCreate. The matcher is filled there
   * and then only read.
   */
  private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  @Override
  public final boolean onCreate() {
    // Must be the authority that clients put in their URIs; a URI with any other authority matches
    // neither table.
    String authority = "" + OnyxAccountContentProvider.AUTHORITY + "";
    uriMatcher.addURI(authority, "EduAccount", EDU_ACCOUNT_MATCH_CODE);
    uriMatcher.addURI(authority, "OnyxAccountModel", ONYX_ACCOUNT_MATCH_CODE);
    return super.onCreate();
  }

  @Override
  public final String getDatabaseName() {
    // Both tables served here come from the single AccountDatabase.
    return FlowManager.getDatabaseName(AccountDatabase.class);
  }

  @Override
  public final String getType(Uri uri) {
      String type = null;
switch (uriMatcher.match(uri)) {
      case EDU_ACCOUNT_MATCH_CODE: {
      // Both types are dir types, so each URI stands for a set of rows and not a single row.
      type = "vnd.android.cursor.dir/EduAccount";
      }
      break;

      case ONYX_ACCOUNT_MATCH_CODE: {
      type = "vnd.android.cursor.dir/OnyxAccountModel";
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
        // With no matching case the cursor stays null and is returned as null; nothing is thrown.
        Cursor cursor = null;
switch (uriMatcher.match(uri)) {

        // Projection, selection, arguments and sort order are passed through without change, with
        // no grouping. Reads use the writable database handle.
        case EDU_ACCOUNT_MATCH_CODE:        cursor = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().query("EduAccount", projection, selection, selectionArgs,
        null, null, sortOrder);
        break;

        case ONYX_ACCOUNT_MATCH_CODE:        cursor = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().query("OnyxAccountModel", projection, selection, selectionArgs,
        null, null, sortOrder);
        break;

        default: break;
        }

        if (cursor != null) {
        // Lets the change notifications sent by the write methods for this URI reach observers of
        // the cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        } return cursor;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
      long id = -1;
      Uri returnUri = null;
      switch (uriMatcher.match(uri)) {

          case EDU_ACCOUNT_MATCH_CODE:
          {
              // The table's conflict rule comes from its ModelAdapter and is turned into the
              // SQLiteDatabase CONFLICT_ constant, so rows inserted here follow the same rule as
              // DBFlow model saves.
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "EduAccount"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("EduAccount", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
              // Notifies even when insertWithOnConflict returned -1.
              getContext().getContentResolver().notifyChange(uri, null);
              // For example, id 7 turns .../EduAccount into .../EduAccount/7, while a failed
              // insert gives a URI ending in -1.
              returnUri = ContentUris.withAppendedId(uri, id);
          } break;

          case ONYX_ACCOUNT_MATCH_CODE:
          {
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "OnyxAccountModel"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("OnyxAccountModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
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

          case EDU_ACCOUNT_MATCH_CODE:
          {
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "EduAccount"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("EduAccount", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
              getContext().getContentResolver().notifyChange(uri, null);
              // Any id of 0 or below, including the -1 that SQLite returns for an error or an
              // ignored conflict, counts as 0 rows.
              rows = id > 0 ? 1 : 0;
          } break;

          case ONYX_ACCOUNT_MATCH_CODE:
          {
              ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "OnyxAccountModel"));
              id = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
              insertWithOnConflict("OnyxAccountModel", null, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getInsertOnConflictAction()));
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
        case EDU_ACCOUNT_MATCH_CODE:
        {
          // A null selection removes all rows of the table, and selectionArgs fill the ?
          // placeholders in the selection.
          rowCount = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          delete("EduAccount", selection, selectionArgs);
          // Sends a notification only when at least one row was deleted.
          if (rowCount > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        } break;
        }

        case ONYX_ACCOUNT_MATCH_CODE:
        {
          rowCount = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          delete("OnyxAccountModel", selection, selectionArgs);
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
        case EDU_ACCOUNT_MATCH_CODE:
        {
          // Uses the update conflict rule of the adapter, which is kept apart from its insert
          // rule.
          ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "EduAccount"));
          rowsUpdated = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          updateWithOnConflict("EduAccount", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getUpdateOnConflictAction()));
          // An update that matches no rows sends no change notification.
          if(rowsUpdated > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
          } break;
        }

        case ONYX_ACCOUNT_MATCH_CODE:
        {
          ModelAdapter existingAdapter = FlowManager.getModelAdapter(FlowManager.getTableClassForName(com.vallezo.android.sdk.data.db.AccountDatabase.class, "OnyxAccountModel"));
          rowsUpdated = FlowManager.getDatabase(com.vallezo.android.sdk.data.db.AccountDatabase.class).getWritableDatabase().
          updateWithOnConflict("OnyxAccountModel", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(existingAdapter.getUpdateOnConflictAction()));
          if(rowsUpdated > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
          } break;
        }

        default:
          throw new IllegalArgumentException("Unknown URI" + uri);
        } return (int) rowsUpdated;
    }
  }

/*
 * Maps Thumbnail objects to and from rows of the Thumbnail SQLite table for DBFlow. Insert
 * binding, through ContentValues or a statement, covers every column but id so the database's
 * AUTOINCREMENT supplies the key. The full binding prepends id and delegates the other seven
 * columns with a one-slot offset. Cursor loading reverses the mapping by column name. Two
 * converters take part: ThumbKindConverter turns the thumbnail kind into a TEXT value and back,
 * and a registry-supplied DateConverter does the same for the creation and update times stored as
 * INTEGER.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ThumbKindConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class Thumbnail_Adapter
    extends ModelAdapter<Thumbnail> {
  
  /**
   * Built directly rather than looked up in the holder, and used for both writing and reading the
   * thumbnailKind column, so the stored text must be something its getModelValue can read back.
   */
  private final ThumbKindConverter global_typeConverterThumbKindConverter = new ThumbKindConverter();
  private final DateConverter global_typeConverterDateConverter;

  public Thumbnail_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires that the holder registered a DateConverter for Date; any other converter
    // type makes construction throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Thumbnail> getModelClass() {
    return Thumbnail.class;
  }

  @Override
  public final String getTableName() {
    return "`Thumbnail`";
  }

  @Override
  public final void updateAutoIncrement(Thumbnail model, Number id) {
    // Stores the key the database generated after an insert, converting the incoming Number to
    // long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Thumbnail model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Thumbnail_Table.getAllColumnProperties();
  }

  /**
   * The model's image path is stored in the column named _data, so the field and column names
   * differ; every null field, including a null kind or Date, becomes an explicit SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Thumbnail model) {
    if (model.getImageDataPath() != null) {
      values.put(Thumbnail_Table._data.getCursorKey(), model.getImageDataPath());
    } else {
      values.putNull(Thumbnail_Table._data.getCursorKey());
    }
    if (model.getOriginContentPath() != null) {
      values.put(Thumbnail_Table.originContentPath.getCursorKey(), model.getOriginContentPath());
    } else {
      values.putNull(Thumbnail_Table.originContentPath.getCursorKey());
    }
    // The converter runs only for a non-null kind; a null kind goes straight to putNull.
    String refthumbnailKind = model.getThumbnailKind() != null ? global_typeConverterThumbKindConverter.getDBValue(model.getThumbnailKind()) : null;
    if (refthumbnailKind != null) {
      values.put(Thumbnail_Table.thumbnailKind.getCursorKey(),refthumbnailKind);
    } else {
      values.putNull(Thumbnail_Table.thumbnailKind.getCursorKey());
    }
    if (model.getGuid() != null) {
      values.put(Thumbnail_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(Thumbnail_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(Thumbnail_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(Thumbnail_Table.idString.getCursorKey());
    }
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      values.put(Thumbnail_Table.createdAt.getCursorKey(),refcreatedAt);
    } else {
      values.putNull(Thumbnail_Table.createdAt.getCursorKey());
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      values.put(Thumbnail_Table.updatedAt.getCursorKey(),refupdatedAt);
    } else {
      values.putNull(Thumbnail_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Thumbnail model) {
    // Adds id to the seven insert columns so the ContentValues hold the complete row, key
    // included.
    values.put(Thumbnail_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Slots are 1-based plus start. Start 0 fills slots 1 to 7 of the seven-placeholder insert query
   * in the order _data, originContentPath, thumbnailKind, guid, idString, createdAt, updatedAt.
   * Start 1 fills slots 2 to 8 of the compiled query. Changing the bind order without changing
   * both query strings would put values in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Thumbnail model, int start) {
    if (model.getImageDataPath() != null) {
      statement.bindString(1 + start, model.getImageDataPath());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getOriginContentPath() != null) {
      statement.bindString(2 + start, model.getOriginContentPath());
    } else {
      statement.bindNull(2 + start);
    }
    String refthumbnailKind = model.getThumbnailKind() != null ? global_typeConverterThumbKindConverter.getDBValue(model.getThumbnailKind()) : null;
    if (refthumbnailKind != null) {
      statement.bindString(3 + start, refthumbnailKind);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getGuid() != null) {
      statement.bindString(4 + start, model.getGuid());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(5 + start, model.getIdString());
    } else {
      statement.bindNull(5 + start);
    }
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      statement.bindLong(6 + start, refcreatedAt);
    } else {
      statement.bindNull(6 + start);
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      statement.bindLong(7 + start, refupdatedAt);
    } else {
      statement.bindNull(7 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Thumbnail model) {
    // id takes slot 1, and the remaining fields shift by one to match the compiled query, whose
    // first listed column is id.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Thumbnail`(`_data`,`originContentPath`,`thumbnailKind`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Thumbnail`(`id`,`_data`,`originContentPath`,`thumbnailKind`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id sits fourth in the table definition but first in the compiled insert; the inserts name
    // their columns, so physical column order does not matter.
    return "CREATE TABLE IF NOT EXISTS `Thumbnail`(`_data` TEXT,`originContentPath` TEXT,`thumbnailKind` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Thumbnail model) {
    // A column missing from the cursor (index -1) or holding NULL clears the field to null, or id
    // to 0, so a reused model never keeps values from an earlier row.
    int index__data = cursor.getColumnIndex("_data");
    if (index__data != -1 && !cursor.isNull(index__data)) {
      model.setImageDataPath(cursor.getString(index__data));
    } else {
      model.setImageDataPath(null);
    }
    int index_originContentPath = cursor.getColumnIndex("originContentPath");
    if (index_originContentPath != -1 && !cursor.isNull(index_originContentPath)) {
      model.setOriginContentPath(cursor.getString(index_originContentPath));
    } else {
      model.setOriginContentPath(null);
    }
    // The stored text is turned back into a kind by the same converter used on write; a NULL
    // column skips the converter and leaves the kind null.
    int index_thumbnailKind = cursor.getColumnIndex("thumbnailKind");
    if (index_thumbnailKind != -1 && !cursor.isNull(index_thumbnailKind)) {
      model.setThumbnailKind(global_typeConverterThumbKindConverter.getModelValue(cursor.getString(index_thumbnailKind)));
    } else {
      model.setThumbnailKind(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_guid = cursor.getColumnIndex("guid");
    if (index_guid != -1 && !cursor.isNull(index_guid)) {
      model.setGuid(cursor.getString(index_guid));
    } else {
      model.setGuid(null);
    }
    int index_idString = cursor.getColumnIndex("idString");
    if (index_idString != -1 && !cursor.isNull(index_idString)) {
      model.setIdString(cursor.getString(index_idString));
    } else {
      model.setIdString(null);
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(Thumbnail model, DatabaseWrapper wrapper) {
    // Non-positive ids, including the 0 loaded for a missing id, return false with no database
    // query. A positive id such as 12 counts rows where id = 12 and returns true when the count
    // exceeds zero.
    return model.getId() > 0 && new Select(Method.count()).from(Thumbnail.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Thumbnail model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The condition compares id only, so two thumbnails with equal paths but different ids are
    // treated as distinct rows.
    clause.and(Thumbnail_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Thumbnail newInstance() {
    return new Thumbnail();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return Thumbnail_Table.getProperty(columnName);
  }
}

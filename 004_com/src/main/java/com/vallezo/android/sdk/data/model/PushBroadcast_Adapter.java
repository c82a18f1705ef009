/*
 * Maps PushBroadcast objects to and from rows of the `PushBroadcast` SQLite table for DBFlow.
 * Writes go through either ContentValues or positional statement binding. Both paths store the two
 * dates as longs through the shared date converter and the read flag as 1 or 0, and loadFromCursor
 * reverses these conversions. Plain inserts leave out the auto-increment `id` so the database
 * assigns it, and updateAutoIncrement stores that key back into the model. The full-row variants
 * write `id` first. Existence checks and primary-key clauses match on `id` alone.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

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

public final class PushBroadcast_Adapter extends ModelAdapter<PushBroadcast> {

  /**
   * Fetched once from the holder and used for createdAt and updatedAt in both directions; the cast
   * throws at construction if the holder registered some other converter type for Date.
   */
  private final DateConverter dateConverter;

  public PushBroadcast_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<PushBroadcast> getModelClass() {
    return PushBroadcast.class;
  }

  @Override
  public final String getTableName() {
    return "`PushBroadcast`";
  }

  @Override
  public final void updateAutoIncrement(PushBroadcast model, Number id) {
    // Narrows whatever Number the insert returned to a long, so a generated key beyond the long
    // range would be truncated.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(PushBroadcast model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return PushBroadcast_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PushBroadcast model) {
    if (model.title != null) {
      values.put(PushBroadcast_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(PushBroadcast_Table.title.getCursorKey());
    }
    if (model.content != null) {
      values.put(PushBroadcast_Table.content.getCursorKey(), model.content);
    } else {
      values.putNull(PushBroadcast_Table.content.getCursorKey());
    }
    if (model.action != null) {
      values.put(PushBroadcast_Table.action.getCursorKey(), model.action);
    } else {
      values.putNull(PushBroadcast_Table.action.getCursorKey());
    }
    if (model.type != null) {
      values.put(PushBroadcast_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(PushBroadcast_Table.type.getCursorKey());
    }
    if (model.url != null) {
      values.put(PushBroadcast_Table.url.getCursorKey(), model.url);
    } else {
      values.putNull(PushBroadcast_Table.url.getCursorKey());
    }
    // The read flag becomes 1 or 0; loadFromCursor reads back only 1 as true.
    values.put(PushBroadcast_Table.isReaded.getCursorKey(), model.isReaded ? 1 : 0);
    if (model.getGuid() != null) {
      values.put(PushBroadcast_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(PushBroadcast_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(PushBroadcast_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(PushBroadcast_Table.idString.getCursorKey());
    }
    // The converter is only called for a non-null date, so a missing date is stored as NULL rather
    // than converted.
    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      values.put(PushBroadcast_Table.createdAt.getCursorKey(), refcreatedAt);
    } else {
      values.putNull(PushBroadcast_Table.createdAt.getCursorKey());
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      values.put(PushBroadcast_Table.updatedAt.getCursorKey(), refupdatedAt);
    } else {
      values.putNull(PushBroadcast_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, PushBroadcast model) {
    // The key goes in first, then the insert columns, giving a full row for writes that must carry
    // the existing id.
    values.put(PushBroadcast_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushBroadcast model, int start) {
    // Positions are start plus a fixed slot in the column order of getInsertStatementQuery. With
    // start 0 title binds at 1 and updatedAt at 10; with start 1, as bindToStatement passes, they
    // land at 2 and 11.
    if (model.title != null) {
      statement.bindString(1 + start, model.title);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.content != null) {
      statement.bindString(2 + start, model.content);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.action != null) {
      statement.bindString(3 + start, model.action);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.type != null) {
      statement.bindString(4 + start, model.type);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.url != null) {
      statement.bindString(5 + start, model.url);
    } else {
      statement.bindNull(5 + start);
    }
    // Bound as a long 1 or 0, matching the ContentValues path so both write paths store the same
    // value.
    statement.bindLong(6 + start, model.isReaded ? 1 : 0);
    if (model.getGuid() != null) {
      statement.bindString(7 + start, model.getGuid());
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(8 + start, model.getIdString());
    } else {
      statement.bindNull(8 + start);
    }
    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      statement.bindLong(9 + start, refcreatedAt);
    } else {
      statement.bindNull(9 + start);
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      statement.bindLong(10 + start, refupdatedAt);
    } else {
      statement.bindNull(10 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PushBroadcast model) {
    // The id takes slot 1, and the offset of 1 shifts the other ten values to slots 2 through 11,
    // matching the eleven placeholders of getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Column order here must match the slot numbers in bindToInsertStatement; reordering either
    // one alone puts values in the wrong columns.
    return "INSERT INTO `PushBroadcast`(`title`,`content`,`action`,`type`,`url`,`isReaded`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushBroadcast`(`id`,`title`,`content`,`action`,`type`,`url`,`isReaded`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The `id` column sits mid-table here, which does not matter to the inserts because they name
    // their columns explicitly.
    return "CREATE TABLE IF NOT EXISTS `PushBroadcast`(`title` TEXT,`content` TEXT,`action` TEXT,`type` TEXT,`url` TEXT,`isReaded` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PushBroadcast model) {
    // Each column is found by name, so cursor column order is irrelevant. A column that is absent
    // (-1) or NULL resets the field to null, false or 0, so a reused model does not keep stale
    // values.
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_content = cursor.getColumnIndex("content");
    if (index_content != -1 && !cursor.isNull(index_content)) {
      model.content = cursor.getString(index_content);
    } else {
      model.content = null;
    }
    int index_action = cursor.getColumnIndex("action");
    if (index_action != -1 && !cursor.isNull(index_action)) {
      model.action = cursor.getString(index_action);
    } else {
      model.action = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getString(index_type);
    } else {
      model.type = null;
    }
    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }
    int index_isReaded = cursor.getColumnIndex("isReaded");
    if (index_isReaded != -1 && !cursor.isNull(index_isReaded)) {
      // Any stored value other than 1, for example 2, reads back as false.
      model.isReaded = cursor.getInt(index_isReaded) == 1;
    } else {
      model.isReaded = false;
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // A missing key becomes 0, which exists() treats as not stored without querying.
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
      // The stored long goes back through the same converter that produced it on write.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(PushBroadcast model, DatabaseWrapper wrapper) {
    // The `&&` short-circuits, so an id of 0 or below returns false with no query. Otherwise a
    // COUNT over rows matching the primary clause must be above zero.
    return (model.getId() > 0
    && new Select(Method.count())
    .from(PushBroadcast.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PushBroadcast model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only the id identifies a row, so two models with the same id address the same record
    // regardless of their other fields.
    clause.and(PushBroadcast_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final PushBroadcast newInstance() {
    return new PushBroadcast();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Column lookup by name is delegated to the generated table class, so names must match its
    // properties.
    return PushBroadcast_Table.getProperty(columnName);
  }
}

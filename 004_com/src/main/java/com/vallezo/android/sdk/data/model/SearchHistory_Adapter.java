/*
 * Maps SearchHistory objects to and from rows of the SearchHistory SQLite table through DBFlow's
 * ModelAdapter contract. Writes go through either ContentValues or a prepared statement. The
 * insert variants leave out id so the AUTOINCREMENT column assigns it, and updateAutoIncrement
 * then stores that key back on the model. The full variants put id first and reuse the insert
 * binding shifted by one slot. Reads fill a model from a cursor by column name, existence checks
 * and key conditions match on id alone, and both Date fields pass through one shared DateConverter
 * in each direction.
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

public final class SearchHistory_Adapter
    extends ModelAdapter<SearchHistory> {
  
  /**
   * Shared by the write and read paths, so a Date stored as a Long here is turned back into a Date
   * by the same converter when loaded.
   */
  private final DateConverter global_typeConverterDateConverter;

  public SearchHistory_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's registry returns a general converter for Date; the cast requires that a
    // DateConverter is what it registered for that class, or construction throws
    // ClassCastException.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<SearchHistory> getModelClass() {
    return SearchHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchHistory`";
  }

  @Override
  public final void updateAutoIncrement(SearchHistory model, Number id) {
    // Copies the database-assigned key onto the model, narrowing whatever Number type arrives to
    // the long id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(SearchHistory model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return SearchHistory_Table.getAllColumnProperties();
  }

  /**
   * Binds all columns except id, so a plain insert leaves the key to AUTOINCREMENT; each null
   * field, including a null Date, is written as an explicit SQL NULL rather than omitted.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SearchHistory model) {
    if (model.getContent() != null) {
      values.put(SearchHistory_Table.content.getCursorKey(), model.getContent());
    } else {
      values.putNull(SearchHistory_Table.content.getCursorKey());
    }
    if (model.getGuid() != null) {
      values.put(SearchHistory_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(SearchHistory_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(SearchHistory_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(SearchHistory_Table.idString.getCursorKey());
    }
    // A null Date is never handed to the converter; it stays null and takes the putNull branch.
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      values.put(SearchHistory_Table.createdAt.getCursorKey(),refcreatedAt);
    } else {
      values.putNull(SearchHistory_Table.createdAt.getCursorKey());
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      values.put(SearchHistory_Table.updatedAt.getCursorKey(),refupdatedAt);
    } else {
      values.putNull(SearchHistory_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, SearchHistory model) {
    // Puts id alongside the five insert columns so the values describe the whole row, key
    // included.
    values.put(SearchHistory_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Placeholders are 1-based and offset by start. With start 0 the fields fill slots 1 to 5 of the
   * insert query (content, guid, idString, createdAt, updatedAt), and with start 1 they fill slots
   * 2 to 6 of the compiled query. Bind order must stay in step with the column order of those
   * query strings.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHistory model,
      int start) {
    if (model.getContent() != null) {
      statement.bindString(1 + start, model.getContent());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getGuid() != null) {
      statement.bindString(2 + start, model.getGuid());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(3 + start, model.getIdString());
    } else {
      statement.bindNull(3 + start);
    }
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      statement.bindLong(4 + start, refcreatedAt);
    } else {
      statement.bindNull(4 + start);
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      statement.bindLong(5 + start, refupdatedAt);
    } else {
      statement.bindNull(5 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchHistory model) {
    // Slot 1 takes id, so the rest are bound with start 1 to line up with the six-column compiled
    // query, where id is listed first.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SearchHistory`(`content`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchHistory`(`id`,`content`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The column order here differs from the insert strings, which does no harm because both
    // inserts name their columns explicitly.
    return "CREATE TABLE IF NOT EXISTS `SearchHistory`(`content` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchHistory model) {
    // Each column is found by name. A missing column (index -1) or an SQL NULL sets the field to
    // null, or id to 0, so values left on a reused model are always overwritten.
    int index_content = cursor.getColumnIndex("content");
    if (index_content != -1 && !cursor.isNull(index_content)) {
      model.setContent(cursor.getString(index_content));
    } else {
      model.setContent(null);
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
  public final boolean exists(SearchHistory model, DatabaseWrapper wrapper) {
    // An id of 0 or below, such as the 0 set when a row has no id, returns false without a query.
    // Otherwise it counts matching rows: id 7 runs a count where id = 7 and is true when that
    // count is above zero.
    return model.getId() > 0 && new Select(Method.count()).from(SearchHistory.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchHistory model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Rows are matched by id alone; no other column takes part in the key condition.
    clause.and(SearchHistory_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final SearchHistory newInstance() {
    return new SearchHistory();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return SearchHistory_Table.getProperty(columnName);
  }
}

/*
 * Maps MetadataCollection objects to and from rows of the MetadataCollection SQLite table for the
 * DBFlow ModelAdapter base class. Writes go either through ContentValues or through positional
 * statement binding. Both paths use one column order and one null rule: a null string or date
 * becomes SQL NULL. Dates are stored as INTEGER through the Date converter taken from the
 * DatabaseHolder, and are turned back into Date when a cursor row is read. The id column is the
 * autoincrement key: insert paths leave it out so SQLite assigns it, the compiled path binds it
 * first, and exists() and the primary clause match on it.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class MetadataCollection_Adapter extends ModelAdapter<MetadataCollection> {
  /**
   * Fetched once in the constructor so every Date column, on write and on read, uses the converter
   * the holder registered for Date. The cast assumes that registration is a DateConverter and
   * throws ClassCastException otherwise.
   */
  private final DateConverter dateConverter;

  public MetadataCollection_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MetadataCollection> getModelClass() {
    return MetadataCollection.class;
  }

  @Override
  public final String getTableName() {
    return "`MetadataCollection`";
  }

  /**
   * Stores the key SQLite assigned back into the model as a long, so a later exists() or
   * primary-key match finds the new row.
   */
  @Override
  public final void updateAutoIncrement(MetadataCollection model, Number id) {
    model.setId(id.longValue());
  }

  /**
   * Returns the model's current key. A value of 0, which loadFromCursor sets when id is absent,
   * makes exists() answer false.
   */
  @Override
  public final Number getAutoIncrementingId(MetadataCollection model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MetadataCollection_Table.getAllColumnProperties();
  }

  /**
   * Fills every column except id, so an insert through ContentValues lets SQLite assign the
   * autoincrement key. A null field is written with putNull, so the column is explicitly set to
   * SQL NULL rather than left out of the map.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MetadataCollection model) {
    if (model.getDocumentUniqueId() != null) {
      values.put(MetadataCollection_Table.documentUniqueId.getCursorKey(), model.getDocumentUniqueId());
    } else {
      values.putNull(MetadataCollection_Table.documentUniqueId.getCursorKey());
    }

    if (model.getLibraryUniqueId() != null) {
      values.put(MetadataCollection_Table.libraryUniqueId.getCursorKey(), model.getLibraryUniqueId());
    } else {
      values.putNull(MetadataCollection_Table.libraryUniqueId.getCursorKey());
    }

    if (model.getGuid() != null) {
      values.put(MetadataCollection_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(MetadataCollection_Table.guid.getCursorKey());
    }

    if (model.getIdString() != null) {
      values.put(MetadataCollection_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(MetadataCollection_Table.idString.getCursorKey());
    }

    // The date is converted before the branch, and the converter result, not the model field,
    // decides between a value and NULL.
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      values.put(MetadataCollection_Table.createdAt.getCursorKey(), refCreatedAt);
    } else {
      values.putNull(MetadataCollection_Table.createdAt.getCursorKey());
    }

    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      values.put(MetadataCollection_Table.updatedAt.getCursorKey(), refUpdatedAt);
    } else {
      values.putNull(MetadataCollection_Table.updatedAt.getCursorKey());
    }
  }

  /**
   * Puts the key first, then the same six columns as bindToInsertValues, giving all seven table
   * columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, MetadataCollection model) {
    values.put(MetadataCollection_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the six non-key columns at positions start+1 through start+6, in the column order of
   * getInsertStatementQuery. With start 0 they fill that query's six placeholders; bindToStatement
   * passes start 1 so that position 1 stays free for id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MetadataCollection model,
      int start) {
    if (model.getDocumentUniqueId() != null) {
      statement.bindString(1 + start, model.getDocumentUniqueId());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getLibraryUniqueId() != null) {
      statement.bindString(2 + start, model.getLibraryUniqueId());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getGuid() != null) {
      statement.bindString(3 + start, model.getGuid());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getIdString() != null) {
      statement.bindString(4 + start, model.getIdString());
    } else {
      statement.bindNull(4 + start);
    }

    // A null date or a null converter result binds NULL at this position, so the positions after
    // it stay aligned.
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      statement.bindLong(5 + start, refCreatedAt);
    } else {
      statement.bindNull(5 + start);
    }

    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      statement.bindLong(6 + start, refUpdatedAt);
    } else {
      statement.bindNull(6 + start);
    }
  }

  /**
   * Example: id goes to placeholder 1, then start 1 shifts documentUniqueId to 2 and updatedAt to
   * 7, matching the seven placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, MetadataCollection model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The column list and its order must match the positions in bindToInsertStatement, so adding a
   * column means changing both.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MetadataCollection`(`documentUniqueId`,`libraryUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MetadataCollection`(`id`,`documentUniqueId`,`libraryUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op. The column order here differs from the insert
    // queries, which is harmless because those queries name their columns.
    return "CREATE TABLE IF NOT EXISTS `MetadataCollection`(`documentUniqueId` TEXT,`libraryUniqueId` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MetadataCollection model) {
    // Each column is looked up by name, so the cursor may hold columns in any order or only some
    // of them. A column that is missing (index -1) or NULL leaves the field null.
    int index_documentUniqueId = cursor.getColumnIndex("documentUniqueId");
    if (index_documentUniqueId != -1 && !cursor.isNull(index_documentUniqueId)) {
      model.setDocumentUniqueId(cursor.getString(index_documentUniqueId));
    } else {
      model.setDocumentUniqueId(null);
    }

    int index_libraryUniqueId = cursor.getColumnIndex("libraryUniqueId");
    if (index_libraryUniqueId != -1 && !cursor.isNull(index_libraryUniqueId)) {
      model.setLibraryUniqueId(cursor.getString(index_libraryUniqueId));
    } else {
      model.setLibraryUniqueId(null);
    }

    // A missing or NULL id becomes 0, which exists() treats as a row that is not stored.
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

    // The stored INTEGER is turned back into a Date through the same converter used on write.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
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

  /**
   * Returns false for an id of 0 or less without touching the database. Otherwise it runs SELECT
   * COUNT(*) filtered by the primary clause and reports whether any row matched.
   */
  @Override
  public final boolean exists(MetadataCollection model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && new Select(new IProperty[]{Method.count(new IProperty[0])})
    .from(MetadataCollection.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MetadataCollection model) {
    // Matches on id alone, so two models with the same id address the same row whatever their
    // other fields hold.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MetadataCollection_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final MetadataCollection newInstance() {
    return new MetadataCollection();
  }

  /**
   * Delegates the lookup of a column property by name to the table's property set.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return MetadataCollection_Table.getProperty(name);
  }
}

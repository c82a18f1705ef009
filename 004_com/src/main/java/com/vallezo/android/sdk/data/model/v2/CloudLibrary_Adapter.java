/*
 * Persists CloudLibrary objects in the CloudLibrary SQLite table using DBFlow's ModelAdapter
 * contract. Every column apart from the key and the two timestamps is plain TEXT, copied through
 * the model's getters and setters. The timestamps go through the Date converter looked up from the
 * holder. Writes use either named ContentValues or positional binds whose order must match the
 * insert query strings. Reads fill a model from a Cursor, and the auto-increment id is the only
 * key used to find a row again.
 */
package com.vallezo.android.sdk.data.model.v2;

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

public final class CloudLibrary_Adapter extends ModelAdapter<CloudLibrary> {
  /**
   * Shared converter for the createdAt and updatedAt columns.
   */
  private final DateConverter dateConverter;

  public CloudLibrary_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fails with a ClassCastException at construction if the holder's Date converter is not a
    // DateConverter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CloudLibrary> getModelClass() {
    return CloudLibrary.class;
  }

  @Override
  public final String getTableName() {
    return "`CloudLibrary`";
  }

  @Override
  public final void updateAutoIncrement(CloudLibrary model, Number id) {
    // Stores the key SQLite assigned; for example, an Integer 12 is saved as 12L.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudLibrary model) {
    // A value of 0 marks a model that was never inserted, as exists assumes.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  public final IProperty[] getAllColumnProperties() {
    return CloudLibrary_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudLibrary model) {
    // Covers every column except id, so inserts from these values leave the key to SQLite. Null
    // fields are written as explicit NULLs, so an update from these values clears the matching
    // stored columns instead of keeping old data.
    if (model.getName() != null) {
      values.put(CloudLibrary_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(CloudLibrary_Table.name.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(CloudLibrary_Table.description.getCursorKey(), model.getDescription());
    } else {
      values.putNull(CloudLibrary_Table.description.getCursorKey());
    }
    if (model.getQueryString() != null) {
      values.put(CloudLibrary_Table.queryString.getCursorKey(), model.getQueryString());
    } else {
      values.putNull(CloudLibrary_Table.queryString.getCursorKey());
    }
    if (model.getExtraAttributes() != null) {
      values.put(CloudLibrary_Table.extraAttributes.getCursorKey(), model.getExtraAttributes());
    } else {
      values.putNull(CloudLibrary_Table.extraAttributes.getCursorKey());
    }
    if (model.getParentUniqueId() != null) {
      values.put(CloudLibrary_Table.parentUniqueId.getCursorKey(), model.getParentUniqueId());
    } else {
      values.putNull(CloudLibrary_Table.parentUniqueId.getCursorKey());
    }
    if (model.getGuid() != null) {
      values.put(CloudLibrary_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(CloudLibrary_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(CloudLibrary_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(CloudLibrary_Table.idString.getCursorKey());
    }
    // The column is written only when both the Date and its converted Long are non-null; otherwise
    // it is set to NULL.
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      values.put(CloudLibrary_Table.createdAt.getCursorKey(), refCreatedAt);
    } else {
      values.putNull(CloudLibrary_Table.createdAt.getCursorKey());
    }
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      values.put(CloudLibrary_Table.updatedAt.getCursorKey(), refUpdatedAt);
    } else {
      values.putNull(CloudLibrary_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudLibrary model) {
    // Adds the key ahead of the other columns so the values describe the whole row.
    values.put(CloudLibrary_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudLibrary model,
      int start) {
    // Values are bound at N + start in the column order of the insert queries. start 0 fills the
    // nine placeholders of getInsertStatementQuery, and start 1 fills positions 2 to 10 of
    // getCompiledStatementQuery. The bind order and both query strings must change together.
    if (model.getName() != null) {
      statement.bindString(1 + start, model.getName());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getDescription() != null) {
      statement.bindString(2 + start, model.getDescription());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getQueryString() != null) {
      statement.bindString(3 + start, model.getQueryString());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getExtraAttributes() != null) {
      statement.bindString(4 + start, model.getExtraAttributes());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getParentUniqueId() != null) {
      statement.bindString(5 + start, model.getParentUniqueId());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getGuid() != null) {
      statement.bindString(6 + start, model.getGuid());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(7 + start, model.getIdString());
    } else {
      statement.bindNull(7 + start);
    }
    // Timestamps are bound as longs after conversion, or as NULL when the date is missing.
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      statement.bindLong(8 + start, refCreatedAt);
    } else {
      statement.bindNull(8 + start);
    }
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      statement.bindLong(9 + start, refUpdatedAt);
    } else {
      statement.bindNull(9 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudLibrary model) {
    // id takes position 1, so everything else moves up one; for example, description goes to 2 + 1
    // = 3.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nine placeholders with no id column, matching binds made with start 0.
    return "INSERT INTO `CloudLibrary`(`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Ten placeholders with id first, matching bindToStatement.
    return "INSERT INTO `CloudLibrary`(`id`,`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Safe to run repeatedly because of IF NOT EXISTS. Column order here is independent of the
    // binds, since each insert lists its columns by name.
    return "CREATE TABLE IF NOT EXISTS `CloudLibrary`(`name` TEXT,`description` TEXT,`queryString` TEXT,`extraAttributes` TEXT,`parentUniqueId` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CloudLibrary model) {
    // Each field is resolved by column name. A column that is absent (-1) or NULL sets the field
    // to null, or the id to 0, so loading from a narrower projection wipes the fields it does not
    // select.
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    int index_queryString = cursor.getColumnIndex("queryString");
    if (index_queryString != -1 && !cursor.isNull(index_queryString)) {
      model.setQueryString(cursor.getString(index_queryString));
    } else {
      model.setQueryString(null);
    }
    int index_extraAttributes = cursor.getColumnIndex("extraAttributes");
    if (index_extraAttributes != -1 && !cursor.isNull(index_extraAttributes)) {
      model.setExtraAttributes(cursor.getString(index_extraAttributes));
    } else {
      model.setExtraAttributes(null);
    }
    int index_parentUniqueId = cursor.getColumnIndex("parentUniqueId");
    if (index_parentUniqueId != -1 && !cursor.isNull(index_parentUniqueId)) {
      model.setParentUniqueId(cursor.getString(index_parentUniqueId));
    } else {
      model.setParentUniqueId(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      // A missing or NULL key yields 0, which exists then treats as a row that was never stored.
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
      // Converts the stored long back into a Date.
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
  public final boolean exists(CloudLibrary model, DatabaseWrapper wrapper) {
    // Returns false at once for a non-positive id; otherwise a COUNT query on the id decides.
    return model.getId() > 0
    && new Select(Method.count()).from(CloudLibrary.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CloudLibrary model) {
    // Identifies the row by id alone.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(CloudLibrary_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final CloudLibrary newInstance() {
    return new CloudLibrary();
  }

  public final BaseProperty getProperty(String name) {
    // Property lookup by name is handled by the table class.
    return CloudLibrary_Table.getProperty(name);
  }
}

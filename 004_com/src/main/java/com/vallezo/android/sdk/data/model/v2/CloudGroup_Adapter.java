/*
 * Maps CloudGroup objects to and from rows of the CloudGroup SQLite table through DBFlow's
 * ModelAdapter contract. Writes go either through ContentValues keyed by column name or through
 * positional statement binds, which must follow the column order of the insert query strings.
 * Reads fill an existing model from a Cursor by column name. The two list fields are flattened to
 * TEXT by their converters, and the two timestamps become INTEGER through the Date converter taken
 * from the holder; the same converters turn them back when loading. Row identity rests only on the
 * auto-increment id column.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListCloudGroupConverter;
import com.vallezo.android.sdk.data.converter.ListStringConverter;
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

public final class CloudGroup_Adapter extends ModelAdapter<CloudGroup> {
  /**
   * Turns the ancestors list into one TEXT value and back.
   */
  private final ListStringConverter listStringConverter = new ListStringConverter();

  /**
   * Turns the children list into one TEXT value and back.
   */
  private final ListCloudGroupConverter listCloudGroupConverter = new ListCloudGroupConverter();

  /**
   * Date converter shared through the database holder, used for both createdAt and updatedAt.
   */
  private final DateConverter dateConverter;

  public CloudGroup_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the converter registered for Date is a DateConverter; any other type fails
    // here with a ClassCastException while the adapter is being built.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CloudGroup> getModelClass() {
    return CloudGroup.class;
  }

  @Override
  public final String getTableName() {
    return "`CloudGroup`";
  }

  @Override
  public final void updateAutoIncrement(CloudGroup model, Number id) {
    // The assigned key arrives as a Number and is narrowed with longValue, so an Integer 7 is
    // stored on the model as 7L.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudGroup model) {
    // Zero means the row has not been stored yet, which exists relies on to skip its query.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  public final IProperty[] getAllColumnProperties() {
    return CloudGroup_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudGroup model) {
    // Writes every column except id, so an insert built from these values lets SQLite assign the
    // key. A null field is written as an explicit NULL rather than left out, so an update built
    // from these values also clears the stored column.
    if (model._id != null) {
      values.put(CloudGroup_Table._id.getCursorKey(), model._id);
    } else {
      values.putNull(CloudGroup_Table._id.getCursorKey());
    }
    if (model.name != null) {
      values.put(CloudGroup_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(CloudGroup_Table.name.getCursorKey());
    }
    if (model.parent != null) {
      values.put(CloudGroup_Table.parent.getCursorKey(), model.parent);
    } else {
      values.putNull(CloudGroup_Table.parent.getCursorKey());
    }
    // A list is converted only when it is present; if the converter itself returns null, the
    // column is also written as NULL.
    String refListChildren = null;
    if (model.children != null) {
      refListChildren = listCloudGroupConverter.getDBValue(model.children);
    }
    if (refListChildren != null) {
      values.put(CloudGroup_Table.children.getCursorKey(), refListChildren);
    } else {
      values.putNull(CloudGroup_Table.children.getCursorKey());
    }
    String refListAncestors = null;
    if (model.ancestors != null) {
      refListAncestors = listStringConverter.getDBValue(model.ancestors);
    }
    if (refListAncestors != null) {
      values.put(CloudGroup_Table.ancestors.getCursorKey(), refListAncestors);
    } else {
      values.putNull(CloudGroup_Table.ancestors.getCursorKey());
    }
    if (model.library != null) {
      values.put(CloudGroup_Table.library.getCursorKey(), model.library);
    } else {
      values.putNull(CloudGroup_Table.library.getCursorKey());
    }
    // Written without a null check; a model that never set this field stores 0.
    values.put(CloudGroup_Table.uniqueTypeId.getCursorKey(), model.uniqueTypeId);
    if (model.getGuid() != null) {
      values.put(CloudGroup_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(CloudGroup_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(CloudGroup_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(CloudGroup_Table.idString.getCursorKey());
    }
    // The Date becomes a Long through the shared converter, and the column takes NULL when either
    // the date or the converted value is null.
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      values.put(CloudGroup_Table.createdAt.getCursorKey(), refCreatedAt);
    } else {
      values.putNull(CloudGroup_Table.createdAt.getCursorKey());
    }
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      values.put(CloudGroup_Table.updatedAt.getCursorKey(), refUpdatedAt);
    } else {
      values.putNull(CloudGroup_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudGroup model) {
    // Puts the key first and then the other columns, so these values carry the full row including
    // its id.
    values.put(CloudGroup_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudGroup model,
      int start) {
    // Each column goes to position N + start. With start 0 the eleven values fill the placeholders
    // of getInsertStatementQuery in order; with start 1 they land on positions 2 to 12 of
    // getCompiledStatementQuery. Reordering a bind without reordering both query column lists puts
    // values in the wrong columns.
    if (model._id != null) {
      statement.bindString(1 + start, model._id);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.name != null) {
      statement.bindString(2 + start, model.name);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.parent != null) {
      statement.bindString(3 + start, model.parent);
    } else {
      statement.bindNull(3 + start);
    }
    String refListChildren = null;
    if (model.children != null) {
      refListChildren = listCloudGroupConverter.getDBValue(model.children);
    }
    if (refListChildren != null) {
      statement.bindString(4 + start, refListChildren);
    } else {
      statement.bindNull(4 + start);
    }
    String refListAncestors = null;
    if (model.ancestors != null) {
      refListAncestors = listStringConverter.getDBValue(model.ancestors);
    }
    if (refListAncestors != null) {
      statement.bindString(5 + start, refListAncestors);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.library != null) {
      statement.bindString(6 + start, model.library);
    } else {
      statement.bindNull(6 + start);
    }
    statement.bindLong(7 + start, model.uniqueTypeId);
    if (model.getGuid() != null) {
      statement.bindString(8 + start, model.getGuid());
    } else {
      statement.bindNull(8 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(9 + start, model.getIdString());
    } else {
      statement.bindNull(9 + start);
    }
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refCreatedAt != null) {
      statement.bindLong(10 + start, refCreatedAt);
    } else {
      statement.bindNull(10 + start);
    }
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refUpdatedAt != null) {
      statement.bindLong(11 + start, refUpdatedAt);
    } else {
      statement.bindNull(11 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudGroup model) {
    // Position 1 is the id column of the compiled query, so the remaining binds are shifted by
    // one: name goes to 2 + 1 = 3.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id, so SQLite assigns it; the eleven columns match the bind order used with start
    // 0.
    return "INSERT INTO `CloudGroup`(`_id`,`name`,`parent`,`children`,`ancestors`,`library`,`uniqueTypeId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with id first, giving twelve placeholders for bindToStatement.
    return "INSERT INTO `CloudGroup`(`id`,`_id`,`name`,`parent`,`children`,`ancestors`,`library`,`uniqueTypeId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again harmless. Column order here need not match the binds,
    // because the inserts name their columns.
    return "CREATE TABLE IF NOT EXISTS `CloudGroup`(`_id` TEXT,`name` TEXT,`parent` TEXT,`children` TEXT,`ancestors` TEXT,`library` TEXT,`uniqueTypeId` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CloudGroup model) {
    // Columns are looked up by name, so the cursor's projection order does not matter. A column
    // that is absent from the cursor (-1) is handled like SQL NULL, so a partial projection resets
    // the fields it leaves out.
    int index__id = cursor.getColumnIndex("_id");
    if (index__id != -1 && !cursor.isNull(index__id)) {
      model._id = cursor.getString(index__id);
    } else {
      model._id = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_parent = cursor.getColumnIndex("parent");
    if (index_parent != -1 && !cursor.isNull(index_parent)) {
      model.parent = cursor.getString(index_parent);
    } else {
      model.parent = null;
    }
    int index_children = cursor.getColumnIndex("children");
    if (index_children != -1 && !cursor.isNull(index_children)) {
      // The stored TEXT is rebuilt into a list only when it is non-NULL.
      model.children = listCloudGroupConverter.getModelValue(cursor.getString(index_children));
    } else {
      model.children = null;
    }
    int index_ancestors = cursor.getColumnIndex("ancestors");
    if (index_ancestors != -1 && !cursor.isNull(index_ancestors)) {
      model.ancestors = listStringConverter.getModelValue(cursor.getString(index_ancestors));
    } else {
      model.ancestors = null;
    }
    int index_library = cursor.getColumnIndex("library");
    if (index_library != -1 && !cursor.isNull(index_library)) {
      model.library = cursor.getString(index_library);
    } else {
      model.library = null;
    }
    int index_uniqueTypeId = cursor.getColumnIndex("uniqueTypeId");
    if (index_uniqueTypeId != -1 && !cursor.isNull(index_uniqueTypeId)) {
      // A NULL or absent value becomes 0.
      model.uniqueTypeId = cursor.getInt(index_uniqueTypeId);
    } else {
      model.uniqueTypeId = 0;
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
      // The stored Long is turned back into a Date by the same converter that wrote it.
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
  public final boolean exists(CloudGroup model, DatabaseWrapper wrapper) {
    // The && short-circuits, so a zero or negative id returns false without touching the database;
    // otherwise the result is a COUNT of rows whose id matches.
    return model.getId() > 0
    && new Select(Method.count()).from(CloudGroup.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CloudGroup model) {
    // Matches on the auto-increment id alone; the other columns play no part in row identity.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(CloudGroup_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final CloudGroup newInstance() {
    return new CloudGroup();
  }

  public final BaseProperty getProperty(String name) {
    // Name lookup is delegated to the generated table class.
    return CloudGroup_Table.getProperty(name);
  }
}

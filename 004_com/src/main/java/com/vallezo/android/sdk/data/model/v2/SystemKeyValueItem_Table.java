/*
 * Maps SystemKeyValueItem objects to rows of the `SystemKeyValueItem` SQLite table for the DBFlow
 * library, keeping the static column properties, SQL text and bind order in step. Writes go
 * through the bind methods, which fill statement placeholders in the exact column order of the
 * matching query string, and reads go through loadFromCursor. The Date columns are stored as
 * INTEGER through one DateConverter, taken from the DatabaseHolder at construction and shared with
 * the typed properties. Ids come from SQLite AUTOINCREMENT: inserts leave `id` out, and the saver
 * writes the new row id back through updateAutoIncrement.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;

public final class SystemKeyValueItem_Table extends ModelAdapter<SystemKeyValueItem> {
  public static final Property<String> key = new Property<>(SystemKeyValueItem.class, "key");

  public static final Property<String> value = new Property<>(SystemKeyValueItem.class, "value");

  public static final Property<Long> id = new Property<>(SystemKeyValueItem.class, "id");

  public static final Property<String> guid = new Property<>(SystemKeyValueItem.class, "guid");

  public static final Property<String> idString = new Property<>(SystemKeyValueItem.class, "idString");

  /**
   * Typed Date column stored as Long; its converter is found lazily through
   * CreatedAtTypeConverterGetter, so it is the same one the adapter uses.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(SystemKeyValueItem.class, "createdAt", true,
      new CreatedAtTypeConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(SystemKeyValueItem.class, "updatedAt", true,
      new UpdatedAtTypeConverterGetter());

  /**
   * Holds all seven columns, in the same order as the CREATE TABLE statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{key,value,id,guid,idString,createdAt,updatedAt};

  final DateConverter global_typeConverterDateConverter;

  public SystemKeyValueItem_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Holder-supplied converter for Date; the bind and load paths use it for createdAt and
    // updatedAt.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<SystemKeyValueItem> getModelClass() {
    return SystemKeyValueItem.class;
  }

  @Override
  public final String getTableName() {
    return "`SystemKeyValueItem`";
  }

  @Override
  public final SystemKeyValueItem newInstance() {
    return new SystemKeyValueItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes a bare name, so "key" and "`key`" both match the case labels below; any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`key`": {
        return key;
      }
      case "`value`": {
        return value;
      }
      case "`id`": {
        return id;
      }
      case "`guid`": {
        return guid;
      }
      case "`idString`": {
        return idString;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SystemKeyValueItem model, Number id) {
    // Called after an insert with the row id SQLite assigned, so the model then holds its real
    // primary key.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(SystemKeyValueItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<SystemKeyValueItem> createSingleModelSaver() {
    // This saver inserts without `id` and then stores the generated id through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<SystemKeyValueItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SystemKeyValueItem model) {
    // `id` is left out here so that SQLite AUTOINCREMENT picks it; key and value are read as plain
    // fields, not through getters.
    values.put("`key`", model.key);
    values.put("`value`", model.value);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    // A null date is stored as SQL NULL instead of being passed to the converter.
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SystemKeyValueItem model) {
    // Adds `id` ahead of the insert values, for writes that must keep an existing primary key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SystemKeyValueItem model, int start) {
    // Positions are shifted by start: with start 0 they fill placeholders 1–6 of
    // getInsertStatementQuery, with start 1 they fill 2–7 of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.key);
    statement.bindStringOrNull(2 + start, model.value);
    statement.bindStringOrNull(3 + start, model.getGuid());
    statement.bindStringOrNull(4 + start, model.getIdString());
    statement.bindNumberOrNull(5 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(6 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SystemKeyValueItem model) {
    // Id goes in placeholder 1, and passing start 1 moves the other six columns to 2–7 behind it.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SystemKeyValueItem model) {
    // Order follows the SET list of getUpdateStatementQuery; the id is bound twice, at 3 for SET
    // `id`=? and at 8 for WHERE `id`=?.
    statement.bindStringOrNull(1, model.key);
    statement.bindStringOrNull(2, model.value);
    statement.bindLong(3, model.getId());
    statement.bindStringOrNull(4, model.getGuid());
    statement.bindStringOrNull(5, model.getIdString());
    statement.bindNumberOrNull(6, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(7, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(8 , model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SystemKeyValueItem model) {
    // Fills the single placeholder of getDeleteStatementQuery, so deletion matches on id alone.
    statement.bindLong(1 , model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Six placeholders without `id`, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `SystemKeyValueItem`(`key`,`value`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders with `id` first, filled by bindToStatement.
    return "INSERT INTO `SystemKeyValueItem`(`id`,`key`,`value`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholder order here must match bindToUpdateStatement one to one; changing either alone
    // misbinds columns.
    return "UPDATE `SystemKeyValueItem` SET `key`=?,`value`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SystemKeyValueItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without failing once the table exists.
    return "CREATE TABLE IF NOT EXISTS `SystemKeyValueItem`(`key` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SystemKeyValueItem model) {
    // Uses the library defaults when a column is missing from the cursor or holds SQL NULL.
    model.key = cursor.getStringOrDefault("key");
    model.value = cursor.getStringOrDefault("value");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // getColumnIndex gives -1 when the query did not select the column; in that case, or for SQL
    // NULL, the converter gets null.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(SystemKeyValueItem model, DatabaseWrapper wrapper) {
    // A model with id 0 or below has never been stored, because AUTOINCREMENT ids start at 1, so
    // it returns false without any query; otherwise it counts rows with that id.
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(SystemKeyValueItem.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SystemKeyValueItem model) {
    // The primary key is the id column alone, so the update, delete and exists checks all match on
    // id.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  static final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Looks up the registered adapter when the converter is first needed, because the converter
      // instance is created in the adapter's constructor, not at class load.
      SystemKeyValueItem_Table adapter = (SystemKeyValueItem_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  }

  static final class UpdatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Same lookup as for createdAt, returning the one shared DateConverter.
      SystemKeyValueItem_Table adapter = (SystemKeyValueItem_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  }
}

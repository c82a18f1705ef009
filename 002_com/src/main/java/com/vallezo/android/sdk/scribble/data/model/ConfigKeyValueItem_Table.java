/*
 * Maps ConfigKeyValueItem objects to rows of a three-column SQLite table through DBFlow's
 * ModelAdapter hooks. It supplies the SQL for create, insert, update and delete, binds model
 * fields to the matching positional placeholders, and reads rows back from cursors. Inserts leave
 * out id so SQLite assigns it, and updateAutoIncrement then writes that id back into the model.
 * Updates and deletes find the row by that id. The binding methods and the query strings must keep
 * the same column order, because placeholders are matched by position only.
 */
package com.vallezo.android.sdk.scribble.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class ConfigKeyValueItem_Table extends ModelAdapter<ConfigKeyValueItem> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(ConfigKeyValueItem.class, "id");

  public static final Property<String> key = new Property<String>(ConfigKeyValueItem.class, "key");

  public static final Property<String> value = new Property<String>(ConfigKeyValueItem.class, "value");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,key,value};

  public ConfigKeyValueItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ConfigKeyValueItem> getModelClass() {
    return ConfigKeyValueItem.class;
  }

  @Override
  public final String getTableName() {
    return "`ConfigKeyValueItem`";
  }

  @Override
  public final ConfigKeyValueItem newInstance() {
    return new ConfigKeyValueItem();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names such as id are quoted first, so both id and `id` match the cases below, and any
    // other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch ( columnName) {
      case "`id`": {
        return id;
      }
      case "`key`": {
        return key;
      }
      case "`value`": {
        return value;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
}
  }

  @Override
  public final void updateAutoIncrement(ConfigKeyValueItem model, Number id) {
    // Receives the row id SQLite generated, so later updates and deletes by id reach the stored
    // row.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ConfigKeyValueItem model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ConfigKeyValueItem> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ConfigKeyValueItem>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ConfigKeyValueItem model) {
    // id is left out here so the autoincrement column picks the value, and a null key or value is
    // stored as SQL NULL.
    values.put("`key`", model.key != null ? model.key : null);
    values.put("`value`", model.value != null ? model.value : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ConfigKeyValueItem model) {
    // Unlike bindToInsertValues, this also writes id, giving a full row.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ConfigKeyValueItem model, int start) {
    // start shifts the placeholder positions. With start 0, key and value fill slots 1 and 2 of
    // the insert query; with start 1 they fill 2 and 3, after id.
    statement.bindStringOrNull(1 + start, model.key != null ? model.key : null);
    statement.bindStringOrNull(2 + start, model.value != null ? model.value : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ConfigKeyValueItem model) {
    statement.bindLong(1 , model.getId());
    // Passing start 1 puts key at 2 and value at 3, matching the column order of
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ConfigKeyValueItem model) {
    statement.bindLong(1 , model.getId());
    statement.bindStringOrNull(2 , model.key != null ? model.key : null);
    statement.bindStringOrNull(3 , model.value != null ? model.value : null);
    // The fourth placeholder is the WHERE id, so id is bound twice, and the SET writes the same id
    // back unchanged.
    statement.bindLong(4 , model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ConfigKeyValueItem model) {
    statement.bindLong(1 , model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ConfigKeyValueItem`(`key`,`value`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ConfigKeyValueItem`(`id`,`key`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ConfigKeyValueItem` SET `id`=?,`key`=?,`value`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ConfigKeyValueItem` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ConfigKeyValueItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `value` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ConfigKeyValueItem model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.key = cursor.getStringOrDefault("key");
    model.value = cursor.getStringOrDefault("value");
  }

  @Override
  public final boolean exists(ConfigKeyValueItem model, DatabaseWrapper wrapper) {
    // An id of zero or below, including the default -1 of an unsaved item, returns false without
    // running the count query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ConfigKeyValueItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ConfigKeyValueItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key alone identifies the row, so the clause is a single id equality.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

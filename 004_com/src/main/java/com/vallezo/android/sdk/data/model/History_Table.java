/*
 * Maps History objects to and from the SQLite table `History` through DBFlow's ModelAdapter. The
 * static Property constants name the columns for queries, and the bind methods fill ContentValues
 * or prepared statements in the same column order as the matching query strings. loadFromCursor
 * reads a row back into a model. Dates pass through one DateConverter taken from the
 * DatabaseHolder in the constructor, and the static converter getters reach that same instance
 * through the adapter registered with FlowManager. The id is autoincrementing, so plain inserts
 * leave it out and AutoIncrementModelSaver writes the generated key back through
 * updateAutoIncrement.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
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

import java.util.Date;

public final class History_Table extends ModelAdapter<History> {
  /**
   * Model name -> database model field name data mapping. These Properties also get appended to
   * any queries using their respective class
   */
  public static final Property<String> searchKey = new Property<String>(History.class, "searchKey");

  public static final Property<Long> id = new Property<Long>(History.class, "id");

  public static final Property<String> guid = new Property<String>(History.class, "guid");

  public static final Property<String> idString = new Property<String>(History.class, "idString");

  /**
   * The global converter instance. We save a little code if we just keep the instance here and access via
   * the {@link TypeConvertedProperty.TypeConverterGetter} if applicable.
   */
  final DateConverter global_typeConverterDateConverter;

  /**
   * Stored as Long in the database and exposed as Date on the model; the getter class supplies the
   * converter lazily because a static field cannot reach the instance-held converter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(History.class, "createdAt", true, new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(History.class, "updatedAt", true, new UpdatedAtConverterGetter());

  /**
   * Order matches the column order in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{searchKey,id,guid,idString,createdAt,updatedAt};

  public History_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a DateConverter for Date; any other converter type
    // throws ClassCastException here.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<History> getModelClass() {
    return History.class;
  }

  @Override
  public final String getTableName() {
    return "`History`";
  }

  @Override
  public final History newInstance() {
    return new History();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "id" and "`id`" match the same case; any name outside these six
    // columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`searchKey`": {
        return searchKey;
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
  public final void updateAutoIncrement(History model, Number id) {
    // Called after an insert to store the key SQLite generated, narrowed with longValue.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(History model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<History> createSingleModelSaver() {
    return new AutoIncrementModelSaver<History>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, History model) {
    values.put("`searchKey`", model.searchKey != null ? model.searchKey : null);
    values.put("`guid`", model.getGuid() != null ? model.getGuid() : null);
    values.put("`idString`", model.getIdString() != null ? model.getIdString() : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, History model) {
    // Unlike bindToInsertValues, this includes id, so it suits writes of an existing row, while
    // inserts let SQLite assign the key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, History model, int start) {
    // Positions are shifted by start: with start 0 (getInsertStatementQuery) searchKey is 1 and
    // updatedAt is 5; with start 1 from bindToStatement they become 2 through 6, after id at 1.
    statement.bindStringOrNull(1 + start, model.searchKey != null ? model.searchKey : null);
    statement.bindStringOrNull(2 + start, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(3 + start, model.getIdString() != null ? model.getIdString() : null);
    statement.bindNumberOrNull(4 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(5 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, History model) {
    // Fills placeholder 1 of getCompiledStatementQuery, then shifts the remaining five columns by
    // one.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, History model) {
    // Indexes follow getUpdateStatementQuery, whose SET list puts id second; id is bound again at
    // 7 for the WHERE clause, so the row's key is rewritten to its own value.
    statement.bindStringOrNull(1, model.searchKey != null ? model.searchKey : null);
    statement.bindLong(2, model.getId());
    statement.bindStringOrNull(3, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(4, model.getIdString() != null ? model.getIdString() : null);
    statement.bindNumberOrNull(5, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(6, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, History model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `History`(`searchKey`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `History`(`id`,`searchKey`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `History` SET `searchKey`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `History` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The Date columns are INTEGER because they hold the Long produced by the DateConverter.
    return "CREATE TABLE IF NOT EXISTS `History`(`searchKey` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, History model) {
    model.searchKey = cursor.getStringOrDefault("searchKey");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // Index -1 means the cursor's projection lacks the column, so partial selects still load; an
    // absent or NULL value hands null to the converter instead of reading a long.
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
  public final boolean exists(History model, DatabaseWrapper wrapper) {
    // An id of 0 or below is treated as never inserted and skips the count query; otherwise a row
    // matching the primary clause must exist.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(History.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(History model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so updates, deletes and exists all match on it.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Resolves the adapter when a conversion is needed, so History must already be registered
      // with FlowManager; the cast fails if another adapter type is returned.
      History_Table adapter = (History_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Same lookup as CreatedAtConverterGetter, returning the shared converter instance.
      History_Table adapter = (History_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  }
}

/*
 * Maps PushBroadcast objects to the `PushBroadcast` SQLite table for DBFlow. It declares one typed
 * Property per column and the SQL strings for create, insert, update and delete. Its bind methods
 * copy model fields into statement slots or ContentValues in the same column order those strings
 * list, and loadFromCursor copies a row back into a model. The `id` column is an autoincrement
 * primary key, so the insert paths leave it out, and the saver writes the generated key back
 * through updateAutoIncrement; update, delete, exists and getPrimaryConditionClause all match rows
 * on it. Date columns are stored as Long through the DateConverter taken from the DatabaseHolder
 * in the constructor, and the static converter getters reach that converter by looking the adapter
 * up through FlowManager.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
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
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;

public final class PushBroadcast_Table extends ModelAdapter<PushBroadcast> {
  /**
   * Model title field name
   */
  public static final Property<String> title = new Property<String>(PushBroadcast.class, "title");

  /**
   * Model content field name
   */
  public static final Property<String> content = new Property<String>(PushBroadcast.class, "content");

  /**
   * Model action field name
   */
  public static final Property<String> action = new Property<String>(PushBroadcast.class, "action");

  /**
   * Model type field name
   */
  public static final Property<String> type = new Property<String>(PushBroadcast.class, "type");

  /**
   * Model url field name
   */
  public static final Property<String> url = new Property<String>(PushBroadcast.class, "url");

  /**
   * Model isReaded field name
   */
  public static final Property<Boolean> isReaded = new Property<Boolean>(PushBroadcast.class, "isReaded");

  /**
   * Model id field name
   */
  public static final Property<Long> id = new Property<Long>(PushBroadcast.class, "id");

  /**
   * Model guid field name
   */
  public static final Property<String> guid = new Property<String>(PushBroadcast.class, "guid");

  /**
   * Model idString field name
   */
  public static final Property<String> idString = new Property<String>(PushBroadcast.class, "idString");

  /**
   * Model createdAt field name
   */
  public static final TypeConvertedProperty<Long, Date> createdAt;

  /**
   * Model updatedAt field name
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt;

  static {
    // Built in a static block with a converter getter rather than a converter, because the
    // converter is an instance field of the adapter and can only be resolved once the adapter
    // exists.
    createdAt = new TypeConvertedProperty<Long, Date>(PushBroadcast.class, "createdAt", true,
        new CreatedAtConverterGetter());
    updatedAt = new TypeConvertedProperty<Long, Date>(PushBroadcast.class, "updatedAt", true,
        new UpdatedAtConverterGetter());
  }

  /**
   * Converter for the Date columns
   */
  final DateConverter dateConverter;

  /**
   * All the columns, used for select *
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title, content, action, type, url, isReaded, id, guid, idString, createdAt, updatedAt};

  @Override
  public final Class<PushBroadcast> getModelClass() {
    return PushBroadcast.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name matches the quoted identifiers used in every SQL string below.
    return "`PushBroadcast`";
  }

  /**
   * Holds the table information.
   */
  public PushBroadcast_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

    // The holder's converter for Date is cast to DateConverter and used for createdAt and
    // updatedAt in every bind and load method.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  /**
   * Creates a {@link PushBroadcast}.
   */
  @Override
  public final PushBroadcast newInstance() {
    return new PushBroadcast();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first means both "title" and "`title`" reach the same case; any name that is not one
    // of the eleven columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`action`": {
        return action;
      }
      case "`type`": {
        return type;
      }
      case "`url`": {
        return url;
      }
      case "`isReaded`": {
        return isReaded;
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
  public final void updateAutoIncrement(PushBroadcast model, Number id) {
    // Receives the key generated on insert; longValue narrows whatever Number type is passed.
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
  public final ModelSaver<PushBroadcast> createSingleModelSaver() {
    // The autoincrement saver relies on the three methods above: the column name, reading the id,
    // and writing the generated id back after an insert.
    return new AutoIncrementModelSaver<PushBroadcast>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PushBroadcast model) {
    // The id is left out here so that SQLite assigns it; keys are the quoted column names.
    values.put("`title`", model.title);

    values.put("`content`", model.content);

    values.put("`action`", model.action);

    values.put("`type`", model.type);

    values.put("`url`", model.url);

    // The boolean is stored as 1 or 0 in the INTEGER column, and loadFromCursor reads it back with
    // getBoolean.
    values.put("`isReaded`", model.isReaded ? 1 : 0);

    values.put("`guid`", model.getGuid());

    values.put("`idString`", model.getIdString());

    // A null date is stored as NULL and never passed to the converter; only non-null dates become
    // the converter's Long value.
    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    values.put("`createdAt`", refcreatedAt);

    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    values.put("`updatedAt`", refupdatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PushBroadcast model) {
    // Puts the id first and then reuses the insert values, so the whole row, key included, is
    // written.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushBroadcast model, int start) {
    // Slots are 1-based and shifted by start; with start 0, title lands in slot 1 and updatedAt in
    // slot 10, matching the ten placeholders of getInsertStatementQuery.
    statement.bindStringOrNull(1 + start, model.title);

    statement.bindStringOrNull(2 + start, model.content);

    statement.bindStringOrNull(3 + start, model.action);

    statement.bindStringOrNull(4 + start, model.type);

    statement.bindStringOrNull(5 + start, model.url);

    statement.bindLong(6 + start, model.isReaded ? 1L : 0L);

    statement.bindStringOrNull(7 + start, model.getGuid());

    statement.bindStringOrNull(8 + start, model.getIdString());

    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    // bindNumberOrNull lets the null case from the line above become a NULL column.
    statement.bindNumberOrNull(9 + start, refcreatedAt);

    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    statement.bindNumberOrNull(10 + start, refupdatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PushBroadcast model) {
    // Slot 1 takes the id, and calling bindToInsertStatement with start 1 moves title to slot 2
    // through updatedAt to slot 11, matching the eleven columns of getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PushBroadcast model) {
    // Slots follow the SET order of getUpdateStatementQuery, where id sits at slot 7 between
    // isReaded and guid, unlike the insert order.
    statement.bindStringOrNull(1, model.title);

    statement.bindStringOrNull(2, model.content);

    statement.bindStringOrNull(3, model.action);

    statement.bindStringOrNull(4, model.type);

    statement.bindStringOrNull(5, model.url);

    statement.bindLong(6, model.isReaded ? 1L : 0L);

    statement.bindLong(7, model.getId());

    statement.bindStringOrNull(8, model.getGuid());

    statement.bindStringOrNull(9, model.getIdString());

    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    statement.bindNumberOrNull(10, refcreatedAt);

    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    statement.bindNumberOrNull(11, refupdatedAt);

    // Slot 12 fills the WHERE clause, so the row is found by the model's current id; slot 7 writes
    // that same value back.
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PushBroadcast model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @SuppressWarnings("unchecked")
  @Override
  public final String getInsertStatementQuery() {
    // Omits `id` so that the AUTOINCREMENT key is generated; the column order must match
    // bindToInsertValues and bindToInsertStatement.
    return "INSERT INTO `PushBroadcast`(`title`,`content`,`action`,`type`,`url`,`isReaded`,`guid`,`idString`,`createdAt`,`updatedAt`)" +
        " VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushBroadcast`(`id`,`title`,`content`,`action`,`type`,`url`,`isReaded`,`guid`,`idString`,`createdAt`,`updatedAt`)" +
        " VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @SuppressWarnings("unchecked")
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PushBroadcast` SET `title`=?,`content`=?,`action`=?,`type`=?,`url`=?,`isReaded`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @SuppressWarnings("unchecked")
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushBroadcast` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Dates are INTEGER columns holding the converter's Long value, and isReaded is INTEGER
    // holding 1 or 0.
    return "CREATE TABLE IF NOT EXISTS `PushBroadcast`(`title` TEXT, `content` TEXT, `action` TEXT, `type` TEXT, `url` TEXT, `isReaded` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PushBroadcast model) {
    // Columns are read by name, so a cursor whose projection lacks some of them still loads; the
    // OrDefault getters cover absent or null values.
    model.title = cursor.getStringOrDefault("title");
    model.content = cursor.getStringOrDefault("content");
    model.action = cursor.getStringOrDefault("action");
    model.type = cursor.getStringOrDefault("type");
    model.url = cursor.getStringOrDefault("url");
    // An absent column (index -1) or a NULL value leaves isReaded false.
    int index_isReaded = cursor.getColumnIndex("isReaded");
    if (index_isReaded != -1 && !cursor.isNull(index_isReaded)) {
      model.isReaded = cursor.getBoolean(index_isReaded);
    } else {
      model.isReaded = false;
    }
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // An absent or NULL createdAt still goes through the converter with null, so the model always
    // gets the converter's result instead of keeping its previous date.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(PushBroadcast model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as not yet inserted and returns false without a query;
    // otherwise it counts rows matching the primary key clause.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(PushBroadcast.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PushBroadcast model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds one condition, id equal to the model's id, and exists uses it to find the
    // row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The getter has no adapter instance of its own, so it fetches the adapter registered for
      // the model class and casts it to read its dateConverter.
      return ((PushBroadcast_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Resolves the same adapter field as CreatedAtConverterGetter, so both date columns share
      // one converter.
      return ((PushBroadcast_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  }
}

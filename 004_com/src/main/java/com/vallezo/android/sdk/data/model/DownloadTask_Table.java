/*
 * Maps DownloadTask objects to and from the SQLite table `DownloadTask` for DBFlow. The static
 * Property objects name each column for building queries. Each SQL string method is paired with a
 * bind method that fills its placeholders in the same column order, and loadFromCursor reads rows
 * back into a model. The three Date fields are stored as INTEGER through one DateConverter. The
 * constructor takes that converter from the DatabaseHolder, and the three TypeConverterGetter
 * classes reach back to it. The id is an autoincrement primary key that is written back onto the
 * model after an insert.
 */
package com.vallezo.android.sdk.data.model;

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

import java.util.Date;

public final class DownloadTask_Table extends ModelAdapter<DownloadTask> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(DownloadTask.class, "id");

  public static final Property<String> guid = new Property<String>(DownloadTask.class, "guid");

  public static final Property<String> idString = new Property<String>(DownloadTask.class, "idString");

  /**
   * The column holds a Long in the database and a Date on the model. The converter is not stored
   * here; it is resolved through the getter, which fetches this adapter's converter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(DownloadTask.class, "createdAt", true,
      new CreatedAtTypeConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(DownloadTask.class, "updatedAt", true,
      new UpdatedAtTypeConverterGetter());

  public static final Property<Integer> taskId = new Property<Integer>(DownloadTask.class, "taskId");

  public static final Property<String> name = new Property<String>(DownloadTask.class, "name");

  public static final Property<String> url = new Property<String>(DownloadTask.class, "url");

  public static final Property<String> path = new Property<String>(DownloadTask.class, "path");

  public static final TypeConvertedProperty<Long, Date> finishedAt = new TypeConvertedProperty<Long, Date>(DownloadTask.class, "finishedAt", true,
      new FinishedAtTypeConverterGetter());

  /**
   * Follows the column order of getCreationQuery, with id sixth, not the order used in
   * getProperty.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{taskId,name,url,path,finishedAt,id,guid,idString,createdAt,updatedAt};

  @Override
  public final Class<DownloadTask> getModelClass() {
    return DownloadTask.class;
  }

  @Override
  public final String getTableName() {
    return "`DownloadTask`";
  }

  @Override
  public final DownloadTask newInstance() {
    return new DownloadTask();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps an unquoted name in backticks, so "name" and "`name`" both reach the
    // "`name`" case. Matching is case-sensitive.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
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
      case "`taskId`": {
        return taskId;
      }
      case "`name`": {
        return name;
      }
      case "`url`": {
        return url;
      }
      case "`path`": {
        return path;
      }
      case "`finishedAt`": {
        return finishedAt;
      }
      // Any other name, including a column that belongs to a different table, throws instead of
      // returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(DownloadTask model, Number id) {
    // The generated key arrives as a Number and is stored with longValue, so the model's id
    // matches the row that was just inserted.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(DownloadTask model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned unquoted, unlike the backticked names in getProperty.
    return "id";
  }

  @Override
  public final ModelSaver<DownloadTask> createSingleModelSaver() {
    return new AutoIncrementModelSaver();
  }

  /**
   * One converter serves createdAt, updatedAt and finishedAt. It is package-private so the getter
   * classes in this package can read it.
   */
  final DateConverter global_typeConverterDateConverter;

  public DownloadTask_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast succeeds only if the holder's converter for Date is a DateConverter; otherwise
    // construction fails.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadTask model) {
    values.put("`taskId`", model.taskId);
    values.put("`name`", model.name);
    values.put("`url`", model.url);
    values.put("`path`", model.path);
    // A null date is put as null and never passed to the converter; a non-null Date is stored as
    // the converter's Long value.
    values.put("`finishedAt`", model.finishedAt != null ? global_typeConverterDateConverter.getDBValue(model.finishedAt) : null);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DownloadTask model) {
    // Adds id first and then the other nine columns, for cases where the whole row, including its
    // key, is written.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadTask model, int start) {
    // start offsets every index. With start 0, placeholders 1 to 9 line up with
    // getInsertStatementQuery. taskId is an int, so it is bound with bindLong and never as null.
    statement.bindLong(1 + start, model.taskId);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.url);
    statement.bindStringOrNull(4 + start, model.path);
    statement.bindNumberOrNull(5 + start, model.finishedAt != null ? global_typeConverterDateConverter.getDBValue(model.finishedAt) : null);
    statement.bindStringOrNull(6 + start, model.getGuid());
    statement.bindStringOrNull(7 + start, model.getIdString());
    statement.bindNumberOrNull(8 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(9 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DownloadTask model) {
    // id takes placeholder 1, and start 1 moves the other columns to 2 through 10, matching
    // getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadTask model) {
    // Placeholders 1 to 10 follow the SET order of getUpdateStatementQuery, where id is sixth.
    statement.bindLong(1, model.taskId);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.url);
    statement.bindStringOrNull(4, model.path);
    statement.bindNumberOrNull(5, model.finishedAt != null ? global_typeConverterDateConverter.getDBValue(model.finishedAt) : null);
    // SET `id`=? receives the current id, so the key stays unchanged on update.
    statement.bindLong(6, model.getId());
    statement.bindStringOrNull(7, model.getGuid());
    statement.bindStringOrNull(8, model.getIdString());
    statement.bindNumberOrNull(9, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(10, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // Placeholder 11 fills the WHERE clause, so only the row with this model's id is updated.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadTask model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DownloadTask`(`taskId`,`name`,`url`,`path`,`finishedAt`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadTask`(`id`,`taskId`,`name`,`url`,`path`,`finishedAt`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadTask` SET `taskId`=?,`name`=?,`url`=?,`path`=?,`finishedAt`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadTask` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The Date columns are INTEGER because they hold the converter's Long output. id is the only
    // column with a key constraint.
    return "CREATE TABLE IF NOT EXISTS `DownloadTask`(`taskId` INTEGER, `name` TEXT, `url` TEXT, `path` TEXT, `finishedAt` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadTask model) {
    // The OrDefault reads fall back to a default when the column is missing from the cursor or
    // holds NULL, so a partial projection does not throw.
    model.taskId = cursor.getIntOrDefault("taskId");
    model.name = cursor.getStringOrDefault("name");
    model.url = cursor.getStringOrDefault("url");
    model.path = cursor.getStringOrDefault("path");
    // An index of -1 means the query did not select this column. Both that case and a stored NULL
    // pass null to getModelValue instead of reading a long.
    int index_finishedAt = cursor.getColumnIndex("finishedAt");
    if (index_finishedAt != -1 && !cursor.isNull(index_finishedAt)) {
        model.finishedAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_finishedAt));
    } else {
        model.finishedAt = global_typeConverterDateConverter.getModelValue(null);
    }
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // Uses the same missing-or-NULL handling as finishedAt, but writes through the model's setter.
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
  public final boolean exists(DownloadTask model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model that was never saved (id 0) is reported absent
    // without running a count query.
    return model.getId() > 0 && SQLite.selectCountOf().from(DownloadTask.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadTask model) {
    // Builds `id` = model id, the only condition that identifies a row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

/*
 * Maps IMAccountModel to the `IMAccountModel` SQLite table for DBFlow. It declares one typed
 * Property per column for building queries and holds the SQL for create, insert, update and
 * delete. It binds model fields into statements or ContentValues in the exact column order that
 * SQL expects, and it reads rows back from a cursor. The key is the autoincrement id, so saves go
 * through AutoIncrementModelSaver, and the generated id returns through updateAutoIncrement. Both
 * Date columns use one DateConverter, taken from the holder at construction and handed to the two
 * converter getters.
 */
package com.vallezo.android.sdk.data.model.account;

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

import java.util.Date;

public final class IMAccountModel_Table extends ModelAdapter<IMAccountModel> {
  public static final Property<String> userName = new Property<>(IMAccountModel.class, "userName");

  public static final Property<String> bindAccountId = new Property<>(IMAccountModel.class, "bindAccountId");

  public static final Property<Boolean> active = new Property<>(IMAccountModel.class, "active");

  public static final Property<Long> id = new Property<>(IMAccountModel.class, "id");

  public static final Property<String> guid = new Property<>(IMAccountModel.class, "guid");

  public static final Property<String> idString = new Property<>(IMAccountModel.class, "idString");

  /**
   * Dates are stored as Long. The converter comes from a getter object because this static field
   * is initialized before any adapter instance, and its converter, exist.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(IMAccountModel.class, "createdAt", true,
      new CreatedAtTypeConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty(IMAccountModel.class, "updatedAt", true,
      new UpdatedAtTypeConverterGetter());

  /**
   * Same order as the CREATE TABLE columns. getAllColumnProperties returns this very array, so
   * changing its contents affects every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {userName,bindAccountId,active,id,guid,idString,createdAt,updatedAt};

  /**
   * Converts Date to Long and back for createdAt and updatedAt. It is package-private so both
   * getter classes can read it.
   */
  final DateConverter global_typeConverterDateConverter;

  public IMAccountModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder has a DateConverter registered for Date.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<IMAccountModel> getModelClass() {
    return IMAccountModel.class;
  }

  @Override
  public final String getTableName() {
    return "`IMAccountModel`";
  }

  @Override
  public final IMAccountModel newInstance() {
    return new IMAccountModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either userName or `userName`. Any name outside these eight
    // throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`userName`": {
        return userName;
      }
      case "`bindAccountId`": {
        return bindAccountId;
      }
      case "`active`": {
        return active;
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
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(IMAccountModel model, Number id) {
    // Receives the row id SQLite generated after an insert. longValue accepts any Number type.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(IMAccountModel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<IMAccountModel> createSingleModelSaver() {
    // The autoincrement-aware saver lets inserts leave out id and then stores the generated value
    // on the model through updateAutoIncrement.
    return new AutoIncrementModelSaver<IMAccountModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      IMAccountModel model) {
    // Writes every column except id, so SQLite assigns the key. Keys are backtick-quoted to match
    // the table's column names.
    values.put("`userName`", model.getUserName());
    values.put("`bindAccountId`", model.getBindAccountId());
    // SQLite has no boolean type, so true becomes 1 and false becomes 0.
    values.put("`active`", model.isActive() ? 1 : 0);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    // A null date is stored as NULL and never reaches the converter.
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      IMAccountModel model) {
    // Puts the explicit id first, then reuses the insert bindings, which gives all eight columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      IMAccountModel model, int start) {
    // Binding indices are 1-based. The seven non-id columns go at start+1 through start+7, in the
    // order of getInsertStatementQuery, so with start 0 they fill placeholders 1 to 7.
    statement.bindStringOrNull(start + 1, model.getUserName());
    statement.bindStringOrNull(start + 2, model.getBindAccountId());
    statement.bindLong(start + 3, model.isActive() ? 1L : 0L);
    statement.bindStringOrNull(start + 4, model.getGuid());
    statement.bindStringOrNull(start + 5, model.getIdString());
    statement.bindNumberOrNull(start + 6, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 7, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      IMAccountModel model) {
    // id takes placeholder 1 of the compiled query. Start 1 shifts the rest to 2 through 8; for
    // example userName lands at 1 + 1 = 2.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      IMAccountModel model) {
    // Indices follow getUpdateStatementQuery exactly. id is written back in the SET list at 4 and
    // bound again for WHERE at 9. Reordering either the query or these binds would put values into
    // the wrong columns.
    statement.bindStringOrNull(1, model.getUserName());
    statement.bindStringOrNull(2, model.getBindAccountId());
    statement.bindLong(3, model.isActive() ? 1L : 0L);
    statement.bindLong(4, model.getId());
    statement.bindStringOrNull(5, model.getGuid());
    statement.bindStringOrNull(6, model.getIdString());
    statement.bindNumberOrNull(7, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(8, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      IMAccountModel model) {
    // The delete query's only placeholder is the id.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `IMAccountModel`(`userName`,`bindAccountId`,`active`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IMAccountModel`(`id`,`userName`,`bindAccountId`,`active`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `IMAccountModel` SET `userName`=?,`bindAccountId`=?,`active`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IMAccountModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is INTEGER PRIMARY KEY AUTOINCREMENT. active and both dates are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `IMAccountModel`(`userName` TEXT, `bindAccountId` TEXT, `active` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IMAccountModel model) {
    // Looks each column up by name, falling back to a default when the column is absent or NULL.
    model.setUserName(cursor.getStringOrDefault("userName"));
    model.setBindAccountId(cursor.getStringOrDefault("bindAccountId"));
    // An index of -1 means the cursor lacks the column. Both that case and SQL NULL leave the
    // model's flag false instead of throwing.
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // cursor.getLong reads the stored Long, and the converter turns it back into a Date.
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      // A missing or NULL date still goes through the converter with null, so the model gets
      // whatever the converter returns for null.
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(IMAccountModel model, DatabaseWrapper wrapper) {
    // Ids of 0 or less return false without touching the database. Otherwise it counts rows
    // matching this id and reports whether any exist.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(IMAccountModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IMAccountModel model) {
    // Rows are matched on id alone, the same key the update and delete WHERE clauses use.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

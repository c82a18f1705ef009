/*
 * Maps the Tag model to the SQLite table `Tag` for DBFlow. The static Property fields name each
 * column for building queries. The adapter methods copy model fields into ContentValues or
 * statement parameters, and read them back from a cursor. The two date columns are stored as
 * INTEGER through one DateConverter, which the constructor takes from the DatabaseHolder; the
 * converter getters at the bottom reach that same instance through FlowManager. Inserts leave `id`
 * out so SQLite assigns it, and AutoIncrementModelSaver writes the new key back through
 * updateAutoIncrement.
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

public final class Tag_Table extends ModelAdapter<Tag> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Tag.class, "id");

  public static final Property<String> guid = new Property<String>(Tag.class, "guid");

  public static final Property<String> idString = new Property<String>(Tag.class, "idString");

  /**
   * The column is held as Long in the database and as Date on the model. The converter is not
   * stored here; the getter supplies it on demand from the registered adapter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Tag.class, "createdAt",
      true,
      new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(Tag.class, "updatedAt",
      true,
      new UpdatedAtConverterGetter());

  public static final Property<Long> parentId = new Property<Long>(Tag.class, "parentId");

  public static final Property<Integer> level = new Property<Integer>(Tag.class, "level");

  public static final Property<String> parentPath = new Property<String>(Tag.class, "parentPath");

  public static final Property<String> name = new Property<String>(Tag.class, "name");

  public static final Property<String> tagStyleName = new Property<String>(Tag.class, "tagStyleName");

  /**
   * The order follows the column order of getCreationQuery, with the model's own fields first and
   * the inherited ones (id, guid, idString, dates) after.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{parentId, level, parentPath, name, tagStyleName, id, guid, idString, createdAt, updatedAt};

  /**
   * This is one converter shared by every bind method, by loadFromCursor and by both converter
   * getters. The cast assumes the holder registers a DateConverter for Date.
   */
  final DateConverter dateConverter;

  public Tag_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Tag> getModelClass() {
    return Tag.class;
  }

  @Override
  public final String getTableName() {
    return "`Tag`";
  }

  @Override
  public final Tag newInstance() {
    return new Tag();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted with backticks when needed, so "level" and "`level`" both resolve. The
    // hash only narrows the case; equals then confirms the match, so a colliding hash cannot
    // return the wrong property.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name.hashCode()) {
      case 384878907:
        if (name.equals("`parentId`")) {
          return parentId;
        }
        break;
      case -1805120068:
        if (name.equals("`level`")) {
          return level;
        }
        break;
      case 507839985:
        if (name.equals("`parentPath`")) {
          return parentPath;
        }
        break;
      case -1441983787:
        if (name.equals("`name`")) {
          // The name is qualified because the local variable `name` shadows the static field here.
          return Tag_Table.name;
        }
        break;
      case 387034846:
        if (name.equals("`tagStyleName`")) {
          return tagStyleName;
        }
        break;
      case 2964037:
        if (name.equals("`id`")) {
          return id;
        }
        break;
      case -1447856489:
        if (name.equals("`guid`")) {
          return guid;
        }
        break;
      case -224349068:
        if (name.equals("`idString`")) {
          return idString;
        }
        break;
      case 661013221:
        if (name.equals("`createdAt`")) {
          return createdAt;
        }
        break;
      case -1004131278:
        if (name.equals("`updatedAt`")) {
          return updatedAt;
        }
        break;
      default:
        break;
    }
    // An unknown column always ends in this exception; the method never returns null.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void updateAutoIncrement(Tag model, Number id) {
    // AutoIncrementModelSaver calls this after an insert with the row id SQLite produced, stored
    // on the model as a long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Tag model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Tag> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Tag>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * `id` is left out so the AUTOINCREMENT column picks the key on insert. A null date is stored as
   * a NULL column rather than being passed to the converter.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Tag model) {
    values.put("`parentId`", model.parentId);
    values.put("`level`", model.level);
    values.put("`parentPath`", model.parentPath);
    values.put("`name`", model.name);
    values.put("`tagStyleName`", model.tagStyleName);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Tag model) {
    // `id` is put first, and the shared insert binding then adds the remaining nine columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Tag model, int start) {
    // Parameter positions are 1 to 9 plus start. With start 0 they match the nine placeholders of
    // getInsertStatementQuery. bindToStatement passes 1, so they become 2 to 10 after `id` at
    // position 1, matching getCompiledStatementQuery.
    sqLiteStatement.bindLong(1 + start, model.parentId);
    sqLiteStatement.bindLong(2 + start, model.level);
    sqLiteStatement.bindStringOrNull(3 + start, model.parentPath);
    sqLiteStatement.bindStringOrNull(4 + start, model.name);
    sqLiteStatement.bindStringOrNull(5 + start, model.tagStyleName);
    sqLiteStatement.bindStringOrNull(6 + start, model.getGuid());
    sqLiteStatement.bindStringOrNull(7 + start, model.getIdString());
    sqLiteStatement.bindNumberOrNull(8 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    sqLiteStatement.bindNumberOrNull(9 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, Tag model) {
    // `id` takes position 1 because getCompiledStatementQuery lists it before the other columns.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Tag model) {
    // This binds 11 parameters. Positions 1 to 10 follow the SET order of getUpdateStatementQuery,
    // where `id` sits at position 6, and position 11 is the WHERE `id`. Reordering either the
    // query or these calls would write values into the wrong columns.
    sqLiteStatement.bindLong(1, model.parentId);
    sqLiteStatement.bindLong(2, model.level);
    sqLiteStatement.bindStringOrNull(3, model.parentPath);
    sqLiteStatement.bindStringOrNull(4, model.name);
    sqLiteStatement.bindStringOrNull(5, model.tagStyleName);
    sqLiteStatement.bindLong(6, model.getId());
    sqLiteStatement.bindStringOrNull(7, model.getGuid());
    sqLiteStatement.bindStringOrNull(8, model.getIdString());
    sqLiteStatement.bindNumberOrNull(9, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    sqLiteStatement.bindNumberOrNull(10, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    sqLiteStatement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Tag model) {
    // The id fills the single placeholder of getDeleteStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Tag`(`parentId`,`level`,`parentPath`,`name`,`tagStyleName`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Tag`(`id`,`parentId`,`level`,`parentPath`,`name`,`tagStyleName`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Tag` SET `parentId`=?,`level`=?,`parentPath`=?,`name`=?,`tagStyleName`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Tag` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on `id` is what allows the insert queries to omit that column.
    return "CREATE TABLE IF NOT EXISTS `Tag`(`parentId` INTEGER, `level` INTEGER, `parentPath` TEXT, `name` TEXT, `tagStyleName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Tag model) {
    // Each OrDefault read falls back to the cursor's default value when the column is missing from
    // the projection or is NULL.
    model.parentId = cursor.getLongOrDefault("parentId");
    model.level = cursor.getIntOrDefault("level");
    model.parentPath = cursor.getStringOrDefault("parentPath");
    model.name = cursor.getStringOrDefault("name");
    model.tagStyleName = cursor.getStringOrDefault("tagStyleName");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // getColumnIndex returns -1 when the query did not select the column. In that case, or when
    // the value is NULL, the converter is handed null instead of a long.
    final int colIndexcreatedAt= cursor.getColumnIndex("createdAt");
    if(colIndexcreatedAt != -1 && !cursor.isNull(colIndexcreatedAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(colIndexcreatedAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }

    final int colIndexupdatedAt= cursor.getColumnIndex("updatedAt");
    if(colIndexupdatedAt != -1 && !cursor.isNull(colIndexupdatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(colIndexupdatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }

  }

  @Override
  public final boolean exists(Tag model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative reports false without querying. Otherwise it counts rows
    // matching its id, for example id 5 gives `id`=5.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Tag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Tag model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only the primary key identifies the row, so updates, deletes and exists all match on `id`
    // alone.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * This resolves the adapter registered for the given table class and casts it to Tag_Table to
   * borrow its converter. The static createdAt property therefore needs no converter at
   * class-initialisation time.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((Tag_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    /**
     * This resolves the same way as CreatedAtConverterGetter and returns the same shared
     * dateConverter.
     */
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((Tag_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
    }
  }
}

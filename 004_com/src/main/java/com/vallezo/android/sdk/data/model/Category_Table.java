/*
 * Maps the Category model to the `Category` SQLite table through DBFlow. It declares one typed
 * property per column and builds the SQL text for create, insert, update and delete. The bind
 * methods fill those statements' placeholders in the same column order. Rows are read back through
 * loadFromCursor, which turns stored text and integers into the model's list and Date fields. The
 * date converter is taken from the DatabaseHolder in the constructor. The nested and sibling
 * converter getters reach it, and the list converter, through the adapter that FlowManager has
 * registered for Category.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListCategoryConverter;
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
import java.util.List;

public final class Category_Table extends ModelAdapter<Category> {
  /**
   * The children list is stored as TEXT. A static field cannot reach the adapter's instance
   * converter, so a getter resolves it from the registered adapter when the converter is needed.
   */
  public static final TypeConvertedProperty<String, List<Category>> children = new TypeConvertedProperty(Category.class, "children", true, new ListCategoryConverterGetter());

  public static final Property<String> name = new Property<String>(Category.class, "name");

  public static final Property<String> value = new Property<String>(Category.class, "value");

  public static final Property<String> parentGuid = new Property<String>(Category.class, "parentGuid");

  public static final Property<Long> count = new Property<Long>(Category.class, "count");

  public static final Property<Long> id = new Property<Long>(Category.class, "id");

  public static final Property<String> guid = new Property<String>(Category.class, "guid");

  public static final Property<String> idString = new Property<String>(Category.class, "idString");

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(Category.class, "createdAt", true, new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty(Category.class, "updatedAt", true, new UpdatedAtConverterGetter());

  /**
   * The order follows the column order of the CREATE TABLE statement, not the order the fields are
   * declared in.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,value,count,parentGuid,children,id,guid,idString,createdAt,updatedAt};

  /**
   * Shared by every children read and write here, and returned by ListCategoryConverterGetter.
   */
  final ListCategoryConverter typeConverterListCategoryConverter = new ListCategoryConverter();

  final DateConverter global_typeConverterDateConverter;

  public Category_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the converter registered for Date is a DateConverter; any other type fails
    // here with a ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Category> getModelClass() {
    return Category.class;
  }

  @Override
  public final String getTableName() {
    return "`Category`";
  }

  @Override
  public final Category newInstance() {
    return new Category();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is quoted first, so both name and `name` reach the same case. Any name not listed
    // throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`name`": {
        return name;
      }
      case "`value`": {
        return value;
      }
      case "`count`": {
        return count;
      }
      case "`parentGuid`": {
        return parentGuid;
      }
      case "`children`": {
        return children;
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
  public final void updateAutoIncrement(Category model, Number id) {
    // Receives the key SQLite generated on insert. longValue accepts any Number subtype.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Category model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Category> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Category model) {
    // Insert values leave out id so the AUTOINCREMENT column assigns it. Each "x != null ? x :
    // null" passes the value through unchanged, so nulls become NULL columns.
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`value`", model.value != null ? model.value : null);
    values.put("`count`", model.count);
    values.put("`parentGuid`", model.parentGuid != null ? model.parentGuid : null);
    // The list is serialised to text by the converter. A null list is stored as NULL rather than
    // being passed to the converter.
    values.put("`children`", model.children != null ? typeConverterListCategoryConverter.getDBValue(model.children) : null);
    values.put("`guid`", model.getGuid() != null ? model.getGuid() : null);
    values.put("`idString`", model.getIdString() != null ? model.getIdString() : null);
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Category model) {
    // Puts id first and then reuses the insert values, producing a full row that includes the key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start) {
    // Positions are offset by start so callers can reserve earlier slots. With start 0, name binds
    // to 1 and updatedAt to 9, matching the nine placeholders of getInsertStatementQuery.
    statement.bindStringOrNull(1 + start, model.name != null ? model.name : null);
    statement.bindStringOrNull(2 + start, model.value != null ? model.value : null);
    statement.bindLong(3 + start, model.count);
    statement.bindStringOrNull(4 + start, model.parentGuid != null ? model.parentGuid : null);
    statement.bindStringOrNull(5 + start, model.children != null ? typeConverterListCategoryConverter.getDBValue(model.children) : null);
    statement.bindStringOrNull(6 + start, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(7 + start, model.getIdString() != null ? model.getIdString() : null);
    // Dates are stored as the converter's Long value. bindNumberOrNull writes NULL when the Date
    // is missing.
    statement.bindNumberOrNull(8 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(9 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Category model) {
    // Slot 1 holds id, and start is 1, so name lands on 2 and updatedAt on 10. This matches the
    // ten placeholders of getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Category model) {
    // Indexes follow the SET list of getUpdateStatementQuery. Reordering that query's columns
    // means renumbering every bind here.
    statement.bindStringOrNull(1 , model.name != null ? model.name : null);
    statement.bindStringOrNull(2 , model.value != null ? model.value : null);
    statement.bindLong(3 , model.count);
    statement.bindStringOrNull(4 , model.parentGuid != null ? model.parentGuid : null);
    statement.bindStringOrNull(5 , model.children != null ? typeConverterListCategoryConverter.getDBValue(model.children) : null);
    // Id is written back into its own column in the SET list. It is bound again at 11 for the
    // WHERE clause.
    statement.bindLong(6 , model.getId());
    statement.bindStringOrNull(7 , model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(8 , model.getIdString() != null ? model.getIdString() : null);
    statement.bindNumberOrNull(9 , model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(10 , model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(11 , model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Category model) {
    // Binds the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1 , model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Category`(`name`,`value`,`count`,`parentGuid`,`children`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Category`(`id`,`name`,`value`,`count`,`parentGuid`,`children`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list includes id. The final placeholder selects the row by id.
    return "UPDATE `Category` SET `name`=?,`value`=?,`count`=?,`parentGuid`=?,`children`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Category` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Dates are INTEGER columns because DateConverter stores them as Long. Children is TEXT for
    // the converted list.
    return "CREATE TABLE IF NOT EXISTS `Category`(`name` TEXT, `value` TEXT, `count` INTEGER, `parentGuid` TEXT, `children` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Category model) {
    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // holds NULL.
    model.name = cursor.getStringOrDefault("name");
    model.value = cursor.getStringOrDefault("value");
    model.count = cursor.getLongOrDefault("count");
    model.parentGuid = cursor.getStringOrDefault("parentGuid");
    // An index of -1 means the column is not in the cursor. That case and a NULL value both pass
    // null to the converter, which decides the resulting list.
    int index_children = cursor.getColumnIndex("children");
    if (index_children != -1 && !cursor.isNull(index_children)) {
      model.children = typeConverterListCategoryConverter.getModelValue(cursor.getString(index_children));
    } else {
      model.children = typeConverterListCategoryConverter.getModelValue(null);
    }
    // When id is absent or NULL the default is 0, which exists() then treats as not saved.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored long is turned back into a Date. The else branch hands null to the converter
      // instead of reading the cursor.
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
  public final boolean exists(Category model, DatabaseWrapper wrapper) {
    // An id of 0 or less short-circuits to false without touching the database. Otherwise it
    // counts rows whose id matches.
    return model.getId() > 0 && SQLite.selectCountOf().from(Category.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Category model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so this clause identifies a row by that single column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  // Resolves the date converter for the createdAt column from the registered table adapter.
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public final TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast assumes FlowManager's adapter for modelClass is this Category_Table. The
      // createdAt and updatedAt getters both return the same converter instance.
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  }

  // Resolves the date converter for the updatedAt column from the registered table adapter.
  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public final TypeConverter getTypeConverter(Class<?> modelClass) {
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  }
}

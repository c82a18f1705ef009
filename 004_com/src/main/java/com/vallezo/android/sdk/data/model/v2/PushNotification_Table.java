/*
 * Maps PushNotification objects to and from the `PushNotification` SQLite table for DBFlow. The
 * static Property fields describe each column for query building. The binding methods copy model
 * fields into ContentValues or into positional statement parameters that must line up with the
 * query strings further down. loadFromCursor does the reverse, turning a row back into a model.
 * The auto-increment `id` column is the primary key: the plain insert leaves it out so SQLite
 * assigns it, and AutoIncrementModelSaver writes the new value back through updateAutoIncrement.
 * Both Date fields pass through one DateConverter taken from the DatabaseHolder, so they are
 * stored as INTEGER columns.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.model.BaseData;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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

public final class PushNotification_Table extends ModelAdapter<PushNotification> {
  public static final Property<String> _id = new Property<String>(PushNotification.class, "_id");

  public static final Property<String> productId = new Property<String>(PushNotification.class, "productId");

  public static final Property<String> title = new Property<String>(PushNotification.class, "title");

  public static final Property<String> content = new Property<String>(PushNotification.class, "content");

  public static final Property<String> type = new Property<String>(PushNotification.class, "type");

  public static final Property<Integer> status = new Property<Integer>(PushNotification.class, "status");

  public static final Property<Boolean> isReaded = new Property<Boolean>(PushNotification.class, "isReaded");

  public static final Property<Long> id = new Property<Long>(PushNotification.class, "id");

  public static final Property<String> guid = new Property<String>(PushNotification.class, "guid");

  public static final Property<String> idString = new Property<String>(PushNotification.class, "idString");

  /**
   * The converter lives on the adapter instance, not in a static field, so this getter fetches it
   * lazily through FlowManager when the property first needs to convert a value. The cast assumes
   * the adapter registered for the table is this class.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(PushNotification.class, "createdAt", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter<Long, Date> getTypeConverter(Class<?> table) {
      PushNotification_Table adapter = (PushNotification_Table) FlowManager.getInstanceAdapter(table);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(PushNotification.class, "updatedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter<Long, Date> getTypeConverter(Class<?> table) {
      PushNotification_Table adapter = (PushNotification_Table) FlowManager.getInstanceAdapter(table);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Order matches the column order of the CREATE TABLE statement, and getAllColumnProperties hands
   * this shared array out for full-row selects.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,productId,title,content,type,status,isReaded,id,guid,idString,createdAt,updatedAt};

  /**
   * Set once in the constructor and read by every bind and load method, as well as by the static
   * createdAt and updatedAt getters above.
   */
  final DateConverter global_typeConverterDateConverter;

  public PushNotification_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<PushNotification> getModelClass() {
    return PushNotification.class;
  }

  @Override
  public final String getTableName() {
    return "`PushNotification`";
  }

  @Override
  public final PushNotification newInstance() {
    return new PushNotification();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both title and `title` match the same case. A name from another table, or
    // any unknown name, falls through to the exception.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`_id`": {
        return _id;
      }
      case "`productId`": {
        return productId;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`type`": {
        return type;
      }
      case "`status`": {
        return status;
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
  public final void updateAutoIncrement(PushNotification model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(PushNotification model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<PushNotification> createSingleModelSaver() {
    return new AutoIncrementModelSaver<PushNotification>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PushNotification model) {
    // `id` is left out so the database assigns it. The Boolean is stored as 1 or 0, and a null
    // date is stored as SQL NULL instead of being converted.
    values.put("`_id`", model._id);
    values.put("`productId`", model.productId);
    values.put("`title`", model.title);
    values.put("`content`", model.content);
    values.put("`type`", model.type);
    values.put("`status`", model.status);
    values.put("`isReaded`", model.isReaded ? 1 : 0);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PushNotification model) {
    // Full-row variant: it adds the primary key ahead of the same eleven columns the insert
    // binding writes.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushNotification model, int start) {
    // Positions are offset by start so one body serves two queries. With start 0 it fills the 11
    // placeholders of getInsertStatementQuery. With start 1, as bindToStatement uses it, _id lands
    // at 2 and updatedAt at 12, leaving position 1 for `id`.
    statement.bindStringOrNull(1 + start, model._id);
    statement.bindStringOrNull(2 + start, model.productId);
    statement.bindStringOrNull(3 + start, model.title);
    statement.bindStringOrNull(4 + start, model.content);
    statement.bindStringOrNull(5 + start, model.type);
    statement.bindLong(6 + start, model.status);
    statement.bindLong(7 + start, model.isReaded ? 1 : 0);
    statement.bindStringOrNull(8 + start, model.getGuid());
    statement.bindStringOrNull(9 + start, model.getIdString());
    statement.bindNumberOrNull(10 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(11 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PushNotification model) {
    // Position 1 is `id`, the first column of getCompiledStatementQuery; every other value shifts
    // by one.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PushNotification model) {
    // The order follows getUpdateStatementQuery, where `id` sits at position 8 between isReaded
    // and guid, not first as in the compiled insert. Reordering either side would write values
    // into the wrong columns.
    statement.bindStringOrNull(1, model._id);
    statement.bindStringOrNull(2, model.productId);
    statement.bindStringOrNull(3, model.title);
    statement.bindStringOrNull(4, model.content);
    statement.bindStringOrNull(5, model.type);
    statement.bindLong(6, model.status);
    statement.bindLong(7, model.isReaded ? 1 : 0);
    statement.bindLong(8, model.getId());
    statement.bindStringOrNull(9, model.getGuid());
    statement.bindStringOrNull(10, model.getIdString());
    statement.bindNumberOrNull(11, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(12, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // Position 13 is the WHERE key. It binds the same id as position 8, so an update never moves a
    // row to a different key.
    statement.bindLong(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PushNotification model) {
    // Deletes match on the primary key alone. For example, a model with id 7 removes exactly the
    // row whose `id` is 7.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eleven placeholders, with no `id`, matching bindToInsertStatement with start 0.
    return "INSERT INTO `PushNotification`(`_id`,`productId`,`title`,`content`,`type`,`status`,`isReaded`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twelve placeholders with `id` first, matching bindToStatement.
    return "INSERT INTO `PushNotification`(`id`,`_id`,`productId`,`title`,`content`,`type`,`status`,`isReaded`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PushNotification` SET `_id`=?,`productId`=?,`title`=?,`content`=?,`type`=?,`status`=?,`isReaded`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushNotification` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on `id` backs the auto-increment saver. Booleans and Dates have no native
    // SQLite type here, so both use INTEGER.
    return "CREATE TABLE IF NOT EXISTS `PushNotification`(`_id` TEXT, `productId` TEXT, `title` TEXT, `content` TEXT, `type` TEXT, `status` INTEGER, `isReaded` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PushNotification model) {
    // The OrDefault readers fall back to a default value when a column is missing from the cursor
    // or holds NULL. This lets partial projections load without failing.
    model._id = cursor.getStringOrDefault("_id");
    model.productId = cursor.getStringOrDefault("productId");
    model.title = cursor.getStringOrDefault("title");
    model.content = cursor.getStringOrDefault("content");
    model.type = cursor.getStringOrDefault("type");
    model.status = cursor.getIntOrDefault("status");
    // getColumnIndex returns -1 when the query did not select the column. Either that or a NULL
    // value leaves isReaded false.
    int index_isReaded= cursor.getColumnIndex("isReaded");
    if(index_isReaded != -1 && !cursor.isNull(index_isReaded)) {
      model.isReaded = cursor.getBoolean(index_isReaded);
    } else {
      model.isReaded = false;
    }
    // A missing `id` gives the long default. exists then treats that value as unsaved when it is
    // not above zero.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // When the column is absent or NULL, the converter still receives null. The model therefore
    // gets whatever the converter produces for null rather than a stale date.
    int index_createdAt= cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_updatedAt= cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(PushNotification model, DatabaseWrapper wrapper) {
    // An id of zero or below skips the query entirely and reports false. Otherwise a COUNT query
    // filtered by the primary key decides whether the row exists.
    return model.getId() > 0 && SQLite.selectCountOf().from(PushNotification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PushNotification model) {
    // The primary key is the single `id` column, so the clause holds one equality. Delete
    // statements and exists both rely on it to identify a row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

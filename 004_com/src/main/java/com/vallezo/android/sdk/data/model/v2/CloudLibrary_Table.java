/*
 * Maps CloudLibrary objects to and from rows of the CloudLibrary SQLite table for DBFlow. It
 * supplies the column properties and the SQL for create, insert, update and delete, and binds
 * model getters to placeholders in the column order each SQL string lists. Dates are stored as
 * INTEGER through a DateConverter taken from the database holder at construction, and the two
 * converter getters reach that same instance again through FlowManager's registered adapter. The
 * id column is auto-increment: the plain insert leaves it out, and updateAutoIncrement lets the
 * saver write the generated key back. Existence checks, updates and deletes all match rows by id.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.model.BaseData;
import com.vallezo.android.sdk.data.model.Library;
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

public final class CloudLibrary_Table extends ModelAdapter<CloudLibrary> {
  /**
   * Type Converters
   **/
  final DateConverter global_typeConverterDateConverter;

  public static final Property<String> name = new Property<String>(CloudLibrary.class, "name");

  public static final Property<String> description = new Property<String>(CloudLibrary.class, "description");

  public static final Property<String> queryString = new Property<String>(CloudLibrary.class, "queryString");

  public static final Property<String> extraAttributes = new Property<String>(CloudLibrary.class, "extraAttributes");

  public static final Property<String> parentUniqueId = new Property<String>(CloudLibrary.class, "parentUniqueId");

  public static final Property<String> storageId = new Property<String>(CloudLibrary.class, "storageId");

  public static final Property<Integer> fetchSource = new Property<Integer>(CloudLibrary.class, "fetchSource");

  public static final Property<Integer> encryptionType = new Property<Integer>(CloudLibrary.class, "encryptionType");

  public static final Property<String> digest = new Property<String>(CloudLibrary.class, "digest");

  public static final Property<Long> id = new Property<Long>(CloudLibrary.class, "id");

  public static final Property<String> guid = new Property<String>(CloudLibrary.class, "guid");

  public static final Property<String> idString = new Property<String>(CloudLibrary.class, "idString");

  /**
   * The column holds a Long while the model holds a Date. The converter is not passed in directly;
   * CreatedAtConverterGetter fetches it from the registered adapter when the property needs it.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(CloudLibrary.class,
          "createdAt",true,
          new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(CloudLibrary.class,
          "updatedAt",true,
          new UpdatedAtConverterGetter());

  /**
   * Listed in creation-query order, where id is tenth. This is not the bind order of the compiled
   * insert, where id comes first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{CloudLibrary_Table.name,CloudLibrary_Table.description,CloudLibrary_Table.queryString,CloudLibrary_Table.extraAttributes,CloudLibrary_Table.parentUniqueId,CloudLibrary_Table.storageId,CloudLibrary_Table.fetchSource,CloudLibrary_Table.encryptionType,CloudLibrary_Table.digest,CloudLibrary_Table.id,CloudLibrary_Table.guid,CloudLibrary_Table.idString,CloudLibrary_Table.createdAt,CloudLibrary_Table.updatedAt};

  @Override
  public final Class<CloudLibrary> getModelClass() {
    return CloudLibrary.class;
  }

  @Override
  public final String getTableName() {
    return "`CloudLibrary`";
  }

  @Override
  public final CloudLibrary newInstance() {
    return new CloudLibrary();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Unquoted names are wrapped in backticks first, so both "name" and "`name`" reach the same
    // case. Any name not in this table throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`name`":
        return name;
      case "`description`":
        return description;
      case "`queryString`":
        return queryString;
      case "`extraAttributes`":
        return extraAttributes;
      case "`parentUniqueId`":
        return parentUniqueId;
      case "`storageId`":
        return storageId;
      case "`fetchSource`":
        return fetchSource;
      case "`encryptionType`":
        return encryptionType;
      case "`digest`":
        return digest;
      case "`id`":
        return id;
      case "`guid`":
        return guid;
      case "`idString`":
        return idString;
      case "`createdAt`":
        return createdAt;
      case "`updatedAt`":
        return updatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(CloudLibrary model, Number id) {
    // The generated key can arrive as any Number, so it is narrowed to long to fit the model's id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudLibrary model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<CloudLibrary> createSingleModelSaver() {
    // Pairs with getInsertStatementQuery, which omits id, and with updateAutoIncrement, so SQLite
    // picks the key and the model receives it.
    return new AutoIncrementModelSaver<CloudLibrary>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudLibrary model) {
    // id is deliberately left out so SQLite assigns it; bindToContentValues adds it when the full
    // row is wanted.
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`queryString`", model.getQueryString());
    values.put("`extraAttributes`", model.getExtraAttributes());
    values.put("`parentUniqueId`", model.getParentUniqueId());
    values.put("`storageId`", model.getStorageId());
    values.put("`fetchSource`", model.getFetchSource());
    values.put("`encryptionType`", model.getEncryptionType());
    values.put("`digest`", model.getDigest());
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    // Null dates are stored as SQL NULL without calling the converter; only non-null dates become
    // epoch-based Longs.
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    values.put("`createdAt`", refcreatedAt);
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    values.put("`updatedAt`", refupdatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudLibrary model) {
    // Puts the key first, then reuses the insert mapping for the other 13 columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudLibrary model,
      int start) {
    // Positions are offset by start. With start 0 they fill slots 1 to 13 of
    // getInsertStatementQuery. bindToStatement passes 1, so they fill slots 2 to 14 after id in
    // slot 1. The order must match both queries' column lists.
    statement.bindStringOrNull(1 + start, model.getName());
    statement.bindStringOrNull(2 + start, model.getDescription());
    statement.bindStringOrNull(3 + start, model.getQueryString());
    statement.bindStringOrNull(4 + start, model.getExtraAttributes());
    statement.bindStringOrNull(5 + start, model.getParentUniqueId());
    statement.bindStringOrNull(6 + start, model.getStorageId());
    // fetchSource and encryptionType are bound as longs with no null branch, unlike the string and
    // date columns.
    statement.bindLong(7 + start, model.getFetchSource());
    statement.bindLong(8 + start, model.getEncryptionType());
    statement.bindStringOrNull(9 + start, model.getDigest());
    statement.bindStringOrNull(10 + start, model.getGuid());
    statement.bindStringOrNull(11 + start, model.getIdString());
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    statement.bindNumberOrNull(12 + start, refcreatedAt);
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    statement.bindNumberOrNull(13 + start, refupdatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudLibrary model) {
    // Slot 1 is id, the first column of getCompiledStatementQuery. The remaining 13 values are
    // shifted by one to follow it.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CloudLibrary model) {
    // Slots follow the SET list, where id sits at slot 10 between digest and guid. Dates follow at
    // 13 and 14, and the WHERE key takes slot 15, for 15 placeholders in all.
    statement.bindStringOrNull(1, model.getName());
    statement.bindStringOrNull(2, model.getDescription());
    statement.bindStringOrNull(3, model.getQueryString());
    statement.bindStringOrNull(4, model.getExtraAttributes());
    statement.bindStringOrNull(5, model.getParentUniqueId());
    statement.bindStringOrNull(6, model.getStorageId());
    statement.bindLong(7, model.getFetchSource());
    statement.bindLong(8, model.getEncryptionType());
    statement.bindStringOrNull(9, model.getDigest());
    statement.bindLong(10, model.getId());
    statement.bindStringOrNull(11, model.getGuid());
    statement.bindStringOrNull(12, model.getIdString());
    Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    statement.bindNumberOrNull(13, refcreatedAt);
    Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    statement.bindNumberOrNull(14, refupdatedAt);
    // The WHERE key is the same id written into the SET clause, so an update rewrites a row in
    // place and never moves it to another key.
    statement.bindLong(15, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CloudLibrary model) {
    // The delete query's only placeholder.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Thirteen columns and thirteen placeholders; their order is the one bindToInsertStatement and
    // bindToInsertValues follow.
    return "INSERT INTO `CloudLibrary`(`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`storageId`,`fetchSource`,`encryptionType`,`digest`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The same insert with id added as the first column, for fourteen placeholders, bound by
    // bindToStatement.
    return "INSERT INTO `CloudLibrary`(`id`,`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`storageId`,`fetchSource`,`encryptionType`,`digest`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CloudLibrary` SET `name`=?,`description`=?,`queryString`=?,`extraAttributes`=?,`parentUniqueId`=?,`storageId`=?,`fetchSource`=?,`encryptionType`=?,`digest`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CloudLibrary` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op. Only id carries a constraint, and the date
    // columns are INTEGER to hold the converter's Long values.
    return "CREATE TABLE IF NOT EXISTS `CloudLibrary`(`name` TEXT, `description` TEXT, `queryString` TEXT, `extraAttributes` TEXT, `parentUniqueId` TEXT, `storageId` TEXT, `fetchSource` INTEGER, `encryptionType` INTEGER, `digest` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CloudLibrary model) {
    // The OrDefault reads look the column up by name, so a row lacking a column falls back to a
    // default value rather than failing.
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setQueryString(cursor.getStringOrDefault("queryString"));
    model.setExtraAttributes(cursor.getStringOrDefault("extraAttributes"));
    model.setParentUniqueId(cursor.getStringOrDefault("parentUniqueId"));
    model.setStorageId(cursor.getStringOrDefault("storageId"));
    model.setFetchSource(cursor.getIntOrDefault("fetchSource"));
    model.setEncryptionType(cursor.getIntOrDefault("encryptionType"));
    model.setDigest(cursor.getStringOrDefault("digest"));
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // An index of -1 means the column is not in the cursor, for example after a partial select.
    // That case and a NULL value both pass null to the converter rather than reading a long.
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
  public final boolean exists(CloudLibrary model, DatabaseWrapper wrapper) {
    // An id of 0 or below is reported as absent without querying. Otherwise it counts rows
    // matching getPrimaryConditionClause, e.g. id 5 checks WHERE id = 5.
    return model.getId() > 0 && SQLite.selectCountOf().from(CloudLibrary.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CloudLibrary model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are identified by id alone, the table's only primary key.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  public CloudLibrary_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the holder has registered some other converter type
    // for Date.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CreatedAtConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Looks up the adapter registered for modelClass and casts it to this table, so it works
      // only for CloudLibrary. The lookup happens when the converter is needed, not when the
      // static property is created.
      return ((CloudLibrary_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    UpdatedAtConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Returns the same shared converter as CreatedAtConverterGetter, found through the same
      // adapter lookup.
      return ((CloudLibrary_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }
}

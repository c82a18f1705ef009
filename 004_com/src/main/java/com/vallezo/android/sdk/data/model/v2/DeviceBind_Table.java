/*
 * Maps DeviceBind objects to and from the `DeviceBind` SQLite table through DBFlow, keyed by an
 * auto-increment integer column `id`. Static Property objects name each column for query building,
 * while the instance methods copy model fields into ContentValues or prepared statements, read
 * rows back from a cursor, and build the key clause used by exists. The Date fields createdAt and
 * updatedAt are stored as INTEGER through a DateConverter taken from the DatabaseHolder in the
 * constructor. The two static converter getters reach that same converter through the adapter
 * FlowManager holds for the model class, so the adapter must exist before those properties convert
 * values.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.model.BaseData;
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

public final class DeviceBind_Table extends ModelAdapter<DeviceBind> {
  public static final Property<String> _id = new Property<String>(DeviceBind.class, "_id");

  public static final Property<String> model = new Property<String>(DeviceBind.class, "model");

  public static final Property<String> mac = new Property<String>(DeviceBind.class, "mac");

  public static final Property<String> installationId = new Property<String>(DeviceBind.class, "installationId");

  public static final Property<String> tag = new Property<String>(DeviceBind.class, "tag");

  public static final Property<Long> id = new Property<Long>(DeviceBind.class, "id");

  public static final Property<String> guid = new Property<String>(DeviceBind.class, "guid");

  public static final Property<String> idString = new Property<String>(DeviceBind.class, "idString");

  /**
   * Stored as a Long column but typed as Date for queries; the getter supplies the converter
   * lazily, because a static field cannot reach the instance-held DateConverter at class load.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(DeviceBind.class, "createdAt", true,
    new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(DeviceBind.class, "updatedAt", true,
    new UpdatedAtConverterGetter());

  /**
   * Column order here matches the CREATE TABLE statement, with `id` sixth; getAllColumnProperties
   * hands out this same shared array rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {_id,model,mac,installationId,tag,id,guid,idString,createdAt,updatedAt};

  /**
   * The database conversion value converter for util.Date
   */
  final DateConverter global_typeConverterDateConverter;

  /**
   * The holder lookup is cast to DateConverter, so a converter of another class registered for
   * Date would fail here with ClassCastException.
   */
  public DeviceBind_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<DeviceBind> getModelClass() {
    return DeviceBind.class;
  }

  @Override
  public final String getTableName() {
    return "`DeviceBind`";
  }

  @Override
  public final DeviceBind newInstance() {
    return new DeviceBind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks and leaves a quoted one alone, so "mac" and
    // "`mac`" both reach the same case; any other name, including a column of another table,
    // throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`_id`": {
        return _id;
      }
      case "`model`": {
        return model;
      }
      case "`mac`": {
        return mac;
      }
      case "`installationId`": {
        return installationId;
      }
      case "`tag`": {
        return tag;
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
  public final   void updateAutoIncrement(DeviceBind model, Number id) {
    // Whatever Number is passed is narrowed to long before being set as the model's key.
    model.setId( id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(DeviceBind model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<DeviceBind> createSingleModelSaver() {
    return new AutoIncrementModelSaver<DeviceBind>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final  void bindToInsertValues(ContentValues contentValues, DeviceBind model) {
    // `id` is left out so SQLite assigns it through AUTOINCREMENT; bindToContentValues adds it
    // when the key must be written explicitly.
    contentValues.put("`_id`", model._id);
    contentValues.put("`model`", model.model);
    contentValues.put("`mac`", model.mac);
    contentValues.put("`installationId`", model.installationId);
    contentValues.put("`tag`", model.tag);
    contentValues.put("`guid`", model.getGuid());
    contentValues.put("`idString`", model.getIdString());
    // A null date is stored as SQL NULL without calling the converter, which is only given
    // non-null Dates.
    contentValues.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final  void bindToContentValues(ContentValues contentValues, DeviceBind model) {
    // Adds `id` first, then reuses the nine insert columns, giving all ten.
    contentValues.put("`id`", model.getId());bindToInsertValues(contentValues, model);
  }

  @Override
  public final  void bindToInsertStatement(DatabaseStatement statement, DeviceBind model, int start) {
    // Parameters land at start+1 through start+9; with start 0 they fill the nine placeholders of
    // getInsertStatementQuery, and bindToStatement passes start 1 so they fill slots 2 to 10 after
    // `id` in slot 1, matching getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model._id);
    statement.bindStringOrNull(start + 2, model.model);
    statement.bindStringOrNull(start + 3, model.mac);
    statement.bindStringOrNull(start + 4, model.installationId);
    statement.bindStringOrNull(start + 5, model.tag);
    statement.bindStringOrNull(start + 6, model.getGuid());
    statement.bindStringOrNull(start + 7, model.getIdString());
    statement.bindNumberOrNull(start + 8, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 9, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DeviceBind model) {
    statement.bindLong(1, model.getId());bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DeviceBind model) {
    // Indexes follow the SET clause of getUpdateStatementQuery in order, so `id` goes at 6,
    // between tag and guid, and reordering columns there needs the same change here.
    statement.bindStringOrNull(1, model._id);
    statement.bindStringOrNull(2, model.model);
    statement.bindStringOrNull(3, model.mac);
    statement.bindStringOrNull(4, model.installationId);
    statement.bindStringOrNull(5, model.tag);
    statement.bindLong(6, model.getId());
    statement.bindStringOrNull(7, model.getGuid());
    statement.bindStringOrNull(8, model.getIdString());
    statement.bindNumberOrNull(9, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(10, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // Slot 11 is the WHERE `id`=? parameter, so the row is found by the model's current id, which
    // slot 6 writes back unchanged.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DeviceBind model) {
    // The single placeholder of getDeleteStatementQuery is the key.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final  String getInsertStatementQuery() {
    return "INSERT INTO `DeviceBind`(`_id`,`model`,`mac`,`installationId`,`tag`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final  String getCompiledStatementQuery() {
    return "INSERT INTO `DeviceBind`(`id`,`_id`,`model`,`mac`,`installationId`,`tag`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final  String getUpdateStatementQuery() {
    return "UPDATE `DeviceBind` SET `_id`=?,`model`=?,`mac`=?,`installationId`=?,`tag`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final  String getDeleteStatementQuery() {
    return "DELETE FROM `DeviceBind` WHERE `id`=?";
  }

  @Override
  public final  String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DeviceBind`(`_id` TEXT, `model` TEXT, `mac` TEXT, `installationId` TEXT, `tag` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final  void loadFromCursor(FlowCursor flowCursor, DeviceBind model) {
    // Plain string fields are assigned directly while id, guid, idString and the dates go through
    // setters, the same split the bind methods use when reading them.
    model._id = flowCursor.getStringOrDefault("_id");
    model.model = flowCursor.getStringOrDefault("model");
    model.mac = flowCursor.getStringOrDefault("mac");
    model.installationId = flowCursor.getStringOrDefault("installationId");
    model.tag = flowCursor.getStringOrDefault("tag");
    model.setId(flowCursor.getLongOrDefault("id"));
    model.setGuid(flowCursor.getStringOrDefault("guid"));
    model.setIdString(flowCursor.getStringOrDefault("idString"));
    // A getColumnIndex result of -1 means the cursor lacks the column; that case and a NULL value
    // both hand null to the converter instead of calling getLong.
    int index_createdAt = flowCursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !flowCursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(flowCursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    // Same lookup as createdAt, applied to updatedAt.
    int index_updatedAt = flowCursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !flowCursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(flowCursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final  boolean exists(DeviceBind model, DatabaseWrapper wrapper) {
    // An id of zero or below short-circuits to false without a query; otherwise a count query on
    // the primary clause reports whether a row with that id exists, so a model with id 5 is found
    // only if row 5 is present.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DeviceBind.class).where(getPrimaryConditionClause(model)).hasData(wrapper) ;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DeviceBind model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds only the id equality, matching the single-column primary key.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Both getters return the one DateConverter; the cast needs FlowManager's adapter for modelClass
   * to be a DeviceBind_Table.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((DeviceBind_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((DeviceBind_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  }
}

/*
 * Maps PushProductEvent objects to and from the `PushProductEvent` SQLite table for DBFlow. Static
 * properties name each column for queries. The adapter instance holds the converters that store
 * CloudLibrary and CloudMetadata as text and Date as a number. The bind methods fill the insert,
 * full-insert, update and delete statements in the same column order as their SQL strings, and
 * loadFromCursor reverses the mapping. The id column is auto-incremented, so plain inserts leave
 * it out and updateAutoIncrement writes the generated key back into the model.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.CloudLibraryConverter;
import com.vallezo.android.sdk.data.converter.CloudMetadataConverter;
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

public final class PushProductEvent_Table extends ModelAdapter<PushProductEvent> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(PushProductEvent.class, "id");

  public static final Property<String> guid = new Property<>(PushProductEvent.class, "guid");

  public static final Property<String> idString = new Property<>(PushProductEvent.class, "idString");

  /**
   * When this property appears in a query, the getter supplies the converter that turns Date
   * arguments into the stored number; createdAt and updatedAt share one DateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(PushProductEvent.class, "createdAt", true,
  		new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(PushProductEvent.class, "updatedAt", true,
  		new UpdatedAtConverterGetter());

  /**
   * library and metadata are stored as TEXT through converters owned by the adapter instance,
   * which the getters reach through FlowManager.
   */
  public static final TypeConvertedProperty<String, CloudLibrary> library = new TypeConvertedProperty<String, CloudLibrary>(PushProductEvent.class, "library", true,
  		new LibraryConverterGetter());

  public static final TypeConvertedProperty<String, CloudMetadata> metadata = new TypeConvertedProperty<String, CloudMetadata>(PushProductEvent.class, "metadata", true,
  		new MetadataConverterGetter());

  /**
   * The order matches the creation query and the update statement: library, metadata, id, then the
   * remaining columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{library,metadata,id,guid,idString,createdAt,updatedAt};

  /**
   * The nested and sibling getter classes read these fields back from the registered adapter, so
   * the cast in each getter requires that adapter to be this class.
   */
  final CloudMetadataConverter typeConverterCloudMetadataConverter;

  final CloudLibraryConverter typeConverterCloudLibraryConverter;

  final DateConverter global_typeConverterDateConverter;

  /**
   * The DateConverter comes from the holder's registry for Date rather than being created here,
   * and the cast assumes the registry holds a DateConverter for that class.
   */
  public PushProductEvent_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterCloudMetadataConverter = new CloudMetadataConverter();
    typeConverterCloudLibraryConverter = new CloudLibraryConverter();
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<PushProductEvent> getModelClass() {
    return PushProductEvent.class;
  }

  @Override
  public final String getTableName() {
    return "`PushProductEvent`";
  }

  @Override
  public final PushProductEvent newInstance() {
    return new PushProductEvent();
  }

  /**
   * The name is quoted with backticks if needed, so "id" and "`id`" both match, and the switch
   * then runs on its hash code. The equals check in each case rejects a different name that shares
   * the hash. Any unmatched name, such as a column of another table, ends in
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch(quotedName.hashCode()) {
      case -859434139: {
        if (quotedName.equals("`library`")) {
          return library;
        }
        break;
      }
      case 1544312497: {
        if (quotedName.equals("`metadata`")) {
          return metadata;
        }
        break;
      }
      case 2964037: {
        if (quotedName.equals("`id`")) {
          return id;
        }
        break;
      }
      case -1447856489: {
        if (quotedName.equals("`guid`")) {
          return guid;
        }
        break;
      }
      case -224349068: {
        if (quotedName.equals("`idString`")) {
          return idString;
        }
        break;
      }
      case 661013221: {
        if (quotedName.equals("`createdAt`")) {
          return createdAt;
        }
        break;
      }
      case -1004131278: {
        if (quotedName.equals("`updatedAt`")) {
          return updatedAt;
        }
        break;
      }
      default:
        break;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  /**
   * Receives the key SQLite generated on insert; a Number of any width is narrowed with longValue.
   */
  @Override
  public final void updateAutoIncrement(PushProductEvent model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(PushProductEvent model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * The auto-increment saver relies on the hooks above, so inserts omit id and the new key is
   * copied into the model.
   */
  @Override
  public final ModelSaver<PushProductEvent> createSingleModelSaver() {
    return new AutoIncrementModelSaver<PushProductEvent>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * A null library, metadata or date is stored as SQL NULL without reaching a converter; id is
   * left out so the database assigns it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PushProductEvent model) {
    values.put("`library`", model.library != null ? typeConverterCloudLibraryConverter.getDBValue(model.library) : null);
    values.put("`metadata`", model.metadata != null ? typeConverterCloudMetadataConverter.getDBValue(model.metadata) : null);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  /**
   * Puts id ahead of the insert values, for writes that keep the existing key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PushProductEvent model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the six non-key columns at start+1 to start+6. With start 0 they fill the six
   * placeholders of getInsertStatementQuery, and with start 1 they follow id in the compiled
   * statement.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushProductEvent model, int start) {
    statement.bindStringOrNull(1 + start, model.library != null ? typeConverterCloudLibraryConverter.getDBValue(model.library) : null);
    statement.bindStringOrNull(2 + start, model.metadata != null ? typeConverterCloudMetadataConverter.getDBValue(model.metadata) : null);
    statement.bindStringOrNull(3 + start, model.getGuid());
    statement.bindStringOrNull(4 + start, model.getIdString());
    statement.bindNumberOrNull(5 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(6 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  /**
   * id goes at 1 and the rest at 2 to 7, matching the seven columns of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, PushProductEvent model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 7 follow the SET list, which writes id back to itself, and position 8 binds id
   * again for the WHERE clause. Changing the column list means shifting both.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PushProductEvent model) {
    statement.bindStringOrNull(1, model.library != null ? typeConverterCloudLibraryConverter.getDBValue(model.library) : null);
    statement.bindStringOrNull(2, model.metadata != null ? typeConverterCloudMetadataConverter.getDBValue(model.metadata) : null);
    statement.bindLong(3, model.getId());
    statement.bindStringOrNull(4, model.getGuid());
    statement.bindStringOrNull(5, model.getIdString());
    statement.bindNumberOrNull(6, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(7, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PushProductEvent model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PushProductEvent`(`library`,`metadata`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushProductEvent`(`id`,`library`,`metadata`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PushProductEvent` SET `library`=?,`metadata`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushProductEvent` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Dates are kept as INTEGER, the number DateConverter produces, and the converted objects as
    // TEXT.
    return "CREATE TABLE IF NOT EXISTS `PushProductEvent`(`library` TEXT, `metadata` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  /**
   * Columns are looked up by name, so a cursor that lacks some columns still loads. A missing or
   * NULL column passes null to the converter, so the field takes whatever the converter returns
   * for null and does not keep its old value.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, PushProductEvent model) {
    int index_library = cursor.getColumnIndex("library");
    if(index_library != -1 && !cursor.isNull(index_library)) {
      model.library = typeConverterCloudLibraryConverter.getModelValue(cursor.getString(index_library));
    } else {
      model.library = typeConverterCloudLibraryConverter.getModelValue(null);
    }
    int index_metadata = cursor.getColumnIndex("metadata");
    if(index_metadata != -1 && !cursor.isNull(index_metadata)) {
      model.metadata = typeConverterCloudMetadataConverter.getModelValue(cursor.getString(index_metadata));
    } else {
      model.metadata = typeConverterCloudMetadataConverter.getModelValue(null);
    }
    // The OrDefault reads fall back to a default when the column is missing or NULL instead of
    // failing.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  /**
   * An id of 0 or less marks an unsaved row, so no query runs; otherwise a count filtered on the
   * primary key decides.
   */
  @Override
  public final boolean exists(PushProductEvent model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf().from(PushProductEvent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The primary key is id alone, so the clause is a single equality on it.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(PushProductEvent model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Both date getters return the same shared DateConverter held by the adapter registered for
   * modelClass.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProductEvent_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProductEvent_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }
}

/*
 * Maps MetadataCollection objects to rows of the `MetadataCollection` SQLite table for DBFlow. It
 * supplies typed column properties, the SQL text for create, insert, update and delete, and code
 * that binds model fields to statements or ContentValues and reads rows back from a cursor. The
 * two Date fields are stored as INTEGER through one DateConverter, which the constructor takes
 * from the holder. The getter classes reach that same converter through FlowManager's adapter for
 * the model class. `id` is an autoincrement primary key, so the plain insert leaves it out and the
 * database assigns it. Every binder's position order must match the placeholder order of its query
 * string.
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
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;

public final class MetadataCollection_Table extends ModelAdapter<MetadataCollection> {
  /**
   * Typed column handles for building queries against this table; the string is the column name.
   */
  public static final Property<String> documentUniqueId = new Property<String>(MetadataCollection.class, "documentUniqueId");

  public static final Property<String> libraryUniqueId = new Property<String>(MetadataCollection.class, "libraryUniqueId");

  public static final Property<Long> id = new Property<Long>(MetadataCollection.class, "id");

  public static final Property<String> guid = new Property<String>(MetadataCollection.class, "guid");

  public static final Property<String> idString = new Property<String>(MetadataCollection.class, "idString");

  /**
   * Exposed as Date but stored as Long; the converter comes from CreatedAtTypeConverterGetter when
   * first needed, since a static field cannot refer to the adapter's instance converter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(MetadataCollection.class, "createdAt",true,
      new CreatedAtTypeConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(MetadataCollection.class, "updatedAt",true,
      new UpdatedAtTypeConverterGetter());

  /**
   * Listed in the same order as the columns of the CREATE TABLE statement, not the compiled
   * insert, which puts `id` first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{documentUniqueId,libraryUniqueId,id,guid,idString,createdAt,updatedAt};

  /**
   * One converter serves both date columns in binding, reading and the getter classes.
   */
  final DateConverter global_typeConverterDateConverter;

  public MetadataCollection_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the converter registered for Date is not a
    // DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<MetadataCollection> getModelClass() {
    return MetadataCollection.class;
  }

  @Override
  public final String getTableName() {
    return "`MetadataCollection`";
  }

  @Override
  public final MetadataCollection newInstance() {
    return new MetadataCollection();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks only when missing, so both "id" and "`id`" reach the "`id`" case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`documentUniqueId`": {
        return documentUniqueId;
      }
      case "`libraryUniqueId`": {
        return libraryUniqueId;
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
        // Any name not among the seven columns ends up here, including names from other tables.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(MetadataCollection model, Number id) {
    // Takes the row id the database generated on insert; longValue accepts any Number subtype.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(MetadataCollection model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<MetadataCollection> createSingleModelSaver() {
    return new AutoIncrementModelSaver<MetadataCollection>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MetadataCollection model) {
    values.put("`documentUniqueId`", model.getDocumentUniqueId());
    values.put("`libraryUniqueId`", model.getLibraryUniqueId());
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MetadataCollection model) {
    // Adds an explicit `id` in front of the insert values, for writes where the caller keeps the
    // existing key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MetadataCollection model,
    int start) {
    // Positions are shifted by start: with 0 they fill the six placeholders of
    // getInsertStatementQuery, and bindToStatement passes 1 so they fill 2 to 7.
    statement.bindStringOrNull(start + 1, model.getDocumentUniqueId());
    statement.bindStringOrNull(start + 2, model.getLibraryUniqueId());
    statement.bindStringOrNull(start + 3, model.getGuid());
    statement.bindStringOrNull(start + 4, model.getIdString());
    statement.bindNumberOrNull(start + 5, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 6, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MetadataCollection model) {
    // Fills placeholder 1 of getCompiledStatementQuery, whose column list begins with `id`.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MetadataCollection model) {
    // Positions follow the SET clause order, where `id` is third, and position 8 is the WHERE
    // condition.
    statement.bindStringOrNull(1, model.getDocumentUniqueId());
    statement.bindStringOrNull(2, model.getLibraryUniqueId());
    statement.bindLong(3, model.getId());
    statement.bindStringOrNull(4, model.getGuid());
    statement.bindStringOrNull(5, model.getIdString());
    statement.bindNumberOrNull(6, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(7, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The same id is used for SET and WHERE, so the row keeps its key and only the other columns
    // change.
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MetadataCollection model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `id`, matching bindToInsertStatement with start 0.
    return "INSERT INTO `MetadataCollection`(`documentUniqueId`,`libraryUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MetadataCollection`(`id`,`documentUniqueId`,`libraryUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MetadataCollection` SET `documentUniqueId`=?,`libraryUniqueId`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MetadataCollection` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Dates are INTEGER columns holding the converter's Long values; `id` is the only key.
    return "CREATE TABLE IF NOT EXISTS `MetadataCollection`(`documentUniqueId` TEXT, `libraryUniqueId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MetadataCollection model) {
    // The OrDefault getters return the default instead of throwing when the column is absent from
    // the cursor or NULL, so a partial projection still loads.
    model.setDocumentUniqueId(cursor.getStringOrDefault("documentUniqueId"));
    model.setLibraryUniqueId(cursor.getStringOrDefault("libraryUniqueId"));
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // getColumnIndex gives -1 when the column is not in the projection; both that case and a NULL
    // value send null to the converter.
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
  public final boolean exists(MetadataCollection model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false without querying; otherwise a row
    // must match the id, so an id of 5 with no row 5 also gives false.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(MetadataCollection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MetadataCollection model) {
    // The condition uses only `id`, the table's single primary key column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  static final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Looks up the adapter registered for modelClass and casts it, which needs that adapter
          // to be this class.
          return ((MetadataCollection_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  }

  static final class UpdatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Same lookup as for createdAt, so both date columns share one converter.
          return ((MetadataCollection_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
  }
}

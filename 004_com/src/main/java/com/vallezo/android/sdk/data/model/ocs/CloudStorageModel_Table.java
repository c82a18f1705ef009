/*
 * Maps CloudStorageModel objects to and from the CloudStorageModel SQLite table through DBFlow's
 * ModelAdapter contract. The static Property constants name each column for query building, and
 * ALL_COLUMN_PROPERTIES lists them in table order. The bind methods copy model getters into
 * ContentValues or statement parameters whose positions must match the SQL strings returned by the
 * query methods, and loadFromCursor reads a row back into a model. The three Date columns are
 * stored as long values through one DateConverter taken from the DatabaseHolder in the
 * constructor. The auto-increment id column is the key used for update, delete and existence
 * checks.
 */
package com.vallezo.android.sdk.data.model.ocs;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.model.BaseData;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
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

import java.util.Date;

public final class CloudStorageModel_Table extends ModelAdapter<CloudStorageModel> {
  public static final Property<String> uniqueId = new Property<String>(CloudStorageModel.class, "uniqueId");

  public static final Property<String> parentUniqueId = new Property<String>(CloudStorageModel.class, "parentUniqueId");

  public static final Property<String> metadataId = new Property<String>(CloudStorageModel.class, "metadataId");

  public static final Property<String> title = new Property<String>(CloudStorageModel.class, "title");

  public static final Property<String> source = new Property<String>(CloudStorageModel.class, "source");

  public static final Property<Integer> type = new Property<Integer>(CloudStorageModel.class, "type");

  public static final Property<Long> originSize = new Property<Long>(CloudStorageModel.class, "originSize");

  public static final Property<String> originMd5 = new Property<String>(CloudStorageModel.class, "originMd5");

  /**
   * The converter is looked up lazily through FlowManager's registered adapter, because
   * dateConverter exists only on a constructed adapter instance. The cast requires the adapter
   * registered for CloudStorageModel to be this class.
   */
  public static final TypeConvertedProperty<Long, Date> lastSyncTime = new TypeConvertedProperty<Long, Date>(CloudStorageModel.class, "lastSyncTime", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        CloudStorageModel_Table adapter = (CloudStorageModel_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
      }
    });

  public static final Property<Long> lastSyncSize = new Property<Long>(CloudStorageModel.class, "lastSyncSize");

  public static final Property<Long> id = new Property<Long>(CloudStorageModel.class, "id");

  public static final Property<String> guid = new Property<String>(CloudStorageModel.class, "guid");

  public static final Property<String> idString = new Property<String>(CloudStorageModel.class, "idString");

  /**
   * Same lazy lookup of the adapter's dateConverter as lastSyncTime, here for createdAt.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(CloudStorageModel.class, "createdAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        CloudStorageModel_Table adapter = (CloudStorageModel_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
      }
    });

  /**
   * Same lazy converter lookup, here for updatedAt.
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(CloudStorageModel.class, "updatedAt", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        CloudStorageModel_Table adapter = (CloudStorageModel_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
      }
    });

  /**
   * The order follows the column order of getCreationQuery, so id sits between lastSyncSize and
   * guid rather than first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uniqueId,parentUniqueId,metadataId,title,source,type,originSize,originMd5,lastSyncTime,lastSyncSize,id,guid,idString,createdAt,updatedAt};

  /**
   * Shared by lastSyncTime, createdAt and updatedAt to convert between Date and the stored long;
   * it is set once in the constructor.
   */
  final DateConverter dateConverter;

  public CloudStorageModel_Table(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Taken from the holder's converter registry for Date.class; if that entry is some other
    // converter type, the cast throws ClassCastException and the adapter is not built.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CloudStorageModel> getModelClass() {
    return CloudStorageModel.class;
  }

  @Override
  public final String getTableName() {
    // The backticks quote the name so it matches the quoted table name used in every SQL string
    // below.
    return "`" + "CloudStorageModel" + "`";
  }

  @Override
  public final CloudStorageModel newInstance() {
    return new CloudStorageModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both title and `title` reach the same case.
    // The match is case-sensitive, so a name such as Title falls to the default and throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`uniqueId`": {
        return uniqueId;
      }
      case "`parentUniqueId`": {
        return parentUniqueId;
      }
      case "`metadataId`": {
        return metadataId;
      }
      case "`title`": {
        return title;
      }
      case "`source`": {
        return source;
      }
      case "`type`": {
        return type;
      }
      case "`originSize`": {
        return originSize;
      }
      case "`originMd5`": {
        return originMd5;
      }
      case "`lastSyncTime`": {
        return lastSyncTime;
      }
      case "`lastSyncSize`": {
        return lastSyncSize;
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
  public final void updateAutoIncrement(CloudStorageModel model, Number id) {
    // Called with the row id SQLite assigned after an insert; longValue converts whatever Number
    // subtype is passed before it is stored on the model.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudStorageModel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<CloudStorageModel> createSingleModelSaver() {
    // The auto-increment saver lets an insert leave id out so SQLite can assign it; that assigned
    // id is then written back through updateAutoIncrement.
    return new AutoIncrementModelSaver<CloudStorageModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudStorageModel model) {
    // The keys carry backticks to match the quoted column names. id is left out so an insert lets
    // SQLite assign it. A null Date is stored as SQL NULL and is never passed to the converter.
    values.put("`uniqueId`", model.getUniqueId());
    values.put("`parentUniqueId`", model.getParentUniqueId());
    values.put("`metadataId`", model.getMetadataId());
    values.put("`title`", model.getTitle());
    values.put("`source`", model.getSource());
    values.put("`type`", model.getType());
    values.put("`originSize`", model.getOriginSize());
    values.put("`originMd5`", model.getOriginMd5());
    values.put("`lastSyncTime`", model.getLastSyncTime() != null ? dateConverter.getDBValue(model.getLastSyncTime()) : null);
    values.put("`lastSyncSize`", model.getLastSyncSize());
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudStorageModel model) {
    // This full-row variant adds id and then reuses the insert bindings for the other fourteen
    // columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudStorageModel model,
      int start) {
    // Parameters are 1-based and offset by start. With start 0 they fill the fourteen placeholders
    // of getInsertStatementQuery. With start 1 they fill positions 2 to 15 of
    // getCompiledStatementQuery, after id.
    statement.bindStringOrNull(start + 1, model.getUniqueId());
    statement.bindStringOrNull(start + 2, model.getParentUniqueId());
    statement.bindStringOrNull(start + 3, model.getMetadataId());
    statement.bindStringOrNull(start + 4, model.getTitle());
    statement.bindStringOrNull(start + 5, model.getSource());
    // type, originSize and lastSyncSize are always bound as numbers, whereas the Date columns use
    // bindNumberOrNull so that a null Date becomes NULL.
    statement.bindLong(start + 6, model.getType());
    statement.bindLong(start + 7, model.getOriginSize());
    statement.bindStringOrNull(start + 8, model.getOriginMd5());
    statement.bindNumberOrNull(start + 9, model.getLastSyncTime() != null ? dateConverter.getDBValue(model.getLastSyncTime()) : null);
    statement.bindLong(start + 10, model.getLastSyncSize());
    statement.bindStringOrNull(start + 11, model.getGuid());
    statement.bindStringOrNull(start + 12, model.getIdString());
    statement.bindNumberOrNull(start + 13, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 14, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudStorageModel model) {
    // id takes parameter 1 of getCompiledStatementQuery, which is why the remaining columns are
    // bound from offset 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CloudStorageModel model) {
    // Positions follow the SET order of getUpdateStatementQuery, where id is the eleventh
    // assignment, between lastSyncSize and guid. Parameter 16 is the WHERE id, so the row is
    // matched on its own id and that column is rewritten with the same value.
    statement.bindStringOrNull(1, model.getUniqueId());
    statement.bindStringOrNull(2, model.getParentUniqueId());
    statement.bindStringOrNull(3, model.getMetadataId());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getSource());
    statement.bindLong(6, model.getType());
    statement.bindLong(7, model.getOriginSize());
    statement.bindStringOrNull(8, model.getOriginMd5());
    statement.bindNumberOrNull(9, model.getLastSyncTime() != null ? dateConverter.getDBValue(model.getLastSyncTime()) : null);
    statement.bindLong(10, model.getLastSyncSize());
    statement.bindLong(11, model.getId());
    statement.bindStringOrNull(12, model.getGuid());
    statement.bindStringOrNull(13, model.getIdString());
    statement.bindNumberOrNull(14, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(15, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(16, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CloudStorageModel model) {
    // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is omitted so that AUTOINCREMENT picks it. The fourteen placeholders line up with
    // bindToInsertStatement at start 0.
    return "INSERT INTO `CloudStorageModel`(`uniqueId`,`parentUniqueId`,`metadataId`,`title`,`source`,`type`,`originSize`,`originMd5`,`lastSyncTime`,`lastSyncSize`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // id is included as the first column, which matches bindToStatement binding it at position 1.
    return "INSERT INTO `CloudStorageModel`(`id`,`uniqueId`,`parentUniqueId`,`metadataId`,`title`,`source`,`type`,`originSize`,`originMd5`,`lastSyncTime`,`lastSyncSize`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CloudStorageModel` SET `uniqueId`=?,`parentUniqueId`=?,`metadataId`=?,`title`=?,`source`=?,`type`=?,`originSize`=?,`originMd5`=?,`lastSyncTime`=?,`lastSyncSize`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CloudStorageModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // uniqueId is UNIQUE ON CONFLICT FAIL, so inserting a second row with the same non-null
    // uniqueId fails that statement. id is the AUTOINCREMENT primary key even though it sits in
    // the middle of the column list.
    return "CREATE TABLE IF NOT EXISTS `CloudStorageModel`(`uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `parentUniqueId` TEXT, `metadataId` TEXT, `title` TEXT, `source` TEXT, `type` INTEGER, `originSize` INTEGER, `originMd5` TEXT, `lastSyncTime` INTEGER, `lastSyncSize` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CloudStorageModel model) {
    // The OrDefault readers look a column up by name and fall back to a default, null for strings
    // and zero for numbers, when the column is missing or NULL.
    model.setUniqueId(cursor.getStringOrDefault("uniqueId"));
    model.setParentUniqueId(cursor.getStringOrDefault("parentUniqueId"));
    model.setMetadataId(cursor.getStringOrDefault("metadataId"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setSource(cursor.getStringOrDefault("source"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setOriginSize(cursor.getLongOrDefault("originSize"));
    model.setOriginMd5(cursor.getStringOrDefault("originMd5"));
    // Dates are read by hand so that a missing or NULL column hands null to the converter rather
    // than a zero long, which would otherwise be turned into the epoch date.
    int index_lastSyncTime = cursor.getColumnIndex("lastSyncTime");
    if (index_lastSyncTime != -1 && !cursor.isNull(index_lastSyncTime)) {
      model.setLastSyncTime(dateConverter.getModelValue(cursor.getLong(index_lastSyncTime)));
    } else {
      model.setLastSyncTime(dateConverter.getModelValue(null));
    }
    model.setLastSyncSize(cursor.getLongOrDefault("lastSyncSize"));
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // Same null-aware read as lastSyncTime.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    // Same null-aware read as lastSyncTime.
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(CloudStorageModel model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false at once without running a query. Otherwise the method
    // checks whether any row matches the primary-key clause.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(CloudStorageModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CloudStorageModel model) {
    // The clause matches rows on id alone, giving the single condition that exists uses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

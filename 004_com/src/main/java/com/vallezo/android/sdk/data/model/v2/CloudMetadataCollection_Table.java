/*
 * Maps CloudMetadataCollection objects to and from a seven-column SQLite table keyed by an
 * autoincrementing id. The static Property fields name each column for building queries. createdAt
 * and updatedAt hold Date values stored as INTEGER through a DateConverter that the constructor
 * fetches; the two getter classes reach that converter through the adapter instance registered for
 * the model. Writes go through the bind methods, which fill the placeholders of the fixed SQL
 * strings by position, so the bind order and those strings must change together. Reads go through
 * loadFromCursor, while exists and getPrimaryConditionClause find a row by id alone.
 */
package com.vallezo.android.sdk.data.model.v2;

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

public final class CloudMetadataCollection_Table extends ModelAdapter<CloudMetadataCollection> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(CloudMetadataCollection.class, "id");

  public static final Property<String> guid = new Property<String>(CloudMetadataCollection.class, "guid");

  public static final Property<String> idString = new Property<String>(CloudMetadataCollection.class, "idString");

  /**
   * Long in the database and Date on the model; the getter resolves the converter at use time from
   * the registered adapter, since the converter lives in an instance field rather than a static
   * one.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(CloudMetadataCollection.class, "createdAt", true,
      new CreatedAtTypeConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(CloudMetadataCollection.class, "updatedAt", true,
      new UpdatedAtTypeConverterGetter());

  public static final Property<String> documentUniqueId = new Property<String>(CloudMetadataCollection.class, "documentUniqueId");

  public static final Property<String> libraryUniqueId = new Property<String>(CloudMetadataCollection.class, "libraryUniqueId");

  /**
   * Order follows the column order of the CREATE TABLE string, with id third rather than first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{documentUniqueId,libraryUniqueId,id,guid,idString,createdAt,updatedAt};

  /**
   * Package-private, which lets CreatedAtTypeConverterGetter and UpdatedAtTypeConverterGetter read
   * it from the adapter instance; one converter serves both date columns.
   */
  final DateConverter global_typeConverterDateConverter;

  public CloudMetadataCollection_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other type
    // fails here with a ClassCastException when the adapter is built.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CloudMetadataCollection> getModelClass() {
    return CloudMetadataCollection.class;
  }

  @Override
  public final String getTableName() {
    return "`CloudMetadataCollection`";
  }

  @Override
  public final CloudMetadataCollection newInstance() {
    return new CloudMetadataCollection();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` resolve, since every case below compares the
    // backtick-quoted form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // The hash picks a single candidate case, and the equals check inside it rejects a different
    // string that happens to share that hash.
    switch (columnName.hashCode()) {
      case -1004131278: {
        if (columnName.equals("`updatedAt`")) {
          return updatedAt;
        }
        break;
      }
      case -224349068: {
        if (columnName.equals("`idString`")) {
          return idString;
        }
        break;
      }
      case -1447856489: {
        if (columnName.equals("`guid`")) {
          return guid;
        }
        break;
      }
      case -1689395751: {
        if (columnName.equals("`documentUniqueId`")) {
          return documentUniqueId;
        }
        break;
      }
      case -139128071: {
        if (columnName.equals("`libraryUniqueId`")) {
          return libraryUniqueId;
        }
        break;
      }
      case 661013221: {
        if (columnName.equals("`createdAt`")) {
          return createdAt;
        }
        break;
      }
      case 2964037: {
        if (columnName.equals("`id`")) {
          return id;
        }
        break;
      }
      default: {
        break;
      }
    }
    // Reached for any name outside the seven columns, including one whose hash matched a case but
    // whose text did not.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void updateAutoIncrement(CloudMetadataCollection model, Number id) {
    // Receives the row id the database assigned after an insert; longValue accepts any Number
    // type.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudMetadataCollection model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<CloudMetadataCollection> createSingleModelSaver() {
    // Inserts through getInsertStatementQuery, which leaves out id, and then stores the assigned
    // id on the model through updateAutoIncrement.
    return new AutoIncrementModelSaver<CloudMetadataCollection>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudMetadataCollection model) {
    // id is left out so the AUTOINCREMENT column assigns it; the keys are backtick-quoted column
    // names.
    values.put("`documentUniqueId`",model.getDocumentUniqueId());
    values.put("`libraryUniqueId`",model.getLibraryUniqueId());
    values.put("`guid`",model.getGuid());
    values.put("`idString`",model.getIdString());
    // A null Date skips the converter and is stored as SQL NULL.
    Long refcreatedAt = null;
    if(model.getCreatedAt()!= null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    values.put("`createdAt`",refcreatedAt);
    Long refupdatedAt = null;
    if(model.getUpdatedAt()!= null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    values.put("`updatedAt`",refupdatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudMetadataCollection model) {
    // Puts id first and then the same six values as an insert, for cases where the row id is
    // already known.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudMetadataCollection model, int start) {
    // Positions are offset by start: start 0 fills placeholders 1 to 6 of getInsertStatementQuery,
    // and start 1 fills 2 to 7 of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1,model.getDocumentUniqueId());
    statement.bindStringOrNull(start + 2,model.getLibraryUniqueId());
    statement.bindStringOrNull(start + 3,model.getGuid());
    statement.bindStringOrNull(start + 4,model.getIdString());
    Long refcreatedAt = null;
    if(model.getCreatedAt()!= null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    statement.bindNumberOrNull(start + 5,refcreatedAt);
    Long refupdatedAt = null;
    if(model.getUpdatedAt()!= null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    statement.bindNumberOrNull(start + 6,refupdatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudMetadataCollection model) {
    // id takes placeholder 1, and start 1 shifts the other six values to 2 through 7, matching the
    // column list of the compiled query.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CloudMetadataCollection model) {
    // Positions follow the SET list of getUpdateStatementQuery, where id is third, so id is bound
    // there as well.
    statement.bindStringOrNull(1,model.getDocumentUniqueId());
    statement.bindStringOrNull(2,model.getLibraryUniqueId());
    statement.bindLong(3, model.getId());
    statement.bindStringOrNull(4,model.getGuid());
    statement.bindStringOrNull(5,model.getIdString());
    Long refcreatedAt = null;
    if(model.getCreatedAt()!= null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    statement.bindNumberOrNull(6,refcreatedAt);
    Long refupdatedAt = null;
    if(model.getUpdatedAt()!= null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    statement.bindNumberOrNull(7,refupdatedAt);
    // The eighth placeholder is the WHERE id, so the update targets the row holding the model's
    // current id; SET writes that same id back into it.
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CloudMetadataCollection model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CloudMetadataCollection`(`documentUniqueId`,`libraryUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CloudMetadataCollection`(`id`,`documentUniqueId`,`libraryUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CloudMetadataCollection` SET `documentUniqueId`=?,`libraryUniqueId`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CloudMetadataCollection` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT gives each new row an id higher than any used before; IF NOT EXISTS makes
    // repeated calls do nothing once the table exists.
    return "CREATE TABLE IF NOT EXISTS `CloudMetadataCollection`(`documentUniqueId` TEXT, `libraryUniqueId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CloudMetadataCollection model) {
    // Columns are read by name, so the order of columns in the cursor does not matter.
    model.setDocumentUniqueId(cursor.getStringOrDefault("documentUniqueId"));
    model.setLibraryUniqueId(cursor.getStringOrDefault("libraryUniqueId"));
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // An index of -1 means the cursor lacks the column; both that case and SQL NULL pass null to
    // the converter instead of reading a long.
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

  @Override
  public final boolean exists(CloudMetadataCollection model, DatabaseWrapper wrapper) {
    // Short-circuits: an id of 0 or less returns false with no query; otherwise it checks whether
    // any row has that id.
    return model.getId() > 0 && SQLite.selectCountOf().from(CloudMetadataCollection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CloudMetadataCollection model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column, so the clause holds one equality test.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

/*
 * Maps OnyxGroup objects to the OnyxGroup SQLite table for DBFlow. It declares the column
 * properties and the SQL for create, insert, update and delete, and it copies model fields to
 * statements, content values and cursors and back. The children and members lists pass through
 * ListGroupConverter and ListMemberConverter and are stored as text. The createdAt and updatedAt
 * dates pass through the database's Date converter and are stored as integers. Column positions in
 * every bind method follow the order of the matching query string. Adding or moving a column
 * therefore means editing the queries, the bind methods, getProperty, loadFromCursor and
 * ALL_COLUMN_PROPERTIES together.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListGroupConverter;
import com.vallezo.android.sdk.data.converter.ListMemberConverter;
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
import java.util.List;

public final class OnyxGroup_Table extends ModelAdapter<OnyxGroup> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(OnyxGroup.class, "id");

  public static final Property<String> guid = new Property<>(OnyxGroup.class, "guid");

  public static final Property<String> idString = new Property<>(OnyxGroup.class, "idString");

  /**
   * The column holds a Long while the model holds a Date. This static field cannot reach the
   * instance field dateConverter, so CreatedAtConverterGetter fetches that field from the adapter
   * instance when asked.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(OnyxGroup.class, "createdAt", true, new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(OnyxGroup.class, "updatedAt", true, new UpdatedAtConverterGetter());

  public static final Property<String> name = new Property<>(OnyxGroup.class, "name");

  public static final Property<String> description = new Property<>(OnyxGroup.class, "description");

  public static final Property<String> parentGuid = new Property<>(OnyxGroup.class, "parentGuid");

  public static final Property<String> creatorId = new Property<>(OnyxGroup.class, "creatorId");

  public static final Property<Integer> status = new Property<>(OnyxGroup.class, "status");

  /**
   * Stored as a String but read as a list of child groups; ChildrenConverterGetter, in the same
   * package, supplies listGroupConverter for this property.
   */
  public static final TypeConvertedProperty<String, List<OnyxGroup>> children = new TypeConvertedProperty<String, List<OnyxGroup>>(OnyxGroup.class, "children", true, new ChildrenConverterGetter());

  public static final TypeConvertedProperty<String, List<Member>> members = new TypeConvertedProperty<String, List<Member>>(OnyxGroup.class, "members", true, new MembersConverterGetter());

  /**
   * Same column order as getCreationQuery, and returned as is by getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,description,parentGuid,creatorId,status,children,members,id,guid,idString,createdAt,updatedAt};

  /**
   * Package-private so that ChildrenConverterGetter and MembersConverterGetter can read it from
   * the adapter instance.
   */
  final ListGroupConverter listGroupConverter = new ListGroupConverter();

  final ListMemberConverter listMemberConverter = new ListMemberConverter();

  final DateConverter dateConverter;

  public OnyxGroup_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a DateConverter for Date; any other converter type
    // would throw ClassCastException while the adapter is being built.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<OnyxGroup> getModelClass() {
    return OnyxGroup.class;
  }

  @Override
  public final String getTableName() {
    return "`OnyxGroup`";
  }

  @Override
  public final OnyxGroup newInstance() {
    return new OnyxGroup();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are missing, so "name" and "`name`" reach the same
    // case; any name not listed, including a column of another table, throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`children`": {
        return children;
      }
      case "`members`": {
        return members;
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
      case "`name`": {
        return name;
      }
      case "`description`": {
        return description;
      }
      case "`parentGuid`": {
        return parentGuid;
      }
      case "`creatorId`": {
        return creatorId;
      }
      case "`status`": {
        return status;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(OnyxGroup model, Number id) {
    // Receives the row id assigned on insert; longValue narrows whatever Number type arrives to
    // the model's long id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(OnyxGroup model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<OnyxGroup> createSingleModelSaver() {
    // DBFlow's saver for tables with an auto-increment key, which works through
    // updateAutoIncrement, getAutoIncrementingId and getAutoIncrementingColumnName above.
    return new AutoIncrementModelSaver<OnyxGroup>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, OnyxGroup model) {
    // Writes every column except id, matching getInsertStatementQuery, so AUTOINCREMENT picks the
    // key; null lists and dates become SQL NULL without being passed to a converter.
    contentValues.put("`name`", model.name != null ? model.name : null);
    contentValues.put("`description`", model.description != null ? model.description : null);
    contentValues.put("`parentGuid`", model.parentGuid != null ? model.parentGuid : null);
    contentValues.put("`creatorId`", model.creatorId != null ? model.creatorId : null);
    // status is put without a null check, unlike the text and converted columns.
    contentValues.put("`status`", model.status);
    contentValues.put("`children`", model.children != null ? listGroupConverter.getDBValue(model.children) : null);
    contentValues.put("`members`", model.members != null ? listMemberConverter.getDBValue(model.members) : null);
    contentValues.put("`guid`", model.getGuid() != null ? model.getGuid() : null);
    contentValues.put("`idString`", model.getIdString() != null ? model.getIdString() : null);
    contentValues.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, OnyxGroup model) {
    // Puts id first and then the eleven insert columns, giving all twelve columns for a full-row
    // write.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OnyxGroup model, int start) {
    // With start 0, positions 1 to 11 line up with the eleven placeholders of
    // getInsertStatementQuery. bindToStatement binds id at 1 and passes start 1, so name lands at
    // 2 and updatedAt at 12, matching getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.name != null ? model.name : null);
    statement.bindStringOrNull(2 + start, model.description != null ? model.description : null);
    statement.bindStringOrNull(3 + start, model.parentGuid != null ? model.parentGuid : null);
    statement.bindStringOrNull(4 + start, model.creatorId != null ? model.creatorId : null);
    statement.bindLong(5 + start, model.status);
    statement.bindStringOrNull(6 + start, model.children != null ? listGroupConverter.getDBValue(model.children) : null);
    statement.bindStringOrNull(7 + start, model.members != null ? listMemberConverter.getDBValue(model.members) : null);
    statement.bindStringOrNull(8 + start, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(9 + start, model.getIdString() != null ? model.getIdString() : null);
    // Dates are bound as the numbers dateConverter produces; a null date binds SQL NULL.
    statement.bindNumberOrNull(10 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(11 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OnyxGroup model) {
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OnyxGroup model) {
    // Positions follow the SET list of getUpdateStatementQuery, which includes id itself at
    // position 8, so the id is bound twice: once in SET and again at 13 for the WHERE clause.
    statement.bindStringOrNull(1, model.name != null ? model.name : null);
    statement.bindStringOrNull(2, model.description != null ? model.description : null);
    statement.bindStringOrNull(3, model.parentGuid != null ? model.parentGuid : null);
    statement.bindStringOrNull(4, model.creatorId != null ? model.creatorId : null);
    statement.bindLong(5, model.status);
    statement.bindStringOrNull(6, model.children != null ? listGroupConverter.getDBValue(model.children) : null);
    statement.bindStringOrNull(7, model.members != null ? listMemberConverter.getDBValue(model.members) : null);
    statement.bindLong(8, model.getId());
    statement.bindStringOrNull(9, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(10, model.getIdString() != null ? model.getIdString() : null);
    statement.bindNumberOrNull(11, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(12, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    // Both id bindings read the same model id, so an update rewrites the key with its own value
    // and never moves the row.
    statement.bindLong(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OnyxGroup model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `OnyxGroup`(`name`,`description`,`parentGuid`,`creatorId`,`status`,`children`,`members`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OnyxGroup`(`id`,`name`,`description`,`parentGuid`,`creatorId`,`status`,`children`,`members`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OnyxGroup` SET `name`=?,`description`=?,`parentGuid`=?,`creatorId`=?,`status`=?,`children`=?,`members`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OnyxGroup` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // List columns are TEXT and date columns INTEGER, matching the String and Long database types
    // of their properties.
    return "CREATE TABLE IF NOT EXISTS `OnyxGroup`(`name` TEXT, `description` TEXT, `parentGuid` TEXT, `creatorId` TEXT, `status` INTEGER, `children` TEXT, `members` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OnyxGroup model) {
    // Columns are looked up by name, so the cursor may hold any subset of columns in any order;
    // the OrDefault getters fall back to a default when a column is absent or NULL.
    model.name = cursor.getStringOrDefault("name");
    model.description = cursor.getStringOrDefault("description");
    model.parentGuid = cursor.getStringOrDefault("parentGuid");
    model.creatorId = cursor.getStringOrDefault("creatorId");
    model.status = cursor.getIntOrDefault("status");
    int index_children = cursor.getColumnIndex("children");
    // Index -1 means the query did not select this column; in that case, as with SQL NULL, the
    // converter gets null and decides the list value.
    if (index_children != -1 && !cursor.isNull(index_children)) {
      model.children = listGroupConverter.getModelValue(cursor.getString(index_children));
    } else {
      model.children = listGroupConverter.getModelValue(null);
    }
    int index_members = cursor.getColumnIndex("members");
    if (index_members != -1 && !cursor.isNull(index_members)) {
      model.members = listMemberConverter.getModelValue(cursor.getString(index_members));
    } else {
      model.members = listMemberConverter.getModelValue(null);
    }
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // Stored longs go through dateConverter; when the column is missing or NULL, null is handed
      // to the converter instead of reading a long.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(OnyxGroup model, DatabaseWrapper wrapper) {
    // An id of zero or below counts as unsaved and returns false without a query; otherwise a
    // SELECT COUNT filtered by getPrimaryConditionClause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(OnyxGroup.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OnyxGroup model) {
    // The clause compares only id, which is the whole primary key in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Both date getters return the same dateConverter, fetched from the adapter that FlowManager
   * registered for the model class; the cast fails unless that adapter is this class.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((OnyxGroup_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }

  }

  /**
   * Same lookup as CreatedAtConverterGetter, kept as a separate class to serve the updatedAt
   * property.
   */
  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((OnyxGroup_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
      }

  }
}

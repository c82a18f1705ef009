/*
 * Maps EduAccount objects to rows of the SQLite table EduAccount and back for DBFlow, so each
 * save, update, delete or load of an account goes through this adapter. Model fields are written
 * either into ContentValues or into prepared-statement parameters, and are read back from a
 * FlowCursor. The groups list is stored as one TEXT value through the ListStringConverter, and the
 * two dates are stored as INTEGER through the DateConverter taken from the DatabaseHolder. The
 * auto-increment id column is the only primary key, so update, delete and exists all key on it.
 * The parameter positions in each bind method must stay in step with the column order of the
 * matching SQL string.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListStringConverter;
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

/**
 * This is generated class and responsible for all queries, inserts, and updates to the database per table.
 */
public final class EduAccount_Table extends ModelAdapter<EduAccount> {
  public static final Property<String> _id = new Property<String>(EduAccount.class, "_id");

  public static final Property<String> name = new Property<String>(EduAccount.class, "name");

  public static final Property<String> orgName = new Property<String>(EduAccount.class, "orgName");

  /**
   * The column holds a String while the model holds a List<String>; the converter is fetched
   * lazily through GroupsConverterGetter from the adapter registered with FlowManager.
   */
  public static final TypeConvertedProperty<String, List<String>> groups =
    new TypeConvertedProperty<String, List<String>>(EduAccount.class, "groups", true,
      new GroupsConverterGetter());

  public static final Property<String> token = new Property<String>(EduAccount.class, "token");

  public static final Property<Long> tokenExpiresIn = new Property<Long>(EduAccount.class, "tokenExpiresIn");

  public static final Property<String> phone = new Property<String>(EduAccount.class, "phone");

  public static final Property<String> info = new Property<String>(EduAccount.class, "info");

  public static final Property<String> library = new Property<String>(EduAccount.class, "library");

  /**
   * The auto-increment primary key: SQLite assigns it, so the plain insert query and
   * bindToInsertValues leave it out.
   */
  public static final Property<Long> id = new Property<Long>(EduAccount.class, "id");

  public static final Property<String> guid = new Property<String>(EduAccount.class, "guid");

  public static final Property<String> idString = new Property<String>(EduAccount.class, "idString");

  /**
   * Stored as INTEGER through dateConverter, which CreatedAtConverterGetter fetches from the
   * registered adapter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt =
    new TypeConvertedProperty<Long, Date>(EduAccount.class, "createdAt", true,
      new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt =
    new TypeConvertedProperty<Long, Date>(EduAccount.class, "updatedAt", true,
      new UpdatedAtConverterGetter());

  /**
   * Holds the converter used for retrieving data from its column and converting to an intermediary value.
   */
  final ListStringConverter listStringConverter = new ListStringConverter();

  /**
   * Set once in the constructor and shared by the createdAt and updatedAt properties through their
   * getter classes.
   */
  final DateConverter dateConverter;

  public EduAccount_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder to hold a DateConverter for Date; any other converter type
    // throws ClassCastException here.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<EduAccount> getModelClass() {
    return EduAccount.class;
  }

  @Override
  public final String getTableName() {
    return "`EduAccount`";
  }

  @Override
  public final EduAccount newInstance() {
    return new EduAccount();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets both "groups" and "`groups`" reach the case "`groups`"; any name with no
    // case throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        return name;
      }
      case "`orgName`": {
        return orgName;
      }
      case "`groups`": {
        return groups;
      }
      case "`token`": {
        return token;
      }
      case "`tokenExpiresIn`": {
        return tokenExpiresIn;
      }
      case "`phone`": {
        return phone;
      }
      case "`info`": {
        return info;
      }
      case "`library`": {
        return library;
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
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(EduAccount model, Number id) {
    // Writes the row id that SQLite generated back into the model after an insert, narrowing the
    // Number with longValue().
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(EduAccount model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<EduAccount> createSingleModelSaver() {
    // This saver pairs with the auto-increment methods above, so a save can fill in the id that
    // SQLite generated.
    return new AutoIncrementModelSaver<EduAccount>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, EduAccount model) {
    values.put("`_id`", model._id);
    values.put("`name`", model.name);
    values.put("`orgName`", model.orgName);
    // A null list or date is stored as SQL NULL and is never passed to its converter.
    String refgroups = null;
    if (model.groups != null) {
      refgroups = listStringConverter.getDBValue(model.groups);
    }
    values.put("`groups`", refgroups);
    values.put("`token`", model.token);
    values.put("`tokenExpiresIn`", model.tokenExpiresIn);
    values.put("`phone`", model.phone);
    values.put("`info`", model.info);
    values.put("`library`", model.library);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    values.put("`createdAt`", refcreatedAt);
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    values.put("`updatedAt`", refupdatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, EduAccount model) {
    // Puts id first, then adds the same columns that the insert path writes.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, EduAccount model, int start) {
    statement.bindStringOrNull(1 + start, model._id);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.orgName);
    String refgroups = null;
    if (model.groups != null) {
      refgroups = listStringConverter.getDBValue(model.groups);
    }
    statement.bindStringOrNull(4 + start, refgroups);
    statement.bindStringOrNull(5 + start, model.token);
    // Bound with bindLong, which has no null branch, unlike the nullable columns around it.
    statement.bindLong(6 + start, model.tokenExpiresIn);
    statement.bindStringOrNull(7 + start, model.phone);
    statement.bindStringOrNull(8 + start, model.info);
    statement.bindStringOrNull(9 + start, model.library);
    statement.bindStringOrNull(10 + start, model.getGuid());
    statement.bindStringOrNull(11 + start, model.getIdString());
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    statement.bindNumberOrNull(12 + start, refcreatedAt);
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    statement.bindNumberOrNull(13 + start, refupdatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, EduAccount model) {
    // id takes position 1, and the offset of 1 moves the other thirteen columns to positions 2 to
    // 14 of the compiled query.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, EduAccount model) {
    statement.bindStringOrNull(1, model._id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.orgName);
    String refgroups = null;
    if (model.groups != null) {
      refgroups = listStringConverter.getDBValue(model.groups);
    }
    statement.bindStringOrNull(4, refgroups);
    statement.bindStringOrNull(5, model.token);
    statement.bindLong(6, model.tokenExpiresIn);
    statement.bindStringOrNull(7, model.phone);
    statement.bindStringOrNull(8, model.info);
    statement.bindStringOrNull(9, model.library);
    statement.bindLong(10, model.getId());
    statement.bindStringOrNull(11, model.getGuid());
    statement.bindStringOrNull(12, model.getIdString());
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    statement.bindNumberOrNull(13, refcreatedAt);
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    statement.bindNumberOrNull(14, refupdatedAt);
    statement.bindLong(15, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, EduAccount model) {
    // The delete query has a single placeholder, the primary key.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `EduAccount`(`_id`,`name`,`orgName`,`groups`,`token`,`tokenExpiresIn`,`phone`,`info`,`library`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `EduAccount`(`id`,`_id`,`name`,`orgName`,`groups`,`token`,`tokenExpiresIn`,`phone`,`info`,`library`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `EduAccount` SET `_id`=?,`name`=?,`orgName`=?,`groups`=?,`token`=?,`tokenExpiresIn`=?,`phone`=?,`info`=?,`library`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `EduAccount` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is declared INTEGER PRIMARY KEY AUTOINCREMENT, and no other column has a constraint.
    return "CREATE TABLE IF NOT EXISTS `EduAccount`(`_id` TEXT, `name` TEXT, `orgName` TEXT, `groups` TEXT, `token` TEXT, `tokenExpiresIn` INTEGER, `phone` TEXT, `info` TEXT, `library` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, EduAccount model) {
    model._id = cursor.getStringOrDefault("_id");
    model.name = cursor.getStringOrDefault("name");
    model.orgName = cursor.getStringOrDefault("orgName");
    int index_groups = cursor.getColumnIndex("groups");
    if (index_groups != -1 && !cursor.isNull(index_groups)) {
      model.groups = listStringConverter.getModelValue(cursor.getString(index_groups));
    } else {
      model.groups = listStringConverter.getModelValue(null);
    }
    model.token = cursor.getStringOrDefault("token");
    model.tokenExpiresIn = cursor.getLongOrDefault("tokenExpiresIn");
    model.phone = cursor.getStringOrDefault("phone");
    model.info = cursor.getStringOrDefault("info");
    model.library = cursor.getStringOrDefault("library");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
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
  public final boolean exists(EduAccount model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as unsaved and returns false with no query; otherwise it
    // counts rows that match the primary-key clause.
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(EduAccount.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EduAccount model) {
    // Builds WHERE `id` = model id, which getPrimaryConditionClause supplies to exists and to
    // DBFlow's update and delete lookups.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Static initializers run in textual order, so this array must stay after the property fields or
   * its entries would be null. Its order matches the column order of the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,name,orgName,groups,token,tokenExpiresIn,phone,info,library,id,guid,idString,createdAt,updatedAt};

  /**
   * Looks up the adapter registered for the model class and returns its dateConverter; the cast
   * assumes that adapter is an EduAccount_Table.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          EduAccount_Table adapter = (EduAccount_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
      }
  }

  /**
   * Works the same way as CreatedAtConverterGetter and hands back the same shared dateConverter.
   */
  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      public TypeConverter getTypeConverter(Class<?> modelClass) {
          EduAccount_Table adapter = (EduAccount_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
      }
  }
}

/*
 * Maps FeedbackModel objects to and from the FeedbackModel SQLite table for DBFlow. It holds the
 * static column properties used in queries, the SQL for create, insert, update and delete, and the
 * methods that bind a model's fields to those statements' placeholders or read them back from a
 * cursor. The three Date columns (time, createdAt, updatedAt) are stored as INTEGER and share one
 * Date converter, fetched from the database holder in the constructor and also read by the three
 * converter-getter classes. Placeholders are positional, so every bind method must list fields in
 * the same order as the column list of the SQL string it serves. The id column auto-increments, so
 * plain inserts leave it out and let SQLite assign it.
 */
package com.vallezo.android.sdk.data.model;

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

public final class FeedbackModel_Table extends ModelAdapter<FeedbackModel> {
  /**
   * Shared converter for every Date column; set once in the constructor and read both by the bind
   * and load methods here and by the converter getters through FlowManager.
   */
  final DateConverter global_typeConverterDateConverter;
  public static final Property<Integer> type = new Property<Integer>(FeedbackModel.class, "type");

  public static final Property<Integer> status = new Property<Integer>(FeedbackModel.class, "status");

  public static final Property<String> sender = new Property<String>(FeedbackModel.class, "sender");

  public static final Property<String> receiver = new Property<String>(FeedbackModel.class, "receiver");

  public static final Property<String> desc = new Property<String>(FeedbackModel.class, "desc");

  public static final Property<String> email = new Property<String>(FeedbackModel.class, "email");

  public static final Property<String> uploadFileUrl = new Property<String>(FeedbackModel.class, "uploadFileUrl");

  public static final Property<String> name = new Property<String>(FeedbackModel.class, "name");

  public static final Property<String> msgSeq = new Property<String>(FeedbackModel.class, "msgSeq");

  /**
   * The converter comes through a getter object rather than a direct reference because this static
   * field is built before any adapter instance, and so before its converter field, exists.
   */
  public static final TypeConvertedProperty<Long, Date> time = new TypeConvertedProperty<Long, Date>(FeedbackModel.class, "time", true,
    new FeedbackModelTimeConverterGetter());

  public static final Property<Long> id = new Property<Long>(FeedbackModel.class, "id");

  public static final Property<String> guid = new Property<String>(FeedbackModel.class, "guid");

  public static final Property<String> idString = new Property<String>(FeedbackModel.class, "idString");

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(FeedbackModel.class, "createdAt", true,
    new FeedbackModelCreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(FeedbackModel.class, "updatedAt", true,
    new FeedbackModelUpdatedAtConverterGetter());

  /**
   * Same order as the columns in getCreationQuery; getAllColumnProperties returns this very array,
   * so callers share it.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{type, status, sender, receiver, desc, email, uploadFileUrl, name, msgSeq, time, id, guid, idString, createdAt, updatedAt};

  public FeedbackModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date is cast to DateConverter, so a different converter class
    // registered for Date would make this constructor throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<FeedbackModel> getModelClass() {
    return FeedbackModel.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted like every column name in the SQL strings below.
    return "`FeedbackModel`";
  }

  @Override
  public final FeedbackModel newInstance() {
    return new FeedbackModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "desc" and "`desc`" reach the same
    // case; a name not in this table, such as another table's column, falls to the default and
    // throws.
    String columnStr = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnStr) {
      case "`type`": {
        return type;
      }
      case "`status`": {
        return status;
      }
      case "`sender`": {
        return sender;
      }
      case "`receiver`": {
        return receiver;
      }
      case "`desc`": {
        return desc;
      }
      case "`email`": {
        return email;
      }
      case "`uploadFileUrl`": {
        return uploadFileUrl;
      }
      case "`name`": {
        return name;
      }
      case "`msgSeq`": {
        return msgSeq;
      }
      case "`time`": {
        return time;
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
  public final void updateAutoIncrement(FeedbackModel model, Number id) {
    // Receives the key SQLite generated; the Number is narrowed with longValue, so an Integer 7
    // becomes 7L.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FeedbackModel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the AUTOINCREMENT column declared in getCreationQuery.
    return "id";
  }

  @Override
  public final ModelSaver<FeedbackModel> createSingleModelSaver() {
    // The auto-increment saver works with getAutoIncrementingId and updateAutoIncrement for the id
    // column.
    return new AutoIncrementModelSaver<FeedbackModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FeedbackModel model) {
    // id is left out so SQLite assigns it on insert; keys are backtick-quoted to match the column
    // names in the SQL strings.
    values.put("`type`", model.getType());
    values.put("`status`", model.getStatus());
    values.put("`sender`", model.getSender());
    values.put("`receiver`", model.getReceiver());
    values.put("`desc`", model.getDesc());
    values.put("`email`", model.getEmail());
    values.put("`uploadFileUrl`", model.getUploadFileUrl());
    values.put("`name`", model.getName());
    values.put("`msgSeq`", model.getMsgSeq());
    // A null Date is stored as SQL NULL instead of being passed to the converter; a non-null one
    // becomes the Long the INTEGER column holds.
    values.put("`time`", model.getTime() != null ? global_typeConverterDateConverter.getDBValue(model.getTime()) : null);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, FeedbackModel model) {
      // id first, then the same 14 fields an insert writes, so the result carries all 15 columns.
      values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FeedbackModel model, int start) {
    // Positions 1+start to 14+start follow the column order of getInsertStatementQuery: with start
    // 0 they fill its 14 placeholders, with start 1 they fill positions 2 to 15 of
    // getCompiledStatementQuery after id.
    statement.bindLong(1 + start, model.getType());
    statement.bindLong(2 + start, model.getStatus());
    statement.bindStringOrNull(3 + start, model.getSender());
    statement.bindStringOrNull(4 + start, model.getReceiver());
    statement.bindStringOrNull(5 + start, model.getDesc());
    statement.bindStringOrNull(6 + start, model.getEmail());
    statement.bindStringOrNull(7 + start, model.getUploadFileUrl());
    statement.bindStringOrNull(8 + start, model.getName());
    statement.bindStringOrNull(9 + start, model.getMsgSeq());
    // Null dates bind as NULL through bindNumberOrNull; others are converted to Long first.
    statement.bindNumberOrNull(10 + start, model.getTime() != null ? global_typeConverterDateConverter.getDBValue(model.getTime()) : null);
    statement.bindStringOrNull(11 + start, model.getGuid());
    statement.bindStringOrNull(12 + start, model.getIdString());
    statement.bindNumberOrNull(13 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(14 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FeedbackModel model) {
      // Position 1 is id, the first column of getCompiledStatementQuery, which is why the
      // remaining fields are shifted by one.
      statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FeedbackModel model) {
    // Positions follow the SET list of getUpdateStatementQuery, where id sits at 11 between time
    // and guid, not the insert order.
    statement.bindLong(1, model.getType());
    statement.bindLong(2, model.getStatus());
    statement.bindStringOrNull(3, model.getSender());
    statement.bindStringOrNull(4, model.getReceiver());
    statement.bindStringOrNull(5, model.getDesc());
    statement.bindStringOrNull(6, model.getEmail());
    statement.bindStringOrNull(7, model.getUploadFileUrl());
    statement.bindStringOrNull(8, model.getName());
    statement.bindStringOrNull(9, model.getMsgSeq());
    statement.bindNumberOrNull(10, model.getTime() != null ? global_typeConverterDateConverter.getDBValue(model.getTime()) : null);
    statement.bindLong(11, model.getId());
    statement.bindStringOrNull(12, model.getGuid());
    statement.bindStringOrNull(13, model.getIdString());
    statement.bindNumberOrNull(14, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(15, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The sixteenth placeholder is the WHERE id; the same id is bound at 11 and 16, so the key is
    // rewritten with its own value and the row keeps it.
    statement.bindLong(16, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FeedbackModel model) {
    // Only the key is bound; the DELETE matches by id alone.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // 14 placeholders and no id, so SQLite assigns the key; order must match bindToInsertStatement
    // with start 0 and bindToInsertValues.
    return "INSERT INTO `FeedbackModel`(`type`,`status`,`sender`,`receiver`,`desc`,`email`,`uploadFileUrl`,`name`,`msgSeq`,`time`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // 15 placeholders with id first, matching bindToStatement.
    return "INSERT INTO `FeedbackModel`(`id`,`type`,`status`,`sender`,`receiver`,`desc`,`email`,`uploadFileUrl`,`name`,`msgSeq`,`time`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 15 SET placeholders plus one WHERE placeholder, 16 in all, matching bindToUpdateStatement.
    return "UPDATE `FeedbackModel` SET `type`=?,`status`=?,`sender`=?,`receiver`=?,`desc`=?,`email`=?,`uploadFileUrl`=?,`name`=?,`msgSeq`=?,`time`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FeedbackModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Dates live in INTEGER columns and id is the only key; IF NOT EXISTS lets the statement run
    // again on a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `FeedbackModel`(`type` INTEGER, `status` INTEGER, `sender` TEXT, `receiver` TEXT, `desc` TEXT, `email` TEXT, `uploadFileUrl` TEXT, `name` TEXT, `msgSeq` TEXT, `time` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FeedbackModel model) {
    // The OrDefault reads fall back to a default when the column is absent from the cursor or
    // NULL, so a cursor over only some columns still loads.
    model.setType(cursor.getIntOrDefault("type"));
    model.setStatus(cursor.getIntOrDefault("status"));
    model.setSender(cursor.getStringOrDefault("sender"));
    model.setReceiver(cursor.getStringOrDefault("receiver"));
    model.setDesc(cursor.getStringOrDefault("desc"));
    model.setEmail(cursor.getStringOrDefault("email"));
    model.setUploadFileUrl(cursor.getStringOrDefault("uploadFileUrl"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setMsgSeq(cursor.getStringOrDefault("msgSeq"));
    // Dates are read by hand: index -1 means the cursor lacks the column, and a NULL cell is
    // checked first so it is not read as a number; both cases hand null to the converter.
    int index_time = cursor.getColumnIndex("time");
    if(index_time != -1 && !cursor.isNull(index_time)) {
      model.setTime(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_time)));
    } else {
      model.setTime(global_typeConverterDateConverter.getModelValue(null));
    }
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

  @Override
  public final boolean exists(FeedbackModel model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative is treated as absent without any query; otherwise a COUNT
    // query on the primary clause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(FeedbackModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FeedbackModel model) {
    // Builds the single condition id = model id, the same key the UPDATE and DELETE statements
    // match on.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

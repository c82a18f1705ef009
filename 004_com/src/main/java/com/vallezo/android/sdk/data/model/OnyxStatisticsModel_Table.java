/*
 * Maps OnyxStatisticsModel objects to and from the SQLite table `OnyxStatisticsModel` through
 * DBFlow's ModelAdapter contract. The static Property fields name each column for typed queries.
 * The bind methods copy model values into ContentValues or into prepared statements whose
 * placeholder order must match the SQL strings returned below. loadFromCursor reads a row back
 * into a model. The auto-increment `id` primary key links inserts, updates, deletes and existence
 * checks. Two converters sit between model and column types: a Date is stored as an INTEGER and
 * the author list as a single TEXT value.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListStringConverter;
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
import java.util.List;

/**
 * Every SQL string, binding method and cursor read below has to agree on the same 26 columns, so
 * adding or renaming a field means editing each of them together. The registered instance of this
 * adapter is also what the two converter getters fetch through FlowManager.getInstanceAdapter.
 */
public final class OnyxStatisticsModel_Table extends ModelAdapter<OnyxStatisticsModel> {
  /**
   * Primary key
   */
  public static final Property<Long> id = new Property<Long>(OnyxStatisticsModel.class, "id");

  public static final Property<String> uuid = new Property<String>(OnyxStatisticsModel.class, "uuid");

  public static final Property<String> action = new Property<String>(OnyxStatisticsModel.class, "action");

  public static final Property<Integer> type = new Property<Integer>(OnyxStatisticsModel.class, "type");

  public static final Property<String> mac = new Property<String>(OnyxStatisticsModel.class, "mac");

  public static final Property<String> md5 = new Property<String>(OnyxStatisticsModel.class, "md5");

  public static final Property<String> md5short = new Property<String>(OnyxStatisticsModel.class, "md5short");

  /**
   * The model holds a Date and the column holds a Long. The getter finds the converter at call
   * time through the registered adapter instance, because the DateConverter is an instance field
   * that is only set in the constructor.
   */
  public static final TypeConvertedProperty<Long, Date> eventTime = new TypeConvertedProperty<Long, Date>(
    OnyxStatisticsModel.class, "eventTime", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast holds only while the adapter that FlowManager registers for this model class is
      // this class.
      OnyxStatisticsModel_Table adapter = (OnyxStatisticsModel_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> sid = new Property<String>(OnyxStatisticsModel.class, "sid");

  public static final Property<Integer> status = new Property<Integer>(OnyxStatisticsModel.class, "status");

  /**
   * 阅读进度
   */
  public static final Property<Float> readingProgress = new Property<Float>(OnyxStatisticsModel.class, "readingProgress");

  /**
   * 阅读位置
   */
  public static final Property<String> position = new Property<String>(OnyxStatisticsModel.class, "position");

  /**
   * 当前章节信息
   */
  public static final Property<String> chapter = new Property<String>(OnyxStatisticsModel.class, "chapter");

  /**
   * 账号信息
   */
  public static final Property<String> accountId = new Property<String>(OnyxStatisticsModel.class, "accountId");

  /**
   * 原文信息
   */
  public static final Property<String> orgText = new Property<String>(OnyxStatisticsModel.class, "orgText");

  /**
   * 笔记
   */
  public static final Property<String> note = new Property<String>(OnyxStatisticsModel.class, "note");

  /**
   * 文件路径
   */
  public static final Property<String> path = new Property<String>(OnyxStatisticsModel.class, "path");

  /**
   * 文件标题
   */
  public static final Property<String> title = new Property<String>(OnyxStatisticsModel.class, "title");

  /**
   * 文件名
   */
  public static final Property<String> name = new Property<String>(OnyxStatisticsModel.class, "name");

  /**
   * 作者信息
   */
  public static final TypeConvertedProperty<String, List<String>> author = new TypeConvertedProperty<String, List<String>>(
    OnyxStatisticsModel.class, "author", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Same lookup as for eventTime, but it returns the per-adapter ListStringConverter that
      // folds the author list into one TEXT column.
      OnyxStatisticsModel_Table adapter = (OnyxStatisticsModel_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterListStringConverter;
    }
  });

  /**
   * 该文件读过的最后一页
   */
  public static final Property<Integer> lastPage = new Property<Integer>(OnyxStatisticsModel.class, "lastPage");

  /**
   * 当前读到的页
   */
  public static final Property<Integer> currPage = new Property<Integer>(OnyxStatisticsModel.class, "currPage");

  /**
   * 时间长度
   */
  public static final Property<Long> durationTime = new Property<Long>(OnyxStatisticsModel.class, "durationTime");

  public static final Property<String> comment = new Property<String>(OnyxStatisticsModel.class, "comment");

  public static final Property<Integer> score = new Property<Integer>(OnyxStatisticsModel.class, "score");

  /**
   * Stored as INTEGER 1 or 0 and read back as false when the column is NULL or absent.
   */
  public static final Property<Boolean> hideRecord = new Property<Boolean>(OnyxStatisticsModel.class, "hideRecord");

  /**
   * Holds all 26 columns, id included, in the same order as the CREATE TABLE statement in
   * getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, uuid, action, type, mac, md5, md5short, eventTime, sid, status, readingProgress, position, chapter, accountId, orgText, note, path, title, name, author, lastPage, currPage, durationTime, comment, score, hideRecord};

  /**
   * Each adapter instance builds its own converter for the author column, while the Date converter
   * is taken from the database holder.
   */
  final ListStringConverter typeConverterListStringConverter = new ListStringConverter();

  /**
   * Final and assigned only in the constructor, so the eventTime getter and all date bindings
   * depend on construction having finished.
   */
  final DateConverter global_typeConverterDateConverter;

  public OnyxStatisticsModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Takes the converter registered for Date in the holder; the cast throws ClassCastException if
    // that converter is not a DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<OnyxStatisticsModel> getModelClass() {
    return OnyxStatisticsModel.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, the same form used inside every SQL string of this adapter.
    return "`OnyxStatisticsModel`";
  }

  @Override
  public final OnyxStatisticsModel newInstance() {
    return new OnyxStatisticsModel();
  }

  @Override
  public final Property getProperty(String propName) {
    // Quoting makes "title" and "`title`" both resolve to the title property. Any name outside the
    // 26 columns falls to the default branch and throws.
    final String quotedName = QueryBuilder.quoteIfNeeded(propName);
    switch (quotedName) {
      case "`id`": {
        return id;
      }
      case "`uuid`": {
        return uuid;
      }
      case "`action`": {
        return action;
      }
      case "`type`": {
        return type;
      }
      case "`mac`": {
        return mac;
      }
      case "`md5`": {
        return md5;
      }
      case "`md5short`": {
        return md5short;
      }
      case "`eventTime`": {
        return eventTime;
      }
      case "`sid`": {
        return sid;
      }
      case "`status`": {
        return status;
      }
      case "`readingProgress`": {
        return readingProgress;
      }
      case "`position`": {
        return position;
      }
      case "`chapter`": {
        return chapter;
      }
      case "`accountId`": {
        return accountId;
      }
      case "`orgText`": {
        return orgText;
      }
      case "`note`": {
        return note;
      }
      case "`path`": {
        return path;
      }
      case "`title`": {
        return title;
      }
      case "`name`": {
        return name;
      }
      case "`author`": {
        return author;
      }
      case "`lastPage`": {
        return lastPage;
      }
      case "`currPage`": {
        return currPage;
      }
      case "`durationTime`": {
        return durationTime;
      }
      case "`comment`": {
        return comment;
      }
      case "`score`": {
        return score;
      }
      case "`hideRecord`": {
        return hideRecord;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(OnyxStatisticsModel model, Number id) {
    // Receives the row id the database assigned on insert and writes it into the model as a long,
    // so later updates and deletes target that row.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(OnyxStatisticsModel model) {
    // Read by the saver and compared with zero by exists to tell saved rows from unsaved ones.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<OnyxStatisticsModel> createSingleModelSaver() {
    // The saver works with updateAutoIncrement and getAutoIncrementingColumnName so that an
    // inserted model gets its database id written back.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OnyxStatisticsModel model) {
    // `id` is left out here so the AUTOINCREMENT column assigns it; bindToContentValues adds it
    // when the full row is needed.
    values.put("`uuid`", model.uuid);
    values.put("`action`", model.action);
    values.put("`type`", model.type);
    values.put("`mac`", model.mac);
    values.put("`md5`", model.md5);
    values.put("`md5short`", model.md5short);
    // A null Date is stored as NULL and never passed to the converter.
    values.put("`eventTime`", model.eventTime != null ? global_typeConverterDateConverter.getDBValue(model.eventTime) : null);
    values.put("`sid`", model.sid);
    values.put("`status`", model.status);
    values.put("`readingProgress`", model.getReadingProgress());
    values.put("`position`", model.getPosition());
    values.put("`chapter`", model.getChapter());
    values.put("`accountId`", model.getAccountId());
    values.put("`orgText`", model.getOrgText());
    values.put("`note`", model.getNote());
    values.put("`path`", model.getPath());
    values.put("`title`", model.getTitle());
    values.put("`name`", model.getName());
    // A null author list becomes NULL. Otherwise the converter turns the whole list into one
    // string for the TEXT column.
    values.put("`author`", model.getAuthor() != null ? typeConverterListStringConverter.getDBValue(model.getAuthor()) : null);
    values.put("`lastPage`", model.getLastPage());
    values.put("`currPage`", model.getCurrPage());
    values.put("`durationTime`", model.getDurationTime());
    values.put("`comment`", model.getComment());
    values.put("`score`", model.getScore());
    // The boolean becomes 1 or 0, matching the INTEGER column type.
    values.put("`hideRecord`", model.isHideRecord() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, OnyxStatisticsModel model) {
    // Puts `id` in first and then reuses the insert bindings, so both ContentValues forms share
    // one list of columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Values take placeholders 1 to 25, shifted by start. With start 0 this fills the 25
   * placeholders of getInsertStatementQuery. bindToStatement passes 1, so uuid lands on 2 and
   * hideRecord on 26, after `id` at 1 in getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OnyxStatisticsModel model, int start) {
    statement.bindStringOrNull(1 + start, model.uuid);
    statement.bindStringOrNull(2 + start, model.action);
    statement.bindNumberOrNull(3 + start, model.type);
    statement.bindStringOrNull(4 + start, model.mac);
    statement.bindStringOrNull(5 + start, model.md5);
    statement.bindStringOrNull(6 + start, model.md5short);
    // NULL is bound directly for a missing date, so the converter only ever sees non-null dates
    // here.
    statement.bindNumberOrNull(7 + start, model.eventTime != null ? global_typeConverterDateConverter.getDBValue(model.eventTime) : null);
    statement.bindStringOrNull(8 + start, model.sid);
    statement.bindNumberOrNull(9 + start, model.status);
    // Bound with bindDouble and not an OrNull variant, so the REAL column always receives a
    // number.
    statement.bindDouble(10 + start, model.getReadingProgress());
    statement.bindStringOrNull(11 + start, model.getPosition());
    statement.bindStringOrNull(12 + start, model.getChapter());
    statement.bindStringOrNull(13 + start, model.getAccountId());
    statement.bindStringOrNull(14 + start, model.getOrgText());
    statement.bindStringOrNull(15 + start, model.getNote());
    statement.bindStringOrNull(16 + start, model.getPath());
    statement.bindStringOrNull(17 + start, model.getTitle());
    statement.bindStringOrNull(18 + start, model.getName());
    statement.bindStringOrNull(19 + start, model.getAuthor() != null ? typeConverterListStringConverter.getDBValue(model.getAuthor()) : null);
    statement.bindNumberOrNull(20 + start, model.getLastPage());
    statement.bindNumberOrNull(21 + start, model.getCurrPage());
    statement.bindNumberOrNull(22 + start, model.getDurationTime());
    statement.bindStringOrNull(23 + start, model.getComment());
    statement.bindNumberOrNull(24 + start, model.getScore());
    // The boolean is written as 1L or 0L to the INTEGER column.
    statement.bindLong(25 + start, model.isHideRecord() ? 1L : 0L);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OnyxStatisticsModel model) {
    // Fills placeholder 1, the `id` slot of getCompiledStatementQuery, before the shifted insert
    // bindings.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OnyxStatisticsModel model) {
    // Positions 1 to 26 follow the SET list of getUpdateStatementQuery, starting with `id`, which
    // is set to its current value. Position 27 is the WHERE key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.uuid);
    statement.bindStringOrNull(3, model.action);
    statement.bindNumberOrNull(4, model.type);
    statement.bindStringOrNull(5, model.mac);
    statement.bindStringOrNull(6, model.md5);
    statement.bindStringOrNull(7, model.md5short);
    statement.bindNumberOrNull(8, model.eventTime != null ? global_typeConverterDateConverter.getDBValue(model.eventTime) : null);
    statement.bindStringOrNull(9, model.sid);
    statement.bindNumberOrNull(10, model.status);
    // Same bindDouble as in the insert bindings, so this column is never set to NULL by an update.
    statement.bindDouble(11, model.getReadingProgress());
    statement.bindStringOrNull(12, model.getPosition());
    statement.bindStringOrNull(13, model.getChapter());
    statement.bindStringOrNull(14, model.getAccountId());
    statement.bindStringOrNull(15, model.getOrgText());
    statement.bindStringOrNull(16, model.getNote());
    statement.bindStringOrNull(17, model.getPath());
    statement.bindStringOrNull(18, model.getTitle());
    statement.bindStringOrNull(19, model.getName());
    statement.bindStringOrNull(20, model.getAuthor() != null ? typeConverterListStringConverter.getDBValue(model.getAuthor()) : null);
    statement.bindNumberOrNull(21, model.getLastPage());
    statement.bindNumberOrNull(22, model.getCurrPage());
    statement.bindNumberOrNull(23, model.getDurationTime());
    statement.bindStringOrNull(24, model.getComment());
    statement.bindNumberOrNull(25, model.getScore());
    statement.bindLong(26, model.isHideRecord() ? 1L : 0L);
    // Selects the row by the model's current id. If that id matches no row, the update changes
    // nothing.
    statement.bindLong(27, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OnyxStatisticsModel model) {
    // The only placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has 25 placeholders without `id`, in the exact order that bindToInsertStatement binds with
    // start 0.
    return "INSERT INTO `OnyxStatisticsModel`(`uuid`,`action`,`type`,`mac`,`md5`,`md5short`,`eventTime`,`sid`,`status`,`readingProgress`,`position`,`chapter`,`accountId`,`orgText`,`note`,`path`,`title`,`name`,`author`,`lastPage`,`currPage`,`durationTime`,`comment`,`score`,`hideRecord`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has 26 placeholders with `id` first, paired with bindToStatement.
    return "INSERT INTO `OnyxStatisticsModel`(`id`,`uuid`,`action`,`type`,`mac`,`md5`,`md5short`,`eventTime`,`sid`,`status`,`readingProgress`,`position`,`chapter`,`accountId`,`orgText`,`note`,`path`,`title`,`name`,`author`,`lastPage`,`currPage`,`durationTime`,`comment`,`score`,`hideRecord`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 27 placeholders: 26 in SET and the last one for WHERE `id`, matching
    // bindToUpdateStatement.
    return "UPDATE `OnyxStatisticsModel` SET `id`=?,`uuid`=?,`action`=?,`type`=?,`mac`=?,`md5`=?,`md5short`=?,`eventTime`=?,`sid`=?,`status`=?,`readingProgress`=?,`position`=?,`chapter`=?,`accountId`=?,`orgText`=?,`note`=?,`path`=?,`title`=?,`name`=?,`author`=?,`lastPage`=?,`currPage`=?,`durationTime`=?,`comment`=?,`score`=?,`hideRecord`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OnyxStatisticsModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement a no-op on an existing table, so column changes made here
    // do not reach tables already on a device. eventTime is INTEGER because of the Long form the
    // date converter produces.
    return "CREATE TABLE IF NOT EXISTS `OnyxStatisticsModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT, `action` TEXT, `type` INTEGER, `mac` TEXT, `md5` TEXT, `md5short` TEXT, `eventTime` INTEGER, `sid` TEXT, `status` INTEGER, `readingProgress` REAL, `position` TEXT, `chapter` TEXT, `accountId` TEXT, `orgText` TEXT, `note` TEXT, `path` TEXT, `title` TEXT, `name` TEXT, `author` TEXT, `lastPage` INTEGER, `currPage` INTEGER, `durationTime` INTEGER, `comment` TEXT, `score` INTEGER, `hideRecord` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OnyxStatisticsModel model) {
    // Columns are looked up by name, so a cursor from a narrower projection still loads: a missing
    // column yields the cursor's default.
    model.id = cursor.getLongOrDefault("id");
    model.uuid = cursor.getStringOrDefault("uuid");
    model.action = cursor.getStringOrDefault("action");
    model.type = cursor.getIntOrDefault("type", null);
    model.mac = cursor.getStringOrDefault("mac");
    model.md5 = cursor.getStringOrDefault("md5");
    model.md5short = cursor.getStringOrDefault("md5short");
    // getColumnIndex gives -1 for an absent column. Both the absent case and the NULL case go to
    // the converter as null, and the converter decides the resulting Date.
    int index_eventTime = cursor.getColumnIndex("eventTime");
    if (index_eventTime != -1 && !cursor.isNull(index_eventTime)) {
      model.eventTime = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_eventTime));
    } else {
      model.eventTime = global_typeConverterDateConverter.getModelValue(null);
    }
    model.sid = cursor.getStringOrDefault("sid");
    model.status = cursor.getIntOrDefault("status", null);
    model.setReadingProgress(cursor.getFloatOrDefault("readingProgress"));
    model.setPosition(cursor.getStringOrDefault("position"));
    model.setChapter(cursor.getStringOrDefault("chapter"));
    model.setAccountId(cursor.getStringOrDefault("accountId"));
    model.setOrgText(cursor.getStringOrDefault("orgText"));
    model.setNote(cursor.getStringOrDefault("note"));
    model.setPath(cursor.getStringOrDefault("path"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setName(cursor.getStringOrDefault("name"));
    // Same pattern as eventTime: the stored string goes through the converter, and an absent or
    // NULL column is passed to it as null.
    int index_author = cursor.getColumnIndex("author");
    if (index_author != -1 && !cursor.isNull(index_author)) {
      model.setAuthor(typeConverterListStringConverter.getModelValue(cursor.getString(index_author)));
    } else {
      model.setAuthor(typeConverterListStringConverter.getModelValue(null));
    }
    model.setLastPage(cursor.getIntOrDefault("lastPage", null));
    model.setCurrPage(cursor.getIntOrDefault("currPage", null));
    // Reads as a nullable Long with null as the default, unlike `id`, which uses the one-argument
    // overload.
    model.setDurationTime(cursor.getLongOrDefault("durationTime", null));
    model.setComment(cursor.getStringOrDefault("comment"));
    model.setScore(cursor.getIntOrDefault("score", null));
    // Absent or NULL becomes false, the same value the bindings write as 0.
    int index_hideRecord = cursor.getColumnIndex("hideRecord");
    if (index_hideRecord != -1 && !cursor.isNull(index_hideRecord)) {
      model.setHideRecord(cursor.getBoolean(index_hideRecord));
    } else {
      model.setHideRecord(false);
    }
  }

  @Override
  public final boolean exists(OnyxStatisticsModel model, DatabaseWrapper wrapper) {
    // The check short-circuits: an id of zero or less counts as unsaved and skips the query.
    // SQLite AUTOINCREMENT ids start at 1. Otherwise it counts rows whose id matches and reports
    // whether any exist.
    return model.id > 0 && SQLite.selectCountOf()
    .from(OnyxStatisticsModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OnyxStatisticsModel model) {
    // Only `id` makes up the primary condition, so two models with equal ids refer to the same row
    // whatever their other fields hold.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

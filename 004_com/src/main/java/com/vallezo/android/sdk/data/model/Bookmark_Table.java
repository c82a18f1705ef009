/*
 * Maps Bookmark objects to and from the `Bookmark` SQLite table, whose id column is an
 * autoincrement primary key. Static Property constants name each column for building queries. The
 * insert, compiled insert, update and delete SQL strings each pair with a bind method that fills
 * their ? placeholders in the same column order. Plain inserts leave id out so the database
 * assigns it, and updateAutoIncrement writes the new id back onto the model. Both date columns are
 * stored as INTEGER through one Date converter, which is fetched in the constructor and shared
 * with the static properties through the two converter getters.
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

public final class Bookmark_Table extends ModelAdapter<Bookmark> {
  public static final Property<String> title = new Property<>(Bookmark.class, "title");

  public static final Property<String> quote = new Property<>(Bookmark.class, "quote");

  public static final Property<String> application = new Property<>(Bookmark.class, "application");

  public static final Property<String> position = new Property<>(Bookmark.class, "position");

  public static final Property<Integer> positionInt = new Property<>(Bookmark.class, "positionInt");

  public static final Property<Integer> pageNumber = new Property<>(Bookmark.class, "pageNumber");

  public static final Property<String> oldPosition = new Property<>(Bookmark.class, "oldPosition");

  public static final Property<Integer> positionType = new Property<>(Bookmark.class, "positionType");

  public static final Property<Long> id = new Property<>(Bookmark.class, "id");

  public static final Property<String> guid = new Property<>(Bookmark.class, "guid");

  public static final Property<String> idString = new Property<>(Bookmark.class, "idString");

  /**
   * createdAt and updatedAt are the only type-converted columns, and their getters return the same
   * adapter-held converter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(Bookmark.class, "createdAt", true, new BookmarkCreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(Bookmark.class, "updatedAt", true, new BookmarkUpdatedAtConverterGetter());

  /**
   * Resolved from the DatabaseHolder in the constructor, so it is set before any bind or load
   * method uses it.
   */
  final DateConverter global_typeConverterDateConverter;

  /**
   * Lists all 13 columns in the same order as getCreationQuery, with id between positionType and
   * guid. getAllColumnProperties hands out this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title,quote,application,position,positionInt,pageNumber,oldPosition,positionType,id,guid,idString,createdAt,updatedAt};

  public Bookmark_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Bookmark> getModelClass() {
    return Bookmark.class;
  }

  @Override
  public final String getTableName() {
    return "`Bookmark`";
  }

  @Override
  public final Bookmark newInstance() {
    return new Bookmark();
  }

  @SuppressWarnings("all")
  @Override
  public final Property getProperty(String name) {
    // Callers may pass a plain or a backtick-quoted name. quoteIfNeeded turns either into the
    // `name` form that the cases match.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`title`":
        return title;
      case "`quote`":
        return quote;
      case "`application`":
        return application;
      case "`position`":
        return position;
      case "`positionInt`":
        return positionInt;
      case "`pageNumber`":
        return pageNumber;
      case "`oldPosition`":
        return oldPosition;
      case "`positionType`":
        return positionType;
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
        // A name outside these 13 columns, such as a column of another table, throws instead of
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Bookmark model, Number id) {
    // Receives the row id assigned on insert. longValue() accepts any Number subtype for the long
    // id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Bookmark model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This must name the column that getInsertStatementQuery and bindToInsertValues leave out.
    return "id";
  }

  @Override
  public final ModelSaver<Bookmark> createSingleModelSaver() {
    // The autoincrement saver matches the `id` column being assigned by the database rather than
    // supplied by the caller.
    return new AutoIncrementModelSaver<Bookmark>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Bookmark model) {
    // No id is put here, so SQLite assigns one on insert. Keys are backtick-quoted to match the
    // column names in the SQL strings.
    values.put("`title`", model.getTitle());
    values.put("`quote`", model.getQuote());
    values.put("`application`", model.getApplication());
    values.put("`position`", model.getPosition());
    values.put("`positionInt`", model.getPositionInt());
    values.put("`pageNumber`", model.getPageNumber());
    values.put("`oldPosition`", model.getOldPosition());
    values.put("`positionType`", model.positionType);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    // A null date is stored as SQL NULL and never reaches the converter. Otherwise the Date
    // becomes its long database value.
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Bookmark model) {
    // Adds id, then the remaining 12 columns from bindToInsertValues, for writes that must carry
    // an existing id.
    values.put("`id`", model.getId());
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Bookmark model,
      int start) {
    // Slots are 1-based and offset by start. With start 0 this fills the 12 placeholders of
    // getInsertStatementQuery. bindToStatement passes 1, so title lands in slot 2, after id.
    statement.bindStringOrNull(start + 1, model.getTitle());
    statement.bindStringOrNull(start + 2, model.getQuote());
    statement.bindStringOrNull(start + 3, model.getApplication());
    statement.bindStringOrNull(start + 4, model.getPosition());
    statement.bindLong(start + 5, model.getPositionInt());
    statement.bindLong(start + 6, model.getPageNumber());
    statement.bindStringOrNull(start + 7, model.getOldPosition());
    statement.bindLong(start + 8, model.positionType);
    statement.bindStringOrNull(start + 9, model.getGuid());
    statement.bindStringOrNull(start + 10, model.getIdString());
    // The null check mirrors bindToInsertValues: a missing date binds as NULL instead of calling
    // the converter.
    statement.bindNumberOrNull(start + 11, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 12, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Bookmark model) {
    // id fills slot 1 and the other 12 columns shift to slots 2 through 13, matching the column
    // order of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Bookmark model) {
    // Slots follow the SET list of getUpdateStatementQuery, where id sits ninth, between
    // positionType and guid. This order differs from the insert binders, so the two lists must be
    // edited together.
    statement.bindStringOrNull(1, model.getTitle());
    statement.bindStringOrNull(2, model.getQuote());
    statement.bindStringOrNull(3, model.getApplication());
    statement.bindStringOrNull(4, model.getPosition());
    statement.bindLong(5, model.getPositionInt());
    statement.bindLong(6, model.getPageNumber());
    statement.bindStringOrNull(7, model.getOldPosition());
    statement.bindLong(8, model.positionType);
    statement.bindLong(9, model.getId());
    statement.bindStringOrNull(10, model.getGuid());
    statement.bindStringOrNull(11, model.getIdString());
    statement.bindNumberOrNull(12, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(13, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // Slot 14 is the WHERE `id`=? condition. id is bound twice, so an update rewrites the row's id
    // with the same value.
    statement.bindLong(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Bookmark model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Bookmark`(`title`,`quote`,`application`,`position`,`positionInt`,`pageNumber`,`oldPosition`,`positionType`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Bookmark`(`id`,`title`,`quote`,`application`,`position`,`positionInt`,`pageNumber`,`oldPosition`,`positionType`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Bookmark` SET `title`=?,`quote`=?,`application`=?,`position`=?,`positionInt`=?,`pageNumber`=?,`oldPosition`=?,`positionType`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Bookmark` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeat run a no-op, and it does not add new columns to a table that
    // already exists.
    return "CREATE TABLE IF NOT EXISTS `Bookmark`(`title` TEXT, `quote` TEXT, `application` TEXT, `position` TEXT, `positionInt` INTEGER, `pageNumber` INTEGER, `oldPosition` TEXT, `positionType` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Bookmark model) {
    // Reading by column name lets a partial projection load. Missing or NULL columns give null for
    // text and 0 for numbers.
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setQuote(cursor.getStringOrDefault("quote"));
    model.setApplication(cursor.getStringOrDefault("application"));
    model.setPosition(cursor.getStringOrDefault("position"));
    model.setPositionInt(cursor.getIntOrDefault("positionInt"));
    model.setPageNumber(cursor.getIntOrDefault("pageNumber"));
    model.setOldPosition(cursor.getStringOrDefault("oldPosition"));
    model.positionType = cursor.getIntOrDefault("positionType");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // Index -1 means the query did not select createdAt. That case and a NULL value both pass null
    // to getModelValue instead of calling getLong.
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
  public final boolean exists(Bookmark model, DatabaseWrapper wrapper) {
    // An id of 0 or less marks a model never inserted, and && then skips the count query.
    // Otherwise a row with the same id must exist.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Bookmark.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Bookmark model) {
    // The primary key is the id column alone, so the clause holds a single equality test.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

/*
 * Maps Annotation objects to rows of the `Annotation` SQLite table for DBFlow and back. The static
 * Property objects describe each of the 23 columns so queries can be built against them. The bind
 * methods copy model fields into ContentValues or prepared statements in a fixed positional order
 * that must match the SQL strings returned below, and loadFromCursor does the reverse. The
 * rectangles list and the two dates pass through type converters owned by this adapter instance,
 * which the converter getter classes read back from the registered adapter. The auto-increment
 * `id` is the primary key behind update, delete and exists.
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
import java.util.List;

public final class Annotation_Table extends ModelAdapter<Annotation> {
  public static final Property<String> quote = new Property<>(Annotation.class, "quote");

  public static final Property<String> locationBegin = new Property<>(Annotation.class, "locationBegin");

  public static final Property<String> locationEnd = new Property<>(Annotation.class, "locationEnd");

  public static final Property<Integer> locationBeginInt = new Property<>(Annotation.class, "locationBeginInt");

  public static final Property<Integer> locationEndInt = new Property<>(Annotation.class, "locationEndInt");

  public static final Property<String> note = new Property<>(Annotation.class, "note");

  public static final Property<String> linkNote = new Property<>(Annotation.class, "linkNote");

  public static final Property<String> application = new Property<>(Annotation.class, "application");

  public static final Property<String> position = new Property<>(Annotation.class, "position");

  public static final Property<Integer> pageNumber = new Property<>(Annotation.class, "pageNumber");

  /**
   * Stored as TEXT; the converter is not passed directly but resolved on demand through
   * RectangleListConverterGetter from the registered adapter instance.
   */
  public static final TypeConvertedProperty<String, List> rectangles = new TypeConvertedProperty<String, List>(Annotation.class, "rectangles", true,
    new RectangleListConverterGetter());

  public static final Property<String> oldLocationBegin = new Property<>(Annotation.class, "oldLocationBegin");

  public static final Property<String> oldLocationEnd = new Property<>(Annotation.class, "oldLocationEnd");

  public static final Property<Integer> positionType = new Property<>(Annotation.class, "positionType");

  public static final Property<Integer> color = new Property<>(Annotation.class, "color");

  public static final Property<Integer> shape = new Property<>(Annotation.class, "shape");

  public static final Property<String> chapter = new Property<>(Annotation.class, "chapter");

  public static final Property<String> uuid = new Property<>(Annotation.class, "uuid");

  public static final Property<Long> id = new Property<>(Annotation.class, "id");

  public static final Property<String> guid = new Property<>(Annotation.class, "guid");

  public static final Property<String> idString = new Property<>(Annotation.class, "idString");

  /**
   * Stored as INTEGER; like updatedAt, it resolves the adapter's dateConverter through its getter
   * class rather than holding its own converter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(Annotation.class, "createdAt", true,
    new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(Annotation.class, "updatedAt", true,
    new UpdatedAtConverterGetter());

  /**
   * Follows the same column order as getCreationQuery, with `id` between uuid and guid.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{quote,locationBegin,locationEnd,locationBeginInt,locationEndInt,note,linkNote,application,position,pageNumber,rectangles,oldLocationBegin,oldLocationEnd,positionType,color,shape,chapter,uuid,id,guid,idString,createdAt,updatedAt};

  /**
   * The same instance serialises rectangles in every bind method and parses them in
   * loadFromCursor, so writes and reads stay symmetric.
   */
  final DBFlowTypeConverters.RectangleListConverter typeConverterRectangleListConverter = new DBFlowTypeConverters.RectangleListConverter();

  /**
   * Shared by createdAt and updatedAt; it is set once in the constructor and never reassigned.
   */
  final DateConverter dateConverter;

  public Annotation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter the holder registers for Date to be a DateConverter.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Annotation> getModelClass() {
    return Annotation.class;
  }

  @Override
  public final String getTableName() {
    return "`Annotation`";
  }

  @Override
  public final Annotation newInstance() {
    return new Annotation();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backtick-quoted names both reach the same case, so "quote" and "`quote`" both
    // return the quote property; any other name throws.
    String nameQuoted = QueryBuilder.quoteIfNeeded(name);
    switch (nameQuoted) {
      case "`quote`": {
        return quote;
      }
      case "`locationBegin`": {
        return locationBegin;
      }
      case "`locationEnd`": {
        return locationEnd;
      }
      case "`locationBeginInt`": {
        return locationBeginInt;
      }
      case "`locationEndInt`": {
        return locationEndInt;
      }
      case "`note`": {
        return note;
      }
      case "`linkNote`": {
        return linkNote;
      }
      case "`application`": {
        return application;
      }
      case "`position`": {
        return position;
      }
      case "`pageNumber`": {
        return pageNumber;
      }
      case "`rectangles`": {
        return rectangles;
      }
      case "`oldLocationBegin`": {
        return oldLocationBegin;
      }
      case "`oldLocationEnd`": {
        return oldLocationEnd;
      }
      case "`positionType`": {
        return positionType;
      }
      case "`color`": {
        return color;
      }
      case "`shape`": {
        return shape;
      }
      case "`chapter`": {
        return chapter;
      }
      case "`uuid`": {
        return uuid;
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
  public final void updateAutoIncrement(Annotation model, Number id) {
    // Receives the row id SQLite generated on insert; a larger numeric type is narrowed with
    // longValue.
    model.setId( id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Annotation model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Annotation> createSingleModelSaver() {
    // Uses the auto-increment saver, so inserts leave `id` out of the column list and the
    // generated key is written back through updateAutoIncrement.
    return new AutoIncrementModelSaver();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Annotation model) {
    // Keys are backtick-quoted column names, and `id` is left out so SQLite assigns it. Some
    // fields map to differently named columns: startPosition to locationBegin, endPosition to
    // locationEnd, oldStartPosition to oldLocationBegin.
    values.put("`quote`", model.quote);
    values.put("`locationBegin`", model.startPosition);
    values.put("`locationEnd`", model.endPosition);
    values.put("`locationBeginInt`", model.startPositionInt);
    values.put("`locationEndInt`", model.endPositionInt);
    values.put("`note`", model.note);
    values.put("`linkNote`", model.linkNote);
    values.put("`application`", model.application);
    values.put("`position`", model.position);
    values.put("`pageNumber`", model.pageNumber);
    // A null list is stored as NULL without calling the converter; otherwise the converter's
    // string form is stored.
    values.put("`rectangles`", (model.getRectangles() != null ? typeConverterRectangleListConverter.getDBValue(model.getRectangles()) : null));
    values.put("`oldLocationBegin`", model.oldStartPosition);
    values.put("`oldLocationEnd`", model.oldEndPosition);
    values.put("`positionType`", model.positionType);
    values.put("`color`", model.color);
    values.put("`shape`", model.shape);
    values.put("`chapter`", model.chapter);
    values.put("`uuid`", model.uuid);
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    // Dates are stored as the converter's numeric value, and a null date stays NULL.
    values.put("`createdAt`", model.getCreatedAt() != null? dateConverter.getDBValue(model.getCreatedAt()): null);
    values.put("`updatedAt`", model.getUpdatedAt() != null? dateConverter.getDBValue(model.getUpdatedAt()): null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Annotation model) {
    // Puts `id` first for full-row writes, then reuses the insert mapping for every other column.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Annotation model, int start) {
    // Parameter indexes are 1-based and shifted by start, in the column order of
    // getInsertStatementQuery. With start 0, quote binds at 1 and updatedAt at 22. With start 1,
    // from bindToStatement, they move to 2 and 23.
    sqLiteStatement.bindStringOrNull(1 + start, model.quote);
    sqLiteStatement.bindStringOrNull(2 + start, model.startPosition);
    sqLiteStatement.bindStringOrNull(3 + start, model.endPosition);
    sqLiteStatement.bindLong(4 + start, model.startPositionInt);
    sqLiteStatement.bindLong(5 + start, model.endPositionInt);
    sqLiteStatement.bindStringOrNull(6 + start, model.note);
    sqLiteStatement.bindStringOrNull(7 + start, model.linkNote);
    sqLiteStatement.bindStringOrNull(8 + start, model.application);
    sqLiteStatement.bindStringOrNull(9 + start, model.position);
    sqLiteStatement.bindLong(10 + start, model.pageNumber);
    sqLiteStatement.bindStringOrNull(11 + start, (model.getRectangles() != null ? typeConverterRectangleListConverter.getDBValue(model.getRectangles()) : null));
    sqLiteStatement.bindStringOrNull(12 + start, model.oldStartPosition);
    sqLiteStatement.bindStringOrNull(13 + start, model.oldEndPosition);
    sqLiteStatement.bindLong(14 + start, model.positionType);
    sqLiteStatement.bindLong(15 + start, model.color);
    sqLiteStatement.bindLong(16 + start, model.shape);
    sqLiteStatement.bindStringOrNull(17 + start, model.chapter);
    sqLiteStatement.bindStringOrNull(18 + start, model.uuid);
    sqLiteStatement.bindStringOrNull(19 + start, model.getGuid());
    sqLiteStatement.bindStringOrNull(20 + start, model.getIdString());
    // bindNumberOrNull writes NULL for a missing date where bindLong could not.
    sqLiteStatement.bindNumberOrNull(21 + start, model.getCreatedAt() != null? dateConverter.getDBValue(model.getCreatedAt()): null);
    sqLiteStatement.bindNumberOrNull(22 + start, model.getUpdatedAt() != null? dateConverter.getDBValue(model.getUpdatedAt()): null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, Annotation model) {
    // Binds id at position 1, so the call below must use an offset of 1 to fill positions 2 to 23
    // of getCompiledStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Annotation model) {
    // Positions 1 to 23 follow the SET list of getUpdateStatementQuery, where `id` is the 19th
    // column, between uuid and guid. Reordering either this list or the SQL shifts every later
    // value into the wrong column.
    sqLiteStatement.bindStringOrNull(1, model.quote);
    sqLiteStatement.bindStringOrNull(2, model.startPosition);
    sqLiteStatement.bindStringOrNull(3, model.endPosition);
    sqLiteStatement.bindLong(4, model.startPositionInt);
    sqLiteStatement.bindLong(5, model.endPositionInt);
    sqLiteStatement.bindStringOrNull(6, model.note);
    sqLiteStatement.bindStringOrNull(7, model.linkNote);
    sqLiteStatement.bindStringOrNull(8, model.application);
    sqLiteStatement.bindStringOrNull(9, model.position);
    sqLiteStatement.bindLong(10, model.pageNumber);
    sqLiteStatement.bindStringOrNull(11, (model.getRectangles() != null ? typeConverterRectangleListConverter.getDBValue(model.getRectangles()) : null));
    sqLiteStatement.bindStringOrNull(12, model.oldStartPosition);
    sqLiteStatement.bindStringOrNull(13, model.oldEndPosition);
    sqLiteStatement.bindLong(14, model.positionType);
    sqLiteStatement.bindLong(15, model.color);
    sqLiteStatement.bindLong(16, model.shape);
    sqLiteStatement.bindStringOrNull(17, model.chapter);
    sqLiteStatement.bindStringOrNull(18, model.uuid);
    // Rewrites `id` with its own value, keeping the SET list complete.
    sqLiteStatement.bindLong(19, model.getId());
    sqLiteStatement.bindStringOrNull(20, model.getGuid());
    sqLiteStatement.bindStringOrNull(21, model.getIdString());
    sqLiteStatement.bindNumberOrNull(22, model.getCreatedAt() != null? dateConverter.getDBValue(model.getCreatedAt()): null);
    sqLiteStatement.bindNumberOrNull(23, model.getUpdatedAt() != null? dateConverter.getDBValue(model.getUpdatedAt()): null);
    // The 24th parameter fills the WHERE clause, so the update touches only the row whose id
    // equals the model's current id.
    sqLiteStatement.bindLong(24, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Annotation model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has 22 columns and 22 placeholders, without `id`, and matches bindToInsertStatement with
    // start 0.
    return "INSERT INTO `Annotation`(`quote`,`locationBegin`,`locationEnd`,`locationBeginInt`,`locationEndInt`,`note`,`linkNote`,`application`,`position`,`pageNumber`,`rectangles`,`oldLocationBegin`,`oldLocationEnd`,`positionType`,`color`,`shape`,`chapter`,`uuid`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has 23 columns with `id` first, matching bindToStatement.
    return "INSERT INTO `Annotation`(`id`,`quote`,`locationBegin`,`locationEnd`,`locationBeginInt`,`locationEndInt`,`note`,`linkNote`,`application`,`position`,`pageNumber`,`rectangles`,`oldLocationBegin`,`oldLocationEnd`,`positionType`,`color`,`shape`,`chapter`,`uuid`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Annotation` SET `quote`=?,`locationBegin`=?,`locationEnd`=?,`locationBeginInt`=?,`locationEndInt`=?,`note`=?,`linkNote`=?,`application`=?,`position`=?,`pageNumber`=?,`rectangles`=?,`oldLocationBegin`=?,`oldLocationEnd`=?,`positionType`=?,`color`=?,`shape`=?,`chapter`=?,`uuid`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Annotation` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // `id` is INTEGER PRIMARY KEY AUTOINCREMENT. rectangles is kept as TEXT and the dates as
    // INTEGER, matching the converter outputs used in the bind methods.
    return "CREATE TABLE IF NOT EXISTS `Annotation`(`quote` TEXT, `locationBegin` TEXT, `locationEnd` TEXT, `locationBeginInt` INTEGER, `locationEndInt` INTEGER, `note` TEXT, `linkNote` TEXT, `application` TEXT, `position` TEXT, `pageNumber` INTEGER, `rectangles` TEXT, `oldLocationBegin` TEXT, `oldLocationEnd` TEXT, `positionType` INTEGER, `color` INTEGER, `shape` INTEGER, `chapter` TEXT, `uuid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Annotation model) {
    // The OrDefault reads fall back to a default value when a column is missing from the cursor or
    // is NULL, so partial projections still load.
    model.quote = cursor.getStringOrDefault("quote");
    model.startPosition = cursor.getStringOrDefault("locationBegin");
    model.endPosition = cursor.getStringOrDefault("locationEnd");
    model.startPositionInt = cursor.getIntOrDefault("locationBeginInt");
    model.endPositionInt = cursor.getIntOrDefault("locationEndInt");
    model.note = cursor.getStringOrDefault("note");
    model.linkNote = cursor.getStringOrDefault("linkNote");
    model.application = cursor.getStringOrDefault("application");
    model.position = cursor.getStringOrDefault("position");
    model.pageNumber = cursor.getIntOrDefault("pageNumber");
    // getColumnIndex gives -1 when the cursor lacks the column, for example in a query that
    // selected only some columns.
    int index_Rectangles= cursor.getColumnIndex("rectangles");
    if(index_Rectangles != -1 && !cursor.isNull(index_Rectangles)) {
      model.setRectangles(typeConverterRectangleListConverter.getModelValue(cursor.getString(index_Rectangles)));
    } else {
      // The converter still runs with null, so it alone decides what value a missing or NULL
      // column turns into.
      model.setRectangles(typeConverterRectangleListConverter.getModelValue(null));
    }
    model.oldStartPosition = cursor.getStringOrDefault("oldLocationBegin");
    model.oldEndPosition = cursor.getStringOrDefault("oldLocationEnd");
    model.positionType = cursor.getIntOrDefault("positionType");
    model.color = cursor.getIntOrDefault("color");
    model.shape = cursor.getIntOrDefault("shape");
    model.chapter = cursor.getStringOrDefault("chapter");
    model.uuid = cursor.getStringOrDefault("uuid");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_CreatedAt = cursor.getColumnIndex("createdAt");
    if(index_CreatedAt != -1 && !cursor.isNull(index_CreatedAt)) {
      // Turns the stored number back into a Date through the same converter used when binding.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_CreatedAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_UpdatedAt = cursor.getColumnIndex("updatedAt");
    if(index_UpdatedAt != -1 && !cursor.isNull(index_UpdatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_UpdatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(Annotation model, DatabaseWrapper wrapper) {
    // Short-circuits for an id of 0 or below, such as a fresh Annotation whose id was never set,
    // and reports it as not existing without a query. Otherwise it checks that a row matching the
    // primary key clause exists.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Annotation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Annotation model) {
    // The clause matches on `id` alone, the table's primary key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}

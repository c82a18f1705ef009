/*
 * Maps Annotation objects to and from the `Annotation` SQLite table by supplying the hooks a
 * DBFlow ModelAdapter needs: SQL text, value binding, cursor loading and primary-key lookups.
 * Writes go through bindToInsertValues and bindToInsertStatement, which handle the twelve non-id
 * columns in one fixed order; bindToContentValues and bindToStatement add the id and then delegate
 * to them. Reads go through loadFromCursor, which finds each column by name and falls back to null
 * or zero. Two converters are shared by all these paths: one turns the rectangle list into a text
 * column and back, and one turns the two Date fields into Long values and back.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class Annotation_Adapter extends ModelAdapter<Annotation> {
  /**
   * One converter instance serves both binders and loadFromCursor, so the text written for
   * rectangles is always parsed back by the same code that produced it.
   */
  private final DBFlowTypeConverters.RectangleListConverter rectangleListConverter = new DBFlowTypeConverters.RectangleListConverter();

  /**
   * Shared by the createdAt and updatedAt columns on both write and read paths.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Annotation_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder to have a DateConverter registered for Date; any other
    // converter type makes the constructor throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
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
  public final void updateAutoIncrement(Annotation model, Number id) {
    // After an insert, the generated row id is copied back into the model, so later updates and
    // exists checks can find the row.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Annotation model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the `id` column declared in getCreationQuery and the key Annotation_Table.id
    // uses.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Annotation_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Annotation model) {
    if (model.quote != null) {
      values.put(Annotation_Table.quote.getCursorKey(), model.quote);
    } else {
      values.putNull(Annotation_Table.quote.getCursorKey());
    }

    if (model.locationBegin != null) {
      values.put(Annotation_Table.locationBegin.getCursorKey(), model.locationBegin);
    } else {
      values.putNull(Annotation_Table.locationBegin.getCursorKey());
    }

    if (model.locationEnd != null) {
      values.put(Annotation_Table.locationEnd.getCursorKey(), model.locationEnd);
    } else {
      values.putNull(Annotation_Table.locationEnd.getCursorKey());
    }

    if (model.note != null) {
      values.put(Annotation_Table.note.getCursorKey(), model.note);
    } else {
      values.putNull(Annotation_Table.note.getCursorKey());
    }

    if (model.application != null) {
      values.put(Annotation_Table.application.getCursorKey(), model.application);
    } else {
      values.putNull(Annotation_Table.application.getCursorKey());
    }

    if (model.position != null) {
      values.put(Annotation_Table.position.getCursorKey(), model.position);
    } else {
      values.putNull(Annotation_Table.position.getCursorKey());
    }

    // Written without a null check, unlike every other column here.
    values.put(Annotation_Table.pageNumber.getCursorKey(), model.pageNumber);

    // The converter runs only for a non-null list; a null list leaves this variable null, and the
    // branch below then stores SQL NULL.
    String rectangles_rectangleListConverterRefColumnRef = null;
    if (model.getRectangles() != null) {
      rectangles_rectangleListConverterRefColumnRef = rectangleListConverter.getDBValue(model.getRectangles());
    }
    if (rectangles_rectangleListConverterRefColumnRef != null) {
      values.put(Annotation_Table.rectangles.getCursorKey(), rectangles_rectangleListConverterRefColumnRef);
    } else {
      values.putNull(Annotation_Table.rectangles.getCursorKey());
    }

    if (model.getGuid() != null) {
      values.put(Annotation_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(Annotation_Table.guid.getCursorKey());
    }

    if (model.getIdString() != null) {
      values.put(Annotation_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(Annotation_Table.idString.getCursorKey());
    }

    // Dates are stored as the Long the shared DateConverter produces, which fits the INTEGER type
    // of this column in getCreationQuery.
    Long createdAt_global_typeConverterDateConverterRefColumnRef = null;
    if (model.getCreatedAt() != null) {
      createdAt_global_typeConverterDateConverterRefColumnRef = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    if (createdAt_global_typeConverterDateConverterRefColumnRef != null) {
      values.put(Annotation_Table.createdAt.getCursorKey(), createdAt_global_typeConverterDateConverterRefColumnRef);
    } else {
      values.putNull(Annotation_Table.createdAt.getCursorKey());
    }

    Long updatedAt_global_typeConverterDateConverterRefColumnRef = null;
    if (model.getUpdatedAt() != null) {
      updatedAt_global_typeConverterDateConverterRefColumnRef = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    if (updatedAt_global_typeConverterDateConverterRefColumnRef != null) {
      values.put(Annotation_Table.updatedAt.getCursorKey(), updatedAt_global_typeConverterDateConverterRefColumnRef);
    } else {
      values.putNull(Annotation_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Annotation model) {
    // The id key is added first, then the twelve insert keys, giving a full row image.
    values.put(Annotation_Table.id.getCursorKey(), model.getId());
    this.bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Annotation model,
      int start) {
    if (model.quote != null) {
      statement.bindString(1 + start, model.quote);
    } else {
      statement.bindNull(1 + start);
    }

    if (model.locationBegin != null) {
      statement.bindString(2 + start, model.locationBegin);
    } else {
      statement.bindNull(2 + start);
    }

    if (model.locationEnd != null) {
      statement.bindString(3 + start, model.locationEnd);
    } else {
      statement.bindNull(3 + start);
    }

    if (model.note != null) {
      statement.bindString(4 + start, model.note);
    } else {
      statement.bindNull(4 + start);
    }

    if (model.application != null) {
      statement.bindString(5 + start, model.application);
    } else {
      statement.bindNull(5 + start);
    }

    if (model.position != null) {
      statement.bindString(6 + start, model.position);
    } else {
      statement.bindNull(6 + start);
    }

    // Position 7 matches `pageNumber`, the seventh column in the insert list.
    statement.bindLong(7 + start, model.pageNumber);

    String rectangles_rectangleListConverterRefColumnRef = null;
    if (model.getRectangles() != null) {
      rectangles_rectangleListConverterRefColumnRef = rectangleListConverter.getDBValue(model.getRectangles());
    }
    if (rectangles_rectangleListConverterRefColumnRef != null) {
      statement.bindString(8 + start, rectangles_rectangleListConverterRefColumnRef);
    } else {
      statement.bindNull(8 + start);
    }

    if (model.getGuid() != null) {
      statement.bindString(9 + start, model.getGuid());
    } else {
      statement.bindNull(9 + start);
    }

    if (model.getIdString() != null) {
      statement.bindString(10 + start, model.getIdString());
    } else {
      statement.bindNull(10 + start);
    }

    Long createdAt_global_typeConverterDateConverterRefColumnRef = null;
    if (model.getCreatedAt() != null) {
      createdAt_global_typeConverterDateConverterRefColumnRef = global_typeConverterDateConverter.getDBValue(model.getCreatedAt());
    }
    if (createdAt_global_typeConverterDateConverterRefColumnRef != null) {
      statement.bindLong(11 + start, createdAt_global_typeConverterDateConverterRefColumnRef);
    } else {
      statement.bindNull(11 + start);
    }

    Long updatedAt_global_typeConverterDateConverterRefColumnRef = null;
    if (model.getUpdatedAt() != null) {
      updatedAt_global_typeConverterDateConverterRefColumnRef = global_typeConverterDateConverter.getDBValue(model.getUpdatedAt());
    }
    if (updatedAt_global_typeConverterDateConverterRefColumnRef != null) {
      statement.bindLong(12 + start, updatedAt_global_typeConverterDateConverterRefColumnRef);
    } else {
      statement.bindNull(12 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Annotation model) {
    // The id takes position 1 of getCompiledStatementQuery, so the remaining columns are bound
    // with start 1; updatedAt then lands at 13, the last of its thirteen placeholders.
    statement.bindLong(1, model.getId());
    this.bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id is left out so SQLite assigns it through AUTOINCREMENT; the twelve placeholders line
    // up with bindToInsertStatement called with start 0.
    return "INSERT INTO `Annotation`(`quote`,`locationBegin`,`locationEnd`,`note`,`application`,`position`,`pageNumber`,`rectangles`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Annotation`(`id`,`quote`,`locationBegin`,`locationEnd`,`note`,`application`,`position`,`pageNumber`,`rectangles`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Column order here differs from the insert lists (id sits between rectangles and guid). This
    // does no harm because the inserts name their columns and loadFromCursor finds columns by
    // name, not by position.
    return "CREATE TABLE IF NOT EXISTS `Annotation`(`quote` TEXT,`locationBegin` TEXT,`locationEnd` TEXT,`note` TEXT,`application` TEXT,`position` TEXT,`pageNumber` INTEGER,`rectangles` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Annotation model) {
    int index_quote = cursor.getColumnIndex("quote");
    if (index_quote != -1 && !cursor.isNull(index_quote)) {
      model.quote = cursor.getString(index_quote);
    } else {
      model.quote = null;
    }
    int index_locationBegin = cursor.getColumnIndex("locationBegin");
    if (index_locationBegin != -1 && !cursor.isNull(index_locationBegin)) {
      model.locationBegin = cursor.getString(index_locationBegin);
    } else {
      model.locationBegin = null;
    }
    int index_locationEnd = cursor.getColumnIndex("locationEnd");
    if (index_locationEnd != -1 && !cursor.isNull(index_locationEnd)) {
      model.locationEnd = cursor.getString(index_locationEnd);
    } else {
      model.locationEnd = null;
    }
    int index_note = cursor.getColumnIndex("note");
    if (index_note != -1 && !cursor.isNull(index_note)) {
      model.note = cursor.getString(index_note);
    } else {
      model.note = null;
    }
    int index_application = cursor.getColumnIndex("application");
    if (index_application != -1 && !cursor.isNull(index_application)) {
      model.application = cursor.getString(index_application);
    } else {
      model.application = null;
    }
    int index_position = cursor.getColumnIndex("position");
    if (index_position != -1 && !cursor.isNull(index_position)) {
      model.position = cursor.getString(index_position);
    } else {
      model.position = null;
    }
    int index_pageNumber = cursor.getColumnIndex("pageNumber");
    if (index_pageNumber != -1 && !cursor.isNull(index_pageNumber)) {
      model.pageNumber = cursor.getInt(index_pageNumber);
    } else {
      // A missing column, a NULL and a stored 0 all load as 0 and cannot be told apart afterwards.
      model.pageNumber = 0;
    }
    int index_rectangles = cursor.getColumnIndex("rectangles");
    if (index_rectangles != -1 && !cursor.isNull(index_rectangles)) {
      // The stored text is parsed back into a list by the same converter that wrote it.
      model.setRectangles(rectangleListConverter.getModelValue(cursor.getString(index_rectangles)));
    } else {
      model.setRectangles(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // Without an id the model gets 0, which exists treats as not yet stored.
      model.setId(0);
    }
    int index_guid = cursor.getColumnIndex("guid");
    if (index_guid != -1 && !cursor.isNull(index_guid)) {
      model.setGuid(cursor.getString(index_guid));
    } else {
      model.setGuid(null);
    }
    int index_idString = cursor.getColumnIndex("idString");
    if (index_idString != -1 && !cursor.isNull(index_idString)) {
      model.setIdString(cursor.getString(index_idString));
    } else {
      model.setIdString(null);
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored Long is turned back into a Date by the shared converter; updatedAt below
      // follows the same path.
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(Annotation model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false at once without touching the database, because &&
    // short-circuits. Otherwise a COUNT query on the id clause decides; for example, a model whose
    // row was deleted after it loaded id 5 counts 0 and returns false.
    return model.getId() > 0 && new Select(Method.count()).from(Annotation.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Annotation model) {
    // The row is identified only by id, so two models with the same id match the same row whatever
    // their guid or idString.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Annotation_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Annotation newInstance() {
    return new Annotation();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Resolves a column name to its property through Annotation_Table, which keeps this adapter's
    // name lookups in line with the table's own property definitions.
    return Annotation_Table.getProperty(name);
  }
}

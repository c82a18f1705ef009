/*
 * Maps TagAnnotation objects to and from rows of the TagAnnotation SQLite table through DBFlow.
 * Static properties name each column for query building, and getProperty resolves a column name
 * back to one of them. The bind methods fill ContentValues or prepared statements in the exact
 * column order of the matching query strings further down. Along the way they turn the PointF
 * anchor into text and the two Date fields into longs, using converters held on this adapter.
 * loadFromCursor does the reverse, and the auto-increment id column is the key for updates,
 * deletes and existence checks.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.graphics.PointF;

import com.vallezo.android.sdk.data.converter.PointFConverter;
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

/**
 * The converters are instance fields, so the getter classes at the bottom reach them by looking
 * this adapter up again through FlowManager.
 */
public final class TagAnnotation_Table extends ModelAdapter<TagAnnotation> {
  /**
   * Converter for the {@code anchor} column.
   */
  final PointFConverter typeConverterPointFConverter = new PointFConverter();

  /**
   * Converter for the {@code createdAt} and {@code updatedAt} columns, taken from the database holder.
   */
  final DateConverter global_typeConverterDateConverter;

  public static final Property<String> note = new Property<String>(TagAnnotation.class, "note");

  public static final Property<String> position = new Property<String>(TagAnnotation.class, "position");

  public static final Property<Integer> pageNumber = new Property<Integer>(TagAnnotation.class, "pageNumber");

  /**
   * The model holds a PointF and the table a String; the getter fetches the converter from the
   * registered adapter when asked, because the converter is not static.
   */
  public static final TypeConvertedProperty<String, PointF> anchor = new TypeConvertedProperty<String, PointF>(TagAnnotation.class, "anchor", true,
      new PointFConverterGetter());

  public static final Property<Long> tagId = new Property<Long>(TagAnnotation.class, "tagId");

  public static final Property<String> tagPath = new Property<String>(TagAnnotation.class, "tagPath");

  /**
   * Auto-increment primary key, used in the WHERE clause of the update, delete and exists queries.
   */
  public static final Property<Long> id = new Property<Long>(TagAnnotation.class, "id");

  public static final Property<String> guid = new Property<String>(TagAnnotation.class, "guid");

  public static final Property<String> idString = new Property<String>(TagAnnotation.class, "idString");

  /**
   * Stored as a Long and read back as a Date; createdAt and updatedAt both resolve to the single
   * date converter taken from the holder.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(TagAnnotation.class, "createdAt", true,
      new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(TagAnnotation.class, "updatedAt", true,
      new UpdatedAtConverterGetter());

  /**
   * Listed in the same order as the columns in the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{note,position,pageNumber,anchor,tagId,tagPath,id,guid,idString,createdAt,updatedAt};

  @Override
  public final Class<TagAnnotation> getModelClass() {
    return TagAnnotation.class;
  }

  @Override
  public final String getTableName() {
    return "`TagAnnotation`";
  }

  public TagAnnotation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Reuses the holder's Date converter instead of building one; the cast throws
    // ClassCastException if the holder registers any other converter type for Date.
    global_typeConverterDateConverter  = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final TagAnnotation newInstance() {
    return new TagAnnotation();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to its backtick-quoted form, so "note" and "`note`" both match the cases
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`note`": {
        return note;
      }
      case "`position`": {
        return position;
      }
      case "`pageNumber`": {
        return pageNumber;
      }
      case "`anchor`": {
        return anchor;
      }
      case "`tagId`": {
        return tagId;
      }
      case "`tagPath`": {
        return tagPath;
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
      // Any name that is not one of this table's eleven columns ends up here, including a correct
      // name from another table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(TagAnnotation model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(TagAnnotation model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Bare column name, without the backticks used in the table name and queries.
    return "id";
  }

  @Override
  public final ModelSaver<TagAnnotation> createSingleModelSaver() {
    // The saver relies on the auto-increment hooks above to read and store the id.
    return new AutoIncrementModelSaver<TagAnnotation>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TagAnnotation model) {
    values.put("`note`", model.note != null ? model.note : null);
    values.put("`position`", model.position != null ? model.position : null);
    values.put("`pageNumber`", model.pageNumber);
    String refanchor = null;
    PointF modelanchor = model.anchor;
    // The converter is called only for a non-null anchor, so a missing anchor is stored as SQL
    // NULL.
    if (modelanchor != null) {
      refanchor = typeConverterPointFConverter.getDBValue(modelanchor);
    }
    values.put("`anchor`", refanchor != null ? refanchor : null);
    values.put("`tagId`", model.tagId);
    values.put("`tagPath`", model.tagPath != null ? model.tagPath : null);
    values.put("`guid`", model.getGuid() != null ? model.getGuid() : null);
    values.put("`idString`", model.getIdString() != null ? model.getIdString() : null);
    Long refcreatedAt = null;
    Date datecreatedAt = model.getCreatedAt();
    // Same null guard as the anchor: a null date skips the converter and is stored as NULL.
    if (datecreatedAt != null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(datecreatedAt);
    }
    values.put("`createdAt`", refcreatedAt);
    Long refupdatedAt = null;
    Date dateupdatedAt = model.getUpdatedAt();
    if (dateupdatedAt != null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(dateupdatedAt);
    }
    values.put("`updatedAt`", refupdatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, TagAnnotation model) {
    // Puts the id first and then adds every other column, giving a full row that includes the key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TagAnnotation model, int start) {
    statement.bindStringOrNull(1 + start, model.note != null ? model.note : null);
    statement.bindStringOrNull(2 + start, model.position != null ? model.position : null);
    statement.bindLong(3 + start, model.pageNumber);
    String refanchor = null;
    PointF modelanchor = model.anchor;
    if (modelanchor != null) {
      refanchor = typeConverterPointFConverter.getDBValue(modelanchor);
    }
    statement.bindStringOrNull(4 + start, refanchor != null ? refanchor : null);
    statement.bindLong(5 + start, model.tagId);
    statement.bindStringOrNull(6 + start, model.tagPath != null ? model.tagPath : null);
    statement.bindStringOrNull(7 + start, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(8 + start, model.getIdString() != null ? model.getIdString() : null);
    Long refcreatedAt = null;
    Date datecreatedAt = model.getCreatedAt();
    if (datecreatedAt != null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(datecreatedAt);
    }
    // bindNumberOrNull writes SQL NULL when the converted value is null, which bindLong could not
    // do.
    statement.bindNumberOrNull(9 + start, refcreatedAt);
    Long refupdatedAt = null;
    Date dateupdatedAt = model.getUpdatedAt();
    if (dateupdatedAt != null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(dateupdatedAt);
    }
    statement.bindNumberOrNull(10 + start, refupdatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TagAnnotation model) {
    // The id takes placeholder 1 and the rest shift by one, so note lands on 2 and updatedAt on
    // 11, matching the compiled query that lists id first.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TagAnnotation model) {
    statement.bindStringOrNull(1, model.note != null ? model.note : null);
    statement.bindStringOrNull(2, model.position != null ? model.position : null);
    statement.bindLong(3, model.pageNumber);
    String refanchor = null;
    PointF modelanchor = model.anchor;
    if (modelanchor != null) {
      refanchor = typeConverterPointFConverter.getDBValue(modelanchor);
    }
    statement.bindStringOrNull(4, refanchor != null ? refanchor : null);
    statement.bindLong(5, model.tagId);
    statement.bindStringOrNull(6, model.tagPath != null ? model.tagPath : null);
    // Sets id to its current value so that the SET list covers every column.
    statement.bindLong(7, model.getId());
    statement.bindStringOrNull(8, model.getGuid() != null ? model.getGuid() : null);
    statement.bindStringOrNull(9, model.getIdString() != null ? model.getIdString() : null);
    Long refcreatedAt = null;
    Date datecreatedAt = model.getCreatedAt();
    if (datecreatedAt != null) {
      refcreatedAt = global_typeConverterDateConverter.getDBValue(datecreatedAt);
    }
    statement.bindNumberOrNull(10, refcreatedAt);
    Long refupdatedAt = null;
    Date dateupdatedAt = model.getUpdatedAt();
    if (dateupdatedAt != null) {
      refupdatedAt = global_typeConverterDateConverter.getDBValue(dateupdatedAt);
    }
    statement.bindNumberOrNull(11, refupdatedAt);
    // Twelfth placeholder is the WHERE `id`=? condition, so the same id is bound twice.
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TagAnnotation model) {
    // The delete query has a single placeholder, for the primary key.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so that SQLite generates it; pairs with bindToInsertStatement and
    // bindToInsertValues.
    return "INSERT INTO `TagAnnotation`(`note`,`position`,`pageNumber`,`anchor`,`tagId`,`tagPath`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id as the first column; pairs with bindToStatement, which binds the id at index 1.
    return "INSERT INTO `TagAnnotation`(`id`,`note`,`position`,`pageNumber`,`anchor`,`tagId`,`tagPath`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TagAnnotation` SET `note`=?,`position`=?,`pageNumber`=?,`anchor`=?,`tagId`=?,`tagPath`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TagAnnotation` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation calls harmless; anchor is TEXT and the dates INTEGER,
    // matching the converters' database types.
    return "CREATE TABLE IF NOT EXISTS `TagAnnotation`(`note` TEXT, `position` TEXT, `pageNumber` INTEGER, `anchor` TEXT, `tagId` INTEGER, `tagPath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TagAnnotation model) {
    model.note = cursor.getStringOrDefault("note");
    model.position = cursor.getStringOrDefault("position");
    model.pageNumber = cursor.getIntOrDefault("pageNumber");
    int index_anchor = cursor.getColumnIndex("anchor");
    // An index of -1 means the column is not in the cursor; in that case, and for a NULL value,
    // null goes to the converter, which decides the model value.
    if(index_anchor != -1 && !cursor.isNull(index_anchor)) {
      model.anchor = typeConverterPointFConverter.getModelValue(cursor.getString(index_anchor));
    } else {
      model.anchor = typeConverterPointFConverter.getModelValue(null);
    }
    model.tagId = cursor.getLongOrDefault("tagId");
    model.tagPath = cursor.getStringOrDefault("tagPath");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    // Same pattern as the anchor: the stored Long goes through the date converter, and a missing
    // or NULL column passes null instead.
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
  public final boolean exists(TagAnnotation model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without a query; otherwise a count query on the primary
    // key decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(TagAnnotation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TagAnnotation model) {
    // Only the id identifies a row; the other columns play no part in the condition.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Resolves the converter through the adapter registered for the model class; the cast fails if
   * that adapter is not a TagAnnotation_Table.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((TagAnnotation_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }

  /**
   * Returns the same date converter as CreatedAtConverterGetter, since both date columns share it.
   */
  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((TagAnnotation_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }
}

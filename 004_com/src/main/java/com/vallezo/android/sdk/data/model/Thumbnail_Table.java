/*
 * Maps the Thumbnail model onto the SQLite table `Thumbnail` for DBFlow. Static Property objects
 * name each column for building queries, and the instance methods supply the SQL text, bind model
 * values into statements or ContentValues, and read rows back from a cursor. The thumbnail kind is
 * stored as TEXT through a ThumbKindConverter, and the two dates are stored as INTEGER through the
 * DateConverter taken from the database holder. Both converters live on the adapter instance, and
 * the getter classes fetch that instance from FlowManager when a typed property needs one. The
 * positional bind methods and the SQL strings must list columns in the same order, and SQLite's
 * AUTOINCREMENT fills id on a plain insert.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.converter.ThumbKindConverter;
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

public final class Thumbnail_Table extends ModelAdapter<Thumbnail> {
    public static final Property<String> _data = new Property<>(Thumbnail.class, "_data");

    public static final Property<String> originContentPath = new Property<>(Thumbnail.class, "originContentPath");

    /**
     * This column is a String in the database but a ThumbnailKind in queries. A static field
     * cannot reach the instance converter, so the getter resolves it from the registered adapter
     * when the property needs it.
     */
    public static final TypeConvertedProperty<String, OnyxThumbnail.ThumbnailKind> thumbnailKind = new TypeConvertedProperty<>((Class<?>) Thumbnail.class, "thumbnailKind", true,
            new ThumbKindConverterGetter());

    public static final Property<Long> id = new Property<>(Thumbnail.class, "id");

    public static final Property<String> guid = new Property<>(Thumbnail.class, "guid");

    public static final Property<String> idString = new Property<>(Thumbnail.class, "idString");

    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>((Class<?>) Thumbnail.class, "createdAt", true,
            new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>((Class<?>) Thumbnail.class, "updatedAt", true,
            new UpdatedAtConverterGetter());

    /**
     * Columns are listed in the same order as in the creation query, with id fourth.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {_data, originContentPath, thumbnailKind, id, guid, idString, createdAt, updatedAt};

    /**
     * This converter is taken from the holder in the constructor, so createdAt and updatedAt share
     * the converter registered for Date rather than a per-table copy.
     */
    final DateConverter global_typeConverterDateConverter;

    final ThumbKindConverter typeConverterThumbKindConverter = new ThumbKindConverter();

    public Thumbnail_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Thumbnail> getModelClass() {
        return Thumbnail.class;
    }

    @Override
    public final String getTableName() {
        return "`Thumbnail`";
    }

    @Override
    public final Thumbnail newInstance() {
        return new Thumbnail();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either "guid" or "`guid`"; both become "`guid`" and
        // reach the same case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_data`": {
                return _data;
            }
            case "`originContentPath`": {
                return originContentPath;
            }
            case "`thumbnailKind`": {
                return thumbnailKind;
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
            // Any name not in this table ends up here, including a column name from another table.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Stores a generated key in the model's id. With AutoIncrementModelSaver, this is how the row
     * id produced by an insert reaches the model, and the update and delete bindings then target
     * that id.
     */
    @Override
    public final void updateAutoIncrement(Thumbnail model, Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(Thumbnail model) {
        return model.getId();
    }

    /**
     * This name is returned unquoted, unlike the backtick-quoted names used in the SQL strings and
     * ContentValues keys.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<Thumbnail> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out id so the insert lets AUTOINCREMENT choose it. A null kind or date is put as SQL
     * NULL instead of being passed to a converter.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, Thumbnail model) {
        contentValues.put("`_data`", model.getImageDataPath());
        contentValues.put("`originContentPath`", model.getOriginContentPath());
        contentValues.put("`thumbnailKind`", model.getThumbnailKind() != null ? typeConverterThumbKindConverter.getDBValue(model.getThumbnailKind()) : null);
        contentValues.put("`guid`", model.getGuid());
        contentValues.put("`idString`", model.getIdString());
        contentValues.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    /**
     * Puts the model's own id ahead of the other columns, for writes that must keep an existing
     * key.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Thumbnail model) {
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    /**
     * start shifts every position. With start 0, the seven values fill placeholders 1 to 7 of the
     * insert query. With start 1, as bindToStatement passes, guid goes to 4+1 = 5, the fifth
     * placeholder of the compiled query after id, _data, originContentPath and thumbnailKind.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Thumbnail model, int start) {
        databaseStatement.bindStringOrNull(1 + start, model.getImageDataPath());
        databaseStatement.bindStringOrNull(2 + start, model.getOriginContentPath());
        databaseStatement.bindStringOrNull(3 + start, model.getThumbnailKind() != null ? typeConverterThumbKindConverter.getDBValue(model.getThumbnailKind()) : null);
        databaseStatement.bindStringOrNull(4 + start, model.getGuid());
        databaseStatement.bindStringOrNull(5 + start, model.getIdString());
        databaseStatement.bindNumberOrNull(6 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        databaseStatement.bindNumberOrNull(7 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    /**
     * Placeholder 1 is id in the compiled query, which is why the remaining values are bound with
     * an offset of 1.
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, Thumbnail model) {
        databaseStatement.bindLong(1, model.getId());
        bindToInsertStatement(databaseStatement, model, 1);
    }

    /**
     * Positions follow the SET list of the update query, where id sits fourth, between
     * thumbnailKind and guid.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Thumbnail model) {
        databaseStatement.bindStringOrNull(1, model.getImageDataPath());
        databaseStatement.bindStringOrNull(2, model.getOriginContentPath());
        databaseStatement.bindStringOrNull(3, model.getThumbnailKind() != null ? typeConverterThumbKindConverter.getDBValue(model.getThumbnailKind()) : null);
        databaseStatement.bindLong(4, model.getId());
        databaseStatement.bindStringOrNull(5, model.getGuid());
        databaseStatement.bindStringOrNull(6, model.getIdString());
        databaseStatement.bindNumberOrNull(7, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        databaseStatement.bindNumberOrNull(8, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
        // The ninth placeholder is the WHERE id=? clause, so id is bound a second time here to
        // pick the row being changed.
        databaseStatement.bindLong(9, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Thumbnail model) {
        databaseStatement.bindLong(1, model.getId());
    }

    /**
     * Has seven placeholders, matching bindToInsertStatement with start 0; id is absent so that
     * AUTOINCREMENT assigns it.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Thumbnail`(`_data`,`originContentPath`,`thumbnailKind`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Has eight placeholders with id first, matching bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Thumbnail`(`id`,`_data`,`originContentPath`,`thumbnailKind`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Thumbnail` SET `_data`=?,`originContentPath`=?,`thumbnailKind`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Thumbnail` WHERE `id`=?";
    }

    /**
     * id is the only key and uses AUTOINCREMENT. The dates are INTEGER to hold the converter's
     * Long values, and the kind is TEXT to hold its String form.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Thumbnail`(`_data` TEXT, `originContentPath` TEXT, `thumbnailKind` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * Reads every column by name, so the column order of the cursor does not matter.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Thumbnail model) {
        model.setImageDataPath(flowCursor.getStringOrDefault("_data"));
        model.setOriginContentPath(flowCursor.getStringOrDefault("originContentPath"));
        // getColumnIndex gives -1 when the cursor lacks the column. That case and a NULL cell both
        // take the else branch, which passes null to the converter instead of reading the cell.
        int index_thumbnailKind = flowCursor.getColumnIndex("thumbnailKind");
        if (index_thumbnailKind != -1 && !flowCursor.isNull(index_thumbnailKind)) {
            model.setThumbnailKind(typeConverterThumbKindConverter.getModelValue(flowCursor.getString(index_thumbnailKind)));
        } else {
            // The converter's handling of null decides the kind for such rows, so the value set
            // here is whatever getModelValue(null) returns.
            model.setThumbnailKind(typeConverterThumbKindConverter.getModelValue(null));
        }
        model.setId(flowCursor.getLongOrDefault("id"));
        model.setGuid(flowCursor.getStringOrDefault("guid"));
        model.setIdString(flowCursor.getStringOrDefault("idString"));
        // Uses the same absent-or-NULL test as thumbnailKind, reading the stored Long and
        // converting it back to a Date.
        int index_createdAt = flowCursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !flowCursor.isNull(index_createdAt)) {
            model.setCreatedAt(global_typeConverterDateConverter.getModelValue(flowCursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
        }
        int index_updatedAt = flowCursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !flowCursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(flowCursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
        }
    }

    /**
     * The id > 0 check short-circuits: a model whose id is 0 or negative is reported as absent
     * without touching the database. Otherwise a SELECT COUNT filtered by the primary-key clause
     * decides.
     */
    @Override
    public final boolean exists(Thumbnail model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && SQLite.selectCountOf().from(Thumbnail.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Builds the condition id = model id, which exists uses. The update and delete queries express
     * the same filter in their SQL text.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Thumbnail model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Both getters fetch the adapter instance registered for the model class and return its single
     * DateConverter, so they yield the same object.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Thumbnail_Table adapter = (Thumbnail_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    }

    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Thumbnail_Table adapter = (Thumbnail_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    }
}

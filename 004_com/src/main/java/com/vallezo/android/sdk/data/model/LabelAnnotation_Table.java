/*
 * Maps LabelAnnotation objects to and from the `LabelAnnotation` SQLite table for DBFlow. It
 * declares the column properties and the create, insert, update and delete SQL, and binds model
 * fields to statement parameters or ContentValues in a fixed column order. Reading goes the other
 * way through loadFromCursor. The anchor point is stored as TEXT through a PointFConverter, and
 * the two timestamps through the holder's Date converter, which the converter getters fetch back
 * from the registered adapter instance. The auto-incrementing id column is the primary key and
 * drives update, delete and exists.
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

public final class LabelAnnotation_Table extends ModelAdapter<LabelAnnotation> {
    /**
     * Column handles used to build typed queries; each names its column without backticks, and
     * getProperty maps quoted names back to these same instances.
     */
    public static final Property<String> note = new Property<String>(LabelAnnotation.class, "note");

    public static final Property<String> position = new Property<String>(LabelAnnotation.class, "position");

    public static final Property<Integer> pageNumber = new Property<Integer>(LabelAnnotation.class, "pageNumber");

    /**
     * The converter is fetched lazily through AnchorConverterGetter, because this static field
     * cannot read the adapter's instance field typeConverterPointFConverter.
     */
    public static final TypeConvertedProperty<String, PointF> anchor = new TypeConvertedProperty<String, PointF>(LabelAnnotation.class, "anchor", true, new AnchorConverterGetter());

    public static final Property<Long> labelId = new Property<Long>(LabelAnnotation.class, "labelId");

    public static final Property<String> labelPath = new Property<String>(LabelAnnotation.class, "labelPath");

    public static final Property<Long> id = new Property<Long>(LabelAnnotation.class, "id");

    public static final Property<String> guid = new Property<String>(LabelAnnotation.class, "guid");

    public static final Property<String> idString = new Property<String>(LabelAnnotation.class, "idString");

    /**
     * Both timestamp properties resolve to the same DateConverter instance through their getters.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(LabelAnnotation.class, "createdAt", true, new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(LabelAnnotation.class, "updatedAt", true, new UpdatedAtConverterGetter());

    /**
     * Package-visible so that AnchorConverterGetter can read it after looking up this adapter.
     */
    final PointFConverter typeConverterPointFConverter = new PointFConverter();

    /**
     * Set once in the constructor from the holder's converter registered for Date; the cast throws
     * ClassCastException if that converter is not a DateConverter.
     */
    final DateConverter global_typeConverterDateConverter;

    /**
     * Listed in the same order as the columns of the creation query; getAllColumnProperties
     * returns this shared array itself, so callers must not modify it.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{note, position, pageNumber, anchor, labelId, labelPath, id, guid, idString, createdAt, updatedAt};

    public LabelAnnotation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        // The superclass takes the database definition, while the converter lookup below needs the
        // holder, so the constructor receives both.
        super(databaseDefinition);
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<LabelAnnotation> getModelClass() {
        return LabelAnnotation.class;
    }

    @Override
    public final String getTableName() {
        // The backticks match the quoting used in every query string below.
        return "`LabelAnnotation`";
    }

    @Override
    public final LabelAnnotation newInstance() {
        return new LabelAnnotation();
    }

    @Override
    public final Property getProperty(String name) {
        // Names are backtick-quoted first, so both note and `note` match;
        // getProperty("pageNumber") becomes "`pageNumber`" and returns pageNumber, while a name
        // from another table throws.
        switch (QueryBuilder.quoteIfNeeded(name)) {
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
            case "`labelId`": {
                return labelId;
            }
            case "`labelPath`": {
                return labelPath;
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
    public final void updateAutoIncrement(LabelAnnotation model, Number id) {
        // Writes back the row id SQLite assigned after an insert; longValue turns any Number type
        // into the long id.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(LabelAnnotation model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted name of the AUTOINCREMENT primary key declared in getCreationQuery.
        return "id";
    }

    @Override
    public final ModelSaver<LabelAnnotation> createSingleModelSaver() {
        // Saves go through DBFlow's auto-increment saver, which works with getAutoIncrementingId
        // and updateAutoIncrement above.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LabelAnnotation model) {
        // Leaves id out so SQLite assigns it; the ten keys match getInsertStatementQuery. A null
        // anchor or date is stored as NULL without calling a converter.
        values.put("`note`", (model.note != null ? model.note : null));
        values.put("`position`", (model.position != null ? model.position : null));
        values.put("`pageNumber`", model.pageNumber);
        values.put("`anchor`", (model.anchor != null ? typeConverterPointFConverter.getDBValue(model.anchor) : null));
        values.put("`labelId`", model.labelId);
        values.put("`labelPath`", (model.labelPath != null ? model.labelPath : null));
        values.put("`guid`", (model.getGuid() != null ? model.getGuid() : null));
        values.put("`idString`", (model.getIdString() != null ? model.getIdString() : null));
        values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, LabelAnnotation model) {
        // Full-row variant: puts the id first, then reuses the insert values, giving all eleven
        // columns.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LabelAnnotation model, int start) {
        // Positions are offset by start: with start 0, note is parameter 1 and updatedAt is
        // parameter 10, matching getInsertStatementQuery; bindToStatement passes start 1 to leave
        // parameter 1 for id.
        statement.bindStringOrNull(1 + start, model.note != null ? model.note : null);
        statement.bindStringOrNull(2 + start, model.position != null ? model.position : null);
        // The page number is bound as a long, matching its INTEGER column.
        statement.bindLong(3 + start, model.pageNumber);
        statement.bindStringOrNull(4 + start, (model.anchor != null ? typeConverterPointFConverter.getDBValue(model.anchor) : null));
        statement.bindLong(5 + start, model.labelId);
        statement.bindStringOrNull(6 + start, model.labelPath != null ? model.labelPath : null);
        statement.bindStringOrNull(7 + start, model.getGuid() != null ? model.getGuid() : null);
        statement.bindStringOrNull(8 + start, model.getIdString() != null ? model.getIdString() : null);
        // Dates bind through bindNumberOrNull, so an absent timestamp becomes SQL NULL rather than
        // a number.
        statement.bindNumberOrNull(9 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(10 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, LabelAnnotation model) {
        // Traced through: id goes to parameter 1, note to 2 and updatedAt to 11, the eleven
        // placeholders of getCompiledStatementQuery in the same column order.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LabelAnnotation model) {
        // Parameters 1 to 11 follow the SET list of getUpdateStatementQuery, which includes id at
        // 7, and parameter 12 is the WHERE id, so any change of column order here needs the same
        // change in that query.
        statement.bindStringOrNull(1, model.note != null ? model.note : null);
        statement.bindStringOrNull(2, model.position != null ? model.position : null);
        statement.bindLong(3, model.pageNumber);
        statement.bindStringOrNull(4, (model.anchor != null ? typeConverterPointFConverter.getDBValue(model.anchor) : null));
        statement.bindLong(5, model.labelId);
        statement.bindStringOrNull(6, model.labelPath != null ? model.labelPath : null);
        statement.bindLong(7, model.getId());
        statement.bindStringOrNull(8, model.getGuid() != null ? model.getGuid() : null);
        statement.bindStringOrNull(9, model.getIdString() != null ? model.getIdString() : null);
        statement.bindNumberOrNull(10, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(11, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
        // Same id as parameter 7, so the row is matched by its current id.
        statement.bindLong(12, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LabelAnnotation model) {
        // The only parameter is the id in the WHERE clause of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `LabelAnnotation`(`note`,`position`,`pageNumber`,`anchor`,`labelId`,`labelPath`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LabelAnnotation`(`id`,`note`,`position`,`pageNumber`,`anchor`,`labelId`,`labelPath`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LabelAnnotation` SET `note`=?,`position`=?,`pageNumber`=?,`anchor`=?,`labelId`=?,`labelPath`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LabelAnnotation` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are stored as INTEGER and the anchor as TEXT, the database types of their
        // converters; IF NOT EXISTS lets this query run again on an existing table without error.
        return "CREATE TABLE IF NOT EXISTS `LabelAnnotation`(`note` TEXT, `position` TEXT, `pageNumber` INTEGER, `anchor` TEXT, `labelId` INTEGER, `labelPath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LabelAnnotation model) {
        // The OrDefault getters fall back to the cursor's default when the column is missing from
        // the result or is NULL, so partial projections still load.
        model.note = cursor.getStringOrDefault("note");
        model.position = cursor.getStringOrDefault("position");
        model.pageNumber = cursor.getIntOrDefault("pageNumber");
        // getColumnIndex gives -1 when the query did not select anchor; in that case, or for NULL,
        // the converter is still called with null and its result replaces the field.
        int index_anchor = cursor.getColumnIndex("anchor");
        if (index_anchor != -1 && !cursor.isNull(index_anchor)) {
            model.anchor = typeConverterPointFConverter.getModelValue(cursor.getString(index_anchor));
        } else {
            model.anchor = typeConverterPointFConverter.getModelValue(null);
        }
        model.labelId = cursor.getLongOrDefault("labelId");
        model.labelPath = cursor.getStringOrDefault("labelPath");
        // A missing id gets the cursor's default long, and exists treats any id of zero or below
        // as unsaved.
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // Timestamps are read as long and converted to Date; a missing column or NULL goes through
        // the converter as null, the same as anchor.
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
    public final boolean exists(LabelAnnotation model, DatabaseWrapper wrapper) {
        // An id of zero or below means the model was never stored, so && returns false without
        // running the query; otherwise a COUNT over the primary key clause decides.
        return model.getId() > 0 && SQLite.selectCountOf().from(LabelAnnotation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LabelAnnotation model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key clause is only id equal to the model's id; exists uses it to find the
        // row.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Resolves the shared Date converter for createdAt; the cast on the looked-up adapter means
     * this works only when table is LabelAnnotation.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
            final LabelAnnotation_Table adapter = (LabelAnnotation_Table) FlowManager.getInstanceAdapter(table);
            return adapter.global_typeConverterDateConverter;
        }
    }

    /**
     * Same lookup as CreatedAtConverterGetter, returning the same DateConverter instance for
     * updatedAt.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
            final LabelAnnotation_Table adapter = (LabelAnnotation_Table) FlowManager.getInstanceAdapter(table);
            return adapter.global_typeConverterDateConverter;
        }
    }
}

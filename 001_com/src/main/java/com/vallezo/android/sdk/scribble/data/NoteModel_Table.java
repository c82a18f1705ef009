/*
 * Maps NoteModel objects to rows of the SQLite table NoteModel through DBFlow's ModelAdapter
 * contract. Static Property objects name each column for queries, the bind methods copy model
 * fields into SQL statements or ContentValues, and loadFromCursor copies a result row back into a
 * model. Date, NoteBackground and PageNameList fields pass through converters held on the adapter
 * instance, and the static converted properties reach those converters by asking FlowManager for
 * the registered adapter. Inserts leave out id so SQLite assigns it, and the saver then writes the
 * new id back into the model. Updates, deletes and existence checks all key on id.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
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

/**
 * Adapter for NoteModel whose instance fields hold the converters that the static converted
 * properties below resolve at query time, so an instance must be registered before those
 * properties are used.
 */
public final class NoteModel_Table extends ModelAdapter<NoteModel> {
    public static final Property<Long> id = new Property(NoteModel.class, "id");

    /**
     * The converter is looked up lazily through the adapter that FlowManager holds for the model
     * class, because dateConverter is an instance field that this static initializer cannot reach;
     * the column itself is stored as INTEGER.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(NoteModel.class, "createdAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return (TypeConverter) ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });

    /**
     * Same lazy lookup as createdAt, sharing the one dateConverter of the adapter.
     */
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty(NoteModel.class, "updatedAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return (TypeConverter) ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });

    public static final Property<String> uniqueId = new Property(NoteModel.class, "uniqueId");

    public static final Property<java.lang.String> parentUniqueId = new Property(NoteModel.class, "parentUniqueId");

    public static final Property<java.lang.String> subPageName = new Property(NoteModel.class, "subPageName");

    public static final Property<java.lang.String> title = new Property(NoteModel.class, "title");

    public static final Property<java.lang.String> extraAttributes = new Property(NoteModel.class, "extraAttributes");

    public static final Property<Integer> type = new Property(NoteModel.class, "type");

    public static final Property<Float> strokeWidth = new Property(NoteModel.class, "strokeWidth");

    public static final Property<Float> eraserWidth = new Property(NoteModel.class, "eraserWidth");

    /**
     * Stored as TEXT through the adapter's ConverterBackground, found by the same lazy lookup.
     */
    public static final TypeConvertedProperty<String, NoteBackground> noteBackground = new TypeConvertedProperty(NoteModel.class, "noteBackground", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).noteBackgroundConverter;
                }
            });

    public static final Property<Integer> strokeColor = new Property(NoteModel.class, "strokeColor");

    public static final Property<Integer> currentShapeType = new Property(NoteModel.class, "currentShapeType");

    public static final Property<Integer> background = new Property(NoteModel.class, "background");

    public static final Property<Integer> lineLayoutBackground = new Property(NoteModel.class, "lineLayoutBackground");

    public static final Property<Integer> position = new Property(NoteModel.class, "position");

    /**
     * Stored as TEXT through the adapter's ConverterStringList, found by the same lazy lookup.
     */
    public static final TypeConvertedProperty<String, PageNameList> pageNameList = new TypeConvertedProperty(NoteModel.class, "pageNameList", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).pageNameListConverter;
                }
            });

    public static final Property<Float> pageOriginWidth = new Property(NoteModel.class, "pageOriginWidth");

    public static final Property<Float> pageOriginHeight = new Property(NoteModel.class, "pageOriginHeight");

    /**
     * Twenty entries, id first, in the same order as the columns of getCompiledStatementQuery and
     * the SET list of getUpdateStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, createdAt, updatedAt, uniqueId, parentUniqueId, subPageName, title, extraAttributes, type, strokeWidth, eraserWidth, noteBackground, strokeColor, currentShapeType, background, lineLayoutBackground, position, pageNameList, pageOriginWidth, pageOriginHeight};

    private final ConverterStringList pageNameListConverter = new ConverterStringList();
    private final ConverterBackground noteBackgroundConverter = new ConverterBackground();
    /**
     * Taken from the database holder rather than built here, so dates use whatever Date converter
     * the holder has registered.
     */
    private final DateConverter dateConverter;

    public NoteModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the holder's Date converter to be a DateConverter; any other converter
        // type would throw ClassCastException here, at construction.
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<NoteModel> getModelClass() {
        return NoteModel.class;
    }

    public final String getTableName() {
        // Backtick-quoted so it can be spliced straight into SQL, as the statement strings below
        // do.
        return "`NoteModel`";
    }

    public final NoteModel newInstance() {
        return new NoteModel();
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks, so both title and `title` reach the same case;
     * a name that is not a column of this table throws IllegalArgumentException instead of
     * returning null.
     */
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`createdAt`":
                return createdAt;
            case "`updatedAt`":
                return updatedAt;
            case "`uniqueId`":
                return uniqueId;
            case "`parentUniqueId`":
                return parentUniqueId;
            case "`subPageName`":
                return subPageName;
            case "`title`":
                return title;
            case "`extraAttributes`":
                return extraAttributes;
            case "`type`":
                return type;
            case "`strokeWidth`":
                return strokeWidth;
            case "`eraserWidth`":
                return eraserWidth;
            case "`noteBackground`":
                return noteBackground;
            case "`strokeColor`":
                return strokeColor;
            case "`currentShapeType`":
                return currentShapeType;
            case "`background`":
                return background;
            case "`lineLayoutBackground`":
                return lineLayoutBackground;
            case "`position`":
                return position;
            case "`pageNameList`":
                return pageNameList;
            case "`pageOriginWidth`":
                return pageOriginWidth;
            case "`pageOriginHeight`":
                return pageOriginHeight;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Receives the row id SQLite generated for an insert; longValue narrows whatever Number type
     * arrives to the primitive id field.
     */
    public final void updateAutoIncrement(NoteModel model, Number id) {
        model.id = id.longValue();
    }

    /**
     * An id of 0 is what exists treats as a model that was never saved.
     */
    public final Number getAutoIncrementingId(NoteModel model) {
        return model.id;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * An auto-increment saver, which pairs the id-less insert query with updateAutoIncrement so
     * new rows get their key filled in.
     */
    public final ModelSaver<NoteModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills every column except id so SQLite can assign the key; converted fields that are null go
     * in as SQL NULL without calling their converter, and primitive fields are boxed so
     * ContentValues can hold them.
     */
    public final void bindToInsertValues(ContentValues values, NoteModel model) {
        // The converter turns the Date into the Long kept in the INTEGER column.
        values.put("`createdAt`", model.createdAt != null ? this.dateConverter.getDBValue(model.createdAt) : null);
        values.put("`updatedAt`", model.updatedAt != null ? this.dateConverter.getDBValue(model.updatedAt) : null);
        values.put("`uniqueId`", model.uniqueId);
        values.put("`parentUniqueId`", model.parentUniqueId);
        values.put("`subPageName`", model.subPageName);
        values.put("`title`", model.title);
        values.put("`extraAttributes`", model.extraAttributes);
        values.put("`type`", Integer.valueOf(model.type));
        values.put("`strokeWidth`", Float.valueOf(model.strokeWidth));
        values.put("`eraserWidth`", Float.valueOf(model.eraserWidth));
        values.put("`noteBackground`", model.noteBackground != null ? this.noteBackgroundConverter.getDBValue(model.noteBackground) : null);
        values.put("`strokeColor`", Integer.valueOf(model.strokeColor));
        values.put("`currentShapeType`", Integer.valueOf(model.currentShapeType));
        values.put("`background`", Integer.valueOf(model.background));
        values.put("`lineLayoutBackground`", Integer.valueOf(model.lineLayoutBackground));
        values.put("`position`", Integer.valueOf(model.position));
        values.put("`pageNameList`", model.pageNameList != null ? this.pageNameListConverter.getDBValue(model.pageNameList) : null);
        values.put("`pageOriginWidth`", Float.valueOf(model.pageOriginWidth));
        values.put("`pageOriginHeight`", Float.valueOf(model.pageOriginHeight));
    }

    /**
     * Adds id on top of the insert values, giving all 20 columns for a write that keeps the
     * model's current key.
     */
    public final void bindToContentValues(ContentValues values, NoteModel model) {
        values.put("`id`", Long.valueOf(model.id));
        bindToInsertValues(values, model);
    }

    /**
     * Binds the 19 non-id columns to positions start+1 through start+19; with start 0 this fills
     * the 19 placeholders of getInsertStatementQuery, so the order here must track that column
     * list exactly.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, NoteModel model, int start) {
        statement.bindNumberOrNull(1 + start, model.createdAt != null ? this.dateConverter.getDBValue(model.createdAt) : null);
        statement.bindNumberOrNull(2 + start, model.updatedAt != null ? this.dateConverter.getDBValue(model.updatedAt) : null);
        statement.bindStringOrNull(3 + start, model.uniqueId);
        statement.bindStringOrNull(4 + start, model.parentUniqueId);
        statement.bindStringOrNull(5 + start, model.subPageName);
        statement.bindStringOrNull(6 + start, model.title);
        statement.bindStringOrNull(7 + start, model.extraAttributes);
        // Primitive fields cannot be null, so ints go through bindLong and floats are widened to
        // double for bindDouble, matching the INTEGER and REAL columns.
        statement.bindLong(8 + start, model.type);
        statement.bindDouble(9 + start, model.strokeWidth);
        statement.bindDouble(10 + start, model.eraserWidth);
        statement.bindStringOrNull(11 + start, model.noteBackground != null ? this.noteBackgroundConverter.getDBValue(model.noteBackground) : null);
        statement.bindLong(12 + start, model.strokeColor);
        statement.bindLong(13 + start, model.currentShapeType);
        statement.bindLong(14 + start, model.background);
        statement.bindLong(15 + start, model.lineLayoutBackground);
        statement.bindLong(16 + start, model.position);
        statement.bindStringOrNull(17 + start, model.pageNameList != null ? this.pageNameListConverter.getDBValue(model.pageNameList) : null);
        statement.bindDouble(18 + start, model.pageOriginWidth);
        statement.bindDouble(19 + start, model.pageOriginHeight);
    }

    /**
     * Puts id at position 1 and shifts the rest by passing start 1, so createdAt lands on 2 and
     * pageOriginHeight on 20, matching the 20 placeholders of getCompiledStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement statement, NoteModel model) {
        statement.bindLong(1 + 0, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Positions 1 to 20 fill the SET list in column order and position 21 is the WHERE id, so the
     * row is found by the same id it is rewritten with.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, NoteModel model) {
        statement.bindLong(1, model.id);
        statement.bindNumberOrNull(2, model.createdAt != null ? this.dateConverter.getDBValue(model.createdAt) : null);
        statement.bindNumberOrNull(3, model.updatedAt != null ? this.dateConverter.getDBValue(model.updatedAt) : null);
        statement.bindStringOrNull(4, model.uniqueId);
        statement.bindStringOrNull(5, model.parentUniqueId);
        statement.bindStringOrNull(6, model.subPageName);
        statement.bindStringOrNull(7, model.title);
        statement.bindStringOrNull(8, model.extraAttributes);
        statement.bindLong(9, model.type);
        statement.bindDouble(10, model.strokeWidth);
        statement.bindDouble(11, model.eraserWidth);
        statement.bindStringOrNull(12, model.noteBackground != null ? this.noteBackgroundConverter.getDBValue(model.noteBackground) : null);
        statement.bindLong(13, model.strokeColor);
        statement.bindLong(14, model.currentShapeType);
        statement.bindLong(15, model.background);
        statement.bindLong(16, model.lineLayoutBackground);
        statement.bindLong(17, model.position);
        statement.bindStringOrNull(18, model.pageNameList != null ? this.pageNameListConverter.getDBValue(model.pageNameList) : null);
        statement.bindDouble(19, model.pageOriginWidth);
        statement.bindDouble(20, model.pageOriginHeight);
        statement.bindLong(21, model.id);
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, NoteModel model) {
        statement.bindLong(1, model.id);
    }

    /**
     * Nineteen placeholders, one per column after id, for inserts where SQLite generates the key.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `NoteModel`(`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`eraserWidth`,`noteBackground`,`strokeColor`,`currentShapeType`,`background`,`lineLayoutBackground`,`position`,`pageNameList`,`pageOriginWidth`,`pageOriginHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twenty placeholders including id, filled by bindToStatement.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `NoteModel`(`id`,`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`eraserWidth`,`noteBackground`,`strokeColor`,`currentShapeType`,`background`,`lineLayoutBackground`,`position`,`pageNameList`,`pageOriginWidth`,`pageOriginHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `NoteModel` SET `id`=?,`createdAt`=?,`updatedAt`=?,`uniqueId`=?,`parentUniqueId`=?,`subPageName`=?,`title`=?,`extraAttributes`=?,`type`=?,`strokeWidth`=?,`eraserWidth`=?,`noteBackground`=?,`strokeColor`=?,`currentShapeType`=?,`background`=?,`lineLayoutBackground`=?,`position`=?,`pageNameList`=?,`pageOriginWidth`=?,`pageOriginHeight`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NoteModel` WHERE `id`=?";
    }

    /**
     * IF NOT EXISTS leaves an existing table untouched. uniqueId is UNIQUE ON CONFLICT FAIL, so
     * writing a second row with the same non-null uniqueId aborts that statement with a constraint
     * error, while rows with a null uniqueId do not collide under SQLite rules.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `NoteModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER, `updatedAt` INTEGER, `uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `parentUniqueId` TEXT, `subPageName` TEXT, `title` TEXT, `extraAttributes` TEXT, `type` INTEGER, `strokeWidth` REAL, `eraserWidth` REAL, `noteBackground` TEXT, `strokeColor` INTEGER, `currentShapeType` INTEGER, `background` INTEGER, `lineLayoutBackground` INTEGER, `position` INTEGER, `pageNameList` TEXT, `pageOriginWidth` REAL, `pageOriginHeight` REAL)";
    }

    /**
     * Reads by column name, so it copes with projections that leave columns out; the OrDefault
     * reads give the type's default value when a column is missing or NULL, and the converted
     * columns pass null to their converter in that case so the converter decides the model value.
     */
    public final void loadFromCursor(FlowCursor cursor, NoteModel model) {
        int index_createdAt;
        int index_updatedAt;
        model.id = cursor.getLongOrDefault("id");
        index_createdAt = cursor.getColumnIndex("createdAt");
        // getColumnIndex returns -1 when the cursor lacks the column, so both checks are needed
        // before getLong is called.
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.createdAt = this.dateConverter.getModelValue(cursor.getLong(index_createdAt));
        } else {
            model.createdAt = this.dateConverter.getModelValue(null);
        }
        index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.updatedAt = this.dateConverter.getModelValue(cursor.getLong(index_updatedAt));
        } else {
            model.updatedAt = this.dateConverter.getModelValue(null);
        }
        model.uniqueId = cursor.getStringOrDefault("uniqueId");
        model.parentUniqueId = cursor.getStringOrDefault("parentUniqueId");
        model.subPageName = cursor.getStringOrDefault("subPageName");
        model.title = cursor.getStringOrDefault("title");
        model.extraAttributes = cursor.getStringOrDefault("extraAttributes");
        // Primitive fields read back 0 when their column is missing or NULL.
        model.type = cursor.getIntOrDefault("type");
        model.strokeWidth = cursor.getFloatOrDefault("strokeWidth");
        model.eraserWidth = cursor.getFloatOrDefault("eraserWidth");

        // The updatedAt index variable is reused to hold the noteBackground column index, since
        // the updatedAt value has already been read.
        index_updatedAt = cursor.getColumnIndex("noteBackground");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.noteBackground = this.noteBackgroundConverter.getModelValue(cursor.getString(index_updatedAt));
        } else {
            model.noteBackground = this.noteBackgroundConverter.getModelValue(null);
        }

        model.strokeColor = cursor.getIntOrDefault("strokeColor");
        model.currentShapeType = cursor.getIntOrDefault("currentShapeType");
        model.background = cursor.getIntOrDefault("background");
        model.lineLayoutBackground = cursor.getIntOrDefault("lineLayoutBackground");
        model.position = cursor.getIntOrDefault("position");

        // Same variable reused once more, now for the pageNameList column index.
        index_updatedAt = cursor.getColumnIndex("pageNameList");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.pageNameList = this.pageNameListConverter.getModelValue(cursor.getString(index_updatedAt));
        } else {
            model.pageNameList = this.pageNameListConverter.getModelValue(null);
        }
        model.pageOriginWidth = cursor.getFloatOrDefault("pageOriginWidth");
        model.pageOriginHeight = cursor.getFloatOrDefault("pageOriginHeight");
    }

    public final boolean exists(NoteModel model, DatabaseWrapper wrapper) {
        // The id > 0 check short-circuits, so a model with id 0 or below reports false without a
        // query; otherwise a count of rows matching getPrimaryConditionClause decides.
        return model.id > 0 && SQLite.selectCountOf(new IProperty[0]).from(NoteModel.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }


    /**
     * Builds the condition id = model.id that exists uses to find the model's row.
     */
    public final OperatorGroup getPrimaryConditionClause(NoteModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}

/*
 * Maps NewShapeModel objects to and from the `NewShapeModel` SQLite table for the DBFlow library.
 * Static Property objects name each column for query building. The adapter instance holds the
 * converters that turn dates, touch point lists, rectangles, matrix values and text styles into
 * column values. Writes go through ContentValues or prepared statements whose placeholder
 * positions must match the SQL strings returned below. Reads copy a cursor row back into a model.
 * Rows are keyed by an auto-increment `id`, and `shapeUniqueId` is declared UNIQUE, so inserting a
 * duplicate shape id fails.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.ContentValues;
import android.graphics.RectF;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.converter.ConverterMatrixValues;
import com.vallezo.android.sdk.scribble.data.converter.ConverterRectangle;
import com.vallezo.android.sdk.scribble.data.converter.ConverterTextStyle;
import com.vallezo.android.sdk.scribble.data.converter.ConverterTouchPointList;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;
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

/**
 * One instance serves the whole NewShapeModel table; the type-converted Property getters below
 * reach it through FlowManager, so converter fields must stay non-static for those lookups to
 * work.
 */
@SuppressWarnings("ALL")
public final class NewShapeModel_Table extends ModelAdapter<NewShapeModel> {
    /**
     * Primary Key
     */
    public static final Property<Long> id = new Property<>(NewShapeModel.class, "id");

    /**
     * Column declared `TEXT UNIQUE ON CONFLICT FAIL` in the creation query, so a second row with
     * the same value is rejected rather than replaced.
     */
    public static final Property<String> shapeUniqueId = new Property<>(NewShapeModel.class, "shapeUniqueId");

    /**
     * Stored as an INTEGER column (Long in the database, Date on the model); the getter resolves
     * the converter lazily from the registered adapter instance because static fields are built
     * before any adapter exists.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(NewShapeModel.class, "createdAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> dataClass) {
                    // The cast holds only if FlowManager has registered this class as the adapter
                    // for NewShapeModel; any other adapter type would throw ClassCastException
                    // here.
                    NewShapeModel_Table adapter = (NewShapeModel_Table)
                            FlowManager.getInstanceAdapter(dataClass);
                    return adapter.dateConverter;
                }
            });

    /**
     * Same lookup as createdAt: both date columns share the single dateConverter held by the
     * adapter.
     */
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(NewShapeModel.class, "updatedAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> dataClass) {
                    NewShapeModel_Table adapter = (NewShapeModel_Table)
                            FlowManager.getInstanceAdapter(dataClass);
                    return adapter.dateConverter;
                }
            });

    public static final Property<String> documentUniqueId = new Property<>(NewShapeModel.class, "documentUniqueId");

    public static final Property<String> pageUniqueId = new Property<>(NewShapeModel.class, "pageUniqueId");

    public static final Property<String> subPageName = new Property<>(NewShapeModel.class, "subPageName");

    public static final Property<String> appId = new Property<>(NewShapeModel.class, "appId");

    public static final Property<Integer> pageOriginWidth = new Property<>(NewShapeModel.class, "pageOriginWidth");

    public static final Property<Integer> pageOriginHeight = new Property<>(NewShapeModel.class, "pageOriginHeight");

    public static final Property<Integer> color = new Property<>(NewShapeModel.class, "color");

    public static final Property<Float> thickness = new Property<>(NewShapeModel.class, "thickness");

    public static final Property<Integer> zorder = new Property<>(NewShapeModel.class, "zorder");

    /**
     * Stored as a BLOB; the adapter's touchPointListConverter turns the list into a Blob wrapper
     * on write and back on read.
     */
    public static final TypeConvertedProperty<Blob, TouchPointList> points = new TypeConvertedProperty<>(NewShapeModel.class, "points", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> dataClass) {
                    NewShapeModel_Table adapter = (NewShapeModel_Table)
                            FlowManager.getInstanceAdapter(dataClass);
                    return adapter.touchPointListConverter;
                }
            });

    /**
     * Kept as TEXT; rectConverter handles the RectF to string conversion in both directions.
     */
    public static final TypeConvertedProperty<String, RectF> boundingRect = new TypeConvertedProperty<>(NewShapeModel.class, "boundingRect", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> dataClass) {
                    NewShapeModel_Table adapter = (NewShapeModel_Table)
                            FlowManager.getInstanceAdapter(dataClass);
                    return adapter.rectConverter;
                }
            });

    /**
     * TEXT column; conversion to and from MatrixValues goes through the adapter's
     * matrixValuesConverter.
     */
    public static final TypeConvertedProperty<String, MatrixValues> matrixValues = new TypeConvertedProperty<>(NewShapeModel.class, "matrixValues", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> dataClass) {
                    NewShapeModel_Table adapter = (NewShapeModel_Table)
                            FlowManager.getInstanceAdapter(dataClass);
                    return adapter.matrixValuesConverter;
                }
            });

    /**
     * TEXT column whose value comes from textStyleConverter.
     */
    public static final TypeConvertedProperty<String, ShapeTextStyle> textStyle = new TypeConvertedProperty<>(NewShapeModel.class, "textStyle", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> dataClass) {
                    NewShapeModel_Table adapter = (NewShapeModel_Table)
                            FlowManager.getInstanceAdapter(dataClass);
                    return adapter.textStyleConverter;
                }
            });

    public static final Property<String> text = new Property<>(NewShapeModel.class, "text");

    public static final Property<Integer> shapeType = new Property<>(NewShapeModel.class, "shapeType");

    public static final Property<String> extraAttributes = new Property<>(NewShapeModel.class, "extraAttributes");

    public static final Property<String> groupId = new Property<>(NewShapeModel.class, "groupId");

    public static final Property<Integer> layoutType = new Property<>(NewShapeModel.class, "layoutType");

    public static final Property<Float> orientation = new Property<>(NewShapeModel.class, "orientation");

    public static final Property<Float> rotationPointXCoordinate = new Property<>(NewShapeModel.class, "rotationPointXCoordinate");

    public static final Property<Float> rotationPointYCoordinate = new Property<>(NewShapeModel.class, "rotationPointYCoordinate");

    public static final Property<String> resourceId = new Property<>(NewShapeModel.class, "resourceId");

    public static final Property<Integer> status = new Property<>(NewShapeModel.class, "status");

    /**
     * Created per adapter, unlike dateConverter, which comes from the database holder; every bind
     * method and loadFromCursor reuses this one instance.
     */
    final ConverterTouchPointList touchPointListConverter = new ConverterTouchPointList();

    final ConverterRectangle rectConverter = new ConverterRectangle();

    final ConverterTextStyle textStyleConverter = new ConverterTextStyle();

    final ConverterMatrixValues matrixValuesConverter = new ConverterMatrixValues();

    /**
     * Final but assigned only in the constructor, so it is null for any code that could run before
     * construction finishes.
     */
    final DateConverter dateConverter;

    /**
     * Order matches the column order of the creation and compiled insert queries, `id` first and
     * `status` last: 27 entries in all.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {id, shapeUniqueId, createdAt, updatedAt, documentUniqueId, pageUniqueId, subPageName, appId, pageOriginWidth, pageOriginHeight, color, thickness, zorder, points, boundingRect, matrixValues, textStyle, text, shapeType, extraAttributes, groupId, layoutType, orientation, rotationPointXCoordinate, rotationPointYCoordinate, resourceId, status};

    /**
     * Called when DBFlow registers the table; the holder must already have a TypeConverter
     * registered for Date, or the cast below fails or leaves dateConverter null.
     */
    public NewShapeModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder's Date converter is DBFlow's DateConverter; a different
        // registered converter class would throw ClassCastException here.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<NewShapeModel> getModelClass() {
        return NewShapeModel.class;
    }

    @Override
    public final String getTableName() {
        return "`NewShapeModel`";
    }

    @Override
    public final NewShapeModel newInstance() {
        return new NewShapeModel();
    }

    /**
     * Resolves a column name to its Property. Quoting first makes the plain and back-ticked forms
     * equal, for example "color" becomes "`color`" and matches the color case.
     */
    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded leaves names that are already wrapped in back-ticks unchanged, so "`id`"
        // and "id" both reach the `id` case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`shapeUniqueId`": {
                return shapeUniqueId;
            }
            case "`createdAt`": {
                return createdAt;
            }
            case "`updatedAt`": {
                return updatedAt;
            }
            case "`documentUniqueId`": {
                return documentUniqueId;
            }
            case "`pageUniqueId`": {
                return pageUniqueId;
            }
            case "`subPageName`": {
                return subPageName;
            }
            case "`appId`": {
                return appId;
            }
            case "`pageOriginWidth`": {
                return pageOriginWidth;
            }
            case "`pageOriginHeight`": {
                return pageOriginHeight;
            }
            case "`color`": {
                return color;
            }
            case "`thickness`": {
                return thickness;
            }
            case "`zorder`": {
                return zorder;
            }
            case "`points`": {
                return points;
            }
            case "`boundingRect`": {
                return boundingRect;
            }
            case "`matrixValues`": {
                return matrixValues;
            }
            case "`textStyle`": {
                return textStyle;
            }
            case "`text`": {
                return text;
            }
            case "`shapeType`": {
                return shapeType;
            }
            case "`extraAttributes`": {
                return extraAttributes;
            }
            case "`groupId`": {
                return groupId;
            }
            case "`layoutType`": {
                return layoutType;
            }
            case "`orientation`": {
                return orientation;
            }
            case "`rotationPointXCoordinate`": {
                return rotationPointXCoordinate;
            }
            case "`rotationPointYCoordinate`": {
                return rotationPointYCoordinate;
            }
            case "`resourceId`": {
                return resourceId;
            }
            case "`status`": {
                return status;
            }
            // Any name outside the 27 columns, including a misspelled one or a column from another
            // table, ends here instead of returning null.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Called after an insert to copy the generated row id into the model; the Number is narrowed
     * with longValue, so a non-integral value would be truncated.
     */
    @Override
    public final void updateAutoIncrement(NewShapeModel model, Number id) {
        model.id = id.longValue();
    }

    /**
     * Read by the saver to decide whether the model already has a row id.
     */
    @Override
    public final Number getAutoIncrementingId(NewShapeModel model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * The auto-increment saver inserts through getInsertStatementQuery, which omits `id`, and then
     * writes the generated key back via updateAutoIncrement.
     */
    @Override
    public final ModelSaver<NewShapeModel> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Returns the shared static array itself, so callers must not modify its entries.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills every column except `id`, so the database assigns the key; keys carry back-ticks to
     * match the quoted column names used in the SQL strings.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, NewShapeModel model) {
        values.put("`shapeUniqueId`", model.shapeUniqueId);
        // A null date is written as SQL NULL rather than passed to the converter; the converter
        // yields the Long stored in the INTEGER column.
        values.put("`createdAt`", model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
        values.put("`updatedAt`", model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
        values.put("`documentUniqueId`", model.documentUniqueId);
        values.put("`pageUniqueId`", model.pageUniqueId);
        values.put("`subPageName`", model.subPageName);
        values.put("`appId`", model.appId);
        values.put("`pageOriginWidth`", model.pageOriginWidth);
        values.put("`pageOriginHeight`", model.pageOriginHeight);
        values.put("`color`", model.color);
        values.put("`thickness`", model.thickness);
        values.put("`zorder`", model.zorder);
        // Converts the point list into a Blob wrapper first; a null list skips the converter
        // entirely.
        Blob pointsBlob = model.points != null ? touchPointListConverter.getDBValue(model.points) : null;
        // ContentValues takes the raw byte array, so the wrapper is unwrapped; if either the list
        // or the Blob is null the column is set to NULL.
        values.put("`points`", pointsBlob != null ? pointsBlob.getBlob() : null);
        values.put("`boundingRect`", model.boundingRect != null ? rectConverter.getDBValue(model.boundingRect) : null);
        values.put("`matrixValues`", model.matrixValues != null ? matrixValuesConverter.getDBValue(model.matrixValues) : null);
        values.put("`textStyle`", model.textStyle != null ? textStyleConverter.getDBValue(model.textStyle) : null);
        values.put("`text`", model.text);
        values.put("`shapeType`", model.shapeType);
        values.put("`extraAttributes`", model.extraAttributes);
        values.put("`groupId`", model.groupId);
        values.put("`layoutType`", model.layoutType);
        values.put("`orientation`", model.orientation);
        values.put("`rotationPointXCoordinate`", model.rotationPointXCoordinate);
        values.put("`rotationPointYCoordinate`", model.rotationPointYCoordinate);
        values.put("`resourceId`", model.resourceId);
        values.put("`status`", model.status);
    }

    /**
     * Full row including `id`, used where the key must be written explicitly; `id` is put first,
     * and the remaining columns come from bindToInsertValues.
     */
    @Override
    public final void bindToContentValues(ContentValues values, NewShapeModel model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Binds the 26 non-key columns in the order of getInsertStatementQuery, shifted by start. With
     * start 0, shapeUniqueId goes to placeholder 1 and status to 26; with start 1 they go to 2 and
     * 27.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, NewShapeModel model, int start) {
        // The OrNull binders write SQL NULL for null references. The plain bindLong and bindDouble
        // calls below take the numeric fields directly, with no null branch.
        statement.bindStringOrNull(1 + start, model.shapeUniqueId);
        statement.bindNumberOrNull(2 + start, model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
        statement.bindNumberOrNull(3 + start, model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
        statement.bindStringOrNull(4 + start, model.documentUniqueId);
        statement.bindStringOrNull(5 + start, model.pageUniqueId);
        statement.bindStringOrNull(6 + start, model.subPageName);
        statement.bindStringOrNull(7 + start, model.appId);
        statement.bindLong(8 + start, model.pageOriginWidth);
        statement.bindLong(9 + start, model.pageOriginHeight);
        statement.bindLong(10 + start, model.color);
        statement.bindDouble(11 + start, model.thickness);
        statement.bindLong(12 + start, model.zorder);
        // Same two-step unwrap as the ContentValues path: list to Blob, then Blob to bytes, with
        // null at either step giving NULL.
        Blob pointsBlob = model.points != null ? touchPointListConverter.getDBValue(model.points) : null;
        statement.bindBlobOrNull(13 + start, pointsBlob != null ? pointsBlob.getBlob() : null);
        statement.bindStringOrNull(14 + start, model.boundingRect != null ? rectConverter.getDBValue(model.boundingRect) : null);
        statement.bindStringOrNull(15 + start, model.matrixValues != null ? matrixValuesConverter.getDBValue(model.matrixValues) : null);
        statement.bindStringOrNull(16 + start, model.textStyle != null ? textStyleConverter.getDBValue(model.textStyle) : null);
        statement.bindStringOrNull(17 + start, model.text);
        statement.bindLong(18 + start, model.shapeType);
        statement.bindStringOrNull(19 + start, model.extraAttributes);
        statement.bindStringOrNull(20 + start, model.groupId);
        statement.bindLong(21 + start, model.layoutType);
        statement.bindDouble(22 + start, model.orientation);
        statement.bindDouble(23 + start, model.rotationPointXCoordinate);
        statement.bindDouble(24 + start, model.rotationPointYCoordinate);
        statement.bindStringOrNull(25 + start, model.resourceId);
        statement.bindLong(26 + start, model.status);
    }

    /**
     * Matches getCompiledStatementQuery: `id` takes placeholder 1, and the insert binder is called
     * with start 1, so its 26 columns take placeholders 2 through 27.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, NewShapeModel model) {
        // Binds the model's current id even when it is 0 or unsaved; the compiled query inserts
        // whatever value is bound here.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Placeholder positions follow getUpdateStatementQuery. SET uses 1 to 27 (`id` first, `status`
     * at 27), and the WHERE clause uses 28. Changing the column list means renumbering all of
     * them.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, NewShapeModel model) {
        // The SET clause rewrites `id` with the same value it is matched on, so an update keeps
        // the key unchanged.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.shapeUniqueId);
        statement.bindNumberOrNull(3, model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
        statement.bindNumberOrNull(4, model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
        statement.bindStringOrNull(5, model.documentUniqueId);
        statement.bindStringOrNull(6, model.pageUniqueId);
        statement.bindStringOrNull(7, model.subPageName);
        statement.bindStringOrNull(8, model.appId);
        statement.bindLong(9, model.pageOriginWidth);
        statement.bindLong(10, model.pageOriginHeight);
        statement.bindLong(11, model.color);
        statement.bindDouble(12, model.thickness);
        statement.bindLong(13, model.zorder);
        Blob pointsBlob = model.points != null ? touchPointListConverter.getDBValue(model.points) : null;
        statement.bindBlobOrNull(14, pointsBlob != null ? pointsBlob.getBlob() : null);
        statement.bindStringOrNull(15, model.boundingRect != null ? rectConverter.getDBValue(model.boundingRect) : null);
        statement.bindStringOrNull(16, model.matrixValues != null ? matrixValuesConverter.getDBValue(model.matrixValues) : null);
        statement.bindStringOrNull(17, model.textStyle != null ? textStyleConverter.getDBValue(model.textStyle) : null);
        statement.bindStringOrNull(18, model.text);
        statement.bindLong(19, model.shapeType);
        statement.bindStringOrNull(20, model.extraAttributes);
        statement.bindStringOrNull(21, model.groupId);
        statement.bindLong(22, model.layoutType);
        statement.bindDouble(23, model.orientation);
        statement.bindDouble(24, model.rotationPointXCoordinate);
        statement.bindDouble(25, model.rotationPointYCoordinate);
        statement.bindStringOrNull(26, model.resourceId);
        statement.bindLong(27, model.status);
        // Binds the WHERE `id`=? placeholder; the row to update is chosen by the model's id, not
        // by shapeUniqueId.
        statement.bindLong(28, model.id);
    }

    /**
     * The only placeholder in getDeleteStatementQuery is the row id, so a model whose id does not
     * match an existing row deletes nothing.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, NewShapeModel model) {
        statement.bindLong(1, model.id);
    }

    /**
     * Twenty-six placeholders, paired with bindToInsertStatement at start 0; `id` is omitted so
     * AUTOINCREMENT supplies it.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `NewShapeModel`(`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageName`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`matrixValues`,`textStyle`,`text`,`shapeType`,`extraAttributes`,`groupId`,`layoutType`,`orientation`,`rotationPointXCoordinate`,`rotationPointYCoordinate`,`resourceId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twenty-seven placeholders, paired with bindToStatement, which puts `id` at 1 and the other
     * columns at 2 to 27.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `NewShapeModel`(`id`,`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageName`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`matrixValues`,`textStyle`,`text`,`shapeType`,`extraAttributes`,`groupId`,`layoutType`,`orientation`,`rotationPointXCoordinate`,`rotationPointYCoordinate`,`resourceId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twenty-eight placeholders in total: 27 in SET plus one in WHERE, all bound by
     * bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `NewShapeModel` SET `id`=?,`shapeUniqueId`=?,`createdAt`=?,`updatedAt`=?,`documentUniqueId`=?,`pageUniqueId`=?,`subPageName`=?,`appId`=?,`pageOriginWidth`=?,`pageOriginHeight`=?,`color`=?,`thickness`=?,`zorder`=?,`points`=?,`boundingRect`=?,`matrixValues`=?,`textStyle`=?,`text`=?,`shapeType`=?,`extraAttributes`=?,`groupId`=?,`layoutType`=?,`orientation`=?,`rotationPointXCoordinate`=?,`rotationPointYCoordinate`=?,`resourceId`=?,`status`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NewShapeModel` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // `IF NOT EXISTS` makes repeated runs harmless but never alters an existing table, so
        // adding or retyping a column here does not change a table that is already on disk.
        return "CREATE TABLE IF NOT EXISTS `NewShapeModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `shapeUniqueId` TEXT UNIQUE ON CONFLICT FAIL, `createdAt` INTEGER, `updatedAt` INTEGER, `documentUniqueId` TEXT, `pageUniqueId` TEXT, `subPageName` TEXT, `appId` TEXT, `pageOriginWidth` INTEGER, `pageOriginHeight` INTEGER, `color` INTEGER, `thickness` REAL, `zorder` INTEGER, `points` BLOB, `boundingRect` TEXT, `matrixValues` TEXT, `textStyle` TEXT, `text` TEXT, `shapeType` INTEGER, `extraAttributes` TEXT, `groupId` TEXT, `layoutType` INTEGER, `orientation` REAL, `rotationPointXCoordinate` REAL, `rotationPointYCoordinate` REAL, `resourceId` TEXT, `status` INTEGER)";
    }

    /**
     * Fills the model from the cursor's current row by column name, so the cursor may carry extra
     * columns or omit some. Plain columns use the cursor's OrDefault getters. Converted columns
     * check presence and NULL explicitly before calling their converter.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, NewShapeModel model) {
        // getLongOrDefault falls back to the cursor's default when `id` is missing or NULL, so a
        // partial projection still yields a model, though with a default key.
        model.id = cursor.getLongOrDefault("id");
        model.shapeUniqueId = cursor.getStringOrDefault("shapeUniqueId");
        // getColumnIndex returns -1 when the column is not in the projection; that case and a
        // stored NULL both take the else branch.
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.createdAt = dateConverter.getModelValue(cursor.getLong(index_createdAt));
        } else {
            // Even for a missing or NULL column the converter is still asked for a value with null
            // input, so the model field is always overwritten, never left as it was.
            model.createdAt = dateConverter.getModelValue(null);
        }

        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.updatedAt = dateConverter.getModelValue(cursor.getLong(index_updatedAt));
        } else {
            model.updatedAt = dateConverter.getModelValue(null);
        }

        model.documentUniqueId = cursor.getStringOrDefault("documentUniqueId");
        model.pageUniqueId = cursor.getStringOrDefault("pageUniqueId");
        model.subPageName = cursor.getStringOrDefault("subPageName");
        model.appId = cursor.getStringOrDefault("appId");
        model.pageOriginWidth = cursor.getIntOrDefault("pageOriginWidth");
        model.pageOriginHeight = cursor.getIntOrDefault("pageOriginHeight");
        model.color = cursor.getIntOrDefault("color");
        model.thickness = cursor.getFloatOrDefault("thickness");
        model.zorder = cursor.getIntOrDefault("zorder");
        // The BLOB path mirrors the date handling: the raw bytes are wrapped in a Blob before the
        // converter rebuilds the TouchPointList.
        int index_points = cursor.getColumnIndex("points");
        if (index_points != -1 && !cursor.isNull(index_points)) {
            // cursor.getBlob returns the stored bytes; wrapping them restores the Blob type that
            // touchPointListConverter produced on write.
            model.points = touchPointListConverter.getModelValue(new Blob(cursor.getBlob(index_points)));
        } else {
            model.points = touchPointListConverter.getModelValue(null);
        }

        int index_boundingRect = cursor.getColumnIndex("boundingRect");
        if (index_boundingRect != -1 && !cursor.isNull(index_boundingRect)) {
            model.boundingRect = rectConverter.getModelValue(cursor.getString(index_boundingRect));
        } else {
            model.boundingRect = rectConverter.getModelValue(null);
        }

        int index_matrixValues = cursor.getColumnIndex("matrixValues");
        if (index_matrixValues != -1 && !cursor.isNull(index_matrixValues)) {
            model.matrixValues = matrixValuesConverter.getModelValue(cursor.getString(index_matrixValues));
        } else {
            model.matrixValues = matrixValuesConverter.getModelValue(null);
        }

        int index_textStyle = cursor.getColumnIndex("textStyle");
        if (index_textStyle != -1 && !cursor.isNull(index_textStyle)) {
            model.textStyle = textStyleConverter.getModelValue(cursor.getString(index_textStyle));
        } else {
            model.textStyle = textStyleConverter.getModelValue(null);
        }

        // Plain columns resume here; as with those above, absent or NULL values become the
        // cursor's defaults instead of raising an error.
        model.text = cursor.getStringOrDefault("text");
        model.shapeType = cursor.getIntOrDefault("shapeType");
        model.extraAttributes = cursor.getStringOrDefault("extraAttributes");
        model.groupId = cursor.getStringOrDefault("groupId");
        model.layoutType = cursor.getIntOrDefault("layoutType");
        model.orientation = cursor.getFloatOrDefault("orientation");
        model.rotationPointXCoordinate = cursor.getFloatOrDefault("rotationPointXCoordinate");
        model.rotationPointYCoordinate = cursor.getFloatOrDefault("rotationPointYCoordinate");
        model.resourceId = cursor.getStringOrDefault("resourceId");
        model.status = cursor.getIntOrDefault("status");
    }

    /**
     * Checks existence by primary key alone, so two models with equal data but different ids are
     * treated as different rows.
     */
    @Override
    public final boolean exists(NewShapeModel model, DatabaseWrapper wrapper) {
        // Ids of 0 or below short-circuit to false without a query. For example, a fresh model
        // with id 0 counts as absent; with id 5 a count query on `id`=5 decides the result.
        return model.id > 0 && SQLite.selectCountOf().from(NewShapeModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * The primary-key condition used by exists, and by DBFlow when it targets a single row; it
     * holds exactly one `id` equality.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(NewShapeModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Uses the static id Property, so the generated SQL reads `id`=value for the model's
        // current key.
        clause.and(id.eq(model.id));
        return clause;
    }
}

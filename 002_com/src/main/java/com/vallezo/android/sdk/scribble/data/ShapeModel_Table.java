/*
 * Maps ShapeModel objects to and from rows of the `ShapeModel` SQLite table for DBFlow. Static
 * properties name each column for queries, and the SQL strings define the table and its insert,
 * update and delete statements. The bind methods fill those statements' placeholders from model
 * fields in the same column order, and loadFromCursor reads a row back into a model. Dates, point
 * lists, rectangles, matrix values and text styles pass through converter instances owned by the
 * adapter, which the static typed properties reach through small getter classes. The
 * auto-increment id is the key for saving, existence checks, updates and deletes.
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

public final class ShapeModel_Table extends ModelAdapter<ShapeModel> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(ShapeModel.class, "id");

  public static final Property<String> shapeUniqueId = new Property<>(ShapeModel.class, "shapeUniqueId");

  /**
   * Stored as a Long column but exposed as a Date. A static field cannot read the adapter's
   * instance dateConverter, so the getter fetches it from the registered adapter when the
   * converter is needed.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(ShapeModel.class, "createdAt", true,
    new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(ShapeModel.class, "updatedAt", true,
    new UpdatedAtConverterGetter());

  public static final Property<String> documentUniqueId = new Property<>(ShapeModel.class, "documentUniqueId");

  public static final Property<String> pageUniqueId = new Property<>(ShapeModel.class, "pageUniqueId");

  public static final Property<String> subPageName = new Property<>(ShapeModel.class, "subPageName");

  public static final Property<String> appId = new Property<>(ShapeModel.class, "appId");

  public static final Property<Integer> pageOriginWidth = new Property<>(ShapeModel.class, "pageOriginWidth");

  public static final Property<Integer> pageOriginHeight = new Property<>(ShapeModel.class, "pageOriginHeight");

  public static final Property<Integer> color = new Property<>(ShapeModel.class, "color");

  public static final Property<Float> thickness = new Property<>(ShapeModel.class, "thickness");

  public static final Property<Integer> zorder = new Property<>(ShapeModel.class, "zorder");

  /**
   * The column holds a Blob while the model holds a TouchPointList. The same getter pattern
   * reaches the adapter's pointsConverter, and the next three properties do likewise for their
   * text-backed values.
   */
  public static final TypeConvertedProperty<Blob, TouchPointList> points = new TypeConvertedProperty<>(ShapeModel.class, "points", true,
    new PointsConverterGetter());

  public static final TypeConvertedProperty<String, RectF> boundingRect = new TypeConvertedProperty<>(ShapeModel.class, "boundingRect", true,
    new BoundingRectConverterGetter());

  public static final TypeConvertedProperty<String, MatrixValues> matrixValues = new TypeConvertedProperty<>(ShapeModel.class, "matrixValues", true,
    new MatrixValuesConverterGetter());

  public static final TypeConvertedProperty<String, ShapeTextStyle> textStyle = new TypeConvertedProperty<>(ShapeModel.class, "textStyle", true,
    new TextStyleConverterGetter());

  public static final Property<String> text = new Property<>(ShapeModel.class, "text");

  public static final Property<Integer> shapeType = new Property<>(ShapeModel.class, "shapeType");

  public static final Property<String> extraAttributes = new Property<>(ShapeModel.class, "extraAttributes");

  public static final Property<String> groupId = new Property<>(ShapeModel.class, "groupId");

  public static final Property<Integer> layoutType = new Property<>(ShapeModel.class, "layoutType");

  public static final Property<Float> orientation = new Property<>(ShapeModel.class, "orientation");

  public static final Property<Float> rotationPointXCoordinate = new Property<>(ShapeModel.class, "rotationPointXCoordinate");

  public static final Property<Float> rotationPointYCoordinate = new Property<>(ShapeModel.class, "rotationPointYCoordinate");

  /**
   * Holds all 25 columns in the order of the creation and compiled insert queries, with id first.
   * Keep this order in step with the SQL strings and bind methods when adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, shapeUniqueId, createdAt, updatedAt, documentUniqueId, pageUniqueId,
      subPageName, appId, pageOriginWidth, pageOriginHeight, color, thickness, zorder, points, boundingRect,
      matrixValues, textStyle, text, shapeType, extraAttributes, groupId, layoutType, orientation,
      rotationPointXCoordinate, rotationPointYCoordinate};

  /**
   * These converters belong to each adapter instance and are package-private because the getter
   * classes read them by name after casting the adapter. Renaming or removing one breaks the
   * matching getter.
   */
  final ConverterTouchPointList pointsConverter = new ConverterTouchPointList();
  final ConverterRectangle boundingRectConverter = new ConverterRectangle();
  final ConverterTextStyle textStyleConverter = new ConverterTextStyle();
  final ConverterMatrixValues matrixValuesConverter = new ConverterMatrixValues();
  /**
   * Not created here but taken from the database holder's registered Date converter, so every Date
   * column in that database converts the same way.
   */
  final DateConverter dateConverter;
  public ShapeModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ShapeModel> getModelClass() {
    return ShapeModel.class;
  }

  @Override
  public final String getTableName() {
    return "`ShapeModel`";
  }

  @Override
  public final ShapeModel newInstance() {
    return new ShapeModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded lets callers pass a bare or a back-quoted name. For example, "color" becomes
    // "`color`", which matches the case below just as "`color`" itself would.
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
      // Any name not in this table, including a column of another table, ends here as an
      // IllegalArgumentException instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ShapeModel model, Number id) {
    // The generated key may arrive as any Number subtype, so it is narrowed through longValue
    // before being stored on the model.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ShapeModel model) {
    // Read together with updateAutoIncrement by the auto-increment saver below: this reports the
    // model's current key, and updateAutoIncrement writes back the key produced by an insert.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This name is unquoted, unlike the back-quoted keys used in ContentValues and in getProperty.
    return "id";
  }

  @Override
  public final ModelSaver<ShapeModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ShapeModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out id so SQLite's AUTOINCREMENT assigns it. Keys are back-quoted to match the quoted
   * column names in the SQL strings.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ShapeModel model) {
    values.put("`shapeUniqueId`", model.shapeUniqueId != null ? model.shapeUniqueId : null);
    // Both dates go through dateConverter to their Long column form, and a null Date becomes SQL
    // NULL.
    values.put("`createdAt`", model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
    values.put("`updatedAt`", model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
    values.put("`documentUniqueId`", model.documentUniqueId != null ? model.documentUniqueId : null);
    values.put("`pageUniqueId`", model.pageUniqueId != null ? model.pageUniqueId : null);
    values.put("`subPageName`", model.subPageName != null ? model.subPageName : null);
    values.put("`appId`", model.appId != null ? model.appId : null);
    // Primitive-typed fields are put without a null check, so these columns are always written
    // with a value.
    values.put("`pageOriginWidth`", model.pageOriginWidth);
    values.put("`pageOriginHeight`", model.pageOriginHeight);
    values.put("`color`", model.color);
    values.put("`thickness`", model.thickness);
    values.put("`zorder`", model.zorder);
    // The points converter yields a Blob wrapper, and only its raw bytes can go into
    // ContentValues. A null point list or a null Blob both store SQL NULL.
    Blob pointsBlob = model.points != null ? pointsConverter.getDBValue(model.points) : null;
    values.put("`points`", pointsBlob != null ? pointsBlob.getBlob() : null);
    values.put("`boundingRect`", model.boundingRect != null ? boundingRectConverter.getDBValue(model.boundingRect) : null);
    values.put("`matrixValues`", model.matrixValues != null ? matrixValuesConverter.getDBValue(model.matrixValues) : null);
    values.put("`textStyle`", model.textStyle != null ? textStyleConverter.getDBValue(model.textStyle) : null);
    values.put("`text`", model.text != null ? model.text : null);
    values.put("`shapeType`", model.shapeType);
    values.put("`extraAttributes`", model.extraAttributes != null ? model.extraAttributes : null);
    values.put("`groupId`", model.groupId != null ? model.groupId : null);
    values.put("`layoutType`", model.layoutType);
    values.put("`orientation`", model.orientation);
    values.put("`rotationPointXCoordinate`", model.rotationPointXCoordinate);
    values.put("`rotationPointYCoordinate`", model.rotationPointYCoordinate);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ShapeModel model) {
    // Adds id in front of the insert values so the full row, key included, is bound.
    // bindToInsertValues alone would omit it.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Placeholder numbers are 1 + start through 24 + start. With start 0 they match the 24
   * placeholders of getInsertStatementQuery, and with start 1 (from bindToStatement) they match
   * positions 2 to 25 of getCompiledStatementQuery. For example, thickness binds at 11 + 0 = 11 in
   * the insert query and at 11 + 1 = 12 in the compiled query, where `thickness` is the twelfth
   * column.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShapeModel model, int start) {
    statement.bindStringOrNull(1 + start, model.shapeUniqueId != null ? model.shapeUniqueId : null);
    statement.bindNumberOrNull(2 + start, model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(3 + start, model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
    statement.bindStringOrNull(4 + start, model.documentUniqueId != null ? model.documentUniqueId : null);
    statement.bindStringOrNull(5 + start, model.pageUniqueId != null ? model.pageUniqueId : null);
    statement.bindStringOrNull(6 + start, model.subPageName != null ? model.subPageName : null);
    statement.bindStringOrNull(7 + start, model.appId != null ? model.appId : null);
    statement.bindLong(8 + start, model.pageOriginWidth);
    statement.bindLong(9 + start, model.pageOriginHeight);
    statement.bindLong(10 + start, model.color);
    // The float thickness is widened to double for the REAL column, and the same applies to the
    // other float fields below.
    statement.bindDouble(11 + start, model.thickness);
    statement.bindLong(12 + start, model.zorder);
    Blob pointsBlob = model.points != null ? pointsConverter.getDBValue(model.points) : null;
    // Mirrors the ContentValues path: the converter's Blob is unwrapped to bytes, and null at
    // either stage binds SQL NULL.
    statement.bindBlobOrNull(13 + start, pointsBlob != null ? pointsBlob.getBlob() : null);
    statement.bindStringOrNull(14 + start, model.boundingRect != null ? boundingRectConverter.getDBValue(model.boundingRect) : null);
    statement.bindStringOrNull(15 + start, model.matrixValues != null ? matrixValuesConverter.getDBValue(model.matrixValues) : null);
    statement.bindStringOrNull(16 + start, model.textStyle != null ? textStyleConverter.getDBValue(model.textStyle) : null);
    statement.bindStringOrNull(17 + start, model.text != null ? model.text : null);
    statement.bindLong(18 + start, model.shapeType);
    statement.bindStringOrNull(19 + start, model.extraAttributes != null ? model.extraAttributes : null);
    statement.bindStringOrNull(20 + start, model.groupId != null ? model.groupId : null);
    statement.bindLong(21 + start, model.layoutType);
    statement.bindDouble(22 + start, model.orientation);
    statement.bindDouble(23 + start, model.rotationPointXCoordinate);
    statement.bindDouble(24 + start, model.rotationPointYCoordinate);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ShapeModel model) {
    // Position 1 takes the id, so the shared insert binder is offset by one to fill positions 2 to
    // 25.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ShapeModel model) {
    // The update query sets `id`=? first and filters WHERE `id`=? last, so the id is bound twice,
    // at 1 and at 26. Positions 2 to 25 follow the same column order as bindToInsertStatement with
    // start 1, but are written out with fixed numbers, so a new column must be added here
    // separately.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.shapeUniqueId != null ? model.shapeUniqueId : null);
    statement.bindNumberOrNull(3, model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
    statement.bindNumberOrNull(4, model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
    statement.bindStringOrNull(5, model.documentUniqueId != null ? model.documentUniqueId : null);
    statement.bindStringOrNull(6, model.pageUniqueId != null ? model.pageUniqueId : null);
    statement.bindStringOrNull(7, model.subPageName != null ? model.subPageName : null);
    statement.bindStringOrNull(8, model.appId != null ? model.appId : null);
    statement.bindLong(9, model.pageOriginWidth);
    statement.bindLong(10, model.pageOriginHeight);
    statement.bindLong(11, model.color);
    statement.bindDouble(12, model.thickness);
    statement.bindLong(13, model.zorder);
    Blob pointsBlob = model.points != null ? pointsConverter.getDBValue(model.points) : null;
    statement.bindBlobOrNull(14, pointsBlob != null ? pointsBlob.getBlob() : null);
    statement.bindStringOrNull(15, model.boundingRect != null ? boundingRectConverter.getDBValue(model.boundingRect) : null);
    statement.bindStringOrNull(16, model.matrixValues != null ? matrixValuesConverter.getDBValue(model.matrixValues) : null);
    statement.bindStringOrNull(17, model.textStyle != null ? textStyleConverter.getDBValue(model.textStyle) : null);
    statement.bindStringOrNull(18, model.text != null ? model.text : null);
    statement.bindLong(19, model.shapeType);
    statement.bindStringOrNull(20, model.extraAttributes != null ? model.extraAttributes : null);
    statement.bindStringOrNull(21, model.groupId != null ? model.groupId : null);
    statement.bindLong(22, model.layoutType);
    statement.bindDouble(23, model.orientation);
    statement.bindDouble(24, model.rotationPointXCoordinate);
    statement.bindDouble(25, model.rotationPointYCoordinate);
    // This is the WHERE placeholder. It uses the model's current id, so the row being changed is
    // the one whose key equals that id.
    statement.bindLong(26, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ShapeModel model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has 24 columns and 24 placeholders with no id, in the same order as bindToInsertStatement
    // numbers them.
    return "INSERT INTO `ShapeModel`(`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageName`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`matrixValues`,`textStyle`,`text`,`shapeType`,`extraAttributes`,`groupId`,`layoutType`,`orientation`,`rotationPointXCoordinate`,`rotationPointYCoordinate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has 25 columns and 25 placeholders with id first, filled by bindToStatement.
    return "INSERT INTO `ShapeModel`(`id`,`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageName`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`matrixValues`,`textStyle`,`text`,`shapeType`,`extraAttributes`,`groupId`,`layoutType`,`orientation`,`rotationPointXCoordinate`,`rotationPointYCoordinate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Contains 26 placeholders: 25 in SET plus the WHERE id. The number and order must match
    // bindToUpdateStatement.
    return "UPDATE `ShapeModel` SET `id`=?,`shapeUniqueId`=?,`createdAt`=?,`updatedAt`=?,`documentUniqueId`=?,`pageUniqueId`=?,`subPageName`=?,`appId`=?,`pageOriginWidth`=?,`pageOriginHeight`=?,`color`=?,`thickness`=?,`zorder`=?,`points`=?,`boundingRect`=?,`matrixValues`=?,`textStyle`=?,`text`=?,`shapeType`=?,`extraAttributes`=?,`groupId`=?,`layoutType`=?,`orientation`=?,`rotationPointXCoordinate`=?,`rotationPointYCoordinate`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ShapeModel` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The UNIQUE ON CONFLICT FAIL clause makes an insert or update that repeats an existing
    // non-null shapeUniqueId fail, while rows already written remain. The id uses AUTOINCREMENT,
    // matching getAutoIncrementingColumnName.
    return "CREATE TABLE IF NOT EXISTS `ShapeModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `shapeUniqueId` TEXT UNIQUE ON CONFLICT FAIL, `createdAt` INTEGER, `updatedAt` INTEGER, `documentUniqueId` TEXT, `pageUniqueId` TEXT, `subPageName` TEXT, `appId` TEXT, `pageOriginWidth` INTEGER, `pageOriginHeight` INTEGER, `color` INTEGER, `thickness` REAL, `zorder` INTEGER, `points` BLOB, `boundingRect` TEXT, `matrixValues` TEXT, `textStyle` TEXT, `text` TEXT, `shapeType` INTEGER, `extraAttributes` TEXT, `groupId` TEXT, `layoutType` INTEGER, `orientation` REAL, `rotationPointXCoordinate` REAL, `rotationPointYCoordinate` REAL)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ShapeModel model) {
    // Plain columns use the cursor's OrDefault readers, which fall back to a default when the
    // column is absent from the cursor or holds NULL. This lets a partial projection load without
    // failing.
    model.id = cursor.getLongOrDefault("id");
    model.shapeUniqueId = cursor.getStringOrDefault("shapeUniqueId");
    // A column index of -1 means the column is not in the cursor. Both that case and a NULL value
    // pass null to the converter, so the converter decides what a missing date becomes.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.createdAt = dateConverter
          .getModelValue(cursor.getLong(index_createdAt));
    } else {
      model.createdAt = dateConverter.getModelValue(null);
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = dateConverter
          .getModelValue(cursor.getLong(index_updatedAt));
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
    int index_points = cursor.getColumnIndex("points");
    if (index_points != -1 && !cursor.isNull(index_points)) {
      // The raw bytes are wrapped in a Blob because that is the database-side type the points
      // converter expects.
      model.points = pointsConverter.getModelValue(new Blob(cursor.getBlob(index_points)));
    } else {
      model.points = pointsConverter.getModelValue(null);
    }
    int index_boundingRect = cursor.getColumnIndex("boundingRect");
    if (index_boundingRect != -1 && !cursor.isNull(index_boundingRect)) {
      // boundingRect, matrixValues and textStyle are stored as text. Each is read as a String and
      // handed to its converter, with null for an absent or NULL column as above.
      model.boundingRect = boundingRectConverter.getModelValue(cursor.getString(index_boundingRect));
    } else {
      model.boundingRect = boundingRectConverter.getModelValue(null);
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
    model.text = cursor.getStringOrDefault("text");
    model.shapeType = cursor.getIntOrDefault("shapeType");
    model.extraAttributes = cursor.getStringOrDefault("extraAttributes");
    model.groupId = cursor.getStringOrDefault("groupId");
    model.layoutType = cursor.getIntOrDefault("layoutType");
    model.orientation = cursor.getFloatOrDefault("orientation");
    model.rotationPointXCoordinate = cursor.getFloatOrDefault("rotationPointXCoordinate");
    model.rotationPointYCoordinate = cursor.getFloatOrDefault("rotationPointYCoordinate");
  }

  /**
   * Evaluation stops early: an id of 0 or below returns false without querying. Only a positive id
   * triggers a count query for a row with that id.
   */
  @Override
  public final boolean exists(ShapeModel model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(ShapeModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ShapeModel model) {
    // The condition is `id` = model.id. It is used by exists and by any caller that needs to
    // select this model's row by primary key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * The createdAt and updatedAt properties each need their own getter object, but both return the
   * same shared dateConverter from the adapter.
   */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Throws ClassCastException if the adapter registered for modelClass is not a
      // ShapeModel_Table.
      ShapeModel_Table adapter = (ShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);

      return adapter.dateConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      ShapeModel_Table adapter = (ShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);

      return adapter.dateConverter;
    }
  }
}
